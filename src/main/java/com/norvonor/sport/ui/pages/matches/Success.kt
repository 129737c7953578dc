/*
 * Holds the payload of one successful match list UI update; each collector sets only its own
 * field, such as Success(userBalance = 12.5) from the balance collector, and leaves the rest null.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

/**
 * A null field can mean either "not part of this update" or a real null value, since the market
 * type collector may emit Success(marketType = null).
 */
data class Success(
    val sportCategory: SportCategoryUiModel? = null,
    val marketType: SportCategoryUiModel? = null,
    val eventsAndMarkets: Pair<Boolean, EventsAndMarketsUiModel>? = null,
    val banner: List<EventUiModel>? = null,
    val userBalance: Double? = null,
    val announcement: AnnouncementUiModel? = null,
    val hotLeagues: List<HotLeagueResponse>? = null,
    val hotLeaguesForHotTab: List<HotLeagueResponse>? = null,
    val hotLeagueCategoryForSportTabCount: List<LeagueUiModel>? = null,
    val leagueCategory: List<LeagueUiModel>? = null,
)
