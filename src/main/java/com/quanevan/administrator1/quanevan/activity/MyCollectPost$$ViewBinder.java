/*
 * Connects the three view fields of a MyCollectPost to its layout views by resource id. bind looks
 * up and casts the toolbar, the list and the refresh layout, and fails with the quoted field name
 * if one is missing or of another type. unbind resets the same three fields to null.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class MyCollectPost$$ViewBinder<T extends MyCollectPost> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_collect, "field 'tbMyCollect'");
    target.tbMyCollect = finder.<TopBar>castView(view, R.id.tb_my_collect, "field 'tbMyCollect'");
    view = finder.findRequiredView(source, R.id.rv_my_collect, "field 'rvMyCollect'");
    target.rvMyCollect = finder.<RecyclerView>castView(view, R.id.rv_my_collect, "field 'rvMyCollect'");
    view = finder.findRequiredView(source, R.id.bgarl_refresh, "field 'bgarRefresh'");
    target.bgarRefresh = finder.<BGARefreshLayout>castView(view, R.id.bgarl_refresh, "field 'bgarRefresh'");
  }

  @Override public void unbind(T target) {
    target.tbMyCollect = null;
    target.rvMyCollect = null;
    target.bgarRefresh = null;
  }
}
