/*
 * Binds the four views that InstructionDetailActivity marks with @Bind, copying each one from the
 * inflated layout into the activity's package-visible fields, and clears them again on unbind.
 * bind looks up each id with findRequiredView, which reports the quoted field name instead of
 * leaving the field null when the id is missing, and then casts the view to the field's declared
 * type.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanevan.administrator1.quanevan.R;

public class InstructionDetailActivity$$ViewBinder<T extends InstructionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack'");
        target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
        view = finder.findRequiredView(source, R.id.bgab_details, "field 'bgabDetails'");
        target.bgabDetails = finder.castView(view, R.id.bgab_details, "field 'bgabDetails'");
        view = finder.findRequiredView(source, R.id.tv_steps, "field 'tvSteps'");
        target.tvSteps = finder.castView(view, R.id.tv_steps, "field 'tvSteps'");
    }

    /**
     * Drops the view references so the activity no longer holds its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivGoBack = null;
        target.bgabDetails = null;
        target.tvSteps = null;
    }
}
