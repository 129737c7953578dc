/*
 * Serializable response extending BaseIMResponse, holding an oels list of Oel entries, each
 * carrying its own oes list of Oe items.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class ChampionsLeagueResponse(
    val oels: List<Oel>? = listOf(),
) : BaseIMResponse(), Serializable {

    /**
     * oes defaults to empty but is nullable, so callers must handle null as well.
     */
    data class Oel(
        val cid: String,
        val dts: String,
        val edt: String,
        val ino: Int,
        val oen: String,
        val oes: List<Oe>? = listOf(),
        val ot: Int,
        val st: Int,
    ) : Serializable {

        data class Oe(
            val btn: String,
            val eid: Int,
            val il: Boolean,
            val odds: Double,
            val osn: String,
            val otid: Int,
            val pid: Int,
            val ssn: String,
            val wsid: Long,
        ): Serializable {

            /**
             * Returns the il flag directly; nothing else is consulted.
             */
            fun locked() = il
        }
    }
}
