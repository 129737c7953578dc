/*
 * Loads a topic's header and paged posts from the moment repository with RxJava and relays them to
 * the UI through shared flows, and sends like, delete and vote results as one-shot effects over a
 * channel. bindTopicId must run before loadPage. Until then, loadPage only ends a first-page
 * refresh. Page 1 is treated as a refresh that always signals refreshFinished. Later pages signal
 * loadMoreFailed on error. Profile events for topic operations open the circle rules dialog.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicDetailResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendTopicViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents,
) : AppViewModel() {

    /**
     * Has no replay, so each emit into this flow first waits for a collector (see loadPage);
     * otherwise a page emitted before the UI subscribes would be lost.
     */
    private val _listResult = MutableSharedFlow<RecommendTopicListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<RecommendTopicListResult> = _listResult.asSharedFlow()

    private val _header = MutableSharedFlow<RecommendTopicHeader>(extraBufferCapacity = 1)
    val header: SharedFlow<RecommendTopicHeader> = _header.asSharedFlow()

    /**
     * Has a replay of one, so a collector that subscribes after a failed load-more still receives
     * it; loadPage clears this cache at the start of every request.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * A buffered channel hands each effect to a single collector and holds it until one collects,
     * unlike the shared flows above.
     */
    private val effectsChannel = Channel<RecommendTopicEffect>(Channel.BUFFERED)
    val effects: Flow<RecommendTopicEffect> = effectsChannel.receiveAsFlow()
    /**
     * Stays null until bindTopicId is called; loadPage reads it once per call.
     */
    private var topicId: Int? = null

    init {
        // Once a nickname or phone setup started from a topic completes, show the circle rules
        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.NicknameUpdated -> {
                        if (event.momentOperateType is MomentOperateType.TYPE_TOPIC) {
                            emitEffect(RecommendTopicEffect.ShowCircleRuleDialog)
                        }
                    }

                    is UserProfileSharedEvents.Event.PhoneBindSuccess -> {
                        if (event.momentOperateType is MomentOperateType.TYPE_TOPIC) {
                            emitEffect(RecommendTopicEffect.ShowCircleRuleDialog)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * send can suspend when the channel buffer is full, so it runs in a coroutine rather than
     * blocking the caller.
     */
    private fun emitEffect(effect: RecommendTopicEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * With no collector, tryEmit on this replay-less flow returns true and the signal is simply
     * dropped.
     */
    private fun finishRefresh() {
        // Fall back to a suspending emit when the buffer is full
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * Only null or an empty string count as unbound, so a whitespace-only phone counts as bound.
     */
    fun isBindPhone(): Boolean {
        return !GlobalCache.getInstance().userInfo?.phone.isNullOrEmpty()
    }

    /**
     * Returns the cached alias name itself, or null when there is no user info or no alias.
     */
    fun isSetupNickname(): String? {
        return GlobalCache.getInstance().userInfo?.aliasName
    }

    fun bindTopicId(id: Int?) {
        topicId = id
    }

    /**
     * page is compared with 1 to tell a refresh from a load-more. For example, loadPage(1, 20)
     * ends the refresh on success or error, while loadPage(3, 20) emits loadMoreFailed only on
     * error.
     */
    fun loadPage(page: Int, pageSize: Int) {
        // Clears a failure left from an earlier page so it is not replayed for this request.
        _loadMoreFailed.resetReplayCache()
        val id = topicId
        if (id == null) {
            if (page == 1) finishRefresh()
            return
        }
        val disposable = momentRepository.getTopicDetail(id, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<MomentTopicDetailResponse>() {
                override fun onNext(t: MomentTopicDetailResponse) {
                    // The header is re-sent for every page; tryEmit drops it if the one-slot
                    // buffer is still full.
                    _header.tryEmit(
                        RecommendTopicHeader(
                            topIcon = t.topicIcon,
                            topicDetail = t.topicDetails,
                            joinCount = t.joinUserNumber,
                        )
                    )
                    // A null page info produces an empty result marked as first page with no more
                    // data, whatever page was asked. A null page info on page 3 therefore resets
                    // the list instead of appending.
                    val pageInfo = t.appVoPageInfo
                    if (pageInfo != null) {
                        val pageResult = RecommendTopicListResult(
                            items = MomentTransferMapper.transferDynamicListData(pageInfo.list),
                            isFirstPage = page == 1,
                            hasMoreData = pageInfo.hasNextPage,
                        )
                        viewModelScope.launch {
                            // Suspends until at least one collector is subscribed, then emits.
                            _listResult.subscriptionCount.first { it > 0 }
                            _listResult.emit(pageResult)
                        }
                    } else {
                        val pageResult = RecommendTopicListResult(items = emptyList(), isFirstPage = true, hasMoreData = false)
                        viewModelScope.launch {
                            _listResult.subscriptionCount.first { it > 0 }
                            _listResult.emit(pageResult)
                        }
                    }
                    // Runs right after the list emit is launched, so the refresh signal can arrive
                    // before the page is delivered.
                    if (page == 1) finishRefresh()
                }

                override fun onError(t: Throwable) {
                    if (page == 1) {
                        finishRefresh()
                    } else {
                        // Emitted in a coroutine so it is kept in the replay cache for a collector
                        // that subscribes later.
                        viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                    }
                }

                override fun onComplete() = Unit
            })
        addDisposable(disposable)
    }

    /**
     * Does nothing when the model or its circleId is null. Errors are ignored, so a failed like
     * produces no effect.
     */
    fun likeDynamic(isLike: Boolean, position: Int, model: MomentDynamicModel?) {
        if (model == null) return
        val circleId = model.circleId ?: return
        val disposable = momentRepository.likeCircle(circleId, isLike)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // The effect carries the adapter position and a model with its like state
                    // updated by MomentTransferMapper.
                    emitEffect(RecommendTopicEffect.LikeSuccess(position, MomentTransferMapper.updateDynamicLike(isLike, model)))
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() = Unit
            })
        addDisposable(disposable)
    }

    fun commitDelete(position: Int, circleId: String) {
        val disposable = momentRepository.deleteCircle(circleId)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // The position is passed back unchanged, so it refers to the list as it was
                    // when the delete began.
                    emitEffect(RecommendTopicEffect.DeleteSuccess(position))
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() = Unit
            })
        addDisposable(disposable)
    }

    fun commitVote(position: Int, voteItems: ArrayList<String>) {
        val disposable = momentRepository.submitVote(voteItems)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<List<VoteThemeBean>>() {
                override fun onNext(t: List<VoteThemeBean>) {
                    // Only the first vote theme is used. An empty response sends no effect.
                    if (t.isNotEmpty()) {
                        emitEffect(
                            RecommendTopicEffect.VoteSuccess(
                                pos = position,
                                voteTheme = t[0],
                            )
                        )
                    }
                }

                // A throwable without a message produces a toast with an empty string.
                override fun onError(t: Throwable) = sendToast(t.message ?: "")

                override fun onComplete() = Unit
            })
        addDisposable(disposable)
    }

    fun updateNickname(nickName: String) {
        val disposable = momentRepository.updateNickname(nickName)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // Success only shows a toast. The cached nickname read by isSetupNickname is
                    // not updated here.
                    sendToast(R.string.modify_success)
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() = Unit
            })
        addDisposable(disposable)
    }
}
