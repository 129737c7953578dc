/*
 * Wraps an untyped events-and-markets source so that collectors receive EventsAndMarketsUiModel
 * values. Each collection passes the downstream collector, transformer, request and token type to
 * a FavouriteEventsFlowCollector, which converts values one at a time.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteEventsFlow constructor(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, EventsAndMarketsUiModel>,
    private val realRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType
) : Flow<EventsAndMarketsUiModel?> {
    /**
     * Each call collects the source again, and the same request and token type are reused for
     * every value.
     */
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        source.collect(
            FavouriteEventsFlowCollector(
                collector,
                transformer,
                realRequest,
                tokenType
            )
        )
    }
}
