/*
 * Sends a soccer group ranking request to the OB virtual-sport ranking endpoint. The Retrofit
 * response comes back unchanged, so the caller checks both the HTTP status and the OBHttpResult.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchSoccerGroupRanking(
    teamRanking: EventsAndMarketsRequest.VRRequest.TeamRanking,
): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>> {
    val url = buildString {
        append(obBaseUrl("vr.ranking"))
        // No query parameters are appended. Unlike the final-ranking call, the only request data
        // handed over is teamRanking, passed to the service.
        append("yewu11/v1/w/virtual/getVirtualSportXZTeamRanking")
    }

    val tag = RequestTag(
        platform = "OB",
        name = "vr.ranking",
    )

    return apiGsonConverterService.getSoccerGroupRanking(
        url,
        teamRanking,
        tag,
    )
}
