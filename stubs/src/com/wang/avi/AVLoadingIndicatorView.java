// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView, 81813780), which no registry serves:
// a spinning loading indicator (the platform's indeterminate ProgressBar) that show() and hide() put up and take down.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
