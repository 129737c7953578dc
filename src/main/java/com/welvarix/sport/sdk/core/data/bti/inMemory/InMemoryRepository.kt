/*
 * Turns SDK request interfaces into calls on the BTI data source and returns flows of UI models.
 * Most methods follow the same steps. They narrow the request to one concrete class, call the data
 * source, and look up a transformer in TransformerRegistry by PlatformIdentifier.BTI and the
 * method name. They then wrap the response in a mapped flow that applies that transformer. Events,
 * markets and the sport category menu go through CachedDataSource instead. It gets a lambda that
 * wraps the network call, a store, a tag taken from the request's data-store file name, and the
 * request's JSON as key. Favourites never touch the network; they are read from and written to
 * App.appDataSource.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.BTIApiDataSource
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * BTI 仓库，作为Http访问与 View 之间的桥梁。在此内被调用后不区别来自Http或已缓存
 */
class InMemoryRepository internal constructor(
    internal val btiDataSource: BTIApiDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseInMemoryRepository() {
    /**
     * Only LeaguesRequest.Filter is accepted. The network call runs in this suspend body before
     * the flow exists, so the returned flow just replays one already-fetched league list.
     */
    suspend fun fetchLeagueList(request: ILeaguesRequest): Flow<List<LeagueUiModel>> {
        if (request !is LeaguesRequest.Filter) {
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }
        val transformer = TransformerRegistry.get<Any?, Any?, LeagueListUiModel>(PlatformIdentifier.BTI, "fetchLeagueList")
        val response = btiDataSource.fetchLeagueList(request)
        // The transformer output is cast to LeagueListUiModel, so a transformer registered with
        // another result type fails here with ClassCastException; the flow emits exactly one
        // value.
        return flowOf((transformer.transform(request,response)as LeagueListUiModel).leagues)
    }

    companion object {
        /**
         * 异步下注时查询下注状态的间隔
         */
        private const val WAGER_STATUS_DELAY_MS = 3000L
    }

    /**
     * 收藏或取消收藏该赛事
     */
    fun addOrRemoveFavoriteMatch(request: IFavouriteRequest): Flow<String> {
        // An IFavouriteRequest of any other type fails this cast with ClassCastException, unlike
        // the localized IllegalArgumentException used by the other methods.
        val req = request as FavouriteRequest.AddOrRemoveMatch
        // Validation failures are emitted as flow values, not thrown. sportId is checked first, so
        // when both ids are blank only the sportId message comes back.
        when {
            req.sportId.isBlank() -> {
                return flowOf( "sportId不能为空")
            }

            req.eventId.isBlank() -> {
                return flowOf("eventId不能为空")
            }
        }
        // With nothing stored yet, an empty model is used, so the first add creates the whole
        // favourites structure.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI) ?: FavouriteEventModel.createEmpty()
        /**
         * 在本地历史收藏数据内查找本次收藏的赛事所在球类，若找到则取出；
         * 未找到则需新建该球类的收藏列表
         */
        val sportdModel = favouriteEvent.sportList.find { it.id == req.sportId.trim() }

        //若本次操作为添加收藏，则需要检查该赛事是否已被收藏，已被收藏则不能重复收藏
        if (req.isAddOperation) {
            // 已有该球类时在其列表内加入本次收藏的赛事，否则新建该球类的收藏列表
            if (sportdModel != null) {
                //若赛事未被收藏，则在该赛事所属球类内加入
                if (sportdModel.eventIdList.contains(req.eventId).not()) {
                    // The contains check keeps each eventId at most once per sport. eventId is
                    // compared untrimmed while sportId is trimmed, so " 42" and "42" count as
                    // different events.
                    sportdModel.eventIdList.add(req.eventId)
                }
            } else {
                // The new sport entry stores the trimmed sportId, matching the trimmed lookup
                // above.
                val newSportIdModel = FavouriteEventModel.SportIdModel(
                    id = req.sportId.trim(),
                    mutableListOf(req.eventId))
                favouriteEvent.sportList.add(newSportIdModel)
            }
        }
        // 该情况为收藏列表内已存在收藏的赛事且需要将其取消收藏
        else {
            // 若操作为取消收藏，则需要检查该赛事是否已收藏
            sportdModel?.eventIdList?.removeAll { eventId -> eventId == req.eventId }
            // 若球类所属已收藏的赛事列表为空，则需要再将本次球类从需要存储的数据内移除
            sportdModel?.eventIdList?.takeIf { it.isEmpty() }?.let { _ ->
                favouriteEvent.sportList.removeAll { it.id == req.sportId.trim() }
            }
        }
        // Drops entries with blank ids before saving. New ids are already checked non-blank, so
        // this only removes such entries coming from previously stored data.
        favouriteEvent.sportList.removeAll {  it.id.isBlank() }
        // 若全部无已存储的收藏数据，则需要清空本地存储
        if (favouriteEvent.sportList.isEmpty()) {
            // Saving null clears the stored favourites instead of keeping an empty sport list.
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, null)
        }
        // 否则需要更新一次本地存储
        else {
            App.appDataSource.saveFavouriteEvent(
                PlatformIdentifier.BTI, favouriteEvent
            )
        }
        // The message depends only on the operation type. Adding an already-favourited event, or
        // removing one that was never stored, still reports success.
        return flowOf(if (req.isAddOperation) "收藏成功" else "已取消收藏")
    }

    /**
     * Handles three request kinds, and each produces a flow of raw results. Every result is passed
     * to placeBetFlow together with the request, the transformer and this repository.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun doPlaceBet(request: IPlaceBetRequest)
        : Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<IPlaceBetRequest, PlaceBetResponse, BetUiModel>(PlatformIdentifier.BTI, "doPlaceBet")
        // Any IPlaceBetRequest other than the three listed kinds throws IllegalArgumentException
        // with a localized message naming this method and the request.
        val response = when (request) {
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                flow {
                    // Wrapping the call in flow defers confirmationWagerStatus until collection,
                    // and it runs again each time the flow is collected. PlaceBet and
                    // UpdatePurchases instead get their flows straight from the data source.
                    emit(btiDataSource.confirmationWagerStatus(request.Ids))
                }
            }

            is PlaceBetRequest.PlaceBet -> {
                btiDataSource.doPlaceBet(request)
            }

            is PlaceBetRequest.UpdatePurchases -> {
                btiDataSource.updatePurchases(request)
            }
            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "doPlaceBet",
                        request.toString()
                    )
                )
            }
        }
        // Each upstream result maps to the inner flow of placeBetFlow (which may poll the wager
        // status once). If a newer result arrives first, the older one is cancelled.
        @Suppress("UNCHECKED_CAST")
        return response.flatMapLatest { result ->
            placeBetFlow(result, request, transformer, this)
        } as Flow<BetUiModel>
    }

    /**
     * The request must be a BetInfoRequest.Request, otherwise the cast throws. The response is
     * fetched before returning, and BetInfoMappedFlow applies the transformer to it.
     */
    suspend fun fetchBetInfo(request: IBetInfoRequest): Flow<BetUiModel> {
        val transformer = TransformerRegistry.get<IBetInfoRequest, BetInfoResponse, BetUiModel>(PlatformIdentifier.BTI, "fetchBetInfo")
        val response = btiDataSource.fetchBetInfo(request as BetInfoRequest.Request)
        @Suppress("UNCHECKED_CAST")
        return BetInfoMappedFlow(response, transformer, request) as Flow<BetUiModel>
    }

    suspend fun fetchBettingSlip(request: IBettingSlipRequest)
        : Flow<BettingSlipUiModel> {
        // Picks the data-source call by request subtype. Each call returns a response that the
        // same fetchBettingSlip transformer later maps.
        val response = when (request) {
            is BettingSlipRequest.BettingSlipQuery -> {
                // Only the exact string "settled" selects settled slips. Any other status,
                // including "Settled" or an empty string, goes to the unsettled query.
                if (request.status == "settled") {
                    btiDataSource.fetchSettledBettingSlip(request)
                } else {
                    btiDataSource.fetchUnSettledBettingSlip(request)
                }
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                btiDataSource.fetchCashOutStatusList(request)
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                btiDataSource.fetchCashOutUpdates(request)
            }

            is BettingSlipRequest.PlaceNewOfferRequest -> {
                btiDataSource.placeCashOutNewOffer(request)
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                btiDataSource.submitCashOut(request)
            }

            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchBettingSlip",
                        request.toString()
                    )
                )
            }
        }
        val transformer = TransformerRegistry.get<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel>(PlatformIdentifier.BTI, "fetchBettingSlip")

        // The original request is passed along with the response and transformer, so the mapped
        // flow can supply it to the transformer.
        return BettingSlipMappedFlow(response, transformer, request)
    }

    /**
     * The network call is handed to CachedDataSource as a lambda, so it runs only when the cache
     * decides to fetch. The request's fetchLocalData flag is passed to fetchData.
     */
    fun fetchEventsAndMarkets(request: IEventsAndMarketsRequest)
        : Flow<EventsAndMarketsUiModel> {
        val req = request as EventsAndMarketsRequest.Request
        val tag = req.getDataStoreFileName()
        // Two requests that differ in any serialized field get different keys, since the key is
        // the whole request as JSON.
        val uniqueKey = req.toJson()
        val cachedDataSource = CachedDataSource(
            { FlowResult(btiDataSource.fetchEventsAndMarkets(req)) },
            EventsAndMarketsDataStoreFactory(tag),
            tag,
            uniqueKey,
        )
        // The transformer is typed to BaseUiModel, and the returned flow is cast unchecked to
        // Flow<EventsAndMarketsUiModel>. A wrong registration therefore surfaces only when items
        // are collected.
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.BTI, "fetchEventsAndMarkets")
        @Suppress("UNCHECKED_CAST")
        return EventsAndMarketsMappedFlow(cachedDataSource.fetchData(req.fetchLocalData), transformer, req)
            as Flow<EventsAndMarketsUiModel>
    }

    fun fetchMarkets(request: IMarketsRequest)
        : Flow<LeagueUiModel> {
        // Same cached pattern as fetchEventsAndMarkets, but backed by MarketsCachedSource with its
        // own tag and key.
        val req = request as MarketsRequest.Request
        val tag = req.getDataStoreFileName()
        val uniqueKey = req.toJson()
        @Suppress("UNCHECKED_CAST")
        val cachedDataSource = CachedDataSource(
            { FlowResult(btiDataSource.fetchMarkets(req)) as ApiResult<EventsAndMarketsResponse.Event> },
            MarketsCachedSource(tag),
            tag,
            uniqueKey,
        )
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.BTI, "fetchMarkets")
        @Suppress("UNCHECKED_CAST")
        return MarketsMappedFlow(cachedDataSource.fetchData(req.fetchLocalData), transformer, req)
            as Flow<LeagueUiModel>
    }

    fun fetchSportCategoryMenu(request: ISportCategoryRequest)
        : Flow<SportCategoryUiModel> {
        // Same cached pattern, backed by SportCategoryMenuCachedSource, with the result cast
        // unchecked to ApiResult<CategoryListResponse>.
        val req =  request as SportCategoryRequest.Request
        val tag = req.getDataStoreFileName()
        val uniqueKey = req.toJson()
        @Suppress("UNCHECKED_CAST")
        val cachedDataSource = CachedDataSource(
            { FlowResult(btiDataSource.fetchSportCategoryMenu(req)) as ApiResult<CategoryListResponse> },
            SportCategoryMenuCachedSource(tag),
            tag,
            uniqueKey,
        )
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.BTI, "fetchSportCategoryMenu")
        @Suppress("UNCHECKED_CAST")
        return SportCategoryMenuMappedFlow(cachedDataSource.fetchData(req.fetchLocalData), transformer, req)
            as Flow<SportCategoryUiModel>
    }

    /**
     *获取第三方登录
     */
    suspend fun fetchThirdPartyAuthorizationCode(): Flow<ProductUiModel> {
        // Takes no request. The transformer is keyed by the method name, and
        // ThirdPartyAuthorizationCodeMappedFlow is built without a request argument.
        val transformer = TransformerRegistry.get<Any?, Any?, BaseUiModel>(
            PlatformIdentifier.BTI,
            "fetchThirdPartyAuthorizationCode"
        )
        val response = btiDataSource.fetchThirdPartyAuthorizationCode()

        @Suppress("UNCHECKED_CAST")
        return ThirdPartyAuthorizationCodeMappedFlow(response, transformer) as Flow<ProductUiModel>
    }

    /**
     * bti 第三方授权同步请求接口，失败时返回null
     */
    fun fetchThirdPartyAuthorizationCodeSync(): ProductUiModel? {
        return try {
            // execute() runs the HTTP call synchronously and blocks the calling thread until the
            // response arrives.
            val response = btiDataSource.fetchThirdPartyAuthorizationCodeSync().execute()
            // A non-2xx response becomes an SdkException carrying the HTTP code, message, platform
            // description and request URL. The catch below turns it into null like any other
            // Exception, so it never leaves this method.
            if (response.isSuccessful) {
                // The transformer is only looked up on success, under a separate key from the
                // async variant.
                val transformer = TransformerRegistry.get<Any?, Any?, ProductUiModel>(
                    PlatformIdentifier.BTI,
                    "fetchThirdPartyAuthorizationCodeSync"
                )
                // A successful response with a null body returns null. Otherwise the body is
                // transformed with EmptyRequest and true as the third argument.
                return response.body()?.let { res ->
                    transformer.transform(EmptyRequest, res, true) as ProductUiModel
                }
            } else throw SdkException(
                response.code().toString(),
                response.message(),
                PlatformIdentifier.BTI.description,
                null,
                response.raw().request.url.toString(),
                null
            )
        } catch (e: Exception) {
            // Every failure, including HTTP errors, I/O errors and cast failures, is printed and
            // reported to the caller only as a null result.
            e.printStackTrace()
            null
        }
    }

}
