/*
 * Fills the eight view fields of a discussion row holder from an inflated row. bind looks up each
 * id with findRequiredView, which insists the view exists and names the field in its error
 * message, then casts the view to the field's type before assigning it. unbind nulls the same
 * eight fields so the holder keeps no views after release. Every id must appear in the row layout,
 * or binding stops at the first missing view.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class ReplayDiscussAdapter$ViewHolder$$ViewBinder<T extends ReplayDiscussAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views
    view = finder.findRequiredView(source, R.id.iv_replay_discuss, "field 'ivReplayDiscuss'");
    target.ivReplayDiscuss = finder.castView(view, R.id.iv_replay_discuss, "field 'ivReplayDiscuss'");
    view = finder.findRequiredView(source, R.id.tv_replay_discuss_name, "field 'tvReplayDiscussName'");
    target.tvReplayDiscussName = finder.castView(view, R.id.tv_replay_discuss_name, "field 'tvReplayDiscussName'");
    view = finder.findRequiredView(source, R.id.tv_replay_discuss_time, "field 'tvReplayDiscussTime'");
    target.tvReplayDiscussTime = finder.castView(view, R.id.tv_replay_discuss_time, "field 'tvReplayDiscussTime'");
    view = finder.findRequiredView(source, R.id.tv_replay_discuss_zan, "field 'tvReplayDiscussZan'");
    target.tvReplayDiscussZan = finder.castView(view, R.id.tv_replay_discuss_zan, "field 'tvReplayDiscussZan'");
    view = finder.findRequiredView(source, R.id.iv_replay_discuss_xinxi, "field 'ivReplayDiscussXinxi'");
    target.ivReplayDiscussXinxi = finder.castView(view, R.id.iv_replay_discuss_xinxi, "field 'ivReplayDiscussXinxi'");
    view = finder.findRequiredView(source, R.id.tv_replay_discuss_content, "field 'tvReplayDiscussContent'");
    target.tvReplayDiscussContent = finder.castView(view, R.id.tv_replay_discuss_content, "field 'tvReplayDiscussContent'");
    // The nested list that receives a new reply adapter each time the row is bound.
    view = finder.findRequiredView(source, R.id.rv_replay_discuss, "field 'rvReplayDiscuss'");
    target.rvReplayDiscuss = finder.castView(view, R.id.rv_replay_discuss, "field 'rvReplayDiscuss'");
    // This is separate from the zan count text above: it is the image whose drawable the adapter
    // swaps when the zan state changes.
    view = finder.findRequiredView(source, R.id.iv_replay_discuss_zan, "field 'ivReplayDiscussZan'");
    target.ivReplayDiscussZan = finder.castView(view, R.id.iv_replay_discuss_zan, "field 'ivReplayDiscussZan'");
  }

  @Override
  public void unbind(T target) {
    target.ivReplayDiscuss = null;
    target.tvReplayDiscussName = null;
    target.tvReplayDiscussTime = null;
    target.tvReplayDiscussZan = null;
    target.ivReplayDiscussXinxi = null;
    target.tvReplayDiscussContent = null;
    target.rvReplayDiscuss = null;
    target.ivReplayDiscussZan = null;
  }
}
