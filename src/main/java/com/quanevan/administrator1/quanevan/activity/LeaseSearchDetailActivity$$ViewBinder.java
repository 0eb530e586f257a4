/*
 * Finds the title bar and list of the lease detail screen by id in the given source and stores
 * them in the activity's fields. The lookup is required, so a missing id fails bind. unbind sets
 * both fields back to null.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LeaseSearchDetailActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.LeaseSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the failure message.
    view = finder.findRequiredView(source, R.id.tb_lease_search_detail, "field 'tbLeaseSearchDetail'");
    target.tbLeaseSearchDetail = finder.castView(view, R.id.tb_lease_search_detail, "field 'tbLeaseSearchDetail'");
    view = finder.findRequiredView(source, R.id.rc_lease_search_detail, "field 'rcLeaseSearchDetail'");
    target.rcLeaseSearchDetail = finder.castView(view, R.id.rc_lease_search_detail, "field 'rcLeaseSearchDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tbLeaseSearchDetail = null;
    target.rcLeaseSearchDetail = null;
  }
}
