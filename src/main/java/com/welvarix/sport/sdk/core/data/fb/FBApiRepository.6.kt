package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Fetches the league list and the market details from the FB service and
// emits the parsed results as flows.
internal class FBApiRepository(
    private val apiGsonConverterService: FBApiService
) : BaseRepository(), FBApiDataSource {

    /**
     * Emits at most one list. flowOn runs the HTTP call on Dispatchers.IO, so collectors may
     * collect from any context.
     */
    override suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter,
        tokenType: TokenType
    ): Flow<List<LeaguesFilterResponse>> = flow {
        val response = this@FBApiRepository.apiGsonConverterService.fetchLeagueList(
            this@FBApiRepository.getBaseUrl() + "v1/match/getOnSaleLeagues",
            request,
            RequestTag("FB", tokenType)
        )
        // A null response ends the flow without emitting anything.
        if (response != null) {
            // Read before the try so the finally block can close it even when the body or error
            // handling throws.
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    // Without an error body there is nothing to parse, so the exception is built
                    // from the response alone.
                    if (error == null) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    val text = readErrorBodyBounded(error)
                    // An error body that is empty or doesn't parse as SdkException falls back to
                    // the exception built from the response.
                    val exception: SdkException = if (!text.isNullOrEmpty()) {
                        GsonUtils.fromJson(text, SdkException::class.java)
                            ?: createSdkExceptionByFB(response, tokenType)
                    } else {
                        createSdkExceptionByFB(response, tokenType)
                    }
                    throw exception
                }
                // An HTTP success still fails when the envelope is missing or its code is anything
                // but 0.
                if (result == null || result.code != 0) {
                    throw createSdkExceptionByFB(response, tokenType)
                }
                // Missing data becomes an empty list, so collectors never receive null here.
                val list: List<LeaguesFilterResponse> = result.data ?: emptyList()
                emit(list)
            } finally {
                // Release the raw and the error body whether or not the call succeeded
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

    /**
     * Uses the same request, error and cleanup handling as fetchLeagueList, but for one match
     * detail record.
     */
    override suspend fun fetchMarkets(
        request: MarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse.Record> = flow {
        val response = this@FBApiRepository.apiGsonConverterService.fetchMarkets(
            this@FBApiRepository.getBaseUrl() + "v1/match/getMatchDetail",
            request,
            RequestTag("FB", tokenType)
        )
        if (response != null) {
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    val text = readErrorBodyBounded(error)
                    val exception: SdkException = if (!text.isNullOrEmpty()) {
                        GsonUtils.fromJson(text, SdkException::class.java)
                            ?: createSdkExceptionByFB(response, tokenType)
                    } else {
                        createSdkExceptionByFB(response, tokenType)
                    }
                    throw exception
                }
                // As with the league list, a non-zero code fails even on HTTP success.
                if (result == null || result.code != 0) {
                    throw createSdkExceptionByFB(response, tokenType)
                }
                val record: EventsAndMarketsResponse.Record? = result.data
                // A missing record is passed on unchanged
                @Suppress("UNCHECKED_CAST")
                (this as FlowCollector<EventsAndMarketsResponse.Record?>).emit(record)
            } finally {
                // Release the raw and the error body whether or not the call succeeded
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
