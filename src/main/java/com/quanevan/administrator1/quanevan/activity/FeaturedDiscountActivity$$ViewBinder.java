/*
 * Copies six views from the layout into FeaturedDiscountActivity's fields, each matched to the
 * resource id of that field's @Bind annotation. ButterKnife.bind on the activity runs bind, and
 * unbind clears the same fields.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class FeaturedDiscountActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.FeaturedDiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails when the view is absent, and is then
   * cast to the field's type. The quoted text names the field in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    view = finder.findRequiredView(source, R.id.pb_featured_discount, "field 'pbFeaturedDiscount'");
    target.pbFeaturedDiscount = finder.castView(view, R.id.pb_featured_discount, "field 'pbFeaturedDiscount'");
    view = finder.findRequiredView(source, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
    target.bgarlFeaturedDiscount = finder.castView(view, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.rv_featured_discount_list, "field 'rvFeaturedDiscountList'");
    target.rvFeaturedDiscountList = finder.castView(view, R.id.rv_featured_discount_list, "field 'rvFeaturedDiscountList'");
    view = finder.findRequiredView(source, R.id.ll_top_scroll_bar, "field 'llTopScrollBar'");
    target.llTopScrollBar = finder.castView(view, R.id.ll_top_scroll_bar, "field 'llTopScrollBar'");
  }

  /**
   * Clears exactly the six fields that bind sets, so a field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tbMyInfo = null;
    target.pbFeaturedDiscount = null;
    target.bgarlFeaturedDiscount = null;
    target.rlProgressBar = null;
    target.rvFeaturedDiscountList = null;
    target.llTopScrollBar = null;
  }
}
