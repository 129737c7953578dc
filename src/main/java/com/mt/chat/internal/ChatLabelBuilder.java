package com.mt.chat.internal;

/**
 * Starts a chat tip or log text with a label, optionally followed by a separator.
 */
public final class ChatLabelBuilder {
    private ChatLabelBuilder() {
    }

    public static StringBuilder builder(Object label) {
        return new StringBuilder().append(label);
    }

    public static StringBuilder of(Object label) {
        return builder(label);
    }

    public static StringBuilder begin(Object label, String separator) {
        return builder(label).append(separator);
    }
}
