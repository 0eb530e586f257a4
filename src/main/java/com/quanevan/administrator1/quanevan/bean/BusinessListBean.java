/*
 * Holds one page of business listings, each with an id, price, title, profession, locality and
 * images.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of businesses for sale in data.
 */
public class BusinessListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One business. price "0" means no price; profession and locality default to "".
     */
    public static class DataBean {

        private String busid;
        /**
         * "0" is both the default and the no-price marker, so a listing never filled with a price
         * reads as having none.
         */
        private String price = "0";
        private String title;
        private String profession = "";
        private String locality = "";
        /**
         * This has no default, so it is null when unfilled.
         */
        private List<String> imgs;

        public String getBusid() {
            return busid;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getProfession() {
            return profession;
        }

        public String getLocality() {
            return locality;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
