/*
 * Connects the views of BusinessReleaseActivity's layout to the activity's fields, and sends
 * clicks from five of them to its onViewClicked handler. bind looks up each view by resource id in
 * source through the ButterKnife Finder, casts it to the field's declared type and assigns it to
 * target. The clickable views also get a DebouncingOnClickListener. unbind clears every field that
 * bind set, so bind must run first and nothing should reach these views through target after
 * unbind.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

/**
 * T is bounded by BusinessReleaseActivity, so the fields and onViewClicked used below resolve at
 * compile time for that activity or any subclass of it.
 */
public class BusinessReleaseActivity$$ViewBinder<T extends BusinessReleaseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an exception carrying its description string when the
     * id is absent from source. A layout missing any of these ids therefore stops binding at that
     * call, and the fields after it stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type. A view of a different class in
        // the layout fails here, naming the field, instead of failing later when it is used.
        target.tbReleaseLifeBusiness = finder.castView(finder.findRequiredView(source, R.id.tb_release_life_business, "field 'tbReleaseLifeBusiness'"), R.id.tb_release_life_business, "field 'tbReleaseLifeBusiness'");
        target.etReleaseLifeBusiness = finder.castView(finder.findRequiredView(source, R.id.et_release_life_business, "field 'etReleaseLifeBusiness'"), R.id.et_release_life_business, "field 'etReleaseLifeBusiness'");
        target.hlvReleaseLifeBusiness = finder.castView(finder.findRequiredView(source, R.id.hlv_release_life_business, "field 'hlvReleaseLifeBusiness'"), R.id.hlv_release_life_business, "field 'hlvReleaseLifeBusiness'");
        target.ivReleaseBusinessAddress = finder.castView(finder.findRequiredView(source, R.id.iv_release_business_address, "field 'ivReleaseBusinessAddress'"), R.id.iv_release_business_address, "field 'ivReleaseBusinessAddress'");
        target.tvReleaseBusinessAddress = finder.castView(finder.findRequiredView(source, R.id.tv_release_business_address, "field 'tvReleaseBusinessAddress'"), R.id.tv_release_business_address, "field 'tvReleaseBusinessAddress'");
        // view is reused for every view that needs both a field and a listener, because the
        // listener has to be attached to the looked-up view itself.
        View view;
        // The description names both the field and the method, because a missing view would break
        // both bindings.
        view = finder.findRequiredView(source, R.id.rl_release_business_address, "field 'rlReleaseBusinessAddress' and method 'onViewClicked'");
        target.rlReleaseBusinessAddress = finder.castView(view, R.id.rl_release_business_address, "field 'rlReleaseBusinessAddress'");
        // All five listeners call the same onViewClicked, and the activity tells them apart by
        // view id. DebouncingOnClickListener suppresses rapid repeat clicks, so quick repeated
        // taps do not each reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReleaseBusinessProfession = finder.castView(finder.findRequiredView(source, R.id.iv_release_business_profession, "field 'ivReleaseBusinessProfession'"), R.id.iv_release_business_profession, "field 'ivReleaseBusinessProfession'");
        target.tvReleaseBusinessProfession = finder.castView(finder.findRequiredView(source, R.id.tv_release_business_profession, "field 'tvReleaseBusinessProfession'"), R.id.tv_release_business_profession, "field 'tvReleaseBusinessProfession'");
        view = finder.findRequiredView(source, R.id.rl_release_business_profession, "field 'rlReleaseBusinessProfession' and method 'onViewClicked'");
        target.rlReleaseBusinessProfession = finder.castView(view, R.id.rl_release_business_profession, "field 'rlReleaseBusinessProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReleaseBusinessSalary = finder.castView(finder.findRequiredView(source, R.id.et_release_business_salary, "field 'etReleaseBusinessSalary'"), R.id.et_release_business_salary, "field 'etReleaseBusinessSalary'");
        // The two source toggles, here and at the next lookup, are wired exactly like the address
        // and profession rows: a field plus a click route to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_release_business_right, "field 'tvReleaseBusinessRight' and method 'onViewClicked'");
        target.tvReleaseBusinessRight = finder.castView(view, R.id.tv_release_business_right, "field 'tvReleaseBusinessRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_business_left, "field 'tvReleaseBusinessLeft' and method 'onViewClicked'");
        target.tvReleaseBusinessLeft = finder.castView(view, R.id.tv_release_business_left, "field 'tvReleaseBusinessLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReleaseLifeBusinessContext = finder.castView(finder.findRequiredView(source, R.id.et_release_life_business_context, "field 'etReleaseLifeBusinessContext'"), R.id.et_release_life_business_context, "field 'etReleaseLifeBusinessContext'");
        target.etReleaseBusinessName = finder.castView(finder.findRequiredView(source, R.id.et_release_business_name, "field 'etReleaseBusinessName'"), R.id.et_release_business_name, "field 'etReleaseBusinessName'");
        target.etReleaseBusinessPhone = finder.castView(finder.findRequiredView(source, R.id.et_release_business_phone, "field 'etReleaseBusinessPhone'"), R.id.et_release_business_phone, "field 'etReleaseBusinessPhone'");
        target.etReleaseBusinessEmail = finder.castView(finder.findRequiredView(source, R.id.et_release_business_email, "field 'etReleaseBusinessEmail'"), R.id.et_release_business_email, "field 'etReleaseBusinessEmail'");
        target.etReleaseBusinessWeixin = finder.castView(finder.findRequiredView(source, R.id.et_release_business_weixin, "field 'etReleaseBusinessWeixin'"), R.id.et_release_business_weixin, "field 'etReleaseBusinessWeixin'");
        // Submit button; its clicks reach onViewClicked, which starts validation and the upload.
        view = finder.findRequiredView(source, R.id.bt_release_life_business, "field 'btReleaseLifeBusiness' and method 'onViewClicked'");
        target.btReleaseLifeBusiness = finder.castView(view, R.id.bt_release_life_business, "field 'btReleaseLifeBusiness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null, so the activity keeps no view references
     * after unbinding. The click listeners set on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.tbReleaseLifeBusiness = null;
        target.etReleaseLifeBusiness = null;
        target.hlvReleaseLifeBusiness = null;
        target.ivReleaseBusinessAddress = null;
        target.tvReleaseBusinessAddress = null;
        target.rlReleaseBusinessAddress = null;
        target.ivReleaseBusinessProfession = null;
        target.tvReleaseBusinessProfession = null;
        target.rlReleaseBusinessProfession = null;
        target.etReleaseBusinessSalary = null;
        target.tvReleaseBusinessRight = null;
        target.tvReleaseBusinessLeft = null;
        target.etReleaseLifeBusinessContext = null;
        target.etReleaseBusinessName = null;
        target.etReleaseBusinessPhone = null;
        target.etReleaseBusinessEmail = null;
        target.etReleaseBusinessWeixin = null;
        target.btReleaseLifeBusiness = null;
    }
}
