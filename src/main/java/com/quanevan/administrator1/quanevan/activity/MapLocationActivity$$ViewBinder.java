/*
 * Binds MapLocationActivity's TopBar field to the tb_map_detail view, failing with the quoted
 * field name when that view is missing, and clears the field on unbind.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class MapLocationActivity$$ViewBinder<T extends MapLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_map_detail, "field 'tbMapDetail'");
    target.tbMapDetail = finder.castView(view, R.id.tb_map_detail, "field 'tbMapDetail'");
  }

  @Override public void unbind(T target) {
    target.tbMapDetail = null;
  }
}
