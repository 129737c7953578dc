package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Loading comes first, then one result per response, and an error ends the flow with a Fail result
 * instead of throwing.
 */
fun EventsAndMarketsIntent.MoreIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<More> {
    return vm.remoteEventsAndMarketsFlow(request())
        .map {
            // Only a non-null, empty item list counts as the end of the data.
            if (it.uiModel?.items?.isEmpty() == true) {
                More.Fail("no more data!")
            } else {
                More.Success(it.uiModel!!)
            }
        }
        .onStart {
            emit(More.Loading)
        }
        .catch {
            emit(More.Fail("load more failed by ${it.message}"))
        }
}
