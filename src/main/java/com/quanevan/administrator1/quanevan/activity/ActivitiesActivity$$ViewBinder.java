/*
 * Connects ActivitiesActivity's four view fields to views in its inflated layout and disconnects
 * them again. bind finds each id as a required view and casts it to the field's type, passing the
 * field name for error messages. unbind sets the same four fields back to null so the views can be
 * released.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class ActivitiesActivity$$ViewBinder<T extends ActivitiesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if an id is absent, so the layout must contain all four ids.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
        target.tbMyInfo = (TopBar) finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
        view = (View) finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
        target.rlProgressBar = (RelativeLayout) finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
        target.bgarlFeaturedDiscount = (BGARefreshLayout) finder.castView(view, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
        view = (View) finder.findRequiredView(source, R.id.rv_featured_discount_list, "field 'rvFeaturedDiscountList'");
        target.rvFeaturedDiscountList = (RecyclerView) finder.castView(view, R.id.rv_featured_discount_list, "field 'rvFeaturedDiscountList'");
    }

    @Override
    public void unbind(T target) {
        // This must mirror bind: any field bound there has to be nulled here.
        target.tbMyInfo = null;
        target.rlProgressBar = null;
        target.bgarlFeaturedDiscount = null;
        target.rvFeaturedDiscountList = null;
    }
}
