/*
 * Runs the phone bind, change and validate actions behind a phone settings screen, plus the appeal
 * check and verification-code lookups that support them. Each public action builds a request,
 * subscribes to an RxJava call composed with SchedulersTransformer, and registers the subscriber
 * through addDisposable. Most actions toggle loading around the call. Outcomes reach the UI as
 * one-shot effects sent into a buffered channel and exposed as a Flow. Successful phone changes
 * also rewrite the user info held in GlobalCache. Failures become toasts only when the error is a
 * ResponseThrowable with a non-empty message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.EncryptUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneSubSettingViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val appealDataSource: com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource,
    private val accountRepository: com.welvarix.php.yahu.data.source.repository.user.AccountRepository,
    private val userProfileSharedEvents: com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents
) : AppViewModel() {

    /**
     * With a buffered channel, effects sent while no collector is active wait in the buffer
     * instead of being lost. Because receiveAsFlow is used, each effect reaches only one
     * collector, so two collectors would split the effects between them.
     */
    private val _effects = Channel<PhoneSubSettingEffect>(Channel.BUFFERED)
    val effects: Flow<PhoneSubSettingEffect> = _effects.receiveAsFlow()

    /**
     * Agent accounts go to a different server call in click2CommitBindPhone and in
     * click2CommitValidatePhone.
     */
    private fun isAgent(): Boolean {
        return accountRepository.isAgentRole()
    }

    /**
     * Does nothing when GlobalCache holds no userInfo. phone gets the masked form and phoneStr the
     * raw number. phoneCode is replaced only when the new value is non-empty, so a null or empty
     * code keeps the previous one. The code is cached exactly as passed, without the "+" stripping
     * the request fields get.
     */
    private fun updateUserPhoneCache(phone: String, phoneCode: String?) {
        GlobalCache.getInstance().userInfo?.apply {
            this.phone = EncryptUtils.maskPhoneNumber(phone)
            this.phoneStr = phone
            phoneLoginFlag = "1"
            if (!phoneCode.isNullOrEmpty()) {
                this.phoneCode = phoneCode
            }
        }
    }

    /**
     * A normal emission is reported with code "10000". An error whose code is "10002" and which
     * carries an AppealCheckResponse is also reported as a result with that code, not treated as a
     * failure.
     */
    fun checkAppeal() {
        appealDataSource.checkAppeal()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<AppealCheckResponse>() {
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
                    // A throwable of any other type becomes null here, so it ends with loading
                    // cleared and no toast.
                    val throwable = t as? ResponseThrowable
                    val data = throwable?.data
                    if (TextUtils.equals("10002", throwable?.code) && data is AppealCheckResponse && throwable != null) {
                        emitCheckAppealResult(throwable.code, data)
                        return
                    }
                    val message = throwable?.message
                    if (!message.isNullOrEmpty()) sendToast(message)
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    // ==== 验证码/绑定/换绑 ====
    fun click2GetVerifyCode(phoneCode: String?, phoneNumber: String, validateCode: String) {
        // Both branches below share these two callbacks, so success and failure handling is the
        // same whichever server call is used.
        val phoneSendSmsCodeSuccess = {
            setLoading(false)
            emitSendCodeSuccess()
        }
        val smsCodeExceptionTips = { t: Throwable ->
            setLoading(false)
            handleSmsCodeError(t)
        }
        // A non-empty phoneCode picks bindSecurityEmailWithCode and is passed as given, with no
        // "+" removed. Otherwise modifySecurityPassword is called with a request built from the
        // number, "3" and the validate code.
        if (!TextUtils.isEmpty(phoneCode)) {
            securityBindDataSource.bindSecurityEmailWithCode(phoneCode, phoneNumber, validateCode, "3")
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<com.welvarix.php.yahu.data.source.remote.entity.NullData>() {
                    override fun onStart() { super.onStart(); setLoading(true) }
                    override fun onNext(t: com.welvarix.php.yahu.data.source.remote.entity.NullData) { phoneSendSmsCodeSuccess() }
                    override fun onError(t: Throwable) { smsCodeExceptionTips(t) }
                    override fun onComplete() {}
                }.also { addDisposable(it) })
        } else {
            val sb = SecurityBindRequest(phoneNumber, "3", validateCode)
            securityBindDataSource.modifySecurityPassword(sb)
                .compose(SchedulersTransformer())
                .subscribe(object : DisposableSubscriber<com.welvarix.php.yahu.data.source.remote.entity.NullData>() {
                    override fun onStart() { super.onStart(); setLoading(true) }
                    override fun onNext(t: com.welvarix.php.yahu.data.source.remote.entity.NullData) { phoneSendSmsCodeSuccess() }
                    override fun onError(t: Throwable) { smsCodeExceptionTips(t) }
                    override fun onComplete() {}
                }.also { addDisposable(it) })
        }
    }

    // "39007" counts as a successful send: the code was already sent
    private fun handleSmsCodeError(t: Throwable) {
        // Non-ResponseThrowable errors end here silently; the caller has already cleared loading.
        val throwable = t as? ResponseThrowable ?: return
        val message = throwable.message
        // A "39007" error with an empty message skips this check and also the toast below, so the
        // user sees nothing.
        if (!TextUtils.isEmpty(message) && "39007" == throwable.code) {
            emitSendCodeSuccess()
            return
        }
        if (!message.isNullOrEmpty()) {
            sendToast(message)
        }
    }

    /**
     * An agent is sent to click2CommitValidatePhone, which checks isAgent again and takes its
     * agent branch. For other users, operateType is not checked for null before it is passed on.
     */
    fun click2CommitBindPhone(callingCode: String?, phoneNumber: String, smsCode: String, operateType: MomentOperateType?) {
        if (isAgent()) {
            click2CommitValidatePhone(callingCode, phoneNumber, smsCode)
            return
        }
        // Only this path puts the login name into the request; the modify and validate requests
        // leave it out.
        val loginName = accountRepository.getLoginName()
        val sr = SecurityBindRequest().apply {
            this.phone = phoneNumber
            this.sms = smsCode
            this.loginname = loginName
            if (!TextUtils.isEmpty(callingCode)) phoneCode = com.welvarix.php.yahu.ui.utils.StringUtil.remove(callingCode, "+")
        }
        securityBindDataSource.unbindSecurityPassword(sr)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<com.welvarix.php.yahu.data.source.remote.entity.NullData>() {
                override fun onStart() { super.onStart(); setLoading(true) }
                // On success the cache is updated before the local effect is sent, so a collector
                // that reads GlobalCache sees the new number. The shared profile event then tells
                // other screens.
                override fun onNext(t: com.welvarix.php.yahu.data.source.remote.entity.NullData) {
                    setLoading(false)
                    updateUserPhoneCache(phoneNumber, callingCode)
                    emitPhoneSubSetSuccess()
                    userProfileSharedEvents.emitPhoneBindSuccess(operateType)
                }
                override fun onError(t: Throwable) {
                    setLoading(false)
                    val throwable = t as? ResponseThrowable
                    val message = throwable?.message
                    if (!message.isNullOrEmpty()) { sendToast(message) }
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    /**
     * There is no agent check and no shared profile event here. A success produces only the local
     * PhoneSubSetSuccess effect and the cache update.
     */
    fun click2CommitModifyPhone(phoneNumber: String, callingCode: String?, smsCode: String) {
        val sr = SecurityBindRequest().apply {
            this.phone = phoneNumber
            this.sms = smsCode
            if (!TextUtils.isEmpty(callingCode)) phoneCode = com.welvarix.php.yahu.ui.utils.StringUtil.remove(callingCode, "+")
        }
        securityBindDataSource.modifySecurityEmail(sr)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<com.welvarix.php.yahu.data.source.remote.entity.NullData>() {
                override fun onStart() { super.onStart(); setLoading(true) }
                override fun onNext(t: com.welvarix.php.yahu.data.source.remote.entity.NullData) {
                    setLoading(false)
                    updateUserPhoneCache(phoneNumber, callingCode)
                    emitPhoneSubSetSuccess()
                }
                override fun onError(t: Throwable) {
                    setLoading(false)
                    val throwable = t as? ResponseThrowable
                    val message = throwable?.message
                    if (!message.isNullOrEmpty()) { sendToast(message) }
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun click2CommitValidatePhone(phoneCode: String?, phoneNumber: String, smsCode: String) {
        if (isAgent()) {
            // The agent request is built with "0" and the SMS code. phoneCode goes through
            // StringUtil.remove even when it is null or empty, while the non-agent branch sets it
            // only when it is non-empty.
            val sr = SecurityBindRequest("0", smsCode).apply {
                this.phone = phoneNumber
                this.phoneCode = com.welvarix.php.yahu.ui.utils.StringUtil.remove(phoneCode, "+")
            }
            securityBindDataSource.bindSecurityQuestion(sr)
                .compose(SchedulersTransformer())
                .subscribe(bindValidateSubscriber(phoneNumber, phoneCode))
        } else {
            val sr = SecurityBindRequest().apply {
                this.phone = phoneNumber
                this.sms = smsCode
                if (!TextUtils.isEmpty(phoneCode)) this.phoneCode = com.welvarix.php.yahu.ui.utils.StringUtil.remove(phoneCode, "+")
            }
            securityBindDataSource.bindSecurityEmail(sr)
                .compose(SchedulersTransformer())
                .subscribe(bindValidateSubscriber(phoneNumber, phoneCode))
        }
    }

    /**
     * Every call returns a new subscriber, because a DisposableSubscriber can be subscribed only
     * once. It is added to the disposables at creation, before subscribe runs.
     */
    private fun bindValidateSubscriber(phone: String, callingCode: String?) = object : DisposableSubscriber<com.welvarix.php.yahu.data.source.remote.entity.NullData>() {
        override fun onStart() {
            super.onStart()
            setLoading(true)
        }

        override fun onNext(t: com.welvarix.php.yahu.data.source.remote.entity.NullData) {
            setLoading(false)
            updateUserPhoneCache(phone, callingCode)
            emitPhoneSubSetSuccess()
        }

        override fun onError(t: Throwable) {
            setLoading(false)
            val throwable = t as? ResponseThrowable
            val message = throwable?.message
            if (!message.isNullOrEmpty()) {
                sendToast(message)
            }
        }

        override fun onComplete() {}
    }.also { addDisposable(it) }

    // ==== 验证码类型/弹窗 ====
    fun queryVerificationType() {
        // No loading indicator is shown for this lookup. Any error falls back to type "1", so the
        // UI always receives some verification type.
        val verificationType = { type: String -> emitShowVerificationType(type) }
        verificationDataSource.getVerificationToken()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    super.onStart()
                }
                override fun onNext(t: String) { verificationType(t) }
                override fun onError(t: Throwable) { verificationType("1") }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    /**
     * A failure emits ShowDigitalVerifyCode with null instead of a toast. A collector must handle
     * a missing code.
     */
    fun getNewValidateCodeOne() {
        verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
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
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    // ==== 事件通知/入口 ====
    fun notifyPhoneSettingSuccess(phoneSetSubType: Int) {
        // This only forwards the sub-type to the shared player-info events. It does not touch
        // GlobalCache or the effect channel.
        playerInfoSharedEvents.emitPhoneSettingSuccess(phoneSetSubType)
    }

    /**
     * Each emit launches its own coroutine in viewModelScope, so the Rx callbacks never block on
     * send. Any send still pending when the ViewModel is cleared is cancelled along with the
     * scope.
     */
    private fun emitPhoneSubSetSuccess() { viewModelScope.launch { _effects.send(PhoneSubSettingEffect.PhoneSubSetSuccess) } }
    /**
     * appealCheckCode is either "10000" or "10002", as set in checkAppeal, so the UI can tell
     * which case occurred.
     */
    private fun emitCheckAppealResult(appealCheckCode: String, response: AppealCheckResponse) { viewModelScope.launch { _effects.send(PhoneSubSettingEffect.CheckAppealResult(appealCheckCode, response)) } }
    private fun emitSendCodeSuccess() { viewModelScope.launch { _effects.send(PhoneSubSettingEffect.SendCodeSuccess) } }
    private fun emitShowVerificationType(type: String) { viewModelScope.launch { _effects.send(PhoneSubSettingEffect.ShowVerificationType(type)) } }
    /**
     * validateCode is null when getNewValidateCodeOne failed.
     */
    private fun emitShowDigitalVerifyCode(validateCode: String?) { viewModelScope.launch { _effects.send(PhoneSubSettingEffect.ShowDigitalVerifyCode(validateCode)) } }
}
