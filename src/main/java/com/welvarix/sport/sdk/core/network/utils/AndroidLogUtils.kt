package com.welvarix.sport.sdk.core.network.utils

/** Android log lines of the SDK, written in debug mode only. */
object AndroidLogUtils {

    @JvmStatic
    fun d(tag: String, message: String) = logDebug(message, tag.ifEmpty { "SportSDK" })
}
