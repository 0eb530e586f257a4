/*
 * bind finds each of TopBar's five views by id and stores it in the matching field; unbind sets
 * all five back to null. findRequiredView throws when an id is missing from the layout, naming the
 * field in its message, and castView casts the view to the field's type. After unbind, TopBar's
 * setters would meet null fields.
 */
package com.quanevan.administrator1.quanevan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * ButterKnife.bind uses this for TopBar. All five ids are required.
 */
public class TopBar$$ViewBinder<T extends TopBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error message when the view is missing or of
        // the wrong type.
        view = finder.findRequiredView(source, R.id.tb_left_iv, "field 'tbLeftIv'");
        target.tbLeftIv = finder.castView(view, R.id.tb_left_iv, "field 'tbLeftIv'");
        view = finder.findRequiredView(source, R.id.tb_center_tv, "field 'tbCenterTv'");
        target.tbCenterTv = finder.castView(view, R.id.tb_center_tv, "field 'tbCenterTv'");
        view = finder.findRequiredView(source, R.id.tb_right_iv, "field 'tbRightIv'");
        target.tbRightIv = finder.castView(view, R.id.tb_right_iv, "field 'tbRightIv'");
        view = finder.findRequiredView(source, R.id.tb_right_tv, "field 'tbRightTv'");
        target.tbRightTv = finder.castView(view, R.id.tb_right_tv, "field 'tbRightTv'");
        view = finder.findRequiredView(source, R.id.rl_topbar, "field 'rlTopbar'");
        target.rlTopbar = finder.castView(view, R.id.rl_topbar, "field 'rlTopbar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views.
        target.tbLeftIv = null;
        target.tbCenterTv = null;
        target.tbRightIv = null;
        target.tbRightTv = null;
        target.rlTopbar = null;
    }
}
