/*
 * Attaches the six views of a reply-list row to a NewsReplyFragmentAdapter.ViewHolder and detaches
 * them; bind fills the fields the holder declares with @Bind and unbind clears those same fields.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsReplyFragmentAdapter$ViewHolder$$ViewBinder<T extends NewsReplyFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    // Each view is required and cast to its field's type, with the quoted field name used in the
    // failure message; the avatar is bound from iv_replay_pic, not the iv_reply_pic id the detail
    // row uses.
    target.rlNewsRelpy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_news_reply, "field 'rlNewsRelpy'"), R.id.rl_news_reply, "field 'rlNewsRelpy'");
    target.ivReplyPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_replay_pic, "field 'ivReplyPic'"), R.id.iv_replay_pic, "field 'ivReplyPic'");
    target.tvNewsReplyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_name, "field 'tvNewsReplyName'"), R.id.tv_news_reply_name, "field 'tvNewsReplyName'");
    target.tvNewsReplyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_time, "field 'tvNewsReplyTime'"), R.id.tv_news_reply_time, "field 'tvNewsReplyTime'");
    target.tvNewsReplyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_content, "field 'tvNewsReplyContent'"), R.id.tv_news_reply_content, "field 'tvNewsReplyContent'");
    target.tvNewsReplyMyReply = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news_reply_my_reply, "field 'tvNewsReplyMyReply'"), R.id.tv_news_reply_my_reply, "field 'tvNewsReplyMyReply'");

  }

  @Override
  public void unbind(T target) {

    // Nulling the fields drops the holder's references to the row views once the row is torn down.
    target.rlNewsRelpy = null;
    target.ivReplyPic = null;
    target.tvNewsReplyName = null;
    target.tvNewsReplyTime = null;
    target.tvNewsReplyContent = null;
    target.tvNewsReplyMyReply = null;

  }
}
