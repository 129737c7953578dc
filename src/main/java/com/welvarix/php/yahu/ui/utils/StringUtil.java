package com.welvarix.php.yahu.ui.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

    private static final Pattern INTEGER = Pattern.compile("\\d+");
    private static final Pattern DECIMAL = Pattern.compile("\\d+(\\.\\d+)?");

    private StringUtil() {
    }

    /** Removes every occurrence of {@code remove} (the "+" of a phone code); null stays null. */
    public static String remove(String str, String remove) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(remove)) {
            return str;
        }
        return str.replace(remove, "");
    }

    /** The first whole number in the text ("98%" gives "98"), "0" when there is none. */
    public static String extractNumber(String str) {
        if (str == null) {
            return "0";
        }
        Matcher matcher = INTEGER.matcher(str);
        return matcher.find() ? matcher.group() : "0";
    }

    /** A success rate as a plain number for "...%" ("98.5%" gives "98.5"), "0" when there is none. */
    public static String formatRate(String rate) {
        if (rate == null) {
            return "0";
        }
        Matcher matcher = DECIMAL.matcher(rate);
        return matcher.find() ? matcher.group() : "0";
    }
}
