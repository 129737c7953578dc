package com.sk.weichat.ui.mucfile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formatting for the room file screens. */
public final class XfileUtils {
    private XfileUtils() {
    }

    /** A time in milliseconds in the given date pattern. */
    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
