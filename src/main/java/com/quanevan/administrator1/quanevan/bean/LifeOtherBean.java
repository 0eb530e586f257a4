package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of local services of a class: msg is a list of groups; the screens use msg[0].
 */
public class LifeOtherBean {

    private List<List<MsgBean>> msg;

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    /**
     * One service; pic is its thumbnail.
     */
    public static class MsgBean {

        private String ser_id;
        private String ser_title;
        private String pic;

        public String getSer_id() {
            return ser_id;
        }

        public String getSer_title() {
            return ser_title;
        }

        public String getPic() {
            return pic;
        }
    }
}
