/*
 * Builds the next not-started events request and emits what the repository's data source fetches
 * for it; the copy takes the passed competition id maps and records the original request's maps as
 * its previous ones.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse

import java.util.HashMap
import java.util.TreeSet

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches not-started events for the given competition ids, keeping the ids of the
 * previous page on the request, and emits the result.
 */
internal suspend fun FlowCollector<Map<Boolean, BaseIMResponse>>.emitNotStartedEvents(
    request: EventsAndMarketsRequest.NotStarted,
    competitionIds: HashMap<Int, TreeSet<Int>>,
    competitionIdsForTodayLive: HashMap<Int, TreeSet<Int>>?,
    repository: InMemoryRepository,
    hasNextPAge: Boolean
) {
    val notStartedRequest = request.copy(
        CompetitionIdsByPage = competitionIds,
        CompetitionIdsOnlyForTodayLive = competitionIdsForTodayLive
    )
    notStartedRequest.apply {
        this.hasNextPage = hasNextPAge
        // Read from the original request, which copy leaves untouched, so these are the maps of
        // the page being replaced.
        this.previousCompetitionIds = request.CompetitionIdsByPage
        this.previousCompetitionIdsForLive = request.CompetitionIdsOnlyForTodayLive
    }
    emit(repository.imDataSource.fetchNotStartedEventsAndMarkets(notStartedRequest))
}
