/*
 * Binds a carousel item's slide image, title and first tag into a
 * DiscountCarouselAdapter.ViewHolder. A missing id or a wrong view type fails with the quoted
 * field name. unbind nulls all three fields so the holder releases the views.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DiscountCarouselAdapter$ViewHolder$$ViewBinder<T extends DiscountCarouselAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_slide_img, "field 'ivSlideImg'");
    target.ivSlideImg = finder.castView(view, R.id.iv_slide_img, "field 'ivSlideImg'");
    view = finder.findRequiredView(source, R.id.tv_slide_title, "field 'tvSlideTitle'");
    target.tvSlideTitle = finder.castView(view, R.id.tv_slide_title, "field 'tvSlideTitle'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
  }

  @Override public void unbind(T target) {
    target.ivSlideImg = null;
    target.tvSlideTitle = null;
    target.tvTag1 = null;
  }
}
