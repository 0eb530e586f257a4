/*
 * Connects the reply row's text view to its holder: bind finds the view with id tv in the row,
 * requiring it to exist, and stores it in the holder's tv field; unbind sets that field back to
 * null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class ReplayDiscussAdapter$MyAdapter$ViewHolder1$$ViewBinder<T extends ReplayDiscussAdapter.MyAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
  }
}
