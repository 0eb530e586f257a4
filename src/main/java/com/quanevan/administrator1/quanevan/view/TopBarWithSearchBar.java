/*
 * A top bar holding a left icon, a right icon, a right text action and a search field, all
 * inflated from one layout. Each constructor stores the context before calling initView, because
 * inflation uses it. Binding happens after inflation, so the setters can rely on every field being
 * non-null. Each setter then changes one child view directly.
 */
package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopBarWithSearchBar extends RelativeLayout {

    @Bind(R.id.tb_left_iv)
    ImageView tbLeftIv;
    @Bind(R.id.tb_right_iv)
    ImageView tbRightIv;
    @Bind(R.id.tb_right_tv)
    TextView tbRightTv;
    @Bind(R.id.rl_topbar_with_searchbar)
    RelativeLayout rlTopbarWithSearchbar;
    @Bind(R.id.et_search)
    EditText etSearch;

    private Context context;

    public TopBarWithSearchBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopBarWithSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopBarWithSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.topbar_with_searchbar, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Forces the icon visible, so a call here undoes an earlier setTbLeftIvV(true).
     */
    public void setTbLeftIv(int resId, View.OnClickListener clickListener) {
        tbLeftIv.setVisibility(View.VISIBLE);
        tbLeftIv.setImageDrawable(getResources().getDrawable(resId));
        tbLeftIv.setOnClickListener(clickListener);
    }

    // true hides the left icon, false shows it
    public void setTbLeftIvV(boolean hide){
        if(hide){
            tbLeftIv.setVisibility(View.GONE);
        } else {
            tbLeftIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the left icon, visibility is left unchanged, so the icon shows only if the layout
     * already shows it.
     */
    public void setTbRightIv(int resId, View.OnClickListener clickListener) {
        tbRightIv.setImageDrawable(getResources().getDrawable(resId));
        tbRightIv.setOnClickListener(clickListener);
    }

    public void setTbRightTv(String text, View.OnClickListener clickListener) {
        tbRightTv.setText(text);
        tbRightTv.setOnClickListener(clickListener);
    }

    public void setTbRightTvWithNoClickListener(String text) {
        tbRightTv.setText(text);
    }

    public void setTbRightTvBG(){
        tbRightTv.setTextColor(Color.BLACK);
    }

    /**
     * Changes only the alpha of the existing background drawable, from 0 (clear) to 255 (opaque).
     * The background drawable comes from the layout.
     */
    public void setBackground(int alpha){
        rlTopbarWithSearchbar.getBackground().setAlpha(alpha);
    }
    public String getTbRightTv() {
        return tbRightTv.getText().toString();
    }

    /**
     * Here the search field gets a click listener; the other top bar gives its search field a key
     * listener instead.
     */
    public void setEditSearch(OnClickListener onClickListener) {
        etSearch.setOnClickListener(onClickListener);
    }

}
