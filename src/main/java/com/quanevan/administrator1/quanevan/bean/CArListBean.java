/*
 * Holds one page of car listings, each with an id, price, title, images, vehicle, brand, locality
 * and kilometre.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of cars in data.
 */
public class CArListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One car. price "0" means no price; vehicle and brand default to "".
     */
    public static class DataBean {

        private String carid;
        /**
         * Defaults to "0", the no-price marker, when no price is filled in.
         */
        private String price = "0";
        private String title;
        private List<String> imgs;
        private String vehicle = "";
        private String brand = "";
        /**
         * Unlike vehicle and brand, these two have no default, so they stay null when unfilled.
         */
        private String locality;
        private String kilometre;

        public String getCarid() {
            return carid;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getVehicle() {
            return vehicle;
        }

        public String getBrand() {
            return brand;
        }

        public String getLocality() {
            return locality;
        }

        public String getKilometre() {
            return kilometre;
        }
    }
}
