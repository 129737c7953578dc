/*
 * Drives the account-and-password login screen. Each public method starts an RxJava request
 * through the login data source, and each subscriber either writes its result into one
 * MutableStateFlow of UI state or sends a one-shot effect through a buffered channel. The stored
 * verify type links the calls: the error-count check or the notice fetch can set it, and setting
 * it to "2" also fetches a digital code. A login attempt reads the type before it sends, so a
 * failed code check can refresh that code. On success the password is encrypted and stored for the
 * remember-account option and for the gesture lock.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginErrorNumResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 登录页面 ViewModel：负责页面状态管理与业务动作，向上层提供 State/Effect 驱动 UI。
@HiltViewModel
class LoginByAccountViewModel @Inject constructor(
    private val loginRepository: LoginDataSource,
    private val accountRepository: AccountRepository,
) : AppViewModel() {

    /**
     * Built here rather than injected, and it receives the encrypted password after each
     * successful login.
     */
    private val gestureLockDataSource = GestureLockLocalDataSource()

    /**
     * Only this class writes the state; the UI reads the read-only view exposed below.
     */
    private val _uiState = MutableStateFlow(LoginByAccountUiState())
    internal val uiState: StateFlow<LoginByAccountUiState> = _uiState.asStateFlow()
    /**
     * Effects sent while nothing is collecting wait in the buffer. receiveAsFlow hands each effect
     * to one collector only, so two collectors would split the effects between them.
     */
    private val _effects = Channel<LoginByAccountEffect>(Channel.BUFFERED)
    internal val effects: Flow<LoginByAccountEffect> = _effects.receiveAsFlow()

    /**
     * Runs inside viewModelScope because send can suspend once the buffer is full.
     */
    private fun emitEffect(effect: LoginByAccountEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * Asks how many failed logins the name has, and blank names make no request. Errors are
     * ignored, so the verify type stays as it was.
     */
    fun checkLoginErrorNum(loginName: String) {
        if (loginName.isBlank()) return
        val flowable = loginRepository.fetchLoginErrorNum(loginName)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<LoginErrorNumResponse>() {
            override fun onNext(response: LoginErrorNumResponse) {
                val errorNum = response.errorNum
                // isDigitsOnly is checked before toInt so that non-numeric counts are skipped. For
                // example, "4" sets verify type "1", while "2" leaves the type unchanged.
                if (TextUtils.isDigitsOnly(errorNum) && errorNum!!.toInt() >= 3) {
                    updateVerifyType("1")
                }
            }

            override fun onComplete() = Unit

            override fun onError(t: Throwable?) = Unit
        }
        // The subscriber is passed to addDisposable before subscribe, so it is tracked from the
        // moment the request starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Checks the inputs locally and then logs in with the optional validate code. rememberAccount
     * only decides what is stored after a success.
     */
    fun commitAccountLogin(
        accountName: String,
        accountPassword: String,
        aiValidateCode: String?,
        rememberAccount: Boolean,
    ) {
        if (accountName.isBlank()) {
            sendToast(R.string.please_enter_username_or_phone_number_or_email)
            return
        }
        if (accountPassword.isBlank()) {
            sendToast(R.string.pls_input_login_password)
            return
        }
        // The type is read before the request because loadVerifySwitch can change the state while
        // the login is pending. The failure path needs the type this attempt was made with.
        val verifyType = _uiState.value.loginVerifyType
        setLoading(true)
        val flowable = loginRepository.loginWithPassword(accountName, accountPassword, aiValidateCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<LoginResponse>() {
            override fun onNext(loginResponse: LoginResponse) {
                setLoading(false)
                persistLoginCredentials(accountPassword, rememberAccount)
                // The login has already succeeded at this point; the flag "1" only adds a toast
                // asking the user to change the password.
                if (TextUtils.equals(loginResponse.isEditPassword, "1")) {
                    ToastUtils.showShort(R.string.login_success_need_to_change_pt_pwd)
                }
            }

            override fun onComplete() = Unit

            // Loading is turned off first so the UI is released whatever the failure handling
            // does.
            override fun onError(t: Throwable?) {
                setLoading(false)
                handleLoginFailure(t, accountName, verifyType)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The fetched type goes through updateVerifyType, so a value of "2" also loads a digital code.
     */
    fun loadVerifySwitch() {
        val flowable = loginRepository.fetchLoginNotice().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(verifyType: String) {
                updateVerifyType(verifyType)
            }

            override fun onComplete() = Unit

            override fun onError(t: Throwable?) = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The code state moves to loading in onStart, then to the code on success or to a null code on
     * error.
     */
    fun refreshDigitalVerifyCode() {
        val flowable = loginRepository.fetchLoginTip().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(code: String) {
                _uiState.update { state ->
                    state.copy(verifyCodeBitmap = VerifyCodeBitmapUiState(isLoading = false, code = code))
                }
            }

            override fun onComplete() = Unit

            override fun onError(t: Throwable?) {
                _uiState.update { state ->
                    state.copy(verifyCodeBitmap = VerifyCodeBitmapUiState(isLoading = false, code = null))
                }
            }

            override fun onStart() {
                // The base onStart requests items from upstream, and without this call no onNext
                // would arrive.
                super.onStart()
                _uiState.update { state ->
                    state.copy(verifyCodeBitmap = VerifyCodeBitmapUiState(isLoading = true))
                }
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Every type is stored, but only "2" fetches a code, so two calls with "2" make two fetches.
     */
    private fun updateVerifyType(verifyType: String) {
        _uiState.update { state -> state.copy(loginVerifyType = verifyType) }
        if ("2" == verifyType) {
            refreshDigitalVerifyCode()
        }
    }

    private fun handleLoginFailure(t: Throwable?, accountName: String, loginVerifyType: String?) {
        // Throwables that are not ResponseThrowable, and null, end here with no message or effect.
        val responseThrowable = t as? ResponseThrowable ?: return
        val message = responseThrowable.message.orEmpty()
        // These three codes open the slider captcha instead of showing any text.
        if (TextUtils.equals(responseThrowable.code, "31006") ||
            TextUtils.equals(responseThrowable.code, "31007") ||
            TextUtils.equals(responseThrowable.code, "31004")
        ) {
            emitEffect(LoginByAccountEffect.ShowSliderCaptcha)
            return
        }
        when {
            message.isEmpty() -> sendToast(message)
            message.contains("未验证") -> emitEffect(LoginByAccountEffect.ShowResponseError(message))
            message.contains("禁用") -> emitEffect(LoginByAccountEffect.ShowAccountForbidden(accountName))
            message.contains("验证码错误") -> {
                sendToast(message)
                if (TextUtils.equals(loginVerifyType, "2")) {
                    refreshDigitalVerifyCode()
                }
            }
            else -> sendToast(message)
        }
    }

    /**
     * The password is encrypted once and the same value goes to both stores. Any exception is
     * caught and printed, so a failed save does not change the login result.
     */
    private fun persistLoginCredentials(accountPassword: String, rememberAccount: Boolean) {
        try {
            val encodedPassword = AESUtil.getInstance().encryptWithKey(
                accountPassword,
                "AES_KEY_PLACEHOLDER",
                "AES_IV_PLACEHOLDER",
            )
            if (rememberAccount) {
                accountRepository.savePasswordSaveStatus(true)
                accountRepository.savePassword(encodedPassword)
            } else {
                accountRepository.savePasswordSaveStatus(false)
                accountRepository.clearPassword()
            }
            // The gesture password is set and unlocked after every successful login, whatever
            // rememberAccount is.
            gestureLockDataSource.setGesturePassword(encodedPassword)
            gestureLockDataSource.setGestureLockLocked(false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
