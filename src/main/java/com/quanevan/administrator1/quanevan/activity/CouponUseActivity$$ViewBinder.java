/*
 * Fills the coupon screen's two buttons, three text views, image and seek bar from the inflated
 * layout, casting each view to its declared widget type, and clears all seven fields in unbind.
 * Every lookup is required, so a layout that lacks any of these ids makes bind fail with the field
 * name in the message. onCreate therefore never meets a null field.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class CouponUseActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CouponUseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the target field in error messages; the id argument alone
    // selects which view is found.
    view = finder.findRequiredView(source, R.id.btn_coupon_delete, "field 'btnDelete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btn_coupon_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.btn_coupon_close, "field 'btnClose'");
    target.btnClose = (Button) finder.castView(view, R.id.btn_coupon_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail_title, "field 'couponTitle'");
    target.couponTitle = (TextView) finder.castView(view, R.id.tv_coupon_detail_title, "field 'couponTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_use_time, "field 'couponUseTime'");
    target.couponUseTime = (TextView) finder.castView(view, R.id.tv_coupon_use_time, "field 'couponUseTime'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail_address, "field 'couponAddress'");
    target.couponAddress = (TextView) finder.castView(view, R.id.tv_coupon_detail_address, "field 'couponAddress'");
    view = finder.findRequiredView(source, R.id.iv_coupon_detail_img, "field 'couponImg'");
    target.couponImg = (ImageView) finder.castView(view, R.id.iv_coupon_detail_img, "field 'couponImg'");
    view = finder.findRequiredView(source, R.id.sb_use_coupon, "field 'sliderUseCoupon'");
    target.sliderUseCoupon = (SeekBar) finder.castView(view, R.id.sb_use_coupon, "field 'sliderUseCoupon'");
  }

  /**
   * Clearing the fields drops the references to the old view tree, so the activity must not use
   * them after this runs.
   */
  @Override public void unbind(T target) {
    target.btnDelete = null;
    target.btnClose = null;
    target.couponTitle = null;
    target.couponUseTime = null;
    target.couponAddress = null;
    target.couponImg = null;
    target.sliderUseCoupon = null;
  }
}
