/*
 * Fetches events with their markets page by page through a FetchStrategy backed by
 * PageRequestFlow, then emits one merged EventsAndMarketsResponse to the collector. Each page
 * callback adds events to a shared ordered set and updates local counters. After the loop, the
 * paging figures are worked out from request.skip and request.take.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.ceil

internal class EventsAndMarketsFlow(private val request: EventsAndMarketsRequest.Request,private val repository: BTIApiRepository){
    suspend fun collect(collector: FlowCollector<EventsAndMarketsResponse>) {
        val fetchStrategy = FetchStrategy(
            fetchPageResponseUseCase = PageRequestFlow(request, repository)
        )
        // A LinkedHashSet keeps events in the order they first arrive and drops any event equal to
        // one it already holds, so overlapping pages add no duplicates.
        val events = LinkedHashSet<EventsAndMarketsResponse.Event>()
        var fixtureMarketCount = 0
        var ongoingMarketCount = 0
        var pageCount = 1
        // This is passed as pageToken. It is 0 on the first next-page call and grows by 100 after
        // each next-page callback.
        var currentPage = 0
        var itemPerPage = 0
        var hasMoreFixture = true
        var hasMoreOngoing = true

        // Pages of 100 items are fetched until neither fixture nor ongoing results have more to give
        coroutineScope {
            fetchStrategy.apply {
                fetchNormalResponse(
                    totalMarketCanceled = 100,
                    fixtureMarketCount = fixtureMarketCount,
                    ongoingMarketCount = ongoingMarketCount,
                ) { itemCount, fixtureMarketCount1, ongoingMarketCount1, event, units ->
                    events.addAll(event)
                    // The first page's counts replace the zero starting values, while later pages
                    // add to them.
                    fixtureMarketCount = fixtureMarketCount1
                    ongoingMarketCount = ongoingMarketCount1
                    pageCount = units
                    itemPerPage = itemCount
                    // A count under 100 means that category gave a short page. If both flags are
                    // false, the loop below never runs.
                    hasMoreFixture = fixtureMarketCount1 >= 100
                    hasMoreOngoing = ongoingMarketCount1 >= 100
                }
                while (hasMoreFixture || hasMoreOngoing) {
                    fetchNextPageResponse(
                        totalMarketCanceled = 100,
                        pageCount = pageCount,
                        pageToken = currentPage,
                        fixtureMarketCount = fixtureMarketCount,
                        ongoingMarketCount = ongoingMarketCount,
                    ) { itemCount, fixtureMarketCount1, ongoingMarketCount1, event, units ->
                        events.addAll(event)
                        // Totals build up across pages, but the continue flags below check only
                        // this page's counts.
                        fixtureMarketCount += fixtureMarketCount1
                        ongoingMarketCount += ongoingMarketCount1
                        itemPerPage += itemCount
                        // The last reported units value wins, and it is divided by request.take to
                        // get totalPage.
                        pageCount = units
                        currentPage+=100
                        hasMoreFixture = fixtureMarketCount1 >= 100
                        hasMoreOngoing = ongoingMarketCount1 >= 100
                    }
                }
            }
        }

        // This uses integer division, so skip 40 with take 20 gives page 3. A take of 0 throws
        // ArithmeticException here.
        val currentPageFinal = ((request.skip / request.take)+1)
        // For example, pageCount 45 with take 20 gives ceil(2.25) = 3 pages, so on page 3
        // hasNextPage is false.
        val totalPage = ceil(pageCount.toDouble()/request.take).toInt()
        val totalItem = fixtureMarketCount + ongoingMarketCount
        val hasNextPage = currentPageFinal < totalPage

        collector.emit(
            EventsAndMarketsResponse(
                Events = events.toList(),
                TotalCount = totalItem,
                hasNextPage = hasNextPage,
                currentPageNumber = currentPageFinal,
                totalPages = totalPage,
            )
        )
    }
}
