/*
 * Wires the inspection booking screen's views into an InspectionActivity. bind looks up each view
 * by id in the given source and casts it into the matching field of the target. For six of those
 * ids it also attaches a click listener that forwards to the target's single onClick, which tells
 * the views apart by their id. unbind clears the twelve view fields again. bind has to run before
 * any of those fields is read, and the activity ensures this by calling ButterKnife.bind right
 * after setContentView.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.wang.avi.AVLoadingIndicatorView;

public class InspectionActivity$$ViewBinder<T extends InspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description text, when the id is absent from the source,
    // so a renamed or removed id fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    // One lookup serves both the field and the listener, which is why the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.rl_ins_add, "field 'rlInsAdd' and method 'onClick'");
    target.rlInsAdd = finder.castView(view, R.id.rl_ins_add, "field 'rlInsAdd'");
    // The debouncing listener collapses rapid repeated taps before they reach onClick, so a quick
    // double tap does not fire the same action twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ins_add, "field 'tvInsAdd'");
    target.tvInsAdd = finder.castView(view, R.id.tv_ins_add, "field 'tvInsAdd'");
    view = finder.findRequiredView(source, R.id.tv_ins_time_selected, "field 'tvInsTimeSelected'");
    target.tvInsTimeSelected = finder.castView(view, R.id.tv_ins_time_selected, "field 'tvInsTimeSelected'");
    // The left and right source views and the two want views all route to the same onClick, which
    // swaps their highlight and sets the string later posted to the server.
    view = finder.findRequiredView(source, R.id.tv_ins_source_right, "field 'tvInsSourceRight' and method 'onClick'");
    target.tvInsSourceRight = finder.castView(view, R.id.tv_ins_source_right, "field 'tvInsSourceRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ins_source_left, "field 'tvInsSourceLeft' and method 'onClick'");
    target.tvInsSourceLeft = finder.castView(view, R.id.tv_ins_source_left, "field 'tvInsSourceLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ins_want_left, "field 'tvInsWantLeft' and method 'onClick'");
    target.tvInsWantLeft = finder.castView(view, R.id.tv_ins_want_left, "field 'tvInsWantLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ins_want_right, "field 'tvInsWantRight' and method 'onClick'");
    target.tvInsWantRight = finder.castView(view, R.id.tv_ins_want_right, "field 'tvInsWantRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_ins_title, "field 'etInsTitle'");
    target.etInsTitle = finder.castView(view, R.id.et_ins_title, "field 'etInsTitle'");
    view = finder.findRequiredView(source, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    target.etReleaseLeaseContext = finder.castView(view, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    view = finder.findRequiredView(source, R.id.tv_inspection_price, "field 'tvInspectionPrice'");
    target.tvInspectionPrice = finder.castView(view, R.id.tv_inspection_price, "field 'tvInspectionPrice'");
    // The loading indicator is only bound here; the activity shows it before sending and hides it
    // in both HTTP callbacks.
    view = finder.findRequiredView(source, R.id.avi, "field 'avi'");
    target.avi = finder.castView(view, R.id.avi, "field 'avi'");
    // The time row gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_ins_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tbMyInfo = null;
    target.rlInsAdd = null;
    target.tvInsAdd = null;
    target.tvInsTimeSelected = null;
    target.tvInsSourceRight = null;
    target.tvInsSourceLeft = null;
    target.tvInsWantLeft = null;
    target.tvInsWantRight = null;
    target.etInsTitle = null;
    target.etReleaseLeaseContext = null;
    target.tvInspectionPrice = null;
    target.avi = null;
  }
}
