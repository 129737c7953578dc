package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each fetch uses only one service: league filtering uses the first, live streaming the second.
 */
class OBApiRepository(
    private val apiGsonConverterService: OBApiService,
    private val apiBase64ConverterService: OBApiService
) : BaseRepository(), OBApiDataSource {

    override suspend fun fetchLeagueListByFilter(request: LeaguesRequest.Filter): Flow<String> = flow {
        val cuid = App.storageManager.userStorage().getString("ob_cuid")
        // A null response completes the flow without emitting. md is sent empty when null or
        // empty, and t carries timestampMillis(), so repeated requests differ in URL.
        val response = apiGsonConverterService.fetchLeagueListByFilter(
            baseUrl = obBaseUrl("events.filter", request = request) + "yewu11/v1/m/getFilterMatchListNew?type=${request.marketType}&euid=${request.euid}&inputText=&cuid=$cuid&md=${if (request.md.isNullOrEmpty()) "" else request.md}&device=v2_h5&t=${timestampMillis()}",
            tag = obRequestTag("events.filter", request)
        ) ?: return@flow

        // Missing data is emitted as an empty list; swallowed polling responses emit nothing.
        response.isSuccessful {
            // The body is serialised back to a JSON string to fit Flow<String>.
            emit(GsonUtils.toJson(it))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchLiveStreaming(request: EventsAndMarketsRequest.LiveStreaming): Flow<List<OBMatch>> = flow {
        // As above, a null response completes the flow without emitting.
        val response = apiBase64ConverterService.fetchLiveStreaming(
            baseUrl = obBaseUrl("live.streaming") + "yewu11/v1/m/getVideosPB",
            tag = RequestTag(operatorCode = "OB", resourceId = "live.streaming")
        ) ?: return@flow

        response.isSuccessful {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

}
