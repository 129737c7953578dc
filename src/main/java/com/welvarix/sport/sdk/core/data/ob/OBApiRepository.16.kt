package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class OBApiRepository(private val apiGsonConverterService: OBApiService) : BaseRepository(),
    OBApiDataSource {

    override suspend fun fetchVideoAnimationMatches(request: EventsAndMarketsRequest.VideoAnimationMatches): Flow<List<OBMatch>> {
        // Unlike recordUserPreference, this flow has no flowOn, so the request runs in the
        // collector's context.
        return flow {
            // A null response emits nothing; a null payload is emitted as an empty list
            apiGsonConverterService.fetchVideoAnimationMatches(
                "${obBaseUrl("live.streaming")}yewu11/v1/videoAnimationMatches",
                request,
                RequestTag("OB", apiKey = "live.streaming")
            )?.isSuccessful {
                emit(it)
            }
        }
    }

    override suspend fun recordUserPreference(request: UserPreferenceRequest): Flow<Boolean> {
        // The request is sent on Dispatchers.IO each time the flow is collected, not when this
        // function is called. This code never emits false, so a collector gets true or no value.
        return flow {
            apiGsonConverterService.recordUserPreference(
                "${obBaseUrl("user.preferences", true, request)}yewu12/v1/betOrder/recordUserPreference",
                request,
                obRequestTag("user.preferences", request, true)
            )?.isSuccessful {
                emit(true)
            }
        }.flowOn(Dispatchers.IO)
    }

}
