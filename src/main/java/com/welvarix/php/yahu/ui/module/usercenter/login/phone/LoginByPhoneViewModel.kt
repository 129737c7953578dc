/*
 * Drives phone-number login: it requests an SMS code, checks it, then looks up whether the number
 * is bound to accounts and either logs in, offers an account choice or suggests registering. Every
 * operation builds an Rx stream from an injected data source, applies SchedulersTransformer,
 * registers a DisposableSubscriber with addDisposable and subscribes it. Results reach the screen
 * in two ways: the dial code lives in uiState, while one-time outcomes go through the effects
 * channel, alongside loading toggles and toasts from the base view model. The expected order is
 * requestSmsCode, then validateSmsCode, which chains into validateIsRegistered and possibly
 * commitLoginByPhone.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.CountryByIpResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.PhoneBindingUserResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.IpLocationDataSource
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.StringUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginByPhoneViewModel @Inject constructor(
    private val loginRepository: LoginDataSource,
    private val registerRepository: RegisterDataSource,
    private val securityBindRepository: SecurityBindDataSource,
    private val verificationRepository: VerificationDataSource,
    private val ipLocationRepository: IpLocationDataSource
) : AppViewModel() {

    /**
     * Only selectedCountryCode is held here; it changes through the IP lookup or
     * updateCountryCode.
     */
    private val _uiState = MutableStateFlow(LoginByPhoneUiState())
    val uiState: StateFlow<LoginByPhoneUiState> = _uiState.asStateFlow()

    /**
     * Buffered so effects sent while the screen is not collecting wait instead of being lost;
     * receiveAsFlow hands each effect to a single collector once, without replay.
     */
    private val _effects = Channel<LoginByPhoneEffect>(Channel.BUFFERED)
    val effects: Flow<LoginByPhoneEffect> = _effects.receiveAsFlow()

    /**
     * Subscriber callbacks cannot call the suspending send directly, so each effect is sent from a
     * coroutine in viewModelScope.
     */
    private fun emitEffect(effect: LoginByPhoneEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Runs only after validateSmsCode succeeds, and picks the next step from the binding lookup
     * for this number and dial code.
     */
    private fun validateIsRegistered(
        phoneCode: String,
        phoneNumber: String,
        smsCode: String
    ) {
        val observable = securityBindRepository
            .fetchPhoneBindingUser(phoneNumber, phoneCode)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<PhoneBindingUserResponse>() {
            override fun onNext(phoneBindingUserResponse: PhoneBindingUserResponse) {
                // A flag of 1 logs in directly with the same number, SMS code and dial code; any
                // other value falls through to the account list.
                if (phoneBindingUserResponse.phoneLoginFlag == 1) {
                    commitLoginByPhone(phoneNumber, smsCode, phoneCode)
                } else {
                    val userList = phoneBindingUserResponse.userList
                    // A null or empty list is treated as an unregistered number, e.g. flag 0 with
                    // no users shows the register dialog.
                    if (userList != null && userList.isNotEmpty()) {
                        emitEffect(
                            LoginByPhoneEffect.NavigateValidateAccount(
                                phoneNumber, smsCode, phoneCode, userList
                            )
                        )
                    } else {
                        emitEffect(LoginByPhoneEffect.ShowGoToRegisterDialog)
                    }
                }
            }

            // A failed lookup reports its non-empty error message as a toast.
            override fun onError(throwable: Throwable?) {
                val errorMsg = throwable?.message
                if (!errorMsg.isNullOrEmpty()) sendToast(errorMsg)
            }
            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * Shows loading while the login request runs and clears it in both onNext and onError.
     */
    fun commitLoginByPhone(phoneNumber: String, smsCode: String, phoneCode: String?) {
        setLoading(true)
        val observable = loginRepository.loginWithEmail(
            phoneNumber, smsCode, phoneCode
        ).compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<LoginResponse>() {
            override fun onNext(loginResponse: LoginResponse) {
                setLoading(false)
                // The comparison is against the string "1"; a null isEditPassword does not match,
                // so no toast is shown.
                if (TextUtils.equals(loginResponse.isEditPassword, "1")) {
                    ToastUtils.showShort(com.welvarix.yahu.R.string.login_success_need_to_change_pt_pwd)
                }
            }

            override fun onError(throwable: Throwable?) {
                setLoading(false)
                // Only ResponseThrowable messages are used; any other error type yields a null
                // message and shows nothing.
                val error = throwable as? ResponseThrowable
                val message = error?.message
                // Messages containing this marker text go to the screen as ShowResponseError; any
                // other non-empty message becomes a toast.
                if (message != null && message.contains("未验证")) {
                    emitEffect(LoginByPhoneEffect.ShowResponseError(message))
                } else if (!message.isNullOrEmpty()) {
                    sendToast(message)
                }
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    fun commitRegisterByPhone(
        phoneCode: String,
        phoneNumber: String,
        smsCode: String,
        password: String
    ) {
        // The request carries phone, SMS code and password with registerType "2"; an empty
        // phoneCode leaves the request's phone code unset.
        val request = RegisterRequest().apply {
            setPhone(phoneNumber)
            setSms(smsCode)
            setPassword(password)
            registerType = "2"
            if (phoneCode.isNotEmpty()) {
                setPhoneCode(StringUtil.remove(phoneCode, "+"))
            }
        }
        setLoading(true)
        val observable = registerRepository
            .registerUser(request)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<RegisterResponse>() {
            // Success and failure both only clear loading; no effect or toast is emitted here.
            override fun onNext(registerResponse: RegisterResponse?) {
                setLoading(false)
            }

            override fun onError(throwable: Throwable?) {
                setLoading(false)
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    fun fetchDigitalVerifyCode() {
        val observable = verificationRepository
            .getVerificationCode()
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<String>() {
            override fun onNext(validateCode: String) {
                emitEffect(LoginByPhoneEffect.ShowDigitalVerifyCode(validateCode))
            }

            override fun onError(throwable: Throwable?) {
                // A failed fetch still emits ShowDigitalVerifyCode, with a null code, so the
                // screen gets an answer either way.
                emitEffect(LoginByPhoneEffect.ShowDigitalVerifyCode(null))
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    fun queryCountryDialCodeByIp() {
        val observable = ipLocationRepository
            .fetchCountryByIp()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CountryByIpResponse>() {
            override fun onNext(response: CountryByIpResponse) {
                val dialCode = response.dialCodeInfo?.dialCode
                if (!dialCode.isNullOrEmpty()) {
                    // The cache keeps the dial code as received, while the state gets it with a
                    // leading plus: "86" becomes "+86", "+1" stays "+1".
                    GlobalCache.getInstance().dialCode = dialCode
                    val countryCode = if (dialCode.startsWith("+")) dialCode
                                      else "+$dialCode"
                    _uiState.update { it.copy(selectedCountryCode = countryCode) }
                }
            }

            // Errors are swallowed, so the state keeps its current code, e.g. the "+86" default.
            override fun onError(throwable: Throwable?) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun queryVerificationType() {
        val observable = verificationRepository
            .getVerificationToken()
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<String>() {
            override fun onNext(verificationType: String) {
                emitEffect(LoginByPhoneEffect.ShowVerificationType(verificationType))
            }

            override fun onError(throwable: Throwable?) {
                // On failure the type falls back to "1", so the screen still receives a
                // ShowVerificationType.
                emitEffect(LoginByPhoneEffect.ShowVerificationType("1"))
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * Sends the number, the value "2" and validateCode in a SecurityBindRequest via
     * modifySecurityPassword; the dial code is set only when phoneCode is non-empty.
     */
    fun requestSmsCode(phoneCode: String, phoneNumber: String, validateCode: String) {
        val request = SecurityBindRequest(phoneNumber, "2", validateCode).apply {
            if (phoneCode.isNotEmpty()) {
                this.phoneCode = StringUtil.remove(phoneCode, "+")
            }
        }
        setLoading(true)
        val observable = securityBindRepository
            .modifySecurityPassword(request)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<NullData>() {
            override fun onNext(data: NullData?) {
                setLoading(false)
                // SmsCodeSent is emitted only on a successful response; failures just clear
                // loading without a message.
                emitEffect(LoginByPhoneEffect.SmsCodeSent)
            }

            override fun onError(throwable: Throwable?) {
                setLoading(false)
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * Overrides any code set by the IP lookup; a later lookup result overrides this in turn.
     */
    fun updateCountryCode(countryCode: String) {
        _uiState.update { it.copy(selectedCountryCode = countryCode) }
    }

    /**
     * Checks the SMS code through resetSecurityPassword; success leads on to the binding lookup
     * with the same three values.
     */
    fun validateSmsCode(phoneCode: String, phoneNumber: String, smsCode: String) {
        setLoading(true)
        val observable = securityBindRepository
            .resetSecurityPassword(phoneNumber, smsCode, phoneCode)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<NullData>() {
            override fun onNext(data: NullData?) {
                // Loading is cleared before the lookup starts, and validateIsRegistered does not
                // set it again; only a direct login turns it back on.
                setLoading(false)
                validateIsRegistered(phoneCode, phoneNumber, smsCode)
            }

            override fun onError(throwable: Throwable?) {
                setLoading(false)
                // Unlike validateIsRegistered's error handler, non-ResponseThrowable errors
                // produce no toast here because the cast yields null.
                val error = throwable as? ResponseThrowable
                val errorMsg = error?.message
                if (!errorMsg.isNullOrEmpty()) sendToast(errorMsg)
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }
}
