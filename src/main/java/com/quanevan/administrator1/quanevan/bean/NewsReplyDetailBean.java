/*
 * Parsed replies to one comment. getMsg() is a flat list of replies, one level deep, unlike the
 * list-of-lists msg in NewsCommentsBean, and it is null when the key is absent.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Replies to one news comment, in msg (status is read with JSONObject).
 */
public class NewsReplyDetailBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String user_photo;
        /**
         * The author arrives as plain text in comment_author, not as a nested user object.
         */
        private String comment_author;
        private String comment_date;
        private String comment_content;

        public String getUser_photo() {
            return user_photo;
        }

        public String getComment_author() {
            return comment_author;
        }

        public String getComment_date() {
            return comment_date;
        }

        public String getComment_content() {
            return comment_content;
        }
    }
}
