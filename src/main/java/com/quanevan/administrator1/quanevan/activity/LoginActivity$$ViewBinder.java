/*
 * Connects LoginActivity's fields and its click handling to the views of its layout. bind looks up
 * each id in source through the Finder and casts eleven of the views into the target's fields. It
 * gives eleven views a listener that forwards to the target's single onClick(View), and that
 * method then branches on the view id. unbind only clears the eleven fields, so it belongs after
 * bind and leaves every listener attached to its view.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
   * right here, with the quoted text naming the field or method, instead of leaving a null field
   * for later code to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every id, and each lookup overwrites it. A listener
    // must therefore be attached before the next lookup runs.
    view = finder.findRequiredView(source, R.id.tb_login, "field 'tbLogin'");
    target.tbLogin = finder.castView(view, R.id.tb_login, "field 'tbLogin'");
    view = finder.findRequiredView(source, R.id.bt_login_phone, "field 'btLoginPhone' and method 'onClick'");
    target.btLoginPhone = finder.castView(view, R.id.bt_login_phone, "field 'btLoginPhone'");
    // DebouncingOnClickListener only passes a click on to doClick when no earlier click is still
    // being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_yx, "field 'btLoginYx' and method 'onClick'");
    target.btLoginYx = finder.castView(view, R.id.bt_login_yx, "field 'btLoginYx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone'");
    target.ivLoginPhone = finder.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'");
    view = finder.findRequiredView(source, R.id.iv_login_yx, "field 'ivLoginYx'");
    target.ivLoginYx = finder.castView(view, R.id.iv_login_yx, "field 'ivLoginYx'");
    view = finder.findRequiredView(source, R.id.rl_login_phone, "field 'rlLoginPhone'");
    target.rlLoginPhone = finder.castView(view, R.id.rl_login_phone, "field 'rlLoginPhone'");
    // The area-code label is both stored in a field and made clickable, because LoginActivity
    // rewrites its text after a country is picked.
    view = finder.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onClick'");
    target.tvLoginPhone = finder.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.rl_login_yx, "field 'rlLoginYx'");
    target.rlLoginYx = finder.castView(view, R.id.rl_login_yx, "field 'rlLoginYx'");
    view = finder.findRequiredView(source, R.id.et_login_yx, "field 'etLoginYx'");
    target.etLoginYx = finder.castView(view, R.id.et_login_yx, "field 'etLoginYx'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    // From here on the views are only given click listeners and are kept in no field: the login
    // button, the register and forget links, and the five third-party buttons.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_facebook, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_google, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the eleven fields that bind set. The eight click-only views and all the
   * listeners are left untouched.
   */
  @Override public void unbind(T target) {
    target.tbLogin = null;
    target.btLoginPhone = null;
    target.btLoginYx = null;
    target.ivLoginPhone = null;
    target.ivLoginYx = null;
    target.rlLoginPhone = null;
    target.tvLoginPhone = null;
    target.etLoginPhone = null;
    target.rlLoginYx = null;
    target.etLoginYx = null;
    target.etLoginPassword = null;
  }
}
