/*
 * Binds seven views from the comment list layout to CommentListActivity's fields by resource id,
 * and clears them again. bind looks up each required view in the given source and casts it to the
 * field's declared type. unbind sets the same seven fields to null, so the activity must not touch
 * those views after that call.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view by id and then casts it to the field's type. The
   * quoted field text is only used to describe the field in the error ButterKnife raises if the
   * view is missing or has the wrong type. Each field is assigned on its own, so the order of the
   * pairs does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'");
    target.tbLifeOther = finder.castView(view, R.id.tb_life_other, "field 'tbLifeOther'");
    view = finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'");
    target.rvLifeOther = finder.castView(view, R.id.rv_life_other, "field 'rvLifeOther'");
    view = finder.findRequiredView(source, R.id.et_news_details_comment, "field 'etNewsDetailsComment'");
    target.etNewsDetailsComment = finder.castView(view, R.id.et_news_details_comment, "field 'etNewsDetailsComment'");
    view = finder.findRequiredView(source, R.id.ll_news_details_shuchu, "field 'llNewsDetailsShuchu'");
    target.llNewsDetailsShuchu = finder.castView(view, R.id.ll_news_details_shuchu, "field 'llNewsDetailsShuchu'");
    view = finder.findRequiredView(source, R.id.et_news_details_shuru, "field 'etNewsDetailsShuru'");
    target.etNewsDetailsShuru = finder.castView(view, R.id.et_news_details_shuru, "field 'etNewsDetailsShuru'");
    view = finder.findRequiredView(source, R.id.tv_news_details_send, "field 'tvNewsDetailsSend'");
    target.tvNewsDetailsSend = finder.castView(view, R.id.tv_news_details_send, "field 'tvNewsDetailsSend'");
    view = finder.findRequiredView(source, R.id.ll_news_details_shuru, "field 'llNewsDetailsShuru'");
    target.llNewsDetailsShuru = finder.castView(view, R.id.ll_news_details_shuru, "field 'llNewsDetailsShuru'");
  }

  /**
   * Drops every reference that bind assigned, field for field. Any later call on these fields from
   * the activity would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tbLifeOther = null;
    target.rvLifeOther = null;
    target.etNewsDetailsComment = null;
    target.llNewsDetailsShuchu = null;
    target.etNewsDetailsShuru = null;
    target.tvNewsDetailsSend = null;
    target.llNewsDetailsShuru = null;
  }
}
