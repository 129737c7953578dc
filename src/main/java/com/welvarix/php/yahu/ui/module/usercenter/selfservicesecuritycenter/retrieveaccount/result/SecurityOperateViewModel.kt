/*
 * Fetches online customer-service details and passes them to the screen as a one-off effect, or
 * shows a toast on failure. getLive800Url subscribes to the data source through the schedulers
 * transformer and registers the subscriber with addDisposable. Each response becomes an
 * OpenCustomerUrl effect sent through a buffered channel, which the UI reads via effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SecurityOperateViewModel @Inject constructor(
    private val customerServiceDataSource: CustomerServiceDataSource
) : AppViewModel() {
    /**
     * The buffer holds effects sent while no one is collecting; send suspends only when the buffer
     * is full.
     */
    private val _effects = Channel<SecurityOperateEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to a single collector exactly once.
     */
    val effects: Flow<SecurityOperateEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: SecurityOperateEffect) {
        // send is a suspending call, so it runs in viewModelScope rather than directly inside the
        // Rx callback.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * 在线客服
     */
    fun getLive800Url() {
        customerServiceDataSource.fetchOnlineCustomer()
            .compose(SchedulersTransformer<OnlineCustomerResponse>())
            .subscribe(object : DisposableSubscriber<OnlineCustomerResponse>() {
                override fun onNext(t: OnlineCustomerResponse) {
                    emitEffect(SecurityOperateEffect.OpenCustomerUrl(t.openType, t.url))
                }
                override fun onError(t: Throwable) {
                    // Uses the throwable's message, or an empty string if there is none.
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }
                override fun onComplete() {}
                override fun onStart() {
                    // Requests an unbounded number of items, so backpressure never holds back
                    // emissions.
                    request(java.lang.Long.MAX_VALUE)
                }
            }.also { addDisposable(it) })

    }

}
