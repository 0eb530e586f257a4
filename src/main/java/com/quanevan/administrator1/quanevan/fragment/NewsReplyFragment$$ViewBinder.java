/*
 * Connects NewsReplyFragment to its layout: bind finds the empty-state text, the BGARefreshLayout
 * and the RecyclerView by id in the source view, casts each to its field type and assigns it, and
 * unbind sets all three back to null. A missing id makes findRequiredView fail, naming the quoted
 * field.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsReplyFragment$$ViewBinder<T extends NewsReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news_reply, "field 'tvNewsReply'");
    target.tvNewsReply = finder.castView(view, R.id.tv_news_reply, "field 'tvNewsReply'");
    view = finder.findRequiredView(source, R.id.bga_news_reply, "field 'bgaNewsReply'");
    target.bgaNewsReply = finder.castView(view, R.id.bga_news_reply, "field 'bgaNewsReply'");
    view = finder.findRequiredView(source, R.id.rv_news_reply, "field 'rvNewsReply'");
    target.rvNewsReply = finder.castView(view, R.id.rv_news_reply, "field 'rvNewsReply'");
  }

  @Override public void unbind(T target) {
    target.tvNewsReply = null;
    target.bgaNewsReply = null;
    target.rvNewsReply = null;
  }
}
