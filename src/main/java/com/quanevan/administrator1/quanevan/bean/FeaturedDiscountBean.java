/*
 * Holds one parsed featured-discount answer for reading only: the fields take their values from
 * the answer's keys of the same names, and no class here has a setter. Every nested type is
 * Serializable as well, because Java serialization of the outer bean throws
 * NotSerializableException if any object it reaches is not.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Featured discount list (also the search result): status, total_count, one page of offers in
 * msg and the areas offered by the search screen. Serializable because it is handed to
 * DiscountSearchActivity in an Intent.
 */
public class FeaturedDiscountBean implements Serializable {

    /**
     * An int, so an answer without a status key reads as 0.
     */
    private int status;
    /**
     * Kept as text, not a number: code that counts with it must parse it first, and it is null
     * when the key is absent.
     */
    private String total_count;
    private List<MsgBean> msg;
    /**
     * Each Areas entry pairs one main area with its own sub-areas, giving a two-level choice.
     */
    private List<Areas> areas;

    public int getStatus() {
        return status;
    }

    public String getTotal_count() {
        return total_count;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public List<Areas> getAreas() {
        return areas;
    }

    /**
     * One offer. The optional texts default to "", which the list reads as "not given".
     */
    public static class MsgBean implements Serializable {

        private String id;
        private String pic_url;
        private String title;
        private String subtitle1;
        private String company;
        private String tag1;
        /**
         * Only tag2, tag3, price, contact_phone, locality and company_address start as "". id,
         * title, tag1, discount_price and lottery_url have no default and stay null when missing,
         * so a "not given" test on those must check for null.
         */
        private String tag2 = "";
        private String tag3 = "";
        private String price = "";
        /**
         * Unlike price, discount_price has no default, so an offer that sends only price leaves
         * this null.
         */
        private String discount_price;
        private String contact_phone = "";
        private String locality = "";
        private String company_address = "";
        private String lottery_url;

        public String getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle1() {
            return subtitle1;
        }

        public String getCompany() {
            return company;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public String getTag3() {
            return tag3;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getLocality() {
            return locality;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getLottery_url() {
            return lottery_url;
        }
    }

    /**
     * A main area and its sub-areas.
     */
    public static class Areas implements Serializable {

        private String main_area;
        private List<SubAreas> sub_areas;

        public String getMain_area() {
            return main_area;
        }

        public List<SubAreas> getSub_areas() {
            return sub_areas;
        }

        /**
         * Wraps a single name so that it matches the objects inside sub_areas; it is Serializable
         * too, so the whole bean can travel in an Intent.
         */
        public static class SubAreas implements Serializable {

            private String sub_area;

            public String getSub_area() {
                return sub_area;
            }
        }
    }
}
