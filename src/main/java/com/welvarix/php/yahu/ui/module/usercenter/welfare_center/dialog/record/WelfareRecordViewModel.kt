/*
 * Fetches welfare records from the repository and maps each response into row items for a dialog.
 * Each loader subscribes to an RxJava stream through SchedulersTransformer and registers the
 * subscriber with addDisposable. The loading state is switched on in onStart and off at the first
 * value or at an error. Mapped rows go out as WelfareRecordEffect values through a buffered
 * channel that the UI collects as a flow. Failures become a toast, and the rebate loader also
 * posts an empty result.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.DepositCouponRecordRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.DepositCouponRecordResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.RebateRecordResponse
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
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
class WelfareRecordViewModel @Inject constructor(
    private val selfHelpCheckInDataSource: SelfHelpCheckInRepository
) : AppViewModel() {

    /**
     * Buffered, so effects sent before the UI starts collecting are queued rather than suspending
     * the sender. receiveAsFlow gives each effect to only one collector.
     */
    private val _effects = Channel<WelfareRecordEffect>(Channel.BUFFERED)
    val effects: Flow<WelfareRecordEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: WelfareRecordEffect) {
        // Sends inside a coroutine on viewModelScope, so the Rx callbacks never suspend; pending
        // sends are cancelled along with that scope.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun loadSelfDepositRecord() {
    }

    fun loadDepositCouponRecord(id: String) {
        selfHelpCheckInDataSource.getDepositCouponRecord(DepositCouponRecordRequest(id, "1"))
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<DepositCouponRecordResponse>() {
                override fun onStart() {
                    // Requests an unbounded amount up front, so the Flowable can emit without
                    // waiting for further demand.
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
                override fun onNext(it: DepositCouponRecordResponse) {
                    setLoading(false)
                    // Missing fields fall back to display defaults, so every column of the single
                    // row is filled. For example, a null rate shows "0" and a null giftAmount
                    // shows "0.00".
                    val platform = it.platformName ?: ""
                    val type = it.type ?: "存送券"
                    val ratio = it.rate ?: "0"
                    val turnover = it.betMultiplesTotal ?: "0.00"
                    val minTransferOut = it.betMultiples ?: "0"
                    val transferInAmount = it.cashInAmount ?: "0.00"
                    val bonusAmount = it.giftAmount ?: "0.00"
                    val date = it.executeTime ?: "yy-mm-dd"
                    val items = listOf(DepositCouponRecordItem(platform, type, ratio, turnover, minTransferOut, transferInAmount, bonusAmount, date))
                    emitEffect(WelfareRecordEffect.DepositCouponRecordLoaded(items))
                }
                override fun onError(t: Throwable) {
                    setLoading(false)
                    // Uses the throwable's message and falls back to an empty string when that
                    // message is null.
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }
                override fun onComplete() {}
            }.apply { addDisposable(this) })
    }

    fun loadRebateRecord(createtime: String) {
        selfHelpCheckInDataSource.getRebateRecord(createtime)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<RebateRecordResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }
                override fun onNext(it: RebateRecordResponse?) {
                    setLoading(false)
                    // Both the slot and live sections must be present. A response with slot set
                    // but live null yields an empty list instead of a row.
                    if (it != null && (it.slot != null) && (it.live != null)) {
                        val item = RebateRecordItem(
                            it.slot?.totalValidAmount ?: "0",
                            it.slot?.rate ?: "0%",
                            it.slot?.totalXimaAmount ?: "0",
                            it.live?.totalValidAmount ?: "0",
                            it.live?.rate ?: "0%",
                            it.live?.totalXimaAmount ?: "0",
                            it.date ?: "",
                            it.totalXimaAmount ?: ""
                        )
                        emitEffect(WelfareRecordEffect.RebateRecordLoaded(listOf(item)))
                    } else {
                        emitEffect(WelfareRecordEffect.RebateRecordLoaded(emptyList()))
                    }
                }
                override fun onError(t: Throwable) {
                    setLoading(false)
                    // A failed load still reaches collectors as an empty rebate result, in
                    // addition to the toast.
                    emitEffect(WelfareRecordEffect.RebateRecordLoaded(emptyList()))
                    sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                }
                override fun onComplete() {}
            }.apply { addDisposable(this) })
    }
}
