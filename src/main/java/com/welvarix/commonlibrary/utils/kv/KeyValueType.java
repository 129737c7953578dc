package com.welvarix.commonlibrary.utils.kv;

/**
 * Which processes share a store opened by {@link KeyValueUtils#init}.
 */
public enum KeyValueType {
    /** One store read and written by all of the app's processes. */
    ALL
}
