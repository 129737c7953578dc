package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Cash-out updates go through the Gson service, and collected matches go through the Base64
 * service.
 */
internal class OBApiRepository(
    private val apiGsonConverterService: OBApiService,
    private val apiBase64ConverterService: OBApiService,
) : BaseRepository(), OBApiDataSource {
    override suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<List<CashOutUpdatesResponse>> =
        flow {
            val baseUrl = obBaseUrl("orders.cashOut", true, request)
            // The millisecond timestamp makes the URL differ between calls.
            val finalUrl = baseUrl + "yewu13/v1/betOrder/queryOrderPreSettleConfirm?t=${timestampMillis()}"
            val requestTag = obRequestTag("orders.cashOut", request, true)
            val response = apiGsonConverterService.fetchCashOutUpdates(finalUrl, requestTag)
            // A null response ends the flow without emitting, so collectors see completion with no
            // value.
            response ?: return@flow
            // Captured before try so the finally block can close the error body even when reading
            // it throws.
            val errorBody = response.errorBody()
            try {
                val body = response.body()
                val responseErrorBody = response.errorBody()
                if (response.isSuccessful) {
                    // "polling.swallowed" emits nothing and completes normally. Only "0000000"
                    // emits, and any other code throws.
                    when (body?.code) {
                        "polling.swallowed" -> Unit
                        "0000000" -> {
                            // Null data becomes an empty list, so a successful call always emits a
                            // list.
                            val result = body.data ?: emptyList()
                            emit(result)
                        }

                        else -> {
                            throw createSdkExceptionByOB(response)
                        }
                    }
                } else {
                    if (responseErrorBody == null) {
                        throw createSdkExceptionByOB(response)
                    } else {
                        // If the body is null, empty, or Gson returns null for it, the exception
                        // from createSdkExceptionByOB is thrown instead.
                        val errorBytes = readErrorBodyBounded(responseErrorBody)
                        val errorString = errorBytes?.takeIf { it.isNotEmpty() }
                        val sdkException = if (errorString?.isNotEmpty() == true) {
                            GsonUtils.fromJson(
                                errorString, SdkException::class.java
                            ) ?: createSdkExceptionByOB(response)
                        } else {
                            createSdkExceptionByOB(response)
                        }
                        throw sdkException
                    }
                }
            } finally {
                // Closing in finally runs on every path, including the throws above. runCatching
                // stops a failing close from replacing the exception already being thrown.
                runCatching { response.raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchCollectMatches(request: EventsAndMarketsRequest.Collect): Flow<EventsAndMarketsResponse?> =
        flow {
            val userId = getUserId()
            // Without a user id no request is made; the flow emits a single null.
            if (userId.isNullOrEmpty()) {
                emit(null)
                return@flow
            }
            // The user id is set here so that both the URL lookup and the request tag see it.
            val finalRequest = request.copy(
                userId = userId
            )
            val baseUrl = obBaseUrl("events.collect", false, finalRequest)
            val finalUrl = baseUrl + "yewu11/v1/m/collectMatchesPB"
            val requestTag = obRequestTag("events.collect", finalRequest)
            val response = apiBase64ConverterService.fetchCollectMatches(finalUrl, finalRequest, requestTag)
            response ?: return@flow
            val errorBody = response.errorBody()
            try {
                val body = response.body()
                val responseErrorBody = response.errorBody()
                if (response.isSuccessful) {
                    when (body?.code) {
                        "polling.swallowed" -> Unit
                        "0000000" -> {
                            val responseObs = body.data
                            val responseBase = EventsAndMarketsResponse("1", null, "1")
                            // body.data is stored as is, even when null.
                            responseBase.collectMatchesResponse = responseObs
                            emit(responseBase)
                        }

                        else -> {
                            throw createSdkExceptionByOB(response)
                        }
                    }
                } else {
                    if (responseErrorBody == null) {
                        throw createSdkExceptionByOB(response)
                    } else {
                        val errorBytes = readErrorBodyBounded(responseErrorBody)
                        val errorString = errorBytes?.takeIf { it.isNotEmpty() }
                        val sdkException = if (errorString?.isNotEmpty() == true) {
                            GsonUtils.fromJson(
                                errorString, SdkException::class.java
                            ) ?: createSdkExceptionByOB(response)
                        } else {
                            createSdkExceptionByOB(response)
                        }
                        throw sdkException
                    }
                }
            } finally {
                runCatching { response.raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchDateMenuList(menuId: String): Flow<List<SportCategoryResponse>> {
        // flowOn moves the upstream work to the IO dispatcher, whatever dispatcher the collector
        // uses.
        return fetchDateMenuListFlow(menuId, this).flowOn(Dispatchers.IO)
    }

}
