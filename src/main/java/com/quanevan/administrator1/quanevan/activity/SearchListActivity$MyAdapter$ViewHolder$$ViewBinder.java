/*
 * Fills one list row holder's text view and clickable row layout from the row view passed as
 * source, casting each to the declared field type. unbind nulls both fields. The holder's
 * constructor binds each newly inflated row, so every reused row already has both fields set.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class SearchListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.SearchListActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_lift_gridview, "field 'tvItemLiftGridview'");
    target.tvItemLiftGridview = finder.castView(view, R.id.tv_item_lift_gridview, "field 'tvItemLiftGridview'");
    view = finder.findRequiredView(source, R.id.ll_item_gridview, "field 'llItemGridview'");
    target.llItemGridview = finder.castView(view, R.id.ll_item_gridview, "field 'llItemGridview'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemLiftGridview = null;
    target.llItemGridview = null;
  }
}
