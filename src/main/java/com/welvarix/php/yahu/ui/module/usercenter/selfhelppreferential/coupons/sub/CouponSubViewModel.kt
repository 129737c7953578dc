/*
 * Loads pages of coupons for one bound status and maps them to list models. Results, refresh
 * completion and load-more failures go out through shared flows, and one-off effects go through a
 * channel. Repository calls run as RxJava subscriptions, and their callbacks hand values to
 * coroutines in viewModelScope. Shared coupon events and host calls can trigger a refresh, but
 * only while the bound status is "1".
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponUseDetailResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.mapper.CouponsMapper
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CouponSubViewModel @Inject constructor(
    private val couponsRepository: CouponsDataSource,
    private val couponsSharedEvents: CouponsSharedEvents
) : AppViewModel() {
    /**
     * Stays null until bindStatus runs. It is used both as the fetch filter and as the "1" gate
     * for refresh requests.
     */
    private var status: String? = null

    /**
     * There is no replay, so a page emitted with no collector would be lost. This is why loadPage
     * waits for a subscriber before emitting.
     */
    private val _listResult = MutableSharedFlow<CouponSubListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<CouponSubListResult> = _listResult.asSharedFlow()

    /**
     * Replay 1 lets a failure reach a collector that subscribes later. loadPage clears it so an
     * old failure is not replayed.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * The buffered channel queues effects while nobody collects, and each effect is received by
     * only one collector.
     */
    private val effectsChannel = Channel<CouponSubEffect>(Channel.BUFFERED)
    val effects: Flow<CouponSubEffect> = effectsChannel.receiveAsFlow()

    init {
        // Status is read when each event arrives, so a bindStatus call made after init still takes
        // effect.
        viewModelScope.launch {
            couponsSharedEvents.events.collect {
                if (TextUtils.equals("1", status)) {
                    emitEffect(CouponSubEffect.RequestRefresh)
                }
            }
        }
    }

    private fun emitEffect(effect: CouponSubEffect) {
        // Sending inside launch lets non-suspending Rx callbacks queue an effect without blocking.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun finishRefresh() {
        // tryEmit succeeds when a collector has buffer room. Otherwise a coroutine suspends until
        // the emit can complete.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    fun bindStatus(status: String?) {
        this.status = status
    }

    fun loadPage(pageIndex: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        // Captured once, so a later bindStatus does not change the status this request's callbacks
        // report or map with.
        val stat = status
        val d = couponsRepository.fetchCoupons(stat, pageIndex, pageSize)
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<CouponsResponse>() {
                    override fun onNext(rsp: CouponsResponse) {
                        val total = rsp.totalRecords
                        // A total of 0 or a null or empty status reports nothing. For status "1"
                        // with 25 records, the effect is ReportTotalSize("1", 25).
                        if (total > 0 && !stat.isNullOrEmpty()) {
                            emitEffect(CouponSubEffect.ReportTotalSize(stat, total))
                        }
                        val models = CouponsMapper.toCouponModels(rsp.pageContents, stat) ?: emptyList()
                        // With pageNumber 2 and totalPages 3, hasMoreData is true. With 3 of 3 it
                        // is false.
                        val pageResult = CouponSubListResult(
                            items = models,
                            isFirstPage = rsp.pageNumber == 1,
                            hasMoreData = rsp.pageNumber < rsp.totalPages
                        )
                        viewModelScope.launch {
                            // Suspends until at least one collector is subscribed, so the page is
                            // not dropped.
                            _listResult.subscriptionCount.first { it > 0 }
                            _listResult.emit(pageResult)
                        }
                        // The response's page number decides this, while onError uses the
                        // requested pageIndex.
                        if (rsp.pageNumber == 1) {
                            finishRefresh()
                        }
                    }

                    override fun onError(t: Throwable) {
                        // A failed first page only ends the refresh. Later pages signal a
                        // load-more failure instead.
                        if (pageIndex == 1) {
                            finishRefresh()
                        } else {
                            viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                        }
                    }

                    override fun onComplete() {}
                }
            )
        addDisposable(d)
    }

    /** 仅在 status 为 "1"（可用列表）时请求刷新。 */
    fun onAvailableListRefreshFromHost() {
        if (TextUtils.equals("1", status)) {
            emitEffect(CouponSubEffect.RequestRefresh)
        }
    }

    fun queryUsageDetail(model: CouponsModel) {
        // A couponType of 319 sets the isDepositCoupon flag that goes with the detail response.
        val depositCoupon = model.couponType == 319
        val d = couponsRepository.fetchCouponUseDetail(model.couponCode)
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<CouponUseDetailResponse>() {
                    override fun onNext(t: CouponUseDetailResponse) {
                        emitEffect(CouponSubEffect.ShowUsageDetail(depositCoupon, t))
                    }

                    // A failed detail request emits no effect.
                    override fun onError(t: Throwable) {}

                    override fun onComplete() {}
                }
            )
        addDisposable(d)
    }
}
