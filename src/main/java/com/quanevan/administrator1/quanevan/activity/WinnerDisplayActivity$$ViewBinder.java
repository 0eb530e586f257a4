/*
 * Binds the winners screen's top bar and RecyclerView to the activity's fields. bind looks up and
 * casts each view by id, and unbind clears both fields again.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class WinnerDisplayActivity$$ViewBinder<T extends WinnerDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    view = finder.findRequiredView(source, R.id.rv_winner_list, "field 'rvWinnerList'");
    target.rvWinnerList = finder.castView(view, R.id.rv_winner_list, "field 'rvWinnerList'");
  }

  @Override public void unbind(T target) {
    target.tbMyInfo = null;
    target.rvWinnerList = null;
  }
}
