package com.welvarix.sport.sdk.core.data.ob

/**
 * 执行请求开始回调
 */
internal fun runOnStart(onStart: () -> Unit) {
    // Runs synchronously; an exception thrown here propagates to the caller.
    onStart.invoke()
}
