/*
 * Holds the comments on a classified post as a list of CommentsBean entries. Each comment carries
 * its id, text, time, author name and photo, plus a like flag. Only the like flag has a setter, so
 * it is the one value that can change after creation.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Comments on a classified post, in comments.
 */
public class RecCommentBean {

    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * is_agress is "1" when the user liked the comment; defaults to "0".
     */
    public static class CommentsBean {

        private String id;
        private String content;
        private String nickname;
        private String comment_time;
        /**
         * Because the field starts at "0", getIs_agress returns "0" rather than null until some
         * other value is assigned.
         */
        private String is_agress = "0";
        private String user_photo;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getIs_agress() {
            return is_agress;
        }

        /**
         * The setter takes any string and does no check, so callers must store only the "0" or "1"
         * values that readers compare against.
         */
        public void setIs_agress(String is_agress) {
            this.is_agress = is_agress;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
