package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Activities: status and one page of activities in msg.
 */
public class ActivitiesBean {

    private int status;
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * One activity. activityEnd is "true", "coming soon" or "false"; isBooked is "YES" once
     * the user has booked. amount is the applicants text, rewritten after a booking.
     */
    public static class MsgBean {

        private String id;
        private String url;
        private String tag1;
        private String name;
        private String activityEnd = "false";
        private String isBooked = "NO";
        private String validDate;
        private String amount;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTag1() {
            return tag1;
        }

        public String getName() {
            return name;
        }

        public String getActivityEnd() {
            return activityEnd;
        }

        public String getIsBooked() {
            return isBooked;
        }

        public void setIsBooked(String isBooked) {
            this.isBooked = isBooked;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
