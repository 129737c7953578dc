/*
 * Forwards each announcement a flow emits to the match-list view model, wrapped in an Event around
 * a Success that sets only the announcement field.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for AnnouncementUiModel
 */
internal class AnnouncementCollector(
    private val viewModel: MatchListViewModel
) : FlowCollector<AnnouncementUiModel> {
    override suspend fun emit(value: AnnouncementUiModel) {
        // Each emitted value becomes a separate event, so consecutive announcements reach the view
        // model one at a time.
        viewModel.emitUiState(
            showSuccess = Event(
                Success(
                    announcement = value
                )
            )
        )
    }
}
