/*
 * Connects the activity's view fields to the views in its inflated layout and sends clicks on four
 * of those views to the activity's single onClick handler. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target. unbind sets the same fifteen
 * fields back to null. ButterKnife.bind in the activity's onCreate runs this binder, so the fields
 * can only be used after that call.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

public class LoginBindActivityt$$ViewBinder<T extends LoginBindActivityt> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes binding fail
   * instead of leaving a null field. The quoted description names the field, and the click method
   * where there is one, in the error that is reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view matches the field's declared type, such as TopBar here,
    // before it is assigned.
    view = finder.findRequiredView(source, R.id.tb_login_bind_phone, "field 'tbLoginBindPhone'");
    target.tbLoginBindPhone = finder.castView(view, R.id.tb_login_bind_phone, "field 'tbLoginBindPhone'");
    // The same view object is used twice: once stored in the field and once given the click
    // listener below.
    view = finder.findRequiredView(source, R.id.bt_login_bind_phone, "field 'btLoginBindPhone' and method 'onClick'");
    target.btLoginBindPhone = finder.castView(view, R.id.bt_login_bind_phone, "field 'btLoginBindPhone'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All four listeners call the same onClick, which tells the buttons apart with v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_bind_yx, "field 'btLoginBindYx' and method 'onClick'");
    target.btLoginBindYx = finder.castView(view, R.id.bt_login_bind_yx, "field 'btLoginBindYx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The indicator images and input rows are bound as fields only, with no listener; the activity
    // changes their drawables and visibility itself.
    view = finder.findRequiredView(source, R.id.iv_register_bind_phone, "field 'ivRegisterBindPhone'");
    target.ivRegisterBindPhone = finder.castView(view, R.id.iv_register_bind_phone, "field 'ivRegisterBindPhone'");
    view = finder.findRequiredView(source, R.id.iv_register_bind_yx, "field 'ivRegisterBindYx'");
    target.ivRegisterBindYx = finder.castView(view, R.id.iv_register_bind_yx, "field 'ivRegisterBindYx'");
    view = finder.findRequiredView(source, R.id.tv_home_bind_phone, "field 'tvHomeBindPhone' and method 'onClick'");
    target.tvHomeBindPhone = finder.castView(view, R.id.tv_home_bind_phone, "field 'tvHomeBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_home_bind_phone, "field 'etHomeBindPhone'");
    target.etHomeBindPhone = finder.castView(view, R.id.et_home_bind_phone, "field 'etHomeBindPhone'");
    view = finder.findRequiredView(source, R.id.rl_login_bind_phone, "field 'rlLoginBindPhone'");
    target.rlLoginBindPhone = finder.castView(view, R.id.rl_login_bind_phone, "field 'rlLoginBindPhone'");
    view = finder.findRequiredView(source, R.id.iv_login_bind_YX, "field 'ivLoginBindYX'");
    target.ivLoginBindYX = finder.castView(view, R.id.iv_login_bind_YX, "field 'ivLoginBindYX'");
    view = finder.findRequiredView(source, R.id.et_login_bind_yx, "field 'etLoginBindYx'");
    target.etLoginBindYx = finder.castView(view, R.id.et_login_bind_yx, "field 'etLoginBindYx'");
    view = finder.findRequiredView(source, R.id.rl_login_bind_yx, "field 'rlLoginBindYx'");
    target.rlLoginBindYx = finder.castView(view, R.id.rl_login_bind_yx, "field 'rlLoginBindYx'");
    view = finder.findRequiredView(source, R.id.iv_home_bind_password, "field 'ivHomeBindPassword'");
    target.ivHomeBindPassword = finder.castView(view, R.id.iv_home_bind_password, "field 'ivHomeBindPassword'");
    view = finder.findRequiredView(source, R.id.et_home_bind_password, "field 'etHomeBindPassword'");
    target.etHomeBindPassword = finder.castView(view, R.id.et_home_bind_password, "field 'etHomeBindPassword'");
    view = finder.findRequiredView(source, R.id.tv_home_bind_forget, "field 'tvHomeBindForget'");
    target.tvHomeBindForget = finder.castView(view, R.id.tv_home_bind_forget, "field 'tvHomeBindForget'");
    // The bind button is the last view that gets a listener; its click is what starts the login
    // request.
    view = finder.findRequiredView(source, R.id.bt_login_bind, "field 'btLoginBind' and method 'onClick'");
    target.btLoginBind = finder.castView(view, R.id.bt_login_bind, "field 'btLoginBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops holding references to the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tbLoginBindPhone = null;
    target.btLoginBindPhone = null;
    target.btLoginBindYx = null;
    target.ivRegisterBindPhone = null;
    target.ivRegisterBindYx = null;
    target.tvHomeBindPhone = null;
    target.etHomeBindPhone = null;
    target.rlLoginBindPhone = null;
    target.ivLoginBindYX = null;
    target.etLoginBindYx = null;
    target.rlLoginBindYx = null;
    target.ivHomeBindPassword = null;
    target.etHomeBindPassword = null;
    target.tvHomeBindForget = null;
    target.btLoginBind = null;
  }
}
