package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FBApiRepository private constructor() : BaseRepository(), FBApiDataSource {
    private val apiGsonConverterService: FBApiService

    // A missing payload becomes an empty collection for collection types and is emitted as null otherwise.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun fetchBetInfo(
        request: BetInfoRequest.Request,
        tokenType: TokenType
    ): Flow<BetInfoResponse> {
        // Typed as nullable so a missing non-collection payload can be emitted as null. The final
        // cast hides this, so collectors may still receive null. flowOn(Dispatchers.IO) runs the
        // request on IO whatever context collects it.
        return flow<BetInfoResponse?> {
            // If the service returns null, the flow completes without emitting anything.
            apiGsonConverterService.fetchBetInfo(
                baseUrl + "v1/order/batchBetMatchMarketOfJumpLine",
                request,
                RequestTag("FB", tokenType)
            )?.apply {
                try {
                    if (isSuccessful) {
                        // Only code 0 counts as success. A missing body gives a null code and is
                        // thrown like any other non-zero code.
                        if (body()?.code == 0) {
                            emit(
                                body()?.data ?: when {
                                    // List, Set and Map are tested before the general Collection
                                    // case, so the first matching check picks the empty value.
                                    List::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyList<Any>() as BetInfoResponse
                                    Set::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptySet<Any>() as BetInfoResponse
                                    Map::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyMap<Any, Any>() as BetInfoResponse
                                    Collection::class.java.isAssignableFrom(BetInfoResponse::class.java) ->
                                        emptyList<Any>() as BetInfoResponse
                                    else -> null
                                }
                            )
                        } else {
                            // The HTTP call succeeded but the payload reported a failure.
                            throw createSdkExceptionByFB(this, tokenType)
                        }
                    } else {
                        // With no error body there is nothing to parse, so a generic exception is
                        // thrown.
                        if (errorBody() == null) throw createSdkExceptionByFB(this, tokenType)
                        val errorBodyStringResult = errorBody()!!.readErrorBodyBounded()
                        // An empty error body, or one Gson cannot turn into an SdkException, falls
                        // back to the generic exception.
                        throw if (errorBodyStringResult.isNullOrEmpty()) {
                            createSdkExceptionByFB(this, tokenType)
                        } else {
                            GsonUtils.fromJson(
                                errorBodyStringResult,
                                SdkException::class.java
                            ) ?: createSdkExceptionByFB(this, tokenType)
                        }
                    }
                } finally {
                    // Each close sits in its own try, so a failure on one neither skips the other
                    // nor replaces the exception already propagating. This also runs when emit
                    // throws because the collector was cancelled.
                    try {
                        raw().body?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                    try {
                        errorBody()?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                }
            }
        }.flowOn(Dispatchers.IO) as Flow<BetInfoResponse>
    }

    /**
     * 查询提前结算价格列表
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun fetchCashOutStatusList(
        request: BettingSlipRequest.CashOutStatusListRequest,
        tokenType: TokenType
    ): Flow<CashOutStatusListResponse> {
        // Same handling as fetchBetInfo: null is emitted for a missing non-collection payload, a
        // null service result emits nothing, and the request runs on IO.
        return flow<CashOutStatusListResponse?> {
            apiGsonConverterService.fetchCashOutStatusList(
                baseUrl + "v1/order/cashOut/price",
                request,
                RequestTag("FB", tokenType)
            )?.apply {
                try {
                    if (isSuccessful) {
                        // Only code 0 is success, and a missing body is treated as a failure.
                        if (body()?.code == 0) {
                            emit(
                                body()?.data ?: when {
                                    List::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyList<Any>() as CashOutStatusListResponse
                                    Set::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptySet<Any>() as CashOutStatusListResponse
                                    Map::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyMap<Any, Any>() as CashOutStatusListResponse
                                    Collection::class.java.isAssignableFrom(CashOutStatusListResponse::class.java) ->
                                        emptyList<Any>() as CashOutStatusListResponse
                                    else -> null
                                }
                            )
                        } else {
                            throw createSdkExceptionByFB(this, tokenType)
                        }
                    } else {
                        // A failed response becomes a parsed SdkException when the error body
                        // allows it, otherwise the generic one.
                        if (errorBody() == null) throw createSdkExceptionByFB(this, tokenType)
                        val errorBodyStringResult = errorBody()!!.readErrorBodyBounded()
                        throw if (errorBodyStringResult.isNullOrEmpty()) {
                            createSdkExceptionByFB(this, tokenType)
                        } else {
                            GsonUtils.fromJson(
                                errorBodyStringResult,
                                SdkException::class.java
                            ) ?: createSdkExceptionByFB(this, tokenType)
                        }
                    }
                } finally {
                    // Both closes are attempted independently, and close errors never hide the
                    // original outcome.
                    try {
                        raw().body?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                    try {
                        errorBody()?.close()
                    } catch (_: Exception) {
                        // Ignore close exceptions
                    }
                }
            }
        }.flowOn(Dispatchers.IO) as Flow<CashOutStatusListResponse>
    }
}
