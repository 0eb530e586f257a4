/*
 * Binds the views of a BusinessSearchActivity layout to that activity's fields and sends their
 * clicks to its one click handler. bind looks up each id through the Finder, which requires the
 * view to exist, and casts it into the matching field of the target. Six of the views also get a
 * debouncing listener that calls target.onViewClicked. unbind sets the same fourteen fields back
 * to null, so it belongs after bind and once the views are no longer used.
 */
package com.quanevan.administrator1.quanevan.activity;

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
 * The type bound lets bind write straight into the package-visible fields of
 * BusinessSearchActivity. ButterKnife.bind(activity) picks this class by the activity's name.
 */
public class BusinessSearchActivity$$ViewBinder<T extends BusinessSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The quoted description only feeds the error
        // message that findRequiredView or castView raises when an id is missing or its view has
        // the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tb_release_life_business, "field 'tbReleaseLifeBusiness'");
        target.tbReleaseLifeBusiness = finder.castView(view, R.id.tb_release_life_business, "field 'tbReleaseLifeBusiness'");
        view = finder.findRequiredView(source, R.id.iv_release_business_address, "field 'ivReleaseBusinessAddress'");
        target.ivReleaseBusinessAddress = finder.castView(view, R.id.iv_release_business_address, "field 'ivReleaseBusinessAddress'");
        view = finder.findRequiredView(source, R.id.tv_release_business_address, "field 'tvReleaseBusinessAddress'");
        target.tvReleaseBusinessAddress = finder.castView(view, R.id.tv_release_business_address, "field 'tvReleaseBusinessAddress'");
        // The description names the method too because this lookup serves both the field and the
        // click listener attached just below.
        view = finder.findRequiredView(source, R.id.rl_release_business_address, "field 'rlReleaseBusinessAddress' and method 'onViewClicked'");
        target.rlReleaseBusinessAddress = finder.castView(view, R.id.rl_release_business_address, "field 'rlReleaseBusinessAddress'");
        // The debouncing listener drops a second click that arrives before the main thread's next
        // pass. A quick double tap therefore opens the place picker once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. onViewClicked then
                // tells the views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_business_profession, "field 'ivReleaseBusinessProfession'");
        target.ivReleaseBusinessProfession = finder.castView(view, R.id.iv_release_business_profession, "field 'ivReleaseBusinessProfession'");
        view = finder.findRequiredView(source, R.id.tv_release_business_profession, "field 'tvReleaseBusinessProfession'");
        target.tvReleaseBusinessProfession = finder.castView(view, R.id.tv_release_business_profession, "field 'tvReleaseBusinessProfession'");
        view = finder.findRequiredView(source, R.id.rl_release_business_profession, "field 'rlReleaseBusinessProfession' and method 'onViewClicked'");
        target.rlReleaseBusinessProfession = finder.castView(view, R.id.rl_release_business_profession, "field 'rlReleaseBusinessProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the lower salary bound. etReleaseBusinessSalary1, bound further down, is the
        // upper bound.
        view = finder.findRequiredView(source, R.id.et_release_business_salary, "field 'etReleaseBusinessSalary'");
        target.etReleaseBusinessSalary = finder.castView(view, R.id.et_release_business_salary, "field 'etReleaseBusinessSalary'");
        view = finder.findRequiredView(source, R.id.tv_release_business_right, "field 'tvReleaseBusinessRight' and method 'onViewClicked'");
        target.tvReleaseBusinessRight = finder.castView(view, R.id.tv_release_business_right, "field 'tvReleaseBusinessRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_business_left, "field 'tvReleaseBusinessLeft' and method 'onViewClicked'");
        target.tvReleaseBusinessLeft = finder.castView(view, R.id.tv_release_business_left, "field 'tvReleaseBusinessLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_release_life_business, "field 'btReleaseLifeBusiness' and method 'onViewClicked'");
        target.btReleaseLifeBusiness = finder.castView(view, R.id.bt_release_life_business, "field 'btReleaseLifeBusiness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_release_business_salary1, "field 'etReleaseBusinessSalary1'");
        target.etReleaseBusinessSalary1 = finder.castView(view, R.id.et_release_business_salary1, "field 'etReleaseBusinessSalary1'");
        view = finder.findRequiredView(source, R.id.tv_business_address, "field 'tvBusinessAddress'");
        target.tvBusinessAddress = finder.castView(view, R.id.tv_business_address, "field 'tvBusinessAddress'");
        view = finder.findRequiredView(source, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian' and method 'onViewClicked'");
        target.tvReleaseCarBuxian = finder.castView(view, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing every bound field drops the activity's references to its views. Any field read
     * after this returns null.
     */
    @Override
    public void unbind(T target) {
        target.tbReleaseLifeBusiness = null;
        target.ivReleaseBusinessAddress = null;
        target.tvReleaseBusinessAddress = null;
        target.rlReleaseBusinessAddress = null;
        target.ivReleaseBusinessProfession = null;
        target.tvReleaseBusinessProfession = null;
        target.rlReleaseBusinessProfession = null;
        target.etReleaseBusinessSalary = null;
        target.tvReleaseBusinessRight = null;
        target.tvReleaseBusinessLeft = null;
        target.btReleaseLifeBusiness = null;
        target.etReleaseBusinessSalary1 = null;
        target.tvBusinessAddress = null;
        target.tvReleaseCarBuxian = null;
    }
}
