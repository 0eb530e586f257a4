/*
 * One parsed page of market listings, read only through getters. An answer without data leaves
 * getData() null rather than an empty list.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of second-hand goods in data.
 */
public class MarketListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item. price "0" means no price; product and locality default to "".
     */
    public static class DataBean {

        private String mid;
        private String price = "0";
        private String title;
        private String product = "";
        private String locality = "";
        /**
         * Unlike product and locality, deliverGoods has no default, so it is null when the key is
         * missing.
         */
        private String deliverGoods;
        /**
         * Null when the item has no imgs key, so code that shows the first image must check for
         * both null and an empty list.
         */
        private List<String> imgs;

        public String getMid() {
            return mid;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getProduct() {
            return product;
        }

        public String getLocality() {
            return locality;
        }

        public String getDeliverGoods() {
            return deliverGoods;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
