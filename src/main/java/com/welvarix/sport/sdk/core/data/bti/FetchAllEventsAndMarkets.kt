/*
 * Runs one EventsAndMarketsFetcher on the IO dispatcher inside a supervisor scope and returns what
 * its fetch returns. The Ref parameters are mutable holders, so flags, skip offsets and totals
 * changed during the fetch remain visible to the caller.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal suspend fun fetchAllEventsAndMarkets(
    request: EventsAndMarketsRequest.Request,
    liveHasNextPage: Ref.BooleanRef,
    liveTopLeagueHasNextPage: Ref.BooleanRef,
    repository: BTIApiRepository,
    liveEventsMaximumTake: Int,
    liveEventsSkip: Ref.IntRef,
    liveTopLeagueEventsSkip: Ref.IntRef,
    events: MutableSet<EventsAndMarketsResponse.Event>,
    liveEventsTotalCount: Ref.IntRef,
    regularEventsTotalCount: Ref.IntRef,
    maxTotalCount: Ref.IntRef
) = withContext(Dispatchers.IO) { supervisorScope {
    // Given this scope, children launched by fetch fail independently, and the call returns only
    // once all of them finish.
    EventsAndMarketsFetcher(
        request,
        liveHasNextPage,
        liveTopLeagueHasNextPage,
        repository,
        liveEventsMaximumTake,
        liveEventsSkip,
        liveTopLeagueEventsSkip,
        events,
        liveEventsTotalCount,
        regularEventsTotalCount,
        maxTotalCount
    ).fetch(this)
} }
