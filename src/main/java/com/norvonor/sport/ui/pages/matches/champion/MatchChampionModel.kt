/*
 * Backs a champion match list page. It remembers which league groups the user has collapsed, per
 * page number and split into live and not-started sets, and reapplies them to each new model. It
 * fetches events and markets as a flow on the IO dispatcher and posts each non-null result through
 * uiForDisplay. Failures go to the refresh LiveData as Error values. collapsedOneOfLeagueGroup
 * writes the collapse sets, and checkLeagueItemCollapsedStateBeforeSetData reads them before the
 * list data is set.
 */
package com.norvonor.sport.ui.pages.matches.champion

import kotlinx.coroutines.flow.filterNotNull

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.event.Error
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.BasicParameterRequest
import com.norvonor.sport.ui.pages.matches.EventsAndMarketsEvent
import com.norvonor.sport.ui.pages.matches.NecessaryConfigurationApis
import com.norvonor.sport.ui.pages.matches.Success
import com.drake.brv.item.ItemExpand
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.getErrorException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MatchChampionModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) :
    ViewModel() {

    /**
     * 玩法菜單事件和所有玩法
     */
    internal lateinit var sportCategoryRequest: ISportCategoryRequest


    /**
     * Entries are consumed by fetchNecessaryConfigurationApis, which removes
     * AutoAcceptOddsChangedApi only after the server reports the preference as enabled, so a later
     * call retries any entry still listed.
     */
    internal val necessaryConfigurationApis = mutableListOf<NecessaryConfigurationApis>()

    /**
     * 赛事玩法列表数据
     */
    @Volatile
    internal lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest
    /**
     * Platform-prefixed tag; this class never compares against it.
     */
    val LOOPER_NECESSARY_CONFIGURATION_APIS = "${DataManager.getCurrentPlatform()}_looper_necessary_configuration_apis"

    /**
     * Platform-prefixed tag that checkIfJobCancelled matches to cancel eventsAndMarketsJob.
     */
    val LOOPER_EVENTS_AND_MARKETS_API = "${DataManager.getCurrentPlatform()}_looper_events_and_markets_api"

    /**
     * Overwritten by every non-null result of fetchEventsAndMarkets and handed to buildRealRequest
     * when the next request is built.
     */
    internal var currentEventsAndMarketsUiModel:EventsAndMarketsUiModel? = null
    internal var latestEventsAndMarketsUiModelFromLooper:EventsAndMarketsUiModel? = null

    /**
     * 加载更多标识
     */
    internal var isLoadMore = false

    /**
     * 列表滚动中标识
     */
    internal var isScrolling = false

    /**
     * Stamped with timestampMillis() at the start of every fetchEventsAndMarkets call, before the
     * request is built or may be abandoned.
     */
    internal var lastRequestEventsApiTime = AtomicLong(0L)

    /**
     * Typed Any because it carries two kinds of value: the initial page size Int from init, and
     * Error objects posted by the exception handler.
     */
    internal val _refresh = MutableLiveData<Any>()
    val refresh: LiveData<Any> = _refresh

    private val _uiForDisplay = MutableLiveData<EventsAndMarketsEvent>()
    val uiForDisplay: LiveData<EventsAndMarketsEvent> = _uiForDisplay

    /**
     * 设置ui模型
     * @param showProgress 是否显示进度
     * @param showError 错误事件
     * @param showSuccess 成功事件
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<out SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        // Each call produces a fresh event, so observers see every progress, error or success
        // emission separately.
        val uiForDisplay = EventsAndMarketsEvent(showProgress, showError, showSuccess)
        // Called from the IO collector of fetchEventsAndMarkets: posted to the main thread.
        _uiForDisplay.postValue(uiForDisplay)
    }

    /**
     * Private tag checked by checkIfJobCancelled to cancel automaticallyAcceptOddsChangedJob.
     */
    private val jobAutomaticallyAcceptOddsChanged = "${DataManager.getCurrentPlatform()}_job_auto_matically_accept_odds_changed"

    private var automaticallyAcceptOddsChangedJob: Job? = null
    /**
     * Holds the most recent job launched by fetchEventsAndMarkets; each call replaces the
     * reference.
     */
    private var eventsAndMarketsJob :Job?=null

    /**
     * Cancels the job for a known tag only while it is active, and only then clears the reference;
     * a finished job stays referenced, and any other tag does nothing.
     */
    internal fun checkIfJobCancelled(tag: String) {
        if (tag == jobAutomaticallyAcceptOddsChanged) {
            automaticallyAcceptOddsChangedJob?.let {
                if (automaticallyAcceptOddsChangedJob?.isActive == true) {
                    automaticallyAcceptOddsChangedJob?.cancel()
                    automaticallyAcceptOddsChangedJob = null
                }
            }
        } else if (tag == LOOPER_EVENTS_AND_MARKETS_API) {
            eventsAndMarketsJob?.let {
                if (it?.isActive == true) {
                    it?.cancel()
                    eventsAndMarketsJob = null
                }
            }
        }
    }


    /**
     * 設定記住 LEVEL 1 折疊狀態
     */
    var collapsedNotStartedSet: HashMap<Int, HashSet<String>> = hashMapOf()

    /**
     * 設定記住 LEVEL 1 折疊狀態
     */
    @Volatile
    var collapsedLiveSet: HashMap<Int, HashSet<String>> = hashMapOf()
    /**
     * Set to either 0f or 180f by checkLeagueItemCollapsedStateBeforeSetData, depending on whether
     * a collapsed live league was found.
     */
    val allLiveItemCollapsed = ObservableFloat(0f)
    val allNotStartedItemCollapsed = ObservableFloat(0f)

    /**
     * 如果沒有收合狀態，則調用列表的 notifyDataSetChanged()
     */
    internal var canNotifyDataSetChanged = true

    val windowHasFocus = ObservableBoolean(true)
    /**
     * Launches one coroutine per listed API on the IO context below; the loop itself returns at
     * once without waiting for results. A null userPreferenceRequest makes the !! throw inside the
     * coroutine, where the handler ignores it because it is not an SdkException.
     */
    fun fetchNecessaryConfigurationApis() {
        necessaryConfigurationApis.forEach { necessaryConfigurationApi ->
            when (necessaryConfigurationApi) {
                NecessaryConfigurationApis.AutoAcceptOddsChangedApi -> {
                    viewModelScope.launch(coroutineContext) {
                        App.serviceLocator.updateUserPreference(
                            DataManager.getCurrentPlatform(),
                            1,
                            NecessaryConfigurationApis.AutoAcceptOddsChangedApi.userPreferenceRequest!!
                        ).collect { enabled ->
                            if (enabled) {
                                // With no logged-in user the template yields the key suffix
                                // "null".
                                val username = App.appDataSource.getLoggedInUser()?.loginName
                                App.storageManager.userStorage().putBoolean(
                                    "OB_AutoAcceptOddsChangedApi_$username",
                                    true
                                )

                                // The list is removed from on the main thread, not on the IO
                                // thread that collects the flow.
                                withContext(Dispatchers.Main) {
                                    necessaryConfigurationApis.remove(NecessaryConfigurationApis.AutoAcceptOddsChangedApi)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // Only an SdkException with a non-null, non-empty message is reported, as an Error on
            // refresh; every other exception is swallowed here.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (!exception.message.isNullOrEmpty()) {
                    if (exception is SdkException) {
                        val message = exception.message.toString()
                        val code = exception.getErrorException().code
                        _refresh.postValue(
                            Error(
                                message,
                                code,
                                exception.data,
                                exception.requestUrl
                            )
                        )
                    }
                }
            }
        }

    /**
     * The SupervisorJob is a child of viewModelScope's job, so clearing the ViewModel cancels
     * these coroutines, while one failing coroutine does not cancel its siblings.
     */
    private val coroutineContext = Dispatchers.IO + coroutineExceptionHandler + SupervisorJob(viewModelScope.coroutineContext[Job])


    /**
     * 初始載入的頁面大小
     */
    private val firstLoadedPageSize = 5

    init {
        // setValue requires the main thread. Observers receive 5 as soon as they subscribe.
        _refresh.value = firstLoadedPageSize
    }

    /**
     * Collapses every league whose key is stored in the live or not-started set for pageNumber,
     * then sets the two header values. A null items list leaves everything unchanged.
     */
    internal fun checkLeagueItemCollapsedStateBeforeSetData(pageNumber: Int, uiModel: EventsAndMarketsUiModel) {
        uiModel?.items?.let { matchInPlayAndUpcomingLeagueUiModels ->
            var int0r25WillBeIncrementItemCount = false
            // True when fewer than two top-level items exist, in which case one group's header
            // state is mirrored onto the other.
            matchInPlayAndUpcomingLeagueUiModels?.let { matchInPlayAndUpcomingLeagueUiModels -> int0r25WillBeIncrementItemCount = matchInPlayAndUpcomingLeagueUiModels.size < 2 }
            var hasCollapsedLive = false
            var hasCollapsedNotStarted = false
            matchInPlayAndUpcomingLeagueUiModels?.forEach { champion ->
                champion.leagues()?.forEach { league ->
                    if (champion.isLive()) {
                        if (collapsedLiveSet[pageNumber]?.isNotEmpty() == true) {
                            if (collapsedLiveSet[pageNumber]?.contains(league?.key) == true) {
                                league.itemExpand = false
                                if (!hasCollapsedLive) {
                                    hasCollapsedLive = true
                                }
                            }
                        }
                    } else {
                        if (collapsedNotStartedSet[pageNumber]?.isNotEmpty() == true) {
                            if (collapsedNotStartedSet[pageNumber]?.contains(league?.key) == true) {
                                league.itemExpand = false

                                if (!hasCollapsedNotStarted) {
                                    hasCollapsedNotStarted = true
                                }
                            }
                        }
                    }
                }
            }

            // The not-started block below runs last and wins for mirrored values. Example: one
            // item, with a collapsed live league and no collapsed not-started league. This block
            // sets both values to 180f, then the else branch below resets both to 0f.
            if (hasCollapsedLive) {
                allLiveItemCollapsed.set(180f)
                if (int0r25WillBeIncrementItemCount) {
                    allNotStartedItemCollapsed.set(180f)
                }
            } else {
                allLiveItemCollapsed.set(0f)
                if (int0r25WillBeIncrementItemCount) {
                    allNotStartedItemCollapsed.set(0f)
                }
            }

            if (hasCollapsedNotStarted) {
                allNotStartedItemCollapsed.set(180f)
                if (int0r25WillBeIncrementItemCount) {
                    allLiveItemCollapsed.set(180f)
                }
            } else {
                allNotStartedItemCollapsed.set(0f)
                if (int0r25WillBeIncrementItemCount) {
                    allLiveItemCollapsed.set(0f)
                }
            }
        }
    }

    /**
     * 記錄或移除其中一個聯賽組的收合狀態
     * @param item 聯賽組模型
     */
    internal fun collapsedOneOfLeagueGroup(
        item: ChampionsLeagueUiModel,
        filterIsInstanceLeagues: List<ItemExpand?>,
        isOneOfIsLiveGroupAlsoExpand: Boolean
    ) {
        // The key is recorded under page 1 regardless of which page the group belongs to.
        val startGroupKey = item.key
        val pageNumber = 1
        val itemIsLiveGroup = item.isLiveGroup

        val currentLiveCollapsedSet = collapsedLiveSet[pageNumber]
        val currentNotStartedCollapsedSet = collapsedNotStartedSet[pageNumber]
        when {
            // An expanded item gets its key recorded as collapsed. An absent or empty set is
            // replaced by a new one-element set; otherwise the key is added in place to the
            // existing set.
            item.itemExpand -> {
                when {
                    itemIsLiveGroup -> {
                        val shouldRecordLive = if (currentLiveCollapsedSet.isNullOrEmpty()) {
                            hashSetOf(startGroupKey)
                        } else {
                            currentLiveCollapsedSet.add(startGroupKey)
                            currentLiveCollapsedSet
                        }


                        collapsedLiveSet[pageNumber] = shouldRecordLive
                    }

                    else -> {
                        val shouldRecordNotStarted = if (currentNotStartedCollapsedSet.isNullOrEmpty()) {
                            hashSetOf(startGroupKey)
                        } else {
                            currentNotStartedCollapsedSet.add(startGroupKey)
                            currentNotStartedCollapsedSet
                        }


                        collapsedNotStartedSet[pageNumber] = shouldRecordNotStarted
                    }
                }
            }

            else -> {
                // LIVE
                when {
                    itemIsLiveGroup -> {
                        // With no set for page 1, the removal is skipped and nothing is stored.
                        currentLiveCollapsedSet?.remove(startGroupKey)
                    }
                    else -> {
                        currentNotStartedCollapsedSet?.remove(startGroupKey)
                    }
                }
            }
        }
    }

    /**
     * 獲取賽事和所有玩法
     * @param request 請求
     * @param looper 輪詢標記
     * @param useLoadMore 使用加載更多標記
     * @param usePullToRefresh 使用下拉刷新標誌
     * @param recordSize 記錄大小
     * @param callback 請求發出後的回調
     */
    internal fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest,
        looper: Boolean,
        useLoadMore: Boolean,
        usePullToRefresh: Boolean,
        recordSize: Int,
        callback: (request: IEventsAndMarketsRequest?) -> Unit
    ) {
        lastRequestEventsApiTime.set(timestampMillis())

        // A non-polling request cancels whichever fetch job is still active, including a
        // user-started one, so only the newest request keeps emitting. A polling request leaves
        // the previous job running.
        if (!looper) {
            checkIfJobCancelled(LOOPER_EVENTS_AND_MARKETS_API)
        }


        // A null result returns early: no job starts and callback is not invoked, but the
        // timestamp is already updated and any cancellation has already happened.
        val mutableEventsAndMarketsRequest = BasicParameterRequest.buildRealRequest(
            DataManager.getCurrentPlatform(),
            request,
            useLoadMore,
            usePullToRefresh,
            recordSize,
            looper,
            listOf(1),
            currentEventsAndMarketsUiModel
        ) ?: return

        // The job runs on the IO context above. An SdkException thrown by the flow reaches refresh
        // through the handler instead of uiForDisplay.
        eventsAndMarketsJob = viewModelScope.launch(coroutineContext) {

            App.serviceLocator.fetchEventsAndMarkets(
                DataManager.getCurrentPlatform(),
                mutableEventsAndMarketsRequest
            ).filterNotNull().collect {   eventsAndMarketsUiModel ->

                currentEventsAndMarketsUiModel = eventsAndMarketsUiModel
                // The looper flag travels with the model, so observers can tell polling results
                // from user-requested ones.
                emitUiState(showSuccess = Event(Success(eventsAndMarkets = Pair(looper, eventsAndMarketsUiModel))))

            }
        }

        // Runs right after launching, before any result arrives, and receives the built request
        // rather than the original.
        callback(mutableEventsAndMarketsRequest)
    }



}
