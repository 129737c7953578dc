/*
 * Loads one page of the moment user's dynamic list and reports it with three flows: page results,
 * load-more failures and the end of a first-page refresh. loadPage checks the user id and picks
 * one of two repository requests by the boolean flag. It passes each request to createSubscriber,
 * which maps the response with a function the caller supplies. The subscriber treats a page as
 * first only when pageIndex == 1.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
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
 * 动态审核列表 ViewModel。
 */
@HiltViewModel
class MomentDynamicStatusViewModel @Inject constructor(
    private val momentRepository: MomentRepository
) : AppViewModel() {

    /**
     * There is no replay; each result waits until a collector is active and is then delivered once.
     */
    private val _listResult = MutableSharedFlow<MomentDynamicStatusListResult>(extraBufferCapacity = 1)
    val listResult = _listResult.asSharedFlow()

    /**
     * Replay of one keeps a load-more failure for a collector that arrives late. Each loadPage
     * call clears it first.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    /**
     * No buffer is kept for absent collectors, so a refresh signal emitted while nothing collects
     * is lost.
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
     * 根据类型加载动态审核列表。
     */
    fun loadPage(isCheckStatusType: Boolean, pageIndex: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val userId = momentRepository.momentUserId
        // A null or empty user id stops before any request is made. On page 1 the refresh still
        // finishes, so loading does not stay open.
        if (userId.isNullOrEmpty()) {
            if (pageIndex == 1) {
                finishRefresh()
            }
            return
        }

        // The check-status branch sets checkingCountTime to a fixed string, uses getDynamicList
        // and then returns. Only one request runs per call.
        if (isCheckStatusType) {
            momentRepository.checkingCountTime = "current_checking_time"
            momentRepository.getDynamicList(
                userId,
                2,
                pageIndex,
                pageSize
            )
                .compose(SchedulersTransformer())
                .subscribe(createSubscriber(pageIndex) { MomentTransferMapper.transferDynamicListData(it.list) })
            return
        }

        momentRepository.fetchDynamicList(
            userId,
            2,
            pageIndex,
            pageSize
        )
            .compose(SchedulersTransformer())
            .subscribe(
                createSubscriber(pageIndex) {
                    // Only items with isBright true are kept, while hasMoreData still comes from
                    // the server. For example, with pageSize 20 and 5 items not bright, 15 are
                    // delivered, and paging continues if hasNextPage is true.
                    MomentTransferMapper.transferDynamicListData(it.list)
                        .filter { item -> item.isBright }
                }
            )
    }

    /**
     * 创建统一的分页订阅器。
     */
    private fun createSubscriber(
        pageIndex: Int,
        mapper: (MomentDynamicListResponse) -> List<MomentDynamicModel>
    ): DisposableSubscriber<MomentDynamicListResponse> {
        val subscriber = object : DisposableSubscriber<MomentDynamicListResponse>() {
            override fun onNext(response: MomentDynamicListResponse) {
                // isFirstPage is pageIndex == 1 whatever the response says. The same test drives
                // both this result and finishRefresh.
                val result = MomentDynamicStatusListResult(
                    items = mapper(response),
                    isFirstPage = pageIndex == 1,
                    hasMoreData = response.hasNextPage
                )
                viewModelScope.launch {
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(result)
                }
                if (pageIndex == 1) {
                    finishRefresh()
                }
            }

            // A failed first page only ends the refresh, and a failed later page emits
            // loadMoreFailed. listResult gets nothing.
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
        // The subscriber is handed to addDisposable before it is returned, so both branches
        // register their subscriptions the same way.
        addDisposable(subscriber)
        return subscriber
    }
}
