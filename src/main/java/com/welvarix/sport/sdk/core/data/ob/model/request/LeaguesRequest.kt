/*
 * Builds the request models for the league menu, league filter, hot leagues, soccer-only hot
 * leagues, keyword search and sport menu, and the static factories that create them. Every model
 * except Sport also implements OBPollingRequest, carrying a polling flag and returning a
 * fingerprint string made from its key fields. The polling flag and a few client-side fields are
 * @Transient, so Java serialization leaves them out. Java callers can use the @JvmStatic,
 * @JvmOverloads factories in the companion object instead of the Kotlin constructors.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import java.io.Serializable
import kotlin.jvm.Transient

class LeaguesRequest : Serializable {

    /**
     * 联赛菜单列表请求提交模型
     */
    data class AllLeagues(
        var euid: String,
        var sort: Int,
        var type: Int,
        var cuid: String? = null,
        var md: String? = null,
        var tid: String? = null,
        var name: String = "structureTournamentMatches",
        @com.welvarix.sport.sdk.core.data.ob.helper.OdDeviceHelper.OdDevice
        var device: String = "v2_h5_st",
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, ILeaguesRequest, OBPollingRequest {
        /**
         * Leaves out cuid, name, device and polling, so requests that differ only in those give
         * the same fingerprint. For example, euid "1", sort 2, type 3 with null md and tid gives
         * "events.league|euid=1|sort=2|type=3|md=|tid=".
         */
        override fun pollingFingerprint(): String =
            "events.league|euid=$euid|sort=$sort|type=$type|md=${md.orEmpty()}|tid=${tid.orEmpty()}"
    }

    /**
     * 联赛过滤筛选请求提交模型
     */
    data class Filter(
        var euid: String,
        var marketType: Int,
        var md: String? = null,
        @Transient
        var selectedLeagueIds: List<String>? = null,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, ILeaguesRequest, OBPollingRequest {
        /**
         * selectedLeagueIds is not in the fingerprint, so filters that differ only in their
         * selected leagues give the same string.
         */
        override fun pollingFingerprint(): String =
            "events.filter|euid=$euid|mt=$marketType|md=${md.orEmpty()}"
    }

    /**
     * 热门联赛请求提交模型
     */
    data class HotLeagues(
        val menuType: Int = 12,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, ILeaguesRequest, OBPollingRequest {
        /**
         * menuType defaults to 12 and createHotLeaguesRequest never changes it, so requests from
         * that factory always give "events.league.hot|menuType=12".
         */
        override fun pollingFingerprint(): String =
            "events.league.hot|menuType=$menuType"
    }

    /**
     * 热门足球联赛请求提交模型
     */
    class HotLeagueOnlySoccer : Serializable, ILeaguesRequest, OBPollingRequest {
        /**
         * This class has no constructor parameters, so the flag is set after creation, as
         * createHotLeaguesOnlySoccerRequest does.
         */
        @Transient
        override var polling: Boolean = false

        /**
         * A fixed string, so every instance gives the same fingerprint.
         */
        override fun pollingFingerprint(): String = "events.search.hotLeagueSoccer"
    }

    /**
     * 搜索赛事请求提交模型
     */
    data class Search(
        var keyword: String,
        var sportId: Int? = null,
        var matchType: Int? = null,
        var md: String? = null,
        @Transient
        var isHKOddsType: Boolean = false,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, ILeaguesRequest, OBPollingRequest {
        /**
         * A null sportId or matchType is written as -1, so null and an explicit -1 give the same
         * fingerprint. isHKOddsType is left out.
         */
        override fun pollingFingerprint(): String =
            "events.search|keyword=$keyword|sportId=${sportId ?: -1}|matchType=${matchType ?: -1}|md=${md.orEmpty()}"
    }

    /**
     * 体育菜单列表请求提交模型
     */
    class Sport : Serializable, ILeaguesRequest

    /**
     * The factories map menuId to euid. In createAllLeaguesRequest, marketType becomes the type
     * field.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createAllLeaguesRequest(
            menuId: String,
            sort: Int,
            marketType: Int,
            md: String? = null,
            tid: String? = null,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): AllLeagues {
            // cuid, name and device are not set here, so they keep their defaults.
            return AllLeagues(
                euid = menuId,
                sort = sort,
                type = marketType,
                md = md,
                tid = tid,
                polling = polling,
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            menuId: String,
            marketType: Int,
            md: String? = null,
            selectedLeagueIds: List<String>? = null,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Filter {
            // Passes selectedLeagueIds through. Because it is @Transient, it is not kept by Java
            // serialization.
            return Filter(euid = menuId, marketType = marketType, md = md, selectedLeagueIds = selectedLeagueIds, polling = polling)
        }

        @JvmStatic
        @JvmOverloads
        fun createHotLeaguesRequest(
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): HotLeagues {
            return HotLeagues(polling = polling)
        }

        @JvmStatic
        @JvmOverloads
        fun createHotLeaguesOnlySoccerRequest(
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): HotLeagueOnlySoccer {
            // The polling flag is set on the new instance before it is returned.
            val r = HotLeagueOnlySoccer()
            r.polling = polling
            return r
        }

        @JvmStatic
        @JvmOverloads
        fun createSearchMatchesByKeywordsRequest(
            keyword: String,
            sportId: Int? = null,
            matchType: Int? = null,
            md: String? = null,
            isHKOddsType: Boolean = false,
            polling: Boolean = false,
        ): Search {
            // Each argument is copied straight into the matching Search property.
            return Search(
                keyword = keyword,
                sportId = sportId,
                matchType = matchType,
                md = md,
                isHKOddsType = isHKOddsType,
                polling = polling,
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createSportRequest(fetchLocalData: Boolean = false): Sport {
            // Sport does not implement OBPollingRequest, so this request has no polling flag or
            // fingerprint.
            return Sport()
        }
    }
}
