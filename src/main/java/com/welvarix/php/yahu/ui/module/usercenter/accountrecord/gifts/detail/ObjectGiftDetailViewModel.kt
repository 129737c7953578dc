/*
 * Loads one exchange record's detail and fetches the online service entry, turning RxJava results
 * into coroutine flows. loadDetail chooses one of two requests by type and publishes the result
 * through detailState. contactOnlineService publishes a one-off OpenOnlineService effect through a
 * buffered channel. Errors and completions are ignored, so a failed request emits nothing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.repository.user.objectgift.ObjectGiftDataSource
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftDetailResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ObjectGiftDetailViewModel @Inject constructor(
    private val objectGiftDataSource: ObjectGiftDataSource,
    private val csDataSource: CustomerServiceDataSource
) : AppViewModel() {

    /**
     * The extra buffer slot lets tryEmit succeed without suspending; there is no replay, so a
     * state emitted while nothing collects is lost.
     */
    private val _detailState = MutableSharedFlow<ObjectGiftDetailState>(extraBufferCapacity = 1)
    val detailState: SharedFlow<ObjectGiftDetailState> = _detailState.asSharedFlow()

    /**
     * The channel hands each effect to one collector and buffers effects sent while nobody is
     * collecting.
     */
    private val effectsChannel = Channel<ObjectGiftDetailEffect>(Channel.BUFFERED)
    val effects: Flow<ObjectGiftDetailEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: ObjectGiftDetailEffect) {
        // Launching lets the Rx callbacks hand off an effect without suspending themselves.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun contactOnlineService() {
        val flowable: Flowable<OnlineCustomerResponse> = csDataSource.fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onNext(response: OnlineCustomerResponse) {
                // A null openType or url becomes an empty string, because the effect's fields are
                // non-null.
                emitEffect(
                    ObjectGiftDetailEffect.OpenOnlineService(
                        response.openType ?: "",
                        response.url ?: ""
                    )
                )
            }

            // A failed lookup is swallowed, and the UI gets no effect.
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        // The subscriber is registered before subscribe, so it is tracked even if the source emits
        // at once.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * @param type “0” 为实物奖品记录，否则为积分兑换记录
     * @param id 兑换记录 ID
     */
    fun loadDetail(id: String?, type: String?) {
        // A null or empty id or type makes the call a no-op, and no state is emitted.
        if (id.isNullOrEmpty() || type.isNullOrEmpty()) {
            return
        }
        // Type "0" calls fetchObjectGiftDetail and emits ObjectGift. Any other non-empty value,
        // for example "1", calls fetchIntegralConvert and emits IntegralGift.
        if (type == "0") {
            val flowable: Flowable<ObjectGiftDetailResponse> = objectGiftDataSource.fetchObjectGiftDetail(id, type)
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<ObjectGiftDetailResponse>() {
                override fun onNext(response: ObjectGiftDetailResponse) {
                    _detailState.tryEmit(ObjectGiftDetailState.ObjectGift(response.entity))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}

            }
            addDisposable(subscriber)
            flowable.subscribe(subscriber)
        } else {
            val flowable: Flowable<IntegralConvertResponse> = objectGiftDataSource.fetchIntegralConvert(id, type)
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<IntegralConvertResponse>() {
                override fun onNext(response: IntegralConvertResponse) {
                    // Unlike the "0" branch, the whole response becomes the detail.
                    _detailState.tryEmit(ObjectGiftDetailState.IntegralGift(response))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}

            }
            addDisposable(subscriber)
            flowable.subscribe(subscriber)
        }
    }
}
