/*
 * A ViewPager with only the two standard constructors and no added behaviour, so it pages,
 * measures and handles touches exactly as ViewPager does.
 */
package com.quanevan.administrator1.quanevan.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager under the news title row.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
