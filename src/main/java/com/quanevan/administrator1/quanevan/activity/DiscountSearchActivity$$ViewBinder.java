/*
 * Binds the seven view fields of DiscountSearchActivity to views in its layout through
 * ButterKnife's Finder, and clears them again on unbind. bind fills each field by resource id;
 * unbind undoes exactly that set.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DiscountSearchActivity$$ViewBinder<T extends DiscountSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView looks the id up in source, then castView
     * converts the view to the field's declared type. The quoted text names the field in the error
     * raised when the view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
        target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
        // The id rv_discount_search_list is bound to the field rvFeaturedDiscountList, so the
        // description names the field, not the id.
        view = finder.findRequiredView(source, R.id.rv_discount_search_list, "field 'rvFeaturedDiscountList'");
        target.rvFeaturedDiscountList = finder.castView(view, R.id.rv_discount_search_list, "field 'rvFeaturedDiscountList'");
        view = finder.findRequiredView(source, R.id.rv_discount_search_result_list, "field 'rvDiscountSearchResultList'");
        target.rvDiscountSearchResultList = finder.castView(view, R.id.rv_discount_search_result_list, "field 'rvDiscountSearchResultList'");
        view = finder.findRequiredView(source, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
        target.bgarlFeaturedDiscount = finder.castView(view, R.id.bgarl_featured_discount, "field 'bgarlFeaturedDiscount'");
        view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
        target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.iv_garbage_bin, "field 'ivGarbageBin'");
        target.ivGarbageBin = finder.castView(view, R.id.iv_garbage_bin, "field 'ivGarbageBin'");
    }

    /**
     * Nulls every field that bind assigned, so the target keeps no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.tbMyInfo = null;
        target.rvFeaturedDiscountList = null;
        target.rvDiscountSearchResultList = null;
        target.bgarlFeaturedDiscount = null;
        target.rlProgressBar = null;
        target.tvLabel = null;
        target.ivGarbageBin = null;
    }
}
