/*
 * Copies the activity's layout views into its fields and wires its click handling when the
 * activity calls ButterKnife.bind(this). bind resolves each id against source through the Finder,
 * casts the view to the field's type and stores it on target. Six of the views also get a
 * debouncing listener that forwards to target.onClick. unbind clears every field that bind
 * assigned, so it belongs after bind, once the views are no longer needed. The binder writes the
 * activity's fields directly, so those fields must stay visible to this package.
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
 * Generic over the activity type, so a subclass of RegisterActivity can use the same binder. The
 * fields it fills are the ones declared on RegisterActivity.
 */
public class RegisterActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found and cast, then given its listener
    // if it has one, before the next lookup overwrites the local.
    View view;
    // findRequiredView fails when the id is missing from source, and castView fails on a type
    // mismatch. Both put the quoted description in the error, so a layout change that drops or
    // retypes one of these views shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tb_register_phone, "field 'tbRegisterPhone'");
    target.tbRegisterPhone = (TopBar) finder.castView(view, R.id.tb_register_phone, "field 'tbRegisterPhone'");
    // The description names both the field and onClick because this view feeds both. The listener
    // goes on the same view object just found.
    view = finder.findRequiredView(source, R.id.bt_register_phone, "field 'btRegisterPhone' and method 'onClick'");
    target.btRegisterPhone = (TextView) finder.castView(view, R.id.bt_register_phone, "field 'btRegisterPhone'");
    // The debouncing listener collapses a rapid second tap into the first, so onClick runs once.
    // doClick passes on the clicked view, which onClick switches on by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_register_yx, "field 'btRegisterYx' and method 'onClick'");
    target.btRegisterYx = (TextView) finder.castView(view, R.id.bt_register_yx, "field 'btRegisterYx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views bound with no click handler get only the find-and-cast pair.
    view = finder.findRequiredView(source, R.id.iv_register_phone, "field 'ivRegisterPhone'");
    target.ivRegisterPhone = (ImageView) finder.castView(view, R.id.iv_register_phone, "field 'ivRegisterPhone'");
    view = finder.findRequiredView(source, R.id.iv_register_yx, "field 'ivRegisterYx'");
    target.ivRegisterYx = (ImageView) finder.castView(view, R.id.iv_register_yx, "field 'ivRegisterYx'");
    // This view also gets a debounced listener here. The activity's onCreate sets its own listener
    // on the same view after binding, and that one replaces this one.
    view = finder.findRequiredView(source, R.id.tv_register_phone, "field 'tvRegisterPhone' and method 'onClick'");
    target.tvRegisterPhone = (TextView) finder.castView(view, R.id.tv_register_phone, "field 'tvRegisterPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = (EditText) finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.tv_register_forget, "field 'tvRegisterForget' and method 'onClick'");
    target.tvRegisterForget = (TextView) finder.castView(view, R.id.tv_register_forget, "field 'tvRegisterForget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'etRegisterVerification'");
    target.etRegisterVerification = (EditText) finder.castView(view, R.id.et_register_verification, "field 'etRegisterVerification'");
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etRegisterPassword'");
    target.etRegisterPassword = (EditText) finder.castView(view, R.id.et_register_password, "field 'etRegisterPassword'");
    view = finder.findRequiredView(source, R.id.et_register_again, "field 'etRegisterAgain'");
    target.etRegisterAgain = (EditText) finder.castView(view, R.id.et_register_again, "field 'etRegisterAgain'");
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'");
    target.etRegisterName = (EditText) finder.castView(view, R.id.et_register_name, "field 'etRegisterName'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = (Button) finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onClick'");
    target.tvRegisterLogin = (TextView) finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_register_phone, "field 'rlRegisterPhone'");
    target.rlRegisterPhone = (RelativeLayout) finder.castView(view, R.id.rl_register_phone, "field 'rlRegisterPhone'");
    // iv_register_YX is a separate id from iv_register_yx above, differing only in case, and it
    // fills its own field.
    view = finder.findRequiredView(source, R.id.iv_register_YX, "field 'ivRegisterYX'");
    target.ivRegisterYX = (ImageView) finder.castView(view, R.id.iv_register_YX, "field 'ivRegisterYX'");
    view = finder.findRequiredView(source, R.id.et_register_yx, "field 'etRegisterYx'");
    target.etRegisterYx = (EditText) finder.castView(view, R.id.et_register_yx, "field 'etRegisterYx'");
    view = finder.findRequiredView(source, R.id.rl_register_yx, "field 'rlRegisterYx'");
    target.rlRegisterYx = (RelativeLayout) finder.castView(view, R.id.rl_register_yx, "field 'rlRegisterYx'");
    view = finder.findRequiredView(source, R.id.rl_register_name, "field 'rlRegisterName'");
    target.rlRegisterName = (RelativeLayout) finder.castView(view, R.id.rl_register_name, "field 'rlRegisterName'");
  }

  /**
   * Nulls all nineteen fields assigned in bind, in the same order, which drops the activity's
   * references to the view tree. Listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tbRegisterPhone = null;
    target.btRegisterPhone = null;
    target.btRegisterYx = null;
    target.ivRegisterPhone = null;
    target.ivRegisterYx = null;
    target.tvRegisterPhone = null;
    target.etRegisterPhone = null;
    target.tvRegisterForget = null;
    target.etRegisterVerification = null;
    target.etRegisterPassword = null;
    target.etRegisterAgain = null;
    target.etRegisterName = null;
    target.btRegister = null;
    target.tvRegisterLogin = null;
    target.rlRegisterPhone = null;
    target.ivRegisterYX = null;
    target.etRegisterYx = null;
    target.rlRegisterYx = null;
    target.rlRegisterName = null;
  }
}
