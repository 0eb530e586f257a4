/*
 * Assigns the progress overlay, top bar and collect-coupon image of the coupon web page screen
 * from the inflated layout when bind is invoked, failing on a missing or wrongly typed view.
 * unbind nulls the three fields.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class CouponViewActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CouponViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = (RelativeLayout) finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = (TopBar) finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    // Each id must exist in the layout the activity inflates, since every lookup here is required.
    view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'btnImg'");
    target.btnImg = (ImageView) finder.castView(view, R.id.iv_activity_release, "field 'btnImg'");
  }

  @Override public void unbind(T target) {
    target.rlProgressBar = null;
    target.tbMyInfo = null;
    target.btnImg = null;
  }
}
