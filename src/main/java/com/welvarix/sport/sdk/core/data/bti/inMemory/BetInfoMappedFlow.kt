/*
 * Adapts a flow of nullable bet-info responses into a flow of nullable bet UI models, mapping each
 * element through a shared transformer and the request it was built with.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BetInfoMappedFlow(
    private val flow: Flow<BetInfoResponse?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest,
) : Flow<BetUiModel?> {
    /**
     * Each collect call subscribes to the source again with a fresh mapping collector, so the
     * upstream runs once for each downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        flow.collect(
            BetInfoMappingCollector(
                collector = collector,
                transformer = transformer,
                request = request,
            ),
        )
    }
}
