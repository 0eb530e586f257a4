/*
 * Connects MeFragment's view fields and click handling to an inflated layout. bind() looks up each
 * view by resource id in source through the Finder, casts it to the field's declared type and
 * stores it on target. For the twelve clickable ids it also installs a listener that forwards the
 * click to target.onClick, which switches on the clicked view's id. Two of those, rl_my_review and
 * rl_my_feedback, get a listener but no field. unbind() nulls the eighteen view fields again, so
 * bind must run before any field is read, and unbind only after the last use.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter is bound to T extends MeFragment, so the same binder also works for
 * subclasses, which inherit the fields and onClick.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind. Every lookup below is required, so a layout
   * that lacks any of these ids, or holds a view of another type, makes the bind fail with the
   * quoted description in the error instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup. Each pair of calls finds the view and then
    // casts it, here to CircleImageView as declared on the field.
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead'");
    target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
    // The description names both the field and onClick because this view feeds both; it appears
    // only in error messages.
    view = finder.findRequiredView(source, R.id.rl_my_name, "field 'rlMyName' and method 'onClick'");
    target.rlMyName = finder.castView(view, R.id.rl_my_name, "field 'rlMyName'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap on one row, or on two rows, is handled only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'rlMyPost' and method 'onClick'");
    target.rlMyPost = finder.castView(view, R.id.rl_my_post, "field 'rlMyPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_news_collection, "field 'rlMyNewsCollection' and method 'onClick'");
    target.rlMyNewsCollection = finder.castView(view, R.id.rl_my_news_collection, "field 'rlMyNewsCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_post_collection, "field 'rlMyPostCollection' and method 'onClick'");
    target.rlMyPostCollection = finder.castView(view, R.id.rl_my_post_collection, "field 'rlMyPostCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_edit, "field 'tvMyEdit'");
    target.tvMyEdit = finder.castView(view, R.id.tv_my_edit, "field 'tvMyEdit'");
    view = finder.findRequiredView(source, R.id.iv_my_post, "field 'ivMyPost'");
    target.ivMyPost = finder.castView(view, R.id.iv_my_post, "field 'ivMyPost'");
    view = finder.findRequiredView(source, R.id.iv_my_news_collection, "field 'ivMyNewsCollection'");
    target.ivMyNewsCollection = finder.castView(view, R.id.iv_my_news_collection, "field 'ivMyNewsCollection'");
    view = finder.findRequiredView(source, R.id.iv_my_post_collection, "field 'ivMyPostCollection'");
    target.ivMyPostCollection = finder.castView(view, R.id.iv_my_post_collection, "field 'ivMyPostCollection'");
    view = finder.findRequiredView(source, R.id.iv_my_news_baoming, "field 'ivMyNewsBaoming'");
    target.ivMyNewsBaoming = finder.castView(view, R.id.iv_my_news_baoming, "field 'ivMyNewsBaoming'");
    view = finder.findRequiredView(source, R.id.rl_my_news_baoming, "field 'rlMyNewsBaoming' and method 'onClick'");
    target.rlMyNewsBaoming = finder.castView(view, R.id.rl_my_news_baoming, "field 'rlMyNewsBaoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_cache, "field 'rlMyCache' and method 'onClick'");
    target.rlMyCache = finder.castView(view, R.id.rl_my_cache, "field 'rlMyCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clean_cache, "field 'tvCleanCache'");
    target.tvCleanCache = finder.castView(view, R.id.tv_clean_cache, "field 'tvCleanCache'");
    view = finder.findRequiredView(source, R.id.rl_my_ticket, "field 'rlMyTicket' and method 'onClick'");
    target.rlMyTicket = finder.castView(view, R.id.rl_my_ticket, "field 'rlMyTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id is switch2 while the field is iv_switch2, an ImageView that the fragment repaints to
    // show the notification switch state.
    view = finder.findRequiredView(source, R.id.switch2, "field 'iv_switch2' and method 'onClick'");
    target.iv_switch2 = finder.castView(view, R.id.switch2, "field 'iv_switch2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_info, "field 'rlMyInfo' and method 'onClick'");
    target.rlMyInfo = finder.castView(view, R.id.rl_my_info, "field 'rlMyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_inspection, "field 'rlInspection' and method 'onClick'");
    target.rlInspection = finder.castView(view, R.id.rl_inspection, "field 'rlInspection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // There is no cast and no field store here: the view is needed only to attach the listener,
    // yet it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_my_review, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and keep referencing target
   * until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.ivMyHead = null;
    target.tvMyName = null;
    target.rlMyName = null;
    target.rlMyPost = null;
    target.rlMyNewsCollection = null;
    target.rlMyPostCollection = null;
    target.tvMyEdit = null;
    target.ivMyPost = null;
    target.ivMyNewsCollection = null;
    target.ivMyPostCollection = null;
    target.ivMyNewsBaoming = null;
    target.rlMyNewsBaoming = null;
    target.rlMyCache = null;
    target.tvCleanCache = null;
    target.rlMyTicket = null;
    target.iv_switch2 = null;
    target.rlMyInfo = null;
    target.rlInspection = null;
  }
}
