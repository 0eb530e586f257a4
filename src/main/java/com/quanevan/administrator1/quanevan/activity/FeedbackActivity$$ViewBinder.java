/*
 * Binds the feedback screen's five views into the matching fields of a FeedbackActivity and clears
 * them again. bind looks each view up by resource id in the given source and casts it to the
 * field's type. unbind sets every field back to null, so the target holds no view references
 * afterwards.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class FeedbackActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // reports a view of the wrong type the same way.
    view = (View) finder.findRequiredView(source, R.id.tb_feedback, "field 'tbFeedback'");
    target.tbFeedback = (TopBar) finder.castView(view, R.id.tb_feedback, "field 'tbFeedback'");
    view = (View) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = (EditText) finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = (View) finder.findRequiredView(source, R.id.bt_feedback, "field 'btFeedback'");
    target.btFeedback = (Button) finder.castView(view, R.id.bt_feedback, "field 'btFeedback'");
    view = (View) finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'");
    target.rvFeedback = (RecyclerView) finder.castView(view, R.id.rv_feedback, "field 'rvFeedback'");
    view = (View) finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContent = (EditText) finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
  }

  /**
   * Must mirror bind: each field assigned there is nulled here.
   */
  @Override
  public void unbind(T target) {
    target.tbFeedback = null;
    target.etFeedback = null;
    target.btFeedback = null;
    target.rvFeedback = null;
    target.etFeedbackContent = null;
  }
}
