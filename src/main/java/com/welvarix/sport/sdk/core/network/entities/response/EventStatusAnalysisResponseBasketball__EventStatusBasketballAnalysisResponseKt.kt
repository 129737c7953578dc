/*
 * Builds a basketball EventStatusAnalysis from a nullable response. It first makes a model with
 * labelled empty slots and three scoring rows. It returns that model untouched when stats_str and
 * players_str are both null or empty. Otherwise stats_str rows fill the scoring totals, timeouts
 * and fouls. players_str entries 2 and 3 go to processTeamStats, which reports each shooting
 * percentage through callbacks as a rounded string and as a raw Double. Those raw values then
 * become home and away progress shares out of 100.
 */
@file:JvmName("EventStatusAnalysisResponseBasketball__EventStatusBasketballAnalysisResponseKt")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis
import kotlin.math.roundToInt

fun EventStatusBasketballAnalysisResponse?.toUiModel(
    request: NanoDataSourcesRequest.EventStatusAnalysisRequest
): EventStatusAnalysis {

    // Each triple is (stat type, row title, points per make); the third value multiplies the
    // counts from stats_str, so home 5 on type 1 becomes 15.
    val data = listOf(
        Triple(1, "三分球得分", 3),
        Triple(2, "两分球得分", 2),
        Triple(3, "罚球得分", 1),
    )
    // The map is keyed by stat type so stats_str rows can update these row objects in place. The
    // same objects go into otherDataStatistics, so those updates show in the returned model.
    // maxValue stays 100 for any row that no stat updates.
    val scoringDataMap = data.associate { info ->
        info.first to EventStatusAnalysis.OtherDataStatistics(
            type = info.first,
            title = info.second,
            maxValue = 100,
            homeTeamValue = 0,
            awayTeamValue = 0
        )
    }

    // 初始化模型
    val eventStatus = EventStatusAnalysis(
        title = "统计",
        sportId = request.sportId,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        soccer = EventStatusAnalysis.Soccer(
            dangerousOffense = EventStatusAnalysis.Info("危险进攻"),
            possessionRate = EventStatusAnalysis.Info("控球率"),
            yellowCardCount = EventStatusAnalysis.Info("黄牌"),
            redCardCount = EventStatusAnalysis.Info("红牌"),
            cornerKickCount = EventStatusAnalysis.Info("角球")
        ),
        basketball = EventStatusAnalysis.BasketBall(
            threePointShootingPercentage = EventStatusAnalysis.Info("三分命中率"),
            shootingPercentage = EventStatusAnalysis.Info("投篮命中率"),
            freeThrowPercentage = EventStatusAnalysis.Info("罚球命中率"),
            foulCount = EventStatusAnalysis.Info("犯规数"),
            remainingTimeouts = EventStatusAnalysis.Info("剩余暂停")
        ),
        otherDataStatistics = scoringDataMap.values.toMutableList()
    )

    // When both sources are absent, the caller still gets the labelled model with default values
    // rather than null.
    if (this?.stats_str.isNullOrEmpty() && this?.players_str.isNullOrEmpty()) {
        return eventStatus
    }

    // 处理统计数据
    this?.stats_str?.forEach { stat ->
        val type = (stat?.getOrNull(0) as? Number)?.toInt()
        // Types 1 to 3 are scoring rows, 4 is timeouts and 5 is fouls. A null row, a non-numeric
        // first element or any other type matches no branch and is skipped.
        if (type != null && type in 1..3) {
            scoringDataMap[type]?.let { scoreData ->
                val data = data.first { it.first == type }
                // A missing or non-numeric count counts as 0. For row [1, 4, 2] the home value is
                // 12, the away value is 6 and maxValue is 18.
                scoreData.homeTeamValue = ((stat.getOrNull(1) as? Number)?.toInt() ?: 0) * data.third
                scoreData.awayTeamValue = ((stat.getOrNull(2) as? Number)?.toInt() ?: 0) * data.third
                // maxValue becomes the combined points, so each bar shows a share of the total; if
                // both teams have 0 it is 0.
                scoreData.maxValue = scoreData.homeTeamValue + scoreData.awayTeamValue
            }
        } else when (type) {
            4 -> { // 剩余暂停
                // Number.toString keeps the number's own form, so a Double 2.0 shows as "2.0" and
                // an Int 2 as "2".
                eventStatus.basketball.remainingTimeouts.homeTeam =
                    (stat?.getOrNull(1) as? Number)?.toString() ?: "0"
                eventStatus.basketball.remainingTimeouts.awayTeam =
                    (stat?.getOrNull(2) as? Number)?.toString() ?: "0"
            }

            5 -> { // 犯规
                eventStatus.basketball.foulCount.homeTeam =
                    (stat?.getOrNull(1) as? Number)?.toString() ?: "0"
                eventStatus.basketball.foulCount.awayTeam =
                    (stat?.getOrNull(2) as? Number)?.toString() ?: "0"
            }
        }
    }

    // 处理主客队数据
    var homeShooting = 0.0
    // The raw percentages start at 0.0 and stay there if the team string is missing or its segment
    // is skipped.
    var awayShooting = 0.0
    var homeThreePoint = 0.0
    var awayThreePoint = 0.0
    var homeFreeThrow = 0.0
    var awayFreeThrow = 0.0

    // 主队数据
    this?.players_str?.getOrNull(2)?.let { homeTeamStr ->
        processTeamStats(
            homeTeamStr as? String,
            onShooting = { eventStatus.basketball.shootingPercentage.homeTeam = it }, // 设置主队的投篮命中率
            onThreePoint = { eventStatus.basketball.threePointShootingPercentage.homeTeam = it }, // 设置主队的三分命中率
            onFreeThrow = { eventStatus.basketball.freeThrowPercentage.homeTeam = it }, // 设置主队的罚球命中率
            onShootingValue = { homeShooting = it },
            onThreePointValue = { homeThreePoint = it },
            onFreeThrowValue = { homeFreeThrow = it }
        )
    }

    // 客队数据
    this?.players_str?.getOrNull(3)?.let { awayTeamStr ->
        processTeamStats(
            awayTeamStr as? String,
            onShooting = { eventStatus.basketball.shootingPercentage.awayTeam = it }, // 设置客队的投篮命中率
            onThreePoint = { eventStatus.basketball.threePointShootingPercentage.awayTeam = it }, // 设置客队的三分命中率
            onFreeThrow = { eventStatus.basketball.freeThrowPercentage.awayTeam = it }, // 设置客队的罚球命中率
            onShootingValue = { awayShooting = it },
            onThreePointValue = { awayThreePoint = it },
            onFreeThrowValue = { awayFreeThrow = it }
        )
    }

    // 计算进度值
    if (homeShooting + awayShooting > 0) {
        // The guard avoids dividing by zero, and the progress values keep their defaults
        // otherwise. With home 50.0 and away 30.0 the shares are 62.5 and 37.5, which roundToInt
        // rounds up to 63 and 38, so the pair can add up to 101.
        eventStatus.basketball.shootingPercentage.homeTeamProgressValue =
            ((homeShooting / (homeShooting + awayShooting)) * 100).roundToInt()
        eventStatus.basketball.shootingPercentage.awayTeamProgressValue =
            ((awayShooting / (homeShooting + awayShooting)) * 100).roundToInt()
    }
    if (homeThreePoint + awayThreePoint > 0) {
        eventStatus.basketball.threePointShootingPercentage.homeTeamProgressValue =
            ((homeThreePoint / (homeThreePoint + awayThreePoint)) * 100).roundToInt()
        eventStatus.basketball.threePointShootingPercentage.awayTeamProgressValue =
            ((awayThreePoint / (homeThreePoint + awayThreePoint)) * 100).roundToInt()
    }
    if (homeFreeThrow + awayFreeThrow > 0) {
        eventStatus.basketball.freeThrowPercentage.homeTeamProgressValue =
            ((homeFreeThrow / (homeFreeThrow + awayFreeThrow)) * 100).roundToInt()
        eventStatus.basketball.freeThrowPercentage.awayTeamProgressValue =
            ((awayFreeThrow / (homeFreeThrow + awayFreeThrow)) * 100).roundToInt()
    }

    return eventStatus
}

/**
 * Splits teamStr on "^" into segments of the form "made-attempted". Index 1 is field goals, 2 is
 * three-pointers and 3 is free throws; index 0 and anything past 3 are ignored. For
 * "x^8-10^3-9^0-0", index 1 gives "80", index 2 gives "33" (33.33) and index 3 is skipped, so free
 * throws call no callback.
 */
private fun processTeamStats(
    teamStr: String?,
    onShooting: (String) -> Unit, // 用于设置投篮命中率（例如 80）
    onThreePoint: (String) -> Unit, // 用于设置三分命中率
    onFreeThrow: (String) -> Unit, // 用于设置罚球命中率
    onShootingValue: (Double) -> Unit, // 用于记录投篮命中率数值
    onThreePointValue: (Double) -> Unit, // 用于记录三分命中率数值
    onFreeThrowValue: (Double) -> Unit // 用于记录罚球命中率数值
) {
    teamStr?.split("^")?.forEachIndexed { index, stat ->
        val statData = stat.split("-")
        // This literal "0" check skips zero attempts early; forms such as "0.0" pass it but are
        // caught by the numeric zero check below.
        if (statData.size > 1 && statData[1] != "0") {
            // A non-numeric segment gives null and is skipped silently without calling a callback.
            val make = statData[0].toDoubleOrNull()
            val attempt = statData[1].toDoubleOrNull()

            if (make != null && attempt != null && attempt != 0.0) {
                val percentage = (make / attempt) * 100 // 计算命中率，例如 80.0
                when (index) {
                    1 -> {
                        // The display string is rounded, but the raw Double passed next keeps full
                        // precision for the later progress split.
                        onShooting(percentage.roundToInt().toString()) // 设置取整后的百分比值，例如 "80"
                        onShootingValue(percentage) // 记录百分比值，例如 80.0
                    }

                    2 -> {
                        onThreePoint(percentage.roundToInt().toString()) // 设置百分比值
                        onThreePointValue(percentage) // 记录百分比值
                    }

                    3 -> {
                        onFreeThrow(percentage.roundToInt().toString()) // 设置百分比值
                        onFreeThrowValue(percentage) // 记录百分比值
                    }
                }
            }
        }
    }
}
