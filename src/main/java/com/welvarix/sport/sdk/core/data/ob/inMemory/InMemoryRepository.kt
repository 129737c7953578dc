/*
 * Serves one platform's sports data to callers as UI-model flows. Each public method picks a
 * data-source call from the concrete request subtype, then maps every response through a
 * transformer looked up in TransformerRegistry by platform and method name. Events, sport menus
 * and markets are read through createCachedDataSource, keyed by the request's data-store file name
 * and JSON, with the request's fetchLocalData flag passed to fetchData. Favourite-match changes
 * are written to the local store before the network call and rolled back when the server reports
 * failure or the flow throws. validateAuthorizationCodeSync stores the user id under "ob_cuid",
 * and fetchBettingSlip reads that entry to build its real requests.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlin.jvm.internal.Ref
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel.SportIdModel
import com.welvarix.sport.sdk.core.data.ob.OBApiDataSource
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.SingleResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Wraps one OBApiDataSource, and the inherited createCachedDataSource supplies the cache-backed
 * reads. Favourite data and user storage are reached through App rather than through fields, so
 * other code reading App sees the same state.
 */
class InMemoryRepository internal constructor(
    internal val obDataSource: OBApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest
    ): Flow<EventsAndMarketsUiModel> {
        // The transformer is looked up once per call by platform and method name. Because its type
        // arguments are Any?, types are not checked at compile time here.
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(
            PlatformIdentifier.OB,
            "fetchEventsAndMarkets"
        )

        // Every branch builds a cached source keyed by the request's data-store file name and its
        // JSON form. The lambda only runs the network call and wraps its flow in FlowResult. The
        // branches yield different raw types (EventsAndMarketsResponse, VREventsAndMarketsModel or
        // List<OBMatch>), so this value has only a common supertype.
        val fetchEventsAndMarketsResponse = when (request) {
            is EventsAndMarketsRequest.Request -> {
                // type 6 is never served from the local cache
                val fetchLocalData = request.fetchLocalData && request.type != 6
                // Example: with fetchLocalData = true, type 6 passes false to fetchData, while
                // type 3 passes true; with fetchLocalData = false every type passes false.
                createCachedDataSource<EventsAndMarketsResponse>(
                    request.getDataStoreFileName(),
                    request.toJson()
                ) {
                    val flow = obDataSource.fetchEventsAndMarkets(request)
                    FlowResult(flow)
                }.fetchData(fetchLocalData)
            }

            is EventsAndMarketsRequest.Collect -> createCachedDataSource<EventsAndMarketsResponse>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchCollectMatches(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            is EventsAndMarketsRequest.VRRequest -> createCachedDataSource<VREventsAndMarketsModel>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchVREventsAndMarkets(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            is EventsAndMarketsRequest.LiveStreaming -> createCachedDataSource<List<OBMatch>>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchLiveStreaming(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            is EventsAndMarketsRequest.MatchesByIdsRequest -> createCachedDataSource<List<OBMatch>>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchMatchesByIds(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            is EventsAndMarketsRequest.MatchesByTournamentId -> createCachedDataSource<List<OBMatch>>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchMatchesByTournamentId(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            is EventsAndMarketsRequest.VideoAnimationMatches -> createCachedDataSource<List<OBMatch>>(
                request.getDataStoreFileName(),
                request.toJson()
            ) {
                val flow = obDataSource.fetchVideoAnimationMatches(request)
                FlowResult(flow)
            }.fetchData(request.fetchLocalData)

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsAndMarkets",
                    request.toString()
                )
            )
        }

        // The raw flow, the Any?-typed transformer and the original request are handed together to
        // FetchEventsAndMarketsMappedFlow, whose output is returned as EventsAndMarketsUiModel.
        return FetchEventsAndMarketsMappedFlow(fetchEventsAndMarketsResponse, transformer, request)
    }

    /**
     * The transformer is called with a null request. Only the balance field of each mapped
     * UserBalanceUiModel is emitted, so each response becomes one Double.
     */
    suspend fun fetchUserBalance(): Flow<Double> {
        val transformer = TransformerRegistry.get<Any?, Any?, UserBalanceUiModel>(PlatformIdentifier.OB, "fetchUserBalance")
        val flow = obDataSource.fetchUserBalance()
        return flow.map { transformer.transform(null, it).balance }
    }

    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BetUiModel>(PlatformIdentifier.OB, "fetchBetInfo")
        // The cast to BetInfoRequest.Request throws ClassCastException for any other
        // IBetInfoRequest. The data-source call is awaited here, so the returned flow holds
        // exactly one value, already transformed with the extra true argument.
        val originalResponse = obDataSource.fetchBetInfo(request as BetInfoRequest.Request)

        return flowOf(transformer.transform(request, originalResponse, true))
    }

    suspend fun fetchAnnouncementList(request: IAnnouncementRequest): Flow<AnnouncementUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, AnnouncementUiModel>(PlatformIdentifier.OB, "fetchAnnouncementList")
        // The marquee flag chooses between the plain announcement list and the detail list. Both
        // go through the same transformer with the request, and the cast throws for other request
        // types.
        val flow = if ((request as AnnouncementRequest.Request).marquee) {
            obDataSource.fetchAnnouncementList()
        } else {
            obDataSource.fetchAnnouncementDetailList()
        }

        return flow.map { transformer.transform(request, it) }
    }

    /**
     * The onStart, onComplete and onError callbacks are not used here. They are forwarded
     * unchanged to whichever data-source call the request subtype selects.
     */
    fun fetchExpertRecommendations(
        request: IExpertRecommendationsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<ExpertRecommendationsUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, ExpertRecommendationsUiModel>(
            PlatformIdentifier.OB,
            "fetchExpertRecommendations"
        )

        val flow = when (request) {
            is ExpertRecommendationsRequest.ExpertRecommendedBetsRequest -> {
                obDataSource.fetchExpertRecommendedBets(request, onStart, onComplete, onError)
            }

            is ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest -> {
                obDataSource.fetchExpertRecommendedBetOptions(request, onStart, onComplete, onError)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchExpertRecommendations",
                    request.toString()
                )
            )
        }

        return flow.map { transformer.transform(request, it) }
    }

    /**
     * Match favourites take the local-first path in handleMatchFavourite. Tournament favourites
     * only call the network and touch no local data.
     */
    suspend fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String> {
        return when (request) {
            is FavouriteRequest.AddOrRemoveMatch -> {
                handleMatchFavourite(request)
            }

            is FavouriteRequest.AddOrRemoveTournament -> {
                handleTournamentFavourite(request)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "addOrRemoveFavoriteMatch",
                    request.toString()
                )
            )
        }
    }

    /**
     * Edits a copy of the stored favourites, saves it, and only then calls the data source.
     * originalLocal is left untouched so it can be written back: handleNetworkResult restores it
     * when the server answers anything but "1", and the catch block restores it when the flow
     * throws. If nothing is stored yet, edits start from FavouriteEventModel.createEmpty().
     */
    private suspend fun handleMatchFavourite(
        request: FavouriteRequest.AddOrRemoveMatch
    ): Flow<String> {
        val originalLocal = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        // deepCopy gives fresh event id lists. The add and remove steps below therefore never
        // change the lists inside originalLocal, which is the value a rollback writes back.
        val currentLocal = originalLocal
            ?.let(::deepCopy)
            ?: FavouriteEventModel.createEmpty()

        if (request.isAddOperation()) {
            addMatchToFavourite(currentLocal, request.sportId.toInt(), request.mid)
        } else {
            removeMatchFromFavourite(currentLocal, request.sportId.toInt(), request.mid, originalLocal)
        }

        // The local store is updated before addOrRemoveFavouriteMatch on the data source is even
        // called.
        saveLocalFavouriteData(currentLocal)

        val flow = obDataSource.addOrRemoveFavouriteMatch(request)
        // Each server response becomes one of three fixed messages through handleNetworkResult,
        // which also performs the rollback on a non-"1" result.
        return flow.map { response ->
            handleNetworkResult(response, request.isAddOperation(), originalLocal)
        }.catch { e ->
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, originalLocal)
            // The restore has already run, possibly writing null when nothing was stored before.
            // The error is then rethrown so the collector still sees it; only the local state is
            // undone.
            throw e
        }
    }

    /**
     * An empty sport list is stored as null rather than as an empty model, so removing the last
     * favourite leaves the same stored state as having none.
     */
    private fun saveLocalFavouriteData(currentLocal: FavouriteEventModel) {
        if (currentLocal.sportList.isEmpty()) {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
        } else {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, currentLocal)
        }
    }

    /**
     * Copies the outer sport list and each event id list into new lists. The id strings themselves
     * are reused.
     */
    private fun deepCopy(original: FavouriteEventModel): FavouriteEventModel {
        return FavouriteEventModel(
            sportList = original.sportList.map { item ->
                SportIdModel(id = item.id, eventIdList = ArrayList(item.eventIdList))
            }.toMutableList()
        )
    }

    /**
     * Sports are matched by comparing id with sportId.toString(). Example: with stored {1:[m1]},
     * adding m1 to sport 2 finds no sport "2" but finds m1 under sport 1. It removes m1, drops
     * sport 1 because it is now empty, then passes m1 and "2" to addEventId.
     */
    private fun addMatchToFavourite(
        currentLocal: FavouriteEventModel,
        sportId: Int,
        mid: String
    ) {
        val existingSport: SportIdModel? = currentLocal.sportList.firstOrNull {
            it.id == sportId.toString()
        }
        // When the sport is already stored, a duplicate mid is not added again and the method
        // returns here. The other-sport check below therefore runs only for a sport that is not
        // yet stored.
        if (existingSport != null) {
            if (!existingSport.eventIdList.contains(mid))
                existingSport.eventIdList.add(mid)
            return
        }

        // A mid found under another sport is moved rather than duplicated. A sport left with no
        // events is removed, so no empty entries are kept.
        val midInOtherSport: SportIdModel? = currentLocal.sportList.firstOrNull {
            it.eventIdList.contains(mid)
        }
        midInOtherSport?.let {
            it.eventIdList.remove(mid)
            if (it.eventIdList.isEmpty()) currentLocal.sportList.remove(it)
        }

        currentLocal.addEventId(mid, sportId.toString())
    }

    /**
     * Works on currentLocal but decides the full-clear case from originalLocal. When originalLocal
     * is null, isFav is false and the normal lookup below runs instead.
     */
    private fun removeMatchFromFavourite(
        currentLocal: FavouriteEventModel,
        sportId: Int,
        mid: String,
        originalLocal: FavouriteEventModel?
    ) {
        // When the stored data holds exactly one sport whose only event is mid, everything is
        // cleared. Example: stored {1: [m1]}, remove m1 gives an empty list, which is saved as
        // null.
        val isFav = originalLocal != null
        // singleOrNull returns null for a list of zero, two or more ids. So "only" holds just when
        // the single stored sport has exactly one event and that event is mid. Example: removing
        // m1 from {1:[m1,m2]} is not "only"; the path below removes m1 and keeps [m2].
        val only = originalLocal?.sportList?.size == 1 &&
                originalLocal.sportList.firstOrNull()?.eventIdList?.singleOrNull() == mid

        if (isFav && only) {
            currentLocal.sportList.clear()
            return
        }

        // The sport named in the request is tried first; if it is not stored, any sport holding
        // mid is used instead. Example: removing m3 with sportId 5 from {1:[m1,m2], 2:[m3]} finds
        // no sport "5" and falls back to sport 2. It removes m3 and drops sport 2 as empty. If
        // neither lookup matches, nothing changes.
        var sport = currentLocal.sportList.firstOrNull { it.id == sportId.toString() }
        if (sport == null) {
            sport = currentLocal.sportList.firstOrNull { it.eventIdList.contains(mid) }
        }
        sport?.let {
            it.eventIdList.remove(mid)
            if (it.eventIdList.isEmpty()) currentLocal.sportList.remove(it)
        }
    }

    /**
     * Only a result of "1" counts as success, and the confirmation text then depends on
     * isAddOperation. Any other result gives the failure text, with no local state to roll back.
     */
    private suspend fun handleTournamentFavourite(
        request: FavouriteRequest.AddOrRemoveTournament
    ): Flow<String> {
        val flow = obDataSource.addOrRemoveFavouriteTournament(request)
        return flow.map { result ->
            if ("1" == result) {
                if (request.isAddOperation()) "收藏成功" else "已取消收藏"
            } else {
                "操作失败"
            }
        }
    }

    /**
     * 处理网络请求结果
     */
    internal fun handleNetworkResult(
        result: String,
        isAddOperation: Boolean,
        originalModel: FavouriteEventModel?
    ): String {
        // Success needs the exact string "1"; add and remove then get different confirmation
        // texts.
        return if ("1" == result) {
            if (isAddOperation) "收藏成功" else "已取消收藏"
        } else {
            // Any other result writes originalModel back to the store, even when it is null,
            // before returning the failure text.
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, originalModel)
            "操作失败"
        }
    }

    /**
     * The cast to UserPreferenceRequest throws ClassCastException for other request types. The
     * data source's Boolean flow is returned without a transformer.
     */
    suspend fun updateUserPreference(request: IUserPreferenceRequest): Flow<Boolean> {
        return obDataSource.recordUserPreference(request as UserPreferenceRequest)
    }

    suspend fun fetchEventsBySearch(request: IEventsBySearchRequest): Flow<EventsAndMarketsUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, EventsAndMarketsUiModel>(PlatformIdentifier.OB, "fetchEventsBySearch")
        // Only EventsBySearchRequest.Search is accepted, and the cast throws for anything else.
        // The transformer receives the same object through the interface-typed request.
        val search = request as EventsBySearchRequest.Search
        val flow = obDataSource.fetchEventsBySearch(search)
        return flow.map { transformer.transform(request, it) }
    }

    /**
     * A PlaceBet request maps each response through the transformer. A
     * ConfirmationPendingWagerStatus request returns the data source flow as it is, with null as
     * the second argument.
     */
    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BetUiModel>(PlatformIdentifier.OB, "doPlaceBet")
        return when (request) {
            is PlaceBetRequest.PlaceBet -> {
                val doPlaceBetResponse = obDataSource.doPlaceBet(request)

                doPlaceBetResponse.transform { response ->
                    emit(transformer.transform(request, response))
                }
            }

            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                obDataSource.confirmationWagerStatus(request, null)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "doPlaceBet",
                    request.toString()
                )
            )
        }
    }

    suspend fun fetchBettingSlip(request: IBettingSlipRequest): Flow<BettingSlipUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BettingSlipUiModel>(PlatformIdentifier.OB, "fetchBettingSlip")
        // This reads the "ob_cuid" entry that validateAuthorizationCodeSync writes. Until that
        // call has stored an id, the value is whatever the storage holds for this key.
        val uid = App.storageManager.userStorage().getString("ob_cuid")

        // Settled and unsettled lists are rebuilt as RealRequest with the page, size and stored
        // user id. They differ in orderStatus, "0" for UnSettled and "1" for Settled, and only
        // Settled passes timeType. The cash-out requests go to the data source unchanged.
        val fetchBettingSlipResponse = when (request) {
            is BettingSlipRequest.UnSettled -> {
                obDataSource.fetchUnSettledBettingSlip(
                    BettingSlipRequest.RealRequest(
                        page = request.page,
                        size = request.size,
                        userId = uid,
                        orderStatus = "0"
                    )
                )
            }

            is BettingSlipRequest.Settled -> {
                obDataSource.fetchSettledBettingSlip(
                    BettingSlipRequest.RealRequest(
                        page = request.page,
                        size = request.size,
                        userId = uid,
                        orderStatus = "1",
                        timeType = request.timeType
                    )
                )
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                obDataSource.submitCashOut(request)
            }

            is BettingSlipRequest.CashOutDetailRequest -> {
                obDataSource.fetchCashOutDetail(request)
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                obDataSource.fetchCashOutStatusList(request)
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                obDataSource.fetchCashOutUpdates(request)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }

        // All six branches share one transformer, which receives the caller's request, not the
        // rebuilt RealRequest.
        return fetchBettingSlipResponse.map { transformer.transform(request, it) }
    }

    /**
     * As with expert recommendations, the callbacks are only forwarded to the data source. The
     * exceptions are the sport checks below, which call onError themselves.
     */
    fun fetchNanoDataSources(
        request: INanoDataSourcesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<NanoDataSourcesUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, NanoDataSourcesUiModel>(PlatformIdentifier.OB, "fetchNanoDataSources")
        val flow = when (request) {
            is NanoDataSourcesRequest.MatchAnalysisCategoriesRequest -> {
                obDataSource.fetchMatchAnalysisCategories(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals -> {
                obDataSource.fetchFundamentals(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Handicap -> {
                obDataSource.fetchHandicap(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.DataAnalysisRequest.Technical -> {
                obDataSource.fetchTechnical(request, onStart, onComplete, onError)
            }

            is NanoDataSourcesRequest.LineupAnalysisRequest -> when (request.sportId.toInt()) {
                1 -> obDataSource.fetchSoccerLineupAnalysis(request, onStart, onComplete, onError)

                2 -> obDataSource.fetchBasketballLineupAnalysis(
                    request,
                    onStart,
                    onComplete,
                    onError
                )

                else -> {
                    onError.invoke(
                        SdkException(
                            code = "-1",
                            message = "该API目前仅提供足球、篮球数据。"
                        )
                    )
                    emptyFlow()
                }
            }

            is NanoDataSourcesRequest.EventStatusAnalysisRequest -> when (request.sportId.toInt()) {
                1 -> obDataSource.fetchEventStatusSoccerAnalysis(request, onStart, onComplete, onError)
                2 -> obDataSource.fetchEventStatusBasketballAnalysis(request, onStart, onComplete, onError)

                else -> {
                    onError.invoke(
                        SdkException(
                            code = "-1", message = "该API目前仅提供足球、篮球数据。"
                        )
                    )
                    emptyFlow()
                }
            }

            is NanoDataSourcesRequest.OddsAnalysisRequest -> {
                obDataSource.fetOddsAnalysis(request, onStart, onComplete, onError)
            }

            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchNanoDataSources",
                        request.toString()
                    )
                )
            }
        }

        // Every branch's flow goes through the same transformer with the original request. The
        // empty fallback flow emits nothing, so nothing reaches the transformer.
        return flow.map { transformer.transform(request, it) }
    }

    /**
     * Each response maps to a LeagueListUiModel, and only its leagues list is emitted. The Sport
     * subtype ignores the request and calls fetchAllSports, yet its result goes through the same
     * league transformer.
     */
    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {
        val transformer = TransformerRegistry.get<Any?, Any?, LeagueListUiModel>(PlatformIdentifier.OB, "fetchLeagueList")
        val getLeagueListResponse = when (request) {
            is LeaguesRequest.AllLeagues -> {
                obDataSource.fetchLeagueList(request)
            }

            is LeaguesRequest.HotLeagues -> {
                obDataSource.fetchHotLeagueList(request)
            }

            is LeaguesRequest.HotLeagueOnlySoccer -> {
                obDataSource.fetchHotLeagueListBySoccer(request)
            }

            is LeaguesRequest.Filter -> {
                obDataSource.fetchLeagueListByFilter(request)
            }

            is LeaguesRequest.Search -> {
                obDataSource.fetchMatchListBySearchWithSportId(request)
            }

            is LeaguesRequest.Sport -> {
                obDataSource.fetchAllSports()
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }
        return getLeagueListResponse.map { transformer.transform(request, it).leagues }
    }

    fun fetchMatchTimingInfo(request: IMatchTimingInfoRequest): Flow<MatchTimingInfoUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, MatchTimingInfoUiModel>(PlatformIdentifier.OB, "fetchMatchTimingInfo")
        // The cast throws for request types other than MatchTimingInfoRequest.Request. One
        // transformed model is emitted per response.
        val flow = obDataSource.fetchMatchTimingInfoByMatchIds(request as MatchTimingInfoRequest.Request)
        return flow.map { transformer.transform(request, it) }
    }

    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel> {
        // The transformer takes the request plus a pair whose second part is a
        // SportCategoryUiModel? that may already have been built. The menu is fetched with empty
        // onStart, onComplete and onError callbacks, so nothing is reported through callbacks on
        // this path.
        val transformer = TransformerRegistry.get<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>(PlatformIdentifier.OB, "fetchSportCategoryMenu")
        val sportCategoryRequest = request as SportCategoryRequest.Request
        // Holds the model built from the category menu, so a date menu loaded after it is merged
        // into that model.
        val sportCategoryUiModel = Ref.ObjectRef<SportCategoryUiModel?>()

        // flatMapConcat turns each cached or fetched menu result into an inner flow through
        // FetchSportCategoryMenuLambda. It collects those inner flows one after another, never
        // concurrently. The lambda also receives this repository and the shared holder.
        val menuFlow = createCachedDataSource<List<SportCategoryResponse>>(
            sportCategoryRequest.getDataStoreFileName(),
            sportCategoryRequest.toJson()
        ) { FlowResult(obDataSource.fetchMenu(sportCategoryRequest, {}, {}, {})) }
            .fetchData(sportCategoryRequest.fetchLocalData)
            .flatMapConcat(FetchSportCategoryMenuLambda(sportCategoryRequest, sportCategoryUiModel, transformer, request, this)::invoke)
        // SportCategoryUiModelFlow reads the same holder that the lambda receives. filterNotNull
        // drops null models, so callers only receive built menus.
        return SportCategoryUiModelFlow(menuFlow, transformer, request, sportCategoryUiModel).filterNotNull()
    }

    fun fetchIncrementalMarketUpdates(request: IIncrementalMarketRequest): Flow<IncrementalMarketUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.OB, "fetchIncrementalMarketUpdates")
        val flow = obDataSource.fetchIncrementalMarketUpdates(request as IncrementalMarketRequest.Request)
        // The transformer is typed to BaseUiModel, so each result is cast to
        // IncrementalMarketUiModel. A different model type throws ClassCastException while the
        // flow is collected.
        return flow.map { transformer.transform(request, it) as IncrementalMarketUiModel }
    }

    suspend fun fetchLiveStreamingUrls(request: ILiveStreamingUrlsRequest): Flow<LiveStreamingUrlsUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, LiveStreamingUrlsUiModel>(PlatformIdentifier.OB, "fetchLiveStreamingUrls")
        // The cast throws for request types other than LiveStreamingUrlsRequest.
        val flow = obDataSource.fetchLiveStreamingUrls(request as LiveStreamingUrlsRequest)
        return flow.map { transformer.transform(request, it) }
    }

    fun fetchMarkets(request: IMarketsRequest): Flow<LeagueUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.OB, "fetchMarkets")
        val obRequest = request as MarketsRequest.Request

        // Unlike the other cached reads, the network result here is wrapped in SingleResult
        // instead of FlowResult before fetchData applies the fetchLocalData flag.
        val flow = createCachedDataSource<MarketsModel>(
            obRequest.getDataStoreFileName(),
            obRequest.toJson()
        ) { SingleResult(obDataSource.fetchMarkets(obRequest)) }
            .fetchData(obRequest.fetchLocalData)
        // FetchMarketsFlow receives both the interface-typed request and its cast form. The
        // unchecked cast is not verified at runtime, so an element of another type fails only
        // where it is used as a LeagueUiModel.
        @Suppress("UNCHECKED_CAST")
        return FetchMarketsFlow(flow, transformer, request, obRequest) as Flow<LeagueUiModel>
    }

    suspend fun validateAuthorizationCode(): Flow<ProductUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, ProductUiModel>(
            PlatformIdentifier.OB,
            "validateAuthorizationCode"
        )
        val validateAuthorizationCodeResponse = obDataSource.validateAuthorizationCode()

        // The transformer gets EmptyRequest because this call takes no request parameters.
        return validateAuthorizationCodeResponse.map { transformer.transform(EmptyRequest, it) }
    }

    /**
     * execute() runs the request synchronously and blocks the calling thread until the response
     * arrives. A model is returned only when the HTTP call succeeds and the body's code equals the
     * literal below. The user id is then saved under "ob_cuid" for fetchBettingSlip, and a
     * ProductUiModel is built from the stored base URL, image domain and authorization code.
     */
    fun validateAuthorizationCodeSync(): ProductUiModel? {
        try {
            // 执行同步请求
            val response = obDataSource.validateAuthorizationCodeSync().execute()

            return if (response.isSuccessful) {
                val result = response.body()
                val errorCode = "0000000"
                // A null body makes result?.code null, which fails this check. It then lands in
                // the SdkException branch with code "UNKNOWN" and message "Unknown error".
                if (errorCode == result?.code) {
                    // 存储 cuid
                    val data = result.data
                    // data?.userId may be null, and in that case null is passed to putString.
                    App.storageManager.userStorage().putString("ob_cuid", data?.userId)
                    val identifier = PlatformIdentifier.OB
                    val verifyBaseUrl = App.appDataSource.getBaseUrl(identifier)
                    val imageUrlCore = App.appDataSource.getImageUrl(identifier)
                    // A missing image config or missing ob entry leaves imgUrl null instead of
                    // failing.
                    val imageUrl = imageUrlCore?.ob?.domain
                    val authorizationCode =
                        App.appDataSource.getAuthorizationCode(identifier)
                    return ProductUiModel(
                        ob = ProductUiModel.OB(
                            url = verifyBaseUrl,
                            imgUrl = imageUrl,
                            authorization = authorizationCode,
                            userInfo = data
                        ),
                        platformIdentifier = identifier
                    )
                } else throw SdkException(
                    code = result?.code ?: "UNKNOWN",
                    message = result?.message ?: "Unknown error",
                    platformIdentifierDesc = PlatformIdentifier.OB.description,
                    requestUrl = response.raw().request.url.toString()
                )
            } else throw SdkException(
                code = response.code().toString(),
                message = response.message(),
                platformIdentifierDesc = PlatformIdentifier.OB.description,
                requestUrl = response.raw().request.url.toString()
            )

        } catch (e: Exception) {
            // Both SdkException throws above are caught here, along with any other Exception from
            // the network call or body parsing. Every such failure ends in null, and callers get
            // no error details.
            e.printStackTrace()
            return null
        }
    }
}
