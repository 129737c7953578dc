/*
 * Defines a serializable key for a bet item, made of a bet type title and a platform payload that
 * can hold any of four optional platform-specific records. Equality and hashing use only the
 * title, so keys with different platform data collapse into one set or map entry.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import java.io.Serializable

data class BetItemKey(
    var betTypeTitle: String,
    val platform: Platform
) : Serializable {

    // Keys are identified by their bet type title only; the platform is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any other class yields false.
        if (javaClass != other?.javaClass) return false
        other as BetItemKey
        return betTypeTitle == other.betTypeTitle
    }

    /**
     * Hashes only the title to match equals; because betTypeTitle is a var, changing it while the
     * key sits in a hashed collection leaves it unfindable.
     */
    override fun hashCode(): Int = betTypeTitle.hashCode()

    /**
     * Unlike the outer key, Platform compares all four fields through its generated equals.
     */
    data class Platform(
        val im: IM? = null,
        val ob: OB? = null,
        val fb: FB? = null,
        val bti: BTI? = null
    ) : Serializable {

        data class BTI(
            val EventId: String,
            val LeagueId: String,
            val SportId: String,
            val MarketId: String,
            val BetTypeId: Int,
            val BetTypeName: String,
            val Status: Int,
        ) : Serializable

        data class FB(
            val betTypeTimePeriodCode: Int,
            val betTypeTimePeriod: String,
            val betTypeId: Int,
            val groupIds: List<String>?,
            val eventId: Int,
            val leagueId: Int,
            val sportId: Int
        ) : Serializable

        data class IM(
            val bti: Int,
            val btn: String,
            val mi: Long,
            val ml: Int,
            val pi: Int
        ) : Serializable

        data class OB(
            val hpid: String,
            val hpn: String,
            val hpnb: String?,
            val hids: Int?,
            val hsw: String,
            val mid: String?,
            val vr: VR? = null
        ) : Serializable {

            data class VR(
                val hpid: String,
                val hpt: Int,
                val hlid: String,
                val topKey: String
            ) : Serializable
        }
    }
}
