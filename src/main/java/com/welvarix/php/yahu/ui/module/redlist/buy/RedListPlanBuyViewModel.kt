/*
 * Sends a plan's type update through the red-list repository. For each item the update emits, it
 * broadcasts the bought plan ID to the shared red-list events and queues a one-shot BoughtSuccess
 * effect for the view. Errors and completion produce no event and no effect.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedListPlanBuyViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val redListSharedEvents: RedListSharedEvents,
) : AppViewModel() {

    /**
     * Buffered so that send rarely suspends, and receiveAsFlow hands each effect to only one
     * collector.
     */
    private val effectsChannel = Channel<RedListPlanBuyEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: RedListPlanBuyEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun handleBuyPlan(planId: String?, type: Int) {
        redListRepository.updateTypeStatus(planId, type)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<Any>() {
                override fun onNext(t: Any) {
                    // planId may be null and is forwarded unchanged; the shared event goes out
                    // before the effect is queued.
                    redListSharedEvents.emitBoughtPlan(planId)
                    emitEffect(RedListPlanBuyEffect.BoughtSuccess)
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() = Unit
            }).also { addDisposable(it) }
    }
}
