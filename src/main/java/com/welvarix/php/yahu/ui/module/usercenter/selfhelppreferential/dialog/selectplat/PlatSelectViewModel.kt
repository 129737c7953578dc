/*
 * Fetches each game platform's balance separately and reports every outcome as a one-shot effect.
 * Each request subscribes a DisposableSubscriber to the data source's balance stream. Success or
 * failure is wrapped with the row position and platCode. That effect is sent into a buffered
 * channel, which the UI reads through effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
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
class PlatSelectViewModel @Inject constructor(
    private val mGamePlatBalanceDatasSource: GamePlatBalanceDataSource
) : AppViewModel() {
    /**
     * The buffered channel holds effects sent before a collector attaches, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val effectsChannel = Channel<PlatSelectBalanceEffect>(Channel.BUFFERED)
    val effects: Flow<PlatSelectBalanceEffect> = effectsChannel.receiveAsFlow()

    /**
     * Sending happens in a viewModelScope coroutine so the suspending send can be called from Rx
     * callbacks.
     */
    private fun emitEffect(effect: PlatSelectBalanceEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * 批量加载平台余额
     */
    fun handleLoadPlatBalances(list: ArrayList<GamePlatBalanceInfo>) {
        // Each index starts its own request and results can arrive in any order, so position tells
        // the UI which row to update. An empty list starts nothing.
        for (i in list.indices) {
            handleLoadSingleBalance(i, list[i])
        }
    }

    /**
     * 加载单个平台余额，结果通过 effect 发送
     */
    fun handleLoadSingleBalance(position: Int, item: GamePlatBalanceInfo) {
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                emitEffect(
                    PlatSelectBalanceEffect(
                        position = position,
                        balance = t,
                        error = null,
                        platCode = item.platCode
                    )
                )
            }

            override fun onComplete() {}

            // A failure still produces an effect, with a null balance; error may itself be null
            // when the throwable has no message.
            override fun onError(t: Throwable) {
                emitEffect(
                    PlatSelectBalanceEffect(
                        position = position,
                        balance = null,
                        error = t.message,
                        platCode = item.platCode
                    )
                )
            }
        }
        addDisposable(subscriber)
        // onNext emits once per value, so a stream that emits several values yields several
        // effects for the same position.
        mGamePlatBalanceDatasSource
            .fetchGamePlatBalanceAmount(item.platCode)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }
}
