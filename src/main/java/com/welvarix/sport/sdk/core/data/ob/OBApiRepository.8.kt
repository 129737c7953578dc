package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class OBApiRepository private constructor(
    private val apiGsonConverterService: OBApiService
) : OBApiDataSource, BaseRepository() {

    /**
     * Fetches the hot soccer leagues and emits them as JSON.
     */
    override suspend fun fetchHotLeagueListBySoccer(request: LeaguesRequest.HotLeagueOnlySoccer): Flow<String> {
        // The flow is cold, so the request runs each time it is collected, not when this function
        // returns. flowOn runs it on the IO dispatcher and leaves the collector's context
        // unchanged.
        return flow {
            // The millisecond timestamp in the query gives calls made in different milliseconds
            // different URLs.
            val response = apiGsonConverterService.fetchHotLeagueListBySoccer(
                obBaseUrl("events.search", request = request) +
                    "yewu11/v1/keyword/selectKeywordList?t=" + timestampMillis(),
                obRequestTag("events.search", request)
            )

            // A missing list is replaced by an empty one before it is serialized
            response?.isSuccessful {
                emit(GsonUtils.toJson(it))
            }
        }.flowOn(Dispatchers.IO)
    }
    override fun fetchIncrementalMarketUpdates(
        request: IncrementalMarketRequest.Request
    ): Flow<List<BetInfoResponse.BetInfo>> = flow {
        incrementalMarketUpdatesFlow(request)
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLeagueList(request: LeaguesRequest.AllLeagues): Flow<String> {
        return flow {
            val response = apiGsonConverterService.fetchLeagueList(
                url = obBaseUrl("events.league", request = request) +
                    "yewu11/v1/w/structureTournamentMatches",
                body = request,
                obRequestTag("events.league", request)
            )

            // A null response ends the flow without emitting.
            response?.isSuccessful {
                emit(GsonUtils.toJson(it))
            }
        }.flowOn(Dispatchers.IO)
    }
}
