/*
 * Cash-out response model holding dl and a nullable Lbbil list that defaults to empty; each entry
 * exposes its cs flag through canSell.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class SubmitCashOutResponse(
        val dl: Long,
        val lbbil: List<Lbbil>? = listOf(),
) : BaseIMResponse(), Serializable {
    data class Lbbil(
            val `as`: Int,
            val bbp: Double,
            val bts: Int,
            val cs: Boolean,
            val eid: Int,
            val hs: Int,
            val pid: String,
            val wid: Long
    ) : Serializable {

        fun canSell(): Boolean {
            return cs
        }
    }
}
