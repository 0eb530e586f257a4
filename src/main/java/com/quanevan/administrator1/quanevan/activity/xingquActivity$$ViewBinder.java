/*
 * Connects the activity's fields to the views in its layout. bind looks up each required view by
 * its resource ID in source, casts it to the field's type and stores it on target; unbind clears
 * the same fields. ButterKnife.bind(this) in the activity's onCreate ends up calling bind, so
 * every field used by initView is set before initView runs. Each lookup is required, so a layout
 * without any of these IDs fails at bind time instead of leaving a null field.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.MyRadioGroup;
import com.quanevan.administrator1.quanevan.view.TopBar;

/**
 * Binder for xingquActivity and its subclasses; it writes straight to the activity's
 * package-private fields, so it has to stay in the same package.
 */
public class xingquActivity$$ViewBinder<T extends xingquActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The ButterKnife finder resolves each ID against source; the quoted text names the field and
   * appears in the exception thrown when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view first and then casts it, so an ID/type mismatch is
    // reported against that field's name.
    view = finder.findRequiredView(source, R.id.tb_xingqu, "field 'tbXingqu'");
    target.tbXingqu = finder.castView(view, R.id.tb_xingqu, "field 'tbXingqu'");
    view = finder.findRequiredView(source, R.id.rb_xingqunv, "field 'rbXingqunv'");
    target.rbXingqunv = finder.castView(view, R.id.rb_xingqunv, "field 'rbXingqunv'");
    view = finder.findRequiredView(source, R.id.rb_xingqunv1, "field 'rbXingqunv1'");
    target.rbXingqunv1 = finder.castView(view, R.id.rb_xingqunv1, "field 'rbXingqunv1'");
    view = finder.findRequiredView(source, R.id.rb_xingqunv2, "field 'rbXingqunv2'");
    target.rbXingqunv2 = finder.castView(view, R.id.rb_xingqunv2, "field 'rbXingqunv2'");
    view = finder.findRequiredView(source, R.id.rb_xingqunv3, "field 'rbXingqunv3'");
    target.rbXingqunv3 = finder.castView(view, R.id.rb_xingqunv3, "field 'rbXingqunv3'");
    view = finder.findRequiredView(source, R.id.rb_xingqunan, "field 'rbXingqunan'");
    target.rbXingqunan = finder.castView(view, R.id.rb_xingqunan, "field 'rbXingqunan'");
    view = finder.findRequiredView(source, R.id.rb_xingqunan1, "field 'rbXingqunan1'");
    target.rbXingqunan1 = finder.castView(view, R.id.rb_xingqunan1, "field 'rbXingqunan1'");
    view = finder.findRequiredView(source, R.id.rb_xingqunan2, "field 'rbXingqunan2'");
    target.rbXingqunan2 = finder.castView(view, R.id.rb_xingqunan2, "field 'rbXingqunan2'");
    view = finder.findRequiredView(source, R.id.rb_xingquanan3, "field 'rbXingquanan3'");
    target.rbXingquanan3 = finder.castView(view, R.id.rb_xingquanan3, "field 'rbXingquanan3'");
    view = finder.findRequiredView(source, R.id.bt_xinqu1, "field 'btXinqu1'");
    target.btXinqu1 = finder.castView(view, R.id.bt_xinqu1, "field 'btXinqu1'");
    view = finder.findRequiredView(source, R.id.rv_xingqu, "field 'rvXingqu'");
    target.rvXingqu = finder.castView(view, R.id.rv_xingqu, "field 'rvXingqu'");
    view = finder.findRequiredView(source, R.id.bt_xingqu, "field 'btXingqu'");
    target.btXingqu = finder.castView(view, R.id.bt_xingqu, "field 'btXingqu'");
    view = finder.findRequiredView(source, R.id.tv_xingqu_tiaoguo, "field 'tvXingquTiaoguo'");
    target.tvXingquTiaoguo = finder.castView(view, R.id.tv_xingqu_tiaoguo, "field 'tvXingquTiaoguo'");
    // The last lookup is the custom radio group whose check changes give the activity its gender
    // and age values.
    view = finder.findRequiredView(source, R.id.my_gp, "field 'myGp'");
    target.myGp = finder.castView(view, R.id.my_gp, "field 'myGp'");
  }

  /**
   * Sets every bound field back to null, the same fourteen fields that bind assigned, so the views
   * can be released.
   */
  @Override public void unbind(T target) {
    target.tbXingqu = null;
    target.rbXingqunv = null;
    target.rbXingqunv1 = null;
    target.rbXingqunv2 = null;
    target.rbXingqunv3 = null;
    target.rbXingqunan = null;
    target.rbXingqunan1 = null;
    target.rbXingqunan2 = null;
    target.rbXingquanan3 = null;
    target.btXinqu1 = null;
    target.rvXingqu = null;
    target.btXingqu = null;
    target.tvXingquTiaoguo = null;
    target.myGp = null;
  }
}
