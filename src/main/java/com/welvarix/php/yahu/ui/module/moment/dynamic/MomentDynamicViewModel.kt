/*
 * Backs the moment dynamic list screen: it loads pages of dynamics, merges one user task card into
 * the first page, and publishes the outcome through listResult. One-off outcomes of user actions
 * (publish, delete, vote, like, nickname change) and relayed shared events travel to the screen
 * through the effects channel, which is drained in order of sending. Loads, refreshes and
 * load-more failures are signalled on separate shared flows. onPageResume only polls for new
 * dynamics after loadPage has succeeded once, because isAlreadyInitLoad gates it.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentPermissionResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.isIntervalElapsed
import com.welvarix.php.yahu.utils.GLogger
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

/**
 * Each network call is added through addDisposable, so its subscription belongs to this view
 * model, and SchedulersTransformer is applied before subscribing.
 */
@HiltViewModel
class MomentDynamicViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val accountRepository: AccountRepository,
    private val authSharedEvents: AuthSharedEvents,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {

    /**
     * Stays null until the first page arrives; each later page replaces the value rather than
     * appending, so the screen receives whole pages and uses isFirstPage to tell a reload from an
     * append.
     */
    private val _listResult = MutableStateFlow<MomentDynamicListResult?>(null)
    val listResult: StateFlow<MomentDynamicListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Has no replay, so a completion emitted while no one is collecting is dropped, not delivered
     * to a later collector.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Carries only the single task chosen from a TaskRefresh event, never the whole list.
     */
    private val _taskRefresh = MutableSharedFlow<MomentTaskBean>(extraBufferCapacity = 1)
    val taskRefresh: SharedFlow<MomentTaskBean> = _taskRefresh.asSharedFlow()

    /**
     * A buffered channel, unlike a shared flow, holds effects sent before the screen collects;
     * each effect reaches one collector only once.
     */
    private val effectsChannel = Channel<MomentDynamicEffect>(Channel.BUFFERED)
    val effects: Flow<MomentDynamicEffect> = effectsChannel.receiveAsFlow()
    /**
     * Set only when a status response arrives, so a failed poll leaves the previous time in place.
     */
    private var lastRequestCountTime = 0L
    /**
     * Becomes true on the first successful page and never resets; onPageResume does nothing until
     * then.
     */
    private var isAlreadyInitLoad = false

    /**
     * All three collectors run in viewModelScope for the whole life of the view model and
     * translate shared app events into screen effects.
     */
    init {
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess) {
                    emitEffect(MomentDynamicEffect.RefreshPagingList)
                }
            }
        }
        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.PhoneBindSuccess -> {
                        // Only a publish-triggered phone binding leads to the circle rule dialog;
                        // other operate types are ignored.
                        if (event.momentOperateType is MomentOperateType.TYPE_PUBLISH) {
                            emitEffect(MomentDynamicEffect.ShowCircleRuleDialog)
                        }
                    }
                    is UserProfileSharedEvents.Event.NicknameUpdated -> {
                        if (event.momentOperateType is MomentOperateType.TYPE_PUBLISH) {
                            emitEffect(MomentDynamicEffect.ShowCircleRuleDialog)
                        }
                    }
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                when (event) {
                    is MomentSharedEvents.Event.DynamicItemUpdated -> {
                        // An update with no model is dropped, so no UpdateDynamicItem effect
                        // carries a null item.
                        val item = event.model ?: return@collect
                        emitEffect(MomentDynamicEffect.UpdateDynamicItem(event.position, item))
                    }

                    is MomentSharedEvents.Event.DynamicPublishSuccess -> {
                        emitEffect(MomentDynamicEffect.RefreshPagingList)
                    }

                    is MomentSharedEvents.Event.VoteSuccess -> {
                        emitEffect(
                            MomentDynamicEffect.VoteSuccess(
                                event.position,
                                event.voteBean
                            )
                        )
                    }

                    is MomentSharedEvents.Event.TaskRefresh -> {
                        // Same pick as publishDynamicList: the first unfinished task, falling back
                        // to the first one. For example, tasks [done, A unfinished, B unfinished]
                        // emit A; if all three are done, the first done task is emitted.
                        val tasks = event.tasks
                        if (tasks.isEmpty()){
                            return@collect
                        }
                        var item = tasks[0]
                        for (task in tasks){
                            if (!task.isCompleted()){
                                item = task
                                break
                            }
                        }
                        _taskRefresh.emit(item)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Launching lets Rx callbacks and non-suspending code send effects; with a buffered channel
     * the send normally completes at once and effects keep their launch order.
     */
    internal fun emitEffect(effect: MomentDynamicEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Called when the first page is published and when a page-1 load fails, so the refresh
     * indicator stops either way.
     */
    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * Takes tasks from GlobalCache when present; otherwise it fetches them first, so the first
     * page appears only after the task request ends. A failed fetch still publishes the list, just
     * without a task card.
     */
    private fun mixUserMomentTaskWithDynamic(
        momentListResponse: MomentDynamicListResponse
    ) {
        var userTasks = GlobalCache.getInstance().momentTasks
        if (userTasks == null) {
            addDisposable(
                momentRepository.getTasks()
                    .compose(SchedulersTransformer())
                    .subscribeWith(object : DisposableSubscriber<List<MomentTaskBean>>() {
                        override fun onNext(tasks: List<MomentTaskBean>) {
                            userTasks = tasks
                            publishDynamicList(momentListResponse, userTasks)
                        }

                        override fun onError(t: Throwable?) {
                            publishDynamicList(momentListResponse, null)
                        }
                        override fun onComplete() {}
                    })
            )
        } else {
            publishDynamicList(momentListResponse, userTasks)
        }
    }

    /**
     * Maps the raw list to models; on the first page only, one task card is inserted before
     * publishing, and no task card is added to later pages.
     */
    private fun publishDynamicList(
        momentListResponse: MomentDynamicListResponse,
        userTasks: List<MomentTaskBean>?
    ) {
        val momentModels = MomentTransferMapper.transferDynamicListData(momentListResponse.list)
        if (momentListResponse.isFirstPage) {
            try {
                if (!userTasks.isNullOrEmpty()) {
                    // The task card goes before the first non-official dynamic, or at the top
                    var firstNonOfficialIndex = -1
                    for (i in momentModels.indices) {
                        if (!momentModels[i].isOfficialPublish) {
                            firstNonOfficialIndex = i
                            break
                        }
                    }
                    if (firstNonOfficialIndex < 0) firstNonOfficialIndex = 0

                    // First unfinished task, or the first task when all are completed
                    var currentTask = userTasks!![0]
                    for (task in userTasks!!) {
                        if (!task.isCompleted()) {
                            currentTask = task
                            break
                        }
                    }

                    // The card is a MomentDynamicModel holding only taskBean, so the adapter must
                    // tell it apart from a normal dynamic.
                    momentModels.add(
                        firstNonOfficialIndex,
                        MomentDynamicModel(
                            taskBean = currentTask
                        )
                    )
                }
            } catch (e: Exception) {
                GLogger.logDebugTag("MomentDynamicViewModel", e.message.orEmpty())
            }
        }
        _listResult.value = MomentDynamicListResult(
            items = momentModels,
            isFirstPage = momentListResponse.isFirstPage,
            hasMoreData = momentListResponse.hasNextPage
        )
        // Refresh is marked finished only after the new first page is in listResult, so the
        // indicator stops once the data has been set.
        if (momentListResponse.isFirstPage) {
            finishRefresh()
        }
    }

    /**
     * Publishing takes two requests in sequence: the user info must show the account enabled, then
     * the permission response must allow publishing before NavigatePublish is sent. With no login
     * name nothing is requested, and errors at either step produce no effect or toast.
     */
    fun clickPublish() {
        val userId = accountRepository.getLoginName() ?: return
        addDisposable(
            momentRepository.getUserInfo(userId)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<MomentUserInfoResponse>() {
                    override fun onError(t: Throwable?) {}

                    override fun onNext(userInfoBean: MomentUserInfoResponse) {
                        if (!userInfoBean.isEnable()) {
                            sendToast(R.string.moment_disable_publish)
                            return
                        }

                        addDisposable(
                            momentRepository.fetchPermission()
                                .compose(SchedulersTransformer())
                                .subscribeWith(object : DisposableSubscriber<MomentPermissionResponse>() {
                                    override fun onNext(permissionBean: MomentPermissionResponse) {
                                        if (permissionBean.isPublishOpenBool) {
                                            emitEffect(MomentDynamicEffect.NavigatePublish)
                                        } else {
                                            sendToast(R.string.moment_no_permission_publish)
                                        }
                                    }

                                    override fun onError(t: Throwable?) {}
                                    override fun onComplete() {}
                                })
                        )
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * The position is sent back unchanged with DeleteSuccess, so it must still point at the same
     * item when the delete request returns.
     */
    fun commitDelete(position: Int, circleId: String) {
        addDisposable(
            momentRepository.deleteCircle(circleId)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData?) {
                        emitEffect(MomentDynamicEffect.DeleteSuccess(position))
                    }

                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
        )
    }

    /**
     * Only the first returned vote bean reaches the screen; an empty result sends no effect, and
     * an error shows the throwable's message as a toast.
     */
    fun commitVote(position: Int, voteItems: ArrayList<String>) {
        addDisposable(
            momentRepository.submitVote(voteItems)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<List<VoteThemeBean>>() {
                    override fun onNext(voteBeans: List<VoteThemeBean>) {
                        if (voteBeans.isNotEmpty()) {
                            emitEffect(
                                MomentDynamicEffect.VoteSuccess(position, voteBeans[0])
                            )
                        }
                    }

                    override fun onError(t: Throwable?) = sendToast(t?.message ?: "")
                    override fun onComplete() {}
                })
        )
    }

    /**
     * The local model is updated through updateDynamicLike only after the server accepts the like,
     * so the list never shows an unconfirmed like state; a null model or circleId sends no
     * request.
     */
    fun likeDynamic(like: Boolean, position: Int, model: MomentDynamicModel?) {
        model ?: return
        val circleId = model.circleId ?: return
        addDisposable(
            momentRepository.likeCircle(circleId, like)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData?) {
                        emitEffect(
                            MomentDynamicEffect.LikeDynamicSuccess(
                                position,
                                MomentTransferMapper.updateDynamicLike(like, model)
                            )
                        )
                    }

                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
        )
    }

    /**
     * Clearing the replay cache first stops a failure from an earlier load-more from reaching a
     * collector again after this new request starts.
     */
    fun loadPage(page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        emitEffect(MomentDynamicEffect.HideUpdateView)
        addDisposable(
            momentRepository.getDynamicList(
                userId = momentRepository.momentUserId,
                type = 1,
                pageNum = page,
                pageSize = pageSize
            )
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<MomentDynamicListResponse>() {
                    override fun onNext(response: MomentDynamicListResponse) {
                        isAlreadyInitLoad = true
                        // Written on each successful page before the list is mixed with tasks.
                        momentRepository.dynamicTime = "request_dynamic_time"
                        mixUserMomentTaskWithDynamic(response)
                    }

                    override fun onError(t: Throwable?) {
                        // Page 1 counts as a refresh, so its failure only ends the refresh; any
                        // other page reports a load-more failure that is replayed to late
                        // collectors.
                        if (page == 1) {
                            finishRefresh()
                        } else {
                            viewModelScope.launch {
                                _loadMoreFailed.emit(Unit)
                            }
                        }
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Polls for new dynamics on resume, throttled by isIntervalElapsed with 30 and the time of the
     * last successful poll.
     */
    fun onPageResume() {
        if (!isAlreadyInitLoad){
            return
        }
        if (isIntervalElapsed(30, lastRequestCountTime)){
            addDisposable(
                momentRepository.fetchDynamicStatus(true, 1)
                    .compose(SchedulersTransformer())
                    .subscribeWith(object : DisposableSubscriber<MomentDynamicStatusResponse>() {
                        override fun onNext(response: MomentDynamicStatusResponse) {
                            lastRequestCountTime = System.currentTimeMillis()
                            // A count of zero or less sends no effect; HideUpdateView from the
                            // next loadPage clears a shown count.
                            if (response.count > 0) {
                                emitEffect(
                                    MomentDynamicEffect.ShowUpdateCount(response.count)
                                )
                            }
                        }

                        override fun onError(t: Throwable?) {}
                        override fun onComplete() {}
                    })
            )
        }

    }

    /**
     * Success only shows a toast; neither listResult nor any list item is changed, and errors are
     * ignored.
     */
    fun updateNickname(nickName: String) {
        addDisposable(
            momentRepository.updateNickname(nickName)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData?) {
                        sendToast(R.string.modify_success)
                    }

                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
        )
    }
}
