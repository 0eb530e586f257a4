/*
 * Connects NewsReplyDetailActivity to its layout. bind finds the top bar, the BGARefreshLayout and
 * the RecyclerView by id, casts each one to its field's type and assigns it, and throws if any is
 * missing; unbind nulls the same three fields. No click listeners are attached.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class NewsReplyDetailActivity$$ViewBinder<T extends NewsReplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_news_reply_details, "field 'tbNewsReplyDetails'");
    target.tbNewsReplyDetails = finder.castView(view, R.id.tb_news_reply_details, "field 'tbNewsReplyDetails'");
    view = finder.findRequiredView(source, R.id.bga_news_reply_details, "field 'bgaNewsReplyDetails'");
    target.bgaNewsReplyDetails = finder.castView(view, R.id.bga_news_reply_details, "field 'bgaNewsReplyDetails'");
    view = finder.findRequiredView(source, R.id.rv_news_reply_details, "field 'rvNewsReplyDetails'");
    target.rvNewsReplyDetails = finder.castView(view, R.id.rv_news_reply_details, "field 'rvNewsReplyDetails'");
  }

  /**
   * Only clears the fields; the delegate and adapter that the activity set on these views are left
   * on them.
   */
  @Override public void unbind(T target) {
    target.tbNewsReplyDetails = null;
    target.bgaNewsReplyDetails = null;
    target.rvNewsReplyDetails = null;
  }
}
