/*
 * Adapts an untyped upstream flow into a flow of EventsAndMarketsUiModel? values by wrapping the
 * downstream collector in an EventsAndMarketsMappingCollector that holds the transformer and the
 * events request. Nothing runs until collect is called.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsMappedFlow(
    private val upstream: Flow<Any>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request
) : Flow<EventsAndMarketsUiModel?> {
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // Every collect call builds a new mapping collector and collects upstream again, so
        // separate collections share no collector state.
        upstream.collect(EventsAndMarketsMappingCollector(collector, transformer, eventsRequest))
    }
}
