package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.FlowResult

/**
 * CachedEventsAndMarketsSource.kt
 *
 * Holds a fully-assembled [EventsAndMarketsRequest.Request] and routes it to
 * the repository's FBApiDataSource. When
 * [EventsAndMarketsRequest.Request.fetchBanner] is true the source calls
 * `fetchBanner`; otherwise it calls `fetchEventsAndMarkets`. The resulting
 * flow is wrapped in a [FlowResult].
 */
internal class CachedEventsAndMarketsSource(
    private val eventsRequest: EventsAndMarketsRequest.Request,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType,
) {

    internal suspend operator fun invoke(): ApiResult<EventsAndMarketsResponse> {
        // The data source is read from the repository on every invoke rather than held by this
        // class.
        val fbDataSource = repository.fbDataSource
        // Only the fetchBanner flag picks the call. Both branches receive the same request and
        // tokenType.
        val result = if (eventsRequest.fetchBanner) {
            fbDataSource.fetchBanner(
                request = eventsRequest,
                tokenType = tokenType,
            )
        } else {
            fbDataSource.fetchEventsAndMarkets(
                request = eventsRequest,
                tokenType = tokenType,
            )
        }

        // The call result is wrapped as returned, without inspection.
        return FlowResult(result)
    }
}
