/*
 * ViewModel for a detail screen that shows one hotspot or broadcast item and its paged comments.
 * The screen calls bindArgs first, which stores the item, its list position, the mode flags and a
 * fallback circleId. After that, loadInitialDetailIfNeeded fetches the item if none was passed,
 * and loadPage fetches comments. Each repository Flowable goes through SchedulersTransformer, and
 * its subscriber is handed to addDisposable. Results reach the UI through three shared flows
 * (comment pages, load-more failure, refresh finished) and a channel of one-shot effects. When
 * needRefreshData is set, like and comment changes are also sent to MomentSharedEvents together
 * with the stored position.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommentListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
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

/**
 * Hilt injects the repository and both shared event sources, and the init block subscribes to the
 * user profile events straight away.
 */
@HiltViewModel
class HotSpotDetailViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    /**
     * 用于表示是否需要返回告知主页面更新广播/热点数据
     */
    internal var needRefreshData = false

    /**
     * Mode flags from bindArgs. If both stay false, loadInitialDetailIfNeeded and
     * refreshDetailHeader do nothing.
     */
    private var isHotSpot = false
    private var isBroadcast = false
    /**
     * Position of this item in the main list, passed unchanged with every item-updated event.
     */
    private var pos: Int = 0

    /**
     * Current item. Fetches and successful likes replace it, and its id takes precedence over
     * circleId in every lookup.
     */
    internal var detailInfo: MomentHotSpotMultiItemModel? = null
    /**
     * Fallback id, used only while detailInfo is null or has no id.
     */
    private var circleId: String? = null

    /**
     * Has no replay, so a page emitted with no collector would be lost; loadPage waits for a
     * subscriber before emitting.
     */
    private val _listResult = MutableSharedFlow<HotSpotDetailListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<HotSpotDetailListResult> = _listResult.asSharedFlow()

    /**
     * replay = 1 keeps a failure until the UI collects it. loadPage clears the cache at the start
     * of each request so an old failure is not shown again.
     */
    internal val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Has no replay: a signal sent while nobody collects is dropped.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * A buffered channel read through receiveAsFlow hands each effect to one collector only and
     * holds it until it is received.
     */
    private val effectsChannel = Channel<HotSpotDetailEffect>(Channel.BUFFERED)
    val effects: Flow<HotSpotDetailEffect> = effectsChannel.receiveAsFlow()

    /**
     * Runs for the life of viewModelScope. Phone binding and nickname updates map to the same
     * effect, but only when they came from a comment action.
     */
    init {
        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.PhoneBindSuccess ->
                        if (event.momentOperateType is MomentOperateType.TYPE_COMMENT) {
                            emitEffect(HotSpotDetailEffect.NotifyBindPhoneOrNicknameUpdateSuccess)
                        }

                    is UserProfileSharedEvents.Event.NicknameUpdated ->
                        if (event.momentOperateType is MomentOperateType.TYPE_COMMENT) {
                            emitEffect(HotSpotDetailEffect.NotifyBindPhoneOrNicknameUpdateSuccess)
                        }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Launches a coroutine so Rx callbacks can call this without suspending; send suspends only
     * while the buffer is full.
     */
    internal fun emitEffect(effect: HotSpotDetailEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * tryEmit fails only when a collector exists and the one-slot buffer is full. In that case the
     * emit is retried in a coroutine that suspends until there is room.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    /**
     * Uses the first mapped item from the home info response; an empty list changes nothing.
     * finishRefresh is called from onNext, onComplete and onError, so a success signals twice. If
     * there is no id, the method returns without signalling at all.
     */
    private fun loadHotspotDetail(isInit: Boolean) {
        val circleId = this.detailInfo?.id ?: this.circleId
        if (circleId == null) return
        momentRepository.getHomeInfo(circleId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentHomeResponse>() {
                override fun onNext(t: MomentHomeResponse) {
                    // Only element 0 is used; any further items in the response are ignored.
                    MomentTransferMapper.transferHotSpotListData(t.list).takeIf { it.isNotEmpty() }?.let {
                        val item = it[0]
                        detailInfo = item
                        // Only the first load marks the item as read; header refreshes pass isInit
                        // = false.
                        if (isInit) {
                            readDone(item)
                        }
                        emitEffect(HotSpotDetailEffect.DetailLoaded(item, isInit))
                    }
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable?) {
                    finishRefresh()
                }
            }.also { addDisposable(it) })
    }

    /**
     * Same flow as loadHotspotDetail, but it calls getHomeDetail and maps the list with the
     * broadcast mapper, passing false.
     */
    private fun loadBroadcastDetail(isInit: Boolean) {
        val circleId = this.detailInfo?.id ?: this.circleId
        if (circleId == null) return
        momentRepository.getHomeDetail(circleId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentHomeResponse>() {
                override fun onNext(t: MomentHomeResponse) {
                    MomentTransferMapper.transferBroadcastListData(false, t.list).takeIf { it.isNotEmpty() }?.let {
                        val item = it[0]
                        detailInfo = item
                        if (isInit) {
                            readDone(item)
                        }
                        emitEffect(HotSpotDetailEffect.DetailLoaded(item, isInit))
                    }
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable?) {
                    finishRefresh()
                }
            }.also { addDisposable(it) })
    }

    /**
     * 通知主页面更新广播数据
     */
    internal fun notifyUpdateBroadcastItem(item: MomentHotSpotMultiItemModel) {
        momentSharedEvents.emitBroadcastItemUpdated(pos, item)
    }

    /**
     * 通知主页面更新热点数据
     */
    internal fun notifyUpdateHotspotItem(item: MomentHotSpotMultiItemModel) {
        momentSharedEvents.emitHotspotItemUpdated(pos, item)
    }

    /**
     * 设置阅读状态
     */
    private fun readDone(item: MomentHotSpotMultiItemModel) {
        // The status type is 2 for a broadcast item and 3 otherwise. Items without an id are
        // skipped, and failures are ignored.
        val id = item.id ?: return
        val type = if (item.isBroadcast) 2 else 3
        momentRepository.updateCircleStatus(id, type)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) = Unit

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * 评论成功后重新加载评论首页，并按需通知主页面更新数据
     */
    private fun onCommentSuccess() {
        // The first comment page is always reloaded. The count change goes to the main list only
        // when needRefreshData is set and an item exists. It is routed by the item's own
        // isHotSpot, not the mode flags, and detailInfo keeps the old count.
        emitEffect(HotSpotDetailEffect.ReloadCommentsFirstPage)
        if (needRefreshData) {
            detailInfo?.let {
                val newItem = MomentTransferMapper.increaseHotSpotCommentCount(it)
                if (it.isHotSpot) {
                    notifyUpdateHotspotItem(newItem)
                } else {
                    notifyUpdateBroadcastItem(newItem)
                }
            }
        }
    }

    /**
     * Must be called before any loading, since every load reads the state set here.
     */
    fun bindArgs(
        detailInfo: MomentHotSpotMultiItemModel?,
        pos: Int,
        needRefreshData: Boolean,
        circleId: String?,
        isHotSpot: Boolean,
        isBroadcast: Boolean,
    ) {
        this.detailInfo = detailInfo
        this.pos = pos
        this.needRefreshData = needRefreshData
        this.circleId = circleId
        // When an item is passed, its flags override the passed booleans. For example, isHotSpot =
        // false with an item whose isHotSpot is true gives hotspot mode.
        this.isHotSpot = detailInfo?.isHotSpot ?: isHotSpot
        this.isBroadcast = detailInfo?.isBroadcast ?: isBroadcast
        // A passed item is marked as read at once. Without one, the read is recorded after
        // loadInitialDetailIfNeeded fetches it.
        detailInfo?.let(::readDone)
    }

    /**
     * Comments on broadcasts go through addComment and hotspot comments through addReply; both do
     * nothing until detailInfo has an id. A failed request shows nothing.
     */
    fun commentBroadcastDone(content: String, beUserId: String?) {
        val id = detailInfo?.id ?: return
        momentRepository.addComment(id, content, beUserId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    sendToast(R.string.send_success)
                    onCommentSuccess()
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Hotspot counterpart of commentBroadcastDone. It is identical except that it calls addReply.
     */
    fun commentHotSpotDone(content: String, beUserId: String?) {
        val id = detailInfo?.id ?: return
        momentRepository.addReply(id, content, beUserId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    sendToast(R.string.send_success)
                    onCommentSuccess()
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Shows a toast only on success; errors are ignored.
     */
    fun handleUpdateNickname(nickname: String) {
        momentRepository.updateNickname(nickname)
            .compose(SchedulersTransformer()).subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    sendToast(R.string.modify_success)
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * True when the cached user info has a non-empty phone. A missing user counts as not bound.
     */
    fun isBindPhone(): Boolean {
        return !GlobalCache.getInstance().userInfo?.phone.isNullOrEmpty()
    }

    fun isBroadcastMode(): Boolean = isBroadcast

    fun isHotSpotMode(): Boolean = isHotSpot

    /**
     * Returns the cached alias name, or null when there is no user or no alias. It does not return
     * a Boolean, despite the is- prefix.
     */
    fun isSetupNickname(): String? {
        return GlobalCache.getInstance().userInfo?.aliasName
    }

    /**
     * Broadcast likes use toggleCircleLike. On success the mapped copy replaces detailInfo,
     * becomes the LikeSuccess payload and, if requested, is sent to the main list.
     */
    fun likeBroadcast(isLike: Boolean, item: MomentHotSpotMultiItemModel?) {
        val id = item?.id ?: return
        momentRepository.toggleCircleLike(id, isLike)
            .compose(SchedulersTransformer()).subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    val updatedItem = MomentTransferMapper.updateHotSpotLike(isLike, item)
                    detailInfo = updatedItem
                    emitEffect(HotSpotDetailEffect.LikeSuccess(updatedItem))
                    if (needRefreshData) {
                        notifyUpdateBroadcastItem(updatedItem)
                    }
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * The adapter position is sent back with the updated comment so the UI can replace that row;
     * comments without an id are skipped.
     */
    fun likeComment(position: Int, isLike: Boolean, commentModel: MomentCommentModel) {
        val id = commentModel.commentId ?: return
        momentRepository.likeComment(id, isLike)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    emitEffect(
                        HotSpotDetailEffect.LikeCommentSuccess(
                            position,
                            MomentTransferMapper.updateCommentLike(isLike, commentModel)
                        )
                    )
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Hotspot counterpart of likeBroadcast, calling setCircleLike and notifying with the hotspot
     * event.
     */
    fun likeHotspot(isLike: Boolean, item: MomentHotSpotMultiItemModel?) {
        val id = item?.id ?: return
        momentRepository.setCircleLike(id, isLike)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    val updatedItem = MomentTransferMapper.updateHotSpotLike(isLike, item)
                    detailInfo = updatedItem
                    emitEffect(HotSpotDetailEffect.LikeSuccess(updatedItem))
                    if (needRefreshData) {
                        notifyUpdateHotspotItem(updatedItem)
                    }
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Fetches only when bindArgs received no item; the mode flags choose hotspot first, then
     * broadcast.
     */
    fun loadInitialDetailIfNeeded() {
        if (detailInfo != null) return
        when {
            isHotSpot -> loadHotspotDetail(isInit = true)
            isBroadcast -> loadBroadcastDetail(isInit = true)
        }
    }

    /**
     * Page 1 is the refresh request. Without any id, only page 1 ends the refresh, and later pages
     * return with no signal.
     */
    fun loadPage(page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val id = detailInfo?.id ?: circleId
        if (id == null) {
            if (page == 1) {
                finishRefresh()
            }
            return
        }
        momentRepository.getCommentList(id, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentCommentListResponse>() {
                override fun onNext(t: MomentCommentListResponse) {
                    // The response's own isFirstPage decides whether the mapper treats the list as
                    // a first page and whether the refresh ends, not the page argument.
                    val first = t.isFirstPage
                    val pageResult = HotSpotDetailListResult(
                        items = MomentTransferMapper.transferCommentListData(first, t.list),
                        isFirstPage = first,
                        hasMoreData = t.hasNextPage,
                        commentCount = t.total
                    )
                    viewModelScope.launch {
                        // Suspends until the UI collects, so a page that arrives before collection
                        // starts is still delivered.
                        _listResult.subscriptionCount.first { it > 0 }
                        _listResult.emit(pageResult)
                    }
                    if (first) {
                        finishRefresh()
                    }
                }

                override fun onComplete() = Unit

                // A failed page 1 ends the refresh. Any later page reports loadMoreFailed instead,
                // which is kept for a collector that arrives later.
                override fun onError(t: Throwable?) {
                    if (page == 1) {
                        finishRefresh()
                    } else {
                        viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                    }
                }
            }.also { addDisposable(it) })
    }

    /**
     * Refetches the item without marking it read; DetailLoaded carries isInit = false.
     */
    fun refreshDetailHeader() {
        when {
            isHotSpot -> loadHotspotDetail(isInit = false)
            isBroadcast -> loadBroadcastDetail(isInit = false)
        }
    }

    /**
     * Sends the report and shows a toast only on success; failures are ignored.
     */
    fun reportDone(id: String, reportReason: String, isDynamic: Boolean) {
        momentRepository.reportDynamic(id, reportReason, isDynamic).compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    sendToast(R.string.report_success)
                }

                override fun onComplete() = Unit

                override fun onError(t: Throwable?) = Unit
            }.also { addDisposable(it) })
    }
}
