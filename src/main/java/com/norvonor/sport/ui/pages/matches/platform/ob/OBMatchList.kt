/*
 * Adapts the shared match list screen to the OB platform by turning tab, date, league and paging
 * actions into changes on the view model's EventsAndMarketsRequest and into fetch calls on the
 * host MatchListFragment. bindHost must run first: it sets the lateinit host and viewModel and
 * calls initRequests, which builds the requests that every other method reads. Category responses
 * fill marketMenuIds, and refreshLeagueFilter, selectMarketType and selectDateFilter read it back
 * as euid values. Hot-league ids from onIdsChanged become tid and feed the league refresh, which
 * lastLeagueIdsKey deduplicates. toErrorMessage maps SdkException to a tip and schedules
 * URL-specific retries through the companion helpers.
 */
package com.norvonor.sport.ui.pages.matches.platform.ob

import kotlinx.coroutines.launch

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.norvonor.sport.ui.pages.matches.NecessaryConfigurationApis
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.matches.platform.updateDateFilter
import com.norvonor.sport.ui.pages.matches.widget.MatchListLeagueBetTypeHeader
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

/**
 * Implements MatchListUiHelper; the host and view model it drives are attached later by bindHost,
 * not by a constructor.
 */
internal class OBMatchList : MatchListUiHelper {
    /**
     * The helpers take the host as a parameter and serve as the delayed or immediate actions that
     * toErrorMessage passes to retryIfNeeded.
     */
    companion object {
        /**
         * OB（熊猫）平台：一级体育仅支持足球和篮球。
         */
        private val SUPPORTED_SPORT_IDS = setOf(1, 2)
        /**
         * isSupportedItem accepts an item when either its id or its name matches, so an item with
         * an unexpected id still passes by name.
         */
        private val SUPPORTED_SPORT_NAMES = setOf("足球", "篮球")

        private fun fetchBannerData(host: MatchListFragment) {
            host.viewModel.fetchBanner()
        }

        private fun fetchUserBalance(host: MatchListFragment) {
            host.viewModel.fetchUserBalance()
        }

        private fun reloadMatchList(host: MatchListFragment) {
            host.fetchEvents(false, false)
        }

        /**
         * Passes viewModel.marketTypeRequest, the all-flags category request built in
         * initRequests, whereas refreshMatchesForced calls fetchMenu with no argument.
         */
        private fun refreshMatches(host: MatchListFragment) {
            host.fetchMenu(host.viewModel.marketTypeRequest)
        }

        private fun refreshMatchesForced(host: MatchListFragment) {
            host.fetchMenu()
        }

        /**
         * Past the first page the sport category is refetched from the network first. The event
         * list is reloaded in both cases.
         */
        private fun retryMatchList(helper: OBMatchList, host: MatchListFragment) {
            // cpn above 1 means the failed request was past the first page.
            if (helper.eventsAndMarketsRequest.cpn > 1) {
                host.fetchMenu()
            }
            host.fetchEvents(false, false)
        }

        private fun refreshWithLoading(host: MatchListFragment) {
            host.fetchMenu()
        }

        /**
         * Resolves the one-argument calls in toErrorMessage, not the instance showEmptyState().
         * While the state layout is still LOADING it retries the event fetch; otherwise it
         * switches to empty only when there are no items and the layout is not already EMPTY, so
         * repeated retries do not re-trigger the empty view.
         */
        private fun showEmptyState(host: MatchListFragment) {
            if (host.binding.state.status == Status.LOADING) {
                host.fetchEvents(false, false)
            } else {
                val eventsAndMarketsUiModel = host.viewModel.currentEventsAndMarketsUiModel
                if (eventsAndMarketsUiModel?.items.isNullOrEmpty() && host.binding.state.status != Status.EMPTY) {
                    host.binding.page.showEmpty()
                }
            }
        }

        private fun showContentState(host: MatchListFragment) {
            // Does nothing until a model exists. The argument to showContent is true for a locally
            // sourced model or one with a next page; for example, fromNetwork=true and
            // hasNextPage=false pass false.
            val eventsAndMarketsUiModel = host.viewModel.currentEventsAndMarketsUiModel ?: return
            if (!eventsAndMarketsUiModel.items.isNullOrEmpty() && host.binding.state.status != Status.CONTENT) {
                host.binding.page.showContent(!eventsAndMarketsUiModel.fromNetwork || eventsAndMarketsUiModel.hasNextPage)
            }
        }
    }

    /**
     * Set by bindHost; every method that touches host or viewModel throws if called before it.
     */
    private lateinit var host: MatchListFragment
    private lateinit var viewModel: MatchListViewModel
    /**
     * Replaced by refreshLeagueFilter; selectLeagueType and selectDateFilter read its selected ids
     * and md.
     */
    private lateinit var leagueCategoryRequest: LeaguesRequest.Filter
    private lateinit var sportCategoryRequest: SportCategoryRequest.Request
    /**
     * Holds the latest category response that had requestAllMarket false; selectDate indexes its
     * filterDateList.
     */
    private var filterDateCategory: SportCategoryUiModel? = null
    private var allMarketCategory: SportCategoryUiModel? = null
    /**
     * Normalised by onIdsChanged to distinct, trimmed, non-blank ids, or null when none remain.
     */
    var selectedLeagueIds: String? = null // 当前选中的热门联赛 ID 列表（逗号分隔）
        private set
    private val marketMenuIds = mutableMapOf<String, String>() // key = marketTypeName("今日"/"滚球"等), value = 逗号分隔的 menuId
    /**
     * Last request key built by refreshLeagueFilter. It is cleared by initRequests and when the
     * selected ids become null, so the next selection fetches again.
     */
    private var lastLeagueIdsKey: String? = null

    /**
     * 将支持的体育项 menuId 缓存到 [marketMenuIds]，并更新当前 marketType 的体育选项卡。
     */
    private fun applyCategoryTabs(uiModel: SportCategoryUiModel) {
        // Cleared first so that a market type missing from the new response keeps no stale menu
        // ids.
        marketMenuIds.clear()
        uiModel.items?.forEach { itemsBeen ->
            val filtered = itemsBeen.items.filter { sportCategory -> isSupportedItem(sportCategory) }
            // Example: supported items with menuIds "12", " " and "12" plus one with no ob data
            // reduce to ["12"], stored as "12".
            val menuIds = filtered.mapNotNull { it.platform.ob?.menuId }.filter { it.isNotBlank() }.distinct()
            // A null marketTypeName is stored under the empty-string key.
            marketMenuIds[itemsBeen.marketTypeName ?: ""] = menuIds.joinToString(",")
        }
        // The sport tabs follow the market type of the live request's type, not DataManager's
        // marketTypeName.
        val marketTypeName = MarketType.OB.getMarketTypeName(eventsAndMarketsRequest.type)
        val category = uiModel.items?.find { it.marketTypeName == marketTypeName }
        if (category != null) {
            host.binding.tabsSportType.updateItems(category.items, uiModel)
            return
        }
        // A polling response without the current category leaves the tabs as they are; only a
        // non-polling response resets them.
        if (!uiModel.isPolling) {
            host.binding.tabsSportType.reset()
        }
    }

    /**
     * These URL predicates route errors in toErrorMessage; each returns false for a null URL and
     * matches by substring.
     */
    private fun String?.isUserAmountUrl(): Boolean = this != null && contains("yewu12/user/amount")

    private fun String?.isMatchesPageUrl(): Boolean = this != null && contains("yewu11/v1/m/matchesPagePB")

    private fun String?.isMenuInitUrl(): Boolean = this != null && contains("yewu11/v1/m/menu/initPB")

    fun String?.isVideosUrl(): Boolean = this != null && contains("yewu11/v1/w/getVideos")

    fun String?.isDateMenuUrl(): Boolean = this != null && contains("yewu11/v2/menu/getDateMenuListPB")

    fun String?.isCollectNewH5Url(): Boolean = this != null && contains("yewu11/v1/m/matchesCollectNewH5")

    /** 判断体育项是否为 OB 平台支持的体育。 */
    fun isSupportedItem(sportCategory: SportCategory.Item): Boolean =
        sportCategory.sportId in SUPPORTED_SPORT_IDS || sportCategory.sportName in SUPPORTED_SPORT_NAMES

    /**
     * 刷新联赛过滤器：根据当前选中的 -100 开赛线和热门联赛 ID，重新请求联赛数据。
     * @return true=已发起请求或跳过，false=无需刷新
     */
    fun refreshLeagueFilter(): Boolean {
        // Applies only when sportId is -100 and the market is not "收藏"; otherwise it returns false
        // without touching the request.
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        if (dataManager.sportId != -100 || dataManager.marketTypeName == "收藏") return false
        val selectedLeagueIds = selectedLeagueIds ?: return false
        return with(eventsAndMarketsRequest) {
            // Despite its name, marketTypeName holds the cached comma-joined menu ids. When
            // DataManager has no market name, the name derived from the request type is used.
            val marketTypeName = getMenuIdsForMarketType(dataManager.marketTypeName.orEmpty().ifBlank { MarketType.OB.getMarketTypeName(type) })
            // Blank means no menu ids are cached for that market yet, so no league request can be
            // built.
            if (marketTypeName.isBlank()) false
            else {
                // Example: type 3, md null, menu ids "12,13" and league ids "5,7" give
                // "3||12,13|5,7"; an identical key returns true without another fetch.
                val requestKey = listOf(type, md.orEmpty(), marketTypeName, selectedLeagueIds).joinToString("|")
                if (requestKey == lastLeagueIdsKey) true
                else {
                    lastLeagueIdsKey = requestKey
                    // Writes euid and tid into the live event request before fetching, so the next
                    // event load uses the same filter as the league list.
                    euid = marketTypeName
                    tid = selectedLeagueIds
                    val filter = LeaguesRequest.createLeaguesFilterRequest(
                        marketTypeName, type, md, selectedLeagueIds.split(","), true
                    )
                    // The view model and this class share the same filter instance.
                    viewModel.leagueCategoryRequest = filter
                    leagueCategoryRequest = filter
                    host.binding.tabsLeagueType.setVisible()
                    host.fetchLeagues(leagueCategoryRequest)
                    true
                }
            }
        }
    }

    /**
     * Keeps the hot-league count on the sport tabs in step with the market type. A null sportId
     * also takes the first branch, because null != -100 is true.
     */
    override fun onMarketTypeChanged() {
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        if (dataManager.marketTypeName == "收藏") return
        when {
            dataManager.sportId != -100 -> {
                val marketTypeName = getMenuIdsForMarketType(dataManager.marketTypeName.orEmpty().ifBlank { MarketType.OB.getMarketTypeName(eventsAndMarketsRequest.type) })
                val selectedLeagueIds = selectedLeagueIds
                // Asks for a count only when menu ids are cached and leagues are selected;
                // otherwise the count is set to 0.
                if (marketTypeName.isNotBlank() && !selectedLeagueIds.isNullOrBlank()) {
                    with(eventsAndMarketsRequest) {
                        host.viewModel.fetchHotLeagueTypeForSportTabCount(LeaguesRequest.createLeaguesFilterRequest(
                            marketTypeName, type, md, selectedLeagueIds.split(","), true
                        ))
                    }
                } else host.binding.tabsSportType.updateHotLeagueCount(0, true)
            }
            dataManager.sportId == -100 -> {
                when {
                    // With sportId -100 and selected leagues it reuses refreshLeagueFilter, which
                    // also refetches the league list.
                    selectedLeagueIds.isNullOrBlank().not() -> refreshLeagueFilter()
                    else -> host.binding.tabsSportType.updateHotLeagueCount(0, true)
                }
            }
        }
    }

    /**
     * Requires the host's parent fragment to be a MatchListsFragment; the cast throws otherwise.
     */
    override val handler: WeakHandler get() = (host.parentFragment as MatchListsFragment).weakHandler

    /**
     * host and viewModel must be assigned before initRequests, which reads viewModel and writes
     * new requests into it.
     */
    override fun bindHost(host: Any) {
        this.host = host as MatchListFragment
        viewModel = this.host.viewModel
        this.host.binding.ivSwitchPlatform.text = "熊猫体育"
        initRequests()
        // Inside one host-scoped coroutine the announcement fetch is issued before the
        // necessary-config, events and market-type polling are started, in that order.
        host.lifecycleScope.launch {
            (host.parentFragment as MatchListsFragment).bannerRepository.dataSource.fetchAnnouncement(false)
            host.startNecessaryConfigPolling()
            host.startEventsPolling(5L, 10L)
            host.startMarketTypePolling(20L, 20L)
        }
    }

    /**
     * Outside sportId -100 with selected leagues this does nothing, because refreshLeagueFilter
     * returns early.
     */
    override fun refreshMatches() {
        refreshLeagueFilter()
    }

    override val pageKey: String get() = OBMatchList::class.java.simpleName

    /**
     * The cast holds because initRequests stores an EventsAndMarketsRequest.Request in the view
     * model.
     */
    val eventsAndMarketsRequest: EventsAndMarketsRequest.Request
        get() = viewModel.eventsAndMarketsRequest as EventsAndMarketsRequest.Request

    /** 获取 OB 平台当前玩法的 menuId 列表（逗号分隔），用于 euid 参数 */
    fun getMenuIdsForMarketType(marketTypeName: String): String = marketMenuIds[marketTypeName].orEmpty()

    /** 重置页码、日期、联赛等通用参数并清除缓存 */
    fun EventsAndMarketsRequest.Request.resetRequestParams() {
        // Returns the request to page 1 with no date or league filter and clears odds and local
        // caches. It reads the lateinit sportCategoryRequest, so initRequests must have run.
        DataManager.getInstance(PlatformIdentifier.OB).oddsStorage.clearPreviousOddCache()
        cpn = 1
        md = null
        tid = null
        isExpandedAll = true
        hasItemSubList = true
        viewModel.clearLocalCache()
        sportCategoryRequest.filterDateId = null
    }

    /**
     * The type values match those set in selectMarketType: 11 for "串关", 1 for "滚球" and 100 for
     * "冠军".
     */
    override fun isComboBetMode(): Boolean = eventsAndMarketsRequest.type == 11

    override fun isLiveOnly(): Boolean = eventsAndMarketsRequest.type == 1

    override fun isChampion(): Boolean = eventsAndMarketsRequest.type == 100

    /**
     * Collapse state is keyed by the current page number.
     */
    override fun currentCollapseKey(): Int = eventsAndMarketsRequest.cpn

    /**
     * Builds the detail request from the current sportId and odds type plus the tapped event's id.
     */
    override fun createEventArgs(uiModel: EventUiModel): Serializable = eventsAndMarketsRequest.let { request ->
        MarketsRequest.createMarketsRequest(request.sportId, uiModel.eventId, request.isHKOddsType)
    }

    fun initRequests() {
        viewModel.apply {
            // Clearing latestSportCategoryUiModel lets selectTodayCategory run again for the next
            // category response.
            latestEventsAndMarketsUiModelFromPolling = null
            latestSportCategoryUiModel = null
            necessaryConfigurationApis.clear()
        }
        // 重置上一轮缓存的热门联赛过滤 key
        lastLeagueIdsKey = null
        val user = App.appDataSource.getLoggedInUser()
        // With no logged-in user loginName is null, and the preference key below then ends in the
        // text "null".
        val loginName = user?.loginName
        // 体育、玩法的索引列表请求
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest().also { viewModel.sportCategoryRequest = it }
        // 体育、玩法列表的赛事数据请求
        viewModel.eventsAndMarketsRequest = EventsAndMarketsRequest.Request(
            1,
            "20003",
            DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getSortType(PlatformIdentifier.OB).toInt(),
            App.storageManager.userStorage().getString("ob_cuid"),
            cpn = 1,
            isHKOddsType = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.isEUOddsType.not()
        )
        // 轮播图请求
        viewModel.bannerRequest = EventsAndMarketsRequest.createLiveStreamingRequest().apply { fetchLocalData = true }
        // 获取联赛列表
        leagueCategoryRequest = LeaguesRequest.createLeaguesFilterRequest(
            eventsAndMarketsRequest.euid,
            eventsAndMarketsRequest.type,
            eventsAndMarketsRequest.md,
            eventsAndMarketsRequest.tid?.split(","),
            true
        ).also { viewModel.leagueCategoryRequest = it }
        // 获取所有玩法列表请求
        viewModel.marketTypeRequest = SportCategoryRequest.createSportCategoryRequest(true, true, true, true, true, true)
        // 获取公告信息
        viewModel.announcementRequest = AnnouncementRequest.Request(true, false)
        // 自动接受赔率变化
        if (!App.storageManager.userStorage().getBoolean("OB_AutoAcceptOddsChangedApi_$loginName", false)) {
            // The auto-accept preference call is queued only while the per-login flag is false or
            // absent.
            viewModel.necessaryConfigurationApis.add(NecessaryConfigurationApis.AutoAcceptOddsChangedApi.also {
                it.userPreferenceRequest = createUserReferenceRequest()
            })
        }
        // Nulling marketTypeName makes the first selectMarketType call differ from the stored
        // name, so it is not skipped.
        DataManager.getInstance(PlatformIdentifier.OB).apply {
            marketTypeName = null
            sportId = null
            isSelected = true
        }
    }

    /**
     * A requestAllMarket response drives the sport and market tabs; any other response supplies
     * only the date filter list.
     */
    override fun onSportCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        if (sportCategoryUiModel.requestAllMarket) {
            applyCategoryTabs(sportCategoryUiModel)
            host.binding.tabsMarketType.bindCategories(sportCategoryUiModel)
            selectTodayCategory(sportCategoryUiModel)
            allMarketCategory = sportCategoryUiModel
        } else {
            filterDateCategory = sportCategoryUiModel
            host.updateDateFilter(sportCategoryUiModel.filterDateList)
        }
        host.fadeInTabs()
    }

    /**
     * 仅在首次收到分类数据时执行：取 isToday 分类下的第一个体育项设置请求参数并加载赛事。
     */
    fun selectTodayCategory(uiModel: SportCategoryUiModel) {
        // Runs only for the first category response after initRequests; later responses return
        // here.
        if (viewModel.latestSportCategoryUiModel != null) return
        viewModel.latestSportCategoryUiModel = uiModel
        val todayCategory = uiModel.items?.find { it.isToday() } ?: return
        // A today category with no items shows the empty page instead of loading events.
        val todayItem = todayCategory.items.firstOrNull() ?: run {
            host.binding.page.showEmpty()
            return
        }
        // A sportId of 1 leaves the request unchanged and fetches nothing here; any other sport
        // with a non-empty menuId sets sportId, page 1 and euid, then loads events.
        when (todayItem.sportId) {
            1 -> {
            }
            else -> {
                val menuId = todayItem.platform.ob?.menuId ?: return
                if (menuId.isEmpty()) return
                eventsAndMarketsRequest.apply {
                    sportId = todayItem.sportId
                    cpn = 1
                    euid = todayItem.platform.ob?.menuId!!
                }
                host.fetchEvents(false, false)
            }
        }
    }

    override fun toggleFavourite(event: EventUiModel) {
        // Sends the opposite of the event's current favourite flag, so one call adds and the next
        // removes.
        host.viewModel.fetchFavourite(FavouriteRequest.createAddOrRemoveMatchRequest(event.isFavourite.not(), event.eventId, event.sportId.toString()))
    }

    /**
     * Only updates the request; it does not fetch. The position must be valid for filterDateList,
     * and md becomes null when no date category has arrived yet.
     */
    override fun selectDate(currentSelectPosition: Int) {
        with(eventsAndMarketsRequest) {
            cpn = 1
            tid = null
            viewModel.clearLocalCache()
            md = filterDateCategory?.filterDateList?.get(currentSelectPosition)?.field1
        }
    }

    /**
     * Returns false without changes when the name equals DataManager's current market; otherwise
     * it rebuilds the request and returns true.
     */
    override fun selectMarketType(
        sportId: Int, currentMarketTypeName: String, currentMarketType: String
    ): Boolean {
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        if (dataManager.marketTypeName == currentMarketTypeName) return false
        val request = eventsAndMarketsRequest
        // 重置清除缓存 + cpn/md/tid/expandedAll 等通用参数
        request.resetRequestParams()
        // -100 体育线优先使用 menuId 作为 euid，其他体育线使用 currentMarketType
        val targetEuid = if (sportId == -100) {
            getMenuIdsForMarketType(currentMarketTypeName).ifBlank { currentMarketType }
        } else currentMarketType
        // A fresh category request keeps flags such as combo or today from the previous market
        // from piling up.
        sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()
        (host.parentFragment as MatchListsFragment).onMarketTypeChanged()
        val categoryRequest = sportCategoryRequest
        // Each branch sets the event type and one category flag, adjusts tab visibility, and
        // fetches leagues. tid was nulled by resetRequestParams, so the league filter carries no
        // ids.
        when (currentMarketTypeName) {
            "串关" -> {
                request.type = 11
                categoryRequest.combo = true
                (host.parentFragment as MatchListsFragment).setBannerVisible(false)
                // Date tabs are hidden only when they hold more than one item.
                if ((host.binding.tabsDateType.adapter?.itemCount ?: 0) > 1) {
                    host.binding.tabsDateType.setGone()
                    host.setQuickSideBarVisible(false)
                    host.binding.bottomLeftActions.setVisible()
                }
                host.binding.tabsLeagueType.setLeagues(emptyList())
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    targetEuid, request.type, request.md, request.tid?.split(","), true
                ))
            }
            "今日" -> {
                request.type = 3
                categoryRequest.today = true
                host.binding.tabsDateType.setGone()
                host.setQuickSideBarVisible(false)
                host.binding.bottomLeftActions.setVisible()
                host.binding.tabsLeagueType.setLeagues(emptyList())
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    targetEuid, request.type, request.md, request.tid?.split(","), true
                ))
            }
            "冠军" -> {
                request.type = 100
                categoryRequest.championsLeague = true
                host.binding.tabsDateType.setGone()
                host.setQuickSideBarVisible(true)
                host.binding.bottomLeftActions.setGone()
                host.binding.tabsLeagueType.setVisible()
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    targetEuid, request.type, request.md, request.tid?.split(","), true
                ))
            }
            "早盘" -> {
                request.type = 4
                categoryRequest.early = true
                if ((host.binding.tabsDateType.adapter?.itemCount ?: 0) > 1) {
                    host.binding.tabsDateType.setGone()
                    host.setQuickSideBarVisible(false)
                    host.binding.bottomLeftActions.setVisible()
                }
                host.binding.tabsLeagueType.setLeagues(emptyList())
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    targetEuid, request.type, request.md, request.tid?.split(","), true
                ))
            }
            "滚球" -> {
                request.type = 1
                categoryRequest.live = true
                host.binding.tabsDateType.setGone()
                host.setQuickSideBarVisible(false)
                host.binding.bottomLeftActions.setVisible()
                host.binding.tabsLeagueType.setLeagues(emptyList())
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    targetEuid, request.type, request.md, request.tid?.split(","), true
                ))
            }
            else -> {
                request.type = 6
                host.binding.tabsDateType.setGone()
                host.setQuickSideBarVisible(false)
                host.binding.bottomLeftActions.setVisible()
                host.binding.tabsLeagueType.setGone()
                categoryRequest.favourite = true
            }
        }
        categoryRequest.filterDateId = targetEuid
        categoryRequest.selectedMarketName = currentMarketTypeName
        // sportId -100 keeps the hot-league selection as tid; other sports take the tab's market
        // value as euid and drop tid.
        if (sportId == -100) {
            request.euid = targetEuid
            request.tid = selectedLeagueIds
        } else {
            request.sportId = sportId
            request.euid = currentMarketType
            request.tid = null
        }
        viewModel.sportCategoryRequest = sportCategoryRequest
        // The menu is refetched only for type 4 ("早盘") and type 11 ("串关").
        if (request.type == 4 || request.type == 11) {
            host.fetchMenu()
        }
        return true
    }

    /**
     * Example: with sportId -100 an empty list restores selectedLeagueIds; ["5","7"] gives "5,7";
     * an empty list for any other sport gives null. The page is reset either way.
     */
    override fun setFilterLeagueIds(leagueIds: List<String>) {
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        eventsAndMarketsRequest.tid = when {
            dataManager.sportId == -100 && leagueIds.isEmpty() -> selectedLeagueIds
            else -> leagueIds.joinToString(",").ifBlank { null }
        }
        eventsAndMarketsRequest.cpn = 1
    }

    /**
     * With set=true the stored flag is flipped (1 becomes 2, anything else becomes 1); with
     * set=false a stored 1 stays 1 and anything else becomes 2. The result is written back before
     * the request is built.
     */
    override fun createUserReferenceRequest(set: Boolean): IUserPreferenceRequest {
        val acceptOddsChanged = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.OB)
        val enabled = if (set) acceptOddsChanged != 1 else acceptOddsChanged == 1
        val value = if (enabled) 1 else 2
        DataManager.getInstance(PlatformIdentifier.OB).sportStorage.putAutomaticallyAcceptOddsChange(value)
        return UserPreferenceRequest(value, if (DataManager.getInstance(PlatformIdentifier.OB).sportStorage.isEUOddsType) "EU" else "HK")
    }

    /**
     * Returns true unless leagueId equals the first selected id of the current league filter; with
     * no selection it is always true.
     */
    override fun selectLeagueType(sportId: Int, leagueId: String): Boolean {
        eventsAndMarketsRequest
        return leagueId != leagueCategoryRequest.selectedLeagueIds?.firstOrNull()
    }

    /**
     * An empty list hides and clears the league selector. Afterwards a tid that matches no league
     * resets the event filter.
     */
    override fun showLeagues(items: List<LeagueUiModel>) {
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        if (dataManager.marketTypeName != "收藏") {
            val leagueSelector = host.binding.tabsLeagueType
            items.firstOrNull()?.let {
                if (items.isEmpty()) {
                    leagueSelector.setGone()
                    leagueSelector.setLeagues(items)
                } else {
                    leagueSelector.setLeagues(items)
                }
            } ?: run {
                leagueSelector.setGone()
                leagueSelector.setLeagues(emptyList())
            }
            // tid 非空但未选中联赛，且不是 -100 已选状态、也没有联赛与 tid 集合一致时，清空 tid 并重新请求。
            val tidList = eventsAndMarketsRequest.tid?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            if (tidList.isNullOrEmpty()) return
            if (host.binding.tabsLeagueType.selectedPosition() != 0) return
            val alreadySelected = dataManager.sportId == -100 && dataManager.isSelected
            // Example: tid "5,7" matches an item whose leagueId is "7, 5", because both trimmed id
            // sets are {5, 7}.
            val alreadyMatchedServer = items.any { item ->
                val serverIds = item.leagueId.split(",").map { it.trim() }.filter { it.isNotBlank() }.toSet()
                serverIds.isNotEmpty() && serverIds == tidList.toSet()
            }
            // Clears tid and reloads events so the list is not filtered by leagues the selector
            // cannot show. With sportId -100 it marks the selection as done.
            if (!alreadySelected && !alreadyMatchedServer) {
                eventsAndMarketsRequest.tid = null
                if (dataManager.sportId == -100) {
                    dataManager.isSelected = true
                }
                host.fetchEvents(false, false)
            }
        }
    }

    override fun selectDateFilter(sportId: Int, dateFilter: String?): Boolean {
        val request = eventsAndMarketsRequest
        val filter = dateFilter ?: ""
        // Example: request sportId 2 and euid "abc": (2, "abc") or (2, null) needs no change, (3,
        // "abc") does, and sportId -100 always does.
        val needChange = !(sportId != -100 && request.sportId == sportId && (filter.isEmpty() || request.euid == filter))
        if (needChange) {
            // 重置清除缓存 + cpn/md/tid/expandedAll 等通用参数
            request.resetRequestParams()
            val leagueRequested: Boolean
            if (sportId == -100) {
                val targetEuid = getMenuIdsForMarketType(DataManager.getInstance(PlatformIdentifier.OB).marketTypeName ?: "")
                // Keeps the current euid when no menu ids are cached for the market.
                request.euid = if (targetEuid.isBlank()) request.euid else targetEuid
                request.tid = selectedLeagueIds
                // refreshLeagueFilter returns true when it fetched or when the key was unchanged,
                // and in both cases the league fetch below is skipped.
                leagueRequested = refreshLeagueFilter()
            } else {
                request.sportId = sportId
                request.euid = filter
                sportCategoryRequest.filterDateId = filter
                request.tid = null
                leagueRequested = false
            }
            when (DataManager.getInstance(PlatformIdentifier.OB).marketTypeName) {
                "串关", "早盘" -> host.fetchMenu()
                "冠军" -> {
                    request.isExpandedAll = false
                    request.hasItemSubList = false
                }
                "收藏" -> host.fetchLeagues(dateFilter?.let {
                    LeaguesRequest.createLeaguesFilterRequest(
                        it, request.type, leagueCategoryRequest.md, request.tid?.split(","), true
                    )
                })
            }
            // refreshLeagueFilter 已请求联赛时不再重复请求
            if ("收藏" != DataManager.getInstance(PlatformIdentifier.OB).marketTypeName && !leagueRequested) {
                host.fetchLeagues(LeaguesRequest.createLeaguesFilterRequest(
                    request.euid, request.type, leagueCategoryRequest.md, request.tid?.split(","), true
                ))
            }
        }
        return needChange
    }

    override fun onIdsChanged(ids: String) {
        // Example: " 5, 7,,5" becomes "5,7"; an empty or blank-only input becomes null and also
        // clears the dedupe key.
        selectedLeagueIds = ids.split(",").map { it.trim() }.filter { it.isNotBlank() }.distinct().joinToString(",").ifBlank { null }
        if (selectedLeagueIds == null) lastLeagueIdsKey = null
        val dataManager = DataManager.getInstance(PlatformIdentifier.OB)
        // Only sportId -100 copies the hot-league ids into the live request.
        if (dataManager.sportId == -100) {
            eventsAndMarketsRequest.tid = selectedLeagueIds
        }
    }

    /**
     * Filters the model, restores expand or collapse state for this page, merges league bet-type
     * header titles with the current adapter rows, then replaces the adapter models.
     */
    override fun submitEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        val eventsModel = host.filterEventsModel(uiModel)
        if (isChampion()) viewModel.checkLeagueItemExpandedAllStatusBeforeSetData(currentCollapseKey(), eventsModel)
        else viewModel.checkLeagueItemCollapsedStateBeforeSetData(currentCollapseKey(), eventsModel)
        val adapterItems = host.adapter.models?.toMutableList()
        MatchListLeagueBetTypeHeader.mergeLeagueBetTypeTitles(eventsModel.items, adapterItems, viewModel.getMainMarketsPageIndexForCurrentMarketType())
        val adapter = host.adapter
        adapter.models = if (isChampion()) {
            // Champion lists go through the host's filter, falling back to the unfiltered items
            // when it returns null.
            host.feedFilterFragment(eventsModel.items ?: emptyList()) ?: eventsModel.items
        } else eventsModel.items
        host.syncToolbarExpandState()
    }

    /**
     * Steps the page back by one after an empty result, never below 1.
     */
    fun showEmptyState() {
        val request = eventsAndMarketsRequest
        if (request.cpn > 1) {
            request.cpn = request.cpn - 1
        }
    }

    /**
     * Example: at the bottom cpn 2 becomes 3 and returns false; otherwise cpn 3 becomes 2 and
     * returns true, and cpn 1 stays 1 and returns false.
     */
    override fun preparePaging(hasHitTheBottomOfDataSource: Boolean): Boolean {
        val request = eventsAndMarketsRequest
        if (hasHitTheBottomOfDataSource) {
            request.cpn = request.cpn + 1
            return false
        }
        if (request.cpn > 1) {
            request.cpn = request.cpn - 1
            return true
        }
        request.cpn = 1
        return false
    }

    override fun createBetInfoRequest(
        betItem: BetItem,
        isHKOdds: Boolean,
    ): IBetInfoRequest = BetInfoRequest.createBetInfoRequest(
        BetInfoRequest.Bet(mutableListOf<BetInfoRequest.Bet.Info>().apply {
            // Requires betItem.platform.ob to be non-null; the !! throws otherwise. The request
            // carries exactly one bet info and one max-bet entry.
            add(betItem.platform.ob!!.betInfo)
        }),
        BetInfoRequest.BetSelection(mutableListOf<BetInfoRequest.BetSelection.OrderMaxBetMoney>().apply {
            add(betItem.platform.ob!!.orderMaxBetMoney)
        }),
        if (isHKOdds) "HK" else "EU"
    )

    override fun leagueEventsIntent(context: Activity): Intent = Intent(context, MatchChampionActivity::class.java)

    /**
     * Passes the live request object and its type to the search and filter screen.
     */
    override fun filterIntent(context: Activity): Intent = eventsAndMarketsRequest.let { it ->
        Intent(context, SearchAndFilterActivity::class.java).apply {
            putExtra("argus_events_request", it)
            putExtra("argus_market_type", it.type)
        }
    }

    /**
     * handleApiError gets the first chance. Timeouts and 502s then retry by URL with a count limit
     * of 7, rate-limit errors retry with a limit of 100, and only the date-menu and video cases or
     * plain server messages produce a visible tip.
     */
    override fun toErrorMessage(exception: SdkException): String {
        if (handleApiError(exception)) return ""
        // A timeout is recognised by the localized timeout text in the message or by code 1006;
        // code 502 is handled the same way with a gateway tip and event name.
        if (exception.message().contains(host.getString(R.string.sdk_connection_timed_out)) || exception.code() == 1006 || exception.code() == 502) {
            val isBadGateway = exception.code() == 502
            val tip = if (isBadGateway) "服务器网关故障" else "服务器连接超时"
            val eventName = if (isBadGateway) "code_502_exception_bad_gateway" else "code_1006_exception_time_out"
            val adapter = host.binding.tabsSportType
            // Each timeout with a request URL is recorded as an analytics event; without a URL no
            // retry is scheduled.
            exception.requestUrl?.let {
                Umeng.recordEvent(eventName, "OB_MatchList", it)
                when {
                    it.isMenuInitUrl() -> {
                        // The second argument says whether the sport tabs are still empty.
                        retryIfNeeded(countRetryTimes(exception, 7), adapter.items.isEmpty(), 2_000L, delayAction = { refreshMatches(host) })
                        return ""
                    }
                    it.isDateMenuUrl() -> {
                        retryIfNeeded(countRetryTimes(exception, 7), adapter.items.isEmpty(), 2_000L, delayAction = { refreshMatchesForced(host) })
                        return "$tip, 暂时无法获取日期过滤~"
                    }
                    it.isMatchesPageUrl() -> {
                        // The empty-state helper is the delayed action and the content-state
                        // helper the immediate one.
                        retryIfNeeded(countRetryTimes(exception, 7), delay = 2_000L, delayAction = { showEmptyState(host) }, action = { showContentState(host) })
                        return ""
                    }
                    it.isUserAmountUrl() -> {
                        retryIfNeeded(countRetryTimes(exception, 7), delay = 3_000L, delayAction = { fetchUserBalance(host) })
                        return ""
                    }
                    it.isVideosUrl() -> {
                        retryIfNeeded(countRetryTimes(exception, 7), delay = 3_000L, delayAction = { fetchBannerData(host) })
                        return "$tip, 暂时无法获取轮播图数据~"
                    }
                }
            }
            // A timeout on any unlisted URL returns no tip.
            return ""
        }
        // Requests whose code is 0401013 or 0401038 (leading 0 or not), or whose message has
        // "当前操作频繁", fall through to the URL-based retries below. Code 20006 stops all polling and
        // shows nothing. Any other error returns the server message as the tip.
        if (exception.code() != 401013) {
            if (exception.code() != 401038 && !exception.message().contains("当前操作频繁")) {
                if (exception.code() == 20006) {
                    host.stopAllPolling()
                    return ""
                }
                return exception.message()
            }
        }
        host.host
        // Rate-limited requests retry only for the three listed URLs; anything else, or a missing
        // URL, returns no tip.
        exception.requestUrl?.let {
            when {
                it.isCollectNewH5Url() -> {
                    retryIfNeeded(countRetryTimes(exception, 100), host.binding.state.status == Status.LOADING, 2_000L, delayAction = { reloadMatchList(host) })
                    return ""
                }
                it.isMatchesPageUrl() -> {
                    // Passes this instance so the retry can read the current page number and
                    // refetch the menu when past page 1.
                    retryIfNeeded(countRetryTimes(exception, 100), host.binding.state.status == Status.LOADING, 2_000L, delayAction = { retryMatchList(this@OBMatchList, host) })
                    return ""
                }
                it.isDateMenuUrl() -> {
                    retryIfNeeded(countRetryTimes(exception, 100), delay = 2_000L, delayAction = { refreshWithLoading(host) })
                    return ""
                }
            }
        }
        return ""
    }

}
