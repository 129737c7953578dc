package com.welvarix.sport.sdk.core.data.im

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.IMConfigRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Implements IMApiDataSource on top of IMApiService. Each endpoint URL is getBaseUrl() plus a
 * fixed path, each call carries a RequestTag with platform "IM", and each reply is checked by
 * handleResponse, which throws SdkException on failure and passes the body on. Flow-returning
 * methods run their upstream on Dispatchers.IO through flowOn. The Map-returning methods instead
 * switch to dispatcherProvider.io with withContext and fill a map through helper functions.
 */
internal class IMApiRepository(
    internal val apiGsonConverterService: IMApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseRepository(), IMApiDataSource {

    /**
     * Read on every call, so a base URL changed in App.appDataSource takes effect on the next
     * request. The paths appended to it start with "api/" and no slash, so a stored value without
     * a trailing slash would run straight into that path.
     */
    internal fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.IM)

    /**
     * 响应失败时抛出 [SdkException], 成功时执行 [action]; 最后关闭响应体与错误体
     */
    internal inline fun <T> Response<T>?.isSuccessful(action: (Response<T>) -> Unit) {
        // A null response returns at once: nothing is thrown and action never runs.
        val response = this ?: return
        // The error body is taken before the try so the finally block can close it on whichever
        // branch leaves.
        val body = response.errorBody()
        try {
            if (!response.isSuccessful) {
                if (body != null) {
                    try {
                        // Reads the whole error text; a read failure lands in the generic catch
                        // below and becomes a status-code exception.
                        val errorText = body.string()
                        if (!TextUtils.isEmpty(errorText)) {
                            // The parsed fields are copied into a new SdkException whose platform
                            // is always IM, whatever the server sent.
                            val error = GsonUtils.fromJson(errorText, SdkException::class.java)
                            throw SdkException(
                                error.code,
                                error.message,
                                PlatformIdentifier.IM.description,
                                error.data,
                                error.requestUrl
                            )
                        }
                    } catch (e: SdkException) {
                        // Rethrown unchanged so the parsed error is not replaced by the
                        // status-code exception built in the next catch.
                        throw e
                    } catch (e: Exception) {
                        // Any parse or read failure falls back to the HTTP code and message. For
                        // example, a 502 with an unparseable body becomes code "502" with the
                        // request URL attached.
                        throw SdkException(
                            response.code().toString(),
                            response.message(),
                            PlatformIdentifier.IM.description,
                            requestUrl = response.raw().request.url.toString()
                        )
                    }
                }
                // Reached when there is no error body or its text is empty; the same fallback is
                // built from status code, message and URL.
                throw SdkException(
                    response.code().toString(),
                    response.message(),
                    PlatformIdentifier.IM.description,
                    requestUrl = response.raw().request.url.toString()
                )
            }
            // Runs only for successful responses; an exception thrown by action still passes
            // through the finally block.
            action(response)
        } finally {
            // Close failures are swallowed so they cannot mask the exception or result already on
            // its way out.
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            if (body != null) {
                try {
                    body.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 校验响应: 失败时按错误体(或平台默认)抛出 [SdkException],
     * 成功时把响应体(为空且目标为集合类型时取空集合)交给 [action], 最后关闭响应体与错误体
     */
    internal inline fun <reified T> Response<T>?.handleResponse(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType,
        action: (T?) -> Unit,
    ) {
        // A null response returns silently, so a flow that calls this emits nothing and completes
        // normally.
        val response = this ?: return
        val errorBody = response.errorBody()
        try {
            // This is the same error body object that finally closes.
            val body = response.errorBody()
            if (!response.isSuccessful) {
                if (body == null) {
                    // With no error body, the exception is built purely from the response by the
                    // platform factory with the given tokenType.
                    throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                // A null or empty text from readErrorBodyBounded takes the factory fallback.
                val errorText = body.readErrorBodyBounded()
                val exception = if (!errorText.isNullOrEmpty()) {
                    // The server's JSON becomes the thrown exception itself, unlike isSuccessful,
                    // which rewraps it; a null parse result falls back to the factory.
                    GsonUtils.fromJson(errorText, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                throw exception
            }
            // A null success body is replaced by an empty collection when T is one, which is why T
            // is reified. Erasure means only the raw type is checked: T = List<Foo> gives
            // emptyList(), while T = Foo gives null. List and Set are tested before the broader
            // Collection, and Map gets its own check because it is not a Collection.
            val result: T? = response.body() ?: when {
                List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                else -> null
            }
            // Gets null only for non-collection types with no body. Because action is inline,
            // suspend calls such as emit work inside it.
            action(result)
        } finally {
            // As in isSuccessful, both bodies are closed after action, so anything needed from the
            // raw body must be read inside action.
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Posts the stored IM authorization code as Token to the site-profile endpoint and emits the
     * parsed config. A null code is sent as is.
     */
    override suspend fun validateAuthorizationCode(): Flow<IMConfigResponse?> = flow {
        val baseUrl: String = "${getBaseUrl()}api/Home/GetSiteProfile"
        val authCode: String? = App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM)

        apiGsonConverterService.verifyToken(
            url = baseUrl,
            request = IMConfigRequest(Token = authCode),
            requestTag = RequestTag(platform = "IM", name = "999")
        ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
    }.flowOn(Dispatchers.IO)

    /**
     * Builds the same request as validateAuthorizationCode but returns it as an unexecuted Call.
     * handleResponse is not applied here, so the caller must execute or enqueue it and close the
     * ResponseBody.
     */
    override fun validateAuthorizationCodeSync(): Call<ResponseBody> {
        val baseUrl: String = "${getBaseUrl()}api/Home/GetSiteProfile"
        val authCode: String? = App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM)
        return apiGsonConverterService.verifyTokenSync(
            url = baseUrl,
            request = IMConfigRequest(Token = authCode),
            requestTag = RequestTag(platform = "IM", name = "999")
        )
    }

    /**
     * 获取「用户余额数据」
     */
    override suspend fun fetchUserBalance(): Flow<UserBalanceResponse?> = flow {
        // No request body; only the URL and a tag without a name.
        apiGsonConverterService.fetchUserBalance(
            url = "${getBaseUrl()}api/Member/GetMemberBalance",
            requestTag = RequestTag(
                platform = "IM"
            )
        ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取体育赛事菜单列表
     */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Map<String, SportCategoryResponse> {
        // The helper fills this map, and it is returned only after withContext ends, which waits
        // for every child coroutine started in its scope.
        val items: HashMap<String, SportCategoryResponse> = hashMapOf()
        // The selected menus are fetched together; each successful reply with StatusCode 100 is
        // stored under its tab name.
        withContext(dispatcherProvider.io) {
            // Passes the IO scope, the request, four fresh Ref.ObjectRef holders, this repository
            // and the target map.
            fetchSportCategoryMenuAll(
                this, request, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(),
                this@IMApiRepository, items
            )
        }
        return items
    }

    /**
     * 按日期获取体育赛程菜单
     */
    override suspend fun fetchSportCategoryMenuByDate(request: SportCategoryRequest.Request): Map<String, SportCategoryByDateResponse> {

        val responseMap: HashMap<String, SportCategoryByDateResponse> = hashMapOf()

        // Maps request.dateFrom to a (from, to) pair. "全部" gives no dates, "其他" starts at
        // whichDayDate(8) with an empty end, and any other value uses the request's own range.
        val dateRangeTriple = when (request.dateFrom) {
            "全部" -> {
                Pair(null, null)
            }

            "其他" -> {
                Pair(
                    whichDayDate(8),
                    ""
                )
            }

            else -> {
                Pair(
                    request.dateFrom,
                    request.dateTo
                )
            }
        }
        val dateFrom = dateRangeTriple.first
        val dateTo = dateRangeTriple.second

        withContext(dispatcherProvider.io) {
            // Null dates turn into empty strings, so "全部" sends "" for both ends. This call takes
            // five arguments and goes to a helper, not back to this method.
            fetchSportCategoryMenuByDate(this, request, dateFrom ?: "", dateTo ?: "", responseMap)
        }
        // Holds whatever the helper stored; it stays empty if nothing was put in.
        return responseMap
    }

    /**
     * 获取「收藏赛事」列表
     */
    override suspend fun fetchFavouriteEventsAndMarkets(request: EventsAndMarketsRequest.Favourite): Flow<EventsAndMarketsFavouriteResponse?> =
        flow {
            // Posts the favourite filter; the parsed body, or null for a missing non-collection
            // body, is emitted once.
            apiGsonConverterService.fetchFavouriteEventsAndMarkets(
                url = "${getBaseUrl()}api/Event/GetFavouriteEvents",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取「收藏(个数)」
     */
    override suspend fun fetchFavouriteEventsCount(request: EventsAndMarketsRequest.Favourite.EventsCount): Flow<EventsAndMarketsFavouriteResponse.EventsCount?> =
        flow {
            // Same pattern as the favourites list, but the reply is parsed into the count model.
            apiGsonConverterService.fetchFavouriteEventsCount(
                url = "${getBaseUrl()}api/Event/GetFavouriteEventsCount",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 添加「收藏赛事」
     */
    override suspend fun addFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            // sportId goes into both the path and the tag name; the event ids are the request
            // body.
            apiGsonConverterService.addFavoriteMatch(
                url = "${getBaseUrl()}api/Event/AddFavouriteEvents/$sportId/",
                request = eventIds,
                requestTag = RequestTag(
                    platform = "IM",
                    name = sportId.toString()
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { response ->
                val resultMessage = if (response == null) {
                    "操作失败"
                } else {
                    // StatusCode 100 counts as success. Any other code is turned into a message by
                    // the IM error factory, so that reply emits the factory's text instead of
                    // "操作成功".
                    if (response.StatusCode == 100) {
                        "操作成功"
                    } else {
                        SdkExceptionFactory.IM.getErrorMessage(response.StatusCode)
                    }
                }
                // Exactly one string is emitted per non-null response. HTTP failures throw out of
                // the flow instead of emitting "操作失败".
                emit(resultMessage)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 移除「收藏赛事」
     */
    override suspend fun removeFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String> =
        flow {
            // Mirror of addFavoriteMatch against the remove endpoint, with the same message rules.
            apiGsonConverterService.removeFavoriteMatch(
                url = "${getBaseUrl()}api/Event/RemoveFavouriteEvents/$sportId/",
                request = eventIds,
                requestTag = RequestTag(
                    platform = "IM",
                    name = sportId.toString()
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { response ->
                val resultMessage = if (response == null) {
                    "操作失败"
                } else {
                    if (response.StatusCode == 100) {
                        "操作成功"
                    } else {
                        SdkExceptionFactory.IM.getErrorMessage(response.StatusCode)
                    }
                }
                emit(resultMessage)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取「冠军联赛」赛事
     */
    override suspend fun fetchChampionsLeague(sportId: Int): Flow<ChampionsLeagueResponse?> =
        flow {
            // sportId is placed in the path before a fixed trailing segment and is also used as
            // the tag name.
            apiGsonConverterService.fetchChampionsLeague(
                url = "${getBaseUrl()}api/Event/GetOutrightEventByEventIds/$sportId/1",
                requestTag = RequestTag(
                    platform = "IM",
                    name = sportId.toString()
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取「联赛」列表
     */
    override suspend fun fetchLeagueList(request: LeaguesRequest.Filter): Flow<LeaguesResponse?> =
        flow {
            // Delegates to a two-argument fetchLeagueList that receives this collector, so what
            // gets emitted is decided there.
            fetchLeagueList(this, request)
        }.flowOn(Dispatchers.IO)

    /**
     * 获取按体育分组的搜索结果
     */
    override suspend fun fetchMatchesBySearch(request: LeaguesRequest.Search): Flow<SearchResultResponse?> =
        flow {
            // Posts the search request and emits the single parsed result.
            apiGsonConverterService.getSearchResultsGroupBySport(
                url = "${getBaseUrl()}api/Search/GetSearchResultsGroupBySport",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取未开赛赛事; 带 delta 时请求增量接口
     */
    override suspend fun fetchNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Map<Boolean, BaseIMResponse> {

        // Key false holds the not-started page, key true today's live events (market 2 only).
        val responseMap: HashMap<Boolean, BaseIMResponse> = hashMapOf()

        // A non-empty delta switches the calls to the delta endpoint.
        val hasDelta = !request.Delta.isNullOrEmpty()

        // The base URL is read once here and handed to the helper together with the map and the
        // delta flag.
        withContext(dispatcherProvider.io) {
            fetchNotStartedEventsAndMarkets(this@IMApiRepository, request, responseMap, hasDelta, getBaseUrl())
        }

        // Returned after every child coroutine of the withContext scope has finished; a key
        // missing from the map was not filled.
        return responseMap
    }

    /**
     * 拉取热门赛事列表
     */
    override suspend fun fetchPopularEventsAndMarkets(request: EventsAndMarketsRequest.Popular): Flow<EventsAndMarketsPopularResponse?> =
        flow {
            // Posts the popular filter and emits the parsed body once.
            apiGsonConverterService.fetchPopularEventsAndMarkets(
                url = "${getBaseUrl()}api/Event/GetPopularEventList",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取「联赛」赛事列表
     */
    override suspend fun fetchBeforeNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Flow<EventsAndMarketsBeforeNotStartedResponse?> =
        flow {
            // The body sent is request.createBeforeNotStartedRequest(), not the NotStarted request
            // itself.
            apiGsonConverterService.fetchBeforeNotStartedEventsAndMarkets(
                url = "${getBaseUrl()}api/Event/GetCompetitionList",
                request = request.createBeforeNotStartedRequest(),
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取滚球赛事列表
     */
    override suspend fun fetchLiveEventsAndMarkets(request: EventsAndMarketsRequest.Live): Flow<BaseIMResponse?> =
        flow<Any?> {
            // The helper emits into an Any? flow, and map casts each item. A non-null item that is
            // not a BaseIMResponse therefore ends the flow with ClassCastException.
            fetchLiveEventsAndMarketsFlow(this@IMApiRepository, request)
        }.map { it as BaseIMResponse? }.flowOn(Dispatchers.IO)

    /**
     * 获取赛事盘口
     */
    override suspend fun fetchMarkets(request: IMarketsRequest): Flow<BaseIMResponse?> =
        flow<Any?> {
            // Everything FetchMarketsFlow produces is forwarded into this collector and then cast
            // to BaseIMResponse?, as in the live method.
            FetchMarketsFlow(request, this@IMApiRepository).collect(this)
        }.map { it as BaseIMResponse? }.flowOn(Dispatchers.IO)

    /**
     * 获取投注信息
     */
    override suspend fun fetchBetInfo(request: BetInfoRequest): Flow<BetInfoResponse?> = flow {
        // Posts the bet-info request and emits the parsed body once.
        apiGsonConverterService.fetchBetInfo(
            url = "${getBaseUrl()}api/PlaceBet/GetBetInfo",
            request = request,
            requestTag = RequestTag(
                platform = "IM",
            )
        ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
    }.flowOn(Dispatchers.IO)

    /**
     * 提交投注
     */
    override suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BaseIMResponse?> = flow {
        // Emission is left to emitPlaceBet, which receives this collector and the request.
        emitPlaceBet(this, request)
    }.flowOn(Dispatchers.IO)

    /**
     * 确认注单状态
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
        uiModel: BetUiModel,
    ): Flow<BetUiModel?> = flow {
        // ConfirmationWagerStatusCollector gets the UI model, the possibly null request and this
        // repository. Its collect pushes into this collector, whose type limits values to
        // BetUiModel?.
        ConfirmationWagerStatusCollector(uiModel, request, this@IMApiRepository).collect(this)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取已结算注单
     */
    override suspend fun fetchBettingSlipBySettled(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse?> =
        flow {
            // Settled slips go through a helper that takes this collector, unlike the unsettled
            // list, which calls the service directly.
            fetchBettingSlipBySettled(this, request)
        }.flowOn(Dispatchers.IO)

    /**
     * 获取当前注单(在途)
     */
    override suspend fun fetchBettingSlipByUnSettled(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse?> =
        flow {
            // Posts the unsettled filter to the bet-list endpoint and emits the parsed body once.
            apiGsonConverterService.fetchBettingSlipByUnSettled(
                url = "${getBaseUrl()}api/MyBet/GetBetList",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取在途注单卖出信息
     */
    override suspend fun fetchCashOutInfo(request: BettingSlipRequest.UnSettled.CashOutInfo): Flow<SubmitCashOutResponse?> =
        flow {
            // The last path segment is the literal "undefined" when request.undefined is set,
            // otherwise request.delta. For example, a delta of "d1" yields
            // .../GetLatestBuyBackInfo/d1. The wager ids are the body.
            apiGsonConverterService.fetchCashOutInfo(
                url = "${getBaseUrl()}api/MyBet/GetLatestBuyBackInfo/${if (request.undefined) "undefined" else request.delta}",
                request = request.wagerIds,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * 提交在途注单卖出
     */
    override suspend fun submitCashOut(request: BettingSlipRequest.UnSettled.SubmitBuyBack): Flow<SubmitCashOutSuccessResponse?> =
        flow {
            // Posts the buy-back request and emits the parsed success response once; HTTP errors
            // throw out of the flow instead.
            apiGsonConverterService.submitCashOut(
                url = "${getBaseUrl()}api/MyBet/SubmitBuyBack",
                request = request,
                requestTag = RequestTag(
                    platform = "IM",
                )
            ).handleResponse(PlatformIdentifier.IM, TokenType.DEFAULT) { emit(it) }
        }.flowOn(Dispatchers.IO)
}
