package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * MatchList FlowCollector for the sport menu by market type.
 *
 * Emits the received category, even when it is null, as the market type UI state.
 */
class MatchListMarketTypeCollector(
    private val viewModel: MatchListViewModel,
    private val polling: Boolean,
    private val filterDateChanged: Boolean,
) : FlowCollector<SportCategoryUiModel?> {

    override suspend fun emit(value: SportCategoryUiModel?) {
        applyMarketTypeCategory(value)
    }

    internal suspend fun applyMarketTypeCategory(value: SportCategoryUiModel?) {
        // This always emits, even for a null value, which yields a Success with a null marketType.
        viewModel.emitUiState(
            showSuccess = Event(
                Success(
                    marketType = value?.apply {
                        // This changes the received instance itself. Here requestAllMarket is
                        // true, the opposite of the menu collector, which sets it false.
                        this.isPolling = this@MatchListMarketTypeCollector.polling
                        requestAllMarket = true
                        filterDateChanged = this@MatchListMarketTypeCollector.filterDateChanged
                    }
                )
            )
        )
    }
}
