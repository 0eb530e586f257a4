/*
 * Connects CarReleaseActivity's view fields to the inflated layout and routes its clicks. bind
 * looks up each id through the Finder, casts the view to the field's type and stores it on the
 * target. For the nine clickable ids it also attaches a DebouncingOnClickListener that passes the
 * tapped View to target.onViewClicked, which picks its branch from the view id. unbind sets the
 * same twenty-seven fields back to null, so bind and unbind must be edited together whenever a
 * bound field is added or removed.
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
 * The bound T extends CarReleaseActivity lets bind and unbind write the activity's package-private
 * fields directly from this package, so those fields cannot be made private without breaking this
 * class.
 */
public class CarReleaseActivity$$ViewBinder<T extends CarReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each result is cast and stored, and gets its click
        // listener, before the next findRequiredView call overwrites it.
        View view;
        // findRequiredView fails when source has no view with this id, and castView fails when the
        // view is not the field's type. The description string is the text that names the binding
        // in that failure message.
        view = finder.findRequiredView(source, R.id.tb_release_life_car, "field 'tbReleaseLifeCar'");
        target.tbReleaseLifeCar = finder.castView(view, R.id.tb_release_life_car, "field 'tbReleaseLifeCar'");
        view = finder.findRequiredView(source, R.id.et_release_life_car, "field 'etReleaseLifeCar'");
        target.etReleaseLifeCar = finder.castView(view, R.id.et_release_life_car, "field 'etReleaseLifeCar'");
        view = finder.findRequiredView(source, R.id.hlv_release_life_car, "field 'hlvReleaseLifeCar'");
        target.hlvReleaseLifeCar = finder.castView(view, R.id.hlv_release_life_car, "field 'hlvReleaseLifeCar'");
        view = finder.findRequiredView(source, R.id.iv_release_car_address, "field 'ivReleaseCarAddress'");
        target.ivReleaseCarAddress = finder.castView(view, R.id.iv_release_car_address, "field 'ivReleaseCarAddress'");
        view = finder.findRequiredView(source, R.id.tv_release_car_address, "field 'tvReleaseCarAddress'");
        target.tvReleaseCarAddress = finder.castView(view, R.id.tv_release_car_address, "field 'tvReleaseCarAddress'");
        // The description names both the field and onViewClicked because this one view serves two
        // bindings. The listener set just below goes on the same view object that was stored in
        // the field.
        view = finder.findRequiredView(source, R.id.rl_release_car_address, "field 'rlReleaseCarAddress' and method 'onViewClicked'");
        target.rlReleaseCarAddress = finder.castView(view, R.id.rl_release_car_address, "field 'rlReleaseCarAddress'");
        // The debouncing listener suppresses rapid repeat taps, so a double tap on the row gives
        // one onViewClicked call instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The raw View is passed through unchanged. onViewClicked chooses its branch from
                // view.getId(), which is why every listener here can share one target method.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_car_profession, "field 'ivReleaseCarProfession'");
        target.ivReleaseCarProfession = finder.castView(view, R.id.iv_release_car_profession, "field 'ivReleaseCarProfession'");
        view = finder.findRequiredView(source, R.id.tv_release_car_profession, "field 'tvReleaseCarProfession'");
        target.tvReleaseCarProfession = finder.castView(view, R.id.tv_release_car_profession, "field 'tvReleaseCarProfession'");
        view = finder.findRequiredView(source, R.id.rl_release_car_brand, "field 'rlReleaseCarBrand' and method 'onViewClicked'");
        target.rlReleaseCarBrand = finder.castView(view, R.id.rl_release_car_brand, "field 'rlReleaseCarBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_car_vehicle, "field 'ivReleaseCarVehicle'");
        target.ivReleaseCarVehicle = finder.castView(view, R.id.iv_release_car_vehicle, "field 'ivReleaseCarVehicle'");
        view = finder.findRequiredView(source, R.id.tv_release_car_vehicle, "field 'tvReleaseCarVehicle'");
        target.tvReleaseCarVehicle = finder.castView(view, R.id.tv_release_car_vehicle, "field 'tvReleaseCarVehicle'");
        view = finder.findRequiredView(source, R.id.rl_release_car_vehicle, "field 'rlReleaseCarVehicle' and method 'onViewClicked'");
        target.rlReleaseCarVehicle = finder.castView(view, R.id.rl_release_car_vehicle, "field 'rlReleaseCarVehicle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_car_year_time, "field 'ivReleaseCarYearTime'");
        target.ivReleaseCarYearTime = finder.castView(view, R.id.iv_release_car_year_time, "field 'ivReleaseCarYearTime'");
        view = finder.findRequiredView(source, R.id.tv_release_car_year_time, "field 'tvReleaseCarYearTime'");
        target.tvReleaseCarYearTime = finder.castView(view, R.id.tv_release_car_year_time, "field 'tvReleaseCarYearTime'");
        view = finder.findRequiredView(source, R.id.rl_release_car_year_time, "field 'rlReleaseCarYearTime' and method 'onViewClicked'");
        target.rlReleaseCarYearTime = finder.castView(view, R.id.rl_release_car_year_time, "field 'rlReleaseCarYearTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_release_car_salary, "field 'etReleaseCarSalary'");
        target.etReleaseCarSalary = finder.castView(view, R.id.et_release_car_salary, "field 'etReleaseCarSalary'");
        // The two source toggles share onViewClicked, which tells them apart by id and updates
        // both their looks and the source value.
        view = finder.findRequiredView(source, R.id.tv_release_car_right, "field 'tvReleaseCarRight' and method 'onViewClicked'");
        target.tvReleaseCarRight = finder.castView(view, R.id.tv_release_car_right, "field 'tvReleaseCarRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_car_left, "field 'tvReleaseCarLeft' and method 'onViewClicked'");
        target.tvReleaseCarLeft = finder.castView(view, R.id.tv_release_car_left, "field 'tvReleaseCarLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gearbox pair works the same way as the source toggles, setting gear_box in the
        // activity instead.
        view = finder.findRequiredView(source, R.id.tv_release_car_gear_box_right, "field 'tvReleaseCarGearBoxRight' and method 'onViewClicked'");
        target.tvReleaseCarGearBoxRight = finder.castView(view, R.id.tv_release_car_gear_box_right, "field 'tvReleaseCarGearBoxRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_car_gear_box_left, "field 'tvReleaseCarGearBoxLeft' and method 'onViewClicked'");
        target.tvReleaseCarGearBoxLeft = finder.castView(view, R.id.tv_release_car_gear_box_left, "field 'tvReleaseCarGearBoxLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These input fields are only bound, with no listener. Their text is read later, when the
        // form is checked and posted.
        view = finder.findRequiredView(source, R.id.et_release_car_kilometre, "field 'etReleaseCarKilometre'");
        target.etReleaseCarKilometre = finder.castView(view, R.id.et_release_car_kilometre, "field 'etReleaseCarKilometre'");
        view = finder.findRequiredView(source, R.id.et_release_life_carcontext, "field 'etReleaseLifeCarcontext'");
        target.etReleaseLifeCarcontext = finder.castView(view, R.id.et_release_life_carcontext, "field 'etReleaseLifeCarcontext'");
        view = finder.findRequiredView(source, R.id.et_release_car_name, "field 'etReleaseCarName'");
        target.etReleaseCarName = finder.castView(view, R.id.et_release_car_name, "field 'etReleaseCarName'");
        view = finder.findRequiredView(source, R.id.et_release_car_phone, "field 'etReleaseCarPhone'");
        target.etReleaseCarPhone = finder.castView(view, R.id.et_release_car_phone, "field 'etReleaseCarPhone'");
        view = finder.findRequiredView(source, R.id.et_release_car_email, "field 'etReleaseCarEmail'");
        target.etReleaseCarEmail = finder.castView(view, R.id.et_release_car_email, "field 'etReleaseCarEmail'");
        view = finder.findRequiredView(source, R.id.et_release_car_weixin, "field 'etReleaseCarWeixin'");
        target.etReleaseCarWeixin = finder.castView(view, R.id.et_release_car_weixin, "field 'etReleaseCarWeixin'");
        // The submit button is bound last. bind runs to completion before any click can be
        // dispatched, so every field above is already set when onViewClicked first runs.
        view = finder.findRequiredView(source, R.id.bt_release_life_car, "field 'btReleaseLifeCar' and method 'onViewClicked'");
        target.btReleaseLifeCar = finder.castView(view, R.id.bt_release_life_car, "field 'btReleaseLifeCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set so the activity no longer holds the old view tree. The
     * click listeners stay on the views themselves and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tbReleaseLifeCar = null;
        target.etReleaseLifeCar = null;
        target.hlvReleaseLifeCar = null;
        target.ivReleaseCarAddress = null;
        target.tvReleaseCarAddress = null;
        target.rlReleaseCarAddress = null;
        target.ivReleaseCarProfession = null;
        target.tvReleaseCarProfession = null;
        target.rlReleaseCarBrand = null;
        target.ivReleaseCarVehicle = null;
        target.tvReleaseCarVehicle = null;
        target.rlReleaseCarVehicle = null;
        target.ivReleaseCarYearTime = null;
        target.tvReleaseCarYearTime = null;
        target.rlReleaseCarYearTime = null;
        target.etReleaseCarSalary = null;
        target.tvReleaseCarRight = null;
        target.tvReleaseCarLeft = null;
        target.tvReleaseCarGearBoxRight = null;
        target.tvReleaseCarGearBoxLeft = null;
        target.etReleaseCarKilometre = null;
        target.etReleaseLifeCarcontext = null;
        target.etReleaseCarName = null;
        target.etReleaseCarPhone = null;
        target.etReleaseCarEmail = null;
        target.etReleaseCarWeixin = null;
        target.btReleaseLifeCar = null;
    }
}
