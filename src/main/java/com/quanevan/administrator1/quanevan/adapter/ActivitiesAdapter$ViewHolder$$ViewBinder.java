/*
 * Binds the six views of one activity row to the fields of ActivitiesAdapter.ViewHolder, and
 * clears them again. bind looks up each id in the source through the ButterKnife Finder, then
 * casts the found view to the field's declared type. unbind nulls the same six fields so the
 * holder no longer references them.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class ActivitiesAdapter$ViewHolder$$ViewBinder<T extends ActivitiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the row layout. The quoted field name is
    // used only to describe that failure, so each id and field must stay paired with the
    // ViewHolder's @Bind annotations.
    view = finder.findRequiredView(source, R.id.iv_featured_discount_img, "field 'ivFeaturedDiscountImg'");
    target.ivFeaturedDiscountImg = finder.castView(view, R.id.iv_featured_discount_img, "field 'ivFeaturedDiscountImg'");
    view = finder.findRequiredView(source, R.id.tv_locality, "field 'tvLocality'");
    target.tvLocality = finder.castView(view, R.id.tv_locality, "field 'tvLocality'");
    view = finder.findRequiredView(source, R.id.tv_featured_discount_title, "field 'tvFeaturedDiscountTitle'");
    target.tvFeaturedDiscountTitle = finder.castView(view, R.id.tv_featured_discount_title, "field 'tvFeaturedDiscountTitle'");
    view = finder.findRequiredView(source, R.id.tv_book_button, "field 'tvBookButton'");
    target.tvBookButton = finder.castView(view, R.id.tv_book_button, "field 'tvBookButton'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_applicants, "field 'tvApplicants'");
    target.tvApplicants = finder.castView(view, R.id.tv_applicants, "field 'tvApplicants'");
  }

  /**
   * This clears exactly the fields that bind set; a field added to one method must be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.ivFeaturedDiscountImg = null;
    target.tvLocality = null;
    target.tvFeaturedDiscountTitle = null;
    target.tvBookButton = null;
    target.tvEndDate = null;
    target.tvApplicants = null;
  }
}
