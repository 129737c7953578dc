/*
 * Maps each upstream item, expected to be a DataWrapper holding an Event, into a LeagueUiModel?
 * and forwards it downstream. The transformer receives the markets request, the event and the
 * wrapper's fromNetwork flag. A null event, or an exception from the event cast or the
 * transformer, is emitted as null instead of stopping the flow.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class MarketsMappedCollector<T>(
    private val downstream: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val marketsRequest: MarketsRequest.Request
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast sits outside the try, so an item that is not a DataWrapper throws
        // ClassCastException and ends the collection.
        val data = value as DataWrapper<*>
        // A failing transformation is emitted as null
        val model = try {
            val event = data.data as EventsAndMarketsResponse.Event?
            if (event != null)
                transformer.transform(
                    marketsRequest,
                    event,
                    data.fromNetwork
                ) as LeagueUiModel? else null
        } catch (e: Exception) {
            null
        }
        // The emit sits outside the try, so a failure in the downstream collector propagates
        // instead of being turned into null.
        downstream.emit(model)
    }
}
