package com.mt.chat.internal;

import java.util.UUID;

/** A random UUID with every {@code target} replaced by {@code replacement} (message ids). */
public final class UniqueIdGenerator {
    private UniqueIdGenerator() {
    }

    public static String randomId(String target, String replacement) {
        return UUID.randomUUID().toString().replace(target, replacement);
    }

    public static String newId(String target, String replacement) {
        return randomId(target, replacement);
    }
}
