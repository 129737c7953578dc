/*
 * Holds one sport's id and name, header values and lists of period and bet-type ids, read by Gson
 * from JSON keys that differ from the property names.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IMHeaders(
    val sportId: Int,
    val sportName: String,
    val headers: Headers,
    val betTypePeriods: BetTypePeriods
) : Serializable {
    data class Headers(
        @SerializedName("x-oddstemp") val xOddsTemp: Int,
        @SerializedName("x-oddstempbettype") val xOddsTempBetType: Int,
        @SerializedName("x-platform") val xPlatform: Int
    ) : Serializable

    data class BetTypePeriods(
        @SerializedName("Periods") val periods: List<Int>,
        @SerializedName("BetTypes") val betTypes: List<Int>
    ) : Serializable


    /**
     * Only sportId is compared, so two instances with sportId 1 are equal even when their names,
     * headers or lists differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IMHeaders
        if (sportId != other.sportId) return false
        return true
    }

    /**
     * Returning sportId keeps hashing consistent with equals.
     */
    override fun hashCode(): Int = sportId

}
