/*
 * Loads one page of the user's own operation list through the moment repository and reports the
 * outcome on three shared flows. The integer type chooses which repository request runs. The
 * subscriber maps each response into a MyOperationListResult and sends it to listResult. A failed
 * later page goes to loadMoreFailed, and the end of a first-page load goes to refreshFinished.
 * Each loadPage call first clears any earlier load-more failure.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentMyOperateResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 我的操作列表 ViewModel。
 */
@HiltViewModel
class MyOperationViewModel @Inject constructor(
    private val momentRepository: MomentRepository
) : AppViewModel() {

    /**
     * There is no replay here, so an emit while nobody collects would be dropped. That is why page
     * results first wait for a subscriber.
     */
    private val _listResult = MutableSharedFlow<MyOperationListResult>(extraBufferCapacity = 1)
    val listResult = _listResult.asSharedFlow()

    /**
     * Replay of one lets a collector that starts after a failed load-more still see the failure.
     * loadPage clears this cache when it starts.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    /**
     * This signal is emitted without waiting for a collector, so a refresh signal sent while
     * nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * 结束首次刷新loading。
     */
    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * 按页加载我的操作列表。
     */
    fun loadPage(type: Int, pageIndex: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        // Types 0, 1 and 2 each set one repository time field to null and then request a page. Any
        // other type yields null.
        val observable = when (type) {
            0 -> {
                momentRepository.commentListTime = null
                momentRepository.fetchMyPosts(pageIndex, pageSize)
            }

            1 -> {
                momentRepository.mentionMeListTime = null
                momentRepository.fetchMyLikes(pageIndex, pageSize)
            }

            2 -> {
                momentRepository.praiseListTime = null
                momentRepository.fetchMyComments(pageIndex, pageSize)
            }

            else -> null
        }
        // For an unknown type no request is made. On page 1 the refresh signal is still sent, so
        // the loading state ends.
        if (observable == null) {
            if (pageIndex == 1) {
                finishRefresh()
            }
            return
        }
        val subscriber = object : DisposableSubscriber<MomentMyOperateResponse>() {
            override fun onNext(response: MomentMyOperateResponse) {
                // The result waits for a collector, so a page that arrives while the screen is stopped is kept.
                val pageResult = MyOperationListResult(
                    items = MomentTransferMapper.transferMyOperateListData(response.list),
                    isFirstPage = response.isFirstPage,
                    hasMoreData = response.hasNextPage
                )
                viewModelScope.launch {
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }
                // The first-page check here uses the response's own flag, while onError decides by
                // pageIndex == 1.
                if (response.isFirstPage) {
                    finishRefresh()
                }
            }

            // Errors never reach listResult. On page 1 they only end the refresh; on later pages
            // they raise loadMoreFailed.
            override fun onError(t: Throwable) {
                if (pageIndex == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch {
                        _loadMoreFailed.emit(Unit)
                    }
                }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        observable.compose(SchedulersTransformer()).subscribe(subscriber)
    }
}
