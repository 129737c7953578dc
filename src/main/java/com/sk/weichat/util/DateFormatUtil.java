package com.sk.weichat.util;

/** Time spans as the chat tips show them. */
public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** A span given in days: whole days ("7d"), or hours below one day ("1h"). */
    public static String timeStr(double days) {
        if (days >= 1) {
            return (long) days + "d";
        }
        return Math.round(days * 24) + "h";
    }
}
