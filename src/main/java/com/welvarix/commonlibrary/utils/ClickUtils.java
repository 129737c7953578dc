package com.welvarix.commonlibrary.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public final class ClickUtils {

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when the previous accepted click was less than {@code intervalMs} ago; such a click is
     * ignored and does not restart the interval.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
