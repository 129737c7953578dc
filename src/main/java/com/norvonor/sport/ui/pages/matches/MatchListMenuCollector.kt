/*
 * Feeds sport menu results into the match list UI state: each flow emission goes through
 * applyMenuCategory, which tags the category with the polling and date-filter flags fixed at
 * construction, caches it on the view model and emits it.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * MatchList FlowCollector for the sport menu.
 *
 * Stores a non-empty menu as the latest sport category and emits it as UI state.
 */
class MatchListMenuCollector(
    private val viewModel: MatchListViewModel,
    private val polling: Boolean,
    private val filterDateChanged: Boolean,
) : FlowCollector<SportCategoryUiModel?> {

    override suspend fun emit(value: SportCategoryUiModel?) {
        applyMenuCategory(value)
    }

    internal suspend fun applyMenuCategory(value: SportCategoryUiModel?) {
        // Null menus and menus without items are ignored, so the cached category and the UI keep
        // the previous menu.
        value?.takeIf { !it.items.isNullOrEmpty() }?.let {
            viewModel.latestSportCategoryUiModel = it.apply {
                this.isPolling = this@MatchListMenuCollector.polling
                requestAllMarket = false
                filterDateChanged = this@MatchListMenuCollector.filterDateChanged
            }
            viewModel.emitUiState(
            showSuccess = Event(Success(sportCategory = it))
            )
        }
    }
}
