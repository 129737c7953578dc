package com.welvarix.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The current date and time as "yyyy-MM-dd HH:mm:ss". */
    public static String getDate() {
        return dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** {@code date} in {@code pattern}; null for a null date. */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Re-formats {@code text} from {@code fromPattern} to {@code toPattern}; text that does not
     * parse is returned unchanged.
     */
    public static String formatDateCustom(String text, String fromPattern, String toPattern) {
        if (text == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text);
            return dateToString(date, toPattern);
        } catch (ParseException e) {
            return text;
        }
    }
}
