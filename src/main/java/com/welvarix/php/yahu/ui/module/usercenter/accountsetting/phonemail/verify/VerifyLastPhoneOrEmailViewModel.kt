/*
 * Drives the screen that verifies an account's existing phone number or email before it is
 * changed, and reports results to the UI only as one-off effects. Each public action builds a
 * request on a data source, applies SchedulersTransformer and subscribes a DisposableSubscriber
 * whose callbacks toggle loading, show toasts or emit an effect. Effects go through a buffered
 * channel exposed as a Flow, so each effect reaches one collector once. Every subscription is
 * passed to addDisposable, tying it to the ViewModel's lifetime.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Gets its three data sources from Hilt and keeps no state besides the effect channel, so every
 * result leaves through an effect, a toast or the loading flag.
 */
@HiltViewModel
class VerifyLastPhoneOrEmailViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val appealDataSource: AppealDataSource
) : AppViewModel() {

    /**
     * The buffered capacity lets a send return without waiting for a collector until the buffer
     * fills; effects sent while no one collects stay queued.
     */
    private val _effects = Channel<VerifyLastPhoneOrEmailEffect>(Channel.BUFFERED)
    /**
     * Built with receiveAsFlow, so several collectors share the effects instead of each getting a
     * copy, and an effect that is read once is gone.
     */
    val effects: Flow<VerifyLastPhoneOrEmailEffect> = _effects.receiveAsFlow()

    /**
     * Each emit helper starts a coroutine in viewModelScope because the Rx callbacks are not
     * suspending and cannot call send directly.
     */
    private fun emitSendCodeSuccess(isEmail: Boolean) {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.SendCodeSuccess(isEmail))
        }
    }

    private fun emitShowDigitalVerifyCode(validateCode: String?) {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.ShowDigitalVerifyCode(validateCode))
        }
    }

    private fun emitShowVerificationType(verificationType: String) {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.ShowVerificationType(verificationType))
        }
    }

    private fun emitToAppealFail(response: AppealCheckResponse) {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.ToAppealFail(response))
        }
    }

    private fun emitToAppealUi() {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.ToAppealUi)
        }
    }

    private fun emitValidateSuccess() {
        viewModelScope.launch {
            _effects.send(VerifyLastPhoneOrEmailEffect.ValidateSuccess)
        }
    }

    /**
     * Shared by both code-sending requests; isEmail is passed through to the SendCodeSuccess
     * effect so the UI knows which channel got the code.
     */
    private fun smsCodeSubscriber(isEmail: Boolean): DisposableSubscriber<NullData> {
        return object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                emitSendCodeSuccess(isEmail)
            }

            override fun onError(t: Throwable) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                // A throwable that is not a ResponseThrowable leaves both throwable and error
                // null, so neither branch below emits anything and no toast is shown.
                val throwable = t as? ResponseThrowable
                val error = throwable?.message
                // This error code still counts as a successfully sent code
                if (!TextUtils.isEmpty(error) && "39007" == throwable?.code) {
                    emitSendCodeSuccess(isEmail)
                } else {
                    // Example: code "39007" with an empty message fails the check above and ends
                    // here, returning with no toast and no effect.
                    if (error.isNullOrEmpty()) {
                        return
                    }
                    this@VerifyLastPhoneOrEmailViewModel.sendToast(error)
                }
            }

            override fun onComplete() {

            }

            /**
             * Loading is turned on in onStart and off in both onNext and onError; onComplete is
             * left empty because the stream is expected to deliver its result through onNext.
             */
            override fun onStart() {
                super.onStart()
                this@VerifyLastPhoneOrEmailViewModel.setLoading(true)
            }
        }.also {
            // Registration happens inside the factory, so each call returns a new subscriber that
            // is already registered.
            addDisposable(it)
        }
    }

    /**
     * Used for the final submit of the code; a success emits ValidateSuccess, and a failure shows
     * the server message as a toast only when it is non-empty.
     */
    private fun validateSubscriber(): DisposableSubscriber<NullData> {
        return object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                emitValidateSuccess()
            }

            override fun onError(t: Throwable) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                val error = (t as? ResponseThrowable)?.message
                if (error.isNullOrEmpty()) {
                    return
                }
                this@VerifyLastPhoneOrEmailViewModel.sendToast(error)
            }

            override fun onComplete() {

            }

            override fun onStart() {
                super.onStart()
                this@VerifyLastPhoneOrEmailViewModel.setLoading(true)
            }
        }.also {
            addDisposable(it)
        }
    }

    /**
     * Success always opens the appeal screen, whatever the response holds; failures are split
     * below.
     */
    fun checkAppeal() {
        val observable = appealDataSource.checkAppeal().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<AppealCheckResponse>() {
            override fun onNext(response: AppealCheckResponse) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                emitToAppealUi()
            }

            override fun onError(t: Throwable) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                val rt = t as? ResponseThrowable
                val data = rt?.data
                // Only the "10002" code with a payload of the expected type opens the failure
                // screen with that payload; the same code without such data falls through to the
                // toast path.
                if (TextUtils.equals("10002", rt?.code) &&
                    data is AppealCheckResponse
                ) {
                    emitToAppealFail(data)
                } else {
                    val error = rt?.message
                    if (error.isNullOrEmpty()) {
                        return
                    }
                    this@VerifyLastPhoneOrEmailViewModel.sendToast(error)
                }
            }

            override fun onComplete() {

            }

            override fun onStart() {
                super.onStart()
                this@VerifyLastPhoneOrEmailViewModel.setLoading(true)
            }
        }
        // The subscriber is registered before subscribe is called, so it is registered from the
        // moment the request starts.
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    /**
     * isPhone picks the call: a phone sends the value and code as two arguments to
     * unbindSecurityPhone, while an email puts them in a SecurityBindRequest with the code in sms
     * for modifySecurityPhone.
     */
    fun click2CommitValidate(phoneOrEmail: String, code: String, isPhone: Boolean) {
        if (isPhone) {
            securityBindDataSource.unbindSecurityPhone(phoneOrEmail, code)
                .compose(SchedulersTransformer())
                .subscribe(validateSubscriber())
        } else {
            val request = SecurityBindRequest(phoneOrEmail)
            request.sms = code
            securityBindDataSource.modifySecurityPhone(request).compose(SchedulersTransformer())
                .subscribe(validateSubscriber())
        }
    }

    /**
     * validateCode is the digital code the user typed, from getNewValidateCodeOne, and it is sent
     * with either request so the server will issue the SMS or email code.
     */
    fun click2GetVerifyCode(phoneOrEmail: String, isPhone: Boolean, validateCode: String) {
        if (isPhone) {
            // The phone request carries a fixed "3" as its second argument and passes isEmail =
            // false to the subscriber; the email branch passes true.
            val request = SecurityBindRequest(phoneOrEmail, "3", validateCode)
            securityBindDataSource.modifySecurityPassword(request)
                .compose(SchedulersTransformer())
                .subscribe(smsCodeSubscriber(false))
        } else {
            securityBindDataSource.verifySecurityPassword(
                phoneOrEmail,
                validateCode
            ).compose(SchedulersTransformer())
                .subscribe(smsCodeSubscriber(true))
        }
    }

    /**
     * Fetches a new digital code to show, with loading on while it runs.
     */
    fun getNewValidateCodeOne() {
        val observable =
            verificationDataSource.getVerificationCode().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            // Emitting null on error still makes the UI refresh the code view instead of leaving
            // an old one on screen.
            override fun onError(t: Throwable) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                //获取失败，还需要刷新验证码
                emitShowDigitalVerifyCode(null)
            }

            override fun onStart() {
                super.onStart()
                this@VerifyLastPhoneOrEmailViewModel.setLoading(true)
            }

            override fun onNext(validateCode: String) {
                this@VerifyLastPhoneOrEmailViewModel.setLoading(false)
                this@VerifyLastPhoneOrEmailViewModel.emitShowDigitalVerifyCode(validateCode)
            }

            override fun onComplete() {

            }
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    /**
     * Asks which kind of verification to show; unlike the other calls it never sets loading, so it
     * runs without a spinner.
     */
    fun queryVerificationType() {
        val observable =
            verificationDataSource.getVerificationToken().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            // Any failure falls back to type "1", so the UI always receives a type and never waits
            // forever.
            override fun onError(t: Throwable) {
                //获取失败，发送默认类型
                emitShowVerificationType("1")
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onNext(verificationType: String) {
                this@VerifyLastPhoneOrEmailViewModel.emitShowVerificationType(verificationType)
            }

            override fun onComplete() {

            }
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }
}
