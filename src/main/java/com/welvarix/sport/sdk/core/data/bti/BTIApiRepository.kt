/*
 * Wraps a Retrofit service for the BTI betting platform. Each endpoint method builds its URL from
 * the platform base URL, tags the request with platform "BTI", calls the service and passes the
 * parsed body on, mostly as a cold Flow that sends its request only when collected. Every response
 * goes through one of two extension helpers, isSuccessful or isSuccessfulResult. They turn non-2xx
 * replies into SdkException, or into a re-login for token codes, and close the response and error
 * bodies in finally blocks. The companion caches a JWT read from user storage, which both
 * authorization calls send.
 */
package com.welvarix.sport.sdk.core.data.bti

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByBTi
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Implements BTIApiDataSource on top of BaseRepository. Suspend methods that return a plain value
 * switch to dispatcherProvider.io. Most Flow methods move their work to Dispatchers.IO through
 * flowOn.
 */
class BTIApiRepository(
    internal val apiGsonConverterService: BTIApiService,
    private val appRepository: AppApiRepository,
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseRepository(), BTIApiDataSource {
    /**
     * Looked up on every call, so each URL below uses whatever base URL App.appDataSource holds
     * for BTI at that moment. Paths are appended with no leading slash, so the base must end with
     * one.
     */
    internal fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.BTI)

    /** 確認提交賽事狀態 */
    override suspend fun confirmationWagerStatus(waitingBetId: String): PlaceBetResponse? {
        // Stays null unless the call succeeds with at least one purchase. The lambda below writes
        // it from inside withContext.
        var placeBetResponse: PlaceBetResponse? = null
        withContext(dispatcherProvider.io) {
            val response = apiGsonConverterService.fetchPurchases(
                "${getBaseUrl()}v1/betting/getPurchases",
                waitingBetId,
                RequestTag(platform = "BTI"),
            )
            // Uses the strict helper, so a failed reply throws SdkException and there is no
            // re-login path. Only the first purchase is kept: a body with purchases [A, B] returns
            // A.
            response.isSuccessful {
                placeBetResponse = it?.Purchases?.firstOrNull()
            }
        }
        return placeBetResponse
    }

    /** 進行下注 */
    override suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<PlaceBetResponse?> {
        // The flow is cold. Every collection sends a fresh placeBets request, so collecting it
        // twice places the bet twice.
        return flow<PlaceBetResponse?> {
            val response = apiGsonConverterService.doPlaceBet(
                "${getBaseUrl()}v1/betting/placeBets",
                request,
                RequestTag(platform = "BTI"),
            )
            // Emits the body, which may be null. On a re-login code the helper returns without
            // calling the lambda, so the flow completes with no emission.
            response.isSuccessfulResult {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /** 下注資訊 */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request): Flow<BetInfoResponse?> =
        flow<BetInfoResponse?> {
            // Posts the request to calculateBets and emits the calculated bet info, or null for an
            // empty body.
            val response = apiGsonConverterService.fetchBetInfo(
                "${getBaseUrl()}v1/betting/calculateBets",
                request,
                RequestTag(platform = "BTI"),
            )
            response.isSuccessfulResult {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    /** 獲取可兌現狀態列表 */
    override suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<BettingSlipResponse> =
        flow {
            val response = apiGsonConverterService.fetchCashOutStatusList(
                "${getBaseUrl()}v1/cashout/getInfo",
                RequestTag(platform = "BTI"),
            )
            // Wraps the result so that only CashOutStatusListResponse is set. Collectors read that
            // field and ignore the other slots.
            response.isSuccessfulResult {
                emit(
                    BettingSlipResponse(
                        CashOutStatusListResponse = it,
                    ),
                )
            }
        }.flowOn(Dispatchers.IO)

    /** 獲取可兌現更新 */
    override suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<BettingSlipResponse> =
        flow {
            val response = apiGsonConverterService.fetchCashOutUpdates(
                "${getBaseUrl()}v1/cashout/getUpdates",
                RequestTag(platform = "BTI"),
            )
            response.isSuccessfulResult {
                // Same wrapping as the status list, but only the CashOutUpdatesResponse slot is
                // filled.
                emit(BettingSlipResponse(CashOutUpdatesResponse = it))
            }
        }.flowOn(Dispatchers.IO)

    /** 獲取賽事盤口列表 */
    override suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request): Flow<EventsAndMarketsResponse> =
        flow {
            // Every filter field of the request is passed one-to-one as a named query argument,
            // with the same tag as the other calls.
            val response = apiGsonConverterService.fetchEvents(
                "${getBaseUrl()}v1/sportsdata/events",
                eventIDs = request.eventIDs,
                sportIDs = request.sportIDs,
                leagueIDs = request.leagueIDs,
                regionCode = request.regionCode,
                eventType = request.eventType,
                isLive = request.isLive,
                fromDate = request.fromDate,
                toDate = request.toDate,
                includeMarkets = request.includeMarkets,
                isTopLeague = request.isTopLeague,
                take = request.take,
                skip = request.skip,
                orderBy = request.orderBy,
                locale = request.locale,
                requestTag = RequestTag(platform = "BTI"),
            )
            // A null body emits nothing, since the Flow element type is non-null. No flowOn is
            // applied, so the request runs on the collector's dispatcher.
            response.isSuccessfulResult {
                it?.let { emit(it) }
            }
        }

    /** 獲取聯賽菜單 */
    override suspend fun fetchLeagueList(request: LeaguesRequest.Filter): LeaguesResponse {
        // The list and the IntRef are handed to loadLeagues, which runs in the IO scope. Their
        // contents become the response after withContext returns.
        val list: MutableList<LeaguesResponse.League> = mutableListOf()
        // Ref.IntRef starts at 0. If loadLeagues never sets it, the returned total is 0.
        val leagueTotal: Ref.IntRef = Ref.IntRef()
        withContext(dispatcherProvider.io) {
            loadLeagues(this, request, list, leagueTotal)
        }
        // Built only after the withContext block has finished, so the list and total hold whatever
        // loadLeagues left in them.
        return LeaguesResponse(
            list,
            leagueTotal.element,
        )
    }

    /** 獲取賽事玩法 */
    override suspend fun fetchMarkets(request: MarketsRequest.Request): Flow<EventsAndMarketsResponse.Event?> = flow<EventsAndMarketsResponse.Event?> {
        // Fetches a single event by id with the fixed "all" argument. The emitted value is the
        // event itself, not a wrapper.
        val response = apiGsonConverterService.fetchMarkets(
            "${getBaseUrl()}v1/sportsdata/event",
            request.eventId,
            "all",
            requestTag = RequestTag(platform = "BTI"),
        )
        response.isSuccessfulResult {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    /** 獲取已結注單 */
    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.BettingSlipQuery): Flow<BettingSlipResponse> =
        flow {
            // Forwards the query's status, cash-out flag, paging and date range unchanged.
            val response = apiGsonConverterService.fetchBettingSlip(
                url = "${getBaseUrl()}v1/betsreporting/purchases",
                status = request.status,
                cashOut = request.cashOut,
                take = request.take,
                skip = request.skip,
                requestTag = RequestTag(
                    platform = "BTI",
                    name = if (request.status == "open") {
                        "unSettled"
                    } else {
                        "settled"
                    },
                ),
                fromDate = request.fromDate,
                toDate = request.toDate,
            )
            response.isSuccessfulResult {
                emit(BettingSlipResponse(BettingSlipResponse = it))
            }
        }.flowOn(Dispatchers.IO)

    /** 獲取體育menu(運動列表) */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<CategoryListResponse?> =
        flow<CategoryListResponse?> {
            // Recomputed on every collection, so the period follows the clock at collect time. The
            // output pattern puts a literal Z after UTC times.
            val timezone = ZoneId.of("UTC")
            val (startTime, endTime) = TimeZoneHelper.getTimePeriod(
                type = "今天",
                targetZoneId = timezone,
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            )
            val response = apiGsonConverterService.fetchSportCategoryMenu(
                url = "${getBaseUrl()}v1/sportsdata/sports",
                fromDate = startTime,
                toDate = endTime,
                requestTag = RequestTag(platform = "BTI"),
            )
            response.isSuccessfulResult {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Picks the endpoint from the login state read at collection time. A logged-out user gets the
     * anonymous endpoint and a logged-in user the login endpoint. Both send the cached JWT.
     */
    override suspend fun fetchThirdPartyAuthorizationCode(): Flow<BTIAuthResponse?> = flow<BTIAuthResponse?> {
        val fetchUrl: StringBuilder = StringBuilder()
        if (!App.get().isLoggedIn()) {
            fetchUrl.append(getBaseUrl()).append("v1/auth/anonymous")
        } else {
            fetchUrl.append(getBaseUrl()).append("v1/auth/login")
        }
        val response = apiGsonConverterService.fetchThirdPartyAuthorizationCode(
            url = fetchUrl.toString(),
            configurationJWT = jwt,
            requestTag = RequestTag(platform = "BTI"),
        )
        response.isSuccessfulResult {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Builds the same URL as the Flow variant but returns the Retrofit Call without running it.
     * The caller must execute or enqueue it, and no SdkException mapping or body closing happens
     * here.
     */
    override fun fetchThirdPartyAuthorizationCodeSync(): Call<BTIAuthResponse> {
        val fetchUrl = StringBuilder()
        if (!App.get().isLoggedIn()) {
            fetchUrl.append(getBaseUrl()).append("v1/auth/anonymous")
        } else {
            fetchUrl.append(getBaseUrl()).append("v1/auth/login")
        }
        return apiGsonConverterService.fetchThirdPartyAuthorizationCodeSync(
            url = fetchUrl.toString(),
            configurationJWT = jwt,
            requestTag = RequestTag(platform = "BTI"),
        )
    }

    /** 獲取未結注單 */
    override suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.BettingSlipQuery): Flow<BettingSlipResponse> =
        flow {
            // Merges two reports of open bets, those without cash-out and those with it, into one
            // PurchasesResponse.
            val purchasesList: MutableList<PurchasesResponse.Bet> = mutableListOf()
            var purchasesCount = 0
            // The refs let the launched coroutines hand their responses back, and let both finally
            // blocks reach them for closing.
            val getNotCashOutResponse: Ref.ObjectRef<Response<PurchasesResponse>> = Ref.ObjectRef()
            val getCashOutResponse: Ref.ObjectRef<Response<PurchasesResponse>> = Ref.ObjectRef()
            // A flag turns true once its response enters the block whose own finally closes it.
            // The outer finally then closes only responses that were never reached.
            var hasLeakedGetNotCashOutResponse = false
            var hasLeakedGetCashOutResponse = false
            try {
                // Open bets without and with cash-out are queried in parallel
                coroutineScope {
                    // Each query gets the same take and skip, so the merged list can hold up to
                    // twice take bets.
                    launch {
                        getNotCashOutResponse.element = apiGsonConverterService.fetchBettingSlip(
                            url = "${getBaseUrl()}v1/betsreporting/purchases",
                            status = "open",
                            cashOut = "false",
                            take = request.take,
                            skip = request.skip,
                            requestTag = RequestTag(platform = "BTI"),
                            fromDate = request.fromDate,
                            toDate = request.toDate,
                        )
                    }
                    launch {
                        getCashOutResponse.element = apiGsonConverterService.fetchBettingSlip(
                            url = "${getBaseUrl()}v1/betsreporting/purchases",
                            status = "open",
                            cashOut = "true",
                            take = request.take,
                            skip = request.skip,
                            requestTag = RequestTag(platform = "BTI"),
                            fromDate = request.fromDate,
                            toDate = request.toDate,
                        )
                    }
                }
                // The error body is read before processing so the finally below can close it with
                // the raw body.
                getNotCashOutResponse.element?.let { response ->
                    val error = response.errorBody()
                    try {
                        hasLeakedGetNotCashOutResponse = true
                        response.isSuccessful {
                            if (it != null) {
                                val purchases = it.Purchases
                                if (!purchases.isNullOrEmpty()) {
                                    // Counts are only summed for non-empty pages. For example, 3
                                    // bets without cash-out plus 2 with cash-out emit a count of
                                    // 5. A page with no purchases adds nothing, even if its count
                                    // is non-zero.
                                    purchasesCount += it.PurchasesCount
                                    purchasesList.addAll(purchases)
                                }
                            }
                        }
                    } finally {
                        try {
                            // Close failures are swallowed so they cannot replace the result or
                            // the exception already in flight.
                            response.raw().body?.close()
                        } catch (ex: Exception) {
                        }
                        if (error != null) {
                            try {
                                error.close()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
                // Processed after the first response, so bets without cash-out come first in the
                // merged list. If the first block throws, this one never runs.
                getCashOutResponse.element?.let { response ->
                    val error = response.errorBody()
                    try {
                        hasLeakedGetCashOutResponse = true
                        response.isSuccessful {
                            if (it != null) {
                                val purchases = it.Purchases
                                if (!purchases.isNullOrEmpty()) {
                                    purchasesCount += it.PurchasesCount
                                    purchasesList.addAll(purchases)
                                }
                            }
                        }
                    } finally {
                        try {
                            response.raw().body?.close()
                        } catch (ex: Exception) {
                        }
                        if (error != null) {
                            try {
                                error.close()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
                // Emitted once, after both responses are processed. An SdkException from either
                // response stops the flow before this point.
                emit(
                    BettingSlipResponse(
                        BettingSlipResponse = PurchasesResponse(
                            purchasesList,
                            purchasesCount,
                        ),
                    ),
                )
            } finally {
                // Covers a throw before processing began. For example, if the first response
                // throws SdkException, its own finally closes it, and this block then closes the
                // second response, whose flag is still false.
                if (!hasLeakedGetNotCashOutResponse) {
                    getNotCashOutResponse.element?.let { response ->
                        val error = response.errorBody()
                        try {
                            response.raw().body?.close()
                        } catch (ex: Exception) {
                        }
                        if (error != null) {
                            try {
                                error.close()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
                if (!hasLeakedGetCashOutResponse) {
                    getCashOutResponse.element?.let { response ->
                        val error = response.errorBody()
                        try {
                            response.raw().body?.close()
                        } catch (ex: Exception) {
                        }
                        if (error != null) {
                            try {
                                error.close()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
            }
        }

    /** 建立新的兌現報價 */
    override suspend fun placeCashOutNewOffer(request: BettingSlipRequest.PlaceNewOfferRequest): Flow<BettingSlipResponse> =
        flow {
            // Posts the new-offer request and wraps the reply in the PlaceCashOutNewOfferResponse
            // slot.
            val response = apiGsonConverterService.placeCashOutNewOffer(
                "${getBaseUrl()}v1/cashout/placeNewOffer",
                request,
                RequestTag(platform = "BTI"),
            )
            response.isSuccessfulResult { result ->
                val cashOutNewOffer = result?.apply {
                    purchaseId = request.PurchaseId
                }
                emit(BettingSlipResponse(PlaceCashOutNewOfferResponse = cashOutNewOffer))
            }
        }.flowOn(Dispatchers.IO)

    /** 提交兌現 */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipResponse> =
        flow {
            val response = apiGsonConverterService.submitCashOut(
                "${getBaseUrl()}v1/cashout/place",
                request,
                RequestTag(
                    platform = "BTI",
                    name = request.PurchaseId,
                ),
            )
            response.isSuccessfulResult { result ->
                val response = result?.apply {
                    // As with new offers, the reply is stamped with the request's PurchaseId
                    // before it is wrapped.
                    purchaseId = request.PurchaseId
                }
                emit(BettingSlipResponse(SubmitCashOutResponse = response))
            }
        }.flowOn(Dispatchers.IO)

    /** 更新購買 */
    override suspend fun updatePurchases(request: PlaceBetRequest.UpdatePurchases): Flow<PlaceBetResponse?> =
        flow<PlaceBetResponse?> {
            val response = apiGsonConverterService.updatePurchases(
                "${getBaseUrl()}v1/betting/updatePurchases",
                request,
                RequestTag(platform = "BTI"),
            )
            response.isSuccessfulResult {
                // Emits only the first updated purchase, or null when the body or its list is
                // empty.
                emit(it?.Purchases?.firstOrNull())
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Strict handler. A null response is ignored. On a non-2xx reply, a non-empty error body is
     * parsed into SdkException and rethrown with the BTI description. A parse error, an absent
     * body or an empty body becomes an SdkException built from the HTTP code, message and request
     * URL. On success, action gets the body, which may be null. Not inline, so the lambda cannot
     * call suspending emit.
     */
    internal fun <T> Response<T>?.isSuccessful(action: (T?) -> Unit) {
        if (this == null) return
        val error = errorBody()
        try {
            // Inside this extension, isSuccessful() resolves to Retrofit's 2xx member, because
            // members win over extensions.
            if (!isSuccessful()) {
                if (error != null) {
                    try {
                        val errorMessage = error.string()
                        if (!TextUtils.isEmpty(errorMessage)) {
                            val errData = GsonUtils.fromJson(
                                errorMessage,
                                SdkException::class.java,
                            )
                            throw SdkException(
                                data = errData.data,
                                code = errData.code,
                                message = errData.message,
                                platformIdentifierDesc = PlatformIdentifier.BTI.description,
                                requestUrl = errData.requestUrl,
                            )
                        }
                    } catch (e: SdkException) {
                        // Rethrown as is, so the generic catch below does not swap the parsed
                        // error for the fallback.
                        throw e
                    } catch (e: Exception) {
                        throw SdkException(
                            code = code().toString(),
                            message = message(),
                            platformIdentifierDesc = PlatformIdentifier.BTI.description,
                            requestUrl = raw().request.url.toString(),
                        )
                    }
                }
                // Reached when there is no error body, or when its text is empty.
                throw SdkException(
                    code = code().toString(),
                    message = message(),
                    platformIdentifierDesc = PlatformIdentifier.BTI.description,
                    requestUrl = raw().request.url.toString(),
                )
            }
            // Called inside try, so the bodies are closed even if action throws.
            action(body())
        } finally {
            try {
                raw().body?.close()
            } catch (e: Exception) {
            }
            if (error != null) {
                try {
                    error.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Passes the body to [action]; a missing body becomes an empty collection when [T] is one.
     * Error code 50044 and expired-token codes trigger a re-login instead of an exception.
     */
    @Suppress("UNCHECKED_CAST")
    internal inline fun <reified T> Response<T>?.isSuccessfulResult(action: (T?) -> Unit) {
        // Lenient handler used by the Flow methods. It is inline so action can call the suspending
        // emit of the enclosing flow builder, and reified so it can inspect T at runtime.
        if (this == null) return
        val error = errorBody()
        try {
            // The body is read before the status check, and null bodies are filled in further
            // down.
            val data = body()
            val errorBody = errorBody()
            if (!isSuccessful()) {
                if (errorBody == null) {
                    // With no error body there is nothing to parse, so createSdkExceptionByBTi
                    // builds the exception from the response.
                    throw this.createSdkExceptionByBTi()
                }
                val errorMessage = errorBody.readErrorBodyBounded()
                if (errorMessage.isNullOrEmpty()) {
                    throw this.createSdkExceptionByBTi()
                }
                // A null parse result falls back to the exception built from the response itself.
                val exception = GsonUtils.fromJson(errorMessage, SdkException::class.java)
                    ?: this.createSdkExceptionByBTi()
                // Throws unless the code is 50044 or is in the token-expired list. For those codes
                // it calls reLogin and returns without calling action. A flow that hits code 50044
                // therefore completes with no emission.
                if (exception.code() != 50044 && !ApiStatus.tokenHasExpiredCodeList.contains(exception.code())) {
                    throw exception
                }
                App.get().reLogin(exception.code(), exception.message)
                return
            }
            // A null body is replaced by an empty collection of the matching kind. With T as
            // List<Bet>, a null body yields emptyList(), while with T as PlaceBetResponse it stays
            // null. Map has its own branch because it is not a Collection, and any other
            // Collection falls back to a list.
            val result: T? = data ?: when {
                List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
                Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
                Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
                else -> null
            }
            // Runs inside try, so the bodies close after action and after any emit it makes, even
            // when that throws.
            action(result)
        } finally {
            try {
                raw().body?.close()
            } catch (e: Exception) {
            }
            if (error != null) {
                try {
                    error.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        /**
         * Cached JWT. While it is empty, every read of jwt queries user storage under
         * "jwt_from_service". Being internal lets other code in the module reset or set it.
         */
        internal var _jwt: String = ""

        val jwt: String
            get() {
                if (_jwt.isEmpty()) {
                    // A null from storage becomes "", so the next access tries storage again.
                    _jwt = App.storageManager.userStorage().getString(
                        "jwt_from_service",
                    ) ?: ""
                }
                return _jwt
            }
    }
}
