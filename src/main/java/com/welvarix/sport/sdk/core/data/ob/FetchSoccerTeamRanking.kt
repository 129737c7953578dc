/*
 * Fetches a per-team soccer ranking list from the OB virtual-sport ranking endpoint. It returns
 * the Retrofit response wrapping an OBHttpResult list for the caller to check.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchSoccerTeamRanking(
    teamRanking: EventsAndMarketsRequest.VRRequest.TeamRanking,
): Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>> {
    val url = buildString {
        append(obBaseUrl("vr.ranking"))
        // This path differs from the group-ranking path only by lacking XZ. The base key and tag
        // stay vr.ranking, so both calls take their base from the same key.
        append("yewu11/v1/w/virtual/getVirtualSportTeamRanking")
    }

    val tag = RequestTag(
        platform = "OB",
        name = "vr.ranking",
    )

    return apiGsonConverterService.getSoccerTeamRanking(
        url,
        teamRanking,
        tag,
    )
}
