/*
 * Requests soccer group rankings through the OB service for the given teamRanking. The Retrofit
 * response is returned unchanged for the caller to inspect.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchSoccerGroupRankingAlt(
    teamRanking: EventsAndMarketsRequest.VRRequest.TeamRanking,
): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>> {
    val url = buildString {
        append(obBaseUrl("vr.ranking"))
        // The path, base-url key, tag and service method all match fetchSoccerGroupRanking. Both
        // functions therefore reach the same endpoint with the same teamRanking argument.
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
