/*
 * Stores each incoming events-and-markets model on the view model, then emits it as a success
 * event paired with the refresh flag fixed when this collector is built.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for EventsAndMarketsUiModel
 */
internal class EventsAndMarketsCollector(
    private val viewModel: MatchListViewModel,
    private val isRefresh: Boolean
) : FlowCollector<EventsAndMarketsUiModel> {
    override suspend fun emit(value: EventsAndMarketsUiModel) {
        // Assigned before emitting, so currentEventsAndMarketsUiModel already holds this value
        // while the event is handled.
        viewModel.currentEventsAndMarketsUiModel = value
        // The first element of the Pair is isRefresh and the second is the model.
        viewModel.emitUiState(
            showSuccess = Event(
                Success(
                    eventsAndMarkets = Pair(isRefresh, value)
                )
            )
        )
    }
}
