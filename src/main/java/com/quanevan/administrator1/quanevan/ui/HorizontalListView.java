/*
 * Lays out every adapter item from left to right and scrolls the row by a pixel offset on sideways
 * drags. The DataSetObserver sets dataChanged and requests a layout; onMeasure then rebuilds the
 * children from the adapter, measures them and totals contentWidth. onLayout clamps the offset to
 * what that width allows and places each child shifted left by the offset. Touch handling leaves
 * taps to the children and takes over a gesture only once it has moved sideways past the touch
 * slop; after that, each move changes the offset and requests a new layout. Every item gets a
 * view, including those off screen.
 */
package com.quanevan.administrator1.quanevan.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every item of its adapter side by side in one row, dragged sideways when the row is
 * wider than the view. Taps go to the item views themselves.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private boolean dataChanged;
    /**
     * offset is how many pixels the row is shifted left; onLayout keeps it between 0 and the width
     * that overflows the view.
     */
    private int offset;
    /**
     * contentWidth is the sum of the measured child widths from the last onMeasure, without
     * padding. onLayout reads it, so it is only correct after a measure pass.
     */
    private int contentWidth;
    private float downX;
    private float lastX;
    /**
     * touchSlop is read once from ViewConfiguration; it is the sideways distance a finger must
     * travel before a drag is taken over.
     */
    private final int touchSlop;
    /**
     * Both callbacks only mark the data as changed and request a layout, so several changes before
     * the next pass cost a single rebuild in onMeasure.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from marking this view as
        // changed.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The old children came from the previous adapter, so they are dropped rather than offered
        // for reuse, and the row starts again at offset 0.
        removeAllViewsInLayout();
        offset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Asks the adapter for every item again, handing back the view that held the same position.
     */
    private void fillChildren() {
        // The children are copied before removeAllViewsInLayout clears them, so the old view at
        // index i can be passed as convertView for position i.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Reuse goes by position. If the adapter shrank, the extra old views are dropped; if
            // it grew, the new positions get null and the adapter must create a view. A null from
            // getView throws at the getLayoutParams call below.
            View child = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A view without layout params gets WRAP_CONTENT both ways, so onMeasure never
                // reads null params.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Passing true prevents this add from requesting yet another layout while measuring is
            // already under way.
            addViewInLayout(child, -1, params, true);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
        }
        int vertical = getPaddingTop() + getPaddingBottom();
        int height = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A fixed width is measured exactly. WRAP_CONTENT and MATCH_PARENT are negative
            // constants and get UNSPECIFIED, so a MATCH_PARENT item takes its natural width rather
            // than the row's width.
            int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Height follows the parent's spec minus the vertical padding, so a child can still
            // match the row's height.
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, vertical, params.height));
            contentWidth += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // For example, content of 500 against an AT_MOST 300 spec measures the view at 300, and
        // the other 200 pixels become scrollable.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For example, content of 500 with no padding in a 300-wide view gives maxOffset 200;
        // content narrower than the view gives 0, so the row cannot scroll.
        int maxOffset = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - (right - left));
        // Clamping here undoes a drag past either end; for example, an offset of -40 from dragging
        // right at the start becomes 0.
        offset = Math.max(0, Math.min(offset, maxOffset));
        int x = getPaddingLeft() - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed at the top padding and are not centred vertically within a
            // taller row.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down position is recorded for each gesture, and returning false lets the children
        // keep receiving events, so taps still reach them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            lastX = downX;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // Only sideways travel is tested. Past the slop, the parent is told not to intercept,
            // and returning true sends the rest of the gesture to onTouchEvent.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down that no child handled arrives here directly; recording lastX gives the first
            // move a starting point.
            lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A drag to the left raises the offset: a finger moving from x=120 to x=100 adds 20.
            // The limits are applied later, in onLayout.
            offset -= (int) (ev.getX() - lastX);
            lastX = ev.getX();
            requestLayout();
        }
        // Returning true for every event keeps the gesture's moves coming here even when the down
        // landed between children.
        return true;
    }
}
