/*
 * Fetches market data for one IM event, or a delta of events and markets, and emits the parsed
 * result into a FlowCollector. collect picks the endpoint from the request subtype and builds its
 * URL from the repository's base URL. It then hands the Retrofit response to processBody.
 * processBody throws an SdkException on an unsuccessful status, emits the body on success, and
 * closes the raw and error bodies whether it succeeds or throws.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class FetchMarketsFlow(
    private val request: IMarketsRequest,
    private val repository: IMApiRepository,
) {
    /**
     * Emits at most one value per call; a request that is neither MarketsRequest subtype matches
     * no branch and emits nothing.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {

        when (request) {
            is MarketsRequest.Request -> {
                // The path segments are sportId, eventId, a literal false and oddsType, appended
                // directly after the base URL, so the base URL must already end with a slash.
                val response = repository.apiGsonConverterService.fetchMarkets(
                    url = "${repository.getBaseUrl()}api/Event/GetEventByIds/${(request as MarketsRequest.Request).sportId}/${(request as MarketsRequest.Request).eventId}/false/${(request as MarketsRequest.Request).oddsType}",
                    requestTag = RequestTag("IM")
                )
                processBody(
                    response = response,
                    resultClass = MarketsResponse::class.java,
                    platformIdentifier = PlatformIdentifier.IM,
                    tokenType = TokenType.DEFAULT,
                    collector = collector
                )
            }

            is MarketsRequest.Delta -> {
                // The delta call has no path parameters; the request object itself is passed as
                // the request argument.
                val response = repository.apiGsonConverterService.getMarketsDelta(
                    url = "${repository.getBaseUrl()}api/Event/GetEventViewDelta",
                    request = (request as MarketsRequest.Delta),
                    requestTag = RequestTag("IM")
                )
                processBody(
                    response = response,
                    resultClass = EventsAndMarketsDeltaResponse::class.java,
                    platformIdentifier = PlatformIdentifier.IM,
                    tokenType = TokenType.DEFAULT,
                    collector = collector
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> processBody(
        response: Response<T>?,
        resultClass: Class<T>,
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType,
        collector: FlowCollector<Any?>
    ) {
        // A null response emits nothing and returns before the finally block, so nothing is closed
        // here.
        if (response == null) return
        // This is captured before the try so that the finally block can close it.
        val errorBody = response.errorBody()
        try {
            val currentErrorBody = response.errorBody()
            if (!response.isSuccessful) {
                if (currentErrorBody == null) {
                    // With no error body to parse, the exception is built from the response alone.
                    throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                val errorJson = currentErrorBody.readErrorBodyBounded()
                val exception = if (!errorJson.isNullOrEmpty()) {
                    // A non-empty error JSON that Gson turns into null still falls back to the
                    // exception built from the response.
                    GsonUtils.fromJson(errorJson, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                throw exception
            }
            // A missing body becomes an empty collection when the result type is a collection
            val result: T? = response.body() ?: when {
                List::class.java.isAssignableFrom(resultClass) -> emptyList<Any>() as T
                Set::class.java.isAssignableFrom(resultClass) -> emptySet<Any>() as T
                Map::class.java.isAssignableFrom(resultClass) -> emptyMap<Any, Any>() as T
                Collection::class.java.isAssignableFrom(resultClass) -> emptyList<Any>() as T
                else -> null
            }
            // The emit runs inside the try, so both bodies are closed even if the collector
            // throws.
            collector.emit(result)
        } finally {
            try {
                // Close failures are swallowed so they cannot replace an exception already thrown
                // from the try block.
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
