package com.sk.weichat.util.secure;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Money {
    private Money() {
    }

    /**
     * An amount typed by the user kept to two decimals ("12.345" gives "12.34"); text that is not
     * a number, or still ends with the point, is returned as typed.
     */
    public static String fromBigDecimaltoString(String input) {
        if (input == null || input.isEmpty() || input.endsWith(".")) return input;
        try {
            BigDecimal value = new BigDecimal(input);
            if (value.scale() <= 2) return input;
            return value.setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return input;
        }
    }
}
