/*
 * Loads pages of a board's broadcast posts through an RxJava repository call and hands them to the
 * UI through coroutine flows. loadPage maps each response into a FageBroadcastListResult on a
 * buffered channel. A first page, or a failed page 1, also signals that pull-to-refresh has ended,
 * while other failures signal a load-more failure. Alongside this, init listens to
 * MomentSharedEvents for the life of viewModelScope and turns broadcast item updates into effects.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class FageBroadcastViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {

    /**
     * 帖子列表加载成功后通过此 SharedFlow 把数据喂给 UI。
     * A buffered channel keeps a result sent while nothing collects until a collector subscribes;
     * nothing is replayed.
     */
    private val _listResult = kotlinx.coroutines.channels.Channel<FageBroadcastListResult>(
        kotlinx.coroutines.channels.Channel.BUFFERED
    )
    /**
     * shareIn with replay 0 lets several collectors see each result, but a collector that
     * subscribes later misses it.
     */
    val listResult: SharedFlow<FageBroadcastListResult> =
        _listResult.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** 加载更多失败通知 */
    internal val _loadMoreFailed = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * With no collector an emitted value is dropped; the one extra slot lets emit return without
     * waiting for a slow collector.
     */
    private val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /** 下拉刷新结束通知 */
    private val _refreshFinished = kotlinx.coroutines.channels.Channel<Unit>(
        kotlinx.coroutines.channels.Channel.BUFFERED
    )
    private val refreshFinished: SharedFlow<Unit> =
        _refreshFinished.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** 界面一次性效果，选用channel管理。*/
    internal val effectsChannel = kotlinx.coroutines.channels.Channel<FageBroadcastEffect>(
        kotlinx.coroutines.channels.Channel.BUFFERED
    )
    val effects = effectsChannel.receiveAsFlow()

    init {
        // 订阅共享事件，把广播条目更新转为 effect
        viewModelScope.launch {
            // send suspends when effectsChannel's buffer is full, which also pauses handling of
            // further shared events.
            momentSharedEvents.eventFlow.collect { event ->
                when (event) {
                    is MomentSharedEvents.Event.BroadcastItemUpdated ->
                        effectsChannel.send(FageBroadcastEffect.UpdateFageBroadcastItem(event.position, event.model))
                    else -> { /* 其他事件忽略 */ }
                }
            }
        }
    }

    private fun finishRefresh() {
        // Launched because Channel.send suspends and this is called from Rx callbacks.
        viewModelScope.launch {
            _refreshFinished.send(Unit)
        }
    }

    fun getLoadMoreFailed(): SharedFlow<Unit> = loadMoreFailed

    fun getRefreshFinished(): SharedFlow<Unit> = refreshFinished

    /**
     * Each call starts an independent subscription; earlier ones are not cancelled, so overlapping
     * pages arrive in completion order.
     */
    fun loadPage(boardId: Int, page: Int, pageSize: Int) {
        val flowable = momentRepository
            .getBoardHome(boardId, page, pageSize)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<MomentHomeResponse>() {
            // trySend does not suspend; if the channel buffer is full the result is dropped.
            override fun onNext(response: MomentHomeResponse) {
                // A result sent while nothing collects waits in the channel for the next collector.
                _listResult.trySend(
                    FageBroadcastListResult(
                        items = MomentTransferMapper.transferBroadcastListData(true, response.list),
                        isFirstPage = response.isFirstPage,
                        hasMoreData = response.hasNextPage
                    )
                )
                // Keyed on the server's isFirstPage flag, whereas onError keys on the requested
                // page number.
                if (response.isFirstPage) finishRefresh()
            }
            override fun onError(t: Throwable) {
                // For example, page 1 failing sends refresh finished, while page 3 failing emits
                // on _loadMoreFailed instead.
                if (page == 1) finishRefresh()
                else viewModelScope.launch { _loadMoreFailed.emit(Unit) }
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
