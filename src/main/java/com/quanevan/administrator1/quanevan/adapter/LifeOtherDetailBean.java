/*
 * Holds one service record: a status code, a list of services and a list of posters, all read
 * through getters only.
 */
package com.quanevan.administrator1.quanevan.adapter;

import java.util.List;

/**
 * One local service: status (1 = found), the service in service[0] and its
 * poster in user[0].
 */
public class LifeOtherDetailBean {

    /**
     * There are no setters, so values can only reach these fields by writing them directly. The
     * getters hand back the held lists themselves, not copies.
     */
    private int status;
    /**
     * The record sits at index 0, so check that the list is non-null and non-empty before reading
     * it.
     */
    private List<ServiceBean> service;
    private List<UserBean> user;

    public int getStatus() {
        return status;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<UserBean> getUser() {
        return user;
    }

    /**
     * pic may be null when the service has no pictures.
     */
    public static class ServiceBean {

        /**
         * Every value here is held as text, including the view count and the edit time.
         */
        private String ser_id;
        private String ser_title;
        private String ser_content;
        private String contacts;
        private String ser_phone;
        private String ser_email;
        private String ser_wx;
        private String last_edit_time;
        private String view_num;
        private String post_url;
        /**
         * Code that loops over the pictures needs a null check before calling size or iterating.
         */
        private List<String> pic;

        public String getSer_id() {
            return ser_id;
        }

        public String getSer_title() {
            return ser_title;
        }

        public String getSer_content() {
            return ser_content;
        }

        public String getContacts() {
            return contacts;
        }

        public String getSer_phone() {
            return ser_phone;
        }

        public String getSer_email() {
            return ser_email;
        }

        public String getSer_wx() {
            return ser_wx;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public String getView_num() {
            return view_num;
        }

        public String getPost_url() {
            return post_url;
        }

        public List<String> getPic() {
            return pic;
        }
    }

    public static class UserBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
