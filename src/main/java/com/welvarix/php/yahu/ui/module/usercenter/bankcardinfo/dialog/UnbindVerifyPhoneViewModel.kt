/*
 * Runs three network requests for the unbind-card phone check and turns each result into a one-off
 * event for the screen. Each call subscribes to a data-source stream through
 * SchedulersTransformer. Each subscriber shows loading on start and clears it on the first item or
 * on error. Each subscriber is then handed to addDisposable. Results reach the UI through a
 * buffered channel exposed as a flow, so events sent before the screen starts collecting wait in
 * the buffer instead of being dropped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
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

/**
 * 解绑银行卡 - 手机验证码 - 输入 ViewModel
 */
@HiltViewModel
class UnbindVerifyPhoneViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
) : AppViewModel() {

    /**
     * Buffered so sends do not suspend while no collector is active, up to the default buffer
     * size; receiveAsFlow delivers each event to only one collector, so two collectors would split
     * events between them.
     */
    private val _effects = Channel<UnbindVerifyPhoneEffect>(Channel.BUFFERED)
    val effects: Flow<UnbindVerifyPhoneEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: UnbindVerifyPhoneEffect) {
        // Launched in viewModelScope because the Rx callbacks cannot suspend; sends still pending
        // are cancelled when the scope is cleared.
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * 获取数字验证码
     */
    fun getNewValidateCodeOne() {
        verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    // Overriding onStart replaces the default request, so unbounded demand must be
                    // requested here or no item would ever arrive.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(validateCode: String) {
                    setLoading(false)
                    emitEffect(UnbindVerifyPhoneEffect.ShowDigitalVerifyCode(validateCode))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // Failure is reported as a null code rather than a toast, so the screen always
                    // gets ShowDigitalVerifyCode and can handle both cases in one place.
                    emitEffect(UnbindVerifyPhoneEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {}
            })
            .apply { addDisposable(this) }
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode(phoneCode: String?, phone: String, validateCode: String) {
        // Sends the country code, phone and the digit code the user typed; the literal "3" is
        // passed through unchanged as the last argument.
        securityBindDataSource.bindPhoneWithCode(
            phoneCode,
            phone,
            validateCode,
            "3"
        )
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                // NullData carries nothing useful, so success only tells the screen to render the
                // SMS verification view.
                override fun onNext(t: NullData?) {
                    setLoading(false)
                    emitEffect(UnbindVerifyPhoneEffect.RenderSmsVerificationView)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // Prefers the ResponseThrowable message, then any throwable's message, and
                    // falls back to an empty string when both are null.
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }

                override fun onComplete() {}
            })
            .apply { addDisposable(this) }
    }

    /**
     * 获取验证方式
     */
    fun queryVerificationType() {
        // Although the stream comes from getVerificationToken, its string is treated as the
        // verification type and forwarded unchanged.
        verificationDataSource.getVerificationToken()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(verificationType: String) {
                    setLoading(false)
                    emitEffect(UnbindVerifyPhoneEffect.OnVerificationTypeQueried(verificationType))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // 查询失败时使用默认验证方式
                    emitEffect(UnbindVerifyPhoneEffect.OnVerificationTypeQueried("1"))
                }

                override fun onComplete() {}
            })
            .apply { addDisposable(this) }
    }

}
