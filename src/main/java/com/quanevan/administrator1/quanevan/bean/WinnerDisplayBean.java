/*
 * Holds a list of winners: a status, a section count and one MsgBean per activity. Each MsgBean
 * names the activity and lists its winners as ApplicantsInfoBean entries with a photo, name, phone
 * and user id, all as strings. section is a separate int and is not taken from msg's size, so
 * nothing here keeps the two in step.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Winners: status, section (the number of activities shown) and per activity its winners.
 */
public class WinnerDisplayBean {

    private int status;
    /**
     * section arrives as its own value, so when it is used to size a view it can differ from
     * msg.size().
     */
    private int section;
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public int getSection() {
        return section;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String activity_name;
        private List<ApplicantsInfoBean> applicantsInfo;

        public String getActivity_name() {
            return activity_name;
        }

        public List<ApplicantsInfoBean> getApplicantsInfo() {
            return applicantsInfo;
        }

        public static class ApplicantsInfoBean {

            /**
             * applicant_default_photo is a single photo string per winner, read as it is.
             */
            private String applicant_default_photo;
            private String applicant;
            private String phone;
            /**
             * user_id is a String, not a number, so compare it as text.
             */
            private String user_id;

            public String getApplicant_default_photo() {
                return applicant_default_photo;
            }

            public String getApplicant() {
                return applicant;
            }

            public String getPhone() {
                return phone;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
