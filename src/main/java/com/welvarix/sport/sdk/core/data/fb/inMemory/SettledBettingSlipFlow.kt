package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * SettledBettingSlipFlow is a custom Flow implementation for handling settled betting slips.
 * It processes betting slip responses and transforms them into UI model data.
 *
 * @property flow Source flow containing betting slip response data
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Betting slip request parameters
 */
class SettledBettingSlipFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
    private val request: BettingSlipRequest.BettingSlipListRequest
) : Flow<BettingSlipUiModel> {

    /**
     * Collects and processes settled betting slip data
     * Delegates collection to SettledBettingSlipCollector
     *
     * @param collector Target flow collector for emitting processed data
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        // A new collector wraps each caller, and the source flow is collected again for every
        // collect call. Errors from the source or the transformer reach the caller without being
        // caught.
        flow.collect(
            SettledBettingSlipCollector(
                collector,
                transformer,
                request
            )
        )
    }
}
