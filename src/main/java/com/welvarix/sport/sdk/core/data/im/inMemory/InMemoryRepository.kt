/*
 * Turns typed sports-betting requests into calls on IMApiDataSource and wraps the resulting flows
 * so raw responses become UI models. Each public method looks up a transformer in
 * TransformerRegistry by PlatformIdentifier.IM and a method name. It then picks a data-source call
 * from the request's subtype and hands the raw flow, transformer and request to a mapping flow
 * such as BetInfoMapFlow. Not-started event requests first pass through date filtering and page
 * building, which write back into the request's own date fields, pageSize and CompetitionIdsByPage
 * map before createNotStartedFlow emits. Place-bet results are chained into confirmation objects
 * through flatMapLatest, and one blocking method parses an authorization response body with
 * GsonUtils.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.im.IMApiDataSource
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import java.io.Serializable
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate

import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * imDataSource is internal, and the place-bet confirmation helpers receive this repository as a
 * constructor argument.
 */
class InMemoryRepository internal constructor(
    internal val imDataSource: IMApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseInMemoryRepository() {

    /**
     * The request is cast to FavouriteRequest.AddOrRemoveMatch, so any other IFavouriteRequest
     * throws ClassCastException. The addFavourite flag chooses between the add and remove calls,
     * and both get the same sportId and eventIds.
     */
    suspend fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String?> {
        val realRequest: FavouriteRequest.AddOrRemoveMatch =
            request as FavouriteRequest.AddOrRemoveMatch

        return if (realRequest.addFavourite) {
            imDataSource.addFavoriteMatch(realRequest.sportId, realRequest.eventIds)
        } else {
            imDataSource.removeFavoriteMatch(realRequest.sportId, realRequest.eventIds)
        }
    }

    /**
     * The transformer is looked up once and passed to whichever handler matches the request
     * subtype. An unmatched subtype throws IllegalArgumentException with a localized message
     * naming this method and the request.
     */
    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BetUiModel?> {

        val placeBetTransformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel> =
            TransformerRegistry.get<IPlaceBetRequest, BaseIMResponse, BetUiModel>(
                PlatformIdentifier.IM,
                "doPlaceBet"
            )

        return when (request) {
            is PlaceBetRequest.SinglePlaceBet -> handleSinglePlaceBet(request, placeBetTransformer)
            is PlaceBetRequest.ComobPlaceBet -> handleComboPlaceBet(request, placeBetTransformer)
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> handleConfirmationWagerStatus(
                request,
                placeBetTransformer
            )

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "doPlaceBet",
                    request.toString()
                )
            )
        }
    }

    /**
     * The request is cast to BetInfoRequest without a check, so another IBetInfoRequest throws
     * ClassCastException. BetInfoMapFlow gets the raw flow, the transformer and the request.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel?> {

        val betInfoTransformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchBetInfo"
            )

        return BetInfoMapFlow(imDataSource.fetchBetInfo(request as BetInfoRequest), betInfoTransformer, request)
    }

    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {

        val bettingSlipTransformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchBettingSlip"
            )

        // A when expression takes the first branch that matches, so the two specific UnSettled
        // subtypes are tested before the general UnSettled branch. Any unmatched subtype throws
        // before a flow is built.
        val flow: Flow<BaseIMResponse?> = when (request) {
            is BettingSlipRequest.UnSettled.SubmitBuyBack -> imDataSource.submitCashOut(request)
            is BettingSlipRequest.UnSettled.CashOutInfo -> imDataSource.fetchCashOutInfo(request)
            is BettingSlipRequest.UnSettled -> imDataSource.fetchBettingSlipByUnSettled(request)
            is BettingSlipRequest.Settled -> imDataSource.fetchBettingSlipBySettled(request)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }

        return BettingSlipMapFlow(flow, request, bettingSlipTransformer)
    }

    suspend fun fetchEventsAndMarkets(request: IEventsAndMarketsRequest): Flow<EventsAndMarketsUiModel?> {

        val eventsAndMarketsTransformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchEventsAndMarkets"
            )

        // The NotStarted branch does not call the data source directly. handleNotStartedRequest
        // rewrites the request's date fields and may build paging data before any fetch happens.
        val flow: Flow<Any?> = when (request) {
            is EventsAndMarketsRequest.ChampionsLeague -> imDataSource.fetchChampionsLeague(request.sportId)
            is EventsAndMarketsRequest.Favourite -> imDataSource.fetchFavouriteEventsAndMarkets(
                request
            )

            is EventsAndMarketsRequest.Favourite.EventsCount -> imDataSource.fetchFavouriteEventsCount(
                request
            )

            is EventsAndMarketsRequest.Live -> imDataSource.fetchLiveEventsAndMarkets(request)
            is EventsAndMarketsRequest.Popular -> imDataSource.fetchPopularEventsAndMarkets(request)
            is EventsAndMarketsRequest.NotStarted -> handleNotStartedRequest(request)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsAndMarkets",
                    request.toString()
                )
            )
        }

        // The mapping flow's element type is cast to Flow<EventsAndMarketsUiModel?> without a
        // runtime check. A mismatch only shows up when values are collected.
        @Suppress("UNCHECKED_CAST")
        return EventsAndMarketsMapFlow(flow, eventsAndMarketsTransformer, request) as Flow<EventsAndMarketsUiModel?>
    }

    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {

        val leagueListTransformer =
            TransformerRegistry.get<ILeaguesRequest, Serializable, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchLeagueList"
            )

        // Filter requests fetch the league list and Search requests fetch matches by search text.
        // Both results go through the same transformer.
        val flow: Flow<Any?> = when (request) {
            is LeaguesRequest.Filter -> imDataSource.fetchLeagueList(request)
            is LeaguesRequest.Search -> imDataSource.fetchMatchesBySearch(request)
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }

        return LeagueListMapFlow(flow, leagueListTransformer, request)
    }

    suspend fun fetchMarkets(request: IMarketsRequest): Flow<LeagueUiModel?> {

        val marketsTransformer =
            TransformerRegistry.get<IMarketsRequest, BaseIMResponse, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchMarkets"
            )

        // The request is passed through without any cast or subtype check.
        return MarketsMapFlow(imDataSource.fetchMarkets(request), marketsTransformer, request)
    }

    /**
     * This function is not suspend. The fetch and the cast to SportCategoryRequest.Request run
     * inside the flow builder, so they only happen when the flow is collected, and a
     * ClassCastException reaches the collector, not the caller.
     */
    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel?> {
        val sportListTransformer =
            TransformerRegistry.get<
                    ISportCategoryRequest,
                    Map<String, SportCategoryByDateResponse>,
                    SportCategoryUiModel
                    >(
                PlatformIdentifier.IM,
                "fetchSportCategoryMenu"
            )

        return flow {
            val sportCategoryByDate =
                imDataSource.fetchSportCategoryMenuByDate(request as SportCategoryRequest.Request)
            emit(
                sportListTransformer.transform(
                    request,
                    sportCategoryByDate,
                    true
                )
            )
        }
    }

    /**
     * Each response from doPlaceBet is passed to a new ComboPlaceBetConfirmation. With
     * flatMapLatest, a newer response cancels the confirmation flow started for the previous one.
     */
    private suspend fun handleComboPlaceBet(
        request: PlaceBetRequest.ComobPlaceBet,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>
    ): Flow<BetUiModel?> {

        return imDataSource.doPlaceBet(request).flatMapLatest {
            ComboPlaceBetConfirmation(transformer, request, this@InMemoryRepository)(it)
        }
    }

    private suspend fun handleConfirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>
    ): Flow<BetUiModel?> {
        // The wager id is wrapped in a one-element list along with the combo flag. The original
        // betUiModel goes to the data source together with this request.
        val realRequest = PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(
            listOf(request.getWagerId()), request.isCombo()
        )

        return imDataSource.confirmationWagerStatus(realRequest, request.betUiModel)
    }

    private suspend fun handleSinglePlaceBet(
        request: PlaceBetRequest.SinglePlaceBet,
        transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>
    ): Flow<BetUiModel?> {

        // This matches the combo path but uses SinglePlaceBetConfirmation. flatMapLatest again
        // drops an unfinished confirmation when doPlaceBet emits again.
        return imDataSource.doPlaceBet(request).flatMapLatest {
            SinglePlaceBetConfirmation(transformer, request, this@InMemoryRepository)(it)
        }
    }

    private suspend fun handleNotStartedRequest(request: EventsAndMarketsRequest.NotStarted): Flow<Any?> {
        // The date filter has to run first because it rewrites DateFrom and DateTo on the request
        // that both fetch paths then send.
        processDateFilter(request)
        return if (shouldUseLeagueGrouping(request)) {
            processNotStartedWithLeagueGrouping(request)
        } else {
            processSimpleNotStarted(request)
        }
    }

    /**
     * Rewrites the request's date range in place. A null or empty DateFrom, or the literal 全部,
     * gives Market 1 a range from whichDayDate(2) to whichDayDate(7, oneYear = true), and any
     * other Market gets both fields set to null. The literal 其他 gives a range from whichDayDate(8)
     * to whichDayDate(7, oneYear = true). Any other DateFrom value is left as it is.
     */
    private fun processDateFilter(request: EventsAndMarketsRequest.NotStarted) {
        if (request.DateFrom.isNullOrEmpty() || "全部" == request.DateFrom) {
            if (1 == request.Market) {
                request.DateFrom = whichDayDate(2)
                request.DateTo = whichDayDate(7, oneYear = true)
            } else {
                request.DateFrom = null
                request.DateTo = null
            }
        } else if ("其他" == request.DateFrom) {
            request.DateFrom = whichDayDate(8)
            request.DateTo = whichDayDate(7, oneYear = true)
        }
    }

    private fun shouldUseLeagueGrouping(request: EventsAndMarketsRequest.NotStarted): Boolean {
        // Example: SortType 2 with Market 1 or 2 uses league grouping, while SortType 2 with
        // Market 3, or SortType 1 with any Market, takes the simple path.
        return request.SortType == 2 && (1 == request.Market || 2 == request.Market)
    }

    private suspend fun processNotStartedWithLeagueGrouping(request: EventsAndMarketsRequest.NotStarted): Flow<Any?> {
        return imDataSource.fetchBeforeNotStartedEventsAndMarkets(request)
            .flatMapLatest { bean ->
                when {
                    // A null response or an empty cbml list emits a single null and skips building
                    // pages.
                    bean == null || bean.cbml.isNullOrEmpty() -> flowOf(null)
                    else -> {
                        val paginationResult = buildPaginationData(request, bean)
                        // If pagination finds nothing to show, a single null is emitted and no
                        // events are fetched.
                        if (paginationResult.noMoreData) {
                            flowOf(null)
                        } else {
                            createNotStartedFlow(
                                request,
                                paginationResult.allCompetitionIds,
                                paginationResult.allLiveCompetitionIds,
                                paginationResult.hasNextPage
                            )
                        }
                    }
                }
            }
    }

    /**
     * The request's own id maps are passed as they are and hasNextPage is always false, so nothing
     * is paged or filtered here.
     */
    private fun processSimpleNotStarted(request: EventsAndMarketsRequest.NotStarted): Flow<Any?> {
        return createNotStartedFlow(
            request, request.CompetitionIdsByPage, request.CompetitionIdsOnlyForTodayLive, false
        )
    }


    /**
     * Builds the competition-id sets for the requested page from a pre-fetch response. Not-started
     * ids are keyed by page number, and live ids are kept under key -1. The method also changes
     * the request: it can set pageSize, it drops stored pages beyond the current one, and it adds
     * ids to a set that may belong to the request.
     */
    private fun buildPaginationData(
        request: EventsAndMarketsRequest.NotStarted,
        bean: EventsAndMarketsBeforeNotStartedResponse,
    ): PaginationResult {
        val allCompetitionIds: HashMap<Int, TreeSet<Int>> = hashMapOf()

        // The current page is seeded with an empty set so the !! below cannot fail. When the
        // request already holds this page, putAll replaces the seed with the request's own
        // TreeSet. Java's putAll copies references, not sets, so ids added later also land in
        // request.CompetitionIdsByPage.
        allCompetitionIds[request.pageNumber] = TreeSet()

        val allLiveCompetitionIds: HashMap<Int, TreeSet<Int>> = hashMapOf()

        // Live ids always start in a fresh set under key -1, which is never taken from the
        // request, so the !! lookup below cannot fail.
        allLiveCompetitionIds[-1] = TreeSet()

        val loadedCompetitionIdsForLive = request.CompetitionIdsOnlyForTodayLive?.get(-1)

        // In selected-only mode, pageSize is widened to Int.MAX_VALUE and the id set stored under
        // key -1 acts as the selection. Otherwise the set already stored for the current page is
        // used, or null if the page is new.
        val loadedCompetitionIdsForNotStarted: TreeSet<Int>? =
            if (request.onlyShowSelectedCompetitionIds) {
                request.pageSize = Int.MAX_VALUE
                request.CompetitionIdsByPage[-1]
            } else {
                request.CompetitionIdsByPage[request.pageNumber]
            }

        // Starts true only for a page that was loaded before with ids, outside selected-only mode,
        // when at least pageNumber pages are stored. Example: pages 1 and 2 stored and pageNumber
        // 2 gives 2 >= 2, so it is true.
        var hasNextPage = !request.onlyShowSelectedCompetitionIds
                && loadedCompetitionIdsForNotStarted != null
                && loadedCompetitionIdsForNotStarted.isNotEmpty()
                && request.CompetitionIdsByPage.size >= request.pageNumber

        if (hasNextPage) {
            // Pages after the current one are removed from the request before putAll copies its
            // map, so they are not carried into allCompetitionIds.
            cleanupFuturePages(request)
        }

        if (request.CompetitionIdsByPage.isNotEmpty()) {
            allCompetitionIds.putAll(request.CompetitionIdsByPage)
        }

        val requestCompetitionIdsForNotStarted = allCompetitionIds[request.pageNumber]!!
        val requestCompetitionIdsForLive = allLiveCompetitionIds[-1]!!

        var notStartedCompetition: List<EventsAndMarketsBeforeNotStartedResponse.Com>? =
            null

        // Only Market 2 collects live competitions. For any other Market the live set stays empty.
        if (request.Market == 2) {
            processLiveCompetitionIds(
                request,
                bean,
                requestCompetitionIdsForLive,
                loadedCompetitionIdsForLive,
                loadedCompetitionIdsForNotStarted
            )
        }

        // Uses the com list of the first cbml entry whose m equals the request's Market. The
        // result is null if there is no such entry.
        notStartedCompetition = bean.cbml
            ?.firstOrNull { it.m == request.Market }
            ?.com

        if (request.onlyShowSelectedCompetitionIds) {
            // Only competitions whose cid is already in the selected set are added. The count c
            // and pageSize are ignored here.
            notStartedCompetition?.asSequence()?.filter {
                loadedCompetitionIdsForNotStarted?.contains(it.cid) == true
            }?.forEach {
                requestCompetitionIdsForNotStarted.add(it.cid)
            }
        } else {
            // addedCompetition and hasNextPage are local variables that the helper reads and
            // writes through the lambdas, so its changes are visible back here.
            var addedCompetition = 0
            processNotStartedPagination(
                request,
                notStartedCompetition,
                requestCompetitionIdsForNotStarted,
                loadedCompetitionIdsForNotStarted,
                { addedCompetition },
                { addedCompetition = it },
                { newHasNextPage -> hasNextPage = newHasNextPage }
            )
        }

        // Example: pageNumber 1 with no not-started ids and no live ids gives noMoreData.
        // pageNumber 3 with no not-started ids counts as an empty later page even when live ids
        // exist. Either case makes the caller emit null.
        val noMoreData = (requestCompetitionIdsForNotStarted.isEmpty()
                && request.pageNumber <= 1 && requestCompetitionIdsForLive.isEmpty())
        val emptyLaterPage = requestCompetitionIdsForNotStarted.isEmpty()
                && request.pageNumber > 1

        return PaginationResult(
            allCompetitionIds,
            allLiveCompetitionIds,
            hasNextPage,
            emptyLaterPage || noMoreData
        )
    }

    /**
     * Fills the live set from the cbml entry whose m is 3. On pages after the first, if the
     * request already holds live ids or the loaded live set is non-empty, the filter rejects every
     * competition, because its test never looks at the competition itself. Example: page 2 with
     * stored live ids {5, 7} adds nothing from the response, and the fallback at the end then
     * copies {5, 7} into the live set.
     */
    private fun processLiveCompetitionIds(
        request: EventsAndMarketsRequest.NotStarted,
        bean: EventsAndMarketsBeforeNotStartedResponse,
        requestCompetitionIdsForLive: TreeSet<Int>,
        loadedCompetitionIdsForLive: TreeSet<Int>?,
        loadedCompetitionIdsForNotStarted: TreeSet<Int>?,
    ) {

        val liveCompetition = bean.cbml
            ?.firstOrNull { it.m == 3 }?.com


        liveCompetition?.asSequence()?.filter {
            if (request.pageNumber > 1
                && (!request.CompetitionIdsOnlyForTodayLive.isNullOrEmpty() || loadedCompetitionIdsForLive?.isNotEmpty() == true)
            ) {
                return@filter false
            }

            return@filter true
        }?.forEach {
            if (request.onlyShowSelectedCompetitionIds) {
                // In selected-only mode, a live competition is kept only if its cid is also in the
                // selected not-started set. If that set is null or empty, nothing is added.
                if (loadedCompetitionIdsForNotStarted?.isNotEmpty() == true && loadedCompetitionIdsForNotStarted.contains(
                        it.cid
                    )
                ) {
                    requestCompetitionIdsForLive.add(it.cid)
                }
            } else {
                requestCompetitionIdsForLive.add(it.cid)
            }
        }

        // If nothing was added, the ids stored under key -1 in the request's live map are copied
        // in, so later pages keep the first page's live competitions. This is skipped in
        // selected-only mode.
        if (requestCompetitionIdsForLive.isEmpty() && !request.onlyShowSelectedCompetitionIds && loadedCompetitionIdsForLive != null) {
            requestCompetitionIdsForLive.addAll(loadedCompetitionIdsForLive)
        }
    }

    private fun processNotStartedPagination(
        request: EventsAndMarketsRequest.NotStarted,
        notStartedCompetition: List<EventsAndMarketsBeforeNotStartedResponse.Com>?,
        requestCompetitionIdsForNotStarted: TreeSet<Int>,
        loadedCompetitionIdsForNotStarted: TreeSet<Int>?,
        getAddedCompetition: () -> Int,
        setAddedCompetition: (Int) -> Unit,
        setHasNextPage: (Boolean) -> Unit,
    ) {
        // Runs only for a page with no stored ids. A page seen before keeps the ids copied in
        // through putAll, adds nothing, and keeps its initial hasNextPage.
        if (loadedCompetitionIdsForNotStarted == null || loadedCompetitionIdsForNotStarted.isEmpty()) {
            var filteredCompetition = notStartedCompetition
            if (request.CompetitionIdsByPage.isNotEmpty()) {
                // Skip competitions already shown on earlier pages
                val allLoadedCompetitionIds = HashSet<Int>()
                for (treeSet in request.CompetitionIdsByPage.values) {
                    allLoadedCompetitionIds.addAll(treeSet)
                }
                filteredCompetition = filteredCompetition?.filter {
                    !allLoadedCompetitionIds.contains(it.cid)
                }
            }

            // Each competition's c is added to a running total, and a competition is still added
            // even when the total then passes pageSize. The loop stops at the first competition
            // reached once the total is at least pageSize. Example: pageSize 10 and c values 4, 5,
            // 3, 2, 1 fill 4, 9, then 12. The loop stops at index 3, and since competitions are
            // left unadded, hasNextPage becomes true. A pageSize of 0 or less adds every
            // competition.
            filteredCompetition?.forEachIndexed { index, competition ->
                if (request.pageSize > 0) {
                    // Page is full: stop and report whether competitions are left over
                    if (getAddedCompetition() >= request.pageSize) {
                        setHasNextPage(true)
                        // This returns from processNotStartedPagination itself, not just the
                        // lambda, because forEachIndexed is inline. No further competitions are
                        // added.
                        return
                    }
                    setAddedCompetition(getAddedCompetition() + competition.c)
                }
                requestCompetitionIdsForNotStarted.add(competition.cid)
            }
        }
    }

    /**
     * Builds a cold flow: emitNotStartedEvents, which receives this repository, runs only when the
     * flow is collected and again each time it is collected.
     */
    private fun createNotStartedFlow(
        request: EventsAndMarketsRequest.NotStarted,
        competitionIds: HashMap<Int, TreeSet<Int>>,
        competitionIdsForTodayLive: HashMap<Int, TreeSet<Int>>?,
        hasNextPage: Boolean
    ): Flow<Map<Boolean, BaseIMResponse>> {
        return flow {
            emitNotStartedEvents(request, competitionIds, competitionIdsForTodayLive, this@InMemoryRepository, hasNextPage)
        }
    }

    /**
     * Counts down from the number of keys to 1 and removes every key above pageNumber. Example:
     * keys {1, 2, 3} with pageNumber 1 removes 3 and then 2. Keys that are zero or less, such as
     * -1, or larger than the key count are never checked.
     */
    private fun cleanupFuturePages(request: EventsAndMarketsRequest.NotStarted) {
        var currentPage = request.CompetitionIdsByPage.keys.size
        while (currentPage > 0) {
            if (currentPage > request.pageNumber) {
                request.CompetitionIdsByPage.remove(currentPage)
            }
            currentPage--
        }
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUserBalance(): Flow<Double?> {

        val userBalanceTransformer =
            TransformerRegistry.get<EmptyRequest, BaseIMResponse, BaseUiModel>(
                PlatformIdentifier.IM,
                "fetchUserBalance"
            )

        // The raw balance flow and the transformer are wrapped in UserBalanceMapFlow, which
        // produces the Double? values.
        return UserBalanceMapFlow(imDataSource.fetchUserBalance(), userBalanceTransformer)
    }

    /**
     * 验证授权码
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun validateAuthorizationCode(): Flow<ProductUiModel?> {
        val transformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(
                PlatformIdentifier.IM,
                "validateAuthorizationCode"
            )
        // A null from the data source passes through as a null product.
        return ProductMappingFlow(imDataSource.validateAuthorizationCode(), transformer)
    }

    /**
     * 验证授权码 - Sync：在线程内部调用
     */
    @Suppress("UNCHECKED_CAST")
    fun validateAuthorizationCodeSync(): ProductUiModel? {
        // call.execute() blocks the calling thread. A failed response or an empty body returns
        // null. Any exception thrown in this block, including from the !! on the parsed bean or
        // from the transformer lookup, is printed and turns into null.
        return try {
            val call = imDataSource.validateAuthorizationCodeSync()
            val response = call.execute()
            if (response.isSuccessful) {
                // The body is read into a string once. If there is no body, the result is null,
                // which the empty check below handles.
                val bodyString = response.body()?.string()
                if (bodyString.isNullOrEmpty()) {
                    null
                } else {
                    val bean: IMConfigResponse? =
                        GsonUtils.fromJson(bodyString, IMConfigResponse::class.java)
                    val transformer: ResponseTransformer<EmptyRequest, IMConfigResponse, ProductUiModel> =
                        TransformerRegistry.get<EmptyRequest, IMConfigResponse, ProductUiModel>(
                            PlatformIdentifier.IM,
                            "validateAuthorizationCode"
                        )
                    // If Gson returns null, the !! throws, and the catch below turns that into a
                    // null result.
                    transformer.transform(EmptyRequest, bean!!, true)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Carries the page maps built by buildPaginationData. noMoreData already combines the
     * first-page-empty and empty-later-page cases, and processNotStartedWithLeagueGrouping emits
     * null when it is true.
     */
    data class PaginationResult(
        val allCompetitionIds: HashMap<Int, TreeSet<Int>>,
        val allLiveCompetitionIds: HashMap<Int, TreeSet<Int>>,
        val hasNextPage: Boolean,
        val noMoreData: Boolean
    )

    internal fun shouldConfirmWagerStatus(
        hasConfirmationRequired: Boolean,
        betUiModel: BetUiModel
    ): Boolean {
        /**
         * Because && short-circuits, checkIfNeedConfirmationWagerStatus is not called when
         * hasConfirmationRequired is false.
         */
        return hasConfirmationRequired && betUiModel.checkIfNeedConfirmationWagerStatus()
    }

    companion object {
        private const val WAGER_STATUS_DELAY_MS = 3000L
    }
}
