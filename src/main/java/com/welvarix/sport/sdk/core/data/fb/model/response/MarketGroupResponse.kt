/*
 * Serializable response tree in which a group holds a nullable list of MarketData, and each
 * MarketData holds a nullable list of OptionData; every field can be null, so readers must check
 * each level.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class MarketGroupResponse(
    val mty: Int?,
    val pe: Int?,
    val mks: List<MarketData>?,
    val tps: List<String>?,
    val nm: String?,
    val dl: Long?,
    val p2: Double?
) : Serializable {
    data class MarketData(
        val op: List<OptionData>?,
        val id: Int?,
        val ss: Int?,
        val au: Int?,
        val mbl: Int?,
        val li: String?
    ) : Serializable

    data class OptionData(
        val na: String?,
        val nm: String?,
        val tid: Int?,
        val ty: Int?,
        val od: Double?,
        val bod: Double?,
        val odt: Int?,
        val li: String?
    ) : Serializable
}
