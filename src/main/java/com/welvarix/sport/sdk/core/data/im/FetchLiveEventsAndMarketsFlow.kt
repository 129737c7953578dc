/*
 * Fetches live events and markets for the IM platform and emits the parsed result into the calling
 * flow collector. It picks the delta or full endpoint from request.Delta and calls the
 * repository's service. On success it decodes the body text with GsonUtils into the matching delta
 * or full response type, and emits null for an empty body. On failure it throws an SdkException,
 * read from a bounded error body when possible. A finally block closes the raw body and the error
 * body once the response exists.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsLiveResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Any?>.fetchLiveEventsAndMarketsFlow(
    repository: IMApiRepository,
    request: EventsAndMarketsRequest.Live
) {
    // A non-empty Delta selects the delta endpoint, while null or "" selects the full list; the
    // same check before parsing picks the matching response type, so the two must change together.
    val requestUrl = if (!request.Delta.isNullOrEmpty())
        "${repository.getBaseUrl()}api/Event/GetAllLiveEventsDelta"
    else
        "${repository.getBaseUrl()}api/Event/GetAllLiveEvents"

    val raw: Response<ResponseBody>? = repository.apiGsonConverterService.fetchLiveEventsAndMarkets(
        requestUrl,
        request,
        RequestTag("IM"),
    )

    // A null response ends the function without emitting anything or throwing.
    val response = raw ?: return
    val platformIdentifier = PlatformIdentifier.IM
    val tokenType = TokenType.DEFAULT
    val errorBody = response.errorBody()
    try {
        val error = response.errorBody()
        if (response.isSuccessful) {
            val responseBody = response.body()
            // Empty default when the body is missing and the body type is a collection
            @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
            val body: ResponseBody? = responseBody ?: when {
                List::class.java.isAssignableFrom(ResponseBody::class.java) -> emptyList<Any>() as ResponseBody
                Set::class.java.isAssignableFrom(ResponseBody::class.java) -> emptySet<Any>() as ResponseBody
                Map::class.java.isAssignableFrom(ResponseBody::class.java) -> emptyMap<Any, Any>() as ResponseBody
                Collection::class.java.isAssignableFrom(ResponseBody::class.java) -> emptyList<Any>() as ResponseBody
                else -> null
            }
            // string() consumes the body stream, so the text can be read only once here.
            val text = body?.string()
            if (!text.isNullOrEmpty()) {
                val obj: Any? = when {
                    request.Delta.isNullOrEmpty() -> {
                        GsonUtils.fromJson(text, EventsAndMarketsLiveResponse::class.java)
                    }
                    else -> {
                        GsonUtils.fromJson(text, EventsAndMarketsDeltaResponse::class.java)
                    }
                }

                // emit 结果
                emit(obj)
            } else {
                // 体为空时发 null
                emit(null)
            }
            return
        }

        // With no error body to parse, the exception is built from the response and platform
        // identifier alone.
        if (error == null) {
            throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        }
        val errorText = error.readErrorBodyBounded()
        // If the error text parses to null, the platform-built exception is thrown instead.
        throw if (!errorText.isNullOrEmpty()) {
            GsonUtils.fromJson(errorText, SdkException::class.java)
                ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        } else {
            response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
        }
    } finally {
        try {
            // Close failures are swallowed so they cannot replace an exception already being
            // thrown or disturb a completed emit.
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
