/*
 * Binds WelfareActivity's layout views to its annotated fields and wires the two clickable views
 * to the activity's onClick. For each id, bind looks the view up in source, casts it to the
 * field's type and stores it on target. The ll_wf container and the bt_wf_submit button also get a
 * DebouncingOnClickListener that forwards to target.onClick, so rapid repeat taps are filtered
 * before reaching the activity. unbind clears every field that bind set, so the activity stops
 * holding its views.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the inflated
   * layout, so each id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    // This view gets both a field and a click listener, so the same lookup result is reused for
    // setOnClickListener below.
    view = finder.findRequiredView(source, R.id.ll_wf, "field 'llWf' and method 'onClick'");
    target.llWf = finder.castView(view, R.id.ll_wf, "field 'llWf'");
    // Every click listener here forwards to the one onClick method, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wf_name, "field 'rlWfName'");
    target.rlWfName = finder.castView(view, R.id.rl_wf_name, "field 'rlWfName'");
    view = finder.findRequiredView(source, R.id.rl_wf_phone, "field 'rlWfPhone'");
    target.rlWfPhone = finder.castView(view, R.id.rl_wf_phone, "field 'rlWfPhone'");
    view = finder.findRequiredView(source, R.id.rl_wf_email, "field 'rlWfEmail'");
    target.rlWfEmail = finder.castView(view, R.id.rl_wf_email, "field 'rlWfEmail'");
    view = finder.findRequiredView(source, R.id.rl_wf_wechat, "field 'rlWfWechat'");
    target.rlWfWechat = finder.castView(view, R.id.rl_wf_wechat, "field 'rlWfWechat'");
    // The EditText fields are bound to ids with a tv_ prefix; the cast only succeeds if those
    // layout views really are EditText instances.
    view = finder.findRequiredView(source, R.id.tv_wf_name_input, "field 'etWfNameInput'");
    target.etWfNameInput = finder.castView(view, R.id.tv_wf_name_input, "field 'etWfNameInput'");
    view = finder.findRequiredView(source, R.id.tv_wf_phone_input, "field 'etWfPhoneInput'");
    target.etWfPhoneInput = finder.castView(view, R.id.tv_wf_phone_input, "field 'etWfPhoneInput'");
    view = finder.findRequiredView(source, R.id.tv_wf_email_input, "field 'etWfEmailInput'");
    target.etWfEmailInput = finder.castView(view, R.id.tv_wf_email_input, "field 'etWfEmailInput'");
    view = finder.findRequiredView(source, R.id.tv_wf_wechat_input, "field 'etWfWechatInput'");
    target.etWfWechatInput = finder.castView(view, R.id.tv_wf_wechat_input, "field 'etWfWechatInput'");
    view = finder.findRequiredView(source, R.id.tv_wf_due_day_input, "field 'tvWfDueDayInput'");
    target.tvWfDueDayInput = finder.castView(view, R.id.tv_wf_due_day_input, "field 'tvWfDueDayInput'");
    // The submit button is wired the same way as ll_wf, so both clicks share one debounced path
    // into onClick.
    view = finder.findRequiredView(source, R.id.bt_wf_submit, "field 'btWfSubmit' and method 'onClick'");
    target.btWfSubmit = finder.castView(view, R.id.bt_wf_submit, "field 'btWfSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.wheelview, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.wheelview, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.avi, "field 'avi'");
    target.avi = finder.castView(view, R.id.avi, "field 'avi'");
  }

  /**
   * Nulls the same fields that bind assigned; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tbMyInfo = null;
    target.llWf = null;
    target.rlWfName = null;
    target.rlWfPhone = null;
    target.rlWfEmail = null;
    target.rlWfWechat = null;
    target.etWfNameInput = null;
    target.etWfPhoneInput = null;
    target.etWfEmailInput = null;
    target.etWfWechatInput = null;
    target.tvWfDueDayInput = null;
    target.btWfSubmit = null;
    target.wheelView = null;
    target.avi = null;
  }
}
