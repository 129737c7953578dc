/*
 * Runs phone-number registration as a chain of remote calls. The UI loads the verification type
 * and code, calls requestSmsCode to get SmsCodeSent, then calls validateSmsCode, which chains into
 * validatePhoneBinding. From there the flow ends in commitLoginByPhone, a NavigateValidateAccount
 * effect, or commitRegisterByPhone. Lasting screen state (prefix, submit enablement) lives in a
 * StateFlow, while outcomes go through a buffered Channel of RegisterByPhoneEffect. Each remote
 * call is an RxJava stream composed with SchedulersTransformer, subscribed with a
 * DisposableSubscriber and handed to addDisposable. Failures in the submit chain emit EnableSubmit
 * so the user can retry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.PhoneBindingUserResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.StringUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterByPhoneViewModel @Inject constructor(
    private val loginRepository: LoginDataSource,
    private val registerRepository: RegisterDataSource,
    private val securityBindRepository: SecurityBindDataSource,
    private val verificationRepository: VerificationDataSource
) : AppViewModel() {

    /**
     * Every write goes through update, so each change copies the latest value and keeps fields it
     * does not touch.
     */
    private val _uiState = MutableStateFlow(RegisterByPhoneUiState())
    val uiState: StateFlow<RegisterByPhoneUiState> = _uiState.asStateFlow()

    /**
     * A buffered Channel is used so an effect sent while no collector is active waits rather than
     * being dropped. receiveAsFlow gives each effect to a single collector, with no replay.
     */
    private val _effects = Channel<RegisterByPhoneEffect>(Channel.BUFFERED)
    val effects: Flow<RegisterByPhoneEffect> = _effects.receiveAsFlow()

    /**
     * Rx callbacks cannot suspend, so send runs in a coroutine on viewModelScope, and the effect
     * arrives after the callback returns.
     */
    private fun emitEffect(effect: RegisterByPhoneEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Changing the prefix also turns submit off, so the entered number must be checked again
     * before the user can submit.
     */
    fun updateCountryCode(countryCode: String) {
        _uiState.update {
            it.copy(
                selectedCountryCode = countryCode,
                submitEnabled = false
            )
        }
    }

    fun setSubmitEnabled(enabled: Boolean) {
        _uiState.update { it.copy(submitEnabled = enabled) }
    }

    /**
     * On error it falls back to the literal "1", so the UI receives a ShowVerificationType effect
     * either way.
     */
    fun queryVerificationType() {
        this.addDisposable(
            this.verificationRepository.verificationToken.compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(verificationType: String) {
                        emitEffect(RegisterByPhoneEffect.ShowVerificationType(verificationType))
                    }

                    override fun onError(t: Throwable) {
                        emitEffect(RegisterByPhoneEffect.ShowVerificationType("1"))
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * On error the effect carries a null code, which the UI must treat as a failed fetch.
     */
    fun fetchDigitalVerifyCode() {
        this.addDisposable(
            this.verificationRepository.verificationCode.compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(validateCode: String) {
                        emitEffect(RegisterByPhoneEffect.ShowDigitalVerifyCode(validateCode))
                    }

                    override fun onError(t: Throwable) {
                        emitEffect(RegisterByPhoneEffect.ShowDigitalVerifyCode(null))
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * A failed page fetch emits nothing and leaves the screen unchanged.
     */
    fun openUserStatement() {
        this.addDisposable(
            this.registerRepository.fetchRegisterPage().compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<UrlPageResponse>() {
                    override fun onNext(response: UrlPageResponse) {
                        emitEffect(RegisterByPhoneEffect.OpenStatement(response.openType, response.url))
                    }

                    override fun onError(t: Throwable) {}

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Builds the request with the fixed second argument "1" and the entered validation code.
     * Success emits SmsCodeSent; failure only clears loading.
     */
    fun requestSmsCode(phoneCode: String, phoneNumber: String, validateCode: String) {
        val request = SecurityBindRequest(phoneNumber, "1", validateCode)
        // The prefix is passed through StringUtil.remove with "+" only when non-empty; with an
        // empty phoneCode this method sets no phoneCode on the request.
        if (phoneCode.isNotEmpty()) {
            request.phoneCode = StringUtil.remove(phoneCode, "+")
        }

        setLoading(true)
        this.addDisposable(
            this.securityBindRepository.modifySecurityPassword(request)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData) {
                        setLoading(false)
                        emitEffect(RegisterByPhoneEffect.SmsCodeSent)
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * First step of submission. Submit is turned off in state before the call, so repeated taps
     * can be blocked. Here phoneCode is passed as given, including any "+". Success forwards the
     * same four arguments to validatePhoneBinding.
     */
    fun validateSmsCode(phoneCode: String, phoneNumber: String, smsCode: String, password: String) {
        setSubmitEnabled(false)
        setLoading(true)
        this.addDisposable(
            this.securityBindRepository.resetSecurityPassword(phoneNumber, smsCode, phoneCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    // Loading is cleared before the binding lookup starts, and
                    // validatePhoneBinding does not set it again.
                    override fun onNext(t: NullData) {
                        setLoading(false)
                        validatePhoneBinding(phoneCode, phoneNumber, smsCode, password)
                    }

                    // EnableSubmit is sent as an effect, while uiState.submitEnabled stays false,
                    // so the UI must act on the effect itself.
                    override fun onError(t: Throwable) {
                        setLoading(false)
                        emitEffect(RegisterByPhoneEffect.EnableSubmit)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Picks the outcome from the lookup. A phoneLoginFlag of 1 logs in with the SMS code.
     * Otherwise, a non-empty userList sends the user to choose an account, and an empty or null
     * list registers a new one. Example: flag 0 with userList ["a","b"] emits
     * NavigateValidateAccount carrying both names.
     */
    private fun validatePhoneBinding(phoneCode: String, phoneNumber: String, smsCode: String, password: String) {
        this.addDisposable(
            this.securityBindRepository.fetchPhoneBindingUser(phoneNumber, phoneCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<PhoneBindingUserResponse>() {
                    override fun onNext(response: PhoneBindingUserResponse) {
                        if (response.phoneLoginFlag == 1) {
                            commitLoginByPhone(phoneCode, phoneNumber, smsCode)
                        } else {
                            val userList = response.userList
                            if (!userList.isNullOrEmpty()) {
                                // An empty phoneCode is replaced by "+86", the same default as
                                // RegisterByPhoneUiState, so the next screen always gets a prefix.
                                emitEffect(
                                    RegisterByPhoneEffect.NavigateValidateAccount(
                                        phone = phoneNumber,
                                        smsCode = smsCode,
                                        phoneCode = phoneCode.ifEmpty { "+86" },
                                        password = password,
                                        accounts = userList
                                    )
                                )
                            } else {
                                commitRegisterByPhone(phoneCode, phoneNumber, smsCode, password)
                            }
                        }
                    }

                    // A lookup failure re-enables submit, so the whole chain can start again from
                    // validateSmsCode.
                    override fun onError(t: Throwable) {
                        emitEffect(RegisterByPhoneEffect.EnableSubmit)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * registerType is fixed to "2". The prefix, when present, goes through StringUtil.remove with
     * "+", as in requestSmsCode. Success emits RegisterSuccess; failure emits EnableSubmit.
     */
    fun commitRegisterByPhone(phoneCode: String, phoneNumber: String, smsCode: String, password: String) {
        val request = RegisterRequest()
        request.setPhone(phoneNumber)
        request.setSms(smsCode)
        request.setPassword(password)
        request.registerType = "2"
        if (phoneCode.isNotEmpty()) {
            request.setPhoneCode(StringUtil.remove(phoneCode, "+"))
        }

        setLoading(true)
        this.addDisposable(
            this.registerRepository.registerUser(request)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<RegisterResponse>() {
                    override fun onNext(t: RegisterResponse) {
                        setLoading(false)
                        emitEffect(RegisterByPhoneEffect.RegisterSuccess)
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        emitEffect(RegisterByPhoneEffect.EnableSubmit)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Reached from validatePhoneBinding when phoneLoginFlag is 1. Unlike the other methods, the
     * prefix always goes through StringUtil.remove, even when empty.
     */
    fun commitLoginByPhone(phoneCode: String, phoneNumber: String, smsCode: String) {
        setLoading(true)
        val codeVal = StringUtil.remove(phoneCode, "+")
        // An empty stripped prefix is sent as null rather than as an empty string.
        this.addDisposable(
            this.loginRepository.loginWithEmail(phoneNumber, smsCode, codeVal.ifEmpty { null })
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<LoginResponse?>() {
                    // A response only clears the loading flag; no effect is emitted.
                    override fun onNext(t: LoginResponse?) {
                        setLoading(false)
                    }

                    // A failure clears loading and emits EnableSubmit, like the other steps of the
                    // chain.
                    override fun onError(t: Throwable) {
                        setLoading(false)
                        emitEffect(RegisterByPhoneEffect.EnableSubmit)
                    }

                    override fun onComplete() {}
                })
        )
    }
}
