/*
 * Load-more changes and the flow that produces them: the MoreIntent request is fetched remotely,
 * Loading comes first and sets isLoadingMore, then each result becomes Success replacing data or
 * Fail keeping it.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed class More : EventsAndMarketsPartialChange {

    object Loading : More()

    data class Fail(val error: String) : More()

    data class Success(val data: EventsAndMarketsUiModel) : More()

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            Loading -> {
                // Only the more flag is raised, so the current list stays visible while paging.
                oldState.copy(isLoading = false, isLoadingMore = true, errorMessage = "")
            }

            is Fail -> {
                // Data is left as is, so a failed page keeps the earlier items.
                oldState.copy(isLoading = false, isLoadingMore = false, errorMessage = error)
            }

            is Success -> {
                oldState.copy(data = data, isLoading = false, isLoadingMore = false, errorMessage = "")

            }
        }
    }
}

fun EventsAndMarketsIntent.MoreIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<More> {
    return vm.remoteEventsAndMarketsFlow(request)
        .map {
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
