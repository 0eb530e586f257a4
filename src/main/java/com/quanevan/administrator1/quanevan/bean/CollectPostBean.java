/*
 * Holds a status code and a list of MsgBean records, each made of String fields with plain getters
 * and setters that neither check nor convert values.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

public class CollectPostBean {

    private int status;

    /**
     * Stays null until it is set, so code that loops over getMsg must check for null first.
     */
    private List<MsgBean> msg;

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
     * A static nested class, so a record can be built without any CollectPostBean instance.
     */
    public static class MsgBean {
        /**
         * mid and the five fields from hou_id to recid start as empty strings, so their getters
         * return "" when nothing was set; the other six fields stay null.
         */
        private String mid = "";
        private String last_edit_time;
        private String thumbnail;
        private String load_time;
        /**
         * Kept as text like the time fields, so any counting or comparison needs parsing by the
         * caller.
         */
        private String view_num;
        private String title;
        private String userid;

        private String hou_id="";
        private String carid="";
        private String busid="";
        private String ser_id="";
        private String recid="";



        public String getHou_id() {
            return hou_id;
        }

        /**
         * The setter accepts null as well, which replaces the "" default, so getHou_id can still
         * return null.
         */
        public void setHou_id(String hou_id) {
            this.hou_id = hou_id;
        }

        public String getCarid() {
            return carid;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
            this.busid = busid;
        }

        public String getSer_id() {
            return ser_id;
        }

        public void setSer_id(String ser_id) {
            this.ser_id = ser_id;
        }

        public String getRecid() {
            return recid;
        }

        public void setRecid(String recid) {
            this.recid = recid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public void setLast_edit_time(String last_edit_time) {
            this.last_edit_time = last_edit_time;
        }

        public String getLoad_time() {
            return load_time;
        }

        public void setLoad_time(String load_time) {
            this.load_time = load_time;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }
    }
}
