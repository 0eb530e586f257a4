/*
 * Finds the four required views of a HomeFragment2 by id in the given source, namely the top bar,
 * tab strip, view pager and add-category image, and casts each into its field; unbind sets all
 * four back to null.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_home, "field 'tbHome'");
    target.tbHome = finder.castView(view, R.id.tb_home, "field 'tbHome'");
    view = finder.findRequiredView(source, R.id.tab_home2, "field 'tabHome2'");
    target.tabHome2 = finder.castView(view, R.id.tab_home2, "field 'tabHome2'");
    view = finder.findRequiredView(source, R.id.vp_home2, "field 'vpHome2'");
    target.vpHome2 = finder.castView(view, R.id.vp_home2, "field 'vpHome2'");
    view = finder.findRequiredView(source, R.id.add_class, "field 'addClass'");
    target.addClass = finder.castView(view, R.id.add_class, "field 'addClass'");
  }

  /**
   * HomeFragment2.onDestroyView reaches this through ButterKnife.unbind, after which the fields
   * must not be used.
   */
  @Override public void unbind(T target) {
    target.tbHome = null;
    target.tabHome2 = null;
    target.vpHome2 = null;
    target.addClass = null;
  }
}
