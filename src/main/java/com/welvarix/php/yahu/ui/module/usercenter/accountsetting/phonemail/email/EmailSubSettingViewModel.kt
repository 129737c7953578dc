/*
 * Drives the email bind, update and validate screen. Each public action starts an RxJava request
 * composed with SchedulersTransformer and registers its DisposableSubscriber through
 * addDisposable. Most actions also switch the loading state on and off around the request. Results
 * become one-shot EmailSubSettingEffect values sent through a buffered channel that the screen
 * collects as a Flow, while server error messages go out through sendToast. Agent accounts skip
 * the regular submit calls and go through agentVerifyPhoneOrEmail, and successful binds write the
 * address into the GlobalCache user info before signalling success.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.EncryptUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailSubSettingViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val appealDataSource: AppealDataSource,
    private val accountRepository: AccountRepository,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents,
) : AppViewModel() {

    /**
     * BUFFERED capacity lets sends queue while no collector is active, so an effect raised while
     * the screen is not collecting waits instead of being lost; receiveAsFlow hands each effect to
     * a single collector only once.
     */
    private val _effects = Channel<EmailSubSettingEffect>(Channel.BUFFERED)
    val effects: Flow<EmailSubSettingEffect> = _effects.receiveAsFlow()

    /**
     * Every emit helper launches in viewModelScope because Channel.send suspends; a null
     * verification type is sent as an empty string.
     */
    private fun emitShowVerificationType(verificationType: String?) {
        viewModelScope.launch {
            _effects.send(EmailSubSettingEffect.ShowVerificationType(verificationType.orEmpty()))
        }
    }

    private fun emitSendCodeSuccess() {
        viewModelScope.launch {
            _effects.send(EmailSubSettingEffect.SendCodeSuccess)
        }
    }

    private fun emitShowDigitalVerifyCode(validateCode: String?) {
        viewModelScope.launch {
            _effects.send(EmailSubSettingEffect.ShowDigitalVerifyCode(validateCode))
        }
    }

    private fun emitCheckAppealResult(code: String, resp: AppealCheckResponse) {
        viewModelScope.launch {
            _effects.send(EmailSubSettingEffect.CheckAppealResult(code, resp))
        }
    }

    private fun emitEmailSubSetSuccess() {
        viewModelScope.launch {
            _effects.send(EmailSubSettingEffect.EmailSubSetSuccess)
        }
    }

    /**
     * A normal response is reported as code "10000", so the screen handles success and the "10002"
     * case below through the same CheckAppealResult effect.
     */
    fun checkAppeal() {
        val checkAppealFlow = appealDataSource.checkAppeal().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<AppealCheckResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(t: AppealCheckResponse) {
                setLoading(false)
                emitCheckAppealResult("10000", t)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val error = if (t is ResponseThrowable) t else null
                // An error whose code is "10002" and whose data is an AppealCheckResponse counts
                // as a result, not a failure: it is emitted with code "10002" and no toast is
                // shown.
                if (error != null && TextUtils.equals("10002", error.code) && error.data is AppealCheckResponse) {
                    emitCheckAppealResult(error.code, error.data as AppealCheckResponse)
                    return
                }

                // Errors that are not ResponseThrowable leave error null, so they end silently
                // with no toast and no effect.
                val lastError = error?.message
                if (!lastError.isNullOrEmpty()) {
                    sendToast(lastError)
                }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        checkAppealFlow.subscribe(subscriber)
    }

    /**
     * Runs without the loading indicator; any failure falls back to verification type "1", so the
     * screen always receives a ShowVerificationType effect.
     */
    fun queryVerificationType() {
        val viewFlowable = verificationDataSource.getVerificationToken().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onNext(t: String) {
                emitShowVerificationType(t)
            }

            override fun onError(t: Throwable) {
                emitShowVerificationType("1")
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        viewFlowable.subscribe(subscriber)
    }

    // 该接口主要用来获取邮箱或手机绑定时的验证码
    fun click2GetVerifyCode(emailAddress: String, validateCode: String) {
        // Only the email address and the digital code are sent; success is reported as
        // SendCodeSuccess, with no data read from NullData.
        val viewFlowable = securityBindDataSource.verifySecurityPassword(emailAddress, validateCode).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(t: NullData) {
                setLoading(false)
                emitSendCodeSuccess()
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val error = if (t is ResponseThrowable) t else null
                val message = error?.message
                // A ResponseThrowable with code "39007" and a non-empty message is treated like
                // success: SendCodeSuccess is emitted and the message is not toasted.
                if (!TextUtils.isEmpty(message) && "39007" == error?.code) {
                    emitSendCodeSuccess()
                    return
                }

                if (!message.isNullOrEmpty()) {
                    sendToast(message)
                }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        viewFlowable.subscribe(subscriber)
    }

    // 该接口主要用来获取新的数字验证码，用来检查
    fun getNewValidateCodeOne() {
        // Failure emits ShowDigitalVerifyCode(null) rather than a toast, so the screen gets an
        // effect on both outcomes.
        val viewFlowable = verificationDataSource.getVerificationCode().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(t: String) {
                setLoading(false)
                emitShowDigitalVerifyCode(t)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitShowDigitalVerifyCode(null)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        viewFlowable.subscribe(subscriber)
    }

    /**
     * The non-agent path adds the account login name to the request, which the update and validate
     * paths do not send; the shared bindEmailSubscriber both registers the subscription and
     * updates the cache.
     */
    fun click2CommitBindEmail(emailAddress: String, emailCode: String) {
        if (isAgent()) {
            agentVerifyPhoneOrEmail(emailAddress, emailCode)
        } else {
            val loginName = accountRepository.getLoginName()
            val bindRequest = SecurityBindRequest()
            bindRequest.email = emailAddress
            bindRequest.sms = emailCode
            bindRequest.loginname = loginName
            securityBindDataSource.unbindSecurityEmail(bindRequest)
                    .compose(SchedulersTransformer())
                    .subscribe(bindEmailSubscriber(emailAddress))
        }
    }

    /**
     * The update path uses its own subscriber, so on success it emits EmailSubSetSuccess without
     * touching the GlobalCache user info.
     */
    fun click2CommitUpdateEmail(emailAddress: String, emailCode: String) {
        if (isAgent()) {
            agentVerifyPhoneOrEmail(emailAddress, emailCode)
        } else {
            val bindRequest = SecurityBindRequest()
            bindRequest.email = emailAddress
            bindRequest.sms = emailCode

            val viewFlowable = securityBindDataSource.unbindSecurityQuestion(bindRequest).compose(SchedulersTransformer())

            val subscriber = object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(t: NullData) {
                    setLoading(false)

                    emitEmailSubSetSuccess()
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    val error = if (t is ResponseThrowable) t else null
                    val lastError = error?.message
                    if (!lastError.isNullOrEmpty()) {
                        sendToast(lastError)
                    }
                }

                override fun onComplete() = Unit
            }
            addDisposable(subscriber)
            viewFlowable.subscribe(subscriber)
        }
    }

    /**
     * Validation sends only the email and code, then reuses bindEmailSubscriber, so a success also
     * rewrites the cached email fields.
     */
    fun click2CommitValidateEmail(emailAddress: String, emailCode: String) {
        if (isAgent()) {
            // 代理验证邮箱
            agentVerifyPhoneOrEmail(emailAddress, emailCode)
        } else {
            val bindRequest = SecurityBindRequest()
            bindRequest.email = emailAddress
            bindRequest.sms = emailCode

            securityBindDataSource.bindSecurityPassword(bindRequest)
                    .compose(SchedulersTransformer())
                    .subscribe(bindEmailSubscriber(emailAddress))
        }
    }

    /**
     * The subscriber is added to the disposables before it is returned, so callers only need to
     * subscribe it; each call builds a new subscriber bound to the given address.
     */
    private fun bindEmailSubscriber(emailAddress: String): DisposableSubscriber<NullData> {
        val subscriber = object : DisposableSubscriber<NullData>() {

            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(t: NullData) {
                setLoading(false)

                // The cache is only changed when user info is already loaded; email gets the
                // masked form, emailStr the full address and emailLoginFlag "1".
                val playerInfoCache = GlobalCache.getInstance().userInfo
                if (null != playerInfoCache) {
                    playerInfoCache.email = EncryptUtils.maskEmailAddress(emailAddress)
                    playerInfoCache.emailStr = emailAddress
                    playerInfoCache.emailLoginFlag = "1"
                }

                emitEmailSubSetSuccess()
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val error = if (t is ResponseThrowable) t else null
                val lastError = error?.message
                if (!lastError.isNullOrEmpty()) {
                    sendToast(lastError)
                }
            }

            override fun onComplete() = Unit
        }

        addDisposable(subscriber)

        return subscriber
    }

    /**
     * Used by all three submit actions for agent accounts: the request is built with "1" and the
     * code, then the email is added. Success goes through bindEmailSubscriber, so the cache is
     * updated just as on the regular bind path.
     */
    private fun agentVerifyPhoneOrEmail(emailAddress: String, emailCode: String) {
        val bindRequest = SecurityBindRequest("1", emailCode)
        bindRequest.email = emailAddress
        securityBindDataSource.bindSecurityQuestion(bindRequest)
                .compose(SchedulersTransformer())
                .subscribe(bindEmailSubscriber(emailAddress))
    }

    /**
     * Read fresh on each submit, so a role change in the repository affects the next submit.
     */
    private fun isAgent() = accountRepository.isAgentRole()

    /**
     * The screen calls this after handling EmailSubSetSuccess; emailSetSubType is passed through
     * unchanged to PlayerInfoSharedEvents.
     */
    fun notifyEmailSettingSuccess(emailSetSubType: Int) = playerInfoSharedEvents.emitEmailSettingSuccess(emailSetSubType)
}
