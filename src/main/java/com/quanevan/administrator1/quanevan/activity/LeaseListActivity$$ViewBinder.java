/*
 * Binds the six views that LeaseListActivity marks with @Bind into its package-visible fields: the
 * top bar, list, post button, refresh layout and progress widgets. It nulls them again on unbind.
 * Each pair of lines looks up one id with findRequiredView, whose description string names the
 * field in the error raised when the id is absent from the layout. The pair then casts the view to
 * the field's type, so a layout view of a different class fails in that cast.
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

public class LeaseListActivity$$ViewBinder<T extends LeaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb_lease_list, "field 'tbLeaseList'");
        target.tbLeaseList = finder.castView(view, R.id.tb_lease_list, "field 'tbLeaseList'");
        view = finder.findRequiredView(source, R.id.rv_lease_liset, "field 'rvLeaseLiset'");
        target.rvLeaseLiset = finder.castView(view, R.id.rv_lease_liset, "field 'rvLeaseLiset'");
        view = finder.findRequiredView(source, R.id.iv_activity_release, "field 'ivActivityRelease'");
        target.ivActivityRelease = finder.castView(view, R.id.iv_activity_release, "field 'ivActivityRelease'");
        view = finder.findRequiredView(source, R.id.bgarl_lease, "field 'bgarlLease'");
        target.bgarlLease = finder.castView(view, R.id.bgarl_lease, "field 'bgarlLease'");
        view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
        target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
        view = finder.findRequiredView(source, R.id.pb_newsdetails, "field 'pbNewsdetails'");
        target.pbNewsdetails = finder.castView(view, R.id.pb_newsdetails, "field 'pbNewsdetails'");
    }

    /**
     * Nulls the same six fields that bind set, so the views can be released together with the
     * activity.
     */
    @Override
    public void unbind(T target) {
        target.tbLeaseList = null;
        target.rvLeaseLiset = null;
        target.ivActivityRelease = null;
        target.bgarlLease = null;
        target.rlProgressBar = null;
        target.pbNewsdetails = null;
    }
}
