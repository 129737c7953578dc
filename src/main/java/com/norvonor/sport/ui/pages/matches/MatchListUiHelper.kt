package com.norvonor.sport.ui.pages.matches

import android.app.Activity
import android.content.Intent
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import java.io.Serializable

/**
 * Helper interface for match list functionality
 */
interface MatchListUiHelper : UiHelper.BaseUiHelper {

    // State queries
    /**
     * The key of the page's collapsed-league sets: the page number of the current request.
     */
    fun currentCollapseKey(): Int
    fun isComboBetMode(): Boolean
    fun isLiveOnly(): Boolean
    fun isChampion(): Boolean
    /**
     * The date filter is a plain string, checked separately for each sport id.
     */
    fun selectDateFilter(sportId: Int, dateFilter: String?): Boolean
    fun selectMarketType(
        sportId: Int,
        currentMarketTypeName: String,
        currentMarketType: String,
    ): Boolean

    fun selectLeagueType(sportId: Int, leagueId: String): Boolean

    // Actions
    fun refreshMatches() {}
    fun onMarketTypeChanged() {}
    fun setFilterLeagueIds(leagueIds: List<String>)
    fun selectDate(currentSelectPosition: Int)
    fun toggleFavourite(uiModel: EventUiModel)
    fun onSportCategorySelected(uiModel: SportCategoryUiModel)

    // Navigation
    fun createEventArgs(model: EventUiModel): Serializable?
    fun filterIntent(activity: Activity): Intent
    fun leagueEventsIntent(activity: Activity): Intent
    fun createBetInfoRequest(betInfo: BetItem, isHKOddsType: Boolean): IBetInfoRequest
    fun createUserReferenceRequest(toggle: Boolean = false): IUserPreferenceRequest?
    fun showLeagues(league: List<LeagueUiModel>)
    fun submitEventsAndMarkets(uiModel: EventsAndMarketsUiModel)

    // Lifecycle hooks
    fun onResume() {}
    /**
     * These hooks have empty default bodies, so implementers override only the ones they use.
     */
    fun onStop() {}
    /**
     * The ids arrive as a single string, not a list.
     */
    fun onIdsChanged(ids: String) {}

    /**
     * Steps the request's page for a load-more (true) or a refresh (false); true when a refresh
     * stepped back from a later page.
     */
    fun preparePaging(isLoadMore: Boolean): Boolean
}
