/*
 * Loads follow/fans list pages and follows or unfollows users through the repository's Rx streams.
 * Results leave only through flows: mapped pages, refresh-finished signals, load-more failures and
 * FollowSuccess effects. loadPage ends a refresh on a first page or a page-1 error, and signals
 * load-more failure for later pages. Every subscription is registered with addDisposable.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentFollowFansListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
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
class FollowFansViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {
    /**
     * A buffered channel lets trySend succeed from the subscriber without suspending. Values
     * sent while nothing collects are kept until a collector subscribes, and are not replayed.
     */
    private val _listResult = Channel<FollowFansListResult>(capacity = Channel.BUFFERED)
    /**
     * shareIn with WhileSubscribed drains the channel only while at least one subscriber exists
     * and multicasts each page to all of them. The default replay of 0 means a late subscriber
     * gets only new pages.
     */
    val listResult: SharedFlow<FollowFansListResult> =
        _listResult.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * replay = 1 lets a collector that subscribes after a failure still see it. loadPage clears
     * the cache first so an older failure is not replayed.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = Channel<Unit>(capacity = Channel.BUFFERED)
    /**
     * Shared like listResult, so every active subscriber sees each refresh end.
     */
    val refreshFinished: SharedFlow<Unit> =
        _refreshFinished.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Exposed without shareIn, so each effect goes to exactly one collector.
     */
    private val effectsChannel = Channel<FollowFansEffect>(capacity = Channel.BUFFERED)
    val effects: Flow<FollowFansEffect> = effectsChannel.receiveAsFlow()

    /**
     * send can suspend when the buffer is full, hence the coroutine. finishRefresh uses the same
     * pattern.
     */
    private fun emitEffect(effect: FollowFansEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.send(Unit)
        }
    }

    /**
     * @param follow 关注/取关
     * @param pos 操作所在index
     */
    fun followDone(
        follow: Boolean,
        pos: Int,
        model: MomentFollowFansModel?
    ) {
        // A null model or a null userId ends the call without a request.
        val userId = model?.userId ?: return
        momentRepository.followUser(userId, follow).compose(SchedulersTransformer()).run {
            subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // Other screens are told through the shared events before this model changes.
                    momentSharedEvents.emitUserFollowUpdated()
                    // The passed instance is mutated in place, so a list holding it sees the new
                    // state. pos tells the UI which row to redraw.
                    model.isAlreadyFollow = follow //修改model中的关联值
                    emitEffect(FollowFansEffect.FollowSuccess(pos, model)) //notify
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }

            }).also { addDisposable(it) }
        }
    }

    /**
     * @param userId 用户id 查询所属用户
     * @param pageType 列表类型
     * @param page 页数
     * @param pageSize 行数
     */
    fun loadPage(
        userId: String?,
        pageType: Int,
        page: Int,
        pageSize: Int
    ) {
        // Runs before the userId check, so even a skipped load clears a stale failure.
        _loadMoreFailed.resetReplayCache()
        // A null or empty userId makes no request. Page 1 still sends a refresh end so the refresh
        // indicator stops, while later pages do nothing.
        if (userId.isNullOrEmpty()) {
            if (page == 1) {
                finishRefresh()
            }
            return
        }
        momentRepository.getFollowFansList(userId, pageType, page, pageSize)
            .compose(SchedulersTransformer()).run {
                subscribeWith(object : DisposableSubscriber<MomentFollowFansListResponse>() {
                    override fun onNext(t: MomentFollowFansListResponse) {
                        // isFirstPage and hasMoreData come from the response, not from the page
                        // argument.
                        _listResult.trySend(
                            FollowFansListResult(
                                items = MomentTransferMapper.transferFollowFansListData(t.list),
                                isFirstPage = t.isFirstPage,
                                hasMoreData = t.hasNextPage
                            )
                        )
                        // Success keys the refresh end on the response's isFirstPage, while the
                        // error path below keys it on page == 1.
                        if (t.isFirstPage) {
                            finishRefresh()
                        }
                    }

                    // A page 1 failure only ends the refresh. A page 3 failure emits
                    // loadMoreFailed so the list can show a retry state.
                    override fun onError(t: Throwable) {
                        if (page == 1) {
                            finishRefresh()
                        } else {
                            viewModelScope.launch {
                                _loadMoreFailed.emit(Unit)
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                }).also { addDisposable(it) }
            }
    }

    /**
     * Forwards the chosen fan to the shared events for other moment screens.
     */
    fun notifySelectedFans(model: MomentFollowFansModel) {
        momentSharedEvents.emitFollowerSelected(model)
    }
}
