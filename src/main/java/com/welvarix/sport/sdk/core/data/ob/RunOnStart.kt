/*
 * Both helpers only invoke the onStart callback; the collector extension emits nothing.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.runOnStart(onStart: () -> Unit) {
    onStart()
}

/**
 * 执行请求开始回调
 */
internal fun runOnStart(onStart: () -> Unit) {
    onStart.invoke()
}
