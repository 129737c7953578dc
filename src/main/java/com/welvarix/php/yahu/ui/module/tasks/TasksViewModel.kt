/*
 * Holds the task screen's state: a welfare red-dot flag, login-change events and bonus amounts. On
 * creation it starts two collectors in viewModelScope. One relays auth login/logout events into
 * loginStatusChanged, and logout also clears the dot. The other forwards welfare bonus amounts
 * into bonusAmount. Apart from logout, only queryWelfareRemind sets the red dot, from the
 * repository's welfareRedDot stream, and callers must pass the current login state.
 */
package com.welvarix.php.yahu.ui.module.tasks

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse

@HiltViewModel
class TasksViewModel @Inject constructor(
    private val checkInRepository: SelfHelpCheckInRepository,
    private val authSharedEvents: AuthSharedEvents,
    private val welfareSharedEvents: WelfareSharedEvents,
) : AppViewModel() {

    private val _showWelfareDot = MutableStateFlow(false)
    val showWelfareDot: StateFlow<Boolean> = _showWelfareDot.asStateFlow()

    /**
     * With replay 0, a value emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit succeed without suspending; when the buffer is full, tryEmit returns false and the
     * value is dropped.
     */
    private val _loginStatusChanged = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val loginStatusChanged: SharedFlow<Boolean> = _loginStatusChanged.asSharedFlow()

    /**
     * This uses the same buffering as loginStatusChanged, so bonus values emitted before the
     * screen collects are not replayed to it.
     */
    private val _bonusAmount = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val bonusAmount: SharedFlow<String> = _bonusAmount.asSharedFlow()

    init {
        // 监听登录登出事件
        viewModelScope.launch {
            // This collector runs until viewModelScope is cancelled, and any event type other than
            // LoginSuccess or Logout is ignored.
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess -> _loginStatusChanged.tryEmit(true)
                    is AuthSharedEvents.Event.Logout -> {
                        _loginStatusChanged.tryEmit(false)
                        // The dot is reset here so the previous login's reminder state does not
                        // carry over.
                        _showWelfareDot.value = false
                    }
                    else -> {}
                }
            }
        }

        // 监听签到奖金变化
        viewModelScope.launch {
            welfareSharedEvents.amount.collect { bonus ->
                _bonusAmount.tryEmit(bonus)
            }
        }
    }

    fun queryWelfareRemind(isLoggedIn: Boolean) {
        // Logged-out callers make no request, and the dot keeps its current value.
        if (!isLoggedIn) return

        val flowable = checkInRepository.welfareRedDot
            .compose(SchedulersTransformer())
        val subscriber = object: DisposableSubscriber<WelfareRedDotResponse>() {
            override fun onNext(result: WelfareRedDotResponse?) {
                // A null result is ignored and leaves the flag as it was.
                result?.let {
                    _showWelfareDot.value = it.isRemind
                }
            }
            // Errors and completion are not handled, so a failed request leaves showWelfareDot
            // unchanged.
            override fun onError(ex: Throwable?) {}
            override fun onComplete() {}
        }
        // The subscriber is handed to addDisposable before subscribe is called, so it is
        // registered before any emission can arrive.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
