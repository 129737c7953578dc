/*
 * Holds one virtual soccer team's standing: ranking, points, win, draw and loss counts, plus text
 * fields.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, and every field type here is
 * itself serializable.
 */
data class VirtualTeamRankingSoccerResponse(
    val history: String,
    val draw: Int,
    val win: Int,
    val lost: Int,
    val points: Int,
    val ranking: Int,
    val tid: String,
    val totalCount: Int,
    val virtualTeamId: String,
    val virtualTeamName: String,
    val winDrawLostDescription: String
) : Serializable
