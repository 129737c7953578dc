/*
 * Backs a dialog that checks whether the user may claim a trial bonus, collects phone, bank card
 * and name details, and submits them. Each public method builds an Rx Flowable from a data source,
 * runs it through SchedulersTransformer and subscribes a DisposableSubscriber that is registered
 * with addDisposable so it ends with the ViewModel. Results reach the view as one-shot
 * CompleteUserInfoEffect values on a channel. The check and submit calls also notify the shared
 * ExperienceSharedEvents. The check, submit and SMS calls toggle the loading state around their
 * request; bank lookup does not.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.ExperienceUInfoRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardTypeResponse
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.StringUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 体验金完善信息弹框 ViewModel。
 */
@HiltViewModel
class CompleteUserInfoViewModel @Inject constructor(
    private val securityData: SecurityBindDataSource,
    private val bankCardData: BankCardDataSource,
    private val experienceDataSource: SelfHelpExperienceDataSource,
    private val experienceSharedEvents: ExperienceSharedEvents
) : AppViewModel() {

    /**
     * The buffered channel queues effects emitted before the view collects, and receiveAsFlow
     * hands each effect to a single collector, so an effect is not replayed after rotation.
     */
    private val _effects = Channel<CompleteUserInfoEffect>(Channel.BUFFERED)
    val effects: Flow<CompleteUserInfoEffect> = _effects.receiveAsFlow()

    /**
     * 领取体验金前置检查，成功后触发获取并发出领取成功事件。
     */
    fun checkExperienceClaim() {
        val flowable = experienceDataSource.getExperienceTip()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                // Requesting Long.MAX_VALUE removes backpressure limits so the Flowable may emit
                // without further request calls; the same pattern repeats in every subscriber
                // here.
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            // The tip payload is ignored; any emitted value counts as a passed check.
            override fun onNext(t: String?) {
                setLoading(false)
                experienceSharedEvents.emitGetSuccess()
                emitEffect(CompleteUserInfoEffect.CheckClaimSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Errors that are not ResponseThrowable, or that carry no message, end silently
                // after clearing loading, with no shared event or effect.
                val error = t as? ResponseThrowable
                if (error == null || error.message == null) {
                    return
                }
                // Both shared events fire before the code is inspected. For example, a
                // ResponseThrowable with code "10009" and a message still emits get-fail and
                // to-self-help, then shows only a toast and no fail effect.
                experienceSharedEvents.emitGetFail()
                experienceSharedEvents.emitToSelfHelp()
                // Codes "10007" and "10009" show a toast; any other code emits a fail effect whose
                // message ends with that code in parentheses.
                when {
                    "10007" == error.code || "10009" == error.code ->
                        ToastUtils.showShort("网络繁忙请稍后重试")
                    else ->
                        emitEffect(
                            CompleteUserInfoEffect.CheckClaimFail(
                                "经系统审核，您不符合活动要求\n无法领取体验金(${error.code})"
                            )
                        )
                }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 提交完善信息表单。
     */
    fun commitInfo(form: CompleteUserInfoForm) {
        // Each field is copied only when non-empty, so blank inputs leave the request's defaults
        // untouched.
        val request = ExperienceUInfoRequest()
        if (!TextUtils.isEmpty(form.phone)) {
            request.setPhone(form.phone)
        }
        if (!TextUtils.isEmpty(form.phoneCode)) {
            request.setPhoneCode(StringUtil.remove(form.phoneCode, "+"))
        }
        if (!TextUtils.isEmpty(form.bankCard)) {
            request.setBankNo(form.bankCard)
        }
        // A name containing an asterisk, such as "Z*", is left unset.
        if (!TextUtils.isEmpty(form.name) && !form.name.orEmpty().contains("*")) {
            request.setAccountName(form.name)
        }
        if (!TextUtils.isEmpty(form.smsCode)) {
            request.setSms(form.smsCode)
        }
        if (!TextUtils.isEmpty(form.bankName)) {
            request.setBankName(form.bankName)
        }
        // The login name comes from the global user cache and is set even when it is null.
        request.setLoginname(GlobalCache.getInstance().userInfo?.loginname)
        val flowable = securityData.bindExperienceAccount(request)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            // Success notifies the shared events before the dialog receives OnCommitSuccess.
            override fun onNext(t: NullData?) {
                setLoading(false)
                experienceSharedEvents.emitCompleteUserInfo()
                emitEffect(CompleteUserInfoEffect.OnCommitSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // The ResponseThrowable message is preferred, then the plain throwable message,
                // then an empty string, so sendToast always receives a non-null value.
                val message = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                sendToast(message)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 识别银行卡对应的银行名称。
     */
    fun discernBank(cardNo: String) {
        val flowable = bankCardData.queryBankCardType(cardNo)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BankCardTypeResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            // A null response or null bank name yields an empty name; the second argument is
            // always empty here.
            override fun onNext(t: BankCardTypeResponse?) {
                emitEffect(
                    CompleteUserInfoEffect.RenderBankName(t?.issuebankname ?: "", "")
                )
            }

            override fun onError(t: Throwable) {
                // Any lookup failure clears the bank name rather than showing an error.
                emitEffect(CompleteUserInfoEffect.RenderBankName("", ""))
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 获取体验金完善信息短信验证码。
     */
    fun requestSmsCode(phone: String, phoneCode: String?, validateCode: String) {
        // The second constructor argument is the fixed value "3"; the same modifySecurityPassword
        // call as elsewhere is used to request the code.
        val request = SecurityBindRequest(phone, "3", validateCode)
        applyPhoneCode(request, phoneCode)
        val flowable = securityData.modifySecurityPassword(request)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData?>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(t: NullData?) {
                setLoading(false)
                emitEffect(CompleteUserInfoEffect.GetSmsCodeSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val message = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                sendToast(message)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Leaves the request's phoneCode unchanged when the given code is null or empty; otherwise
     * stores it after StringUtil.remove with "+".
     */
    private fun applyPhoneCode(request: SecurityBindRequest, phoneCode: String?) {
        if (!TextUtils.isEmpty(phoneCode)) {
            request.phoneCode = StringUtil.remove(phoneCode, "+")
        }
    }

    /**
     * Sending in viewModelScope means effects still pending are dropped once the ViewModel is
     * cleared.
     */
    private fun emitEffect(effect: CompleteUserInfoEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }
}
