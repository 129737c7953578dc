/*
 * Drives the deposit email-voucher screen. It calls the deposit repository through
 * SchedulersTransformer and reports results to the view either as one-shot effects or as toasts.
 * Effects go through a buffered channel exposed as a flow, so each effect reaches one collector
 * once, and effects sent while nothing collects wait in the buffer. Every subscriber is passed to
 * addDisposable before it subscribes. The tutorial is offered on entry only while the watched flag
 * is unset and the server call emits; the view can also replay it on demand.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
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
class DepositEmailVoucherViewModel @Inject constructor(
    private val depositRepository: DepositRepository,
) : AppViewModel() {

    /**
     * BUFFERED uses the channel's default capacity, so send suspends only after that many effects
     * go uncollected; receiveAsFlow gives each effect to a single collector.
     */
    private val _effects = Channel<DepositEmailVoucherEffect>(Channel.BUFFERED)
    val effects: Flow<DepositEmailVoucherEffect> = _effects.receiveAsFlow()

    /**
     * Launching in viewModelScope lets plain callbacks such as onNext send, and the pending send
     * is cancelled with that scope.
     */
    private fun emitEffect(effect: DepositEmailVoucherEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * Returns before any request when the watched flag is set. Otherwise only an emitted response
     * yields PlayTutorial with true, while an error or an empty completion emits nothing.
     */
    fun checkTutorialOnEnter() {
        if (TUTORIAL_VIDEO_URL.isBlank() || AlipayTutorialVideoConfig.isTutorialWatched) return
        val flowable = depositRepository.getPayWayTutorial(ALIPAY_CODE)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                emitEffect(
                    DepositEmailVoucherEffect.PlayTutorial(
                        TUTORIAL_VIDEO_URL,
                        true
                    )
                )
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Success is silent; on failure the toast shows the error message, or a fallback text when
     * that message is null or blank.
     */
    fun confirmTutorialRead() {
        val flowable = depositRepository.confirmPayWayTutorial(ALIPAY_CODE)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
            }

            override fun onError(t: Throwable) {
                sendToast(t.message?.takeIf { it.isNotBlank() } ?: "系统繁忙")
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Passes false, which sets this manual replay apart from the automatic one in
     * checkTutorialOnEnter.
     */
    fun playTutorial() {
        emitEffect(
            DepositEmailVoucherEffect.PlayTutorial(
                TUTORIAL_VIDEO_URL,
                false
            )
        )
    }

    /**
     * Sends TYPE_CONFIRM_SENT (2), and the view receives VerifySubmitted only after the upload
     * emits.
     */
    fun submitEmailVerify(merchantOrderId: String?) {
        uploadEmailVoucher(
            merchantOrderId = merchantOrderId,
            type = TYPE_CONFIRM_SENT
        ) {
            emitEffect(DepositEmailVoucherEffect.VerifySubmitted)
        }
    }

    fun uploadEmailVoucher(
        merchantOrderId: String?,
        type: Int,
        onSuccess: () -> Unit
    ) {
        // Null, empty or whitespace-only ids, e.g. "  ", trim to "" and stop here with a toast
        // before any request.
        val safeMerchantOrderId = merchantOrderId?.trim().orEmpty()
        if (safeMerchantOrderId.isEmpty()) {
            sendToast("订单号为空，请重新获取存款信息")
            return
        }
        val flowable = depositRepository.uploadEmailVoucher(safeMerchantOrderId, type)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // Runs once for each emitted item; a completion without items never calls
                // onSuccess.
                onSuccess()
            }

            override fun onError(t: Throwable) {
                sendToast(t.message?.takeIf { message -> message.isNotBlank() } ?: "提交失败，请稍后重试")
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    companion object {
        /**
         * Public so callers of uploadEmailVoucher can pass the type values.
         */
        const val TYPE_ENTER_EMAIL_FLOW = 1
        const val TYPE_CONFIRM_SENT = 2

        private const val ALIPAY_CODE = "630"
        private const val TUTORIAL_VIDEO_URL = "https://203.0.113.10:6692/images/xzf.mp4"
    }
}
