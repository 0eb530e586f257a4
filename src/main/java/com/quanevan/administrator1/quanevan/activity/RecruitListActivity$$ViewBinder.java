/*
 * Attaches the six view fields of RecruitListActivity to views found by id in the inflated layout,
 * and detaches them again. The fields are the top bar, the list, the release button, the refresh
 * layout, the progress overlay and its progress bar. bind runs a findRequiredView and then a
 * castView for each field, writing straight into the activity's package-visible fields. unbind
 * sets each of them to null. The activity calls ButterKnife.bind right after setContentView, so
 * every lookup runs against that layout.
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

public class RecruitListActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.RecruitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is overwritten by each lookup before its value is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'");
    target.tbLifeOther = (TopBar) finder.castView(view, R.id.tb_life_other, "field 'tbLifeOther'");
    view = finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'");
    target.rvLifeOther = (RecyclerView) finder.castView(view, R.id.rv_life_other, "field 'rvLifeOther'");
    view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'");
    target.ivActivityRelease = (ImageView) finder.castView(view, R.id.iv_activity_release, "field 'ivActivityRelease'");
    // The refresh layout field is typed as the library's BGARefreshLayout. If the layout holds a
    // different class under this id, castView fails with a message naming bgaRlBusiness.
    view = finder.findRequiredView(source, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    target.bgaRlBusiness = (BGARefreshLayout) finder.castView(view, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = (RelativeLayout) finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    // The progress bar inside the overlay is bound separately from rlProgressBar, although the
    // activity shows and hides only the overlay.
    view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    target.pbNewsdetails = (ProgressBar) finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same six fields that bind set, and afterwards any activity code that
    // touches them sees null.
    target.tbLifeOther = null;
    target.rvLifeOther = null;
    target.ivActivityRelease = null;
    target.bgaRlBusiness = null;
    target.rlProgressBar = null;
    target.pbNewsdetails = null;
  }
}
