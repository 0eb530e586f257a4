/*
 * Binds the coupon screen's top bar, list, refresh layout, progress container and progress bar to
 * the activity's fields. Several fields are bound to ids with lease or news in their names, so the
 * layout must define those ids with matching view types for the casts to succeed. bind assigns all
 * five fields from source, and unbind nulls the same five. There are no click listeners here,
 * because the activity wires its own top-bar action in code.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class myCouponsViewActivity$$ViewBinder<T extends myCouponsViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_lease_list, "field 'tbCouponList'");
    target.tbCouponList = finder.castView(view, R.id.tb_lease_list, "field 'tbCouponList'");
    view = finder.findRequiredView(source, R.id.rv_lease_liset, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_lease_liset, "field 'rvCouponList'");
    view = finder.findRequiredView(source, R.id.bgarl_lease, "field 'bgarlLease'");
    target.bgarlLease = finder.castView(view, R.id.bgarl_lease, "field 'bgarlLease'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    target.pbNewsdetails = finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
  }

  /**
   * Clears exactly the fields assigned in bind; keep the two lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.tbCouponList = null;
    target.rvCouponList = null;
    target.bgarlLease = null;
    target.rlProgressBar = null;
    target.pbNewsdetails = null;
  }
}
