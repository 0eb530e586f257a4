/*
 * Fills the four view fields of a DujiaDiscountAdapter.ViewHolder from its row layout and clears
 * them again. bind looks each id up as a required view in source and casts it to the field's type.
 * unbind sets the same fields to null so the holder drops its view references.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class DujiaDiscountAdapter$ViewHolder$$ViewBinder<T extends DujiaDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The text names the field in the error ButterKnife raises when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_dujia_img, "field 'ivDujiaImg'");
    target.ivDujiaImg = (ImageView) finder.castView(view, R.id.iv_dujia_img, "field 'ivDujiaImg'");
    view = finder.findRequiredView(source, R.id.tv_dujia_title, "field 'tvDujiaTitle'");
    target.tvDujiaTitle = (TextView) finder.castView(view, R.id.tv_dujia_title, "field 'tvDujiaTitle'");
    view = finder.findRequiredView(source, R.id.tv_dujia_tag1, "field 'tvDujiaTag1'");
    target.tvDujiaTag1 = (TextView) finder.castView(view, R.id.tv_dujia_tag1, "field 'tvDujiaTag1'");
    view = finder.findRequiredView(source, R.id.rl_dujia, "field 'rlDujia'");
    target.rlDujia = (RelativeLayout) finder.castView(view, R.id.rl_dujia, "field 'rlDujia'");
  }

  @Override public void unbind(T target) {
    target.ivDujiaImg = null;
    target.tvDujiaTitle = null;
    target.tvDujiaTag1 = null;
    target.rlDujia = null;
  }
}
