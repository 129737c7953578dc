/*
 * Groups the result as a list of plays, each holding its options, plus a list of rank entries, all
 * Serializable so the whole response can be serialized as one object.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 虚拟体育其他赛果返回数据
 */
data class VirtualMatchResultOthersResponse(
    val plays: List<Play>,
    val rank: List<Rank>
) : Serializable {

    /**
     * 玩法
     */
    data class Play(
        val hsw: String,
        val ol: List<VROl>,
        val orderNo: Int,
        val playId: String,
        val playName: String
    ) : Serializable {
        /**
         * Pairs the string on with the Double ov, and is Serializable so the enclosing Play can be
         * serialized.
         */
        data class VROl(
            val on: String,
            val ov: Double
        ) : Serializable
    }

    /** 排名*/
    data class Rank(
        val name: String,
        val no: String,
        val ranking: Int
    ) : Serializable
}
