/*
 * Builds league filter objects. LeaguesRequest holds no state itself; it only groups Filter, the
 * market constants and a factory.
 */
package com.welvarix.sport.sdk.core.data.nim.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import java.io.Serializable

class LeaguesRequest : Serializable {
    data class Filter(
        var sportId: Int,
        var market: Int? = null,
        var isCombo: Boolean = false,
        var eventDate: String? = null,
        var includeCloseEvent: Boolean = false,
        // 选择的联赛ID列表
        @Transient
        var selectedLeagueIds: List<String>? = null,
        @Transient
        var isHotLeague: Boolean = false
    ) : Serializable, ILeaguesRequest

    companion object {
        /**
         * These are candidate values for Filter.market, but nothing here checks that market is one
         * of them.
         */
        const val MARKET_EARLY = 1
        const val MARKET_TODAY = 2
        const val MARKET_LIVE = 3


        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int, market: Int? = null, isCombo: Boolean = false,
            eventDate: String? = null, selectedLeagueIds: List<String>? = null,
            isHotLeague: Boolean = false
        ): Filter {
            return Filter(
                sportId = sportId,
                market = market,
                isCombo = isCombo,
                eventDate = eventDate,
                includeCloseEvent = false,
                selectedLeagueIds = selectedLeagueIds,
                isHotLeague = isHotLeague
            )
        }
    }
}
