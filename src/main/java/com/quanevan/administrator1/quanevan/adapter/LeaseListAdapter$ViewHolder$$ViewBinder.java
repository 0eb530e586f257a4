/*
 * Fills the seven view fields of LeaseListAdapter.ViewHolder from one inflated row, pairing each
 * layout id with its field, and unbind nulls them again. ButterKnife.bind in the holder's
 * constructor reaches this class. Every id listed here must therefore exist in the row layout, or
 * binding throws before the holder can be used.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LeaseListAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.LeaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the view, failing if the id is missing. It then casts the
    // view to the field's declared type, failing with the quoted field name if the type does not
    // match.
    view = finder.findRequiredView(source, R.id.iv_item_lease_list_left, "field 'ivItemLeaseListLeft'");
    target.ivItemLeaseListLeft = finder.castView(view, R.id.iv_item_lease_list_left, "field 'ivItemLeaseListLeft'");
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_title, "field 'tvItemLeaseListTitle'");
    target.tvItemLeaseListTitle = finder.castView(view, R.id.tv_item_lease_list_title, "field 'tvItemLeaseListTitle'");
    view = finder.findRequiredView(source, R.id.rl_item_lease_list, "field 'rlItemLeaseList'");
    target.rlItemLeaseList = finder.castView(view, R.id.rl_item_lease_list, "field 'rlItemLeaseList'");
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_price, "field 'tvItemLeaseListPrice'");
    target.tvItemLeaseListPrice = finder.castView(view, R.id.tv_item_lease_list_price, "field 'tvItemLeaseListPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_time, "field 'tvItemLeaseListTime'");
    target.tvItemLeaseListTime = finder.castView(view, R.id.tv_item_lease_list_time, "field 'tvItemLeaseListTime'");
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_address, "field 'tvItemLeaseListAddress'");
    target.tvItemLeaseListAddress = finder.castView(view, R.id.tv_item_lease_list_address, "field 'tvItemLeaseListAddress'");
    view = finder.findRequiredView(source, R.id.tv_last_edit_time, "field 'tvLastEditTime'");
    target.tvLastEditTime = finder.castView(view, R.id.tv_last_edit_time, "field 'tvLastEditTime'");
  }

  /**
   * After this the holder keeps no references to the row's views, so the fields must be bound
   * again before they are read.
   */
  @Override public void unbind(T target) {
    target.ivItemLeaseListLeft = null;
    target.tvItemLeaseListTitle = null;
    target.rlItemLeaseList = null;
    target.tvItemLeaseListPrice = null;
    target.tvItemLeaseListTime = null;
    target.tvItemLeaseListAddress = null;
    target.tvLastEditTime = null;
  }
}
