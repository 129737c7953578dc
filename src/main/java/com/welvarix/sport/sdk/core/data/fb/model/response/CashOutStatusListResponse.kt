/*
 * Holds the Int mxc and a nullable list of Pr entries, each reporting through canSell whether its
 * amt is positive.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class CashOutStatusListResponse(
    val mxc: Int,
    val pr: List<Pr>?,
) : Serializable {

    data class Pr(
        val amt: Double?,
        val oid: String,
        val pmis: Double,
        val smis: Double,
        val rcs: String?,
        val st: Int,
    ) : Serializable {

        /**
         * A null amt is treated as 0.0, so null, zero or negative amounts all return false.
         */
        fun canSell(): Boolean = (amt ?: 0.0) > 0.0
    }
}
