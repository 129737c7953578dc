package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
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
 * Wraps each FBApiService call in a cold Flow. Each request is built from getBaseUrl() plus a
 * fixed path and tagged "FB" with the caller's token type.
 */
class FBApiRepository(private val apiGsonConverterService: FBApiService) : BaseRepository(),
    FBApiDataSource {
    /**
     * 获取统计信息
     *
     * - 网络请求：v1/match/statistical
     * - 参数 request 未使用，请求体固定为默认的 RealRequest
     * - 返回：CategoryListResponse
     */
    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request,
        tokenType: TokenType
    ): Flow<CategoryListResponse?> =
        flow {
            val response = apiGsonConverterService.fetchSportCategoryMenu(
                getBaseUrl() + "v1/match/statistical",
                SportCategoryRequest.Request.RealRequest(),
                RequestTag("FB", tokenType)
            )
            // If the service returns null, the flow completes without emitting and without an
            // error.
            if (response != null) {
                // Captured before the try block so the finally block can close it on every path,
                // including when an exception is thrown.
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                        val errorText = readErrorBodyBounded(errorBody)
                        // A non-empty error body is parsed as an SdkException. If parsing yields
                        // null, or the body is empty, the generic FB exception is thrown instead.
                        throw if (!errorText.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorText, SdkException::class.java)
                                ?: createSdkExceptionByFB(response, tokenType)
                        } else {
                            createSdkExceptionByFB(response, tokenType)
                        }
                    }
                    // An HTTP success can still carry a business failure, so a missing body or any
                    // code other than 0 is treated as an error.
                    if (result == null || result.code != 0) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    // data 为空时，集合类型回退为空集合
                    val value: Any? = result.data ?: when {
                        // The empty-collection fallback applies only when the target type is
                        // itself a collection type. Otherwise a null data field is emitted as
                        // null. Collection is checked last, so List, Set and Map get their own
                        // empty types.
                        List::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyList<Any>()
                        Set::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptySet<Any>()
                        Map::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyMap<Any, Any>()
                        Collection::class.java.isAssignableFrom(CategoryListResponse::class.java) -> emptyList<Any>()
                        else -> null
                    }
                    emit(value as CategoryListResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
                    try {
                        // Close failures are swallowed so they cannot replace the value already
                        // emitted or the exception being thrown.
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
     * 获取投注表，未结算
     *
     * @param request 请求实体类
     * @param tokenType 令牌类型
     * @return Flow<BettingSlipResponse>
     */
    override suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipRequest,
        tokenType: TokenType
    ): Flow<BettingSlipResponse?> =
        flow {
            // This flow has no flowOn, so the call runs on the collector's dispatcher.
            val response = apiGsonConverterService.fetchUnSettledBettingSlip(
                getBaseUrl() + "v1/order/bet/list",
                request,
                RequestTag("FB", tokenType)
            )
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    // Unlike the other calls, this one never reads the error body. Every failure
                    // becomes the generic FB exception.
                    if (!response.isSuccessful || result == null || result.code != 0) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    // A null data field is emitted as null, with no collection fallback.
                    emit(result.data as BettingSlipResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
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

    /**
     * 获取用户信息
     */
    override suspend fun fetchUserBalance(
        tokenType: TokenType
    ): Flow<UserBalanceResponse?> =
        flow {
            val response = apiGsonConverterService.fetchUserBalance(
                getBaseUrl() + "v1/user/base",
                FBHttpRequest(),
                RequestTag("FB", tokenType)
            )
            if (response != null) {
                // Captured before the try block so the finally block can close it on every path.
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                        val errorText = readErrorBodyBounded(errorBody)
                        throw if (!errorText.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorText, SdkException::class.java)
                                ?: createSdkExceptionByFB(response, tokenType)
                        } else {
                            createSdkExceptionByFB(response, tokenType)
                        }
                    }
                    // A code other than 0 is a business error even when the HTTP status is
                    // successful.
                    if (result == null || result.code != 0) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    // data 为空时，集合类型回退为空集合
                    val value: Any? = result.data ?: when {
                        List::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyList<Any>()
                        Set::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptySet<Any>()
                        Map::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyMap<Any, Any>()
                        Collection::class.java.isAssignableFrom(UserBalanceResponse::class.java) -> emptyList<Any>()
                        else -> null
                    }
                    emit(value as UserBalanceResponse?)
                } finally {
                    // 关闭原始响应体与错误体，忽略关闭异常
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
}
