/*
 * Turns each non-null bet-info value from a source flow into a bet UI model and forwards it to the
 * wrapped downstream collector, one emission for each input.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnsafeCallOnNullableType")
internal class BetInfoMappingCollector<T>(
    private val collector: FlowCollector<BetUiModel?>,
    private val transformer: ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel>,
    private val request: IBetInfoRequest,
) : FlowCollector<T?> {

    /**
     * A null value is forwarded as null without calling the transformer. Any other value is cast
     * to the response type and transformed, with the third argument fixed to true.
     */
    override suspend fun emit(value: T?) {
        val betUiModel = if (value != null) transformer.transform(
            request,
            value as BetInfoResponse,
            true,
        ) else null

        collector.emit(
            betUiModel
        )
    }

}
