/*
 * Binds the views of the password-recovery screen to fields of a ForgetActivity and clears them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. Four of the views also get a click listener that
 * forwards to the target's single onClick method: the phone and email tabs, the code-request text
 * and the reset button. onClick tells them apart by view id. unbind sets every field that bind
 * assigned back to null, so bind must run before the fields are read and unbind only once the
 * views are no longer needed.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * The type bound T lets the binder write the package-private view fields of ForgetActivity, or of
 * a subclass, directly.
 */
public class ForgetActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // text names the field in that message. Every view here is required, so a layout missing any
    // one of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tb_register_phone, "field 'tbRegisterPhone'");
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong class fails here rather than later in the activity.
    target.tbRegisterPhone = finder.castView(view, R.id.tb_register_phone, "field 'tbRegisterPhone'");
    view = finder.findRequiredView(source, R.id.bt_forget_phone, "field 'btForgetPhone' and method 'onClick'");
    target.btForgetPhone = finder.castView(view, R.id.bt_forget_phone, "field 'btForgetPhone'");
    // The same view reference is reused to attach the listener. The debouncing base class drops a
    // click that arrives while a previous one is still being dispatched, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_forget_yx, "field 'btForgetYx' and method 'onClick'");
    target.btForgetYx = finder.castView(view, R.id.bt_forget_yx, "field 'btForgetYx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_forget_phone, "field 'ivForgetPhone'");
    target.ivForgetPhone = finder.castView(view, R.id.iv_forget_phone, "field 'ivForgetPhone'");
    view = finder.findRequiredView(source, R.id.iv_forget_yx, "field 'ivForgetYx'");
    target.ivForgetYx = finder.castView(view, R.id.iv_forget_yx, "field 'ivForgetYx'");
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    target.etForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'etForgetPhone'");
    view = finder.findRequiredView(source, R.id.rl_forget_phone, "field 'rlForgetPhone'");
    target.rlForgetPhone = finder.castView(view, R.id.rl_forget_phone, "field 'rlForgetPhone'");
    view = finder.findRequiredView(source, R.id.et_forget_yx, "field 'etForgetYx'");
    target.etForgetYx = finder.castView(view, R.id.et_forget_yx, "field 'etForgetYx'");
    view = finder.findRequiredView(source, R.id.rl_forget_yx, "field 'rlForgetYx'");
    target.rlForgetYx = finder.castView(view, R.id.rl_forget_yx, "field 'rlForgetYx'");
    view = finder.findRequiredView(source, R.id.tv_forget_forget, "field 'tvForgetForget' and method 'onClick'");
    target.tvForgetForget = finder.castView(view, R.id.tv_forget_forget, "field 'tvForgetForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forget_verification, "field 'etForgetVerification'");
    target.etForgetVerification = finder.castView(view, R.id.et_forget_verification, "field 'etForgetVerification'");
    view = finder.findRequiredView(source, R.id.et_forget_password, "field 'etForgetPassword'");
    target.etForgetPassword = finder.castView(view, R.id.et_forget_password, "field 'etForgetPassword'");
    view = finder.findRequiredView(source, R.id.et_forget_again, "field 'etForgetAgain'");
    target.etForgetAgain = finder.castView(view, R.id.et_forget_again, "field 'etForgetAgain'");
    // The layout id bt_forget is stored in the field btRegister. onClick still switches on
    // R.id.bt_forget, so renaming the field does not affect dispatch.
    view = finder.findRequiredView(source, R.id.bt_forget, "field 'btRegister' and method 'onClick'");
    target.btRegister = finder.castView(view, R.id.bt_forget, "field 'btRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_phone, "field 'tvForgetPhone'");
    target.tvForgetPhone = finder.castView(view, R.id.tv_forget_phone, "field 'tvForgetPhone'");
    view = finder.findRequiredView(source, R.id.iv_forget_YX, "field 'ivForgetYX'");
    target.ivForgetYX = finder.castView(view, R.id.iv_forget_YX, "field 'ivForgetYX'");
    view = finder.findRequiredView(source, R.id.iv_forget_verification, "field 'ivForgetVerification'");
    target.ivForgetVerification = finder.castView(view, R.id.iv_forget_verification, "field 'ivForgetVerification'");
    view = finder.findRequiredView(source, R.id.iv_forget_password, "field 'ivForgetPassword'");
    target.ivForgetPassword = finder.castView(view, R.id.iv_forget_password, "field 'ivForgetPassword'");
    view = finder.findRequiredView(source, R.id.iv_forget_again, "field 'ivForgetAgain'");
    target.ivForgetAgain = finder.castView(view, R.id.iv_forget_again, "field 'ivForgetAgain'");
  }

  /**
   * Nulls all nineteen fields set in bind so the activity no longer holds the views. The click
   * listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tbRegisterPhone = null;
    target.btForgetPhone = null;
    target.btForgetYx = null;
    target.ivForgetPhone = null;
    target.ivForgetYx = null;
    target.etForgetPhone = null;
    target.rlForgetPhone = null;
    target.etForgetYx = null;
    target.rlForgetYx = null;
    target.tvForgetForget = null;
    target.etForgetVerification = null;
    target.etForgetPassword = null;
    target.etForgetAgain = null;
    target.btRegister = null;
    target.tvForgetPhone = null;
    target.ivForgetYX = null;
    target.ivForgetVerification = null;
    target.ivForgetPassword = null;
    target.ivForgetAgain = null;
  }
}
