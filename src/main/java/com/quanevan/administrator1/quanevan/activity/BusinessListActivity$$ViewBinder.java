/*
 * Wires the six views of a BusinessListActivity into its annotated fields and clears them again.
 * bind looks up each view by its resource id in source, casts it to the field's type and assigns
 * it on target. unbind sets the same six fields back to null so the activity no longer holds those
 * views.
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

public class BusinessListActivity$$ViewBinder<T extends BusinessListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the quoted field name is passed along only as the
        // description used when a lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.tb_life_other, "field 'tbLifeOther'");
        target.tbLifeOther = (TopBar) finder.castView(view, R.id.tb_life_other, "field 'tbLifeOther'");
        view = finder.findRequiredView(source, R.id.rv_life_other, "field 'rvLifeOther'");
        target.rvLifeOther = (RecyclerView) finder.castView(view, R.id.rv_life_other, "field 'rvLifeOther'");
        view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'");
        target.ivActivityRelease = (ImageView) finder.castView(view, R.id.iv_activity_release, "field 'ivActivityRelease'");
        view = finder.findRequiredView(source, R.id.bga_rl_business, "field 'bgaRlBusiness'");
        target.bgaRlBusiness = (BGARefreshLayout) finder.castView(view, R.id.bga_rl_business, "field 'bgaRlBusiness'");
        view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
        target.rlProgressBar = (RelativeLayout) finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
        view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
        target.pbNewsdetails = (ProgressBar) finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to bind needs a matching line
     * here.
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
