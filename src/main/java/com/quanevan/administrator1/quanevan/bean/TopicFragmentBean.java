/*
 * Holds an integer status and a two-level list of session records, each made of six string fields.
 * Like the lease result holder, it only stores values, and its getters hand back the stored
 * references unchanged.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

public class TopicFragmentBean {

    private int status;

    /**
     * Null until setMsg is called. The outer list groups inner lists of records, and either level
     * may be empty.
     */
    private List<List<MsgBean>> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    public void setMsg(List<List<MsgBean>> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        private String sess_id;
        private String sess_title;
        private String sess_content;
        private String sess_date;
        private String sess_pic;
        /**
         * Kept as text, so showing it needs no parsing, but comparing it or adding to it does.
         */
        private String comments_count;

        public String getSess_id() {
            return sess_id;
        }

        public void setSess_id(String sess_id) {
            this.sess_id = sess_id;
        }

        public String getSess_title() {
            return sess_title;
        }

        public void setSess_title(String sess_title) {
            this.sess_title = sess_title;
        }

        public String getSess_content() {
            return sess_content;
        }

        public void setSess_content(String sess_content) {
            this.sess_content = sess_content;
        }

        public String getSess_date() {
            return sess_date;
        }

        public void setSess_date(String sess_date) {
            this.sess_date = sess_date;
        }

        public String getSess_pic() {
            return sess_pic;
        }

        public void setSess_pic(String sess_pic) {
            this.sess_pic = sess_pic;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }
    }
}
