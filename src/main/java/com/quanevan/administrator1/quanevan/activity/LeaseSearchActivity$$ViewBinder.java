/*
 * Connects LeaseSearchActivity's view fields to the widgets in its inflated layout and sends ten
 * clickable widgets to the activity's single onClick handler. bind looks up each id in the source
 * through the supplied Finder, casts the view to the field's declared type and stores it on the
 * target. For clickable ids, the same lookup also gets a debounced listener that passes the tapped
 * view to target.onClick, which switches on the view id. unbind clears the same fields afterwards.
 * bind must run after the layout is set, because every lookup is required and fails when the id is
 * absent.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Bound to LeaseSearchActivity or a subclass, so every field and the onClick method written to
 * here must stay non-private on that activity.
 */
public class LeaseSearchActivity$$ViewBinder<T extends LeaseSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and castView fails when the view
   * is not of the cast type; in both cases the message uses the quoted field description, so a
   * failure names the field that could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable widget: it holds the looked-up view long enough to both assign the
    // field and attach the listener, so each id is looked up once.
    View view;
    target.llLeaseSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_lease_search, "field 'llLeaseSearch'"), R.id.ll_lease_search, "field 'llLeaseSearch'");
    target.tbReleaseLease = (TopBar) finder.castView((View) finder.findRequiredView(source, R.id.tb_release_lease, "field 'tbReleaseLease'"), R.id.tb_release_lease, "field 'tbReleaseLease'");
    // The description mentions both the field and onClick because this one view feeds the field
    // and the click routing; the same find, cast, listen pattern repeats for every clickable id
    // below.
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_diqu, "field 'rlReleaseLeaseDiqu' and method 'onClick'");
    target.rlReleaseLeaseDiqu = (RelativeLayout) finder.castView(view, R.id.rl_release_lease_diqu, "field 'rlReleaseLeaseDiqu'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then calls doClick; all ten listeners forward to the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_mode, "field 'rlReleaseLeaseMode' and method 'onClick'");
    target.rlReleaseLeaseMode = (RelativeLayout) finder.castView(view, R.id.rl_release_lease_mode, "field 'rlReleaseLeaseMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_release_source_right, "field 'tvReleaseSourceRight' and method 'onClick'");
    target.tvReleaseSourceRight = (TextView) finder.castView(view, R.id.tv_release_source_right, "field 'tvReleaseSourceRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_release_source_left, "field 'tvReleaseSourceLeft' and method 'onClick'");
    target.tvReleaseSourceLeft = (TextView) finder.castView(view, R.id.tv_release_source_left, "field 'tvReleaseSourceLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_source, "field 'rlReleaseLeaseSource' and method 'onClick'");
    target.rlReleaseLeaseSource = (RelativeLayout) finder.castView(view, R.id.rl_release_lease_source, "field 'rlReleaseLeaseSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings like this one get no listener; the type icon and label are only read or
    // updated by the activity.
    target.ivReleaseLeaseType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_release_lease_type, "field 'ivReleaseLeaseType'"), R.id.iv_release_lease_type, "field 'ivReleaseLeaseType'");
    target.tvReleaseLeaseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_release_lease_type, "field 'tvReleaseLeaseType'"), R.id.tv_release_lease_type, "field 'tvReleaseLeaseType'");
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_type, "field 'rlReleaseLeaseType' and method 'onClick'");
    target.rlReleaseLeaseType = (RelativeLayout) finder.castView(view, R.id.rl_release_lease_type, "field 'rlReleaseLeaseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five bedroom buttons are bound individually, but their selection handling comes from the
    // RadioGroup listener the activity attaches in onCreate, not from this binder.
    target.rbBedroom0 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bedroom_0, "field 'rbBedroom0'"), R.id.rb_bedroom_0, "field 'rbBedroom0'");
    target.rbBedroom1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bedroom_1, "field 'rbBedroom1'"), R.id.rb_bedroom_1, "field 'rbBedroom1'");
    target.rbBedroom2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bedroom_2, "field 'rbBedroom2'"), R.id.rb_bedroom_2, "field 'rbBedroom2'");
    target.rbBedroom3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bedroom_3, "field 'rbBedroom3'"), R.id.rb_bedroom_3, "field 'rbBedroom3'");
    target.rbBedroom4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bedroom_4, "field 'rbBedroom4'"), R.id.rb_bedroom_4, "field 'rbBedroom4'");
    // The group id uses a capital B, unlike the button ids; the layout must declare it with
    // exactly this spelling.
    target.rgReleaseLeaseBedroom = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_release_lease_Bedroom, "field 'rgReleaseLeaseBedroom'"), R.id.rg_release_lease_Bedroom, "field 'rgReleaseLeaseBedroom'");
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_Bedroom, "field 'rlReleaseLeaseBedroom' and method 'onClick'");
    // Despite the rl prefix, this field and the view behind the id must be a LinearLayout, or
    // castView fails at bind time.
    target.rlReleaseLeaseBedroom = (LinearLayout) finder.castView(view, R.id.rl_release_lease_Bedroom, "field 'rlReleaseLeaseBedroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbBathroom0 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bathroom_0, "field 'rbBathroom0'"), R.id.rb_bathroom_0, "field 'rbBathroom0'");
    target.rbBathroom1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bathroom_1, "field 'rbBathroom1'"), R.id.rb_bathroom_1, "field 'rbBathroom1'");
    target.rbBathroom2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bathroom_2, "field 'rbBathroom2'"), R.id.rb_bathroom_2, "field 'rbBathroom2'");
    target.rbBathroom3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bathroom_3, "field 'rbBathroom3'"), R.id.rb_bathroom_3, "field 'rbBathroom3'");
    target.rbBathroom4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_bathroom_4, "field 'rbBathroom4'"), R.id.rb_bathroom_4, "field 'rbBathroom4'");
    // Same five-buttons-plus-group layout as the bedroom block; the group id again differs in case
    // from its row id below.
    target.rgReleaseLeaseBathroom = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_release_lease_Bathroom, "field 'rgReleaseLeaseBathroom'"), R.id.rg_release_lease_Bathroom, "field 'rgReleaseLeaseBathroom'");
    view = (View) finder.findRequiredView(source, R.id.rl_release_lease_bathroom, "field 'rlReleaseLeaseBathroom' and method 'onClick'");
    target.rlReleaseLeaseBathroom = (LinearLayout) finder.castView(view, R.id.rl_release_lease_bathroom, "field 'rlReleaseLeaseBathroom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbParking0 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_parking_0, "field 'rbParking0'"), R.id.rb_parking_0, "field 'rbParking0'");
    target.rbParking1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_parking_1, "field 'rbParking1'"), R.id.rb_parking_1, "field 'rbParking1'");
    target.rbParking2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_parking_2, "field 'rbParking2'"), R.id.rb_parking_2, "field 'rbParking2'");
    target.rbParking3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_parking_3, "field 'rbParking3'"), R.id.rb_parking_3, "field 'rbParking3'");
    target.rbParking4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_parking_4, "field 'rbParking4'"), R.id.rb_parking_4, "field 'rbParking4'");
    target.rgReleaseLeaseParking = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_release_lease_parking, "field 'rgReleaseLeaseParking'"), R.id.rg_release_lease_parking, "field 'rgReleaseLeaseParking'");
    // The bottom button is routed through onClick to the same search as the top bar's right text.
    view = (View) finder.findRequiredView(source, R.id.bt_release_lease, "field 'btReleaseLease' and method 'onClick'");
    target.btReleaseLease = (Button) finder.castView(view, R.id.bt_release_lease, "field 'btReleaseLease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHotArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hot_area, "field 'tvHotArea'"), R.id.tv_hot_area, "field 'tvHotArea'");
    // The first of the three source labels; its click resets the source filter in the activity.
    view = (View) finder.findRequiredView(source, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1' and method 'onClick'");
    target.tvReleaseCarBuxian1 = (TextView) finder.castView(view, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although named like a TextView, this is an ImageView acting as the nearby toggle; its click
    // listener is set in the activity's onCreate, not here.
    target.tvReleaseLeaseFujin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_release_lease_fujin, "field 'tvReleaseLeaseFujin'"), R.id.tv_release_lease_fujin, "field 'tvReleaseLeaseFujin'");
    // Bound without a click listener, so taps on this row itself do nothing unless they reach the
    // toggle image.
    target.rlReleaseLeaseFujin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_release_lease_fujin, "field 'rlReleaseLeaseFujin'"), R.id.rl_release_lease_fujin, "field 'rlReleaseLeaseFujin'");
    target.tvReleaseLeaseMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_release_lease_mode, "field 'tvReleaseLeaseMode'"), R.id.tv_release_lease_mode, "field 'tvReleaseLeaseMode'");
    target.tvSearchAreaResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_area_result, "field 'tvSearchAreaResult'"), R.id.tv_search_area_result, "field 'tvSearchAreaResult'");
    // The activity registers the change and final-value listeners on this seek bar in initView
    // after bind has run.
    target.rangeSeekbar = (CrystalRangeSeekbar) finder.castView((View) finder.findRequiredView(source, R.id.range_seek_bar, "field 'rangeSeekbar'"), R.id.range_seek_bar, "field 'rangeSeekbar'");
    target.tvLowPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice'"), R.id.tv_low_price, "field 'tvLowPrice'");
    target.tvHighPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_high_price, "field 'tvHighPrice'"), R.id.tv_high_price, "field 'tvHighPrice'");
  }

  /**
   * Nulls each of the 40 fields that bind assigned; the click listeners stay on the views, which
   * still hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.llLeaseSearch = null;
    target.tbReleaseLease = null;
    target.rlReleaseLeaseDiqu = null;
    target.rlReleaseLeaseMode = null;
    target.tvReleaseSourceRight = null;
    target.tvReleaseSourceLeft = null;
    target.rlReleaseLeaseSource = null;
    target.ivReleaseLeaseType = null;
    target.tvReleaseLeaseType = null;
    target.rlReleaseLeaseType = null;
    target.rbBedroom0 = null;
    target.rbBedroom1 = null;
    target.rbBedroom2 = null;
    target.rbBedroom3 = null;
    target.rbBedroom4 = null;
    target.rgReleaseLeaseBedroom = null;
    target.rlReleaseLeaseBedroom = null;
    target.rbBathroom0 = null;
    target.rbBathroom1 = null;
    target.rbBathroom2 = null;
    target.rbBathroom3 = null;
    target.rbBathroom4 = null;
    target.rgReleaseLeaseBathroom = null;
    target.rlReleaseLeaseBathroom = null;
    target.rbParking0 = null;
    target.rbParking1 = null;
    target.rbParking2 = null;
    target.rbParking3 = null;
    target.rbParking4 = null;
    target.rgReleaseLeaseParking = null;
    target.btReleaseLease = null;
    target.tvHotArea = null;
    target.tvReleaseCarBuxian1 = null;
    target.tvReleaseLeaseFujin = null;
    target.rlReleaseLeaseFujin = null;
    target.tvReleaseLeaseMode = null;
    target.tvSearchAreaResult = null;
    target.rangeSeekbar = null;
    target.tvLowPrice = null;
    target.tvHighPrice = null;
  }
}
