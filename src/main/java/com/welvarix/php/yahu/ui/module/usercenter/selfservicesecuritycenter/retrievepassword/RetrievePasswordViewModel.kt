/*
 * Drives a retrieve-password screen. Each public method starts one RxJava request through an
 * injected data source, and its subscriber turns the result into a one-shot RetrievePasswordEffect
 * or a toast. Results move from the RxJava callbacks into coroutines by launching sends on
 * viewModelScope into two buffered channels, which the view reads as userInfoState and effects.
 * loadUserInfo supplies the login name, phone code, phone and email that the view can later pass
 * into click2RequestVerifyCode and click2VerifyValidateCode. Most failures become toasts. The
 * digital code and verification type requests emit fallback effects instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword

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
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 忘记密码ViewModel
 */
@HiltViewModel
class RetrievePasswordViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val customerServiceDataSource: CustomerServiceDataSource,
    private val selfServiceSecurityCenterDataSource: SelfServiceSecurityCenterDataSource,
    private val verificationDataSource: VerificationDataSource
) : AppViewModel() {

    /**
     * Buffered with the default capacity, so a state sent before the view starts collecting is
     * held, not dropped.
     */
    private val _userInfoState = Channel<RetrievePasswordUserInfoState>(Channel.BUFFERED)

    /**
     * receiveAsFlow gives each value to only one collector, so a second collector splits the
     * stream instead of seeing every state.
     */
    val userInfoState: Flow<RetrievePasswordUserInfoState> = _userInfoState.receiveAsFlow()

    /**
     * Carries one-shot events. With the same buffering, an effect sent while no collector is
     * active waits for the next one.
     */
    private val _effects = Channel<RetrievePasswordEffect>(Channel.BUFFERED)

    val effects: Flow<RetrievePasswordEffect> = _effects.receiveAsFlow()

    /**
     * Channel.send is a suspend function and the RxJava callbacks are not, so each effect is sent
     * from its own coroutine on viewModelScope. If the buffer is full, the send suspends instead
     * of dropping the effect.
     */
    private fun emitEffect(effect: RetrievePasswordEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * 点击发送短信或者邮箱验证码
     */
    fun click2RequestVerifyCode(
        loginName: String?,
        phoneCode: String?,
        phoneOrEmail: String,
        isByPhone: Boolean,
        validateCode: String,
    ) {
        // isByPhone chooses both the data source call and the flag in SendCodeSuccess: false on
        // the phone path, true on the email path. Both calls pass the fixed "password" argument
        // and the caller's validateCode.
        if (isByPhone) { //点击发送短信验证码
            val flowable: Flowable<NullData> = selfServiceSecurityCenterDataSource //发送验证码，验证账号和当前图片验证码是否正确
                .updateSecurityAnswers(loginName, phoneCode, phoneOrEmail, "password", validateCode)
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<NullData>() {
                // Any emitted item counts as success, whatever the NullData holds.
                override fun onNext(t: NullData?) {
                    emitEffect(RetrievePasswordEffect.SendCodeSuccess(false))
                }

                override fun onComplete() {}

                // The toast text falls back from the ResponseThrowable message, to the Throwable
                // message, to an empty string. If the error has code "39007" and a non-empty
                // message, the toast is shown and SendCodeSuccess is still emitted. With code
                // "39007" but a null message, only the toast appears.
                override fun onError(t: Throwable) {
                    val throwable = t as? ResponseThrowable
                    val message = throwable?.message
                    sendToast(message ?: t.message ?: "")
                    if (!TextUtils.isEmpty(message) && "39007" == throwable?.code) {
                        emitEffect(RetrievePasswordEffect.SendCodeSuccess(false))
                    }
                }

                override fun onStart() {
                    // Requests an unbounded number of items, so backpressure never holds the
                    // upstream back.
                    request(Long.MAX_VALUE)
                }
            }
            // The subscriber goes to addDisposable before subscribe, so it is already registered
            // when the first callback can fire.
            addDisposable(subscriber)
            flowable.subscribe(subscriber)
        } else { //点击发送邮箱验证码
            val flowable: Flowable<NullData> = selfServiceSecurityCenterDataSource //发送验证码，验证账号和当前图片验证码是否正确
                .setSecurityQuestion(loginName, "password", phoneOrEmail, validateCode)
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    emitEffect(RetrievePasswordEffect.SendCodeSuccess(true))
                }

                override fun onComplete() {}

                // Same error handling as the phone branch, except that a "39007" error emits
                // SendCodeSuccess(true).
                override fun onError(t: Throwable) {
                    val throwable = t as? ResponseThrowable
                    val message = throwable?.message
                    sendToast(message ?: t.message ?: "")
                    if (!TextUtils.isEmpty(message) && "39007" == throwable?.code) {
                        emitEffect(RetrievePasswordEffect.SendCodeSuccess(true))
                    }
                }

                override fun onStart() {
                    request(Long.MAX_VALUE)
                }
            }
            addDisposable(subscriber)
            flowable.subscribe(subscriber)
        }
    }

    /**
     * 验证 短信/邮箱/手机令牌 验证码是否正确一致
     */
    fun click2VerifyValidateCode(phoneCode: String?, phoneOrEmail: String, validateCode: String) {
        val flowable: Flowable<NullData> = selfServiceSecurityCenterDataSource
            .updateSecurityPhone(
                if (phoneOrEmail.contains("@")) null else phoneCode,//不含@属于手机, 否则是邮箱 传null
                phoneOrEmail,
                "password",
                validateCode
            )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData?) {
                // This effect carries no data. Any emitted item, whatever its content, lets the
                // view move to the next step.
                emitEffect(RetrievePasswordEffect.VerifyCodeSuccess2Next)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // Failure only shows a toast. No effect is emitted, so the view stays on the
                // current step.
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 请求客服url
     */
    fun getLive800Url() {
        val flowable: Flowable<OnlineCustomerResponse> = customerServiceDataSource
            .fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onNext(response: OnlineCustomerResponse) {
                // openType and url are passed on unchanged inside the effect for the view to act
                // on.
                emitEffect(RetrievePasswordEffect.OpenCustomerUrl(response.openType, response.url))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 请求获取第一个数字验证码
     */
    fun getNewValidateCodeOne() {
        val flowable: Flowable<String> = verificationDataSource
            .getVerificationCode()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(validateCode: String) {
                // The code string from getVerificationCode is forwarded as is.
                emitEffect(RetrievePasswordEffect.ShowDigitalVerifyCode(validateCode))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // On failure, ShowDigitalVerifyCode(null) is emitted instead of a toast, so the
                // view must handle a null code.
                emitEffect(RetrievePasswordEffect.ShowDigitalVerifyCode(null))
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 请求用户数据
     */
    fun loadUserInfo() {
        val flowable: Flowable<UserInfo> = userInfoDataSource
            .loadUserInfo(true)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo?) {
                // A null UserInfo is ignored: nothing is sent and no toast is shown.
                userInfo ?: return
                viewModelScope.launch {
                    // Sent on userInfoState, not effects. Only these four fields are copied from
                    // UserInfo into the state.
                    _userInfoState.send(
                        RetrievePasswordUserInfoState(
                            phoneCode = userInfo.phoneCode,
                            phone = userInfo.phoneStr,
                            email = userInfo.emailStr,
                            loginName = userInfo.loginname
                        )
                    )
                }
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Reads the verification type through getVerificationToken and reports it as
     * OnVerificationTypeQueried.
     */
    fun queryVerificationType() {
        val flowable: Flowable<String> = verificationDataSource
            .getVerificationToken()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(verificationType: String) {
                emitEffect(RetrievePasswordEffect.OnVerificationTypeQueried(verificationType))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // Any failure reports "1" as the type, so the view gets an answer whether or not
                // the request succeeds.
                emitEffect(RetrievePasswordEffect.OnVerificationTypeQueried("1"))
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
