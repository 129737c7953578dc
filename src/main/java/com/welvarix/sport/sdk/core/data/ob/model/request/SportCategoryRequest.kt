/*
 * Builds the parameter object for a sport category menu request and derives the keys the data
 * layer needs from it. Callers go through createSportCategoryRequest, which copies its flags into
 * a mutable Request. Request then supplies a polling fingerprint, a cache file name and an
 * all-market check. The fingerprint and the file name are built from different fields, so two
 * requests can share a fingerprint yet map to different cache files. DateMenuRequest carries only
 * an euid and a polling flag for the date menu.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Serves only as a namespace with no state of its own; all the work happens in the companion
 * factory and the nested Request.
 */
class SportCategoryRequest {
    /**
     * JvmStatic and JvmOverloads let Java callers invoke the factory statically and leave out
     * trailing arguments, which then take the defaults shown.
     */
    companion object {
        /**
         * @param today             今日
         * @param live              滚球
         * @param early             早盘
         * @param combo             串关
         * @param championsLeague   冠军
         * @param selectedMarketName 选中的marketName
         * @param allowedSportIds  可用的球类
         */
        @JvmStatic
        @JvmOverloads
        fun createSportCategoryRequest(
            today: Boolean = false,
            live: Boolean = false,
            early: Boolean = false,
            combo: Boolean = false,
            championsLeague: Boolean = false,
            favourite: Boolean = false,
            vr: Boolean = false,
            selectedMarketName: String? = null,
            filterDateId: String? = null,
            allowedSportIds: List<Int> = emptyList(),
            fetchLocalData: Boolean = false,
            polling: Boolean = false, // 轮询调用
        ): Request {
            // 赋值
            val request =
                Request(
                    today = today,
                    live = live,
                    early = early,
                    combo = combo,
                    favourite = favourite,
                    championsLeague = championsLeague,
                    vr = vr,
                    selectedMarketName = selectedMarketName,
                    filterDateId = filterDateId,
                    allowedSportIds = allowedSportIds,
                    fetchLocalData = fetchLocalData,
                    polling = polling,
                )
            // Each call returns a new instance. Every field is a var, so callers may change it
            // afterwards, which can change its fingerprint and its file name.
            return request
        }
    }

    /**
     * 注意：@Transient 标注的属性不参与序列化，但仍参与 hashCode() 和 equals() 的计算
     */
    @Keep
    data class Request(
        var today: Boolean = false,
        var live: Boolean = false,
        var early: Boolean = false,
        var combo: Boolean = false,
        var favourite: Boolean = false,
        var championsLeague: Boolean = false,
        var vr: Boolean = false,
        var selectedMarketName: String? = null,
        var filterDateId: String? = null, // 日期筛选标识
        @Transient
        var allowedSportIds: List<Int> = emptyList(),
        @Transient
        override var fetchLocalData: Boolean = false,
        @Transient
        override var polling: Boolean = false, // 轮询调用
    ): ISportCategoryRequest, Serializable, OBPollingRequest {
        /** 指纹排除 allowedSportIds/fetchLocalData。 */
        override fun pollingFingerprint(): String =
            "events.filter|today=$today|live=$live|early=$early|combo=$combo|fav=$favourite|champ=$championsLeague|vr=$vr|dateId=${filterDateId ?: ""}"

        /**
         * 获取文件名
         *
         * @return 缓存文件名
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // today 且 early 时无 A/B 前缀；否则 live 或 today 为 A 盘，其余为 B 盘
            val aOrB =
                if (today && early) {
                    "ob_menu_"
                } else if (live || today) {
                    "ob_menu_A_"
                } else {
                    "ob_menu_B_"
                }
            /**
             * param1 去掉首字符
             */
            val marketName = requestParams?.param1?.substring(1)

            // Example: today=true, all other flags false and param1 "xAbc" gives
            // ob_menu_A_true_false_false_false_false_false_Abc_false_, then getToday's yyyy-MM-dd
            // result and .json. A null requestParams or param1 puts "null" in the market slot, and
            // a non-null param1 must be non-empty or substring(1) throws. selectedMarketName is
            // not used here.
            return "$aOrB$today" +
                "_$live" +
                "_$early" +
                "_$combo" +
                "_$favourite" +
                "_$championsLeague" +
                "_$marketName" +
                "_$vr" +
                "_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * 今日、滚球、早盘、串关、收藏、冠军中至少 4 项为 true
         */
        fun isAllMarket() = listOf(today, live, early, combo, favourite, championsLeague).count { it } >= 4

        /**
         * 是否是收藏
         */
        fun isFavourite() = favourite

        /**
         * 日期菜单请求
         */
        @Keep
        data class DateMenuRequest(
            val euid: String,
            @Transient
            override var polling: Boolean = false,
        ) : Serializable, OBPollingRequest {
            /**
             * Depends only on euid, so date menu requests with the same euid share a fingerprint
             * whatever their polling flag.
             */
            override fun pollingFingerprint(): String = "menus.dateMenu|euid=$euid"
        }
    }
}
