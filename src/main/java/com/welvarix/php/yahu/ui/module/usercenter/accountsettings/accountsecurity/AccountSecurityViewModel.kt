/*
 * Backs the account security screen by turning two shared event streams and two Rx data loads into
 * one-shot effects for the UI. The init block collects withdrawal-password and Google-status
 * events for as long as viewModelScope lives. checkAppeal and loadUserInfo subscribe to
 * data-source Flowables and map each result or error to an effect or a toast. Every effect goes
 * through emitEffect into one channel, so the screen observes a single effects flow. Gesture-lock
 * queries go to a local data source built in place rather than injected.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSecurityViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val appealDataSource: AppealDataSource,
    withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents,
    accountSecuritySharedEvents: AccountSecuritySharedEvents,
) : AppViewModel() {

    private val gestureLockDataSource: GestureLockDataSource = GestureLockLocalDataSource()

    /**
     * A buffered channel lets sends complete while no collector is active, until the buffer fills.
     * receiveAsFlow hands each effect to only one collector and never replays it.
     */
    private val _effects = Channel<AccountSecurityEffect>(Channel.BUFFERED)
    val effects: Flow<AccountSecurityEffect> = _effects.receiveAsFlow()

    init {
        // This coroutine and the one below each run their own collect, so a slow
        // withdrawal-password stream never holds back Google-status refreshes.
        viewModelScope.launch {
            withdrawalPasswordSharedEvents
                .events
                .collect { withdrawalPwdSet ->
                    emitEffect(
                        AccountSecurityEffect.SetOrResetWithdrawalPwdSuccess(withdrawalPwdSet)
                    )
                }
        }
        viewModelScope.launch {
            accountSecuritySharedEvents
                .events
                .collect { emitEffect(AccountSecurityEffect.RefreshGoogleStatus) }
        }
    }

    /**
     * Launching a coroutine lets the non-suspending Rx callbacks and collectors send into the
     * channel.
     */
    private fun emitEffect(effect: AccountSecurityEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun checkAppeal() {
        val flowable: Flowable<AppealCheckResponse> = appealDataSource
            .checkAppeal()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<AppealCheckResponse>() {
            override fun onStart() {
                // Asks for an unbounded number of items, so the upstream is never held back by
                // demand.
                request(Long.MAX_VALUE)
            }

            // Any item, whatever its content, leads to the Google appeal screen; the response
            // itself is not read.
            override fun onNext(t: AppealCheckResponse?) {
                emitEffect(AccountSecurityEffect.ToAppealGoogle)
            }

            override fun onError(t: Throwable) {
                val throwable = t as? ResponseThrowable
                // Code 10002 carries the appeal check result in the error data
                if (throwable != null && TextUtils.equals("10002", throwable.code)
                    && throwable.data is AppealCheckResponse
                ) {
                    val response = throwable.data as AppealCheckResponse
                    emitEffect(AccountSecurityEffect.ToAppealFail(response))
                    return
                }
                // Falls back from the ResponseThrowable message to the raw message, then to an
                // empty string.
                sendToast(throwable?.message ?: t.message ?: "")
            }

            override fun onComplete() {}
        }
        // The subscriber is registered before subscribing, so it is tracked from the moment the
        // request starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun isEnableGesturePwd() = gestureLockDataSource.isGestureLockLocked()

    fun isSetGesturePwd() = gestureLockDataSource.isGestureVisible()

    fun loadUserInfo(isCache: Boolean) {
        val flowable: Flowable<UserInfo> = userInfoDataSource
            .loadUserInfo(isCache)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: UserInfo?) {
                // A null item is dropped and produces no effect.
                val userInfo = t ?: return
                emitEffect(AccountSecurityEffect.RenderSecurityInfo(userInfo))
            }

            override fun onError(t: Throwable) {
                val throwable = t as? ResponseThrowable
                sendToast(throwable?.message ?: t.message ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
