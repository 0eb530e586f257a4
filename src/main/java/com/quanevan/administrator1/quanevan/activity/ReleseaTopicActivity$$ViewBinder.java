/*
 * Connects the topic-posting screen's toolbar, title and content inputs and horizontal image list
 * to its fields. bind looks up each view by id in the given source and casts it to the field's
 * type. unbind later clears the same four fields so the activity no longer holds its views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class ReleseaTopicActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ReleseaTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so a
    // renamed id shows up here instead of as a null field later.
    view = finder.findRequiredView(source, R.id.tb_release_topic, "field 'tbReleaseTopic'");
    target.tbReleaseTopic = finder.castView(view, R.id.tb_release_topic, "field 'tbReleaseTopic'");
    view = finder.findRequiredView(source, R.id.et_relesea_topic_title, "field 'etReleseaTopicTitle'");
    target.etReleseaTopicTitle = finder.castView(view, R.id.et_relesea_topic_title, "field 'etReleseaTopicTitle'");
    view = finder.findRequiredView(source, R.id.et_relesea_topic_content, "field 'etReleseaTopicContent'");
    target.etReleseaTopicContent = finder.castView(view, R.id.et_relesea_topic_content, "field 'etReleseaTopicContent'");
    view = finder.findRequiredView(source, R.id.hlv_release_topic, "field 'hlReleseaTopic'");
    target.hlReleseaTopic = finder.castView(view, R.id.hlv_release_topic, "field 'hlReleseaTopic'");
  }

  @Override
  public void unbind(T target) {
    target.tbReleaseTopic = null;
    target.etReleseaTopicTitle = null;
    target.etReleseaTopicContent = null;
    target.hlReleseaTopic = null;
  }
}
