/*
 * Serializable per-sport count record where show gates counting, so getEventsCount returns zero
 * whenever show fails.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import java.io.Serializable

data class CategoryModel(
    val s: Int,
    val hl: Boolean,
    val co: Int,
    val orc: Int,
) : Serializable {

    /**
     * 回傳賽事數量，可選擇扣除歐冠賽事。
     */
    fun getEventsCount(sportId: Int, excludeChampionsLeagueEvents: Boolean): Int {
        if (!show(sportId)) return 0
        return if (excludeChampionsLeagueEvents) {
            // Example: co 10 and orc 3 give 7 when excluding, 10 otherwise.
            co - orc
        } else co
    }

    /**
     * 回傳運動名稱。
     */
    fun getSportName(): String {
        return SportId.IM.getSportName(s)
    }

    fun show(sportId: Int): Boolean {
        // Equal counts hide the entry, since excluding would leave nothing.
        if (co == orc) return false
        // Checks the sportId argument, not s, against the shared header list.
        return IMTokenInterceptor.headers.find { it.sportId == sportId } != null
    }
}
