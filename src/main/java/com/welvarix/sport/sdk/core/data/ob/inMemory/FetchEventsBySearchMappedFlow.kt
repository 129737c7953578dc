/*
 * Defers a search-results flow so that, when collected, every upstream element passes through
 * FetchEventsBySearchMapCollector and reaches the caller as an EventsAndMarketsUiModel.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchEventsBySearchMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsBySearchRequest
) : Flow<EventsAndMarketsUiModel> {
    /**
     * Unlike the events-and-markets flow, elements here are raw responses, not DataWrapper values,
     * so there is no null or match-list handling.
     */
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel>) {
        // Transformed models are passed on unchecked
        @Suppress("UNCHECKED_CAST")
        flow.collect(FetchEventsBySearchMapCollector(collector as FlowCollector<BaseUiModel?>, transformer, request))
    }
}
