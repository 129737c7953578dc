package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * A plan published to the red list. The match fields come from the first selected bet; each market
 * (win alone, let ball, size) has its own slot of bet fields, filled after construction. All values
 * are sent as strings.
 */
data class RedListPushOrderRequest(
    val title: String? = null,
    val competitionName: String? = null,
    val eventId: String? = null,
    val competitionId: String? = null,
    val announceDetail: String? = null,
    val pushPrice: String? = null,
    val isBasketBall: String? = null,
    val matchTime: String? = null,
    val visitingTeam: String? = null,
    val hostTeam: String? = null,
    val content: String? = null,
    val sportCode: String? = null,
    val sportName: String? = null,
    val matchSectionKey: String? = null,
    val matchStartTime: String? = null,
    val modelHome: String? = null,
    val modelAway: String? = null,
    val teamMemberHome: String? = null,
    val teamMemberAway: String? = null,
    val sportPlaceKey: String? = null,
    val isRecommend: String? = null,
    val docType: String? = null,
    val odds: String? = null,
    val teamNameID: String? = null,
    val teamNameAD: String? = null,
    val projectName: String? = null,
) : BaseProguard {
    var winAloneType: String? = null
    var winAloneBetAmount: String? = null
    var winAloneCanWinAmount: String? = null
    var winAlonePriceRate: String? = null
    var winAloneHandicapId: String? = null
    var winAloneBetItemsId: String? = null
    var letBallType: String? = null
    var letBallBetAmount: String? = null
    var letBallCanWinAmount: String? = null
    var letBallPriceRate: String? = null
    var letBallHandicapId: String? = null
    var letBallBetItemsId: String? = null
    var sizeType: String? = null
    var sizeBetAmount: String? = null
    var sizeCanWinAmount: String? = null
    var sizePriceRate: String? = null
    var sizeHandicapId: String? = null
    var sizeBetItemsId: String? = null
    var pushOrderOption: String? = null
    var totalBetAmount: String? = null

    /**
     * Which side a bet option backs: "1" when it names the host team, "2" when it names the
     * visiting team, "3" otherwise (a draw, or an over/under option).
     */
    fun generateHomeAwayTieType(betOption: String, visitingTeam: String, hostTeam: String): String = when {
        hostTeam.isNotEmpty() && betOption.contains(hostTeam) -> "1"
        visitingTeam.isNotEmpty() && betOption.contains(visitingTeam) -> "2"
        else -> "3"
    }
}
