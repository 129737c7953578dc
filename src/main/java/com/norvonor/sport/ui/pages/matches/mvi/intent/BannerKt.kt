/*
 * Turns a banner intent into a flow of Banner updates by fetching events and markets for the OB
 * platform with the intent's request.
 */
@file:JvmName("BannerKt")

package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

suspend fun EventsAndMarketsIntent.BannerIntent.toPartialChangeFlow(viewModel: MatchListViewModel2): Flow<Banner> {
    val request = this.request

    // onStart emits Loading before the fetch starts. catch sits after map, so any fetch or mapping
    // exception becomes Fail. Collectors therefore see Loading, then Success or Fail.
    return App.serviceLocator.fetchEventsAndMarkets(
        platformIdentifier = PlatformIdentifier.OB, eventsAndMarketsRequest = request
    ).map { events ->
        if (events == null || events.items?.isEmpty() == true) {
            // A null response or an empty items list becomes Fail. When items itself is null, the
            // check is false, so that case reaches Success.
            return@map Banner.Fail(
                "no more data!"
            )

        }
        Banner.Success(events)
    }.onStart { emit(Banner.Loading) }.catch { e ->
        emit(Banner.Fail("load more failed by ${e.message}"))
    }

}
