/*
 * Binds the single label view of a grid cell into its holder, or throws if the layout lacks that
 * id. unbind clears the reference.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class ItemGridViewAdapter$ViewHolder$$ViewBinder<T extends ItemGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_lift_gridview, "field 'tvItemLiftGridview'");
    target.tvItemLiftGridview = finder.castView(view, R.id.tv_item_lift_gridview, "field 'tvItemLiftGridview'");
  }

  @Override public void unbind(T target) {
    target.tvItemLiftGridview = null;
  }
}
