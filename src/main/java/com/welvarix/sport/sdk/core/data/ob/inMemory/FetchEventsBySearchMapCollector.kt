/*
 * Casts each upstream element to EventsAndMarketsResponse, transforms it for the search request
 * with fromNetwork always true, and emits the resulting UI model downstream.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import kotlinx.coroutines.flow.FlowCollector

class FetchEventsBySearchMapCollector<T>(
    private val collector: FlowCollector<BaseUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsBySearchRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-response element makes the cast throw before anything is emitted.
        collector.emit(transformer.transform(request, value as EventsAndMarketsResponse, true))
    }
}
