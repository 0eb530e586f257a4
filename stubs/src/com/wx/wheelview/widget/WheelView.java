// Stand-in for com.wx.wheelview.widget.WheelView (WheelView, venshine), which no registry serves. The app only
// places it in a layout and hides it, so this is the library's base, a ListView, with nothing added.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WheelView extends ListView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
