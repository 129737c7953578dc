/*
 * Converts dp to physical pixels with the screen density, rounding to nearest: 10 dp at density
 * 2.75 gives 27.5 + 0.5, cast to 28.
 */
package com.welvarix.commonlibrary.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
