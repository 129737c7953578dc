/*
 * Adapts the shared match list screen to the FB platform by owning the events-and-markets request
 * kept in the view model and rewriting it whenever the user switches market type, sport tab, date,
 * league or page. After each rewrite it asks the fragment to fetch leagues, menus or events.
 * bindHost must run first: it wires the fragment and view model, builds every request through
 * initRequests and starts banner, events and market-type polling. League ids chosen elsewhere
 * arrive through onIdsChanged into a cache that the sportId -100 paths copy into the request, and
 * refreshMatches skips a league reload when type, times and ids repeat. Results come back through
 * onSportCategorySelected, showLeagues and submitEventsAndMarkets, while toErrorMessage turns SDK
 * failures into text, analytics events and retries.
 */
package com.norvonor.sport.ui.pages.matches.platform.fb

import kotlinx.coroutines.launch

import android.app.Activity
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.FBFootballOverUnderMarketFix
import com.norvonor.sport.ui.pages.matches.FbSoccerQuickMarketsRequestPolicy
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.matches.platform.updateDateFilter
import com.norvonor.sport.ui.pages.matches.widget.MatchListLeagueBetTypeHeader
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.drake.brv.utils.models
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

/**
 * Holds no request objects of its own except the two lateinit ones. Every currentRequest() call
 * reads the view model's request, so any mutation here lands directly in what the fragment sends
 * next.
 */
class FBMatchList : MatchListUiHelper {

    /**
     * Is first assigned in initRequests and then replaced in selectMarketType. resetEventsRequest
     * touches it, so calling reset before initRequests throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request
    /**
     * Parsed league ids from the last onIdsChanged call, or null when that call produced no valid
     * id. It is read back through currentLeagueIds.
     */
    private var leagueIdsCache: IntArray? = null
    /**
     * Dedupe key of the last league reload done by refreshMatches. It is cleared by initRequests
     * and whenever the id cache becomes empty, so the next refresh always runs.
     */
    private var lastLeagueKey: String? = null

    fun currentLeagueIds() = leagueIdsCache


    /**
     * The host must be a MatchListFragment whose parent is a MatchListsFragment, or the casts
     * throw. viewModel is assigned before initRequests because initRequests writes every request
     * into it and currentRequest() casts what it holds.
     */
    override fun bindHost(host: Any) {
        val matchListFragment = host as MatchListFragment
        viewModel = matchListFragment.viewModel
        matchListFragment.binding.ivSwitchPlatform.text = "示例平台"
        fragment = matchListFragment
        initRequests()
        // 加载横幅并启动赛事、玩法菜单与横幅的轮询
        matchListFragment.lifecycleScope.launch {
            // The banner source lives on the parent fragment, so it is shared with the other lists
            // under that parent.
            val dataSource = (matchListFragment.parentFragment as MatchListsFragment).bannerRepository.dataSource
            dataSource.fetchBanner(false)
            // Stops any polling from an earlier bind before new intervals are started, so two sets
            // of timers never run at once.
            matchListFragment.stopPolling()
            val banners = dataSource.events.value as Collection<EventUiModel>?
            val bannerDelay = if (!banners.isNullOrEmpty()) 5L else 0L
            // allMarketModel is filled by onSportCategorySelected, so on a first bind it is null
            // and the market menu poll starts at once; on a rebind with categories it waits 15.
            val categories = allMarketModel?.items
            val marketMenuDelay = if (!categories.isNullOrEmpty()) 15L else 0L
            matchListFragment.startEventsPolling(5L, 0L)
            matchListFragment.startMarketTypePolling(20L, marketMenuDelay)
            dataSource.fetchBanner(true, bannerDelay)
        }
    }

    /**
     * The incoming list is shadowed by a parsed IntArray. For example, ["12","x","34"] gives [12,
     * 34] and an empty list gives null. The request restarts at page 1 either way.
     */
    override fun setFilterLeagueIds(leagueIds: List<String>) {
        val dataManager = DataManager.getInstance(PlatformIdentifier.FB)
        val currentRequest = currentRequest()

        // For sportId -100 an empty selection falls back to the ids cached by onIdsChanged instead
        // of clearing the filter.
        val leagueIds: IntArray? =
            if (dataManager.sportId == -100 && leagueIds.isEmpty()) {
                // 用 updateSelectedIds 设置的缓存
                currentLeagueIds()
            } else {
                leagueIds.mapNotNull { it.toIntOrNull() }.toIntArray().takeIf { it.isNotEmpty() }
            }

        currentRequest.leagueIds = leagueIds
        currentRequest.current = 1
    }

    /**
     * Both branches copy the request's type, begin and end time and league ids (as strings). Only
     * the sport scope differs: sportId -100 sends sportIds [1, 3], any other id sends that single
     * sportId.
     */
    fun buildLeaguesFilter(
        sportId: Int,
        currentRequest: EventsAndMarketsRequest.Request
    ): LeaguesRequest.Filter {
        val request = currentRequest.leagueIds?.map { it.toString() }
        return when (sportId) {
            -100 -> {
                LeaguesRequest.createLeaguesFilterRequest(
                    sportIds = listOf(1, 3),
                    marketType = currentRequest.type,
                    dateFrom = currentRequest.beginTime,
                    dateTo = currentRequest.endTime,
                    selectedLeagueIds = request
                )
            }

            else -> {
                LeaguesRequest.createLeaguesFilterRequest(
                    sportId = sportId,
                    marketType = currentRequest.type,
                    dateFrom = currentRequest.beginTime,
                    dateTo = currentRequest.endTime,
                    selectedLeagueIds = request
                )
            }
        }
    }

    /**
     * Returns false and changes nothing when the stored market type name already equals the chosen
     * one. Otherwise it resets the request, sets the sport scope, maps the name to a request type
     * and one sportCategoryRequest flag, adjusts the date, sidebar and league tabs, starts a
     * league fetch and returns true.
     */
    override fun selectMarketType(sportId: Int, currentMarketTypeName: String, currentMarketType: String): Boolean {
        val dataManager = DataManager.getInstance(PlatformIdentifier.FB)
        if (dataManager.marketTypeName == currentMarketTypeName) {
            return false
        }
        val currentRequest = currentRequest()
        // Clears paging, sport, league, market and time fields and the local caches, so nothing
        // from the previous market type leaks into the new request.
        resetEventsRequest(currentRequest)
        if (sportId == -100) {
            currentRequest.leagueIds = currentLeagueIds()
            FbSoccerQuickMarketsRequestPolicy.applySportFilter(currentRequest)
        } else {
            currentRequest.sportId = sportId
            currentRequest.sportIds = intArrayOf(sportId)
            currentRequest.leagueIds = null
            FbSoccerQuickMarketsRequestPolicy.applyMarketFilter(currentRequest)
        }
        // A fresh category request is built after the reset so only the flag set in the branch
        // below is on.
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()
        (fragment?.parentFragment as MatchListsFragment).onMarketTypeChanged()

        sportCategoryRequest.apply {
            // The quoted names map to request types as 6, 1, 2, 7 and 4. Any other name, including
            // an unknown one, falls to type 99 with the favourite flag, no league fetch and hidden
            // league tabs.
            when (currentMarketTypeName) {
                "今日" -> {
                    currentRequest.type = 6
                    today = true
                    fragment?.binding?.tabsDateType?.setGone()
                    fragment?.setQuickSideBarVisible(false)
                    fragment?.binding?.tabsLeagueType?.setVisible()
                    fragment?.binding?.tabsLeagueType?.resetSelection()
                    fragment?.fetchLeagues(buildLeaguesFilter(sportId, currentRequest))
                }

                "滚球" -> {
                    currentRequest.type = 1
                    live = true
                    fragment?.binding?.tabsDateType?.setGone()
                    fragment?.setQuickSideBarVisible(false)
                    fragment?.binding?.tabsLeagueType?.setVisible()
                    fragment?.binding?.tabsLeagueType?.resetSelection()
                    fragment?.fetchLeagues(buildLeaguesFilter(sportId, currentRequest))
                }

                "串关" -> {
                    currentRequest.type = 2
                    (fragment?.parentFragment as MatchListsFragment).setBannerVisible(false)
                    combo = true
                    // The date tabs are shown only when the adapter has more than one entry; a
                    // single entry leaves their visibility unchanged.
                    val itemCount = fragment?.binding?.tabsDateType?.adapter?.itemCount ?: 0
                    if (itemCount > 1) {
                        fragment?.binding?.tabsDateType?.setVisible()
                    }
                    fragment?.setQuickSideBarVisible(false)
                    fragment?.binding?.tabsLeagueType?.setVisible()
                    fragment?.binding?.tabsLeagueType?.resetSelection()
                    fragment?.fetchLeagues(buildLeaguesFilter(sportId, currentRequest))
                }

                "冠军" -> {
                    currentRequest.type = 7
                    // Type 7 switches the request to the isPC form with no item sub-lists and
                    // collapsed leagues. The other branches keep the values that
                    // resetEventsRequest set (false, true, true).
                    currentRequest.isPC = true
                    currentRequest.hasItemSubList = false
                    currentRequest.isExpandedAll = false
                    championsLeague = true
                    fragment?.binding?.tabsDateType?.setGone()
                    fragment?.setQuickSideBarVisible(true)
                    fragment?.binding?.tabsLeagueType?.setVisible()
                    fragment?.fetchLeagues(buildLeaguesFilter(sportId, currentRequest))
                }

                "早盘" -> {
                    currentRequest.type = 4
                    val symbol = "Etc/GMT+4"
                    // beginTime is the first value that getSpecificDayPeriod returns for offset 1
                    // in the fixed Etc/GMT+4 zone. endTime stays null from the reset, so the range
                    // is open-ended.
                    currentRequest.beginTime =
                        TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = ZoneId.of(symbol), outputPattern = null).first.toLong()

                    early = true

                    val itemCount = fragment?.binding?.tabsDateType?.adapter?.itemCount ?: 0
                    if (itemCount > 1) {
                        fragment?.binding?.tabsDateType?.setVisible()
                    }
                    fragment?.setQuickSideBarVisible(false)
                    fragment?.binding?.tabsLeagueType?.setVisible()
                    fragment?.binding?.tabsLeagueType?.resetSelection()
                    fragment?.fetchLeagues(buildLeaguesFilter(sportId, currentRequest))
                }

                else -> {
                    currentRequest.type = 99
                    favourite = true
                    fragment?.binding?.tabsDateType?.setGone()
                    fragment?.setQuickSideBarVisible(false)
                    fragment?.binding?.tabsLeagueType?.setGone()
                }
            }
            // These two fields are set after the branch, so every market type, including the
            // fallback, carries its name and fetchLocalData.
            selectedMarketName = currentMarketTypeName
            fetchLocalData = true
        }
        viewModel?.sportCategoryRequest = sportCategoryRequest

        // Only types 4 and 2 refetch the default menu, and type 99 refetches with the view model's
        // market-type request. Types 6, 1 and 7 leave the menu as it is.
        when (currentRequest.type) {
            4, 2 -> {
                fragment?.fetchMenu()
            }

            99 -> {
                fragment?.fetchMenu(viewModel?.marketTypeRequest)
            }
        }

        // The policy runs again after the branch has set type and begin time, so its last pass
        // sees the request in its final form rather than the freshly reset one.
        if (sportId == -100) {
            FbSoccerQuickMarketsRequestPolicy.applySportFilter(currentRequest)
        } else {
            FbSoccerQuickMarketsRequestPolicy.applyMarketFilter(currentRequest)
        }

        return true
    }



    /**
     * @param ids 以逗号分隔的联赛 id
     */
    override fun onIdsChanged(ids: String) {
        // Splits on commas, trims, drops blanks and non-numbers, and removes duplicates. For
        // example, " 5, 7,,5,abc" becomes [5, 7], and a string with no valid id gives null.
        val cleaned = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val intArray = cleaned.mapNotNull { it.toIntOrNull() }.distinct().toIntArray().takeIf { it.isNotEmpty() }
        leagueIdsCache = intArray
        // 本地选择清空后，下一次 refresh 不需要再判断重复
        if (intArray == null) lastLeagueKey = null
        // 只有 sportId == -100 才维护 leagueIds
        if (DataManager.getInstance(PlatformIdentifier.FB).sportId == -100) {
            // For other sport ids the request's leagueIds are left alone, and the cache waits
            // until a -100 path reads it.
            currentRequest().leagueIds = currentLeagueIds()
        }
    }

    /**
     * Does nothing for the "收藏" market type. With no cached ids it falls back to the first sport
     * tab, with sportId -100 it refreshes through refreshMatches, and for any other sport it asks
     * for hot league counts over sportIds [1, 3] filtered by the cached ids.
     */
    override fun onMarketTypeChanged() {
        val dataManager = DataManager.getInstance(PlatformIdentifier.FB)
        if (dataManager.marketTypeName == "收藏") return

        val ids = currentLeagueIds()
        if (ids == null) {
            fragment?.binding?.tabsSportType?.selectIndex(0)
            return
        }
        if (dataManager.sportId == -100) {
            refreshMatches()
            return
        }
        val currentRequest = currentRequest()
        viewModel?.fetchHotLeagueTypeForSportTabCount(
            LeaguesRequest.createLeaguesFilterRequest(
                sportIds = listOf(1, 3),
                marketType = currentRequest.type,
                dateFrom = currentRequest.beginTime,
                dateTo = currentRequest.endTime,
                selectedLeagueIds = ids.map { it.toString() }
            )
        )
    }

    /**
     * Runs only for sportId -100 with a non-null id cache. It copies the ids into the request,
     * stores the new league filter in both the view model and the field, and fetches leagues.
     */
    override fun refreshMatches() {
        val dm = DataManager.getInstance(PlatformIdentifier.FB)
        if (dm.sportId != -100) return

        val ids = currentLeagueIds() ?: return

        // 用关键参数生成 key，避免重复填 leagueTypeView
        val key = listOf(currentRequest().type, currentRequest().beginTime ?: 0L, currentRequest().endTime ?: 0L, ids.joinToString(",")).joinToString("|")
        if (key == lastLeagueKey) return
        lastLeagueKey = key

        currentRequest().leagueIds = ids

        val filter = buildLeaguesFilter(-100, currentRequest())
        viewModel?.leagueCategoryRequest = filter
        leagueCategoryRequest = filter
        fragment?.binding?.tabsLeagueType?.setVisible()
        fragment?.fetchLeagues(leagueCategoryRequest)
    }


    override fun leagueEventsIntent(activity: Activity): Intent =
        Intent(activity, MatchChampionActivity::class.java)

    /**
     * The extras carry the whole current request and, separately, its type under the two argus
     * keys.
     */
    override fun filterIntent(activity: Activity): Intent {
        val currentRequest = currentRequest()
        val intent = Intent(activity, SearchAndFilterActivity::class.java)
        intent.putExtra("argus_events_request", currentRequest)
        intent.putExtra("argus_market_type", currentRequest.type)
        return intent
    }

    /**
     * Load-more advances the page and returns false. A refresh steps back one page and returns
     * true when the page is above 1; otherwise it pins the page to 1 and returns false. For
     * example, page 3 on refresh becomes 2 with true.
     */
    override fun preparePaging(isLoadMore: Boolean): Boolean {
        if (isLoadMore) {
            currentRequest().let {
                ++it.current
            }
            return false
        }

        if (currentRequest().current > 1) {
            currentRequest().let {
                --it.current
            }
            return true
        } else {
            currentRequest().current = 1
            return false
        }
    }

    /**
     * Casts the fragment's parent, so it needs the same MatchListsFragment parent that bindHost
     * required.
     */
    override val handler: WeakHandler? get() = (fragment?.parentFragment as MatchListsFragment).weakHandler

    override val pageKey: String get() = FBMatchList :: class.java.simpleName

    /**
     * These three checks read the request type set by selectMarketType: 1, 2 and 7 respectively.
     */
    override fun isLiveOnly() = currentRequest().type == 1

    override fun isComboBetMode() = currentRequest().type == 2

    override fun isChampion() = currentRequest().type == 7

    /**
     * Throws when viewModel is null or holds a request of another class, so it is only valid after
     * bindHost.
     */
    fun currentRequest() : EventsAndMarketsRequest.Request = viewModel?.eventsAndMarketsRequest as EventsAndMarketsRequest.Request


    private lateinit var leagueCategoryRequest : LeaguesRequest.Filter
    var fragment : MatchListFragment? = null
    var viewModel : MatchListViewModel? = null

    /**
     * Besides the request fields, this clears the stored previous odds, the view model's local
     * cache and the date range of the current sportCategoryRequest.
     */
    fun resetEventsRequest(eventsAndMarketsRequest: EventsAndMarketsRequest.Request) {
        eventsAndMarketsRequest.apply {
            DataManager.getInstance(PlatformIdentifier.FB).oddsStorage.clearPreviousOddCache()
            current = 1
            sportId = null
            sportIds = null
            marketTypes = null
            markets = null
            leagueId = null
            leagueIds = null
            matchIds = null
            isExpandedAll = true
            isPC = false
            beginTime = null
            endTime = null
            hasItemSubList = true
            viewModel?.clearLocalCache()
            sportCategoryRequest.apply {
                dateFrom = null
                dateTo = null
            }
        }
    }

    /**
     * Clears the view model's polling snapshots and configuration list first. This lets
     * applyTodayDefaultFilter run again, since it only acts while latestSportCategoryUiModel is
     * null.
     */
    fun initRequests() {
        viewModel?.apply {
            latestEventsAndMarketsUiModelFromPolling = null
            latestSportCategoryUiModel = null
            necessaryConfigurationApis?.clear()
        }
        lastLeagueKey = null
        App.appDataSource.getLoggedInUser()?.loginName
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest(
            live = true
        )

        viewModel?.sportCategoryRequest = sportCategoryRequest

        // Sport id 1, first page.
        viewModel?.eventsAndMarketsRequest = EventsAndMarketsRequest.createLiveRequest(
                sportId = 1,
                pageNumber = 1,
                sortType = DataManager.getInstance(PlatformIdentifier.FB).sportStorage.getSortType(PlatformIdentifier.FB).toInt(),
                isHKOddsType = !DataManager.getInstance(PlatformIdentifier.FB).sportStorage.isEUOddsType,
            )
            .also {
                FbSoccerQuickMarketsRequestPolicy.applyMarketFilter(it)
            }

        viewModel?.bannerRequest = EventsAndMarketsRequest.createBannerRequest()

        // Built from the request just created. A null sportId becomes -1 and null league ids
        // become an empty list. This is the filter selectLeagueType later compares against.
        val filter = LeaguesRequest.createLeaguesFilterRequest(
            currentRequest().run { sportId ?: -1 },
            currentRequest().type,
            dateFrom = currentRequest().beginTime,
            dateTo = currentRequest().endTime,
            selectedLeagueIds = currentRequest().leagueIds?.map { it.toString() } ?: emptyList(),
        )
        viewModel?.leagueCategoryRequest = filter
        leagueCategoryRequest = filter

        // The market-type request turns on every flag at once; selectMarketType passes it for type
        // 99 and toErrorMessage uses it for menu retries.
        viewModel?.marketTypeRequest = SportCategoryRequest.createSportCategoryRequest(
            combo = true,
            favourite = true,
            live = true,
            early = true,
            today = true
        )

        viewModel?.announcementRequest = AnnouncementRequest.createAnnouncementRequest(
            true,
            1
        )
    }

    /**
     * These three helpers classify a failed request by a substring of its URL; a null URL never
     * matches.
     */
    private fun String?.isUserBaseRequest(): Boolean = this != null && contains("v1/user/base")

    private fun String?.isMatchListRequest(): Boolean = this != null && contains("v1/match/getList")

    private fun String?.isStatisticalRequest(): Boolean = this != null && contains("v1/match/statistical")

    /**
     * Returns an empty string whenever the error is handled here or needs no text. That covers
     * errors taken by handleApiError, a missing fragment, a connect error without URL, retried
     * statistical and user-base calls, a match list that still shows models, and code 20006, which
     * stops all polling.
     */
    override fun toErrorMessage(exception: SdkException): String {
        if (handleApiError(exception)) return ""
        val matchListFragment = fragment ?: return ""
        if (exception.isConnectException()) {
            exception.requestUrl?.also { url ->
                Umeng.recordEvent(
                    "code_1002_exception_connect", "FB_MatchList",
                    "$url${"\n"}tag.error=${exception.tag?.error}"
                )
                // This text is returned only when the exception carries a URL; without one the
                // method falls through to the empty string.
                return "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
            }
        } else if (exception.isHttpTimeOutError() || exception.isHttpBadGatewayError()) {
            val httpTimeOutError = exception.isHttpTimeOutError()
            val message = if (httpTimeOutError)
                matchListFragment.getString(R.string.sdk_connection_timed_out)
            else
                matchListFragment.getString(R.string.sdk_bad_gateway)
            val eventName = if (httpTimeOutError) "code_1006_exception_time_out" else "code_502_exception_bad_gateway"
            val views = matchListFragment.binding.tabsSportType
            exception.requestUrl?.also { url ->
                Umeng.recordEvent(eventName, "FB_MatchList", url)
                if (url.isStatisticalRequest()) {
                    // Retries the menu fetch after 2000 ms with a count from countRetryTimes
                    // capped by 7. It also passes whether the sport tabs are still empty.
                    retryIfNeeded(countRetryTimes(exception, 7), views.items.isEmpty(), 2000L, {
                        matchListFragment.fetchMenu(matchListFragment.viewModel.marketTypeRequest)
                    })
                    return ""
                }
                if (url.isMatchListRequest()) {
                    retryIfNeeded(
                        countRetryTimes(exception, 15),
                        delay = 2000L,
                        delayAction = {
                            if (matchListFragment.binding.state.status == Status.LOADING) {
                                matchListFragment.fetchEvents(false, false)
                            } else {
                                val model = matchListFragment.viewModel.currentEventsAndMarketsUiModel
                                if (model?.items.isNullOrEmpty() && matchListFragment.binding.state.status != Status.EMPTY) {
                                    matchListFragment.binding.page.showEmpty()
                                }
                            }
                        },
                        action = {
                            val model = matchListFragment.viewModel.currentEventsAndMarketsUiModel
                            if (model != null && !model.items.isNullOrEmpty() &&
                                matchListFragment.binding.state.status != Status.CONTENT
                            ) {
                                // The argument is true for a model not from the network or one
                                // with a next page.
                                matchListFragment.binding.page.showContent(!model.fromNetwork || model.hasNextPage)
                            }
                        }
                    )
                    // Existing rows stay on screen, so the error text is suppressed; only an empty
                    // list gets the message.
                    if (!matchListFragment.binding.list.models.isNullOrEmpty()) {
                        return ""
                    }
                    return "$message, 暂时无法获取赛事列表数据~"
                }
                if (url.isUserBaseRequest()) {
                    retryIfNeeded(countRetryTimes(exception), delay = 3000L, delayAction = {
                        matchListFragment.viewModel.fetchUserBalance()
                    })
                }
            }
        } else {
            // Errors that are neither connect, timeout nor bad gateway are mapped by code: 20006
            // stops every poll silently and any other code returns the SDK's own message.
            when (exception.code()) {
                20006 -> {
                    matchListFragment.stopAllPolling()
                    return ""
                }
                else -> return exception.message()
            }
        }
        return ""
    }

    /**
     * Resets page, match and league ids, then reads field1 of the chosen date entry as
     * "begin,end". For example, "1700000000000,null" sets that begin and a null end. A missing
     * entry or a value without exactly two parts falls back to the Etc/GMT+4 begin with no end,
     * and a non-numeric part makes toLong throw.
     */
    override fun selectDate(currentSelectPosition: Int) {
        currentRequest().apply {
            current = 1
            matchIds = null
            leagueIds = null
            viewModel?.clearLocalCache()
            filterDateModel?.filterDateList?.get(currentSelectPosition)?.field1?.split(",")?.takeIf { it.size == 2 }?.also {
                beginTime = it[0].toLong()
                endTime =  if (it[1].contains("null")) null else it[1].toLong()
            } ?: run {
                beginTime = TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = ZoneId.of("Etc/GMT+4"), outputPattern = null).first.toLong()
                endTime = null
            }
        }
    }

    /**
     * A model that requests all markets updates the sport and market tabs, may apply the default
     * filter and is kept as allMarketModel. Any other model only feeds the date filter.
     */
    override fun onSportCategorySelected(uiModel: SportCategoryUiModel) {
        if (uiModel.requestAllMarket) {
            updateSportTypeTabs(uiModel)
            fragment?.binding?.tabsMarketType?.bindCategories(uiModel)
            applyTodayDefaultFilter(uiModel)
            allMarketModel = uiModel
        } else {
            filterDateModel = uiModel
            fragment?.updateDateFilter(uiModel.filterDateList)
        }
        fragment?.fadeInTabs()
    }

    /**
     * Acts only on the first category model after initRequests, because it stores the model and
     * returns early once one is stored. An empty first sport shows the empty page, sport 1 needs
     * nothing since initRequests already uses it, and any other sport switches the request and
     * fetches page 1.
     */
    fun applyTodayDefaultFilter(uiModel: SportCategoryUiModel) {
        val fragment = fragment ?: return
        if (viewModel?.latestSportCategoryUiModel != null) return
        viewModel?.latestSportCategoryUiModel = uiModel
        val fbSportModel = uiModel.items?.firstOrNull { it.isToday() } ?: return
        val sportModel = fbSportModel.items.firstOrNull()
        if (sportModel == null) {
            fragment.binding.page.showEmpty()
            return
        }
        if (sportModel.sportId == 1) return
        currentRequest().let {
            it.sportId = sportModel.sportId
            it.current = 1
        }
        fragment.fetchEvents(false, false)
    }

    /**
     * When the current market type is missing from the model, a polling result leaves the sport
     * tabs as they are, and only a non-polling result resets them.
     */
    private fun updateSportTypeTabs(uiModel: SportCategoryUiModel) {
        val marketTypeName = MarketType.FB.getMarketTypeName(currentRequest().type)
        val marketModel = uiModel.items?.firstOrNull { it.marketTypeName == marketTypeName }
        val binding = fragment?.binding
        if (marketModel != null) {
            binding?.tabsSportType?.updateItems(marketModel.items, uiModel)
        } else if (!uiModel.isPolling) {
            binding?.tabsSportType?.reset()
        }
    }

    /**
     * Returns whether the sport scope changed. For sportId -100 a change means a set sportId or
     * sportIds other than {1, 3} in any order, with null counting as different. For other ids it
     * means the request is not exactly that sportId with sportIds [sportId]. When unchanged, the
     * request is left alone.
     */
    override fun selectDateFilter(sportId: Int, dateFilter: String?): Boolean {
        val matchListFragment = fragment ?: return false
        val current = currentRequest()

        val tabFiltered = if (sportId == -100) {
            current.sportId != null ||
                !(current.sportIds?.sortedArray()?.contentEquals(intArrayOf(1, 3).sortedArray()) ?: false)
        } else {
            current.sportId != sportId || current.sportIds?.singleOrNull() != sportId
        }

        if (tabFiltered) {
            resetEventsRequest(current)
            if (sportId == -100) {
                current.leagueIds = currentLeagueIds()
                FbSoccerQuickMarketsRequestPolicy.applySportFilter(current)
            } else {
                current.sportId = sportId
                current.sportIds = intArrayOf(sportId)
                current.leagueIds = null
                FbSoccerQuickMarketsRequestPolicy.applyMarketFilter(current)
            }

            // This switch reapplies the per-market settings that resetEventsRequest wiped,
            // mirroring selectMarketType. Other market names get no extra settings.
            val marketName = DataManager.getInstance(PlatformIdentifier.FB).marketTypeName
            when (marketName) {
                "串关" -> {
                    matchListFragment.dateFilterAdapter.selectPosition(0)
                    if ((matchListFragment.binding.tabsDateType.adapter?.itemCount ?: 0) > 1) {
                        matchListFragment.binding.tabsDateType.setVisible()
                    }
                }

                "冠军" -> {
                    with(current) {
                        isPC = true
                        hasItemSubList = false
                        isExpandedAll = false
                    }
                }

                "收藏" -> {
                }

                "早盘" -> {
                    with(current) {
                        val symbol = "Etc/GMT+4"
                        beginTime = TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = ZoneId.of(symbol), outputPattern = null).first.toLong()
                        matchListFragment.dateFilterAdapter.selectPosition(0)
                        if ((matchListFragment.binding.tabsDateType.adapter?.itemCount ?: 0) > 1) {
                            matchListFragment.binding.tabsDateType.setVisible()
                        }
                    }
                }
            }

            if (DataManager.getInstance(PlatformIdentifier.FB).marketTypeName != "收藏") {
                matchListFragment.fetchLeagues(buildLeaguesFilter(sportId, current))
            }

            if (sportId == -100) {
                FbSoccerQuickMarketsRequestPolicy.applySportFilter(current)
            } else {
                FbSoccerQuickMarketsRequestPolicy.applyMarketFilter(current)
            }
        }
        return tabFiltered
    }

    /**
     * The model is repaired before the fragment check, so it is changed even when no fragment is
     * attached. Champion lists keep an expanded-all state, and other lists keep a collapsed state,
     * both keyed by the current page number. League bet-type titles are then merged against the
     * rows already in the adapter.
     */
    override fun submitEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        FBFootballOverUnderMarketFix.repairUiModel(uiModel)
        val fragment = fragment ?: return
        val result = fragment.filterEventsModel(uiModel)
        if (isChampion()) {
            viewModel?.checkLeagueItemExpandedAllStatusBeforeSetData(currentCollapseKey(), result)
        } else {
            viewModel?.checkLeagueItemCollapsedStateBeforeSetData(currentCollapseKey(), result)
        }
        val models = result.items
        val currentModels = fragment.adapter.models?.toMutableList()
        val index = viewModel?.getMainMarketsPageIndexForCurrentMarketType()
        MatchListLeagueBetTypeHeader.mergeLeagueBetTypeTitles(models, currentModels, index)
        // For type 7 the grouped items are shown, falling back to the raw items when
        // feedFilterFragment returns null.
        fragment.adapter.models = if (isChampion()) fragment.feedFilterFragment(result.items ?: emptyList())
            ?: result.items else result.items
        fragment.syncToolbarExpandState()
    }

    var filterDateModel: SportCategoryUiModel? = null
    private var allMarketModel: SportCategoryUiModel? = null

    /**
     * The first two branches both cover an empty list: they hide the league tab and still pass the
     * empty list on. A non-empty list is shown as it is.
     */
    override fun showLeagues(items: List<LeagueUiModel>) {
        val manager = DataManager.getInstance(PlatformIdentifier.FB)
        if (manager.marketTypeName == "收藏") return

        with(fragment ?: return) {
            with(binding.tabsLeagueType) {
                if (items.firstOrNull() == null) {
                    setGone()
                    setLeagues(items)
                } else if (items.isEmpty()) {
                    setGone()
                    setLeagues(items)
                } else {
                    setLeagues(items)
                }
            }

            // 重置索引后，自动选择再请求展示赛事，若当前已选择比赛请求则不做多余处理
            val ids = currentRequest().leagueIds?.map { it.toString() }
            // Continues only when the request filters by league ids and the first league tab is
            // selected.
            if (ids.isNullOrEmpty() || binding.tabsLeagueType.selectedPosition() != 0) {
                return
            }

            val isAllSportHotTabNotSelected = manager.sportId == -100 && manager.isSelected

            // Compares as sets after splitting each item's comma-separated leagueId. For example,
            // request ids [5, 7] match an item whose leagueId is "7, 5".
            val isMatchConsistentWithSelectedOptions = items.any { item ->
                val leagueIdSet = item.leagueId.split(",").map(String::trim).filter { !it.isBlank() }.toSet()
                leagueIdSet.isNotEmpty() && leagueIdSet == ids.toSet()
            }

            if (isAllSportHotTabNotSelected || isMatchConsistentWithSelectedOptions) {
                return
            }

            // When no item matches the selected ids, the league filter is dropped and events are
            // fetched unfiltered. For sportId -100 the selection flag is set, so the next call
            // returns early.
            currentRequest().leagueIds = null
            if (manager.sportId == -100) {
                manager.isSelected = true
            }
            fetchEvents(false, false)
        }
    }

    /**
     * Undoes one page step, so the next load-more asks for the same page again; page 1 is never
     * decremented.
     */
    fun showEmptyState() { if (currentRequest().current > 1) --currentRequest().current }

    override fun currentCollapseKey() = currentRequest().current

    /**
     * Returns true when leagueId differs from the first selected id in the stored league filter,
     * including when that list is null or empty.
     */
    override fun selectLeagueType(sportId: Int, leagueId: String) = with(leagueId) {
        val selectedLeagueIds = with(currentRequest()) {
            leagueCategoryRequest.selectedLeagueIds
        }
        selectedLeagueIds?.firstOrNull() != leagueId
    }

    /**
     * Requires the bet item to carry an fb part, otherwise the !! throws.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest = BetInfoRequest.createBetInfoRequest(
        false,
        mutableListOf(betItem.platform.fb!!.createBetInfo()), isHKOddsType
    )

    /**
     * Only toggles the stored auto-accept setting and always returns null. With hasChange, 1
     * becomes 2 and anything else becomes 1; without it, 1 stays 1 and anything else becomes 2.
     */
    override fun createUserReferenceRequest(hasChange: Boolean): IUserPreferenceRequest? = DataManager.getInstance(PlatformIdentifier.FB).let {
        val synchronizeInt =
            it.sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.FB)
        it.sportStorage.putAutomaticallyAcceptOddsChange(
            when {
                hasChange -> if (synchronizeInt == 1) 2 else 1
                else -> if (synchronizeInt == 1) 1 else 2
            }
        )
        null
    }

    /**
     * The markets request uses this event's id and the odds type of the current list request.
     */
    override fun createEventArgs(eventUiModel: EventUiModel): Serializable = MarketsRequest.createMarketsRequest(
        eventUiModel.eventId.toInt(), currentRequest().isHKOddsType
    )

    /**
     * Sends the opposite of the event's current favourite flag, so a favourite event is removed
     * and any other is added.
     */
    override fun toggleFavourite(eventUiModel: EventUiModel) {
        fragment?.viewModel?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                !eventUiModel.isFavourite, eventUiModel.sportId.toString(), eventUiModel.eventId
            )
        )
    }
}
