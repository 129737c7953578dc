/*
 * Holds a wager confirmation state st and an order id oid, and turns st into display text. The
 * reject fields rj and rjs are assigned after construction.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class ConfirmationWagerStatusResponse(
    val st: Int,
    val oid: String
) : Serializable {


    private companion object {
        private const val serialVersionUID: Long = -1178781790192351017L
    }

    // Reject code and reject reason, set after construction
    var rj: Int? = null
    /**
     * Because rj and rjs are declared in the body, they stay out of equals, hashCode, toString and
     * copy.
     */
    var rjs: String? = null

    fun getWagerConfirmationStatusText(): String? {
        return when (this.st) {
            0 -> {
                "未确认"
            }
            1 -> {
                "确认中"
            }

            2 -> {
                val rjs = this.rjs
                // A non-blank rjs replaces the default reject text. A null or blank rjs falls back
                // to it.
                if (rjs != null && rjs.isNotBlank()) {
                    rjs
                } else {
                    "投注失败，商家已拒单"
                }
            }

            3 -> {
                "投注失败，商家已取消"
            }

            4 -> {
                "已接单"
            }

            5 -> {
                "已结算"
            }

            else -> {
                // Codes outside 0 to 5 give null, so callers must handle a missing text.
                null
            }
        }
    }
}
