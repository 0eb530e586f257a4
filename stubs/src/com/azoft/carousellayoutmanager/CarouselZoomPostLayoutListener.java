// Stand-in for com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener (azoft CarouselLayoutManager), which
// no registry serves: shrinks the items by their distance from the middle one.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.25f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
