/*
 * Maps each upstream value into a bet UI model by casting it to a bet-info response, running it
 * with the stored request through the transformer, and forwarding the result downstream.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class BetInfoMapCollector(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IBetInfoRequest
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null skips the transformer and is emitted as null; a non-null value of another type
        // throws ClassCastException here.
        val response = (value as BetInfoResponse?)
            ?.let { transformer.transform(request, it, true) as BetUiModel? }
        collector.emit(response)
    }
}
