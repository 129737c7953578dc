/*
 * Hands every banner list a flow emits to the match-list view model, wrapped in an Event around a
 * Success that sets only the banner field.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for List<EventUiModel> (banner data)
 */
internal class BannerCollector(
    private val viewModel: MatchListViewModel
) : FlowCollector<List<EventUiModel>> {
    override suspend fun emit(value: List<EventUiModel>) {
        // An empty list is forwarded as is, not skipped.
        viewModel.emitUiState(
            showSuccess = Event(
                Success(banner = value)
            )
        )
    }
}
