/*
 * Adapts the shared match-list fragment to the IM platform by implementing MatchListUiHelper.
 * bindHost stores the fragment and its view model, builds the request objects through initRequests
 * and starts the fragment's polling. The shared mutable state is eventsRequest and
 * sportCategoryRequest: the date, market-type, sport and league selectors rewrite their fields in
 * place, and the view model holds references to the same objects, so later fetches see those
 * edits. submitEventsAndMarkets applies incoming delta changes directly to the items in the
 * fragment's adapter and then refreshes the list. bindHost must run before any other member,
 * because every lateinit field is first assigned there.
 */
package com.norvonor.sport.ui.pages.matches.platform.imCrawler

import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel

import android.app.Activity
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException
import android.content.Intent
import android.text.TextUtils
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.sport.DataManager
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.Dc
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.TreeSet

class IMCrawlerMatchList : MatchListUiHelper {

    /**
     * Assigned in bindHost; every method that touches the fragment's binding, adapter or fetch
     * calls relies on it.
     */
    lateinit var hostFragment: MatchListFragment
    lateinit var viewModel: MatchListViewModel
    /**
     * Same instance as viewModel.eventsAndMarketsRequest, so in-place edits made here also change
     * what the view model sends.
     */
    lateinit var eventsRequest: EventsAndMarketsRequest.Request
    /**
     * Shared with viewModel.sportCategoryRequest until selectMarketType replaces it with a fresh
     * object and hands that new object to the view model as well.
     */
    lateinit var sportCategoryRequest: SportCategoryRequest.Request

    /**
     * Clears both cached models first; applyDefaultSport only acts while
     * latestSportCategoryUiModel is null, so each call here lets the default sport be chosen
     * again.
     */
    fun initRequests() {
        viewModel.apply {
            latestEventsAndMarketsUiModelFromPolling = null
            latestSportCategoryUiModel = null
        }

        // Sport 1 is the starting sport; applyDefaultSport only refetches when the default it
        // finds is a different sport.
        val sportIds = listOf(1)
        val platformIdentifier = PlatformIdentifier.IM
        // Odds and sort types are read from the IM sportStorage at build time and converted with
        // toInt.
        val oddsType = DataManager.getInstance(platformIdentifier).sportStorage.getOddsType(platformIdentifier)
            .toInt()
        val sortType = DataManager.getInstance(platformIdentifier).sportStorage.getSortType(platformIdentifier)
            .toInt()

        val request = EventsAndMarketsRequest.Request(
            3, sportIds, false, false, OddsType = oddsType, SortType = sortType
        )
        // One object is stored in both places, not two copies.
        viewModel.eventsAndMarketsRequest = request
        eventsRequest = request

        val bannerOddsType = DataManager.getInstance(platformIdentifier).sportStorage.getOddsType(platformIdentifier)
            .toInt()
        val bannerSortType = DataManager.getInstance(platformIdentifier).sportStorage.getSortType(platformIdentifier)
            .toInt()
        // The banner request is a separate object with sports 1, 2 and 3, so the date and
        // market-type edits made to eventsRequest never reach it.
        viewModel.bannerRequest = EventsAndMarketsRequest.Request(
            6, listOf(1, 2, 3), false, false, OddsType = bannerOddsType, SortType = bannerSortType
        )

        val categoryRequest = SportCategoryRequest.createSportCategoryRequest()
        viewModel.sportCategoryRequest = categoryRequest
        sportCategoryRequest = categoryRequest

        // A second, independent category request; later edits to sportCategoryRequest do not touch
        // it.
        viewModel.marketTypeRequest = SportCategoryRequest.createSportCategoryRequest()
    }

    /**
     * The collapse key follows the page number, so it returns to 1 whenever a filter or reset sets
     * pageNumber back to 1.
     */
    override fun currentCollapseKey(): Int = eventsRequest.pageNumber

    override val handler: WeakHandler? get() = null

    override fun leagueEventsIntent(activity: Activity): Intent = Intent(activity, MatchChampionActivity::class.java)

    /**
     * The filter screen receives the current events request and its market type under these two
     * extra keys.
     */
    override fun filterIntent(activity: Activity): Intent = Intent(activity, SearchAndFilterActivity::class.java).apply {
        putExtra("argus_events_request", eventsRequest)
        putExtra("argus_market_type", eventsRequest.marketType)
    }

    /**
     * Position 0 means "全部" (or empty dates in combo mode), position 8 means "其他", and every other
     * position is an offset in days from now; both requests get the same date so the menu and the
     * events agree. For example, position 3 moves the Calendar three days forward (Calendar.add
     * rolls over month ends) and any "-" in the formatted date becomes "/".
     */
    override fun selectDate(currentSelectPosition: Int) {
        // Must run first: it drops league filters, sets the page back to 1 and clears the view
        // model's local cache before the new dates are written.
        clearRequestState()
        when (currentSelectPosition) {
            0 -> {
                // In combo mode position 0 uses market type 2 with empty dates; otherwise it uses
                // market type 1 with "全部".
                if (isComboBetMode()) {
                    eventsRequest.marketType = 2
                    eventsRequest.DateFrom = ""
                    eventsRequest.DateTo = ""
                    sportCategoryRequest.dateFrom = ""
                    sportCategoryRequest.dateTo = ""
                } else {
                    eventsRequest.marketType = 1
                    eventsRequest.DateFrom = "全部"
                    eventsRequest.DateTo = "全部"
                    sportCategoryRequest.dateFrom = "全部"
                    sportCategoryRequest.dateTo = "全部"
                }
            }

            8 -> { //其他
                eventsRequest.marketType = 1
                eventsRequest.DateFrom = "其他"
                eventsRequest.DateTo = "其他"
                sportCategoryRequest.dateFrom = "其他"
                sportCategoryRequest.dateTo = "其他"
            }

            else -> {
                eventsRequest.marketType = 1
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_MONTH, currentSelectPosition)
                val generatedTime = DateUtils.formatDate(c.timeInMillis).replace("-", "/")
                eventsRequest.DateFrom = generatedTime
                eventsRequest.DateTo = generatedTime
                sportCategoryRequest.dateFrom = generatedTime
                sportCategoryRequest.dateTo = generatedTime
            }
        }
        // Called after every date field is set, so the menu request sees the new range.
        hostFragment.fetchMenu()
    }

    /**
     * Only the first sport id is compared and dateFilter is not read; sportIds must be non-empty,
     * since sportIds[0] on an empty list throws IndexOutOfBoundsException.
     */
    override fun selectDateFilter(sportId: Int, dateFilter: String?): Boolean {
        val changed = eventsRequest.sportIds[0] != sportId
        if (changed) {
            // With default arguments the reset clears the dates but keeps the combo and champion
            // flags.
            eventsRequest.resetRequest()
            eventsRequest.sportIds = listOf(sportId)
            val globalMarketType = DataManager.getInstance(PlatformIdentifier.IM).marketTypeName
            // Only the global market names "串关" and "早盘" move the date tabs back to position 0;
            // other names leave the current selection.
            when (globalMarketType) {
                "串关", "早盘" -> {
                    hostFragment.dateFilterAdapter.selectPosition(0)
                }
            }
        }
        // True only when the sport changed.
        return changed
    }

    /**
     * eventId is a String and toInt throws NumberFormatException if it is not numeric; the sport,
     * combo flag, odds type and market type all come from the current eventsRequest.
     */
    override fun createEventArgs(uiModel: EventUiModel): Serializable = MarketsRequest.Request(
        eventsRequest.sportIds[0],
        uiModel.eventId.toInt(),
        eventsRequest.isCombo,
        eventsRequest.OddsType,
        eventsRequest.marketType,
    )

    /**
     * betItem and isHKOddsType are not read; the list starts empty and the second argument is 2 in
     * combo mode and 1 otherwise.
     */
    override fun createBetInfoRequest(betItem: BetItem, isHKOddsType: Boolean): IBetInfoRequest = BetInfoRequest(
        ArrayList(), if (isComboBetMode()) 2 else 1
    )

    override fun createUserReferenceRequest(toggle: Boolean): IUserPreferenceRequest? = null

    override fun isComboBetMode(): Boolean = eventsRequest.isCombo

    override fun isChampion(): Boolean = eventsRequest.isChampionsLeague

    override fun toggleFavourite(m: EventUiModel) {
    }

    /**
     * Market type 2 is set by selectMarketType for "今日" and "冠军", and by selectDate at position 0
     * in combo mode.
     */
    fun isTodayMarketType(): Boolean = eventsRequest.marketType == 2

    override fun preparePaging(isLoadMore: Boolean): Boolean = false

    /**
     * Collects up to two delta responses, the one requested with true first and then the one with
     * false. Each non-empty Delta string is saved under key 3 or 1 before any change is applied.
     * The cast to SportDataRepository throws ClassCastException if the IM storage is another type.
     */
    override fun submitEventsAndMarkets(uiModel: EventsAndMarketsUiModel) {
        val deltaOddsResponseList: MutableList<EventsAndMarketsDeltaResponse> = mutableListOf()
        val virtualMarketDelta = uiModel.getIMEventsAndMarketsDeltaResponse(true)
        if (virtualMarketDelta != null) {
            deltaOddsResponseList.add(virtualMarketDelta)
            // TextUtils.isEmpty is true for null as well as "", so either one leaves the saved
            // delta unchanged.
            if (!TextUtils.isEmpty(virtualMarketDelta.Delta)) {
                (DataManager.getInstance(PlatformIdentifier.IM).sportStorage as SportDataRepository).putDelta(
                    PlatformIdentifier.IM, 3, virtualMarketDelta.Delta
                )
            }
        }
        val normalMarketDelta = uiModel.getIMEventsAndMarketsDeltaResponse(false)
        if (normalMarketDelta != null) {
            deltaOddsResponseList.add(normalMarketDelta)
            if (!TextUtils.isEmpty(normalMarketDelta.Delta)) {
                (DataManager.getInstance(PlatformIdentifier.IM).sportStorage as SportDataRepository).putDelta(
                    PlatformIdentifier.IM, 1, normalMarketDelta.Delta
                )
            }
        }

        var shouldSubmit = false
        val adapter = hostFragment.adapter

        // 只处理带有变化记录的增量数据
        val filterDeltaOddsResponseList = mutableListOf<EventsAndMarketsDeltaResponse>()
        // Responses whose dc is null or empty are dropped here, so the dc!! below never sees null.
        deltaOddsResponseList.forEach { deltaOdds ->
            if (!deltaOdds.dc.isNullOrEmpty()) {
                filterDeltaOddsResponseList.add(deltaOdds)
            }
        }

        // Changes are applied in the order they arrive, branching on deltaList.a; inside this
        // lambda return@forEach skips only the current change.
        filterDeltaOddsResponseList.forEach { response ->
            response.dc!!.forEach { deltaList ->
                when (deltaList.a) {

                    // Only the EventsAndMarketsExpandItem entries of the current models are passed
                    // to Dc.addNewEventsByDelta, together with the IM sort type and this
                    // response's Delta; whatever items list it returns becomes the whole adapter
                    // model list.
                    0 -> { //新联赛
                        // Because of type erasure, as? only checks that the value is a List; the
                        // element type is not checked here.
                        val events = deltaList.getVModel() as? List<SelsModel>
                        // An empty or missing event list skips only this change; the remaining
                        // changes, the adapter refresh and the toolbar update still run.
                        if (events.isNullOrEmpty()) return@forEach
                        val eventsAndMarketsExpandItem: MutableList<EventsAndMarketsExpandItem> = mutableListOf()
                        adapter.models?.forEach { item ->
                            if (item is EventsAndMarketsExpandItem) {
                                eventsAndMarketsExpandItem.add(item)
                            }
                        }
                        val items = Dc.addNewEventsByDelta(
                            EventsAndMarketsUiModel(eventsAndMarketsExpandItem, uiModel.marketType, PlatformIdentifier.IM),
                            events,
                            DataManager.getInstance(PlatformIdentifier.IM).sportStorage
                                .getSortType(PlatformIdentifier.IM).toInt(),
                            response.Delta
                        ).items

                        adapter.models = null
                        adapter.models = items
                        shouldSubmit = true
                    }

                    // Searches only expand items whose sportId equals sid, removes the first event
                    // whose numeric id equals eid, and stops the whole search after that match.
                    1 -> { //结束赛事
                        val items = adapter.mutable
                        val expandList = ArrayList(items)
                            .filterIsInstance<EventsAndMarketsExpandItem>()
                            .filter { item -> item.sportId == deltaList.sid }
                        label@ for (expand in expandList) {
                            for (league in expand.leagues()) {
                                val event = league.events().firstOrNull { event ->
                                    event.eventId.toInt() == deltaList.eid
                                }
                                if (event != null) {
                                    adapter.mutable.remove(event)
                                    val sublist = league.itemSublist
                                    // The event is removed from adapter.mutable only, so the
                                    // league's itemSublist still holds it. A sublist of exactly
                                    // [event] therefore means this was the league's last event,
                                    // and the league row goes too; for example, a sublist of [e1]
                                    // loses both e1 and its league, while [e1, e2] loses only e1.
                                    if (sublist.isNullOrEmpty() || (sublist.size == 1 && sublist.contains(event))) {
                                        adapter.mutable.remove(league)
                                    }
                                    shouldSubmit = true
                                    break@label
                                }
                            }
                        }
                    }

                    // For each odd with ml == 1, finds the event whose id string equals eid, keeps
                    // main-market entries whose key matches the odd's bti and pi, and updates
                    // every bet item that has a selection in ws with the same si. Nothing changes
                    // when the event, a matching key or ws is missing.
                    3, 4 -> {
                        // As with the list cast above, only the List type is checked, not its
                        // elements.
                        val odds = deltaList.getVModel() as? List<Dc.A3or4.V>
                        if (odds.isNullOrEmpty()) {
                            return@forEach
                        }
                        odds.filter { odd -> odd.ml == 1 }.forEach { odd ->
                            val event =
                                adapter.mutable.filterIsInstance<EventUiModel>()
                                    .firstOrNull { event -> event.eventId == deltaList.eid.toString() }

                            event?.markets?.mainMarketsMap?.filter { map ->
                                map.key.platform.im?.bti == odd.bti && map.key.platform.im?.pi == odd.pi
                            }?.forEach { map ->
                                map.value.forEach { betItem: BetItem ->
                                    odd.ws?.find { selection ->
                                        betItem.platform.im?.si == selection.si
                                    }?.let { selection ->
                                        odd.updateBetItem(betItem, selection)
                                    }
                                }
                            }
                        }
                    }

                    // Creates a Score when the event has none, then overwrites both team scores
                    // and red-card counts from the payload.
                    5 -> {
                        // A missing or mistyped score payload skips only this change.
                        val scoreDelta = deltaList.getVModel() as? Dc.A5.V ?: return@forEach

                        val events = adapter.mutable.filterIsInstance<EventUiModel>()
                            .firstOrNull { event -> event.eventId == deltaList.eid.toString() }

                        events?.apply {
                            if (this.score == null) this.score = EventUiModel.Score()
                            this.score?.apply {
                                homeTeamScore = scoreDelta.hs.toString()
                                // Backticks are needed because as is a Kotlin keyword.
                                awayTeamScore = scoreDelta.`as`.toString()
                                homeTeamRedCards = scoreDelta.hrc
                                awayTeamRedCards = scoreDelta.arc
                            }
                        }
                    }

                    // The payload must be a non-blank String. Its first space-separated token
                    // picks the period label and its second gives the clock. For example, "2H 67"
                    // sets timePart to "下半场" and displayTime to "67:00", while "1H 12:30" keeps
                    // "12:30" as it is.
                    6 -> { //更新时间 状态
                        val bt = deltaList.getVModel() as? String ?: return@forEach
                        if (bt.isBlank()) return@forEach
                        val events = adapter.mutable.filterIsInstance<EventUiModel>()
                            .firstOrNull { event -> event.eventId == deltaList.eid.toString() }
                        events?.apply {
                            val split = bt.split(" ")
                            // split on a non-blank string always returns at least one element, so
                            // this check always passes; an unknown first token keeps the existing
                            // timePart.
                            if (split.isNotEmpty()) {
                                // "HT" gives a different label when sid is 1 than for every other
                                // sport.
                                this.timePart = when (split[0]) {
                                    "HT" -> if (deltaList.sid == 1) "中场休息" else "半场"
                                    "1H" -> "上半场"
                                    "2H" -> "下半场"
                                    "Q1" -> "第一节"
                                    "Q2" -> "第二节"
                                    "Q3" -> "第三节"
                                    "Q4" -> "第四节"
                                    "S1" -> "第一盘"
                                    "S2" -> "第二盘"
                                    "S3" -> "第三盘"
                                    "S4" -> "第四盘"
                                    "S5" -> "第五盘"
                                    "G1" -> "第一局"
                                    "G2" -> "第二局"
                                    "G3" -> "第三局"
                                    "G4" -> "第四局"
                                    "G5" -> "第五局"
                                    "G6" -> "第六局"
                                    "G7" -> "第七局"
                                    "OT" -> "加时赛"
                                    else -> this.timePart
                                }
                            }
                            // Tokens after the second are ignored; a clock without ":" gets ":00"
                            // appended.
                            if (split.size > 1) {
                                when {
                                    split[1].split(":").size > 1 -> displayTime = split[1]
                                    else -> {
                                        displayTime = split[1] + ":00"
                                    }
                                }
                            }
                        }
                    }

                    // The value must be a Double; toInt truncates it, so 12.0 becomes "12".
                    10 -> {
                        val count = deltaList.getVModel() as? Double
                        if (count != null) {
                            val events = adapter.mutable.filterIsInstance<EventUiModel>()
                                .firstOrNull { event -> event.eventId == deltaList.eid.toString() }
                            events?.apply { moreBetTypeCount = count.toInt().toString() }
                        }
                    }

                    // Only the last entry of the list is used. Unlike the branch for 5, this one
                    // does not create a Score, so an event without one is left unchanged.
                    11 -> {
                        val score = deltaList.getVModel() as? List<*>
                        if (score.isNullOrEmpty()) return@forEach
                        val events = adapter.mutable.filterIsInstance<EventUiModel>()
                            .firstOrNull { event -> event.eventId == deltaList.eid.toString() }
                        events?.apply {
                            // This is a plain as cast, so a last element of another type throws
                            // ClassCastException, while a null last element skips the update.
                            val last = score.lastOrNull() as Dc.A11.V?
                            if (last != null) {
                                this.score?.apply {
                                    currentJiePanJuScoreParts =
                                        Pair(last.hs.toString(), last.`as`.toString())
                                }
                            }
                        }
                    }

                    // Only events that already have a Score are updated.
                    14 -> {
                        val serveDelta = deltaList.getVModel() as? Dc.A14.V ?: return@forEach
                        val events = adapter.mutable.filterIsInstance<EventUiModel>()
                            .firstOrNull { event -> event.eventId == deltaList.eid.toString() }
                        events?.apply {
                            score?.apply {
                                // When sid is 3, hp and ap go into halfScores with "0" for null;
                                // for other sports they replace the main score and may be null.
                                if (deltaList.sid == 3) {
                                    halfScores = mutableListOf(serveDelta.hp ?: "0", serveDelta.ap ?: "0")
                                } else {
                                    this.homeTeamScore = serveDelta.hp
                                    this.awayTeamScore = serveDelta.ap
                                }
                                // A null or blank srv gives -1, "H" gives 1 and any other value
                                // gives 2.
                                this.onServe = if (serveDelta.srv.isNullOrBlank()) {
                                    -1
                                } else {
                                    if ("H" == serveDelta.srv) 1 else 2
                                }
                                this.totalSets = serveDelta.bon
                            }
                        }
                    }

                }
                // Reached for every change that return@forEach did not skip, whether or not a
                // matching item was found, so any such change triggers the refresh below.
                shouldSubmit = true
            }

        }

        //有更新数据才刷新列表
        if (shouldSubmit) {
            adapter.notifyDataSetChanged()
        }
        // Runs even when no change was applied.
        hostFragment.syncToolbarExpandState()
    }

    /**
     * The host must be a MatchListFragment whose parent is a MatchListsFragment, or the casts
     * throw ClassCastException. viewModel and hostFragment are set before initRequests because
     * that method writes into the view model, and polling starts only after the requests exist.
     */
    override fun bindHost(host: Any) {
        val fragment = host as MatchListFragment
        viewModel = fragment.viewModel
        fragment.binding.ivSwitchPlatform.text = "IM体育"
        hostFragment = fragment
        initRequests()
        fragment.startNecessaryConfigPolling()
        (fragment.parentFragment as MatchListsFragment).bannerRepository.dataSource.fetchBanner(true, 5L)
        fragment.startMarketTypePolling(5, 5)

        // After 2000 ms, if the state layout is still LOADING and the adapter's models are null or
        // empty, events polling is started again with no initial delay.
        fragment.binding.state.postDelayed({
            fragment.apply {
                if (binding.state.status == Status.LOADING) {
                    if (adapter.models == null || adapter.models?.isNotEmpty() == false) {
                        // 页面仍在加载且没有数据时，重新启动赛事轮询
                        startEventsPolling(period = 5, initialDelay = 0)
                    }
                }
            }
        }, 2000L)
    }

    override fun isLiveOnly(): Boolean {
        // Market type 3 is 滚球.
        return eventsRequest.marketType == 3
    }

    /**
     * Replaces every league filter with one entry keyed by the first sport id. The TreeSet sorts
     * and removes duplicates, so ["12", "5", "12"] becomes {5, 12}; a non-numeric id throws
     * NumberFormatException. The page resets to 1, but no fetch is started here.
     */
    override fun setFilterLeagueIds(leagueIds: List<String>) {
        eventsRequest.apply {
            onlyShowSelectedCompetitionIds = true
            pageNumber = 1
            CompetitionIds = hashMapOf(sportIds.first() to TreeSet<Int>().apply { leagueIds.forEach { leagueId -> add(leagueId.toInt()) } })
        }
    }

    /**
     * An empty list hides tabsLeagueType; a non-empty list is shown without changing its
     * visibility here.
     */
    override fun showLeagues(items: List<LeagueUiModel>) {
        hostFragment.binding.tabsLeagueType.run {
            if (items.firstOrNull() == null) {
                setGone()
                setLeagues(items)
            } else {
                setLeagues(items)
            }
        }
    }

    /**
     * Steps the page back by one, so 3 becomes 2 while 1 stays 1.
     */
    fun showEmptyState() {
        if (eventsRequest.pageNumber > 1) {
            eventsRequest.pageNumber = eventsRequest.pageNumber - 1
        }
    }

    /**
     * Acts only when the new name differs from the global IM marketTypeName, which this method
     * does not update. The reset clears the combo and champion flags. Names other than the four
     * below leave marketType as it was, since resetRequest does not touch it.
     */
    override fun selectMarketType(sportId: Int, currentMarketTypeName: String, currentMarketType: String): Boolean {
        val changed = DataManager.getInstance(PlatformIdentifier.IM).marketTypeName != currentMarketTypeName
        if (changed) {
            eventsRequest.resetRequest(marketTypeChanged = true)
            sportCategoryRequest = SportCategoryRequest.createSportCategoryRequest()
            val fragment = hostFragment.parentFragment as MatchListsFragment
            fragment.onMarketTypeChanged()
            // categoryRequest is the fresh object just created, so writes through it and through
            // sportCategoryRequest land on the same request.
            val categoryRequest = sportCategoryRequest
            when (currentMarketTypeName) {
                "今日" -> {
                    eventsRequest.marketType = 2
                    categoryRequest.today = true
                }

                "冠军" -> {
                    // Champion mode also uses market type 2.
                    eventsRequest.run {
                        isChampionsLeague = true
                        marketType = 2
                    }
                    categoryRequest.run {
                        championsLeague = true
                    }
                }

                "早盘" -> {
                    eventsRequest.marketType = 1
                    categoryRequest.early = true

                    // Only "早盘" sets a date range here, and both ends get the same value.
                    val date = whichDayDate(2)
                    sportCategoryRequest.dateFrom = date
                    sportCategoryRequest.dateTo = date
                }

                "滚球" -> {
                    eventsRequest.marketType = 3
                    categoryRequest.live = true
                }
            }

            sportCategoryRequest.selectedMarketName = currentMarketTypeName
            eventsRequest.run { this.sportIds = listOf(sportId) }
            // Required because the field was replaced above; otherwise the view model would keep
            // the old request.
            viewModel.sportCategoryRequest = sportCategoryRequest
            // Only "早盘" asks for the menu from here.
            if (currentMarketTypeName == "早盘") {
                hostFragment.fetchMenu()
            }
        }
        return changed
    }

    override fun selectLeagueType(sportId: Int, leagueId: String): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Only a model with requestAllMarket set applies the default sport and rebinds the market
     * tabs; the visibility update, category tabs and fade-in run every time.
     */
    override fun onSportCategorySelected(sportCategoryUiModel: SportCategoryUiModel) {
        sportCategoryUiModel.run {
            if (requestAllMarket) {
                applyDefaultSport(sportCategoryUiModel)
                hostFragment.binding.tabsMarketType.bindCategories(sportCategoryUiModel)
            }
            hostFragment.binding.run {
                updateTabsVisibility(sportCategoryUiModel, eventsRequest)
                updateCategoryTabs(sportCategoryUiModel)
                hostFragment.fadeInTabs()
            }
        }
    }

    /**
     * Only the first category's items are shown; a null or empty list leaves the tabs unchanged.
     */
    fun updateCategoryTabs(uiModel: SportCategoryUiModel) {
        uiModel.items?.firstOrNull()?.let { category ->
            hostFragment.binding.tabsSportType.updateItems(category.items, uiModel)
        }
    }

    /**
     * Runs its body once after each initRequests. The model is stored before any early return, so
     * later calls skip even when no today category was found.
     */
    fun applyDefaultSport(sportCategoryUiModel: SportCategoryUiModel) {
        if (viewModel.latestSportCategoryUiModel == null) {
            viewModel.latestSportCategoryUiModel = sportCategoryUiModel
            // The first category for which isToday() is true is used; if there is none, nothing
            // else happens.
            val category = sportCategoryUiModel.items?.firstOrNull { it.isToday() } ?: return
            val item = category.items.firstOrNull()
            if (item == null) {
                hostFragment.binding.page.showEmpty()
                return
            }
            // Sport 1 is already the default from initRequests, so a refetch is only needed for
            // any other sport.
            if (item.sportId != 1) {
                eventsRequest.sportIds = listOf(item.sportId)
                hostFragment.fetchEvents(false, false)
            }
        }
    }

    /**
     * Dates, market type and sport ids are left as they are; only filters, paging and the view
     * model cache are cleared.
     */
    fun clearRequestState() {
        eventsRequest.CompetitionIds.clear()
        // CompetitionIdsOnlyForTodayLive can be null, hence the safe call.
        eventsRequest.CompetitionIdsOnlyForTodayLive?.clear()
        eventsRequest.pageNumber = 1
        hostFragment.viewModel.clearLocalCache()
    }

    /**
     * Also clears the previous-odds cache in IM oddsStorage. marketType and sportIds are not
     * changed here. Dates become null unless dateFilter is true, and the combo and champion flags
     * are cleared only when marketTypeChanged is true.
     */
    fun EventsAndMarketsRequest.Request.resetRequest(marketTypeChanged: Boolean = false, dateFilter: Boolean = false) {
        DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.clearPreviousOddCache()
        CompetitionIds.clear()
        CompetitionIdsOnlyForTodayLive?.clear()
        pageNumber = 1
        isExpandedAll = true
        onlyShowSelectedCompetitionIds = false
        if (!dateFilter) {
            DateFrom = null
            DateTo = null
        }
        requestFavouriteEventCountApi = false
        this.field = null
        if (marketTypeChanged) {
            isCombo = false
            isChampionsLeague = false
        }
    }

    /**
     * Hides the date tabs when there are no items, or when the first item's market name is neither
     * "串关" nor "早盘"; in those two markets visibility is left unchanged.
     */
    fun FragmentMatchListBinding.updateTabsVisibility(
        uiModel: SportCategoryUiModel, request: EventsAndMarketsRequest.Request
    ) {
        if (!uiModel.items.isNullOrEmpty()) {
            val marketTypeName = uiModel.items!![0].marketTypeName
            if (marketTypeName != "串关" && marketTypeName != "早盘") {
                tabsDateType.setGone()
                return
            }
            if (uiModel.isPolling) {
                tabsDateType.adapter?.itemCount
            }
            return
        }
        tabsDateType.setGone()
    }

    /**
     * Resolves to the simple class name, "IMCrawlerMatchList".
     */
    override val pageKey: String
        get() = IMCrawlerMatchList::class.java.simpleName

    /**
     * The checks run in order, so the first match wins: when handleApiError returns true the
     * result is empty, then connection errors, then the message checks, then code 20006. A
     * connection error with no requestUrl returns an empty string without recording anything.
     */
    override fun toErrorMessage(e: SdkException): String {
        if (handleApiError(e)) return ""
        return when {
            e.isConnectException() -> {
                e.requestUrl?.let { logUrl ->
                    Umeng.recordEvent(
                        "code_1002_exception_connect", "IM_MatchList", "$logUrl\ntag.error=${e.tag?.error}"
                    )
                    "无法连接到目标服务器，请检查您的网络是否正常或尝试重新登录。"
                } ?: ""
            }

            // Any message containing "[600]" or "Delta过期" starts a fresh events fetch and returns
            // an empty string.
            e.message().contains("[600]") || e.message().contains("Delta过期") -> {
                hostFragment.fetchEvents(false, false)
                ""
            }

            e.message().contains("[501]") -> {
                ""
            }

            // Error code 20006 stops all polling on the host fragment.
            e.code() == 20006 -> {
                hostFragment.stopAllPolling()
                ""
            }

            else -> e.message()
        }
    }
}
