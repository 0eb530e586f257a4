/*
 * Looks up the six views of TopicDetailsActivity by their layout ids and stores each one, cast to
 * its declared type, in the matching field of the target; unbind sets those same fields back to
 * null. findRequiredView and castView are given a field description, so a missing view or a view
 * of the wrong type is reported by field name. No step depends on another, so the order of the
 * lookups does not matter.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class TopicDetailsActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.TopicDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same two steps: fetch the view from source through the Finder, then cast
    // it to the field's type.
    view = finder.findRequiredView(source, R.id.tb_topic_details, "field 'tbTopicDetails'");
    target.tbTopicDetails = (TopBar) finder.castView(view, R.id.tb_topic_details, "field 'tbTopicDetails'");
    view = finder.findRequiredView(source, R.id.tv_topic_details_title, "field 'tvTopicDetailsTitle'");
    target.tvTopicDetailsTitle = (TextView) finder.castView(view, R.id.tv_topic_details_title, "field 'tvTopicDetailsTitle'");
    view = finder.findRequiredView(source, R.id.iv_topic_details_context, "field 'ivTopicDetailsContext'");
    target.ivTopicDetailsContext = (ImageView) finder.castView(view, R.id.iv_topic_details_context, "field 'ivTopicDetailsContext'");
    view = finder.findRequiredView(source, R.id.tv_topic_details_content, "field 'tvTopicDetailsContent'");
    target.tvTopicDetailsContent = (TextView) finder.castView(view, R.id.tv_topic_details_content, "field 'tvTopicDetailsContent'");
    view = finder.findRequiredView(source, R.id.rv_topic_details, "field 'rvTopicDetails'");
    target.rvTopicDetails = (RecyclerView) finder.castView(view, R.id.rv_topic_details, "field 'rvTopicDetails'");
    view = finder.findRequiredView(source, R.id.bga_topic_detalis, "field 'bgaTopicDetalis'");
    target.bgaTopicDetalis = (BGARefreshLayout) finder.castView(view, R.id.bga_topic_detalis, "field 'bgaTopicDetalis'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the activity must not touch its views once it has
    // been unbound.
    target.tbTopicDetails = null;
    target.tvTopicDetailsTitle = null;
    target.ivTopicDetailsContext = null;
    target.tvTopicDetailsContent = null;
    target.rvTopicDetails = null;
    target.bgaTopicDetalis = null;
  }
}
