/*
 * Declares helpers for the search and filter page. Leagues are grouped by initial for the side
 * bar, and the Search variant builds request objects and event extras from a search key or an
 * event model.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.groupLeaguesByInitial
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.io.Serializable

interface SearchAndFilterUiHelper : UiHelper.BaseUiHelper {

    /**
     * 将 联赛数据 分组
     *
     * @return [Map]<[String], [List]<[LeagueUiModel]>> 分组后的联赛数据
     */
    fun groupLeaguesByLetter(leagues: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
        // Delegates to groupLeaguesByInitial, so the keys and their order come from that function.
        return groupLeaguesByInitial(leagues)
    }

    /**
     * Each builder may return null, and the grouping default is inherited unchanged.
     */
    interface Search : SearchAndFilterUiHelper {
        fun createEventsSearchRequest(searchKey: String): IEventsBySearchRequest?
        fun createLeaguesRequest(searchKey: String): ILeaguesRequest?
        fun toEventExtra(uiModel: EventUiModel): Serializable?
    }
}
