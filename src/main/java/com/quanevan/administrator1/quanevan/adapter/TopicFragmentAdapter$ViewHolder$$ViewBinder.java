/*
 * Binds the four views of an item_topic_list row into a topic-list holder: the container, the
 * cover image, the title and the count text. Each id is looked up as required and cast to the
 * field's type. unbind nulls all four fields so the holder drops its view references.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopicFragmentAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.TopicFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rlTopic is the container that TopicFragmentAdapter attaches its click listener to, so the
    // row layout must contain this id.
    view = finder.findRequiredView(source, R.id.rl_topic, "field 'rlTopic'");
    target.rlTopic = finder.<RelativeLayout>castView(view, R.id.rl_topic, "field 'rlTopic'");
    view = finder.findRequiredView(source, R.id.iv_item_topic_list, "field 'ivItemTopicList'");
    target.ivItemTopicList = finder.<ImageView>castView(view, R.id.iv_item_topic_list, "field 'ivItemTopicList'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_list_title, "field 'tvItemTopicListTitle'");
    target.tvItemTopicListTitle = finder.<TextView>castView(view, R.id.tv_item_topic_list_title, "field 'tvItemTopicListTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_topic_list_num, "field 'tvItemTopicListNum'");
    target.tvItemTopicListNum = finder.<TextView>castView(view, R.id.tv_item_topic_list_num, "field 'tvItemTopicListNum'");
  }

  @Override public void unbind(T target) {
    target.rlTopic = null;
    target.ivItemTopicList = null;
    target.tvItemTopicListTitle = null;
    target.tvItemTopicListNum = null;
  }
}
