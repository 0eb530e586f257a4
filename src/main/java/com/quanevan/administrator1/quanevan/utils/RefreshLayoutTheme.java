package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class RefreshLayoutTheme {
    /**
     * Shows the pinned refresh time by default.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout refreshLayout){
        return getRefreshLayoutTheme(context,refreshLayout,true);
    }
    /**
     * Installs the standard pull-to-refresh header and returns the same layout for chaining.
     */
    public static BGARefreshLayout getRefreshLayoutTheme(Context context, BGARefreshLayout refreshLayout,boolean hasPinnedTime){
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, hasPinnedTime);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        return refreshLayout;
    }
}
