/*
 * Holds the parsed profile answer. Only msg is mapped, so the profile is read as getMsg().get(0),
 * which needs a list that is neither null nor empty.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * The user's profile: msg[0] (status is read with JSONObject).
 */
public class MyInfo {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * All five fields are strings with no default, so any field the answer omits is null.
     */
    public static class MsgBean {

        private String user_photo;
        private String nickname;
        private String user_phone;
        private String area_code;
        private String user_email;

        public String getUser_photo() {
            return user_photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getUser_email() {
            return user_email;
        }
    }
}
