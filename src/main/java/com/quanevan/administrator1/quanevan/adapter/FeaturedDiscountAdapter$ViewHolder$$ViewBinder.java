/*
 * Wires the views of one featured-discount row into its ViewHolder, and releases them later. bind
 * looks up fourteen views by resource id in source and assigns each to the matching holder field,
 * cast to that field's type. unbind sets every one of those fields back to null. The holder's
 * constructor calls ButterKnife.bind, which reaches this bind, so the fields are filled once
 * construction returns.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * The type bound lets this binder serve the holder or any subclass of it. It can set the holder's
 * package-private fields because it shares their package.
 */
public class FeaturedDiscountAdapter$ViewHolder$$ViewBinder<T extends FeaturedDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws if an id is absent from source, and its message includes the quoted
   * field description. A layout missing any of these ids therefore fails when the holder is
   * created, not at a later null dereference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup. castView casts it to the field's declared
    // type and reports the same description if the view has another type.
    view = finder.findRequiredView(source, R.id.iv_featured_discount_img, "field 'ivFeaturedDiscountImg'");
    target.ivFeaturedDiscountImg = finder.castView(view, R.id.iv_featured_discount_img, "field 'ivFeaturedDiscountImg'");
    view = finder.findRequiredView(source, R.id.tv_featured_discount_title, "field 'tvFeaturedDiscountTitle'");
    target.tvFeaturedDiscountTitle = finder.castView(view, R.id.tv_featured_discount_title, "field 'tvFeaturedDiscountTitle'");
    view = finder.findRequiredView(source, R.id.tv_featured_discount_subtitle1, "field 'tvFeaturedDiscountSubTitle1'");
    target.tvFeaturedDiscountSubTitle1 = finder.castView(view, R.id.tv_featured_discount_subtitle1, "field 'tvFeaturedDiscountSubTitle1'");
    view = finder.findRequiredView(source, R.id.tv_featured_discount_company, "field 'tvFeaturedDiscountCompany'");
    target.tvFeaturedDiscountCompany = finder.castView(view, R.id.tv_featured_discount_company, "field 'tvFeaturedDiscountCompany'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.tv_was_price, "field 'tvWasprice'");
    target.tvWasprice = finder.castView(view, R.id.tv_was_price, "field 'tvWasprice'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tvNowprice'");
    target.tvNowprice = finder.castView(view, R.id.tv_now_price, "field 'tvNowprice'");
    view = finder.findRequiredView(source, R.id.iv_was_price_line, "field 'ivWasPriceLine'");
    target.ivWasPriceLine = finder.castView(view, R.id.iv_was_price_line, "field 'ivWasPriceLine'");
    view = finder.findRequiredView(source, R.id.tv_featured_discount_contact, "field 'tvFeaturedDiscountContact'");
    target.tvFeaturedDiscountContact = finder.castView(view, R.id.tv_featured_discount_contact, "field 'tvFeaturedDiscountContact'");
    view = finder.findRequiredView(source, R.id.iv_company_address, "field 'ivCompanyAddress'");
    target.ivCompanyAddress = finder.castView(view, R.id.iv_company_address, "field 'ivCompanyAddress'");
    view = finder.findRequiredView(source, R.id.rl_featured_discount, "field 'rlFeaturedDiscount'");
    target.rlFeaturedDiscount = finder.castView(view, R.id.rl_featured_discount, "field 'rlFeaturedDiscount'");
    view = finder.findRequiredView(source, R.id.tv_locality, "field 'tvLocality'");
    target.tvLocality = finder.castView(view, R.id.tv_locality, "field 'tvLocality'");
  }

  /**
   * Dropping every reference lets the holder outlive its views without keeping them alive. The
   * fields are independent, so their order does not matter.
   */
  @Override public void unbind(T target) {
    target.ivFeaturedDiscountImg = null;
    target.tvFeaturedDiscountTitle = null;
    target.tvFeaturedDiscountSubTitle1 = null;
    target.tvFeaturedDiscountCompany = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvWasprice = null;
    target.tvNowprice = null;
    target.ivWasPriceLine = null;
    target.tvFeaturedDiscountContact = null;
    target.ivCompanyAddress = null;
    target.rlFeaturedDiscount = null;
    target.tvLocality = null;
  }
}
