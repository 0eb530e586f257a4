/*
 * Connects the activity's layout to its fields and click handler. bind looks up each view id in
 * the given source, stores six views in the target's fields, and gives six rows or buttons a
 * listener that forwards to target.onClick; unbind sets those six fields back to null. Lookups and
 * wiring run in the order written, so a missing id stops binding at that point.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * T is bound to UserInfoActivity or a subclass, because the target's package-level view fields and
 * its onClick are written and called directly.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source layout. The quoted text names
    // the field or method that needed it and goes into the error message.
    view = finder.findRequiredView(source, R.id.tb_user_info, "field 'tbUserInfo'");
    target.tbUserInfo = finder.castView(view, R.id.tb_user_info, "field 'tbUserInfo'");
    view = finder.findRequiredView(source, R.id.rl_user_info_head, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_info_head, "field 'ivUserInfoHead'");
    target.ivUserInfoHead = finder.castView(view, R.id.iv_user_info_head, "field 'ivUserInfoHead'");
    view = finder.findRequiredView(source, R.id.rl_user_info_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_nickname, "field 'tvUserInfoNickname'");
    target.tvUserInfoNickname = finder.castView(view, R.id.tv_user_info_nickname, "field 'tvUserInfoNickname'");
    view = finder.findRequiredView(source, R.id.rl_user_info_intro, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_intro, "field 'tvUserInfoIntro'");
    target.tvUserInfoIntro = finder.castView(view, R.id.tv_user_info_intro, "field 'tvUserInfoIntro'");
    view = finder.findRequiredView(source, R.id.rl_user_info_gender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_gender, "field 'tvUserInfoGender'");
    target.tvUserInfoGender = finder.castView(view, R.id.tv_user_info_gender, "field 'tvUserInfoGender'");
    view = finder.findRequiredView(source, R.id.rl_user_info_age, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_age, "field 'tvUserInfoAge'");
    target.tvUserInfoAge = finder.castView(view, R.id.tv_user_info_age, "field 'tvUserInfoAge'");
    view = finder.findRequiredView(source, R.id.bt_user_info_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the six field references are cleared here; the click listeners stay attached to the views
   * they were set on.
   */
  @Override public void unbind(T target) {
    target.tbUserInfo = null;
    target.ivUserInfoHead = null;
    target.tvUserInfoNickname = null;
    target.tvUserInfoIntro = null;
    target.tvUserInfoGender = null;
    target.tvUserInfoAge = null;
  }
}
