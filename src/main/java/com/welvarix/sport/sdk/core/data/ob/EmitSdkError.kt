/*
 * With a callback, the exception is reported and the flow emits null; with no callback, it is
 * rethrown so the flow fails.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理 [SdkException]：有回调时回调并通过 [FlowCollector.emit] 发出 null，否则抛出异常。
 */
internal suspend inline fun <T> FlowCollector<T?>.emitSdkError(
    e: SdkException,
    noinline onError: ((SdkException) -> Unit)?
) {
    onError.run {
        if (this == null) {
            throw e
        } else {
            invoke(e)
            emit(null)
        }
    }
}
