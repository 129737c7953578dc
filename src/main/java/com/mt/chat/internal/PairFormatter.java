package com.mt.chat.internal;

/** Joins two parts into one text (log lines and per-room preference keys). */
public final class PairFormatter {
    private PairFormatter() {
    }

    public static String format(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
