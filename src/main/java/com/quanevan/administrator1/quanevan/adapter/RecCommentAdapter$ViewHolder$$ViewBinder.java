/*
 * Looks up each of the eight views of a RecCommentAdapter row and stores it in the holder field of
 * the same name, then sets all eight back to null on unbind. Every lookup uses findRequiredView,
 * which throws when the id is absent from the row. The quoted field name goes into that error
 * message, so a layout that loses one of these ids fails at bind time and does not leave a null
 * field behind. castView then converts the found view to the field's declared type, such as
 * CircleImageView for the avatar, so a view of the wrong class also fails here.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class RecCommentAdapter$ViewHolder$$ViewBinder<T extends RecCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id, the field and the quoted name in each pair must agree with the @Bind annotations in
    // RecCommentAdapter.ViewHolder.
    view = finder.findRequiredView(source, R.id.civ_news_details_head, "field 'civNewsDetailsHead'");
    target.civNewsDetailsHead = finder.castView(view, R.id.civ_news_details_head, "field 'civNewsDetailsHead'");
    view = finder.findRequiredView(source, R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'");
    target.tvNewsDetailsCommentName = finder.castView(view, R.id.tv_news_details_comment_name, "field 'tvNewsDetailsCommentName'");
    view = finder.findRequiredView(source, R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'");
    target.tvNewsDetailsCommentZan = finder.castView(view, R.id.tv_news_details_comment_zan, "field 'tvNewsDetailsCommentZan'");
    view = finder.findRequiredView(source, R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'");
    target.ivNewsDetailsCommentZan = finder.castView(view, R.id.iv_news_details_comment_zan, "field 'ivNewsDetailsCommentZan'");
    view = finder.findRequiredView(source, R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'");
    target.tvNewsDetailsCommentContent = finder.castView(view, R.id.tv_news_details_comment_content, "field 'tvNewsDetailsCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'");
    target.tvNewsDetailsCommentTime = finder.castView(view, R.id.tv_news_details_comment_time, "field 'tvNewsDetailsCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'");
    target.tvNewsDetailsCommentHuifu = finder.castView(view, R.id.tv_news_details_comment_huifu, "field 'tvNewsDetailsCommentHuifu'");
    view = finder.findRequiredView(source, R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'");
    target.ivCommentBtnLane = finder.castView(view, R.id.iv_comment_btn_lane, "field 'ivCommentBtnLane'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the holder release the row's views once it is unbound.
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
