package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * EventsAndMarketsTransformCollector.kt
 *
 * Downstream collector for the events and markets transform flow.
 *
 * The upstream flow emits [DataWrapper<EventsAndMarketsResponse>], which also
 * tells whether the data came from the network. This collector unwraps the
 * payload, passes it to ResponseTransformer.transform with the original
 * request, and emits the resulting EventsAndMarketsUiModel downstream, or
 * null when the wrapper holds no data.
 */
internal class EventsAndMarketsTransformCollector(
    private val downstream: FlowCollector<EventsAndMarketsUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val tokenType: TokenType,
) : FlowCollector<DataWrapper<EventsAndMarketsResponse>> {

    override suspend fun emit(value: DataWrapper<EventsAndMarketsResponse>) {
        // When data is null the transformer is skipped and null is emitted. Downstream still gets
        // one emission per upstream value.
        val transform = value.data?.let {
            // fromNetwork is passed through unchanged. The cast throws ClassCastException inside
            // the collecting coroutine if the transformer returns any other type.
            transformer.transform(
                eventsRequest,
                FBResponseWrapper(it, tokenType),
                value.fromNetwork,
            ) as EventsAndMarketsUiModel
        }
        downstream.emit(transform)
    }
}
