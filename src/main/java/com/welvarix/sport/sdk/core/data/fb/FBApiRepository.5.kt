package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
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

class FBApiRepository(httpTag: HttpTag?) : BaseRepository(), FBApiDataSource {

    private val apiGsonConverterService: FBApiService

    /**
     * The call and all body reads run on Dispatchers.IO through flowOn, whatever dispatcher
     * collects.
     */
    override suspend fun fetchEventsBySearch(
        request: EventsBySearchRequest.Search?,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>> = flow {
        // A null response completes the flow with no emission and no error, so collectors must
        // handle the empty case.
        val response = apiGsonConverterService.fetchMatchesBySearchWithTitles(
            getBaseUrl() + "v1/match/queryMatchByRecommend",
            request,
            RequestTag("FB", tokenType)
        ) ?: return@flow

        // Captured before the try so the finally block can close the error body even when the try
        // exits by throwing.
        val safeErrorBody = response.errorBody()
        try {
            val body = response.body()
            val errorBody = response.errorBody()

            if (response.isSuccessful) {
                // An HTTP 2xx is not enough: only code 0 counts as success, and a null body also
                // ends in an exception.
                if (body?.code == 0) {
                    // A null data list is emitted as an empty list, so success always emits
                    // exactly once.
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
                    // An empty or null bounded read falls back to the generic exception rather
                    // than parsing nothing.
                    val errorInfo = errorBody.readErrorBodyBounded()
                    val exception = if (errorInfo.isNullOrEmpty()) {
                        response.createSdkExceptionByFB(tokenType)
                    } else {
                        // A parsable error body is thrown as the exception itself; if parsing
                        // yields null, the generic exception is thrown instead.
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
     * Same success, error and cleanup rules as fetchEventsBySearch, applied to the market-group
     * call.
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
}
