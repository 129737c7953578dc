/*
 * Sends an account-thaw request built from registered details and turns its result into one-off
 * effects for the screen. toThaw subscribes to the data source's Flowable on the schedulers set by
 * SchedulersTransformer. It maps each response to ThawSuccessful and each error with a non-empty
 * message to ThawFailure. Effects go through a buffered Channel exposed with receiveAsFlow, so
 * each effect reaches only one collector and waits in the buffer while none is collecting.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.common.StrMsgResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountThawByRegisteredInformationViewModel
    constructor(private val selfServiceSecurityCenterDataSource: SelfServiceSecurityCenterDataSource) : AppViewModel() {

    private val _effects = Channel<AccountThawByRegisteredInformationEffect>(Channel.BUFFERED)
    val effects: Flow<AccountThawByRegisteredInformationEffect> = _effects.receiveAsFlow()

    // The send runs in a coroutine so that subscriber callbacks can post effects without
    // suspending. Because it is launched in viewModelScope, a pending send is cancelled when the
    // view model is cleared.
    private fun emitEffect(effect: AccountThawByRegisteredInformationEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * @param account String 账号
     * @param name String 姓名
     * @param phone String 手机号码
     * @param email String 邮箱
     * @param aiValidateCode String AI验证码
     * @param phoneCode String?
     */
    fun toThaw(account: String, name: String, phone: String, email: String, aiValidateCode: String, phoneCode: String?) {
        val flowable = selfServiceSecurityCenterDataSource.getSecurityStatus(account, name, phone, email, aiValidateCode, phoneCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<StrMsgResponse>() {

                override fun onStart() {
                    // Requests an unbounded amount up front, so backpressure never holds back
                    // onNext.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(t: StrMsgResponse) {
                    emitEffect(AccountThawByRegisteredInformationEffect.ThawSuccessful(t.message))

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    val responseThrowable = e as? ResponseThrowable
                    // Uses the ResponseThrowable's message first and the plain exception message
                    // second. If both are null or empty, no effect is sent for this failure.
                    val errorMsg = responseThrowable?.message ?: e.message ?: ""
                    if (!TextUtils.isEmpty(errorMsg)) {
                        emitEffect(AccountThawByRegisteredInformationEffect.ThawFailure(errorMsg))
                    }
                }
            }
        // Registered before subscribe, so the subscriber is tracked from the moment the request
        // starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
