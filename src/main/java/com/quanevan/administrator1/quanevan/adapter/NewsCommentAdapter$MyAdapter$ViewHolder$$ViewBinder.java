/*
 * Wires the three views of one reply row in NewsCommentAdapter.MyAdapter's holder to their ids in
 * the reply layout, so the holder's fields are set once ButterKnife.bind runs in its constructor,
 * and clears them again on unbind.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class NewsCommentAdapter$MyAdapter$ViewHolder$$ViewBinder<T extends NewsCommentAdapter.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup stops with a message naming the quoted field if its id is absent from source.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.llReply = finder.castView((View) finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'"), R.id.ll_reply, "field 'llReply'");
    target.tvNewsDetailsReplyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_reply_name, "field 'tvNewsDetailsReplyName'"), R.id.tv_news_details_reply_name, "field 'tvNewsDetailsReplyName'");
    target.tvNewsDetailsReplyContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_details_reply_content, "field 'tvNewsDetailsReplyContent'"), R.id.tv_news_details_reply_content, "field 'tvNewsDetailsReplyContent'");
  }

  public void unbind(T target) {
    target.llReply = null;
    target.tvNewsDetailsReplyName = null;
    target.tvNewsDetailsReplyContent = null;
  }
}
