package com.quanevan.administrator1.quanevan.utils;

/**
 * A view holder that wants to show when it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
