package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * News found by title: status (1 = ok) and msg, a list of groups; the list shows msg[0].
 */
public class SearchNewsByTitleBean {

    private int status;
    private List<List<MsgBean>> msg;

    public int getStatus() {
        return status;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String id;
        private String post_title;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }
    }
}
