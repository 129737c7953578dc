/*
 * Runs the server calls for a USDT withdrawal password check: appeal status, password
 * verification, and loading the user's info. Each call follows the same pattern. It registers an
 * Rx subscriber, turns loading on at start, and turns it off on the first item or an error. On
 * success it pushes a one-shot effect that the screen collects from effects. On failure it shows a
 * toast with the server message or a fixed fallback.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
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
class CheckUsdtWithdrawalPwdViewModel @Inject constructor(
    private val accountRepository: UserInfoDataSource,
    private val withdrawalRepository: WithdrawalDataSource,
    private val appealRepository: AppealDataSource,
) : AppViewModel() {
    /**
     * The buffer holds effects sent while no collector is active, and receiveAsFlow hands each
     * effect to a single collector only once.
     */
    private val effectsChannel = Channel<CheckUsdtWithdrawalPwdEffect>(Channel.BUFFERED)
    val effects: Flow<CheckUsdtWithdrawalPwdEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: CheckUsdtWithdrawalPwdEffect) {
        // send may suspend when the buffer is full, so it runs in a coroutine tied to the
        // ViewModel's scope.
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun checkAppeal() {
        val subscriber = object : DisposableSubscriber<AppealCheckResponse>() {
            override fun onStart() {
                // Requests unbounded demand so items flow without backpressure, and loading is on
                // before any response arrives.
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: AppealCheckResponse) {
                setLoading(false)
                // Any response navigates, whatever its content.
                emitEffect(CheckUsdtWithdrawalPwdEffect.NavigateAppealUsdt)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Errors that are not ResponseThrowable have no code or data, so they always take
                // the toast branch with the fallback text.
                val throwable = t as? ResponseThrowable
                val data = throwable?.data
                // Code 10002 carries the failed appeal details in its data
                if (throwable?.code == "10002" && data is AppealCheckResponse) {
                    emitEffect(CheckUsdtWithdrawalPwdEffect.NavigateAppealFail(data))
                } else {
                    // Also reached for code 10002 when its data is not an AppealCheckResponse.
                    sendToast(throwable?.message ?: "申诉检查失败")
                }
            }

            override fun onComplete() {}
        }

        // The subscriber is registered before subscribing, so it is tracked from the start of the
        // request.
        addDisposable(subscriber)
        appealRepository.checkAppeal()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * The four arguments are passed to the repository unchanged, and the result carries no
     * payload.
     */
    fun checkPwd(payPassword: String, type: String, key: String, googleCode: String) {
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            // The value may be null and is ignored, because any emitted item counts as a
            // successful check.
            override fun onNext(data: NullData?) {
                setLoading(false)
                emitEffect(CheckUsdtWithdrawalPwdEffect.CheckPwdSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val throwable = t as? ResponseThrowable
                sendToast(throwable?.message ?: "验证失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        withdrawalRepository.checkWithdrawalPwd(payPassword, type, key, googleCode)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    fun loadUserInfo() {
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(userInfo: UserInfo) {
                setLoading(false)
                // A null ext6 becomes an empty string, so SetGoogleKey is emitted on every
                // successful load.
                emitEffect(CheckUsdtWithdrawalPwdEffect.SetGoogleKey(userInfo.ext6 ?: ""))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val throwable = t as? ResponseThrowable
                sendToast(throwable?.message ?: "获取用户信息失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        accountRepository.loadUserInfo(false)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }
}
