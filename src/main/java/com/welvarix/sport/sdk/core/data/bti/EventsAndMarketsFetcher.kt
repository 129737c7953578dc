/*
 * Loads the events for one request into a caller-owned set and updates paging flags and counters
 * that live in Ref holders. A banner request makes one call and returns. Otherwise, for the first
 * page of market type 2 or 3, it pages the live and live top-league feeds side by side until
 * neither reports more events. Then it runs the regular and regular top-league calls together and
 * merges them. Each response that is received is closed after handling.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

/**
 * The Ref holders let paging flags, skips and totals outlast one fetch and stay visible to the
 * caller. Events go into a set, so an event that equals one already present is not added twice.
 */
internal class EventsAndMarketsFetcher(
    private val request: EventsAndMarketsRequest.Request,
    private val liveHasNextPage: Ref.BooleanRef,
    private val liveTopLeagueHasNextPage: Ref.BooleanRef,
    private val repository: BTIApiRepository,
    private val liveEventsMaximumTake: Int,
    private val liveEventsSkip: Ref.IntRef,
    private val liveTopLeagueEventsSkip: Ref.IntRef,
    private val events: MutableSet<EventsAndMarketsResponse.Event>,
    private val liveEventsTotalCount: Ref.IntRef,
    private val regularEventsTotalCount: Ref.IntRef,
    private val maxTotalCount: Ref.IntRef
) {
    suspend fun fetch(scope: CoroutineScope) {
        val zoneId = ZoneId.of("UTC")

        // Banner requests only load the banner events and nothing else
        if (request.requestBannerData()) {
            // Both bounds come back as text in UTC with a literal Z suffix, matching the pattern
            // used for the day check further down.
            val (fromDate, toDate) = TimeZoneHelper.getTimePeriod(
                type = "三天",
                targetZoneId = zoneId,
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            val bannerJob = scope.async {
                fetchBannerEvents(repository, request, fromDate, toDate)
            }

            // A failed banner call is treated as null, so it adds nothing and the method still
            // returns normally.
            val bannerResult = try {
                bannerJob.await()
            } catch (e: Exception) {
                null
            }

            bannerResult?.useAndClose { response ->
                with(repository) { response.isSuccessful { bannerResponse ->
                    if(null != bannerResponse){
                        bannerResponse.Events?.let { bannerEvents ->
                            events.addAll(bannerEvents)
                            // The banner path adds the reported TotalCount, not the number of
                            // events actually received.
                            regularEventsTotalCount.element += bannerResponse.TotalCount
                        }
                    }
                } }
            }
            return
        }

        // For example, marketType 2 with skip 0 loads live events. marketType 3 with both dates
        // set to a day other than offset 0 does not. A non-zero skip never does.
        val fetchLive =
            request.marketType in listOf(2, 3)
                    && request.skip == 0
                    && (
                    request.marketType != 3
                            || request.fromDate == null
                            || request.toDate == null
                            || Pair(request.fromDate, request.toDate)
                        == TimeZoneHelper.getSpecificDayPeriod(
                            0,
                            targetZoneId = zoneId,
                            outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        )
                    )

        if (fetchLive) {
            // Each pass starts at most one page per feed. Both pages run at the same time, and the
            // top-league page is awaited first.
            do {
                val liveJob = if (liveHasNextPage.element) {
                    scope.async {
                        fetchLiveEventsPage(
                            repository,
                            request,
                            liveEventsMaximumTake,
                            liveEventsSkip
                        )
                    }
                } else null

                val liveTopLeagueJob = if (liveTopLeagueHasNextPage.element) {
                    scope.async {
                        fetchLiveTopLeagueEventsPage(
                            repository,
                            request,
                            liveEventsMaximumTake,
                            liveTopLeagueEventsSkip
                        )
                    }
                } else null

                // A feed pages again only if its response below reports more events.
                liveHasNextPage.element = false
                // If a response fails, or its Events is null, the flag stays false and the skip is
                // not advanced, so that feed stops paging.
                liveTopLeagueHasNextPage.element = false

                liveTopLeagueJob?.await()?.useAndClose { response ->
                    with(repository) { response.isSuccessful { liveTopLeagueResponse ->
                        if(null != liveTopLeagueResponse){
                            liveTopLeagueResponse.Events?.let { liveTopLeagueEvents ->
                                events.addAll(liveTopLeagueEvents)
                                // The flag is computed before the skip moves. With TotalCount 45
                                // and take 20, skip 0 gives 45 > 20, so paging continues and skip
                                // becomes 20. Skip 20 gives 45 > 40 and skip becomes 40. Skip 40
                                // gives 45 > 60, which is false, so paging stops.
                                liveTopLeagueHasNextPage.element = liveTopLeagueResponse.TotalCount > liveTopLeagueEventsSkip.element + liveEventsMaximumTake
                                liveTopLeagueEventsSkip.element += liveEventsMaximumTake
                                // Live totals add the size of each page, unlike the regular and
                                // banner paths, which add TotalCount.
                                liveEventsTotalCount.element += liveTopLeagueEvents.size
                            }
                        }
                    } }
                }

                // This await is not wrapped in a try, so an exception from the live call
                // propagates out of fetch.
                liveJob?.await()?.useAndClose { response ->
                    with(repository) { response.isSuccessful { liveResponse ->
                        if(null != liveResponse){
                            liveResponse.Events?.let { liveEvents ->
                                events.addAll(liveEvents)
                                liveHasNextPage.element = liveResponse.TotalCount > liveEventsSkip.element + liveEventsMaximumTake
                                liveEventsSkip.element += liveEventsMaximumTake
                                liveEventsTotalCount.element += liveEvents.size
                            }
                        }
                    } }
                }

            } while (liveHasNextPage.element || liveTopLeagueHasNextPage.element)
        }

        // The regular calls start only after live paging has finished.
        val regularJob = scope.async { fetchRegularEvents(repository, request) }
        val regularTopLeagueJob =
            scope.async { fetchRegularTopLeagueEvents(repository, request) }

        // These flags record whether a result was handed to useAndClose. The finally block then
        // closes only results whose handler never ran, for example the regular result when
        // handling of the top-league result throws.
        var regularTopLeagueConsumed = false
        var regularConsumed = false
        var regularTopLeagueResult: Response<EventsAndMarketsResponse>? = null
        var regularResult: Response<EventsAndMarketsResponse>? = null
        try {
            regularTopLeagueResult = try {
                regularTopLeagueJob.await()
            } catch (e: Exception) {
                null
            }
            regularResult = try {
                regularJob.await()
            } catch (e: Exception) {
                null
            }

            regularTopLeagueResult?.let { result ->
                regularTopLeagueConsumed = true
                result.useAndClose { response ->
                    with(repository) { response.isSuccessful { regularTopLeagueResponse ->
                        if(null != regularTopLeagueResponse){
                            regularTopLeagueResponse.Events?.let { regularTopLeagueEvents ->
                                events.addAll(regularTopLeagueEvents)
                                // maxTotalCount keeps the largest single TotalCount seen across
                                // calls. Values of 30 and then 50 leave 50, and a later 40 leaves
                                // it at 50.
                                regularEventsTotalCount.element += regularTopLeagueResponse.TotalCount
                                if (regularTopLeagueResponse.TotalCount > maxTotalCount.element) {
                                    maxTotalCount.element = regularTopLeagueResponse.TotalCount
                                }
                            }
                        }
                    } }
                }
            }

            regularResult?.let { result ->
                regularConsumed = true
                result.useAndClose { response ->
                    with(repository) { response.isSuccessful { regularResponse ->
                        if(null != regularResponse){
                            regularResponse.Events?.let { regularEvents ->
                                events.addAll(regularEvents)
                                regularEventsTotalCount.element += regularResponse.TotalCount
                                if (regularResponse.TotalCount > maxTotalCount.element) {
                                    maxTotalCount.element = regularResponse.TotalCount
                                }
                            }
                        }
                    } }
                }
            }
        } finally {
            // Close responses that were never handed to their handler
            if (!regularTopLeagueConsumed) {
                // This runs even when an await or a handler threw earlier, so a result that was
                // received is not left open.
                regularTopLeagueResult?.closeQuietly()
            }
            if (!regularConsumed) {
                regularResult?.closeQuietly()
            }
        }
    }
}

// Runs the block, then closes the raw body and the error body, ignoring close failures
private inline fun <T> Response<T>.useAndClose(block: (Response<T>) -> Unit) {
    // The close runs in finally, so the bodies are released even when the block throws, and the
    // block's exception still propagates.
    try {
        block(this)
    } finally {
        closeQuietly()
    }
}

/**
 * The error body is read before the raw body is closed. Each close has its own try, so a failure
 * closing one body does not skip the other, and close exceptions are dropped.
 */
private fun Response<*>.closeQuietly() {
    val errorBody = errorBody()
    try {
        raw().body?.close()
    } catch (e: Exception) {
    }
    if (errorBody != null) {
        try {
            errorBody.close()
        } catch (e: Exception) {
        }
    }
}
