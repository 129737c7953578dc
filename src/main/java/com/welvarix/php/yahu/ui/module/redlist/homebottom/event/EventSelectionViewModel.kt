/*
 * Loads a paged list of red-list matches through RxJava and exposes the results and UI signals as
 * coroutine flows. Each loadPage call subscribes to the repository and writes the page into
 * listResult. A first-page response or error also fires refreshFinished, and a failed later page
 * fires loadMoreFailed. The two filter setters store their value and reload page 1, which cancels
 * page loads still in flight. fetchMatchWithLeagueIdAndMatchId looks up one match through the
 * shared service locator and sends either a navigation effect or a toast.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferred
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.model.RedListTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 红人榜选择赛事使用的 ViewModel。
 * 负责赛事列表的分页加载，以及在红人榜筛选条件变化时触发刷新。
 */
@HiltViewModel
class EventSelectionViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
) : AppViewModel() {

    companion object {
        /**
         * Page size used by the filter-change reloads; callers of loadPage pass their own size.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Null until the first page arrives. Each page replaces the previous value, so a consumer that
     * sees isFirstPage false must append the items itself.
     */
    private val _listResult = MutableStateFlow<EventSelectionListResult?>(null)
    val listResult: StateFlow<EventSelectionListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Has no replay, so a collector that is not active when a refresh ends misses the signal. The
     * buffer only keeps emit from suspending.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * receiveAsFlow hands each effect to only one collector. Effects sent while nothing collects
     * wait in the buffer.
     */
    private val effectsChannel = Channel<EventSelectionEffect>(Channel.BUFFERED)
    val effects: Flow<EventSelectionEffect> = effectsChannel.receiveAsFlow()

    /**
     * Current filter values sent with every page request. matchType falls back to "2" when a null
     * type arrives.
     */
    private var matchType: String = "2"
    private var matchTypeOne: String = "0"

    /**
     * Holds the subscribers of page loads so that a page-1 load can dispose the earlier ones.
     */
    private val pageRequests = CompositeDisposable()

    fun emitEffect(effect: EventSelectionEffect) {
        // Launched so that callers, including the search below, never suspend on a full channel.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * 根据联赛ID和比赛ID获取赛事信息并跳转详情
     */
    fun fetchMatchWithLeagueIdAndMatchId(matchPreferred: MatchPreferred) {

        val leagueId = matchPreferred.leagueId
        val matchId = matchPreferred.matchId

        // Each emission from fetchEventsAndMarkets runs a full search. A flow that emits more than
        // once can therefore navigate or toast more than once. Errors are logged and shown as a
        // toast.
        viewModelScope.launch {

            /**
             * 当赛事信息加载完成后，尝试查找匹配的赛事对象并发出导航 effect
             */
            fun findMatchAndNavigate(allEventsAndMarkets: EventsAndMarketsUiModel?) {

                // A null result or an empty item list goes straight to the not-found toast.
                if (allEventsAndMarkets == null || allEventsAndMarkets.items.isNullOrEmpty()) {
                    // 未匹配到对应的赛事，给出 toast 提示
                    sendToast("尚未匹配到对应赛事或赛事已结束")
                    return
                }
                val _allEventsAndMarkets =
                    allEventsAndMarkets.items?.toMutableList() ?: mutableListOf()

                // Drops items with no leagues before the search.
                val iterator = _allEventsAndMarkets.iterator()
                while (iterator.hasNext()) {
                    val eventsAndMarket = iterator.next()
                    if (eventsAndMarket.leagues().isEmpty()) {
                        iterator.remove()
                    }
                }

                // Walks every league and event in order. The first event whose eventId equals
                // matchId wins, and the return leaves findMatchAndNavigate, so at most one effect
                // is sent per emission.
                _allEventsAndMarkets.forEach { expandedItem ->
                    val leagues = expandedItem.leagues()
                    if (leagues.isNotEmpty()) {
                        leagues.forEach { league ->
                            if (league.events().isNotEmpty()) {

                                val eventsList: List<EventUiModel> =
                                    league.events()
                                val itor = eventsList.iterator()

                                // 遍历联赛内赛事，查找比赛ID相同的赛事
                                while (itor.hasNext()) {
                                    val eventModel = itor.next()
                                    if (eventModel.eventId == matchId) {
                                        emitEffect(
                                            EventSelectionEffect.SkipToMatchDetail(
                                                eventModel,
                                                matchPreferred
                                            )
                                        )
                                        return
                                    }
                                }
                            }
                        }
                    }

                }
                // 未匹配到对应的赛事，给出 toast 提示
                sendToast("尚未匹配到对应赛事或赛事已结束")
            }

            // fetch events and collect
            App.serviceLocator
                .fetchEventsAndMarkets(
                    PlatformIdentifier.OB,
                    EventsAndMarketsRequest.createMatchesByTournamentIdRequest(leagueId)
                )
                .catch { t ->
                    Timber.tag("EventSelectionViewModel").e("获取赛事异常: ${t.message}")
                    // After catch handles an upstream error the flow completes, so no further
                    // results are searched.
                    sendToast("获取赛事异常")
                }
                .collect { result ->
                    findMatchAndNavigate(result)
                }
        }
    }

    /**
     * 加载红人榜赛事列表。
     * @param page 从 1 开始的页码
     * @param pageSize 每页条数
     * @param resetNextPage 透传至 EventSelectionListResult
     */
    fun loadPage(
        page: Int,
        pageSize: Int,
        resetNextPage: Boolean = false,
    ) {
        // Clears a failure left over from an earlier request so that a new collector is not handed
        // a stale signal.
        _loadMoreFailed.resetReplayCache()
        val source = redListRepository
            .getMatchPreferred(matchType, matchTypeOne, page, pageSize)
            .compose(SchedulersTransformer())
        val obs = object : DisposableSubscriber<RedListMatchPreferredResponse>() {
            override fun onNext(response: RedListMatchPreferredResponse) {
                // Page 1 counts as a first page even when the response says otherwise. For
                // example, page=1 with isFirstPage=false still gives isFirstPage=true.
                _listResult.value = EventSelectionListResult(
                    items = response.list,
                    isFirstPage = response.isFirstPage || page == 1,
                    hasMoreData = response.hasNextPage,
                    resetNextPage = resetNextPage,
                )
                // Only first-page loads end a refresh; later pages leave the refresh signal alone.
                if (response.isFirstPage || page == 1) {
                    finishRefresh()
                }
            }

            override fun onError(t: Throwable) {
                // On a failed page 1, listResult keeps its old value and only the refresh ends. On
                // a failed later page, loadMoreFailed fires instead.
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }

            // Completion needs no handling, because each response is already applied in onNext.
            override fun onComplete() {
            }
        }
        if (page == 1) {
            // clear disposes every tracked subscriber. A slow earlier page therefore cannot
            // overwrite the new first page. Loads of later pages do not cancel one another.
            pageRequests.clear()
        }
        // Registered before subscribe, so a later page-1 load can cancel this one even while it is
        // in flight.
        pageRequests.add(obs)
        addDisposable(obs)
        source.subscribe(obs)
    }

    /** 赛事类型筛选条件变化，触发刷新 */
    fun onMatchTypeChanged(type: String?) {
        matchType = type ?: "2"
        // A filter change always reloads from page 1 with resetNextPage set.
        loadPage(page = 1, pageSize = PAGE_SIZE, resetNextPage = true)
    }

    /** matchTypeOne 筛选条件变化，触发刷新 */
    fun onMatchTypeOneChanged(type: String?) {
        // A null type becomes an empty string before it is mapped.
        matchTypeOne = RedListTransferMapper.mapMatchType(type.orEmpty())
        loadPage(page = 1, pageSize = PAGE_SIZE, resetNextPage = true)
    }
}
