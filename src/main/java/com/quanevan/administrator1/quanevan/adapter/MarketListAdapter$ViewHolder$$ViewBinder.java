/*
 * Fills the seven view fields of MarketListAdapter.ViewHolder from one row, and unbind sets each
 * back to null. Every id must be found in the row and match its field's type, or binding throws
 * while the holder is being built.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class MarketListAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.MarketListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The calls run in field order, so the first missing or mistyped view stops binding and leaves
    // the later fields unset.
    view = finder.findRequiredView(source, R.id.iv_item_mkt_pic, "field 'ivItemMktPic'");
    target.ivItemMktPic = finder.castView(view, R.id.iv_item_mkt_pic, "field 'ivItemMktPic'");
    view = finder.findRequiredView(source, R.id.tv_item_mkt_title, "field 'tvItemMktTitle'");
    target.tvItemMktTitle = finder.castView(view, R.id.tv_item_mkt_title, "field 'tvItemMktTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_mkt_list_price, "field 'tvItemMktListPrice'");
    target.tvItemMktListPrice = finder.castView(view, R.id.tv_item_mkt_list_price, "field 'tvItemMktListPrice'");
    view = finder.findRequiredView(source, R.id.rl_mkt_list, "field 'rlMktList'");
    target.rlMktList = finder.castView(view, R.id.rl_mkt_list, "field 'rlMktList'");
    view = finder.findRequiredView(source, R.id.tv_mkt_location, "field 'tvMktLocation'");
    target.tvMktLocation = finder.castView(view, R.id.tv_mkt_location, "field 'tvMktLocation'");
    view = finder.findRequiredView(source, R.id.tv_mkt_service, "field 'tvMktService'");
    target.tvMktService = finder.castView(view, R.id.tv_mkt_service, "field 'tvMktService'");
    view = finder.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver'");
    target.tvDeliver = finder.castView(view, R.id.tv_deliver, "field 'tvDeliver'");
  }

  /**
   * Clearing releases all seven view references, and the holder needs a fresh bind before its
   * fields are read again.
   */
  @Override public void unbind(T target) {
    target.ivItemMktPic = null;
    target.tvItemMktTitle = null;
    target.tvItemMktListPrice = null;
    target.rlMktList = null;
    target.tvMktLocation = null;
    target.tvMktService = null;
    target.tvDeliver = null;
  }
}
