/*
 * Connects the views of MarketRelseaseActivity's layout to its fields and sends their clicks to
 * its handler. bind looks up each of twenty views by resource id in source, casts it to the
 * field's declared type and stores it on target. Seven of those views also get a click listener
 * that passes the clicked view to target.onViewClicked. unbind clears the same twenty fields. bind
 * runs after the layout is set, because every lookup is required and fails on a missing id.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

public class MarketRelseaseActivity$$ViewBinder<T extends MarketRelseaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched. The activity passes itself through
   * ButterKnife.bind(this) right after setContentView. The local view is a scratch slot that each
   * lookup overwrites.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and the
    // quoted description names the field in that error. A renamed or removed layout id therefore
    // shows up here, at bind time, not as a later null.
    view = finder.findRequiredView(source, R.id.tb_release_life_market, "field 'tbReleaseLifeMarket'");
    // castView converts the found view to the field's declared type. A layout view of another
    // class fails here, and the error again names the field.
    target.tbReleaseLifeMarket = finder.castView(view, R.id.tb_release_life_market, "field 'tbReleaseLifeMarket'");
    view = finder.findRequiredView(source, R.id.et_release_life_market, "field 'etReleaseLifeMarket'");
    target.etReleaseLifeMarket = finder.castView(view, R.id.et_release_life_market, "field 'etReleaseLifeMarket'");
    view = finder.findRequiredView(source, R.id.hlv_release_life_market, "field 'hlvReleaseLifeMarket'");
    target.hlvReleaseLifeMarket = finder.castView(view, R.id.hlv_release_life_market, "field 'hlvReleaseLifeMarket'");
    view = finder.findRequiredView(source, R.id.iv_release_market_product, "field 'ivReleaseMarketProduct'");
    target.ivReleaseMarketProduct = finder.castView(view, R.id.iv_release_market_product, "field 'ivReleaseMarketProduct'");
    view = finder.findRequiredView(source, R.id.tv_release_market_product, "field 'tvReleaseMarketProduct'");
    target.tvReleaseMarketProduct = finder.castView(view, R.id.tv_release_market_product, "field 'tvReleaseMarketProduct'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_release_market_product, "field 'rlReleaseMarketProduct' and method 'onViewClicked'");
    target.rlReleaseMarketProduct = finder.castView(view, R.id.rl_release_market_product, "field 'rlReleaseMarketProduct'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Every listener forwards to the single onViewClicked, which tells the views apart by id.
        // The debouncing base class drops a repeat click that arrives before the main thread
        // re-enables clicks, so a fast double tap is handled once.
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_release_market_address, "field 'ivReleaseMarketAddress'");
    target.ivReleaseMarketAddress = finder.castView(view, R.id.iv_release_market_address, "field 'ivReleaseMarketAddress'");
    view = finder.findRequiredView(source, R.id.tv_release_market_address, "field 'tvReleaseMarketAddress'");
    target.tvReleaseMarketAddress = finder.castView(view, R.id.tv_release_market_address, "field 'tvReleaseMarketAddress'");
    view = finder.findRequiredView(source, R.id.rl_release_market_address, "field 'rlReleaseMarketAddress' and method 'onViewClicked'");
    target.rlReleaseMarketAddress = finder.castView(view, R.id.rl_release_market_address, "field 'rlReleaseMarketAddress'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_release_market_salary, "field 'etReleaseMarketSalary'");
    target.etReleaseMarketSalary = finder.castView(view, R.id.et_release_market_salary, "field 'etReleaseMarketSalary'");
    // tvReleaseMarketRight and tvReleaseMarketLeft form one toggle pair, and the two deliver_goods
    // views form another. All four share the click handler.
    view = finder.findRequiredView(source, R.id.tv_release_market_right, "field 'tvReleaseMarketRight' and method 'onViewClicked'");
    target.tvReleaseMarketRight = finder.castView(view, R.id.tv_release_market_right, "field 'tvReleaseMarketRight'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_release_market_left, "field 'tvReleaseMarketLeft' and method 'onViewClicked'");
    target.tvReleaseMarketLeft = finder.castView(view, R.id.tv_release_market_left, "field 'tvReleaseMarketLeft'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_release_market_deliver_goodsright, "field 'tvReleaseMarketDeliverGoodsright' and method 'onViewClicked'");
    target.tvReleaseMarketDeliverGoodsright = finder.castView(view, R.id.tv_release_market_deliver_goodsright, "field 'tvReleaseMarketDeliverGoodsright'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_release_market_deliver_goodsleft, "field 'tvReleaseMarketDeliverGoodsleft' and method 'onViewClicked'");
    target.tvReleaseMarketDeliverGoodsleft = finder.castView(view, R.id.tv_release_market_deliver_goodsleft, "field 'tvReleaseMarketDeliverGoodsleft'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_release_life_market_context, "field 'etReleaseLifeMarketContext'");
    target.etReleaseLifeMarketContext = finder.castView(view, R.id.et_release_life_market_context, "field 'etReleaseLifeMarketContext'");
    view = finder.findRequiredView(source, R.id.et_release_market_name, "field 'etReleaseMarketName'");
    target.etReleaseMarketName = finder.castView(view, R.id.et_release_market_name, "field 'etReleaseMarketName'");
    view = finder.findRequiredView(source, R.id.et_release_market_phone, "field 'etReleaseMarketPhone'");
    target.etReleaseMarketPhone = finder.castView(view, R.id.et_release_market_phone, "field 'etReleaseMarketPhone'");
    view = finder.findRequiredView(source, R.id.et_release_market_email, "field 'etReleaseMarketEmail'");
    target.etReleaseMarketEmail = finder.castView(view, R.id.et_release_market_email, "field 'etReleaseMarketEmail'");
    view = finder.findRequiredView(source, R.id.et_release_market_weixin, "field 'etReleaseMarketWeixin'");
    target.etReleaseMarketWeixin = finder.castView(view, R.id.et_release_market_weixin, "field 'etReleaseMarketWeixin'");
    // The submit button. Its click starts validation and upload in the activity.
    view = finder.findRequiredView(source, R.id.bt_release_life_market, "field 'btReleaseLifeMarket' and method 'onViewClicked'");
    target.btReleaseLifeMarket = finder.castView(view, R.id.bt_release_life_market, "field 'btReleaseLifeMarket'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each of the twenty fields set in bind, so the activity stops holding its views.
   * Listeners already attached to the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tbReleaseLifeMarket = null;
    target.etReleaseLifeMarket = null;
    target.hlvReleaseLifeMarket = null;
    target.ivReleaseMarketProduct = null;
    target.tvReleaseMarketProduct = null;
    target.rlReleaseMarketProduct = null;
    target.ivReleaseMarketAddress = null;
    target.tvReleaseMarketAddress = null;
    target.rlReleaseMarketAddress = null;
    target.etReleaseMarketSalary = null;
    target.tvReleaseMarketRight = null;
    target.tvReleaseMarketLeft = null;
    target.tvReleaseMarketDeliverGoodsright = null;
    target.tvReleaseMarketDeliverGoodsleft = null;
    target.etReleaseLifeMarketContext = null;
    target.etReleaseMarketName = null;
    target.etReleaseMarketPhone = null;
    target.etReleaseMarketEmail = null;
    target.etReleaseMarketWeixin = null;
    target.btReleaseLifeMarket = null;
  }
}
