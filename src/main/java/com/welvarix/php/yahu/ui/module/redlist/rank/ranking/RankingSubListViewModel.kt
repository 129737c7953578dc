/*
 * Loads pages of a monthly ranking list and follows or unfollows the users shown in it, turning
 * RxJava callbacks into coroutine flows for the screen. loadPage replaces listResult with each
 * page's items and flags. It signals refreshFinished for a first page, or loadMoreFailed when a
 * later page fails. followDone calls the follow endpoint, sets the item's follow flag in place and
 * queues a FollowSuccess effect. Every subscription is handed to addDisposable, and each flow
 * emission is launched in viewModelScope.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingBean
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RankingSubListViewModel(
        private val redListRepository: RedListDataSource,
        private val momentRepository: MomentDataSource,
        private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {

    /**
     * Holds just the most recent page, so each response replaces the previous one; it is null
     * before any response arrives.
     */
    private val _listResult = MutableStateFlow<RankingSubListResult?>(null)
    val listResult: StateFlow<RankingSubListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Has no replay, so a refresh signal emitted while nothing collects is dropped rather than
     * delivered later, unlike loadMoreFailed.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * The buffered channel gives each effect to a single collector and keeps effects sent while no
     * one collects, up to the buffer size.
     */
    private val effectsChannel = Channel<RankingSubListEffect>(Channel.BUFFERED)
    val effects: Flow<RankingSubListEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: RankingSubListEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    /**
     * Returns without a request when model or its id is null. Errors are ignored, so the item
     * keeps its old flag and no effect is sent.
     */
    fun followDone(isFollow: Boolean, pos: Int, model: MonthlyRankingBean?) {
        if (model == null) return
        val userId = model.id ?: return
        momentRepository.followUser(userId.toString(), isFollow)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(nullData: NullData) {
                        // Notifies shared listeners, then mutates the same model instance the
                        // caller passed, so the effect carries that object with follow set to 1 or
                        // 0.
                        momentSharedEvents.emitUserFollowUpdated()
                        model.follow = if (isFollow) 1 else 0
                        emitEffect(RankingSubListEffect.FollowSuccess(pos, model))
                    }

                    override fun onError(t: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
                .let(::addDisposable)
    }

    /**
     * 加载榜单子列表数据。
     *
     * @param index 榜单索引。
     * @param page 请求页码，首页为 1。
     * @param pageSize 每页条数。
     */
    fun loadPage(index: Int, page: Int, pageSize: Int) {
        // Cleared first so a collector that starts during this request does not receive a failure
        // replayed from an earlier one.
        _loadMoreFailed.resetReplayCache()
        redListRepository.getMonthlyRanking(index.toString(), page, pageSize)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<MonthlyRankingResponse>() {
                override fun onNext(response: MonthlyRankingResponse) {
                    // A response that omits isFirstPage still counts as first when page is 1; for
                    // example, page 1 with isFirstPage null gives true, and a null list becomes
                    // empty.
                    _listResult.value =
                        RankingSubListResult(
                            items = response.list ?: emptyList(),
                            isFirstPage = response.isFirstPage == true || page == 1,
                            hasMoreData = response.hasNextPage == true,
                        )
                    // Uses the same test as isFirstPage above, so the refresh ends whenever the
                    // result is a first page.
                    if (response.isFirstPage == true || page == 1) {
                        finishRefresh()
                    }
                }
                override fun onError(t: Throwable) {
                    // A failed first page only ends the refresh and leaves listResult unchanged; a
                    // failure on page 2 or later emits loadMoreFailed instead.
                    if (page == 1) {
                        finishRefresh()
                        return
                    }
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
                override fun onComplete() {}
            })
            .let(::addDisposable)
    }
}
