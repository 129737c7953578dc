/*
 * Emits exactly one value per OBHttpResult: the payload on success, otherwise null after failure
 * handling tagged with platform OB.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理 [OBHttpResult]：成功时通过 [FlowCollector.emit] 发出数据，失败时处理错误并发出 null。
 */
internal suspend inline fun <T> FlowCollector<T?>.emitHttpResult(
    result: OBHttpResult<T>,
    noinline onError: ((SdkException) -> Unit)?,
) {
    if (result.isSuccess()) {
        emit(result.data)
    } else {
        // The null is emitted only after handleApiFailure returns, so a null reaching collectors
        // follows the failure handling.
        result.handleApiFailure(onError, tag = RequestTag(platform = "OB"))
        emit(null)
    }
}
