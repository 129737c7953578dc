package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * UnSettledBettingSlipCollector is a custom Flow collector for handling unsettled betting slip data.
 * It processes betting slip responses and cash-out status information to create UI model data.
 *
 * @param T Type parameter for the emitted value
 * @property collector Target flow collector for emitting UI model data
 * @property response Initial betting slip response data
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Betting slip request parameters
 */
class UnSettledBettingSlipCollector<T>(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val response: BettingSlipResponse,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
    private val request: BettingSlipRequest.BettingSlipListRequest
) : FlowCollector<T> {

    /**
     * Handles emission of cash-out status response data
     * Updates the betting slip response with cash-out information and transforms it
     *
     * @param value The cash-out status response to be processed
     */
    override suspend fun emit(value: T) {
        // This writes into the shared response object that the flow holds. Each value replaces the
        // previous cash-out list, and a null value clears it. Concurrent collections write to the
        // same object.
        response.cashOutStatusListResponse = value as CashOutStatusListResponse?

        val result = transformer.transform(
            request,
            response,
            true
        )
        // Each cash-out status value yields one full transform of the whole slip, not a partial
        // update.
        collector.emit(result)
    }
}
