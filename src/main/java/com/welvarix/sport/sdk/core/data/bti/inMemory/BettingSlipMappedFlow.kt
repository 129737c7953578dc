/*
 * Adapts a flow of nullable betting-slip responses into a flow of non-null betting-slip UI models.
 * The mapping, including the fallback for missing responses, happens in the collector it installs.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BettingSlipMappedFlow(
    private val flow: Flow<BettingSlipResponse?>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
) : Flow<BettingSlipUiModel> {
    /**
     * Each collect call builds a new mapping collector around the downstream one and subscribes to
     * the source again, so every collector triggers its own upstream run.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect(
            BettingSlipMappingCollector(
                collector = collector,
                transformer = transformer,
                request = request,
            ),
        )
    }
}
