/*
 * Presents an untyped source as a Flow<BetUiModel?>. Each collector is wrapped in
 * ConfirmationWagerStatusFlowCollector, which transforms every upstream value using the
 * pending-wager confirmation request.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmationWagerStatusFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, BetUiModel>,
    private val request: PlaceBetRequest.ConfirmationPendingWagerStatus,
) : Flow<BetUiModel?> {
    /**
     * Nothing runs until collection, and each call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        source.collect(ConfirmationWagerStatusFlowCollector(collector, transformer, request))
    }
}
