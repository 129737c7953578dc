/*
 * Turns a competition count response into the league rows of a filter list for the NIM platform.
 * transformLeagueList drops entries without a positive competition id or event count. It orders
 * the rest by the live or prematch order number that the request's market selects. Each remaining
 * entry becomes a LeagueUiModel whose checked flag comes from the request's selected league ids.
 */
package com.welvarix.sport.sdk.core.data.nim.transform

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Selection is matched by comparing the competition id as a string against selectedLeagueIds, so a
 * null selection list leaves every row unchecked.
 */
fun CompetitionCountResponse?.transformLeagueList(
    request: LeaguesRequest.Filter
): List<LeagueUiModel> {
    // Market 3 is the live market; live leagues sort by their in-play order.
    val sortByLiveOrder = request.market == 3

    // A null response or a null competitionCount yields an empty list rather than an error.
    return (this?.competitionCount ?: emptyList())
        .asSequence()
        .filter { (it.competitionId ?: 0) > 0 }
        .filter { (it.count ?: 0) > 0 }
        .sortedWith { a, b ->
            val orderA = if (sortByLiveOrder) {
                // A missing order number falls back to orderNumber, then to Int.MAX_VALUE, so
                // unordered leagues go last. Example: for a live request where a has rbOrderNumber
                // null and orderNumber 5, and b has both null, a (5) sorts before b (MAX_VALUE).
                a.rbOrderNumber ?: a.orderNumber
            } else {
                a.pmOrderNumber ?: a.orderNumber
            } ?: Int.MAX_VALUE

            val orderB = if (sortByLiveOrder) {
                b.rbOrderNumber ?: b.orderNumber
            } else {
                b.pmOrderNumber ?: b.orderNumber
            } ?: Int.MAX_VALUE

            // Using compareTo rather than subtraction keeps MAX_VALUE entries from overflowing,
            // and sortedWith is stable, so ties keep response order.
            orderA.compareTo(orderB)
        }
        .map { item ->
            LeagueUiModel(
                platformIdentifier = PlatformIdentifier.NIM,
                sportId = item.sportId ?: request.sportId,
                leagueId = (item.competitionId ?: 0).toString(),
                leagueName = item.competitionName.orEmpty(),
                eventCount = item.count ?: 0,
                isChecked = request.selectedLeagueIds?.contains((item.competitionId ?: 0).toString()) == true,
                isLiveGroup = sortByLiveOrder,
                itemGroupPosition = 0,
            )
        }
        .toList()
}
