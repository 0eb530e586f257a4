/*
 * Binds the six view fields of CarListActivity to views found by resource id, and clears them
 * again. bind looks up each id in the given source through the ButterKnife finder, casts the view
 * to the field's declared type and assigns it. unbind sets the same six fields to null so the
 * activity no longer holds its views. bind must run before the activity reads any of these fields.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class CarListActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming the field when the id is absent from the
    // layout, and castView checks that the view matches the field's type, so a layout mismatch
    // shows up at bind time rather than later.
    target.tbLifeOther = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'"), R.id.tb_life_other, "field 'tbLifeOther'");
    target.rvLifeOther = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'"), R.id.rv_life_other, "field 'rvLifeOther'");
    target.ivActivityRelease = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'"), R.id.iv_activity_release, "field 'ivActivityRelease'");
    target.bgaRlBusiness = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bga_rl_business, "field 'bgaRlBusiness'"), R.id.bga_rl_business, "field 'bgaRlBusiness'");
    target.rlProgressBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.pbNewsdetails = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'"), R.id.pb_newsdetails, "field 'pbNewsdetails'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here are exactly those assigned in bind, so the two methods must be kept
    // in step when a field is added or removed.
    target.tbLifeOther = null;
    target.rvLifeOther = null;
    target.ivActivityRelease = null;
    target.bgaRlBusiness = null;
    target.rlProgressBar = null;
    target.pbNewsdetails = null;
  }
}
