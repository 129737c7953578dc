/*
 * Sets up and serves the champion-market page for the IM platform on behalf of a
 * MatchChampionActivity. attachActivity stores the host and its model and then builds both
 * requests, which it hands to the model so the host's polling can use them. setPageSize starts
 * config polling and, after a pause, event polling. Each polled result comes back through
 * showMarkets, which filters it down to the host's sport and league before handing it to the host.
 * toBetRequest wraps one BetItem into a bet-info request.
 */
package com.norvonor.sport.ui.pages.matches.champion.platform

import kotlinx.coroutines.launch

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.delay

class IMMatchChampion : UiHelper.MatchChampion {
    /**
     * All four lateinit fields are set only by attachActivity, so calling any other member first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var host: MatchChampionActivity

    private lateinit var viewModel: MatchChampionModel
    private lateinit var request: EventsAndMarketsRequest.Request
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * Both requests are stored here and also on the view model, so the model holds the same
     * instances this class reads later.
     */
    private fun buildRequests() {
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(
            championsLeague = true
        ).also {
            viewModel.sportCategoryRequest = it
        }
        // The identifier uses euid, then leagueId, then an empty string; for example, a null euid
        // with leagueId "42" gives "42". Type is fixed at 1 and the page fields at 1 and 100, and
        // host.sportId must be non-null or the !! throws.
        request = EventsAndMarketsRequest.Request(
            type = 1,
            euid = host.euid ?: host.leagueId ?: "",
            sort = DataManager.getInstance(PlatformIdentifier.IM).sportStorage.getSortType(PlatformIdentifier.IM).toInt(),
            cuid = App.storageManager.userStorage().getString("ob_cuid"),
            cpn = 1,
            cps = 100,
            sportId = host.sportId!!,
        ).also {
            viewModel.eventsAndMarketsRequest = it
        }

    }

    /**
     * The host and the model must be assigned before buildRequests runs, because buildRequests
     * reads both.
     */
    override fun attachActivity(host: MatchChampionActivity) {
        this.host = host
        viewModel = host.matchChampionModel
        buildRequests()
    }

    /**
     * No handler is supplied for this page.
     */
    override val handler: WeakHandler? get() {
        return null
    }

    /**
     * The coroutine belongs to the host's lifecycleScope, so if the host is destroyed during the
     * delay, event polling never starts.
     */
    override fun setPageSize(pageSize: Int) {
        // Config polling starts at once; event polling follows after 5 seconds
        host.lifecycleScope.launch {
            host.startNecessaryConfigPolling()
            // 5 * 1000 milliseconds gives a five-second wait.
            delay(5 * 1000)
            host.startEventsAndMarketsPolling(5L, 0L)
        }
    }

    override val pageKey: String get() = IMMatchChampion::class.java.simpleName

    /**
     * The request is built with type 1, so this check returns false.
     */
    override fun canLoadMore(): Boolean {
        return this.request.type == 11
    }

    override fun showMarkets(uiModel: EventsAndMarketsUiModel) {
        viewModel.checkLeagueItemCollapsedStateBeforeSetData(
            1, uiModel
        )
        // Takes the first sport whose sportId matches the host, then the first league whose
        // leagueId matches, keeping only ChampionsLeagueUiModel entries. A missing step yields
        // null, which is still passed to refreshChampions.
        val showChampionsLeagueUiModelList = uiModel.items?.firstOrNull { it.sportId == host.sportId }
            ?.leagues()?.firstOrNull { TextUtils.equals(it.leagueId, host.leagueId) }
            ?.itemSublist
            ?.filterIsInstance<ChampionsLeagueUiModel>()
        host.refreshChampions(showChampionsLeagueUiModelList)
    }

    /**
     * Each list holds a single entry taken from betItem.platform.ob, which must be non-null or the
     * !! throws.
     */
    override fun toBetRequest(betItem: BetItem): IBetInfoRequest {
        val betRequest = BetInfoRequest.Bet(
            ArrayList<BetInfoRequest.Bet.Info>().apply { add(betItem.platform.ob!!.betInfo) }
        )
        val betSelectionRequest = BetInfoRequest.BetSelection(
            ArrayList<BetInfoRequest.BetSelection.OrderMaxBetMoney>().apply { add(betItem.platform.ob!!.orderMaxBetMoney) }
        )
        // The stored odds type is read fresh on every call, so a change in the settings applies to
        // the next bet.
        val betInfoRequest = BetInfoRequest.createBetInfoRequest(
            betInfo = betRequest,
            orderMaxBetMoney = betSelectionRequest,
            oddsType = DataManager.getInstance(PlatformIdentifier.IM)
                .sportStorage.getOddsType(PlatformIdentifier.IM)
        )
        return betInfoRequest
    }
}
