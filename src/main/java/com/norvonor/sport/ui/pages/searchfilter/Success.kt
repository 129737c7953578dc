/*
 * Carries the payload of a successful search or filter load; every field is nullable and defaults
 * to null, so one instance can hold just the result that was loaded.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

data class Success(
    val searchForOB: Pair<String, EventsAndMarketsUiModel>? = null,
    val search: Pair<String, List<LeagueUiModel>>? = null,
    val allSports: List<Sport>? = null,
    val hotLeagues: List<HotLeagueResponse>? = null,
    val filterLeagues: List<LeagueUiModel>? = null
)
