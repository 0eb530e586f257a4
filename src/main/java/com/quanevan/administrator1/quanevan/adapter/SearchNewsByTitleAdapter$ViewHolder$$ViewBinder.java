/*
 * Binds the two views of a news search result row. bind requires and casts the RelativeLayout
 * rl_search_news_by_title, which the adapter uses as the click target, and the TextView
 * tv_search_news_title, which shows the title; unbind clears both fields.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class SearchNewsByTitleAdapter$ViewHolder$$ViewBinder<T extends SearchNewsByTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views
    view = finder.findRequiredView(source, R.id.rl_search_news_by_title, "field 'rlSearchNewsByTitle'");
    target.rlSearchNewsByTitle = finder.castView(view, R.id.rl_search_news_by_title, "field 'rlSearchNewsByTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_news_title, "field 'tvSearchNewsTitle'");
    target.tvSearchNewsTitle = finder.castView(view, R.id.tv_search_news_title, "field 'tvSearchNewsTitle'");
  }

  @Override
  public void unbind(T target) {
    target.rlSearchNewsByTitle = null;
    target.tvSearchNewsTitle = null;
  }
}
