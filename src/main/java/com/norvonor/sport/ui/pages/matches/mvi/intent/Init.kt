/*
 * Partial updates for the initial load, reduced into LoadingState the same way as the banner
 * updates. Loading sets only isLoading. Success stores the data and clears the flags and the
 * error. Fail sets data to null and keeps the message.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class Init : EventsAndMarketsPartialChange {
    object Loading : Init()
    data class Success(val data: EventsAndMarketsUiModel) : Init()

    data class Fail(val error: String) : Init()

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            is Loading -> oldState.copy(isLoading = true)

            is Success -> oldState.copy(
                data = this.data, isLoading = false, isLoadingMore = false, errorMessage = ""
            )

            is Fail -> oldState.copy(
                data = null, isLoading = false, isLoadingMore = false, errorMessage = this.error
            )

        }
    }

}
