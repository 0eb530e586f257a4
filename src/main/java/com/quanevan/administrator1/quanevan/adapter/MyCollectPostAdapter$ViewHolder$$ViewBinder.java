/*
 * Binds and unbinds the view fields of MyCollectPostAdapter's ViewHolder for ButterKnife. bind
 * finds each required view by resource id in the source and casts it to the field's type. unbind
 * nulls the same six fields. ButterKnife uses this class when the holder's constructor calls
 * ButterKnife.bind(this, itemView), which makes every listed id required in item_my_collect.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class MyCollectPostAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.MyCollectPostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail right away, and the quoted string names the field
    // in that message.
    view = finder.findRequiredView(source, R.id.iv_post_thumbnail, "field 'ivPostThumbnail'");
    // castView gives the found View the field's type, reporting the field name if the view is of
    // another type.
    target.ivPostThumbnail = finder.castView(view, R.id.iv_post_thumbnail, "field 'ivPostThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_post_title, "field 'tvPostTitle'");
    target.tvPostTitle = finder.castView(view, R.id.tv_post_title, "field 'tvPostTitle'");
    view = finder.findRequiredView(source, R.id.tv_post_post_time, "field 'tvpPostPostTime'");
    target.tvpPostPostTime = finder.castView(view, R.id.tv_post_post_time, "field 'tvpPostPostTime'");
    view = finder.findRequiredView(source, R.id.tv_post_modify_time, "field 'tvPostModifyTime'");
    target.tvPostModifyTime = finder.castView(view, R.id.tv_post_modify_time, "field 'tvPostModifyTime'");
    view = finder.findRequiredView(source, R.id.tv_post_view_num, "field 'tvPostViewNum'");
    target.tvPostViewNum = finder.castView(view, R.id.tv_post_view_num, "field 'tvPostViewNum'");
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'rlMyPost'");
    target.rlMyPost = finder.castView(view, R.id.rl_my_post, "field 'rlMyPost'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is nulled here, so the holder keeps no references to the item views.
    target.ivPostThumbnail = null;
    target.tvPostTitle = null;
    target.tvpPostPostTime = null;
    target.tvPostModifyTime = null;
    target.tvPostViewNum = null;
    target.rlMyPost = null;
  }
}
