/*
 * Looks up the single picture view of a PostIVAdapter row and stores it in the holder's field,
 * then clears that field on unbind. findRequiredView fails when the layout lacks the id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class PostIVAdapter$ViewHolder$$ViewBinder<T extends PostIVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_post_iv, "field 'ivItemPostIv'");
    target.ivItemPostIv = finder.castView(view, R.id.iv_item_post_iv, "field 'ivItemPostIv'");
  }

  @Override
  public void unbind(T target) {
    target.ivItemPostIv = null;
  }
}
