package com.norvonor.sport.data

/**
 * 联赛类型
 */
data class LeagueType(
    val sportId: Int,
    val leagueId: String,
    val leagueLogo: String?,
    val leagueName: String,
    val sortOrder: Int = 0
)
