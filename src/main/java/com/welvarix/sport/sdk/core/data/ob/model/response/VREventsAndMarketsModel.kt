/*
 * Groups the results of several virtual-match calls in one Serializable holder; six of the eight
 * are wrapped in OBHttpResult.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

/**
 * All properties are nullable vars defaulting to null, so each can be set separately.
 */
data class VREventsAndMarketsModel(
    var virtualMatches: OBHttpResult<List<VirtualMatchesResponse>>? = null,
    var virtualCategoryList: OBHttpResult<List<CategoryListResponse>>? = null,
    var virtualMatchOddsInfo: OBHttpResult<List<MarketsByCategoryIdResponse>>? = null,
    var virtualReplay: OBHttpResult<VirtualMatchesResponse>? = null,
    var virtualMatchResult: VirtualMatchResult? = null,
    var virtualMatchDetail: OBHttpResult<VRMatch>? = null,
    var virtualTeamRanking: VirtualTeamRanking? = null,
    var virtualVideoMaxTime: OBHttpResult<ArrayMap<String, String>>? = null
) : Serializable
