/*
 * Holds the match fields shared by responses (ids, match time, tournament name and level) on top
 * of BaseEventsAndMarketsModel, and can tell a VS match apart.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

open class OBCommonMatch(
    val cds: String = "", //彩种系统code
    val csid: String = "", //冠军赛事 SS. 专有,对应赛季 ID
    val csna: String = "", //冠军赛事 SS. 专有,赛事中文名称
    val mid: String? = "", //赛事ID
    val isc: Int = 0,
    val mc: Int = 0,
    val mgt: String = "", //赛事比赛时间
    val mhs: Int = -1,
    val mms: Int = -1,
    val mp: Int = -1,
    val srid: String? = "",
    val tid: String = "",
    val tn: String = "", //(Vs、串关、冠军)
    val tlev: Int? = null,
) : BaseEventsAndMarketsModel(), Serializable{
    /**
     * True only when tn contains "VS-" anywhere, matched case-sensitively; the default empty tn
     * gives false.
     */
    fun isVsSport():Boolean{
        return tn.contains("VS-")
    }


}
