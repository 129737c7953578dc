/*
 * Holds one virtual team's ranking row: goals scored and conceded, points, and win, draw and loss
 * counts, all as immutable vals.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * Unlike VirtualTeamRankingSoccerResponse, tid and virtualTeamId are Long here, so ids passed
 * between the two types need conversion.
 */
data class XZTeamRankingDetail(
    val draw: Int,
    val goalsConceded: Int,
    val goalsScored: Int,
    val goalsWinning: Int,
    val lost: Int,
    val points: Int,
    val ranking: Int,
    val tid: Long,
    val totalCount: Int,
    val virtualTeamId: Long,
    val virtualTeamName: String,
    val win: Int,
    val winDrawLostDescription: String
) : Serializable
