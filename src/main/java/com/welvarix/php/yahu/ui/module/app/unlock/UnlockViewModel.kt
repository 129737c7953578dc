/*
 * View model for the unlock screen that turns answer checks, logout requests and app-wide logout
 * events into one-shot effects for the screen. Most effects go through a buffered channel, so each
 * one reaches a single collector once. Running out of attempts is signalled on a separate shared
 * flow. Logout runs an Rx stream whose subscriber toggles the loading state and is registered for
 * disposal before it subscribes.
 */
package com.welvarix.php.yahu.ui.module.app.unlock

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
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
import kotlinx.coroutines.launch

@HiltViewModel
class UnlockViewModel @Inject constructor(
    private val gestureLockDataSource: GestureLockDataSource,
    private val logoutDataSource: LogoutDataSource,
    private val authSharedEvents: AuthSharedEvents
) : AppViewModel() {

    /**
     * trySend never suspends, so the Rx callbacks and the event collector can post effects; if the
     * buffer is full the send fails instead of waiting.
     */
    private val _effects: Channel<UnlockEffect> = Channel(Channel.BUFFERED)
    val effects: Flow<UnlockEffect> = _effects.receiveAsFlow()

    private val _exceededMaximumTryTimes
        = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val exceededMaximumTryTimes: SharedFlow<Unit> = _exceededMaximumTryTimes.asSharedFlow()

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime and stops when viewModelScope is cancelled.
            authSharedEvents.events.collect {
                it.let { event ->
                    when (event) {
                        is AuthSharedEvents.Event.Logout -> {
                            // Only logouts made through the password way count here
                            if (TextUtils.equals(event.logoutType, UiUtils.getStringFromApp(R.string.password_way))) {
                                _effects.trySend(UnlockEffect.LogoutSuccess)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun isGestureLockLocked(): Boolean {
        return gestureLockDataSource.isGestureLockEnabled()
    }

    fun logout() {
        val flowable = logoutDataSource.logoutUser()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            // Each item the logout stream emits posts a success effect; loading is cleared only in
            // onComplete or onError.
            override fun onNext(nullData: Any) {
                _effects.trySend(UnlockEffect.LogoutSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
                setLoading(false)
            }
        }

        // Registered before subscribing so the request is disposed along with the view model's
        // other subscriptions.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun onAnswerValidatedCorrectly() {
        _effects.trySend(UnlockEffect.CorrectVerification)
    }

    fun onExceededMaximumTryTimes() {
        // The locked flag is stored before the signal goes out, so anything reacting to it already
        // reads the lock as set.
        gestureLockDataSource.setGestureLockLocked(true)
        _exceededMaximumTryTimes.tryEmit(Unit)
    }

    fun onSwitchVerificationWay(way: String) {
        _effects.trySend(UnlockEffect.SwitchVerificationWay(way))
    }

    fun setGestureLockLocked(locked: Boolean) {
        gestureLockDataSource.setGestureLockLocked(locked)
    }
}
