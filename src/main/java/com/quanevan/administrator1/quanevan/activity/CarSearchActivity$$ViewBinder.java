/*
 * Connects each view of the car search layout to the matching field of a CarSearchActivity, and
 * sends clicks from twelve of those views to its one onViewClicked method. bind looks up every
 * view by id through the ButterKnife finder, casts it to the field's type, stores it, and attaches
 * a debouncing click listener to the clickable ones. unbind sets the same fields back to null.
 * bind needs the layout already inflated into source, and unbind belongs after the target has
 * finished with its views.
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
 * T is bounded by CarSearchActivity, so this binder also serves subclasses. It writes the target's
 * fields directly, so those fields must be visible from this package.
 */
public class CarSearchActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CarSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and its description string names
   * the field and method in the error. A layout that lacks any of these ids therefore fails here
   * instead of leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target rather than view,
    // so reassigning view afterwards does not change what a listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.tb_release_life_car, "field 'tbReleaseLifeCar'");
    // castView casts the found view to the field's declared type; a view of a different class in
    // the layout fails here, with the description naming the field.
    target.tbReleaseLifeCar = finder.castView(view, R.id.tb_release_life_car, "field 'tbReleaseLifeCar'");
    view = finder.findRequiredView(source, R.id.iv_release_car_address, "field 'ivReleaseCarAddress'");
    target.ivReleaseCarAddress = finder.castView(view, R.id.iv_release_car_address, "field 'ivReleaseCarAddress'");
    view = finder.findRequiredView(source, R.id.tv_release_car_address, "field 'tvReleaseCarAddress'");
    target.tvReleaseCarAddress = finder.castView(view, R.id.tv_release_car_address, "field 'tvReleaseCarAddress'");
    // The description mentions both the field and onViewClicked because this row is stored and
    // also made clickable.
    view = finder.findRequiredView(source, R.id.rl_release_car_address, "field 'rlReleaseCarAddress' and method 'onViewClicked'");
    target.rlReleaseCarAddress = finder.castView(view, R.id.rl_release_car_address, "field 'rlReleaseCarAddress'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on the
    // row does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id, which lets every listener in
        // this method share that one target method.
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
    // The end-year label and its row, bound next, are separate from the start-year pair, so each
    // can be set and clicked independently.
    view = finder.findRequiredView(source, R.id.tv_release_car_year_time2, "field 'tvReleaseCarYearTime2'");
    target.tvReleaseCarYearTime2 = finder.castView(view, R.id.tv_release_car_year_time2, "field 'tvReleaseCarYearTime2'");
    view = finder.findRequiredView(source, R.id.rl_release_car_year_time, "field 'rlReleaseCarYearTime' and method 'onViewClicked'");
    target.rlReleaseCarYearTime = finder.castView(view, R.id.rl_release_car_year_time, "field 'rlReleaseCarYearTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_release_car_year_time2, "field 'rlReleaseCarYearTime2' and method 'onViewClicked'");
    target.rlReleaseCarYearTime2 = finder.castView(view, R.id.rl_release_car_year_time2, "field 'rlReleaseCarYearTime2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_release_car_salary, "field 'etReleaseCarSalary'");
    target.etReleaseCarSalary = finder.castView(view, R.id.et_release_car_salary, "field 'etReleaseCarSalary'");
    // The two source toggles, this one and the next, each get a listener; onViewClicked tells them
    // apart by id.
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
    // The gear box toggles are bound the same way as the source toggles above.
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
    view = finder.findRequiredView(source, R.id.et_release_car_kilometre, "field 'etReleaseCarKilometre'");
    target.etReleaseCarKilometre = finder.castView(view, R.id.et_release_car_kilometre, "field 'etReleaseCarKilometre'");
    // The button's click reaches onViewClicked, which starts the search.
    view = finder.findRequiredView(source, R.id.bt_release_life_car, "field 'btReleaseLifeCar' and method 'onViewClicked'");
    target.btReleaseLifeCar = finder.castView(view, R.id.bt_release_life_car, "field 'btReleaseLifeCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_release_car_salary1, "field 'etReleaseCarSalary1'");
    target.etReleaseCarSalary1 = finder.castView(view, R.id.et_release_car_salary1, "field 'etReleaseCarSalary1'");
    view = finder.findRequiredView(source, R.id.tv_car_address, "field 'tvCarAddress'");
    target.tvCarAddress = finder.castView(view, R.id.tv_car_address, "field 'tvCarAddress'");
    // Each toggle group has a third view, bound here and just below, that clears that group's
    // choice.
    view = finder.findRequiredView(source, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian' and method 'onViewClicked'");
    target.tvReleaseCarBuxian = finder.castView(view, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1' and method 'onViewClicked'");
    target.tvReleaseCarBuxian1 = finder.castView(view, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upper kilometre field is bound last. It takes no click listener; the activity adds its
    // own key listener after bind returns.
    view = finder.findRequiredView(source, R.id.et_release_car_kilometre1, "field 'etReleaseCarKilometre1'");
    target.etReleaseCarKilometre1 = finder.castView(view, R.id.et_release_car_kilometre1, "field 'etReleaseCarKilometre1'");
  }

  /**
   * unbind nulls all 27 fields set in bind, in the same order. It does not remove the click
   * listeners, so the views keep their reference to target through them.
   */
  @Override
  public void unbind(T target) {
    target.tbReleaseLifeCar = null;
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
    target.tvReleaseCarYearTime2 = null;
    target.rlReleaseCarYearTime = null;
    target.rlReleaseCarYearTime2 = null;
    target.etReleaseCarSalary = null;
    target.tvReleaseCarRight = null;
    target.tvReleaseCarLeft = null;
    target.tvReleaseCarGearBoxRight = null;
    target.tvReleaseCarGearBoxLeft = null;
    target.etReleaseCarKilometre = null;
    target.btReleaseLifeCar = null;
    target.etReleaseCarSalary1 = null;
    target.tvCarAddress = null;
    target.tvReleaseCarBuxian = null;
    target.tvReleaseCarBuxian1 = null;
    // After this line every bound field is null, so any access to a view must come between bind
    // and unbind.
    target.etReleaseCarKilometre1 = null;
  }
}
