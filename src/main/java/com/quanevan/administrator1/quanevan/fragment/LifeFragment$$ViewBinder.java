/*
 * Wires the views of a LifeFragment layout into the fragment's annotated fields and clears them
 * again. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. unbind sets every one of those fields back to null. bind must run
 * before the fragment touches any field, and unbind must come after the last use, because the
 * fields are null before binding and after unbinding.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.MyGridView;
import com.quanevan.administrator1.quanevan.view.TopBar;

/**
 * Typed on LifeFragment or a subclass so it can write the package-private fields of that fragment
 * directly; it keeps no state of its own between calls.
 */
public class LifeFragment$$ViewBinder<T extends LifeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The same local is reused for every lookup. Each pair first finds the view by id and then
     * casts it into the field. The quoted description only names the field when ButterKnife
     * reports a view that is missing or of the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is absent from source rather than storing null,
        // so a layout that drops any of these 24 ids breaks binding here, not later at first use.
        view = finder.findRequiredView(source, R.id.tb_life, "field 'tbLife'");
        // castView converts the found View to the field's declared type, TopBar here, so an id
        // that points at a different widget class fails at this step.
        target.tbLife = finder.castView(view, R.id.tb_life, "field 'tbLife'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.gv_life_frist, "field 'gvLifeFrist'");
        target.gvLifeFrist = finder.castView(view, R.id.gv_life_frist, "field 'gvLifeFrist'");
        view = finder.findRequiredView(source, R.id.gv_life_life, "field 'gvLifeLife'");
        target.gvLifeLife = finder.castView(view, R.id.gv_life_life, "field 'gvLifeLife'");
        view = finder.findRequiredView(source, R.id.gv_life_major, "field 'gvLifeMajor'");
        target.gvLifeMajor = finder.castView(view, R.id.gv_life_major, "field 'gvLifeMajor'");
        view = finder.findRequiredView(source, R.id.gv_life_investment, "field 'gvLifeInvestment'");
        target.gvLifeInvestment = finder.castView(view, R.id.gv_life_investment, "field 'gvLifeInvestment'");
        view = finder.findRequiredView(source, R.id.gv_life_cosmetology, "field 'gvLifeCosmetology'");
        target.gvLifeCosmetology = finder.castView(view, R.id.gv_life_cosmetology, "field 'gvLifeCosmetology'");
        view = finder.findRequiredView(source, R.id.gv_life_renovation, "field 'gvLifeRenovation'");
        target.gvLifeRenovation = finder.castView(view, R.id.gv_life_renovation, "field 'gvLifeRenovation'");
        view = finder.findRequiredView(source, R.id.gv_life_eat, "field 'gvLifeEat'");
        target.gvLifeEat = finder.castView(view, R.id.gv_life_eat, "field 'gvLifeEat'");
        view = finder.findRequiredView(source, R.id.gv_life_train, "field 'gvLifeTrain'");
        target.gvLifeTrain = finder.castView(view, R.id.gv_life_train, "field 'gvLifeTrain'");
        view = finder.findRequiredView(source, R.id.gv_life_service, "field 'gvLifeService'");
        target.gvLifeService = finder.castView(view, R.id.gv_life_service, "field 'gvLifeService'");
        view = finder.findRequiredView(source, R.id.gv_life_other, "field 'gvLifeOther'");
        target.gvLifeOther = finder.castView(view, R.id.gv_life_other, "field 'gvLifeOther'");
        // From here the seven gv_life_* fields are declared as MyGridView in the fragment, so
        // their layout views must be that class or a subclass for the cast to succeed.
        view = finder.findRequiredView(source, R.id.gv_life_chongwu, "field 'gvLifeChongwu'");
        target.gvLifeChongwu = finder.castView(view, R.id.gv_life_chongwu, "field 'gvLifeChongwu'");
        view = finder.findRequiredView(source, R.id.gv_life_qita, "field 'gvLifeQita'");
        target.gvLifeQita = finder.castView(view, R.id.gv_life_qita, "field 'gvLifeQita'");
        view = finder.findRequiredView(source, R.id.gv_life_jiaotong, "field 'gvLifeJiaotong'");
        target.gvLifeJiaotong = finder.castView(view, R.id.gv_life_jiaotong, "field 'gvLifeJiaotong'");
        view = finder.findRequiredView(source, R.id.gv_life_ershou, "field 'gvLifeErshou'");
        target.gvLifeErshou = finder.castView(view, R.id.gv_life_ershou, "field 'gvLifeErshou'");
        view = finder.findRequiredView(source, R.id.gv_life_baoxian, "field 'gvLifeBaoxian'");
        target.gvLifeBaoxian = finder.castView(view, R.id.gv_life_baoxian, "field 'gvLifeBaoxian'");
        view = finder.findRequiredView(source, R.id.gv_life_zhengfu, "field 'gvLifeZhengfu'");
        target.gvLifeZhengfu = finder.castView(view, R.id.gv_life_zhengfu, "field 'gvLifeZhengfu'");
        view = finder.findRequiredView(source, R.id.gv_life_lvyou, "field 'gvLifeLvyou'");
        target.gvLifeLvyou = finder.castView(view, R.id.gv_life_lvyou, "field 'gvLifeLvyou'");
        view = finder.findRequiredView(source, R.id.tv_swich, "field 'tvSwich'");
        target.tvSwich = finder.castView(view, R.id.tv_swich, "field 'tvSwich'");
        view = finder.findRequiredView(source, R.id.ll_search_life, "field 'llSearchLife'");
        target.llSearchLife = finder.castView(view, R.id.ll_search_life, "field 'llSearchLife'");
        view = finder.findRequiredView(source, R.id.rv_swich, "field 'rvSwich'");
        target.rvSwich = finder.castView(view, R.id.rv_swich, "field 'rvSwich'");
        view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
        target.listview1 = finder.castView(view, R.id.listview1, "field 'listview1'");
        view = finder.findRequiredView(source, R.id.scrollView_life, "field 'scrollViewLife'");
        target.scrollViewLife = finder.castView(view, R.id.scrollView_life, "field 'scrollViewLife'");
    }

    /**
     * Nulls the same 24 fields that bind filled, so the fragment holds no view references after
     * its view is torn down; code that reads these fields afterwards sees null.
     */
    @Override
    public void unbind(T target) {
        // The order here does not matter, since each assignment is independent; only the set of
        // fields must match bind's.
        target.tbLife = null;
        target.etSearch = null;
        target.gvLifeFrist = null;
        target.gvLifeLife = null;
        target.gvLifeMajor = null;
        target.gvLifeInvestment = null;
        target.gvLifeCosmetology = null;
        target.gvLifeRenovation = null;
        target.gvLifeEat = null;
        target.gvLifeTrain = null;
        target.gvLifeService = null;
        target.gvLifeOther = null;
        target.gvLifeChongwu = null;
        target.gvLifeQita = null;
        target.gvLifeJiaotong = null;
        target.gvLifeErshou = null;
        target.gvLifeBaoxian = null;
        target.gvLifeZhengfu = null;
        target.gvLifeLvyou = null;
        target.tvSwich = null;
        target.llSearchLife = null;
        target.rvSwich = null;
        target.listview1 = null;
        target.scrollViewLife = null;
    }
}
