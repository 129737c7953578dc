/*
 * Provides the BTI platform behaviour for the champion-league page. attachActivity stores the
 * activity and its model, then builds one champions-league events request that both this object
 * and the model hold. Polled results come back through showMarkets, which narrows them to the
 * host's sport and league before handing champion items to the activity. attachActivity must run
 * first, because every later call reads the lateinit fields it fills.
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
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.delay

internal class BTIMatchChampion : UiHelper.MatchChampion {

    private lateinit var host: MatchChampionActivity

    private lateinit var viewModel: MatchChampionModel

    private lateinit var request: EventsAndMarketsRequest.Request

    override fun attachActivity(host: MatchChampionActivity) {
        this.host = host

        this.viewModel = host.matchChampionModel

        initEventsRequest()
    }

    override val handler: WeakHandler? get() = null

    override fun setPageSize(size: Int) {
        // The size argument is ignored. The block waits until the activity is at least created,
        // and the 5000 ms delay lets config polling start before events polling begins with
        // arguments 5 and 0.
        host.lifecycleScope.launchWhenCreated {
            host.startNecessaryConfigPolling()
            delay(5000)
            host.startEventsAndMarketsPolling(5, 0)
        }
    }

    override val pageKey: String get() = BTIMatchChampion::class.java.simpleName

    override fun canLoadMore(): Boolean {
        return false
    }

    override fun showMarkets(uiModel: EventsAndMarketsUiModel) {
        viewModel.checkLeagueItemCollapsedStateBeforeSetData(1, uiModel)
        val sportUiModels = uiModel.items
        // Every step is null-safe: if no sport matches host.sportId, no league matches
        // host.leagueId, or a list is missing, leagues stays null and refreshChampions receives
        // null. TextUtils.equals treats two null ids as equal.
        val leagues: List<ChampionsLeagueUiModel>? = sportUiModels
            ?.firstOrNull { it.sportId == host.sportId }
            ?.itemSublist
            ?.filterIsInstance<LeagueUiModel>()
            ?.firstOrNull { TextUtils.equals(it.leagueId, host.leagueId) }
            ?.itemSublist
            ?.filterIsInstance<ChampionsLeagueUiModel>()

        host.refreshChampions(leagues)
    }

    fun initEventsRequest() {
        // The !! throws if the host has no sportId, so attachActivity fails at this point.
        val sportId = host.sportId!!.toString()
        val oddsType =
            DataManager.getInstance((PlatformIdentifier.BTI))
                .sportStorage.getOddsType(PlatformIdentifier.BTI)

        // The comparison with "hk" is case-sensitive, so any other stored value, including null,
        // passes false.
        val request = EventsAndMarketsRequest.createChampionsLeagueRequest(
            sportId,
            oddsType == "hk"
        )

        viewModel.eventsAndMarketsRequest = request
        this.request = request
    }

    override fun toBetRequest(betItem: BetItem): IBetInfoRequest {
        val betList = arrayListOf<BetInfoRequest.BetInfo>()
        // If the item has no BTI data, or createBetInfo returns null, the request is built from an
        // empty list.
        betItem.platform.bti?.createBetInfo(betItem)?.let { betInfo ->
            betList.add(betInfo)
        }

        return BetInfoRequest.createBetInfoRequest(betList)
    }
}
