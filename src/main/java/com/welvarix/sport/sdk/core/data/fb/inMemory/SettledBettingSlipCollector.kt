package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * SettledBettingSlipCollector is a custom Flow collector for handling betting slip response data.
 * It transforms the response data and emits it as UI model data for settled betting slips.
 *
 * @param T Type parameter for the emitted value
 * @property collector Target flow collector for emitting UI model data
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Betting slip request parameters
 */
class SettledBettingSlipCollector<T>(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
    private val request: BettingSlipRequest.BettingSlipListRequest
) : FlowCollector<T> {

    /**
     * Handles emission of betting slip response data
     * Transforms the response into UI model using provided request and transformer
     *
     * @param value The betting slip response to be transformed
     */
    override suspend fun emit(value: T) {
        // A non-null upstream value that isn't a BettingSlipResponse throws ClassCastException
        // here. A null value still produces output: an empty FB model, so every upstream item
        // yields exactly one downstream item.
        val result =
            (value as BettingSlipResponse?)?.let {
                transformer.transform(
                    request,
                    it,
                    true
                )
            } ?: BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
        // Emission happens in the upstream's collect call, so a slow downstream collector also
        // slows the source.
        collector.emit(result)
    }
}
