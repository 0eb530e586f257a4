/*
 * Attaches the activity-name text and the nested horizontal list of a winner_block row to the
 * winner holder, and clears both on unbind. Each id is required and cast to its field's type.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class WinnerDisplayAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.WinnerDisplayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_winner_activity_name, "field 'tvWinnerActivityName'");
    target.tvWinnerActivityName = finder.<TextView>castView(view, R.id.tv_winner_activity_name, "field 'tvWinnerActivityName'");
    // rvWinnerEach is the inner RecyclerView. WinnerDisplayAdapter gives it its own layout manager
    // and adapter for each bound row.
    view = finder.findRequiredView(source, R.id.rv_winner_each, "field 'rvWinnerEach'");
    target.rvWinnerEach = finder.<RecyclerView>castView(view, R.id.rv_winner_each, "field 'rvWinnerEach'");
  }

  @Override public void unbind(T target) {
    target.tvWinnerActivityName = null;
    target.rvWinnerEach = null;
  }
}
