/*
 * Fetches online customer-service details and hands them to the fragment as one-shot effects.
 * contactOnlineService subscribes to the data source's flowable through SchedulersTransformer.
 * Each emitted response becomes an OpenOnlineService effect, sent through a buffered channel that
 * the fragment reads as a flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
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
class ObjectGiftStrategyViewModel @Inject constructor(
    private val csDataSource: CustomerServiceDataSource
) : AppViewModel() {

    /**
     * receiveAsFlow hands each effect to one collector exactly once. BUFFERED lets a send finish
     * without waiting while the fragment is not collecting.
     */
    private val effectsChannel = Channel<ObjectGiftStrategyEffect>(Channel.BUFFERED)
    val effects: Flow<ObjectGiftStrategyEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: ObjectGiftStrategyEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun contactOnlineService() {
        val flowable = csDataSource.fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onNext(response: OnlineCustomerResponse) {
                emitEffect(
                    ObjectGiftStrategyEffect.OpenOnlineService(
                        openType = response.openType ?: "",
                        url = response.url ?: ""
                    )
                )
            }

            // Errors and completion are ignored. A failed fetch emits no effect, so the tap has no
            // visible result.
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
