package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector for the search events transform flow.
 *
 * Each emitted list is passed to the transformer together with the original
 * request; a null list is forwarded downstream as null.
 */
internal class EventsBySearchTransformCollector(
    private val downstream: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsBySearchRequest,
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        // Unlike the betting slip collector, a null list is not replaced by an empty one. The
        // transformer is skipped and null is emitted.
        val transform = value?.let {
            transformer.transform(request, it, true) as EventsAndMarketsUiModel
        }
        downstream.emit(transform)
    }
}
