/*
 * Binds the selection screen's toolbar and list view to its fields by looking up each id in the
 * source and casting it. unbind clears both fields so the activity stops referencing the views. A
 * missing id fails with the quoted field name.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class SearchListActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_lease_list, "field 'tbLeaseList'");
    target.tbLeaseList = finder.castView(view, R.id.tb_lease_list, "field 'tbLeaseList'");
    view = finder.findRequiredView(source, R.id.rv_lease_liset, "field 'rvLeaseLiset'");
    target.rvLeaseLiset = finder.castView(view, R.id.rv_lease_liset, "field 'rvLeaseLiset'");
  }

  @Override
  public void unbind(T target) {
    target.tbLeaseList = null;
    target.rvLeaseLiset = null;
  }
}
