/*
 * Wraps an upstream flow of timing info responses so that collecting it yields match timing UI
 * models. Each collect call subscribes to the upstream anew through a new MatchTimingInfoCollector
 * bound to the given request and transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchTimingInfoFlow(
    private val upstream: Flow<TimeInfoByMatchIdResponse>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IMatchTimingInfoRequest,
) : Flow<MatchTimingInfoUiModel?> {
    override suspend fun collect(collector: FlowCollector<MatchTimingInfoUiModel?>) {
        // The transformation runs inside the upstream's collect, so an exception from the
        // transformer ends this collection.
        upstream.collect(
            MatchTimingInfoCollector(
                collector,
                transformer,
                request,
            ),
        )
    }
}
