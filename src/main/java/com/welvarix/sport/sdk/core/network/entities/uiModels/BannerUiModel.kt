/*
 * Holds one match banner's display data: league, both teams with logos, time, live flag and a
 * nested score, kept Serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

/**
 * Only platformIdentifier is a var, because BaseUiModel declares it as an overridable property.
 */
data class BannerUiModel(
    val leagueId: String,
    override var platformIdentifier: PlatformIdentifier,
    val leagueName: String,
    val leagueLogo: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val time: String,
    val isLive: Boolean,
    val timePart: String,
    val score: Score,
) : Serializable, BaseUiModel {
    /**
     * Score must be Serializable too, or Java serialization of a BannerUiModel fails on this
     * field.
     */
    data class Score(
        val homeTeamScore: String,
        val awayTeamScore: String,
        val cornerScore: String?,
        val halfScore: String?,
        val homeTeamRedCard: String?,
        val awayTeamRedCard: String?,
        val homeTeamYellowCard: String?,
        val awayTeamYellowCard: String?,
    ) : Serializable
}
