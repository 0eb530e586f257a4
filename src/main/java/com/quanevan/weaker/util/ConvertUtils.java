package com.quanevan.weaker.util;

import android.content.Context;

/**
 * Unit conversions for the pickers.
 */
public class ConvertUtils {

    /**
     * dp to pixels, rounded.
     */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
