/*
 * Looks up five views of ReleaseNewsActivity's layout by id and stores them in the activity's
 * @Bind fields, then clears those fields again in unbind. ButterKnife.bind(this) in the activity's
 * onCreate triggers bind, so the fields are ready before any listener is attached. Each lookup
 * pairs a view id with a field description used in ButterKnife's error messages.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class ReleaseNewsActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ReleaseNewsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which rejects a missing id, and then cast to the
   * field's declared widget type, so a layout change that renames or retypes one of these views
   * breaks here first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_release_lease, "field 'tbReleaseLease'");
    target.tbReleaseLease = (TopBar) finder.castView(view, R.id.tb_release_lease, "field 'tbReleaseLease'");
    view = finder.findRequiredView(source, R.id.et_release_lease_title, "field 'etReleaseLeaseTitle'");
    target.etReleaseLeaseTitle = (EditText) finder.castView(view, R.id.et_release_lease_title, "field 'etReleaseLeaseTitle'");
    view = finder.findRequiredView(source, R.id.hlv_release_lease, "field 'hlvReleaseLease'");
    target.hlvReleaseLease = (RecyclerView) finder.castView(view, R.id.hlv_release_lease, "field 'hlvReleaseLease'");
    view = finder.findRequiredView(source, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    target.etReleaseLeaseContext = (EditText) finder.castView(view, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    view = finder.findRequiredView(source, R.id.bt_release_lease, "field 'btReleaseLease'");
    target.btReleaseLease = (Button) finder.castView(view, R.id.bt_release_lease, "field 'btReleaseLease'");
  }

  /**
   * Drops the activity's references to the five views so they can be collected once the layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.tbReleaseLease = null;
    target.etReleaseLeaseTitle = null;
    target.hlvReleaseLease = null;
    target.etReleaseLeaseContext = null;
    target.btReleaseLease = null;
  }
}
