/*
 * Fills the nine view fields of a NewsCommentAdapter.ViewHolder from the item_news_details_comment
 * layout that the adapter inflates, and nulls them on unbind. The holder's constructor calls
 * ButterKnife.bind(this, view), which reaches bind here with the row view as source.
 * onBindViewHolder then reads every field without null checks, so each one must resolve.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsCommentAdapter$ViewHolder$$ViewBinder<T extends NewsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every id is required: findRequiredView fails when the id is missing from the row, and castView
   * fails when the view is not the field's type, for example if rv_comment_reply is not a
   * RecyclerView. Either failure names the quoted field in its message.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.civNewsDetailsHead = finder.castView((View) finder.findRequiredView(source, R.id.civ_news_details_head, "field 'civNewsDetailsHead'"), R.id.civ_news_details_head, "field 'civNewsDetailsHead'");
    target.tvNewsDetailsCommentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'"), R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'");
    target.tvNewsDetailsCommentZan = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'"), R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'");
    target.ivNewsDetailsCommentZan = finder.castView((View) finder.findRequiredView(source, R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'"), R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'");
    target.tvNewsDetailsCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'"), R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'");
    target.rvCommentReply = finder.castView((View) finder.findRequiredView(source, R.id.rv_comment_reply, "field 'rvCommentReply'"), R.id.rv_comment_reply, "field 'rvCommentReply'");
    target.tvNewsDetailsCommentTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'"), R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'");
    target.tvNewsDetailsCommentHuifu = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'"), R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'");
    target.ivCommentBtnLane = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'"), R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'");
  }

  /**
   * Clears the same nine fields that bind set, so the holder keeps no reference to the row's
   * views.
   */
  public void unbind(T target) {
    target.civNewsDetailsHead = null;
    target.tvNewsDetailsCommentName = null;
    target.tvNewsDetailsCommentZan = null;
    target.ivNewsDetailsCommentZan = null;
    target.tvNewsDetailsCommentContent = null;
    target.rvCommentReply = null;
    target.tvNewsDetailsCommentTime = null;
    target.tvNewsDetailsCommentHuifu = null;
    target.ivCommentBtnLane = null;
  }
}
