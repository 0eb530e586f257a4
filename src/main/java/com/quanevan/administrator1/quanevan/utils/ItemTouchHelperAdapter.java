package com.quanevan.administrator1.quanevan.utils;

/**
 * An adapter that ItemTouchHelperCallback tells about drags and swipes.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A row was dragged from one position to another; true when the move was applied.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);
}
