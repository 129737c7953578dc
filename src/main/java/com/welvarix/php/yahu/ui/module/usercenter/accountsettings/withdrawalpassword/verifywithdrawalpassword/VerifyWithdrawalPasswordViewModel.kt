/*
 * Checks a withdrawal password through the data source and reports the result as one-shot effects.
 * Each call stores the input and subscribes to the remote check on the schedulers set by
 * SchedulersTransformer. On success it sends SuccessfullyVerified with the password. On error it
 * shows a toast, lowers the remaining chance count and sends VerifyFailure with the new count.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * @description 验证提现密码 ViewModel
 */
@HiltViewModel
class VerifyWithdrawalPasswordViewModel @Inject constructor(private val withdrawalPasswordDataSource: WithdrawalPasswordDataSource) : AppViewModel() {

    // 提现码次数（注意这个不是错误次数，是还有提现码次数）
    private var chanceTimes = 4
    var currentWithdrawalPassword: String = ""

    /**
     * The channel is buffered, so send rarely suspends, and receiveAsFlow hands each effect to
     * only one collector.
     */
    private val _effects = Channel<VerifyWithdrawalPasswordEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    private fun emitEffect(effect: VerifyWithdrawalPasswordEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * 验证当前提现密码
     */
    fun verifyCurrentWithdrawalPassword(currentWithdrawalPassword: String) {
        this.currentWithdrawalPassword = currentWithdrawalPassword
        val flowable = withdrawalPasswordDataSource.verifyWithdrawalCode(currentWithdrawalPassword)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            // Requesting Long.MAX_VALUE turns off backpressure, so onNext is delivered without
            // further request calls.
            override fun onStart() = request(Long.MAX_VALUE)
            override fun onNext(t: NullData?) {
                emitEffect(VerifyWithdrawalPasswordEffect.SuccessfullyVerified(currentWithdrawalPassword))
            }
            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message.orEmpty())
                // The count starts at 4, so the first failure reports 3 and the second reports 2.
                chanceTimes -= 1
                emitEffect(VerifyWithdrawalPasswordEffect.VerifyFailure(chanceTimes))
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
