/*
 * Shared Chinese display strings used across the app's screens, such as titles for publishing and
 * editing, button captions, an upload-wait message, section names and a hint for areas without
 * discounts; callers read them as constants instead of repeating the literals.
 */
package com.quanevan.administrator1.quanevan.utils;

public interface ChineseNames {

    /**
     * Publish and edit title pairs with the confirm and update button captions, so a single form
     * can switch between creating and updating an entry.
     */
    public static final String PUBLISHINFO="发布信息";
    public static final String EDITINFO="编辑信息";
    public static final String CONFIRMBUTTON="确认发布";
    public static final String UPDATEBUTTON="更新";

    public static final String UPLOADING_PLEASE_WAIT = "正在上传，请稍候";
    public static final String SEARCHTITLE = "条件搜索";
  
    public static final String DISCOUNT = "1688折扣通";
    public static final String DISCOUNTAREASHINT = "该地区暂未开放折扣活动，敬请期待！有意合作商家，请联系我们。联系邮箱：marketing@shop.example";
    public static final String MYINFO = "我的信息";
    public static final String WELFARE="申请人注册";
    public static final String FEATNUREDDISCOUNT="折扣精选";
    public static final String NEWSREPLYDETAILS="详情";
    public static final String WINNERSHOW="获奖公示";
    public static final String FEEDBACKNAME="反馈";

    public static final String ACTIVITY="活动";
    public static final String INSPECTION="看房专家";

}
