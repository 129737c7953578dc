/*
 * Sends the not-started events and markets request for one page and returns the raw, unparsed
 * response. It first overwrites CompetitionIds on the shared request object with that page's entry
 * from CompetitionIdsByPage, or an empty TreeSet if the page has none. The request tag is named
 * after SportId.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import java.util.TreeSet

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

import retrofit2.Response

internal class FetchNotStartedEventsAndMarketsFirst(
    private val request: EventsAndMarketsRequest.NotStarted,
    private val repository: IMApiRepository,
    private val url: String
) {
    suspend operator fun invoke(scope: CoroutineScope):Response<ResponseBody> {
        // Limit the request to the competitions of the current page
        request.CompetitionIds=request.CompetitionIdsByPage[request.pageNumber] ?: TreeSet()
        // The response body is returned unread, so whoever receives it is responsible for reading
        // and closing it.
        return repository.apiGsonConverterService.fetchNotStartedEventsAndMarkets(
            url = url,
            request = request,
            requestTag = RequestTag("IM", name = request.SportId.toString())
        )
    }
}
