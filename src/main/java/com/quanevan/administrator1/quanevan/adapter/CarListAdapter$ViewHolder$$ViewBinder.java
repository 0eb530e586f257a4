/*
 * Binds the eight views of a car list row into a CarListAdapter.ViewHolder and clears them again.
 * bind looks up each id in the source view, then casts the view to the holder field's type. If a
 * required view is absent, it fails with the quoted field description. unbind nulls every field so
 * the holder no longer references the row views.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class CarListAdapter$ViewHolder$$ViewBinder<T extends CarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view by id and casts it. The string names the target
   * field in the error raised when the id is missing or the view type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_car_list_left, "field 'ivItemCar'");
    target.ivItemCar = finder.castView(view, R.id.iv_item_car_list_left, "field 'ivItemCar'");
    view = finder.findRequiredView(source, R.id.tv_item_car_list_title, "field 'tvItemCarTitle'");
    target.tvItemCarTitle = finder.castView(view, R.id.tv_item_car_list_title, "field 'tvItemCarTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_car_list_price, "field 'tvItemCarPrice'");
    target.tvItemCarPrice = finder.castView(view, R.id.tv_item_car_list_price, "field 'tvItemCarPrice'");
    view = finder.findRequiredView(source, R.id.rl_item_car_list, "field 'rlCarList'");
    target.rlCarList = finder.castView(view, R.id.rl_item_car_list, "field 'rlCarList'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvItemCarBrand'");
    target.tvItemCarBrand = finder.castView(view, R.id.tv_car_brand, "field 'tvItemCarBrand'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvItemCarType'");
    target.tvItemCarType = finder.castView(view, R.id.tv_car_type, "field 'tvItemCarType'");
    view = finder.findRequiredView(source, R.id.tv_item_car_locality, "field 'tvCarLocality'");
    target.tvCarLocality = finder.castView(view, R.id.tv_item_car_locality, "field 'tvCarLocality'");
    view = finder.findRequiredView(source, R.id.tv_item_car_kilometre, "field 'tvCarKilometre'");
    target.tvCarKilometre = finder.castView(view, R.id.tv_item_car_kilometre, "field 'tvCarKilometre'");
  }

  /**
   * Nulls all eight fields that bind set. After this the holder's view fields must not be used
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivItemCar = null;
    target.tvItemCarTitle = null;
    target.tvItemCarPrice = null;
    target.rlCarList = null;
    target.tvItemCarBrand = null;
    target.tvItemCarType = null;
    target.tvCarLocality = null;
    target.tvCarKilometre = null;
  }
}
