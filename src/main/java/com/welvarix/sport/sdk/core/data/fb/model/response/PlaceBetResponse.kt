/*
 * Serializable response with a required st code and id and an optional Op list; st alone decides
 * the status text.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class PlaceBetResponse(
    val st: Int,
    val id: String,
    val ops: List<Op>?
) : Serializable {
    data class Op(
        val mid: String,
        val od: String,
        val of: Int,
        val bod: String,
        val rid: String? = null
    ) : Serializable
    
    /**
     * 投注确认状态文本
     */
    fun getWagerConfirmationStatusText(): String? {
        // Any st outside 0 to 5, such as 6, returns null.
        return when (st) {
            0 -> "未确认"
            1 -> "确认中"
            2 -> "投注失败，商家已拒单"
            3 -> "投注失败，商家已取消"
            4 -> "已接单"
            5 -> "已结算"
            else -> null
        }
    }
}
