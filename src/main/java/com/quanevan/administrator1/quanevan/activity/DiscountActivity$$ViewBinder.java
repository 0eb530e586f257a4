/*
 * Connects a DiscountActivity's view fields to the views in its layout and later releases them.
 * bind finds each id in the given source through the finder and casts the view to the field's
 * type; unbind sets the same eleven fields back to null.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DiscountActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.DiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id, then castView converts it
   * to the field's declared type. The quoted string names the field in the error raised when a
   * view is absent, so binding fails at the first missing id instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Clears exactly the fields that bind sets, so the activity stops holding its views once torn
   * down; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
