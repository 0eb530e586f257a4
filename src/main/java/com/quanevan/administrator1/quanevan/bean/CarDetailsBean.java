/*
 * Holds one answer about a car: a status code, the car's fields in info and its address, read
 * through getters only.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One car: status (200 = found), the car in info and its address.
 */
public class CarDetailsBean {

    /**
     * info and address have no default and stay null when unfilled; checking status before reading
     * them avoids a null dereference.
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
     * source ("个人"...) and gear_box ("自动"/"手动") default to "".
     */
    public static class InfoBean {

        private String carid;
        /**
         * A list of image addresses; null when unfilled.
         */
        private List<String> imgs;
        private String brand;
        /**
         * These two start as "", so unfilled values read as empty text rather than null.
         */
        private String source = "";
        private String gear_box = "";
        /**
         * Price, kilometre, year and view count are all held as text and need parsing before any
         * arithmetic.
         */
        private String price;
        private String kilometre;
        private String weixin;
        private String vehicle;
        private String year_time;
        private String last_edit_time;
        private String linkman;
        private String phone;
        private String email;
        private String detail;
        private String title;
        private String view_num;
        private String post_url;

        public String getCarid() {
            return carid;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getBrand() {
            return brand;
        }

        public String getSource() {
            return source;
        }

        public String getGear_box() {
            return gear_box;
        }

        public String getPrice() {
            return price;
        }

        public String getKilometre() {
            return kilometre;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getVehicle() {
            return vehicle;
        }

        public String getYear_time() {
            return year_time;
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

        public String getView_num() {
            return view_num;
        }

        public String getPost_url() {
            return post_url;
        }
    }

    /**
     * The address comes as its own object next to info rather than inside it.
     */
    public static class AddressBean {

        /**
         * The address as one preformatted string, the same shape as in the business details
         * answer.
         */
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
