/*
 * Decides how the deposit entry opens. It fetches the deposit config; if the config reports local
 * opening, it emits a native-navigation effect, and otherwise it fetches an online pay URL and
 * emits it as a web-render effect. Both requests go through SchedulersTransformer with a
 * DisposableSubscriber that is added via addDisposable before subscribing. Either failure shows a
 * toast and emits DelayFinish. Effects reach the UI through a buffered channel exposed as a flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.Umeng
import com.welvarix.php.yahu.data.source.entity.common.CommonUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositConfigResponse
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DepositTypeViewModel @Inject constructor(
    private val depositRepository: DepositRepository,
) : AppViewModel() {

    /**
     * Buffered so that effects sent before the UI starts collecting wait in the channel.
     * receiveAsFlow hands each effect to exactly one collector.
     */
    private val _effects = Channel<DepositTypeEffect>(Channel.BUFFERED)
    val effects: Flow<DepositTypeEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: DepositTypeEffect) {
        // send may suspend, so it runs in a coroutine, which lets the non-suspending Rx callbacks
        // emit effects.
        viewModelScope.launch { _effects.send(effect) }
    }

    private fun loadOnlinePayUrl() {
        val flowable = depositRepository.getOnlinePayUrl()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CommonUrlResponse>() {
            override fun onNext(url: CommonUrlResponse) {
                Umeng.recordEvent("deposit_page", "综合存款-网页")
                // A null openUrl becomes an empty string, so the effect never carries a null URL.
                emitEffect(DepositTypeEffect.RenderWebUrl(url.openType, url.openUrl ?: ""))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast(t.message.orEmpty())
                emitEffect(DepositTypeEffect.DelayFinish)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun resolveDepositEntry() {
        val flowable = depositRepository.getDepositConfig()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<DepositConfigResponse>() {
            override fun onNext(response: DepositConfigResponse) {
                if (response.isLocalOpen()) {
                    emitEffect(DepositTypeEffect.NavigateNativeDeposit)
                } else {
                    // This second request is chained from the first one. Its own subscriber
                    // handles its errors with the same toast-then-DelayFinish path.
                    loadOnlinePayUrl()
                }
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast(t.message.orEmpty())
                emitEffect(DepositTypeEffect.DelayFinish)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
