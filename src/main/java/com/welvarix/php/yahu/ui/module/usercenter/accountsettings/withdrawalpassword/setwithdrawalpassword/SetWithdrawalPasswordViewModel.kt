/*
 * Drives a two-step entry of a withdrawal password. The first entry is checked by repeatSixDigit
 * and stored. The second entry must equal the stored one before one of four remote calls runs:
 * set, change, or reset by email or SMS code. Screen state flows through uiState, and one-off
 * events flow through the buffered effects channel. On any success, the local set flag is written,
 * WithdrawalPasswordSharedEvents is told, and SetSuccessfully is sent.
 * saveFirstEnteredWithdrawalPassword must succeed before any commit or find call, since those
 * calls compare against the stored first entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SetWithdrawalPasswordViewModel @Inject constructor(
    private val withdrawalPasswordDataSource: WithdrawalPasswordDataSource,
    private val withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents
) : AppViewModel() {

    private val _uiState = MutableStateFlow(SetWithdrawalPasswordUiState())
    val uiState: StateFlow<SetWithdrawalPasswordUiState> = _uiState.asStateFlow()

    /**
     * A channel holds effects sent while nothing collects, and each effect is received by only one
     * collector.
     */
    private val _effects = Channel<SetWithdrawalPasswordEffect>(Channel.BUFFERED)
    val effects: Flow<SetWithdrawalPasswordEffect> = _effects.receiveAsFlow()

    /**
     * Sends from a coroutine because send can suspend once the buffer is full; the caller returns
     * at once.
     */
    private fun emitEffect(effect: SetWithdrawalPasswordEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * isSetup is true only for commitSetWithdrawalPwd; the modify path and both find paths pass
     * false. The stored flag is always true.
     */
    private fun onSetSuccess(isSetup: Boolean) {
        KeyValueUtils.getKeyValue()
            .putBoolean("user_withdrawal_password_set_status", true)
        withdrawalPasswordSharedEvents.emit(isSetup)
        emitEffect(SetWithdrawalPasswordEffect.SetSuccessfully)
    }

    /**
     * Used only by the two find paths. A null or empty message shows nothing. A message containing
     * the fixed text checked below also sends OperateErrorBack before the toast.
     */
    private fun showFailure(e: ResponseThrowable?) {
        val msg = e?.message
        if (!TextUtils.isEmpty(msg)) {
            if (msg!!.contains("验证码错误")) {
                emitEffect(SetWithdrawalPasswordEffect.OperateErrorBack)
            }
            sendToast(msg)
        }
    }

    /**
     * Subscriber for set and modify. Success runs onSetSuccess with the given flag. Errors only
     * show a toast, without the OperateErrorBack check that showFailure adds. It is handed to
     * addDisposable before being returned for subscription.
     */
    private fun successSubscriber(isSetupOperation: Boolean): DisposableSubscriber<NullData> {
        val disposable = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData?) {
                onSetSuccess(isSetupOperation)
            }

            override fun onError(t: Throwable) {
                // Uses an empty string when neither cast nor throwable carries a message.
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onComplete() {}

            override fun onStart() {
                // Requests an unbounded count so every emitted item reaches onNext without further
                // request calls.
                request(java.lang.Long.MAX_VALUE)
            }
        }
        this.addDisposable(disposable)
        return disposable
    }

    /**
     * prePwd is the current password, and confirmPwd must equal the stored first entry. On a
     * mismatch, the whole state is replaced and no request is made. For example, first 135792 and
     * confirm 135790 give isConfirmStep=false and showPwdNotTheSame=true.
     */
    fun commitModifyWithdrawalPwd(prePwd: String, confirmPwd: String) {
        if (!TextUtils.equals(firstEnteredWithdrawalPassword, confirmPwd)) {
            _uiState.value = SetWithdrawalPasswordUiState(isConfirmStep = false, showPwdNotTheSame = true)
            return
        }
        // Clears only the mismatch flag and keeps the confirm step shown while the request runs.
        _uiState.value = _uiState.value.copy(showPwdNotTheSame = false)
        withdrawalPasswordDataSource
            .updateWithdrawalPassword(prePwd, confirmPwd, 1)
            .compose(SchedulersTransformer())
            .subscribe(successSubscriber(false))
    }

    /**
     * First-time setup. It uses the same match check as commitModifyWithdrawalPwd, and success
     * reports isSetup=true to WithdrawalPasswordSharedEvents.
     */
    fun commitSetWithdrawalPwd(confirmPwd: String) {
        if (!TextUtils.equals(firstEnteredWithdrawalPassword, confirmPwd)) {
            _uiState.value = SetWithdrawalPasswordUiState(isConfirmStep = false, showPwdNotTheSame = true)
            return
        }
        _uiState.value = _uiState.value.copy(showPwdNotTheSame = false)
        withdrawalPasswordDataSource
            .setWithdrawalPassword(confirmPwd, 0)
            .compose(SchedulersTransformer())
            .subscribe(successSubscriber(true))
    }

    /**
     * Reset through an email code. After the match check, the confirmed password is written into
     * both newpwd and passwords of the caller's request object, which changes that object.
     */
    fun findPwdByEmail(emailRequest: FindPwdByEmailRequest, confirmPwd: String) {
        if (!TextUtils.equals(firstEnteredWithdrawalPassword, confirmPwd)) {
            _uiState.value = SetWithdrawalPasswordUiState(isConfirmStep = false, showPwdNotTheSame = true)
            return
        }
        _uiState.value = _uiState.value.copy(showPwdNotTheSame = false)
        emailRequest.newpwd = confirmPwd
        emailRequest.passwords = confirmPwd
        val flowable: Flowable<NullData> = withdrawalPasswordDataSource
            .findWithdrawalPasswordByEmail(emailRequest)
            .compose(SchedulersTransformer())
        // Built inline instead of through successSubscriber so that errors pass through
        // showFailure.
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData?) {
                onSetSuccess(false)
            }

            override fun onError(t: Throwable) {
                showFailure(t as? ResponseThrowable)
            }

            override fun onComplete() {}

            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
            }
        }
        // Registered with addDisposable before subscribe is called.
        this.addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Same flow as findPwdByEmail, using the SMS code request and the SMS data source call.
     */
    fun findPwdByPhone(smsRequest: FindPwdBySmsRequest, confirmPwd: String) {
        if (!TextUtils.equals(firstEnteredWithdrawalPassword, confirmPwd)) {
            _uiState.value = SetWithdrawalPasswordUiState(isConfirmStep = false, showPwdNotTheSame = true)
            return
        }
        _uiState.value = _uiState.value.copy(showPwdNotTheSame = false)
        smsRequest.newpwd = confirmPwd
        smsRequest.passwords = confirmPwd
        val flowable: Flowable<NullData> = withdrawalPasswordDataSource.findWithdrawalPasswordBySms(smsRequest)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData?) {
                onSetSuccess(false)
            }

            override fun onError(t: Throwable) {
                showFailure(t as? ResponseThrowable)
            }

            override fun onComplete() {}

            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
            }
        }
        this.addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Null until saveFirstEnteredWithdrawalPassword accepts an entry. While it is null, every
     * match check fails, because TextUtils.equals(null, text) is false for non-null text. A
     * mismatch does not clear it.
     */
    private var firstEnteredWithdrawalPassword: String? = null

    fun isConfirmStep(): Boolean = _uiState.value.isConfirmStep

    /**
     * Returns true for passwords to reject. The first pattern catches one digit repeated six
     * times, such as 777777. The second pattern matches only six-digit text where no digit is
     * followed by five descending steps, five copies of itself, or five ascending steps; a match
     * returns false. So 135792 is accepted, while 123456, 654321 and any text that is not exactly
     * six digits return true.
     */
    fun repeatSixDigit(text: String): Boolean {
        if (Pattern.matches("([\\d])\\1{5}", text)) return true
        if (Pattern.matches("^(?:(\\d)(?!((?<=9)8|(?<=8)7|(?<=7)6|(?<=6)5|(?<=5)4|(?<=4)3|(?<=3)2|(?<=2)1|(?<=1)0){5})(?!\\1{5})(?!((?<=0)1|(?<=1)2|(?<=2)3|(?<=3)4|(?<=4)5|(?<=5)6|(?<=6)7|(?<=7)8|(?<=8)9){5})){6}$", text)) return false
        return true
    }

    /**
     * A rejected entry keeps the first step and sends ShowPasswordInvalidDialog. An accepted entry
     * moves to the confirm step, clears the mismatch flag and is stored for the later match check.
     */
    fun saveFirstEnteredWithdrawalPassword(firstEnteredWithdrawalPassword: String) {
        if (repeatSixDigit(firstEnteredWithdrawalPassword)) {
            emitEffect(SetWithdrawalPasswordEffect.ShowPasswordInvalidDialog)
            return
        }
        _uiState.value = _uiState.value.copy(isConfirmStep = true, showPwdNotTheSame = false)
        this.firstEnteredWithdrawalPassword = firstEnteredWithdrawalPassword
    }

    /**
     * Changes only the step; the stored first entry and the mismatch flag stay as they are.
     */
    fun setConfirmStep(isConfirm: Boolean) {
        _uiState.value = _uiState.value.copy(isConfirmStep = isConfirm)
    }

}
