/*
 * Drives a screen that verifies a phone number or e-mail address with a code: it loads the user's
 * contact details, fetches a digital verify code and a verification type, checks codes against the
 * server and fetches a customer-service link. Each request is an RxJava stream subscribed with
 * unbounded demand and handed to addDisposable. Successful results become one-shot effects on a
 * buffered channel, and most failures become a toast through sendToast. Contact details go out on
 * a separate channel, and events from withdrawalPasswordSharedEvents are turned into a finish
 * effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RetrieveWithdrawalPasswordViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val customerServiceDataSource: CustomerServiceDataSource,
    private val selfServiceSecurityCenterDataSource: SelfServiceSecurityCenterDataSource,
    private val verificationDataSource: VerificationDataSource,
    private val withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents
) :
    AppViewModel() {

    /**
     * Buffered channel exposed through receiveAsFlow, so each state goes to exactly one collector,
     * and states sent before the view starts collecting wait in the buffer instead of being
     * dropped.
     */
    private val _userInfoState = Channel<RetrieveWithdrawalPasswordUserInfoState>(Channel.BUFFERED)
    val userInfoState: Flow<RetrieveWithdrawalPasswordUserInfoState> = _userInfoState.receiveAsFlow()

    /**
     * One-shot effects for the view, with the same channel rules as the user info states: each
     * effect goes to one collector and is held while no one collects.
     */
    private val _effects = Channel<RetrieveWithdrawalPasswordEffect>(Channel.BUFFERED)
    val effects: Flow<RetrieveWithdrawalPasswordEffect> = _effects.receiveAsFlow()

    /**
     * Collects shared events for as long as viewModelScope lives. Every event, whatever its value,
     * becomes SuccessSetOrResetFinish.
     */
    init {
        viewModelScope.launch {
            withdrawalPasswordSharedEvents.events.collect {
                emitEffect(RetrieveWithdrawalPasswordEffect.SuccessSetOrResetFinish)
            }
        }
    }

    /**
     * Channel.send suspends, but the Rx callbacks that call this are not coroutines, so each send
     * runs in its own coroutine in viewModelScope.
     */
    private fun emitEffect(effect: RetrieveWithdrawalPasswordEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }


    fun click2VerifyValidateCode(phoneCode: String?, phoneOrEmail: String, validateCode: String) {
        selfServiceSecurityCenterDataSource.updateSecurityPhone(
            // An e-mail address needs no phone code
            if (phoneOrEmail.contains("@")) null else phoneCode,
            phoneOrEmail,
            "",
            validateCode
        )
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    // Asks for every item up front, so the stream is never held back by
                    // backpressure.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(t: NullData?) {
                   emitEffect(RetrieveWithdrawalPasswordEffect.VerifyValidateCodeSuccess)
                }

                override fun onError(t: Throwable) {
                    // Uses the error's own message and falls back to an empty string, so sendToast
                    // always gets a non-null value.
                    val message =
                        (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(message)
                }

                // Left empty because every result is handled in onNext and every failure in
                // onError.
                override fun onComplete() {

                }
            }).also(::addDisposable)
    }

    /**
     * Fetches the customer-service entry and passes its openType and url to the view unchanged.
     * The view decides how to open it.
     */
    fun getLive800Url() {
        customerServiceDataSource.fetchOnlineCustomer().compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<OnlineCustomerResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(response: OnlineCustomerResponse) {
                    emitEffect(
                        RetrieveWithdrawalPasswordEffect.OpenCustomerUrl(
                            response.openType,
                            response.url
                        )
                    )
                }

                override fun onError(t: Throwable) {
                    val message = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(message)
                }

                override fun onComplete() {

                }
            }).also(::addDisposable)
    }

    /**
     * Fetches a code string for the view to show. On failure it emits ShowDigitalVerifyCode(null)
     * instead of a toast, so the view can show that no code is available.
     */
    fun getNewValidateCodeOne() {
        verificationDataSource.verificationCode.compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(validateCode: String) {
                    emitEffect(RetrieveWithdrawalPasswordEffect.ShowDigitalVerifyCode(validateCode))
                }

                override fun onError(t: Throwable) {
                    emitEffect(RetrieveWithdrawalPasswordEffect.ShowDigitalVerifyCode(null))
                }

                override fun onComplete() {

                }
            }).also(::addDisposable)
    }

    /**
     * Loads the user record (the true flag is passed to loadUserInfo as given) and sends the phone
     * code, phone, e-mail and login name as one state to userInfoState.
     */
    fun loadUserInfo() {
        userInfoDataSource.loadUserInfo(true).compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<UserInfo?>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(t: UserInfo?) {
                    // A null record is ignored, so no state is sent and the view keeps whatever it
                    // had.
                    t ?: return
                    viewModelScope.launch {
                        _userInfoState.send(
                            RetrieveWithdrawalPasswordUserInfoState(
                                t.phoneCode,
                                t.phoneStr,
                                t.emailStr,
                                t.loginname
                            )
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    val message = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(message)
                }

                override fun onComplete() {

                }
            }).also(::addDisposable)
    }

    /**
     * Reads verificationToken and reports its value to the view as the verification type.
     */
    fun queryVerificationType() {
        verificationDataSource.verificationToken.compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(verificationType: String) {
                    emitEffect(RetrieveWithdrawalPasswordEffect.OnVerificationTypeQueried(verificationType))
                }

                override fun onError(t: Throwable) {
                    // Fall back to type "1" when the query fails
                    emitEffect(RetrieveWithdrawalPasswordEffect.OnVerificationTypeQueried("1"))
                }

                override fun onComplete() {

                }
            }).also(::addDisposable)
    }

    /**
     * Chooses between two server calls. When isRetrievePhone is true, updateSecurityAnswers gets
     * the login name, phone code, target, an empty string and the code, and success emits
     * SendCodeSuccess(false). Otherwise verifySecurityCode gets only the target and the code, and
     * success emits SendCodeSuccess(true).
     */
    fun retrieveAccountByWay(
        loginName: String?,
        phoneCode: String?,
        phoneOrEmail: String,
        isRetrievePhone: Boolean,
        validateCode: String
    ) {
        if (isRetrievePhone) {
            selfServiceSecurityCenterDataSource.updateSecurityAnswers(
                loginName,
                phoneCode,
                phoneOrEmail,
                "",
                validateCode
            )
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: NullData?) {
                        emitEffect(RetrieveWithdrawalPasswordEffect.SendCodeSuccess(false))
                    }

                    override fun onError(t: Throwable) {
                        val responseThrowable = t as? ResponseThrowable
                        // The toast is shown for every error, 39007 included, before deciding
                        // whether to move on anyway.
                        val message = responseThrowable?.message ?: t.message ?: ""
                        sendToast(message)
                        // Error code 39007 still moves on to the next step
                        if (!TextUtils.isEmpty(responseThrowable?.message) && "39007" == responseThrowable?.code) {
                            emitEffect(RetrieveWithdrawalPasswordEffect.SendCodeSuccess(false))
                        }
                    }

                    override fun onComplete() {

                    }
                }).also(::addDisposable)
        } else {
            // loginName and phoneCode are not used in this branch.
            selfServiceSecurityCenterDataSource.verifySecurityCode(phoneOrEmail, validateCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: NullData?) {
                        emitEffect(RetrieveWithdrawalPasswordEffect.SendCodeSuccess(true))
                    }

                    override fun onError(t: Throwable) {
                        val responseThrowable = t as? ResponseThrowable
                        val message = responseThrowable?.message ?: t.message ?: ""
                        sendToast(message)
                        // Error code 39007 still moves on to the next step
                        if (!TextUtils.isEmpty(responseThrowable?.message) && "39007" == responseThrowable?.code) {
                            emitEffect(RetrieveWithdrawalPasswordEffect.SendCodeSuccess(true))
                        }
                    }

                    override fun onComplete() {

                    }
                }).also(::addDisposable)
        }
    }
}
