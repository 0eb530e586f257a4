/*
 * Connects the activity's fields to views found by id in its layout, and routes clicks on the
 * submit button to the activity's onClick. bind must run after the layout is set and before any
 * bound field is read. unbind clears the same nine fields that bind assigned, so the target no
 * longer holds the views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReleaseLifeOtherActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ReleaseLifeOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, when the id is missing, so each of
    // these views must exist in the layout behind source. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.tb_release_life_other, "field 'tbReleaseLifeOther'");
    target.tbReleaseLifeOther = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.tb_release_life_other, "field 'tbReleaseLifeOther'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.et_release_life_other_title, "field 'etReleaseLifeOtherTitle'");
    target.etReleaseLifeOtherTitle = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.et_release_life_other_title, "field 'etReleaseLifeOtherTitle'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.hlv_release_life_other, "field 'hlvReleaseLifeOther'");
    target.hlvReleaseLifeOther = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.hlv_release_life_other, "field 'hlvReleaseLifeOther'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_nickname, "field 'tvLeaseLifeOtherNickname'");
    target.tvLeaseLifeOtherNickname = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_nickname, "field 'tvLeaseLifeOtherNickname'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_phone, "field 'tvLeaseLifeOtherPhone'");
    target.tvLeaseLifeOtherPhone = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_phone, "field 'tvLeaseLifeOtherPhone'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_msg, "field 'tvLeaseLifeOtherMsg'");
    target.tvLeaseLifeOtherMsg = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_msg, "field 'tvLeaseLifeOtherMsg'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_weixin, "field 'tvLeaseLifeOtherWeixin'");
    target.tvLeaseLifeOtherWeixin = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.tv_lease_life_other_weixin, "field 'tvLeaseLifeOtherWeixin'");

    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.et_release_life_other_context, "field 'etReleaseLifeOtherContext'");
    target.etReleaseLifeOtherContext = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.et_release_life_other_context, "field 'etReleaseLifeOtherContext'");

    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, com.quanevan.administrator1.quanevan.R.id.bt_release_life_other, "field 'btReleaseLifeOther' and method 'onClick'");
    target.btReleaseLifeOther = finder.castView(view, com.quanevan.administrator1.quanevan.R.id.bt_release_life_other, "field 'btReleaseLifeOther'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on submit reaches onClick once rather than starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field reads as null until bind is called again, so code must not
    // touch these views between unbind and the next bind.
    target.tbReleaseLifeOther = null;
    target.etReleaseLifeOtherTitle = null;
    target.hlvReleaseLifeOther = null;
    target.tvLeaseLifeOtherNickname = null;
    target.tvLeaseLifeOtherPhone = null;
    target.tvLeaseLifeOtherMsg = null;
    target.tvLeaseLifeOtherWeixin = null;
    target.etReleaseLifeOtherContext = null;
    target.btReleaseLifeOther = null;
  }
}
