/*
 * Builds the OB virtual-sport ranking URL for a soccer final and sends it through
 * apiGsonConverterService. It returns the raw Retrofit response, whose result maps string keys to
 * lists of ranking entries.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchSoccerFinalRanking(
    teamRanking: EventsAndMarketsRequest.VRRequest.TeamRanking,
    timestamp: Long,
): Response<OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>> {
    val url = buildString {
        append(obBaseUrl("vr.ranking"))
        // Five fields of teamRanking and the caller's timestamp, sent as rdm, go into the query
        // string. The same teamRanking object is also passed to the service call below.
        append("yewu11/v1/w/virtual/getMatchSorce?tid=${teamRanking.tid}&batchNo=${teamRanking.batchNo}&lod=${teamRanking.lod}&mmp=${teamRanking.mmp}&beginTime=${teamRanking.beginTime}&rdm=$timestamp")
    }

    val tag = RequestTag(
        platform = "OB",
        name = "vr.ranking",
    )

    return apiGsonConverterService.getSoccerFinalRanking(
        url,
        teamRanking,
        tag,
    )
}
