package com.quanevan.administrator1.quanevan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Discount home page: status, one page of discount posts in msg, the carousel slides, every state
 * with its cities, and the categories. Serializable because it is handed to
 * FeaturedDiscountActivity in an Intent.
 */
public class DiscountBean implements Serializable {

    private int status;
    private List<MsgBean> msg;
    private List<SlideBean> slide;
    private List<AllCities> all_cities;
    private List<CategoriesBean> categories;

    public int getStatus() {
        return status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public List<SlideBean> getSlide() {
        return slide;
    }

    public List<AllCities> getAll_cities() {
        return all_cities;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * One discount post. class_name defaults to "" (no tag).
     */
    public static class MsgBean implements Serializable {

        private String id;
        private String dapic;
        private String post_title;
        private String class_name = "";

        public String getId() {
            return id;
        }

        public String getDapic() {
            return dapic;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getClass_name() {
            return class_name;
        }
    }

    /**
     * One carousel slide; news_id is the news article it opens.
     */
    public static class SlideBean implements Serializable {

        private String news_id;
        private String slide_title;
        private String tag1;
        private String pic_url;

        public String getNews_id() {
            return news_id;
        }

        public String getSlide_title() {
            return slide_title;
        }

        public String getTag1() {
            return tag1;
        }

        public String getPic_url() {
            return pic_url;
        }
    }

    /**
     * A state and its cities.
     */
    public static class AllCities implements Serializable {

        private String state;
        private List<Cities> cities;

        public String getState() {
            return state;
        }

        public List<Cities> getCities() {
            return cities;
        }

        /**
         * isactive is "1" for a city that has discounts, otherwise "0".
         */
        public static class Cities implements Serializable {

            private String name_chinese;
            private String isactive;

            public String getName_chinese() {
                return name_chinese;
            }

            public String getIsactive() {
                return isactive;
            }
        }
    }

    public static class CategoriesBean implements Serializable {

        private String name;
        private String img_url;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
