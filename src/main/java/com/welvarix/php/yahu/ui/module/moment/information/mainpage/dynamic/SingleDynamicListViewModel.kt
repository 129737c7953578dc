/*
 * Loads one user's dynamics page by page, and likes or deletes a single dynamic, through the
 * repository's Rx streams, handing each subscription to addDisposable. Pages go out through a
 * buffered channel shared as listResult. A first-page load that finishes or fails signals
 * refreshFinished, while a later page that fails signals loadMoreFailed. A successful like or
 * delete becomes a one-shot effect carrying the list position, and failed likes or deletes emit
 * nothing.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class SingleDynamicListViewModel @Inject constructor(
    private val momentRepository: MomentDataSource
) : AppViewModel() {

    /**
     * A buffered channel keeps page results until a collector is active, and each result is
     * shared to collectors only while one is subscribed.
     */
    private val _listResult = Channel<SingleDynamicListResult>(Channel.BUFFERED)
    /**
     * With no replay, each result reaches only the collectors subscribed when it arrives.
     */
    val listResult: SharedFlow<SingleDynamicListResult> =
        _listResult.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Replay of one lets a view that resubscribes still see a failure. loadPage clears it at the
     * start of each load so an old failure is not shown again.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * No replay, so a signal emitted while nothing collects is lost; the extra buffer lets emit
     * return without waiting on a slow collector.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * A channel rather than a shared flow, so each effect is received once and waits in the buffer
     * until collected.
     */
    private val effectsChannel = Channel<SingleDynamicListEffect>(Channel.BUFFERED)
    val effects: Flow<SingleDynamicListEffect> = effectsChannel.receiveAsFlow()

    /**
     * emit is a suspend call and the Rx callbacks are not coroutines, so it is launched in
     * viewModelScope.
     */
    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    /**
     * Pages start at 1. For example, isSelf true with page 3 requests type 2 and reports a failure
     * through loadMoreFailed.
     */
    fun loadPage(momentUserId: String?, isSelf: Boolean, page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        // A first-page request without a user id fetches nothing but still ends the refresh.
        if (momentUserId.isNullOrEmpty()) {
            if (page == 1) finishRefresh()
            return
        }
        val type = if (isSelf) 2 else 3
        momentRepository.getDynamicList(momentUserId, type, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<MomentDynamicListResponse>() {
                override fun onNext(response: MomentDynamicListResponse) {
                    // trySend does not suspend, so it can run inside the Rx callback directly.
                    _listResult.trySend(
                        SingleDynamicListResult(
                            items = MomentTransferMapper.transferDynamicListData(response.list),
                            isFirstPage = response.isFirstPage,
                            hasMoreData = response.hasNextPage,
                        )
                    )
                    // Here the end of a refresh follows the server's isFirstPage flag, while
                    // onError goes by the requested page number.
                    if (response.isFirstPage) finishRefresh()
                }

                override fun onError(t: Throwable) {
                    // Page 1 failing only ends the refresh, and any later page failing signals
                    // loadMoreFailed.
                    if (page == 1) finishRefresh()
                    else viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }

                override fun onComplete() {}
            }.apply { addDisposable(this) })
    }

    fun likeDynamic(isLike: Boolean, position: Int, model: MomentDynamicModel) {
        // A model without a circleId sends no request.
        val id = model.circleId ?: return
        momentRepository.likeCircle(id, isLike)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(data: NullData) {
                    // send suspends when the buffer is full, hence the coroutine.
                    viewModelScope.launch {
                        effectsChannel.send(
                            SingleDynamicListEffect.LikeSuccess(
                                position, MomentTransferMapper.updateDynamicLike(isLike, model)
                            )
                        )
                    }
                }

                // A failed like sends no effect, so the row keeps its current like state.
                override fun onError(t: Throwable) { }

                override fun onComplete() { }
            }.apply { addDisposable(this) })
    }

    fun commitDelete(pos: Int, circleId: String) {
        momentRepository.deleteCircle(circleId)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                // pos is passed back unchanged so the view can remove that row.
                override fun onNext(data: NullData) {
                    viewModelScope.launch {
                        effectsChannel.send(SingleDynamicListEffect.DeleteSuccess(pos))
                    }
                }

                override fun onError(t: Throwable) { }

                override fun onComplete() { }
            }.apply { addDisposable(this) })
    }
}
