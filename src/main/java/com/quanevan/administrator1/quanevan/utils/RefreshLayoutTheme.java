package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class RefreshLayoutTheme {
    /**
     * Turns pull-up load more on by default.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout refreshLayout){
        return getRefreshLayoutTheme(context,refreshLayout,true);
    }
    /**
     * Installs the standard pull-to-refresh header, with pull-up load more when loadmore is true,
     * and returns the same layout for chaining.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout refreshLayout,boolean loadmore){
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, loadmore);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        return refreshLayout;
    }
}
