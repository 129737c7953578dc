package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * BettingSlipTransformFlow.kt
 *
 * A cold Flow wrapper that transforms each list emitted by the upstream flow
 * through the [ResponseTransformer] pipeline into a [BettingSlipUiModel].
 * The upstream flow is only collected once a downstream collector subscribes.
 */
internal class BettingSlipTransformFlow(
    private val flow: Flow<List<*>?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IBettingSlipRequest,
) : Flow<BettingSlipUiModel> {

    /**
     * Each call collects the upstream again through a new collector. Nothing is cached or shared,
     * so two subscribers each drive their own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect(
            BettingSlipTransformCollector(collector, transformer, request)
        )
    }
}
