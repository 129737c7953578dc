package com.mt.chat.internal;

/**
 * Starts a text made of a first part and a separator ("userId" + "/" + device).
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static StringBuilder builder(Object first, String separator) {
        return new StringBuilder().append(first).append(separator);
    }

    public static StringBuilder of(Object first, String separator) {
        return builder(first, separator);
    }

    public static StringBuilder prefixed(Object first, String separator) {
        return builder(first, separator);
    }

    public static StringBuilder begin(Object first) {
        return new StringBuilder().append(first);
    }
}
