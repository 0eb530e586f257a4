/*
 * Attaches the single image view of an item_post_iv row to the picture-list holder inside
 * TopicDetailAdapter, and clears it again on unbind.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopicDetailAdapter$MyAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.TopicDetailAdapter.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a row layout without this id stops the bind with an error that
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_item_post_iv, "field 'ivItemPostIv'");
    target.ivItemPostIv = finder.castView(view, R.id.iv_item_post_iv, "field 'ivItemPostIv'");
  }

  @Override public void unbind(T target) {
    target.ivItemPostIv = null;
  }
}
