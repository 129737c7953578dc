package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * BettingSlipTransformCollector.kt
 *
 * A downstream FlowCollector that converts each emitted list through the
 * ResponseTransformer pipeline into a BettingSlipUiModel and emits it.
 * A null list is treated as an empty one.
 */
internal class BettingSlipTransformCollector(
    private val downstream: FlowCollector<BettingSlipUiModel>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IBettingSlipRequest,
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        // A null list becomes an empty list, so the transformer always receives a list and the
        // downstream gets exactly one model per upstream emission, never null.
        val list = value ?: emptyList<Any>()
        val sendTransform = transformer.transform(request, list, true) as BettingSlipUiModel
        downstream.emit(sendTransform)
    }
}
