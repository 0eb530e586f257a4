/*
 * Holds one page of job posts as a list of DataBean entries, each with id, title, company,
 * locality, profession, work type and last edit time as strings. Only company has a start value;
 * the other fields stay null until assigned.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of job posts in data.
 */
public class RecruitListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One job post. company defaults to "" (not given).
     */
    public static class DataBean {

        private String recid;
        private String title;
        /**
         * company starts as "", so the getter returns an empty string rather than null unless null
         * is assigned.
         */
        private String company = "";
        private String locality;
        private String profession;
        /**
         * This field is camelCase typeWork, while RecruitDetailsBean names the matching field
         * type_work, so the two beans spell it differently.
         */
        private String typeWork;
        private String last_edit_time;

        public String getRecid() {
            return recid;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public String getLocality() {
            return locality;
        }

        public String getProfession() {
            return profession;
        }

        public String getTypeWork() {
            return typeWork;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }
    }
}
