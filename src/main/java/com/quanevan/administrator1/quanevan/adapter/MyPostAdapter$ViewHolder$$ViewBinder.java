/*
 * Binds and unbinds the five view fields of MyPostAdapter's ViewHolder for ButterKnife, resolving
 * ids from the item_topic_fragment layout. bind finds each required view by id and casts it to its
 * field's type, such as CircleImageView or GridView. unbind nulls the same five fields. It is used
 * when the holder's constructor calls ButterKnife.bind(this, itemView).
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class MyPostAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.MyPostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the inflated row lacks this id.
    view = finder.findRequiredView(source, R.id.iv_item_topic_fragment, "field 'ivItemTopicFragment'");
    target.ivItemTopicFragment = finder.castView(view, R.id.iv_item_topic_fragment, "field 'ivItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_fragment_name, "field 'tvItemTopicFragmentName'");
    target.tvItemTopicFragmentName = finder.castView(view, R.id.tv_item_topic_fragment_name, "field 'tvItemTopicFragmentName'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_fragment, "field 'tvItemTopicFragment'");
    target.tvItemTopicFragment = finder.castView(view, R.id.tv_item_topic_fragment, "field 'tvItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.gv_item_topic_fragment, "field 'gvItemTopicFragment'");
    target.gvItemTopicFragment = finder.castView(view, R.id.gv_item_topic_fragment, "field 'gvItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.ll_item_topic_fragment, "field 'llItemTopicFragment'");
    target.llItemTopicFragment = finder.castView(view, R.id.ll_item_topic_fragment, "field 'llItemTopicFragment'");
  }

  @Override public void unbind(T target) {
    // Nulling the five fields releases the holder's references to the row's views.
    target.ivItemTopicFragment = null;
    target.tvItemTopicFragmentName = null;
    target.tvItemTopicFragment = null;
    target.gvItemTopicFragment = null;
    target.llItemTopicFragment = null;
  }
}
