/*
 * Holds one topic. It has a status code, a SessionInfoBean with the topic's title, HTML body and
 * picture, and a list of PostInfoBean entries for the posts shown with it. Each post carries its
 * own nested UserBean with a name and a photo. This UserBean is a separate type from the one in
 * PostDetailsBean, though both hold the same two fields. Every field is read only through a
 * getter.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One topic: status (1 = found), the topic in session_info and a page of its posts in
 * post_info.
 */
public class TopicDetailsBean {

    private int status;
    private SessionInfoBean session_info;
    private List<PostInfoBean> post_info;

    public int getStatus() {
        return status;
    }

    public SessionInfoBean getSession_info() {
        return session_info;
    }

    public List<PostInfoBean> getPost_info() {
        return post_info;
    }

    /**
     * sess_content is HTML.
     */
    public static class SessionInfoBean {

        private String sess_title;
        private String sess_content;
        /**
         * sess_pic is a single picture string, unlike the posts, which each carry a list of
         * pictures.
         */
        private String sess_pic;

        public String getSess_title() {
            return sess_title;
        }

        public String getSess_content() {
            return sess_content;
        }

        public String getSess_pic() {
            return sess_pic;
        }
    }

    /**
     * One post; pic may be null or empty.
     */
    public static class PostInfoBean {

        private String post_id;
        private String post_title;
        private String post_content;
        /**
         * Because pic can be null as well as empty, callers must test for both before taking an
         * element such as pic.get(0).
         */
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

        public List<String> getPic() {
            return pic;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * This nested UserBean keeps only the author's display name and photo string.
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
}
