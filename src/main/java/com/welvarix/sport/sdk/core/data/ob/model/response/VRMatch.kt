/*
 * Describes one virtual match on top of OBCommonMatch, with slots for its categories and markets
 * and a helper that maps the lod stage code to display text.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VRMatch(
    val batchNo: String,
    val lod: Any?,
    val lurl: String?,
    val malu: Any?,
    val mhlu: Any?,
    val frman: Any,
    val frmhn: Any,
    val no: String,
    val orderNo: Any,
    val teams: List<String>
) : OBCommonMatch(), Serializable {

    /**
     * Body properties like this one and vrMarkets are left out of the data-class equals, hashCode
     * and copy, and they start null.
     */
    var categoryList: List<CategoryListResponse>? = null

    var vrMarkets: List<MarketsByCategoryIdResponse>? = null

    /**
     * 将比赛阶段 lod 转换为显示文案，未知阶段原样返回
     */
    fun getVRTimePart(): String {
        val timePart = lod
        if (timePart is String) {
            return when (timePart) {
                "PREGAME" -> "赛前"
                "GROUPS" -> "小组赛"
                "SEMIFINAL" -> "半决赛"
                "FINAL" -> "决赛"
                "INGAME" -> "滚球"
                "Q32" -> "32强"
                "Q16" -> "16强"
                "Q8" -> "8强"
                "Q4" -> "4强"
                else -> timePart
            }
        }
        // Reached when lod is null or not a String.
        return ""
    }
}
