/*
 * Fills the five package-private view fields of a TopBarWithSearchBar from its inflated layout,
 * and clears them on unbind. Every id looked up here must exist in the layout the bar inflates, or
 * binding fails.
 */
package com.quanevan.administrator1.quanevan.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopBarWithSearchBar$$ViewBinder<T extends TopBarWithSearchBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up a required view by id, then casts it to the field's type. The quoted
        // field name is used only to describe the failure if the view is missing.
        view = finder.findRequiredView(source, R.id.tb_left_iv, "field 'tbLeftIv'");
        target.tbLeftIv = finder.castView(view, R.id.tb_left_iv, "field 'tbLeftIv'");
        view = finder.findRequiredView(source, R.id.tb_right_iv, "field 'tbRightIv'");
        target.tbRightIv = finder.castView(view, R.id.tb_right_iv, "field 'tbRightIv'");
        view = finder.findRequiredView(source, R.id.tb_right_tv, "field 'tbRightTv'");
        target.tbRightTv = finder.castView(view, R.id.tb_right_tv, "field 'tbRightTv'");
        view = finder.findRequiredView(source, R.id.rl_topbar_with_searchbar, "field 'rlTopbarWithSearchbar'");
        target.rlTopbarWithSearchbar = finder.castView(view, R.id.rl_topbar_with_searchbar, "field 'rlTopbarWithSearchbar'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, so none of them still points at a view from an older
        // layout.
        target.tbLeftIv = null;
        target.tbRightIv = null;
        target.tbRightTv = null;
        target.rlTopbarWithSearchbar = null;
        target.etSearch = null;
    }
}
