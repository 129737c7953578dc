/*
 * Turns one AppHttpResult into one flow emission: its data on success, or null after
 * handleApiFailure has run with onError and an OB request tag.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功时 emit [AppHttpResult.data]；失败走 [AppHttpResult.handleApiFailure] 后 emit null。
 */
internal suspend fun FlowCollector<Any?>.emitAppHttpResult(
    appHttpResult: AppHttpResult<*>,
    onError: ((SdkException) -> Unit)? = null,
) {
    if (appHttpResult.isSuccess) {
        emit(appHttpResult.data)
    } else {
        appHttpResult.handleApiFailure(onError, RequestTag("OB"))
        // Null is emitted after the failure is handled, so the collector still gets a value
        // whenever handleApiFailure returns normally.
        emit(null)
    }
}
