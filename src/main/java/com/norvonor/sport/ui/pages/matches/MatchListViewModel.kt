/*
 * Keeps the match list page's per-page collapse and expand state for league groups, and turns it
 * into two arrow values, 0f or 180f, for the live and not-started headers before a new model is
 * shown. It also launches the page's network calls through App.serviceLocator and passes each flow
 * to a collector that receives this ViewModel, so results come back through uiForDisplay and the
 * LiveData fields. Most fetch methods store their Job so that checkIfJobCancelled can stop the
 * previous load before a new non-polling one starts. League requests are skipped when an identical
 * one ran within 1500 ms, and that check is shared by every instance. Hot leagues are cached as
 * JSON in MMKV, and beginner mode is stored per logged-in user.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.network.AppExtraApiRepository
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.components.RefreshStateViewModel
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.drake.brv.item.ItemExpand
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * dispatcherProvider supplies the computation dispatcher used only by fetchHotLeagues; the other
 * fetches run on Dispatchers.IO through coroutineContext.
 */
@HiltViewModel
class MatchListViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator,
) : RefreshStateViewModel() {
    /**
     * 当前选中的页签位置
     */
    val selectedTabPosition = MutableLiveData(0)

    /**
     * 传递平台标识符
     */
    var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE

    /**
     * 传递必要的配置Apis
     */
    val necessaryConfigurationApis = mutableListOf<NecessaryConfigurationApis>()

    /**
     * 记录上次请求赛事Api时间
     */
    internal var lastRequestEventsApiTime = AtomicLong(0L)

    /**
     * 平台name
     */
    lateinit var platformName: String

    /**
     * 平台维护状态
     */
    private val _maintenanceState: MutableLiveData<Any> = MutableLiveData()
    val maintenanceState: LiveData<Any> = _maintenanceState

    /**
     * 是否可以通知DataSetChanged
     */
    internal var canNotifyDataSetChanged: Boolean = true

    /**
     * Key => 当前页面的Index
     *
     * 保存着每个页面的即将开赛与滚球收起状态集合
     * collapsedLiveSet 滚球缓存的收起状态（key）集合
     * collapsedNotStartedSet 即将开赛缓存的收起状态（key）集合
     */
    @Volatile
    var collapsedLiveSet: HashMap<Int, HashSet<String>> = HashMap()

    /**
     * Written by collapsedOneOfLeagueGroup and read by checkIfAllExpanded and
     * checkLeagueItemCollapsedStateBeforeSetData, keyed by page number like collapsedLiveSet.
     */
    @Volatile
    var collapsedNotStartedSet: HashMap<Int, HashSet<String>> = HashMap()

    /**
     * 保存着当前页面展开的联赛集合
     */
    @Volatile
    var expandedChampionsLeagueSet: HashMap<Int, HashSet<String>> = HashMap()

    // 1. 检查滚球/即将开赛是否全部展开
    private fun checkIfAllExpanded(
        currentPageNumber: Int,
        source: List<Any?>?,
        isLiveGroup: Boolean,
    ): Boolean {
        // Compares only counts, not membership: the result is false only when the page's stored
        // collapsed-key set is non-empty and its size equals source.size, and true in every other
        // case, including a null source. Example: three leagues with three stored keys gives
        // false; two stored keys gives true.
        if (isLiveGroup) {
            val collapsedSet = collapsedLiveSet[currentPageNumber]
            if (collapsedLiveSet.isEmpty() ||
                (collapsedSet == null || collapsedSet.isEmpty()) ||
                (source == null || collapsedSet.size != source.size)) {
                return true
            }
        } else {
            val collapsedSet = collapsedNotStartedSet[currentPageNumber]
            if (collapsedNotStartedSet.isEmpty() ||
                (collapsedSet == null || collapsedSet.isEmpty()) ||
                (source == null || collapsedSet.size != source.size)) {
                return true
            }
        }
        return false
    }

    // 2. 检查联赛是否全部收起
    private fun checkIfAllCollapsed(
        currentPageNumber: Int,
        source: List<Any?>?,
    ): Boolean {
        // Returns true when no expanded keys are stored for the page, or when the stored count
        // equals source.size. It returns false when some, but not as many as the leagues, are
        // stored; a null source with stored keys also gives false.
        val collapsedSet = expandedChampionsLeagueSet[currentPageNumber]
        if (expandedChampionsLeagueSet.isEmpty() ||
            (collapsedSet == null || collapsedSet.isEmpty()) ||
            (source != null && collapsedSet.size == source.size)) {
            return true
        }
        return false
    }

    // 3. 单个联赛打开/关闭状态记录
    internal fun collapsedOneOfLeagueGroup(
        item: LeagueUiModel,
        filterIsInstanceLeagues: List<ItemExpand>,
        only1ExpandGroupItem: Boolean,
    ) {
        // 1> 记录单个联赛的Key值
        val key = item.key
        // These locals shadow the fields of the same name, so the writes back into the maps below
        // go through this. explicitly.
        var collapsedLiveSet = collapsedLiveSet[item.currentPageNumber]
        var collapsedNotStartedSet = collapsedNotStartedSet[item.currentPageNumber]
        // When itemExpand is true at call time, the key is added to the collapsed set; when it is
        // false, the key is removed. Adding the same key twice leaves one entry.
        if (item.itemExpand) {
            if (item.isLiveGroup) {
                // An existing but empty set is also replaced with a new HashSet, which is then put
                // back into the map under the page number.
                if (collapsedLiveSet.isNullOrEmpty()) {
                    collapsedLiveSet = HashSet()
                }
                collapsedLiveSet.add(key)
                this.collapsedLiveSet[item.currentPageNumber] = collapsedLiveSet
            } else {
                if (collapsedNotStartedSet.isNullOrEmpty()) {
                    collapsedNotStartedSet = HashSet()
                }
                collapsedNotStartedSet.add(key)
                this.collapsedNotStartedSet[item.currentPageNumber] = collapsedNotStartedSet
            }
        } else {
            // 2> 此处不区分调用的联赛，都是单个联赛
            if (item.isLiveGroup) {
                // When no set exists for the page this does nothing, and the map is not changed.
                collapsedLiveSet?.remove(key)
            } else {
                collapsedNotStartedSet?.remove(key)
            }
        }

        // 3> 刷新当前体育底部箭头的位置
        val empty = checkIfAllExpanded(
            item.currentPageNumber,
            filterIsInstanceLeagues,
            item.isLiveGroup,
        )
        // Here true leads to 0f and false leads to 180f. Example: a live group of two leagues with
        // both keys stored gives false, so allLiveItemCollapsed becomes 180f. When
        // only1ExpandGroupItem is set, the same value is also copied to the other group's arrow.
        if (empty) {
            if (item.isLiveGroup) {
                allLiveItemCollapsed.set(0f)
                if (only1ExpandGroupItem) {
                    allNotStartedItemCollapsed.set(0f)
                }
            } else {
                allNotStartedItemCollapsed.set(0f)

                // 4> 只有1个分组的时候
                if (only1ExpandGroupItem) {
                    allLiveItemCollapsed.set(0f)
                }
            }
        } else {
            if (item.isLiveGroup) {
                allLiveItemCollapsed.set(180f)
                if (only1ExpandGroupItem) {
                    allNotStartedItemCollapsed.set(180f)
                }
            } else {
                allNotStartedItemCollapsed.set(180f)
                if (only1ExpandGroupItem) {
                    allLiveItemCollapsed.set(180f)
                }
            }
        }
    }

    /**
     * Splits every league of the model into live and not-started lists using isLive(), then sets
     * each arrow from checkIfAllExpanded for the given page. A null items list returns early and
     * leaves both arrows unchanged.
     */
    internal fun checkSportTitleItemCollapsedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel,
    ) {
        val items = uiModel.items ?: return
        val mutableLiveLeagues = mutableListOf<LeagueUiModel>()
        val mutableNotStartedLeagues = mutableListOf<LeagueUiModel>()
        for (eventsAndMarketsExpandItem: EventsAndMarketsExpandItem in items) {
            val leagues = eventsAndMarketsExpandItem.leagues()
            if (eventsAndMarketsExpandItem.isLive()) {
                mutableLiveLeagues.addAll(leagues)
            } else {
                mutableNotStartedLeagues.addAll(leagues)
            }
        }

        // 1> 处理即将开赛显示的箭头状态
        val collapsedForExcludeLiveLeagues = checkIfAllExpanded(
            currentPageNumber,
            mutableNotStartedLeagues,
            false,
        )
        // The not-started arrow is computed first, because the live branch below may copy its
        // value.
        allNotStartedItemCollapsed.set(if (collapsedForExcludeLiveLeagues) 0f else 180f)

        // 2> 处理滚球显示的箭头状态
        // 滚球没有联赛的时候，同步即将开赛的箭头状态
        if (mutableLiveLeagues.isEmpty()) {
            // With no live leagues, checkIfAllExpanded would get an empty list and simply return
            // true, so the not-started value is mirrored instead.
            allLiveItemCollapsed.set(allNotStartedItemCollapsed.get())
        } else {
            val collapsedForLiveLeagues = checkIfAllExpanded(
                currentPageNumber,
                mutableLiveLeagues,
                true,
            )
            allLiveItemCollapsed.set(if (collapsedForLiveLeagues) 0f else 180f)
        }
    }

    /**
     * Uses the expanded-league map rather than the collapsed sets and joins live and not-started
     * leagues into one list. Only allNotStartedItemCollapsed is written.
     */
    internal fun checkSportTitleItemExpandedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel,
    ) {
        val items = uiModel.items ?: return
        val mutableExpandedLeagues = mutableListOf<LeagueUiModel>()
        for (eventsAndMarketsExpandItem: EventsAndMarketsExpandItem in items) {
            val leagues = eventsAndMarketsExpandItem.leagues()
            mutableExpandedLeagues.addAll(leagues)
        }

        // 1> 处理即将开赛显示的箭头状态
        val collapsedAllChampions = checkIfAllCollapsed(currentPageNumber, mutableExpandedLeagues)
        // The mapping is the reverse of the collapsed checks: true gives 180f and false gives 0f.
        allNotStartedItemCollapsed.set(if (collapsedAllChampions) 180f else 0f)
    }

    /**
     * Sets itemExpand to true on each league whose key is in the page's expanded set, and leaves
     * every other league unchanged. The arrow is 0f if at least one league matched and 180f if
     * none did, including when no keys are stored.
     */
    internal fun checkLeagueItemExpandedAllStatusBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel,
    ) {
        var isCollapseAll = false
        val items = uiModel.items ?: return
        for (eventsAndMarketsExpandItem: EventsAndMarketsExpandItem in items) {
            for (item: LeagueUiModel in eventsAndMarketsExpandItem.leagues()) {
                val collapsedLiveSet = expandedChampionsLeagueSet[currentPageNumber]
                // The page's set is read again for each league, and both emptiness checks skip the
                // lookup when nothing has been stored yet.
                if (!expandedChampionsLeagueSet.isEmpty() && !collapsedLiveSet.isNullOrEmpty()) {
                    if (collapsedLiveSet.contains(item.key)) {
                        item.itemExpand = true
                        if (!isCollapseAll) {
                            isCollapseAll = true
                        }
                    }
                }
            }
        }
        // A null items list returns before this point, so the arrow keeps its previous value in
        // that case.
        if (isCollapseAll) {
            allNotStartedItemCollapsed.set(0f)
        } else {
            allNotStartedItemCollapsed.set(180f)
        }
    }

    /**
     * Sets itemExpand to false on leagues whose keys are in the page's live or not-started
     * collapsed set; leagues without a stored key keep their current flag. onlyHaveOneAndIsExpand
     * is true when the model has fewer than two title items, and then each group's result is
     * written to both arrows.
     */
    internal fun checkLeagueItemCollapsedStateBeforeSetData(
        currentPageNumber: Int,
        uiModel: EventsAndMarketsUiModel,
    ) {
        var isCollapseALive = false
        var isCollapseANONLive = false
        val items = uiModel.items ?: return
        // 只有一个标题的时候，额外处理并记录该标题的即将开赛是否所有联赛项都收起
        var onlyHaveOneAndIsExpand = items.size < 2
        for (eventsAndMarketsExpandItem: EventsAndMarketsExpandItem in items) {
            for (item: LeagueUiModel in eventsAndMarketsExpandItem.leagues()) {
                if (eventsAndMarketsExpandItem.isLive()) {
                    val collapsedLiveSet = collapsedLiveSet[currentPageNumber]
                    if (!this.collapsedLiveSet.isEmpty() && !collapsedLiveSet.isNullOrEmpty()) {
                        if (collapsedLiveSet.contains(item.key)) {
                            // isCollapseALive becomes true when at least one live league is
                            // collapsed, which is enough to select 180f below.
                            item.itemExpand = false
                            if (!isCollapseALive) {
                                isCollapseALive = true
                            }
                        }
                    }
                } else {
                    val collapsedNotStartedSet = collapsedNotStartedSet[currentPageNumber]
                    if (!this.collapsedNotStartedSet.isEmpty() && !collapsedNotStartedSet.isNullOrEmpty()) {
                        if (collapsedNotStartedSet.contains(item.key)) {
                            item.itemExpand = false
                            if (!isCollapseANONLive) {
                                isCollapseANONLive = true
                            }
                        }
                    }
                }
            }
        }

        // 1> 检查滚球全部展开状态
        if (isCollapseALive) {
            // With a single title, this block also writes the not-started arrow, and the
            // not-started block below runs afterwards. That later block therefore decides the
            // final value of both arrows.
            allLiveItemCollapsed.set(180f)
            if (onlyHaveOneAndIsExpand) {
                allNotStartedItemCollapsed.set(180f)
            }
        } else {
            allLiveItemCollapsed.set(0f)
            if (onlyHaveOneAndIsExpand) {
                allNotStartedItemCollapsed.set(0f)
            }
        }

        // 2> 检查即将开赛的全部收起状态
        if (isCollapseANONLive) {
            // Runs after the live block, so its value stands for allNotStartedItemCollapsed in
            // every case.
            allNotStartedItemCollapsed.set(180f)
            if (onlyHaveOneAndIsExpand) {
                allLiveItemCollapsed.set(180f)
            }
        } else {
            allNotStartedItemCollapsed.set(0f)
            if (onlyHaveOneAndIsExpand) {
                allLiveItemCollapsed.set(0f)
            }
        }
    }

    /**
     * Created with the text_collapsed string resource; clearLocalCache resets the label to that
     * same string and the progress to 0f.
     */
    val toolbarState = MatchListToolbarBindingState(getString(com.norvonor.sport.R.string.text_collapsed))
    /**
     * Starts as true and is an ObservableBoolean so that a data-bound layout can react to focus
     * changes made elsewhere.
     */
    val windowHasFocus: ObservableBoolean = ObservableBoolean(true)

    /**
     * 滚球显示的箭头状态
     */
    val allLiveItemCollapsed = ObservableFloat(0f)

    /**
     * 即将开赛显示的箭头状态
     */
    val allNotStartedItemCollapsed = ObservableFloat(0f)

    /**
     * Resets the header arrows, the toolbar state, all three collapse maps and the current model.
     * The maps are cleared in place, so the same HashMap instances remain referenced by the
     * fields.
     */
    fun clearLocalCache() {
        // 头部管理的数据清空
        allLiveItemCollapsed.set(0f)
        allNotStartedItemCollapsed.set(0f)
        toolbarState.progress.set(0f)
        toolbarState.label.set(getString(com.norvonor.sport.R.string.text_collapsed))

        // 当前的数据清空
        collapsedLiveSet.clear()
        // The map of not-started collapsed keys is cleared along with the live one, so the arrow
        // checks find no stored state for any page afterwards.
        collapsedNotStartedSet.clear()
        expandedChampionsLeagueSet.clear()
        currentEventsAndMarketsUiModel = null
    }

    /**
     * 当前Page中的数据集
     */
    internal var currentEventsAndMarketsUiModel: EventsAndMarketsUiModel? = null

    internal var latestEventsAndMarketsUiModelFromPolling: EventsAndMarketsUiModel? = null

    internal var latestSportCategoryUiModel: SportCategoryUiModel? = null

    /**
     * Written with postValue by coroutineExceptionHandler, so it can be set from IO threads; if
     * several values are posted before the main thread runs, observers see only the last one.
     */
    internal val _exception: MutableLiveData<Any> = MutableLiveData()
    val exception: LiveData<Any>
        get() = _exception

    /**
     * replay = 8 means a new collector first receives up to the eight most recent events. With the
     * default suspend overflow policy, emit can wait for a slow active collector once the buffer
     * is full.
     */
    private val _uiForDisplay: MutableSharedFlow<EventsAndMarketsEvent> = MutableSharedFlow(replay = 8)
    val uiForDisplay: SharedFlow<EventsAndMarketsEvent>
        get() = _uiForDisplay

    /**
     * 按盘口类型名称记录主盘口的页码
     */
    private val mainMarketsPageIndexByMarketTypeName: MutableMap<String, Int> = mutableMapOf()
    /**
     * Mirrors the page index of the current market type so a bound view can observe it; it starts
     * at 0.
     */
    val liveMainMarketsPageIndex: ObservableInt = ObservableInt(0)

    /**
     * A null marketTypeName is mapped to the empty-string key, and a market type with no stored
     * page returns 0.
     */
    fun getMainMarketsPageIndexForCurrentMarketType(): Int {
        val marketTypeName = DataManager.getInstance().marketTypeName.orEmpty()
        return mainMarketsPageIndexByMarketTypeName[marketTypeName] ?: 0
    }

    /**
     * Stores the page under the current market type and pushes it to liveMainMarketsPageIndex in
     * the same call.
     */
    fun setMainMarketsPageIndexForCurrentMarketType(page: Int) {
        val marketTypeName = DataManager.getInstance().marketTypeName.orEmpty()
        mainMarketsPageIndexByMarketTypeName[marketTypeName] = page
        liveMainMarketsPageIndex.set(page)
    }

    /**
     * Used after the market type changes: it re-reads the stored page for the new type and updates
     * the observable when the value differs.
     */
    fun syncMainMarketsPageIndexObservableWithCurrentMarketType() {
        val page = getMainMarketsPageIndexForCurrentMarketType()
        if (liveMainMarketsPageIndex.get() != page) {
            liveMainMarketsPageIndex.set(page)
        }
    }

    /**
     * Picks the position-th key of mainMarketsMap in that map's iteration order, then the
     * viewPosition-th bet item under that key. Example: keys [A, B] with position 1 selects B; if
     * B has two items, viewPosition 2 returns null. Position equal to the map size finds no key
     * and also returns null.
     */
    fun getBetItem(uiModel: EventUiModel, position: Int, viewPosition: Int): BetItem? {
        val mainMarketsMap = uiModel.markets?.mainMarketsMap
        if (position <= (mainMarketsMap?.size ?: 0) && mainMarketsMap != null) {
            // 取第position个盘口对应的投注项
            val betItemKey = mainMarketsMap.keys.filterIndexed { index, _ -> index == position }.firstOrNull()
            if (betItemKey != null) {
                val betItems = mainMarketsMap[betItemKey]
                // Checks the bound before indexing, so an out-of-range viewPosition returns null
                // instead of throwing.
                if ((betItems?.size ?: 0) <= viewPosition) {
                    return null
                }
                if (betItems != null) {
                    return betItems[viewPosition]
                }
            }
        }
        return null
    }

    /**
     * Returns a key only when the app reports a logged-in user and a non-blank user_loginname is
     * stored; otherwise null, so beginner mode is never read or written for guests.
     */
    private fun beginnerModeCacheKey(): String? {
        val userName = if (App.get().isLoggedIn()) {
            KeyValueUtils.getKeyValue().getString("user_loginname", null)?.takeIf { it.isNotBlank() }
        } else {
            null
        }
        return userName?.let { "local_beginner_type_$it" }
    }

    /**
     * Without a cache key, such as when logged out, this always returns false.
     */
    fun getBeginnerMode(): Boolean {
        val key = beginnerModeCacheKey() ?: return false
        return KeyValueUtils.getKeyValue().getBoolean(key, false)
    }

    /**
     * Initialised once from storage when the ViewModel is built; a later login does not update it
     * unless setBeginnerMode is called.
     */
    private val _isBeginnerMode = MutableLiveData<Boolean>(getBeginnerMode())
    val isBeginnerMode: LiveData<Boolean> = _isBeginnerMode

    /**
     * The LiveData is updated even when no key exists, so the choice appears in the UI but is not
     * saved for a guest.
     */
    fun setBeginnerMode(enabled: Boolean) {
        beginnerModeCacheKey()?.let {
            KeyValueUtils.getKeyValue().putBoolean(it, enabled)
        }
        // Assigning value uses LiveData.setValue, so this method must be called on the main
        // thread.
        _isBeginnerMode.value = enabled
    }

    /**
     * These lateinit requests must be assigned from outside before the methods that read them run,
     * or Kotlin throws UninitializedPropertyAccessException; fetchBanner reads bannerRequest this
     * way.
     */
    internal lateinit var sportCategoryRequest: ISportCategoryRequest
    private var sportCategoryJob: Job? = null

    internal lateinit var leagueCategoryRequest: ILeaguesRequest
    private var leagueCategoryJob: Job? = null

    @Volatile
    internal lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest
    private var eventsAndMarketsJob: Job? = null

    internal lateinit var marketTypeRequest: ISportCategoryRequest
    private var marketTypeJob: Job? = null

    internal lateinit var bannerRequest: IEventsAndMarketsRequest
    private var bannerJob: Job? = null

    /**
     * Nullable, unlike the other requests, so it can stay unset.
     */
    internal var announcementRequest: IAnnouncementRequest? = null
    private var announcementJob: Job? = null

    private var favouriteJob: Job? = null

    private var automaticallyAcceptOddsChangedJob: Job? = null

    private var hotLeagueCategoryCountJob: Job? = null

    private var hotLeaguesJob: Job? = null

    internal var isLoadMore = false

    // 标记自动滚动
    internal var isScrolling = false

    internal val appExtraApiRepository = AppExtraApiRepository()

    public override fun onCleared() {
        super.onCleared()
    }

    private fun cancelAllJobs() {
        checkIfJobCancelled(JOB_EVENTS_FAVOURITE_API)
        checkIfJobCancelled(JOB_SPORT_CATEGORY_MENU)
        checkIfJobCancelled(JOB_EVENTS_AUTOMATICALLY_ACCEPT_ODDS_CHANGED)
        checkIfJobCancelled(POLLING_ANNOUNCEMENT_API)
        checkIfJobCancelled(POLLING_MARKET_TYPE_API)
        checkIfJobCancelled(POLLING_NECESSARY_CONFIGURATION_APIS)
        checkIfJobCancelled(POLLING_EVENTS_AND_MARKETS_API)
        checkIfJobCancelled(POLLING_BANNER_API)
        checkIfJobCancelled(JOB_HOT_LEAGUE_COUNT_API)
    }

    /**
     * Catches failures of coroutines started with coroutineContext and with fetchHotLeagues'
     * context, and hands the throwable to exception observers.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _exception.postValue(throwable)
    }

    /**
     * The SupervisorJob is a child of viewModelScope's Job, so every launch that uses this context
     * is cancelled when the ViewModel is cleared. Because it is a supervisor, one failed request
     * does not cancel the others, and its exception goes to the handler.
     */
    private val coroutineContext: CoroutineContext =
        Dispatchers.IO + coroutineExceptionHandler + SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * Every call emits a new event, even when the values match the previous one; the emission is
     * added to the replay buffer of eight.
     */
    internal suspend fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        val event = EventsAndMarketsEvent(showProgress, showError, showSuccess)
        _uiForDisplay.emit(event)
    }

    /**
     * Matches case-insensitively against the platform enum name. Example: PlatformIdentifier.OB
     * becomes "ob" and keeps leagues whose product is "OB" or "ob".
     */
    internal fun filterHotLeaguesByPlatform(leagues: List<HotLeagueResponse>): List<HotLeagueResponse> {
        val product = currentPlatformIdentifier().name.lowercase()
        return leagues.filter { it.product.lowercase() == product }
    }

    /**
     * Removes every league that isVirtualLeagueForHotTab flags, keeping the rest in their original
     * order.
     */
    private fun filterHotLeaguesForHotTab(leagues: List<HotLeagueResponse>): List<HotLeagueResponse> {
        return leagues.filterNot { it.isVirtualLeagueForHotTab() }
    }

    /**
     * A league is flagged when either name field matches one of the substring checks below, or,
     * for OB and FB only, when its numeric sport_id is in that platform's set.
     */
    private fun HotLeagueResponse.isVirtualLeagueForHotTab(): Boolean {
        // A sport_id that is not an integer becomes null, so only the name checks can flag that
        // league.
        val sportId = sport_id.toIntOrNull()
        val keyword = listOf(
            league_name,
            league_type_name
        ).any {
            // Only the "virtual" check and the "VS-" prefix check ignore case; the other substring
            // checks are exact.
            it.contains("虚拟") ||
                it.contains("电子") ||
                it.contains("virtual", ignoreCase = true) ||
                it.startsWith("VS-", ignoreCase = true) ||
                it.contains("分钟")
        }
        return when (currentPlatformIdentifier()) {
            // && binds tighter than ||, so this reads as (known id in set) || keyword.
            PlatformIdentifier.OB -> sportId != null && sportId in OB_VIRTUAL_SPORT_IDS || keyword
            PlatformIdentifier.FB -> sportId != null && sportId in FB_VIRTUAL_SPORT_IDS || keyword
            else -> keyword
        }
    }

    /**
     * The platform is resolved once, before the launch, so a platform change during the request
     * does not affect the key or the loader.
     */
    fun fetchLeagueType(request: ILeaguesRequest) {
        val platform = currentPlatformIdentifier()
        // Returns without cancelling the running league job when an identical request was seen
        // within the dedupe window.
        if (shouldSkipRecentLeagueRequest(createLeagueRequestKey(platform, request))) {
            return
        }
        // Cancels the previous league load so that only the latest request's result reaches
        // loadLeagueTypes' output.
        checkIfJobCancelled(JOB_LEAGUE_API)
        leagueCategoryJob = viewModelScope.launch(coroutineContext) {
            loadLeagueTypes(this@MatchListViewModel, platform, request)
        }
    }

    /**
     * Runs alongside fetchLeagueType; it keeps its own job and its own dedupe entries.
     */
    fun fetchHotLeagueTypeForSportTabCount(request: ILeaguesRequest) {
        val platform = currentPlatformIdentifier()
        // The prefix keeps its dedupe key apart from fetchLeagueType's key for the same request,
        // so one call cannot suppress the other.
        if (shouldSkipRecentLeagueRequest("sport_tab_count|" + createLeagueRequestKey(platform, request))) {
            return
        }
        // Cancelled directly rather than through checkIfJobCancelled, with the same effect on a
        // running job.
        hotLeagueCategoryCountJob?.cancel()
        hotLeagueCategoryCountJob = viewModelScope.launch(coroutineContext) {
            loadSportTabCount(this@MatchListViewModel, platform, request)
        }
    }

    /**
     * A non-polling call cancels any running menu job first. A polling call does not cancel it; it
     * only replaces the stored reference, so earlier polling jobs can no longer be reached by
     * checkIfJobCancelled.
     */
    fun fetchMenu(
        request: ISportCategoryRequest,
        polling: Boolean,
        filterByDate: Boolean
    ) {
        if (!polling) {
            checkIfJobCancelled(JOB_SPORT_CATEGORY_MENU)
        }
        // Mutates the caller's request: first loads may use local data, while polling calls ask
        // for fresh data.
        request.fetchLocalData = !polling
        sportCategoryJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                platformIdentifier = currentPlatformIdentifier(),
                sportCategoryRequest = request
            ).collect(
                MatchListMenuCollector(
                    this@MatchListViewModel,
                    polling,
                    filterByDate
                )
            )
        }
    }

    /**
     * Builds the real request from the template, passes it to callback before the launch, and
     * streams non-null models into EventsAndMarketsCollector. When buildRealRequest returns null,
     * neither the callback nor the request runs.
     */
    fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        polling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean,
        pageSize: Int,
        callback: (IEventsAndMarketsRequest) -> Unit
    ) {
        // Stamped before the request is built, so even an aborted call updates
        // lastRequestEventsApiTime.
        lastRequestEventsApiTime.set(timestampMillis())
        if (!polling) {
            checkIfJobCancelled(POLLING_EVENTS_AND_MARKETS_API)
        }
        // Receives the current page model together with the paging flags, and is given listOf(1)
        // as a fixed argument.
        val builtRequest = BasicParameterRequest.buildRealRequest(
            currentPlatformIdentifier(),
            request,
            isLoadMore,
            isPullToRefresh,
            pageSize,
            polling,
            listOf(1),
            currentEventsAndMarketsUiModel
        ) ?: return
        // Runs before the launch, so the caller can keep the built request, for example for later
        // paging.
        callback(builtRequest)
        eventsAndMarketsJob = viewModelScope.launch(coroutineContext) {
            // filterNotNull drops null emissions, so the collector only sees real models.
            App.serviceLocator.fetchEventsAndMarkets(currentPlatformIdentifier(), builtRequest).filterNotNull().collect(
                EventsAndMarketsCollector(this@MatchListViewModel, polling)
            )
        }
    }

    /**
     * Only a polling call cancels the previous polling banner job and stores the new one.
     * Non-polling calls run to completion untracked.
     */
    fun fetchBanner(polling: Boolean = false) {
        if (polling) {
            checkIfJobCancelled(POLLING_BANNER_API)
        }
        // Uses a page size of 50 with no paging or polling flags, whatever the polling argument
        // is.
        val request = BasicParameterRequest.buildRealRequest(
            currentPlatformIdentifier(),
            bannerRequest,
            false,
            false,
            50,
            false,
            listOf(1),
            currentEventsAndMarketsUiModel
        ) ?: return
        // The same local-data rule as the menu fetches: local data for first loads, fresh data for
        // polling.
        request.fetchLocalData = !polling
        val newBannerJob = viewModelScope.launch(coroutineContext) {
            try {
                // Maps each model to a flat list of events from the LeagueUiModel entries of every
                // item's sublist; a null model or null sublists become an empty list.
                App.serviceLocator.fetchEventsAndMarkets(
                    platformIdentifier = currentPlatformIdentifier(),
                    eventsAndMarketsRequest = request
                ).map { eventsAndMarketsUiModel ->
                    eventsAndMarketsUiModel?.items.orEmpty()
                        .flatMap { it.itemSublist.orEmpty().filterIsInstance<LeagueUiModel>() }
                        .flatMap { it.events() }
                }.collect(
                    BannerCollector(this@MatchListViewModel)
                )
            } catch (e: Exception) {
                // Exceptions from the flow or BannerCollector are printed here and do not reach
                // coroutineExceptionHandler, so exception observers never see banner failures.
                e.printStackTrace()
            }
        }
        // The job is stored only for polling calls, which is what lets POLLING_BANNER_API cancel
        // it.
        if (polling) {
            bannerJob = newBannerJob
        }
    }

    /**
     * Mirrors fetchMenu but uses marketTypeJob and MatchListMarketTypeCollector; a non-polling
     * call cancels through POLLING_MARKET_TYPE_API.
     */
    fun fetchMenuByMarketType(request: ISportCategoryRequest, polling: Boolean, filterByDate: Boolean) {
        if (!polling) {
            checkIfJobCancelled(POLLING_MARKET_TYPE_API)
        }
        request.fetchLocalData = !polling
        marketTypeJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchSportCategoryMenu(
                platformIdentifier = currentPlatformIdentifier(),
                sportCategoryRequest = request
            ).collect(
                MatchListMarketTypeCollector(
                    this@MatchListViewModel,
                    polling,
                    filterByDate
                )
            )
        }
    }

    /**
     * Reads the cached JSON on the calling thread, then hands it to loadHotLeagues on the
     * computation dispatcher.
     */
    fun fetchHotLeagues() {
        // A missing key yields the default, and a null result is also mapped to the default, so
        // loadHotLeagues always receives a non-null string.
        val localString = MMKV.defaultMMKV().getString("hot_leagues_data", "") ?: ""

        // This launch uses only the handler and dispatcher, so it is a direct child of
        // viewModelScope. Its job is not stored, so checkIfJobCancelled cannot cancel it.
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            loadHotLeagues(this@MatchListViewModel, localString)
        }
    }

    /**
     * Any exception from Gson, or a null result, yields an empty mutable list, so a corrupt cache
     * never throws to the caller.
     */
    internal fun String.parseHotLeaguesFromCache(): List<HotLeagueResponse> = try {
        GsonUtils.fromJson(
            this,
            GsonUtils.getListType(HotLeagueResponse::class.java)
        ) ?: mutableListOf()
    } catch (_: Exception) {
        mutableListOf()
    }

    /**
     * Emits the full list together with the hot-tab list that has virtual leagues removed, in a
     * single success event.
     */
    internal suspend fun emitHotLeagues(leagues: List<HotLeagueResponse>) {
        emitUiState(showSuccess = Event(Success(hotLeagues = leagues, hotLeaguesForHotTab = filterHotLeaguesForHotTab(leagues))))
    }

    /**
     * Writes under the same key that fetchHotLeagues reads, replacing the earlier cache.
     */
    internal fun updateHotLeaguesCache(leagues: List<HotLeagueResponse>) {
        MMKV.defaultMMKV().putString("hot_leagues_data", GsonUtils.toJson(leagues))
    }

    /**
     * Always cancels the previous announcement job first, so at most one tracked announcement
     * stream runs.
     */
    fun fetchAnnouncement(request: IAnnouncementRequest) {
        checkIfJobCancelled(POLLING_ANNOUNCEMENT_API)
        announcementJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchAnnouncementList(
                platformIdentifier = currentPlatformIdentifier(),
                announcementRequest = request
            ).collect(AnnouncementCollector(this@MatchListViewModel))
        }
    }

    /**
     * Cancels a still-running favourite change before starting the new one, so only the newest add
     * or remove reaches FavouriteToastCollector.
     */
    fun fetchFavourite(request: IFavouriteRequest) {
        checkIfJobCancelled(JOB_EVENTS_FAVOURITE_API)
        favouriteJob = viewModelScope.launch(coroutineContext) {
            App.serviceLocator.addOrRemoveFavoriteMatch(
                platformIdentifier = currentPlatformIdentifier(),
                favoriteRequest = request
            ).collect(FavouriteToastCollector)
        }
    }

    /**
     * Launches one request per list entry; duplicate entries cause duplicate requests. These jobs
     * are not stored, so they cannot be cancelled through checkIfJobCancelled.
     */
    fun fetchNecessaryConfigurationApis() {
        for (necessaryConfigurationApi in necessaryConfigurationApis) {
            when (necessaryConfigurationApi) {
                NecessaryConfigurationApis.AutoAcceptOddsChangedApi -> {
                    viewModelScope.launch(coroutineContext) {
                        // userPreferenceRequest must be set before this call. If it is null, the
                        // !! throws inside the coroutine, and the handler posts a
                        // NullPointerException to exception.
                        App.serviceLocator.updateUserPreference(
                            platformIdentifier = currentPlatformIdentifier(),
                            type = 1,
                            userPreferenceRequest = NecessaryConfigurationApis.AutoAcceptOddsChangedApi.userPreferenceRequest!!
                        ).collect(MatchListAutoAcceptCollector(this@MatchListViewModel))
                    }
                }
            }
        }
    }

    /**
     * Not tracked by any job field; null emissions are dropped before
     * MatchListUserBalanceCollector.
     */
    fun fetchUserBalance() {
        viewModelScope.launch(coroutineContext) {
            App.serviceLocator.fetchUserBalance(currentPlatformIdentifier())
                .filterNotNull()
                .collect(MatchListUserBalanceCollector(this@MatchListViewModel))
        }
    }

    @Volatile
    internal var mainMarketsBroadcastSourceIdentity: Int? = null

    /**
     * Cancels and clears the job mapped to the tag only while it is active; a finished job keeps
     * its reference. Tags without a branch here, such as POLLING_NECESSARY_CONFIGURATION_APIS, do
     * nothing.
     */
    internal fun checkIfJobCancelled(tag: String) {
        when (tag) {
            JOB_SPORT_CATEGORY_MENU -> {
                // Clearing the field after cancel lets a later call start a new job without the
                // old one still being tracked.
                if (sportCategoryJob?.isActive == true) {
                    sportCategoryJob?.cancel()
                    sportCategoryJob = null
                }
            }
            JOB_EVENTS_FAVOURITE_API -> {
                if (favouriteJob?.isActive == true) {
                    favouriteJob?.cancel()
                    favouriteJob = null
                }
            }
            JOB_HOT_LEAGUE_COUNT_API -> {
                if (hotLeagueCategoryCountJob?.isActive == true) {
                    hotLeagueCategoryCountJob?.cancel()
                    hotLeagueCategoryCountJob = null
                }
            }
            JOB_EVENTS_AUTOMATICALLY_ACCEPT_ODDS_CHANGED -> {
                if (automaticallyAcceptOddsChangedJob?.isActive == true) {
                    automaticallyAcceptOddsChangedJob?.cancel()
                    automaticallyAcceptOddsChangedJob = null
                }
            }
            POLLING_ANNOUNCEMENT_API -> {
                if (announcementJob?.isActive == true) {
                    announcementJob?.cancel()
                    announcementJob = null
                }
            }
            POLLING_BANNER_API -> {
                if (bannerJob?.isActive == true) {
                    bannerJob?.cancel()
                    bannerJob = null
                }
            }
            POLLING_MARKET_TYPE_API -> {
                if (marketTypeJob?.isActive == true) {
                    marketTypeJob?.cancel()
                    marketTypeJob = null
                }
            }
            POLLING_EVENTS_AND_MARKETS_API -> {
                if (eventsAndMarketsJob?.isActive == true) {
                    eventsAndMarketsJob?.cancel()
                    eventsAndMarketsJob = null
                }
            }
            JOB_LEAGUE_API -> {
                if (leagueCategoryJob?.isActive == true) {
                    leagueCategoryJob?.cancel()
                    leagueCategoryJob = null
                }
            }
            POLLING_HOT_LEAGUES_API -> {
                if (hotLeaguesJob?.isActive == true) {
                    hotLeaguesJob?.cancel()
                    hotLeaguesJob = null
                }
            }
        }
    }

    /**
     * Resolution order: the explicit platformIdentifier, then platformName parsed by DataManager
     * if it has been set, then DataManager.getCurrentPlatform(). The isInitialized check avoids reading
     * an unset lateinit.
     */
    private fun currentPlatformIdentifier(): PlatformIdentifier {
        if (platformIdentifier != PlatformIdentifier.NONE) {
            return platformIdentifier
        }
        if (::platformName.isInitialized) {
            val parsedPlatformIdentifier = DataManager.parsePlatform(platformName)
            if (parsedPlatformIdentifier != PlatformIdentifier.NONE) {
                return parsedPlatformIdentifier
            }
        }
        return DataManager.getCurrentPlatform()
    }

    /**
     * Two requests of the same class with equal serialised fields on the same platform give the
     * same key. If Gson throws, the key falls back to toString.
     */
    private fun createLeagueRequestKey(platform: PlatformIdentifier, request: ILeaguesRequest): String {
        val body = try {
            GsonUtils.toJson(request)
        } catch (_: Throwable) {
            request.toString()
        }
        // Example shape: "OB|<request class name>|<json body>", joined with '|'.
        return buildString {
            append(platform.name)
            append('|')
            append(request.javaClass.name)
            append('|')
            append(body)
        }
    }

    /**
     * Records the current time for the key on every call, including skipped ones, and skips when
     * the previous time was less than 1500 ms earlier. Example: calls at 10000, 11000 and 12600
     * return false, true and false, because 11000 replaced 10000. A steady run of calls under 1500
     * ms apart keeps being skipped.
     */
    private fun shouldSkipRecentLeagueRequest(requestKey: String): Boolean {
        val currentTime = timestampMillis()
        cleanupExpiredLeagueRequestKeys(currentTime)
        // put returns the old time atomically, so two threads with the same key cannot both see
        // null.
        val previousTime = recentLeagueRequestTimeByKey.put(requestKey, currentTime)
        // Only a strictly smaller gap skips; a gap of exactly 1500 ms runs the request.
        return previousTime != null && currentTime - previousTime < LEAGUE_REQUEST_DEDUPE_WINDOW_MILLIS
    }

    /**
     * Removes entries older than four windows, 6000 ms, so the shared map does not keep every key
     * ever seen. ConcurrentHashMap allows removal during iteration.
     */
    private fun cleanupExpiredLeagueRequestKeys(currentTime: Long) {
        for ((key, requestTime) in recentLeagueRequestTimeByKey) {
            if (currentTime - requestTime > LEAGUE_REQUEST_DEDUPE_WINDOW_MILLIS * 4) {
                // The two-argument remove deletes only if the time is unchanged, so a key
                // refreshed by another thread meanwhile is kept.
                recentLeagueRequestTimeByKey.remove(key, requestTime)
            }
        }
    }

    /**
     * Holds the job tags used by checkIfJobCancelled and the shared league dedupe state.
     */
    companion object {
        /**
         * 各平台虚拟体育的sport_id
         */
        private val OB_VIRTUAL_SPORT_IDS = setOf(1001, 1004, 1002, 1007, 1008, 1009, 1010, 1011, 1012)
        /**
         * Read only by isVirtualLeagueForHotTab, each set for its own platform.
         */
        private val FB_VIRTUAL_SPORT_IDS = setOf(177, 178, 1001, 1020, 1021, 1022, 1023)

        /**
         * Tags are the strings passed to checkIfJobCancelled; each must match one of its branches
         * to have any effect.
         */
        const val POLLING_HOT_LEAGUES_API = "polling_hot_leagues_api"
        /**
         * 加载联赛
         */
        const val JOB_LEAGUE_API = "job_league_api"
        /**
         * 加载体育分类
         */
        const val JOB_SPORT_CATEGORY_MENU = "job_sport_category_api"

        /**
         * POLLING_EVENTS_AND_MARKETS_API ：加载赛事明细
         * POLLING_NECESSARY_CONFIGURATION_APIS ：加载必要的配置API
         */
        const val POLLING_EVENTS_AND_MARKETS_API = "polling_events_and_markets_api"
        const val POLLING_NECESSARY_CONFIGURATION_APIS = "polling_necessary_configuration_apis"

        const val POLLING_MARKET_TYPE_API = "polling_market_type_api"

        const val JOB_EVENTS_FAVOURITE_API = "job_events_favourite_api"

        const val JOB_EVENTS_AUTOMATICALLY_ACCEPT_ODDS_CHANGED = "job_events_automatically_accept_odds_changed"

        // 定义传输请求数据
        const val REQUEST_DATA_FOR_COMPETITION_IDS_FILTER = "request_data_for_competition_ids_filter"

        const val POLLING_ANNOUNCEMENT_API = "polling_announcement_api"

        const val POLLING_BANNER_API = "polling_banner_api"

        const val JOB_HOT_LEAGUE_COUNT_API = "job_hot_league_count_api"

        /**
         * Used both as the skip window and, multiplied by four, as the cleanup age.
         */
        private const val LEAGUE_REQUEST_DEDUPE_WINDOW_MILLIS = 1500L
        /**
         * Lives in the companion, so the map is shared by every instance of this ViewModel, and an
         * identical league request from another instance within the window is also skipped.
         */
        private val recentLeagueRequestTimeByKey = ConcurrentHashMap<String, Long>()
    }
}
