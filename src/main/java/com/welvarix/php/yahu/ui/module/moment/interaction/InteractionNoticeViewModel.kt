/*
 * Loads the logged-in user's moment profile, stores its id, avatar and nickname, then requests
 * update counts and dynamic status for the screen. Control runs from onPageCreate to
 * momentInitSuccess and on to queryCount, so the count requests start only after a profile has
 * arrived. Results reach the UI as one-shot effects through effectsChannel, apart from the success
 * toast. Every Rx subscription is registered with addDisposable.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InteractionNoticeViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val accountRepository: AccountRepository,
    private val userProfileSharedEvents: UserProfileSharedEvents
) : AppViewModel() {

    /**
     * The buffered channel queues effects sent while nothing collects; receiveAsFlow hands each
     * effect to one collector, once.
     */
    private val effectsChannel = Channel<InteractionNoticeEffect>(Channel.BUFFERED)
    val effects: Flow<InteractionNoticeEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: InteractionNoticeEffect) {
        // Sending inside a coroutine lets the non-suspending Rx callbacks emit; send suspends only
        // if the buffer is full.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * Repository, account and shared-event updates come first, and queryCount is called last,
     * after all of them.
     */
    private fun momentInitSuccess(response: MomentUserInfoResponse) {
        momentRepository.momentUserId = response.id
        momentRepository.setLocalHeadIconUrl(response.headUrl)
        accountRepository.saveNickname(response.nickName)
        userProfileSharedEvents.emitPortraitUpdated(response.headUrl)
        queryCount()
    }

    /**
     * The two requests run independently, so their effects may arrive in either order.
     */
    private fun queryCount() {
        momentRepository.fetchUpdateCount()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentUpdateCountResponse>() {
                // The whole response is wrapped unchanged in the effect, and the view decides what
                // to draw.
                override fun onNext(t: MomentUpdateCountResponse) {
                    emitEffect(InteractionNoticeEffect.RenderRedDot(t))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            }.also { addDisposable(it) })

        momentRepository.fetchDynamicStatus(false, 0, 1)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentDynamicStatusResponse>() {
                override fun onNext(t: MomentDynamicStatusResponse) {
                    emitEffect(InteractionNoticeEffect.RenderDynamicCheckCount(t))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            }.also { addDisposable(it) })
    }

    /**
     * Nothing is fetched when getLoginName returns null; each call with a login name starts a new
     * request chain.
     */
    fun onPageCreate() {
        accountRepository.getLoginName()?.let {
            momentRepository.getUserInfo(it)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<MomentUserInfoResponse>() {
                    override fun onNext(t: MomentUserInfoResponse) {
                        // Each emitted profile runs momentInitSuccess, so every one also triggers
                        // queryCount.
                        momentInitSuccess(t)
                    }

                    override fun onComplete() {}

                    override fun onError(t: Throwable) {}
                }.also { addDisposable(it) })
        }
    }

    /**
     * After the server accepts the change, the toast and the shared event use the nickname passed
     * in, because the response carries no data.
     */
    fun updateNickname(nickname: String) {
        momentRepository.updateNickname(nickname)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    sendToast(R.string.modify_success)
                    userProfileSharedEvents.emitNicknameUpdated(nickname)
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            }.also { addDisposable(it) })
    }

}
