/*
 * Attaches the views of one ranking row to the fields of a NewsRankingAdapter.ViewHolder and later
 * detaches them; bind must run before the holder's fields are read, and unbind undoes exactly what
 * bind set.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsRankingAdapter$ViewHolder$$ViewBinder<T extends NewsRankingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    // Each lookup finds the view by id inside source and casts it to the field's type; the quoted
    // field name is the label used in the error if the view is missing or of another type.
    target.tvTodayNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_number, "field 'tvTodayNumber'"), R.id.tv_today_number, "field 'tvTodayNumber'");
    target.tvTodayTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_title, "field 'tvTodayTitle'"), R.id.tv_today_title, "field 'tvTodayTitle'");
    target.tvTodayViewNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_view_number, "field 'tvTodayViewNumber'"), R.id.tv_today_view_number, "field 'tvTodayViewNumber'");
    target.rlToday = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_today, "field 'rlToday'"), R.id.rl_today, "field 'rlToday'");

  }

  @Override
  public void unbind(T target) {

    target.tvTodayNumber = null;
    target.tvTodayTitle = null;
    target.tvTodayViewNumber = null;
    target.rlToday = null;

  }
}
