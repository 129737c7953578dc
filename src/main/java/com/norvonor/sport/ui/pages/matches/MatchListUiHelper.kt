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
    fun getCurrentSportId(): Int
    fun isLoading(): Boolean
    fun isLive(): Boolean
    /**
     * The date filter is a plain string, checked separately for each sport id.
     */
    fun hasMatchesForDate(sportId: Int, dateFilter: String): Boolean
    /**
     * Either current value may be null, so implementations must handle a missing name or type.
     */
    fun isMarketTypeChanged(
        sportId: Int,
        currentMarketTypeName: String?,
        currentMarketType: String?,
    ): Boolean

    fun isLeagueSelected(sportId: Int, leagueId: String): Boolean

    // Actions
    fun refreshMatches()
    fun setLeagueFilter(leagueIds: List<String>)
    fun onPositionSelected(currentSelectPosition: Int)
    fun onEventClick(uiModel: EventUiModel)
    fun onSportCategorySelected(uiModel: SportCategoryUiModel)

    // Navigation
    fun createEventArgs(model: EventUiModel): Serializable?
    fun createSettingsIntent(activity: Activity): Intent?
    fun createNavigationIntent(activity: Activity): Intent?
    fun createBetInfoRequest(betInfo: BetItem, isHKOddsType: Boolean): IBetInfoRequest?
    fun createUserReferenceRequest(toggle: Boolean = false): IUserPreferenceRequest?
    fun showLeagues(league: List<LeagueUiModel>)
    fun showEventMarkets(uiModel: EventsAndMarketsUiModel)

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
     * The paging methods have no default body, so every implementation must supply them.
     */
    fun hasMoreData():Boolean
    fun handleLoadMore(isLoadMore: Boolean):Boolean
}
