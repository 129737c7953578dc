/*
 * Drives a deposit order screen's two timers and its cancel action. bindOrder starts both
 * countdowns. Each countdown first cancels its previous Job, so binding again replaces the running
 * timers instead of stacking them. The payment countdown publishes hours-minutes-seconds text into
 * paymentCountdown until the expiration time passes. The cancel countdown, whose length
 * DepositCancelCountdownHelper decides, keeps the cancel button disabled with a seconds label
 * until it reaches zero. cancelOrder calls the repository, reports success as a one-shot effect
 * and failure as a toast, and onCleared stops both timers.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 充值订单：支付倒计时与取消订单。
 */
@HiltViewModel
class DepositC2cThirdOrderViewModel @Inject constructor(
    private val depositRepository: DepositRepository,
) : AppViewModel() {

    companion object {
        /**
         * The expiration string must match this pattern exactly; otherwise startPaymentCountdown
         * returns without publishing anything.
         */
        private val PAYMENT_DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        /**
         * Expiration times carry no zone, so they are read as wall-clock time in this zone before
         * being compared with the device clock.
         */
        private val SHANGHAI_ZONE = ZoneId.of("Asia/Shanghai")
    }

    /**
     * Kept so that a repeated bindOrder can cancel the running loop before a new one starts.
     */
    private var paymentCountdownJob: Job? = null
    private var cancelCountdownJob: Job? = null

    private val _paymentCountdown = MutableStateFlow(PaymentCountdownUi())
    val paymentCountdown: StateFlow<PaymentCountdownUi> = _paymentCountdown.asStateFlow()

    private val _cancelButton = MutableStateFlow(CancelButtonUi())
    val cancelButton: StateFlow<CancelButtonUi> = _cancelButton.asStateFlow()

    /**
     * Buffered so one-shot effects are held until a collector receives them; receiveAsFlow hands
     * each effect to only one collector.
     */
    private val _effects = Channel<DepositC2cThirdOrderEffect>(Channel.BUFFERED)
    val effects: Flow<DepositC2cThirdOrderEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: DepositC2cThirdOrderEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Unsupported orders, or orders whose window cannot be determined, get the default
     * CancelButtonUi. An already elapsed window enables the button at once. A positive window
     * disables it and ticks a label down.
     */
    private fun startCancelCountdown(
        subType: String?,
        rechargeMethod: String?,
        cancelTime: String?,
        createTime: String?,
        cancelExpireTime: String? = null,
    ) {
        cancelCountdownJob?.cancel()
        if (!DepositCancelCountdownHelper.isCancelSupported(subType, rechargeMethod)) {
            _cancelButton.value = CancelButtonUi()
            return
        }
        val remainingMillis = DepositCancelCountdownHelper.computeCancelRemainingMillis(
            canceTime = cancelTime,
            createTime = createTime,
            subType = subType,
            rechargeMethod = rechargeMethod,
            canceExpireTime = cancelExpireTime,
        )
        if (remainingMillis == null) {
            _cancelButton.value = CancelButtonUi()
            return
        }
        if (remainingMillis <= 0L) {
            _cancelButton.value = CancelButtonUi(enabled = true)
            return
        }
        // Seconds are rounded up so the label never reads 0 while the button is disabled; 1500 ms
        // gives (1500 + 999) / 1000 = 2.
        _cancelButton.value =
            CancelButtonUi(
                enabled = false,
                labelSecondsLeft = (remainingMillis + 999) / 1000,
            )
        cancelCountdownJob =
            viewModelScope.launch {
                var remaining = remainingMillis
                // The loop counts down in fixed 1000 ms steps instead of rereading the clock; 2500
                // ms runs three times, with labels 3, 2 and 1, before enabling.
                while (isActive && remaining > 0L) {
                    _cancelButton.value = CancelButtonUi(enabled = false, labelSecondsLeft = (remaining + 999) / 1000)
                    delay(1000)
                    remaining -= 1000
                }
                // Reached only when the loop runs out, because cancellation makes delay throw; a
                // replaced countdown therefore never enables the button.
                _cancelButton.value = CancelButtonUi(enabled = true)
            }
    }

    private fun startPaymentCountdown(expirationTime: String?) {
        paymentCountdownJob?.cancel()
        // A blank expiration leaves the last published payment state as it was, with the old job
        // already cancelled.
        if (expirationTime.isNullOrBlank()) return
        val targetTimeMillis = try {
            LocalDateTime.parse(expirationTime, PAYMENT_DATE_TIME_FORMATTER)
                .atZone(SHANGHAI_ZONE)
                .toInstant()
                .toEpochMilli()
        } catch (e: Exception) {
            return
        }
        paymentCountdownJob = viewModelScope.launch {
            while (isActive) {
                // The clock is reread on every tick, so the text stays correct even if a delay
                // runs late.
                val remaining = targetTimeMillis - System.currentTimeMillis()
                if (remaining <= 0L) {
                    // Once expired, the loop ends and this state stays until the next bindOrder.
                    _paymentCountdown.value = PaymentCountdownUi(isExpired = true)
                    break
                }
                val totalSeconds = remaining / 1000
                // With 3725000 ms left, totalSeconds is 3725 and the text is 1时02分05秒; hours are
                // not wrapped at 24.
                val minute = (totalSeconds % 3600) / 60
                val second = totalSeconds % 60
                val text = String.format("%d时%02d分%02d秒", totalSeconds / 3600, minute, second)
                _paymentCountdown.value = PaymentCountdownUi(countdownText = text)
                delay(1000)
            }
        }
    }

    /**
     * Both timers restart from the values passed in each call.
     */
    fun bindOrder(
        expirationTime: String?,
        subType: String?,
        rechargeMethod: String?,
        cancelTime: String?,
        cancelExpireTime: String? = null,
        createTime: String?,
    ) {
        startPaymentCountdown(expirationTime)
        startCancelCountdown(
            subType = subType,
            rechargeMethod = rechargeMethod,
            cancelTime = cancelTime,
            createTime = createTime,
            cancelExpireTime = cancelExpireTime,
        )
    }

    fun cancelOrder(merchantOrderId: String) {
        val flowable = depositRepository.cancelDepositOrder(merchantOrderId)
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // Each onNext emits one OrderCancelled effect; onComplete needs no action.
                emitEffect(DepositC2cThirdOrderEffect.OrderCancelled)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // An error without a message still calls sendToast, with an empty string.
                sendToast(t.message ?: "")
            }
        }
        // The subscriber is passed to addDisposable before the subscription begins.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    override fun onCleared() {
        // Stops both countdown loops before super.onCleared runs.
        paymentCountdownJob?.cancel()
        cancelCountdownJob?.cancel()
        super.onCleared()
    }
}
