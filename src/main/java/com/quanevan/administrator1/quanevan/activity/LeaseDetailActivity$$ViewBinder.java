/*
 * Connects the lease detail layout to the fields of LeaseDetailActivity. bind looks up each view
 * by its resource id inside source, casts it to the field's declared type and stores it on the
 * target. unbind clears the same fields again. ButterKnife.bind(this) in the activity's onCreate
 * reaches bind, so it has to run after setContentView has inflated the layout; otherwise none of
 * the ids can be found. unbind only drops the references and does not change the views themselves.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * The type parameter lets this binder serve LeaseDetailActivity or any subclass of it. Every
 * assignment below writes a package-visible field declared on LeaseDetailActivity, so those fields
 * cannot become private while this class writes them directly.
 */
public class LeaseDetailActivity$$ViewBinder<T extends LeaseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single scratch variable is reused for every lookup. It only carries the found view
        // from findRequiredView to castView.
        View view;
        // Lookups run in the activity's field declaration order, starting with the top bar. If one
        // id is missing, bind stops there and every later field stays unset.
        view = finder.findRequiredView(source, R.id.tb_lease_detail, "field 'tbLeaseDetail'");
        // castView converts the plain View to the field's type, TopBar here. If the layout puts a
        // different widget class under this id, the cast fails during bind and the message again
        // names tbLeaseDetail.
        target.tbLeaseDetail = finder.castView(view, R.id.tb_lease_detail, "field 'tbLeaseDetail'");
        view = finder.findRequiredView(source, R.id.vp_lease_details, "field 'vpLeaseDetails'");
        target.vpLeaseDetails = finder.castView(view, R.id.vp_lease_details, "field 'vpLeaseDetails'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_title, "field 'tvLeaseDetailTitle'");
        target.tvLeaseDetailTitle = finder.castView(view, R.id.tv_lease_detail_title, "field 'tvLeaseDetailTitle'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_mode, "field 'tvLeaseDetailMode'");
        target.tvLeaseDetailMode = finder.castView(view, R.id.tv_lease_detail_mode, "field 'tvLeaseDetailMode'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_source, "field 'tvLeaseDetailSource'");
        target.tvLeaseDetailSource = finder.castView(view, R.id.tv_lease_detail_source, "field 'tvLeaseDetailSource'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_type, "field 'tvLeaseDetailType'");
        target.tvLeaseDetailType = finder.castView(view, R.id.tv_lease_detail_type, "field 'tvLeaseDetailType'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_rent_duration, "field 'tvLeaseDetailRentDuration'");
        target.tvLeaseDetailRentDuration = finder.castView(view, R.id.tv_lease_detail_rent_duration, "field 'tvLeaseDetailRentDuration'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_bedroom, "field 'tvLeaseDetailBedroom'");
        target.tvLeaseDetailBedroom = finder.castView(view, R.id.tv_lease_detail_bedroom, "field 'tvLeaseDetailBedroom'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_bathroom, "field 'tvLeaseDetailBathroom'");
        target.tvLeaseDetailBathroom = finder.castView(view, R.id.tv_lease_detail_bathroom, "field 'tvLeaseDetailBathroom'");
        view = finder.findRequiredView(source, R.id.hlv_lease_detail, "field 'hlvLeaseDetail'");
        target.hlvLeaseDetail = finder.castView(view, R.id.hlv_lease_detail, "field 'hlvLeaseDetail'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_context, "field 'tvLeaseDetailContext'");
        target.tvLeaseDetailContext = finder.castView(view, R.id.tv_lease_detail_context, "field 'tvLeaseDetailContext'");
        view = finder.findRequiredView(source, R.id.civ_lease_detail_nickname, "field 'civLeaseDetailNickname'");
        target.civLeaseDetailNickname = finder.castView(view, R.id.civ_lease_detail_nickname, "field 'civLeaseDetailNickname'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_nickname, "field 'tvLeaseDetailNickname'");
        target.tvLeaseDetailNickname = finder.castView(view, R.id.tv_lease_detail_nickname, "field 'tvLeaseDetailNickname'");
        view = finder.findRequiredView(source, R.id.civ_lease_detail_phone, "field 'civLeaseDetailPhone'");
        target.civLeaseDetailPhone = finder.castView(view, R.id.civ_lease_detail_phone, "field 'civLeaseDetailPhone'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_phone, "field 'tvLeaseDetailPhone'");
        target.tvLeaseDetailPhone = finder.castView(view, R.id.tv_lease_detail_phone, "field 'tvLeaseDetailPhone'");
        view = finder.findRequiredView(source, R.id.civ_lease_detail_msg, "field 'civLeaseDetailMsg'");
        target.civLeaseDetailMsg = finder.castView(view, R.id.civ_lease_detail_msg, "field 'civLeaseDetailMsg'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_msg, "field 'tvLeaseDetailMsg'");
        target.tvLeaseDetailMsg = finder.castView(view, R.id.tv_lease_detail_msg, "field 'tvLeaseDetailMsg'");
        view = finder.findRequiredView(source, R.id.ll_item_life_other, "field 'llItemLifeOther'");
        target.llItemLifeOther = finder.castView(view, R.id.ll_item_life_other, "field 'llItemLifeOther'");
        view = finder.findRequiredView(source, R.id.bt_life_other, "field 'btLifeOther'");
        target.btLifeOther = finder.castView(view, R.id.bt_life_other, "field 'btLifeOther'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_stop, "field 'tvLeaseDetailStop'");
        target.tvLeaseDetailStop = finder.castView(view, R.id.tv_lease_detail_stop, "field 'tvLeaseDetailStop'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_time, "field 'tvLeaseDetailTime'");
        target.tvLeaseDetailTime = finder.castView(view, R.id.tv_lease_detail_time, "field 'tvLeaseDetailTime'");
        // The resource id keeps its id_ prefix while the field is idLeaseDetailsZhou. Views are
        // paired with fields by the R.id constant written here, not by the spelling of the names,
        // so a rename has to change both sides.
        view = finder.findRequiredView(source, R.id.id_lease_details_zhou, "field 'idLeaseDetailsZhou'");
        target.idLeaseDetailsZhou = finder.castView(view, R.id.id_lease_details_zhou, "field 'idLeaseDetailsZhou'");
        view = finder.findRequiredView(source, R.id.tv_lease_details_lodetime, "field 'tvLeaseDetailsLodetime'");
        target.tvLeaseDetailsLodetime = finder.castView(view, R.id.tv_lease_details_lodetime, "field 'tvLeaseDetailsLodetime'");
        // The two lodetime views, like tvViewNum and tvViewNum2 further down, are separate
        // widgets. The activity fills the plain ones for houses and the _2 ones for services.
        view = finder.findRequiredView(source, R.id.tv_lease_details_lodetime_2, "field 'tvLeaseDetailsLodetime2'");
        target.tvLeaseDetailsLodetime2 = finder.castView(view, R.id.tv_lease_details_lodetime_2, "field 'tvLeaseDetailsLodetime2'");
        view = finder.findRequiredView(source, R.id.civ_lease_detail_weixin, "field 'civLeaseDetailWeixin'");
        target.civLeaseDetailWeixin = finder.castView(view, R.id.civ_lease_detail_weixin, "field 'civLeaseDetailWeixin'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_weixin, "field 'tvLeaseDetailWeixin'");
        target.tvLeaseDetailWeixin = finder.castView(view, R.id.tv_lease_detail_weixin, "field 'tvLeaseDetailWeixin'");
        view = finder.findRequiredView(source, R.id.tv_lease_detail_address, "field 'tvLeaseDetailAddress'");
        target.tvLeaseDetailAddress = finder.castView(view, R.id.tv_lease_detail_address, "field 'tvLeaseDetailAddress'");
        view = finder.findRequiredView(source, R.id.bt_jubao, "field 'btJubao'");
        target.btJubao = finder.castView(view, R.id.bt_jubao, "field 'btJubao'");
        view = finder.findRequiredView(source, R.id.bt_dingwei, "field 'btDingwei'");
        target.btDingwei = finder.castView(view, R.id.bt_dingwei, "field 'btDingwei'");
        view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'");
        target.tvViewNum = finder.castView(view, R.id.tv_view_num, "field 'tvViewNum'");
        view = finder.findRequiredView(source, R.id.tv_view_num_2, "field 'tvViewNum2'");
        target.tvViewNum2 = finder.castView(view, R.id.tv_view_num_2, "field 'tvViewNum2'");
        view = finder.findRequiredView(source, R.id.rl_details, "field 'rlDetails'");
        target.rlDetails = finder.castView(view, R.id.rl_details, "field 'rlDetails'");
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.ll_details, "field 'llDetails'");
        target.llDetails = finder.castView(view, R.id.ll_details, "field 'llDetails'");
        view = finder.findRequiredView(source, R.id.ll_phone_call, "field 'llPhoneCall'");
        // This is the last binding. A new @Bind field on the activity needs its own lookup and
        // cast pair here and a matching null assignment in unbind.
        target.llPhoneCall = finder.castView(view, R.id.ll_phone_call, "field 'llPhoneCall'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the target no longer holds the view
     * tree. Code that touches these fields after unbind, such as a network callback that reaches
     * initView, would find them null.
     */
    @Override
    public void unbind(T target) {
        target.tbLeaseDetail = null;
        target.vpLeaseDetails = null;
        target.tvLeaseDetailTitle = null;
        target.tvLeaseDetailMode = null;
        target.tvLeaseDetailSource = null;
        target.tvLeaseDetailType = null;
        target.tvLeaseDetailRentDuration = null;
        target.tvLeaseDetailBedroom = null;
        target.tvLeaseDetailBathroom = null;
        target.hlvLeaseDetail = null;
        target.tvLeaseDetailContext = null;
        target.civLeaseDetailNickname = null;
        target.tvLeaseDetailNickname = null;
        target.civLeaseDetailPhone = null;
        target.tvLeaseDetailPhone = null;
        target.civLeaseDetailMsg = null;
        target.tvLeaseDetailMsg = null;
        target.llItemLifeOther = null;
        target.btLifeOther = null;
        target.tvLeaseDetailStop = null;
        target.tvLeaseDetailTime = null;
        target.idLeaseDetailsZhou = null;
        target.tvLeaseDetailsLodetime = null;
        target.tvLeaseDetailsLodetime2 = null;
        target.civLeaseDetailWeixin = null;
        target.tvLeaseDetailWeixin = null;
        target.tvLeaseDetailAddress = null;
        target.btJubao = null;
        target.btDingwei = null;
        target.tvViewNum = null;
        target.tvViewNum2 = null;
        target.rlDetails = null;
        target.tvDetails = null;
        target.llDetails = null;
        target.llPhoneCall = null;
    }
}
