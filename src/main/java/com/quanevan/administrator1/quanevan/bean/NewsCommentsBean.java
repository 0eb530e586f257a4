/*
 * Parsed comments answer. Only agress_count and is_agress have setters, so after parsing these two
 * are the only values a caller can change, for example to show a like on a comment already in the
 * list.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Comments on a news article: status (1 = ok) and msg, a list of groups; the list shows
 * msg[0].
 */
public class NewsCommentsBean {

    /**
     * An int, so a missing status reads as 0, which differs from the 1 that means ok.
     */
    private int status;
    /**
     * Two levels of lists: msg.get(0) is the list of comments, so an absent or empty msg leaves
     * nothing to show.
     */
    private List<List<MsgBean>> msg;

    public int getStatus() {
        return status;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    /**
     * One comment with its author and its replies (reply is never null, may be empty).
     * is_agress is "1" when the user liked it; defaults to "0".
     */
    public static class MsgBean {

        private String comment_id;
        private String comment_content;
        private String comment_date;
        /**
         * The like count is text, and setAgress_count replaces the whole string.
         */
        private String agress_count;
        /**
         * The "0" default covers answers that omit is_agress; setIs_agress can switch it between
         * "0" and "1" later.
         */
        private String is_agress = "0";
        private UserBean user;
        private List<ReplyBean> reply;

        public String getComment_id() {
            return comment_id;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getComment_date() {
            return comment_date;
        }

        public String getAgress_count() {
            return agress_count;
        }

        public void setAgress_count(String agress_count) {
            this.agress_count = agress_count;
        }

        public String getIs_agress() {
            return is_agress;
        }

        public void setIs_agress(String is_agress) {
            this.is_agress = is_agress;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * UserBean and ReplyBean are separate types even though both hold a nickname. A reply
         * carries no photo and no date, only its author's nickname and its text.
         */
        public static class UserBean {

            private String nickname;
            private String user_photo;

            public String getNickname() {
                return nickname;
            }

            public String getUser_photo() {
                return user_photo;
            }
        }

        public static class ReplyBean {

            private String nickname;
            private String comment_content;

            public String getNickname() {
                return nickname;
            }

            public String getComment_content() {
                return comment_content;
            }
        }
    }
}
