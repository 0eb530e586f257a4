/*
 * Holds a status, a list of MsgBean records and a comments list of unspecified element type. Each
 * MsgBean carries String fields, a nested AddressBean and a list of picture strings. Every
 * accessor stores or returns its field directly, with no parsing, copying or checks. No field has
 * an initial value, so anything never set reads as null, or as 0 for status. Numeric-looking
 * values such as hou_price, the room counts and view_num are kept as Strings, so callers convert
 * them themselves.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

public class LeaseDetailsBean {

    private int status;

    private List<MsgBean> msg;
    /**
     * Because the element type is a wildcard, readers must cast each element, and nothing but null
     * can be added through this reference.
     */
    private List<?> comments;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<?> getComments() {
        return comments;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
    }
    /**
     * A static nested class, so it can be created and filled without a LeaseDetailsBean around it.
     */
    public static class MsgBean {
        private String hou_id;
        private String user_id;
        private String hou_title;
        private String hou_mode;
        private String hou_source;
        private String hou_type;
        /**
         * Price is held as text; a caller doing arithmetic must parse it and handle null or
         * non-numeric values.
         */
        private String hou_price;
        /**
         * Bedroom, bathroom and parking counts are Strings too, so "2" and "02" are different
         * values unless the caller parses them.
         */
        private String hou_bedroom_num;
        private String hou_bathroom_num;
        private String parking_space_num;
        private String keywords;
        private String linkman;
        private String hou_phone;
        private String hou_email;
        private String check_in_time;
        private String detail;

        /**
         * Null until set, so a chain such as getAddress().getCountry() needs a null check on the
         * address first.
         */
        private AddressBean address;
        private String load_time;
        private String weixin;
        private String google_map;
        private String short_time;
        private String view_num;
        /**
         * Picture entries in order; getPic hands back this same list, so adding to or clearing it
         * changes the bean.
         */
        private List<String> pic;
        /**
         * Unlike the other fields, this one is reached through getPostUrl and setPostUrl instead
         * of accessors named after the field.
         */
        private String post_url;
        private String last_edit_time;

        public String getHou_id() {
            return hou_id;
        }

        public void setHou_id(String hou_id) {
            this.hou_id = hou_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHou_title() {
            return hou_title;
        }

        public void setHou_title(String hou_title) {
            this.hou_title = hou_title;
        }

        public String getHou_mode() {
            return hou_mode;
        }

        public void setHou_mode(String hou_mode) {
            this.hou_mode = hou_mode;
        }

        public String getHou_source() {
            return hou_source;
        }

        public void setHou_source(String hou_source) {
            this.hou_source = hou_source;
        }

        public String getHou_type() {
            return hou_type;
        }

        public void setHou_type(String hou_type) {
            this.hou_type = hou_type;
        }

        public String getHou_price() {
            return hou_price;
        }

        public void setHou_price(String hou_price) {
            this.hou_price = hou_price;
        }

        public String getHou_bedroom_num() {
            return hou_bedroom_num;
        }

        public void setHou_bedroom_num(String hou_bedroom_num) {
            this.hou_bedroom_num = hou_bedroom_num;
        }

        public String getHou_bathroom_num() {
            return hou_bathroom_num;
        }

        public void setHou_bathroom_num(String hou_bathroom_num) {
            this.hou_bathroom_num = hou_bathroom_num;
        }

        public String getParking_space_num() {
            return parking_space_num;
        }

        public void setParking_space_num(String parking_space_num) {
            this.parking_space_num = parking_space_num;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getHou_phone() {
            return hou_phone;
        }

        public void setHou_phone(String hou_phone) {
            this.hou_phone = hou_phone;
        }

        public String getHou_email() {
            return hou_email;
        }

        public void setHou_email(String hou_email) {
            this.hou_email = hou_email;
        }

        public String getCheck_in_time() {
            return check_in_time;
        }

        public void setCheck_in_time(String check_in_time) {
            this.check_in_time = check_in_time;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Load and edit times, like short_time and check_in_time, are kept as raw strings with no
         * format enforced here.
         */
        public String getLoad_time() {
            return load_time;
        }

        public void setLoad_time(String load_time) {
            this.load_time = load_time;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getGoogle_map() {
            return google_map;
        }

        public void setGoogle_map(String google_map) {
            this.google_map = google_map;
        }

        public String getShort_time() {
            return short_time;
        }

        public void setShort_time(String short_time) {
            this.short_time = short_time;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * No copy is made, and a null list is returned as null rather than as an empty list.
         */
        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }
        /**
         * Sets post_url; it has the same plain store-and-return behaviour as the snake_case
         * accessors.
         */
        public void setPostUrl(String url){
            this.post_url = url;
        }
        public String getPostUrl(){
            return post_url;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public void setLast_edit_time(String last_edit_time) {
            this.last_edit_time = last_edit_time;
        }

        /**
         * Sixteen String parts of an address, each null until set, with the same plain accessors
         * as the outer classes.
         */
        public static class AddressBean {
            private String adre_id;
            private String colloquial_area;
            private String locality;
            private String sublocality;
            private String postal_code;
            private String postal_town;
            private String route;
            private String street_address;
            private String street_number;
            private String subpremise;
            private String floor;
            /**
             * Stored apart from the separate parts: setting route or street_number leaves
             * formatted_address unchanged, and the reverse is also true.
             */
            private String formatted_address;
            private String country;
            /**
             * Kept as a single String; splitting or parsing it is left to the caller.
             */
            private String geocode;
            /**
             * The two administrative levels are separate fields; nothing here checks that they
             * agree with each other or with country.
             */
            private String administrative_area_level_1;
            private String administrative_area_level_2;

            public String getAdre_id() {
                return adre_id;
            }

            public void setAdre_id(String adre_id) {
                this.adre_id = adre_id;
            }

            public String getColloquial_area() {
                return colloquial_area;
            }

            public void setColloquial_area(String colloquial_area) {
                this.colloquial_area = colloquial_area;
            }

            public String getLocality() {
                return locality;
            }

            public void setLocality(String locality) {
                this.locality = locality;
            }

            public String getSublocality() {
                return sublocality;
            }

            public void setSublocality(String sublocality) {
                this.sublocality = sublocality;
            }

            public String getPostal_code() {
                return postal_code;
            }

            public void setPostal_code(String postal_code) {
                this.postal_code = postal_code;
            }

            public String getPostal_town() {
                return postal_town;
            }

            public void setPostal_town(String postal_town) {
                this.postal_town = postal_town;
            }

            public String getRoute() {
                return route;
            }

            public void setRoute(String route) {
                this.route = route;
            }

            public String getStreet_address() {
                return street_address;
            }

            public void setStreet_address(String street_address) {
                this.street_address = street_address;
            }

            public String getStreet_number() {
                return street_number;
            }

            public void setStreet_number(String street_number) {
                this.street_number = street_number;
            }

            public String getSubpremise() {
                return subpremise;
            }

            public void setSubpremise(String subpremise) {
                this.subpremise = subpremise;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            /**
             * Returns whatever was last set, which need not match the individual address parts.
             */
            public String getFormatted_address() {
                return formatted_address;
            }

            public void setFormatted_address(String formatted_address) {
                this.formatted_address = formatted_address;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getGeocode() {
                return geocode;
            }

            /**
             * Stores the given text as it is, with no format check.
             */
            public void setGeocode(String geocode) {
                this.geocode = geocode;
            }

            public String getAdministrative_area_level_1() {
                return administrative_area_level_1;
            }

            public void setAdministrative_area_level_1(String administrative_area_level_1) {
                this.administrative_area_level_1 = administrative_area_level_1;
            }

            public String getAdministrative_area_level_2() {
                return administrative_area_level_2;
            }

            /**
             * Overwrites the previous value without checks; passing null clears it.
             */
            public void setAdministrative_area_level_2(String administrative_area_level_2) {
                this.administrative_area_level_2 = administrative_area_level_2;
            }
        }
    }
}
