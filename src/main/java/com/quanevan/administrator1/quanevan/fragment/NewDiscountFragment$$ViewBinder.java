/*
 * Connects NewDiscountFragment to its layout: bind looks up the WebView, progress overlay and top
 * bar by id in the source view, casts each to its field's type and stores it, and unbind clears
 * the same three fields. A missing id makes findRequiredView fail with the quoted field name.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewDiscountFragment$$ViewBinder<T extends NewDiscountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_discount, "field 'discount_wb'");
    target.discount_wb = finder.castView(view, R.id.wb_discount, "field 'discount_wb'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
  }

  @Override public void unbind(T target) {
    target.discount_wb = null;
    target.rlProgressBar = null;
    target.tbMyInfo = null;
  }
}
