/*
 * Response model holding optional Cbml groups, each pairing an integer m with an optional list of
 * Com records; every type here is Serializable.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsBeforeNotStartedResponse(
    val cbml: List<Cbml>? = emptyList()
) : BaseIMResponse(), Serializable {
    data class Cbml(
        val com: List<Com>? = emptyList(),
        val m: Int
    ) : Serializable


    /**
     * Every Com field is a required constructor parameter with no default, unlike the nullable
     * list fields above.
     */
    data class Com(
        val c: Int,
        val cid: Int,
        val cn: String,
        val cpmon: Int,
        val crbon: Int,
        val il: Boolean,
        val io: Boolean,
        val m: Int,
        val pid: Int,
        val pn: String,
        val pon: Int,
        val scn: String
    ) : Serializable
}
