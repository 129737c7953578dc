/*
 * Drives an SMS verification screen. It checks the code typed into the view, sends that code with
 * a voice-or-text flag to validateExperienceSmsCode and shows the response message as a toast. It
 * then submits the entered code through sendExperienceSms and navigates on success. Each request
 * is an RxJava flowable passed through SchedulersTransformer. Its subscriber reports back only
 * through toasts or a one-shot navigation effect. The only state kept between calls is the time of
 * the last accepted code request, which throttles repeat requests.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfHelpExperienceSmsViewModel @Inject constructor(
    private val mSelfHelpExperienceDataSource: SelfHelpExperienceDataSource
) : AppViewModel() {

    /**
     * Milliseconds of the last accepted code request. 0 means no request yet, or that the last one
     * failed, so the next click goes straight through.
     */
    private var lastClickedTime: Long = 0L

    /**
     * The channel is buffered, so effects sent before the view starts collecting wait in it.
     * receiveAsFlow hands each effect to a single collector, once.
     */
    private val effectsChannel = Channel<SmsEffect>(Channel.BUFFERED)
    val effects: Flow<SmsEffect> = effectsChannel.receiveAsFlow()

    /**
     * send suspends when the buffer is full, so it is launched in viewModelScope and does not
     * block the caller.
     */
    private fun emitEffect(effect: SmsEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun getSmsVerifyCode(isVoiceType: Boolean, validateCode: String) {
        val flowable = mSelfHelpExperienceDataSource.validateExperienceSmsCode(isVoiceType, validateCode)
            .compose<ExperienceSmsValidateCodeResponse>(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<ExperienceSmsValidateCodeResponse>() {
            override fun onNext(response: ExperienceSmsValidateCodeResponse) {
                sendToast(response.message)
            }
            override fun onComplete() {}
            override fun onError(t: Throwable) {
                // A failed request does not count towards the throttle, so the user can retry.
                lastClickedTime = 0L
                sendToast(t.message ?: t.toString())
            }
        }
        // The subscriber is registered with AppViewModel before subscribing, so it is tracked from
        // the moment events can arrive.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun fetchVerifyCodeClick(isVoiceType: Boolean, validateCode: String?) {
        // TextUtils.isEmpty rejects only null and empty text, so a code made of spaces still
        // passes. nextStepClick uses isNotBlank instead.
        val code = validateCode?.takeIf { !TextUtils.isEmpty(it) }
        if (code == null) {
            sendToast(R.string.please_enter_sms_verification_code)
            return
        }
        val now = Calendar.getInstance().timeInMillis
        // Example: after a request at 10:00:00, a click at 10:00:30 only shows the frequent-click
        // hint, and a click at 10:01:01 sends again. The window must be more than 60 s, measured
        // from the time stored after the request starts.
        when {
            lastClickedTime == 0L -> {
                getSmsVerifyCode(isVoiceType, code)
                lastClickedTime = Calendar.getInstance().timeInMillis
            }
            now - lastClickedTime > 60 * 1000L -> {
                getSmsVerifyCode(isVoiceType, code)
                lastClickedTime = Calendar.getInstance().timeInMillis
            }
            else -> sendToast(R.string.frequent_click_hint)
        }
    }

    fun nextStepClick(verifyCode: String?) {
        val code = verifyCode?.takeIf { it.isNotBlank() }
        if (code == null) {
            sendToast("请输入手机接收到的验证码")
            return
        }
        val flowable = mSelfHelpExperienceDataSource.sendExperienceSms(code)
            .compose<NullData>(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                // Navigation happens only when a value arrives. Errors show a toast instead.
                emitEffect(SmsEffect.NavigateToBank)
            }
            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast(t.message ?: t.toString())
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
