/*
 * Holds a league listing split into two lists whose entries have identical fields, each exposing
 * its short raw fields through readable accessors; both lists are nullable and default to empty.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class LeaguesResponse(
    val livedata: List<Livedata>? = emptyList(),
    val nolivedata: List<Nolivedata>? = emptyList()
) : Serializable {
    data class Livedata(
        val csid: String,
        val lurl: String,
        val mids: String,
        val tf: Boolean,
        val tid: String,
        val tn: String
    ) : Serializable {
        fun isFavourited() = tf
        fun leagueId() = tid
        fun leagueLogo() = lurl
        fun leagueName() = tn
        /**
         * Parses csid again on every call, so a non-numeric value throws NumberFormatException.
         */
        fun sportId() = csid.toInt()
    }

    data class Nolivedata(
        val csid: String,
        val lurl: String,
        val mids: String,
        val tf: Boolean,
        val tid: String,
        val tn: String
    ) : Serializable {
        fun isFavourited() = tf
        fun leagueId() = tid
        fun leagueLogo() = lurl
        fun leagueName() = tn
        fun sportId() = csid.toInt()
    }
}
