package com.norvonor.sport.ui.pages.matches

import kotlinx.coroutines.delay

suspend fun MatchListFragment.refreshMenuAndEvents() {
    // Pauses 100 ms before issuing both requests.
    delay(100)
    fetchMenu(
        requestAll = viewModel.marketTypeRequest
    )

    // Reloads events after the menu request.
    fetchEvents(false, false)
}
