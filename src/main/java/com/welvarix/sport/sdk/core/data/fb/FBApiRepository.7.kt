package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository for FB endpoints. Each call returns a cold flow that sends one request per
 * collection, emits at most one value, and throws SdkException-style errors.
 */
class FBApiRepository(private val apiGsonConverterService: FBApiService) : BaseRepository(),
    FBApiDataSource {

    override suspend fun fetchMatchesBySearch(
        request: LeaguesRequest.Search,
        tokenType: TokenType
    ): Flow<List<EventsAndMarketsResponse.Record>?> =
        flow {
            // A null response ends the flow without emitting, so collectors see completion with no
            // value rather than an error.
            val response = apiGsonConverterService.fetchMatchesBySearch(
                "${getBaseUrl()}v1/match/queryMatchByRecommend",
                request,
                RequestTag("FB", tokenType)
            ) ?: return@flow
            // Taken before the try so the finally block can close it on every path, including
            // throws.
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
                        // A readable error body is parsed into the server's own exception; an
                        // unparsable body falls back to one built from the response.
                        GsonUtils.fromJson(errorText, SdkException::class.java)
                            ?: response.createSdkExceptionByFB(tokenType)
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                    throw exception
                }
                // HTTP success is not enough: only business code 0 counts as success.
                if (result == null || result.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }
                // Missing data becomes an empty list, so a successful search never emits null.
                val body: List<EventsAndMarketsResponse.Record> = result.data ?: emptyList()
                emit(body)
            } finally {
                // 无论成功或失败都关闭原始响应体和错误响应体
                try {
                    // Close failures are swallowed so they cannot replace the exception already
                    // thrown or fail a flow that has already emitted.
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
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse?> =
        flow {
            val response = apiGsonConverterService.fetchBettingSlip(
                "${getBaseUrl()}v1/order/bet/list",
                request,
                RequestTag(
                    "FB",
                    tokenType,
                    if (request.isSettled()) "settled" else "unSettled"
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

}
