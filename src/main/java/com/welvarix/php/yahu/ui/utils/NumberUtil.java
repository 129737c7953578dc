package com.welvarix.php.yahu.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Amounts as the backend sends them (strings); text that is not a number counts as 0. */
public final class NumberUtil {

    private NumberUtil() {
    }

    public static double parseDouble(String text) {
        if (text == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static double parseNumber(String text) {
        return parseDouble(text);
    }

    /** The whole part of the amount, the largest whole sum that can be entered. */
    public static double parseMaxNumber(String text) {
        return Math.floor(parseDouble(text));
    }

    /** a + b without the binary rounding of double sums. */
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Two decimals, rounded half up: 12.5 gives "12.50". */
    public static String formatAmount(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Without needless decimals: 500.0 gives "500", 12.345 gives "12.35". */
    public static String format(double amount) {
        return new DecimalFormat("0.##").format(amount);
    }
}
