/*
 * Connects a winner-list row holder to its views by resource id and later lets them go. bind finds
 * each of the nineteen views under the given source, casts it to the type of the matching holder
 * field and stores it there. unbind sets the same nineteen fields back to null. ButterKnife.bind
 * in the holder's constructor sends the call here, so every field is filled before the adapter
 * reads it. unbind belongs after the row's views are no longer used.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * The type parameter lets this binder serve WinnerUserDetailAdapter.ViewHolder or a subclass of
 * it. It writes the fields directly, so they cannot be private.
 */
public class WinnerUserDetailAdapter$ViewHolder$$ViewBinder<T extends WinnerUserDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is scratch space reused for each lookup. The quoted string names the target field, so a
    // missing id or a wrong view type is reported against that field.
    View view;
    // Each field takes two steps: find, then cast. A layout whose rl_winner is absent, or is not a
    // RelativeLayout, therefore fails here at bind time rather than later inside the adapter.
    view = (View) finder.findRequiredView(source, R.id.rl_winner, "field 'rlWinner'");
    target.rlWinner = (RelativeLayout) finder.castView(view, R.id.rl_winner, "field 'rlWinner'");
    view = (View) finder.findRequiredView(source, R.id.iv_winner_photo1, "field 'ivWinnerPhoto1'");
    target.ivWinnerPhoto1 = (ImageView) finder.castView(view, R.id.iv_winner_photo1, "field 'ivWinnerPhoto1'");
    view = (View) finder.findRequiredView(source, R.id.iv_winner_photo2, "field 'ivWinnerPhoto2'");
    target.ivWinnerPhoto2 = (ImageView) finder.castView(view, R.id.iv_winner_photo2, "field 'ivWinnerPhoto2'");
    view = (View) finder.findRequiredView(source, R.id.iv_winner_photo3, "field 'ivWinnerPhoto3'");
    target.ivWinnerPhoto3 = (ImageView) finder.castView(view, R.id.iv_winner_photo3, "field 'ivWinnerPhoto3'");
    // These three containers are the per-slot cards that the adapter shows or hides, depending on
    // how many applicants a row holds.
    view = (View) finder.findRequiredView(source, R.id.rl_photo1, "field 'rlPhoto1'");
    target.rlPhoto1 = (RelativeLayout) finder.castView(view, R.id.rl_photo1, "field 'rlPhoto1'");
    view = (View) finder.findRequiredView(source, R.id.rl_photo2, "field 'rlPhoto2'");
    target.rlPhoto2 = (RelativeLayout) finder.castView(view, R.id.rl_photo2, "field 'rlPhoto2'");
    view = (View) finder.findRequiredView(source, R.id.rl_photo3, "field 'rlPhoto3'");
    target.rlPhoto3 = (RelativeLayout) finder.castView(view, R.id.rl_photo3, "field 'rlPhoto3'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_name1, "field 'tvWinnerName1'");
    target.tvWinnerName1 = (TextView) finder.castView(view, R.id.tv_winner_name1, "field 'tvWinnerName1'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_name2, "field 'tvWinnerName2'");
    target.tvWinnerName2 = (TextView) finder.castView(view, R.id.tv_winner_name2, "field 'tvWinnerName2'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_name3, "field 'tvWinnerName3'");
    target.tvWinnerName3 = (TextView) finder.castView(view, R.id.tv_winner_name3, "field 'tvWinnerName3'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_phone1, "field 'tvWinnerPhone1'");
    target.tvWinnerPhone1 = (TextView) finder.castView(view, R.id.tv_winner_phone1, "field 'tvWinnerPhone1'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_phone2, "field 'tvWinnerPhone2'");
    target.tvWinnerPhone2 = (TextView) finder.castView(view, R.id.tv_winner_phone2, "field 'tvWinnerPhone2'");
    view = (View) finder.findRequiredView(source, R.id.tv_winner_phone3, "field 'tvWinnerPhone3'");
    target.tvWinnerPhone3 = (TextView) finder.castView(view, R.id.tv_winner_phone3, "field 'tvWinnerPhone3'");
    // The reward texts are the click targets. The user-id texts below hold the values that those
    // clicks compare with the logged-in id.
    view = (View) finder.findRequiredView(source, R.id.tv_get_rewards1, "field 'tvGetRewards1'");
    target.tvGetRewards1 = (TextView) finder.castView(view, R.id.tv_get_rewards1, "field 'tvGetRewards1'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_rewards2, "field 'tvGetRewards2'");
    target.tvGetRewards2 = (TextView) finder.castView(view, R.id.tv_get_rewards2, "field 'tvGetRewards2'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_rewards3, "field 'tvGetRewards3'");
    target.tvGetRewards3 = (TextView) finder.castView(view, R.id.tv_get_rewards3, "field 'tvGetRewards3'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_id1, "field 'tvUserId1'");
    target.tvUserId1 = (TextView) finder.castView(view, R.id.tv_user_id1, "field 'tvUserId1'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_id2, "field 'tvUserId2'");
    target.tvUserId2 = (TextView) finder.castView(view, R.id.tv_user_id2, "field 'tvUserId2'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_id3, "field 'tvUserId3'");
    target.tvUserId3 = (TextView) finder.castView(view, R.id.tv_user_id3, "field 'tvUserId3'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set by bind, so the holder no longer keeps the views reachable. Any
    // code that reads these fields afterwards gets null.
    target.rlWinner = null;
    target.ivWinnerPhoto1 = null;
    target.ivWinnerPhoto2 = null;
    target.ivWinnerPhoto3 = null;
    target.rlPhoto1 = null;
    target.rlPhoto2 = null;
    target.rlPhoto3 = null;
    target.tvWinnerName1 = null;
    target.tvWinnerName2 = null;
    target.tvWinnerName3 = null;
    target.tvWinnerPhone1 = null;
    target.tvWinnerPhone2 = null;
    target.tvWinnerPhone3 = null;
    target.tvGetRewards1 = null;
    target.tvGetRewards2 = null;
    target.tvGetRewards3 = null;
    target.tvUserId1 = null;
    target.tvUserId2 = null;
    target.tvUserId3 = null;
  }
}
