/*
 * Builds a DataAnalysis from a FundamentalsResponse and a request's two team names. Win, draw and
 * loss tallies over ZJ come from name matching in areAllCharactersMatched, and GJ and YC feed the
 * history and recent-match sections. The jh entries supply odds boosters, chosen by the shape of
 * their values, and a trend list taken from the first entry with a hex colour.
 */
@file:JvmName("FundamentalsResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import kotlin.math.max
import kotlin.math.min

internal fun FundamentalsResponse.toUiModel(fundamentals: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals): DataAnalysis {

  // ZJ, GJ and YC are force-unwrapped, so a null list throws NullPointerException before any
  // result is built.
  val baseMatchInfos = fundamentals.let {
    val homeTeamMatchInfos = analyzeMatchData(
        baseMatchInfos = this@toUiModel.ZJ!!,
        homeTeam = fundamentals.homeTeamName,
        awayTeam = fundamentals.awayTeamName,
    )
    val awayTeamMatchInfos = analyzeMatchData(
        baseMatchInfos = this@toUiModel.ZJ!!,
        homeTeam = fundamentals.awayTeamName,
        awayTeam = fundamentals.homeTeamName,
    )

    // Both calls tally the same matches with roles swapped, so the list holds home and away stats
    // followed by the same two in reverse order.
    listOf(
        homeTeamMatchInfos.first,
        homeTeamMatchInfos.second,
        awayTeamMatchInfos.first,
        awayTeamMatchInfos.second,
    )
  }

  val matchHistories = fundamentals.let {
    val analyzeMatchHistory = analyzeMatchHistory(
        baseMatchInfos = this@toUiModel.GJ!!,
        homeTeamName = fundamentals.homeTeamName,
        awayTeamName = fundamentals.awayTeamName
    )
    listOf(analyzeMatchHistory)
  }

  val recentMatches = fundamentals.let {
    analyzeOverseasTeamMatches(
        baseMatchInfos = this@toUiModel.YC!!,
        homeTeam = fundamentals.homeTeamName,
        awayTeam = fundamentals.awayTeamName
    )
  }

  return DataAnalysis(
      baseMatchInfos = baseMatchInfos,
      matchHistories = matchHistories,
      recentMatches = recentMatches,
      boosterAnalysis = DataAnalysis.BoosterAnalysis(
          homeTeam = fundamentals.homeTeamName,
          awayTeam = fundamentals.awayTeamName,
          boosters = fetchBoosterData(jh)
      ),
      trend = fetchSchemeAnalysis(jh)
  )
}

// 统计两队在给定比赛中的胜平负
fun analyzeMatchData(
    baseMatchInfos: List<FundamentalsResponse.BaseMatchInfo>,
    homeTeam: String,
    awayTeam: String,
): Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats> {
  // A match counts only if the team's name matches the home side or, failing that, the away side,
  // and goals are read from that side's perspective.
  fun statsOf(team: String): DataAnalysis.TeamStats {
    var win = 0
    var draw = 0
    var lose = 0
    baseMatchInfos.forEach { info ->
      val isHome = areAllCharactersMatched(info.homeTeamName(), team)
      // Checking away only after home fails keeps a name that matches both sides from being
      // counted twice.
      val isAway = !isHome && areAllCharactersMatched(info.awayTeamName(), team)
      if (!isHome && !isAway) return@forEach
      val goalsFor = if (isHome) info.homeScore else info.awayScore
      val goalsAgainst = if (isHome) info.awayScore else info.homeScore
      when {
        goalsFor > goalsAgainst -> win++
        goalsFor == goalsAgainst -> draw++
        else -> lose++
      }
    }
    return DataAnalysis.TeamStats(teamName = team, isHomeTeam = win, draws = draw, losses = lose)
  }

  return Pair(statsOf(homeTeam), statsOf(awayTeam))
}

// 文字相似度分析
fun areAllCharactersMatched(str: String, vararg strings: String): Boolean {
  // 去除快比
  if (str == "快比") return true

  // m is half the shorter length and n is half the longer. Target characters in the first min(n,
  // target.length) positions that occur anywhere in str are counted, and m hits pass. ABCD against
  // ABXY gives m and n of 2, finds A and B, and passes. An empty string on either side makes m 0,
  // and no targets at all also passes.
  return strings.all { target ->
    val m = min(str.length, target.length) / 2
    val n = max(str.length, target.length) / 2

    var equalCount = 0
    repeat(min(n, target.length)) {
      if (str.contains(target[it])) equalCount++
    }

    equalCount >= m
  }
}

// 模糊查询
fun fuzzyTeamMatching(
    teamName: String,
    threshold: Int,
    vararg tables: String,
): Boolean {
    // 如果队伍名称为 "快比"，直接视为匹配
    if (teamName == "快比") return true

    // threshold is read as a percentage, so 80 needs each similarity to be at least 0.8.
    return tables.all { table ->
        jaccardSimilarity(teamName, table) >= threshold / 100f
    }
}

private const val KEYWORD = "欧赔"

private fun fetchBoosterData(jh: List<FundamentalsResponse.Jh>?): List<DataAnalysis.Booster> {
  // Keeps an entry when any listener value has exactly one '/' between its first and second '='.
  // a=b/c is kept, and a=b, a=b/c/d or a value without '=' is not. A null jh gives an empty list.
  return jh?.asSequence()
      ?.filter { jhItem ->
        jhItem.banner_listeners.any { (_, values) ->
          values.any { value ->
            val parts = value.split("=")
            // Check if after '=' there's only one '/' in the string
            parts.getOrNull(1)?.count { it == '/' } == 1
          }
        }
      }
      ?.map { it.toBooster() }
      ?.toList()
      .orEmpty()
}

// Scheme Analysis
private fun fetchSchemeAnalysis(jh: List<FundamentalsResponse.Jh>?): List<DataAnalysis.Trend> {
  return jh?.asSequence()
      ?.filter {
        // Only '#' followed by exactly three or six hex digits passes; the first such entry alone
        // feeds the trends, and none gives an empty list.
        it.color.matches(Regex("^(#[0-9A-Fa-f]{6}|#[0-9A-Fa-f]{3})\$"))
      }
      ?.firstOrNull()
      ?.toSchemeAnalysis()
      .orEmpty()
}

private fun FundamentalsResponse.Jh.toBooster(): DataAnalysis.Booster = DataAnalysis.Booster(
    title = name,
    width = width,
    height = height,
    color = color,
    listeners = banner_listeners.filterValues {
      it.any { value ->
        value.contains(KEYWORD)
      }
    }
        .map { (key, value) ->
          DataAnalysis.Booster.Listener(
              name = key,
              data = value.map { valueItem ->
                if (valueItem.contains("=")) {
                  // Destructuring uses the first two pieces, so text after a second '=' is
                  // dropped. A second piece with '/' makes a Europe entry; otherwise 1.9=2.0
                  // becomes Asian with initial 1.9 and previous 2.0.
                  val (odds, date) = valueItem.split("=")

                  when {
                    date.contains("/") -> DataAnalysis.Booster.Listener.Data.Europe(
                        companyName = key,
                        initialOdds = odds,
                        dateTime = date
                    )

                    else -> DataAnalysis.Booster.Listener.Data.Asian(
                        companyName = key,
                        initialOdds = odds,
                        previousOdds = date,
                        dateTime = ""
                    )
                  }
                } else {
                  // A value without '=' becomes an Asian entry that uses the whole text as its
                  // initial odds.
                  DataAnalysis.Booster.Listener.Data.Asian(
                      companyName = key,
                      initialOdds = valueItem,
                      previousOdds = "",
                      dateTime = ""
                  )
                }
              }
          )
        }
        .toMutableList()
)

/**
 * Makes one Trend per listener, carrying this entry's name and level and the listener's values as
 * given.
 */
@Suppress("SpellCheckingInspection")
private fun FundamentalsResponse.Jh.toSchemeAnalysis(): List<DataAnalysis.Trend> =
    banner_listeners.map { (key, value) ->
      DataAnalysis.Trend(
          boosterName = name,
          boosterLevel = level,
          companyName = key,
          list = value
      )
    }
