/*
 * A top bar that inflates its own layout into itself and exposes a right-hand text action and a
 * search field. Every constructor stores the context and then calls initView, which inflates first
 * and binds after, so the @Bind fields are set before any setter can run.
 */
package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

public class TopBarTwo extends RelativeLayout {

    /**
     * Package-private so the separate binder class can assign these fields directly.
     */
    @Bind(R.id.tb_right_tv)
    TextView tbRightTv;
    @Bind(R.id.rl_topbar_with_searchbar)
    RelativeLayout rlTopbarWithSearchbar;
    @Bind(R.id.et_search)
    EditText etSearch;

    private Context context;

    public TopBarTwo(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopBarTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // attachToRoot true makes the layout's views children of this bar, which
        // ButterKnife.bind(this) then searches.
        LayoutInflater.from(context).inflate(R.layout.topbar_two, this, true);
        ButterKnife.bind(this);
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
     * Takes an int, so it sits beside View.setBackground(Drawable) rather than replacing it.
     * Drawable.setAlpha expects 0 (clear) to 255 (opaque).
     */
    public void setBackground(int alpha){
        rlTopbarWithSearchbar.getBackground().setAlpha(alpha);
    }
    public String getTbRightTv() {
        return tbRightTv.getText().toString();
    }

    /**
     * Installs a key listener, not a click listener, on the search field, which lets a caller
     * react to keys such as the enter key.
     */
    public void setEditSearch(OnKeyListener onClickListener) {
        etSearch.setOnKeyListener(onClickListener);
    }

    public String getEditTest(){
        return etSearch.getText().toString();
    }
}
