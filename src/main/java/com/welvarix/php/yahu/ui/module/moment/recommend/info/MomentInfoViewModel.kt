/*
 * Loads pages of a board from the moment repository with RxJava and reports the outcome through
 * three one-shot streams: page results, load-more failures and refresh completion. Each stream is
 * a buffered Channel turned into a SharedFlow, so each value is received once from the channel and
 * then shared with whoever is collecting. loadPage is the only entry point. It skips the request
 * when there is no board id, and otherwise maps each response into a MomentInfoListResult. Page 1
 * paths end with finishRefresh, and failures on later pages go to loadMoreFailed.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class MomentInfoViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val appNavigationSharedEvents: AppNavigationSharedEvents
) : AppViewModel() {

    /**
     * A buffered channel lets trySend succeed from the subscriber without suspending. Values sent
     * while nothing collects are kept until a collector subscribes, and are not replayed.
     */
    private val _listResult = Channel<MomentInfoListResult>(capacity = Channel.BUFFERED)
    /**
     * WhileSubscribed keeps the channel collected only while a subscriber exists, and shareIn uses
     * no replay by default.
     */
    val listResult: SharedFlow<MomentInfoListResult> =
        _listResult.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val _loadMoreFailed = Channel<Unit>(capacity = Channel.BUFFERED)
    val loadMoreFailed: SharedFlow<Unit> =
        _loadMoreFailed.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val _refreshFinished = Channel<Unit>(capacity = Channel.BUFFERED)
    val refreshFinished: SharedFlow<Unit> =
        _refreshFinished.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * send is launched in viewModelScope because it can suspend, and callers such as the
     * subscriber's callbacks are not coroutines.
     */
    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.send(Unit)
        }
    }

    /**
     * Forwards the url, which may be null, unchanged with the jump type "webview".
     */
    fun handleAdvertisementClick(url: String?) {
        appNavigationSharedEvents.emitTypedJump(url, "webview")
    }

    fun loadPage(
        informationId: Int?,
        page: Int,
        pageSize: Int
    ) {
        // With no board id nothing is requested. On page 1 the refresh still ends so the indicator
        // stops, and on later pages nothing is emitted, not even loadMoreFailed.
        if (informationId == null) {
            if (page == 1) {
                finishRefresh()
            }
            return
        }

        val flowable = momentRepository.getBoardPage(
            boardId = informationId,
            pageNum = page,
            pageSize = pageSize
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentHomeResponse>() {
            override fun onNext(response: MomentHomeResponse) {
                // trySend is used because onNext is a plain callback, and it does not suspend.
                _listResult.trySend(
                    MomentInfoListResult(
                        items = MomentTransferMapper.transferHotSpotListData(response.list),
                        isFirstPage = response.isFirstPage,
                        hasMoreData = response.hasNextPage
                    )
                )
                // Here the refresh end depends on the response's isFirstPage flag, while onError
                // checks the requested page number.
                if (response.isFirstPage) {
                    finishRefresh()
                }
            }

            override fun onError(t: Throwable) {
                // For example, a failed page 1 emits only refreshFinished, and a failed page 3
                // emits only loadMoreFailed.
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch {
                        _loadMoreFailed.send(Unit)
                    }
                }
            }

            override fun onComplete() = Unit
        }
        // Every call registers a new subscriber through addDisposable, and loads that are already
        // running are not cancelled.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
