/*
 * Drives the account-name registration form. Each public method subscribes to one Rx stream from
 * the register or verification source, runs it through SchedulersTransformer and hands the
 * subscriber to addDisposable. Results reach the screen in two ways. The first is a lasting
 * RegisterByAccountUiState in a StateFlow, whose submitEnabled flag only setSubmitEnabled changes.
 * The second is one-shot RegisterByAccountEffect values pushed through a buffered channel by
 * emitEffect. The methods share only these two outlets and can be called in any order, though
 * after a failed commitAccountRegister submit comes back on only if the screen acts on
 * EnableSubmit.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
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

@HiltViewModel
class RegisterByAccountViewModel @Inject constructor(
    private val registerRepository: RegisterDataSource,
    private val verificationRepository: VerificationDataSource
) : AppViewModel() {

    private val _uiState = MutableStateFlow(RegisterByAccountUiState())
    val uiState: StateFlow<RegisterByAccountUiState> = _uiState.asStateFlow()

    /**
     * Read through receiveAsFlow, so each effect goes once to a single collector and is not
     * replayed; effects sent while nobody collects wait in the buffer.
     */
    private val _effects = Channel<RegisterByAccountEffect>(Channel.BUFFERED)
    val effects: Flow<RegisterByAccountEffect> = _effects.receiveAsFlow()

    /**
     * Only failures matter here: a ResponseThrowable with a non-empty message becomes
     * ShowAccountError, while success, other error types and null or empty messages produce
     * nothing.
     */
    fun verifyAccountName(loginName: String) {
        registerRepository.registerByCode(loginName)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<RegisterResponse?>() {
                override fun onNext(response: RegisterResponse?) = Unit

                override fun onError(error: Throwable?) {
                    val throwable = error as? ResponseThrowable
                    val message = throwable?.message
                    if (!message.isNullOrEmpty()) {
                        emitEffect(RegisterByAccountEffect.ShowAccountError(message))
                    }
                }

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Submit is disabled in uiState and loading shown before the request. Success only clears
     * loading, so submit stays disabled. Failure clears loading and emits EnableSubmit, plus
     * ShowAccountError first when the code is 20001.
     */
    fun commitAccountRegister(accountName: String, accountPassword: String, phone: String?, validateCode: String?) {
        setSubmitEnabled(false)
        setLoading(true)
        registerRepository.registerWithCaptcha(accountName, accountPassword, phone, validateCode)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<RegisterResponse?>() {
                override fun onNext(response: RegisterResponse?) {
                    setLoading(false)
                }

                override fun onError(error: Throwable?) {
                    setLoading(false)
                    val throwable = error as? ResponseThrowable
                    // "20001" marks an account error
                    if (throwable?.code == "20001") {
                        emitEffect(RegisterByAccountEffect.ShowAccountError(throwable.message))
                    }
                    emitEffect(RegisterByAccountEffect.EnableSubmit)
                }

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    fun fetchDigitalVerifyCode() {
        verificationRepository.getVerificationCode()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(validateCode: String) {
                    emitEffect(RegisterByAccountEffect.ShowDigitalVerifyCode(validateCode))
                }

                override fun onError(error: Throwable?) {
                    // A failure is reported as a null code, so the screen still receives a
                    // ShowDigitalVerifyCode answer for every failed request.
                    emitEffect(RegisterByAccountEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }
    fun openUserStatement() {
        registerRepository.fetchRegisterPage()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<UrlPageResponse>() {
                override fun onNext(response: UrlPageResponse) {
                    emitEffect(RegisterByAccountEffect.OpenStatement(response.openType, response.url))
                }

                // Errors are swallowed here: a failed page fetch opens nothing and emits no
                // effect.
                override fun onError(error: Throwable?) = Unit

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }



    fun queryVerificationType() {
        verificationRepository.getVerificationToken()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(verificationType: String) {
                    emitEffect(RegisterByAccountEffect.ShowVerificationType(verificationType))
                }

                override fun onError(error: Throwable?) {
                    // Any failure falls back to the type string "1", so the screen still gets a
                    // type to act on.
                    emitEffect(RegisterByAccountEffect.ShowVerificationType("1"))
                }

                override fun onComplete() = Unit
            }.also { addDisposable(it) })
    }

    /**
     * Public so the screen can turn submit back on, for example after it receives EnableSubmit.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        _uiState.update { it.copy(submitEnabled = enabled) }
    }

    private fun emitEffect(effect: RegisterByAccountEffect) {
        // Sends from a coroutine in viewModelScope because send suspends when the buffer is full;
        // a send still pending when that scope is cancelled is dropped.
        viewModelScope.launch { _effects.send(effect) }
    }
}
