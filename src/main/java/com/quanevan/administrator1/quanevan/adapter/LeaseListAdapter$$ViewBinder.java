/*
 * Fills the two view fields that LeaseListAdapter declares on itself by finding each id in the
 * source and casting the view to the field's type, and unbind sets both back to null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LeaseListAdapter$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.LeaseListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error that findRequiredView or castView raises
    // when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_item_lease_list_left, "field 'ivItemLeaseListLeft'");
    target.ivItemLeaseListLeft = finder.castView(view, R.id.iv_item_lease_list_left, "field 'ivItemLeaseListLeft'");
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_title, "field 'tvItemLeaseListTitle'");
    target.tvItemLeaseListTitle = finder.castView(view, R.id.tv_item_lease_list_title, "field 'tvItemLeaseListTitle'");
  }

  @Override public void unbind(T target) {
    target.ivItemLeaseListLeft = null;
    target.tvItemLeaseListTitle = null;
  }
}
