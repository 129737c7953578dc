/*
 * Runs the withdrawal detail screen's three RxJava requests and turns their outcomes into
 * WithdrawalDetailEffect values or toasts. Each method composes a Flowable with
 * SchedulersTransformer, registers a DisposableSubscriber through addDisposable, and then
 * subscribes. Results reach the screen through a buffered Channel exposed as a Flow. Two of the
 * requests turn loading on at start and off at the first result or error; the queue-tip lookup
 * leaves loading alone.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalSerialNumberHelper
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalDetailViewModel @Inject constructor(
    private val withdrawalRepository: WithdrawalRepository,
    private val customerServiceRepository: CustomerServiceDataSource,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents
) : AppViewModel() {

    /**
     * BUFFERED lets sends finish without suspending while no collector is active, up to the
     * default buffer size.
     */
    private val effectsChannel = Channel<WithdrawalDetailEffect>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each effect to only one collector and never replays it, so an effect
     * that has already been consumed is gone.
     */
    val effects: Flow<WithdrawalDetailEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: WithdrawalDetailEffect) {
        // Launching in viewModelScope lets the non-suspending Rx callbacks call send, which is a
        // suspending function.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun contactOnlineService() {
        val flowable = customerServiceRepository.fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val observer = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onNext(response: OnlineCustomerResponse) {
                setLoading(false)
                // Null openType or url turn into empty strings, so the collector can receive blank
                // values.
                emitEffect(
                    WithdrawalDetailEffect.OpenOnlineService(
                        openType = response.openType.orEmpty(),
                        url = response.url.orEmpty()
                    )
                )
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Only a ResponseThrowable's message reaches the user; any other error, or a null
                // message, shows the fixed fallback text.
                val msg = (t as? ResponseThrowable)?.message ?: "获取客服链接失败"
                sendToast(msg)
            }

            override fun onComplete() {}

            override fun onStart() {
                // Overriding onStart replaces the subscriber's default request, so this call is
                // needed or no item would arrive; Long.MAX_VALUE means unbounded demand.
                request(Long.MAX_VALUE)
                setLoading(true)
            }
        }
        addDisposable(observer)
        flowable.subscribe(observer)
    }

    fun fetchWithdrawalQueueTip() {
        val flowable = WithdrawalSerialNumberHelper.getWithdrawResultSerialNumber(withdrawalRepository)
            .compose(SchedulersTransformer())
        val observer = object : DisposableSubscriber<WithdrawalSerialNumberResponse>() {
            override fun onNext(response: WithdrawalSerialNumberResponse) {
                // Logs the response under the "type=3" scene before deciding what to show.
                WithdrawalSerialNumberHelper.logResponse("type=3", response)
                val state = WithdrawalSerialNumberHelper.toShowState(response)
                emitEffect(WithdrawalDetailEffect.ShowWithdrawalQueueTip(state.visible, state.response))
            }

            override fun onError(e: Throwable) {
                WithdrawalSerialNumberHelper.logError("type=3", e)
                // A failed lookup hides the tip instead of surfacing an error.
                emitEffect(WithdrawalDetailEffect.ShowWithdrawalQueueTip(false, null))
            }

            override fun onComplete() {}

            override fun onStart() {
                // Only request is made here, so this lookup never changes the loading state.
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(observer)
        flowable.subscribe(observer)
    }

    fun handleConfirmWithdrawalOrder(order: WithdrawalEBC2COrderResponse) {
        // The response value is ignored; only its arrival counts as a successful confirmation.
        val flowable = withdrawalRepository.confirmEbc2c(order.merchantOrderId)
            .compose(SchedulersTransformer())
        val observer = object : DisposableSubscriber<Any>() {
            override fun onNext(t: Any) {
                setLoading(false)
                // The global cache and the shared event stream both drop the order before the
                // success effect is queued, so the order is cleared even if no collector handles
                // that effect.
                GlobalCache.getInstance().withdrawalEbc2cOrder = null
                withdrawalOrderSharedEvents.postOrder(null)
                emitEffect(WithdrawalDetailEffect.ConfirmReceiveSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val msg = (t as? ResponseThrowable)?.message ?: "操作失败"
                sendToast(msg)
            }

            override fun onComplete() {}

            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }
        }
        addDisposable(observer)
        flowable.subscribe(observer)
    }
}
