/*
 * Loads hotspot pages from the moment repository and hands them to the screen through flows.
 * loadPage subscribes to an Rx Flowable and maps each response into a TodayHotSpotListResult. It
 * signals that a refresh has finished when the first page arrives, or reports a load-more failure
 * for later pages. Item updates posted on the shared moment event bus are forwarded as one-shot
 * effects through a buffered channel.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class TodayHotSpotViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    /**
     * There is no replay here, so a page emitted while nothing is subscribed would be lost unless
     * the sender waits.
     */
    private val _listResult = MutableSharedFlow<TodayHotSpotListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<TodayHotSpotListResult> = _listResult.asSharedFlow()

    /**
     * Replay 1 keeps a failure for a collector that subscribes after it happened.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * The channel hands each effect to a single collector and holds effects while none is
     * collecting.
     */
    private val effectsChannel = Channel<TodayHotSpotEffect>(Channel.BUFFERED)
    val effects: Flow<TodayHotSpotEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                when (event) {
                    is MomentSharedEvents.Event.HotspotItemUpdated -> {
                        effectsChannel.send(TodayHotSpotEffect.UpdateHotspotItem(event.position, event.model))
                    }
                    else -> {}
                }
            }
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    fun loadPage(page: Int, pageSize: Int) {
        // Clears any replayed failure from an earlier request so a new collector does not see it
        // again.
        _loadMoreFailed.resetReplayCache()
        val flowable: Flowable<MomentHomeResponse> = momentRepository.getHomeList(page, pageSize)
            .compose<MomentHomeResponse>(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentHomeResponse>() {
            override fun onNext(response: MomentHomeResponse) {
                // The result waits for a collector, so a page that arrives while the screen is stopped is kept.
                val pageResult = TodayHotSpotListResult(
                    items = MomentTransferMapper.transferHotSpotListData(response.list),
                    isFirstPage = response.isFirstPage,
                    hasMoreData = response.hasNextPage
                )
                viewModelScope.launch {
                    // Suspends until at least one collector exists, because emitting with zero
                    // subscribers and no replay drops the value.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }
                // Only a first-page response ends the refresh, and later pages just arrive through
                // listResult.
                if (response.isFirstPage) finishRefresh()
            }

            override fun onError(t: Throwable) {
                // Page 1 counts as a refresh, so its failure only ends refreshing, while any other
                // page reports loadMoreFailed.
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
