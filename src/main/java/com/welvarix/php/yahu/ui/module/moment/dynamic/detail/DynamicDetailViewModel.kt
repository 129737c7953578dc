/*
 * Backs a moment detail screen: it holds the item handed over by bind, loads that item's detail
 * and paged comments, and sends comment, like, vote, follow, delete, report and nickname requests
 * through MomentRepository. Each request is an RxJava subscription composed with
 * SchedulersTransformer and registered with addDisposable. Results leave as one-shot
 * DynamicDetailEffect values on a buffered channel, the comment page lands in the listResult state
 * flow, and refresh or load-more completion is signalled through two shared flows. bind must come
 * before methods that read the stored item, because getCircleId, getDynamicUserId and getLoginName
 * return null until then (unless bind passed a circle id), and those methods then return without
 * sending a request.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommentListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DynamicDetailViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val momentSharedEvents: MomentSharedEvents
): AppViewModel() {
    /**
     * Holds only the latest page, not an accumulated list; isFirstPage tells the consumer whether
     * to replace or append. It stays null until the first successful load.
     */
    private val _listResult = MutableStateFlow<DynamicDetailCommentListResult?>(null)
    val listResult = _listResult.asStateFlow()

    /**
     * replay = 1 keeps a load-more failure for a collector that subscribes late; loadComments
     * clears this cache at the start of every load so an old failure is not replayed for a new
     * request.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    /**
     * No replay, so only collectors active at emission time see a refresh completion; the extra
     * buffer slot lets tryEmit succeed without suspending.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * A channel, unlike a shared flow, keeps effects sent while nobody collects in its buffer
     * instead of dropping them; receiveAsFlow hands each effect to only one collector.
     */
    private val effectsChannel = Channel<DynamicDetailEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    /**
     * Set by bind and replaced by the first model of each non-empty getDynamicDetailInfo response,
     * so circle id, user id and login name follow the latest fetched data.
     */
    private var currentDynamicItem: MomentDynamicModel? = null
    /**
     * Fallback circle id from bind, used only while currentDynamicItem or its circleId is null.
     */
    private var circleIdExtra: String? = null
    /**
     * Position in the originating list; sent with item updates only when needRefreshData is true.
     */
    private var pos = 0
    private var needRefreshData = false

    /**
     * Collects for the whole ViewModel lifetime; a phone-bind or nickname event raises the effect
     * only when it was started for TYPE_COMMENT, and every other event is ignored.
     */
    init {
        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.PhoneBindSuccess -> {
                        if (event.momentOperateType is MomentOperateType.TYPE_COMMENT) emitEffect(
                            DynamicDetailEffect.NotifyBindPhoneOrNicknameSetupSuccess
                        )
                    }

                    is UserProfileSharedEvents.Event.NicknameUpdated -> {
                        if (event.momentOperateType is MomentOperateType.TYPE_COMMENT) emitEffect(
                            DynamicDetailEffect.NotifyBindPhoneOrNicknameSetupSuccess
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Sending from a launched coroutine keeps callers, including Rx onNext callbacks, from
     * suspending; if the buffer is full, only that coroutine waits.
     */
    private fun emitEffect(effect: DynamicDetailEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Runs only for another user's item, and only when the item has a user name. Errors are
     * ignored, so a failed lookup sends no effect. Example: an item with userId X while
     * momentUserId is Y leads to getUserInfo(userName) and then RenderOtherUserInfo.
     */
    private fun fetchOtherUserInfoIfNeeded() {
        if (isSelf()) return
        getLoginName()?.let {
            momentRepository.getUserInfo(it)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<MomentUserInfoResponse>() {
                    override fun onNext(response: MomentUserInfoResponse) {
                        emitEffect(DynamicDetailEffect.RenderOtherUserInfo(response))
                    }

                    override fun onError(ex: Throwable) = Unit
                    override fun onComplete() = Unit
                }.also { addDisposable(it) })
        }
    }

    /**
     * tryEmit fails only when a collector exists and the single buffer slot is full; the
     * suspending emit in a coroutine then makes sure the signal is still delivered.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * The item's circleId wins. Example: item null and circleIdExtra "c1" returns "c1"; an item
     * with circleId "c2" returns "c2" whatever the extra is.
     */
    private fun getCircleId(): String? {
        return currentDynamicItem?.circleId ?: circleIdExtra
    }

    private fun getDynamicUserId(): String? {
        return currentDynamicItem?.userId
    }

    private fun getLoginName(): String? {
        return currentDynamicItem?.userName
    }

    /**
     * If the item has no user id and momentUserId is also null, the two compare equal and the item
     * counts as the user's own.
     */
    private fun isSelf(): Boolean {
        return getDynamicUserId() == momentRepository.momentUserId
    }

    private fun noticeUpdateDynamicItemIfNeeded(model: MomentDynamicModel) {
        if (needRefreshData) momentSharedEvents.emitDynamicItemUpdated(pos, model)
    }

    /**
     * Replaces all four values on every call and, for another user's item, starts the user info
     * fetch at once.
     */
    fun bind(
        dynamicItem: MomentDynamicModel?,
        position: Int,
        needRefresh: Boolean,
        circleId: String?
    ) {
        currentDynamicItem = dynamicItem
        pos = position
        needRefreshData = needRefresh
        circleIdExtra = circleId
        fetchOtherUserInfoIfNeeded()
    }

    /**
     * Uses the passed item's circleId, not the bound one, and does nothing when it is null. On
     * success the comment count is raised by the mapper, forwarded when needRefreshData is set,
     * and sent to the screen. Errors are silent.
     */
    fun commentDone(
        dynamicItem: MomentDynamicModel?,
        content: String,
        beUserId: String?
    ) {
        dynamicItem?.circleId?.let { circleId ->
            momentRepository.createComment(circleId, content, beUserId)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<NullData>() {
                    override fun onNext(response: NullData) {
                        sendToast(R.string.send_success)
                        val commentedDynamic =
                            MomentTransferMapper.increaseDynamicCommentCount(dynamicItem)
                        noticeUpdateDynamicItemIfNeeded(commentedDynamic)
                        emitEffect(DynamicDetailEffect.CommentDynamicSuccess(commentedDynamic))
                    }

                    override fun onError(ex: Throwable) = Unit
                    override fun onComplete() = Unit
                }.also { addDisposable(it) })
        }
    }

    /**
     * position is not sent to the server; it is only echoed back in DeleteSuccess so the screen
     * knows which entry went away.
     */
    fun commitDeleteDone(position: Int, circleId: String) {
        momentRepository.deleteCircle(circleId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) {
                    emitEffect(DynamicDetailEffect.DeleteSuccess(position))
                }

                override fun onError(ex: Throwable) = Unit
                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * The whole returned list goes to the screen, while only its first theme is shared with other
     * screens, and an empty list skips that. Unlike the other requests, errors show the exception
     * message as a toast, with an empty text when the message is null.
     */
    fun commitVote(position: Int, voteItems: ArrayList<String>) {
        momentRepository.submitVote(voteItems)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<List<VoteThemeBean>>() {
                override fun onNext(response: List<VoteThemeBean>) {
                    emitEffect(DynamicDetailEffect.VoteSuccess(position, response))
                    if (response.isNotEmpty()) {
                        momentSharedEvents.emitVoteSuccess(
                            position = position,
                            voteTheme = response[0]
                        )
                    }
                }

                override fun onComplete() = Unit
                override fun onError(ex: Throwable) = sendToast(ex.message ?: "")
            }.also { addDisposable(it) })
    }

    /**
     * isInit chooses RenderDetailInfo for the first display and UpdateDetailInfo afterwards. Only
     * the first model is used, and it becomes currentDynamicItem. An empty response changes
     * nothing.
     */
    fun getDynamicDetailInfo(isInit: Boolean) {
        val circleId = getCircleId() ?: return
        momentRepository.fetchCircleDynamic(circleId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentDynamicListResponse>() {
                override fun onNext(response: MomentDynamicListResponse) {
                    val models = MomentTransferMapper.transferDynamicListData(response.list)
                    if (models.isNotEmpty()) {
                        currentDynamicItem = models[0]
                        if (isInit) {
                            emitEffect(DynamicDetailEffect.RenderDetailInfo(models[0]))
                        } else {
                            emitEffect(DynamicDetailEffect.UpdateDetailInfo(models[0]))
                        }
                    }
                }

                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * On success the user info is fetched again so the shown follow state can update; for the
     * user's own item that refetch is skipped.
     */
    fun handleFollowDone(attention: Boolean) {
        val userId = getDynamicUserId() ?: return
        momentRepository.followUser(userId, attention)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) = fetchOtherUserInfoIfNeeded()
                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * True only when cached user info exists and its phone is non-empty.
     */
    fun isBindPhone(): Boolean {
        return !GlobalCache.getInstance().userInfo?.phone.isNullOrEmpty()
    }

    /**
     * Returns the alias name itself, or null when no user info is cached; the caller decides what
     * counts as set up.
     */
    fun isSetupNickname(): String? {
        return GlobalCache.getInstance().userInfo?.aliasName
    }

    /**
     * The updated comment is built by the mapper from the passed commentItem, and position is
     * echoed back for the list; nothing happens without a commentId.
     */
    fun likeComment(
        position: Int,
        like: Boolean,
        commentItem: MomentCommentModel?
    ) {
        commentItem?.commentId?.let { commentId ->
            momentRepository.likeComment(commentId, like)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<NullData>() {
                    override fun onNext(response: NullData) {
                        emitEffect(
                            DynamicDetailEffect.LikeCommentSuccess(
                                position,
                                MomentTransferMapper.updateCommentLike(like, commentItem)
                            )
                        )
                    }

                    override fun onError(e: Throwable) = Unit
                    override fun onComplete() = Unit
                }.also { addDisposable(it) })
        }
    }

    /**
     * Same flow as commentDone: the passed item's circleId is used, the mapped model is forwarded
     * when needRefreshData is set, and errors are silent.
     */
    fun likeDynamic(like: Boolean, dynamicItem: MomentDynamicModel?) {
        dynamicItem?.circleId?.let { circleId ->
            momentRepository.likeCircle(circleId, like)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<NullData>() {
                    override fun onNext(response: NullData) {
                        val likedModel = MomentTransferMapper.updateDynamicLike(
                            like,
                            dynamicItem
                        )
                        noticeUpdateDynamicItemIfNeeded(likedModel)
                        emitEffect(DynamicDetailEffect.LikeDynamicSuccess(likedModel))
                    }

                    override fun onError(ex: Throwable) = Unit
                    override fun onComplete() = Unit
                }.also { addDisposable(it) })
        }
    }

    /**
     * Without a circle id, page 1 still ends the refresh so the indicator stops, while later pages
     * get no signal at all.
     */
    fun loadComments(page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val circleId = getCircleId() ?: run {
            if (page == 1) finishRefresh()
            return
        }

        momentRepository.getCommentList(circleId, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentCommentListResponse>() {
                override fun onNext(response: MomentCommentListResponse) {
                    // Completion here follows the server's isFirstPage flag, not the requested
                    // page number.
                    val firstPage = response.isFirstPage
                    _listResult.value = DynamicDetailCommentListResult(
                        items = MomentTransferMapper.transferCommentListData(
                            firstPage,
                            response.list
                        ),
                        isFirstPage = firstPage,
                        hasMoreData = response.hasNextPage,
                        commentCount = response.total
                    )
                    if (firstPage) finishRefresh()
                }

                // Example: a failing page 1 ends the refresh; a failing page 3 emits
                // loadMoreFailed, which is replayed to late collectors until the next loadComments
                // call.
                override fun onError(e: Throwable) {
                    if (page == 1) {
                        finishRefresh()
                    } else {
                        viewModelScope.launch {
                            _loadMoreFailed.emit(Unit)
                        }
                    }
                }

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * A dynamic report ignores id and targets the current circle id; a comment report uses id.
     * Example: isDynamicReport false with id null sends nothing.
     */
    fun reportDone(id: String?, reportReason: String, isDynamicReport: Boolean) {
        val targetId = (if (isDynamicReport) getCircleId() else id) ?: return
        momentRepository.reportDynamic(targetId, reportReason, isDynamicReport)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) = sendToast(R.string.report_success)
                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Success only shows a toast; the cached user info in GlobalCache is not touched here.
     */
    fun updateNickname(nickname: String) {
        momentRepository.updateNickname(nickname)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) = sendToast(R.string.modify_success)
                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }
}
