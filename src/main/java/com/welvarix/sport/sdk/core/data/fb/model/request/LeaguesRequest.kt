/*
 * Builds league-query request objects through static factories that Java can also call. Both
 * league-filter overloads go through the private createFilter, which checks that at least one
 * sport is given, resolves the begin/end window from whichDayOfWeek and copies sport ids into an
 * IntArray. The hot-league factory builds a Filter directly with isHotLeague set, and the keyword
 * factory builds a Search. Each factory sets languageType after construction because neither
 * request type takes it as a constructor parameter.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

/**
 * Has no fields; it only groups the factories and the nested request types.
 */
class LeaguesRequest : Serializable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createHotLeaguesRequest(
            sportId: Int,
            marketType: Int,
            fetchLocalData: Boolean = false, // 是否只要本地数据
            languageType: String = "CMN"
        ): Filter {
            // beginTime, endTime and selectedLeagueIds stay null, so a hot-league request carries
            // no time window.
            return Filter(
                sportId, sportIds = null, type = marketType, isHotLeague = true
            ).apply {
                this.languageType = languageType
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int,
            marketType: Int,
            whichDayOfWeek: Int? = 0,
            dateFrom: Long? = null,
            dateTo: Long? = null,
            selectedLeagueIds: List<String>? = null,
            fetchLocalData: Boolean = false, // 是否只要本地数据
            languageType: String = "CMN"
        ): Filter {
            return createFilter(
                sportId,
                null,
                marketType,
                whichDayOfWeek,
                dateFrom,
                dateTo,
                selectedLeagueIds,
                fetchLocalData,
                languageType
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createSearchMatchesByKeywordsRequest(
            recommend: String,
            isHKOddsType: Boolean,
            languageType: String = "CMN"
        ): Search {
            return Search(recommend, isHKOddsType).apply {
                this.languageType = languageType
            }
        }

        /**
         * Passes a null sportId, so an empty sportIds list fails createFilter's precondition with
         * IllegalArgumentException.
         */
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportIds: List<Int>,
            marketType: Int,
            whichDayOfWeek: Int? = 0,
            dateFrom: Long? = null,
            dateTo: Long? = null,
            selectedLeagueIds: List<String>? = null,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN"
        ): Filter {
            return createFilter(
                null,
                sportIds,
                marketType,
                whichDayOfWeek,
                dateFrom,
                dateTo,
                selectedLeagueIds,
                fetchLocalData,
                languageType
            )
        }

        /**
         * 根据 whichDayOfWeek 选择时间段的工厂方法
         */
        @JvmStatic
        private fun createFilter(
            sportId: Int? = null,
            sportIds: List<Int>? = null,
            marketType: Int,
            whichDayOfWeek: Int? = 0,
            dateFrom: Long? = null,
            dateTo: Long? = null,
            selectedLeagueIds: List<String>? = null,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN"
        ): Filter {
            // A non-null sportId passes even when sportIds is also set, and both are then kept in
            // the Filter.
            require(sportId != null || !sportIds.isNullOrEmpty()) { "sportId 或 sportIds 至少填一个" }

            // Example: whichDayOfWeek = 2 takes that day's period from TimeZoneHelper, null takes
            // the "一年外" period, and 0 returns dateFrom and dateTo unchanged, possibly both null.
            // Any other non-zero value, negative included, takes the first branch.
            val (begin, end) = when {
                // 用户选了一个日期
                whichDayOfWeek != null && whichDayOfWeek != 0 -> {
                    TimeZoneHelper.getSpecificDayPeriod(
                        whichDayOfWeek,
                        targetZoneId = ZoneId.of("Etc/GMT+4"),
                        outputPattern = null
                    ).let { Pair(it.first.toLong(), it.second.toLong()) }
                }

                // 未选择日期：使用“一年外”的时间段
                whichDayOfWeek == null -> {
                    TimeZoneHelper.getTimePeriod(
                        "一年外",
                        ZoneId.of("Etc/GMT+4"),
                        null
                    ).let { Pair(it.first.toLong(), it.second.toLong()) }
                }

                // 0：直接使用传入的 dateFrom/dateTo
                else -> Pair(dateFrom, dateTo)
            }

            return Filter(
                sportId,
                sportIds?.toIntArray(),
                marketType,
                begin,
                end,
                selectedLeagueIds
            ).apply {
                this.languageType = languageType
            }
        }
    }

    /**
     * equals, hashCode and toString are overridden because the generated ones would compare and
     * print the IntArray by reference.
     */
    data class Filter(
        var sportId: Int? = null,
        var sportIds: IntArray? = null,
        var type: Int,
        var beginTime: Long? = null,
        var endTime: Long? = null,
        @Transient
        var selectedLeagueIds: List<String>? = null,
        @Transient
        // 此字段并不是接口需要的
        var isHotLeague: Boolean = false
    ) : FBHttpRequest(), Serializable, ILeaguesRequest {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass means a subclass instance never equals a Filter.
            if (javaClass != other?.javaClass) return false

            other as Filter

            if (sportId != other.sportId) return false
            if (sportIds != null) {
                if (other.sportIds == null) return false
                if (!sportIds.contentEquals(other.sportIds)) return false
            } else if (other.sportIds != null) return false
            if (type != other.type) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false
            // languageType counts although it is not a constructor property, while isHotLeague is
            // left out, so a hot-league filter equals a plain one with the same fields.
            if (languageType != other.languageType) return false
            if (selectedLeagueIds != other.selectedLeagueIds) return false

            return true
        }

        /**
         * Mixes the same fields as equals with multiplier 31, so equal filters hash alike; each
         * null part adds 0.
         */
        override fun hashCode(): Int {
            var result = sportId ?: 0
            result = 31 * result + (sportIds?.contentHashCode() ?: 0)
            result = 31 * result + type
            result = 31 * result + (beginTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            result = 31 * result + languageType.hashCode()
            result = 31 * result + (selectedLeagueIds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // contentToString prints the elements, e.g. [1, 2], instead of an array identity.
            return "Filter(sportId=$sportId, sportIds=${sportIds?.contentToString()}, type=$type, beginTime=$beginTime, endTime=$endTime, selectedLeagueIds=$selectedLeagueIds, isHotLeague=$isHotLeague)"
        }

    }

    /**
     * Keeps the generated data-class equals and hashCode, which cover only recommend and
     * isHKOddsType, not languageType.
     */
    data class Search(
        var recommend: String,
        var isHKOddsType: Boolean
    ) : FBHttpRequest(), Serializable, ILeaguesRequest

}
