/*
 * Turns a leagues response into a LeagueListUiModel, accepting only a LeaguesRequest.Filter
 * request. In normal mode, leagues are grouped by LeagueId, and each league whose name matches the
 * previously built model is merged into it by adding its event count. In hot-league mode, only top
 * leagues are kept, sorted by LeagueOrder. Both modes pick the event count the same way and build
 * the logo from the configured image domain and the region code.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.Locale

class FetchLeagueListTransformer: ResponseTransformer<ILeaguesRequest, LeaguesResponse, LeagueListUiModel> {
    override fun transform(
        request: ILeaguesRequest,
        response: LeaguesResponse,
        fromNetwork: Boolean
    ): LeagueListUiModel {
        // Any other request type raises IllegalArgumentException with a localized message naming
        // the call and the request.
        val requestClassFilter = when (request) {
            is LeaguesRequest.Filter -> request
            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched, "fetchLeagueList", "$request")
                )
            }
        }
        val leagueUiModels = mutableListOf<LeagueUiModel>()
        // When this domain is null or empty, or a league has no region code, the logo is an empty
        // string.
        val country = App.appDataSource.getImageUrl(PlatformIdentifier.BTI)?.bti?.domain
        if (!requestClassFilter.fetchHotLeagues) {
            val leagues = response.Leagues
            // groupBy keeps LeagueIds in order of first appearance and keeps the original order
            // inside each group.
            val sortedLeagues = leagues?.groupBy { it.LeagueId }
            var count = 0
            sortedLeagues?.entries?.forEach { leagueList ->
                leagueList.value.forEachIndexed { start, league ->
                    val isEmpty = league.RegionCode.isEmpty() || country.isNullOrEmpty()
                    // Only the last built model is compared, so merging applies only to adjacent
                    // leagues with the same name.
                    val lastLeagueUiModel = leagueUiModels.lastOrNull()
                    // Fixture requests count by market type and date range; otherwise the outright
                    // total or the event total is used.
                    val eventCount = when {
                        requestClassFilter.hasFixture -> {
                            val market_type = requestClassFilter.marketType
                            // Counts as live only when both fromDate and toDate are non-empty.
                            val isLive = requestClassFilter.fromDate.isNullOrEmpty().not() && requestClassFilter.toDate.isNullOrEmpty().not()
                            league.getEventCount(market_type, isLive)
                        }
                        requestClassFilter.hasOutright -> league.EventCounts.Total.OutrightsTotalCount
                        else -> league.EventCounts.Total.EventsTotalCount
                    }
                    // When leagues merge, the later league's logo, checked state and position are
                    // discarded.
                    if (lastLeagueUiModel?.leagueName == league.LeagueName) {
                        lastLeagueUiModel.eventCount = lastLeagueUiModel.eventCount + eventCount
                    } else {
                        val leagueUiModel = LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.BTI,
                            leagueId = league.LeagueId,
                            leagueName = league.LeagueName,
                            version = response.TotalCount.toString(),
                            leagueLogo = if (isEmpty) "" else country + league.RegionCode.lowercase(Locale.getDefault()) + ".svg",
                            sportId = league.SportId.toInt(),
                            isChecked = requestClassFilter.selectedLeagueIds?.contains(league.LeagueId)
                                ?: false,
                            eventCount = eventCount,
                            isLiveGroup = league.IsTopLeague,
                            itemGroupPosition = start,
                            placeholder = if (league.IsTopLeague) "热" else null,
                            fromNetwork = fromNetwork
                        )
                        // count includes only newly created models, not merged ones.
                        count++
                        leagueUiModels.add(leagueUiModel)
                    }
                }
            }
            // Every model gets currentPageNumber equal to the number of distinct models created;
            // with 3 models, each gets 3.
            leagueUiModels.forEach {
                it.currentPageNumber = count
            }
        } else {
            val leagues = response.Leagues
            // itemGroupPosition is the index after sorting by LeagueOrder, so the first league in
            // that order gets 0.
            leagues?.filter { it.isTopLeague() }?.sortedBy { it.LeagueOrder }?.forEachIndexed { index, league ->
                val isEmpty = league.RegionCode.isEmpty() || country.isNullOrEmpty()
                val eventCount = when {
                    requestClassFilter.hasFixture -> {
                        val market_type = requestClassFilter.marketType
                        val isLive = requestClassFilter.fromDate.isNullOrEmpty().not() && requestClassFilter.toDate.isNullOrEmpty().not()
                        league.getEventCount(market_type, isLive)
                    }
                    requestClassFilter.hasOutright -> league.EventCounts.Total.OutrightsTotalCount
                    else -> league.EventCounts.Total.EventsTotalCount
                }
                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    leagueId = league.LeagueId,
                    leagueName = league.LeagueName,
                    version = response.TotalCount.toString(),
                    leagueLogo = if (isEmpty) "" else country + league.RegionCode.lowercase(Locale.getDefault()) + ".svg",
                    sportId = league.SportId.toInt(),
                    isChecked = requestClassFilter.selectedLeagueIds?.contains(league.LeagueId) ?: false,
                    eventCount = eventCount,
                    isLiveGroup = league.IsTopLeague,
                    itemGroupPosition = index,
                    placeholder = league.SportName,
                    fromNetwork = fromNetwork
                ).also {
                    leagueUiModels.add(it)
                }
            }
        }
        return LeagueListUiModel(leagueUiModels, PlatformIdentifier.BTI, fromNetwork)
    }
}
