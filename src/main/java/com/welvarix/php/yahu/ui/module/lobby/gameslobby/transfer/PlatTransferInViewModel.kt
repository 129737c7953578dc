/*
 * Drives the screen for moving money into a game platform: it queries main-wallet and platform
 * balances, recovers funds in one step, looks up how deposits open, and transfers an amount. Each
 * action builds an RxJava Flowable from a repository, applies SchedulersTransformer, registers the
 * subscriber with addDisposable and then subscribes. Results reach the screen as
 * PlatTransferInEffect values through a buffered channel. Until initPlatAndMainBalance runs, plat
 * stays null and one-key recovery refreshes nothing. The afterTransfer flag links a successful
 * transfer to the next platform balance result.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.OnlinePayUrlRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** 转入平台：平台与主钱包余额查询、一键回收、存款方式查询、转入 */
@HiltViewModel
class PlatTransferInViewModel @Inject constructor(
    private val balanceRepository: GamePlatBalanceDataSource,
    private val transferRepository: GamePlatTransferDataSource,
    private val homeGameSharedEvents: HomeGameSharedEvents,
) : AppViewModel() {

    /**
     * Buffered, so effects sent before the screen starts collecting wait in the channel;
     * receiveAsFlow hands each effect to one collector only once.
     */
    private val effectsChannel = Channel<PlatTransferInEffect>(Channel.BUFFERED)
    val effects: Flow<PlatTransferInEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: PlatTransferInEffect) {
        // send suspends when the buffer is full, so it runs inside a viewModelScope coroutine
        // rather than in the Rx callback.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * Platform last given to initPlatAndMainBalance; click2OneKeyRecover reloads balances for it.
     */
    private var plat: UniversalPlatform? = null
    /**
     * Set by a successful transfer and cleared by the next non-main balance result, which then
     * forwards that balance through homeGameSharedEvents.
     */
    private var afterTransfer = false

    /**
     * extra only decides the isMain flag, while platCode picks which balance the repository
     * fetches.
     */
    private fun queryPlatBalance(extra: String?, platCode: String?) {
        val flowable = balanceRepository.fetchGamePlatBalanceAmount(platCode).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(balance: String) {
                // For example, initPlatAndMainBalance passes MAIN_TAG with code "self", so that
                // result renders as the main wallet; any other extra renders as the platform
                // balance.
                val isMain = MAIN_TAG == extra
                emitEffect(PlatTransferInEffect.RenderBalance(balance = balance, isMain = isMain))
                if (!isMain && afterTransfer) {
                    afterTransfer = false
                    homeGameSharedEvents.sendPlatformBalanceRefresh(null, platCode, balance)
                }
            }

            // Errors emit no effect, and afterTransfer stays set.
            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun click2OneKeyRecover() {
        val flowable = transferRepository.fetchGamePlatMessage().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MsgResponse>() {
            override fun onNext(msgResponse: MsgResponse) {
                emitEffect(PlatTransferInEffect.OneKeyRecoverSuccess(message = msgResponse.msg))
                // Reloads both balances for the stored platform; this does nothing when plat is
                // null.
                initPlatAndMainBalance(plat)
            }

            override fun onError(t: Throwable) {}

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun click2QueryDepositType() {
        val flowable = OnlinePayUrlRepository().fetchOnlinePayUrl("BasePresenter").compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onNext(response: OnlinePayUrlOldResponse) {
                // An "app" open type takes priority; otherwise only the first V2 entry's URL is
                // used, or null if the list is null or empty.
                if (response.depositOpenType == "app") {
                    emitEffect(PlatTransferInEffect.NavigateAppDeposit)
                    return
                }
                val bean = response.onlinePayUrlListV2?.firstOrNull()
                emitEffect(PlatTransferInEffect.NavigateBrowserDeposit(openType = response.openType, openUrl = bean?.openUrl))
            }

            override fun onError(t: Throwable) {
                // Unlike the balance and recovery calls, failures here show a toast, with empty
                // text when the throwable has no message.
                sendToast(t.message ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun click2TransferIn(platCode: String?, amount: String?) {
        // Null or empty codes pass through unchanged; other codes are lowercased with Locale.ROOT
        // so the result does not depend on device language, e.g. "ABC" becomes "abc".
        val lowerPlatCode = if (TextUtils.isEmpty(platCode)) platCode else platCode?.lowercase(Locale.ROOT)
        // The repository receives both the lowercased and the original code.
        val flowable = transferRepository.transferToGamePlat("at", lowerPlatCode, amount, platCode).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                emitEffect(PlatTransferInEffect.TransferSuccess(amount = amount ?: ""))
                // Set before the refresh query, so its result is forwarded to
                // homeGameSharedEvents.
                afterTransfer = true
                // platCode is passed as extra, so isMain is false unless the code equals MAIN_TAG;
                // only the platform balance is refreshed, not the main wallet.
                queryPlatBalance(platCode, platCode)
            }

            override fun onError(t: Throwable) {
                // Prefers the message of a ResponseThrowable, then the plain message, then empty
                // text.
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun initPlatAndMainBalance(platform: UniversalPlatform?) {
        // Stored before the null check, so passing null also clears plat for later recoveries.
        plat = platform
        if (platform == null) return
        // The two requests run independently, so their results may arrive in either order.
        queryPlatBalance(MAIN_TAG, "self")
        queryPlatBalance(platform.code, platform.code)
    }

    companion object {
        /**
         * Marks main-wallet queries in queryPlatBalance; it is only compared and never sent to the
         * repository.
         */
        private const val MAIN_TAG = "PlatTransferInViewModel"
    }
}
