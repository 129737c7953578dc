/*
 * Uploads two base64 images for a deposit order through the repository and reports the outcome as
 * one-shot effects. A success emits UploadSuccess. A server error with the matched code emits
 * ShowProofErrorTip, and any other error becomes a toast. Effects go through a buffered Channel
 * exposed as a Flow, so each one is delivered once and waits in the buffer while nothing is
 * collecting.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class VoucherDepositViewModel @Inject constructor(
    private val depositRepository: DepositRepository
) : AppViewModel() {

    private val _effects = Channel<VoucherDepositEffect>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each effect reaches only one collector, even if several collect at once.
     */
    val effects: Flow<VoucherDepositEffect> = _effects.receiveAsFlow()

    fun uploadVoucher(
        merchantOrderId: String?,
        receiptBase64: String?,
        waterBase64: String?
    ) {
        // A null or blank order id returns without making any request.
        val orderId = merchantOrderId?.takeIf { it.isNotBlank() } ?: return
        val flowable: Flowable<NullData> = depositRepository.uploadVoucherPics(
            orderId,
            receiptBase64.orEmpty(),
            waterBase64.orEmpty()
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                emitEffect(VoucherDepositEffect.UploadSuccess)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // Only this specific response code shows the proof tip. Every other error toasts
                // its message, or empty text when the message is null.
                if (t is ResponseThrowable && t.code == "30066") {
                    emitEffect(VoucherDepositEffect.ShowProofErrorTip)
                } else {
                    sendToast(t.message.orEmpty())
                }
            }
        }
        // The subscriber is passed to addDisposable before the subscription starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun emitEffect(effect: VoucherDepositEffect) {
        // send is a suspending function, so it is launched in viewModelScope. The effect is
        // dropped if that scope has already been cancelled.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }
}
