/*
 * Binds each view of SignActivity's layout to its field by resource id, and sends clicks on four
 * of them to the activity's onViewClicked. bind finds each view through the Finder with
 * findRequiredView, casts it with castView to the field's type and stores it on the target. The
 * description string passed with each id names the field, and the method where one is wired, for
 * the Finder to report when a required view is absent. unbind clears the same thirteen fields that
 * bind filled.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class SignActivity$$ViewBinder<T extends com.quanevan.administrator1.quanevan.activity.SignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines that follows fills one
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.tb_sign_activity, "field 'tbSignActivity'");
        target.tbSignActivity = finder.castView(view, R.id.tb_sign_activity, "field 'tbSignActivity'");
        view = finder.findRequiredView(source, R.id.et_sign_name, "field 'etSignName'");
        target.etSignName = finder.castView(view, R.id.et_sign_name, "field 'etSignName'");
        view = finder.findRequiredView(source, R.id.et_sign_phone, "field 'etSignPhone'");
        target.etSignPhone = finder.castView(view, R.id.et_sign_phone, "field 'etSignPhone'");
        view = finder.findRequiredView(source, R.id.et_sign_email, "field 'etSignEmail'");
        target.etSignEmail = finder.castView(view, R.id.et_sign_email, "field 'etSignEmail'");
        // rl_sign is both stored and made clickable, so its description names the field and the
        // method, and the listener is set on the same view that was just found.
        view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
        target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The clicked view itself is passed on, so onViewClicked tells the four
                        // clickable views apart only by their ids. DebouncingOnClickListener drops
                        // repeated clicks that arrive in quick succession before calling doClick.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_sign_context, "field 'etSignContext'");
        target.etSignContext = finder.castView(view, R.id.et_sign_context, "field 'etSignContext'");
        view = finder.findRequiredView(source, R.id.et_sign_weixin, "field 'etSignWeixin'");
        target.etSignWeixin = finder.castView(view, R.id.et_sign_weixin, "field 'etSignWeixin'");
        view = finder.findRequiredView(source, R.id.tv_sign_shipin, "field 'tvSignShipin'");
        target.tvSignShipin = finder.castView(view, R.id.tv_sign_shipin, "field 'tvSignShipin'");
        // This is the same field-plus-listener pattern as rl_sign, and the handler forwards to the
        // same onViewClicked.
        view = finder.findRequiredView(source, R.id.rl_sign_shipin, "field 'rlSignShipin' and method 'onViewClicked'");
        target.rlSignShipin = finder.castView(view, R.id.rl_sign_shipin, "field 'rlSignShipin'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_sign_tupian, "field 'tvSignTupian'");
        target.tvSignTupian = finder.castView(view, R.id.tv_sign_tupian, "field 'tvSignTupian'");
        // This is again the same pattern, and the click reaches onViewClicked, where
        // rl_sign_tupian opens the image grid.
        view = finder.findRequiredView(source, R.id.rl_sign_tupian, "field 'rlSignTupian' and method 'onViewClicked'");
        target.rlSignTupian = finder.castView(view, R.id.rl_sign_tupian, "field 'rlSignTupian'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The submit button is wired like the three layouts, so validation and sending also start
        // from onViewClicked.
        view = finder.findRequiredView(source, R.id.bg_sign, "field 'bgSign' and method 'onViewClicked'");
        target.bgSign = finder.castView(view, R.id.bg_sign, "field 'bgSign'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_sign_visa, "field 'tvSignVisa'");
        target.tvSignVisa = finder.castView(view, R.id.tv_sign_visa, "field 'tvSignVisa'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled. The listeners set in bind stay on the views themselves,
        // which this method does not touch.
        target.tbSignActivity = null;
        target.etSignName = null;
        target.etSignPhone = null;
        target.etSignEmail = null;
        target.rlSign = null;
        target.etSignContext = null;
        target.etSignWeixin = null;
        target.tvSignShipin = null;
        target.rlSignShipin = null;
        target.tvSignTupian = null;
        target.rlSignTupian = null;
        target.bgSign = null;
        target.tvSignVisa = null;
    }
}
