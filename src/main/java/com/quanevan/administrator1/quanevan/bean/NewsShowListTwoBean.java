package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * A further page of the news feed. Its items are NewsShowListBean.MsgBean, because they
 * are appended to the first page's msg[0].
 */
public class NewsShowListTwoBean {

    private List<List<NewsShowListBean.MsgBean>> msg;

    public List<List<NewsShowListBean.MsgBean>> getMsg() {
        return msg;
    }
}
