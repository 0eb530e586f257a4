/*
 * Connects the fragment's annotated fields to views in its layout. bind looks up each id, casts
 * the view to the field's type and assigns it, and unbind clears the same three fields. bind must
 * run before the fragment uses any of them.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class CouponViewFragment$$ViewBinder<T extends CouponViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.wb_coupon, "field 'coupon_wb'");
    target.coupon_wb = finder.<WebView>castView(view, R.id.wb_coupon, "field 'coupon_wb'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.<RelativeLayout>castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.<TopBar>castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
  }

  /**
   * Clearing these references lets the views be released once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.coupon_wb = null;
    target.rlProgressBar = null;
    target.tbMyInfo = null;
  }
}
