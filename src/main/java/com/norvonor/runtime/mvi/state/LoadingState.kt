/*
 * Holds a screen's data, first-load and load-more flags and error text; initial starts with
 * isLoading true and no data.
 */
package com.norvonor.runtime.mvi.state

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

data class LoadingState(
    val data: EventsAndMarketsUiModel? = null, // 使用EventsAndMarketsUiModel作为数据源
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val errorMessage: String = ""
) {
    companion object {
        val initial = LoadingState(isLoading = true)
    }
}
