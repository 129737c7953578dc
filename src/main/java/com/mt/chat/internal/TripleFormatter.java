package com.mt.chat.internal;

/** Joins three parts into one text. */
public final class TripleFormatter {
    private TripleFormatter() {
    }

    public static String format(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
