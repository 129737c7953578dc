/*
 * Serves the VIP sub screens by opening web pages and by checking the cached user profile for a
 * birth date and a delivery address. Each goto method emits an OpenUrl effect into a buffered
 * channel that the screen collects as a flow. If no response is cached yet, the method first
 * fetches one from the integration mall repository, stores it in mResponse and then emits. The two
 * methods read different fields of the same response type: the points-hall URL and open type, or
 * the princess URL and open type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.homepage.IntegrationMallWapUrlResponse
import com.welvarix.php.yahu.data.source.interfaces.IntegrationMallDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VipSubContainerViewModel @Inject constructor(
    private val integrationMallRepository: IntegrationMallDataSource
) : AppViewModel() {

    /**
     * Holds the first successful response from either goto method. Once it is set, both methods
     * emit from it without a new request, whichever tag fetched it.
     */
    private var mResponse: IntegrationMallWapUrlResponse? = null
    /**
     * BUFFERED keeps effects sent while nothing is collecting until the screen collects.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<VipSubContainerEffect>(Channel.BUFFERED)
    val effects: Flow<VipSubContainerEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: VipSubContainerEffect) {
        // send suspends when the buffer is full, so it runs in a coroutine and does not block the
        // caller.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun gotoIntegralMall() {
        mResponse?.let {
            emitEffect(VipSubContainerEffect.OpenUrl(it.openType, it.pointHallUrl))
            return
        }

        val flowable = integrationMallRepository.getIntegrationMallWapUrl("javaClass")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<IntegrationMallWapUrlResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(data: IntegrationMallWapUrlResponse) {
                    mResponse = data
                    emitEffect(VipSubContainerEffect.OpenUrl(data.openType, data.pointHallUrl))
                }

                // On failure nothing is cached and no effect is sent, so the next call tries the
                // request again. A null message shows an empty toast.
                override fun onError(e: Throwable) {
                    sendToast(e.message ?: "")
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun gotoMidnightTheatre() {
        mResponse?.let {
            emitEffect(VipSubContainerEffect.OpenUrl(it.princessOpenType, it.princessUrl))
            return
        }

        val flowable = integrationMallRepository.getIntegrationMallWapUrl("tag_midnight")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<IntegrationMallWapUrlResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(data: IntegrationMallWapUrlResponse) {
                    mResponse = data
                    emitEffect(VipSubContainerEffect.OpenUrl(data.princessOpenType, data.princessUrl))
                }

                override fun onError(e: Throwable) {
                    sendToast(e.message ?: "")
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * A missing userInfo, a null birthday or an empty string all give false.
     */
    fun isSetupBirthDate(): Boolean {
        return GlobalCache.getInstance()
            .userInfo
            ?.birthday
            .let { !it.isNullOrEmpty() }
    }

    /**
     * Returns false when the cached value is null, empty or "0"; for example, "2" gives true.
     */
    fun isSetupReceiveAddress(): Boolean {
        val userAddressNumber = GlobalCache.getInstance()
            .userInfo
            ?.userAddressNumber

        return !(userAddressNumber.isNullOrEmpty()
                || "0" == userAddressNumber)
    }
}
