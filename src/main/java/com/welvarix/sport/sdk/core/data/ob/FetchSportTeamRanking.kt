/*
 * Fetches a virtual match's detail counts, typed as team rankings, from the OB detail endpoint. It
 * builds the URL from the match id and returns the Retrofit response as is.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchSportTeamRanking(
    teamRanking: EventsAndMarketsRequest.VRRequest.TeamRanking,
    timestamp: Long,
): Response<OBHttpResult<List<VirtualTeamRankingResponse>>> {
    val url = buildString {
        append(obBaseUrl("vr.detail"))
        // Only mid is read from teamRanking, and teamRanking itself is not passed on. The service
        // call therefore receives just the URL and the tag.
        append("yewu11/v1/m/matchDetail/getVirtualMatchDetailCount?mid=${teamRanking.mid}&rdm=$timestamp")
    }

    val tag = RequestTag(
        platform = "OB",
        name = "vr.detail",
    )

    return apiGsonConverterService.getSportTeamRanking(
        url,
        tag,
    )
}
