/*
 * Holds a soccer match's lineup data for both sides: team colors, optional formations, per-player
 * lists, a confirmation value and the match id. Each player entry carries field coordinates, a
 * rating and its own list of incidents, and each incident nests score, timing and player
 * references. Every level implements Serializable, so the whole tree can pass through java.io
 * serialization.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * Every instance passes the fixed value 3 to the BaseMatchDataAnalysis constructor. Any field type
 * added here must also be Serializable, or Java serialization throws NotSerializableException.
 */
data class SoccerLineupAnalysisResponse(
    val away_color: String,
    val home_color: String,
    val away_formation: String?,
    val home_formation: String?,
    val away_str: List<TeamStr>,
    val home_str: List<TeamStr>,
    val confirmed: Int,
    val match_id: Int
) : BaseMatchDataAnalysis(3), Serializable {
    /**
     * In each player entry, logo, name, position and shirt_number are nullable, while rating is a
     * non-null String rather than a number.
     */
    data class TeamStr(
        val captain: Int,
        val first: Int,
        val id: Int,
        val incidents: List<Incident>,
        val logo: String?,
        val name: String?,
        val national_logo: String?,
        val position: String?,
        val rating: String,
        val shirt_number: Int?,
        val team_id: Int,
        val x: Int,
        val y: Int
    ) : Serializable {
        /**
         * assist1, in_player, out_player and player are all non-null, so every incident must
         * supply all four references whatever its type.
         */
        data class Incident(
            val away_score: Int,
            val home_score: Int,
            val belong: Int,
            val assist1: Assist,
            val in_player: InPlayer,
            val out_player: OutPlayer,
            val player: Player,
            val reason_type: Int,
            val time: String,
            val type: Int
        ) : Serializable {
            data class Assist(
                val id: Int,
                val name: String
            ) : Serializable
            data class InPlayer(
                val id: Int,
                val name: String
            ) : Serializable
            data class OutPlayer(
                val id: Int,
                val name: String
            ) : Serializable
            data class Player(
                val id: Int,
                val name: String
            ) : Serializable
        }
    }
}
