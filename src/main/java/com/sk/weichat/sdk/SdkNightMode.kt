package com.sk.weichat.sdk

/**
 * Night mode options of the SDK.
 */
enum class SdkNightMode {
    /**
     * FOLLOW_HOST is declared first, so its ordinal is 0.
     */
    FOLLOW_HOST,
    LIGHT,
    DARK
}
