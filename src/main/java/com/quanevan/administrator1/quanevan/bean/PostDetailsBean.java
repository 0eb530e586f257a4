/*
 * Models one post with its discussion thread. The top level holds a status, the post and a list of
 * discussions, and each discussion nests its author and a list of replies, each reply with its own
 * author. One UserBean type serves post, discussion and reply authors alike, so a change to it
 * affects all three. Every value is read through a getter, and only is_collect and is_agree have
 * setters, so they are the only two values that can be changed once the object exists.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Answer of home/plate/get_discuss_showlist: the post (post_info) and its discussions
 * (discuss_info), each discussion with its replies.
 */
public class PostDetailsBean {

    /**
     * status is a plain int that nothing here checks; callers compare it themselves.
     */
    private int status;
    private PostInfoBean post_info;
    private List<DiscussInfoBean> discuss_info;

    public int getStatus() {
        return status;
    }

    public PostInfoBean getPost_info() {
        return post_info;
    }

    public List<DiscussInfoBean> getDiscuss_info() {
        return discuss_info;
    }

    public static class PostInfoBean {
        private String post_id;
        private String post_title;
        private String post_content;
        private String post_date;
        /**
         * is_collect is a String flag rather than a boolean, so compare it as text. Its setter
         * lets the stored value change without building the post again.
         */
        private String is_collect;
        private List<String> pic;
        private UserBean user;

        public String getPost_id() {
            return post_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getPic() {
            return pic;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class DiscussInfoBean {
        private String dis_id;
        private String dis_content;
        private String dis_date;
        /**
         * is_agree is likewise a String flag with a setter, kept per discussion rather than per
         * post.
         */
        private String is_agree;
        private UserBean publish_discuss_user;
        /**
         * Replies nest one level deep: a DiscussReplyBean has no list of its own, so a thread ends
         * at the replies.
         */
        private List<DiscussReplyBean> discuss_reply;

        public String getDis_id() {
            return dis_id;
        }

        public String getDis_content() {
            return dis_content;
        }

        public String getDis_date() {
            return dis_date;
        }

        public String getIs_agree() {
            return is_agree;
        }

        public void setIs_agree(String is_agree) {
            this.is_agree = is_agree;
        }

        public UserBean getPublish_discuss_user() {
            return publish_discuss_user;
        }

        public List<DiscussReplyBean> getDiscuss_reply() {
            return discuss_reply;
        }
    }

    public static class DiscussReplyBean {
        private String re_content;
        private UserBean reply_user;

        public String getRe_content() {
            return re_content;
        }

        public UserBean getReply_user() {
            return reply_user;
        }
    }

    /**
     * Only the display name and photo string are kept for an author, whichever level they appear
     * at.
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
}
