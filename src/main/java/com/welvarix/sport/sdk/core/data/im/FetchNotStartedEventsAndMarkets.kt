/*
 * Fetches not-started events and markets for the IM platform and stores the parsed results in a
 * caller-owned map keyed by whether the data is today's live data. The main request and, for
 * market 2, a second market-3 request for today's live events are started concurrently with async
 * in the caller's scope. Both are awaited before any processing. Each response then goes through
 * processFetchedResponse, which throws an SdkException on failure or parses the body into a delta
 * or full response type, closing bodies in either case.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsNotStartedResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Each close swallows its own exception, so cleanup run from a finally block cannot replace an
 * exception already being thrown.
 */
private fun closeQuietly(response: Response<ResponseBody>, errorBody: ResponseBody?) {
    try {
        response.raw().body?.close()
    } catch (_: Exception) {
    }
    errorBody?.let { body ->
        try {
            body.close()
        } catch (_: Exception) {
        }
    }
}

private suspend fun CoroutineScope.processFetchedResponse(
    response: Response<ResponseBody>,
    isDelta: Boolean,
    result: HashMap<Boolean, BaseIMResponse>,
    isLiveData: Boolean
) {
    // Read before the try so the finally block can close it even when parsing or throwing fails.
    val errorBody = response.errorBody()
    try {
        val platformIdentifier = PlatformIdentifier.IM
        val tokenType = TokenType.DEFAULT

        if (!response.isSuccessful) {
            // The JSON error body parsed as SdkException comes first. The fallback exception is
            // built from the response when the error body is null, empty or blank after a bounded
            // read, or when fromJson returns null.
            throw if (errorBody == null) {
                response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
            } else {
                val error = errorBody.readErrorBodyBounded()
                if (error.isNullOrEmpty()) {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    GsonUtils.fromJson(error, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
            }
        }

        // A missing or empty body leaves the map unchanged. The key is false for the main response
        // and true for today's live response, so the two never overwrite each other. isDelta alone
        // picks the parsed type.
        response.body()?.string()?.takeIf { it.isNotEmpty() }?.let { bodyStr ->
            if (isDelta) {
                result[isLiveData] = GsonUtils.fromJson(bodyStr, EventsAndMarketsDeltaResponse::class.java)
            } else {
                result[isLiveData] = GsonUtils.fromJson(bodyStr, EventsAndMarketsNotStartedResponse::class.java)
            }
        }
    } finally {
        closeQuietly(response, errorBody)
    }
}

// A request with a delta goes to the delta endpoint.
private fun notStartedUrl(imRequestBaseUrl: String?, isDelta: Boolean): String =
    if (isDelta) "${imRequestBaseUrl}api/Event/GetSportEventsDelta" else "${imRequestBaseUrl}api/Event/GetSportEvents"

/**
 * Results go into the shared result map. isDelta chooses both the endpoint and the parsed type for
 * the main and today-live requests alike.
 */
internal suspend fun CoroutineScope.fetchNotStartedEventsAndMarkets(
    apiRepository: IMApiRepository,
    request: EventsAndMarketsRequest.NotStarted,
    result: HashMap<Boolean, BaseIMResponse>,
    isDelta: Boolean,
    imRequestBaseUrl: String?,
) {
    // Started at once so it runs alongside the optional today-live request.
    val notStartedAsync = async {
        val response = FetchNotStartedEventsAndMarketsFirst(
            request = request,
            repository = apiRepository,
            url = notStartedUrl(imRequestBaseUrl, isDelta)
        )(this)
        return@async response
    }

    var todayLiveAsync: Deferred<Response<ResponseBody>>? = null

    // Market 2 additionally requests today's live events as market 3
    if (request.Market == 2) {
        // Only the set under key -1 is used. With no map or no such key, an empty set is sent.
        val newCompetitionIds = request.CompetitionIdsOnlyForTodayLive?.get(-1) ?: sortedSetOf()
        val shouldFetchLive = when {
            // With onlyShowSelectedCompetitionIds set and no ids under -1, the live request is
            // skipped and the map gets no true entry.
            request.onlyShowSelectedCompetitionIds -> newCompetitionIds.isNotEmpty()
            else -> true
        }

        if (shouldFetchLive) {
            val newMarket = 3
            val newDelta = request.DeltaForTodayLive

            // Every other field of the original request is kept. Only market, delta and
            // competition ids are replaced.
            val newRequest = request.copy(
                Market = newMarket,
                Delta = newDelta,
                CompetitionIds = newCompetitionIds
            )

            todayLiveAsync = async {
                // The URL comes from isDelta, not from DeltaForTodayLive, so both requests hit the
                // same endpoint.
                FetchNotStartedEventsAndMarketsSecond(
                    repository = apiRepository,
                    url = notStartedUrl(imRequestBaseUrl, isDelta),
                    notStartedLiveRequest = newRequest,
                    request = request
                )(this)
            }
        }
    }

    // Both requests finish before either is processed, and the main response is processed first.
    val notStartedResponse = notStartedAsync.await()
    val todayLiveResponse = todayLiveAsync?.await()

    notStartedResponse?.let { response ->
        processFetchedResponse(
            response = response,
            isDelta = isDelta,
            result = result,
            isLiveData = false
        )
    }

    todayLiveResponse?.let { response ->
        processFetchedResponse(
            response = response,
            isDelta = isDelta,
            result = result,
            isLiveData = true
        )
    }
}
