/*
 * Stores a scanned login payload through the login repository and reports the result to the scan
 * screen as one-shot effects. notifySuccessfulScan runs the RxJava request: a success emits
 * NavigateToConfirm and an error emits a toast plus EnableQrDecoding. onScanLoginResult maps a
 * login outcome to finishing the screen or resuming the scan. All effects go through one buffered
 * Channel that the fragment collects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ScanQrCode2LoginViewModel @Inject constructor(
    private val loginRepository: LoginDataSource
) : AppViewModel() {

    /**
     * A Channel instead of a state holder means each effect is received once, by one collector,
     * and waits in the buffer while the fragment is not collecting.
     */
    private val _effects = Channel<ScanQrCode2LoginEffect>(Channel.BUFFERED)
    private val effects: Flow<ScanQrCode2LoginEffect> = _effects.receiveAsFlow()

    fun getEffects(): Flow<ScanQrCode2LoginEffect> = effects

    private fun emitEffect(effect: ScanQrCode2LoginEffect) {
        // The send is launched in viewModelScope, so Rx callbacks can emit without suspending. The
        // launched send is cancelled when the view model is cleared.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun notifySuccessfulScan(qrResult: String) {
        val flowable = loginRepository.saveLoginPreference(qrResult, true)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                emitEffect(ScanQrCode2LoginEffect.NavigateToConfirm(qrResult))
            }

            override fun onError(t: Throwable) {
                // Only a ResponseThrowable's message reaches the user. Any other error shows
                // nothing, but scanning is still re-enabled.
                val error: String? = (t as? ResponseThrowable)?.message
                if (!error.isNullOrEmpty()) {
                    sendToast(error)
                }
                emitEffect(ScanQrCode2LoginEffect.EnableQrDecoding)
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * true finishes the activity, and false lets the user scan again.
     */
    fun onScanLoginResult(isSuccess: Boolean) {
        if (isSuccess) {
            emitEffect(ScanQrCode2LoginEffect.FinishActivity)
        } else {
            emitEffect(ScanQrCode2LoginEffect.EnableQrDecoding)
        }
    }
}
