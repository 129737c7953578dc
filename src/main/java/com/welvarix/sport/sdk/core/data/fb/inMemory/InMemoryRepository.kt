/*
 * Serves the FB platform's sports data, betting and favourite calls as Kotlin flows of UI models.
 * Each public method takes an SDK request interface and a TokenType, and narrows the request to
 * its concrete FB type. It then calls FBApiDataSource, or AppApiRepository for authorization
 * codes, looks up a ResponseTransformer in TransformerRegistry, and wraps the raw flow in a
 * mapping flow that applies that transformer. Sport category menus, events-and-markets and markets
 * go through CachedDataSource with a per-request file name, the request's JSON and its
 * fetchLocalData flag. Favourite matches are read from and written to App.appDataSource, and an
 * events request of type 99 is answered from them.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import android.text.TextUtils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.FBApiDataSource
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Every field is a val, and each call builds its own request, cached source and transformer, so
 * calls share no state through this object. The only shared state is the favourites record in
 * App.appDataSource, which addOrRemoveFavoriteMatch rewrites and handleFavouriteEvents reads.
 */
class InMemoryRepository internal constructor(
    internal val fbDataSource: FBApiDataSource,
    private val appDataSource: AppApiRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseInMemoryRepository() {

    companion object {
        /**
         * Values are in milliseconds: 1000 ms here against 3000 ms for combos, so the combo wait
         * is three times the single-bet wait.
         */
        private const val SINGLE_BET_DELAY_MS = 1000L
        private const val COMBO_BET_DELAY_MS = 3000L
    }

    /**
     * 获取增量市场更新
     */
    suspend fun fetchIncrementalMarketUpdates(
        request: IIncrementalMarketRequest, tokenType: TokenType
    ): Flow<IncrementalMarketUiModel> {
        // Transformers are looked up by platform plus the calling method's name as a string, so
        // renaming a method does not change the key it uses.
        val responseTransformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(
            PlatformIdentifier.FB, "fetchIncrementalMarketUpdates"
        )
        // A hard cast: any other IIncrementalMarketRequest implementation fails here with
        // ClassCastException before any network call.
        val param = request as IncrementalMarketRequest.Request
        val flow = fbDataSource.fetchIncrementalMarketUpdates(param, tokenType)
        // The wrapper is built as a flow of BaseUiModel, and this cast is erased at runtime, so a
        // wrongly typed element only fails when a collector uses it.
        @Suppress("UNCHECKED_CAST")
        return InMemoryRepositoryIncrementalMarketUpdatesMap(flow, responseTransformer, request) as Flow<IncrementalMarketUiModel>
    }

    /**
     * 获取当前用户的投注单，包括结算和未结算
     */
    suspend fun fetchBettingSlip(
        request: IBettingSlipRequest, tokenType: TokenType
    ): Flow<BettingSlipUiModel> {
        // One transformer, typed on the request interface, serves all four branches; each branch
        // passes its own concrete request so the transformer can tell them apart.
        val responseTransformer = TransformerRegistry.get<IBettingSlipRequest, Any, BettingSlipUiModel>(PlatformIdentifier.FB, "fetchBettingSlip")
        return when (request) {
            is BettingSlipRequest.BettingSlipListRequest -> {
                // isSettled alone picks the endpoint: true fetches settled slips, false fetches
                // open slips together with their cash-out status.
                if (request.isSettled) {
                    // 已结算
                    handleSettledBettingSlip(request, tokenType, responseTransformer)
                } else {
                    // 未结算
                    handleUnSettledBettingSlip(request, tokenType, responseTransformer)

                }
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                // Cash-out status lists and cash-out submissions are plain one-to-one maps: each
                // response is transformed with the same request.
                val flow = fbDataSource.fetchCashOutStatusList(request, tokenType)
                return flow.map { responseTransformer.transform(request, it) }
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                val flow = fbDataSource.submitCashOut(request, tokenType)
                return flow.map { responseTransformer.transform(request, it) }
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                // Cash-out updates use a dedicated wrapper instead of map, and the transformer is
                // recast to Any? types, which the runtime does not check.
                val flow = fbDataSource.fetchCashOutUpdates(request, tokenType)
                @Suppress("UNCHECKED_CAST")
                return BettingSlipTransformFlow(
                    flow,
                    responseTransformer as ResponseTransformer<Any?, Any?, BaseUiModel>,
                    request
                )
            }

            else -> {
                // An unmatched request subtype fails at call time with a localized
                // IllegalArgumentException naming the method and the request, not with a failed
                // flow.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchBettingSlip",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * 获取用户的已下注记录
     * @param tokenType 代币类型
     * @return 投注信息流
     */
    suspend fun fetchBetInfo(request: IBetInfoRequest, tokenType: TokenType): Flow<BetUiModel> {
        val responseTransformer = TransformerRegistry.get<Any?, Any?, BetUiModel>(PlatformIdentifier.FB, "fetchBetInfo")
        // A hard cast, so an IBetInfoRequest other than BetInfoRequest.Request throws
        // ClassCastException.
        val flow = fbDataSource.fetchBetInfo(request as BetInfoRequest.Request, tokenType)
        return flow.map { responseTransformer.transform(request, it) }
    }

    /**
     * 下注，按请求类型分为单关、串关和确认待处理投注状态
     * @param request 投注请求参数
     * @param tokenType 代币类型
     * @return 投注结果流
     */
    suspend fun doPlaceBet(
        request: IPlaceBetRequest, tokenType: TokenType
    ): Flow<BetUiModel> {
        val responseTransformer = TransformerRegistry.get<IPlaceBetRequest, Any, BetUiModel>(PlatformIdentifier.FB, "doPlaceBet")
        // Dispatch is by request subtype: Single and Combo place wagers, and
        // ConfirmationPendingWagerStatus only queries the state of an earlier one.
        return when (request) {
            is PlaceBetRequest.Single -> {
                handleSinglePlaceBet(request, tokenType, responseTransformer)
            }

            is PlaceBetRequest.Combo -> {
                handleComboPlaceBet(request, tokenType, responseTransformer)
            }

            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                handleConfirmationWagerStatus(request, tokenType, responseTransformer)
            }

            else -> {
                // Any other IPlaceBetRequest subtype is rejected here in the same localized way as
                // in fetchBettingSlip.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "doPlaceBet",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * 公告列表
     * @param tokenType 代币类型
     * @return 公告列表信息流
     */
    suspend fun fetchAnnouncementList(
        request: IAnnouncementRequest, tokenType: TokenType
    ): Flow<AnnouncementUiModel> {
        val responseTransformer =
            TransformerRegistry.get<Any?, Any?, AnnouncementUiModel>(PlatformIdentifier.FB, "fetchAnnouncementList")
        val param = request as AnnouncementRequest.Request
        // When fetchTop10 is set, the top-10 endpoint is called with no request parameters, so
        // paging or filter fields in param are ignored for that call.
        val flow = if (param.fetchTop10) {
            fbDataSource.fetchAnnouncementTop10(tokenType)
        } else {
            fbDataSource.fetchAnnouncementList(param, tokenType)
        }
        // param is still handed to the transformer on both paths, so it can tell which endpoint
        // produced the response.
        return flow.map { responseTransformer.transform(param, it) }
    }

    private suspend fun handleFavouriteEvents(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType,
    ): Flow<EventsAndMarketsUiModel?> {
        // With no favourites stored for this token type, the result is a flow emitting a single
        // null rather than an empty flow or an error.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
            ?: return flowOf(null)
        // The stored sport id is a string, so the numeric sportId is compared through toString; a
        // null sportId never matches and gives the same single null.
        val sportIdModel =
            favouriteEvent.sportList.firstOrNull { it.id == request.sportId?.toString() }
                ?: return flowOf(null)
        // A sport entry left with no event ids also yields a single null, so the network is never
        // called with an empty match list.
        if (sportIdModel.eventIdList.isEmpty()) {
            return flowOf(null)
        }
        // The copy carries only the sport, the saved ids and fetchLocalData; e.g. saved ids
        // ["101", "202"] become matchIds [101, 202]. An id that is not numeric throws
        // NumberFormatException from toInt.
        val requestCopy = EventsAndMarketsRequest.Request(
            sportId = request.sportId,
            matchIds = sportIdModel.eventIdList.map { it.toInt() }.toIntArray(),
            fetchLocalData = request.fetchLocalData,
            type = 99,
        )
        val responseTransformer =
            TransformerRegistry.get<Any, Any, EventsAndMarketsUiModel>(PlatformIdentifier.FB, "fetchEventsAndMarkets")
        // Called on fbDataSource directly, not through fetchEventsAndMarkets, so type 99 in the
        // copy does not loop back here and no CachedDataSource is involved.
        val flow = fbDataSource.fetchEventsAndMarkets(requestCopy, tokenType)
        return FavouriteEventsFlow(flow, responseTransformer, requestCopy, tokenType)
    }

    /**
     * 获取体育分类
     * @param request 体育分类请求参数
     * @param tokenType 代币类型
     * @return 体育分类信息流
     */
    fun fetchSportCategoryMenu(
        request: ISportCategoryRequest, tokenType: TokenType
    ): Flow<SportCategoryUiModel> {
        // Not suspend: the cast, the file name and the JSON are computed at call time, while the
        // network call itself is deferred.
        val sportCategoryMenuRequest = request as SportCategoryRequest.Request
        val fileName = sportCategoryMenuRequest.getDataStoreFileName()
        val jsonString = request.toJson()
        @Suppress("UNCHECKED_CAST")
        val cachedDataSource = CachedDataSource(
            {
                // The lambda is only stored here; the network flow is requested only if
                // CachedDataSource invokes it. The cast to ApiResult is unchecked.
                FlowResult(fbDataSource.fetchSportCategoryMenu(sportCategoryMenuRequest, tokenType))
                    as ApiResult<CategoryListResponse>
            },
            CategoryDataStoreProvider(fileName),
            fileName,
            jsonString
        )
        val responseTransformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchSportCategoryMenu")
        // The request's fetchLocalData flag is passed straight to fetchData, and the transformer
        // sees whatever fetchData emits.
        val flow = cachedDataSource.fetchData(request.fetchLocalData)
        @Suppress("UNCHECKED_CAST")
        return SportCategoryMenuMappedFlow(flow, responseTransformer, sportCategoryMenuRequest, tokenType)
            as Flow<SportCategoryUiModel>
    }

    /**
     * 查询用户的首选项
     * @param tokenType 代币类型
     * @return 用户首选项信息流
     */
    suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceUiModel> {
        val transformer = TransformerRegistry.get<Any, Any, UserPreferenceUiModel>(PlatformIdentifier.FB, "fetchUserPreference")
        // The raw preference flow is wrapped in FetchUserPreferenceFlow rather than mapped inline;
        // that wrapper applies the transformer.
        val flow = fbDataSource.fetchUserPreference(tokenType)
        return FetchUserPreferenceFlow(flow, transformer)
    }

    /**
     * 查询用户当前余额
     * @param tokenType 代币类型
     * @return 用户余额信息流
     */
    suspend fun fetchUserBalance(tokenType: TokenType): Flow<Double> {
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchUserBalance")
        val flow = fbDataSource.fetchUserBalance(tokenType)
        // The wrapper turns each transformed result into a Double, which is why this method's
        // element type is not a UI model.
        return UserBalanceMappedFlow(flow, transformer)
    }

    /**
     * 获取赛事和市场
     * @param request 赛事和市场请求参数
     * @param tokenType 代币类型
     * @return 赛事和市场信息流
     */
    suspend fun fetchEventsAndMarkets(
        request: IEventsAndMarketsRequest, tokenType: TokenType
    ): Flow<EventsAndMarketsUiModel?> {
        // type 为 99 时查询收藏的赛事
        val eventsAndMarketsRequest = request as EventsAndMarketsRequest.Request
        // The favourite check runs before the file name is built, so favourite lookups are never
        // read from or written to the data store.
        if (eventsAndMarketsRequest.type == 99) {
            return handleFavouriteEvents(eventsAndMarketsRequest, tokenType)
        }
        val fileName = eventsAndMarketsRequest.getDataStoreFileName()
        val jsonString = request.toJson()
        // The source calls fetchBanner or fetchEventsAndMarkets, as the request's fetchBanner says.
        val source = CachedEventsAndMarketsSource(eventsAndMarketsRequest, this, tokenType)
        // The network side is the source object, so the choice between the banner and events
        // endpoints stays out of CachedDataSource.
        val cachedDataSource = CachedDataSource(
            { source() },
            EventsAndMarketsDataStoreProvider(fileName),
            fileName,
            jsonString
        )
        val responseTransformer =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchEventsAndMarkets")
        // The result is nullable only because the favourites path can emit null; this cached path
        // passes fetchData's emissions through the transform wrapper.
        val flow = cachedDataSource.fetchData(eventsAndMarketsRequest.fetchLocalData)
        return EventsAndMarketsTransformFlow(flow, responseTransformer, eventsAndMarketsRequest, tokenType)
    }

    /**
     * 提供搜索赛事的能力
     * @param request 搜索请求参数
     * @param tokenType 代币类型
     * @return 赛事信息流
     */
    suspend fun fetchEventsBySearch(
        request: IEventsBySearchRequest, tokenType: TokenType
    ): Flow<EventsAndMarketsUiModel> {
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchEventsBySearch")
        // Unlike most methods here, a mismatched request type gives a localized
        // IllegalArgumentException instead of a ClassCastException.
        val eventsBySearchRequest = if (request is EventsBySearchRequest.Search) {
            request
        } else {
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsBySearch",
                    request.toString()
                )
            )
        }
        val flow = fbDataSource.fetchEventsBySearch(eventsBySearchRequest, tokenType)
        @Suppress("UNCHECKED_CAST")
        return EventsBySearchTransformFlow(flow, transformer, eventsBySearchRequest) as Flow<EventsAndMarketsUiModel>
    }

    /**
     * 获取市场
     * @param request 市场请求参数
     * @param tokenType 代币类型
     * @return 市场信息流
     */
    fun fetchMarkets(
        request: IMarketsRequest, tokenType: TokenType
    ): Flow<LeagueUiModel> {
        // Not suspend; a request that is not MarketsRequest.Request throws ClassCastException at
        // call time.
        val marketsRequest = request as MarketsRequest.Request
        val fileName = marketsRequest.getDataStoreFileName()
        val jsonString = request.toJson()
        // Same caching scheme as the category menu: a deferred network lambda, a store provider
        // keyed by file name, and the request JSON.
        val cachedDataSource = CachedDataSource(
            { FlowResult(fbDataSource.fetchMarkets(marketsRequest, tokenType)) },
            InMemoryRepositoryMarketsCachedDataSource(fileName),
            fileName,
            jsonString
        )
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchMarkets")
        val flow = cachedDataSource.fetchData(request.fetchLocalData)
        @Suppress("UNCHECKED_CAST")
        return MarketsMappedFlow(flow, transformer, marketsRequest, tokenType) as Flow<LeagueUiModel>
    }

    /**
     * 获取联赛的内容
     * @param request 联赛请求参数
     * @param tokenType 代币类型
     * @return 联赛列表信息流
     */
    suspend fun fetchLeagueList(
        request: ILeaguesRequest, tokenType: TokenType
    ): Flow<List<LeagueUiModel>> {
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.FB, "fetchLeagueList")
        // Filter requests go to the league list endpoint and Search requests to the match search
        // endpoint; each has its own mapping wrapper.
        return when (request) {
            is LeaguesRequest.Filter -> {
                val flow = fbDataSource.fetchLeagueList(request, tokenType)
                InMemoryRepositoryLeagueListMap(flow, transformer, request)
            }

            is LeaguesRequest.Search -> {
                val flow = fbDataSource.fetchMatchesBySearch(request, tokenType)
                InMemoryRepositoryLeagueSearchMap(flow, transformer, request)
            }

            else -> {
                // Other ILeaguesRequest subtypes are rejected at call time with the same localized
                // message pattern.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchLeagueList",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * 从应用服务获取第三方授权码
     * @param tokenType 代币类型
     * @return 产品授权码信息流
     */
    fun fetchThirdPartyAuthorizationCodeFromAppService(tokenType: TokenType): Flow<ProductUiModel> {
        val platformIdentifier = PlatformIdentifier.FB
        // Looked up under the flow method's own name, which is a different registry key from the
        // one the sync variant uses.
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(
            platformIdentifier, "fetchThirdPartyAuthorizationCodeFromAppService"
        )
        val flow = appDataSource.fetchThirdPartyAuthorizationCodeFromAppService(
            platformIdentifier, false,
            tokenType = tokenType
        )
        @Suppress("UNCHECKED_CAST")
        return ProductMappedFlow(flow, transformer) as Flow<ProductUiModel>
    }

    /**
     * 从应用服务同步获取第三方授权码
     * @param tokenType 代币类型
     * @return 第三方授权码响应对象
     */
    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(tokenType: TokenType): ProductUiModel? {
        val platformIdentifier = PlatformIdentifier.FB
        // Blocking call on the caller's thread; the declared SdkException comes from here or from
        // the transformer.
        val code = appDataSource.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
            platformIdentifier,
            tokenType = tokenType
        )
        // TextUtils.isEmpty is true for both null and "", so neither reaches the transformer and
        // both give a null result.
        if (!TextUtils.isEmpty(code)) {
            // EmptyRequest stands for the absent request and fromNetwork is set to true; a result
            // that is not a ProductUiModel throws ClassCastException at this cast.
            return TransformerRegistry.get<Any?, Any?, BaseUiModel>(
                platformIdentifier, "fetchThirdPartyAuthorizationCodeFromAppServiceSync"
            ).transform(EmptyRequest, code, fromNetwork = true) as ProductUiModel?
        }
        return null
    }

    /**
     * 单关下注
     * @param request 单次投注请求参数
     * @param tokenType 代币类型
     * @return 投注结果流
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleSinglePlaceBet(
        request: PlaceBetRequest.Single,
        tokenType: TokenType,
        responseTransformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // Only the flow is created here; the bet is sent when the returned flow is collected.
        val fetchSinglePlaceBet = fbDataSource.singlePlaceBet(request, tokenType)
        // The handler receives this repository and the token type, so it can call back into it for
        // the pending-wager confirmation.
        val handler = SinglePlaceBetHandler(
            responseTransformer as ResponseTransformer<IPlaceBetRequest, Any?, BetUiModel>,
            request, this, tokenType
        )
        // Each response becomes one flow, concatenated in order, so results come out in the same
        // order as the responses; a pending wager is confirmed after SINGLE_BET_DELAY_MS.
        return fetchSinglePlaceBet.flatMapConcat { response -> handler(response) } as Flow<BetUiModel>
    }

    /**
     * 串关下注
     */
    private suspend fun handleComboPlaceBet(
        request: PlaceBetRequest.Combo, tokenType: TokenType,
        responseTransformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        val fetchComboPlaceBet = fbDataSource.comboPlaceBet(request, tokenType)
        // Unlike the single path, the transformer is passed without recasting its value type.
        val invoker = ComboPlaceBetInvoker(responseTransformer, request, this, tokenType)
        // Each response becomes one flow, concatenated in order, so results come out in the same
        // order as the responses; a pending wager is confirmed after COMBO_BET_DELAY_MS.
        @Suppress("UNCHECKED_CAST")
        return fetchComboPlaceBet.flatMapConcat { response -> invoker(response) } as Flow<BetUiModel>
    }

    /**
     * 确认待处理投注的状态
     */
    private suspend fun handleConfirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus, tokenType: TokenType,
        responseTransformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>
    ): Flow<BetUiModel> {
        // Confirmation is a plain status query; the result is wrapped rather than mapped inline,
        // with the transformer recast to Any types.
        val confirmationWagerStatus =
            fbDataSource.confirmationWagerStatus(request, tokenType)
        @Suppress("UNCHECKED_CAST")
        return ConfirmationWagerStatusFlow(
            confirmationWagerStatus,
            responseTransformer as ResponseTransformer<Any, Any, BetUiModel>,
            request
        ) as Flow<BetUiModel>
    }

    // 收藏和取消收藏
    fun addOrRemoveFavoriteMatch(request: IFavouriteRequest, tokenType: TokenType): Flow<String?> {
        // Runs entirely at call time, not on collection: validation, the read and the write all
        // happen before the flow is returned.
        val addOrRemoveMatchRequest = request as FavouriteRequest.AddOrRemoveMatch
        // Invalid input is reported as a message inside the flow, not as an exception, and nothing
        // is stored.
        if (addOrRemoveMatchRequest.sportId.isBlank()) {
            return flowOf("sportId不能为空")
        }
        if (addOrRemoveMatchRequest.eventId.isBlank()) {
            return flowOf("eventId不能为空")
        }
        // With no stored record, a fresh empty model is used, so the first add creates the record.
        var favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
            ?: FavouriteEventModel.createEmpty()
        // sportId is trimmed for matching and storage, but eventId is used as given, so "5" and "
        // 5" count as different events.
        val sportIdModel =
            favouriteEvent.sportList.firstOrNull { it.id == addOrRemoveMatchRequest.sportId.trim() }
        // 收藏
        if (addOrRemoveMatchRequest.isAddOperation) {
            if (sportIdModel != null) {
                // saved 列表添加 eventId
                if (!sportIdModel.eventIdList.contains(addOrRemoveMatchRequest.eventId)) {
                    sportIdModel.eventIdList.add(addOrRemoveMatchRequest.eventId)
                }
            } else {
                // 添加新的收藏项
                val newModel = FavouriteEventModel.SportIdModel(addOrRemoveMatchRequest.sportId.trim(), mutableListOf(addOrRemoveMatchRequest.eventId))
                favouriteEvent.sportList.add(newModel)
            }
        } else {
            // 取消收藏 eventIdList
            sportIdModel?.eventIdList?.removeIf { it == addOrRemoveMatchRequest.eventId }
            // E.g. sport "1" holding ["7"]: removing "7" empties its list, so the whole sport
            // entry is dropped.
            if (sportIdModel != null && sportIdModel.eventIdList.isEmpty()) {
                // 移除数据为空的item
                favouriteEvent.sportList.removeIf { it.id == addOrRemoveMatchRequest.sportId.trim() }
            }
        }
        // Drops entries with blank ids, including ones already in the stored record, before
        // saving.
        favouriteEvent.sportList.removeIf { it.id.isBlank() }
        // When no sports remain, null is saved for this token type instead of an empty model, so
        // later reads see no favourites at all.
        if (favouriteEvent.sportList.isEmpty()) {
            //empty data, remove userTokenType data
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, null, tokenType)
        } else {
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, favouriteEvent, tokenType)
        }
        // The success message depends only on the operation, so removing an id that was never
        // saved still reports success.
        return flowOf(if (addOrRemoveMatchRequest.isAddOperation) "收藏成功" else "已取消收藏")
    }

    /**
     * 获取用户的未结算的投注记录
     */
    private suspend fun handleUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipListRequest,
        tokenType: TokenType,
        responseTransformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        // Open slips are followed by their cash-out status; the handler gets this repository and
        // the token type to make that second call.
        val fetchUnSettledBettingSlip = fbDataSource.fetchUnSettledBettingSlip(request, tokenType)
        @Suppress("UNCHECKED_CAST")
        val handler = UnSettledBettingSlipHandler(
            responseTransformer as ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
            request, this, tokenType
        )
        // Each response becomes one flow (with the cash-out status of its open slips),
        // concatenated in order, so results come out in the same order as the responses.
        return fetchUnSettledBettingSlip.flatMapConcat { response -> handler(response) }
    }

    /**
     *  获取用户的已结算的投注记录
     */
    private suspend fun handleSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipListRequest,
        tokenType: TokenType,
        responseTransformer: ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel>
    ): Flow<BettingSlipUiModel> {
        // Settled slips need no second call, so one wrapper applies the transformer to each
        // response with the same request.
        val fetchSettledBettingSlip = fbDataSource.fetchSettledBettingSlip(request, tokenType)
        @Suppress("UNCHECKED_CAST")
        return SettledBettingSlipFlow(
            fetchSettledBettingSlip,
            responseTransformer as ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
            request
        )
    }
}
