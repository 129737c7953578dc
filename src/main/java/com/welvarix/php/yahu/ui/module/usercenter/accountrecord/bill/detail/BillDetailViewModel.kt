/*
 * Loads one bill's detail from AccountRepository and publishes it to detailState. The endpoint and
 * the BillDetailState variant are chosen by billType: type 1 is recharge, type 2 is cash out, and
 * every other type uses the base detail. bindArgs must run first, because billId and billType are
 * shared by every request and start as "" and 0. Each load signals refreshFinished whether it
 * succeeds or fails. contactOnlineService sends a one-shot effect instead of state. Each
 * subscriber is handed to addDisposable before its request starts.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillCashOutDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillRechargeDetailResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class BillDetailViewModel @Inject constructor(
    private val  csDataSource : CustomerServiceDataSource,
    private val accountDataSource : AccountRepository
) : AppViewModel() {
    /**
     * While this is 0, loadBillDetail takes the base-detail path until bindArgs sets it.
     */
    private var billType: Int = 0
    /**
     * There is no replay, so a state emitted before a collector subscribes is lost. With a slow
     * collector only one extra value is buffered.
     */
    private val _detailState = MutableSharedFlow<BillDetailState>(extraBufferCapacity = 1)
    val detailState: SharedFlow<BillDetailState> = _detailState.asSharedFlow()
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()
    /**
     * The buffered channel holds effects until they are collected. receiveAsFlow hands each effect
     * to a single collector, unlike the shared flows above.
     */
    private val effectsChannel = Channel<BillDetailEffect>(Channel.BUFFERED)
    val effects: Flow<BillDetailEffect> = effectsChannel.receiveAsFlow()
    private var billId: String = ""
    /**
     * Sending runs in a coroutine because send suspends when the channel buffer is full.
     */
    private fun emitEffect(effect: BillDetailEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }
    /**
     * Called on both success and error, so the screen can stop its refresh indicator either way.
     */
    private fun finishRefresh() {
        // Fall back to a suspending emit when the buffer is full
        if (!_refreshFinished.tryEmit(Unit)) viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    private fun loadBaseDetail() {
        val flowable = accountDataSource.getBillDetail(
            billId, billType
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BillDetailResponse>() {
                override fun onNext(response: BillDetailResponse) {
                    // tryEmit returns false and drops this state if the one-slot buffer is already
                    // full.
                    _detailState.tryEmit(BillDetailState.Base(response))
                    finishRefresh()
                }

                // An error emits no state, so the screen keeps whatever detail it last received.
                override fun onError(t: Throwable) { finishRefresh() }

                override fun onComplete() {

                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
    /**
     * Same pattern as loadBaseDetail, but it calls the cash-out endpoint and emits the CashOut
     * state.
     */
    private fun loadCashOutDetail() {
        val flowable = accountDataSource.getCashOutDetail(
            billId, billType
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BillCashOutDetailResponse>() {
                override fun onNext(response: BillCashOutDetailResponse) {
                    _detailState.tryEmit(BillDetailState.CashOut(response))
                    finishRefresh()
                }

                override fun onError(t: Throwable) { finishRefresh() }

                override fun onComplete() {

                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
    /**
     * Same pattern again with the recharge endpoint, and it is also the reload used after a
     * successful invalidBill.
     */
    private fun loadRechargeDetail() {
        val flowable = accountDataSource.getRechargeDetail(
            billId, billType
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BillRechargeDetailResponse>() {
                override fun onNext(response: BillRechargeDetailResponse) {
                    _detailState.tryEmit(BillDetailState.Recharge(response))
                    finishRefresh()
                }

                override fun onError(t: Throwable) { finishRefresh() }

                override fun onComplete() {

                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
    /**
     * Must run before loadBillDetail or invalidBill, since both read these fields.
     */
    fun bindArgs(billId: String, billType: Int) { this.billId = billId; this.billType = billType }
    fun contactOnlineService() {
        val flowable = csDataSource.fetchOnlineCustomer()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
                override fun onNext(response: OnlineCustomerResponse) {
                    // Null openType or url becomes "", so the effect always carries non-null
                    // strings.
                    emitEffect(BillDetailEffect.OpenOnlineService(response.openType ?: "", response.url ?: ""))
                }

                // A failed lookup sends no effect, so the screen gets no feedback.
                override fun onError(t: Throwable) {

                }

                override fun onComplete() {

                }

            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
    /**
     * Success reloads the recharge detail whatever billType is. Failure shows the error message
     * and reloads through loadBillDetail's type switch.
     */
    fun invalidBill() {
        val flowable = accountDataSource.invalidBill(
            billId
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
                override fun onNext(response: String) {
                    loadRechargeDetail()
                }

                override fun onError(t: Throwable) {
                    // A throwable without a message produces an empty toast text.
                    sendToast(t.message ?: "")
                    loadBillDetail()
                }

                override fun onComplete() {

                }

            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun loadBillDetail(){
        // For example, billType 5 matches neither 1 nor 2, so loadBaseDetail runs and the screen
        // receives a Base state.
        when (billType) {
            1 -> {
                loadRechargeDetail()
            }
            2 -> {
                loadCashOutDetail()
            }
            else -> {
                loadBaseDetail()
            }
        }
    }
}
