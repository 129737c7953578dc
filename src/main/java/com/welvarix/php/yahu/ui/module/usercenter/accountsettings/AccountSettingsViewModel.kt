/*
 * Logs the user out by subscribing to the data source's Rx request and showing a loading state
 * while it runs. Success is sent to the screen as a one-shot effect, and failure is shown as a
 * toast. Effects go through a buffered channel read as a flow, so each effect reaches only one
 * collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(private val logoutDataSource: LogoutDataSource): AppViewModel() {

    /**
     * The buffer keeps effects that are sent while no collector is active, for example during a
     * configuration change, so they are not lost.
     */
    private val _effects = Channel<AccountSettingsEffect>(Channel.BUFFERED)
    val effects:Flow<AccountSettingsEffect> = _effects.receiveAsFlow()

    fun logout() {
        val flowable = logoutDataSource.logoutUser()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<Any>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(data: Any) {
                    setLoading(false)
                    // The channel's send suspends, so it runs in a coroutine tied to the
                    // ViewModel's lifetime.
                    viewModelScope.launch {
                        _effects.send(AccountSettingsEffect.LogoutSuccess)
                    }
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // If the throwable has no message, the fixed Chinese fallback text is shown
                    // instead.
                    sendToast(t.message ?: "退出失败，请稍后重试")
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
