/*
 * Converts a plan's free purchase times by calling the repository's updateTypeStatus with the plan
 * id and status 2. On a result it shows a toast and emits a one-shot ConvertSuccess effect.
 * Effects go through a buffered channel exposed as a flow, so the screen collects them separately
 * from any state.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ConvertFreeTimesViewModel @Inject constructor(
    private val redListRepository: RedListDataSource
) : AppViewModel() {

    /**
     * receiveAsFlow hands each effect to a single collector and does not replay it, and the buffer
     * lets sends queue while no collector is active.
     */
    private val effectsChannel = Channel<ConvertFreeTimesEffect>(Channel.BUFFERED)
    val effects: Flow<ConvertFreeTimesEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: ConvertFreeTimesEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun buyFreeTimes(planId: String) {
        // The subscription is registered through addDisposable rather than kept in a field.
        addDisposable(redListRepository.updateTypeStatus(planId, 2)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<Any>() {

                override fun onNext(t: Any) {
                    sendToast(R.string.convert_success)
                    // This runs on every onNext, so a source that emitted twice would show two
                    // toasts and two effects.
                    emitEffect(ConvertFreeTimesEffect.ConvertSuccess)
                }

                // Errors and completion produce no toast and no effect.
                override fun onError(t: Throwable) {

                }

                override fun onComplete() {

                }
            }))
    }

}
