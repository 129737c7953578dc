/*
 * Implements the FB data source as cold flows. Each operation appends an endpoint path to the
 * platform base URL and calls FBApiService with a RequestTag that carries "FB" and the caller's
 * token type. It then turns the Retrofit Response into one emission or a thrown SdkException. A
 * non-2xx status becomes the SdkException parsed from the JSON error body when that works, and
 * otherwise the one built by createSdkExceptionByFB; a 2xx with no envelope or a non-zero business
 * code also becomes createSdkExceptionByFB. Whenever a Response exists, a finally block closes its
 * raw and error bodies, and most flows are moved to Dispatchers.IO with flowOn. The companion
 * object holds a process-wide cache of display sport ids, loaded lazily from user storage.
 */
package com.welvarix.sport.sdk.core.data.fb

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import kotlinx.coroutines.flow.FlowCollector
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import okhttp3.ResponseBody
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse

/* FB 数据仓库，基于 FBApiService 实现 FBApiDataSource */

/*
 * Repository for the FB API. The fetch operations call the FB API service and
 * emit the parsed responses.
 */

// Fetches the league list and the market details from the FB service and
// emits the parsed results as flows.


class FBApiRepository(
    internal val apiGsonConverterService: FBApiService,
    internal val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), FBApiDataSource {

    /**
     * The base URL is read on every call, so a change in appDataSource affects later requests.
     * Paths such as "v1/order/betMultiple" are appended with no separator, so the returned base is
     * expected to end in a slash, e.g. a base ending in "/api/" gives "/api/v1/order/betMultiple".
     */
    internal fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.FB)

    /**
     * Runs block with the parsed body when the HTTP status is 2xx. A null receiver is skipped,
     * because apply is reached through ?., so block never runs and nothing throws. On a non-2xx
     * status it always throws. A JSON error body that parses into SdkException is rethrown as a
     * new SdkException tagged with the FB description. An absent, empty or unparsable error body
     * ends in the exception built from the HTTP code and message. Exceptions thrown by block
     * propagate after both bodies are closed.
     */
    private fun <T> Response<T>?.isSuccessful(block: (body: T?) -> Unit) {
        this?.apply {
            // The error body is captured before the try so the finally block can close this same
            // instance on every path.
            val errorBody = errorBody()
            try {
                if (isSuccessful) {
                    block(body())
                } else {
                    errorBody?.let {
                        try {
                            // string() reads the whole error body into memory and consumes it, so
                            // the text can be read only once here.
                            val errorBodyStr = it.string()
                            if (!TextUtils.isEmpty(errorBodyStr))
                                // When fromJson returns null the let is skipped, nothing is thrown
                                // inside the try, and control falls through to the status-based
                                // throw after this block.
                                GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                    ?.let { errorResponse ->
                                        throw SdkException(
                                            errorResponse.code,
                                            errorResponse.message,
                                            PlatformIdentifier.FB.description,
                                            errorResponse.data,
                                            errorResponse.requestUrl
                                        )
                                    }
                        } catch (e: SdkException) {
                            // The parsed exception is rethrown as is, so the generic Exception
                            // catch below does not replace it with the status-based one.
                            throw e
                        } catch (e: Exception) {
                            // Any other failure while reading or parsing, such as malformed JSON,
                            // becomes an exception built from the status line, e.g. HTTP 502 gives
                            // the code string "502" with the reason phrase from message().
                            throw SdkException(
                                code().toString(),
                                message(),
                                PlatformIdentifier.FB.description,
                                requestUrl = raw().request.url.toString()
                            )
                        }
                    }
                    // This line is reached when there is no error body, when its text is empty, or
                    // when it parsed to null, so a failed response never returns normally from
                    // this helper.
                    throw SdkException(
                        code().toString(),
                        message(),
                        PlatformIdentifier.FB.description,
                        requestUrl = raw().request.url.toString()
                    )
                }
            } finally {
                // The close is wrapped in runCatching so a failing close cannot replace an
                // exception that is already propagating from the try.
                kotlin.runCatching { raw().body?.close() }
                kotlin.runCatching { errorBody?.close() }
            }
        }
    }

    /**
     * Sends a combo bet to v1/order/betMultiple and emits the returned list once. If the service
     * returns a null Response, the flow completes without emitting, so collectors see completion
     * and no value.
     */
    override suspend fun comboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>> {
        return flow {
            val response = apiGsonConverterService.comboPlaceBet(
                "${getBaseUrl()}v1/order/betMultiple",
                request,
                RequestTag("FB", tokenType)
            )
            if (response != null) {
                // The error body is taken outside the try so the finally block closes it whichever
                // branch throws.
                val errorBody = response.errorBody()
                try {
                    // The body is read before the status check. For a non-2xx response Retrofit
                    // leaves body() null, and only the error body carries content.
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            // With no error body to inspect, the exception is built only from the
                            // response metadata.
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                        // The bounded read result is checked with isNullOrEmpty below, so a null
                        // or empty text takes the generic branch.
                        val errorBodyStr = errorBody.readErrorBodyBounded()
                        // throw takes the value of the if expression. A parsed SdkException from
                        // the error body is thrown unchanged, without the FB re-tagging the
                        // private helper applies. A null parse result or empty text falls back to
                        // createSdkExceptionByFB. For example, HTTP 500 with an empty body throws
                        // the generic exception.
                        throw if (!errorBodyStr.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            response.createSdkExceptionByFB(tokenType)
                        }
                    }
                    // A 2xx status alone is not success. The envelope must exist and carry code 0,
                    // so code 1 still throws even when data is present.
                    if (result == null || result.code != 0) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    // A missing data field is emitted as an empty list, so every successful call
                    // emits a non-null list.
                    emit((result.data ?: emptyList<PlaceBetResponse>()) as List<PlaceBetResponse>)
                } finally {
                    // Each close is isolated in runCatching, so one failure does not skip the
                    // other or mask an exception from the try.
                    kotlin.runCatching { response.raw().body?.close() }
                    kotlin.runCatching { errorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Queries the status of pending wagers at v1/order/getStakeOrderStatus and emits the list from
     * the envelope, or an empty list when data is absent.
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        tokenType: TokenType
    ): Flow<List<ConfirmationWagerStatusResponse>> {
        return flow {
            val response = apiGsonConverterService.confirmationWagerStatus(
                "${getBaseUrl()}v1/order/getStakeOrderStatus",
                request,
                RequestTag("FB", tokenType)
            )
            // A null Response skips the whole block, so the flow completes without emitting.
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                        val errorBodyStr = errorBody.readErrorBodyBounded()
                        // Only a non-empty error text is handed to Gson. A null parse result still
                        // falls back to the exception built from the response.
                        throw if (!errorBodyStr.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            response.createSdkExceptionByFB(tokenType)
                        }
                    }
                    // The status branch above always throws, so this check only ever sees 2xx
                    // responses.
                    if (result == null || result.code != 0) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    emit((result.data ?: emptyList<ConfirmationWagerStatusResponse>()) as List<ConfirmationWagerStatusResponse>)
                } finally {
                    kotlin.runCatching { response.raw().body?.close() }
                    kotlin.runCatching { errorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    // region 公告/横幅
    override suspend fun fetchAnnouncementList(
        request: AnnouncementRequest.Request,
        tokenType: TokenType
    ): Flow<AnnouncementResponse> = flow<AnnouncementResponse> {
        // The elvis return ends the flow builder early when the service gives no Response, which
        // produces an empty flow.
        val response = apiGsonConverterService.fetchAnnouncementList(
            getBaseUrl() + "v1/bulletin/listPage",
            request,
            RequestTag("FB", tokenType),
        ) ?: return@flow

        // errorBody is kept for the finally block, while failedBody below is the one read in the
        // failure branch; both come from the same response accessor.
        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            // A failed status always leads to a throw; the business code is never looked at for
            // non-2xx responses.
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                val text = failedBody.readErrorBodyBounded()
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: response.createSdkExceptionByFB(tokenType)
                } else {
                    response.createSdkExceptionByFB(tokenType)
                }
            }
            // Business success requires code 0, and a 2xx response with a null envelope is treated
            // as a failure.
            if (responseBody == null || responseBody.code != 0) {
                throw response.createSdkExceptionByFB(tokenType)
            }
            // data 为空时原样发出 null
            @Suppress("UNCHECKED_CAST")
            (this as FlowCollector<AnnouncementResponse?>).emit(responseBody.data)
        } finally {
            // 无论成功或失败都释放响应体
            try {
                // Close exceptions are swallowed so they cannot hide the emitted result or the
                // exception from the try block.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            // The error body is closed separately, and only when the response had one.
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the top bulletin records from v1/bulletin/listTop. A default FBHttpRequest is sent
     * as the body, so only tokenType varies between calls.
     */
    override suspend fun fetchAnnouncementTop10(
        tokenType: TokenType
    ): Flow<List<AnnouncementResponse.Record>> = flow {
        val response = apiGsonConverterService.fetchAnnouncementTop10(
            getBaseUrl() + "v1/bulletin/listTop",
            FBHttpRequest(),
            RequestTag("FB", tokenType),
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                val text = failedBody.readErrorBodyBounded()
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: response.createSdkExceptionByFB(tokenType)
                } else {
                    response.createSdkExceptionByFB(tokenType)
                }
            }
            if (responseBody == null || responseBody.code != 0) {
                throw response.createSdkExceptionByFB(tokenType)
            }
            // Absent data becomes an empty list here, unlike fetchAnnouncementList, which passes a
            // null payload on unchanged.
            val data = responseBody.data ?: emptyList()
            emit(data)
        } finally {
            // 无论成功或失败都释放响应体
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
    }.flowOn(Dispatchers.IO)

    /**
     * Loads banner content through the same service method and v1/match/getList path as
     * fetchEventsAndMarkets. This flow has no flowOn, so the call and the closing of bodies run in
     * the collector's coroutine context.
     */
    override suspend fun fetchBanner(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> = flow {
        val response = apiGsonConverterService.fetchEventsAndMarkets(
            getBaseUrl() + "v1/match/getList",
            request,
            RequestTag("FB", tokenType),
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                val text = failedBody.readErrorBodyBounded()
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: response.createSdkExceptionByFB(tokenType)
                } else {
                    response.createSdkExceptionByFB(tokenType)
                }
            }
            if (responseBody == null || responseBody.code != 0) {
                throw response.createSdkExceptionByFB(tokenType)
            }
            // The cast to a nullable collector lets a missing data field be emitted as null even
            // though the declared flow type is non-null, so collectors must handle a null item.
            @Suppress("UNCHECKED_CAST")
            (this as FlowCollector<EventsAndMarketsResponse?>).emit(responseBody.data)
        } finally {
            // Close failures are ignored so the first exception, or the emitted value, is what the
            // collector sees.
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
    // endregion


    // A missing payload becomes an empty collection for collection types and is emitted as null otherwise.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun fetchBetInfo(
        request: BetInfoRequest.Request,
        tokenType: TokenType
    ): Flow<BetInfoResponse> {
        // The flow is built with a nullable element type and cast to Flow<BetInfoResponse> on
        // return, so a null item can reach collectors despite the declared type.
        return flow<BetInfoResponse?> {
            // apply makes the Response the receiver, so isSuccessful, body() and errorBody() below
            // all refer to it. A null Response skips the block, and the flow completes with no
            // emission.
            apiGsonConverterService.fetchBetInfo(
                getBaseUrl() + "v1/order/batchBetMatchMarketOfJumpLine",
                request,
                RequestTag("FB", tokenType)
            )?.apply {
                try {
                    if (isSuccessful) {
                        // body() is called again inside emit. Retrofit returns the same stored
                        // object, so both reads see one envelope.
                        if (body()?.code == 0) {
                            emit(
                                body()?.data ?: when {
                                    // These class checks run at runtime on BetInfoResponse itself,
                                    // top to bottom, and the first match picks the empty value.
                                    // The final Collection test covers collection types that are
                                    // neither List nor Set and emits an empty List for them.
                                    List::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyList<Any>() as BetInfoResponse
                                    Set::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptySet<Any>() as BetInfoResponse
                                    Map::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyMap<Any, Any>() as BetInfoResponse
                                    Collection::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyList<Any>() as BetInfoResponse
                                    else -> null
                                }
                            )
                        } else {
                            // A 2xx response with a non-zero code throws. A null body also lands
                            // here, because body()?.code is then null, which is not 0.
                            throw this.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        // The failure branch always ends in a throw. Without an error body, the
                        // exception comes from the response alone.
                        if (errorBody() == null) throw this.createSdkExceptionByFB(tokenType)
                        // The !! relies on the null check just above and on errorBody() returning
                        // the same instance each time it is called.
                        val errorBodyStringResult = errorBody()!!.readErrorBodyBounded()
                        throw if (errorBodyStringResult.isNullOrEmpty()) {
                            this.createSdkExceptionByFB(tokenType)
                        } else {
                            GsonUtils.fromJson(
                                errorBodyStringResult,
                                SdkException::class.java
                            ) ?: this.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        // The raw body is closed first, and its failure is caught on its own so
                        // the error body close below still runs.
                        raw().body?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                    try {
                        // errorBody() is read again here rather than taken from a captured value.
                        // The finally block closes whatever instance it returns, even one already
                        // consumed by the bounded read.
                        errorBody()?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                }
            }
        }.flowOn(Dispatchers.IO) as Flow<BetInfoResponse>
    }

    /**
     * 查询提前结算价格列表
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun fetchCashOutStatusList(
        request: BettingSlipRequest.CashOutStatusListRequest,
        tokenType: TokenType
    ): Flow<CashOutStatusListResponse> {
        // Fetches cash-out prices from v1/order/cashOut/price with the same shape as fetchBetInfo:
        // the flow is nullable inside and cast on return.
        return flow<CashOutStatusListResponse?> {
            apiGsonConverterService.fetchCashOutStatusList(
                getBaseUrl() + "v1/order/cashOut/price",
                request,
                RequestTag("FB", tokenType)
            )?.apply {
                try {
                    if (isSuccessful) {
                        // Only business code 0 emits. Any other code, and a null envelope, throws
                        // from the else branch.
                        if (body()?.code == 0) {
                            emit(
                                body()?.data ?: when {
                                    // When data is absent, CashOutStatusListResponse is tested
                                    // against List, Set, Map and Collection in that order to pick
                                    // an empty value; otherwise null is emitted.
                                    List::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyList<Any>() as CashOutStatusListResponse
                                    Set::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptySet<Any>() as CashOutStatusListResponse
                                    Map::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyMap<Any, Any>() as CashOutStatusListResponse
                                    Collection::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyList<Any>() as CashOutStatusListResponse
                                    else -> null
                                }
                            )
                        } else {
                            throw this.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        // With no error body, the response-derived exception is thrown at once,
                        // before any read is attempted.
                        if (errorBody() == null) throw this.createSdkExceptionByFB(tokenType)
                        // The non-null assertion follows from the null test just above on the same
                        // accessor.
                        val errorBodyStringResult = errorBody()!!.readErrorBodyBounded()
                        throw if (errorBodyStringResult.isNullOrEmpty()) {
                            this.createSdkExceptionByFB(tokenType)
                        } else {
                            GsonUtils.fromJson(
                                errorBodyStringResult,
                                SdkException::class.java
                            ) ?: this.createSdkExceptionByFB(tokenType)
                        }
                    }
                } finally {
                    try {
                        // Closing errors are ignored so they cannot hide the outcome of the
                        // request.
                        raw().body?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                    try {
                        // The error body is closed after the raw body and on every path, including
                        // the success path where it is normally null.
                        errorBody()?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                }
            }
        }.flowOn(Dispatchers.IO) as Flow<CashOutStatusListResponse>
    }

    override suspend fun fetchCashOutUpdates(
            request: BettingSlipRequest.CashOutUpdatesRequest,
            tokenType: TokenType
    ): Flow<List<CashOutUpdatesResponse>> {
        // Requests cash-out updates for the ids in the request from v1/order/getCashOutsByIds and
        // emits one list.
        return flow {
                    val response =
                            apiGsonConverterService.fetchCashOutUpdates(
                                    getBaseUrl() + "v1/order/getCashOutsByIds",
                                    request,
                                    RequestTag("FB", tokenType)
                            )
                            ?: return@flow

                    // Declared nullable before the try so the finally block can safely close it
                    // even if an accessor throws before assignment.
                    var errorBody: ResponseBody? = null
                    try {
                        errorBody = response.errorBody()
                        val result = response.body()
                        // Assigned again from the same accessor after the body is read. The
                        // failure branch below uses this value.
                        errorBody = response.errorBody()

                        // There are three outcomes: a failed status always throws, a 2xx with code
                        // 0 emits, and anything else throws.
                        if (!response.isSuccessful) {
                            if (errorBody == null) {
                                throw response.createSdkExceptionByFB(tokenType)
                            }
                            val errorBodyString = errorBody.readErrorBodyBounded()
                            // An empty or missing error text skips parsing and uses the
                            // response-derived exception.
                            if (errorBodyString.isNullOrEmpty()) {
                                throw response.createSdkExceptionByFB(tokenType)
                            }
                            // When Gson yields null for the text, the elvis fallback means an
                            // exception is still always thrown.
                            throw GsonUtils.fromJson(errorBodyString, SdkException::class.java)
                                    ?: response.createSdkExceptionByFB(tokenType)
                        } else if (result?.code == 0) {
                            // Missing data is reported as an empty list
                            emit(result.data ?: emptyList())
                        } else {
                            // Reached for a 2xx response with a null body or a code other than 0,
                            // e.g. code 2.
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } finally {
                        try {
                            // The raw body is closed even after an emit, because the finally block
                            // runs once the collector has returned from emit.
                            response.raw().body?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                        try {
                            // Close errors are dropped so the exception from the try, if any, is
                            // the one that propagates.
                            errorBody?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
    }

    /**
     * Fetches match lists with markets from v1/match/getList. The declared element type is
     * non-null, but a missing data field is emitted as null.
     */
    override suspend fun fetchEventsAndMarkets(
            request: EventsAndMarketsRequest.Request,
            tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> {
        return flow<EventsAndMarketsResponse> {
                    val response =
                            apiGsonConverterService.fetchEventsAndMarkets(
                                    getBaseUrl() + "v1/match/getList",
                                    request,
                                    RequestTag("FB", tokenType)
                            )
                            ?: return@flow

                    var errorBody: ResponseBody? = null
                    try {
                        // errorBody is set before body() is read so the finally block has it even
                        // if body() throws.
                        errorBody = response.errorBody()
                        val result = response.body()
                        errorBody = response.errorBody()

                        // Non-2xx responses are resolved completely in this branch and never reach
                        // the code check.
                        if (!response.isSuccessful) {
                            if (errorBody == null) {
                                throw response.createSdkExceptionByFB(tokenType)
                            }
                            val errorBodyString = errorBody.readErrorBodyBounded()
                            if (errorBodyString.isNullOrEmpty()) {
                                throw response.createSdkExceptionByFB(tokenType)
                            }
                            // A parsed SdkException from the error body is thrown unchanged, and a
                            // null parse falls back to the generic one.
                            throw GsonUtils.fromJson(errorBodyString, SdkException::class.java)
                                    ?: response.createSdkExceptionByFB(tokenType)
                        } else if (result?.code == 0) {
                            // The data is passed on as is, even when it is absent
                            @Suppress("UNCHECKED_CAST")
                            (this as FlowCollector<EventsAndMarketsResponse?>).emit(result.data)
                        } else {
                            // Covers a 2xx response whose envelope is null or whose code is not 0.
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                    } finally {
                        try {
                            response.raw().body?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                        try {
                            errorBody?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
    }


    /**
     * Searches recommended matches through fetchMatchesBySearchWithTitles at
     * v1/match/queryMatchByRecommend. This is the same path fetchMatchesBySearch uses, but with a
     * different request type. It emits an empty list when data is absent.
     */
    override suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>> = flow {
        val response = apiGsonConverterService.fetchMatchesBySearchWithTitles(
            getBaseUrl() + "v1/match/queryMatchByRecommend",
            request,
            RequestTag("FB", tokenType)
        ) ?: return@flow

        // Captured outside the try for the finally block. errorBody inside the try comes from the
        // same accessor and is used in the failure branch.
        val safeErrorBody = response.errorBody()
        try {
            val body = response.body()
            val errorBody = response.errorBody()

            if (response.isSuccessful) {
                // Success needs both a 2xx status and code 0. With a null body, body?.code is null
                // and falls through to the throw.
                if (body?.code == 0) {
                    emit(body.data ?: emptyList())
                } else {
                    val exception = response.createSdkExceptionByFB(tokenType)
                    throw exception
                }
            } else {
                if (errorBody == null) {
                    val exception = response.createSdkExceptionByFB(tokenType)
                    throw exception
                } else {
                    // The error text is read through the bounded reader and then decides between
                    // the parsed exception and the generic one.
                    val errorInfo = errorBody.readErrorBodyBounded()
                    val exception = if (errorInfo.isNullOrEmpty()) {
                        response.createSdkExceptionByFB(tokenType)
                    } else {
                        // Gson may return null for text that does not map onto SdkException, so
                        // the elvis keeps a non-null exception.
                        GsonUtils.fromJson(errorInfo, SdkException::class.java) ?: response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
            }
        } finally {
            // 兜底：确保所有情况都关闭响应体和错误体
            try { response.raw().body?.close() } catch (_: Exception) {}
            // Only the error body captured before the try is closed here, together with the raw
            // body.
            try { safeErrorBody?.close() } catch (_: Exception) {}
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches market groups for one match from v1/match/listMarketGroup. Unlike the body-based
     * calls, matchId, tag, languageType and oddsType are passed to the service as separate
     * arguments.
     */
    override suspend fun fetchIncrementalMarketUpdates(
        request: IncrementalMarketRequest.Request,
        tokenType: TokenType
    ): Flow<List<MarketGroupResponse>> = flow {
        val response = apiGsonConverterService.listMarketGroup(
            getBaseUrl() + "v1/match/listMarketGroup",
            request.matchId,
            request.tag,
            request.languageType,
            request.oddsType,
            RequestTag("FB", tokenType)
        ) ?: return@flow
        val safeErrorBody = response.errorBody()
        try {
            val body = response.body()
            val json = response.errorBody()

            if (response.isSuccessful) {
                if (body?.code == 0) {
                    // A missing data field becomes an empty list, so a successful call always
                    // emits a list.
                    val list = body.data ?: emptyList()
                    emit(list)
                } else {
                    val exception = response.createSdkExceptionByFB(tokenType)
                    throw exception
                }
            } else {
                if (json == null) {
                    val exception = response.createSdkExceptionByFB(tokenType)
                    throw exception
                } else {
                    // json holds the error body, and its text chooses between the parsed exception
                    // and the response-derived one.
                    val errorInfo = json.readErrorBodyBounded()
                    val exception = if (errorInfo.isNullOrEmpty()) {
                        response.createSdkExceptionByFB(tokenType)
                    } else {
                        GsonUtils.fromJson(errorInfo, SdkException::class.java) ?: response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
            }
        } finally {
            // 兜底：确保所有情况都关闭响应体和错误体
            try { response.raw().body?.close() } catch (_: Exception) {}
            try { safeErrorBody?.close() } catch (_: Exception) {}
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the leagues on sale from v1/match/getOnSaleLeagues and emits a non-null list.
     */
    override suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter,
        tokenType: TokenType
    ): Flow<List<LeaguesFilterResponse>> = flow {
        // Qualified with this@FBApiRepository because inside the flow builder the implicit
        // receiver is the FlowCollector.
        val response = this@FBApiRepository.apiGsonConverterService.fetchLeagueList(
            this@FBApiRepository.getBaseUrl() + "v1/match/getOnSaleLeagues",
            request,
            RequestTag("FB", tokenType)
        )
        if (response != null) {
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                // A non-2xx status is turned into an exception here and never reaches the envelope
                // check.
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    val text = error.readErrorBodyBounded()
                    val exception: SdkException = if (!text.isNullOrEmpty()) {
                        GsonUtils.fromJson(text, SdkException::class.java)
                            ?: response.createSdkExceptionByFB(tokenType)
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
                // A null envelope and any code other than 0 are both treated as failure.
                if (result == null || result.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                // An absent data field becomes an empty list rather than null.
                val list: List<LeaguesFilterResponse> = result.data ?: emptyList()
                emit(list)
            } finally {
                // Release the raw and the error body whether or not the call succeeded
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
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches one match's detail with its markets from v1/match/getMatchDetail and emits it as a
     * single Record.
     */
    override suspend fun fetchMarkets(
        request: MarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse.Record> = flow<EventsAndMarketsResponse.Record> {
        val response = this@FBApiRepository.apiGsonConverterService.fetchMarkets(
            this@FBApiRepository.getBaseUrl() + "v1/match/getMatchDetail",
            request,
            RequestTag("FB", tokenType)
        )
        if (response != null) {
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    val text = error.readErrorBodyBounded()
                    val exception: SdkException = if (!text.isNullOrEmpty()) {
                        GsonUtils.fromJson(text, SdkException::class.java)
                            ?: response.createSdkExceptionByFB(tokenType)
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
                if (result == null || result.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                // The record stays nullable, and the collector cast that follows lets absent data
                // reach collectors as null despite the non-null flow type.
                val record: EventsAndMarketsResponse.Record? = result.data
                // A missing record is passed on unchanged
                @Suppress("UNCHECKED_CAST")
                (this as FlowCollector<EventsAndMarketsResponse.Record?>).emit(record)
            } finally {
                // Release the raw and the error body whether or not the call succeeded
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
    }.flowOn(Dispatchers.IO)

    /**
     * Searches matches at v1/match/queryMatchByRecommend. The flow type allows a null list, but
     * this code always emits a list, which is empty when data is absent.
     */
    override suspend fun fetchMatchesBySearch(
        request: LeaguesRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>?> =
        flow {
            val response = apiGsonConverterService.fetchMatchesBySearch(
                "${getBaseUrl()}v1/match/queryMatchByRecommend",
                request,
                RequestTag("FB", tokenType)
            ) ?: return@flow
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    val errorText = error.readErrorBodyBounded()
                    val exception = if (!errorText.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorText, SdkException::class.java)
                            ?: response.createSdkExceptionByFB(tokenType)
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
                if (result == null || result.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                // Typed as non-null so the fallback turns an absent data field into an empty list.
                val body: List<EventsAndMarketsResponse.Record> = result.data ?: emptyList()
                emit(body)
            } finally {
                // 无论成功或失败都关闭原始响应体和错误响应体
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
        }.flowOn(Dispatchers.IO)

    /**
     * 获取体育注单列表，根据请求区分已结算与未结算。
     *
     * @return Flow<BettingSlipResponse?> 体育注单响应。
     */
    override suspend fun fetchSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipListRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse?> =
        flow {
            // The third RequestTag value is "settled" or "unSettled" depending on
            // request.isSettled. The path is the same for both.
            val response = apiGsonConverterService.fetchBettingSlip(
                "${getBaseUrl()}v1/order/bet/list",
                request,
                RequestTag(
                    "FB",
                    tokenType,
                    if (request.isSettled) "settled" else "unSettled"
                )
            ) ?: return@flow
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    val errorText = error.readErrorBodyBounded()
                    val exception = if (!errorText.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorText, SdkException::class.java)
                            ?: response.createSdkExceptionByFB(tokenType)
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
                // Checked only for 2xx responses, since the branch above always throws.
                if (result == null || result.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                // 注单响应不是集合类型，data 为空时发送 null
                emit(result.data)
            } finally {
                // 无论成功或失败都关闭原始响应体和错误响应体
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
        }.flowOn(Dispatchers.IO)

    /**
     * 获取统计信息
     *
     * - 网络请求：v1/match/statistical
     * - 参数 request 未使用，请求体固定为默认的 RealRequest
     * - 返回：CategoryListResponse
     */
    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request,
        tokenType: TokenType
    ): Flow<CategoryListResponse?> =
        flow {
            val response = apiGsonConverterService.fetchSportCategoryMenu(
                getBaseUrl() + "v1/match/statistical",
                SportCategoryRequest.Request.RealRequest(),
                RequestTag("FB", tokenType)
            )
            // A null Response means nothing is emitted and the flow simply completes.
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                        val errorText = errorBody.readErrorBodyBounded()
                        throw if (!errorText.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorText, SdkException::class.java)
                                ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            response.createSdkExceptionByFB(tokenType)
                        }
                    }
                    // A 2xx response still fails if the envelope is missing or its code is not 0.
                    if (result == null || result.code != 0) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    // data 为空时，集合类型回退为空集合
                    val value: Any? = result.data ?: when {
                        List::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyList<Any>()
                        Set::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptySet<Any>()
                        Map::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyMap<Any, Any>()
                        Collection::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyList<Any>()
                        else -> null
                    }
                    // The cast succeeds for null and for a real CategoryListResponse. An empty
                    // collection would only be produced if CategoryListResponse were itself a
                    // collection type.
                    emit(value as CategoryListResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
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
        }.flowOn(Dispatchers.IO)

    /**
     * 获取投注表，未结算
     *
     * @param request 请求实体类
     * @param tokenType 令牌类型
     * @return Flow<BettingSlipResponse>
     */
    override suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipListRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse?> =
        flow {
            // Sends the slip list request without the settled marker that fetchSettledBettingSlip
            // adds as the third RequestTag value.
            val response = apiGsonConverterService.fetchBettingSlip(
                getBaseUrl() + "v1/order/bet/list",
                request,
                RequestTag("FB", tokenType)
            )
            // This flow has no flowOn, so the request runs in the collector's context. A null
            // Response completes it with no emission.
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    // All failures share one path. A non-2xx status, a missing envelope and a
                    // non-zero code all throw createSdkExceptionByFB without reading the error
                    // body text.
                    if (!response.isSuccessful || result == null || result.code != 0) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    // data is emitted as is, so absent data arrives as null.
                    emit(result.data as BettingSlipResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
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
        }

    /**
     * 获取用户信息
     */
    override suspend fun fetchUserBalance(
        tokenType: TokenType
    ): Flow<UserBalanceResponse?> =
        flow {
            // Fetches UserBalanceResponse from v1/user/base. A default FBHttpRequest is sent as
            // the body.
            val response = apiGsonConverterService.fetchUserBalance(
                getBaseUrl() + "v1/user/base",
                FBHttpRequest(),
                RequestTag("FB", tokenType)
            )
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw response.createSdkExceptionByFB(tokenType)
                        }
                        val errorText = errorBody.readErrorBodyBounded()
                        throw if (!errorText.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorText, SdkException::class.java)
                                ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            response.createSdkExceptionByFB(tokenType)
                        }
                    }
                    // Business code 0 is required even after a 2xx status.
                    if (result == null || result.code != 0) {
                        throw response.createSdkExceptionByFB(tokenType)
                    }
                    // data 为空时，集合类型回退为空集合
                    val value: Any? = result.data ?: when {
                        List::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyList<Any>()
                        Set::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptySet<Any>()
                        Map::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyMap<Any, Any>()
                        Collection::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyList<Any>()
                        else -> null
                    }
                    // The when above yields null unless UserBalanceResponse is a collection type,
                    // so absent data is normally emitted as null.
                    emit(value as UserBalanceResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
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
        }.flowOn(Dispatchers.IO)


    /**
     * 获取用户FB可投注的盘口及限额
     * tokenType：使用的授权类型
     */
    override suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceResponse> = flow<UserPreferenceResponse> {
        // The merchant detail path is built first and passed to the service as the full URL.
        val url = getBaseUrl() + "v1/merchant/detail"
        val psResult = apiGsonConverterService.fetchUserPreference(
            url,
            FBHttpRequest(),
            RequestTag("FB", tokenType)
        )
        // When the service returns null, the flow completes without an emission.
        if (psResult != null) {
            val errorBody = psResult.errorBody()
            try {
                val result = psResult.body()
                // 请求失败时优先解析错误体中的 SdkException
                if (!psResult.isSuccessful) {
                    if (errorBody == null) {
                        throw psResult.createSdkExceptionByFB(tokenType)
                    }
                    val errorJson = errorBody.readErrorBodyBounded()
                    throw if (!errorJson.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorJson, SdkException::class.java)
                            ?: psResult.createSdkExceptionByFB(tokenType)
                    } else {
                        psResult.createSdkExceptionByFB(tokenType)
                    }
                }
                if (result == null || result.code != 0) {
                    throw psResult.createSdkExceptionByFB(tokenType)
                }
                // data 为空时，集合类型以空集合代替
                val data: Any? = result.data ?: when {
                    List::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyList<Any>()
                    Set::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptySet<Any>()
                    Map::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyMap<Any, Any>()
                    Collection::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyList<Any>()
                    else -> null
                }
                // The collector is cast to nullable so a missing data field can be emitted as
                // null.
                @Suppress("UNCHECKED_CAST")
                val collector = this as FlowCollector<UserPreferenceResponse?>
                collector.emit(data as UserPreferenceResponse?)
            } finally {
                try {
                    psResult.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    // The safe call makes this a no-op when the response had no error body.
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * FB 注单请求
     */
    override suspend fun singlePlaceBet(request: PlaceBetRequest.Single, tokenType: TokenType): Flow<List<PlaceBetResponse>> = flow {
        // Single bets go to v1/order/bet/singlePass, and the result is handled by the private
        // isSuccessful helper instead of the inline pattern the other methods use.
        val url = getBaseUrl() + "v1/order/bet/singlePass"
        val psResult = apiGsonConverterService.singlePlaceBet(
            url,
            request,
            RequestTag("FB", tokenType)
        )
        // This stays empty when the service returns null, because the helper then skips its block.
        // In that case the flow emits an empty list rather than nothing.
        var placeBetResponses: List<PlaceBetResponse> = emptyList()
        // The helper throws for any non-2xx status and closes both bodies, so this block only runs
        // for 2xx responses. Error-body exceptions here are re-created with the FB description.
        psResult.isSuccessful {
            // A null body gives it?.code == null, which is not 0, so that case throws too. Past
            // this check, `it` is known to be non-null.
            if (it?.code != 0) {
                // psResult!! holds because the helper only runs the block when its receiver is
                // non-null.
                throw psResult!!.createSdkExceptionByFB(tokenType)
            }
            placeBetResponses = it.data ?: emptyList()
        }
        // Emits exactly once after the helper returns normally; a thrown exception skips the emit.
        emit(placeBetResponses)
    }.flowOn(Dispatchers.IO)

    /**
     * FB提前兑现
     * tokenType：使用的授权类型
     */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest, tokenType: TokenType): Flow<SubmitCashOutResponse> = flow<SubmitCashOutResponse> {
        val url = getBaseUrl() + "v1/order/cashOut/bet"
        // The order id is passed to the RequestTag as its third value.
        val psResult = apiGsonConverterService.submitCashOut(
            url,
            request,
            RequestTag("FB", tokenType, request.orderId)
        )
        if (psResult != null) {
            val errorBody = psResult.errorBody()
            try {
                val result = psResult.body()
                // 请求失败时优先解析错误体中的 SdkException
                if (!psResult.isSuccessful) {
                    if (errorBody == null) {
                        throw psResult.createSdkExceptionByFB(tokenType)
                    }
                    val errorJson = errorBody.readErrorBodyBounded()
                    throw if (!errorJson.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorJson, SdkException::class.java)
                            ?: psResult.createSdkExceptionByFB(tokenType)
                    } else {
                        psResult.createSdkExceptionByFB(tokenType)
                    }
                }
                // A missing envelope or a non-zero code throws even for a 2xx status.
                if (result == null || result.code != 0) {
                    throw psResult.createSdkExceptionByFB(tokenType)
                }
                // data 为空时，集合类型以空集合代替
                val data: Any? = result.data ?: when {
                    List::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyList<Any>()
                    Set::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptySet<Any>()
                    Map::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyMap<Any, Any>()
                    Collection::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyList<Any>()
                    else -> null
                }
                // The response object itself is mutated so its purchaseId carries the request's
                // order id; order id "A1" yields purchaseId "A1". A null data stays null and is
                // emitted as null.
                val cashOutResponse = (data as SubmitCashOutResponse?)?.let {
                    it.purchaseId = request.orderId
                    it
                }
                @Suppress("UNCHECKED_CAST")
                val collector = this as FlowCollector<SubmitCashOutResponse?>
                // The nullable collector allows the null case above to be emitted despite the
                // non-null flow type.
                collector.emit(cashOutResponse)
            } finally {
                try {
                    psResult.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    companion object {
        // A process-wide cache shared by all repository instances. It is public and mutable, and
        // getDisplaySportIds fills it and hands out this same list.
        var _displaySportIds: MutableList<Int> = mutableListOf()

        /**
         * 首页所显示的体育项目 IDS(tab 上需要显示的体育列表)
         */
        fun getDisplaySportIds(): MutableList<Int> {
            // Storage is read only while the cache is empty. If the stored list is missing or
            // empty, every call repeats the lookup.
            if (_displaySportIds.isEmpty()) {
                // Reads the key "fb_display_sport_ids" from user storage. A null result skips the
                // also block and leaves the cache empty.
                App.storageManager.userStorage().getEntity<MutableList<Int>>("fb_display_sport_ids", object : TypeToken<MutableList<Int>>() {}.rawType)
                    ?.also {
                        if (it.isNotEmpty()) {
                            // Appends into the existing list instead of replacing it, so
                            // references handed out earlier also see the loaded ids.
                            _displaySportIds.addAll(it)
                        }
                    }
            }
            // Returns the cache itself, not a copy, so callers that modify it change what later
            // calls return.
            return _displaySportIds
        }

    }
}
