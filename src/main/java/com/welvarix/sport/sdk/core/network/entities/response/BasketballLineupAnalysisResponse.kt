/*
 * Describes one basketball lineup entry for a match; the class always passes pageOn = 3 to its
 * base, so every instance has pageOn 3.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class BasketballLineupAnalysisResponse(
    val age: Int,
    val confirmed: Int,
    val height: Int,
    val logo: String?,
    val match_id: String,
    val name_zh: String?,
    val position: String?,
    val shirt_number: String?,
    val type: Int,
    val weight: Int
) : BaseMatchDataAnalysis(pageOn = 3), Serializable
