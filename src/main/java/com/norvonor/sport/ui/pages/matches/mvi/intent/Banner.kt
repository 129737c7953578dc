/*
 * Reduces banner load outcomes into LoadingState. Loading only raises isLoading and keeps the
 * prior data and error. Success stores the new model and clears both loading flags and the error.
 * Fail sets data to null and records the message.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

/**
 * Banner 数据加载的部分更新
 */
sealed class Banner : EventsAndMarketsPartialChange {
    object Loading : Banner()
    data class Success(val data: EventsAndMarketsUiModel) : Banner()

    /** error msg, e.g. built from [Throwable.message] */
    data class Fail(val error: String) : Banner()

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
