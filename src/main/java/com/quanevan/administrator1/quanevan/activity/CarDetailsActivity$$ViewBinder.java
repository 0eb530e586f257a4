/*
 * Fills the view fields of a CarDetailsActivity from its layout and clears them again. bind looks
 * up each of the 26 views by resource id through the ButterKnife Finder and casts it to the type
 * of the matching field. unbind sets those same 26 fields back to null. bind must run before the
 * activity touches any of these fields, and unbind drops the references once the views are no
 * longer needed.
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

/**
 * T is bounded by CarDetailsActivity, so one binder serves that activity and any subclass, and it
 * writes the package-visible fields directly.
 */
public class CarDetailsActivity$$ViewBinder<T extends CarDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, which is the activity when ButterKnife.bind(this) is
   * called from onCreate. Each string argument only names the field in the exception raised when a
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails with an exception instead of returning null, so a layout without one
    // of these ids stops binding at that field, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.tb_car_detail, "field 'tbCarDetail'");
    // castView returns the view as the field's declared type, here TopBar, and fails if the
    // inflated view is of another class.
    target.tbCarDetail = finder.castView(view, R.id.tb_car_detail, "field 'tbCarDetail'");
    view = finder.findRequiredView(source, R.id.vp_car_details, "field 'vpCarDetails'");
    target.vpCarDetails = finder.castView(view, R.id.vp_car_details, "field 'vpCarDetails'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_title, "field 'tvCarDetailTitle'");
    target.tvCarDetailTitle = finder.castView(view, R.id.tv_car_detail_title, "field 'tvCarDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_car_details_lodetime, "field 'tvCarDetailsLodetime'");
    target.tvCarDetailsLodetime = finder.castView(view, R.id.tv_car_details_lodetime, "field 'tvCarDetailsLodetime'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_mode, "field 'tvCarDetailMode'");
    target.tvCarDetailMode = finder.castView(view, R.id.tv_car_detail_mode, "field 'tvCarDetailMode'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_source, "field 'tvCarDetailSource'");
    target.tvCarDetailSource = finder.castView(view, R.id.tv_car_detail_source, "field 'tvCarDetailSource'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_type, "field 'tvCarDetailType'");
    target.tvCarDetailType = finder.castView(view, R.id.tv_car_detail_type, "field 'tvCarDetailType'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_price, "field 'tvCarDetailPrice'");
    target.tvCarDetailPrice = finder.castView(view, R.id.tv_car_detail_price, "field 'tvCarDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_bedroom, "field 'tvCarDetailBedroom'");
    target.tvCarDetailBedroom = finder.castView(view, R.id.tv_car_detail_bedroom, "field 'tvCarDetailBedroom'");
    // This container is bound like the rest even though the activity never reads it.
    view = finder.findRequiredView(source, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    target.llItemLifeOther = finder.castView(view, R.id.ll_item_life_other, "field 'llItemLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_context, "field 'tvCarDetailContext'");
    target.tvCarDetailContext = finder.castView(view, R.id.tv_car_detail_context, "field 'tvCarDetailContext'");
    view = finder.findRequiredView(source, R.id.civ_car_detail_nickname, "field 'civCarDetailNickname'");
    target.civCarDetailNickname = finder.castView(view, R.id.civ_car_detail_nickname, "field 'civCarDetailNickname'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_nickname, "field 'tvCarDetailNickname'");
    target.tvCarDetailNickname = finder.castView(view, R.id.tv_car_detail_nickname, "field 'tvCarDetailNickname'");
    view = finder.findRequiredView(source, R.id.civ_car_detail_phone, "field 'civCarDetailPhone'");
    target.civCarDetailPhone = finder.castView(view, R.id.civ_car_detail_phone, "field 'civCarDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_phone, "field 'tvCarDetailPhone'");
    target.tvCarDetailPhone = finder.castView(view, R.id.tv_car_detail_phone, "field 'tvCarDetailPhone'");
    view = finder.findRequiredView(source, R.id.civ_car_detail_msg, "field 'civCarDetailMsg'");
    target.civCarDetailMsg = finder.castView(view, R.id.civ_car_detail_msg, "field 'civCarDetailMsg'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_msg, "field 'tvCarDetailMsg'");
    target.tvCarDetailMsg = finder.castView(view, R.id.tv_car_detail_msg, "field 'tvCarDetailMsg'");
    view = finder.findRequiredView(source, R.id.civ_car_detail_weixin, "field 'civCarDetailWeixin'");
    target.civCarDetailWeixin = finder.castView(view, R.id.civ_car_detail_weixin, "field 'civCarDetailWeixin'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_weixin, "field 'tvCarDetailWeixin'");
    target.tvCarDetailWeixin = finder.castView(view, R.id.tv_car_detail_weixin, "field 'tvCarDetailWeixin'");
    view = finder.findRequiredView(source, R.id.bt_life_other, "field 'btLifeOther'");
    target.btLifeOther = finder.castView(view, R.id.bt_life_other, "field 'btLifeOther'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_vehicle, "field 'tvCarDetailVehicle'");
    target.tvCarDetailVehicle = finder.castView(view, R.id.tv_car_detail_vehicle, "field 'tvCarDetailVehicle'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_year, "field 'tvCarDetailYear'");
    target.tvCarDetailYear = finder.castView(view, R.id.tv_car_detail_year, "field 'tvCarDetailYear'");
    view = finder.findRequiredView(source, R.id.bt_jubao, "field 'btJubao'");
    target.btJubao = finder.castView(view, R.id.bt_jubao, "field 'btJubao'");
    view = finder.findRequiredView(source, R.id.bt_dingwei, "field 'btDingwei'");
    target.btDingwei = finder.castView(view, R.id.bt_dingwei, "field 'btDingwei'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
    // llPhoneCall is bound last; the activity attaches its click listener only after bind returns.
    view = finder.findRequiredView(source, R.id.ll_phone_call, "field 'llPhoneCall'");
    target.llPhoneCall = finder.castView(view, R.id.ll_phone_call, "field 'llPhoneCall'");
  }

  /**
   * Each field bound in bind is cleared here, so after this call any use of a bound view in the
   * activity throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tbCarDetail = null;
    target.vpCarDetails = null;
    target.tvCarDetailTitle = null;
    target.tvCarDetailsLodetime = null;
    target.tvCarDetailMode = null;
    target.tvCarDetailSource = null;
    target.tvCarDetailType = null;
    target.tvCarDetailPrice = null;
    target.tvCarDetailBedroom = null;
    target.llItemLifeOther = null;
    target.tvCarDetailContext = null;
    target.civCarDetailNickname = null;
    target.tvCarDetailNickname = null;
    target.civCarDetailPhone = null;
    target.tvCarDetailPhone = null;
    target.civCarDetailMsg = null;
    target.tvCarDetailMsg = null;
    target.civCarDetailWeixin = null;
    target.tvCarDetailWeixin = null;
    target.btLifeOther = null;
    target.tvCarDetailVehicle = null;
    target.tvCarDetailYear = null;
    target.btJubao = null;
    target.btDingwei = null;
    target.tvViewNum = null;
    target.llPhoneCall = null;
  }
}
