/*
 * Maps each wrapped events-and-markets value from a source flow to a nullable UI model for the
 * downstream collector.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsMappingCollector<T>(
    private val collector: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
) : FlowCollector<T> {

    /**
     * Each value is cast to a data wrapper. Null data emits null without calling the transformer.
     * Otherwise the wrapper's fromNetwork flag becomes the transformer's third argument, and the
     * result is cast to the UI model.
     */
    override suspend fun emit(value: T) {
        val wrapper = value as DataWrapper<EventsAndMarketsResponse>
        collector.emit(
            wrapper.data?.let { transformer.transform(eventsRequest, it, wrapper.fromNetwork) as EventsAndMarketsUiModel? },
        )
    }
}
