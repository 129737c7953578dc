/*
 * Maps a flow of DataWrapper values into UI models for an events-and-markets request and emits
 * each result to the wrapped collector. The wrapped data chooses the route: null passes through as
 * null, and a VREventsAndMarketsModel goes to FetchEventsAndMarketsTransformer with a VR request.
 * A list of matches is first wrapped into an EventsAndMarketsResponse, while a response goes to
 * transform directly. Any other data type throws IllegalArgumentException with a localized message
 * that names the request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class FetchEventsAndMarketsMapCollector<T>(
    private val collector: FlowCollector<BaseUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsAndMarketsRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream element must be a DataWrapper<*>, or this cast throws before anything is
        // emitted.
        val obj = (value as DataWrapper<*>).data
        collector.emit(
            when (obj) {
                // An empty payload is forwarded downstream as null, not skipped.
                null -> null
                is VREventsAndMarketsModel -> {
                    // These casts throw ClassCastException unless the caller supplied a
                    // FetchEventsAndMarketsTransformer and an EventsAndMarketsRequest.VRRequest.
                    transformer as FetchEventsAndMarketsTransformer
                    transformer.toUiModel(request as EventsAndMarketsRequest.VRRequest, obj)
                }
                // This branch is tested after the VR branch, so only data that is neither VR nor a
                // response reaches the list check.
                !is EventsAndMarketsResponse -> {
                    when (obj) {
                        is List<*> -> {
                            // Cached match lists are wrapped into a response before transforming
                            @Suppress("UNCHECKED_CAST")
                            val matches = obj as List<OBMatch>
                            // In both transform branches, the wrapper's fromNetwork flag is passed
                            // on unchanged.
                            transformer.transform(request, EventsAndMarketsResponse("1", matches, "1"), value.fromNetwork)
                        }

                        else -> throw IllegalArgumentException(
                            App.context.getString(
                                R.string.sdk_request_type_could_not_be_matched,
                                "fetchEventsAndMarkets data type",
                                request.toString()
                            )
                        )
                    }
                }

                else -> {
                    transformer.transform(request, obj, value.fromNetwork)
                }
            }
        )
    }
}
