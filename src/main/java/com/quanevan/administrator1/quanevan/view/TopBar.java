package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

/**
 * The plain title bar: a back icon on the left, a title in the centre, and on the right an icon
 * and/or a text (the text sits left of the icon). The right icon and text stay hidden until set.
 */
public class TopBar extends RelativeLayout {

    @Bind(R.id.tb_left_iv)
    ImageView tbLeftIv;
    @Bind(R.id.tb_center_tv)
    TextView tbCenterTv;
    @Bind(R.id.tb_right_iv)
    ImageView tbRightIv;
    @Bind(R.id.tb_right_tv)
    TextView tbRightTv;
    @Bind(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    private Context context;

    public TopBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflate into this bar first; ButterKnife.bind finds the ids in the inflated views.
        LayoutInflater.from(context).inflate(R.layout.topbar, this, true);
        ButterKnife.bind(this);
    }

    public void setTbLeftIv(int resId, View.OnClickListener clickListener) {
        tbLeftIv.setVisibility(View.VISIBLE);
        tbLeftIv.setImageDrawable(getResources().getDrawable(resId));
        tbLeftIv.setOnClickListener(clickListener);
    }

    // true hides the left icon, false shows it
    public void setTbLeftIvV(boolean hide) {
        tbLeftIv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setTbCenterTv(String text) {
        tbCenterTv.setText(text);
    }

    public void setTbRightIv(int resId, View.OnClickListener clickListener) {
        tbRightIv.setVisibility(View.VISIBLE);
        tbRightIv.setImageDrawable(getResources().getDrawable(resId));
        tbRightIv.setOnClickListener(clickListener);
    }

    // true hides the right icon, false shows it
    public void setTbRightIvV(boolean hide) {
        tbRightIv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setTbRightTv(String text, View.OnClickListener clickListener) {
        tbRightTv.setVisibility(View.VISIBLE);
        tbRightTv.setText(text);
        tbRightTv.setOnClickListener(clickListener);
    }

    public void setTbRightTvBG() {
        tbRightTv.setTextColor(Color.BLACK);
    }

    /**
     * Overloads View.setBackground(Drawable). The alpha runs from 0 (transparent) to 255 (opaque).
     * The drawable is mutated first, so other bars sharing the same colour keep theirs.
     */
    public void setBackground(int alpha) {
        rlTopbar.getBackground().mutate().setAlpha(alpha);
    }
}
