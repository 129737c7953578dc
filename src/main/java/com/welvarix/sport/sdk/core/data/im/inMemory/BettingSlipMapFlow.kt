/*
 * Exposes an untyped upstream flow as a non-null flow of betting-slip UI models; the mapping and
 * the empty-model fallback happen in the betting-slip map collector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BettingSlipMapFlow(
    private val flow: Flow<Any?>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : Flow<BettingSlipUiModel> {

    /**
     * A new collector is built for each collect call, so repeated collections share only the
     * request and the transformer.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect(
            BettingSlipMapCollector(
                collector = collector,
                request = request,
                transformer = transformer
            )
        )
    }
}
