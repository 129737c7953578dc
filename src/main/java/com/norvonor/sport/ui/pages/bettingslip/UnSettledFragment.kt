/*
 * Shows the user's unsettled bets in a paged list, keeps an unfiltered cached copy of every loaded
 * record, and runs several polling loops through the shared PollingHandler, each keyed by a string
 * tag. Loaded pages reach onSlipLoaded, which fills the cache, hands a possibly filtered list to
 * the adapter, registers sellable purchase ids for cash-out status polling and starts match-timing
 * polling. Timing and live-event results change the cached wager items and then repost
 * refreshList, which rebuilds the shown models from fresh copies of the cache. Cash-out progress
 * is tracked as purchase ids in sets held by BettingSlipViewModel, and updateCashOutState moves an
 * id between those sets. The companion object builds the outer list and, for combo items, an inner
 * list of wagers with an expand/collapse footer.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.UiUtils
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentUnsettledBinding
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBinding
import com.norvonor.sport.databinding.ItemBettingSlipComboContentChildBinding
import com.norvonor.sport.databinding.ItemBettingSlipContentBinding
import com.norvonor.sport.databinding.ItemSettledTitleBinding
import com.norvonor.sport.ui.pages.bettingslip.decoration.BettingSlipComboDecoration
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.convertToFormatAmount
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.toast
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest as ObMarketsRequest

class UnSettledFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; isBindingReady checks it before callbacks from the view model
     * touch views.
     */
    lateinit var binding: FragmentUnsettledBinding
    /**
     * Assigned in initList from onViewCreated; applyMatchTiming and applyLiveMatchUpdates return
     * early until it is set.
     */
    lateinit var adapter: BindingAdapter
    /**
     * Looked up on first use, so no polling instance is fetched until a start, stop or destroy
     * call needs it.
     */
    private val pollingHandlerLazy = lazy {
        PollingHandler.getInstance()
    }
    private val pollingHandler: PollingHandler
        get() = pollingHandlerLazy.value
    /**
     * Master cache of every loaded record, never filtered; the shown list is always rebuilt from
     * copies of it, and the combo footer reads each item's full wager list from here.
     */
    private val records = mutableListOf<BettingSlipUiModel.Record>()
    /**
     * Lets startLoading show the initial loading state only once per fragment instance, even
     * though onResume runs on every return to the page.
     */
    private val loadStarted = AtomicBoolean(false)

    // Prefer the parent fragment's view model and fall back to the activity's.
    private val viewModelLazy = lazy {
        // requireParentFragment throws when the fragment has no parent fragment; the owner
        // producer runs when .value is read, so the throw is caught here and the activity-scoped
        // view model is used instead.
        try {
            viewModels<BettingSlipViewModel>(ownerProducer = { requireParentFragment() }).value
        } catch (exception: Exception) {
            viewModels<BettingSlipViewModel>(ownerProducer = { requireActivity() }).value
        }
    }
    val viewModel: BettingSlipViewModel
        get() = viewModelLazy.value
    /**
     * Set when a cash-out or retry button is tapped, to the item whose confirmation dialog is
     * about to open.
     */
    var selectedCashOutItem: BettingSlipUiModel.Record.Item? = null
        private set

    /**
     * True while the cash-out confirmation dialog is open; status polling ticks are skipped during
     * that time so the list does not change under the dialog.
     */
    var cashOutDialogShowing = false

    /**
     * Takes the first space-separated word of marketType and asks the platform's DataManager for
     * its type id. A blank word, or a lookup result of -1, falls through to fixed ids chosen by
     * platform and live flag; other platforms give -1. Example: an FB wager whose lookup gives -1
     * returns 1 when live and 6 otherwise, and an OB wager returns 1 or 3.
     */
    fun resolveSportType(
        wagerItem: WagerItem,
        platform: PlatformIdentifier
    ): Int {
        val rawMarketTypes = wagerItem.marketType.substringBefore(" ").let { it.ifBlank { null } }
        val viewType = rawMarketTypes?.let { DataManager.getInstance(platform).getMarketTypeId(it) } ?: -1
        if (viewType != -1) return viewType
        return when(platform) {
            PlatformIdentifier.FB -> {
                if (wagerItem.isLive) {
                    1
                } else {
                    6
                }
            }
            PlatformIdentifier.OB -> {
                if (wagerItem.isLive) {
                    1
                } else {
                    3
                }
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Builds the event model that the detail page receives. displayTime prefers liveTime and uses
     * eventDateTime when liveTime is empty, a non-numeric sportId becomes -1, and missing team
     * names or league fields become empty strings. isHKOddsType is true whenever the platform's
     * storage is not set to the EU odds type.
     */
    fun WagerItem.toEventUiModel(platform: PlatformIdentifier): EventUiModel {
        val showStartingPrices = !DataManager.getInstance(platform).sportStorage.isEUOddsType
        val sportType = resolveSportType(this, platform)
        return EventUiModel(
            platformIdentifier = platform,
            marketType = sportType,
            eventId = eventId,
            sportId = sportId.toIntOrNull() ?: -1,
            sportName = sportName,
            isLive = isLive,
            eventDateTime = eventDateTime,
            displayTime = liveTime.ifEmpty { eventDateTime },
            timePart = timePart,
            leagueId = leagueId ?: "",
            leagueLogo = leagueLogo ?: "",
            leagueName = leagueName,
            homeTeamName = participant.getOrNull(0) ?: "",
            awayTeamName = participant.getOrNull(1) ?: "",
            isHKOddsType = showStartingPrices
        )
    }

    /**
     * Cancels any view-model job for the tag first, then pauses the loop instead of destroying it,
     * so the start methods later find it paused and resume it.
     */
    fun stopPolling(tag: String) {
        viewModel.checkIfJobCancelled(tag)
        pollingHandler.pause(this, tag)
    }

    /**
     * Resumes the paused loop for the tag; the start methods call it when they find their loop
     * paused.
     */
    fun cancelPolling(tag: String) {
        pollingHandler.resume(this, tag)
    }

    /**
     * Covers three cases: a paused loop is resumed and nothing else runs; a loop that already
     * exists is left alone; otherwise a loop is created, but only when at least one purchase id is
     * waiting for a status check. The timing values passed to setTiming are in seconds.
     */
    fun startCashOutStatusPolling() {
        if (pollingHandler.isPaused(
                this,
                "polling_cash_out_status_list_api"
            )
        ) {
            cancelPolling("polling_cash_out_status_list_api")
            return
        } else if (pollingHandler.contains("polling_cash_out_status_list_api"))
            return
        if (viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty())
            pollingHandler.create(this, "polling_cash_out_status_list_api")
                .setAction {
                    // A tick while the fragment is not resumed does nothing, but the loop keeps
                    // running.
                    if (!isResumed) return@setAction
                    // Once no ids remain, the loop pauses itself; a later start call resumes it.
                    if (viewModel.cashOutPollingStatusListPurchaseIds.isEmpty()) {
                        viewModel.checkIfJobCancelled("polling_cash_out_status_list_api")
                        stopPolling("polling_cash_out_status_list_api")
                        return@setAction
                    }
                    // Skips the tick if a status request was made within the isWithin window of 4,
                    // so an onResume request or a manual request is not repeated straight away.
                    if (viewModel.latestRequestCashOutStatusListApiTimeMillis.isWithin(4L)) return@setAction
                    if (cashOutDialogShowing) return@setAction
                    viewModel.fetchCashOutStatusList(true)
                }.setTiming(
                    5,
                    5,
                    TimeUnit.SECONDS
                ).start()
    }

    /**
     * Follows the same resume, keep or create pattern as the status loop, but watches ids whose
     * cash-out is pending confirmation and calls fetchCashOutUpdates on each tick.
     */
    fun startConfirmationPolling() {
        if (pollingHandler.isPaused(
                this,
                "polling_fetch_cash_out_confirmation_api"
            )
        ) {
            cancelPolling("polling_fetch_cash_out_confirmation_api")
            return
        } else if (pollingHandler.contains("polling_fetch_cash_out_confirmation_api"))
            return
        if (viewModel.cashOutPendingPurchaseIds.isNotEmpty())
            pollingHandler.create(this, "polling_fetch_cash_out_confirmation_api")
                .setAction {
                    if (!isResumed) return@setAction
                    if (viewModel.cashOutPendingPurchaseIds.isEmpty()) {
                        viewModel.checkIfJobCancelled("polling_fetch_cash_out_confirmation_api")
                        stopPolling("polling_fetch_cash_out_confirmation_api")
                        return@setAction
                    }
                    // Skips the tick when an update request was made within the isWithin window of
                    // 4.
                    if (viewModel.updateCashOutListTimeMillis.isWithin(4L)) return@setAction
                    viewModel.fetchCashOutUpdates()
                }.setTiming(
                    2,
                    0,
                    TimeUnit.SECONDS
                ).start()
    }

    /**
     * Pull-to-refresh is on and load-more is off at first; both listeners reload through the view
     * model, with scopeLife tying the work to the fragment's destroy event.
     */
    private fun setupRefreshLayout() {
        binding.page.setEnableLoadMore(false)
        binding.page.setEnableRefresh(true)
        // The empty view hides its text by default; onSlipLoaded shows it again with a link back
        // to the home page when a fresh load returns nothing.
        binding.page.onEmpty {
            findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
        }
        binding.page.onRefresh {
            this@UnSettledFragment.scopeLife(Lifecycle.Event.ON_DESTROY) {
                fetchBettingSlip()
            }
        }
        binding.page.onLoadMore {
            this@UnSettledFragment.scopeLife(Lifecycle.Event.ON_DESTROY) {
                fetchBettingSlip(isLoadMore = true)
            }
        }
        // Flips the "can sell" filter and stores it in the view model, so refreshList and
        // onSlipLoaded apply the same filter later. The shown list is always built from copies of
        // records, so switching the filter off can bring back every item.
        binding.cbLatestBuyBack.setOnClickListener {
            it.isSelected = !it.isSelected
            viewModel.filterCanSellWagerListFromUnSettled.set(binding.cbLatestBuyBack.isSelected)
            val copy = copyRecords(records).toMutableList()
            if (binding.cbLatestBuyBack.isSelected) {
                copy.removeNonSellable()
                // When filtering leaves nothing, the empty state is shown and the adapter models
                // are cleared with null.
                adapter.models = copy.ifEmpty {
                    binding.ivPlaceholderAni.visibility = View.GONE
                    binding.page.showEmpty()
                    null
                }
            } else {
                // With the filter off and no cached records, the current page state is left
                // unchanged.
                if (copy.isNotEmpty()) {
                    adapter.models = copy
                    binding.ivPlaceholderAni.visibility = View.GONE
                    binding.page.showContent()
                }
            }
        }
    }

    // Copies records and their items so that filtering the shown list leaves the cached records untouched.
    private fun copyRecords(records: List<BettingSlipUiModel.Record>): List<BettingSlipUiModel.Record> {
        // Each record and item is copied with copy(). itemList is rebuilt on the copy, so when
        // removeNonSellable reassigns a copy's lists, the cached records keep their own lists.
        return records.map { record ->
            val container = record.copy()
            container.itemList = container.itemList.map { item ->
                val wagerList = item.copy()
                /**
                 * Set from the source item, so the copy keeps the same footer list that the combo
                 * view and the footer toggle use.
                 */
                wagerList.wagerItemListWithFooter = item.wagerItemListWithFooter
                wagerList
            }.toMutableList()
            // itemSublist is kept equal to itemList on each copy, and removeNonSellable keeps them
            // equal after filtering.
            container.itemSublist = container.itemList.toList()
            container
        }.toList()
    }

    /**
     * Keeps only items with canSell on each record and removes any record left with none. It walks
     * from the end so that removeAt never shifts an index still to be visited. Example: with three
     * records where only the middle one has no sellable item, index 2 is kept, index 1 is removed,
     * then index 0 is checked as before. It changes records in place, so it is only called on
     * copies or on a list whose copy is already cached.
     */
    private fun MutableList<BettingSlipUiModel.Record>.removeNonSellable() {
        var index = this.size - 1
        while (index >= 0) {
            val record = this[index]
            record.itemList = record.itemList.filter {
                it.canSell
            }
            if (record.itemList.isEmpty()) {
                removeAt(index)
            }
            record.itemSublist = record.itemList
            index--
        }
    }

    /**
     * Rebuilds the shown models from fresh copies of the cache and applies the stored filter. If
     * the filter removes everything while records exist, the empty state is shown; if the cache
     * itself is empty, nothing changes.
     */
    private fun refreshList() {
        if (!isAdded) return
        val copy = copyRecords(records).toMutableList()
        if (viewModel.filterCanSellWagerListFromUnSettled.get()) copy.removeNonSellable()
        if (copy.isNotEmpty()) {
            adapter.models = copy
        } else if (records.isNotEmpty()) {
            adapter.models = null
            binding.page.showEmpty()
        }
    }

    /**
     * Does nothing before the binding exists or while the fragment is detached; otherwise the
     * refresh is queued on the list view, so it runs after the current work on that view's thread.
     */
    fun postRefreshList() {
        if (!isBindingReady()) return
        binding.list.post {
            refreshList()
        }
    }

    /**
     * Moves every suspended id back into the status-polling set, empties the suspended set, and
     * makes sure the status loop runs again.
     */
    fun moveSuspendedToPolling() {
        viewModel.cashOutPollingStatusListPurchaseIds.addAll(viewModel.cashOutSuspendedPurchaseIds)
        viewModel.cashOutSuspendedPurchaseIds.clear()
        startCashOutStatusPolling()
    }

    /**
     * Removes the id from the pending, polling, price-check, rejected, suspended and accepted
     * collections. With refreshPage it shows the given toast, or a default message, and calls
     * showLoading(refresh = true), which reloads the page through the onRefresh listener set in
     * setupRefreshLayout.
     */
    fun removeFromAllLists(purchaseId: String, toast: String? = null, refreshPage: Boolean = true) {
        viewModel.cashOutPendingPurchaseIds.removeIf { it == purchaseId }
        viewModel.cashOutPollingStatusListPurchaseIds.removeIf { it == purchaseId }
        viewModel.priceCheckingQueueBeforeSubmitCashOut.removeIf { it == purchaseId }
        viewModel.cashOutRejectedPurchaseIds.removeIf { it == purchaseId }
        viewModel.cashOutSuspendedPurchaseIds.removeIf { it == purchaseId }
        viewModel.cashOutAcceptedPurchaseIds.removeIf { it == purchaseId }
        if (refreshPage) {
            com.welvarix.sport.sdk.core.toast(toast ?: getString(R.string.text_cannot_found_slip_or_has_been_settled), 1)
            binding.page.showLoading(refresh = true)
        }
    }

    /**
     * Moves a purchase id into the set for the new state and updates the item's observable UI
     * state and error text. Repeating Accepted, Rejected, Suspended or NewOffer for an id already
     * in the matching set returns at once; repeating Pending only skips the bookkeeping and still
     * runs the callback. Any other state, such as the Available default passed from onSlipLoaded,
     * changes nothing.
     */
    fun updateCashOutState(purchaseId: String, cashOutState: BettingSlipUiModel.Record.Item.CashOutState, item: BettingSlipUiModel.Record.Item, declinedReason: String? = null, ifPendingCallback: (() -> Unit)? = null) {
        when(cashOutState) {
            BettingSlipUiModel.Record.Item.CashOutState.Accepted -> {
                // Accepted removes the id from the polling, pending, suspended, rejected and
                // new-offer sets, so no loop keeps asking about it.
                if (viewModel.cashOutAcceptedPurchaseIds.contains(purchaseId)) return
                viewModel.cashOutPollingStatusListPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutPendingPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutSuspendedPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutRejectedPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutNewOfferPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutAcceptedPurchaseIds.add(purchaseId)
                item.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Accepted)
                item.cashOutErrorMessage.set("")
            }
            BettingSlipUiModel.Record.Item.CashOutState.Rejected -> {
                // Rejected first asks the view model to refresh the status list, then leaves the
                // id in the polling set while taking it out of the suspended, pending and
                // new-offer sets.
                if (viewModel.cashOutRejectedPurchaseIds.contains(purchaseId)) return
                viewModel.fetchCashOutStatusList(false)
                viewModel.cashOutSuspendedPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutPendingPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutNewOfferPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutRejectedPurchaseIds.add(purchaseId)
                item.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                item.cashOutErrorMessage.set(declinedReason ?: getString(R.string.text_cash_out_rejected))
            }
            BettingSlipUiModel.Record.Item.CashOutState.Suspended -> {
                // Suspended also removes the id from the price-check queue; moveSuspendedToPolling
                // later moves suspended ids back into status polling.
                if (viewModel.cashOutSuspendedPurchaseIds.contains(purchaseId)) return
                viewModel.cashOutSuspendedPurchaseIds.add(purchaseId)
                viewModel.cashOutPendingPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutRejectedPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutNewOfferPurchaseIds.removeIf { it == purchaseId }
                viewModel.priceCheckingQueueBeforeSubmitCashOut.removeIf { it == purchaseId }
                item.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Suspended)
                item.cashOutErrorMessage.set("")
            }
            BettingSlipUiModel.Record.Item.CashOutState.Pending -> {
                // The bookkeeping runs only the first time an id becomes pending, but
                // ifPendingCallback runs on every Pending call.
                if (!viewModel.cashOutPendingPurchaseIds.contains(purchaseId)) {
                    viewModel.cashOutSuspendedPurchaseIds.removeIf { it == purchaseId }
                    viewModel.cashOutRejectedPurchaseIds.removeIf { it == purchaseId }
                    viewModel.cashOutPendingPurchaseIds.add(purchaseId)
                    item.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Pending)
                    item.cashOutErrorMessage.set("")
                }
                ifPendingCallback?.invoke()
            }
            BettingSlipUiModel.Record.Item.CashOutState.NewOffer -> {
                // A new offer records the id in both the new-offer and rejected sets and shows the
                // item as Rejected with the new-offer message. Because of the rejected set, later
                // NewOffer or Rejected calls for this id return early.
                if (viewModel.cashOutRejectedPurchaseIds.contains(purchaseId)) return
                viewModel.cashOutSuspendedPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutPendingPurchaseIds.removeIf { it == purchaseId }
                viewModel.cashOutNewOfferPurchaseIds.add(purchaseId)
                viewModel.cashOutRejectedPurchaseIds.add(purchaseId)
                item.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                item.cashOutErrorMessage.set(getString(R.string.text_cash_out_new_offer))
            }
            else -> {
            }
        }
    }

    fun isRecordsEmpty(): Boolean {
        return records.isEmpty()
    }

    /**
     * Applies OB timing results to every cached wager whose event appears in the result. timePart
     * and liveTime change only when the new value is non-empty and different. Participant
     * positions 2 and 3 hold the shown score pair, and a refresh is posted only when something
     * changed.
     */
    fun applyMatchTiming(uiModel: MatchTimingInfoUiModel) {
        if (!::adapter.isInitialized) return
        val wagerItems = records
            .flatMap { it.itemList }
            .flatMap { it.wagerItemList }
        var shouldRefresh = false
        wagerItems.forEach { wagerItem ->
            val matchInfo = uiModel.findMatch(wagerItem.eventId) ?: return@forEach
            // Example: a current timePart of "1H" with an incoming "" or "1H" is left alone; an
            // incoming "2H" replaces it and marks the list for refresh.
            val newTimePart = matchInfo.timePart.takeIf { it.isNotEmpty() && wagerItem.timePart != it }
            if (newTimePart != null) {
                wagerItem.timePart = newTimePart
                shouldRefresh = true
            }
            val newLiveTime = matchInfo.liveTime.takeIf { it.isNotEmpty() && wagerItem.liveTime != it }
            if (newLiveTime != null) {
                wagerItem.liveTime = newLiveTime
                shouldRefresh = true
            }
            // A wager that isLeadingInPeriod always shows a 0–0 score and never looks up a score
            // from the timing data.
            if (wagerItem.isLeadingInPeriod()) {
                if (wagerItem.participant.getOrNull(2) != "0" || wagerItem.participant.getOrNull(3) != "0") {
                    wagerItem.setParticipantTeams("0", "0")
                    shouldRefresh = true
                }
                return@forEach
            }
            // The score comes from findScore for this event and bet type; if that gives nothing,
            // scoreByPlayIds is read under the same bet type id. If parseScorePair gives null, the
            // score is left as it is.
            val scoreFromUi = uiModel.findScore(wagerItem.eventId, wagerItem.betTypeId ?: "")
            val scoreFallback = scoreFromUi ?: matchInfo.scoreByPlayIds?.get(wagerItem.betTypeId ?: "")
            val scorePair = parseScorePair(scoreFallback) ?: return@forEach
            if (wagerItem.participant.getOrNull(2) != scorePair.first || wagerItem.participant.getOrNull(3) != scorePair.second) {
                wagerItem.setParticipantTeams(scorePair.first, scorePair.second)
                shouldRefresh = true
            }
        }
        if (shouldRefresh) {
            postRefreshList()
        }
    }

    /**
     * Handles FB results. Only live events are used, indexed by event id, so a later duplicate id
     * replaces an earlier one. If no live events arrive, nothing is done.
     */
    fun applyLiveMatchUpdates(uiModel: EventsAndMarketsUiModel) {
        if (!::adapter.isInitialized) return
        val updatedEvents = mutableMapOf<String, EventUiModel>()
        (uiModel.items ?: emptyList()).forEach { item ->
            item.leagues().forEach { league ->
                league.events().forEach { match ->
                    if (match.isLive) {
                        updatedEvents[match.eventId] = match
                    }
                }
            }
        }
        if (updatedEvents.isEmpty()) return
        val wagerItems = records
            .flatMap { it.itemList }
            .flatMap { it.wagerItemList }
        var shouldRefresh = false
        wagerItems.forEach { wagerItem ->
            val match = updatedEvents[wagerItem.eventId] ?: return@forEach
            val newTimePart = match.timePart.takeIf { it.isNotEmpty() && wagerItem.timePart != it }
            if (newTimePart != null) {
                wagerItem.timePart = newTimePart
                shouldRefresh = true
            }
            // The event's displayTime is copied into the wager's liveTime, under the same
            // non-empty and changed rule used for timePart.
            val newLiveTime = match.displayTime.takeIf { it.isNotEmpty() && wagerItem.liveTime != it }
            if (newLiveTime != null) {
                wagerItem.liveTime = newLiveTime
                shouldRefresh = true
            }
            // resolveScorePair decides the pair from the matched event; a null pair leaves this
            // wager's score unchanged.
            val scorePair = wagerItem.resolveScorePair(match) ?: return@forEach
            val homeScore = scorePair.first
            val awayScore = scorePair.second
            if (wagerItem.participant.getOrNull(2) != homeScore || wagerItem.participant.getOrNull(3) != awayScore) {
                wagerItem.setParticipantTeams(homeScore, awayScore)
                shouldRefresh = true
            }
        }
        if (shouldRefresh) {
            postRefreshList()
        }
    }

    /**
     * Drives OB timing refreshes. Each tick calls fetchMatchTimingByPlatform while the fragment is
     * resumed and has records; otherwise the loop pauses itself. It stays paused until
     * fetchObMatchTiming runs again and resumes it.
     */
    fun startSlipTimerPolling() {
        if (pollingHandler.isPaused(this, "polling_betting_slip_timer_api")) {
            pollingHandler.resume(this, "polling_betting_slip_timer_api")
            return
        } else if (pollingHandler.contains("polling_betting_slip_timer_api")) {
            return
        }
        pollingHandler.create(this, "polling_betting_slip_timer_api")
            .setAction {
                if (isResumed && records.isNotEmpty()) {
                    fetchMatchTimingByPlatform()
                    return@setAction
                }
                viewModel.checkIfJobCancelled("polling_betting_slip_timer_api")
                stopPolling("polling_betting_slip_timer_api")
            }.setTiming(
                5,
                0,
                TimeUnit.SECONDS
            ).start()
    }

    /**
     * The FB counterpart of startSlipTimerPolling, started from fetchLiveEvents under its own tag.
     * Its ticks also go through fetchMatchTimingByPlatform, which picks the request by the current
     * platform.
     */
    fun startSlipPolling() {
        if (pollingHandler.isPaused(this, "polling_betting_slip_api")) {
            pollingHandler.resume(this, "polling_betting_slip_api")
            return
        } else if (pollingHandler.contains("polling_betting_slip_api")) {
            return
        }
        pollingHandler.create(this, "polling_betting_slip_api")
            .setAction {
                if (isResumed && records.isNotEmpty()) {
                    fetchMatchTimingByPlatform()
                    return@setAction
                }
                viewModel.checkIfJobCancelled("polling_betting_slip_api")
                stopPolling("polling_betting_slip_api")
            }.setTiming(
                5,
                0,
                TimeUnit.SECONDS
            ).start()
    }

    /**
     * Builds one timing request item per wager and drops repeats: HashSet.add returns false for a
     * triple of match, play and process already seen. Example: two legs on the same match, bet
     * type and period produce a single item. The result is applied only if the fragment still has
     * a view.
     */
    fun fetchObMatchTiming(wagerItems: List<WagerItem>) {
        val items = wagerItems.map { wagerItem ->
            MatchTimingInfoRequest.Request.Item(
                matchId = wagerItem.eventId,
                playId = wagerItem.betTypeId ?: "",
                matchProcessId = wagerItem.matchPeriodId ?: ""
            )
        }
        val seen = HashSet<Triple<String, String, String?>>()
        val deduped = items.filter { item ->
            seen.add(Triple(item.matchId, item.playId, item.matchProcessId))
        }
        if (deduped.isEmpty()) return
        viewModel.fetchUnsettledMatchTimingInfo(deduped) { uiModel ->
            if (isAdded && view != null) {
                applyMatchTiming(uiModel)
            }
        }
        // Runs after each request so the timer loop exists, or is resumed if paused, whenever
        // there is something to time.
        startSlipTimerPolling()
    }

    /**
     * Only wagers that have an event id and are not over are timed. The platform name is compared
     * with the enum names, and any other name sends no request.
     */
    fun fetchMatchTimingByPlatform() {
        val wagerItems = records
            .flatMap { it.itemList }
            .flatMap { it.wagerItemList }
            .filter { it.eventId.isNotEmpty() && !it.isMatchOver() }
        if (wagerItems.isEmpty()) return
        when (viewModel.platformIdentifierName.get()?.toString()) {
            PlatformIdentifier.OB.name -> fetchObMatchTiming(wagerItems)
            PlatformIdentifier.FB.name -> fetchLiveEvents(wagerItems)
        }
    }

    /**
     * Event ids that are not numeric are dropped and repeats removed. If none remain, no request
     * is sent and the FB loop is not started.
     */
    fun fetchLiveEvents(wagerItems: List<WagerItem>) {
        val matchIds = wagerItems.mapNotNull { it.eventId.toIntOrNull() }
            .distinct()
            .toIntArray()
        if (matchIds.isEmpty()) return
        val request = EventsAndMarketsRequest.Request(
            type = 0,
            matchIds = matchIds
        )
        viewModel.fetchUnsettledLiveEvents(request)
        startSlipPolling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is set on the binding before the view is returned, so layout expressions
        // can read it from the first bind.
        binding = FragmentUnsettledBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayout()
        initList()
    }

    /**
     * Destroys all four polling loops owned by this fragment, so none keeps running after its view
     * is gone.
     */
    override fun onDestroyView() {
        pollingHandler.destroy(this, "polling_fetch_cash_out_confirmation_api")
        pollingHandler.destroy(this, "polling_cash_out_status_list_api")
        pollingHandler.destroy(this, "polling_betting_slip_api")
        pollingHandler.destroy(this, "polling_betting_slip_timer_api")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Ends a pull-to-refresh still running when the page is paused, so the spinner does not
        // stay on screen.
        if (binding.page.isRefreshing) binding.page.finish()
    }

    /**
     * The first resume starts the initial load. Each resume then asks for cash-out statuses and
     * pending updates right away when there are ids to check and the last request is older than
     * the isWithin window of 5, instead of waiting for the next polling tick.
     */
    override fun onResume() {
        super.onResume()
        startLoading()
        if (viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty()
            && !viewModel.latestRequestCashOutStatusListApiTimeMillis.isWithin(5L)
        ) {
            viewModel.fetchCashOutStatusList(false)
        }
        if (viewModel.cashOutPendingPurchaseIds.isNotEmpty()
            && !viewModel.updateCashOutListTimeMillis.isWithin(5L)
        ) {
            viewModel.fetchCashOutUpdates()
        }
    }

    fun isBindingReady(): Boolean {
        return ::binding.isInitialized && isAdded
    }

    private fun startLoading() {
        // compareAndSet lets only the first call through. The filter checkbox stays disabled until
        // onSlipLoaded enables it again.
        if (!loadStarted.compareAndSet(false, true)) return
        binding.cbLatestBuyBack.isEnabled = false
        binding.page.showLoading(refresh = true)
    }

    /**
     * Each failed check shows a toast and returns. Wagers whose market type contains the first
     * fixed marker do nothing, and those containing the second open the champion page instead.
     * Before routing to the detail page, the platform is set as current and its previous odds
     * cache is cleared.
     */
    fun openEventDetail(wagerItem: WagerItem?) {
        val target = wagerItem
        if (target == null) { toast("当前无法获取赛事ID"); return }
        val marketType = target.marketType ?: ""
        if (marketType.contains("比赛结束")) return
        if (marketType.contains("冠军")) { openChampion(target); return }
        val eventId = target.eventId
        if (eventId.isNullOrEmpty()) { toast("当前无法获取赛事ID"); return }
        val platform = viewModel.platformIdentifier
        if (platform == PlatformIdentifier.NONE) { toast("当前无法获取体育平台"); return }
        val marketsRequest = buildMarketsRequest(platform, target) ?: return
        val model = target.toEventUiModel(platform)
        DataManager.setCurrentPlatform(platform)
        val storage = DataManager.getInstance(platform)
        storage.oddsStorage.clearPreviousOddCache()
        QYApp.getInstance().appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", marketsRequest)
            .withParcelable("param_league_ui_model", model)
            .navigation()
    }

    /**
     * FB needs a numeric event id and shows a toast and returns null otherwise. OB takes the sport
     * id, with -1 when it is not numeric, and the event id as a string. Any other platform shows a
     * toast and returns null.
     */
    fun buildMarketsRequest(platform: PlatformIdentifier, wagerItem: WagerItem): Serializable? {
        val eventId = wagerItem.eventId
        val sportId = wagerItem.sportId.toIntOrNull() ?: -1
        val showStartingPrices = !DataManager.getInstance(platform).sportStorage.isEUOddsType
        return when (platform) {
            PlatformIdentifier.FB -> {
                val id = eventId.toIntOrNull()
                if (id == null) {
                    toast("当前赛事ID异常")
                    return null
                }
                MarketsRequest.createMarketsRequest(id, showStartingPrices)
            }
            PlatformIdentifier.OB -> {
                ObMarketsRequest.createMarketsRequest(sportId, eventId, showStartingPrices)
            }
            else -> {
                toast("当前平台暂不支持从注单跳转赛事详情")
                null
            }
        }
    }

    /**
     * Always uses the view model's unsettled request; isLoadMore picks between appending and
     * replacing in onSlipLoaded.
     */
    fun fetchBettingSlip(isLoadMore: Boolean = false) {
        viewModel.fetchBettingSlip(viewModel.unSettledRequest, false, isLoadMore)
    }

    /**
     * The append or replace choice comes from viewModel.isLoadMore, not from an argument. A copy
     * of the incoming records goes into the cache before removeNonSellable filters the incoming
     * list in place and gives it to the adapter, so the cache stays unfiltered. When the binding
     * is not ready the views are skipped, but the cash-out and timing steps below still run.
     */
    fun onSlipLoaded(records: MutableList<BettingSlipUiModel.Record>?, hasMore: Boolean) {
        if (isBindingReady()) {
            binding.cbLatestBuyBack.isEnabled = true
            if (viewModel.isLoadMore) {
                if (!records.isNullOrEmpty()) {
                    this.records.addAll(copyRecords(records))
                    if (viewModel.filterCanSellWagerListFromUnSettled.get()) {
                        records.removeNonSellable()
                    }
                    adapter.addModels(records)
                }
            } else {
                this.records.clear()
                if (!records.isNullOrEmpty()) {
                    this.records.addAll(copyRecords(records))
                    if (viewModel.filterCanSellWagerListFromUnSettled.get()) {
                        records.removeNonSellable()
                    }
                    binding.ivPlaceholderAni.visibility = View.GONE
                    binding.page.showContent(hasMore)
                    binding.list.scrollToPosition(0)
                    adapter.models = records
                } else {
                    binding.ivPlaceholderAni.visibility = View.GONE
                    // On an empty fresh load, the empty view's text is shown and made clickable,
                    // and a throttled tap goes to the home page.
                    binding.page.showEmpty()
                    binding.state.findViewById<TextView>(R.id.empty_tv).apply {
                        text = "去投注"
                        setVisible()
                        isClickable = true
                        isFocusable = true
                        throttleClick {
                            jumpToHome()
                        }
                    }
                    adapter.models = null
                }
            }
        }
        // Walks every cached record, including earlier pages, so each load registers every
        // sellable purchase id for status polling again.
        val slips = this.records.flatMap { it.itemList }
        slips.forEach {
            if (it.canSell) {
                viewModel.cashOutPollingStatusListPurchaseIds.add(it.purchaseId)
                // An item without a UI state is passed as Available, which updateCashOutState
                // ignores; an item that already has a state goes through its branch and that
                // state's guard.
                updateCashOutState(it.purchaseId, it.cashOutUIState.get() ?: BettingSlipUiModel.Record.Item.CashOutState.Available, it)
            }
        }
        if (viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty()) {
            // This cast requires the parent fragment to be a BettingSlipFragment, and fails
            // otherwise.
            val fragment = parentFragment as BettingSlipFragment
            fragment.uiHelper.setCashOutPurchaseIds(viewModel.cashOutPollingStatusListPurchaseIds)
            startCashOutStatusPolling()
        }
        fetchMatchTimingByPlatform()
    }

    /**
     * State 1 starts a pull-to-refresh and state 2 shows the empty view; any other value is
     * ignored.
     */
    fun onStateChanged(state: Int) {
        when (state) {
            1 -> binding.page.refresh()
            2 -> {
                binding.ivPlaceholderAni.visibility = View.GONE
                binding.page.showEmpty()
            }
        }
    }

    fun showError(errorMsg: String, errorCode: String) {
        // Only a non-empty message is shown, as a toast.
        if (!TextUtils.isEmpty(errorMsg)) toast(errorMsg, 1)
    }

    /**
     * When leagueId is blank, the wager's event id is used as the league id, and the same value is
     * sent as both the league id and euid extras. A sport id that is not numeric becomes 1.
     */
    fun openChampion(wagerItem: WagerItem) {
        val platform = viewModel.platformIdentifier
        if (platform == PlatformIdentifier.NONE) {
            toast("当前无法获取体育平台")
            return
        }
        val leagueId = wagerItem.leagueId?.takeIf { it.isNotBlank() } ?: wagerItem.eventId.takeIf { it.isNotBlank() }
        if (leagueId.isNullOrEmpty()) {
            toast("当前无法获取联赛信息")
            return
        }
        DataManager.setCurrentPlatform(platform)
        startActivity(
            Intent(requireActivity(), MatchChampionActivity::class.java).apply {
                putExtra("argus_default_league_id", leagueId)
                putExtra("argus_default_league_title", wagerItem.leagueName)
                putExtra("argus_default_sport_id", wagerItem.sportId.toIntOrNull() ?: 1)
                putExtra("argus_default_euid", leagueId)
            }
        )
    }

    companion object {
        /**
         * Turns off item animation, preloading and auto load-more, then registers two model types.
         * A record uses the title layout, and an item uses the combo layout when it has more than
         * one wager, otherwise the single layout.
         */
        private fun UnSettledFragment.initList() {
            binding.list.itemAnimator = null
            binding.page.preloadIndex = -1
            binding.page.setEnableAutoLoadMore(false)
            binding.page.setEnableOverScrollDrag(true)
            binding.page.setEnableLoadMoreWhenContentNotFull(false)
            this@initList.adapter = binding.list.linear().setup {
                expandAnimationEnabled = false
                addType<BettingSlipUiModel.Record>(R.layout.item_settled_title)
                addType<BettingSlipUiModel.Record.Item> {
                    if (wagerItemList.size > 1) {
                        R.layout.item_betting_slip_combo_content
                    } else {
                        R.layout.item_betting_slip_content
                    }
                }
                // onCreate runs once per holder, so each combo holder sets up its inner list only
                // once.
                onCreate {
                    setupComboHolder(it, this, this@initList)
                }
                onBind {
                    bindRecordHolder(itemViewType, this, this@initList)
                }
                onHoverAttachListener = object : OnHoverAttachListener {
                    override fun attachHover(v: View) {
                    }

                    override fun detachHover(v: View) {
                    }
                }
                // A long press on a date header jumps back to the top of the list.
                onLongClick(R.id.cl_date_container) {
                    binding.list.scrollToPosition(0)
                }
                onClick(
                    R.id.container,
                    R.id.action_submit_cash_out,
                    R.id.fl_retry_submit_cash_out,
                    R.id.btn_copy,
                    R.id.cl_date_container
                ) {
                    when (it) {
                        R.id.fl_retry_submit_cash_out,
                        R.id.action_submit_cash_out -> {
                            // Before the dialog opens, the view-model status job is cancelled and
                            // the dialog flag is raised so polling ticks skip; dismissing the
                            // dialog clears the flag. On confirm, the parent's helper builds the
                            // request, and it is submitted only when that result is non-null.
                            val model = getModel<BettingSlipUiModel.Record.Item>()
                            selectedCashOutItem = model
                            val dialog = MaterialDialog(requireActivity())
                            viewModel.checkIfJobCancelled("polling_cash_out_status_list_api")
                            cashOutDialogShowing = true
                            dialog.cornerRadius(10f)
                            dialog.title(text = "请求确认")
                            dialog.message(text = "即将为您提前结算这笔注单\n结算金额为 ${model.cashOutAmount.convertToFormatAmount()} 元（已包含本金）\n请问您确定吗？")
                            dialog.onDismiss {
                                cashOutDialogShowing = false
                            }
                            dialog.negativeButton(R.string.text_cancel)
                            dialog.positiveButton(R.string.text_confirm) {
                                (parentFragment as BettingSlipFragment).let { parent -> parent.uiHelper.createCashOutRequest(model.purchaseId)?.let { parent.viewModel.submitCashOut(it) } }
                            }
                            dialog.show()
                        }
                        R.id.btn_copy -> {
                            UiUtils.copyToClipboard(requireActivity(), getModel<BettingSlipUiModel.Record.Item>().wagerId)
                        }
                        R.id.cl_date_container -> {
                            // Tapping a date header scrolls to the position stored on that record.
                            binding.list.scrollToPosition(getModel<BettingSlipUiModel.Record>().itemPosition)
                        }
                        R.id.container -> {
                            // Tapping a single or combo card opens the event of its first wager,
                            // or shows a toast when there is none.
                            openEventDetail(getModel<BettingSlipUiModel.Record.Item>().wagerItemList.firstOrNull())
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        /**
         * Dispatches on the layout id. A record binds its title, a combo item also fills the inner
         * list, and a single item also binds the current score of its only wager.
         */
        private fun bindRecordHolder(viewType: Int, holder: BindingAdapter.BindingViewHolder, fragment: UnSettledFragment) {
            when(viewType) {
                R.layout.item_settled_title -> {
                    val settle = holder.getBindingOrNull<ItemSettledTitleBinding>()
                    if (settle != null) {
                        settle.setVariable(BR.m, holder.getModel<Any>())
                        settle.executePendingBindings()
                    }
                }
                R.layout.item_betting_slip_combo_content -> {
                    val model = holder.getModel<BettingSlipUiModel.Record.Item>()
                    val combo = holder.getBindingOrNull<ItemBettingSlipComboContentBinding>()
                    if (combo != null) {
                        combo.setVariable(BR.m, model)
                        combo.setVariable(BR.viewModel, fragment.viewModel)
                        combo.executePendingBindings()
                    }
                    val list = holder.findView<RecyclerView>(R.id.list)
                    // With more than two wagers the footer is used. If the footer's status equals
                    // the collapsed text, the inner list shows every wager plus the footer;
                    // otherwise it shows wagerItemListWithFooter as stored. Example: four wagers
                    // and a collapsed-status footer give five rows; two wagers show just the two.
                    list.models = if (model.wagerItemList.size > 2) {
                        // Keep the collapsed state: all wagers followed by the footer.
                        val mutableWagerList = mutableListOf<WagerItem>()
                        model.wagerItemListWithFooter?.lastOrNull()?.let {
                            if (it.expandedStatus.get() != null && it.expandedStatus.get() == fragment.getString(R.string.text_collapsed)) {
                                mutableWagerList.addAll(model.wagerItemList)
                                mutableWagerList.add(it)
                            }
                        }
                        if (mutableWagerList.isEmpty()) model.wagerItemListWithFooter else mutableWagerList
                    } else {
                        model.wagerItemList
                    }
                }
                R.layout.item_betting_slip_content -> {
                    val model = holder.getModel<BettingSlipUiModel.Record.Item>()
                    val slip = holder.getBindingOrNull<ItemBettingSlipContentBinding>()
                    if (slip != null) {
                        slip.setVariable(BR.m, model)
                        slip.setVariable(BR.viewModel, fragment.viewModel)
                        slip.executePendingBindings()
                    }
                    model.wagerItemList.firstOrNull()?.let {
                        holder.findView<TextView>(R.id.tv_team_final_scores).bindCurrentScore(it)
                    }
                }
            }
        }

        /**
         * Sets up each combo holder's inner list once: fixed size, no nested scrolling, a
         * decoration, and a non-scrolling linear layout. Footer wagers use the footer layout and
         * all other wagers use the child layout.
         */
        private fun setupComboHolder(viewType: Int, holder: BindingAdapter.BindingViewHolder, fragment: UnSettledFragment) {
            when(viewType) {
                R.layout.item_betting_slip_combo_content -> {
                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.setHasFixedSize(true)
                    list.isNestedScrollingEnabled = false
                    list.addItemDecoration(BettingSlipComboDecoration())
                    list.linear(scrollEnabled = false).setup {
                        addType<WagerItem> {
                            if (isFooter) {
                                R.layout.item_betting_slip_footer
                            } else {
                                R.layout.item_betting_slip_combo_content_child
                            }
                        }
                        onBind {
                            bindComboHolder(itemViewType, this, fragment)
                        }
                        onClick(R.id.container) {
                            onComboClick(itemViewType, this, it, fragment)
                        }
                    }
                }
            }
        }

        /**
         * A finished wager shows its settlement score, and a result label only when its settlement
         * status is non-empty. An unfinished wager hides the result and final-score views and
         * shows its period score.
         */
        private fun bindComboHolder(viewType: Int, holder: BindingAdapter.BindingViewHolder, fragment: UnSettledFragment) {
            when(viewType) {
                R.layout.item_betting_slip_combo_content_child -> {
                    val model = holder.getModel<WagerItem>()
                    val binding = holder.getBindingOrNull<ItemBettingSlipComboContentChildBinding>()
                    if (binding != null) {
                        binding.setVariable(BR.m, model)
                        binding.setVariable(BR.viewModel, fragment.viewModel)
                        binding.executePendingBindings()
                    }
                    val tvReference = holder.findView<TextView>(R.id.tv_bet_on)
                    val tvOdd = holder.findView<TextView>(R.id.tv_odd)
                    val tvSportName = holder.findView<TextView>(R.id.tv_sport_name)
                    bindWagerItemViews(tvReference, tvOdd, tvSportName, model)
                    if (model.isMatchOver()) {
                        val settleScore = holder.findView<TextView>(R.id.tv_settle_score)
                        settleScore.bindSettlementScore(1, model)
                        val betResultView = holder.findView<TextView>(R.id.tv_bet_result)
                        betResultView.visibility = if (model.wagerItemSettlementStatus.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        betResultView.bindStatusColor(model.wagerItemSettlementStatus)
                    } else {
                        val betResultView = holder.findView<TextView>(R.id.tv_bet_result)
                        betResultView.visibility = View.GONE
                        val teamFinalScores = holder.findView<TextView>(R.id.tv_team_final_scores)
                        teamFinalScores.visibility = View.GONE
                        val settleScore = holder.findView<TextView>(R.id.tv_settle_score)
                        settleScore.bindPeriodScore(model)
                    }
                }
                R.layout.item_betting_slip_footer -> {
                    val model = holder.getModel<WagerItem>()
                    val clFooter: FrameLayout = holder.findView(R.id.fl_footer)
                    // Toggles the footer. From the expanded text it switches to the collapsed
                    // text, with rotation 0, and shows every wager from the cached item with the
                    // same wagerId, plus the footer. Otherwise it switches to expanded, with
                    // rotation 180, and shows that item's wagerItemListWithFooter. If no cached
                    // item matches, the inner list is set to an empty list.
                    clFooter.setOnClickListener {
                        val list = mutableListOf<WagerItem>()
                        if (model.expandedStatus.get() == fragment.getString(R.string.text_expanded)) {
                            model.expandedStatus.set(fragment.getString(R.string.text_collapsed))
                            model.expandedRotationStatus.set(0f)
                            fragment.records.flatMap { it.itemList }.find { it.wagerId == model.wagerId }?.let {
                                list.addAll(it.wagerItemList)
                                list.add(model)
                            }
                        } else {
                            model.expandedStatus.set(fragment.getString(R.string.text_expanded))
                            model.expandedRotationStatus.set(180f)
                            list.addAll(fragment.records.flatMap { it.itemList }.find { it.wagerId == model.wagerId }?.wagerItemListWithFooter ?: listOf())
                        }
                        holder.adapter.models = list
                    }
                }
            }
        }

        /**
         * Only child wager rows react to taps: each opens the detail page for its own wager.
         */
        private fun onComboClick(viewType: Int, holder: BindingAdapter.BindingViewHolder, viewId: Int, fragment: UnSettledFragment) {
            when(viewType) {
                R.layout.item_betting_slip_combo_content_child -> {
                    fragment.openEventDetail(holder.getModel<WagerItem>())
                }
            }
        }
    }
}
