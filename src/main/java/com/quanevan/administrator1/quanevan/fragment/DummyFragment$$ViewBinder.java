/*
 * Looks up the news list and refresh layout of a DummyFragment by id in the given source and casts
 * each into its field; both views are required, and unbind sets the two fields back to null.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DummyFragment$$ViewBinder<T extends DummyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.bga_home2, "field 'bgaHome2'");
    target.bgaHome2 = finder.castView(view, R.id.bga_home2, "field 'bgaHome2'");
  }

  @Override public void unbind(T target) {
    target.rvNews = null;
    target.bgaHome2 = null;
  }
}
