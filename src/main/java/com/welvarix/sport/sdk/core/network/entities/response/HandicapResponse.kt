/*
 * Turns a team's recent match records into the handicap section of a data-analysis UI model.
 * toUiModel splits the records by type into home and away lists, keeps the newest records that
 * have odds, and finds the team that every record shares. processTeamMatches then tallies wins,
 * losses and draws from the scores, and over/under results against a threshold taken from the
 * odds. It uses the counting and rate helpers for this. parseScore turns score strings into totals
 * by sport id.
 */
@file:JvmName("HandicapResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * One match record. toUiModel puts type 1 in the home team's list and any other type in the away
 * team's list. Scores are strings read by parseScore, and the third odds entry supplies the
 * over/under threshold.
 */
data class HandicapResponse(
    val status_id: Int,
    val type: Int,
    val odds: List<String>?,
    val round: Round,
    val away_position: String,
    val home_position: String,
    val away_scores: String,
    val home_scores: String,
    val away_team_id: Long,
    val home_team_id: Long,
    val id: Long,
    val match_id: String,
    val match_time: Long,
    val neutral: Int,
    val nm_match_id: String,
    val season_id: Int
) : BaseMatchDataAnalysis(2), Serializable {
    data class Round(
        val group_num: Int,
        val round_num: Int,
        val stage_id: Int
    ): Serializable
}

/**
 * 盘路
 *
 */
fun List<HandicapResponse>?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap): DataAnalysis {
    // Every path builds exactly five rows: a title bar, the home sub-title, home stats or a
    // no-data bar, the away sub-title, and away stats or a no-data bar.
    val handicapList = mutableListOf<DataAnalysis.Handicap>()
    val uiModel = DataAnalysis().apply {
        handicap = handicapList
    }
    handicapList.add(DataAnalysis.Handicap.createTitleBar())
    if (this.isNullOrEmpty()) {
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                request.homeTeamName, request.homeTeamLogo
            )
        )
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
        handicapList.add(
            DataAnalysis.Handicap.createSubTitleBar(
                request.awayTeamName, request.awayTeamLogo
            )
        )
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
        return uiModel
    }
    // 分离主客队数据
    val (homeData, awayData) = this.partition { it.type == 1 }
    //主队
    val homeList = homeData.sortedByDescending { it.match_time }
        .filter {
            // Records with null or empty odds are dropped after sorting newest first, so take(10)
            // keeps the ten newest that have odds. For example, with 15 records whose 3 newest
            // lack odds, records 4 to 13 are kept.
            it.odds?.isNotEmpty() == true
        }.take(10)
    //客队
    val awayList = awayData.sortedByDescending { it.match_time }
        .filter {
            it.odds?.isNotEmpty() == true
        }.take(10)
    // findTeamId returns the id present in every kept record, or -1. Either -1 or an empty list
    // gives that side a no-data bar instead of stats.
    val homeId = findTeamId(homeList)
    val awayId = findTeamId(awayList)
    val homeResult: DataAnalysis.Handicap
    val awayResult: DataAnalysis.Handicap

    handicapList.add(
        DataAnalysis.Handicap.createSubTitleBar(
            request.homeTeamName, request.homeTeamLogo
        )
    )
    if (homeList.isEmpty() || homeId == -1L) {
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
    } else {
        // parseScore only reads scores for sport ids 1 and 2. For any other sport every match
        // scores 0-0, so every match counts as a draw (走).
        homeResult =
            processTeamMatches(
                homeList,
                homeId,
                request.sportId.toInt()
            )
        handicapList.add(homeResult)
    }
    handicapList.add(
        DataAnalysis.Handicap.createSubTitleBar(
            request.awayTeamName, request.awayTeamLogo

        )
    )
    if (awayList.isEmpty() || awayId == -1L) {
        handicapList.add(DataAnalysis.Handicap.createNoMoreDataBar())
    } else {
        awayResult =
            processTeamMatches(
                awayList,
                awayId,
                request.sportId.toInt()
            )
        handicapList.add(awayResult)
    }
    return uiModel
}

/**
 * Makes one pass over the matches and builds two trend strings, win/loss/push and over/under. It
 * then recounts the home and away subsets with the helpers. Win, loss and push compare only the
 * two scores; the odds threshold affects only over/under.
 */
private fun processTeamMatches(
    matches: List<HandicapResponse>, teamId: Long, sportId: Int
): DataAnalysis.Handicap {
    // Each match appends one character. Later the characters are joined with spaces, so "赢输走"
    // becomes "赢 输 走", and the builder length gives the 近N场 count.
    val trendBuilder = StringBuilder()
    val sumTrendBuilder = StringBuilder()
    val homeMatches = mutableListOf<HandicapResponse>()
    val awayMatches = mutableListOf<HandicapResponse>()

    // homeDraws and homeLosses count draws and losses across all matches, home and away alike,
    // alongside totalWins.
    var homeDraws = 0
    var homeLosses = 0
    var totalSumOver = 0
    var totalSumUnder = 0
    var totalWins = 0

    matches.forEach { match ->
        val homeScore = parseScore(match.home_scores, sportId)
        val awayScore = parseScore(match.away_scores, sportId)

        val handicapValue = match.odds.getThreshold()
        // 计算总分并映射
        val totalScore = homeScore + awayScore
        // A total equal to the threshold appends 走 and counts as neither over nor under. For
        // example, with threshold 2.5 a 2-1 score gives 3 > 2.5, so 大. A missing threshold reads
        // as 0.0, so any match with goals is 大.
        val sumResult = when {
            totalScore > handicapValue -> "大"
                .also { totalSumOver++ }
            totalScore < handicapValue -> "小"
                .also { totalSumUnder++ }
            else -> "走"
        }
        sumTrendBuilder.append(sumResult)

        // The home branch is checked first. A record holding neither id skips the trend, but its
        // over/under mark above has already been added.
        when (teamId) {
            match.home_team_id -> {
                homeMatches.add(match)
                when {
                    homeScore > awayScore -> {
                        trendBuilder.append("赢")
                        totalWins++
                    }

                    homeScore < awayScore -> {
                        trendBuilder.append("输")
                        homeLosses++
                    }

                    else -> {
                        trendBuilder.append("走")
                        homeDraws++
                    }
                }
            }

            match.away_team_id -> {
                awayMatches.add(match)
                when {
                    awayScore > homeScore -> {
                        trendBuilder.append("赢")
                        totalWins++
                    }

                    awayScore < homeScore -> {
                        trendBuilder.append("输")
                        homeLosses++
                    }

                    else -> {
                        trendBuilder.append("走")
                        homeDraws++
                    }
                }
            }

            else -> return@forEach
        }
    }

    // 计算主客场数据
    val (homeWinCount, homeLossCount, homeDrawCount) = calculateMatchCounts(
        sportId = sportId, homeMatches, true
    )
    val (awayWinCount, awayLossCount, awayDrawCount) = calculateMatchCounts(
        sportId = sportId, awayMatches, false
    )
    // 计算大小球数据
    val (homeSumOver, homeSumUnder) = calculateOverUnderCounts(
        sportId = sportId, homeMatches
    )
    val (awaySumOver, awaySumUnder) = calculateOverUnderCounts(
        sportId = sportId, awayMatches
    )
    // 格式化百分比
    val homeHandicapRate = calculateWinRate(homeWinCount, homeMatches.size)
    val awayHandicapRate = calculateWinRate(awayWinCount, awayMatches.size)
    // With 6 wins in 10 matches the rate is "60.0", and the model appends the % sign.
    val totalHandicapRate = calculateWinRate(totalWins, matches.size)
    val homeSumOverRate = calculateWinRate(homeSumOver, homeMatches.size)
    val homeSumUnderRate = calculateWinRate(homeSumUnder, homeMatches.size)
    val awaySumOverRate = calculateWinRate(awaySumOver, awayMatches.size)
    val awaySumUnderRate = calculateWinRate(awaySumUnder, awayMatches.size)
    val totalSumOverRate = calculateWinRate(totalSumOver, matches.size)
    val totalSumUnderRate = calculateWinRate(totalSumUnder, matches.size)
    // 创建UI数据模型
    return DataAnalysis.Handicap(
        uiComponentIdentifier = UIComponentIdentifier.CONTENT,
        teamName = "",
        teamLogo = "",
        total = "",
        asiaHandicap = DataAnalysis.Handicap.AsiaHandicap(
            wins = totalWins.toString(),
            losses = homeLosses.toString(),
            draws = homeDraws.toString(),
            winRate = "$totalHandicapRate%",
            recentMatchesTeamCount = "总 ${matches.size}",

            recentMatchesHomeTeamWins = homeWinCount.toString(),
            recentMatchesHomeTeamLosses = homeLossCount.toString(),
            recentMatchesHomeTeamDraw = homeDrawCount.toString(),
            recentMatchesHomeTeamWinRate = "$homeHandicapRate%",
            recentMatchesHomeTeamCount = "主 ${homeMatches.size}",

            recentMatchesAwayTeamWins = awayWinCount.toString(),
            recentMatchesAwayTeamLosses = awayLossCount.toString(),
            recentMatchesAwayTeamDraws = awayDrawCount.toString(),
            recentMatchesAwayTeamWinRate = "$awayHandicapRate%",
            recentMatchesAwayTeamCount = "客 ${awayMatches.size}",

            recentMatchesResults = trendBuilder.toString().toCharArray().joinToString(" "),
            recentMatchesResultsCount = "近${trendBuilder.length}场",
        ),
        overUnderHandicap = DataAnalysis.Handicap.OverUnderHandicap(
            over = totalSumOver.toString(),
            overRate = "$totalSumOverRate%",
            under = totalSumUnder.toString(),
            underRate = "$totalSumUnderRate%",
            recentMatchesTeamCount = "总 ${matches.size}",
            recentMatchesHomeTeamOver = homeSumOver.toString(),
            recentMatchesHomeTeamOverRate = "$homeSumOverRate%",
            recentMatchesHomeTeamUnder = homeSumUnder.toString(),
            recentMatchesHomeTeamUnderRate = "$homeSumUnderRate%",
            recentMatchesHomeTeamCount = "主 ${homeMatches.size}",
            recentMatchesAwayTeamOver = awaySumOver.toString(),
            recentMatchesAwayTeamOverRate = "$awaySumOverRate%",
            recentMatchesAwayTeamUnder = awaySumUnder.toString(),
            recentMatchesAwayTeamUnderRate = "$awaySumUnderRate%",
            recentMatchesAwayTeamCount = "客 ${awayMatches.size}",
            recentMatchesResults = sumTrendBuilder.toString().toCharArray().joinToString(" "),
            recentMatchesResultsCount = "近${sumTrendBuilder.length}场"
        )
    )
}

//计算比赛结果
private fun calculateMatchCounts(
    sportId: Int, matches: List<HandicapResponse>, isHomeTeam: Boolean // 标识是否为当前主队
): Triple<Int, Int, Int> { // Triple<胜, 负, 平>
    // Returns (wins, losses, draws) from the team's side. With isHomeTeam true the home score
    // belongs to the team; otherwise the away score does. Equal scores count as a draw, including
    // two unparseable scores that both read as 0.
    var wins = 0
    var losses = 0
    var draws = 0

    matches.forEach { match ->
        // 统一处理主客队比分解析
        val homeScore = parseScore(match.home_scores, sportId)
        val awayScore = parseScore(match.away_scores, sportId)
        when {
            isHomeTeam -> { // 当前主队在本场比赛中实际是主队
                when {
                    homeScore > awayScore -> wins++
                    homeScore < awayScore -> losses++
                    else -> draws++
                }
            }

            else -> { // 当前主队在本场比赛中实际是客队
                when {
                    awayScore > homeScore -> wins++
                    awayScore < homeScore -> losses++
                    else -> draws++
                }
            }
        }
    }
    return Triple(wins, losses, draws)
}

//计算大小结果
private fun calculateOverUnderCounts(
    sportId: Int, matches: List<HandicapResponse>
): Pair<Int, Int> { // Pair<大球数, 小球数>
    // Totals equal to the threshold count as neither over nor under, so over plus under can be
    // less than the match count.
    var over = 0
    var under = 0
    matches.forEach { match ->
        // 解析主客队总分
        val totalScore =
            parseScore(match.home_scores, sportId) + parseScore(match.away_scores, sportId)

        val threshold = match.odds.getThreshold()

        when {
            totalScore > threshold -> over++
            totalScore < threshold -> under++
        }
    }
    return Pair(over, under)
}

//计算 胜率
private fun calculateWinRate(wins: Int, totalMatches: Int): String {
    // Gives one decimal place, so 1 of 3 gives "33.3". format uses the default locale, so the
    // decimal separator may be a comma. No matches gives "0" with no decimal.
    return if (totalMatches > 0) {
        // 计算百分比（保留1位小数）
        val rate = (wins.toDouble() / totalMatches) * 100
        "%.1f".format(rate).toString()
    } else {
        "0"
    }
}

//从赔率数据的第三项中取出大小球盘口值

private fun List<String>?.getThreshold(): Double {
    // Splits the third odds entry on commas and parses the second field, so "x,2.5,y" gives 2.5.
    // Null odds, fewer than three entries, a missing field or a non-number all give 0.0.
    return this?.takeIf { it.size > 2 }?.get(2)?.split(",")?.getOrNull(
        1
    )?.toDoubleOrNull() ?: 0.0
}

//从对战记录中找到共同的球队
private fun findTeamId(matches: List<HandicapResponse>): Long {
    // Returns whichever of the first record's two team ids appears in every record, checking the
    // home id first. It returns -1 when neither id does.
    if (matches.isEmpty()) return -1
    val teamA = matches.first().home_team_id
    val teamB = matches.first().away_team_id
    listOf(teamA, teamB).toSet().forEach { teamId ->
        if (matches.all { it.home_team_id == teamId || it.away_team_id == teamId }) {
            return teamId
        }
    }
    return -1 // 无共同球队
}

// 解析 JSON 格式的 home_scores 和 away_scores
private fun parseScore(scoreJson: String?, sportId: Int): Int {
    // Sport 1 reads the first comma-separated value and strips a leading [, so "[3,1,0]" gives 3.
    // Sport 2 strips both brackets and sums every integer part, so "[20,25,18]" gives 63;
    // non-numbers add 0. Null input or any other sport gives 0.
    return when (sportId) {
        1 -> {//足球进球
            scoreJson?.split(",")?.firstOrNull()?.removeSurrounding("[", "")?.toIntOrNull()
                ?: 0
        }

        2 -> {
            scoreJson?.removeSurrounding("[", "]")?.split(",")
                ?.let { parts ->
                    parts.filterIndexed { index, _ ->
                        index in 0 until parts.size
                    }
                }?.filter { it.isNotBlank() }?.sumOf { it.trim().toIntOrNull() ?: 0 }

                ?: 0
        }

        else -> 0
    }
}
