/*
 * Drives the withdrawal password and phone double verification. It fetches a digital verify code,
 * queries which verification type applies, sends an SMS code through the phone bind endpoint, and
 * checks the code the user enters. Every request follows the same pattern: loading on in onStart,
 * loading off in onNext or onError, and the subscriber registered through addDisposable. Results
 * reach the screen as VerifyWithdrawalPwdAndPhoneEffect values over a buffered channel, and each
 * effect is consumed once. Only the SMS send reports failure as a toast; the other three requests
 * turn failures into effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify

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

@HiltViewModel
class VerifyWithdrawalPwdAndPhoneViewModel @Inject constructor(
    private val securityBindRepository: SecurityBindDataSource,
    private val verificationRepository: VerificationDataSource
) : AppViewModel() {

    /**
     * Effects emitted before the screen starts collecting are held in the default-sized buffer
     * rather than lost.
     */
    private val effectsChannel = Channel<VerifyWithdrawalPwdAndPhoneEffect>(Channel.BUFFERED)
    val effects: Flow<VerifyWithdrawalPwdAndPhoneEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: VerifyWithdrawalPwdAndPhoneEffect) {
        // Launching in viewModelScope lets the non-suspending Rx callbacks send; if that scope is
        // cancelled, any pending send is cancelled with it.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * 获取数字验证码。
     */
    fun getNewValidateCodeOne() {
        verificationRepository.getVerificationCode()
            .compose<String>(SchedulersTransformer<String>())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(validateCode: String) {
                    setLoading(false)
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.ShowDigitalVerifyCode(validateCode))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // A failed fetch emits the same effect with null instead of a toast, so the
                    // screen handles both outcomes through one effect type.
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {}
                override fun onStart() {
                    // Overriding onStart drops the subscriber's default unbounded request, so
                    // without this call no item would reach onNext.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }

    /**
     * 发送手机验证码。
     *
     * @param phoneCode 手机区号，可为 null
     * @param phone 手机号
     * @param validateCode 图形验证结果；数字验证码已校验通过时为空
     */
    fun getVerificationCode(phoneCode: String?, phone: String, validateCode: String) {
        // The phone code, phone and validate code are forwarded unchanged together with the fixed
        // type argument; nothing in the response body is used here.
        securityBindRepository.bindPhoneWithCode(phoneCode, phone, validateCode, "3")
            .compose<NullData>(SchedulersTransformer<NullData>())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    setLoading(false)
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.RenderSmsVerificationView)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // For errors that are not a ResponseThrowable, the fixed fallback text is
                    // shown instead of any message from the error.
                    sendToast((t as? ResponseThrowable)?.message ?: "获取验证码失败")
                }

                override fun onComplete() {}
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }

    /**
     * 查询验证方式。
     */
    fun queryVerificationType() {
        verificationRepository.getVerificationToken()
            .compose<String>(SchedulersTransformer<String>())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(verificationType: String) {
                    setLoading(false)
                    // The type string is forwarded exactly as received, and the screen decides the
                    // next step from it.
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.OnVerificationTypeQueried(verificationType))
                }

                override fun onError(t: Throwable) {
                    // 查询失败时默认使用 "1"，保证可继续
                    setLoading(false)
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.OnVerificationTypeQueried("1"))
                }

                override fun onComplete() {}
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }

    /**
     * 校验用户输入的验证码。
     */
    fun verifyValidateCode(validateCode: String) {
        verificationRepository.sendVerificationCode(validateCode)
            .compose<NullData>(SchedulersTransformer<NullData>())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    setLoading(false)
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.OnDigitalVerifyCodeSuccess)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // The message is null for any error that is not a ResponseThrowable, so the
                    // failure effect can carry null.
                    emitEffect(VerifyWithdrawalPwdAndPhoneEffect.OnDigitalVerifyCodeFailed((t as? ResponseThrowable)?.message))
                }

                override fun onComplete() {}
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }
}
