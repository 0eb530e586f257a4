/*
 * Holds the answer for one job post. It has a status code, an InfoBean with the post's text,
 * contact details, source, edit time, view count, link and image list, and an AddressBean with one
 * formatted address string. Info and address are separate objects read through their own getters,
 * and nothing here sets or checks any value.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One job post: status (200 = found), the post in info and its address.
 */
public class RecruitDetailsBean {

    /**
     * status is a plain int; nothing in this class compares it, so each caller tests for the found
     * value itself.
     */
    private int status;
    private InfoBean info;
    private AddressBean address;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * source is "个人" or another source; defaults to "".
     */
    public static class InfoBean {

        private String recid;
        private String title;
        private String company;
        private String profession;
        private String type_work;
        private String experience;
        /**
         * salary, like experience and the other descriptive fields, is free text rather than a
         * number, so it is shown as it is.
         */
        private String salary;
        private String detail;
        private String linkman;
        private String phone;
        private String email;
        private String weixin;
        /**
         * Starting at "" means getSource() returns an empty string rather than null unless null is
         * assigned, so it can be compared without a null test.
         */
        private String source = "";
        private String last_edit_time;
        /**
         * view_num is a String, not a number, so it must be parsed before any arithmetic.
         */
        private String view_num;
        private String post_url;
        /**
         * imgs is a list of image strings. It has no start value, so it is null until assigned.
         */
        private List<String> imgs;

        public String getRecid() {
            return recid;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public String getProfession() {
            return profession;
        }

        public String getType_work() {
            return type_work;
        }

        public String getExperience() {
            return experience;
        }

        public String getSalary() {
            return salary;
        }

        public String getDetail() {
            return detail;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getSource() {
            return source;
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

        public List<String> getImgs() {
            return imgs;
        }
    }

    public static class AddressBean {

        /**
         * formatted_address is the only address field kept; any finer parts of an address are not
         * stored here.
         */
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
