package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * The user's collected news: msg is a list of groups; the list shows msg[0].
 */
public class CollectNewsBean {

    private List<List<MsgBean>> msg;

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    /**
     * guid is the thumbnail URL and may be null.
     */
    public static class MsgBean {

        private String post_id;
        private String post_title;
        private String guid;

        public String getPost_id() {
            return post_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getGuid() {
            return guid;
        }
    }
}
