package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * The user's coupons: status and the coupons in msg.
 */
public class CouponListBean {

    private int status;
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One coupon. create_date is in seconds; used_date is null while the coupon is unused,
     * and lottery_img may be null.
     */
    public static class MsgBean {

        private String id;
        private String title;
        private String company_address;
        private String create_date;
        private String used_date;
        private String lottery_img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getUsed_date() {
            return used_date;
        }

        public String getLottery_img() {
            return lottery_img;
        }
    }
}
