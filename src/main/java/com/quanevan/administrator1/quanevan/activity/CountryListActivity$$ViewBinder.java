/*
 * Fills the country screen's list and top bar fields from the inflated layout in bind, and nulls
 * both in unbind. findRequiredView fails on a missing id and castView fails on a view of the wrong
 * type, and each puts the quoted field name in its error.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class CountryListActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.CountryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_phone, "field 'lvPhone'");
    target.lvPhone = (ListView) finder.castView(view, R.id.lv_phone, "field 'lvPhone'");
    view = finder.findRequiredView(source, R.id.tb_country, "field 'tbCountry'");
    target.tbCountry = (TopBar) finder.castView(view, R.id.tb_country, "field 'tbCountry'");
  }

  @Override public void unbind(T target) {
    target.lvPhone = null;
    target.tbCountry = null;
  }
}
