/*
 * Redeems a coupon code through the coupons data source and reports the outcome to the screen.
 * One-off effects, such as tab counts and redemption success, go through a buffered channel that
 * is read as a flow, so each effect reaches a single collector. A successful redemption also fires
 * availableListRefresh. Failed requests and non-success codes appear as toasts.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponExchangeResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponsViewModel @Inject constructor(
    private val couponsDataSource: CouponsDataSource
) : AppViewModel() {
    private val _effects = Channel<CouponsEffect>(Channel.BUFFERED)
    val effects: Flow<CouponsEffect> = _effects.receiveAsFlow()

    /**
     * With replay 0, subscribers that arrive late miss earlier refreshes; the one extra slot lets
     * tryEmit queue a signal without suspending.
     */
    private val _availableListRefresh = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val availableListRefresh: SharedFlow<Unit> = _availableListRefresh.asSharedFlow()

    private fun emitEffect(effect: CouponsEffect) {
        // Launching in viewModelScope keeps callers from suspending; pending sends end when the
        // scope is cleared.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun reportTotalSize(status: String, size: Int) {
        emitEffect(CouponsEffect.UpdateTabs(status, size))
    }

    fun useCoupon(couponCode: String) {
        // An empty code is rejected locally with a prompt, and no request is made.
        if (couponCode.isEmpty()) {
            sendToast(R.string.please_input_your_coupon_code)
            return
        }
        val subscriberWithLoading = couponsDataSource.exchangeCoupon(couponCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CouponExchangeResponse>() {
            override fun onNext(response: CouponExchangeResponse) {
                val message = response.message
                // Only code "10000" counts as success. For any other code, the server message is
                // shown, or nothing if that message is empty.
                if (response.code == "10000") {
                    emitEffect(CouponsEffect.ActiveCouponSuccess(message))
                    _availableListRefresh.tryEmit(Unit)
                } else if (message.isNotEmpty()) {
                    sendToast(message)
                }
            }

            override fun onError(t: Throwable) {
                // A throwable without a message produces an empty toast string.
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
            }

        }
        addDisposable(subscriber)
        subscriberWithLoading.subscribe(subscriber)
    }
}
