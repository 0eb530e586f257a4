/*
 * Connects the job detail screen's fields to the views of its inflated layout, and later detaches
 * them. bind looks up each view by resource id in the given source. It casts the view to the
 * field's declared type and writes it straight into the target's package-visible field; unbind
 * sets every one of those fields back to null. bind must run after the layout is in place, because
 * every lookup is required. The quoted field names only label lookup failures.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.AlwaysMarqueeTextView;
import com.quanevan.administrator1.quanevan.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over the target type, so it can assign the fields of the activity or of a subclass of
 * it. It keeps no state of its own, so one instance can bind any number of targets.
 */
public class RecruitDetailsActivity$$ViewBinder<T extends RecruitDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object the finder searches, such as the activity itself. The single local
   * view is reused for every lookup, because each result is cast and stored in its field before
   * the next lookup starts.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the inflated
    // layout. A removed or renamed view in activity_recruit_details therefore breaks binding at
    // startup rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tb_recruit_detail, "field 'tbRecruitDetail'");
    // castView converts the view to the field's type, TopBar here, which is inferred from the
    // assignment. A view of some other class at this id fails the same way, with the field name in
    // the message.
    target.tbRecruitDetail = finder.castView(view, R.id.tb_recruit_detail, "field 'tbRecruitDetail'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_title, "field 'tvRecruitDetailTitle'");
    target.tvRecruitDetailTitle = finder.castView(view, R.id.tv_recruit_detail_title, "field 'tvRecruitDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_recruit_profession, "field 'tvRecruitProfession'");
    target.tvRecruitProfession = finder.castView(view, R.id.tv_recruit_profession, "field 'tvRecruitProfession'");
    view = finder.findRequiredView(source, R.id.tv_recruit_source, "field 'tvRecruitSource'");
    target.tvRecruitSource = finder.castView(view, R.id.tv_recruit_source, "field 'tvRecruitSource'");
    view = finder.findRequiredView(source, R.id.tv_recruit_type, "field 'tvRecruitType'");
    target.tvRecruitType = finder.castView(view, R.id.tv_recruit_type, "field 'tvRecruitType'");
    view = finder.findRequiredView(source, R.id.tv_recruit_experience, "field 'tvRecruitExperience'");
    target.tvRecruitExperience = finder.castView(view, R.id.tv_recruit_experience, "field 'tvRecruitExperience'");
    view = finder.findRequiredView(source, R.id.tv_recruit_company, "field 'tvRecruitCompany'");
    target.tvRecruitCompany = finder.castView(view, R.id.tv_recruit_company, "field 'tvRecruitCompany'");
    view = finder.findRequiredView(source, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    target.llItemLifeOther = finder.castView(view, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_context, "field 'tvRecruitDetailContext'");
    target.tvRecruitDetailContext = finder.castView(view, R.id.tv_recruit_detail_context, "field 'tvRecruitDetailContext'");
    // Each contact row binds as a pair, a round icon and a scrolling text view, for nickname,
    // phone, message and weixin in turn; keep the pairs in step when changing the layout.
    view = finder.findRequiredView(source, R.id.civ_recruit_detail_nickname, "field 'civRecruitDetailNickname'");
    target.civRecruitDetailNickname = finder.castView(view, R.id.civ_recruit_detail_nickname, "field 'civRecruitDetailNickname'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_nickname, "field 'tvRecruitDetailNickname'");
    target.tvRecruitDetailNickname = finder.castView(view, R.id.tv_recruit_detail_nickname, "field 'tvRecruitDetailNickname'");
    view = finder.findRequiredView(source, R.id.civ_recruit_detail_phone, "field 'civRecruitDetailPhone'");
    target.civRecruitDetailPhone = finder.castView(view, R.id.civ_recruit_detail_phone, "field 'civRecruitDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_phone, "field 'tvRecruitDetailPhone'");
    target.tvRecruitDetailPhone = finder.castView(view, R.id.tv_recruit_detail_phone, "field 'tvRecruitDetailPhone'");
    view = finder.findRequiredView(source, R.id.civ_recruit_detail_msg, "field 'civRecruitDetailMsg'");
    target.civRecruitDetailMsg = finder.castView(view, R.id.civ_recruit_detail_msg, "field 'civRecruitDetailMsg'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_msg, "field 'tvRecruitDetailMsg'");
    target.tvRecruitDetailMsg = finder.castView(view, R.id.tv_recruit_detail_msg, "field 'tvRecruitDetailMsg'");
    view = finder.findRequiredView(source, R.id.civ_recruit_detail_weixin, "field 'civRecruitDetailWeixin'");
    target.civRecruitDetailWeixin = finder.castView(view, R.id.civ_recruit_detail_weixin, "field 'civRecruitDetailWeixin'");
    view = finder.findRequiredView(source, R.id.tv_recruit_detail_weixin, "field 'tvRecruitDetailWeixin'");
    target.tvRecruitDetailWeixin = finder.castView(view, R.id.tv_recruit_detail_weixin, "field 'tvRecruitDetailWeixin'");
    view = finder.findRequiredView(source, R.id.bt_life_other, "field 'btLifeOther'");
    target.btLifeOther = finder.castView(view, R.id.bt_life_other, "field 'btLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_lease_details_lodetime, "field 'tvLeaseDetailsLodetime'");
    target.tvLeaseDetailsLodetime = finder.castView(view, R.id.tv_lease_details_lodetime, "field 'tvLeaseDetailsLodetime'");
    view = finder.findRequiredView(source, R.id.bt_jubao, "field 'btJubao'");
    target.btJubao = finder.castView(view, R.id.bt_jubao, "field 'btJubao'");
    view = finder.findRequiredView(source, R.id.bt_dingwei, "field 'btDingwei'");
    target.btDingwei = finder.castView(view, R.id.bt_dingwei, "field 'btDingwei'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
    view = finder.findRequiredView(source, R.id.ll_phone_call, "field 'llPhoneCall'");
    target.llPhoneCall = finder.castView(view, R.id.ll_phone_call, "field 'llPhoneCall'");
  }

  /**
   * Clears the same fields that bind assigned, so the target stops holding references to the
   * views. Any of these fields read after this is null, so no code should touch the views once
   * unbind has run.
   */
  @Override public void unbind(T target) {
    target.tbRecruitDetail = null;
    target.tvRecruitDetailTitle = null;
    target.tvRecruitProfession = null;
    target.tvRecruitSource = null;
    target.tvRecruitType = null;
    target.tvRecruitExperience = null;
    target.tvRecruitCompany = null;
    target.llItemLifeOther = null;
    target.tvRecruitDetailContext = null;
    target.civRecruitDetailNickname = null;
    target.tvRecruitDetailNickname = null;
    target.civRecruitDetailPhone = null;
    target.tvRecruitDetailPhone = null;
    target.civRecruitDetailMsg = null;
    target.tvRecruitDetailMsg = null;
    target.civRecruitDetailWeixin = null;
    target.tvRecruitDetailWeixin = null;
    target.btLifeOther = null;
    target.tvLeaseDetailsLodetime = null;
    target.btJubao = null;
    target.btDingwei = null;
    target.tvViewNum = null;
    target.llPhoneCall = null;
  }
}
