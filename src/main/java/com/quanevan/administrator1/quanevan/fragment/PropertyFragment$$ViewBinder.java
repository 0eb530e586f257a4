/*
 * Connects PropertyFragment to its layout: bind finds the WebView and the progress overlay by id
 * in the source view and assigns them to their fields, failing with the quoted field name if
 * either is missing. unbind clears both fields.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class PropertyFragment$$ViewBinder<T extends PropertyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_ozhome, "field 'ozhome_wb'");
    target.ozhome_wb = finder.castView(view, R.id.wb_ozhome, "field 'ozhome_wb'");
    view = finder.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_progress_bar, "field 'rlProgressBar'");
  }

  @Override public void unbind(T target) {
    target.ozhome_wb = null;
    target.rlProgressBar = null;
  }
}
