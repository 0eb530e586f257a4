/*
 * Connects the market-detail layout's views to the matching fields of a MarketDetailsActivity and
 * later clears them. bind looks up each view by its resource id in the given source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same 23 fields back to
 * null. The activity calls ButterKnife.bind(this) only after setContentView, so every id looked up
 * here must exist in that inflated layout. A field added to or removed from one method needs the
 * same change in the other.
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
 * The class-level suppression covers the (T) casts of target in bind, which the compiler cannot
 * check against the generic parameter.
 */
@SuppressWarnings("unchecked")
public class MarketDetailsActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each assignment uses a required lookup followed by a typed cast, so a missing id or a view
     * of the wrong class fails during binding and not later at first use. The quoted "field '...'"
     * text only names the field in that failure's message. The assignments have no dependency on
     * one another, so their order does not matter. The source is the object whose views are
     * searched; the activity passes itself.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        ((T) target).tbMktDetail = ((TopBar) finder.castView((View) finder.findRequiredView(source, R.id.tb_mkt_detail, "field 'tbMktDetail'"), R.id
                .tb_mkt_detail, "field 'tbMktDetail'"));
        ((T) target).vpMktDetails = ((BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.vp_mkt_details, "field 'vpMktDetails'"), R.id
                .vp_mkt_details, "field 'vpMktDetails'"));
        ((T) target).tvMktDetailTitle = ((AlwaysMarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_title,
                "field 'tvMktDetailTitle'"), R.id.tv_mkt_detail_title, "field 'tvMktDetailTitle'"));
        ((T) target).tvMktDetailsLodetime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_details_lodetime,
                "field 'tvMktDetailsLodetime'"), R.id.tv_mkt_details_lodetime, "field 'tvMktDetailsLodetime'"));
        ((T) target).tvMktDetailMode = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_mode,
                "field 'tvMktDetailMode'"), R.id.tv_mkt_detail_mode, "field 'tvMktDetailMode'"));
        ((T) target).tvMktDetailSource = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_source,
                "field 'tvMktDetailSource'"), R.id.tv_mkt_detail_source, "field 'tvMktDetailSource'"));
        ((T) target).tvMktDetailType = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_type,
                "field 'tvMktDetailType'"), R.id.tv_mkt_detail_type, "field 'tvMktDetailType'"));
        ((T) target).tvMktDetailPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_price,
                "field 'tvMktDetailPrice'"), R.id.tv_mkt_detail_price, "field 'tvMktDetailPrice'"));
        ((T) target).llItemLifeOther = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_life_other,
                "field 'llItemLifeOther'"), R.id.ll_item_life_other, "field 'llItemLifeOther'"));
        ((T) target).tvMktDetailContext = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_context,
                "field 'tvMktDetailContext'"), R.id.tv_mkt_detail_context, "field 'tvMktDetailContext'"));
        ((T) target).civMktDetailNickname = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_mkt_detail_nickname,
                "field 'civMktDetailNickname'"), R.id.civ_mkt_detail_nickname, "field 'civMktDetailNickname'"));
        ((T) target).tvMktDetailNickname = ((AlwaysMarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_mkt_detail_nickname, "field 'tvMktDetailNickname'"), R.id.tv_mkt_detail_nickname, "field 'tvMktDetailNickname'"));
        ((T) target).civMktDetailPhone = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_mkt_detail_phone,
                "field 'civMktDetailPhone'"), R.id.civ_mkt_detail_phone, "field 'civMktDetailPhone'"));
        ((T) target).tvMktDetailPhone = ((AlwaysMarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_phone,
                "field 'tvMktDetailPhone'"), R.id.tv_mkt_detail_phone, "field 'tvMktDetailPhone'"));
        ((T) target).civMktDetailMsg = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_mkt_detail_msg,
                "field 'civMktDetailMsg'"), R.id.civ_mkt_detail_msg, "field 'civMktDetailMsg'"));
        ((T) target).tvMktDetailMsg = ((AlwaysMarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_msg,
                "field 'tvMktDetailMsg'"), R.id.tv_mkt_detail_msg, "field 'tvMktDetailMsg'"));
        ((T) target).civMktDetailWeixin = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_mkt_detail_weixin,
                "field 'civMktDetailWeixin'"), R.id.civ_mkt_detail_weixin, "field 'civMktDetailWeixin'"));
        ((T) target).tvMktDetailWeixin = ((AlwaysMarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mkt_detail_weixin,
                "field 'tvMktDetailWeixin'"), R.id.tv_mkt_detail_weixin, "field 'tvMktDetailWeixin'"));
        ((T) target).btLifeOther = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_life_other, "field 'btLifeOther'"), R.id
                .bt_life_other, "field 'btLifeOther'"));
        ((T) target).btJubao = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_jubao, "field 'btJubao'"), R.id.bt_jubao,
                "field 'btJubao'"));
        ((T) target).btDingwei = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_dingwei, "field 'btDingwei'"), R.id
                .bt_dingwei, "field 'btDingwei'"));
        ((T) target).tvViewNum = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_num, "field 'tvViewNum'"), R.id
                .tv_view_num, "field 'tvViewNum'"));
        ((T) target).llPhoneCall = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_call, "field 'llPhoneCall'"),
                R.id.ll_phone_call, "field 'llPhoneCall'"));
    }

    /**
     * Dropping these references lets the inflated views be released even if the target object
     * lives on. After this call, any listener or callback that reads one of these fields gets
     * null.
     */
    @Override public void unbind(T target)
    {
        // The fields are cleared in the same order bind assigns them, which makes it easy to check
        // that the two lists still match one for one.
        target.tbMktDetail = null;
        target.vpMktDetails = null;
        target.tvMktDetailTitle = null;
        target.tvMktDetailsLodetime = null;
        target.tvMktDetailMode = null;
        target.tvMktDetailSource = null;
        target.tvMktDetailType = null;
        target.tvMktDetailPrice = null;
        target.llItemLifeOther = null;
        target.tvMktDetailContext = null;
        target.civMktDetailNickname = null;
        target.tvMktDetailNickname = null;
        target.civMktDetailPhone = null;
        target.tvMktDetailPhone = null;
        target.civMktDetailMsg = null;
        target.tvMktDetailMsg = null;
        target.civMktDetailWeixin = null;
        target.tvMktDetailWeixin = null;
        target.btLifeOther = null;
        target.btJubao = null;
        target.btDingwei = null;
        target.tvViewNum = null;
        target.llPhoneCall = null;
    }
}
