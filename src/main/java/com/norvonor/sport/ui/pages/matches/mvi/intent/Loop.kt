/*
 * Partial changes for the silent polling refresh, each reducing LoadingState with both loading
 * flags cleared.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

sealed class Loop : EventsAndMarketsPartialChange {

    object Loading : Loop()

    data class Fail(val error: String) : Loop()

    data class Success(val data: EventsAndMarketsUiModel) : Loop()

    override fun reduce(oldState: LoadingState): LoadingState {
        return when (this) {
            // Loading only clears the flags and any old error, so no spinner appears.
            Loading -> {//不展示loading
                oldState.copy(isLoading = false, isLoadingMore = false, errorMessage = "")
            }

            is Fail -> {
                // Unlike More.Fail, a failed poll also drops the data already shown.
                oldState.copy(data = null, isLoading = false, isLoadingMore = false, errorMessage = error)
            }

            is Success -> {
                oldState.copy(data = data, isLoading = false, isLoadingMore = false, errorMessage = "")
            }

        }
    }


}
