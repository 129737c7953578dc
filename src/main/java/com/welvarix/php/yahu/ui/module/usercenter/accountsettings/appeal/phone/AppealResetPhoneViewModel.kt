/*
 * Runs the two requests behind an appeal to change a phone number: asking for an SMS code, and
 * submitting the appeal with three photos. Each request is an RxJava stream passed through
 * SchedulersTransformer and consumed by an anonymous DisposableSubscriber that is handed to
 * addDisposable. Successes become effects sent into a private channel that the view reads through
 * effects. Failures go to sendToast and emit no effect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.ImageUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppealResetPhoneViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val appealDataSource: AppealDataSource
) : AppViewModel() {
    /**
     * When the buffer is full, send suspends instead of dropping, so effects are kept while nobody
     * collects.
     */
    private val _effects = Channel<AppealResetPhoneEffect>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    val effects: Flow<AppealResetPhoneEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: AppealResetPhoneEffect) {
        // Launching here lets the non-suspending callbacks send; an effect still waiting for
        // buffer space is dropped once viewModelScope is cancelled.
        viewModelScope.launch { _effects.send(effect) }
    }

    // 获取短信验证码
    fun getSmsCode(phone: String, validateCode: String) {
        // The request carries the phone, a fixed "3" and the validate code; each item emitted
        // starts the counter.
        securityBindDataSource.modifySecurityPassword(SecurityBindRequest(phone, "3", validateCode))
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    // Unbounded demand, so every item arrives without further request calls.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(response: NullData) {
                    emitEffect(AppealResetPhoneEffect.ShowSmsVerifyCodeCounter)
                }

                override fun onError(t: Throwable) {
                    // Shows the error's message, or empty text when it has none; no effect
                    // follows.
                    sendToast((t as? ResponseThrowable)?.message ?: (t.message ?: ""))
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun submitAppeal(
        accountName: String? = null,
        phone: String? = null,
        email: String? = null,
        banNo: String? = null,
        photo1Path: String? = null,
        photo2Path: String? = null,
        photo3Path: String? = null,
        validateType: String? = null,
        appealType: String? = null,
        contactNumber: String? = null,
        newPayPassword: String? = null,
        unBankNo: String? = null,
        newPhone: String,
        smsCode: String,
        newEmail: String? = null,
        emailCode: String? = null,
        withdrawType: String? = null
    ) {

        // All three photos are required: if photo2Path is empty, for example, the call returns
        // with no request, toast or effect.
        if (photo1Path.isNullOrEmpty() || photo2Path.isNullOrEmpty() || photo3Path.isNullOrEmpty()) {
            return
        }

        // Encoding runs here on the calling thread, before the Rx chain is built.
        val encodedPhoto1 = ImageUtil.encodeImage(photo1Path)
        val encodedPhoto2 = ImageUtil.encodeImage(photo2Path)
        val encodedPhoto3 = ImageUtil.encodeImage(photo3Path)

        appealDataSource.submitAppeal(
            accountName,
            phone,
            email,
            banNo,
            encodedPhoto1,
            encodedPhoto2,
            encodedPhoto3,
            validateType,
            appealType,
            contactNumber,
            newPayPassword,
            unBankNo,
            newPhone,
            smsCode,
            newEmail,
            emailCode,
            withdrawType
        ).compose(SchedulersTransformer()).subscribeWith(object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(id: String) {
                // The id emitted by submitAppeal reaches the view inside SubmitSuccess.
                emitEffect(AppealResetPhoneEffect.SubmitSuccess(id))
            }

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: (t.message ?: ""))
            }

            override fun onComplete() {}
        }.also { addDisposable(it) })
    }
}
