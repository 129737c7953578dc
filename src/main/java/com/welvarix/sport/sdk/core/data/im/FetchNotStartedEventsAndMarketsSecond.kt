/*
 * Posts notStartedLiveRequest to the given not-started events and markets URL and returns the raw
 * response body. The separate request supplies only the SportId used to name the request tag.
 * Unlike the page-based fetch, nothing on either request object is modified.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

import retrofit2.Response

internal class FetchNotStartedEventsAndMarketsSecond(
    private val repository: IMApiRepository,
    private val url: String,
    private val notStartedLiveRequest:EventsAndMarketsRequest.NotStarted,
    private val request: EventsAndMarketsRequest.NotStarted
) {
    suspend operator fun invoke(scope: CoroutineScope):Response<ResponseBody> {
        // The body sent is notStartedLiveRequest, while the tag name comes from request.SportId,
        // so the two may differ.
        return repository.apiGsonConverterService.fetchNotStartedEventsAndMarkets(
            url = url,
            request =notStartedLiveRequest,
            requestTag = RequestTag("IM", name = request.SportId.toString())
        )
    }
}
