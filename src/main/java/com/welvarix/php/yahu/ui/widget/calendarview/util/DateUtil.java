package com.welvarix.php.yahu.ui.widget.calendarview.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-level date comparison for the sign-in calendar.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** 1 when {@code first} falls on a later day than {@code second}, -1 on an earlier day, 0 on the same day. */
    public static int compareDateDay(Date first, Date second) {
        long a = dayKey(first);
        long b = dayKey(second);
        return Long.compare(a, b);
    }

    private static long dayKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
