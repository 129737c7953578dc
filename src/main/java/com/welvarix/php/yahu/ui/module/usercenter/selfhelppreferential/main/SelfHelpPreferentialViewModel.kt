/*
 * Drives a screen that shows VIP bonus amounts, received marks for two bonuses and an
 * expiring-coupon count, turning remote results and shared events into one-off effects. On
 * creation it loads the VIP detail. That load emits the three bonus amounts and, for a level above
 * 1, starts the two status requests. Each status result, and each item on the two shared event
 * flows, emits a received effect. All effects pass through one buffered channel read as a flow,
 * and every RxJava subscription is registered with addDisposable. The coupon count loads only when
 * loadExpiringCouponCount is called.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftGetResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfHelpPreferentialViewModel @Inject constructor(
    private val couponsDataSource: CouponsDataSource,
    private val freeGiftMoneyDataSource: FreeGiftMoneyDataSource,
    private val selfPromotionDataSource: SelfPromotionDataSource,
    private val selfHelpPreferentialSharedEvents: SelfHelpPreferentialSharedEvents
) : AppViewModel() {

    /**
     * Buffered, so effects sent before the screen starts collecting are held rather than
     * suspending the sender; receiveAsFlow hands each effect to a single collector, so none is
     * replayed.
     */
    private val _effects = Channel<SelfHelpPreferentialEffect>(Channel.BUFFERED)
    val effects: Flow<SelfHelpPreferentialEffect> = _effects.receiveAsFlow()

    init {
        loadVipDetails()

        // Every item on the first shared flow, whatever its value, marks the birthday bonus
        // received; collection lasts as long as viewModelScope.
        viewModelScope.launch {
            selfHelpPreferentialSharedEvents.firstEventFlow.collect {
                emitEffect(SelfHelpPreferentialEffect.RenderBirthdayBonusReceived)
            }
        }

        // Same pattern for the second flow, which marks the free chips received.
        viewModelScope.launch {
            selfHelpPreferentialSharedEvents.secondEventFlow.collect {
                emitEffect(SelfHelpPreferentialEffect.RenderFreeChipsReceived)
            }
        }
    }

    /**
     * Sending in a new coroutine lets callers return at once; if the buffer is full, only that
     * coroutine suspends.
     */
    fun emitEffect(effect: SelfHelpPreferentialEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * 调查过生日福利的领取状态,已经领取过的进行状态标记
     */
    private fun getBirthdayBonusStatus() {
        freeGiftMoneyDataSource
            .fetchVipGiftGet()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<VipGiftGetResponse>() {
                // The response content is not read; any emitted item counts as already received.
                override fun onNext(response: VipGiftGetResponse) {
                    emitEffect(SelfHelpPreferentialEffect.RenderBirthdayBonusReceived)
                }

                // Errors are dropped, so the birthday bonus stays unmarked.
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    /**
     * 查询过免费筹码的领取状态,已经领取过的进行状态标记
     */
    private fun getFreeChipsStatus() {
        // Loading is cleared only in onNext or onError; a completion with no item leaves it set.
        setLoading(true)
        freeGiftMoneyDataSource
            .receiveBirthdayMoney()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(response: NullData) {
                    emitEffect(SelfHelpPreferentialEffect.RenderFreeChipsReceived)
                    setLoading(false)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    /**
     * 加载VIP贵宾享受详情
     */
    private fun loadVipDetails() {
        setLoading(true)
        selfPromotionDataSource.getVipAndBetDetail(true)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<VipAndBetDetailResponse>() {
                override fun onNext(response: VipAndBetDetailResponse) {
                    // selfvip supplies both the three amounts parsed below and the level checked
                    // after them.
                    val vipGrade = response.selfvip
                    try {
                        // For example, "10" becomes 10.0, then "10.0" before formatting. A
                        // non-numeric value clears loading, and the bonus render and
                        // status checks below do not run.
                        val birthlv = vipGrade.birthPrize.toDouble()
                        val freelv = vipGrade.freeChip.toDouble()
                        val singlelv = vipGrade.singleDayMaxRebate.toDouble()
                        // Arguments are passed as daily max rebate, free chips, then birthday
                        // prize, which is not the order they were parsed in above.
                        emitEffect(
                            SelfHelpPreferentialEffect.RenderBonus(
                                UiUtils.trimTrailingZeros(singlelv.toString()),
                                UiUtils.trimTrailingZeros(freelv.toString()),
                                UiUtils.trimTrailingZeros(birthlv.toString())
                            )
                        )
                    } catch (e: Exception) {
                        setLoading(false)
                        return
                    }
                    val level = vipGrade.level
                    // Only a level above 1 queries the two received states; at level 1 or below,
                    // nothing is marked unless a shared event arrives.
                    if (level > 1) {
                        getFreeChipsStatus()
                        getBirthdayBonusStatus()
                    }
                    setLoading(false)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    /**
     * Unlike the other loads, this one is not started in init, sets no loading state, and ignores
     * errors.
     */
    fun loadExpiringCouponCount() {
        couponsDataSource
            .fetchCouponNotice()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(response: String) {
                    // Text that is not an integer is skipped, so no count is
                    // rendered.
                    val parseInt = response.trim().toIntOrNull() ?: return
                    // For example, " 3 " trims to "3" and renders a count of 3.
                    emitEffect(SelfHelpPreferentialEffect.RenderCouponsCount(parseInt))
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }
}
