/*
 * Runs the account-validation step that follows phone verification. validateAccount2Login first
 * asks whether the typed account is bound to the phone, and only when it is does
 * submitValidateAccount log in through the security-bind source. notMine2RegisterNow registers a
 * new account by phone instead. Each request turns the loading flag on and clears it on its result
 * or error. Results leave on two streams: validateEvents carries flag snapshots for the form, and
 * effects carries one-off navigation results.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.StringUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ValidateAccountViewModel @Inject constructor(
    private val registerRepository: RegisterDataSource,
    private val securityBindRepository: SecurityBindDataSource,
) : AppViewModel() {

    /**
     * Effects sent while nobody collects wait in the buffer. receiveAsFlow hands each effect to a
     * single collector, so no effect is delivered twice.
     */
    private val _effects = Channel<ValidateAccountEffect>(Channel.BUFFERED)
    val effects: Flow<ValidateAccountEffect> = _effects.receiveAsFlow()

    /**
     * With no replay and one extra slot, tryEmit never suspends. An event emitted while no
     * collector is active is lost, and a late collector never sees earlier results.
     */
    private val _validateEvents = MutableSharedFlow<AccountValidateUi>(replay = 0, extraBufferCapacity = 1)
    val validateEvents: SharedFlow<AccountValidateUi> = _validateEvents.asSharedFlow()

    /**
     * send can suspend when the buffer is full, so it runs in a viewModelScope coroutine instead
     * of inside the subscriber callback.
     */
    private fun emitEffect(effect: ValidateAccountEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }
    private fun notifyValidateResult(
        isSuccess: Boolean = false,
        isForbidden: Boolean = false,
        isWrongAccount: Boolean = false,
    ) {
        _validateEvents.tryEmit(AccountValidateUi(isSuccess, isForbidden, isWrongAccount))
    }

    /**
     * Loading is cleared in both onNext and onError. A failed registration emits no effect, so the
     * screen sees the failure only through the loading flag.
     */
    fun notMine2RegisterNow(phoneNumber: String, verifyCode: String, password: String, phoneCode: String) {
        setLoading(true)

        val disposable = object : DisposableSubscriber<RegisterResponse>() {
            override fun onNext(response: RegisterResponse) {
                setLoading(false)
                emitEffect(ValidateAccountEffect.RegisterSuccess(response.loginName))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                setLoading(false)
            }
        }

        addDisposable(disposable)
        // The same phone registration as the register page's, with the number's dial code.
        val request = RegisterRequest()
        request.setPhone(phoneNumber)
        request.setSms(verifyCode)
        request.setPassword(password)
        request.setPhoneCode(phoneCode)
        request.registerType = "2"
        registerRepository.registerUser(request)
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }

    /**
     * Only reached from validateAccount2Login after the binding check returned true, so the
     * loading flag set there is still on and is cleared by this subscriber.
     */
    private fun submitValidateAccount(
        remoteAccount: String, inputAccount: String, phone: String, verifyCode: String,
        phoneCode: String,
    ) {
        val params = SecurityBindRequest()
        params.loginname = remoteAccount
        params.accountName = inputAccount
        params.phone = phone
        params.loginType = "5"
        params.sms = verifyCode

        // An empty dial code leaves phoneCode unset. Otherwise StringUtil.remove drops "+", so
        // "+63" is sent as "63".
        if (phoneCode.isNotEmpty()) {
            params.phoneCode = StringUtil.remove(phoneCode, "+")
        }

        val disposable = object : DisposableSubscriber<LoginResponse>() {
            override fun onNext(loginResponse: LoginResponse) {
                setLoading(false)
                // Success sets the success flag on validateEvents and also sends LoginSuccess on
                // the effects channel.
                notifyValidateResult(true, false, false)
                emitEffect(ValidateAccountEffect.LoginSuccess)
            }

            override fun onComplete() {}

            // Only the message of a ResponseThrowable is checked. The first marker text gives a
            // forbidden event plus ShowAccountForbidden for the typed account, the second a
            // wrong-account event, and any other text an all-false event. Other throwables or an
            // empty message only clear loading.
            override fun onError(t: Throwable) {
                setLoading(false)
                val message = (t as? ResponseThrowable)?.message

                if (!message.isNullOrEmpty()) {
                    when {
                        message.contains("禁用") -> {
                            notifyValidateResult(false, true, false)
                            emitEffect(ValidateAccountEffect.ShowAccountForbidden(inputAccount))
                        }
                        message.contains("账号输入错误") -> {
                            notifyValidateResult(false, false, true)
                        }
                        else -> {
                            notifyValidateResult(false, false, false)
                        }
                    }
                }
            }
        }

        addDisposable(disposable)
        securityBindRepository.loginBySecurity(params)
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }

    /**
     * Runs two chained requests: checkSecurityBinding(inputAccount, phone) decides whether the
     * account exists, then submitValidateAccount logs in. A false result ends with a wrong-account
     * event and the login request is never sent.
     */
    fun validateAccount2Login(
        remoteAccount: String, inputAccount: String, phone: String, verifyCode: String,
        phoneCode: String,
    ) {
        setLoading(true)

        val disposable = object : DisposableSubscriber<Boolean?>() {
            override fun onNext(isExist: Boolean?) {
                checkExistence(isExist!!)
            }

            private fun checkExistence(isExist: Boolean) {
                if (isExist) {
                    submitValidateAccount(remoteAccount, inputAccount, phone, verifyCode, phoneCode)
                } else {
                    setLoading(false)
                    notifyValidateResult(false, false, true)
                }
            }

            override fun onComplete() {}

            // A failed binding check only clears loading and emits no validate event.
            override fun onError(t: Throwable) {
                setLoading(false)
            }
        }

        addDisposable(disposable)
        securityBindRepository.checkSecurityBinding(inputAccount, phone)
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }
}
