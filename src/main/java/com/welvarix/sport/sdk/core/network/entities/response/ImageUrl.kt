/*
 * Optional per-source image settings; only IM builds logo addresses, by plain string
 * concatenation.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class ImageUrl(
    var im: IM? = null,
    var ob: OB? = null,
    var bti: BTI? = null,
): Serializable {
    data class IM(
        val competitionImageUrl: String?,
        val teamImageUrl: String?,
        val imageFormat: String?,
    ): Serializable{
        /**
         * Joins prefix, id and format with no separator, e.g. "a/" + "7" + ".png" gives "a/7.png".
         */
        fun getCompetitionLogo(competitionId: String) = competitionImageUrl + competitionId + imageFormat
        /**
         * Same concatenation as the competition logo, but with the team prefix.
         */
        fun getTeamLogo(eventId: String) = teamImageUrl + eventId + imageFormat
    }

    data class OB(
        val domain: String?,
    ): Serializable

    data class BTI(
        val domain: String,
    ): Serializable
}
