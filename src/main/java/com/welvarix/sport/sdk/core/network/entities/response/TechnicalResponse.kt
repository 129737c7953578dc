/*
 * Holds one team's coach data (age, name, logo and preferred formation) as a serializable data
 * class, passing 2 to its base.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class TechnicalResponse(
    val age: Int,
    val birthday: Int,
    val logo: String?,
    val name: String?,
    val preferred_formation: String?) : BaseMatchDataAnalysis(2), Serializable
