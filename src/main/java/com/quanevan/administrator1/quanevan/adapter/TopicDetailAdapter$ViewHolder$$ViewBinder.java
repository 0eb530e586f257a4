/*
 * Fills the six view fields of a topic-detail post-row holder from its inflated row, and empties
 * them again. bind looks up each id in the source view with findRequiredView, then casts the
 * result to the field's declared type. unbind nulls the same six fields so the holder no longer
 * references the row's views. bind must run before any field is read; the holder's constructor
 * arranges this through ButterKnife.bind.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.TopicDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. An id missing from the row aborts the bind, and the quoted
    // description names the field in the error.
    view = finder.findRequiredView(source, R.id.iv_item_topic_fragment, "field 'ivItemTopicFragment'");
    target.ivItemTopicFragment = finder.<CircleImageView>castView(view, R.id.iv_item_topic_fragment, "field 'ivItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_fragment, "field 'tvItemTopicFragment'");
    target.tvItemTopicFragment = finder.<TextView>castView(view, R.id.tv_item_topic_fragment, "field 'tvItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic'");
    target.ivTopic = finder.<ImageView>castView(view, R.id.iv_topic, "field 'ivTopic'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_fragment_name, "field 'tvItemTopicFragmentName'");
    target.tvItemTopicFragmentName = finder.<TextView>castView(view, R.id.tv_item_topic_fragment_name, "field 'tvItemTopicFragmentName'");
    view = finder.findRequiredView(source, R.id.ll_item_topic_fragment, "field 'llItemTopicFragment'");
    target.llItemTopicFragment = finder.<LinearLayout>castView(view, R.id.ll_item_topic_fragment, "field 'llItemTopicFragment'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_fragment_author, "field 'tvItemTopicFragmentAuthor'");
    target.tvItemTopicFragmentAuthor = finder.<TextView>castView(view, R.id.tv_item_topic_fragment_author, "field 'tvItemTopicFragmentAuthor'");
  }

  /**
   * unbind clears exactly the set of fields that bind filled. A field added to bind but not here
   * would keep its view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.ivItemTopicFragment = null;
    target.tvItemTopicFragment = null;
    target.ivTopic = null;
    target.tvItemTopicFragmentName = null;
    target.llItemTopicFragment = null;
    target.tvItemTopicFragmentAuthor = null;
  }
}
