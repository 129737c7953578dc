/*
 * Submits a push order and reports the result to the screen as one-shot effects. The repository
 * call runs through RxJava, and its callbacks are turned into effects on a coroutine channel. The
 * screen collects that channel as a flow.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRequest
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedListPushOrderViewModel @Inject constructor(
    private val redListRepository: RedListDataSource
) : AppViewModel() {

    /**
     * BUFFERED lets send return at once until the buffer fills. receiveAsFlow hands each effect to
     * a single collector, and an effect is consumed once it is read.
     */
    private val effectsChannel = Channel<RedListPushOrderEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    /**
     * Sending from a viewModelScope coroutine lets Rx callbacks on any thread emit. Pending sends
     * are cancelled when the view model is cleared.
     */
    private fun emitEffect(effect: RedListPushOrderEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Each call starts a separate subscription, so repeated taps submit repeatedly.
     */
    fun handlePushPlan(request: RedListPushOrderRequest) {
        val flowable = redListRepository.submitPushOrder(request).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<Any>() {
                // A failure only hides the loading state and shows no message here.
                override fun onError(t: Throwable) {
                    emitEffect(RedListPushOrderEffect.HidePublishingLoading)
                }

                // A stream that completes without emitting produces no effect, so neither success
                // nor loading-hide is sent.
                override fun onComplete() {
                }

                // Every emitted item shows the toast and sends PushSuccess.
                override fun onNext(t: Any?) {
                    sendToast(R.string.push_success_checking)
                    emitEffect(RedListPushOrderEffect.PushSuccess)
                }

            }
        // Registering the subscriber before subscribing ties it to the base view model's
        // disposable tracking from the start.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
