package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class OBApiRepository(
    private val apiBase64ConverterService: OBApiService
) : BaseRepository(), OBApiDataSource {

    override suspend fun fetchMatchesByTournamentId(request: EventsAndMarketsRequest.MatchesByTournamentId): Flow<List<OBMatch>> = flow {
        val response = apiBase64ConverterService.fetchMatchesByTournamentId(
            obBaseUrl("events.league", request = request) + "yewu11/v1/m/matchDetail/getMatchDetailByTournamentIdPB?tId=${request.leagueId}&t=${timestampMillis()}", obRequestTag("events.league",request)
        )
        // A null response completes the flow without emitting anything.
        if (response != null) {
            // Captured before the try so the finally block can still close the error body if
            // reading the response throws.
            val errorBody = response.errorBody()
            try {
                val content = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) throw response.createSdkExceptionByOB()
                    val message = error.readErrorBodyBounded()
                    throw if (!message.isNullOrEmpty()) {
                        // A non-empty error body that parses as an SdkException is thrown as is;
                        // otherwise a generic OB exception is built from the response.
                        GsonUtils.fromJson(message, SdkException::class.java) ?: response.createSdkExceptionByOB()
                    } else {
                        response.createSdkExceptionByOB()
                    }
                }
                // Only code "0000000" emits, with a null payload becoming an empty list.
                // "polling.swallowed" ends the flow without emitting, and any other code,
                // including a null body, throws.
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
        apiBase64ConverterService.fetchMenu(obBaseUrl("menus.init", true) + "yewu11/pub/v1/m/menu/initPB", RequestTag(host = "OB", domains = "menus.init"))
    }, onStart = onStart, onComplete = onComplete, onError = onError)

    override fun fetchMenuIncludeCollectMatches(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Map<String, List<SportCategoryResponse>>> = flow {
            val menu = obBaseUrl("menus.init", true) + "yewu11/pub/v1/m/menu/initPB"
            val matchCount =  obBaseUrl("menus.collectCount") + "yewu11/v1/m/menu/countCollectH5?cuid=${getUserId()}"
            // Returns only after every coroutine started inside has finished, so the combined map
            // is emitted complete.
            val result = coroutineScope {
                fetchMenuCollectResult(onError, menu, matchCount)
            }
            emit(result)
        }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .catch { e -> onError(e.asSdkException) }
        .flowOn(Dispatchers.IO)

    override suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse> = fetchOBHttpResult({
        apiBase64ConverterService.fetchBettingSlip(obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=${timestampMillis()}", request, RequestTag(host = "OB", domains = "orders.list"))
    }, onStart = { /* do nothing */ }, { /* do nothing */ }, onError = null)
}
