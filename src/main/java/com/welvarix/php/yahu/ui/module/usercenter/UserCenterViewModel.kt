/*
 * Keeps the user center screen in step with login state and the welfare red-dot flag. On creation
 * it collects shared auth events, and a login or register success sends a RefreshLoggedInView
 * effect and then queries the red dot again. The screen calls onCreate with its login state.
 * queryWelfareRemind fetches the flag only when a token exists, passes it to the shared welfare
 * events and stores it under "red_dot". Effects travel through a buffered channel that is read as
 * a flow, so each effect reaches only one collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter

import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserCenterViewModel @Inject constructor(
    private val selfHelpCheckInRepository: SelfHelpCheckInRepository,
    private val authSharedEvents: AuthSharedEvents,
    private val welfareSharedEvents: WelfareSharedEvents,
) : AppViewModel() {

    /**
     * The buffer lets sends finish without a waiting collector until it fills, and receiveAsFlow
     * hands each effect to a single receiver rather than replaying it.
     */
    private val effectsChannel = Channel<UserCenterEffect>(Channel.BUFFERED)
    val effects: Flow<UserCenterEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess,
                    is AuthSharedEvents.Event.RegisterSuccess,
                    -> {
                        emitEffect(UserCenterEffect.RefreshLoggedInView)
                        queryWelfareRemind()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The send runs in its own coroutine so that non-suspending callers, such as the auth
     * collector, can emit.
     */
    private fun emitEffect(effect: UserCenterEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun onCreate(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            return
        }
        queryWelfareRemind()
    }

    fun queryWelfareRemind() {
        // With no token, no request is made, and the shared remind state and the stored "red_dot"
        // value keep their last values.
        if (AccountRepository.getInstance().hasToken().not()) {
            return
        }

        val source = selfHelpCheckInRepository.getWelfareRedDot()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<WelfareRedDotResponse>() {
            override fun onStart() {
                // Asks for an unbounded number of items, so the source is never held back by
                // backpressure.
                request(java.lang.Long.MAX_VALUE)
            }

            // A failed request is ignored, so the red dot keeps its previous state.
            override fun onError(t: Throwable) = Unit

            override fun onComplete() = Unit

            override fun onNext(response: WelfareRedDotResponse) {
                val remind = response.isRemind
                welfareSharedEvents.emitRemind(remind)
                // The flag is saved after it is shared, so later reads of "red_dot" match the last
                // value that was broadcast.
                KeyValueUtils.getKeyValue().putBoolean("red_dot", remind)
            }
        }
        addDisposable(subscriber)
        source.subscribe(subscriber)
    }
}
