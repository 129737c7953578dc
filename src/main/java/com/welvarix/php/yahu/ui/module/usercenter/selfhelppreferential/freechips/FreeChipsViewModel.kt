/*
 * Loads the VIP free-chip offer as soon as the view model is created, lets the user claim it onto
 * a chosen platform, and works out where a deposit should open. Each request is an Rx stream run
 * through SchedulersTransformer and registered with addDisposable. Results and server error
 * branches become FreeChipsEffect values pushed into one buffered channel, which the screen
 * collects as effects. Uncoded failures go out through sendToast instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * VIP免费筹码。ViewModel 只负责数据加载和业务分支。
 */
@HiltViewModel
class FreeChipsViewModel @Inject constructor(
    private val mFreeGiftMoneyDataSource: FreeGiftMoneyDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val selfHelpPreferentialSharedEvents: SelfHelpPreferentialSharedEvents
) : AppViewModel() {

    /**
     * BUFFERED lets emitEffect queue effects while nothing is collecting. receiveAsFlow hands each
     * effect to only one collector, so every effect is consumed once.
     */
    private val _effects = Channel<FreeChipsEffect>(Channel.BUFFERED)
    val effects: Flow<FreeChipsEffect> = _effects.receiveAsFlow()

    /**
     * The offer is requested on creation, so the screen never triggers the first load itself.
     */
    init {
        loadFreeChipsInfo()
    }

    /**
     * Sending from a coroutine keeps the Rx callbacks from suspending on the channel.
     */
    private fun emitEffect(effect: FreeChipsEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    private fun loadFreeChipsInfo() {
        mFreeGiftMoneyDataSource.fetchVipGift()
            .compose(SchedulersTransformer<VipGiftResponse>())
            .subscribeWith(object : DisposableSubscriber<VipGiftResponse>() {
                override fun onNext(t: VipGiftResponse) {
                    emitEffect(FreeChipsEffect.RenderBonusAndPlats(t.giftMoney, t.platformList))
                }

                override fun onError(t: Throwable) {
                    val throwable = t as? ResponseThrowable
                    // 服务端错误码：10004 需充值，10003 已领取，其余为不可领取
                    when {
                        // A null safe cast also lands here, so failures that are not
                        // ResponseThrowable get a toast with their raw message, or an empty string
                        // when the message is null.
                        throwable?.code.isNullOrEmpty() -> sendToast(t.message ?: "")
                        // For coded errors a null message emits nothing, so the screen keeps
                        // whatever it last rendered.
                        throwable?.code == "10004" -> throwable.message?.let {
                            emitEffect(FreeChipsEffect.ShowRecharge(it))
                        }
                        throwable?.code == "10003" -> throwable.message?.let {
                            emitEffect(FreeChipsEffect.RenderNoClaimView(it, "已领取"))
                        }
                        else -> throwable?.message?.let {
                            emitEffect(FreeChipsEffect.RenderNoClaimView(it, "不可领取"))
                        }
                    }
                }

                override fun onComplete() {
                }

            }).also { addDisposable(it) }
    }

    /**
     * Claims the gift for the platform's platCode. On success it first signals the shared
     * self-help events, then reports the plat that received it. Errors only toast.
     */
    fun commitFreeChipsClaim(plat: GamePlatBalanceInfo) {
        mFreeGiftMoneyDataSource.receiveVipGift(plat.platCode)
            .compose(SchedulersTransformer<NullData>())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    selfHelpPreferentialSharedEvents.emitSecondEvent()
                    emitEffect(FreeChipsEffect.GetFreeChipsSuccess(plat.plat))
                }

                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }
            }).also { addDisposable(it) }
    }

    fun onClickDeposit() {
        // The string passed here is a literal tag, not a value taken from the response.
        onlinePayUrlRepository.fetchOnlinePayUrl("FreeChipsViewModel")
            .compose(SchedulersTransformer<OnlinePayUrlOldResponse>())
            .subscribeWith(object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
                override fun onNext(response: OnlinePayUrlOldResponse) {
                    // Any depositOpenType other than "app" opens a URL, using the response's
                    // openType.
                    if (response.depositOpenType == "app") {
                        emitEffect(FreeChipsEffect.NavigateDeposit)
                    } else {
                        // Takes the first entry's openUrl. A null or empty list, or a null
                        // openUrl, yields an empty string, which is still emitted.
                        val url = response.onlinePayUrlListV2
                            ?.takeIf { it.isNotEmpty() }
                            ?.get(0)
                            ?.openUrl
                            .orEmpty()
                        emitEffect(FreeChipsEffect.OpenDepositUrl(response.openType, url))
                    }
                }

                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }
            }).also { addDisposable(it) }
    }
}
