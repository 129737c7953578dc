/*
 * Wraps an upstream flow so that collecting it sends each element through
 * FetchEventsAndMarketsMapCollector, turning wrapped payloads into EventsAndMarketsUiModel values
 * for the given request. No mapping happens until collect is called.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchEventsAndMarketsMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsAndMarketsRequest
) : Flow<EventsAndMarketsUiModel> {
    /**
     * Each call collects the upstream flow anew with a fresh map collector.
     */
    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel>) {
        // Transformed models are passed on unchecked, including null
        @Suppress("UNCHECKED_CAST")
        flow.collect(FetchEventsAndMarketsMapCollector(collector as FlowCollector<BaseUiModel?>, transformer, request))
    }
}
