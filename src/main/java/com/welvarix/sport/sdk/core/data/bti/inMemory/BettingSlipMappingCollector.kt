/*
 * Maps each betting-slip value from a source flow to a betting-slip UI model and forwards exactly
 * one non-null model for each input to the downstream collector.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnsafeCallOnNullableType")
internal class BettingSlipMappingCollector<T>(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val transformer: ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
) : FlowCollector<T?> {

    /**
     * Non-null values are cast to the response type and transformed, with the third argument set
     * to true. A null input skips the transformer and reaches the default model below, which sets
     * only the platform identifier. Downstream collectors are therefore never sent null, unlike in
     * the bet-info variant.
     */
    override suspend fun emit(value: T?) {
        val bettingSlipUiModel = if (value != null) transformer.transform(
            request,
            value as BettingSlipResponse,
            true,
        ) else null

        // Without a response an empty BTI betting slip is emitted.
        collector.emit(
            bettingSlipUiModel ?: BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.BTI,
            ),
        )
    }

}
