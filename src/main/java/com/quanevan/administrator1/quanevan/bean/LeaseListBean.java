/*
 * Holds a result made of an integer status and a two-level list of records, each record carrying
 * text fields plus a list of picture strings. The class only stores and returns these values and
 * never checks, converts or fills them, so the code that builds the object decides their content.
 * Each getter returns the stored reference itself and each setter keeps the reference it is given,
 * so a list a caller changes after setMsg or setPic also shows through the getters.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

public class LeaseListBean {
    /**
     * Stays 0 until setStatus is called, so a new object cannot be told apart from one whose
     * status was set to 0.
     */
    private int status;
    /**
     * The outer list holds inner lists, and each inner list holds records. It is null until setMsg
     * runs, so callers must check it before walking it, and either level may be empty.
     */
    private List<List<MsgBean>> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    public void setMsg(List<List<MsgBean>> msg) {
        this.msg = msg;
    }

    /**
     * Declared static so records can be created without an outer instance. Every field except pic
     * is a String, so numeric-looking values such as a price or a count arrive as text; the caller
     * must parse them, and parsing fails on text that is not a number.
     */
    public static class MsgBean {
        private String hou_id;
        private String user_id;
        private String hou_title;
        private String hou_mode;
        private String hou_source;
        private String hou_type;
        /**
         * Kept as text, so a value such as "1200" must go through Integer.parseInt or similar
         * before any arithmetic, which throws on non-numeric text.
         */
        private String hou_price;
        private String hou_bedroom_num;
        private String hou_bathroom_num;
        private String parking_space_num;
        private String keywords;
        private String linkman;
        private String hou_phone;
        private String hou_email;
        private String check_in_time;
        private String detail;
        private String load_time;

        private String locality;
        private String administrative_area_level_1;
        private String country;
        /**
         * The only list field. It may be null or empty, so code that shows a first picture must
         * check the size before calling get(0).
         */
        private List<String> pic;
        /**
         * Stored apart from pic, and nothing here links it to any entry of pic, so the two can
         * disagree.
         */
        private String thumbnail;
        /**
         * Kept as the already formatted text it was given; nothing here parses it or adjusts it
         * for time zones.
         */
        private String last_edit_time_formatted;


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

        public String getLoad_time() {
            return load_time;
        }

        public void setLoad_time(String load_time) {
            this.load_time = load_time;
        }

        public String getLocality() {
            return locality;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public String getAdministrative_area_level_1() {
            return administrative_area_level_1;
        }

        public void setAdministrative_area_level_1(String administrative_area_level_1) {
            this.administrative_area_level_1 = administrative_area_level_1;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Returns the live list, so adding to it changes this record.
         */
        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getLast_edit_time_formatted() {
            return last_edit_time_formatted;
        }

        public void setLast_edit_time_formatted(String last_edit_time_formatted) {
            this.last_edit_time_formatted = last_edit_time_formatted;
        }
    }
}
