/*
 * Runs the screen that binds an e-wallet withdrawal account. Each public method starts one RxJava
 * request and reports its outcome as AddEBPayEffect values. The UI collects these from effects,
 * while loading and toasts go through AppViewModel. Every subscriber is registered with
 * addDisposable. Most lookups fall back to a default on failure: a null code, SMS required, or
 * verification type "1". Binding and SMS sending show the error as a toast instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.withdraw.SzrbFlagResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class AddEBPayViewModel @Inject constructor(
    private val bankCardDataSource: BankCardDataSource,
    private val withdrawDataSource: WithdrawalDataSource,
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val userInfoDataSource: UserInfoDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
) : AppViewModel() {

    /**
     * receiveAsFlow hands each effect to a single collector. Effects sent while nobody collects
     * wait in the buffer instead of being lost.
     */
    private val _effects = Channel<AddEBPayEffect>(Channel.BUFFERED)
    val effects: Flow<AddEBPayEffect> = _effects.receiveAsFlow()

    /**
     * Sending from a launched coroutine lets the non-suspending Rx callbacks emit. If the buffer
     * is full, the suspension happens in that coroutine and the caller is not blocked.
     */
    private fun emitEffect(effect: AddEBPayEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    fun commitBindWallet(
        withdrawalType: Int,
        realName: String,
        idNumber: String,
        bankName: String,
        address: String,
        smsCode: String,
    ) {
        val userInfo = GlobalCache.getSharedInstance().userInfo
        // The cached ext1 value wins over the argument. For example, ext1 "X" with idNumber "Y"
        // sends "X". The argument is used only when the cached user info or its ext1 is null.
        val idCardNo = userInfo?.ext1 ?: idNumber

        bankCardDataSource.bindWithdrawCard(realName, withdrawalType, "", address, bankName, idCardNo, smsCode)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<Any>() {
                override fun onStart() {
                    // request(Long.MAX_VALUE) asks for every item up front, so no further demand
                    // is needed. The submit button stays disabled while the request runs.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                    emitEffect(AddEBPayEffect.SetButtonClickable(false))
                }

                override fun onNext(t: Any) {
                    setLoading(false)
                    val userInfo = GlobalCache.getInstance().userInfo
                    // If no account name is cached, a masked one is stored: the first character
                    // plus "**", so "Alice" becomes "A**". The isNotEmpty check keeps substring(0,
                    // 1) from throwing on an empty name.
                    if (TextUtils.isEmpty(userInfo?.accountName) && realName.isNotEmpty()) {
                        userInfo?.accountName = realName.substring(0, 1) + "**"
                        GlobalCache.getInstance().userInfo = userInfo
                    }
                    // Other listeners of BankCardSharedEvents are told about the bind first, then
                    // this screen receives BindSuccessful. The button is re-enabled in onComplete,
                    // not here.
                    bankCardSharedEvents.emitBindSuccess()
                    emitEffect(AddEBPayEffect.BindSuccessful)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    emitEffect(AddEBPayEffect.SetButtonClickable(true))
                    // The message falls back from the ResponseThrowable message to the throwable's
                    // own message, then to an empty string.
                    val msg = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(msg)
                }

                // A stream ends with either onError or onComplete, never both. That is why onError
                // re-enables the button itself.
                override fun onComplete() {
                    emitEffect(AddEBPayEffect.SetButtonClickable(true))
                }
            }.also { addDisposable(it) })
    }

    fun getNewValidateCodeOne() {
        verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(validateCode: String) {
                    setLoading(false)
                    // The UI receives the fetched code here. A null code in onError signals that
                    // fetching failed.
                    emitEffect(AddEBPayEffect.ShowDigitalVerifyCode(validateCode))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    emitEffect(AddEBPayEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun getSmsCode(phoneCode: String?, phone: String?, validate: String?) {
        // A successful send emits RenderSmsVerifyCodeView so the UI can show the code entry. A
        // failure only shows the toast.
        securityBindDataSource.bindPhoneWithCode(phoneCode, phone, validate, "3")
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(t: NullData?) {
                    setLoading(false)
                    emitEffect(AddEBPayEffect.RenderSmsVerifyCodeView)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    val msg = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(msg)
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun loadUserRealName() {
        // No loading indicator is shown for this call. On failure the cached account name is used,
        // and it can itself be null.
        userInfoDataSource.loadUserInfo(false)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<UserInfo>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(userInfo: UserInfo?) {
                    emitEffect(AddEBPayEffect.RenderSzrmbRealName(userInfo?.accountName))
                }

                override fun onError(t: Throwable) {
                    val cached = GlobalCache.getSharedInstance().userInfo
                    emitEffect(AddEBPayEffect.RenderSzrmbRealName(cached?.accountName))
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun querySzrbFlag() {
        withdrawDataSource.getSzrbFlag()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<SzrbFlagResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(response: SzrbFlagResponse?) {
                    // 无响应时默认需要短信验证码
                    val smsNeeded = response == null || response.smsNeeded
                    emitEffect(AddEBPayEffect.RenderSzrmbSmsFlag(smsNeeded))
                }

                override fun onError(t: Throwable) {
                    emitEffect(AddEBPayEffect.RenderSzrmbSmsFlag(true))
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun queryVerificationType() {
        verificationDataSource.getVerificationToken()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(verificationType: String) {
                    setLoading(false)
                    emitEffect(AddEBPayEffect.OnVerificationTypeQueried(verificationType))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // When the query fails, "1" is emitted as the verification type so the UI
                    // still gets a value.
                    emitEffect(AddEBPayEffect.OnVerificationTypeQueried("1"))
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }
}
