/*
 * Connects each widget field of ReleaseRecruitActivity to its view in the inflated layout and
 * sends clicks from seven of those views to one handler. bind finds each id through the Finder,
 * casts the view to the field's type and stores it on the target. The three selector rows, the two
 * source tabs, the extra row and the publish button also get a listener that forwards to
 * target.onViewClicked, which switches on the view id. unbind nulls the same 24 fields. bind must
 * run after the content view is set and before any field is read.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * T is bounded by ReleaseRecruitActivity so bind can assign that activity's package-visible fields
 * and call its onViewClicked without casts.
 */
public class ReleaseRecruitActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ReleaseRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it always holds the most recently found view, which
    // the following setOnClickListener calls rely on.
    View view;
    // findRequiredView fails with the given description in its message when the id is missing from
    // the layout, so a renamed or removed view id shows up at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tb_release_life_recruit, "field 'tbReleaseLifeRecruit'");
    // castView checks the found view against the field's declared type, here TopBar, and reports a
    // mismatch with the same description instead of a bare ClassCastException.
    target.tbReleaseLifeRecruit = finder.castView(view, R.id.tb_release_life_recruit, "field 'tbReleaseLifeRecruit'");
    view = finder.findRequiredView(source, R.id.et_release_life_recruit_recruit, "field 'etReleaseLifeRecruitRecruit'");
    target.etReleaseLifeRecruitRecruit = finder.castView(view, R.id.et_release_life_recruit_recruit, "field 'etReleaseLifeRecruitRecruit'");
    view = finder.findRequiredView(source, R.id.tv_release_recruit_name, "field 'tvReleaseRecruitName'");
    target.tvReleaseRecruitName = finder.castView(view, R.id.tv_release_recruit_name, "field 'tvReleaseRecruitName'");
    view = finder.findRequiredView(source, R.id.iv_release_recruit_address, "field 'ivReleaseRecruitAddress'");
    target.ivReleaseRecruitAddress = finder.castView(view, R.id.iv_release_recruit_address, "field 'ivReleaseRecruitAddress'");
    view = finder.findRequiredView(source, R.id.tv_release_recruit_address, "field 'tvReleaseRecruitAddress'");
    target.tvReleaseRecruitAddress = finder.castView(view, R.id.tv_release_recruit_address, "field 'tvReleaseRecruitAddress'");
    // The description names both the field and onViewClicked because this one lookup serves the
    // field assignment and the click binding below it.
    view = finder.findRequiredView(source, R.id.rl_release_recruit_address, "field 'rlReleaseRecruitAddress' and method 'onViewClicked'");
    target.rlReleaseRecruitAddress = finder.castView(view, R.id.rl_release_recruit_address, "field 'rlReleaseRecruitAddress'");
    // The listener goes on the local view, which is the same object just stored in
    // rlReleaseRecruitAddress, so the field and the clickable view are always the same instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each forwarding listener passes the clicked view through unchanged, and onViewClicked
        // tells the rows apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_release_recruit_profession, "field 'ivReleaseRecruitProfession'");
    target.ivReleaseRecruitProfession = finder.castView(view, R.id.iv_release_recruit_profession, "field 'ivReleaseRecruitProfession'");
    view = finder.findRequiredView(source, R.id.tv_release_recruit_profession, "field 'tvReleaseRecruitProfession'");
    target.tvReleaseRecruitProfession = finder.castView(view, R.id.tv_release_recruit_profession, "field 'tvReleaseRecruitProfession'");
    view = finder.findRequiredView(source, R.id.rl_release_recruit_profession, "field 'rlReleaseRecruitProfession' and method 'onViewClicked'");
    target.rlReleaseRecruitProfession = finder.castView(view, R.id.rl_release_recruit_profession, "field 'rlReleaseRecruitProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_release_recruit_type_work, "field 'ivReleaseRecruitTypeWork'");
    target.ivReleaseRecruitTypeWork = finder.castView(view, R.id.iv_release_recruit_type_work, "field 'ivReleaseRecruitTypeWork'");
    view = finder.findRequiredView(source, R.id.tv_release_recruit_type_work, "field 'tvReleaseRecruitTypeWork'");
    target.tvReleaseRecruitTypeWork = finder.castView(view, R.id.tv_release_recruit_type_work, "field 'tvReleaseRecruitTypeWork'");
    view = finder.findRequiredView(source, R.id.rl_release_recruit_type_work, "field 'rlReleaseRecruitTypeWork' and method 'onViewClicked'");
    target.rlReleaseRecruitTypeWork = finder.castView(view, R.id.rl_release_recruit_type_work, "field 'rlReleaseRecruitTypeWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_release_recruit_experience, "field 'ivReleaseRecruitExperience'");
    target.ivReleaseRecruitExperience = finder.castView(view, R.id.iv_release_recruit_experience, "field 'ivReleaseRecruitExperience'");
    view = finder.findRequiredView(source, R.id.tv_release_recruit_experience, "field 'tvReleaseRecruitExperience'");
    target.tvReleaseRecruitExperience = finder.castView(view, R.id.tv_release_recruit_experience, "field 'tvReleaseRecruitExperience'");
    view = finder.findRequiredView(source, R.id.rl_release_recruit_experience, "field 'rlReleaseRecruitExperience' and method 'onViewClicked'");
    target.rlReleaseRecruitExperience = finder.castView(view, R.id.rl_release_recruit_experience, "field 'rlReleaseRecruitExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_release_recruit_salary, "field 'etReleaseRecruitSalary'");
    target.etReleaseRecruitSalary = finder.castView(view, R.id.et_release_recruit_salary, "field 'etReleaseRecruitSalary'");
    // The two source tabs are wired like the rows, so tapping either one reaches onViewClicked,
    // which restyles both tabs and sets the source value.
    view = finder.findRequiredView(source, R.id.tv_release_recruit_right, "field 'tvReleaseRecruitRight' and method 'onViewClicked'");
    target.tvReleaseRecruitRight = finder.castView(view, R.id.tv_release_recruit_right, "field 'tvReleaseRecruitRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_recruit_left, "field 'tvReleaseRecruitLeft' and method 'onViewClicked'");
    target.tvReleaseRecruitLeft = finder.castView(view, R.id.tv_release_recruit_left, "field 'tvReleaseRecruitLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_release_life_recruit_context, "field 'etReleaseLifeRecruitContext'");
    target.etReleaseLifeRecruitContext = finder.castView(view, R.id.et_release_life_recruit_context, "field 'etReleaseLifeRecruitContext'");
    view = finder.findRequiredView(source, R.id.et_release_recruit_name, "field 'etReleaseRecruitName'");
    target.etReleaseRecruitName = finder.castView(view, R.id.et_release_recruit_name, "field 'etReleaseRecruitName'");
    view = finder.findRequiredView(source, R.id.et_release_recruit_phone, "field 'etReleaseRecruitPhone'");
    target.etReleaseRecruitPhone = finder.castView(view, R.id.et_release_recruit_phone, "field 'etReleaseRecruitPhone'");
    view = finder.findRequiredView(source, R.id.et_release_recruit_email, "field 'etReleaseRecruitEmail'");
    target.etReleaseRecruitEmail = finder.castView(view, R.id.et_release_recruit_email, "field 'etReleaseRecruitEmail'");
    view = finder.findRequiredView(source, R.id.et_release_recruit_weixin, "field 'etReleaseRecruitWeixin'");
    target.etReleaseRecruitWeixin = finder.castView(view, R.id.et_release_recruit_weixin, "field 'etReleaseRecruitWeixin'");
    // The publish button is the last click binding; its click reaches onViewClicked, which starts
    // the validation and submit flow.
    view = finder.findRequiredView(source, R.id.bt_release_life_recruit, "field 'btReleaseLifeRecruit' and method 'onViewClicked'");
    target.btReleaseLifeRecruit = finder.castView(view, R.id.bt_release_life_recruit, "field 'btReleaseLifeRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field set in bind, in the same order, so the activity no longer references its
   * views after unbinding. Listeners attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tbReleaseLifeRecruit = null;
    target.etReleaseLifeRecruitRecruit = null;
    target.tvReleaseRecruitName = null;
    target.ivReleaseRecruitAddress = null;
    target.tvReleaseRecruitAddress = null;
    target.rlReleaseRecruitAddress = null;
    target.ivReleaseRecruitProfession = null;
    target.tvReleaseRecruitProfession = null;
    target.rlReleaseRecruitProfession = null;
    target.ivReleaseRecruitTypeWork = null;
    target.tvReleaseRecruitTypeWork = null;
    target.rlReleaseRecruitTypeWork = null;
    target.ivReleaseRecruitExperience = null;
    target.tvReleaseRecruitExperience = null;
    target.rlReleaseRecruitExperience = null;
    target.etReleaseRecruitSalary = null;
    target.tvReleaseRecruitRight = null;
    target.tvReleaseRecruitLeft = null;
    target.etReleaseLifeRecruitContext = null;
    target.etReleaseRecruitName = null;
    target.etReleaseRecruitPhone = null;
    target.etReleaseRecruitEmail = null;
    target.etReleaseRecruitWeixin = null;
    target.btReleaseLifeRecruit = null;
  }
}
