// Stand-in for com.azoft.carousellayoutmanager.DefaultChildSelectionListener (azoft CarouselLayoutManager), which
// no registry serves: a click on the middle item goes to the listener, a click on a side item scrolls it to the
// middle.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultChildSelectionListener {

    private final OnCenterItemClickListener mOnCenterItemClickListener;
    private final RecyclerView mRecyclerView;
    private final CarouselLayoutManager mCarouselLayoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener onCenterItemClickListener, RecyclerView recyclerView,
                                          CarouselLayoutManager carouselLayoutManager) {
        mOnCenterItemClickListener = onCenterItemClickListener;
        mRecyclerView = recyclerView;
        mCarouselLayoutManager = carouselLayoutManager;
        final View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mRecyclerView.getChildLayoutPosition(v);
                if (position == mCarouselLayoutManager.getCenterItemPosition()) {
                    mOnCenterItemClickListener.onCenterItemClicked(mRecyclerView, mCarouselLayoutManager, v);
                } else {
                    mRecyclerView.smoothScrollToPosition(position);
                }
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static DefaultChildSelectionListener initCenterItemListener(OnCenterItemClickListener onCenterItemClickListener,
                                                                       RecyclerView recyclerView,
                                                                       CarouselLayoutManager carouselLayoutManager) {
        return new DefaultChildSelectionListener(onCenterItemClickListener, recyclerView, carouselLayoutManager);
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }
}
