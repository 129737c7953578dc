/*
 * Models a Java-serializable group of leagues whose nullable tournament list holds entries with
 * accessor methods that map raw fields to a league id, name, logo, event count and hot flag.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class LeaguesFilterResponse(
    val en: String?,
    val id: String?,
    val introduction: String?,
    val nameCode: String?,
    val spell: String?,
    val spellOrder: String?,
    val tournaments: List<Tournament>?
): Serializable {
    data class Tournament(
        val hotStatus: Int,
        val id: String,
        val nameCode: Any,
        val nameText: String,
        val picUrlthumb: String,
        val regionId: String,
        val spell: String,
        val num: Int,
        val sportId: String,
        val tournamentId: String,
        val tournamentLevel: Int,
        val tournamentName: String
    ): Serializable {
        fun getLeagueId(): String = tournamentId

        /**
         * The league name comes from nameText, not from tournamentName.
         */
        fun getLeagueName(): String = nameText

        fun getLeagueLogo(): String = picUrlthumb

        fun eventCount(): Int = num

        /**
         * Only a hotStatus of exactly 1 counts as hot, so 0 or any other value returns false.
         */
        fun isHotLeague(): Boolean = hotStatus == 1
    }
}
