/*
 * Wraps a flow of nullable lists so that each list becomes a nullable EventsAndMarketsUiModel via
 * EventsBySearchTransformCollector. The flow is cold and runs only when collect is called.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsBySearchTransformFlow(
    private val flow: Flow<List<*>?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsBySearchRequest,
) : Flow<EventsAndMarketsUiModel?> {

    override suspend fun collect(collector: FlowCollector<EventsAndMarketsUiModel?>) {
        // A new collector is built per collect call, so separate collections share only the
        // transformer and the request.
        flow.collect(
            EventsBySearchTransformCollector(collector, transformer, request)
        )
    }
}
