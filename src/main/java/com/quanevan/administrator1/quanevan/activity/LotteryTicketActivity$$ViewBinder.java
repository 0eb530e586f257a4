/*
 * Connects LotteryTicketActivity's two ImageView fields to the views with the matching ids in its
 * layout, then clears them again on unbind; the quoted field name in each lookup labels the error
 * raised when a required view is absent.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class LotteryTicketActivity$$ViewBinder<T extends LotteryTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_lottery_ticket, "field 'ivLotteryTicket'");
    target.ivLotteryTicket = finder.castView(view, R.id.iv_lottery_ticket, "field 'ivLotteryTicket'");
    view = finder.findRequiredView(source, R.id.iv_left_iv, "field 'ivLeftIv'");
    target.ivLeftIv = finder.castView(view, R.id.iv_left_iv, "field 'ivLeftIv'");
  }

  /**
   * After this both fields are null, so code that touches them must run between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.ivLotteryTicket = null;
    target.ivLeftIv = null;
  }
}
