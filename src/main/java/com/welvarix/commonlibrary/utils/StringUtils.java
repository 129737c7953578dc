package com.welvarix.commonlibrary.utils;

/**
 * String checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
