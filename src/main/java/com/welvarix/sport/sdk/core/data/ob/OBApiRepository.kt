package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import com.component.sandwich.ApiResponse
import com.component.sandwich.onError
import com.component.sandwich.onException
import com.component.sandwich.suspendOnSuccess
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.Response
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import android.util.ArrayMap
import com.component.sandwich.StatusCode
import com.welvarix.sport.sdk.core.network.mapper.ErrorResponseMapper
import kotlin.jvm.internal.Ref
import com.welvarix.sport.sdk.core.data.ob.fetchSportCategoryMenu as fetchSportCategoryMenuFlow
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.flow.emitAll
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import kotlinx.coroutines.flow.catch
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import java.net.URLEncoder
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRanking
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import okhttp3.ResponseBody
import retrofit2.Call




// Repository for OB requests; data-analysis requests are forwarded to the shared app repository.



class OBApiRepository internal constructor(
    internal val apiGsonConverterService: OBApiService,
    internal val apiBase64ConverterService: OBApiService,
    internal val appRepository: AppApiRepository,
    internal val dispatcherProvider: CoroutinesDispatcherProvider
) :
    BaseRepository(),
    OBApiDataSource {

    /**
     * Turns an ApiResponse wrapping AppHttpResult into a cold Flow. The payload is emitted only
     * when the result code equals "0000000" and data is non-null, so a successful call with null
     * data completes without emitting. Any other code throws an SdkException tagged with
     * PlatformIdentifier.OB and the request URL taken from the response tag, and failure responses
     * go to handleSdkError with the optional onError. Because flowOn(Dispatchers.IO) comes after
     * onStart and onCompletion, both hooks run on the IO dispatcher.
     */
    private fun <T : Any> fetchAppHttpResult(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<T> = flow {
        // Called inside flow, so nothing is sent until collection starts and each collector
        // triggers its own network call.
        val response = fetchFunction()
        response.suspendOnSuccess {

            // The safe cast yields null when the success payload is not an AppHttpResult; a null
            // result then fails the code check below and throws with an empty code and message.
            val result = try {
                this.data as? AppHttpResult<*>
            } catch (e: Exception) {
                null
            }
            if (result?.code == "0000000") {
                // The cast to T is unchecked at run time because of type erasure; a payload of
                // another type only fails later, where the collector uses it as T.
                result.data?.let { data ->
                    emit(data as T)
                }
            } else {
                // Thrown from the success block, so it ends the flow with this exception. The last
                // argument reads the URL from the Retrofit Response held in tag; if tag is not a
                // Response, the safe-call chain yields null and toString() turns it into the text
                // "null".
                throw SdkException(
                    result?.code ?: "",
                    result?.message ?: "",
                    PlatformIdentifier.OB.description,
                    result?.data,
                    (tag as? Response<*>)?.raw()?.request?.url.toString(),
                )
            }

        }.onError {
            // HTTP error responses are mapped by ErrorResponseMapper and handed, together with
            // onError, to handleSdkError from BaseRepository.
            handleSdkError(ErrorResponseMapper.mapError(this), onError)
        }.onException {
            // A throwable that already is an SdkException is passed on unchanged; any other
            // throwable is wrapped with the Unknown status code as text and the throwable's
            // toString() as its message.
            handleSdkError(throwable as? SdkException ?: SdkException(StatusCode.Unknown.toString(), throwable.toString()), onError)
        }
    }.onStart {
        // Runs before fetchFunction on every collection.
        onStart()
    }.onCompletion {
        // onCompletion fires on normal completion, on an exception and on cancellation, so
        // onComplete runs in all three cases.
        onComplete()
    }.flowOn(Dispatchers.IO)

    /**
     * Called from fetchBetInfo inside isSuccessful, so it runs only for a reply with code
     * "0000000" and a non-null list; otherwise the empty list set at construction stays in place.
     */
    private fun onBetInfoFetched(
        response: BetInfoResponse.CombinedResponse,
        list: List<BetInfoResponse.BetInfo>
    ) {
        response.betInfo = list
    }

    /**
     * Same rule as onBetInfoFetched, applied to the selection list of the combined response.
     */
    private fun onBetSelectionFetched(
        response: BetInfoResponse.CombinedResponse,
        list: List<BetInfoResponse.BetSelection>
    ) {
        response.betSelection = list
    }

    /**
     * Applies the same checks and error routing as fetchAppHttpResult, but serializes the payload
     * with GsonUtils.toJson and emits JSON text instead of the typed object. A null payload still
     * emits nothing, and the hooks run on the IO dispatcher as well.
     */
    private fun <T : Any> fetchDataToJson(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<String> = flow {
        val response = fetchFunction()
        response.suspendOnSuccess {

            val result = try {
                this.data as? AppHttpResult<*>
            } catch (e: Exception) {
                null
            }
            if (result?.code == "0000000") {
                result.data?.let { data ->
                    emit(GsonUtils.toJson(data))
                }
            } else {
                throw SdkException(
                    result?.code ?: "",
                    result?.message ?: "",
                    PlatformIdentifier.OB.description,
                    result?.data,
                    (tag as? Response<*>)?.raw()?.request?.url.toString(),
                )
            }

        }.onError {
            handleSdkError(ErrorResponseMapper.mapError(this), onError)
        }.onException {
            handleSdkError(throwable as? SdkException ?: SdkException(StatusCode.Unknown.toString(), throwable.toString()), onError)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete()
    }.flowOn(Dispatchers.IO)


    /**
     * Called from fetchMarkets inside isSuccessful, so the detail is set only for a reply with
     * code "0000000" and a non-null payload.
     */
    private fun onDetailFetched(model: MarketsModel, response: MarketsResponse) {
        model.detail = response
    }

    /**
     * Same rule as onDetailFetched, for the category list.
     */
    private fun onCategoriesFetched(model: MarketsModel, list: List<CategoryListResponse>) {
        model.categories = list
    }

    /**
     * Same rule as onDetailFetched, for the markets-by-category list stored as betTypes.
     */
    private fun onBetTypesFetched(model: MarketsModel, list: List<MarketsByCategoryIdResponse>) {
        model.betTypes = list
    }


    /**
     * Counterpart of fetchAppHttpResult for services that return OBHttpResult directly. The code
     * is read from this.data without a cast, a matching "0000000" with non-null data is emitted
     * unchanged, and any other code throws an SdkException whose data argument is null. Because it
     * is internal, other code in the module can call it; the hook order and the IO dispatcher rule
     * are the same as in fetchAppHttpResult.
     */
    internal fun <T : Any> fetchOBHttpResult(
        fetchFunction: suspend () -> ApiResponse<OBHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<T> = flow {
        val response = fetchFunction()
        response.suspendOnSuccess {
            // With the literal on the left, a null data or null code compares false instead of
            // throwing.
            if ("0000000" == this.data?.code) {
                this.data?.data?.let { data ->
                    emit(data)
                }
            } else {
                // No code is special-cased here, so "polling.swallowed" also ends in this
                // exception, like any other non-matching code.
                throw SdkException(
                    this.data?.code ?: "",
                    this.data?.message ?: "",
                    PlatformIdentifier.OB.description,
                    null,
                    (tag as? Response<*>)?.raw()?.request?.url.toString(),
                )
            }
        }.onError {
            // HTTP error responses go through ErrorResponseMapper to handleSdkError with the
            // optional onError.
            handleSdkError(ErrorResponseMapper.mapError(this), onError)
        }.onException {
            // A non-SdkException throwable is wrapped with the Unknown status code before it is
            // handed on.
            handleSdkError(throwable as? SdkException ?: SdkException(StatusCode.Unknown.toString(), throwable.toString()), onError)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete()
    }.flowOn(Dispatchers.IO)


    private fun onSettledBettingSlipStarted() {}
    private fun onSettledBettingSlipCompleted() {}
    private fun onUnSettledBettingSlipStarted() {}
    private fun onUnSettledBettingSlipCompleted() {}

    /**
     * Reads the stored OB user id under the key "ob_cuid"; the return type allows null, and
     * fetchCollectMatches checks for a null or empty value before using it.
     */
    private fun getUserId(): String? {
        return App.storageManager.userStorage().getString("ob_cuid")
    }

    // Runs the action with the payload of a successful OB response, otherwise throws an SdkException.
    internal inline fun <T> Response<OBHttpResult<T>>?.isSuccessful(action: (T) -> Unit) {
        // A null Response does nothing at all: the action does not run and nothing is thrown, so
        // the surrounding flow completes without emitting.
        if (this == null) return
        // Captured before the try so the finally block can close this same error body on whichever
        // branch exits.
        val errorBody = errorBody()
        try {
            val result = body()
            val resultErrorBody = errorBody()
            // Both the HTTP status and the body code must pass. A 2xx reply with any code other
            // than "0000000", including "polling.swallowed", falls through to the final throw
            // below.
            if (this.isSuccessful && "0000000" == body()?.code) {
                // The action runs only for a non-null payload, so a successful reply with null
                // data ends without emitting, and the return skips the throws below.
                result?.data?.let { action(it) }
                return
            }
            // Retrofit fills errorBody only for non-2xx replies; for those, the JSON text is
            // parsed into an SdkException and rethrown with the OB platform description.
            if (resultErrorBody != null) {
                try {
                    // string() reads the whole error body, which can be consumed only once, so
                    // this is the only read of it.
                    val errorJson = resultErrorBody.string()
                    if (!TextUtils.isEmpty(errorJson)) {
                        // If Gson returns null, the !! throws a NullPointerException, which the
                        // catch below turns into the generic SdkException built from the HTTP
                        // status.
                        val error = GsonUtils.fromJson(errorJson, SdkException::class.java)!!
                        throw SdkException(
                            error.code,
                            error.message,
                            PlatformIdentifier.OB.description,
                            error.data,
                            error.requestUrl,
                        )
                    }
                } catch (e: Exception) {
                    // Lets the SdkException built above pass through. Any other failure while
                    // reading or parsing becomes an SdkException with the HTTP code, the reason
                    // phrase and the request URL.
                    if (e is SdkException) throw e
                    throw SdkException(
                        code().toString(),
                        message(),
                        PlatformIdentifier.OB.description,
                        requestUrl = raw().request.url.toString(),
                    )
                }
            }
            // Reached for a 2xx reply with a non-matching code or a non-2xx reply with empty error
            // text. For example, HTTP 200 with body code "polling.swallowed" throws with code
            // "200".
            throw SdkException(
                code().toString(),
                message(),
                PlatformIdentifier.OB.description,
                requestUrl = raw().request.url.toString(),
            )
        } finally {
            // Close failures are swallowed so that an exception from this finally never replaces
            // the return or the exception of the try block.
            try {
                raw().body?.close()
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

    // Polling details are only attached for polling requests when the provider is not forced active.
    internal fun obRequestTag(
        apiKey: String,
        request: Any? = null,
        forceProviderActive: Boolean = false
    ): RequestTag {
        // For example, a polling request with polling == true and forceProviderActive == false
        // gives isPolling = true plus its fingerprint. The same request with forceProviderActive
        // == true, or any request that is not an OBPollingRequest, gives isPolling = false and a
        // null fingerprint.
        val pollingRequest = (request as? OBPollingRequest)?.takeUnless { forceProviderActive }
        // The platform is "OB" and the name is apiKey; in the callers shown here, apiKey is also
        // the key they pass to obBaseUrl.
        return RequestTag(
            "OB",
            name = apiKey,
            isPolling = pollingRequest?.polling == true,
            pollingFingerprint = pollingRequest?.pollingFingerprint(),
        )
    }

    /**
     * Sends the add-or-remove match request and emits the reply payload as a String, which may be
     * null despite the declared type. The checks are written out inline: a non-2xx status throws,
     * "polling.swallowed" ends the flow silently, and any code other than "0000000" throws.
     */
    override suspend fun addOrRemoveFavouriteMatch(request: FavouriteRequest.AddOrRemoveMatch): Flow<String> =
        flow<String> {
            // The tag is built directly with the name "user.favourite" instead of through
            // obRequestTag, so no polling fields are passed to it.
            val response = apiGsonConverterService.addOrRemoveFavouriteMatch(
                "${obBaseUrl("user.favourite", true)}yewu13/v1/userCollection/addOrCancelMatch",
                request,
                RequestTag("OB", name = "user.favourite"),
            )
            // A null Response ends the flow without emitting or throwing.
            if (response != null) {
                // Kept outside the try so the finally block can close it.
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    val resultErrorBody = response.errorBody()
                    // response.isSuccessful without a lambda is Retrofit's HTTP 2xx property; the
                    // isSuccessful { } extension of this class is a different member.
                    if (!response.isSuccessful) {
                        if (resultErrorBody == null) {
                            throw response.createSdkExceptionByOB()
                        }
                        // The parsed SdkException is thrown when the error text deserializes. When
                        // the text is empty or the parse gives null, the exception comes from
                        // createSdkExceptionByOB.
                        val errorJson = resultErrorBody.readErrorBodyBounded()
                        throw if (!errorJson.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorJson, SdkException::class.java)
                                ?: response.createSdkExceptionByOB()
                        } else {
                            response.createSdkExceptionByOB()
                        }
                    }
                    // Checked after the HTTP status, so only a 2xx reply can be swallowed this
                    // way.
                    if ("polling.swallowed" == result?.code) {
                        return@flow
                    }
                    if ("0000000" != result?.code) {
                        throw response.createSdkExceptionByOB()
                    }
                    // A missing payload is passed on unchanged.
                    @Suppress("UNCHECKED_CAST")
                    (this as FlowCollector<String?>).emit(result?.data)
                } finally {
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
     * Emits the sport list through isSuccessful, which closes the response itself. The t query
     * parameter carries timestampMillis() taken when the flow is collected.
     */
    override suspend fun fetchAllSports(): Flow<List<Sport>> = flow {
        apiBase64ConverterService.fetchAllSports(
            obBaseUrl("hotSearch.sport") + "yewu11/v1/hotSearch/getSportPB?t=${timestampMillis()}",
            RequestTag(platform = "OB", name = "hotSearch.sport")
        )?.isSuccessful { result ->
            emit(result)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * emitConfirmationWagerStatus receives this repository, the request and the ui model, and does
     * all emitting through this collector.
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus?,
        betUiModel: BetUiModel?,
    ): Flow<BetUiModel> = flow<BetUiModel> {
        // The unchecked cast lets the helper emit null into a flow typed BetUiModel, so any null
        // it emits reaches collectors unchecked.
        @Suppress("UNCHECKED_CAST")
        (this as FlowCollector<BetUiModel?>).emitConfirmationWagerStatus(this@OBApiRepository, request, betUiModel)
    }.flowOn(Dispatchers.IO)

    /**
     * placeBetFlow writes to this collector as FlowCollector<Any?>, so the values it emits are not
     * checked against IPlaceBetResponse until a collector uses them.
     */
    override suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<IPlaceBetResponse> = flow<IPlaceBetResponse> {
        @Suppress("UNCHECKED_CAST")
        placeBetFlow(this as FlowCollector<Any?>, request)
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same base URL key and tag name as addOrRemoveFavouriteMatch, but the reply goes
     * through isSuccessful, so a "polling.swallowed" code throws here instead of ending the flow
     * silently.
     */
    override suspend fun addOrRemoveFavouriteTournament(request: FavouriteRequest.AddOrRemoveTournament): Flow<String> =
        flow {
            apiGsonConverterService.addOrRemoveFavouriteTournament(
                obBaseUrl("user.favourite", true) + "yewu13/v1/userCollection/addOrCancelTournament",
                request,
                RequestTag(platform = "OB", name = "user.favourite")
            )?.isSuccessful { result ->
                emit(result)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The call goes to AppApiRepository.fetchOddsAnalysis with PlatformIdentifier.OB, so no OB URL
     * is built here; fetchAppHttpResult adds the hooks and the "0000000" check.
     */
    @Suppress("SpellCheckingInspection")
    override fun fetOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit,
    ): Flow<List<OddsAnalysisResponse>> =
        fetchAppHttpResult({ appRepository.fetchOddsAnalysis(request, PlatformIdentifier.OB) }, onStart, onComplete, onError)

    /**
     * 公告详情列表
     */
    override suspend fun fetchAnnouncementDetailList(): Flow<AnnouncementDetailListResponse> = flow {
        val requestTag = RequestTag(
            "OB",
            name = "user.announcement",
        )
        // The base URL is chosen from the request tag name, so both announcement calls resolve
        // against the "user.announcement" base.
        val url = obBaseUrl(requestTag.name!!) + "yewu11/v2/notice/frontListPB"
        // The detail list uses the Base64-named service while the head list below uses the Gson
        // service, although both use the "user.announcement" base. A null response skips the let
        // block and the flow completes without emitting.
        apiBase64ConverterService.fetchAnnouncementDetailList(url, requestTag)?.let { response ->
            val responseErrorBody = response.errorBody()
            try {
                // Emits only for HTTP 2xx with "0000000" and a non-null payload, and isSuccessful
                // already closes both bodies in its own finally. The closes below then run a
                // second time, with any exception ignored.
                response.isSuccessful { emit(it) }
            } finally {
                // 无论成功与否都关闭响应体与错误体
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                if (responseErrorBody != null) {
                    try {
                        responseErrorBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 公告管理头部列表接口
     */
    override suspend fun fetchAnnouncementList(): Flow<List<AnnouncementListResponse>> = flow {
        val requestTag = RequestTag(
            "OB",
            name = "user.announcement",
        )
        val url = obBaseUrl(requestTag.name!!) + "yewu11/v2/notice/headList"
        // Unlike the detail list, this reply is checked inline: "polling.swallowed" emits nothing,
        // "0000000" emits the list (or an empty list when data is null), and any other code
        // throws.
        apiGsonConverterService.fetchAnnouncementList(url, requestTag)?.let { response ->
            val responseErrorBody = response.errorBody()
            try {
                val result = response.body()
                val errorBody = response.errorBody()
                // The branches are tried in order, so the errorBody branch is reached only for
                // non-2xx replies.
                when {
                    response.isSuccessful -> {
                        when (result?.code) {
                            "polling.swallowed" -> {}  // 被吞掉的轮询请求，不发射数据
                            "0000000" -> emit(result.data ?: emptyList())
                            else -> throw response.createSdkExceptionByOB()
                        }
                    }
                    errorBody != null -> {
                        val errorMsg = errorBody.readErrorBodyBounded()
                        if (!errorMsg.isNullOrEmpty()) {
                            // A non-empty error body is parsed into an SdkException; a null parse
                            // result falls back to createSdkExceptionByOB, as does empty text
                            // below.
                            throw GsonUtils.fromJson(errorMsg, SdkException::class.java) ?: response.createSdkExceptionByOB()
                        } else {
                            throw response.createSdkExceptionByOB()
                        }
                    }
                    else -> throw response.createSdkExceptionByOB()
                }
            } finally {
                // 无论成功与否都关闭响应体与错误体
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                if (responseErrorBody != null) {
                    try {
                        responseErrorBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 篮球阵容分析
     */
    override fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<BasketballLineupAnalysisResponse>> {
        // Basketball lineup analysis comes from the app repository with PlatformIdentifier.OB, and
        // fetchAppHttpResult adds the hooks and the code check.
        return fetchAppHttpResult(
            { appRepository.fetchBasketballLineupAnalysis(request, PlatformIdentifier.OB) },
            onStart,
            onComplete,
            onError
        )
    }

    /**
     * 拉取注單資訊
     */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request): BetInfoResponse.CombinedResponse {
        // Both lists start empty, so a list whose reply carries a null payload stays empty in the
        // returned object.
        val combinedResponse =
            BetInfoResponse.CombinedResponse(emptyList(), emptyList())
        var betResult: Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>? = null
        var betSelectionResult: Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>? = null
        // 標記已交由解析區塊負責釋放的回應，其餘由最外層 finally 釋放
        var betResultHandled = false
        var betSelectionResultHandled = false

        // Both requests are made in fetchBetInfoResults; then the bet info reply is parsed, then
        // the selection reply. A failure in either parse throws out of fetchBetInfo, so the caller
        // gets either a fully parsed object or an exception.
        try {
            coroutineScope {
                // withContext moves the network work to the injected IO dispatcher. Both
                // coroutineScope and withContext return only after their child coroutines finish,
                // so the holders are complete when they are read.
                withContext(dispatcherProvider.io) {
                    // The helper returns nothing and stores each Response in these holders
                    // instead; either holder may remain null.
                    val betRef = Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>?>()
                    val betSelectionRef = Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?>()
                    fetchBetInfoResults(this@OBApiRepository, request, betRef, betSelectionRef)
                    betResult = betRef.element
                    betSelectionResult = betSelectionRef.element
                }
            }

            // Example: if the bet info reply has HTTP 500, isSuccessful throws and this finally
            // releases that reply. The outer finally then releases the selection reply, because
            // its flag is still false.
            betResult?.let { result ->
                try {
                    betResultHandled = true
                    result.isSuccessful { list -> onBetInfoFetched(combinedResponse, list) }
                } finally {
                    // releaseResponse closes what isSuccessful already closed; because it ignores
                    // close errors, the original exception stays intact.
                    releaseResponse(result)
                }
            }
            betSelectionResult?.let { result ->
                try {
                    betSelectionResultHandled = true
                    result.isSuccessful { list -> onBetSelectionFetched(combinedResponse, list) }
                } finally {
                    releaseResponse(result)
                }
            }

            return combinedResponse
        } finally {
            // Covers replies that never reached a parse block, such as the selection reply when
            // parsing the bet info reply threw.
            if (!betResultHandled) betResult?.let { releaseResponse(it) }
            if (!betSelectionResultHandled) betSelectionResult?.let { releaseResponse(it) }
        }
    }

    /**
     * 拉取提前結算詳細
     */
    override suspend fun fetchCashOutDetail(request: BettingSlipRequest.CashOutDetailRequest): Flow<List<CashOutDetailResponse>> {
        return flow {
            // orderNo is appended to the query as is, followed by t with the current
            // timestampMillis().
            val url = obBaseUrl("orders.cashOut", true) + "yewu13/order/betRecord/getPreSettleOrderDetail?orderNo=" + request.orderNo + "&t=" + timestampMillis()
            val tag = RequestTag(platform = "OB", name = "orders.cashOut")
            val response = apiGsonConverterService.fetchCashOutDetail(url, tag)
            if (response != null) {
                try {
                    val cashOutDetailResponse = response.body()
                    val errorBody = response.errorBody()
                    // Only a 2xx reply reaches the code checks; "0000000" emits the list, or an
                    // empty one when data is null.
                    if (response.isSuccessful) {
                        // 輪詢結果被吞掉：不發射任何資料
                        if (cashOutDetailResponse?.code == "polling.swallowed") return@flow
                        if (cashOutDetailResponse?.code == "0000000") {
                            emit(cashOutDetailResponse.data ?: emptyList())
                        } else {
                            throw response.createSdkExceptionByOB()
                        }
                    } else {
                        // When the error body is null, let is skipped and the elvis throws the
                        // factory exception. Empty text or a null parse also ends in the factory
                        // exception.
                        errorBody?.let {
                            val content = it.readErrorBodyBounded()
                            throw if (!content.isNullOrEmpty()) {
                                (GsonUtils.fromJson(content, SdkException::class.java) ?: response.createSdkExceptionByOB())
                            } else {
                                response.createSdkExceptionByOB()
                            }
                        } ?: throw response.createSdkExceptionByOB()
                    }
                } finally {
                    // Runs on every exit path, including the early return for a swallowed polling
                    // reply.
                    releaseResponse(response)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 拉取新版提前結算詳細
     */
    override suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<List<CashOutStatusListResponse>> {
        return flow {
            // All request, check and emit logic lives in collectCashOutStatusList, which writes to
            // this collector.
            collectCashOutStatusList(request, this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Closes both bodies of a Response and never throws, because each close has its own catch.
     * This matters because it runs inside finally blocks, where a thrown close error would replace
     * the exception already in flight.
     */
    private fun releaseResponse(response: Response<*>) {
        // 順序：先 raw().body（持有底層網路流），再 errorBody（ResponseBody wrapper）。
        val body = response.errorBody()
        try {
            response.raw().body?.close()  // 先關底層 ResponseBody，釋放 OkHttp 連線池
        } catch (_: Exception) { /* 忽略關閉失敗 */ }
        if (body != null) {
            try { body.close() } catch (_: Exception) { /* 忽略關閉失敗 */ }
        }
    }

    override suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<List<CashOutUpdatesResponse>> =
        flow {
            // obBaseUrl receives the request. obRequestTag below is called with
            // forceProviderActive = true, so the tag gets isPolling = false and a null fingerprint
            // even for a polling request.
            val baseUrl = obBaseUrl("orders.cashOut", true, request)
            val finalUrl = baseUrl + "yewu13/v1/betOrder/queryOrderPreSettleConfirm?t=${timestampMillis()}"
            val requestTag = obRequestTag("orders.cashOut", request, true)
            val response = apiGsonConverterService.fetchCashOutUpdates(finalUrl, requestTag)
            // A null Response ends the flow without emitting.
            response ?: return@flow
            val errorBody = response.errorBody()
            try {
                val body = response.body()
                val responseErrorBody = response.errorBody()
                // Only a 2xx reply reaches the code check: the swallowed polling code emits
                // nothing, "0000000" emits the list or an empty list, and any other code throws.
                if (response.isSuccessful) {
                    when (body?.code) {
                        "polling.swallowed" -> Unit
                        "0000000" -> {
                            val result = body.data ?: emptyList()
                            emit(result)
                        }

                        else -> {
                            throw response.createSdkExceptionByOB()
                        }
                    }
                } else {
                    if (responseErrorBody == null) {
                        throw response.createSdkExceptionByOB()
                    } else {
                        val errorBytes = responseErrorBody.readErrorBodyBounded()
                        // takeIf turns an empty string into null, so the branch below parses only
                        // non-empty text and otherwise throws the factory exception.
                        val errorString = errorBytes?.takeIf { it.isNotEmpty() }
                        val sdkException = if (errorString?.isNotEmpty() == true) {
                            GsonUtils.fromJson(
                                errorString, SdkException::class.java
                            ) ?: response.createSdkExceptionByOB()
                        } else {
                            response.createSdkExceptionByOB()
                        }
                        throw sdkException
                    }
                }
            } finally {
                // runCatching keeps close failures from escaping the finally block.
                runCatching { response.raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The flow is built as Flow<EventsAndMarketsResponse?> and cast at the end, so collectors of
     * the declared non-null type can receive null when no user id is stored.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchCollectMatches(request: EventsAndMarketsRequest.Collect): Flow<EventsAndMarketsResponse> =
        flow<EventsAndMarketsResponse?> {
            // Without a stored "ob_cuid" no request is sent; the flow emits a single null and
            // completes.
            val userId = getUserId()
            if (userId.isNullOrEmpty()) {
                emit(null)
                return@flow
            }
            // copy leaves the caller's request unchanged; the copy that carries the user id is
            // used for the base URL, the body and the request tag.
            val finalRequest = request.copy(
                cuid = userId
            )
            val baseUrl = obBaseUrl("events.collect", false, finalRequest)
            val finalUrl = baseUrl + "yewu11/v1/m/collectMatchesPB"
            val requestTag = obRequestTag("events.collect", finalRequest)
            val response = apiBase64ConverterService.fetchCollectMatches(finalUrl, finalRequest, requestTag)
            response ?: return@flow
            val errorBody = response.errorBody()
            try {
                val body = response.body()
                val responseErrorBody = response.errorBody()
                if (response.isSuccessful) {
                    when (body?.code) {
                        "polling.swallowed" -> Unit
                        "0000000" -> {
                            val responseObs = body.data
                            // The wrapper carries the matches in collectMatchesResponse, not in
                            // its list argument, which is null here; fetchEventsBySearch, by
                            // contrast, passes its list in that argument with a first argument of
                            // "0".
                            val responseBase = EventsAndMarketsResponse("1", null, "1")
                            responseBase.collectMatchesResponse = responseObs
                            emit(responseBase)
                        }

                        else -> {
                            throw response.createSdkExceptionByOB()
                        }
                    }
                } else {
                    if (responseErrorBody == null) {
                        throw response.createSdkExceptionByOB()
                    } else {
                        // The error text is parsed only when it is non-empty; otherwise, or when
                        // the parse gives null, the factory exception is thrown.
                        val errorBytes = responseErrorBody.readErrorBodyBounded()
                        val errorString = errorBytes?.takeIf { it.isNotEmpty() }
                        val sdkException = if (errorString?.isNotEmpty() == true) {
                            GsonUtils.fromJson(
                                errorString, SdkException::class.java
                            ) ?: response.createSdkExceptionByOB()
                        } else {
                            response.createSdkExceptionByOB()
                        }
                        throw sdkException
                    }
                }
            } finally {
                // Both closes run on every exit, and their failures are dropped by runCatching.
                runCatching { response.raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }.flowOn(Dispatchers.IO) as Flow<EventsAndMarketsResponse>

    override suspend fun fetchDateMenuList(menuId: String): Flow<List<SportCategoryResponse>> {
        // FetchDateMenuList is built from the menu id and this repository and then invoked with
        // the collector, so it makes the request and does the emitting.
        return flow { FetchDateMenuList(menuId, this@OBApiRepository)(this) }.flowOn(Dispatchers.IO)
    }

    /**
     * 比赛态分析（篮球）
     */
    override fun fetchEventStatusBasketballAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<EventStatusBasketballAnalysisResponse> = fetchAppHttpResult(
        {
            // Only matchId from the request is passed to the app repository.
            appRepository.fetchEventStatusBasketballAnalysis(request.matchId, PlatformIdentifier.OB)
        },
        onStart,
        onComplete,
        onError
    )

    /**
     * 比赛态分析（足球）
     */
    override fun fetchEventStatusSoccerAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<EventStatusSoccerAnalysisResponse> = fetchAppHttpResult(
        {
            // Same path as the basketball variant, through the soccer analysis call of the app
            // repository.
            appRepository.fetchEventStatusSoccerAnalysis(request.matchId, PlatformIdentifier.OB)
        },
        onStart,
        onComplete,
        onError
    )

    /**
     * 获取赛事盘口列表
     */
    override suspend fun fetchEventsAndMarkets(
        request: EventsAndMarketsRequest.Request
    ): Flow<EventsAndMarketsResponse> = flow<EventsAndMarketsResponse> {
        // The unchecked cast lets fetchEventsAndMarketsCollect emit null into a flow declared
        // non-null; all request and parsing work happens in that helper.
        @Suppress("UNCHECKED_CAST")
        (this as FlowCollector<EventsAndMarketsResponse?>).fetchEventsAndMarketsCollect(request, this@OBApiRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取赛事搜索盘口列表
     */
    override suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search
    ): Flow<EventsAndMarketsResponse> = flow {
        // The elvis return ends the flow without emitting when the service returns null.
        val response = apiBase64ConverterService.fetchEventsBySearch(
            obBaseUrl("events.search", request = request) + "yewu11/v1/hotSearch/searchForAppPB",
            request,
            obRequestTag("events.search", request)
        ) ?: return@flow
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            val error = response.errorBody()
            // A non-2xx reply throws before the body code is looked at, so a swallowed polling
            // code only counts on a 2xx reply.
            if (!response.isSuccessful) {
                if (error == null) {
                    throw response.createSdkExceptionByOB()
                }
                val text = error.readErrorBodyBounded()
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java) ?: response.createSdkExceptionByOB()
                } else {
                    response.createSdkExceptionByOB()
                }
            }
            // Swallowed polling responses emit nothing
            if ("polling.swallowed" == result?.code) {
                return@flow
            }
            // Passing this check requires result?.code to equal "0000000", which a null result
            // cannot do, so the !! below cannot throw.
            if ("0000000" != result?.code) {
                throw response.createSdkExceptionByOB()
            }
            val matches: List<OBMatch> = result!!.data ?: emptyList()
            // The first and third constructor arguments are fixed strings; the matches, or an
            // empty list when data is null, go in the second.
            emit(EventsAndMarketsResponse("0", matches, "1"))
        } finally {
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
                // ignored
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取专家推荐投注选项
     */
    override fun fetchExpertRecommendedBetOptions(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<Pair<MarketsResponse, List<MatchResultResponse>>> = flow<Pair<MarketsResponse, List<MatchResultResponse>>> {
        // The collector is widened so the helper may emit a Pair with a null MarketsResponse.
        // onError is also passed to the helper, so errors can be reported from there as well as
        // from the catch below.
        @Suppress("UNCHECKED_CAST")
        (this as FlowCollector<Pair<MarketsResponse?, List<MatchResultResponse>>>).emitExpertRecommendedBetOptions(request, this@OBApiRepository, onError)
    }.onStart {
        onStart()
    }.onCompletion {
        // onCompletion comes before catch, so onComplete runs for a failed run too, before catch
        // sees the exception.
        onComplete()
    }.catch { e ->
        if (e is SdkException) {
            // catch handles any upstream exception, so the flow ends normally for its collector.
            // Only an SdkException reaches onError; any other exception ends the flow without a
            // callback.
            onError(e)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取专家推荐注单
     */
    override fun fetchExpertRecommendedBets(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (exception: SdkException) -> Unit
    ): Flow<BettingSlipResponse> {
        // getUserId() is read when fetchExpertRecommendedBets is called, not when the flow is
        // collected; page and size come from the request, and the last argument is the fixed
        // string "0".
        val apiRequest = BettingSlipRequest.RealRequest(request.page, request.size, getUserId(), "0")
        // The URL and its timestamp are built inside the lambda, so each collection gets a fresh t
        // value and sends its own request.
        return fetchOBHttpResult(
            {
                apiBase64ConverterService.fetchBettingSlip(
                    obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=" + timestampMillis(),
                    apiRequest,
                    RequestTag("OB", name = "orders.list")
                )
            },
            onStart,
            onComplete,
            onError
        )
    }

    /**
     * Forwards to AppApiRepository.fetchFundamentals with PlatformIdentifier.OB;
     * fetchAppHttpResult adds the hooks and the "0000000" check.
     */
    override fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<FundamentalsResponse> =
        fetchAppHttpResult(
            fetchFunction = { appRepository.fetchFundamentals(request, PlatformIdentifier.OB) },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * Same forwarding as fetchFundamentals, through the handicap call of the app repository.
     */
    override fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<HandicapResponse>> =
        fetchAppHttpResult(
            fetchFunction = { appRepository.fetchHandicap(request, PlatformIdentifier.OB) },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * Fetches the hot league list for request.menuType and emits it as JSON text produced by
     * GsonUtils.toJson, not as a typed object.
     */
    override suspend fun fetchHotLeagueList(
        request: LeaguesRequest.HotLeagues,
    ): Flow<String> = flow {
        val url = obBaseUrl("events.league", request = request) + "yewu11/v2/w/menu/hotList?menuType=${request.menuType}"
        val response = apiGsonConverterService.fetchHotLeagueList(url, obRequestTag("events.league", request)) ?: return@flow
        // The error body is kept so that it is closed in finally.
        val errBodyToClose = response.errorBody()
        try {
            val httpResult = response.body()
            // The HTTP status is checked before the body code, so a non-2xx reply throws even if
            // its body would carry the swallowed polling code.
            if (!response.isSuccessful) {
                throw if (errBodyToClose != null) {
                    val errorBody = errBodyToClose.readErrorBodyBounded()
                    if (!errorBody.isNullOrEmpty()) {
                        GsonUtils.fromJson<SdkException>(errorBody, SdkException::class.java)
                            ?: response.createSdkExceptionByOB()
                    } else {
                        response.createSdkExceptionByOB()
                    }
                } else {
                    response.createSdkExceptionByOB()
                }
            }
            val responseCode = httpResult?.code
            if ("polling.swallowed" == responseCode) {
                return@flow
            }
            if ("0000000" == responseCode) {
                val responseW = httpResult?.data
                // A null payload is replaced through orEmpty before serialization, so the emitted
                // JSON is that empty value rather than the text null.
                val json: String = GsonUtils.toJson(responseW.orEmpty())
                emit(json)
            } else {
                throw response.createSdkExceptionByOB()
            }
        } finally {
            try {
                response.raw().body?.close()
            } catch (_: Exception) {
            }
            errBodyToClose?.let { eb ->
                try {
                    eb.close()
                } catch (_: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the hot soccer leagues and emits them as JSON.
     */
    override suspend fun fetchHotLeagueListBySoccer(request: LeaguesRequest.HotLeagueOnlySoccer): Flow<String> {
        return flow {
            // Uses the "events.search" key for both the base URL and the tag, the same key as
            // fetchEventsBySearch, with the keyword list path and a timestamp.
            val response = apiGsonConverterService.fetchHotLeagueListBySoccer(
                obBaseUrl("events.search", request = request) +
                    "yewu11/v1/keyword/selectKeywordList?t=" + timestampMillis(),
                obRequestTag("events.search", request)
            )

            // A missing list is replaced by an empty one before it is serialized
            response?.isSuccessful {
                // isSuccessful calls this block only for a non-null payload, so GsonUtils.toJson
                // never sees null here; a null payload emits nothing.
                emit(GsonUtils.toJson(it))
            }
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Not suspend: the request is made only when the flow is collected. The call inside resolves
     * to the extension fetchIncrementalMarketUpdates on FlowCollector, which takes the request and
     * this repository, not to this override.
     */
    override fun fetchIncrementalMarketUpdates(
        request: IncrementalMarketRequest.Request
    ): Flow<List<BetInfoResponse.BetInfo>> = flow<List<BetInfoResponse.BetInfo>> {
        @Suppress("UNCHECKED_CAST")
        (this as FlowCollector<List<BetInfoResponse.BetInfo>?>).fetchIncrementalMarketUpdates(request, this@OBApiRepository)
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLeagueList(request: LeaguesRequest.AllLeagues): Flow<String> {
        return flow {
            // The full request is sent as the body with the "events.league" tag, which gets
            // polling fields when the request is a polling request.
            val response = apiGsonConverterService.fetchLeagueList(
                url = obBaseUrl("events.league", request = request) +
                    "yewu11/v1/w/structureTournamentMatches",
                request = request,
                tag = obRequestTag("events.league", request)
            )

            // The payload is serialized to JSON text; isSuccessful does the status and code checks
            // and closes the response.
            response?.isSuccessful {
                emit(GsonUtils.toJson(it))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchLeagueListByFilter(request: LeaguesRequest.Filter): Flow<String> = flow {
        // cuid goes into the query as is; when no id is stored, the string template writes
        // "cuid=null".
        val cuid = App.storageManager.userStorage().getString("ob_cuid")
        // md is sent empty when it is null or empty (md = null gives "md=&"), inputText is always
        // empty, device is fixed to v2_h5, and t carries the current timestamp.
        val response = apiGsonConverterService.fetchLeagueListByFilter(
            url = obBaseUrl("events.filter", request = request) + "yewu11/v1/m/getFilterMatchListNew?type=${request.marketType}&euid=${request.euid}&inputText=&cuid=$cuid&md=${if (request.md.isNullOrEmpty()) "" else request.md}&device=v2_h5&t=${timestampMillis()}",
            tag = obRequestTag("events.filter", request)
        ) ?: return@flow

        // Missing data is emitted as an empty list; swallowed polling responses emit nothing.
        response.isSuccessful {
            // Runs only for a 2xx reply with "0000000" and a non-null payload; other codes,
            // including "polling.swallowed", throw from isSuccessful.
            emit(GsonUtils.toJson(it))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLiveStreaming(request: EventsAndMarketsRequest.LiveStreaming): Flow<List<OBMatch>> = flow {
        // The service gets only the URL and the "live.streaming" tag; a null Response ends the
        // flow.
        val response = apiBase64ConverterService.fetchLiveStreaming(
            url = obBaseUrl("live.streaming") + "yewu11/v1/m/getVideosPB",
            tag = RequestTag(platform = "OB", name = "live.streaming")
        ) ?: return@flow

        // Emits the match list when isSuccessful passes; the response is closed inside
        // isSuccessful.
        response.isSuccessful {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLiveStreamingUrls(request: LiveStreamingUrlsRequest): Flow<LiveStreamingUrlsResponse> {
        return flow<LiveStreamingUrlsResponse> {
            // Sends the request body to the Base64-named service with the tag name
            // "live.streaming", the same name used by fetchLiveStreaming and
            // fetchVideoAnimationMatches.
            apiBase64ConverterService.fetchLiveStreamingUrls(
                "${obBaseUrl("live.streaming")}yewu11/v1/w/videoAnimationUrlPB",
                request,
                RequestTag("OB", name = "live.streaming")
            )?.let { rawResponse ->
                val errorBodyToClose = rawResponse.errorBody()
                try {
                    val obBody = rawResponse.body()
                    val responseError = rawResponse.errorBody()
                    // A non-2xx reply throws the SdkException parsed from non-empty error text, or
                    // the factory exception when the body is missing, the text is empty or the
                    // parse gives null.
                    if (!rawResponse.isSuccessful) {
                        throw (if (responseError == null) {
                            rawResponse.createSdkExceptionByOB()
                        } else {
                            responseError.readErrorBodyBounded()?.takeIf { it.isNotEmpty() }
                                ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                                ?: rawResponse.createSdkExceptionByOB()
                        })
                    }
                    if (obBody?.code == "polling.swallowed") {
                        // return@let leaves only the let block, so nothing is emitted, the finally
                        // still closes both bodies, and the flow then completes.
                        return@let
                    }
                    if (obBody == null || obBody.code != "0000000") {
                        throw rawResponse.createSdkExceptionByOB()
                    }
                    val data = obBody.data
                    // Missing data falls back to an empty collection when the response type is one
                    val liveStreamingUrls = data ?: when {
                        // The class checks run at run time against LiveStreamingUrlsResponse. List
                        // is tested before the wider Collection, and when the type is none of
                        // these the value stays null and null is emitted.
                        List::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyList<Any>() as LiveStreamingUrlsResponse
                        Set::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptySet<Any>() as LiveStreamingUrlsResponse
                        Map::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyMap<Any, Any>() as LiveStreamingUrlsResponse
                        Collection::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyList<Any>() as LiveStreamingUrlsResponse
                        else -> null
                    }
                    // A missing value is emitted as is
                    @Suppress("UNCHECKED_CAST")
                    (this as FlowCollector<LiveStreamingUrlsResponse?>).emit(liveStreamingUrls as LiveStreamingUrlsResponse?)
                } finally {
                    try {
                        rawResponse.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBodyToClose != null) {
                        try {
                            errorBodyToClose.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
            .flowOn(Dispatchers.IO)
    }


    /**
     * Loads the market detail, the category list and the markets by category through
     * fetchMarketsInto and fills one MarketsModel. The replies are parsed in a fixed order
     * (detail, categories, allMarkets); the first failing parse throws out of fetchMarkets, and
     * the outer finally closes the replies that were not yet parsed.
     */
    override suspend fun fetchMarkets(request: MarketsRequest.Request): MarketsModel {
        val marketsModel = MarketsModel()
        var detail: Response<OBHttpResult<MarketsResponse>>? = null
        var categories: Response<OBHttpResult<List<CategoryListResponse>>>? = null
        var allMarkets: Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>? = null
        // Each flag turns true as soon as its reply enters its parse block, whose own finally
        // closes it; the outer finally closes only replies whose flag is still false.
        var detailBodyClosed = false
        var categoriesBodyClosed = false
        var allMarketsBodyClosed = false

        // Read once, so the same cuid and ccd are handed to fetchMarketsInto for all three
        // results.
        val cuid = App.storageManager.userStorage().getString("ob_cuid")
        val ccd = timestampMillis()
        try {
            // coroutineScope and withContext both wait for their child coroutines, so the three
            // holders are final when they are copied out.
            coroutineScope {
                withContext(dispatcherProvider.io) {
                    // The results come back through these holders rather than a return value. Any
                    // of them may still be null when the block ends or throws.
                    val detailRef = Ref.ObjectRef<Response<OBHttpResult<MarketsResponse>>?>()
                    val categoriesRef = Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>()
                    val allMarketsRef = Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>()
                    fetchMarketsInto(
                        detailRef,
                        categoriesRef,
                        allMarketsRef,
                        repository = this@OBApiRepository,
                        request = request,
                        cuid = cuid.orEmpty(),
                        timestampMillis = ccd
                    )
                    detail = detailRef.element
                    categories = categoriesRef.element
                    allMarkets = allMarketsRef.element
                }
            }

            // Example: a 2xx detail reply with "0000000" sets the model's detail. If it throws
            // instead, categories and allMarkets are never parsed, their flags stay false, and the
            // outer finally closes them.
            detail?.let { response ->
                val errorBody = response.errorBody()
                try {
                    detailBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        onDetailFetched(marketsModel, bodyResult)
                    }
                } finally {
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

            // Parsed only after the detail parse has passed, so a failed detail leaves this reply
            // to the outer finally.
            categories?.let { response ->
                val errorBody = response.errorBody()
                try {
                    categoriesBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        onCategoriesFetched(marketsModel, bodyResult)
                    }
                } finally {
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

            // Parsed last; isSuccessful sets the bet types only for a reply with "0000000" and a
            // non-null list.
            allMarkets?.let { response ->
                val errorBody = response.errorBody()
                try {
                    allMarketsBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        onBetTypesFetched(marketsModel, bodyResult)
                    }
                } finally {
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
        } finally {
            // Closes the replies that no parse block took over; the flags make this skip replies
            // already closed in their own parse block.
            if (!detailBodyClosed) {
                detail?.let { response ->
                    val errorBody = response.errorBody()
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
            if (!categoriesBodyClosed) {
                categories?.let { response ->
                    val errorBody = response.errorBody()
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
            if (!allMarketsBodyClosed) {
                allMarkets?.let { response ->
                    val errorBody = response.errorBody()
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

        // Fields stay at their MarketsModel defaults for any reply that was null in its holder or
        // had a null payload.
        return marketsModel
    }

    override fun fetchMatchAnalysisCategories(
        request: NanoDataSourcesRequest.MatchAnalysisCategoriesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<MatchAnalysisCategoryResponse>> = fetchAppHttpResult(
        {
            // Only sportId, matchId and type from the request are forwarded, together with
            // PlatformIdentifier.OB.
            appRepository.fetchMatchAnalysisCategories(
                sportId = request.sportId,
                matchId = request.matchId,
                type = request.type,
                platformIdentifier = PlatformIdentifier.OB
            )
        },
        onStart,
        onComplete,
        onError
    )

    /**
     * Searches matches by keyword and sport id and emits the payload as JSON text or null; the
     * flow is typed String? and cast to Flow<String>, so collectors can receive null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchMatchListBySearchWithSportId(request: LeaguesRequest.Search): Flow<String> =
        flow<String?> {
            val cuid = App.storageManager.userStorage().getString("ob_cuid")
            val apiName = "events.search"
            // The keyword is URL-encoded as UTF-8. A null keyword stays null, and the template
            // writes "keyword=null", as it does for a null cuid.
            val keyword = request.keyword?.let { URLEncoder.encode(it, "UTF-8") }
            val url =
                "${obBaseUrl(apiName, request = request)}yewu11/v1/hotSearch/hotSelect3PB?" +
                        "cuid=$cuid&csis=&device=v2_h5_st&keyword=$keyword&" +
                        "searchSportType=${request.sportId}&isPc=false&rdm=${timestampMillis()}"
            apiBase64ConverterService.fetchMatchListBySearchWithSportId(
                url,
                obRequestTag(apiName, request)
            )?.apply {
                // Both this value and handlerThrowable come from errorBody(); this one is kept for
                // closing in the finally block.
                val pendingErrorBody = errorBody()
                try {
                    val result = this
                    val handlerThrowable = errorBody()
                    // Inside apply, this is the Response, so isSuccessful here is Retrofit's HTTP
                    // 2xx property.
                    if (isSuccessful) {
                        // polling.swallowed 时直接结束，不 emit。
                        when (result.body()?.code) {
                            "polling.swallowed" -> return@flow
                        }
                        // 业务码校验：正常业务码 0000000。
                        if (result.body()?.code != "0000000") throw result.createSdkExceptionByOB()
                        val data = result.body()?.data
                        // A null payload, or a LinkedTreeMap with exactly one entry, emits null.
                        // For example, a map with one key emits null, while a map with two keys is
                        // turned into a JsonObject and emitted as JSON text.
                        if (data == null || (data is LinkedTreeMap<*, *> && data.size == 1)) {
                            // data 为空或仅含单个键的 Map 时视为无数据，emit null。
                            emit(null)
                        } else {
                            // A new Gson instance builds the JSON tree from the map, and
                            // GsonUtils.toJson then serializes that JsonObject into the emitted
                            // string.
                            GsonBuilder()
                                .create()
                                .toJsonTree(data as LinkedTreeMap<*, *>)
                                .asJsonObject
                                .let(GsonUtils::toJson)
                                .apply {
                                    emit(this)
                                }
                        }
                    } else {
                        if (handlerThrowable != null) {
                            // Non-empty error text is parsed into an SdkException; null text,
                            // empty text or a null parse all fall back to createSdkExceptionByOB.
                            throw handlerThrowable
                                .readErrorBodyBounded()
                                ?.takeIf { it.isEmpty().not() }
                                ?.run {
                                    GsonUtils.fromJson(this, SdkException::class.java)
                                        ?: result.createSdkExceptionByOB()
                                }
                                ?: result.createSdkExceptionByOB()
                        } else {
                            throw result.createSdkExceptionByOB()
                        }
                    }
                } finally {
                    // Closes both bodies on every exit, including the return for a swallowed
                    // polling reply.
                    runCatching { raw().body?.close() }
                    runCatching { pendingErrorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO) as Flow<String>

    /**
     * Posts request.items to the Gson service and emits the timing payload. The flow is typed
     * nullable and cast to the non-null type, so a null payload reaches the collector.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchMatchTimingInfoByMatchIds(
        request: MatchTimingInfoRequest.Request,
    ): Flow<TimeInfoByMatchIdResponse> = flow<TimeInfoByMatchIdResponse?> {
        /**
         * 拿到 Response<OBHttpResult<TimeInfoByMatchIdResponse>>。isSuccessful → 顶层
         * code 校验 → 发射 data；非 2xx error body 走 [SdkException] Gson 反序列化优先 → 工厂兜底。
         */
        val resp = apiGsonConverterService.fetchMatchTimeInfoByMatchIds(
            url = obBaseUrl(
                apiKey = "matchTimingInfo",
            ) + "yewu11/v1/w/getMatchLimitInfoByMidsNew?t=${timestampMillis()}",
            request = request.items,
            tag = RequestTag(
                platform = "OB",
                name = "matchTimingInfo",
            ),
        ) ?: return@flow
        val errBody = resp.errorBody()
        try {
            // The HTTP check comes first; after it, a swallowed polling code ends the flow, and a
            // missing body or any code other than "0000000" throws.
            if (!resp.isSuccessful) {
                val err = errBody?.readErrorBodyBounded()
                throw (err?.takeIf { it.isNotEmpty() }
                    ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                    ?: resp.createSdkExceptionByOB())
            }
            val body = resp.body()
            if (body?.code == "polling.swallowed") return@flow
            if (body == null || body.code != "0000000") throw resp.createSdkExceptionByOB()
            // body.data is emitted without a fallback, so a null payload reaches the collector as
            // null.
            emit(body.data)
        } finally {
            try {
                resp.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                errBody?.close()
            } catch (_: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO) as Flow<TimeInfoByMatchIdResponse>

    override suspend fun fetchMatchesByIds(
        request: EventsAndMarketsRequest.MatchesByIdsRequest,
    ): Flow<List<OBMatch>> = flow {
        /**
         * 请求走 [OBApiService.fetchMatchesByIds]（apiBase64ConverterService）；data 为空时发射空列表。
         */
        val resp = apiBase64ConverterService.fetchMatchesByIds(
            url = obBaseUrl(
                apiKey = "events.byMids",
                request = request,
            ) + "yewu11/v1/m/getMatchBaseInfoByMidsPB",
            request = request,
            tag = obRequestTag(apiKey = "events.byMids", request = request),
        ) ?: return@flow
        val errBody = resp.errorBody()
        try {
            // The same order as fetchMatchTimingInfoByMatchIds: the status first, then the
            // swallowed polling code, then "0000000".
            if (!resp.isSuccessful) {
                val err = errBody?.readErrorBodyBounded()
                throw (err?.takeIf { it.isNotEmpty() }
                    ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                    ?: resp.createSdkExceptionByOB())
            }
            val body = resp.body()
            if (body?.code == "polling.swallowed") return@flow
            if (body == null || body.code != "0000000") throw resp.createSdkExceptionByOB()
            // A null payload becomes an empty list here, while fetchMatchTimingInfoByMatchIds
            // emits null in the same case.
            emit(body.data ?: emptyList())
        } finally {
            try {
                resp.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                errBody?.close()
            } catch (_: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchMatchesByTournamentId(request: EventsAndMarketsRequest.MatchesByTournamentId): Flow<List<OBMatch>> = flow {
        // leagueId goes into the tId query parameter with the current timestamp; the tag from
        // obRequestTag carries polling fields when the request is a polling request.
        val response = apiBase64ConverterService.fetchMatchesByTournamentId(
            obBaseUrl("events.league", request = request) + "yewu11/v1/m/matchDetail/getMatchDetailByTournamentIdPB?tId=${request.leagueId}&t=${timestampMillis()}", obRequestTag("events.league",request)
        )
        if (response != null) {
            val errorBody = response.errorBody()
            try {
                val content = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) throw response.createSdkExceptionByOB()
                    val message = error.readErrorBodyBounded()
                    throw if (!message.isNullOrEmpty()) {
                        GsonUtils.fromJson(message, SdkException::class.java) ?: response.createSdkExceptionByOB()
                    } else {
                        response.createSdkExceptionByOB()
                    }
                }
                // Evaluated only after the status check: "0000000" emits the list (empty when data
                // is null), the swallowed code returns, and any other code, including a null body,
                // throws.
                when (content?.code) {
                    "0000000" -> emit(content.data ?: emptyList())
                    "polling.swallowed" -> return@flow
                    else -> throw response.createSdkExceptionByOB()
                }
            } finally {
                // Release the raw body and the error body; failures while closing are ignored
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun fetchMenu(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<SportCategoryResponse>> = fetchOBHttpResult({
        // fetchOBHttpResult runs this lambda on each collection, so every collector sends its own
        // menu request with the fixed "menus.init" tag.
        apiBase64ConverterService.fetchMenu(obBaseUrl("menus.init", true) + "yewu11/pub/v1/m/menu/initPB", RequestTag(platform = "OB", name = "menus.init"))
    }, onStart = onStart, onComplete = onComplete, onError = onError)

    override fun fetchMenuIncludeCollectMatches(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Map<String, List<SportCategoryResponse>>> {
        // Both URLs are built when this method is called, not when the flow is collected; a null
        // user id is written into the query as "cuid=null".
        val menu = obBaseUrl("menus.init", true) + "yewu11/pub/v1/m/menu/initPB"
        val matchCount =  obBaseUrl("menus.collectCount") + "yewu11/v1/m/menu/countCollectH5?cuid=${getUserId()}"
        // Both menus are fetched side by side and emitted as one map once both have finished.
        return fetchMenuIncludeCollectMatches(menu, matchCount, onStart, onComplete, onError)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same endpoint, tag and service as fetchUnSettledBettingSlip; only the request
     * passed by the caller differs. The hooks are empty, and handleSdkError receives null as the
     * error callback.
     */
    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse> = fetchOBHttpResult({
        apiBase64ConverterService.fetchBettingSlip(obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=${timestampMillis()}", request, RequestTag(platform = "OB", name = "orders.list"))
    }, onStart = { /* do nothing */ }, { /* do nothing */ }, onError = null)

    /**
     * 阵型对比
     */
    override fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<SoccerLineupAnalysisResponse> = fetchAppHttpResult(
        fetchFunction = { appRepository.fetchSoccerLineupAnalysis(request, PlatformIdentifier.OB) },
        onStart,
        onComplete,
        onError
    )

    /**
     * 体育分类
     */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<List<SportCategoryResponse>> {
        // The menu flow comes from fetchSportCategoryMenuFlow and runs on the IO dispatcher.
        return fetchSportCategoryMenuFlow(request).flowOn(Dispatchers.IO)
    }

    /**
     * 技术统计 【 球员数据
     */
    override fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<TechnicalResponse>> = fetchAppHttpResult(
        fetchFunction = { appRepository.fetchTechnical(request, PlatformIdentifier.OB) },
        onStart,
        onComplete,
        onError
    )

    /**
     * 根据订单表获取那些未结算的 注单Id
     */
    override suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.RealRequest
    ): Flow<BettingSlipResponse> {
        // The URL, with its timestamp, is built inside the lambda, so a new t value is sent on
        // each collection; the hooks are empty and onError is null.
        return fetchOBHttpResult(
            fetchFunction = {
                val url =
                    obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=${timestampMillis()}"
                apiBase64ConverterService.fetchBettingSlip(
                    url,
                    request,
                    RequestTag(
                        platform = "OB",
                        name = "orders.list"
                    )
                )
            },
            onStart = { },
            onComplete = { },
            onError = null
        )
    }

    override suspend fun fetchUserBalance(): Flow<Double> {
        return flow {
            //单次
            val cuid = App.storageManager.userStorage().getString("ob_cuid")
            // cuid is read when the flow is collected and written into the uid query parameter,
            // and rdm carries timestampMillis().
            val response = apiGsonConverterService.fetchUserBalance(
                url =
                    obBaseUrl("user.wallet") + "yewu12/user/amount?uid=${cuid}&rdm=${timestampMillis()}",
                RequestTag("OB", name = "user.wallet")
            )
            // A payload whose amount is null is emitted as -1.0; when the payload itself is null,
            // isSuccessful skips this block and nothing is emitted.
            response?.isSuccessful { balance ->
                emit(balance?.amount ?: -1.0)
            }
        }.flowOn(Dispatchers.IO)
    }

    // Collects every virtual-sports response into one model, closes all response bodies
    // (also on failure), then emits the model.
    override suspend fun fetchVREventsAndMarkets(
        request: EventsAndMarketsRequest.VRRequest,
    ): Flow<VREventsAndMarketsModel> = flow {
        // The model is filled field by field from the virtual-sports replies and emitted once at
        // the end, only if no step threw.
        val result = VREventsAndMarketsModel()
        val videoMaxTimeResult = Ref.ObjectRef<Response<OBHttpResult<ArrayMap<String, String>>>?>()
        val virtualReplayResult = Ref.ObjectRef<Response<OBHttpResult<VirtualMatchesResponse>>?>()
        val virtualMatchResultOthersResult = Ref.ObjectRef<Response<OBHttpResult<VirtualMatchResultOthersResponse>>?>()
        val virtualMatchResultSoccerResult =
            Ref.ObjectRef<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?>()
        val virtualCategoryListResult = Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>()
        val virtualMatchOddsInfoResult = Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>()
        val virtualMatchResultBasketballResult =
            Ref.ObjectRef<Response<OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>>?>()
        val virtualOtherTeamRankingResult = Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?>()
        val virtualSoccerTeamRankingResult =
            Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?>()
        val virtualSoccerGroupTeamRankingResult =
            Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?>()
        val virtualSoccerFinalTeamRankingResult =
            Ref.ObjectRef<Response<OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?>()
        // Names of replies that a parse block has taken over. The outer finally closes only
        // replies whose name is absent, so it does not close again what a parse block already
        // closed.
        val closedResponseKeys = linkedSetOf<String>()
        // cuid and the start time are read once and passed to loadVREventsAndMarkets, so all
        // requests in this call share them.
        val trackingCuid = App.storageManager.userStorage().getString("ob_cuid")
        val requestStartedAtMillis = timestampMillis()

        try {
            // coroutineScope returns only when every child coroutine started in it has finished,
            // so all holders are final before parsing begins.
            coroutineScope {
                loadVREventsAndMarkets(
                    this,
                    request,
                    result,
                    requestStartedAtMillis,
                    trackingCuid.orEmpty(),
                    videoMaxTimeResult,
                    virtualReplayResult,
                    virtualMatchResultOthersResult,
                    virtualMatchResultSoccerResult,
                    virtualCategoryListResult,
                    virtualMatchOddsInfoResult,
                    virtualMatchResultBasketballResult,
                    virtualOtherTeamRankingResult,
                    virtualSoccerTeamRankingResult,
                    virtualSoccerGroupTeamRankingResult,
                    virtualSoccerFinalTeamRankingResult
                )
            }

            virtualCategoryListResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    // Added before parsing, so even if isSuccessful2 throws, this finally closes
                    // the reply and the outer finally skips it.
                    closedResponseKeys.add("virtualCategoryList")
                    response.isSuccessful2 {
                        result.virtualCategoryList = it
                    }
                } finally {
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
            virtualMatchOddsInfoResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchOddsInfo")
                    response.isSuccessful2 {
                        result.virtualMatchOddsInfo = it
                    }
                } finally {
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
            virtualReplayResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualReplay")
                    response.isSuccessful2 {
                        result.virtualReplay = it
                    }
                } finally {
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
            videoMaxTimeResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("videoMaxTime")
                    response.isSuccessful2 {
                        result.virtualVideoMaxTime = it
                    }
                } finally {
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
            virtualMatchResultOthersResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultOthers")
                    response.isSuccessful2 {
                        // Each of the three match-result blocks replaces result.virtualMatchResult
                        // with a new VirtualMatchResult that holds only its own field. When more
                        // than one of them runs its block, the value from the last one in the
                        // order others, soccer, basketball remains.
                        result.virtualMatchResult = VirtualMatchResult(
                            others = it
                        )
                    }
                } finally {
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
            virtualMatchResultSoccerResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultSoccer")
                    response.isSuccessful2 {
                        result.virtualMatchResult = VirtualMatchResult(
                            soccer = it
                        )
                    }
                } finally {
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
            virtualMatchResultBasketballResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultBasketball")
                    response.isSuccessful2 {
                        result.virtualMatchResult = VirtualMatchResult(
                            basketball = it
                        )
                    }
                } finally {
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
            virtualSoccerTeamRankingResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerTeamRanking")
                    response.isSuccessful2 {
                        // Each of the four team-ranking blocks replaces result.virtualTeamRanking
                        // with a new VirtualTeamRanking that holds only its own field. When
                        // several run, the last one in the order soccer, others, soccerGroup,
                        // soccerFinal remains.
                        result.virtualTeamRanking = VirtualTeamRanking(
                            soccer = it
                        )
                    }
                } finally {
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
            virtualOtherTeamRankingResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualOtherTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            others = it
                        )
                    }
                } finally {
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
            virtualSoccerGroupTeamRankingResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerGroupTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            soccerGroup = it
                        )
                    }
                } finally {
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
            virtualSoccerFinalTeamRankingResult.element?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerFinalTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            soccerFinal = it
                        )
                    }
                } finally {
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
        } finally {
            // Closes holders that never reached a parse block, for example every reply after one
            // whose isSuccessful2 threw.
            if ("virtualCategoryList" !in closedResponseKeys) {
                virtualCategoryListResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualMatchOddsInfo" !in closedResponseKeys) {
                virtualMatchOddsInfoResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualReplay" !in closedResponseKeys) {
                virtualReplayResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("videoMaxTime" !in closedResponseKeys) {
                videoMaxTimeResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualMatchResultOthers" !in closedResponseKeys) {
                virtualMatchResultOthersResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualMatchResultSoccer" !in closedResponseKeys) {
                virtualMatchResultSoccerResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualMatchResultBasketball" !in closedResponseKeys) {
                virtualMatchResultBasketballResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualSoccerTeamRanking" !in closedResponseKeys) {
                virtualSoccerTeamRankingResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualOtherTeamRanking" !in closedResponseKeys) {
                virtualOtherTeamRankingResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualSoccerGroupTeamRanking" !in closedResponseKeys) {
                virtualSoccerGroupTeamRankingResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
            if ("virtualSoccerFinalTeamRanking" !in closedResponseKeys) {
                virtualSoccerFinalTeamRankingResult.element?.let { response ->
                    val errorBody = response.errorBody()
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
        // Reached only when nothing above threw; otherwise the exception ends the flow and nothing
        // is emitted.
        emit(result)
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchVideoAnimationMatches(request: EventsAndMarketsRequest.VideoAnimationMatches): Flow<List<OBMatch>> {
        return flow {
            // A null response emits nothing; a null payload is emitted as an empty list
            apiGsonConverterService.fetchVideoAnimationMatches(
                "${obBaseUrl("live.streaming")}yewu11/v1/videoAnimationMatches",
                request,
                RequestTag("OB", name = "live.streaming")
            )?.isSuccessful {
                // Emits the payload only when isSuccessful passes; a null Response skips the call
                // entirely.
                emit(it)
            }
        }
    }

    override suspend fun recordUserPreference(request: UserPreferenceRequest): Flow<Boolean> {
        return flow {
            // The tag is built with forceProviderActive = true, so it gets no polling fields even
            // when the request is a polling request.
            apiGsonConverterService.recordUserPreference(
                "${obBaseUrl("user.preferences", true, request)}yewu12/v1/betOrder/recordUserPreference",
                request,
                obRequestTag("user.preferences", request, true)
            )?.isSuccessful {
                // The payload is discarded; true is emitted only for a 2xx reply with "0000000"
                // and a non-null payload.
                emit(true)
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Submits a cash-out for the request and decides success from the raw HTTP status code and
     * reason phrase, not from an OB body code.
     */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipUiModel> {
        return flow {
            val baseUrl = obBaseUrl("orders.cashOut", true)
            val url = "${baseUrl}yewu13/v1/betOrder/orderPreSettle"
            val requestTag = RequestTag(platform = "OB", name = "orders.cashOut")
            val result = apiGsonConverterService.submitCashOut(url, request, requestTag)
            // code is the HTTP status as text and msg is the HTTP reason phrase of the raw OkHttp
            // response.
            val code = result.raw().code.toString()
            val msg = result.raw().message
            var errBody = ""
            var errUrl = ""
            // When an error body exists, it is read and parsed. A parse failure is absorbed by
            // runCatching, which leaves errUrl and errBody empty, and errBody keeps err.data only
            // when that value is a String.
            result.errorBody()?.also {
                val s = it.readErrorBodyBounded()
                s?.let { errStr ->
                    val err = runCatching { GsonUtils.fromJson(errStr, SdkException::class.java) }.getOrNull()
                    errUrl = err?.requestUrl ?: ""
                    errBody = (err?.data as? String) ?: ""
                }
            }
            // Success is either code "9999" with a message containing the literal text checked
            // here, or a code that equals "0400524" after left-padding with zeros to seven
            // characters. For example, "400524" pads to "0400524" and matches, while "200" pads to
            // "0000200" and does not.
            if (("9999" == code && msg.contains("成功")) || "0400524" == code.padStart(7, '0')) {
                // The emitted model nests the OB cash-out response; its first value is the body's
                // ts as text, or request.orderNo when the body or ts is null, and its second is
                // msg.
                emit(BettingSlipUiModel(platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(null,
                        BettingSlipUiModel.CashOutResponse.OB(null,
                            SubmitCashOutResponse(result.body()?.ts?.toString() ?: request.orderNo,
                                msg,),)))
                )
            } else {
                // An empty reason phrase is replaced by a fixed fallback message before the
                // exception is built.
                val message = msg.let { if (TextUtils.isEmpty(it)) "结算失败，请再试一次" else it }
                // The exception carries the HTTP code, the message, the error data and URL parsed
                // above, and a RequestTag named after the order number.
                throw SdkException(code, message, PlatformIdentifier.OB.description, errBody,errUrl, RequestTag("OB", name = request.orderNo))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun validateAuthorizationCode(): Flow<OBUserInfo>  {
        return flow<OBUserInfo> {
            // The authorization code is read when the flow is collected and placed as is into the
            // token query parameter.
            val authCode = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB)
            val baseUrl = obBaseUrl("user.validate")
            val url = baseUrl + "yewu12/user/getUserInfo?token=${authCode}"
            val requestTag = RequestTag(platform = "OB", name = "user.validate")
            var errorBody: ResponseBody? = null
            // errorBody is declared before the call and assigned first thing inside the try, so
            // the finally closes it whenever it was obtained.
            val result = apiGsonConverterService.validateAuthorizationCode(url, requestTag) ?: return@flow
            try {
                errorBody = result.errorBody()
                val responseResult = result .body()
                val errorBodyInResult = result.errorBody()
                // A non-2xx reply throws the parsed SdkException from non-empty error text, or the
                // factory exception when the body is missing, empty or parses to null.
                if (!result.isSuccessful) {
                    if (errorBodyInResult == null) throw result.createSdkExceptionByOB()
                    val bodyString = errorBodyInResult.readErrorBodyBounded()
                    val baseResponse = if(!bodyString.isNullOrEmpty()) {
                        val emErrorBody = bodyString
                        GsonUtils.fromJson(emErrorBody, SdkException::class.java) ?: result.createSdkExceptionByOB()
                    } else result.createSdkExceptionByOB()
                    throw baseResponse
                } else {
                    // Applies only to a 2xx reply: "polling.swallowed" ends the flow silently, and
                    // any other code except "0000000" throws.
                    if ("polling.swallowed" == responseResult?.code) return@flow
                    if ("0000000" != responseResult?.code) throw result.createSdkExceptionByOB()
                    // The !! cannot fail here, because passing the previous check requires
                    // responseResult?.code to equal "0000000", which a null result cannot do.
                    val data = responseResult!!.data
                    // 数据为空时，集合类型使用空集合，其余类型原样传递
                    @Suppress("UNCHECKED_CAST")
                    val info = data ?: when {
                        // Fallback for a null payload. When OBUserInfo is none of these collection
                        // types, info stays null and is emitted as null through the widened
                        // collector below.
                        List::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyList<Any>() as OBUserInfo
                        Set::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptySet<Any>() as OBUserInfo
                        Map::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyMap<Any, Any>() as OBUserInfo
                        Collection::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyList<Any>() as OBUserInfo
                        else -> null
                    }
                    @Suppress("UNCHECKED_CAST")
                    val collector = this as FlowCollector<OBUserInfo?>
                    collector.emit(info)
                }
            } finally {
                try { result.raw().body?.close() } catch (_: Exception) {}
                errorBody?.let {
                    try {
                        it.close()
                    } catch (_: Exception) {

                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the Retrofit Call without sending it; the caller must execute or enqueue it and
     * handle the result. Its path has "api/" after "yewu12/", unlike validateAuthorizationCode,
     * and the authorization code is read when this method is called.
     */
    override fun validateAuthorizationCodeSync(): Call<OBHttpResult<OBUserInfo>> {
        val authCode = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB)
        val baseUrl = obBaseUrl("user.validate")
        val url = baseUrl + "yewu12/api/user/getUserInfo?token=${authCode}"
        val requestTag = RequestTag(platform = "OB", name = "user.validate")
        return apiGsonConverterService.validateAuthorizationCodeSync(url, requestTag)
    }
}
