/*
 * A GridView that measures itself to its full content height instead of a scrollable window. This
 * fits it inside another scrolling parent where every row must be laid out at once.
 */
package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public MyGridView(Context context){
        super (context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }


    // Measure with the largest possible height so every row is shown
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        // MeasureSpec keeps its mode in the top two bits, so shifting MAX_VALUE right by two gives
        // a size that fits the remaining bits. AT_MOST with that bound lets GridView take exactly
        // the height of all its rows.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
    }
}
