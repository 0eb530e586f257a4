/*
 * Binds the label of a TextViewHuiAdapter row: bind requires the view with id tv_hui and stores it
 * as tvHui, and unbind sets tvHui back to null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TextViewHuiAdapter$ViewHolder$$ViewBinder<T extends TextViewHuiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views
    view = finder.findRequiredView(source, R.id.tv_hui, "field 'tvHui'");
    target.tvHui = finder.castView(view, R.id.tv_hui, "field 'tvHui'");
  }

  @Override
  public void unbind(T target) {
    target.tvHui = null;
  }
}
