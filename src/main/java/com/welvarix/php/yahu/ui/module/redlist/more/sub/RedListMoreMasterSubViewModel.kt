/*
 * Backs one tab of a paged master list: loadPage picks a data source from the tab index, fetches a
 * page through RxJava and hands the outcome to the view through shared flows for pages, refresh
 * completion and load-more failure. Follow actions go through followDone to the moment repository,
 * and success returns as a one-shot effect. Follow changes announced through redListSharedEvents,
 * including ones sent from here, become add or unfollow effects. Each Rx subscription is
 * registered with addDisposable, and each flow emission runs in viewModelScope.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfoResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedListMoreMasterSubViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val momentRepository: MomentDataSource,
    private val momentSharedEvents: MomentSharedEvents,
    private val redListSharedEvents: RedListSharedEvents
) : AppViewModel() {

    /**
     * There is no replay, so a recreated or restarted view never takes the last page again; a page
     * waits for a collector before it is emitted.
     */
    private val _listResult = MutableSharedFlow<RedListMoreMasterSubListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<RedListMoreMasterSubListResult> = _listResult.asSharedFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * There is no replay, so a refresh signal emitted while nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * The buffered channel holds effects until the view receives them, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val effectsChannel = Channel<RedListMoreMasterSubEffect>(Channel.BUFFERED)
    val effects: Flow<RedListMoreMasterSubEffect> = effectsChannel.receiveAsFlow()

    /**
     * Collection lasts as long as viewModelScope, so follow changes are turned into effects for
     * the whole life of this view model.
     */
    init {
        viewModelScope.launch {
            redListSharedEvents.masterFollowFlow.collect { event ->
                handleMasterFollowChanged(event)
            }
        }
    }

    /**
     * Index 0 loads the followed list, indexes 1 and 2 search with fixed texts, and any other
     * index searches with an empty text. A pageIndex of REQUEST_FIRST_PAGE counts as a refresh.
     */
    fun loadPage(index: Int, pageIndex: Int, pageSize: Int) {
        // Clears a failure replayed from an earlier request, so a collector that starts during
        // this request does not see it.
        _loadMoreFailed.resetReplayCache()
        if (index == 0) {
            // Every entry of this list is marked as followed
            redListRepository.getMasterInfoList(pageIndex, pageSize)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<RedListMasterInfoResponse>() {
                    override fun onNext(response: RedListMasterInfoResponse) {
                        // The items are changed in place before they are emitted, so the view
                        // receives them already marked as followed.
                        response.list.forEach { it.follow = 1 }
                        emitList(response, pageIndex)
                    }

                    override fun onError(throwable: Throwable) {
                        handleError(pageIndex)
                    }

                    override fun onComplete() {}
                })
                .also { addDisposable(it) }
        } else {
            val text = when (index) {
                1 -> "足球大师"
                2 -> "篮球大师"
                else -> ""
            }

            // The search call takes pageSize before pageIndex, the reverse of getMasterInfoList.
            redListRepository.searchMasterInfo(text, pageSize, pageIndex)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<RedListMasterInfoResponse>() {
                    override fun onNext(response: RedListMasterInfoResponse) {
                        emitList(response, pageIndex)
                    }

                    override fun onError(throwable: Throwable) {
                        handleError(pageIndex)
                    }

                    override fun onComplete() {}
                })
                .also { addDisposable(it) }
        }
    }

    fun followDone(isFollow: Boolean, pos: Int, model: RedListMasterInfo?) {
        // A null model or id returns without any request.
        val userId = model?.id?.toString() ?: return

        momentRepository.followUser(userId, isFollow)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    momentSharedEvents.emitUserFollowUpdated()
                    // The flag changes on the view's own object only after the server accepts the
                    // change; pos is passed back unchanged so the view can update that row.
                    model.follow = if (isFollow) 1 else 0
                    emitEffect(RedListMoreMasterSubEffect.FollowSuccess(pos, model))
                }

                // A failed follow leaves the model untouched and sends no effect.
                override fun onError(t: Throwable) {}

                override fun onComplete() {}
            })
            .also { addDisposable(it) }
    }

    /**
     * This view model also receives the event through the collector started in init, so it yields
     * an effect here too.
     */
    fun notifyMasterFollowChanged(id: Int, isFollow: Boolean, model: RedListMasterInfo) {
        redListSharedEvents.emitMasterFollow(id, isFollow, model)
    }

    private fun emitList(response: RedListMasterInfoResponse, pageIndex: Int) {
        val result = RedListMoreMasterSubListResult(
            items = response.list,
            isFirstPage = response.isFirstPage || pageIndex == REQUEST_FIRST_PAGE,
            hasMoreData = response.hasNextPage
        )
        viewModelScope.launch {
            // Suspends until the view collects; the refresh signal below is sent at once, so it
            // can reach the view before this page.
            _listResult.subscriptionCount.first { it > 0 }
            _listResult.emit(result)
        }
        // The refresh ends, and the list is replaced, when either the response or the request
        // marks the first page.
        if (response.isFirstPage || pageIndex == REQUEST_FIRST_PAGE) {
            finishRefresh()
        }
    }

    private fun handleError(pageIndex: Int) {
        // A failed first page only ends the refresh; a failed later page reports a load-more
        // failure.
        if (pageIndex == REQUEST_FIRST_PAGE) {
            finishRefresh()
        } else {
            viewModelScope.launch {
                _loadMoreFailed.emit(Unit)
            }
        }
    }

    private suspend fun handleMasterFollowChanged(event: RedListSharedEvents.MasterFollowChanged) {
        if (event.isFollow) {
            emitEffect(RedListMoreMasterSubEffect.AddToFollowList(event.model))
        } else {
            emitEffect(RedListMoreMasterSubEffect.RefreshUnFollow(event.id))
        }
    }

    private fun emitEffect(effect: RedListMoreMasterSubEffect) {
        // Launching keeps callers from suspending; send suspends only when the buffer is full.
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    companion object {
        /**
         * Page numbering starts at 1.
         */
        private const val REQUEST_FIRST_PAGE = 1
    }
}
