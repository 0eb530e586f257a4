/*
 * Connects MarkeSearchActivity's annotated fields and its click handler to the inflated layout.
 * bind looks up each view by resource id in source, casts it to the field's type and stores it on
 * the target. For the eight views listed in the target's @OnClick, bind also attaches a debouncing
 * listener that passes the clicked view to onViewClicked. unbind sets the same seventeen fields
 * back to null. ButterKnife.bind in the activity's onCreate runs bind, so the fields are usable
 * only after that call.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * Typed on T so the binder also serves subclasses of the activity. Every field it writes is
 * package-private in MarkeSearchActivity, so this class has to live in the same package.
 */
public class MarkeSearchActivity$$ViewBinder<T extends MarkeSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder abstracts where views are looked up, and source is the object searched.
     * findRequiredView throws when an id is missing, and the quoted description names the field
     * (and method) in the message. A layout lacking any of these ids therefore fails here, at bind
     * time, instead of leaving a null field to fail later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup. Each listener is attached to the view just
        // found, before the next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.tb_release_life_market, "field 'tbReleaseLifeMarket'");
        target.tbReleaseLifeMarket = finder.castView(view, R.id.tb_release_life_market, "field 'tbReleaseLifeMarket'");
        view = finder.findRequiredView(source, R.id.iv_release_market_address, "field 'ivReleaseMarketAddress'");
        target.ivReleaseMarketAddress = finder.castView(view, R.id.iv_release_market_address, "field 'ivReleaseMarketAddress'");
        view = finder.findRequiredView(source, R.id.tv_release_market_address, "field 'tvReleaseMarketAddress'");
        target.tvReleaseMarketAddress = finder.castView(view, R.id.tv_release_market_address, "field 'tvReleaseMarketAddress'");
        // This id is both a field and a click source, so the description names both, and the
        // listener below goes on this same view.
        view = finder.findRequiredView(source, R.id.rl_release_market_address, "field 'rlReleaseMarketAddress' and method 'onViewClicked'");
        target.rlReleaseMarketAddress = finder.castView(view, R.id.rl_release_market_address, "field 'rlReleaseMarketAddress'");
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click, before the main thread has run again, so a quick double tap reaches onViewClicked
        // once. p0 is the clicked view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_release_market_salary, "field 'etReleaseMarketSalary'");
        target.etReleaseMarketSalary = finder.castView(view, R.id.et_release_market_salary, "field 'etReleaseMarketSalary'");
        view = finder.findRequiredView(source, R.id.tv_release_market_right, "field 'tvReleaseMarketRight' and method 'onViewClicked'");
        target.tvReleaseMarketRight = finder.castView(view, R.id.tv_release_market_right, "field 'tvReleaseMarketRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_market_left, "field 'tvReleaseMarketLeft' and method 'onViewClicked'");
        target.tvReleaseMarketLeft = finder.castView(view, R.id.tv_release_market_left, "field 'tvReleaseMarketLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_market_deliver_goodsright, "field 'tvReleaseMarketDeliverGoodsright' and method 'onViewClicked'");
        target.tvReleaseMarketDeliverGoodsright = finder.castView(view, R.id.tv_release_market_deliver_goodsright, "field 'tvReleaseMarketDeliverGoodsright'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_market_deliver_goodsleft, "field 'tvReleaseMarketDeliverGoodsleft' and method 'onViewClicked'");
        target.tvReleaseMarketDeliverGoodsleft = finder.castView(view, R.id.tv_release_market_deliver_goodsleft, "field 'tvReleaseMarketDeliverGoodsleft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_release_life_market, "field 'btReleaseLifeMarket' and method 'onViewClicked'");
        target.btReleaseLifeMarket = finder.castView(view, R.id.bt_release_life_market, "field 'btReleaseLifeMarket'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_release_market_product, "field 'ivReleaseMarketProduct'");
        target.ivReleaseMarketProduct = finder.castView(view, R.id.iv_release_market_product, "field 'ivReleaseMarketProduct'");
        view = finder.findRequiredView(source, R.id.tv_release_market_product, "field 'tvReleaseMarketProduct'");
        target.tvReleaseMarketProduct = finder.castView(view, R.id.tv_release_market_product, "field 'tvReleaseMarketProduct'");
        // Bound only as a field with no listener here, because it is not in @OnClick; the activity
        // sets its click handler itself in onCreate.
        view = finder.findRequiredView(source, R.id.rl_release_market_product, "field 'rlReleaseMarketProduct'");
        target.rlReleaseMarketProduct = finder.castView(view, R.id.rl_release_market_product, "field 'rlReleaseMarketProduct'");
        view = finder.findRequiredView(source, R.id.et_release_market_salary1, "field 'etReleaseMarketSalary1'");
        target.etReleaseMarketSalary1 = finder.castView(view, R.id.et_release_market_salary1, "field 'etReleaseMarketSalary1'");
        view = finder.findRequiredView(source, R.id.tv_address_market, "field 'tvAddressMarket'");
        target.tvAddressMarket = finder.castView(view, R.id.tv_address_market, "field 'tvAddressMarket'");
        // The two buxian views also forward to onViewClicked, where each resets its row's filter
        // to an empty string.
        view = finder.findRequiredView(source, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian' and method 'onViewClicked'");
        target.tvReleaseCarBuxian = finder.castView(view, R.id.tv_release_car_buxian, "field 'tvReleaseCarBuxian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1' and method 'onViewClicked'");
        target.tvReleaseCarBuxian1 = finder.castView(view, R.id.tv_release_car_buxian1, "field 'tvReleaseCarBuxian1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the seventeen fields. The listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tbReleaseLifeMarket = null;
        target.ivReleaseMarketAddress = null;
        target.tvReleaseMarketAddress = null;
        target.rlReleaseMarketAddress = null;
        target.etReleaseMarketSalary = null;
        target.tvReleaseMarketRight = null;
        target.tvReleaseMarketLeft = null;
        target.tvReleaseMarketDeliverGoodsright = null;
        target.tvReleaseMarketDeliverGoodsleft = null;
        target.btReleaseLifeMarket = null;
        target.ivReleaseMarketProduct = null;
        target.tvReleaseMarketProduct = null;
        target.rlReleaseMarketProduct = null;
        target.etReleaseMarketSalary1 = null;
        target.tvAddressMarket = null;
        target.tvReleaseCarBuxian = null;
        target.tvReleaseCarBuxian1 = null;
    }
}
