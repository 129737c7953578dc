/*
 * Converts each raw EventsAndMarketsResponse from upstream into an EventsAndMarketsUiModel and
 * passes it on, emitting null for null input.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

class FavouriteEventsFlowCollector(
    private val collector: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, EventsAndMarketsUiModel>,
    private val realRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The response is wrapped in FBResponseWrapper together with the token type, so the
        // transformer receives the token alongside the data. A non-null value of any other type
        // makes the cast throw.
        val finalModel =
            (value as EventsAndMarketsResponse?)?.let { eventResponse ->
                transformer.transform(
                    realRequest,
                    FBResponseWrapper(eventResponse, tokenType),
                    true,
                )
            }
        // Emits once for every upstream value, nulls included, so downstream sees one item per
        // source item.
        collector.emit(finalModel)
    }
}
