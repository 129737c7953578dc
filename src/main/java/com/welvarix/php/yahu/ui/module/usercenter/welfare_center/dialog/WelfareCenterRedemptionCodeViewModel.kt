/*
 * Checks a coupon code and exchanges it through the coupons data source, turning the reply into
 * one-off UI events. A missing code, a reply whose code is not the success code, and a stream
 * error are reported as toasts through the base view model. A success message goes into a buffered
 * channel exposed as a flow, so the dialog receives each message once, even if it was sent while
 * nothing was collecting. The loading flag is raised when the subscription starts and lowered on
 * completion or error.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.text.TextUtils
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponExchangeResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class WelfareCenterRedemptionCodeViewModel @Inject constructor(
    private val couponsDataSource: CouponsDataSource
) : AppViewModel() {

    /**
     * A channel rather than a state holder, so a success message is consumed once and never
     * replayed to a new collector.
     */
    private val _success = Channel<String>(Channel.BUFFERED)
    val success: Flow<String> = _success.receiveAsFlow()

    fun useCoupon(couponCode: String?) {
        // isEmpty is true for both null and "", which guarantees the non-null assertion below
        // cannot throw.
        if (TextUtils.isEmpty(couponCode)) {
            sendToast(R.string.please_input_your_coupon_code)
            return
        }
        val callback = couponsDataSource.exchangeCoupon(couponCode!!)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CouponExchangeResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(couponExchangeResponse: CouponExchangeResponse) {
                val message = couponExchangeResponse.message
                // "10000" is the response code of a successful exchange
                if (!TextUtils.equals("10000", couponExchangeResponse.code)) {
                    if (!TextUtils.isEmpty(message)) {
                        sendToast(message ?: "")
                    }
                } else {
                    _success.trySend(message ?: "")
                }
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(e: Throwable) {
                setLoading(false)
                sendToast(e.message ?: "")
            }
        }
        // The subscriber is handed to the base view model before subscribing, so the request is
        // tracked from its start.
        addDisposable(subscriber)
        callback.subscribe(subscriber)
    }
}
