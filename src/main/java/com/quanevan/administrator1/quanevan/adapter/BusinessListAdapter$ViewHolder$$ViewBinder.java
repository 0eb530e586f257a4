/*
 * Binds the six views of one business row to the fields of BusinessListAdapter.ViewHolder, and
 * clears them on unbind. bind finds each id in the source through the ButterKnife Finder and casts
 * it to the field's type, including the RelativeLayout that serves as the row's click target.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class BusinessListAdapter$ViewHolder$$ViewBinder<T extends BusinessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_business_title, "field 'tvItemBusinessTitle'");
    target.tvItemBusinessTitle = finder.castView(view, R.id.tv_item_business_title, "field 'tvItemBusinessTitle'");
    // The layout id tv_item_business_list_price feeds the field tvItemBusinessPrice; the two names
    // differ, but this pairing must match the ViewHolder's @Bind.
    view = finder.findRequiredView(source, R.id.tv_item_business_list_price, "field 'tvItemBusinessPrice'");
    target.tvItemBusinessPrice = finder.castView(view, R.id.tv_item_business_list_price, "field 'tvItemBusinessPrice'");
    view = finder.findRequiredView(source, R.id.rl_business_list, "field 'rlBusinessList'");
    target.rlBusinessList = finder.castView(view, R.id.rl_business_list, "field 'rlBusinessList'");
    view = finder.findRequiredView(source, R.id.tv_business_location, "field 'tvBusinessLocation'");
    target.tvBusinessLocation = finder.castView(view, R.id.tv_business_location, "field 'tvBusinessLocation'");
    view = finder.findRequiredView(source, R.id.tv_business_service, "field 'tvBusinessService'");
    target.tvBusinessService = finder.castView(view, R.id.tv_business_service, "field 'tvBusinessService'");
    view = finder.findRequiredView(source, R.id.iv_item_business_pic, "field 'ivItemBusinessPic'");
    target.ivItemBusinessPic = finder.castView(view, R.id.iv_item_business_pic, "field 'ivItemBusinessPic'");
  }

  /**
   * This nulls the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvItemBusinessTitle = null;
    target.tvItemBusinessPrice = null;
    target.rlBusinessList = null;
    target.tvBusinessLocation = null;
    target.tvBusinessService = null;
    target.ivItemBusinessPic = null;
  }
}
