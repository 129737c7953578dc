/*
 * Wraps any throwable as an SdkException with code "0" and its possibly null message, then emits
 * an empty map.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求异常统一处理：回调 onError，并发出空 Map。
 */
internal suspend inline fun FlowCollector<Map<String, List<SportCategoryResponse>>>.handleMenuError(
    e: Throwable,
    onError: (SdkException) -> Unit
) {
    onError.invoke(SdkException(code = "0", message = e.message))
    emit(emptyMap())
}
