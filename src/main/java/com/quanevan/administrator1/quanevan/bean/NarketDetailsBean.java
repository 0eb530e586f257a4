/*
 * Parsed answer for one second-hand item: the item's data sits in info, and its address sits
 * separately in address, which carries only the formatted text. The fields take their values from
 * same-named keys and are read through getters; nothing sets them afterwards.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One second-hand item: status (200 = found), the item in info and its address.
 */
public class NarketDetailsBean {

    /**
     * An int, so a missing status reads as 0, not 200.
     */
    private int status;
    private InfoBean info;
    /**
     * Kept apart from info, so an item can be present while its address is null.
     */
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
     * source ("个人"...) and deliver_goods ("是"/"否") default to "".
     */
    public static class InfoBean {

        private String mid;
        /**
         * Text, not a number. Unlike source and deliver_goods, it has no default, so it is null
         * when absent.
         */
        private String price;
        private String source = "";
        private String product;
        private String deliver_goods = "";
        private String last_edit_time;
        private String linkman;
        private String phone;
        private String email;
        private String detail;
        private String title;
        private String weixin;
        /**
         * Also a string, so any counting with it needs parsing first.
         */
        private String view_num;
        private String post_url;
        /**
         * Null when the answer lacks the key, so a gallery must check for null as well as for an
         * empty list.
         */
        private List<String> imgs;

        public String getMid() {
            return mid;
        }

        public String getPrice() {
            return price;
        }

        public String getSource() {
            return source;
        }

        public String getProduct() {
            return product;
        }

        public String getDeliver_goods() {
            return deliver_goods;
        }

        public String getLast_edit_time() {
            return last_edit_time;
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

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public String getWeixin() {
            return weixin;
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

        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
