/*
 * Binds MainActivity's bottom RadioGroup field to the rg_main view, failing with the quoted field
 * name if that view is missing, and sets the field back to null on unbind.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rgMain'");
    target.rgMain = finder.castView(view, R.id.rg_main, "field 'rgMain'");
  }

  @Override public void unbind(T target) {
    target.rgMain = null;
  }
}
