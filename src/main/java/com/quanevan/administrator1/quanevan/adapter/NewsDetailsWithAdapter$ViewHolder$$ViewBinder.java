/*
 * Connects each view field of the adapter's ViewHolder to the view with the matching id in the
 * inflated item layout, and clears those fields again. The ViewHolder constructor calls
 * ButterKnife.bind(this, view), and ButterKnife finds this class by the holder's name and calls
 * bind with that root view as source. bind fills all 34 fields in a fixed order, and unbind nulls
 * the same 34 fields. Adding a @Bind field to the holder means adding a matching pair of lines
 * here and a null assignment in unbind, or the field stays null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quanevan.administrator1.quanevan.R;

/**
 * The bound T extends NewsDetailsWithAdapter.ViewHolder, so the same assignments also work for a
 * subclass of the holder, which inherits the same fields.
 */
public class NewsDetailsWithAdapter$ViewHolder$$ViewBinder<T extends NewsDetailsWithAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the item's root view. findRequiredView throws if an id is not under it, so every id
   * listed here must exist in the item layout, even for sections the adapter only hides. The
   * quoted string names the field in that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    // castView casts the found view to the field's declared type, such as ImageView here. If the
    // layout's widget type differs, binding fails when the holder is built, not later.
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
    view = finder.findRequiredView(source, R.id.iv_guanbi_news_item, "field 'ivGuanbiNewsItem'");
    target.ivGuanbiNewsItem = finder.castView(view, R.id.iv_guanbi_news_item, "field 'ivGuanbiNewsItem'");
    // rlItemNews is the container of the plain news row, which is the only section the adapter
    // shows and the target of its click listener.
    view = finder.findRequiredView(source, R.id.rl_item_news, "field 'rlItemNews'");
    target.rlItemNews = finder.castView(view, R.id.rl_item_news, "field 'rlItemNews'");
    // This run, up to ivNewsItem1, binds the second row variant grouped under llNewsType1.
    view = finder.findRequiredView(source, R.id.tv_news_type1_name, "field 'tvNewsType1Name'");
    target.tvNewsType1Name = finder.castView(view, R.id.tv_news_type1_name, "field 'tvNewsType1Name'");
    view = finder.findRequiredView(source, R.id.tv_news_item_type1, "field 'tvNewsItemType1'");
    target.tvNewsItemType1 = finder.castView(view, R.id.tv_news_item_type1, "field 'tvNewsItemType1'");
    view = finder.findRequiredView(source, R.id.tv_news_item_from1, "field 'tvNewsItemFrom1'");
    target.tvNewsItemFrom1 = finder.castView(view, R.id.tv_news_item_from1, "field 'tvNewsItemFrom1'");
    // Here the field name differs from the id: the field is tvNewsTypeTime1 but the id is
    // tv_news_item_time1. The error text uses the field name, so searching by that name finds this
    // line.
    view = finder.findRequiredView(source, R.id.tv_news_item_time1, "field 'tvNewsTypeTime1'");
    target.tvNewsTypeTime1 = finder.castView(view, R.id.tv_news_item_time1, "field 'tvNewsTypeTime1'");
    view = finder.findRequiredView(source, R.id.ll_news_type1, "field 'llNewsType1'");
    target.llNewsType1 = finder.castView(view, R.id.ll_news_type1, "field 'llNewsType1'");
    view = finder.findRequiredView(source, R.id.iv_news_item1, "field 'ivNewsItem1'");
    target.ivNewsItem1 = finder.castView(view, R.id.iv_news_item1, "field 'ivNewsItem1'");
    // The normal view and comment counters are bound even though the adapter only ever hides them.
    view = finder.findRequiredView(source, R.id.tv_normal_view_num, "field 'tvNormalViewNum'");
    target.tvNormalViewNum = finder.castView(view, R.id.tv_normal_view_num, "field 'tvNormalViewNum'");
    view = finder.findRequiredView(source, R.id.tv_normal_comments_num, "field 'tvNormalCommentsNum'");
    target.tvNormalCommentsNum = finder.castView(view, R.id.tv_normal_comments_num, "field 'tvNormalCommentsNum'");
    // The top-news section starts here: its container, title, three images, tag, counters and
    // time.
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
    // The promotion section starts here: its container, image, title, counters and tag.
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
    // The ad section starts here: its container, title, image and tag. This is the last group, and
    // its tag view is the final field bound.
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg'");
    target.ivAdImg = finder.castView(view, R.id.iv_ad_img, "field 'ivAdImg'");
    view = finder.findRequiredView(source, R.id.tv_ad_tag, "field 'tvAdTag'");
    target.tvAdTag = finder.castView(view, R.id.tv_ad_tag, "field 'tvAdTag'");
  }

  /**
   * unbind nulls the fields in the same order that bind set them. After it runs, any access to the
   * holder's views, such as from onBindViewHolder, throws NullPointerException until bind runs
   * again.
   */
  @Override public void unbind(T target) {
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
    target.tvAdTitle = null;
    target.ivAdImg = null;
    target.tvAdTag = null;
  }
}
