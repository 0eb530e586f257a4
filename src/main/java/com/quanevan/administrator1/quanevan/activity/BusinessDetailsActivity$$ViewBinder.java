/*
 * Binds the business-details screen's views into the activity's fields, and later clears those
 * fields. bind runs once per ButterKnife.bind call. It looks up each id in the given source and
 * casts the found view to the field's declared type. unbind sets the same fields back to null, so
 * the activity stops referencing its views. Both methods cover the same twenty-two fields, so a
 * field added to one must be added to the other.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.AlwaysMarqueeTextView;
import com.quanevan.administrator1.quanevan.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessDetailsActivity$$ViewBinder<T extends BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set, because every lookup is required. findRequiredView throws
   * when the id is absent from source, and the quoted field text names that field in the error.
   * castView takes its type from the target field, so a layout view of a different type fails here
   * instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; its value only matters between a find and the cast
    // that follows it.
    View view;
    // Lookups run top to bottom, so when several ids are missing, the error reports the first one
    // reached here.
    view = finder.findRequiredView(source, R.id.tb_business_detail, "field 'tbBusinessDetail'");
    target.tbBusinessDetail = finder.castView(view, R.id.tb_business_detail, "field 'tbBusinessDetail'");
    view = finder.findRequiredView(source, R.id.vp_business_details, "field 'vpBusinessDetails'");
    target.vpBusinessDetails = finder.castView(view, R.id.vp_business_details, "field 'vpBusinessDetails'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_title, "field 'tvBusinessDetailTitle'");
    target.tvBusinessDetailTitle = finder.castView(view, R.id.tv_business_detail_title, "field 'tvBusinessDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_business_details_lodetime, "field 'tvBusinessDetailsLodetime'");
    target.tvBusinessDetailsLodetime = finder.castView(view, R.id.tv_business_details_lodetime, "field 'tvBusinessDetailsLodetime'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_mode, "field 'tvBusinessDetailMode'");
    target.tvBusinessDetailMode = finder.castView(view, R.id.tv_business_detail_mode, "field 'tvBusinessDetailMode'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_source, "field 'tvBusinessDetailSource'");
    target.tvBusinessDetailSource = finder.castView(view, R.id.tv_business_detail_source, "field 'tvBusinessDetailSource'");
    view = finder.findRequiredView(source, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    target.llItemLifeOther = finder.castView(view, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_context, "field 'tvBusinessDetailContext'");
    target.tvBusinessDetailContext = finder.castView(view, R.id.tv_business_detail_context, "field 'tvBusinessDetailContext'");
    view = finder.findRequiredView(source, R.id.civ_business_detail_nickname, "field 'civBusinessDetailNickname'");
    target.civBusinessDetailNickname = finder.castView(view, R.id.civ_business_detail_nickname, "field 'civBusinessDetailNickname'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_nickname, "field 'tvBusinessDetailNickname'");
    target.tvBusinessDetailNickname = finder.castView(view, R.id.tv_business_detail_nickname, "field 'tvBusinessDetailNickname'");
    view = finder.findRequiredView(source, R.id.civ_business_detail_phone, "field 'civBusinessDetailPhone'");
    target.civBusinessDetailPhone = finder.castView(view, R.id.civ_business_detail_phone, "field 'civBusinessDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_phone, "field 'tvBusinessDetailPhone'");
    target.tvBusinessDetailPhone = finder.castView(view, R.id.tv_business_detail_phone, "field 'tvBusinessDetailPhone'");
    view = finder.findRequiredView(source, R.id.civ_business_detail_msg, "field 'civBusinessDetailMsg'");
    target.civBusinessDetailMsg = finder.castView(view, R.id.civ_business_detail_msg, "field 'civBusinessDetailMsg'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_msg, "field 'tvBusinessDetailMsg'");
    target.tvBusinessDetailMsg = finder.castView(view, R.id.tv_business_detail_msg, "field 'tvBusinessDetailMsg'");
    view = finder.findRequiredView(source, R.id.civ_business_detail_weixin, "field 'civBusinessDetailWeixin'");
    target.civBusinessDetailWeixin = finder.castView(view, R.id.civ_business_detail_weixin, "field 'civBusinessDetailWeixin'");
    view = finder.findRequiredView(source, R.id.tv_business_detail_weixin, "field 'tvBusinessDetailWeixin'");
    target.tvBusinessDetailWeixin = finder.castView(view, R.id.tv_business_detail_weixin, "field 'tvBusinessDetailWeixin'");
    view = finder.findRequiredView(source, R.id.bt_life_other, "field 'btLifeOther'");
    target.btLifeOther = finder.castView(view, R.id.bt_life_other, "field 'btLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_business_price, "field 'tvBusinessPrice'");
    target.tvBusinessPrice = finder.castView(view, R.id.tv_business_price, "field 'tvBusinessPrice'");
    view = finder.findRequiredView(source, R.id.bt_jubao, "field 'btJubao'");
    target.btJubao = finder.castView(view, R.id.bt_jubao, "field 'btJubao'");
    view = finder.findRequiredView(source, R.id.bt_dingwei, "field 'btDingwei'");
    target.btDingwei = finder.castView(view, R.id.bt_dingwei, "field 'btDingwei'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
    // This layout is bound last; the activity attaches its phone/SMS pop-up listener to it in
    // onCreate, which is only possible because bind has already run.
    view = finder.findRequiredView(source, R.id.ll_phone_call, "field 'llPhoneCall'");
    target.llPhoneCall = finder.castView(view, R.id.ll_phone_call, "field 'llPhoneCall'");
  }

  /**
   * Only drops the references; listeners and the views themselves are left as they are. Any read
   * of these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.tbBusinessDetail = null;
    target.vpBusinessDetails = null;
    target.tvBusinessDetailTitle = null;
    target.tvBusinessDetailsLodetime = null;
    target.tvBusinessDetailMode = null;
    target.tvBusinessDetailSource = null;
    target.llItemLifeOther = null;
    target.tvBusinessDetailContext = null;
    target.civBusinessDetailNickname = null;
    target.tvBusinessDetailNickname = null;
    target.civBusinessDetailPhone = null;
    target.tvBusinessDetailPhone = null;
    target.civBusinessDetailMsg = null;
    target.tvBusinessDetailMsg = null;
    target.civBusinessDetailWeixin = null;
    target.tvBusinessDetailWeixin = null;
    target.btLifeOther = null;
    target.tvBusinessPrice = null;
    target.btJubao = null;
    target.btDingwei = null;
    target.tvViewNum = null;
    target.llPhoneCall = null;
  }
}
