/*
 * Fills the three package-private view fields of a TopBarTwo from its inflated layout, and clears
 * them on unbind. ButterKnife.bind on a TopBarTwo reaches this class, so every id used here must
 * exist in the layout the bar inflates.
 */
package com.quanevan.administrator1.quanevan.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopBarTwo$$ViewBinder<T extends TopBarTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted field name goes into that
        // error message. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tb_right_tv, "field 'tbRightTv'");
        target.tbRightTv = finder.castView(view, R.id.tb_right_tv, "field 'tbRightTv'");
        view = finder.findRequiredView(source, R.id.rl_topbar_with_searchbar, "field 'rlTopbarWithSearchbar'");
        target.rlTopbarWithSearchbar = finder.castView(view, R.id.rl_topbar_with_searchbar, "field 'rlTopbarWithSearchbar'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected once the bar is no longer in use.
        target.tbRightTv = null;
        target.rlTopbarWithSearchbar = null;
        target.etSearch = null;
    }
}
