/*
 * Invokes the completion callback synchronously in the caller's context.
 */
package com.welvarix.sport.sdk.core.data.ob

/**
 * 执行请求结束回调
 */
internal fun runOnComplete(onComplete: () -> Unit) {
    onComplete.invoke()
}
