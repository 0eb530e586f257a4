/*
 * Connects the five widget fields of NewsSwichActivity to views in an inflated layout, and clears
 * them again. bind finds each view by resource id and casts it to the field's declared type.
 * unbind sets the same fields back to null. bind has to run before the activity reads any of these
 * fields; NewsSwichActivity triggers it with ButterKnife.bind in onCreate.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class NewsSwichActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.NewsSwichActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each description string names the target field, so a
    // missing id or a view of another class raises an error that points at that field.
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_swich, "field 'tvSwich'");
    target.tvSwich = (TextView) finder.castView(view, R.id.tv_swich, "field 'tvSwich'");
    view = finder.findRequiredView(source, R.id.ll_search_life, "field 'llSearchLife'");
    target.llSearchLife = (LinearLayout) finder.castView(view, R.id.ll_search_life, "field 'llSearchLife'");
    view = finder.findRequiredView(source, R.id.rv_swich, "field 'rvSwich'");
    target.rvSwich = (RecyclerView) finder.castView(view, R.id.rv_swich, "field 'rvSwich'");
    view = finder.findRequiredView(source, R.id.tb_search_news_by_title, "field 'tbSearchNewsByTitle'");
    target.tbSearchNewsByTitle = (TopBar) finder.castView(view, R.id.tb_search_news_by_title, "field 'tbSearchNewsByTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, each field is null again, so code that uses a widget after this point gets a
    // NullPointerException.
    target.etSearch = null;
    target.tvSwich = null;
    target.llSearchLife = null;
    target.rvSwich = null;
    target.tbSearchNewsByTitle = null;
  }
}
