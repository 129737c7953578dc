/*
 * Adapts a flow of DataWrapper<EventsAndMarketsResponse> into a flow of nullable
 * EventsAndMarketsUiModel by collecting the upstream through an
 * EventsAndMarketsTransformCollector. That collector holds the caller's collector, the
 * transformer, the request and the token type. Nothing runs until collect is called, and each
 * collect call starts a fresh upstream collection.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsTransformFlow(
    private val flow: Flow<DataWrapper<EventsAndMarketsResponse>>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType,
) : Flow<EventsAndMarketsUiModel?> {

    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // Items pass through one by one, in order, in the caller's coroutine. An exception from
        // the transformer or from the cast propagates out of collect.
        flow.collect(
            EventsAndMarketsTransformCollector(
                collector,
                transformer,
                eventsRequest,
                tokenType,
            )
        )
    }
}
