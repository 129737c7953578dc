/*
 * Holds the soccer result as an hpid string and a list of hl groups, each carrying options whose
 * result code converts to a Chinese status label.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 虚拟体育足球赛果返回数据
 */
data class VirtualMatchResultSoccerResponse(
    val hl: List<VRHl>,
    val hpid: String
) : Serializable {
    /**
     * Each group is identified by hid and holds its own option list.
     */
    data class VRHl(
        val hid: String,
        val ol: List<Ol>
    ) : Serializable {
        data class Ol(
            val oid: String,
            val ott: String,
            val otv: String,
            val result: String
        ) : Serializable {
            /**
             * Maps the codes "0" to "6" to fixed labels and returns any other code unchanged, so
             * "4" gives 赢 while "9" gives "9".
             */
            fun getOddResultStatus(): String {
                return when (result) {
                    "0" -> "无结果"
                    "1" -> "未知"
                    "2" -> "走水"
                    "3" -> "输"
                    "4" -> "赢"
                    "5" -> "赢半"
                    "6" -> "输半"
                    else -> result
                }
            }
        }
    }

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
        data class VROl(
            val on: String,
            val ov: Double
        )
    }

    /** 排名*/
    data class Rank(
        val name: String,
        val no: String,
        val ranking: Int
    ) : Serializable
}
