/*
 * Looks up each view of the login-register screen and stores it in the matching field of a
 * LoginRegisterActivity, then routes clicks on five of those views to the activity's single
 * onClick method. bind must run after the activity's layout is set, because every lookup is
 * required and the views must already exist. unbind clears the same seventeen fields so the
 * activity no longer holds its views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * Typed on T so the same binder serves LoginRegisterActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field if its id is missing from
   * source, so a layout that drops any of these ids breaks binding at once rather than leaving a
   * null field. castView then casts to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below applies to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tb_login_register_phone, "field 'tbLoginRegisterPhone'");
    target.tbLoginRegisterPhone = finder.castView(view, R.id.tb_login_register_phone, "field 'tbLoginRegisterPhone'");
    view = finder.findRequiredView(source, R.id.bt_login_register_phone, "field 'btLoginRegisterPhone' and method 'onClick'");
    target.btLoginRegisterPhone = finder.castView(view, R.id.bt_login_register_phone, "field 'btLoginRegisterPhone'");
    // The debouncing wrapper drops a second click that arrives before the first one has been
    // handled. This keeps a fast double tap from sending two requests through the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_register_yx, "field 'btLoginRegisterYx' and method 'onClick'");
    target.btLoginRegisterYx = finder.castView(view, R.id.bt_login_register_yx, "field 'btLoginRegisterYx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_register_phone, "field 'ivLoginRegisterPhone'");
    target.ivLoginRegisterPhone = finder.castView(view, R.id.iv_login_register_phone, "field 'ivLoginRegisterPhone'");
    view = finder.findRequiredView(source, R.id.iv_login_register_yx, "field 'ivLoginRegisterYx'");
    target.ivLoginRegisterYx = finder.castView(view, R.id.iv_login_register_yx, "field 'ivLoginRegisterYx'");
    // This text view also gets the shared click listener, so its taps reach the activity's onClick
    // switch like the buttons do.
    view = finder.findRequiredView(source, R.id.tv_login_register_phone, "field 'tvLoginRegisterPhone' and method 'onClick'");
    target.tvLoginRegisterPhone = finder.castView(view, R.id.tv_login_register_phone, "field 'tvLoginRegisterPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_register_phone, "field 'etLoginRegisterPhone'");
    target.etLoginRegisterPhone = finder.castView(view, R.id.et_login_register_phone, "field 'etLoginRegisterPhone'");
    view = finder.findRequiredView(source, R.id.rl_login_register_phone, "field 'rlLoginRegisterPhone'");
    target.rlLoginRegisterPhone = finder.castView(view, R.id.rl_login_register_phone, "field 'rlLoginRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_login_register_yx, "field 'etLoginRegisterYx'");
    target.etLoginRegisterYx = finder.castView(view, R.id.et_login_register_yx, "field 'etLoginRegisterYx'");
    view = finder.findRequiredView(source, R.id.rl_login_register_yx, "field 'rlLoginRegisterYx'");
    target.rlLoginRegisterYx = finder.castView(view, R.id.rl_login_register_yx, "field 'rlLoginRegisterYx'");
    // The verification-code button goes through the same debounced listener, and its countdown and
    // requests start in the activity's handler.
    view = finder.findRequiredView(source, R.id.tv_login_register_forget, "field 'tvLoginRegisterForget' and method 'onClick'");
    target.tvLoginRegisterForget = finder.castView(view, R.id.tv_login_register_forget, "field 'tvLoginRegisterForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_register_verification, "field 'etLoginRegisterVerification'");
    target.etLoginRegisterVerification = finder.castView(view, R.id.et_login_register_verification, "field 'etLoginRegisterVerification'");
    view = finder.findRequiredView(source, R.id.et_login_register_password, "field 'etLoginRegisterPassword'");
    target.etLoginRegisterPassword = finder.castView(view, R.id.et_login_register_password, "field 'etLoginRegisterPassword'");
    view = finder.findRequiredView(source, R.id.et_login_register_again, "field 'etLoginRegisterAgain'");
    target.etLoginRegisterAgain = finder.castView(view, R.id.et_login_register_again, "field 'etLoginRegisterAgain'");
    view = finder.findRequiredView(source, R.id.et_login_register_name, "field 'etLoginRegisterName'");
    target.etLoginRegisterName = finder.castView(view, R.id.et_login_register_name, "field 'etLoginRegisterName'");
    view = finder.findRequiredView(source, R.id.rl_login_register_name, "field 'rlLoginRegisterName'");
    target.rlLoginRegisterName = finder.castView(view, R.id.rl_login_register_name, "field 'rlLoginRegisterName'");
    // The final register button is the fifth and last view wired to onClick.
    view = finder.findRequiredView(source, R.id.bt_login_register, "field 'btLoginRegister' and method 'onClick'");
    target.btLoginRegister = finder.castView(view, R.id.bt_login_register, "field 'btLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.tbLoginRegisterPhone = null;
    target.btLoginRegisterPhone = null;
    target.btLoginRegisterYx = null;
    target.ivLoginRegisterPhone = null;
    target.ivLoginRegisterYx = null;
    target.tvLoginRegisterPhone = null;
    target.etLoginRegisterPhone = null;
    target.rlLoginRegisterPhone = null;
    target.etLoginRegisterYx = null;
    target.rlLoginRegisterYx = null;
    target.tvLoginRegisterForget = null;
    target.etLoginRegisterVerification = null;
    target.etLoginRegisterPassword = null;
    target.etLoginRegisterAgain = null;
    target.etLoginRegisterName = null;
    target.rlLoginRegisterName = null;
    target.btLoginRegister = null;
  }
}
