/*
 * Runs the wallet binding flow. Each public method builds an Rx Flowable from a data source,
 * passes it through SchedulersTransformer and subscribes an anonymous DisposableSubscriber that is
 * first registered with addDisposable. Results leave through two buffered channels exposed as
 * flows: user info state, and one-shot AddWalletEffect events. Most calls switch the shared
 * loading indicator on in onStart and off in onNext or onError. A successful bind also writes a
 * masked account name into GlobalCache and notifies BankCardSharedEvents.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddWalletViewModel @Inject constructor(
    private val bankCardDataSource: BankCardDataSource,
    private val userInfoDataSource: UserInfoDataSource,
    private val securityBindDataSource: SecurityBindDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents
) : AppViewModel() {

    /**
     * A buffered channel keeps values sent before the screen starts collecting. receiveAsFlow
     * hands each value to only one collector, so a second collector would split the stream.
     */
    private val _userInfoState = Channel<AddWalletUserInfoState>(Channel.BUFFERED)
    val userInfoState: Flow<AddWalletUserInfoState> = _userInfoState.receiveAsFlow()

    private val _effects = Channel<AddWalletEffect>(Channel.BUFFERED)
    val effects: Flow<AddWalletEffect> = _effects.receiveAsFlow()
    /**
     * Rx callbacks cannot call the suspending send directly, so each effect is sent from a
     * coroutine in viewModelScope. Pending sends are cancelled when the view model is cleared.
     */
    private fun emitEffect(effect: AddWalletEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }


    /**
     * The button is disabled while the request runs. It is enabled again on error or on
     * completion.
     */
    fun commitBindWallet(bankName: String, bankNo: String, withdrawProtocol: String, withdrawalType: Int,
                         relName: String, idCard: String, smsCode: String) {

        // The data source takes its arguments in a different order from this method's parameters:
        // relName first, then withdrawalType, withdrawProtocol, bankNo, bankName, idCard, smsCode.
        val flowable = bankCardDataSource.bindWithdrawCard(relName, withdrawalType, withdrawProtocol, bankNo, bankName, idCard, smsCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<Any>() {
                override fun onStart() {
                    // Overriding onStart replaces DisposableSubscriber's default unbounded
                    // request. Without this call no item would be delivered.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                    emitEffect(AddWalletEffect.SetButtonClickable(false))
                }

                override fun onNext(t: Any) {
                    setLoading(false)
                    val mgr = GlobalCache
                    val userInfo: UserInfo? = mgr.getInstance().userInfo
                    // The cached account name is filled only when it is empty and a name was
                    // entered. It keeps just the first character, so relName "Ana" is stored as
                    // "A**".
                    if (TextUtils.isEmpty(userInfo?.accountName) && relName.isNotEmpty()) {
                        userInfo?.accountName = relName.substring(0, 1) + "**"
                        mgr.getInstance().userInfo = userInfo
                    }

                    // Other bank card screens are told through the shared events before this
                    // screen gets its own BindSuccessful effect.
                    bankCardSharedEvents.emitBindSuccess()
                    emitEffect(AddWalletEffect.BindSuccessful)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    emitEffect(AddWalletEffect.SetButtonClickable(true))
                    // Both branches read the throwable's message, and a null message becomes an
                    // empty toast text.
                    val tmphMsg: String = if (t is ResponseThrowable) t.message ?: "" else (t.message ?: "")
                    sendToast(tmphMsg)
                }

                // This also runs after a successful onNext, so the button becomes clickable again
                // once the stream finishes.
                override fun onComplete() {
                    emitEffect(AddWalletEffect.SetButtonClickable(true))
                }

            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * A failure sends ShowDigitalVerifyCode(null) instead of a toast, so the screen can handle a
     * missing code itself.
     */
    fun getNewValidateCodeOne() {
        val flowable = verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(t: String) {
                    setLoading(false)
                    emitEffect(AddWalletEffect.ShowDigitalVerifyCode(t))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    emitEffect(AddWalletEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }


    fun getSmsCode(phoneCode: String?, phone: String?, validateCode: String?) {
        // Requests an SMS code by calling bindPhoneWithCode with the fixed argument "3". Success
        // only tells the screen to render the SMS input.
        val flowable = securityBindDataSource.bindPhoneWithCode(phoneCode, phone, validateCode, "3")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(t: NullData?) {
                    setLoading(false)
                    emitEffect(AddWalletEffect.RenderSmsVerifyCodeView)
                }

                // On failure, loading stops and a toast is shown, but no effect is sent, so the
                // screen stays as it was.
                override fun onError(t: Throwable) {
                    setLoading(false)
                    val tmphMsg: String = if (t is ResponseThrowable) t.message ?: "" else (t.message ?: "")
                    sendToast(tmphMsg)
                }

                override fun onComplete() {

                }

            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Loads user info without touching the loading indicator or the button state.
     */
    fun loadUserInfo() {
        val flowable = userInfoDataSource.loadUserInfo(false)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo?>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(t: UserInfo?) {
                    // A null UserInfo is ignored, so nothing is sent to userInfoState.
                    t?.let {
                        viewModelScope.launch {
                            _userInfoState.send(
                                AddWalletUserInfoState(
                                    realName = it.accountName,
                                    idNum = it.ext1,
                                    needSetWithdrawalPassword = "0" == it.withdrawalPasswordSettingStatus
                                )
                            )
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    val tmphMsg: String = if (t is ResponseThrowable) t.message ?: "" else (t.message ?: "")
                    sendToast(tmphMsg)
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Reads the verification type from getVerificationToken.
     */
    fun queryVerificationType() {
        val flowable = verificationDataSource.getVerificationToken()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(t: String) {
                    setLoading(false)
                    emitEffect(AddWalletEffect.OnVerificationTypeQueried(t))
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // On error the type falls back to "1", so the screen always receives some
                    // verification type.
                    emitEffect(AddWalletEffect.OnVerificationTypeQueried("1"))
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }


}
