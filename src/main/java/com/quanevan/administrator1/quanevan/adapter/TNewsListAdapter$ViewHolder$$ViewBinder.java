/*
 * Fills every view field of the adapter's row holder from one inflated row layout, and clears
 * those fields again. bind walks a fixed list of id and field pairs. For each pair,
 * findRequiredView looks up the view with that id under source, and castView casts it to the
 * field's type and stores it on target. The quoted text names the field in any failure message.
 * unbind sets the same fields back to null. The holder's constructor reaches this class through
 * ButterKnife.bind, so the pairs here must stay in step with the @Bind fields of
 * TNewsListAdapter.ViewHolder.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * The type bound accepts the holder or any subclass of it. The holder's fields are
 * package-private, which lets this class in the same package assign them directly.
 */
public class TNewsListAdapter$ViewHolder$$ViewBinder<T extends TNewsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, as passed to ButterKnife.bind(this, itemview). Every lookup is
   * required: if any id is missing from the layout, findRequiredView throws and bind stops
   * partway, leaving later fields unset. So the row layout must hold the views of every row kind,
   * including blocks the adapter later hides.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is used by the cast on the next line before
    // the following lookup overwrites it.
    View view;
    // Standard news row: cover, title, type, source and time. castView throws if the view under an
    // id is not of the field's type, so changing a view's class in the layout means changing the
    // field's type in the holder as well.
    view = finder.findRequiredView(source, R.id.iv_news_item, "field 'ivNewsItem'");
    target.ivNewsItem = finder.castView(view, R.id.iv_news_item, "field 'ivNewsItem'");
    view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.tvNewsItemTitle = finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
    target.tvNewsItemType = finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
    view = finder.findRequiredView(source, R.id.tv_news_item_from, "field 'tvNewsItemFrom'");
    target.tvNewsItemFrom = finder.castView(view, R.id.tv_news_item_from, "field 'tvNewsItemFrom'");
    view = finder.findRequiredView(source, R.id.tv_news_item_time, "field 'tvNewsItemTime'");
    target.tvNewsItemTime = finder.castView(view, R.id.tv_news_item_time, "field 'tvNewsItemTime'");
    // Close button of the standard row. The adapter widens its touch area and opens the blocking
    // popup from it, so it must be bound even for rows that never show it.
    view = finder.findRequiredView(source, R.id.iv_guanbi_news_item, "field 'ivGuanbiNewsItem'");
    target.ivGuanbiNewsItem = finder.castView(view, R.id.iv_guanbi_news_item, "field 'ivGuanbiNewsItem'");
    view = finder.findRequiredView(source, R.id.rl_item_news, "field 'rlItemNews'");
    target.rlItemNews = finder.castView(view, R.id.rl_item_news, "field 'rlItemNews'");
    // Second row style, with its own title, tag, source, time and cover views, used by the adapter
    // for 视频 entries.
    view = finder.findRequiredView(source, R.id.tv_news_type1_name, "field 'tvNewsType1Name'");
    target.tvNewsType1Name = finder.castView(view, R.id.tv_news_type1_name, "field 'tvNewsType1Name'");
    view = finder.findRequiredView(source, R.id.tv_news_item_type1, "field 'tvNewsItemType1'");
    target.tvNewsItemType1 = finder.castView(view, R.id.tv_news_item_type1, "field 'tvNewsItemType1'");
    view = finder.findRequiredView(source, R.id.tv_news_item_from1, "field 'tvNewsItemFrom1'");
    target.tvNewsItemFrom1 = finder.castView(view, R.id.tv_news_item_from1, "field 'tvNewsItemFrom1'");
    // The id tv_news_item_time1 fills the field tvNewsTypeTime1. The description string follows
    // the field name, not the id, so a failure message names tvNewsTypeTime1.
    view = finder.findRequiredView(source, R.id.tv_news_item_time1, "field 'tvNewsTypeTime1'");
    target.tvNewsTypeTime1 = finder.castView(view, R.id.tv_news_item_time1, "field 'tvNewsTypeTime1'");
    view = finder.findRequiredView(source, R.id.ll_news_type1, "field 'llNewsType1'");
    target.llNewsType1 = finder.castView(view, R.id.ll_news_type1, "field 'llNewsType1'");
    view = finder.findRequiredView(source, R.id.iv_news_item1, "field 'ivNewsItem1'");
    target.ivNewsItem1 = finder.castView(view, R.id.iv_news_item1, "field 'ivNewsItem1'");
    // View and comment counters of the standard row. The adapter shows or hides them depending on
    // its type setting and on whether the counts are empty.
    view = finder.findRequiredView(source, R.id.tv_normal_view_num, "field 'tvNormalViewNum'");
    target.tvNormalViewNum = finder.castView(view, R.id.tv_normal_view_num, "field 'tvNormalViewNum'");
    view = finder.findRequiredView(source, R.id.tv_normal_comments_num, "field 'tvNormalCommentsNum'");
    target.tvNormalCommentsNum = finder.castView(view, R.id.tv_normal_comments_num, "field 'tvNormalCommentsNum'");
    // Header block shown only on row 0: slide pager, weather icon, weather text and currency text.
    view = finder.findRequiredView(source, R.id.ll_slide_weather_currency, "field 'llSlideWeatherCurrency'");
    target.llSlideWeatherCurrency = finder.castView(view, R.id.ll_slide_weather_currency, "field 'llSlideWeatherCurrency'");
    // The pager gets the adapter's slide adapter each time row 0 is bound, not here.
    view = finder.findRequiredView(source, R.id.vp_news, "field 'vpNews'");
    target.vpNews = finder.castView(view, R.id.vp_news, "field 'vpNews'");
    view = finder.findRequiredView(source, R.id.iv_weather_pic, "field 'ivWeatherPic'");
    target.ivWeatherPic = finder.castView(view, R.id.iv_weather_pic, "field 'ivWeatherPic'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tv_currency, "field 'tvCurrency'");
    // Single-picture block that the adapter uses for special news whose class_name is 快讯.
    view = finder.findRequiredView(source, R.id.rl_instance_news, "field 'rlInstanceNews'");
    target.rlInstanceNews = finder.castView(view, R.id.rl_instance_news, "field 'rlInstanceNews'");
    view = finder.findRequiredView(source, R.id.iv_instance_news_img, "field 'ivInstanceNewsImg'");
    target.ivInstanceNewsImg = finder.castView(view, R.id.iv_instance_news_img, "field 'ivInstanceNewsImg'");
    view = finder.findRequiredView(source, R.id.tv_instance_news_title, "field 'tvInstanceNewsTitle'");
    target.tvInstanceNewsTitle = finder.castView(view, R.id.tv_instance_news_title, "field 'tvInstanceNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_instance_news_source, "field 'tvInstanceNewsSource'");
    target.tvInstanceNewsSource = finder.castView(view, R.id.tv_instance_news_source, "field 'tvInstanceNewsSource'");
    view = finder.findRequiredView(source, R.id.tv_instance_news_time, "field 'tvInstanceNewsTime'");
    target.tvInstanceNewsTime = finder.castView(view, R.id.tv_instance_news_time, "field 'tvInstanceNewsTime'");
    view = finder.findRequiredView(source, R.id.tv_instance_news_tag, "field 'tvInstanceNewsTag'");
    target.tvInstanceNewsTag = finder.castView(view, R.id.tv_instance_news_tag, "field 'tvInstanceNewsTag'");
    view = finder.findRequiredView(source, R.id.tv_instance_view_num, "field 'tvInstanceViewNum'");
    target.tvInstanceViewNum = finder.castView(view, R.id.tv_instance_view_num, "field 'tvInstanceViewNum'");
    view = finder.findRequiredView(source, R.id.tv_instance_comments_num, "field 'tvInstanceCommentsNum'");
    target.tvInstanceCommentsNum = finder.castView(view, R.id.tv_instance_comments_num, "field 'tvInstanceCommentsNum'");
    // Ranking block: an inner list, three tab labels and the three line markers the adapter
    // toggles to show the active tab.
    view = finder.findRequiredView(source, R.id.rl_news_ranking, "field 'rlNewsRanking'");
    target.rlNewsRanking = finder.castView(view, R.id.rl_news_ranking, "field 'rlNewsRanking'");
    // The inner list gets its layout manager and adapter at bind time in the adapter, not here.
    view = finder.findRequiredView(source, R.id.rv_today, "field 'rvToday'");
    target.rvToday = finder.castView(view, R.id.rv_today, "field 'rvToday'");
    view = finder.findRequiredView(source, R.id.tv_today_news_ranking, "field 'tvTodayNewsRanking'");
    target.tvTodayNewsRanking = finder.castView(view, R.id.tv_today_news_ranking, "field 'tvTodayNewsRanking'");
    view = finder.findRequiredView(source, R.id.tv_week_news_ranking, "field 'tvWeekNewsRanking'");
    target.tvWeekNewsRanking = finder.castView(view, R.id.tv_week_news_ranking, "field 'tvWeekNewsRanking'");
    view = finder.findRequiredView(source, R.id.tv_comment_news_ranking, "field 'tvCommentNewsRanking'");
    target.tvCommentNewsRanking = finder.castView(view, R.id.tv_comment_news_ranking, "field 'tvCommentNewsRanking'");
    view = finder.findRequiredView(source, R.id.iv_line_1, "field 'ivLine1'");
    target.ivLine1 = finder.castView(view, R.id.iv_line_1, "field 'ivLine1'");
    view = finder.findRequiredView(source, R.id.iv_line_2, "field 'ivLine2'");
    target.ivLine2 = finder.castView(view, R.id.iv_line_2, "field 'ivLine2'");
    view = finder.findRequiredView(source, R.id.iv_line_3, "field 'ivLine3'");
    target.ivLine3 = finder.castView(view, R.id.iv_line_3, "field 'ivLine3'");
    // Multi-picture block with three image slots, shared by special news and by 头条 or 推广1 entries.
    view = finder.findRequiredView(source, R.id.rl_top_news, "field 'rlTopNews'");
    target.rlTopNews = finder.castView(view, R.id.rl_top_news, "field 'rlTopNews'");
    view = finder.findRequiredView(source, R.id.tv_top_news_title, "field 'tvTopNewsTitle'");
    target.tvTopNewsTitle = finder.castView(view, R.id.tv_top_news_title, "field 'tvTopNewsTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_news_img1, "field 'ivTopNewsImg1'");
    target.ivTopNewsImg1 = finder.castView(view, R.id.iv_top_news_img1, "field 'ivTopNewsImg1'");
    view = finder.findRequiredView(source, R.id.iv_top_news_img2, "field 'ivTopNewsImg2'");
    target.ivTopNewsImg2 = finder.castView(view, R.id.iv_top_news_img2, "field 'ivTopNewsImg2'");
    view = finder.findRequiredView(source, R.id.iv_top_news_img3, "field 'ivTopNewsImg3'");
    target.ivTopNewsImg3 = finder.castView(view, R.id.iv_top_news_img3, "field 'ivTopNewsImg3'");
    view = finder.findRequiredView(source, R.id.tv_top_news_tag, "field 'tvTopNewsTag'");
    target.tvTopNewsTag = finder.castView(view, R.id.tv_top_news_tag, "field 'tvTopNewsTag'");
    view = finder.findRequiredView(source, R.id.tv_top_news_view_num, "field 'tvTopNewsViewNum'");
    target.tvTopNewsViewNum = finder.castView(view, R.id.tv_top_news_view_num, "field 'tvTopNewsViewNum'");
    view = finder.findRequiredView(source, R.id.tv_top_news_comments_num, "field 'tvTopNewsCommentsNum'");
    target.tvTopNewsCommentsNum = finder.castView(view, R.id.tv_top_news_comments_num, "field 'tvTopNewsCommentsNum'");
    view = finder.findRequiredView(source, R.id.tv_top_news_time, "field 'tvTopNewsTime'");
    target.tvTopNewsTime = finder.castView(view, R.id.tv_top_news_time, "field 'tvTopNewsTime'");
    // Single-picture promotion block used for 推广2 entries.
    view = finder.findRequiredView(source, R.id.rl_promotion_two, "field 'rlPromotionTwo'");
    target.rlPromotionTwo = finder.castView(view, R.id.rl_promotion_two, "field 'rlPromotionTwo'");
    view = finder.findRequiredView(source, R.id.iv_promotion_two_img, "field 'ivPromotionTwoImg'");
    target.ivPromotionTwoImg = finder.castView(view, R.id.iv_promotion_two_img, "field 'ivPromotionTwoImg'");
    view = finder.findRequiredView(source, R.id.tv_promotion_two_title, "field 'tvPromotionTwoTitle'");
    target.tvPromotionTwoTitle = finder.castView(view, R.id.tv_promotion_two_title, "field 'tvPromotionTwoTitle'");
    view = finder.findRequiredView(source, R.id.tv_promotion_two_view_num, "field 'tvPromotionTwoViewNum'");
    target.tvPromotionTwoViewNum = finder.castView(view, R.id.tv_promotion_two_view_num, "field 'tvPromotionTwoViewNum'");
    view = finder.findRequiredView(source, R.id.tv_promotion_two_comments_num, "field 'tvPromotionTwoCommentsNum'");
    target.tvPromotionTwoCommentsNum = finder.castView(view, R.id.tv_promotion_two_comments_num, "field 'tvPromotionTwoCommentsNum'");
    view = finder.findRequiredView(source, R.id.tv_promotion_two_tag, "field 'tvPromotionTwoTag'");
    target.tvPromotionTwoTag = finder.castView(view, R.id.tv_promotion_two_tag, "field 'tvPromotionTwoTag'");
    // Custom ad block, filled from an entry's ad picture, title and display name.
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    // The field rl_google_admob keeps its underscore name; the pair must use that exact name so it
    // matches the holder's field.
    view = finder.findRequiredView(source, R.id.rl_google_admob, "field 'rl_google_admob'");
    target.rl_google_admob = finder.castView(view, R.id.rl_google_admob, "field 'rl_google_admob'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg'");
    target.ivAdImg = finder.castView(view, R.id.iv_ad_img, "field 'ivAdImg'");
    view = finder.findRequiredView(source, R.id.tv_ad_tag, "field 'tvAdTag'");
    target.tvAdTag = finder.castView(view, R.id.tv_ad_tag, "field 'tvAdTag'");
    // The view under adView must be an AdView, since the cast targets the holder's AdView field;
    // the adapter calls loadAd on it.
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  /**
   * Clears each field that bind set, one for one and in the same order, so the holder drops its
   * references to the row's views. The views themselves are left untouched, and any later use of a
   * holder field throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // A field added to bind without a matching line here stays referenced after unbind, so both
    // lists have to change together.
    target.ivNewsItem = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemType = null;
    target.tvNewsItemFrom = null;
    target.tvNewsItemTime = null;
    target.ivGuanbiNewsItem = null;
    target.rlItemNews = null;
    target.tvNewsType1Name = null;
    target.tvNewsItemType1 = null;
    target.tvNewsItemFrom1 = null;
    target.tvNewsTypeTime1 = null;
    target.llNewsType1 = null;
    target.ivNewsItem1 = null;
    target.tvNormalViewNum = null;
    target.tvNormalCommentsNum = null;
    target.llSlideWeatherCurrency = null;
    target.vpNews = null;
    target.ivWeatherPic = null;
    target.tvWeather = null;
    target.tvCurrency = null;
    target.rlInstanceNews = null;
    target.ivInstanceNewsImg = null;
    target.tvInstanceNewsTitle = null;
    target.tvInstanceNewsSource = null;
    target.tvInstanceNewsTime = null;
    target.tvInstanceNewsTag = null;
    target.tvInstanceViewNum = null;
    target.tvInstanceCommentsNum = null;
    target.rlNewsRanking = null;
    target.rvToday = null;
    target.tvTodayNewsRanking = null;
    target.tvWeekNewsRanking = null;
    target.tvCommentNewsRanking = null;
    target.ivLine1 = null;
    target.ivLine2 = null;
    target.ivLine3 = null;
    target.rlTopNews = null;
    target.tvTopNewsTitle = null;
    target.ivTopNewsImg1 = null;
    target.ivTopNewsImg2 = null;
    target.ivTopNewsImg3 = null;
    target.tvTopNewsTag = null;
    target.tvTopNewsViewNum = null;
    target.tvTopNewsCommentsNum = null;
    target.tvTopNewsTime = null;
    target.rlPromotionTwo = null;
    target.ivPromotionTwoImg = null;
    target.tvPromotionTwoTitle = null;
    target.tvPromotionTwoViewNum = null;
    target.tvPromotionTwoCommentsNum = null;
    target.tvPromotionTwoTag = null;
    target.rlAd = null;
    target.rl_google_admob = null;
    target.tvAdTitle = null;
    target.ivAdImg = null;
    target.tvAdTag = null;
    target.adView = null;
  }
}
