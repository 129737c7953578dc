/*
 * Turns a betting slip response into a flat, newest-first list of recommended-bet UI items, with
 * one item per eligible leg of each eligible order. Order fields (number, stake, payout, bet time
 * and status) are copied onto every leg's item. Event, market and score fields come from the leg
 * itself. The file-level JVM annotations place the extension in a Java facade class named
 * BettingSlipResponseKT, which can be shared with other files.
 */
@file:JvmName("BettingSlipResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.sport.sdk.core.network.utils.formatOdds
import com.welvarix.sport.sdk.core.network.utils.hasMatchStarted
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmssText
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart

/**
 * Returns null when the receiver is null or its record is null or empty. Otherwise it returns a
 * list, possibly empty, sorted by the formatted creation time text in descending string order.
 */
fun BettingSlipResponse?.toUiModel(): List<ExpertRecommendedBet>? {
    if (this == null) return null
    // Only orders with seriesType "1" or orderStatus "0" pass, and only legs with matchType 1
    // whose start has not passed. An unparsable beginTime counts as 0L, both for that check and
    // for the item's times. Orders with a null detailList add nothing.
    return record?.takeIf { it.isNotEmpty() }
        ?.let { getRecordsFromMap(it) }
        ?.filter { it.seriesType == "1" || it.orderStatus == "0" }
        ?.flatMap { order ->
            order.detailList?.filter { detail ->
                detail.matchType == 1 && !hasMatchStarted((detail.beginTime.toLongOrNull() ?: 0L))
            }?.mapIndexed { index, detail ->
                val beginTime = detail.beginTime.toLongOrNull() ?: 0L
                // Benchmark score is "home:away"; anything else counts as no score
                val (homeScore, awayScore) = detail.scoreBenchmark?.split(":")
                    ?.takeIf { it.size > 1 }
                    ?.let { it[0] to it[1] }
                    ?: ("" to "")
                // Each leg takes its own team names, paired with its own benchmark score.
                val homeName = detail.homeName.orEmpty()
                // A null name becomes empty, and a blank name on either side leaves
                // homeTeamVsAwayTeam empty rather than half-filled.
                val awayName = detail.awayName.orEmpty()
                // position is the index among this order's surviving legs, so it restarts at 0 for
                // each order. Example: scoreBenchmark "2:1" with names "A" and "B" gives "2-1" and
                // "A VS B", while "2" or null gives empty scores. sportId falls back to -1, and
                // isSettled is always false here.
                ExpertRecommendedBet(
                    position = index,
                    id = order.orderNo,
                    sportId = detail.sportId ?: -1,
                    sportName = detail.sportName,
                    eventId = detail.matchId,
                    competitionId = detail.tournamentId,
                    competitionName = detail.matchName,
                    matchStartTime = beginTime.millisecondsToYYYYMMddHHmmssText(),
                    minutesUntilMatchStart = minutesUntilMatchStart(beginTime),
                    participants = listOf(
                        ExpertRecommendedBet.Participant("1", homeName, homeScore),
                        ExpertRecommendedBet.Participant("2", awayName, awayScore)
                    ),
                    marketId = detail.marketId,
                    handicapId = detail.playId.toString(),
                    betOptionId = detail.playOptionsId,
                    handicapTitle = detail.playName,
                    betOption = detail.marketValue,
                    odds = detail.oddFinally.formatOdds(),
                    oddsType = detail.getOddsType(),
                    stakeAmount = order.orderAmountTotal.toString().formatOdds(),
                    potentialPayout = order.maxWinAmount.toString().formatOdds(),
                    creationDateTime = (order.betTime.toLongOrNull() ?: 0L).millisecondsToYYYYMMddHHmmssText(),
                    isSettled = false,
                    homeAndAwayBetScore = if (homeScore.isNotBlank() && awayScore.isNotBlank())
                        "$homeScore-$awayScore"
                    else "",
                    homeTeamVsAwayTeam = if (homeName.isNotBlank() && awayName.isNotBlank())
                        "$homeName VS $awayName"
                    else "",
                    orderStatus = order.getOrderStatusForUiModel(),
                    settlementStatus = detail.wagerItemSettlementStatus()
                )
            } ?: emptyList()
        }
        ?.sortedByDescending { it.creationDateTime }
}
