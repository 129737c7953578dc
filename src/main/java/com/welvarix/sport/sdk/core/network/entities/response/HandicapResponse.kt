package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * Only odds may be null; every other field is declared non-null.
 */
data class HandicapResponse(
    val status_id: Int,
    val type: Int,
    val odds: List<String>?,
    val round: Round,
    val away_position: String,
    val home_position: String,
    val away_scores: String,
    val home_scores: String,
    val away_team_id: Long,
    val home_team_id: Long,
    val id: Long,
    val match_id: String,
    val match_time: Long,
    val neutral: Int,
    val nm_match_id: String,
    val season_id: Int
) : BaseMatchDataAnalysis(2), Serializable {
    /**
     * Kept Serializable so serializing the enclosing response doesn't fail on round.
     */
    data class Round(
        val group_num: Int,
        val round_num: Int,
        val stage_id: Int
    ): Serializable
}
