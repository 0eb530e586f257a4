/*
 * Attaches the eleven views of a reply-detail row to a NewsReplyDetailAdapter.ViewHolder and
 * detaches them again. bind runs inside the holder's constructor, before that constructor reads
 * rlNewsReply and tvNewsReplyContent to save their defaults, so those lookups must succeed first.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsReplyDetailAdapter$ViewHolder$$ViewBinder<T extends NewsReplyDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    // Each lookup is required: a row layout without one of these ids, or with a view of another
    // type, fails here with the quoted field name in the message.
    target.rlNewsReply = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_news_reply, "field 'rlNewsReply'"), R.id.rl_news_reply, "field 'rlNewsReply'");
    target.llNewsContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_news_content, "field 'llNewsContent'"), R.id.ll_news_content, "field 'llNewsContent'");
    target.ivReplyPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reply_pic, "field 'ivReplyPic'"), R.id.iv_reply_pic, "field 'ivReplyPic'");
    // Field and id names differ here (tvReplayName for tv_news_reply_name, rvNewsReplyTime for
    // tv_news_reply_time); the field name must match the holder and the id must match the layout.
    target.tvReplayName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_name, "field 'tvReplayName'"), R.id.tv_news_reply_name, "field 'tvReplayName'");
    target.rvNewsReplyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_time, "field 'rvNewsReplyTime'"), R.id.tv_news_reply_time, "field 'rvNewsReplyTime'");
    target.tvNewsReplyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_content, "field 'tvNewsReplyContent'"), R.id.tv_news_reply_content, "field 'tvNewsReplyContent'");
    target.tvNewsReplyNewsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_news_title, "field 'tvNewsReplyNewsTitle'"), R.id.tv_news_reply_news_title, "field 'tvNewsReplyNewsTitle'");
    target.tvNewsReplyAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_all, "field 'tvNewsReplyAll'"), R.id.tv_news_reply_all, "field 'tvNewsReplyAll'");
    target.ivDividedLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_divided_line, "field 'ivDividedLine'"), R.id.iv_divided_line, "field 'ivDividedLine'");
    target.ivNewsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_news_pic, "field 'ivNewsPic'"), R.id.iv_news_pic, "field 'ivNewsPic'");
    target.ivReplyDividedLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reply_divided_line, "field 'ivReplyDividedLine'"), R.id.iv_reply_divided_line, "field 'ivReplyDividedLine'");

  }

  @Override
  public void unbind(T target) {

    // Clearing every field releases the holder's references to the row views; the holder's saved
    // defaults are not touched here.
    target.rlNewsReply = null;
    target.llNewsContent = null;
    target.ivReplyPic = null;
    target.tvReplayName = null;
    target.rvNewsReplyTime = null;
    target.tvNewsReplyContent = null;
    target.tvNewsReplyNewsTitle = null;
    target.tvNewsReplyAll = null;
    target.ivDividedLine = null;
    target.ivNewsPic = null;
    target.ivReplyDividedLine = null;

  }
}
