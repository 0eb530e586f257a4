/*
 * Applies the library's normal pull-to-refresh header style to a BGARefreshLayout. The same layout
 * is returned so setup calls can be chained.
 */
package com.quanevan.administrator1.quanevan.view;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class RefreshLayoutTheme {


    /**
     * Always creates the holder with true, which turns on the pull-up load-more footer.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout mRefreshLayout) {
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context,true);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        return mRefreshLayout;
    }

    /**
     * Same as above, but the caller chooses through loadmore whether the load-more footer is
     * offered.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout mRefreshLayout , boolean loadmore) {
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context,loadmore);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        return mRefreshLayout;
    }
}
