package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * Repository for the FB API. The fetch operations call the FB API service and
 * emit the parsed responses.
 */
class FBApiRepository(private val apiGsonConverterService: FBApiService) :
        BaseRepository(), FBApiDataSource {

    override suspend fun fetchCashOutUpdates(
            request: BettingSlipRequest.CashOutUpdatesRequest,
            tokenType: TokenType
    ): Flow<List<CashOutUpdatesResponse>> {
        // The flow is cold: every collection makes a new request, and flowOn runs the call and
        // body reading on the IO dispatcher while values reach the collector in its own context.
        return flow {
                    // A null response completes the flow with no value, so collectors see normal
                    // completion rather than an error.
                    val response =
                            apiGsonConverterService.fetchCashOutUpdates(
                                    baseUrl + "v1/order/getCashOutsByIds",
                                    request,
                                    RequestTag("FB", tokenType)
                            )
                            ?: return@flow

                    var errorBody: ResponseBody? = null
                    try {
                        // Captured before the body is read so the finally block can close it even
                        // if a later step throws.
                        errorBody = response.errorBody()
                        val result = response.body()
                        errorBody = response.errorBody()

                        if (!response.isSuccessful) {
                            if (errorBody == null) {
                                throw createSdkExceptionByFB(response, tokenType)
                            }
                            val errorBodyString = readErrorBodyBounded(errorBody)
                            if (errorBodyString.isNullOrEmpty()) {
                                throw createSdkExceptionByFB(response, tokenType)
                            }
                            // A JSON error body that parses as SdkException is thrown as is;
                            // otherwise the exception is built from the response.
                            throw GsonUtils.fromJson(errorBodyString, SdkException::class.java)
                                    ?: createSdkExceptionByFB(response, tokenType)
                        } else if (result?.code == 0) {
                            // Missing data is reported as an empty list
                            emit(result.data ?: emptyList())
                        } else {
                            // An HTTP success whose code is not 0 is still treated as a failure.
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                    } finally {
                        // Each close has its own try, so a failure closing one body neither skips
                        // the other nor replaces the exception already propagating.
                        try {
                            response.raw().body?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                        try {
                            errorBody?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
    }

    override suspend fun fetchEventsAndMarkets(
            request: EventsAndMarketsRequest.Request,
            tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> {
        return flow {
                    // As with cash-out updates, a null response ends the flow without emitting.
                    val response =
                            apiGsonConverterService.fetchEventsAndMarkets(
                                    baseUrl + "v1/match/getList",
                                    request,
                                    RequestTag("FB", tokenType)
                            )
                            ?: return@flow

                    var errorBody: ResponseBody? = null
                    try {
                        errorBody = response.errorBody()
                        val result = response.body()
                        errorBody = response.errorBody()

                        // Error bodies that are missing, empty or unparseable all fall back to the
                        // exception built from the response.
                        if (!response.isSuccessful) {
                            if (errorBody == null) {
                                throw createSdkExceptionByFB(response, tokenType)
                            }
                            val errorBodyString = readErrorBodyBounded(errorBody)
                            if (errorBodyString.isNullOrEmpty()) {
                                throw createSdkExceptionByFB(response, tokenType)
                            }
                            throw GsonUtils.fromJson(errorBodyString, SdkException::class.java)
                                    ?: createSdkExceptionByFB(response, tokenType)
                        } else if (result?.code == 0) {
                            // The data is passed on as is, even when it is absent
                            @Suppress("UNCHECKED_CAST")
                            (this as FlowCollector<EventsAndMarketsResponse?>).emit(result.data)
                        } else {
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                    } finally {
                        // Both bodies are closed on every path, including after emit or a thrown
                        // error.
                        try {
                            response.raw().body?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                        try {
                            errorBody?.close()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
    }
}
