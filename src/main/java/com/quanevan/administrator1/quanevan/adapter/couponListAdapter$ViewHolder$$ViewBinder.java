/*
 * Connects the seven views of one coupon list row to the fields of couponListAdapter.ViewHolder,
 * and later releases them. bind finds each view by its resource ID within source, casts it to the
 * field's type and stores it on target; unbind sets those same seven fields back to null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class couponListAdapter$ViewHolder$$ViewBinder<T extends couponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the holder's constructor calls ButterKnife.bind, so every field is set before the
   * adapter fills the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the ID is absent from the
    // layout; castView does the same when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.iv_item_coupon_list_left, "field 'ivItemCouponListLeft'");
    target.ivItemCouponListLeft = (ImageView) finder.castView(view, R.id.iv_item_coupon_list_left, "field 'ivItemCouponListLeft'");
    view = finder.findRequiredView(source, R.id.tv_item_coupon_list_title, "field 'companyTitle'");
    target.companyTitle = (TextView) finder.castView(view, R.id.tv_item_coupon_list_title, "field 'companyTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_coupon_list_time, "field 'createdTime'");
    target.createdTime = (TextView) finder.castView(view, R.id.tv_item_coupon_list_time, "field 'createdTime'");
    view = finder.findRequiredView(source, R.id.tv_item_coupon_state, "field 'couponState'");
    target.couponState = (TextView) finder.castView(view, R.id.tv_item_coupon_state, "field 'couponState'");
    view = finder.findRequiredView(source, R.id.tv_item_coupon_list_address, "field 'couponAddress'");
    target.couponAddress = (TextView) finder.castView(view, R.id.tv_item_coupon_list_address, "field 'couponAddress'");
    view = finder.findRequiredView(source, R.id.rl_item_coupon_list, "field 'couponList'");
    target.couponList = (RelativeLayout) finder.castView(view, R.id.rl_item_coupon_list, "field 'couponList'");
    view = finder.findRequiredView(source, R.id.iv_item_coupon_state, "field 'stateImg'");
    target.stateImg = (ImageView) finder.castView(view, R.id.iv_item_coupon_state, "field 'stateImg'");
  }

  /**
   * After this runs, any read of these fields returns null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivItemCouponListLeft = null;
    target.companyTitle = null;
    target.createdTime = null;
    target.couponState = null;
    target.couponAddress = null;
    target.couponList = null;
    target.stateImg = null;
  }
}
