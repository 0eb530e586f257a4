/*
 * A RadioGroup that also keeps one-of-many selection for RadioButtons wrapped one level deep in
 * LinearLayout children, which RadioGroup by itself only manages for direct children. When such a
 * row is added, addView puts a touch listener on each nested button. On touch, the listener checks
 * that button, calls checkRadioButton to uncheck every other button in the group, and notifies the
 * stored listener. The listener field is shared between setOnCheckedChangeListener and those touch
 * handlers.
 */
package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup{
    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Held here instead of passed to RadioGroup, so it is invoked only from the nested-button
     * touch handlers below.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {

        // super is not called, so RadioGroup's own check-change callback for direct RadioButton
        // children stays unset.
        mOnCheckedChangeListener = onCheckedChangeListener;

    }
    @Override
    public void addView(View child, int index, final ViewGroup.LayoutParams params) {

        // Radio buttons nested in a LinearLayout are not handled by RadioGroup, so check them manually
        if (child instanceof LinearLayout) {
            // Only buttons already inside the LinearLayout when it is added get a listener;
            // buttons added to it afterwards are not wired.
            final LinearLayout linearLayout = (LinearLayout) child;
            int count = linearLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = linearLayout.getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton radioButton = (RadioButton) view;
                    // The handler returns true, so it consumes every event of the gesture (down,
                    // move, up) and the button's own click handling never runs. Checking and
                    // notifying therefore happen on each of those events.
                    radioButton.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            radioButton.setChecked(true);
                            checkRadioButton(radioButton);
                            if (mOnCheckedChangeListener != null) {
                                mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, radioButton.getId());
                            }
                            return true;
                        }
                    });
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Scans direct children and one level inside each LinearLayout, unchecking every RadioButton
     * except the one passed in. Buttons nested deeper are not visited.
     */
    private void checkRadioButton(RadioButton clickedRadioBtn){
        int count = getChildCount();
        for(int i = 0; i < count; i++){
            View view = getChildAt(i);
            if(view instanceof RadioButton){
                if(view != clickedRadioBtn){
                    ((RadioButton) view).setChecked(false);
                }
            } else if(view instanceof LinearLayout){
                LinearLayout linearLayout = (LinearLayout)view;
                int lineCount = linearLayout.getChildCount();
                for(int j = 0; j < lineCount; j++){
                    View lineView = linearLayout.getChildAt(j);
                    if(lineView instanceof RadioButton){
                        RadioButton radioView = (RadioButton)lineView;
                        if(radioView != clickedRadioBtn){
                            ((RadioButton) lineView).setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
