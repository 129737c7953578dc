/*
 * Sends a place-bet request and emits a PlaceBetResponse.Success or Failed DTO parsed from the
 * expanded body, or null when the payload is missing or blank. A non-success HTTP status is thrown
 * as an SdkException. Once a response exists, its raw and error bodies are closed in finally on
 * every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.convert.OBPlaceBetEnvelopeDecoder
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 下注流式请求：与 [fetchAppHttpResult] 不同，需 **`emit` 解压并解析后的 DTO**（[OBPlaceBetEnvelopeDecoder]）。
 * 非成功 HTTP 抛出错误体中的 [SdkException]，无则抛出 [createSdkExceptionByPlatformIdentifier] 的结果。
 */
internal suspend fun OBApiRepository.placeBetFlow(
    collector: FlowCollector<Any?>,
    request: PlaceBetRequest.PlaceBet,
) {
    // Only the exact value "is_single" selects the multi-single endpoint; any other betModeType
    // uses the plain bet path.
    val path = if (request.betModeType == "is_single") {
        "yewu13/v1/betOrder/betMiltSinglePB"
    } else {
        "yewu13/v1/betOrder/bet"
    }
    val fullUrl = "${obBaseUrl("quote.place", true)}$path"
    val requestTag = RequestTag(
        platform = "OB",
        name = "quote.place",
    )
    // A null response ends the call without emitting, so the collector receives no value.
    val response = apiGsonConverterService.doPlaceBet(fullUrl, request, requestTag) ?: return

    val identifier = PlatformIdentifier.OB
    val tokenType = TokenType.DEFAULT
    val errorBody = response.errorBody()
    try {
        if (response.isSuccessful) {
            val rawBody = response.body()?.string()
            // The body string is expanded by OBPlaceBetEnvelopeDecoder before any JSON parsing.
            val payload = rawBody?.let { OBPlaceBetEnvelopeDecoder.expandCompressedData(it) }
            if (payload != null && payload.isNotBlank()) {
                val apiResult = GsonUtils.fromJson(payload, OBHttpResult::class.java)
                // An envelope with null data is thrown as an error even on HTTP success, with its
                // code and message defaulting to empty strings.
                if (apiResult.data == null) {
                    throw SdkException(
                        apiResult.code ?: "",
                        apiResult.message ?: "",
                        identifier.description,
                    )
                }
                // The same payload is parsed again into the DTO type that isSuccess picks.
                collector.emit(
                    if (apiResult.isSuccess()) {
                        GsonUtils.fromJson(payload, PlaceBetResponse.Success::class.java)
                    } else {
                        GsonUtils.fromJson(payload, PlaceBetResponse.Failed::class.java)
                    }
                )
            } else {
                collector.emit(null)
            }
        } else {
            // An SdkException parsed from a non-empty bounded read of the error body comes first;
            // otherwise one is built from the response for OB with the default token type.
            val sdkException = errorBody?.readErrorBodyBounded()?.takeIf { it.isNotEmpty() }
                ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                ?: response.createSdkExceptionByPlatformIdentifier(identifier, tokenType)
            throw sdkException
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
