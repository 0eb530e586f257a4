/*
 * Connects the NewsDetailActivity layout to the activity. bind looks up forty views by resource
 * id, casts each one to the type of its target field and stores it there, and gives four of them a
 * debounced click listener that forwards to target.onViewClicked. unbind sets the same forty
 * fields back to null. bind must run after the layout is in place and before the activity reads
 * any of these fields. unbind undoes only the field assignments, not the listeners.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TextPage;
import com.quanevan.administrator1.quanevan.view.YoutubePlayerView;

/**
 * Fields of T are assigned directly, so every bound field on NewsDetailActivity must be visible
 * within this package rather than private; T may also be a subclass of NewsDetailActivity.
 */
public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom and stops at the first failure. If an id is absent from source, or the view
   * there is not of the field's type, ButterKnife throws an IllegalStateException whose message
   * includes the quoted description, and the fields after that point stay unset. finder decides
   * how source is searched; for an activity bind, source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each setOnClickListener call below must
    // come straight after the lookup of its own id, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu'");
    // castView infers its result type from the field being assigned, so the view at this id must
    // be an instance of whatever type tvYuedu is declared with.
    target.tvYuedu = finder.castView(view, R.id.tv_yuedu, "field 'tvYuedu'");
    // The description names both the field and onViewClicked because this view is also wired to
    // the click handler below, so an error about a missing view covers both uses.
    view = finder.findRequiredView(source, R.id.iv_news_detail_yuyin, "field 'ivNewsDetailYuyin' and method 'onViewClicked'");
    target.ivNewsDetailYuyin = finder.castView(view, R.id.iv_news_detail_yuyin, "field 'ivNewsDetailYuyin'");
    // DebouncingOnClickListener runs doClick only while clicks are enabled. After a click it
    // disables them until a re-enable runnable posted to the view has run, so a double tap in one
    // frame reaches onViewClicked once. The flag is shared by all such listeners, so a tap on one
    // of the four views also swallows a tap on another within that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The same handler receives clicks from all four views; p0 is the view that was tapped,
        // and it is the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_news_detail_ziti, "field 'ivNewsDetailZiti' and method 'onViewClicked'");
    target.ivNewsDetailZiti = finder.castView(view, R.id.iv_news_detail_ziti, "field 'ivNewsDetailZiti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rlNewsDetailsNavi does not follow its id rl_news_details, so search by the
    // id, not the field name, when locating this view in the layout.
    view = finder.findRequiredView(source, R.id.rl_news_details, "field 'rlNewsDetailsNavi'");
    target.rlNewsDetailsNavi = finder.castView(view, R.id.rl_news_details, "field 'rlNewsDetailsNavi'");
    view = finder.findRequiredView(source, R.id.tv_news_details_title, "field 'tvNewsDetailsTitle'");
    target.tvNewsDetailsTitle = finder.castView(view, R.id.tv_news_details_title, "field 'tvNewsDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_news_details_name, "field 'tvNewsDetailsName'");
    target.tvNewsDetailsName = finder.castView(view, R.id.tv_news_details_name, "field 'tvNewsDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_news_details_time, "field 'tvNewsDetailsTime'");
    target.tvNewsDetailsTime = finder.castView(view, R.id.tv_news_details_time, "field 'tvNewsDetailsTime'");
    view = finder.findRequiredView(source, R.id.tv_news_details_content, "field 'tvNewsDetailsContent'");
    target.tvNewsDetailsContent = finder.castView(view, R.id.tv_news_details_content, "field 'tvNewsDetailsContent'");
    view = finder.findRequiredView(source, R.id.tv_remen, "field 'tvRemen'");
    target.tvRemen = finder.castView(view, R.id.tv_remen, "field 'tvRemen'");
    // rvNewsDetailsComment, rvNewsDetailsWith and rvNewsDetailsRecommend are only located here;
    // this binder gives them no layout manager or adapter.
    view = finder.findRequiredView(source, R.id.rv_news_details_comment, "field 'rvNewsDetailsComment'");
    target.rvNewsDetailsComment = finder.castView(view, R.id.rv_news_details_comment, "field 'rvNewsDetailsComment'");
    view = finder.findRequiredView(source, R.id.tv_news_details_more, "field 'tvNewsDetailsMore'");
    target.tvNewsDetailsMore = finder.castView(view, R.id.tv_news_details_more, "field 'tvNewsDetailsMore'");
    view = finder.findRequiredView(source, R.id.tv_news_details_wu, "field 'tvNewsDetailsWu'");
    target.tvNewsDetailsWu = finder.castView(view, R.id.tv_news_details_wu, "field 'tvNewsDetailsWu'");
    view = finder.findRequiredView(source, R.id.tv_xiangguan, "field 'tvXiangguan'");
    target.tvXiangguan = finder.castView(view, R.id.tv_xiangguan, "field 'tvXiangguan'");
    view = finder.findRequiredView(source, R.id.rv_news_details_with, "field 'rvNewsDetailsWith'");
    target.rvNewsDetailsWith = finder.castView(view, R.id.rv_news_details_with, "field 'rvNewsDetailsWith'");
    view = finder.findRequiredView(source, R.id.tv_jingcai, "field 'tvJingcai'");
    target.tvJingcai = finder.castView(view, R.id.tv_jingcai, "field 'tvJingcai'");
    view = finder.findRequiredView(source, R.id.rv_news_details_recommend, "field 'rvNewsDetailsRecommend'");
    target.rvNewsDetailsRecommend = finder.castView(view, R.id.rv_news_details_recommend, "field 'rvNewsDetailsRecommend'");
    // Third of the four click-bound views, sharing the same onViewClicked handler and the same
    // debounce window.
    view = finder.findRequiredView(source, R.id.iv_news_details_comment_fanhui, "field 'ivNewsDetailsCommentFanhui' and method 'onViewClicked'");
    target.ivNewsDetailsCommentFanhui = finder.castView(view, R.id.iv_news_details_comment_fanhui, "field 'ivNewsDetailsCommentFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_news_details_comment, "field 'etNewsDetailsComment'");
    target.etNewsDetailsComment = finder.castView(view, R.id.et_news_details_comment, "field 'etNewsDetailsComment'");
    // Last view given a click listener; every lookup after this one only assigns a field.
    view = finder.findRequiredView(source, R.id.iv_news_details_zhuanfa, "field 'ivNewsDetailsZhuanfa' and method 'onViewClicked'");
    target.ivNewsDetailsZhuanfa = finder.castView(view, R.id.iv_news_details_zhuanfa, "field 'ivNewsDetailsZhuanfa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_news_details_shuchu, "field 'llNewsDetailsShuchu'");
    target.llNewsDetailsShuchu = finder.castView(view, R.id.ll_news_details_shuchu, "field 'llNewsDetailsShuchu'");
    view = finder.findRequiredView(source, R.id.et_news_details_shuru, "field 'etNewsDetailsShuru'");
    target.etNewsDetailsShuru = finder.castView(view, R.id.et_news_details_shuru, "field 'etNewsDetailsShuru'");
    view = finder.findRequiredView(source, R.id.tv_news_details_send, "field 'tvNewsDetailsSend'");
    target.tvNewsDetailsSend = finder.castView(view, R.id.tv_news_details_send, "field 'tvNewsDetailsSend'");
    view = finder.findRequiredView(source, R.id.ll_news_details_shuru, "field 'llNewsDetailsShuru'");
    target.llNewsDetailsShuru = finder.castView(view, R.id.ll_news_details_shuru, "field 'llNewsDetailsShuru'");
    view = finder.findRequiredView(source, R.id.rl_news_details1, "field 'rlNewsDetails1'");
    target.rlNewsDetails1 = finder.castView(view, R.id.rl_news_details1, "field 'rlNewsDetails1'");
    // ivNewsDetailsCommentFanhui1 is bound as a field only; unlike ivNewsDetailsCommentFanhui
    // above, this binder attaches no click listener to it.
    view = finder.findRequiredView(source, R.id.iv_news_details_comment_fanhui1, "field 'ivNewsDetailsCommentFanhui1'");
    target.ivNewsDetailsCommentFanhui1 = finder.castView(view, R.id.iv_news_details_comment_fanhui1, "field 'ivNewsDetailsCommentFanhui1'");
    view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    target.pbNewsdetails = finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    view = finder.findRequiredView(source, R.id.rl_newsdetails, "field 'rlNewsdetails'");
    target.rlNewsdetails = finder.castView(view, R.id.rl_newsdetails, "field 'rlNewsdetails'");
    view = finder.findRequiredView(source, R.id.rl_newsdetails_details, "field 'rlNewsdetailsDetails'");
    target.rlNewsdetailsDetails = finder.castView(view, R.id.rl_newsdetails_details, "field 'rlNewsdetailsDetails'");
    // All three media views are required lookups, so the layout must contain each of them;
    // removing any one from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.youtubePlayerView, "field 'youtubePlayerView'");
    target.youtubePlayerView = finder.castView(view, R.id.youtubePlayerView, "field 'youtubePlayerView'");
    view = finder.findRequiredView(source, R.id.webview_detail, "field 'webviewDetail'");
    target.webviewDetail = finder.castView(view, R.id.webview_detail, "field 'webviewDetail'");
    view = finder.findRequiredView(source, R.id.tv_news_details_class, "field 'tvNewsDetailsClass'");
    target.tvNewsDetailsClass = finder.castView(view, R.id.tv_news_details_class, "field 'tvNewsDetailsClass'");
    view = finder.findRequiredView(source, R.id.iv_remen_btn_lane, "field 'ivRemenBtnLane'");
    target.ivRemenBtnLane = finder.castView(view, R.id.iv_remen_btn_lane, "field 'ivRemenBtnLane'");
    view = finder.findRequiredView(source, R.id.iv_remen_top_lane, "field 'ivRemenTopLane'");
    target.ivRemenTopLane = finder.castView(view, R.id.iv_remen_top_lane, "field 'ivRemenTopLane'");
    view = finder.findRequiredView(source, R.id.iv_relevant_news_top, "field 'ivRelevantNewsTop'");
    target.ivRelevantNewsTop = finder.castView(view, R.id.iv_relevant_news_top, "field 'ivRelevantNewsTop'");
    view = finder.findRequiredView(source, R.id.iv_relevant_news_bottom, "field 'ivRelevantNewsBottom'");
    target.ivRelevantNewsBottom = finder.castView(view, R.id.iv_relevant_news_bottom, "field 'ivRelevantNewsBottom'");
    view = finder.findRequiredView(source, R.id.iv_recommend_top, "field 'ivRecommendTop'");
    target.ivRecommendTop = finder.castView(view, R.id.iv_recommend_top, "field 'ivRecommendTop'");
    view = finder.findRequiredView(source, R.id.iv_recommend_bottom, "field 'ivRecommendBottom'");
    target.ivRecommendBottom = finder.castView(view, R.id.iv_recommend_bottom, "field 'ivRecommendBottom'");
    // Adding a view means adding a lookup pair here and a matching null assignment in unbind, so
    // the two lists stay in step.
    view = finder.findRequiredView(source, R.id.iv_news_detail_comment, "field 'ivNewsDetailComment'");
    target.ivNewsDetailComment = finder.castView(view, R.id.iv_news_detail_comment, "field 'ivNewsDetailComment'");
    view = finder.findRequiredView(source, R.id.tv_news_detail_comment, "field 'tvNewsDetailComment'");
    target.tvNewsDetailComment = finder.castView(view, R.id.tv_news_detail_comment, "field 'tvNewsDetailComment'");
  }

  /**
   * Clears each field that bind set, in the same order, so the activity stops holding the views.
   * It does not remove the four click listeners, which still capture target, and it does not check
   * that bind ran first.
   */
  @Override public void unbind(T target) {
    target.tvYuedu = null;
    target.ivNewsDetailYuyin = null;
    target.ivNewsDetailZiti = null;
    target.rlNewsDetailsNavi = null;
    target.tvNewsDetailsTitle = null;
    target.tvNewsDetailsName = null;
    target.tvNewsDetailsTime = null;
    target.tvNewsDetailsContent = null;
    target.tvRemen = null;
    target.rvNewsDetailsComment = null;
    target.tvNewsDetailsMore = null;
    target.tvNewsDetailsWu = null;
    target.tvXiangguan = null;
    target.rvNewsDetailsWith = null;
    target.tvJingcai = null;
    target.rvNewsDetailsRecommend = null;
    target.ivNewsDetailsCommentFanhui = null;
    target.etNewsDetailsComment = null;
    target.ivNewsDetailsZhuanfa = null;
    target.llNewsDetailsShuchu = null;
    target.etNewsDetailsShuru = null;
    target.tvNewsDetailsSend = null;
    target.llNewsDetailsShuru = null;
    target.rlNewsDetails1 = null;
    target.ivNewsDetailsCommentFanhui1 = null;
    target.pbNewsdetails = null;
    target.rlNewsdetails = null;
    target.rlNewsdetailsDetails = null;
    target.videoView = null;
    target.youtubePlayerView = null;
    target.webviewDetail = null;
    target.tvNewsDetailsClass = null;
    target.ivRemenBtnLane = null;
    target.ivRemenTopLane = null;
    target.ivRelevantNewsTop = null;
    target.ivRelevantNewsBottom = null;
    target.ivRecommendTop = null;
    target.ivRecommendBottom = null;
    target.ivNewsDetailComment = null;
    target.tvNewsDetailComment = null;
  }
}
