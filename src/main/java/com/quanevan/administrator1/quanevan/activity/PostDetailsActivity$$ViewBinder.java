/*
 * Connects PostDetailsActivity's view fields to the views of its layout. bind looks up each of
 * eleven ids in source and stores the cast view in the matching field of target; unbind sets those
 * same eleven fields back to null. PostDetailsActivity reaches this through ButterKnife.bind in
 * onCreate and ButterKnife.unbind in onDestroy.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailsActivity$$ViewBinder<T extends PostDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView looks up the id and fails, naming the quoted
   * field, if the id is absent; castView then converts the view to the field's declared type. So a
   * layout missing any of these ids fails here, not later on first use. The quoted strings only
   * label those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. Each view is stored before the next one is found,
    // so the order of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.tb_post_details, "field 'tbPostDetails'");
    target.tbPostDetails = finder.castView(view, R.id.tb_post_details, "field 'tbPostDetails'");
    view = finder.findRequiredView(source, R.id.civ_post_details_head, "field 'civPostDetailsHead'");
    target.civPostDetailsHead = finder.castView(view, R.id.civ_post_details_head, "field 'civPostDetailsHead'");
    view = finder.findRequiredView(source, R.id.tv_post_details_name, "field 'tvPostDetailsName'");
    target.tvPostDetailsName = finder.castView(view, R.id.tv_post_details_name, "field 'tvPostDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_post_details_time, "field 'tvPostDetailsTime'");
    target.tvPostDetailsTime = finder.castView(view, R.id.tv_post_details_time, "field 'tvPostDetailsTime'");
    view = finder.findRequiredView(source, R.id.tv_post_details_title, "field 'tvPostDetailsTitle'");
    target.tvPostDetailsTitle = finder.castView(view, R.id.tv_post_details_title, "field 'tvPostDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_post_details_content, "field 'tvPostDetailsContent'");
    target.tvPostDetailsContent = finder.castView(view, R.id.tv_post_details_content, "field 'tvPostDetailsContent'");
    view = finder.findRequiredView(source, R.id.rv_post_details_pic, "field 'rvPostDetailsPic'");
    target.rvPostDetailsPic = finder.castView(view, R.id.rv_post_details_pic, "field 'rvPostDetailsPic'");
    view = finder.findRequiredView(source, R.id.rv_post_details_discuss, "field 'rvPostDetailsDiscuss'");
    target.rvPostDetailsDiscuss = finder.castView(view, R.id.rv_post_details_discuss, "field 'rvPostDetailsDiscuss'");
    view = finder.findRequiredView(source, R.id.tv_post_details_wu, "field 'tvPostDetailsWu'");
    target.tvPostDetailsWu = finder.castView(view, R.id.tv_post_details_wu, "field 'tvPostDetailsWu'");
    view = finder.findRequiredView(source, R.id.et_post_details_discuss, "field 'etPostDetailsDiscuss'");
    target.etPostDetailsDiscuss = finder.castView(view, R.id.et_post_details_discuss, "field 'etPostDetailsDiscuss'");
    view = finder.findRequiredView(source, R.id.tv_post_details_send, "field 'tvPostDetailsSend'");
    target.tvPostDetailsSend = finder.castView(view, R.id.tv_post_details_send, "field 'tvPostDetailsSend'");
  }

  /**
   * Clears every field that bind filled, so the activity holds no view references once unbound.
   * Any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tbPostDetails = null;
    target.civPostDetailsHead = null;
    target.tvPostDetailsName = null;
    target.tvPostDetailsTime = null;
    target.tvPostDetailsTitle = null;
    target.tvPostDetailsContent = null;
    target.rvPostDetailsPic = null;
    target.rvPostDetailsDiscuss = null;
    target.tvPostDetailsWu = null;
    target.etPostDetailsDiscuss = null;
    target.tvPostDetailsSend = null;
  }
}
