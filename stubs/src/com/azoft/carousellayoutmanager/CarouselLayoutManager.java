// Stand-in for com.azoft.carousellayoutmanager.CarouselLayoutManager (azoft CarouselLayoutManager, support-library
// build), which no registry serves: a RecyclerView.LayoutManager that lays the items out in a horizontal row with
// the current item in the middle and up to maxVisibleItems on each side; a circle layout wraps around.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    private int mItemWidth;
    private int mItemHeight;
    /** Scroll position in pixels: the current item times the item width, plus the part scrolled past it. */
    private int mScroll;

    /**
     * The orientation only reaches the PostLayoutListener, and items are always laid out in a row,
     * whereas the library also lays VERTICAL carousels out in a column.
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return getChildCount() > 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScroll = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        mItemHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (!mCircleLayout) {
            mScroll = Math.min(mScroll, (state.getItemCount() - 1) * mItemWidth);
        }
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || getChildCount() == 0) {
            return 0;
        }
        int consumed = dx;
        if (!mCircleLayout) {
            int max = (count - 1) * mItemWidth;
            consumed = Math.max(-mScroll, Math.min(dx, max - mScroll));
        }
        mScroll += consumed;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, count);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Before the first layout mItemWidth is 0, so the position is lost and the carousel opens
        // at item 0; the library keeps such a position pending until layout.
        mScroll = position * mItemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int dx = position * mItemWidth - mScroll;
        if (mCircleLayout && state.getItemCount() > 0) {
            int loop = state.getItemCount() * mItemWidth;
            dx = ((dx % loop) + loop) % loop;
            if (dx > loop / 2) {
                dx -= loop;
            }
        }
        recyclerView.smoothScrollBy(dx, 0);
    }

    /** The adapter position of the item in the middle. */
    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0 || mItemWidth == 0) {
            return RecyclerView.NO_POSITION;
        }
        int index = Math.round((float) mScroll / mItemWidth);
        return ((index % count) + count) % count;
    }

    /** The pixels to scroll by to bring the nearest item to the middle. */
    public int getOffsetCenterView() {
        if (mItemWidth == 0) {
            return 0;
        }
        return Math.round((float) mScroll / mItemWidth) * mItemWidth - mScroll;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        float center = (float) mScroll / mItemWidth;
        int centerIndex = Math.round(center);
        int left0 = (getWidth() - mItemWidth) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mItemHeight) / 2;
        Set<Integer> laidOut = new HashSet<>();
        for (int distance = 0; distance <= mMaxVisibleItems; distance++) {
            for (int index : new int[]{centerIndex - distance, centerIndex + distance}) {
                int position = mCircleLayout ? ((index % count) + count) % count : index;
                if (position < 0 || position >= count || !laidOut.add(position)) {
                    continue;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int left = left0 + index * mItemWidth - mScroll;
                layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
                if (mPostLayoutListener != null) {
                    mPostLayoutListener.transformChild(child, index - center, mOrientation);
                }
            }
        }
    }

    public interface PostLayoutListener {
        /** Changes how a child looks by its distance from the middle, in items. */
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
