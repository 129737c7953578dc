package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * UnSettledBettingSlipFlow is a custom Flow implementation for handling unsettled betting slips.
 * It transforms betting slip data into UI model data with cash-out information.
 *
 * @property flow Source flow containing cash-out status data
 * @property response Initial betting slip response data
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Betting slip request parameters
 */
class UnSettledBettingSlipFlow(
    private val flow: Flow<Any?>,
    private val response: BettingSlipResponse,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
    private val request: BettingSlipRequest.BettingSlipListRequest
) : Flow<BettingSlipUiModel> {

    /**
     * Every collect call re-collects the cash-out source. All collections share one response
     * instance, which each status value mutates. Non-null values that aren't a
     * CashOutStatusListResponse throw ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect(
            UnSettledBettingSlipCollector(
                collector,
                response,
                transformer,
                request
            )
        )
    }
}
