/*
 * Submits an account appeal. The three photo paths are encoded with ImageUtil, and every field
 * goes to AppealDataSource.submitAppeal, whose Flowable runs on the schedulers that
 * SchedulersTransformer sets. A non-null result first fires the shared UserProfileSharedEvents
 * success event and then becomes an AppealSubmitSuccess effect for the screen. A failure becomes a
 * toast instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.ImageUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class AppealContactViewModel @Inject constructor(
    private val appealDataSource: AppealDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents
) : AppViewModel() {

    /**
     * A buffered channel read through receiveAsFlow delivers each effect to exactly one collector,
     * and effects sent while nobody collects wait in the buffer rather than being dropped.
     */
    private val _effects = Channel<AppealContactEffect>(Channel.BUFFERED)
    val effects: Flow<AppealContactEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: AppealContactEffect) {
        // send can suspend once the buffer is full, so it runs in viewModelScope, and nothing is
        // sent after that scope is cancelled.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun submitAppeal(
        accountName: String,
        phone: String,
        email: String,
        banNo: String,
        photo1Path: String,
        photo2Path: String,
        photo3Path: String,
        validateType: String,
        appealType: String,
        contactNumber: String,
        newPayPassword: String,
        unBankNo: String,
        newPhone: String,
        smsCode: String,
        newEmail: String,
        emailCode: String,
        withdrawType: String,
    ) {
        // Encoding happens synchronously on the calling thread before the request is built, so
        // only the encoded values travel in the Flowable.
        val photo1 = ImageUtil.encodeImage(photo1Path)
        val photo2 = ImageUtil.encodeImage(photo2Path)
        val photo3 = ImageUtil.encodeImage(photo3Path)

        val flowable: Flowable<String> = appealDataSource.submitAppeal(
            accountName,
            phone,
            email,
            banNo,
            photo1,
            photo2,
            photo3,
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
        ).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                // Asks for every item up front, so the backpressured Flowable never waits for
                // further request calls.
                request(Long.MAX_VALUE)
            }

            override fun onNext(result: String?) {
                // A null result is ignored, so neither the shared event nor the success effect
                // fires.
                result ?: return
                userProfileSharedEvents.emitAppealSetNameSuccess()
                emitEffect(AppealContactEffect.AppealSubmitSuccess(result))
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                // Uses the ResponseThrowable message when the error is one, otherwise the plain
                // message, and an empty string when both are null.
                sendToast((t as? ResponseThrowable)?.message ?: t.message.orEmpty())
            }
        }
        // Registered before subscribing, so the subscriber is tracked from the moment it starts
        // receiving.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
