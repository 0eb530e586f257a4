/*
 * Binds a search cell's main area title and its sub-area grid into a
 * DiscountSearchAdapter.ViewHolder, and unbind nulls both fields. A missing id or a wrong view
 * type fails with the quoted field name.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DiscountSearchAdapter$ViewHolder$$ViewBinder<T extends DiscountSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_area, "field 'tvMainArea'");
    target.tvMainArea = finder.castView(view, R.id.tv_main_area, "field 'tvMainArea'");
    view = finder.findRequiredView(source, R.id.gv_areas, "field 'gvAreas'");
    target.gvAreas = finder.castView(view, R.id.gv_areas, "field 'gvAreas'");
  }

  @Override public void unbind(T target) {
    target.tvMainArea = null;
    target.gvAreas = null;
  }
}
