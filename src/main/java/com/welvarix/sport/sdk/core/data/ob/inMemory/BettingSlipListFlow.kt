/*
 * Maps an upstream flow of untyped results to betting slip UI models, emitting exactly one
 * non-null model per upstream element. Each non-null result is transformed with the fixed request,
 * and otherwise an empty fallback model is built.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BettingSlipListFlow (
    private val flow : Flow<Any?>,
    private val request : IBettingSlipRequest,
    private val transformer : ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>,
) : Flow<BettingSlipUiModel> {


    /**
     * Each collect call re-collects the upstream flow, so the transformer runs again for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<BettingSlipUiModel>) {
        flow.collect {
            var model : BettingSlipUiModel? = null
            if(it != null){
                model = transformer.transform(request, it, true)
            }
            // Reached at least when the upstream value was null and the model was left unset. The
            // fallback carries the OB platform identifier and is marked settled only when the
            // request is a BettingSlipRequest.Settled.
            if(model == null){
                model = BettingSlipUiModel(platformIdentifier = PlatformIdentifier.OB, isSettled = request is BettingSlipRequest.Settled)
            }
            collector.emit(model)
        }
    }
}
