/*
 * Provides the FB platform behaviour for the champion-league page. attachActivity stores the
 * activity and its model, then initRequests builds a champions-league sport-category request and
 * an events request, and stores each in both this object and the model. Once setPageSize is
 * called, events polling starts five seconds later. Polled results reach showMarkets, which takes
 * the first sport entry, finds the host's league and passes its champion items to the activity.
 * Every other member depends on the fields that attachActivity sets.
 */
package com.norvonor.sport.ui.pages.matches.champion.platform

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.delay

internal class FBMatchChampion : UiHelper.MatchChampion {

    private lateinit var host: MatchChampionActivity

    private lateinit var viewModel: MatchChampionModel

    private lateinit var request: EventsAndMarketsRequest.Request

    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    private fun initRequests() {
        val sportRequest = SportCategoryRequest.createSportCategoryRequest(
            championsLeague = true
        )

        viewModel.sportCategoryRequest = sportRequest
        this.sportCategoryRequest = sportRequest

        // The !! throws if the host has no sportId. Unlike the BTI path, the id is passed on
        // without converting it to a string.
        val sportId = host.sportId!!
        val oddsType = DataManager.getInstance((PlatformIdentifier.FB))
            .sportStorage.getOddsType(PlatformIdentifier.FB)
        // The odds type is compared case-sensitively with "HK". Any other value, including null,
        // requests non-HK odds.
        val eventRequest = EventsAndMarketsRequest.createChampionsLeagueRequest(
            sportId,
            oddsType == "HK"
        )

        viewModel.eventsAndMarketsRequest = eventRequest
        this.request = eventRequest
    }


    override fun attachActivity(host: MatchChampionActivity) {
        this.host = host

        this.viewModel = host.matchChampionModel

        initRequests()
    }

    override val handler: WeakHandler? get() = null

    override fun setPageSize(size: Int) {
        host.lifecycleScope.launchWhenCreated {
            // Only events polling is started here, with arguments 5 and 0, after a 5000 ms delay;
            // there is no config-polling step.
            delay(5000)
            host.startEventsAndMarketsPolling(5, 0)
        }
    }

    override val pageKey: String get() = FBMatchChampion::class.java.simpleName

    override fun canLoadMore(): Boolean {
        // This reads the lateinit request, so it throws if attachActivity has not run. More items
        // are offered only when the request's type is 2.
        return request.type == 2
    }

    override fun showMarkets(uiModel: EventsAndMarketsUiModel) {
        viewModel.checkLeagueItemCollapsedStateBeforeSetData(1, uiModel)
        val sportUiModels = uiModel.items
        // Only the first sport entry is searched, whatever its id. A missing entry, list or league
        // gives null. TextUtils.equals matches two null league ids.
        val leagues: List<ChampionsLeagueUiModel>? = sportUiModels
            ?.firstOrNull()
            ?.itemSublist
            ?.filterIsInstance<LeagueUiModel>()
            ?.firstOrNull { TextUtils.equals(it.leagueId, host.leagueId) }
            ?.itemSublist
            ?.filterIsInstance<ChampionsLeagueUiModel>()

        // The collapsed groups are marked before the refresh, so the refreshed list is drawn with
        // those states already set.
        host.markCollapsedGroups(leagues)
        host.refreshChampions(leagues)
    }

    override fun toBetRequest(betItem: BetItem): IBetInfoRequest {
        val betList = arrayListOf<BetInfoRequest.BetInfo>()
        // The !! throws if the item carries no FB data. Each call wraps exactly one bet.
        val betInfo = betItem.platform.fb!!.createBetInfo()
        betList.add(betInfo)
        val oddsType = DataManager.getInstance((PlatformIdentifier.FB))
            .sportStorage.getOddsType(PlatformIdentifier.FB)

        // isSelectSeries is always false. The HK flag is read at call time, so a change to the
        // odds type after attach still applies here.
        val request = BetInfoRequest.createBetInfoRequest(
            isSelectSeries = false,
            betInfoList = betList,
            isHKOddsType = oddsType == "HK"
        )

        return request
    }
}
