/*
 * Binds one list row's flag image and two text views for the adapter's view holder, looking each
 * id up inside the row view passed as source. unbind clears the same three fields so the holder no
 * longer refers to that row.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class CountryListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CountryListActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up before it is cast, so a row layout that lacks one of these ids fails
   * here at bind time rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_country, "field 'ivCountry'");
    target.ivCountry = (ImageView) finder.castView(view, R.id.iv_country, "field 'ivCountry'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName'");
    target.tvCountryName = (TextView) finder.castView(view, R.id.tv_country_name, "field 'tvCountryName'");
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode'");
    target.tvCountryCode = (TextView) finder.castView(view, R.id.tv_country_code, "field 'tvCountryCode'");
  }

  @Override public void unbind(T target) {
    target.ivCountry = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
  }
}
