/*
 * Runs the two requests on the withdrawal success screen and reports their results to the screen
 * as one-shot effects. checkWithdrawalOrder fetches the EBC2C order and stores it in GlobalCache.
 * It then posts it through WithdrawalOrderSharedEvents and asks the screen to open the detail
 * view; on failure it resets both the cache and the shared event to null. contactOnlineService
 * fetches the online customer service entry and passes its open type and URL to the screen. Each
 * request sets loading on in onStart and off in onNext or onError, and registers its subscriber
 * through addDisposable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Withdrawal success ViewModel.
 *
 * 露出 Flow<WithdrawalCommitSuccessEffect> 一次性事件。
 */
@HiltViewModel
class WithdrawalCommitSuccessViewModel @Inject constructor(
    private val withdrawalRepository: WithdrawalDataSource,
    private val customerServiceRepository: CustomerServiceDataSource,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents
) : AppViewModel() {

    /**
     * BUFFERED lets effects sent before the screen starts collecting wait in the buffer instead of
     * being lost.
     */
    private val effectsChannel = Channel<WithdrawalCommitSuccessEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to only one collector, and only once, so collecting again
     * does not replay a navigation or service effect that was already consumed.
     */
    val effects: Flow<WithdrawalCommitSuccessEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: WithdrawalCommitSuccessEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun checkWithdrawalOrder() {
        withdrawalRepository.getEbc2cProposal()
            .compose<WithdrawalEBC2COrderResponse>(SchedulersTransformer<WithdrawalEBC2COrderResponse>())
            .subscribe(object : DisposableSubscriber<WithdrawalEBC2COrderResponse>() {
                override fun onNext(order: WithdrawalEBC2COrderResponse) {
                    setLoading(false)
                    // The cache is written before the order is posted and the effect emitted, so
                    // anything reacting to either can already read the order from GlobalCache.
                    GlobalCache.getInstance().withdrawalEbc2cOrder = order
                    withdrawalOrderSharedEvents.postOrder(order)
                    emitEffect(WithdrawalCommitSuccessEffect.NavigateToWithdrawalDetail(order))
                }

                override fun onError(e: Throwable) {
                    setLoading(false)
                    val responseThrowable = e as? ResponseThrowable
                    GLogger.logDebugTag("WithdrawalCommitSuccessViewModel", responseThrowable?.message)
                    val cache = GlobalCache.getInstance()
                    // The cache and the shared event are both reset to null, so no earlier order
                    // outlives a failed lookup; no navigation effect is emitted on this path.
                    cache.withdrawalEbc2cOrder = null
                    withdrawalOrderSharedEvents.postOrder(null)
                    val message = responseThrowable?.message
                    // A missing or blank message shows no toast, and that includes every error
                    // that is not a ResponseThrowable.
                    if (!message.isNullOrBlank()) {
                        sendToast(message)
                    }
                }

                override fun onComplete() {}
                override fun onStart() {
                    // Overriding onStart drops the subscriber's default unbounded request, so
                    // without this call onNext would never receive the order.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }

    fun contactOnlineService() {
        customerServiceRepository.fetchOnlineCustomer()
            .compose(SchedulersTransformer<OnlineCustomerResponse>())
            .subscribe(object : DisposableSubscriber<OnlineCustomerResponse>() {
                override fun onNext(response: OnlineCustomerResponse) {
                    setLoading(false)
                    // A null open type or URL becomes an empty string, so the effect always
                    // carries non-null values.
                    emitEffect(
                        WithdrawalCommitSuccessEffect.OpenOnlineService(
                            response.openType ?: "",
                            response.url ?: ""
                        )
                    )
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    sendToast((t as? ResponseThrowable)?.message ?: "获取客服链接失败")
                }

                override fun onComplete() {}
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
            }.also { addDisposable(it) })
    }
}
