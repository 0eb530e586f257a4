/*
 * Fills the four view fields of LifeOtherAdapter.ViewHolder from a row view, and unbind sets them
 * back to null.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LifeOtherAdapter$ViewHolder$$ViewBinder<T extends com.quanevan.administrator1.quanevan.adapter.LifeOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_life_left, "field 'ivItemLifeLeft'");
    target.ivItemLifeLeft = finder.castView(view, R.id.iv_item_life_left, "field 'ivItemLifeLeft'");
    // Field names and ids differ here: rlItemLife takes rl_life_list, tvItemLifeOTitle takes
    // tv_item_life_title and tvItemLifeType takes tv_life_type. A layout rename must follow the
    // ids, not the field names.
    view = finder.findRequiredView(source, R.id.rl_life_list, "field 'rlItemLife'");
    target.rlItemLife = finder.castView(view, R.id.rl_life_list, "field 'rlItemLife'");
    view = finder.findRequiredView(source, R.id.tv_item_life_title, "field 'tvItemLifeOTitle'");
    target.tvItemLifeOTitle = finder.castView(view, R.id.tv_item_life_title, "field 'tvItemLifeOTitle'");
    view = finder.findRequiredView(source, R.id.tv_life_type, "field 'tvItemLifeType'");
    target.tvItemLifeType = finder.castView(view, R.id.tv_life_type, "field 'tvItemLifeType'");
  }

  /**
   * Once cleared, the holder keeps no view references until it is bound again.
   */
  @Override public void unbind(T target) {
    target.ivItemLifeLeft = null;
    target.rlItemLife = null;
    target.tvItemLifeOTitle = null;
    target.tvItemLifeType = null;
  }
}
