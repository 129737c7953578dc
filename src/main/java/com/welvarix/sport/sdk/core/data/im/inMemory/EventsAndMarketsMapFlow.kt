/*
 * Exposes an untyped upstream flow as a flow of nullable UI models for an events-and-markets
 * request, mapped by its collector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsMapFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsAndMarketsRequest
) : Flow<BaseUiModel?> {

    /**
     * Collection is cold: each call wraps the caller's collector anew and re-collects the
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<BaseUiModel?>) {
        flow.collect(EventsAndMarketsMapCollector(
            collector = collector,
            transformer = transformer,
            request = request
        ))
    }
}
