/*
 * Fetches a verification code image URL from VerificationDataSource and passes the result to the
 * UI as one-shot effects. requestCode subscribes to the data source through SchedulersTransformer
 * and toggles loading through AppViewModel. On success or failure it emits a ShowCodeImage effect,
 * and error messages become toasts. Effects go through a buffered channel exposed with
 * receiveAsFlow, so each effect reaches one collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DigitalVerifyCodeViewModel @Inject constructor(
    private val verificationDataSource: VerificationDataSource
) : AppViewModel() {
    private val _effects = Channel<DigitalVerifyCodeEffect>(capacity = Channel.BUFFERED)
    val effects: Flow<DigitalVerifyCodeEffect> = _effects.receiveAsFlow()

    /**
     * The subscriber callbacks are not coroutines, so sending is launched in viewModelScope. Jobs
     * still pending are cancelled when the view model is cleared.
     */
    private fun emitEffect(effect: DigitalVerifyCodeEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun requestCode() {
        val flowable = verificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String?>() {
            override fun onStart() {
                // Overriding onStart replaces DisposableSubscriber's default request. The
                // unbounded request must therefore be made here, or no items would be delivered.
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(codeUrl: String?) {
                setLoading(false)
                emitEffect(DigitalVerifyCodeEffect.ShowCodeImage(codeUrl))
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                // Failure still emits ShowCodeImage, with a null URL. A toast follows only for a
                // ResponseThrowable with a non-empty message; any other throwable is dropped
                // silently.
                emitEffect(DigitalVerifyCodeEffect.ShowCodeImage(null))
                val error = throwable as? ResponseThrowable
                error?.message?.takeIf { it.isNotEmpty() }?.let { sendToast(it) }
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
