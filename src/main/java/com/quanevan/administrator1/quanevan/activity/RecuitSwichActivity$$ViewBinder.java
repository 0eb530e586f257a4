/*
 * Generated ButterKnife binder that connects RecuitSwichActivity's fields to the views of its
 * inflated layout. bind looks up each view by resource ID, casts it into the matching target
 * field, and gives seven of them (the three selector rows, the two source tabs, the search button
 * and tvReleaseCarBuxian) a debouncing click listener. Every listener forwards to the single
 * target.onViewClicked handler. bind runs from ButterKnife.bind(this) after setContentView, so
 * source already holds the layout. unbind nulls the same field set.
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
 * The type bound T allows subclasses of the activity, and the fields it assigns must stay
 * non-private for these direct writes to compile.
 */
public class RecuitSwichActivity$$ViewBinder<T extends RecuitSwichActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it always holds the view most recently found,
        // which is the one the following listener is attached to.
        View view;
        // findRequiredView fails with an exception naming the quoted field when the ID is absent
        // from the layout, so a renamed or removed view ID breaks binding immediately rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.tb_release_life_recruit, "field 'tbReleaseLifeRecruit'");
        target.tbReleaseLifeRecruit = finder.castView(view, R.id.tb_release_life_recruit, "field 'tbReleaseLifeRecruit'");
        view = finder.findRequiredView(source, R.id.iv_release_recruit_address, "field 'ivReleaseRecruitAddress'");
        target.ivReleaseRecruitAddress = finder.castView(view, R.id.iv_release_recruit_address, "field 'ivReleaseRecruitAddress'");
        view = finder.findRequiredView(source, R.id.tv_release_recruit_address, "field 'tvReleaseRecruitAddress'");
        target.tvReleaseRecruitAddress = finder.castView(view, R.id.tv_release_recruit_address, "field 'tvReleaseRecruitAddress'");
        // The description mentions both the field and onViewClicked because this lookup serves the
        // field assignment and the click binding together.
        view = finder.findRequiredView(source, R.id.rl_release_recruit_address, "field 'rlReleaseRecruitAddress' and method 'onViewClicked'");
        target.rlReleaseRecruitAddress = finder.castView(view, R.id.rl_release_recruit_address, "field 'rlReleaseRecruitAddress'");
        // The clicked view is passed through unchanged so onViewClicked can pick its branch from
        // view.getId(); any new clickable view must also get a case there or its click does
        // nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_recruit_profession, "field 'ivReleaseRecruitProfession'");
        target.ivReleaseRecruitProfession = finder.castView(view, R.id.iv_release_recruit_profession, "field 'ivReleaseRecruitProfession'");
        view = finder.findRequiredView(source, R.id.tv_release_recruit_profession, "field 'tvReleaseRecruitProfession'");
        target.tvReleaseRecruitProfession = finder.castView(view, R.id.tv_release_recruit_profession, "field 'tvReleaseRecruitProfession'");
        view = finder.findRequiredView(source, R.id.rl_release_recruit_profession, "field 'rlReleaseRecruitProfession' and method 'onViewClicked'");
        target.rlReleaseRecruitProfession = finder.castView(view, R.id.rl_release_recruit_profession, "field 'rlReleaseRecruitProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_recruit_type_work, "field 'ivReleaseRecruitTypeWork'");
        target.ivReleaseRecruitTypeWork = finder.castView(view, R.id.iv_release_recruit_type_work, "field 'ivReleaseRecruitTypeWork'");
        view = finder.findRequiredView(source, R.id.tv_release_recruit_type_work, "field 'tvReleaseRecruitTypeWork'");
        target.tvReleaseRecruitTypeWork = finder.castView(view, R.id.tv_release_recruit_type_work, "field 'tvReleaseRecruitTypeWork'");
        view = finder.findRequiredView(source, R.id.rl_release_recruit_type_work, "field 'rlReleaseRecruitTypeWork' and method 'onViewClicked'");
        target.rlReleaseRecruitTypeWork = finder.castView(view, R.id.rl_release_recruit_type_work, "field 'rlReleaseRecruitTypeWork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lower salary field gets no listener here; the activity adds its own key listener to
        // the upper field, etcReleaseRecruitSalary1, in onCreate.
        view = finder.findRequiredView(source, R.id.et_release_recruit_salary, "field 'etReleaseRecruitSalary'");
        target.etReleaseRecruitSalary = finder.castView(view, R.id.et_release_recruit_salary, "field 'etReleaseRecruitSalary'");
        view = finder.findRequiredView(source, R.id.tv_release_recruit_right, "field 'tvReleaseRecruitRight' and method 'onViewClicked'");
        target.tvReleaseRecruitRight = finder.castView(view, R.id.tv_release_recruit_right, "field 'tvReleaseRecruitRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_recruit_left, "field 'tvReleaseRecruitLeft' and method 'onViewClicked'");
        target.tvReleaseRecruitLeft = finder.castView(view, R.id.tv_release_recruit_left, "field 'tvReleaseRecruitLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom button and the top bar's right text both end in searchBtnClick; only this one
        // arrives through onViewClicked.
        view = finder.findRequiredView(source, R.id.bt_release_life_recruit, "field 'btReleaseLifeRecruit' and method 'onViewClicked'");
        target.btReleaseLifeRecruit = finder.castView(view, R.id.bt_release_life_recruit, "field 'btReleaseLifeRecruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_release_recruit_salary1, "field 'etReleaseRecruitSalary1'");
        target.etReleaseRecruitSalary1 = finder.castView(view, R.id.et_release_recruit_salary1, "field 'etReleaseRecruitSalary1'");
        // tvDizhi is bound as a plain field with no click handling.
        view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
        target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
        // The third source tab is wired the same way as the left and right tabs; onViewClicked
        // treats the three as one exclusive group.
        view = finder.findRequiredView(source, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian' and method 'onViewClicked'");
        target.tvReleaseCarBuxian = finder.castView(view, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind clears only the field references, in the same set that bind assigned; the click
     * listeners set in bind remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tbReleaseLifeRecruit = null;
        target.ivReleaseRecruitAddress = null;
        target.tvReleaseRecruitAddress = null;
        target.rlReleaseRecruitAddress = null;
        target.ivReleaseRecruitProfession = null;
        target.tvReleaseRecruitProfession = null;
        target.rlReleaseRecruitProfession = null;
        target.ivReleaseRecruitTypeWork = null;
        target.tvReleaseRecruitTypeWork = null;
        target.rlReleaseRecruitTypeWork = null;
        target.etReleaseRecruitSalary = null;
        target.tvReleaseRecruitRight = null;
        target.tvReleaseRecruitLeft = null;
        target.btReleaseLifeRecruit = null;
        target.etReleaseRecruitSalary1 = null;
        target.tvDizhi = null;
        target.tvReleaseCarBuxian = null;
    }
}
