/*
 * Fetches a game platform balance for each platform in a list, one request per platform, and
 * passes each result or error message to the screen as an effect. Effects go through a buffered
 * channel that the screen reads as a flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChoosePlatformViewModel
@Inject
constructor(
    private val mGamePlatBalanceDataSource: GamePlatBalanceDataSource
) : AppViewModel() {
    // Buffered, so effects sent before a collector attaches are held, not lost. Reading it with
    // receiveAsFlow hands each effect to only one collector.
    private val effectsChannel = Channel<ChoosePlatformBalanceEffect>(Channel.BUFFERED)

    val effects: Flow<ChoosePlatformBalanceEffect> = effectsChannel.receiveAsFlow()
    private fun emitEffect(effect: ChoosePlatformBalanceEffect) {
        // Sending runs in a coroutine because send can suspend when the buffer is full. Using
        // viewModelScope ties that coroutine to the view model's lifetime.
        viewModelScope.launch { effectsChannel.send(effect) }
    }
    // One subscription per model starts at once, and each is kept with addDisposable. Results
    // arrive in the order the requests finish, so each effect carries its index to find its row.
    // For example, two models give two effects, with indexes 0 and 1, in either order.
    fun requestPlatsBalance(models: List<PlatformViewModel>) {
        if (models.isNotEmpty()){
            val size = models.size
            for (i in 0 until size) {
                val platCode = models[i].code
                addDisposable(
                        mGamePlatBalanceDataSource
                            .fetchGamePlatBalanceAmount(platCode)
                            .compose(SchedulersTransformer())
                            .subscribeWith(object : DisposableSubscriber<String>() {
                                override fun onNext(s: String) {
                                    emitEffect(ChoosePlatformBalanceEffect(platCode!!, s, i))
                                }

                                override fun onError(e: Throwable) {
                                    val message = e.message
                                    // An error message is sent in the same effect shape as a
                                    // balance, so the row shows the error text. A null or empty
                                    // message sends nothing, and the row is left as it was.
                                    if (!message.isNullOrEmpty()){
                                        emitEffect(ChoosePlatformBalanceEffect(platCode!!, message, i))
                                    }
                                }

                                override fun onComplete() {

                                }
                            }))
            }

        }

    }
}
