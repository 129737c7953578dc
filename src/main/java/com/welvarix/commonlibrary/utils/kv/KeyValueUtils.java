package com.welvarix.commonlibrary.utils.kv;

import android.content.Context;

/**
 * Opens the app's default {@link KeyValue} store once, at start, and hands it out.
 */
public final class KeyValueUtils {

    private static volatile KeyValue keyValue;

    private KeyValueUtils() {
    }

    /**
     * Opens the store named {@code id}. Called from Application.onCreate before any read.
     */
    @SuppressWarnings("deprecation")
    public static synchronized void init(Context context, KeyValueType type, String id) {
        int mode = type == KeyValueType.ALL ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        keyValue = new KeyValue(context.getApplicationContext().getSharedPreferences(id, mode));
    }

    /** The default store; {@link #init} must have run. */
    public static KeyValue getKeyValue() {
        KeyValue kv = keyValue;
        if (kv == null) {
            throw new IllegalStateException("KeyValueUtils.init has not been called");
        }
        return kv;
    }
}
