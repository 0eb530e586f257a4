/*
 * Connects each view field of ReleaseLeaseActivity to its view in the inflated layout and routes
 * taps on the clickable rows, tabs and submit button to the activity's single onClick method. bind
 * looks up each id under source through the finder, casts the view to the field's declared type
 * and stores it on target. unbind later clears the same fields. bind has to run after the activity
 * has set its content view, which onCreate does before calling ButterKnife.bind, and the
 * activity's other methods read these fields.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

/**
 * T is bounded by the activity type, so the activity's package-private fields and its public
 * onClick can be reached directly from this class in the same package.
 */
public class ReleaseLeaseActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.ReleaseLeaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call needs its id to exist under source, and the quoted text names the
   * field, and the handler where there is one, for the failure message. castView then casts to the
   * field's type, so a layout view whose class differs from the field's type fails here rather
   * than at first use.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. It only carries the found view from
    // findRequiredView to castView and, for clickable views, to setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.tb_release_lease, "field 'tbReleaseLease'");
    target.tbReleaseLease = finder.castView(view, R.id.tb_release_lease, "field 'tbReleaseLease'");
    view = finder.findRequiredView(source, R.id.et_release_lease_title, "field 'etReleaseLeaseTitle'");
    target.etReleaseLeaseTitle = finder.castView(view, R.id.et_release_lease_title, "field 'etReleaseLeaseTitle'");
    view = finder.findRequiredView(source, R.id.hlv_release_lease, "field 'hlvReleaseLease'");
    target.hlvReleaseLease = finder.castView(view, R.id.hlv_release_lease, "field 'hlvReleaseLease'");
    view = finder.findRequiredView(source, R.id.iv_release_lease_diqu, "field 'ivReleaseLeaseDiqu'");
    target.ivReleaseLeaseDiqu = finder.castView(view, R.id.iv_release_lease_diqu, "field 'ivReleaseLeaseDiqu'");
    view = finder.findRequiredView(source, R.id.tv_release_lease_diqu, "field 'tvReleaseLeaseDiqu'");
    target.tvReleaseLeaseDiqu = finder.castView(view, R.id.tv_release_lease_diqu, "field 'tvReleaseLeaseDiqu'");
    // A description that adds "and method 'onClick'" marks a view that is both stored in a field
    // and given a click listener right after the cast.
    view = finder.findRequiredView(source, R.id.rl_release_lease_diqu, "field 'rlReleaseLeaseDiqu' and method 'onClick'");
    target.rlReleaseLeaseDiqu = finder.castView(view, R.id.rl_release_lease_diqu, "field 'rlReleaseLeaseDiqu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a captured final parameter, so this listener keeps calling the same activity
        // instance even after unbind has cleared that instance's fields.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_release_lease_mode, "field 'rlReleaseLeaseMode' and method 'onClick'");
    target.rlReleaseLeaseMode = finder.castView(view, R.id.rl_release_lease_mode, "field 'rlReleaseLeaseMode'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_mode, "field 'tvHouseMode'");
    target.tvHouseMode = finder.castView(view, R.id.tv_house_mode, "field 'tvHouseMode'");
    view = finder.findRequiredView(source, R.id.iv_release_lease_mode, "field 'ivReleaseLeaseMode'");
    target.ivReleaseLeaseMode = finder.castView(view, R.id.iv_release_lease_mode, "field 'ivReleaseLeaseMode'");
    view = finder.findRequiredView(source, R.id.tv_release_lease_mode, "field 'tvReleaseLeaseMode'");
    target.tvReleaseLeaseMode = finder.castView(view, R.id.tv_release_lease_mode, "field 'tvReleaseLeaseMode'");
    // The two source tabs get separate listeners; onClick tells them apart by id, swaps their
    // backgrounds and text colours and sets the source value that releaseLease sends.
    view = finder.findRequiredView(source, R.id.tv_release_source_right, "field 'tvReleaseSourceRight' and method 'onClick'");
    target.tvReleaseSourceRight = finder.castView(view, R.id.tv_release_source_right, "field 'tvReleaseSourceRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_source_left, "field 'tvReleaseSourceLeft' and method 'onClick'");
    target.tvReleaseSourceLeft = finder.castView(view, R.id.tv_release_source_left, "field 'tvReleaseSourceLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_release_lease_source, rl_release_lease_Bedroom and rl_release_lease_bathroom are wired
    // the same way, but onClick has no case for their ids, so taps on them pass through the switch
    // with no action.
    view = finder.findRequiredView(source, R.id.rl_release_lease_source, "field 'rlReleaseLeaseSource' and method 'onClick'");
    target.rlReleaseLeaseSource = finder.castView(view, R.id.rl_release_lease_source, "field 'rlReleaseLeaseSource'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_release_lease_type, "field 'ivReleaseLeaseType'");
    target.ivReleaseLeaseType = finder.castView(view, R.id.iv_release_lease_type, "field 'ivReleaseLeaseType'");
    view = finder.findRequiredView(source, R.id.tv_release_lease_type, "field 'tvReleaseLeaseType'");
    target.tvReleaseLeaseType = finder.castView(view, R.id.tv_release_lease_type, "field 'tvReleaseLeaseType'");
    view = finder.findRequiredView(source, R.id.rl_release_lease_type, "field 'rlReleaseLeaseType' and method 'onClick'");
    target.rlReleaseLeaseType = finder.castView(view, R.id.rl_release_lease_type, "field 'rlReleaseLeaseType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RadioGroups get no click listener here; onCreate registers the activity as their
    // OnCheckedChangeListener after binding, and that is how the bedroom, bathroom and parking
    // counts are set.
    view = finder.findRequiredView(source, R.id.rg_release_lease_Bedroom, "field 'rgReleaseLeaseBedroom'");
    target.rgReleaseLeaseBedroom = finder.castView(view, R.id.rg_release_lease_Bedroom, "field 'rgReleaseLeaseBedroom'");
    view = finder.findRequiredView(source, R.id.rl_release_lease_Bedroom, "field 'rlReleaseLeaseBedroom' and method 'onClick'");
    target.rlReleaseLeaseBedroom = finder.castView(view, R.id.rl_release_lease_Bedroom, "field 'rlReleaseLeaseBedroom'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_release_lease_Bathroom, "field 'rgReleaseLeaseBathroom'");
    target.rgReleaseLeaseBathroom = finder.castView(view, R.id.rg_release_lease_Bathroom, "field 'rgReleaseLeaseBathroom'");
    view = finder.findRequiredView(source, R.id.rl_release_lease_bathroom, "field 'rlReleaseLeaseBathroom' and method 'onClick'");
    target.rlReleaseLeaseBathroom = finder.castView(view, R.id.rl_release_lease_bathroom, "field 'rlReleaseLeaseBathroom'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_release_lease_parking, "field 'rgReleaseLeaseParking'");
    target.rgReleaseLeaseParking = finder.castView(view, R.id.rg_release_lease_parking, "field 'rgReleaseLeaseParking'");
    view = finder.findRequiredView(source, R.id.tv_lease_time, "field 'tvLeaseTime'");
    target.tvLeaseTime = finder.castView(view, R.id.tv_lease_time, "field 'tvLeaseTime'");
    // The check-in row opens the date pickers through onClick, and the picked date is written into
    // tvLeaseTime, which is bound just above.
    view = finder.findRequiredView(source, R.id.rl_lease_time, "field 'rlLeaseTime' and method 'onClick'");
    target.rlLeaseTime = finder.castView(view, R.id.rl_lease_time, "field 'rlLeaseTime'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lease_detail_nickname, "field 'tvLeaseDetailNickname'");
    target.tvLeaseDetailNickname = finder.castView(view, R.id.tv_lease_detail_nickname, "field 'tvLeaseDetailNickname'");
    view = finder.findRequiredView(source, R.id.tv_lease_detail_phone, "field 'tvLeaseDetailPhone'");
    target.tvLeaseDetailPhone = finder.castView(view, R.id.tv_lease_detail_phone, "field 'tvLeaseDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_lease_detail_msg, "field 'tvLeaseDetailMsg'");
    target.tvLeaseDetailMsg = finder.castView(view, R.id.tv_lease_detail_msg, "field 'tvLeaseDetailMsg'");
    view = finder.findRequiredView(source, R.id.tv_lease_detail_weixin, "field 'tvLeaseDetailWeixin'");
    target.tvLeaseDetailWeixin = finder.castView(view, R.id.tv_lease_detail_weixin, "field 'tvLeaseDetailWeixin'");
    // The HorizontalListView fields get their TextViewHuiAdapter instances later: in onCreate for
    // a new post, or in initEditView once an edited listing has loaded.
    view = finder.findRequiredView(source, R.id.hlv_lease_release_address, "field 'hlvLeaseReleaseAddress'");
    target.hlvLeaseReleaseAddress = finder.castView(view, R.id.hlv_lease_release_address, "field 'hlvLeaseReleaseAddress'");
    view = finder.findRequiredView(source, R.id.hlv_lease_release_type, "field 'hlvLeaseReleaseType'");
    target.hlvLeaseReleaseType = finder.castView(view, R.id.hlv_lease_release_type, "field 'hlvLeaseReleaseType'");
    view = finder.findRequiredView(source, R.id.hlv_lease_release_like_first_line, "field 'hlvLeaseReleaseLikeFirstLine'");
    target.hlvLeaseReleaseLikeFirstLine = finder.castView(view, R.id.hlv_lease_release_like_first_line, "field 'hlvLeaseReleaseLikeFirstLine'");
    view = finder.findRequiredView(source, R.id.hlv_lease_release_like_second_line, "field 'hlvLeaseReleaseLikeSecondLine'");
    target.hlvLeaseReleaseLikeSecondLine = finder.castView(view, R.id.hlv_lease_release_like_second_line, "field 'hlvLeaseReleaseLikeSecondLine'");
    view = finder.findRequiredView(source, R.id.hlv_lease_release_like_third_line, "field 'hlvLeaseReleaseLikeThirdLine'");
    target.hlvLeaseReleaseLikeThirdLine = finder.castView(view, R.id.hlv_lease_release_like_third_line, "field 'hlvLeaseReleaseLikeThirdLine'");
    view = finder.findRequiredView(source, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    target.etReleaseLeaseContext = finder.castView(view, R.id.et_release_lease_context, "field 'etReleaseLeaseContext'");
    // A tap on the submit button reaches onClick, which starts validation, compression and the
    // upload through upLoadImages.
    view = finder.findRequiredView(source, R.id.bt_release_lease, "field 'btReleaseLease' and method 'onClick'");
    target.btReleaseLease = finder.castView(view, R.id.bt_release_lease, "field 'btReleaseLease'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lease_release_time, "field 'ivLeaseReleaseTime'");
    target.ivLeaseReleaseTime = finder.castView(view, R.id.iv_lease_release_time, "field 'ivLeaseReleaseTime'");
    view = finder.findRequiredView(source, R.id.tv_release_diqu, "field 'tvReleaseDiqu'");
    target.tvReleaseDiqu = finder.castView(view, R.id.tv_release_diqu, "field 'tvReleaseDiqu'");
    view = finder.findRequiredView(source, R.id.et_rl, "field 'etRl'");
    target.etRl = finder.castView(view, R.id.et_rl, "field 'etRl'");
    // The minimum-stay row opens SearchListActivity with identifier "duration", and
    // onActivityResult writes the returned choice into tvLeaseDuration, which is bound next.
    view = finder.findRequiredView(source, R.id.rl_lease_duration, "field 'rlLeaseDuration' and method 'onClick'");
    target.rlLeaseDuration = finder.castView(view, R.id.rl_lease_duration, "field 'rlLeaseDuration'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lease_duration, "field 'tvLeaseDuration'");
    target.tvLeaseDuration = finder.castView(view, R.id.tv_lease_duration, "field 'tvLeaseDuration'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer holds the
   * views. The click listeners set in bind stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tbReleaseLease = null;
    target.etReleaseLeaseTitle = null;
    target.hlvReleaseLease = null;
    target.ivReleaseLeaseDiqu = null;
    target.tvReleaseLeaseDiqu = null;
    target.rlReleaseLeaseDiqu = null;
    target.rlReleaseLeaseMode = null;
    target.tvHouseMode = null;
    target.ivReleaseLeaseMode = null;
    target.tvReleaseLeaseMode = null;
    target.tvReleaseSourceRight = null;
    target.tvReleaseSourceLeft = null;
    target.rlReleaseLeaseSource = null;
    target.ivReleaseLeaseType = null;
    target.tvReleaseLeaseType = null;
    target.rlReleaseLeaseType = null;
    target.rgReleaseLeaseBedroom = null;
    target.rlReleaseLeaseBedroom = null;
    target.rgReleaseLeaseBathroom = null;
    target.rlReleaseLeaseBathroom = null;
    target.rgReleaseLeaseParking = null;
    target.tvLeaseTime = null;
    target.rlLeaseTime = null;
    target.tvLeaseDetailNickname = null;
    target.tvLeaseDetailPhone = null;
    target.tvLeaseDetailMsg = null;
    target.tvLeaseDetailWeixin = null;
    target.hlvLeaseReleaseAddress = null;
    target.hlvLeaseReleaseType = null;
    target.hlvLeaseReleaseLikeFirstLine = null;
    target.hlvLeaseReleaseLikeSecondLine = null;
    target.hlvLeaseReleaseLikeThirdLine = null;
    target.etReleaseLeaseContext = null;
    target.btReleaseLease = null;
    target.ivLeaseReleaseTime = null;
    target.tvReleaseDiqu = null;
    target.etRl = null;
    target.rlLeaseDuration = null;
    target.tvLeaseDuration = null;
  }
}
