/*
 * Binds the ad image view and the skip button of WecomeActivity from the layout into its fields,
 * and clears both on unbind. The image's id and its field name are spelled differently, so the
 * description used in error reports names the field, not the id.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class WecomeActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.WecomeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wecome, "field 'iv_welcome'");
    target.iv_welcome = (ImageView) finder.castView(view, R.id.iv_wecome, "field 'iv_welcome'");
    view = finder.findRequiredView(source, R.id.btn_tiaoguo, "field 'btn_tiaoguo'");
    target.btn_tiaoguo = (Button) finder.castView(view, R.id.btn_tiaoguo, "field 'btn_tiaoguo'");
  }

  @Override
  public void unbind(T target) {
    target.iv_welcome = null;
    target.btn_tiaoguo = null;
  }
}
