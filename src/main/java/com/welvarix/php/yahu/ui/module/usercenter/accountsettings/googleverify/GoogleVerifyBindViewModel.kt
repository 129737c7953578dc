/*
 * Runs the Google Authenticator binding flow. It loads the user's bound phone, requests an SMS
 * code, checks appeal status, fetches the authenticator download link and a secret key, and
 * finally binds. Each request is an RxJava stream passed through SchedulersTransformer, subscribed
 * with unbounded demand and registered via addDisposable so it is disposed with the ViewModel.
 * Results reach the UI as one-shot effects over a buffered Channel, and most failures become
 * toasts through sendToast. bind needs boundPhoneNum, which only loadBoundPhoneNum sets, so the
 * phone must be loaded before binding.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GoogleVerifyBindViewModel @Inject constructor(
    private val googleDataSource: AccountRepository,
    private val appealDataSource: AppealDataSource,
    private val userInfoDataSource: UserInfoDataSource,
    private val securityBindDataSource: SecurityBindDataSource,
    private val accountSecuritySharedEvents: AccountSecuritySharedEvents
) : AppViewModel() {

    /**
     * The buffer holds effects sent while no collector is active. Because the Flow comes from
     * receiveAsFlow, each effect goes to only one collector and is not replayed.
     */
    private val _effects = Channel<GoogleVerifyBindEffect>(Channel.BUFFERED)
    val effects: Flow<GoogleVerifyBindEffect> = _effects.receiveAsFlow()

    /**
     * This is taken from phoneStr, the formatted value, not from the raw phone. bind returns
     * without doing anything while it is null.
     */
    var boundPhoneNum: String? = null
        private set

    var smsCode: String = ""
    var googleAuthenticatorCode: String = ""

    private fun emitEffect(effect: GoogleVerifyBindEffect) {
        // send suspends when the buffer is full, so it runs in its own coroutine and callers never
        // block. Pending sends are cancelled along with viewModelScope.
        viewModelScope.launch { _effects.send(effect) }
    }

    // region UserCenter

    fun loadBoundPhoneNum() {
        userInfoDataSource
            .loadUserInfo(false)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<UserInfo>() {
                override fun onStart() {
                    // Requesting Long.MAX_VALUE lifts backpressure, so every item is delivered
                    // without further request calls.
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    // The message falls back in order: the ResponseThrowable message, then the
                    // Throwable message, then an empty string.
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }

                override fun onComplete() {}

                override fun onNext(response: UserInfo?) {
                    response ?: return

                    // This is assigned before the null checks below, so a user whose raw phone is
                    // missing still gets boundPhoneNum set but no RenderBoundPhone effect.
                    boundPhoneNum = response.phoneStr

                    val phone = response.phone ?: return
                    val formatPhone = response.phoneStr ?: return

                    emitEffect(GoogleVerifyBindEffect.RenderBoundPhone(phone, formatPhone))
                }
            }.also {
                addDisposable(it)
            })
    }

    fun getVerificationCode(phoneNumber: String, validateCode: String) {
        // Asks the backend to send the SMS code, passing the phone, a fixed type value and the
        // user-entered validation code.
        securityBindDataSource
            .modifySecurityPassword(SecurityBindRequest(phoneNumber, "3", validateCode))
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }

                override fun onComplete() {}

                override fun onNext(response: NullData?) {
                    // The NullData payload is ignored, so success is signalled even when the
                    // response is null.
                    emitEffect(GoogleVerifyBindEffect.GetSmsCodeSuccess)
                }
            }.also {
                addDisposable(it)
            })
    }

    // endregion

    // region Google Authenticator

    fun checkAppeal() {
        appealDataSource
            .checkAppeal()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<AppealCheckResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    val throwable = t as? ResponseThrowable
                    // An error with code "10002" that carries an AppealCheckResponse is a
                    // reportable appeal state, not a failure. It is emitted as a result, and any
                    // other error falls through to a toast.
                    if (throwable != null
                        && TextUtils.equals("10002", throwable.code)
                        && throwable.data is AppealCheckResponse
                    ) {
                        emitEffect(
                            GoogleVerifyBindEffect.CheckAppealResult(
                                throwable.code,
                                throwable.data as AppealCheckResponse
                            )
                        )
                        return
                    }

                    sendToast(throwable?.message ?: t.message ?: "")
                }

                override fun onComplete() {}

                override fun onNext(response: AppealCheckResponse?) {
                    response ?: return

                    // A normal response is tagged "10000", so the collector tells both outcomes
                    // apart by code within the single CheckAppealResult effect.
                    emitEffect(GoogleVerifyBindEffect.CheckAppealResult("10000", response))
                }
            }.also {
                addDisposable(it)
            })
    }

    fun getGoogleAuthenticatorDownloadUrl() {
        googleDataSource
            .getDownloadGoogleUrl()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<UrlPageResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }

                override fun onComplete() {}

                override fun onNext(response: UrlPageResponse?) {
                    response ?: return

                    // Emits only when a response arrives. A null response produces no effect and
                    // no toast.
                    emitEffect(GoogleVerifyBindEffect.OpenDownloadUrl(response.url))
                }
            }.also {
                addDisposable(it)
            })
    }

    fun getGoogleAuthenticatorSecretKey() {
        googleDataSource
            .getSecretKeyForGoogle()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                    // The next-step control is re-enabled on failure as well, so the user is never
                    // left stuck after a failed key request.
                    emitEffect(GoogleVerifyBindEffect.EnableStep2NextStep)
                }

                override fun onComplete() {
                    // On success onComplete follows onNext, so RenderSecretKey is always emitted
                    // before EnableStep2NextStep.
                    emitEffect(GoogleVerifyBindEffect.EnableStep2NextStep)
                }

                override fun onNext(response: String?) {
                    response ?: return

                    emitEffect(GoogleVerifyBindEffect.RenderSecretKey(response))
                }
            }.also {
                addDisposable(it)
            })
    }

    fun bind(
        smsCode: String,
        googleAuthenticatorCode: String,
        googleSecretKey: String
    ) {
        // Without a loaded phone the bind silently does nothing: no request, no toast.
        val phoneNum = boundPhoneNum ?: return

        googleDataSource
            .accBindGoogleAuthenticator(smsCode, googleAuthenticatorCode, googleSecretKey, phoneNum)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }

                override fun onComplete() {}

                override fun onNext(response: String?) {
                    // Store the new secret key on the cached user info
                    val userInfo = GlobalCache.instance.userInfo
                    // If no user info is cached, the assignment is skipped and null is written
                    // back to the cache.
                    userInfo?.ext6 = googleSecretKey
                    GlobalCache.instance.userInfo = userInfo

                    // Notifies other account-security screens before this screen receives
                    // BindSuccessfully.
                    accountSecuritySharedEvents.emit()

                    emitEffect(GoogleVerifyBindEffect.BindSuccessfully)
                }
            }.also {
                addDisposable(it)
            })
    }

    // endregion
}
