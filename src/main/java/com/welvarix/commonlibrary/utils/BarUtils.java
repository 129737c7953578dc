package com.welvarix.commonlibrary.utils;

import android.content.res.Resources;

/**
 * System bar sizes.
 */
public final class BarUtils {

    private BarUtils() {
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
