/*
 * Builds league-filter and keyword-search request bodies, which both implement ILeaguesRequest.
 * The filter factory wraps its single sport id in a list and derives isAllLive from the market
 * list. selectedLeagueIds is marked @Transient, so Java serialization skips it, and it is only set
 * when Filter is constructed directly.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest

import java.io.Serializable

class LeaguesRequest : Serializable {
    /**
     * 联赛筛选请求
     */
    data class Filter(
        var sportList: List<Sports>,
        var marketList: List<Int>,
        var isCombo: Boolean = false,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        var isAllLive: Boolean = false,
        @Transient
        val selectedLeagueIds: List<Int>? = null
    ): Serializable, ILeaguesRequest {
        data class Sports(var sport: Int): Serializable
    }
    /**
     * 搜索赛事/联赛请求
     */
    data class Search(var FilterString: String): Serializable, ILeaguesRequest

    companion object {
        /**
         * 联赛筛选请求体
         */
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(sportId: Int, marketTypes: List<Int>, dateFrom: String? = null, dateTo: String? = null, isCombo: Boolean = false): Filter {
            val sportList = listOf(Filter.Sports(sportId))
            // For example, [3] gives true, while [3, 1] or [1] give false. An empty list gives
            // false because the size check runs first, so marketTypes[0] is never read.
            val isAllLive = marketTypes.size == 1 && marketTypes[0] == 3  // marketTypes = [3] 时为滚球
            return Filter(sportList, marketTypes, isCombo, dateFrom, dateTo, isAllLive)
        }

        /**
         * 创建搜索赛事请求体
         */
        @JvmStatic
        fun createSearchMatchesByKeywordsRequest(text: String): Search = Search(text)
    }
}
