/*
 * Adapts an events-and-markets flow into a banner-list flow: collecting it subscribes to the
 * source and, for each model the source emits, emits the list that selectTopEvents builds from
 * that model.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that transforms EventsAndMarketsUiModel into List<EventUiModel> for the banner.
 */
internal class BannerMapFlow(
    private val source: Flow<EventsAndMarketsUiModel>
) : Flow<List<EventUiModel>> {
    /**
     * Each call to collect starts its own collection of source, and it finishes when source
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<List<EventUiModel>>) {
        source.collect(object : FlowCollector<EventsAndMarketsUiModel> {
            override suspend fun emit(value: EventsAndMarketsUiModel) {
                // Source errors and cancellation pass straight through to the caller.
                collector.emit(selectTopEvents(value))
            }
        })
    }
}
