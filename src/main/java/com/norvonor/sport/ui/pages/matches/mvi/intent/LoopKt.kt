/*
 * Maps one remote fetch of the view model's current request into Loop changes, turning any thrown
 * error into Fail.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

fun EventsAndMarketsIntent.LoopIntent.toPartialChangeFlow(
    vm: MatchListViewModel2,
): Flow<Loop> {
    return vm.remoteEventsAndMarketsFlow(vm.request)
        .map {
            if (it.uiModel?.items?.isEmpty() == true) {
                // An empty poll gives a blank error, so reduce clears data without a message.
                Loop.Fail("")
            } else {
                Loop.Success(it.uiModel!!)
            }
        }
        .catch {
            emit(Loop.Fail("load more failed by ${it.message}"))
        }
}
