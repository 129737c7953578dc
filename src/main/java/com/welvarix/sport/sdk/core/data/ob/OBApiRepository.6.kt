package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Wraps the OB service and the app repository; every flow here switches its upstream work to
 * Dispatchers.IO.
 */
class OBApiRepository(
    private val apiBase64ConverterService: OBApiService,
    private val appRepository: AppApiRepository
) : BaseRepository(), OBApiDataSource {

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
    ): Flow<EventsAndMarketsResponse> = flow {
        var eventsAndMarkets: EventsAndMarketsResponse? = null
        // Emits only if the callback set the value; otherwise the flow completes empty.
        apiBase64ConverterService.fetchEventsAndMarkets(request).isSuccessful { eventsAndMarkets = it }
        eventsAndMarkets?.let { emit(it) }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取赛事搜索盘口列表
     */
    override suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search
    ): Flow<EventsAndMarketsResponse> = flow {
        val response = apiBase64ConverterService.fetchEventsBySearch(
            obBaseUrl("events.search", request = request) + "yewu11/v1/hotSearch/searchForAppPB",
            request,
            obRequestTag("events.search", request)
        ) ?: return@flow
        // Captured before the try so the finally block can still close it if reading the body or
        // building an exception throws.
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            val error = response.errorBody()
            if (!response.isSuccessful) {
                if (error == null) {
                    throw createSdkExceptionByOB(response)
                }
                val text = readErrorBodyBounded(error)
                // The error body is parsed as an SdkException; when the text is empty or parsing
                // yields null, an exception built from the response is thrown instead.
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java) ?: createSdkExceptionByOB(response)
                } else {
                    createSdkExceptionByOB(response)
                }
            }
            // Swallowed polling responses emit nothing
            if ("polling.swallowed" == result?.code) {
                return@flow
            }
            // Only "0000000" counts as success; a null body also lands here and throws.
            if ("0000000" != result?.code) {
                throw createSdkExceptionByOB(response)
            }
            // The `!!` cannot fail: the check above passed only for a non-null result. Null data
            // becomes an empty list.
            val matches: List<OBMatch> = result!!.data ?: emptyList()
            emit(EventsAndMarketsResponse("0", matches, "1"))
        } finally {
            try {
                // Close failures are ignored so they never replace the exception thrown from the
                // try block.
                response.raw().body.close()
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
    ): Flow<Pair<MarketsResponse, List<MatchResultResponse>>> = flow {
        var betOptions: Pair<MarketsResponse, List<MatchResultResponse>>? = null
        apiBase64ConverterService.fetchExpertRecommendedBetOptions(request).isSuccessful { betOptions = it }
        betOptions?.let { emit(it) }
    }.onStart {
        onStart()
    }.onCompletion {
        // flowOn applies to all operators above it, so onStart, onComplete and onError run on
        // Dispatchers.IO.
        onComplete()
    }.catch { e ->
        if (e is SdkException) {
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
        // Built once per call, so the user id is read when the flow is created, not when it is
        // collected.
        val apiRequest = BettingSlipRequest.RealRequest(request.page, request.size, getUserId(), "0")
        return fetchOBHttpResult(
            {
                apiBase64ConverterService.fetchBettingSlip(
                    obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=" + timestampMillis(),
                    apiRequest,
                    RequestTag("OB", key = "orders.list")
                )
            },
            onStart,
            onComplete,
            onError
        )
    }
}
