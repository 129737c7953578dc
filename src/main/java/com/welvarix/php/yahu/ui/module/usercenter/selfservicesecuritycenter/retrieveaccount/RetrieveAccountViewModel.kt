/*
 * Drives an account-recovery screen by turning user actions into network requests and sending the
 * outcomes to the UI as one-shot effects. Each public method builds an RxJava Flowable from one of
 * the three injected data sources and moves it across threads with SchedulersTransformer. It then
 * subscribes a DisposableSubscriber that is first registered through addDisposable. Successful
 * items become RetrieveAccountEffect values sent through emitEffect, and most failures become a
 * toast via sendToast. The methods share no state beyond the effect channel, so the UI chooses the
 * order of calls, for example asking for a code before verifying it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.common.StrMsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Every request follows the same pattern: the data-source call, then SchedulersTransformer, then
 * an anonymous subscriber that maps its result to an effect.
 */
@HiltViewModel
class RetrieveAccountViewModel(
    private val customerServiceDataSource: CustomerServiceDataSource,
    private val selfServiceSecurityCenterDataSource: SelfServiceSecurityCenterDataSource,
    private val verificationDataSource: VerificationDataSource
) : AppViewModel() {
    /**
     * A buffered channel keeps effects sent while no collector is active, so an effect produced
     * during a configuration change waits instead of being lost.
     */
    private val _effects = Channel<RetrieveAccountEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to only one collector, so two collectors would split the
     * effects between them rather than both receiving every one.
     */
    val effects: Flow<RetrieveAccountEffect> = _effects.receiveAsFlow()

    /**
     * Sending from a coroutine lets the Rx callback return at once, even if the buffer is full and
     * send has to suspend.
     */
    private fun emitEffect(effect: RetrieveAccountEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * 请求验证码
     */
    fun click2RequestCode(
        realName: String,
        phoneOrEmail: String,
        isByPhone: Boolean,
        neteaseCode: String,
        phoneCode: String?
    ) {
        // isByPhone picks the backend call and the flag inside SendCodeSuccess: the phone path
        // sends false and the email path sends true.
        if (isByPhone) {
            val fetchObservable =
                selfServiceSecurityCenterDataSource.changeSecurityAnswer(
                    realName,
                    phoneOrEmail,
                    neteaseCode,
                    phoneCode
                ).compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<NullData?>() {
                override fun onStart() {
                    // Requesting Long.MAX_VALUE in onStart removes any backpressure limit, so
                    // every item the source emits reaches onNext.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(t: NullData?) {
                    emitEffect(RetrieveAccountEffect.SendCodeSuccess(false))
                }

                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    val message: String? = (t as? ResponseThrowable)?.message
                    // The toast text falls back from the ResponseThrowable message to the plain
                    // Throwable message and then to an empty string.
                    sendToast(message ?: t.message ?: "")
                    // A ResponseThrowable with a non-empty message and code "39007" also emits
                    // SendCodeSuccess(false) after the toast. The UI then moves on as if the code
                    // had been sent, while still showing the server's message.
                    if (!TextUtils.isEmpty(message) && "39007" == (t as? ResponseThrowable)?.code) {
                        emitEffect(RetrieveAccountEffect.SendCodeSuccess(false))
                    }
                }

            }

            // The subscriber is passed to addDisposable before subscribe, so it has already been
            // handed over before any callback can run.
            addDisposable(subscriber)
            fetchObservable.subscribe(subscriber)
        } else {
            // The email path passes the literal "account" together with the captcha, address and
            // real name. Its phoneCode argument is not used here.
            val fetchObservable =
                selfServiceSecurityCenterDataSource.setSecurityEmail(
                    neteaseCode,
                    "account",
                    phoneOrEmail,
                    realName
                ).compose(SchedulersTransformer())
            val subscriber: DisposableSubscriber<NullData?> =
                object : DisposableSubscriber<NullData?>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                    }

                    override fun onNext(nullData: NullData?) {
                        emitEffect(RetrieveAccountEffect.SendCodeSuccess(true))
                    }

                    override fun onComplete() {}
                    override fun onError(t: Throwable) {
                        val message: String? = (t as? ResponseThrowable)?.message
                        sendToast(message ?: t.message ?: "")
                        // This is the same "39007" rule as on the phone path, but the flag is
                        // true.
                        if (!TextUtils.isEmpty(message) && "39007" == (t as? ResponseThrowable)?.code) {
                            emitEffect(RetrieveAccountEffect.SendCodeSuccess(true))
                        }
                    }
                }
            addDisposable(subscriber)
            fetchObservable.subscribe(subscriber)
        }
    }

    /**
     * 验证验证码
     */
    fun click2VerifyValidateCode(
        phoneOrEmail: String,
        code: String
    ) {
        // The first argument is always null and the type is the literal "account". Success emits
        // VerifyCodeSuccess2Next, which carries no data from the response.
        val fetchObservable = selfServiceSecurityCenterDataSource.updateSecurityPhone(
            null,
            phoneOrEmail,
            "account",
            code
        ).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData?>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: NullData?) {
                emitEffect(RetrieveAccountEffect.VerifyCodeSuccess2Next)
            }

            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }
        }
        addDisposable(subscriber)
        fetchObservable.subscribe(subscriber)
    }

    /**
     * 联系客服
     */
    fun getLive800Url() {
        // openType and url are copied from the response into OpenCustomerUrl without any change.
        val fetchObservable = customerServiceDataSource.fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: OnlineCustomerResponse) {
                emitEffect(
                    RetrieveAccountEffect.OpenCustomerUrl(
                        response.openType,
                        response.url
                    )
                )
            }

            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }
        }
        addDisposable(subscriber)
        fetchObservable.subscribe(subscriber)
    }

    fun getNewValidateCodeOne() {
        val fetchObservable = verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(s: String) {
                emitEffect(RetrieveAccountEffect.ShowDigitalVerifyCode(s))
            }

            override fun onComplete() {}
            override fun onError(t: Throwable) {
                // A failure shows no toast. It emits ShowDigitalVerifyCode(null) instead, so the
                // UI must treat null as "no code image or text".
                emitEffect(RetrieveAccountEffect.ShowDigitalVerifyCode(null))
            }
        }
        addDisposable(subscriber)
        fetchObservable.subscribe(subscriber)
    }

    fun queryVerificationType() {
        val fetchObservable = verificationDataSource.getVerificationToken().compose(
            SchedulersTransformer()
        )
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(verifyType: String) {
                emitEffect(
                    RetrieveAccountEffect.OnVerificationTypeQueried(verifyType)
                )
            }

            override fun onComplete() {}
            // Unlike the other failures, this one shows no toast, so the screen keeps going with
            // the fallback type without telling the user.
            override fun onError(t: Throwable) {
                // 查询失败时回退到默认验证类型
                emitEffect(
                    RetrieveAccountEffect.OnVerificationTypeQueried(
                        "1"
                    )
                )
            }
        }
        addDisposable(subscriber)
        fetchObservable.subscribe(subscriber)
    }


    /**
     * 按找回方式（手机或邮箱）找回账号
     */
    fun retrieveAccountByWay(
        retrieveWay: String,
        registeredPhoneOrEmail: String,
        realName: String,
        aiValidateCode: String,
        phoneCode: String?
    ) {
        // retrieveWay is matched against localized string resources, so the caller must pass
        // exactly the displayed text for the current locale. A value that matches neither string
        // makes no request, emits no effect and shows no toast.
        if (
            TextUtils.equals(
                retrieveWay,
                UiUtils.getStringFromApp(R.string.retrieve_by_phone)
            )
        ) {
            // The phone route sends phoneCode along with the registered phone, the real name and
            // the captcha.
            val fetchObservable =
                selfServiceSecurityCenterDataSource.getSecurityInfo(
                    registeredPhoneOrEmail,
                    realName,
                    aiValidateCode,
                    phoneCode
                ).compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<StrMsgResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                // Both routes end in RetrieveSuccess carrying the account from StrMsgResponse. The
                // UI cannot tell which route produced it.
                override fun onNext(response: StrMsgResponse) {
                    emitEffect(
                        RetrieveAccountEffect.RetrieveSuccess(
                            response.account
                        )
                    )

                }

                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")

                }
            }
            addDisposable(subscriber)
            fetchObservable.subscribe(subscriber)
        } else if (
            TextUtils.equals(
                retrieveWay,
                UiUtils.getStringFromApp(R.string.retrieve_by_email)
            )
        ) {
            // The email route takes no phoneCode, so that argument is ignored whenever retrieveWay
            // is the email string.
            val fetchObservable =
                selfServiceSecurityCenterDataSource.getSecurityCodeMessage(
                    registeredPhoneOrEmail,
                    realName,
                    aiValidateCode
                ).compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<StrMsgResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(response: StrMsgResponse) {
                    emitEffect(
                        RetrieveAccountEffect.RetrieveSuccess(
                            response.account
                        )
                    )
                }

                override fun onComplete() {
                }

                // Errors on this route only show a toast. No effect is emitted, so the screen
                // stays where it is.
                override fun onError(t: Throwable) {
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")

                }
            }
            addDisposable(subscriber)
            fetchObservable.subscribe(subscriber)
        }
    }
}
