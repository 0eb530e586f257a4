/*
 * Binds InstructionActivity's back icon and two instruction rows by id into the target's fields,
 * and clears them in unbind. No listeners are attached here; the activity sets its own after
 * binding.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class InstructionActivity$$ViewBinder<T extends InstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws at bind time, with the field name in the message.
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    view = finder.findRequiredView(source, R.id.ll_login_instruction, "field 'llLoginInstruction'");
    target.llLoginInstruction = finder.castView(view, R.id.ll_login_instruction, "field 'llLoginInstruction'");
    view = finder.findRequiredView(source, R.id.ll_post_instruction, "field 'llPostInstruction'");
    target.llPostInstruction = finder.castView(view, R.id.ll_post_instruction, "field 'llPostInstruction'");
  }

  /**
   * Clears the three view references; the activity's own listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivGoBack = null;
    target.llLoginInstruction = null;
    target.llPostInstruction = null;
  }
}
