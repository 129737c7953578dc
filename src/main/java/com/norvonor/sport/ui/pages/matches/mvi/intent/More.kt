package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class More : EventsAndMarketsPartialChange {

    object Loading : More()

    data class Fail(val error: String) : More()

    data class Success(val data: EventsAndMarketsUiModel) : More()

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            Loading -> {
                // The existing data stays visible while the next page loads.
                oldState.copy(isLoading = false, isLoadingMore = true, errorMessage = "")
            }

            is Fail -> {
                // The data is kept, so a failed load leaves the current list in place.
                oldState.copy(isLoading = false, isLoadingMore = false, errorMessage = error)
            }

            is Success -> {
                // The whole model is replaced, not appended to.
                oldState.copy(data = data, isLoading = false, isLoadingMore = false, errorMessage = "")

            }
        }
    }
}
