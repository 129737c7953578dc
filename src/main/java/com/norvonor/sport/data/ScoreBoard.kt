package com.norvonor.sport.data

import java.io.Serializable

/**
 * 比分板数据
 */
data class ScoreBoard(
    val title: String,
    val score: String,
    val isPastScore: Boolean = true
) : Serializable
