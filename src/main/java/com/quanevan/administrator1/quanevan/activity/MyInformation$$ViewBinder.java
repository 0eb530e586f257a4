/*
 * Connects the toolbar, tab strip and pager of a MyInformation to its layout by resource id. bind
 * requires each view to exist and have the field's type, and reports the quoted field name
 * otherwise. unbind clears the three fields to null so the activity stops holding its views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class MyInformation$$ViewBinder<T extends MyInformation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.<TopBar>castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    view = finder.findRequiredView(source, R.id.tl_my_info, "field 'tlMyInfo'");
    target.tlMyInfo = finder.<TabLayout>castView(view, R.id.tl_my_info, "field 'tlMyInfo'");
    view = finder.findRequiredView(source, R.id.vp_my_info, "field 'vpMyInfo'");
    target.vpMyInfo = finder.<ViewPager>castView(view, R.id.vp_my_info, "field 'vpMyInfo'");
  }

  @Override public void unbind(T target) {
    target.tbMyInfo = null;
    target.tlMyInfo = null;
    target.vpMyInfo = null;
  }
}
