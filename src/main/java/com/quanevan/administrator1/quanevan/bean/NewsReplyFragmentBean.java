package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Replies to the user's comments: status (read with JSONObject), the offset of this page
 * and msg, a list of groups of replies.
 */
public class NewsReplyFragmentBean {

    private int offset;
    private List<List<MsgBean>> msg;

    public int getOffset() {
        return offset;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    /**
     * One reply, with the user's own comment (parent) and the news it belongs to.
     */
    public static class MsgBean {

        private String user_photo;
        private String comment_author;
        private String comment_date;
        private String comment_content;
        private String comment_parent;
        private String parent_content;
        private String parent_comment_date;
        private String news_title;
        private String news_id;
        private String news_pic;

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

        public String getComment_parent() {
            return comment_parent;
        }

        public String getParent_content() {
            return parent_content;
        }

        public String getParent_comment_date() {
            return parent_comment_date;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNews_pic() {
            return news_pic;
        }
    }
}
