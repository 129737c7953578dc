/*
 * Loads a moment user's page and keeps it current. bindArgs must run first, because it stores the
 * target id and self flag that loadInitial, following and reloads depend on. Rx results from the
 * repositories become MomentMainPageEffect values, which go onto a buffered channel that the view
 * collects. Two coroutines started in init listen on shared profile and follow event sources and
 * then re-render or reload. Every subscriber is passed to addDisposable before it subscribes.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentMainPageViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val accountRepository: AccountRepository,
    private val redListRepository: RedListDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    /**
     * Buffered so that send seldom suspends. receiveAsFlow hands each effect to a single collector
     * rather than broadcasting it.
     */
    private val effectsChannel = Channel<MomentMainPageEffect>(Channel.BUFFERED)
    val effects: Flow<MomentMainPageEffect> = effectsChannel.receiveAsFlow()

    /**
     * Launches a coroutine for each effect so that it can be called from non-suspending Rx
     * callbacks. Nothing is sent once viewModelScope is cancelled.
     */
    private fun emit(effect: MomentMainPageEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Set only by bindArgs. While it is null, user info loads, follow-driven reloads and follow
     * requests are all skipped.
     */
    private var momentUserId: String? = null
    /**
     * When true, fetched user info is also written to the local account and moment stores, and the
     * VIP level is rendered.
     */
    private var isSelf: Boolean = false
    internal var userLoginName: String? = null

    init {
        viewModelScope.launch {
            // Only nickname and portrait events with non-null values become effects. Every other
            // profile event is dropped.
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.NicknameUpdated -> {
                        event.nickname?.let { emit(MomentMainPageEffect.RenderNickname(it)) }
                    }
                    is UserProfileSharedEvents.Event.PortraitUpdated -> {
                        event.portraitUrl?.let { emit(MomentMainPageEffect.RenderSelfPortrait(it)) }
                    }
                    else -> {}
                }
            }
        }
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                when (event) {
                    is MomentSharedEvents.Event.UserFollowUpdated -> {
                        // The reload is keyed by momentUserId, as in loadInitial. Before bindArgs
                        // sets it, follow updates are ignored.
                        momentUserId?.let { getMomentUserInfo(it) }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Plain assignment that triggers no request, so call it before loadInitial. For example,
     * bindArgs("42", name, true) makes loadInitial fetch user 42 and save that profile locally.
     */
    fun bindArgs(userId: String?, loginName: String?, self: Boolean) {
        momentUserId = userId
        userLoginName = loginName
        isSelf = self
    }

    /**
     * User info needs a non-null id, but the master detail request runs anyway and passes a null
     * id through.
     */
    fun loadInitial() {
        momentUserId?.let { getMomentUserInfo(it) }
        getMasterUserInfo(momentUserId)
    }

    /**
     * On success it shows a toast and publishes the name on userProfileSharedEvents, the same
     * source that the init collector reads for RenderNickname.
     */
    fun updateNickname(nickname: String) {
        val flowable = momentRepository.updateNickname(nickname)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                sendToast(R.string.modify_success)
                userProfileSharedEvents.emitNicknameUpdated(nickname)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Returns without sending a request when no id is bound. The requested follow state is
     * rendered only after the server call emits.
     */
    fun handleFollowDone(follow: Boolean) {
        val id = momentUserId ?: return
        val flowable = momentRepository.followUser(id, follow)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                emit(MomentMainPageEffect.RefreshFollowStatus(follow))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The id may be null, and the response goes to RenderMasterDetail as it is, including null.
     */
    private fun getMasterUserInfo(id: String?) {
        val flowable = redListRepository.fetchMasterDetailById(id)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MasterDetailResponse>() {
            override fun onNext(detail: MasterDetailResponse?) {
                emit(MomentMainPageEffect.RenderMasterDetail(detail))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Shared by loadInitial and the follow-update reload. Each call adds a new subscription and
     * does not cancel any earlier one.
     */
    internal fun getMomentUserInfo(userId: String) {
        val flowable = momentRepository.fetchUserInfo(userId)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentUserInfoResponse>() {
            override fun onNext(info: MomentUserInfoResponse) {
                emit(MomentMainPageEffect.RenderUserInfo(info))
                // On the viewer's own page, the fetched profile refreshes the locally stored
                // nickname, avatar URL and moment user id.
                if (isSelf) {
                    accountRepository.saveNickname(info.nickName)
                    momentRepository.setLocalHeadIconUrl(info.headUrl)
                    momentRepository.momentUserId = info.id
                    // The portrait is published on the same source that the init collector turns
                    // into RenderSelfPortrait.
                    info.headUrl?.let { userProfileSharedEvents.emitPortraitUpdated(it) }
                    emit(MomentMainPageEffect.RenderVipLevel(info.userLevel))
                }
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
