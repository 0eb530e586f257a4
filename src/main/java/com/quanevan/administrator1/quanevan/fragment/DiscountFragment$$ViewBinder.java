/*
 * Binds the views of DiscountFragment's layout to its fields and releases them again. bind looks
 * up each view by resource id in the given source and casts it into the matching target field, so
 * it must run before the fragment touches any of those fields. unbind sets the same eleven fields
 * back to null, so the fragment no longer holds views from a layout that has been torn down.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class DiscountFragment$$ViewBinder<T extends DiscountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout without one of these ids makes findRequiredView throw
   * instead of leaving a null field; the quoted field name goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, for example TopBar here and
    // BGARefreshLayout for bga_discount.
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rv_discount, "field 'rvDiscount'");
    target.rvDiscount = finder.castView(view, R.id.rv_discount, "field 'rvDiscount'");
    view = finder.findRequiredView(source, R.id.rl_first_line, "field 'rlFirstLine'");
    target.rlFirstLine = finder.castView(view, R.id.rl_first_line, "field 'rlFirstLine'");
    view = finder.findRequiredView(source, R.id.rl_second_line, "field 'rlSecondLine'");
    target.rlSecondLine = finder.castView(view, R.id.rl_second_line, "field 'rlSecondLine'");
    view = finder.findRequiredView(source, R.id.rl_third_line, "field 'rlThirdLine'");
    target.rlThirdLine = finder.castView(view, R.id.rl_third_line, "field 'rlThirdLine'");
    view = finder.findRequiredView(source, R.id.ll_second_discount, "field 'llSecondDiscount'");
    target.llSecondDiscount = finder.castView(view, R.id.ll_second_discount, "field 'llSecondDiscount'");
    view = finder.findRequiredView(source, R.id.bga_discount, "field 'bgaDiscount'");
    target.bgaDiscount = finder.castView(view, R.id.bga_discount, "field 'bgaDiscount'");
    view = finder.findRequiredView(source, R.id.tv_more_details, "field 'tvMoreDetails'");
    target.tvMoreDetails = finder.castView(view, R.id.tv_more_details, "field 'tvMoreDetails'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_lux_gift, "field 'tvLuxGift'");
    target.tvLuxGift = finder.castView(view, R.id.tv_lux_gift, "field 'tvLuxGift'");
  }

  /**
   * Clears every field that bind set, so after this call the fragment must not use any of them
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tbMyInfo = null;
    target.recyclerView = null;
    target.rvDiscount = null;
    target.rlFirstLine = null;
    target.rlSecondLine = null;
    target.rlThirdLine = null;
    target.llSecondDiscount = null;
    target.bgaDiscount = null;
    target.tvMoreDetails = null;
    target.rlProgressBar = null;
    target.tvLuxGift = null;
  }
}
