/*
 * Receives raw values from a confirmation-status source, converts each one to a BetUiModel using
 * the fixed confirmation request, and forwards it downstream in order.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

class ConfirmationWagerStatusFlowCollector(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BetUiModel>,
    private val request: PlaceBetRequest.ConfirmationPendingWagerStatus,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only that the value is a List, since element types are not verified at
        // runtime. A null value passes downstream as null without calling the transformer.
        val finalModel =
            (value as List<PlaceBetResponse>?).let { fbResponseWrapper ->
                fbResponseWrapper?.let { transformer.transform(request, it, true) }
            }
        collector.emit(finalModel)
    }
}
