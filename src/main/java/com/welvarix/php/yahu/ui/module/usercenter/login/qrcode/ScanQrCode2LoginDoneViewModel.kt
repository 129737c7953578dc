/*
 * Submits a scanned QR login through the login repository and reports the outcome as one-shot
 * effects. confirmLoginCommit checks the input, shows loading, and runs the request on the
 * schedulers set by SchedulersTransformer. The subscriber clears loading on both success and
 * error. The effects are then sent through a buffered Channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScanQrCode2LoginDoneViewModel(private val loginRepository: LoginDataSource) : AppViewModel() {

    /**
     * Because the Channel is buffered and read with receiveAsFlow, each effect goes to only one
     * collector and is not replayed to later collectors.
     */
    private val _effects = Channel<ScanQrCode2LoginDoneEffect>(Channel.BUFFERED)
    val effects: Flow<ScanQrCode2LoginDoneEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: ScanQrCode2LoginDoneEffect) {
        // send is a suspending call, so each effect is sent from its own coroutine in
        // viewModelScope.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun confirmLoginCommit(result: String?) {
        // Null or empty input only shows a toast, and loading is never turned on.
        if (result.isNullOrEmpty()) {
            sendToast("扫描结果为空")
            return
        }
        setLoading(true)

        val flowable: Flowable<NullData> = loginRepository.saveLoginPreference(result, false)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                setLoading(false)
                emitEffect(ScanQrCode2LoginDoneEffect.LoginSuccess)
                emitEffect(ScanQrCode2LoginDoneEffect.ScanLoginResult(true))
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Only a ResponseThrowable with a non-empty message shows a toast; any other error
                // only emits ScanLoginResult(false).
                val throwable = t as? ResponseThrowable
                throwable?.message?.takeIf { it.isNotEmpty() }?.let { sendToast(it) }
                emitEffect(ScanQrCode2LoginDoneEffect.ScanLoginResult(false))
            }
        }
        // The subscriber is handed to addDisposable before subscribe starts the request.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
