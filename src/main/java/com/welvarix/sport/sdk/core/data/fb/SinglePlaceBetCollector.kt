/*
 * Checks a batch of single bets against a count limit, posts it to the singlePass order endpoint
 * through the repository's service, and emits the returned bet results to the flow collector. HTTP
 * or business failures become a thrown SdkException, read from the error body when it parses and
 * otherwise built from the response.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量单关下注：校验注数后提交请求，并把结果发送到流中。
 */
internal class SinglePlaceBetCollector(
    private val request: PlaceBetRequest.Single,
    private val repository: FBApiRepository,
    private val tokenType: TokenType
) {
    suspend fun collect(collector: FlowCollector<List<PlaceBetResponse>>) {
        // A null or non-positive maxSinglePassCount fails here, before any request is sent.
        val maxLimit = request.maxSinglePassCount?.takeIf { it > 0 } 
            ?: throw IllegalArgumentException("无效的批量单关上限(mon)")
        // The limit is capped at 10: a max of 25 gives 10, and a max of 3 gives 3.
        val limit = minOf(10, maxLimit)
        val betCount = request.singleBetList?.size ?: 0

        // A null or empty bet list counts as 0, so it fails this check with
        // IllegalArgumentException.
        require(betCount in 1..limit) { "投注数量不能超过${limit}注!" }

        
        val response = repository.apiGsonConverterService.singlePlaceBet(
            url = "${repository.getBaseUrl()}v1/order/bet/singlePass",
            request = request,
            tag = RequestTag("FB", tokenType)
        )

        // A null response returns without emitting anything.
        response ?: return
        val errorBody = response.errorBody()
        try {
            val body = response.body()
            val errBody = response.errorBody()
            when {
                !response.isSuccessful && errBody == null -> {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                !response.isSuccessful -> {
                    // If the error body is empty, unreadable or fails to parse, the exception is
                    // built from the response instead.
                    throw errBody!!.readErrorBodyBounded()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { GsonUtils.fromJson(it, SdkException::class.java) ?: response.createSdkExceptionByFB(tokenType) }
                        ?: response.createSdkExceptionByFB(tokenType)
                }
                // Only business code 0 counts as success; null data is emitted as an empty list.
                body != null && body.code == 0 -> {
                    val data = body.data ?: emptyList()
                    collector.emit(data)
                }
                else -> {
                    throw response.createSdkExceptionByFB(tokenType)
                }
            }
        } finally {
            // This runs after an emit or a throw, and close errors are swallowed so they cannot
            // replace the exception already thrown.
            try {
                response.raw().body?.close()
            } catch (_: Exception) {}
            errorBody?.let { try { it.close() } catch (_: Exception) {} }
        }
    }
}
