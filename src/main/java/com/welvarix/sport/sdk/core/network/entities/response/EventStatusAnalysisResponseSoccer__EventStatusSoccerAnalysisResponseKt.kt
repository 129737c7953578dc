/*
 * Turns a nullable soccer event-status response into an EventStatusAnalysis for display. A default
 * analysis is built first, with fixed titles and zeroed statistic rows, and is returned unchanged
 * when there is no response or no stats. Otherwise the stats are indexed by type and copied into
 * the rows and the card and corner counts, and percentage splits come from calculatePercentage.
 */
@file:JvmName("EventStatusAnalysisResponseSoccerKt")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis
import kotlin.math.roundToInt

fun EventStatusSoccerAnalysisResponse?.toUiModel(request: NanoDataSourcesRequest.EventStatusAnalysisRequest): EventStatusAnalysis {
  val soccerStatTypes = listOf("进攻", "射正", "射偏", "角球")

  // Each id pairs by position with a name in soccerStatTypes; the last one, 2, is also the type
  // read for cornerKickCount.
  val typeArr = intArrayOf(23, 21, 22, 2)
  val backCornerType = typeArr[3]
  val typeIds = typeArr.toList()

  // Rows start with maxValue 100 and both sides at 0, which is what the caller gets when no stats
  // arrive.
  val otherDataStats = soccerStatTypes.mapIndexed { index, name ->
    EventStatusAnalysis.OtherDataStatistics(typeIds[index], name, 100, 0, 0)
  }.toMutableList()

  val analysis = EventStatusAnalysis(
      title = "统计",
      sportId = request.sportId,
      homeTeamName = request.homeTeamName,
      awayTeamName = request.awayTeamName,
      soccer = EventStatusAnalysis.Soccer(
          dangerousOffense = EventStatusAnalysis.Info(title = "危险进攻"),
          possessionRate = EventStatusAnalysis.Info(title = "控球率"),
          yellowCardCount = EventStatusAnalysis.Info(title = "黄牌"),
          redCardCount = EventStatusAnalysis.Info(title = "红牌"),
          cornerKickCount = EventStatusAnalysis.Info(title = "角球")
      ),
      basketball = EventStatusAnalysis.BasketBall(
          threePointShootingPercentage = EventStatusAnalysis.Info(title = "三分命中率"),
          shootingPercentage = EventStatusAnalysis.Info(title = "投篮命中率"),
          freeThrowPercentage = EventStatusAnalysis.Info(title = "罚球命中率"),
          foulCount = EventStatusAnalysis.Info(title = "犯规数"),
          remainingTimeouts = EventStatusAnalysis.Info(title = "剩余暂停")
      ),
      otherDataStatistics = otherDataStats
  )

  val statsStr = this?.stats_str
  // On this early return the soccer Info fields keep only their titles, because no team or
  // progress values are assigned.
  if (this == null || statsStr.isNullOrEmpty()) {
    return analysis
  }

  // If two entries share a type, associateBy keeps the last one.
  val statsMap = statsStr.associateBy { it.type }
  val cornerData = statsMap[backCornerType]
  val yellowData = statsMap[3]
  val redData = statsMap[4]

  // A missing type leaves both shares at 0.0, the same result calculatePercentage gives when both
  // sides are 0.
  val offenseRates = statsMap[24]?.let { calculatePercentage(it.home, it.away) } ?: Pair(0.0, 0.0)
  val possessionRates = statsMap[25]?.let { calculatePercentage(it.home, it.away) } ?: Pair(0.0, 0.0)

  otherDataStats.forEach { stat ->
    statsMap[stat.type]?.let {
      stat.homeTeamValue = it.home
      stat.awayTeamValue = it.away
      // maxValue becomes the combined total, so it is 0 when both sides are 0.
      stat.maxValue = it.home + it.away
    }
  }

  analysis.soccer.redCardCount.homeTeam = redData?.home?.toString() ?: "0"
  analysis.soccer.redCardCount.awayTeam = redData?.away?.toString() ?: "0"

  analysis.soccer.yellowCardCount.homeTeam = yellowData?.home?.toString() ?: "0"
  analysis.soccer.yellowCardCount.awayTeam = yellowData?.away?.toString() ?: "0"

  analysis.soccer.cornerKickCount.homeTeam = cornerData?.home?.toString() ?: "0"
  analysis.soccer.cornerKickCount.awayTeam = cornerData?.away?.toString() ?: "0"

  analysis.soccer.dangerousOffense.apply {
    // Each share is rounded on its own, so home 5 and away 3 give 62.5 and 37.5, shown as 63 and
    // 38, a total of 101.
    homeTeam = offenseRates.first.roundToInt().toString()
    awayTeam = offenseRates.second.roundToInt().toString()
    homeTeamProgressValue = offenseRates.first.roundToInt()
    awayTeamProgressValue = offenseRates.second.roundToInt()
  }

  analysis.soccer.possessionRate.apply {
    homeTeam = possessionRates.first.roundToInt().toString()
    awayTeam = possessionRates.second.roundToInt().toString()
    homeTeamProgressValue = possessionRates.first.roundToInt()
    awayTeamProgressValue = possessionRates.second.roundToInt()
  }

  return analysis
}

/**
 * Gives home's percentage of the sum and 100 minus it for away, so 30 and 10 give 75.0 and 25.0; a
 * total of zero or less gives 0.0 for both.
 */
fun calculatePercentage(home: Int, away: Int): Pair<Double, Double> {
  val total = home + away
  return if (total > 0) {
    val homePercentage = (home.toDouble() / total.toDouble()) * 100
    Pair(homePercentage, 100 - homePercentage)
  } else {
    Pair(0.0, 0.0)
  }
}
