/*
 * Turns each upstream value into a betting-slip UI model and forwards it, so downstream always
 * receives a non-null model even when there is no data.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class BettingSlipMapCollector(
    private val collector: FlowCollector<BettingSlipUiModel>,
    private val request: IBettingSlipRequest,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Both a null value and a null transform result fall back to an empty IM model, whose
        // isSettled is true only when the request is a settled betting-slip request.
        val response = value?.let {
            transformer.transform(request, it, true) as BettingSlipUiModel?
        } ?: BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            isSettled = request is BettingSlipRequest.Settled
        )
        collector.emit(response)

    }
}
