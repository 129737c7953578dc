/*
 * Backs the betting slip screen: every list, cash-out and submit call goes through
 * App.serviceLocator.fetchBettingSlip with a request object and the platform resolved from
 * platformIdentifierName. Every result except the OB match timer's is posted as a BettingSlipEvent
 * on the single uiForDisplay LiveData. Each kind of call keeps its own Job field, and
 * checkIfJobCancelled maps a string tag to that field, so a new launch can first stop the earlier
 * one of the same kind. SdkException failures become an error event, while the FB live-score and
 * OB match-timer fetches run under a handler that only logs. The lateinit request fields must be
 * assigned before the methods that read them run.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Hilt supplies the dispatcher provider, and dispatcherProvider.computation is the context for
 * every launch in this class.
 */
@HiltViewModel
class BettingSlipViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val serviceLocator: QYServiceLocator
) : ViewModel() {
    /**
     * Holds the flag passed to the latest fetchBettingSlip call; it is set before the launch, so
     * it already reflects that call when its result is posted.
     */
    var isLoadMore = false
    var navFromMinePage = false  // 记录是否从「我的」页面进入
    /**
     * cashOutStatusListRequest is read by fetchCashOutStatusList inside its coroutine without a
     * check, while fetchCashOutUpdates skips its call until updateCashOutListRequest is set.
     */
    lateinit var cashOutStatusListRequest: IBettingSlipRequest
    lateinit var updateCashOutListRequest: IBettingSlipRequest
    lateinit var settledRequest: IBettingSlipRequest
    lateinit var unSettledRequest: IBettingSlipRequest
    var isSettledPage = true  // 当前页面：true = settled page，false = unsettled page

    /**
     * Holds the platform name as text; platformIdentifier and the FB and OB guards below read it
     * on each use, so changing it redirects every later call.
     */
    val platformIdentifierName = ObservableField<CharSequence>()

    // Filter flags (default value: false, means no filtering, display all orders)
    val filterCanSellWagerListFromSettled = ObservableBoolean(false)
    val filterCanSellWagerListFromUnSettled = ObservableBoolean(false)

    // Purchase ids kept for cash out status list polling.
    val cashOutPollingStatusListPurchaseIds = mutableSetOf<String>()

    /**
     * Unlike the ObservableArrayList fields below, these plain sets send no change notifications.
     */
    val cashOutNewOfferPurchaseIds = mutableSetOf<String>()
    val priceCheckingQueueBeforeSubmitCashOut = mutableSetOf<String>()

    /**
     * ObservableArrayList notifies data binding list observers on each add or remove, so these
     * four lists can drive bound views directly.
     */
    val cashOutAcceptedPurchaseIds = ObservableArrayList<String>()
    val cashOutPendingPurchaseIds = ObservableArrayList<String>()
    val cashOutRejectedPurchaseIds = ObservableArrayList<String>()
    val cashOutSuspendedPurchaseIds = ObservableArrayList<String>()

    /**
     * Both stamps start at construction time; fetchCashOutStatusList and fetchCashOutUpdates
     * refresh them on each call that goes ahead, before launching, so they mark when a request
     * started, not when it returned.
     */
    internal var latestRequestCashOutStatusListApiTimeMillis = timestampMillis()
    internal var updateCashOutListTimeMillis = timestampMillis()

    /**
     * Resolves the platform on every read: the exact strings FB, OB and BTI map straight to their
     * enum values; any other text, or null, goes through DataManager.parsePlatform, and a NONE
     * result falls back to DataManager.getCurrentPlatform(). For example, a name of "OB" gives
     * PlatformIdentifier.OB without calling DataManager.
     */
    val platformIdentifier: PlatformIdentifier
        get() = when (platformIdentifierName.get()?.toString()) {
            "FB" -> {
                PlatformIdentifier.FB
            }

            "OB" -> {
                PlatformIdentifier.OB
            }

            "BTI" -> {
                PlatformIdentifier.BTI
            }

            else -> {
                DataManager.parsePlatform(platformIdentifierName.get()?.toString())
                    .takeIf { it != PlatformIdentifier.NONE } ?: DataManager.getCurrentPlatform()
            }
        }

    /**
     * All emitUiState calls post here; since postValue delivers only the newest value pending for
     * the main thread, two results posted in quick succession from different jobs can reach
     * observers as just the later one.
     */
    private val _uiForDisplay = MutableLiveData<BettingSlipEvent>()
    val uiForDisplay: LiveData<BettingSlipEvent>
        get() = _uiForDisplay

    /**
     * Only SdkException turns into an error event, with the progress flag cleared; any other
     * throwable reaching this handler is dropped with no event and no log.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is SdkException -> {
                emitUiState(
                    showProgress = false,
                    showError = Event(throwable)
                )
            }

            else -> {}
        }
    }

    /**
     * Jobs for the unsettled list, the settled list and the FB live-score fetch; the two list jobs
     * are swapped in fetchBettingSlip.
     */
    private var bettingSlipJob: Job? = null
    private var settledBettingSlipJob: Job? = null
    private var unsettledLiveEventsJob: Job? = null

    // Auxiliary fetches (live score / match timer) fail silently: errors are only logged.
    private val auxiliaryExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable !is CancellationException) {
            Timber.tag("BettingSlip").w(throwable, "unsettled live score fetch failed (auxiliary, ignored)")
        }
    }

    /**
     * Cancels the job mapped to the tag only while it is active, then clears its field; an unknown
     * tag does nothing. Both betting_slip_api and polling_betting_slip_api map to bettingSlipJob,
     * and the timer tag cancels matchTimingInfoJob without the active check.
     */
    fun checkIfJobCancelled(tag: String) {
        when (tag) {
            "betting_slip_api" -> {
                if (bettingSlipJob != null && bettingSlipJob?.isActive == true) {
                    bettingSlipJob?.cancel()
                    bettingSlipJob = null
                }
            }

            "polling_betting_slip_api" -> {
                if (bettingSlipJob != null && bettingSlipJob?.isActive == true) {
                    bettingSlipJob?.cancel()
                    bettingSlipJob = null
                }
            }

            "polling_fetch_cash_out_updates_api" -> {
                if (queryOrderPreSettleConfirmJob != null && queryOrderPreSettleConfirmJob?.isActive == true) {
                    queryOrderPreSettleConfirmJob?.cancel()
                    queryOrderPreSettleConfirmJob = null
                }
            }

            "cash_out_new_offer_api" -> {
                if (cashOutNewOfferJob != null && cashOutNewOfferJob?.isActive == true) {
                    cashOutNewOfferJob?.cancel()
                    cashOutNewOfferJob = null
                }
            }

            "polling_cash_out_status_list_api" -> {
                if (cashOutMaximumPotentialPayoutJob != null && cashOutMaximumPotentialPayoutJob?.isActive == true) {
                    cashOutMaximumPotentialPayoutJob?.cancel()
                    cashOutMaximumPotentialPayoutJob = null
                }
            }

            "cash_out_detail_api" -> {
                if (cashOutDetailJob != null && cashOutDetailJob?.isActive == true) {
                    cashOutDetailJob?.cancel()
                    cashOutDetailJob = null
                }
            }

            "submit_cash_out_api" -> {
                if (submitCashOutJob != null && submitCashOutJob?.isActive == true) {
                    submitCashOutJob?.cancel()
                    submitCashOutJob = null
                }
            }

            "polling_betting_slip_timer_api" -> {
                matchTimingInfoJob?.cancel()
                matchTimingInfoJob = null
            }
        }
    }

    /**
     * Jobs with no tag here, such as the settled list, new-offer and live-score jobs, still end
     * with viewModelScope, which the framework cancels when the ViewModel is cleared.
     */
    private fun cancelAllJobs() {
        checkIfJobCancelled("betting_slip_api")
        checkIfJobCancelled("submit_cash_out_api")
        checkIfJobCancelled("cash_out_detail_api")
        checkIfJobCancelled("polling_cash_out_status_list_api")
        checkIfJobCancelled("polling_fetch_cash_out_updates_api")
        checkIfJobCancelled("polling_betting_slip_api")
        checkIfJobCancelled("polling_betting_slip_timer_api")
    }

    override fun onCleared() {
        super.onCleared()
        cancelAllJobs()
    }

    /**
     * Every emit builds a fresh BettingSlipEvent, so fields not passed fall back to their
     * defaults: no progress, no error, no success. postValue lets the computation-dispatcher
     * coroutines call this off the main thread.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        _uiForDisplay.postValue(
            BettingSlipEvent(
                showProgress = showProgress,
                showError = showError,
                showSuccess = showSuccess
            )
        )
    }

    fun fetchBettingSlip(request: IBettingSlipRequest, isSettled: Boolean, isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        // The previous request for the same list is cancelled first, so only its latest launch
        // runs; the settled and unsettled lists still load side by side. bettingSlipJob holds the
        // unsettled one, which checkIfJobCancelled can cancel.
        if (isSettled) settledBettingSlipJob?.cancel() else checkIfJobCancelled("betting_slip_api")
        val job = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                isSettled
            ).collect {
                emitUiState(
                    showProgress = false,
                    showSuccess = Event(Success(it))
                )
            }
        }
        // The new job replaces the field for the list it loads, so the next call for that same
        // list cancels this one.
        if (isSettled) settledBettingSlipJob = job else bettingSlipJob = job
    }

    /**
     * Reuses fetchBettingSlip with isSettled true and forwards only the response's cashOut part,
     * so observers get a Success carrying cashOutResponse alone.
     */
    fun fetchCashOutDetail(request: IBettingSlipRequest) {
        checkIfJobCancelled("cash_out_detail_api")
        cashOutDetailJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                true
            ).collect {
                emitUiState(
                    showProgress = false,
                    showSuccess = Event(Success(cashOutResponse = it.cashOut))
                )
            }
        }
    }

    private var cashOutNewOfferJob: Job? = null

    /**
     * Same shape as fetchCashOutDetail, but with isSettled false and its own job, so a new-offer
     * request and a detail request can run side by side.
     */
    fun fetchCashOutNewOffer(newOfferRequest: IBettingSlipRequest) {
        checkIfJobCancelled("cash_out_new_offer_api")
        cashOutNewOfferJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                newOfferRequest,
                false
            ).collect {
                emitUiState(
                    showProgress = false,
                    showSuccess = Event(Success(cashOutResponse = it.cashOut))
                )
            }
        }
    }


    private var cashOutMaximumPotentialPayoutJob: Job? = null
    /**
     * Records the request time first. A non-polling call cancels the previous status-list job,
     * while a polling call leaves it running and only overwrites the field, so the next cancel
     * reaches just the newest job.
     */
    fun fetchCashOutStatusList(isPolling: Boolean) {
        latestRequestCashOutStatusListApiTimeMillis = timestampMillis()
        if (!isPolling) {
            checkIfJobCancelled("polling_cash_out_status_list_api")
        }
        cashOutMaximumPotentialPayoutJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                cashOutStatusListRequest,
                false
            ).collect {
                emitUiState(
                    showProgress = false,
                    showSuccess = Event(Success(cashOutResponse = it.cashOut))
                )
            }
        }
    }

    private var queryOrderPreSettleConfirmJob: Job? = null
    /**
     * Until updateCashOutListRequest has been assigned this does nothing, not even update the
     * timestamp; after that each call replaces the previous update job.
     */
    fun fetchCashOutUpdates() {
        if (::updateCashOutListRequest.isInitialized) {
            updateCashOutListTimeMillis = timestampMillis()
            checkIfJobCancelled("polling_fetch_cash_out_updates_api")
            queryOrderPreSettleConfirmJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
                App.serviceLocator.fetchBettingSlip(
                    platformIdentifier,
                    updateCashOutListRequest,
                    false
                ).collect {
                    // Positional form of showProgress false, no error and a cashOut success.
                    emitUiState(false, null, Event(Success(cashOutResponse = it.cashOut)))
                }
            }
        }
    }

    private var cashOutDetailJob: Job? = null

    /**
     * Auxiliary live-score fetch (FB only). Results are emitted as Event(Success(eventsAndMarkets = …)),
     * failures are only logged.
     */
    fun fetchUnsettledLiveEvents(request: IEventsAndMarketsRequest) {
        // Compares the raw name with FB rather than using platformIdentifier, so a name that
        // DataManager would resolve to FB still returns here.
        if (platformIdentifierName.get()?.toString() != "FB") return
        // Only the newest live-score request stays active.
        unsettledLiveEventsJob?.cancel()
        unsettledLiveEventsJob = viewModelScope.launch(auxiliaryExceptionHandler + dispatcherProvider.computation) {
            App.serviceLocator.fetchEventsAndMarkets(
                platformIdentifier,
                request,
                TokenType.DEFAULT
            ).filterNotNull().collect {
                // Null results were dropped above, so observers only see a non-null
                // eventsAndMarkets, with the progress flag at its false default.
                emitUiState(showSuccess = Event(Success(eventsAndMarkets = it)))
            }
        }
    }

    private var matchTimingInfoJob: Job? = null

    /**
     * Auxiliary match-timer fetch (OB only). Each result is passed to [onResult],
     * failures are only logged.
     */
    fun fetchUnsettledMatchTimingInfo(
        items: List<MatchTimingInfoRequest.Request.Item>,
        onResult: (MatchTimingInfoUiModel) -> Unit
    ) {
        // An empty item list or a platform name other than OB ends the call before any earlier
        // timer job is cancelled, so that job keeps running.
        if (items.isEmpty()) return
        if (platformIdentifierName.get()?.toString() != "OB") return
        matchTimingInfoJob?.cancel()
        matchTimingInfoJob = viewModelScope.launch(auxiliaryExceptionHandler + dispatcherProvider.computation) {
            // onResult runs in the collector's context, the computation dispatcher, not the main
            // thread, so a caller that touches views must switch threads itself.
            App.serviceLocator.fetchMatchTimingInfo(
                platformIdentifier,
                MatchTimingInfoRequest.Request(items),
                {},
                {},
                {},
                TokenType.DEFAULT
            ).filterNotNull().collect { onResult(it) }
        }
    }

    private var submitCashOutJob: Job? = null

    fun submitCashOut(request: IBettingSlipRequest) {
        // The analytics event is recorded on every call, including calls whose request is later
        // cancelled by a quicker repeat.
        Umeng.recordEvent(
            "latest_buy_back",
            BettingSlipViewModel::class.java.simpleName
        )

        // An earlier pending submission is cancelled here, so two quick calls send one request.
        checkIfJobCancelled("submit_cash_out_api")
        submitCashOutJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
            // The one-second wait is the window in which a repeat call cancels this one: calls at
            // 0 ms and 400 ms send a single request at about 1400 ms, while a call made after the
            // wait has passed finds the first request already started.
            delay(1000L)

            App.serviceLocator.fetchBettingSlip(
                platformIdentifier,
                request,
                false
            ).collect {
                // Unlike the other emitters this passes only showSuccess; the progress flag still
                // ends up false through its default.
                emitUiState(
                    showSuccess = Event(Success(cashOutResponse = it.cashOut))
                )
            }
        }
    }

}
