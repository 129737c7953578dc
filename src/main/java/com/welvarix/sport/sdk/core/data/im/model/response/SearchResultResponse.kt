/*
 * Nests search results three deep: blocks hold league groups, and groups hold events, beside sid
 * and the fields inherited from BaseIMResponse. Each list defaults to empty, but its type still
 * allows null.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * 搜索结果响应实体
 */
data class SearchResultResponse(
    val sr: List<Sr>? = emptyList(),
    val sid: Int
) : BaseIMResponse(), Serializable {

    /**
     * 搜索结果区块
     */
    data class Sr(
        val ci: List<Ci>? = emptyList()
    ) : Serializable {
        /**
         * Returns ci unchanged, so callers must handle null.
         */
        fun leagues(): List<Ci>? = ci
    }

    /**
     * 联赛分组
     */
    data class Ci(
        val cid: Int,
        val cn: String?,
        val el: List<El>? = emptyList()
    ) : Serializable {
        /**
         * Returns el unchanged, which may be null.
         */
        fun events(): List<El>? = el
    }

    /**
     * 赛事详情项
     */
    data class El(
        val atn: String?,
        val edt: String,
        val eid: Int,
        val htn: String?,
        val isFav: Boolean,
        val m: Int
    ) : Serializable {
        // m = 3 表示进行中 (Live)
        val isLive: Boolean
            get() = m == 3
    }
}
