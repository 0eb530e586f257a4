/*
 * Finds the top bar, list, release icon, refresh layout, progress overlay and progress bar of the
 * life-category screen by id, and stores each in the matching activity field. Each lookup is
 * required, so a missing id fails bind. unbind sets all six fields back to null so the activity
 * stops holding the views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LifeOtherActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.LifeOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'");
    target.tbLifeOther = finder.castView(view, R.id.tb_life_other, "field 'tbLifeOther'");
    view = finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'");
    target.rvLifeOther = finder.castView(view, R.id.rv_life_other, "field 'rvLifeOther'");
    // Each view is found first and then cast to the field's declared type, with the field name
    // used only in failure messages.
    view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'");
    target.ivActivityRelease = finder.castView(view, R.id.iv_activity_release, "field 'ivActivityRelease'");
    view = finder.findRequiredView(source, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    target.bgaRlBusiness = finder.castView(view, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    target.pbNewsdetails = finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
  }

  /**
   * This must mirror bind: any field added there needs clearing here too.
   */
  @Override
  public void unbind(T target) {
    target.tbLifeOther = null;
    target.rvLifeOther = null;
    target.ivActivityRelease = null;
    target.bgaRlBusiness = null;
    target.rlProgressBar = null;
    target.pbNewsdetails = null;
  }
}
