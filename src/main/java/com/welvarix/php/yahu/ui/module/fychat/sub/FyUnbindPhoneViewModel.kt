/*
 * Drives phone unbinding: startSmsVerificationFlow picks a digital or slider captcha from the
 * login notice, getSmsCode requests an SMS, and bindPhone submits phone, SMS and phoneCodeDigits,
 * then starts the chat login once the server accepts. Every Rx call runs through
 * SchedulersTransformer, and its subscriber is handed to addDisposable. Results reach the screen
 * as FyUnbindPhoneEffect values on a channel, while failures become toasts.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub

import android.app.Activity
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.fychat.FyChatLoginCoordinator
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class FyUnbindPhoneViewModel @Inject constructor(
    private val verifyRepo: SecurityBindDataSource,
    private val loginRepo: LoginDataSource,
    private val verificationRepo: VerificationDataSource
) : AppViewModel() {
    /**
     * The buffered channel lets the non-suspending trySend calls inside Rx callbacks queue events
     * while no collector is active.
     */
    internal val _effects = Channel<FyUnbindPhoneEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them.
     */
    val effects: Flow<FyUnbindPhoneEffect> = _effects.receiveAsFlow()

    fun bindPhone(phone: String, code: String, phoneCodeDigits: String, activity: Activity?) {
        val request =
            SecurityBindRequest().apply {
                this.phone = phone
                sms = code
                phoneCode = phoneCodeDigits
                // The login name is set only when one exists and is non-empty; otherwise the
                // request keeps its default loginname.
                AccountRepository.getInstance().getLoginName()?.takeIf { it.isNotEmpty() }?.let { loginname = it }
            }
        verifyRepo.unbindSecurityPassword(request)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // Chat login starts only after the server accepts the request.
                    loginFyChat(activity)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    // ResponseThrowable messages are toasted directly and skipped when null; any
                    // other error goes through sendToast, with an empty string for a null message.
                    if (e is ResponseThrowable) {
                        e.message?.let { toast(it) }
                    } else {
                        sendToast(e.message ?: "")
                    }
                }
            }.also { addDisposable(it) })
    }

    fun getSmsCode(phone: String, code: String?, phoneCodeDigits: String) {
        verifyRepo.bindSecurityEmailWithCode(phoneCodeDigits, phone, code, "3")
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // Success only signals the screen; no data from the response is used.
                    _effects.trySend(FyUnbindPhoneEffect.ReacquireSms)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    sendToast(e.message ?: "")
                }
            }.also { addDisposable(it) })
    }

    fun loginFyChat(activity: Activity?) {
        // With no activity the login is skipped silently and no effect is sent.
        val activity = activity ?: return
        // Precheck failure and ordinary failure are reported the same way, as a FyLoginError
        // carrying the code and message.
        FyChatLoginCoordinator.syncInternal(
            activity, "fy_page_auto_login",
            false,
            object : FyChatLoginCoordinator.SyncCallback {
                override fun onPrecheckFailed(code: String?, msg: String?) {
                    _effects.trySend(FyUnbindPhoneEffect.FyLoginError(code, msg))
                }

                override fun onFailure(code: String?, msg: String?) {
                    _effects.trySend(FyUnbindPhoneEffect.FyLoginError(code, msg))
                }
            })
    }

    fun startSmsVerificationFlow(phone: String) {
        // Two chained requests: the notice first, then the captcha code, but only in the digital
        // case.
        loginRepo.fetchLoginNotice().compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(t: String) {
                    // "2" 使用数字验证码，否则使用滑块验证码
                    if (t == "2") {
                        // This inner subscription is also registered through addDisposable, and
                        // the fetched code travels in ShowDigitalCaptcha.
                        verificationRepo.verificationCode
                            .compose(SchedulersTransformer())
                            .subscribe(object : DisposableSubscriber<String>() {
                                override fun onNext(
                                    code: String,
                                ) {
                                    _effects.trySend(FyUnbindPhoneEffect.ShowDigitalCaptcha(code))
                                }

                                override fun onComplete() {}

                                override fun onError(e: Throwable) {
                                    sendToast(e.message ?: "")
                                }

                            }.also { addDisposable(it) })
                    } else {
                        // Any other notice value, an empty one included, falls back to the slider
                        // captcha.
                        _effects.trySend(FyUnbindPhoneEffect.ShowSliderCaptcha)
                    }
                }

                override fun onComplete() {}

                // A failed notice request only shows a toast, so no captcha effect is sent.
                override fun onError(e: Throwable) {
                    sendToast(e.message ?: "")
                }
            }.also { addDisposable(it) })

    }
}
