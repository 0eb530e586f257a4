/*
 * Gives every RecyclerView item a margin of half the given space on each side and pads the list by
 * the same half. Gaps between items and at the edges both come out as the full space.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpacesItemDecoration(int space) {
        // Integer division drops an odd pixel; for example, 9 gives 4 per side and 8 between
        // items.
        this.mSpace = space/2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The padding is set once, and later calls that find it already in place skip the
        // setPadding.
        if (parent.getPaddingLeft() != mSpace) {
            parent.setPadding(mSpace, mSpace, mSpace, mSpace);
            parent.setClipToPadding(false);
        }

        outRect.top = mSpace;
        outRect.bottom = mSpace;
        outRect.left = mSpace;
        outRect.right = mSpace;
    }
}
