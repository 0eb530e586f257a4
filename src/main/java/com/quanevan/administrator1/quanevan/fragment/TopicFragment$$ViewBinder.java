/*
 * Binds the seven views of TopicFragment's layout to its fields and clears them again. bind()
 * looks up each id in the given source through the finder and casts the view to the field's type.
 * unbind() sets the same seven fields back to null, so any code in the fragment that runs after
 * unbinding has to check those fields for null.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopicFragment$$ViewBinder<T extends TopicFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails during bind, naming the quoted field, when the id is missing from the
    // source, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tb_topic, "field 'tbTopic'");
    target.tbTopic = finder.castView(view, R.id.tb_topic, "field 'tbTopic'");
    view = finder.findRequiredView(source, R.id.rl_topic, "field 'rlTopic'");
    target.rlTopic = finder.castView(view, R.id.rl_topic, "field 'rlTopic'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv_swich, "field 'rvSwich'");
    target.rvSwich = finder.castView(view, R.id.rv_swich, "field 'rvSwich'");
    view = finder.findRequiredView(source, R.id.tv_swich, "field 'tvSwich'");
    target.tvSwich = finder.castView(view, R.id.tv_swich, "field 'tvSwich'");
    view = finder.findRequiredView(source, R.id.ll_search_life, "field 'llSearchLife'");
    target.llSearchLife = finder.castView(view, R.id.ll_search_life, "field 'llSearchLife'");
    view = finder.findRequiredView(source, R.id.bga_topic, "field 'bgaTopic'");
    target.bgaTopic = finder.castView(view, R.id.bga_topic, "field 'bgaTopic'");
  }

  @Override public void unbind(T target) {
    target.tbTopic = null;
    target.rlTopic = null;
    target.etSearch = null;
    target.rvSwich = null;
    target.tvSwich = null;
    target.llSearchLife = null;
    target.bgaTopic = null;
  }
}
