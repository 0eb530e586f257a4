/*
 * Looks up the three views an AddClass screen needs by resource id and stores them in its fields,
 * then clears those fields on unbind. Each lookup goes through findRequiredView, so a missing id
 * fails at bind time with the field name in the message. castView then turns the view into the
 * field's declared type.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class AddClass$$ViewBinder<T extends AddClass> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_class, "field 'tbClass'");
    target.tbClass = finder.castView(view, R.id.tb_class, "field 'tbClass'");
    view = finder.findRequiredView(source, R.id.rv_clss, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_clss, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_item_touch_helper, "field 'activityItemTouchHelper'");
    target.activityItemTouchHelper = finder.castView(view, R.id.activity_item_touch_helper, "field 'activityItemTouchHelper'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity no longer holds its views once it
   * is unbound.
   */
  @Override
  public void unbind(T target) {
    target.tbClass = null;
    target.recyclerView = null;
    target.activityItemTouchHelper = null;
  }
}
