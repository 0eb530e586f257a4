/*
 * Finds the seven views of a RecruitListAdapter row and assigns them to the holder's fields: the
 * title, the clickable RelativeLayout container, the company text, location, service, type and
 * last edit time. It nulls all seven on unbind. Each findRequiredView call throws when its id is
 * missing from the inflated row, naming the field in the error, and castView then converts the
 * view to the field's declared type.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class RecruitListAdapter$ViewHolder$$ViewBinder<T extends RecruitListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_recruit_title, "field 'tvItemRecruitTitle'");
    target.tvItemRecruitTitle = finder.castView(view, R.id.tv_item_recruit_title, "field 'tvItemRecruitTitle'");
    // rlRecruitList is the view that RecruitListAdapter makes clickable, so it must be a
    // RelativeLayout in the layout.
    view = finder.findRequiredView(source, R.id.rl_recruit_list, "field 'rlRecruitList'");
    target.rlRecruitList = finder.castView(view, R.id.rl_recruit_list, "field 'rlRecruitList'");
    // This field receives the company name even though its name mentions lease.
    view = finder.findRequiredView(source, R.id.tv_item_lease_list_type, "field 'tvItemLeaseListType'");
    target.tvItemLeaseListType = finder.castView(view, R.id.tv_item_lease_list_type, "field 'tvItemLeaseListType'");
    // The spelling tvRecuit must match the holder's declared field names exactly, because the
    // binder assigns to those fields directly.
    view = finder.findRequiredView(source, R.id.tv_recruit_location, "field 'tvRecuitLocation'");
    target.tvRecuitLocation = finder.castView(view, R.id.tv_recruit_location, "field 'tvRecuitLocation'");
    view = finder.findRequiredView(source, R.id.tv_recruit_service, "field 'tvRecuitService'");
    target.tvRecuitService = finder.castView(view, R.id.tv_recruit_service, "field 'tvRecuitService'");
    view = finder.findRequiredView(source, R.id.tv_recruit_type, "field 'tvRecuitType'");
    target.tvRecuitType = finder.castView(view, R.id.tv_recruit_type, "field 'tvRecuitType'");
    view = finder.findRequiredView(source, R.id.tv_last_edit_time, "field 'tvLastEditTime'");
    target.tvLastEditTime = finder.castView(view, R.id.tv_last_edit_time, "field 'tvLastEditTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row's views once the holder is unbound.
    target.tvItemRecruitTitle = null;
    target.rlRecruitList = null;
    target.tvItemLeaseListType = null;
    target.tvRecuitLocation = null;
    target.tvRecuitService = null;
    target.tvRecuitType = null;
    target.tvLastEditTime = null;
  }
}
