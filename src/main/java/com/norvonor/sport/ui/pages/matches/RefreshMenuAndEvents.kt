package com.norvonor.sport.ui.pages.matches

import kotlinx.coroutines.delay

suspend fun MatchListFragment.refreshMenuAndEvents() {
    // Pauses 100 ms before issuing both requests.
    delay(100)
    fetchMarketMenu(
        marketTypeRequest = viewModel.marketTypeRequest
    )

    // Reloads events with the cache cleared, after the menu request.
    fetchEvents(cleanCache = true, false)
}
