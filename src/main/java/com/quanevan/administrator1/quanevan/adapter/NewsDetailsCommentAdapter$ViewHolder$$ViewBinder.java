/*
 * Fills the eight view fields of a NewsDetailsCommentAdapter.ViewHolder when its constructor calls
 * ButterKnife.bind, and nulls them on unbind. The adapter inflates the same
 * item_news_details_comment layout as NewsCommentAdapter. This binder leaves out rv_comment_reply,
 * so the reply list in that layout is never bound or filled for these rows.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsDetailsCommentAdapter$ViewHolder$$ViewBinder<T extends NewsDetailsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id or a view of the wrong type stops binding with a message naming the quoted field.
   * onBindViewHolder uses all eight fields without null checks, so each one has to resolve here.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.civNewsDetailsHead = finder.castView((View) finder.findRequiredView(source, R.id.civ_news_details_head, "field 'civNewsDetailsHead'"), R.id.civ_news_details_head, "field 'civNewsDetailsHead'");
    target.tvNewsDetailsCommentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'"), R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'");
    target.tvNewsDetailsCommentZan = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'"), R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'");
    target.ivNewsDetailsCommentZan = finder.castView((View) finder.findRequiredView(source, R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'"), R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'");
    target.tvNewsDetailsCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'"), R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'");
    target.tvNewsDetailsCommentTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'"), R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'");
    target.tvNewsDetailsCommentHuifu = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'"), R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'");
    target.ivCommentBtnLane = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'"), R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'");
  }

  /**
   * Undoes bind field by field, in the same order, and leaves the holder with no view references.
   */
  public void unbind(T target) {
    target.civNewsDetailsHead = null;
    target.tvNewsDetailsCommentName = null;
    target.tvNewsDetailsCommentZan = null;
    target.ivNewsDetailsCommentZan = null;
    target.tvNewsDetailsCommentContent = null;
    target.tvNewsDetailsCommentTime = null;
    target.tvNewsDetailsCommentHuifu = null;
    target.ivCommentBtnLane = null;
  }
}
