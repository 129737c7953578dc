/*
 * Holds one soccer match's analysis as serializable value classes: identifiers plus nullable lists
 * of incident, statistic and live-text entries, each element modeled by a nested data class with
 * no behavior of its own. Equality and copying come from the generated data-class members.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * Passes 1 to the BaseMatchDataAnalysis constructor; a missing list stays null rather than empty,
 * and score_str holds untyped elements.
 */
data class EventStatusSoccerAnalysisResponse(
    val incidents_str: List<IncidentsStr>?,
    val match_id: String,
    val nm_match_id: String,
    val score_str: List<Any>?,
    val stats_str: List<StatsStr>?,
    val tlive_str: List<TliveStr>?,
):BaseMatchDataAnalysis(1), Serializable {
    data class IncidentsStr(
        val away_score: Int,
        val home_score: Int,
        val position: Int,
        val second: Int,
        val time: Int,
        val type: Int,
    ):Serializable

    /**
     * Every field is a Number, so callers must convert, such as with toInt(), before integer
     * arithmetic.
     */
    data class ScoreStr(
        val id: Number,
        val matchStatus: Number,
        val homeMatchInfo: List<HomeMatchInfo>,
        val awayMatchInfo:  List<AwayMatchInfo>,
        val time: Number,
        val mark: String,
    ):Serializable{
        data class AwayMatchInfo(
            val awayScore: Number,
            val awayHalfScore: Number,
            val awayRedCard: Number,
            val awayYellowCard: Number,
            val awayCorner: Number,
            val awayOverTimeScore: Number,
            val awayPenaltyScore: Number,
        ):Serializable

        data class HomeMatchInfo(
            val homeScore: Number,
            val homeHalfScore: Number,
            val homeRedCard: Number,
            val homeYellowCard: Number,
            val homeCorner: Number,
            val homeOverTimeScore: Number,
            val homePenaltyScore: Number,
        ):Serializable
    }

    data class StatsStr(
        val away: Int,
        val home: Int,
        val type: Int,
    ):Serializable

    /**
     * Unlike IncidentsStr, time here is a String.
     */
    data class TliveStr(
        val data: String,
        val main: Int,
        val position: Int,
        val time: String,
        val type: Int,
    ):Serializable
}
