/*
 * Connects the view fields of a MarketListActivity to the views in its layout. bind looks up six
 * views by resource id in the given source, casts each one to its field's type and assigns it to
 * the matching field on the target. unbind sets those same six fields back to null. bind must run
 * after the layout is set, as the activity does right after setContentView, because every lookup
 * is required.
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

public class MarketListActivity$$ViewBinder<T extends MarketListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView uses the same description if the view is not of the expected type.
    view = finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'");
    target.tbLifeOther = finder.<TopBar>castView(view, R.id.tb_life_other, "field 'tbLifeOther'");
    view = finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'");
    target.rvLifeOther = finder.<RecyclerView>castView(view, R.id.rv_life_other, "field 'rvLifeOther'");
    view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'");
    target.ivActivityRelease = finder.<ImageView>castView(view, R.id.iv_activity_release, "field 'ivActivityRelease'");
    view = finder.findRequiredView(source, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    target.bgaRlBusiness = finder.<BGARefreshLayout>castView(view, R.id.bga_rl_business, "field 'bgaRlBusiness'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.<RelativeLayout>castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
    view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    target.pbNewsdetails = finder.<ProgressBar>castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind sees null.
    target.tbLifeOther = null;
    target.rvLifeOther = null;
    target.ivActivityRelease = null;
    target.bgaRlBusiness = null;
    target.rlProgressBar = null;
    target.pbNewsdetails = null;
  }
}
