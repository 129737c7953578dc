/*
 * Turns a nullable fundamentals response into a DataAnalysis UI model for one request, with
 * sections for league standings, head-to-head history, recent results and future fixtures.
 * toUiModel builds the sections in that order, and each section list always starts with a title
 * bar. The standings rows are ranked per sport, and a footer pair is picked whose names match the
 * request's home and away teams. analyzeMatchData works out which names in a match list stand for
 * the request's two teams and tallies their results. History, recent and future all use it. The
 * name helpers compare names as character sets after removing text in parentheses.
 */
@file:JvmName("FundamentalsResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import com.welvarix.sport.sdk.core.network.utils.daysUntilMatch
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYmmddText

/**
 * Any of the four lists may be null or empty. toUiModel treats both cases the same and shows a
 * no-more-data bar for that section.
 */
data class FundamentalsResponse(
    val integral: List<Fundamentals>?,
    val history: List<History>?,
    val recent: List<Recent>?,
    val future: List<FutureSchedule>?
) : BaseMatchDataAnalysis(2), Serializable {

    /**
     * home_scores	string，主队得分
     * away_scores	string，客队得分
     * home_team_name	string，主队名字
     * away_team_name	string，客队名字
     * logo	string，主队logo
     * match_time	long，时间
     * name_zh	string，赛事名
     * short_name_zh	string，赛事短名
     * nm_competition_id	int，赛事id
     * nm_match_id	int，比赛id
     * ob_match_id	string，比赛id
     */
    open class BaseMatchInfo(
        val home_scores: String? = null,
        val away_scores: String? = null,
        val home_team_name: String? = null,
        val away_team_name: String? = null,
        val logo: String? = null,
        val match_time: Long = 0,
        val name_zh: String? = null,
        val short_name_zh: String? = null,
        val nm_competition_id: Int = 0,
        val nm_match_id: Int = 0,
        val ob_match_id: String? = null
    ): Serializable {

        /**
         * Returns an empty string in place of null, so the name counting and comparisons in
         * analyzeMatchData never meet null. All matches with a missing home name share the "" key.
         */
        fun homeTeamName() : String {
            return home_team_name?: ""
        }

        fun awayTeamName() : String {
            return away_team_name?: ""
        }
    }

    /**
     * History, Recent and FutureSchedule add nothing to BaseMatchInfo. Keeping them as separate
     * types is what lets toUiModel's two local toRecentTeamResultsListAndStats extensions be
     * chosen by the element type of the receiver list.
     */
    class History : BaseMatchInfo(), Serializable {

    }

    class Recent : BaseMatchInfo(), Serializable {

    }

    class FutureSchedule : BaseMatchInfo(), Serializable {

    }

    /**
     * A single standings table. toUiModel reads only rows_str from it and ignores the ids and
     * group fields.
     */
    data class Fundamentals(
        val group_str: Int,
        val nm_league_id: Int,
        val ob_league_id: Int,
        val rows_str: List<RowsStr>?,
        val season_id: Int,
        val stage_id: Int
    ): Serializable {
        /**
         * A single team row. The football path reads total, won, loss, draw, goal_diff, goals,
         * goals_against and points. The basketball path reads won, lost, streaks, position,
         * won_rate and points.
         */
        data class RowsStr(
            val away_draw: Int,
            val away_goal_diff: Int,
            val away_goals: Int,
            val away_goals_against: Int,
            val away_loss: Int,
            val away_points: Int,
            val away_position: Int,
            val away_total: Int,
            val away_won: Int,
            val deduct_points: Int,
            val draw: Int,
            val goal_diff: Int,
            val goals: Int,
            val goals_against: Int,
            val home_draw: Int,
            val home_goal_diff: Int,
            val home_goals: Int,
            val home_goals_against: Int,
            val home_loss: Int,
            val home_points: Int,
            val home_position: Int,
            val home_total: Int,
            val home_won: Int,
            val note: String,
            val points: Int,
            val position: Int,
            val promotion_id: Int,
            val team_id: Int,
            val team_name: String,
            val total: Int,
            val won: Int,
            val loss: Int,
            val lost: Int,
            val points_against_avg: Double?,
            val points_avg: Double?,
            val streaks: Int?,
            val won_rate: Double?
        ): Serializable {
            // Sport 1 derives the rate from won/loss counts, sport 2 uses the supplied won_rate
            fun getWinRate(sportId: Int) : String {
                // Any sport id other than 1 or 2 gives "--". The percentage is formatted by
                // toStringWithTwoDigits and then gets a "%" suffix.
                return when(sportId) {
                    // Draws are left out of the denominator. For example, won 6 and loss 2 gives 6
                    // / 8 * 100 = 75.0 before formatting. The zero check stops a division of 0 by
                    // 0.0, which would give NaN.
                    1 ->
                        if ((won + loss) <= 0) "--"
                        else "${((won / (won + loss).toDouble()) * 100).toStringWithTwoDigits()}%"
                    // won_rate is taken as a fraction, so 0.625 becomes 62.5 before formatting. A
                    // null won_rate gives "--".
                    2 -> won_rate?.run { "${(this * 100).toStringWithTwoDigits()}%" } ?: "--"
                    else -> "--"
                }
            }
        }
    }
}

/**
 * 分析比赛数据并返回主客队的统计信息。
 *
 * @param items 包含比赛数据的列表，每个元素为一个 FundamentalsResponse.BaseMatchInfo。
 * @param knownHomeTeamName 既定的主队名字
 * @param knownAwayTeamName 既定的客队名字
 * @return 一个 Pair，包含两个 TeamStats 对象，分别为主队和客队的统计信息；
 *         若比赛数据为空，返回 null。
 */
fun analyzeMatchData(
    items: List<FundamentalsResponse.BaseMatchInfo>,
    knownHomeTeamName: String,
    knownAwayTeamName: String
): Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats>? {
    /**
     * 计算两个队伍名字的相似度（去掉括号内容后的公共字符数）。
     */
    fun teamNameSimilarity(a: String, b: String): Int {
        // Each non-greedy "(...)" group is removed separately and only the ends are trimmed, so
        // inner spaces still count as characters. The score is the number of distinct shared
        // characters. For example, "AB(C)" and "BD" become {A,B} and {B,D}, giving 1.
        val ca = a.replace(Regex("\\(.*?\\)"), "").trim().toSet()
        val cb = b.replace(Regex("\\(.*?\\)"), "").trim().toSet()
        return ca.intersect(cb).size
    }

    // Works like teamNameSimilarity but returns a yes or no. b is the known name and sets the
    // length threshold.
    fun improvedFuzzyMatching(a: String, b: String): Boolean {
        /** 去掉括号里内容 */
        fun stripParentheses(s: String) = s.replace(Regex("\\(.*?\\)"), "").trim()

        val ca = stripParentheses(a)
        val cb = stripParentheses(b)
        // A known name that is empty after stripping never matches. This keeps an empty set from
        // deciding the result.
        if (cb.isEmpty()) return false

        // 计算交集字符数
        val m = cb.toSet().intersect(ca.toSet()).size

        // 条件1：短名字至少匹配2个字，长名字至少3个
        val cond1 = if (cb.length < 5) {
            m >= 2  // 短名字：至少2个字匹配
        } else {
            m >= 3  // 长名字：至少3个字匹配
        }

        // 条件2：短名字至少匹配1个字，长名字至少2个
        val cond2 = m >= (if (cb.length < 5) 1 else 2)

        // cond2's threshold never exceeds cond1's, so together they mean at least 1 shared
        // character when stripped b has fewer than 5 characters, and at least 2 otherwise. For
        // example, a = "AXB" and b = "ABCDEF" share {A,B}, giving m = 2, which is true.
        return cond1 || cond2
    }

    // 若传入的比赛数据为空，直接返回 null
    if (items.isEmpty()) return null

    // 第一步：统计所有出现队伍名字的频率
    val teamCounts = mutableMapOf<String, Int>()
    // Each item adds one count for its home name and one for its away name. A team that appears in
    // every item therefore ends with a count equal to items.size.
    for (item in items) {
        teamCounts[item.homeTeamName()] = (teamCounts[item.homeTeamName()] ?: 0) + 1
        teamCounts[item.awayTeamName()] = (teamCounts[item.awayTeamName()] ?: 0) + 1
    }

    // 第二步：初步筛选出现频率最高的两支队伍
    val topTwoTeams = teamCounts.entries
        .sortedByDescending { it.value }   // 按频率从高到低排序
        .take(2)                          // 取前两名
        .map { it.key }

    // Given a non-empty list, fewer than two keys is possible only when every home and away name
    // is the same string, for example when all names are missing and map to "". The sort is stable
    // and the map keeps insertion order, so tied counts keep the order in which names were first
    // seen.
    val (homeTeamName, awayTeamName) = if (topTwoTeams.size == 2) {
        // 计算两两之间的相似度，取相似度高的组合确定主客队名字顺序
        val score1 = teamNameSimilarity(topTwoTeams[0], knownHomeTeamName)
        // The four scores measure each top name against each known name, which allows both
        // possible home/away assignments to be compared.
        val score2 = teamNameSimilarity(topTwoTeams[1], knownHomeTeamName)
        val score3 = teamNameSimilarity(topTwoTeams[0], knownAwayTeamName)
        val score4 = teamNameSimilarity(topTwoTeams[1], knownAwayTeamName)
        // Keeps the assignment with the higher total similarity, and a tie keeps frequency order.
        // For example, with top names ["XY","AB"], known home "AB" and known away "XZ", the scores
        // are score1 = 0, score2 = 2, score3 = 1 and score4 = 0. Since 0 < 3, home becomes "AB"
        // and away becomes "XY".
        if ((score1 + score4) >= (score2 + score3)) {
            topTwoTeams[0] to topTwoTeams[1]
        } else {
            topTwoTeams[1] to topTwoTeams[0]
        }
    } else {
        // homeCandidates：与 knownHomeTeamName 匹配上的比赛中出现的队伍
        // awayCandidates：与 knownAwayTeamName 匹配上的比赛中出现的队伍
        val homeCandidates = mutableListOf<String>()
        // Each list is filled at most once per name, and the lists are later ranked by teamCounts.
        val awayCandidates = mutableListOf<String>()
        for (item in items) {
            if (improvedFuzzyMatching(item.homeTeamName(), knownHomeTeamName) ||
                improvedFuzzyMatching(item.awayTeamName(), knownHomeTeamName)
            ) {
                // Both names of a matching item are added, not only the one that matched. The
                // frequency choice below is what picks the actual team.
                if (item.homeTeamName() !in homeCandidates) homeCandidates.add(item.homeTeamName())
                if (item.awayTeamName() !in homeCandidates) homeCandidates.add(item.awayTeamName())
            }
            if (improvedFuzzyMatching(item.homeTeamName(), knownAwayTeamName) ||
                improvedFuzzyMatching(item.awayTeamName(), knownAwayTeamName)
            ) {
                if (item.homeTeamName() !in awayCandidates) awayCandidates.add(item.homeTeamName())
                if (item.awayTeamName() !in awayCandidates) awayCandidates.add(item.awayTeamName())
            }
        }

        // 从候选里，用出现频数（teamCounts）做最终抉择，取出现次数最多的那支
        // 如果匹配不到，主队用 knownHomeTeamName，客队用 knownAwayTeamName
        val finalHome = homeCandidates.maxByOrNull { teamCounts[it] ?: 0 }
            ?: knownHomeTeamName
        // The chosen home name is removed first, so the two candidates resolve to different names
        // whenever any other away candidate exists. With no candidates, the known request names
        // are used as they stand.
        val finalAway = awayCandidates
            .filter { it != finalHome }
            .maxByOrNull { teamCounts[it] ?: 0 }
            ?: knownAwayTeamName

        finalHome to finalAway
    }

    // 第三步：初始化主队和客队的统计信息
    var homeStats = DataAnalysis.TeamStats(isHomeTeam = true, teamName = homeTeamName)
    // The stats are immutable copies reassigned per match, so the counters in this loop only grow
    // through copy.
    var awayStats = DataAnalysis.TeamStats(isHomeTeam = false, teamName = awayTeamName)

    // 第四步：遍历所有比赛数据，记录主客队在每场比赛中的胜负平场次
    for (item in items) {
        // The extracted score text is parsed as an integer, and anything that does not parse
        // counts as 0. For example, a missing home score against "2" is scored 0–2.
        val homeScore = item.home_scores.extractScore().toIntOrNull() ?: 0
        val awayScore = item.away_scores.extractScore().toIntOrNull() ?: 0

        // 记录主队的比赛结果
        if (item.homeTeamName() == homeTeamName || item.awayTeamName() == homeTeamName) {
            // The home team's result is judged from whichever side it played. For example, if it
            // is the away side in a 1–3 match, then awayScore > homeScore and it counts as a win.
            if (item.homeTeamName() == homeTeamName) {
                when {
                    homeScore > awayScore -> homeStats = homeStats.copy(wins = homeStats.wins + 1)
                    homeScore == awayScore -> homeStats = homeStats.copy(draws = homeStats.draws + 1)
                    else -> homeStats = homeStats.copy(losses = homeStats.losses + 1)
                }
            } else { // 主队作为客队出现
                when {
                    awayScore > homeScore -> homeStats = homeStats.copy(wins = homeStats.wins + 1)
                    awayScore == homeScore -> homeStats = homeStats.copy(draws = homeStats.draws + 1)
                    else -> homeStats = homeStats.copy(losses = homeStats.losses + 1)
                }
            }
        }

        // 记录客队的比赛结果
        if (item.homeTeamName() == awayTeamName || item.awayTeamName() == awayTeamName) {
            // The away team is checked against the away side first, as a mirror of the home block.
            // An item that names both resolved teams adds to both stats.
            if (item.awayTeamName() == awayTeamName) {
                when {
                    awayScore > homeScore -> awayStats = awayStats.copy(wins = awayStats.wins + 1)
                    awayScore == homeScore -> awayStats = awayStats.copy(draws = awayStats.draws + 1)
                    else -> awayStats = awayStats.copy(losses = awayStats.losses + 1)
                }
            } else { // 客队作为主队出现
                when {
                    homeScore > awayScore -> awayStats = awayStats.copy(wins = awayStats.wins + 1)
                    homeScore == awayScore -> awayStats = awayStats.copy(draws = awayStats.draws + 1)
                    else -> awayStats = awayStats.copy(losses = awayStats.losses + 1)
                }
            }
        }
    }

    // 返回包含主客队统计信息的 Pair
    return Pair(homeStats, awayStats)
}

/**
 * Returns true when result has exactly the same multiset of characters as one of the strings, so
 * anagrams match ("ABC" and "CAB") but subsets do not. Spaces and parentheses count as characters,
 * and an empty vararg gives false.
 */
fun areAllCharactersMatched(result: String, vararg strings: String): Boolean {
    // 字符排序后拼接，用于忽略顺序比较字符
    fun sortedChars(s: String) = s.toCharArray().sorted().joinToString("")

    val resultChars = sortedChars(result)

    strings.forEach { teamName ->
        val teamChars = sortedChars(teamName)
        // 检查是否有任意团队名与结果的字符完全一致
        if (teamChars == resultChars) {
            // forEach is inline, so this return leaves areAllCharactersMatched itself as soon as
            // one name matches.
            return true
        }
    }
    return false
}

/**
 * threshold comes before the vararg, so callers pass it by position and then the names. The result
 * is true when any given name passes both the ratio test and the minimum-count test against
 * responseTeamName.
 */
fun fuzzyTeamMatching(responseTeamName: String, threshold: Int = 80, vararg teamNames: String): Boolean {
    /** 去掉括号里内容 */
    fun stripParentheses(s: String) = s.replace(Regex("\\(.*?\\)"), "").trim()

    val responseTeamNameFormat = stripParentheses(responseTeamName)
    return teamNames.any { teamName ->
        val tn = stripParentheses(teamName)
        // Skipping empty names also keeps the ratio below from dividing by zero.
        if (tn.isEmpty()) return@any false
        // 计算匹配字符数
        val matchCount = tn.toSet().intersect(responseTeamNameFormat.toSet()).size
        // 最少匹配字符数：长名字至少2个，短名字至少1个
        val minMatchCount = if (tn.length >= 5) 2 else 1
        // The ratio divides distinct shared characters by the full length of the candidate name,
        // using integer division, so repeated characters lower it. For example, tn = "ABCD"
        // against "ABX" gives 2 * 100 / 4 = 50, which passes a threshold of 50 but not 60.
        val matchRatio = (matchCount * 100 / tn.length)
        // 匹配比例达到阈值，且匹配字符数达到最小要求
        matchRatio >= threshold && matchCount >= minMatchCount
    }
}

/**
 * A null receiver behaves as if all four lists were empty: each section gets its title bar and a
 * no-more-data bar. The sections are written into fundamentals in the order standings, history,
 * recent, future.
 */
fun FundamentalsResponse?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals): DataAnalysis {
    // territory 数据分析
    val dataAnalysis: DataAnalysis = DataAnalysis()
    // territory 数据分析-基本面
    val fundamentals: DataAnalysis.Fundamentals = DataAnalysis.Fundamentals()
    // Taken from the request here, but it is forced to true further down when no footer pair is
    // found.
    fundamentals.isExpanded = request.isExpanded
    dataAnalysis.fundamentals = fundamentals

    /* 最下面赛事积分 */
    // territory 数据分析-基本面-积分榜
    val leaguePointsItemList: MutableList<DataAnalysis.Fundamentals.LeaguePoints> = mutableListOf()
    // The title bar always comes first in the list. Like every row, it then goes through the split
    // by position below.
    leaguePointsItemList.add(DataAnalysis.Fundamentals.LeaguePoints.createTitleBar())

    val integral: List<FundamentalsResponse.Fundamentals>? = this?.integral
    if (integral.isNullOrEmpty()) {
        // With no tables, the list holds only the title and no-data bars, so no footer pair can
        // form.
        leaguePointsItemList.add(DataAnalysis.Fundamentals.LeaguePoints.createNoMoreDataBar())
    } else {
        integral.forEachIndexed { index: Int, fundamentals1: FundamentalsResponse.Fundamentals ->
            if (index == 0) {
                // The subtitle bar is added once before the first table. This happens even when
                // that table's rows_str is null.
                leaguePointsItemList.add(DataAnalysis.Fundamentals.LeaguePoints.createSubTitleBar())
            }
            // 将接口返回的每一行转换为积分榜数据，联赛名取自请求
            fundamentals1.rows_str?.forEach { leaguePoints: FundamentalsResponse.Fundamentals.RowsStr ->
                val leaguePoint: DataAnalysis.Fundamentals.LeaguePoints = when (request.sportId.toInt()) {
                    //  足球
                    1 -> {
                        // Football rows all get position 0, so every one of them goes into
                        // knownRanked. The real order is set later by the sort.
                        val rank: DataAnalysis.Fundamentals.LeaguePoints = DataAnalysis.Fundamentals.LeaguePoints(
                            teamName = leaguePoints.team_name,
                            leagueName = request.leagueName, // UI数据，联赛名字
                            /* 场次 */
                            total = leaguePoints.total, // 数据
                            /* 胜（足球） */
                            wins = leaguePoints.won, // 数据，胜
                            /* 负（足球） */
                            losses = leaguePoints.loss, /* 负 */
                            /* 和 */
                            draws = leaguePoints.draw, // 数据
                            /* 净胜球 */
                            goalDiff = leaguePoints.goal_diff,
                            /* 进球 */
                            goals = leaguePoints.goals,
                            /* 失球 */
                            goalsAgainst = leaguePoints.goals_against,
                            /* 胜率 */
                            winRate = leaguePoints.getWinRate(1),
                            points = leaguePoints.points.toString(),
                            position = 0
                        )
                        rank
                    }
                    // 篮球
                    2 -> {
                        // Basketball has no draws or goal difference, so those are set to -1. The
                        // goals and goalsAgainst slots carry the streak instead: streaks 4 gives
                        // goals 4 and goalsAgainst 0, while streaks -3 gives goals 0 and
                        // goalsAgainst -3. The supplied position is kept and acts as the last
                        // tie-breaker in the sort.
                        val rank: DataAnalysis.Fundamentals.LeaguePoints = DataAnalysis.Fundamentals.LeaguePoints(
                            teamName = leaguePoints.team_name,
                            leagueName = request.leagueName, // UI数据，联赛名字
                            /* 场次 */
                            total = leaguePoints.won + leaguePoints.lost, // 数据，胜场+负场
                            /* 胜 */
                            wins = leaguePoints.won, // 数据，胜
                            /* 负 */
                            losses = leaguePoints.lost, /* 负 */
                            /* 和 */
                            draws = -1, // 数据
                            /* 净胜球 */
                            goalDiff = -1,
                            /* 连胜 */
                            goals = if (leaguePoints.streaks != null && leaguePoints.streaks > 0) leaguePoints.streaks else 0,
                            /* 连败 */
                            goalsAgainst = if (leaguePoints.streaks != null && leaguePoints.streaks < 0) leaguePoints.streaks else 0,
                            /* 胜率 */
                            winRate = leaguePoints.getWinRate(2),
                            points = leaguePoints.points.toString(),
                            position = leaguePoints.position
                        )
                        rank
                    }

                    else -> return@forEach // 其它球类不添加
                }
                // Rows from all tables go into the single list after the bars. Nothing separates
                // the tables apart from this order.
                leaguePointsItemList.add(
                    element = leaguePoint
                )
            }
        }
    }
    // 处理接口返回的数据列表
    // 将数据分为：有排名的和没有排名的两部分
    val knownRanked = ArrayList<DataAnalysis.Fundamentals.LeaguePoints>()
    val unknownRanked = ArrayList<DataAnalysis.Fundamentals.LeaguePoints>()

    // Items with position >= 0 are ranked. Next they are grouped by team name, and each group
    // keeps only its rows with total > 0, or its first row if none has any games. They are then
    // sorted per sport and renumbered. Items with a negative position, of whatever kind, skip all
    // of that and are placed ahead of the ranked rows in descending position order.
    leaguePointsItemList.forEach { item ->
        if (item.position >= 0) {
            knownRanked += item
        } else {
            unknownRanked += item
        }
    }

    // 2. 【知道团队排名】每支球队只保留场次大于0的数据
    val groupedRanked: List<DataAnalysis.Fundamentals.LeaguePoints> = knownRanked
        .groupBy { it.teamName } // 按照团队名字分组
        .flatMap { (_, items) -> // 每个组保留 场次大于0的
            val validItems = items.filter { it.total > 0 }
            // 如果没有 .total > 0 的，选择保留第一条
            if (validItems.isEmpty()) items.take(1) else validItems
        }

    // 排序规则（根据不同运动类型）
    val sortedRanked: MutableList<DataAnalysis.Fundamentals.LeaguePoints> = when (request.sportId.toInt()) {
        // 足球按积分 -> 胜负记录 -> 净胜球 -> 总进球排序
        1 -> groupedRanked.sortedWith(
            compareByDescending<DataAnalysis.Fundamentals.LeaguePoints> { it.points?.toIntOrNull() ?: 0 }
                .thenByDescending { it.wins * 3 + it.losses * 2 }  // 胜场/负场记录
                .thenByDescending { it.goalDiff }                  // 净胜球
                .thenByDescending { it.goals }                     // 总进球
        ).toMutableList()

        // 篮球按积分 -> 胜负记录 -> 原排名位置排序
        2 -> groupedRanked.sortedWith(
            compareByDescending<DataAnalysis.Fundamentals.LeaguePoints> { it.points?.toIntOrNull() ?: 0 }
                .thenByDescending { it.wins * 2 + it.losses }      // 胜场/负场记录
                .thenByDescending { it.position }                  // 原排名位置，降序
        ).toMutableList()

        // 其它项目不展示
        else -> mutableListOf()
    }

    // 设置排名
    sortedRanked.forEachIndexed { i: Int, leaguePoints: DataAnalysis.Fundamentals.LeaguePoints ->
        leaguePoints.position = i
        // The sort runs before this loop. Football sorts by points, then wins * 3 + losses * 2
        // (wins 5 and losses 2 give 19), then goal difference, then goals. Basketball sorts by
        // points, then wins * 2 + losses, then the supplied position descending. Any other sport
        // produces an empty list, which drops every ranked row. Each row's position is then
        // overwritten with its index, and rank is set to the index plus one.
        leaguePoints.rank = (i + 1).toString()
    }

    // 3. 【未知团队排名】 按位置逆序
    val sortedUnranked = unknownRanked.sortedWith(
        comparator = Comparator { o1, o2 ->
            o2.position.compareTo(o1.position)
        }
    )

    // 未排名的数据放在最前面
    val unrankedData = arrayListOf<DataAnalysis.Fundamentals.LeaguePoints>()
    // Copying into a fresh list keeps a reference to the unranked items. That reference is reused
    // when the footer pair is built.
    unrankedData.addAll(sortedUnranked)
    // Inserting at index 0 puts every unranked item ahead of the ranked rows.
    sortedRanked.addAll(0, unrankedData)
    // The same list object is stored, so the expand footer appended further down also shows up in
    // leaguePoints.
    fundamentals.leaguePoints = sortedRanked

    // 底部的排名规则
    val sortedRankedLevel: List<DataAnalysis.Fundamentals.LeaguePoints> = sortedRanked.filter {
        // Only content rows are candidates for the home/away footer pair, so the bars are left
        // out.
        it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
    }

    // territory 提取与主客队名字字符完全一致的数据
    val filterLeaguesSortedRanked: List<DataAnalysis.Fundamentals.LeaguePoints> = sortedRankedLevel.filter {
        // This is an exact anagram match against either request name, so it finds zero, one or
        // several rows.
        areAllCharactersMatched(it.teamName, request.homeTeamName, request.awayTeamName)
    }

    /**
     * 在匹配过程中，若没匹配到，阈值从 80 到 20 逐步递减。
     */
    val threadList: List<Int> = (80 downTo 20 step 10).toList()
    // 如果只有一个，填充其它最匹配的
    val date: MutableList<DataAnalysis.Fundamentals.LeaguePoints> = when {
        // 数据量不足两个
        sortedRankedLevel.size < 2 -> mutableListOf()
        // 主客队都匹配到数据
        filterLeaguesSortedRanked.size >= 2 -> {
            // When more than two rows match, only the first two in ranked order are kept. They are
            // then ordered by position, so the better-ranked team comes first.
            filterLeaguesSortedRanked.take(2)// 只要两个排序后
                .sortedWith(
                    comparator = Comparator { o1, o2 ->
                        o1.position.compareTo(o2.position)
                    }
                ).toMutableList()
        }
        // 主客队只缺一个
        filterLeaguesSortedRanked.size == 1 -> {
            val filterTopData: DataAnalysis.Fundamentals.LeaguePoints = filterLeaguesSortedRanked.first()
            // Works out which request team the single row matched, so the search below looks for
            // the other team.
            val teamName: String = if (areAllCharactersMatched(filterTopData.teamName, request.homeTeamName)) {
                request.awayTeamName
            } else {
                request.homeTeamName
            }
            // 阈值从高到低，找出与另一支球队名字相似的数据
            val filterBottomData: DataAnalysis.Fundamentals.LeaguePoints? = threadList.asSequence()
                .mapNotNull { threadPercentage ->
                    sortedRankedLevel.asSequence()
                        .filterNot { it.teamName == filterTopData.teamName }
                        .firstOrNull { fuzzyTeamMatching(it.teamName, threadPercentage, teamName) }
                }.firstOrNull() ?: sortedRankedLevel.firstOrNull { it.teamName != filterTopData.teamName }

            // Seven thresholds are tried, 80 down to 20 in steps of 10. The first threshold with
            // any match wins, and within it the first row in ranked order is taken, skipping the
            // row already found. If nothing passes even 20, the first row with a different name is
            // used. For example, another team named "ABCD" against row "ABXY" fails at 80, 70 and
            // 60 but matches at 50.
            val filterListData: List<DataAnalysis.Fundamentals.LeaguePoints> =
                listOfNotNull(filterTopData, filterBottomData)

            // listOfNotNull gives a single row when every content row shares the found team's
            // name. The list is ordered by position either way.
            filterListData.sortedWith(
                comparator = Comparator { o1, o2 ->
                    o1.position.compareTo(o2.position)
                }
            ).toMutableList()
        }
        // 主客队都没有完全匹配，但数据量够
        else -> {
            // Holds the row names that have already been picked, so that no row is taken twice
            // across thresholds.
            val teamNameRegistration = mutableSetOf<String>()
            // Holds the request names that have already been satisfied, so that each later row is
            // compared only against the names still open.
            val teamName = mutableSetOf<String>()

            // The sequence is lazy and the filter updates both sets while it runs, so the order is
            // threshold first, then rows in ranked order. take(2) stops the search as soon as two
            // distinct rows are found.
            val matchedTeams: List<DataAnalysis.Fundamentals.LeaguePoints> = threadList
                .asSequence()
                .flatMap { threadPercentage ->
                    sortedRankedLevel
                        .asSequence()
                        .filter { filterData ->
                            if (filterData.teamName in teamNameRegistration) {
                                // A row already taken at a higher threshold is skipped at the
                                // lower ones.
                                return@filter false
                            }
                            // 只与尚未匹配到的主客队名字比较
                            val team: List<String> = listOfNotNull(
                                if (request.homeTeamName in teamName) null else request.homeTeamName,
                                if (request.awayTeamName !in teamName) request.awayTeamName else null
                            )
                            // Once both request names are satisfied, the list of names is empty
                            // and fuzzyTeamMatching returns false for every row.
                            val flag =
                                fuzzyTeamMatching(filterData.teamName, threadPercentage, *team.toTypedArray())
                            if (flag) {
                                teamNameRegistration += filterData.teamName
                                // A row is credited to the home name if it also matches home at
                                // this threshold, and to the away name otherwise. So a row that
                                // matches both names closes the home name.
                                teamName += if (fuzzyTeamMatching(filterData.teamName, threadPercentage, request.homeTeamName)) {
                                    request.homeTeamName
                                } else {
                                    request.awayTeamName
                                }
                            }
                            // The flag decides whether the row goes on to distinctBy and take.
                            flag
                        }
                }
                .distinctBy { it.teamName }
                .take(2)
                .toList()
            // Size 1 means only one request team was found. Size 0 means neither was found, and
            // then the top two ranked rows are used.
            val size = matchedTeams.size
            when (size) {
                // 只匹配到其中一队，另一队取第一条名字不同的数据
                1 -> {
                    // The second row is the first row in ranked order whose name differs from the
                    // matched one.
                    val first = matchedTeams.first()
                    listOfNotNull(first, sortedRankedLevel.firstOrNull { it.teamName != first.teamName }).sortedWith(
                        comparator = Comparator { o1, o2 ->
                            o1.position.compareTo(o2.position)
                        }
                    ).toMutableList()
                }
                // Two matched rows are ordered by position, so the better-ranked team comes first.
                2 ->
                    matchedTeams.sortedWith(
                        comparator =
                            Comparator { o1, o2 ->
                                o1.position.compareTo(o2.position)
                            }
                    ).toMutableList()
                // 主客队都没匹配到，取前两名
                else -> sortedRankedLevel.take(2).toMutableList()
            }
        }
    }

    // The footer list copies the order of the main list: unranked items first, then the pair, then
    // a plain footer. The main list also gets an expand/collapse footer through
    // createFooter(true).
    if (date.isNotEmpty()) {
        date.addAll(0, unrankedData)
        date.add(DataAnalysis.Fundamentals.LeaguePoints.createFooter())
        fundamentals.leaguePointsFooterItemList = date
        sortedRanked.add(DataAnalysis.Fundamentals.LeaguePoints.createFooter(true)) // 展开|收起 展示或者隐藏底部 主客队
    } else {
        // Without a footer pair there is nothing to collapse into, so the section is shown
        // expanded whatever the request said.
        fundamentals.isExpanded = true // 没有底部主客队时默认展开
    }

    // territory 对战记录
    val historicalBattlesItemList = arrayListOf<DataAnalysis.Fundamentals.HistoricalBattles>()
    fundamentals.historicalBattles = historicalBattlesItemList
    // The title bar goes first, whether or not history has data.
    historicalBattlesItemList.add(DataAnalysis.Fundamentals.HistoricalBattles.createTitleBar())
    val history: List<FundamentalsResponse.History>? = this?.history
    if (history.isNullOrEmpty()) {
        historicalBattlesItemList.add(DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar())
    } else {
        // analyzeMatchData returns null only for an empty list, which the branch above rules out,
        // so the result holds the resolved home team here.
        val result = analyzeMatchData(history, request.homeTeamName, request.awayTeamName)

        // 遍历请求体数据
        history.forEachIndexed { index: Int, history1: FundamentalsResponse.History ->
            if (index == 0) {
                historicalBattlesItemList.add(DataAnalysis.Fundamentals.HistoricalBattles.createSubTitleBar())
            }
            // 是否处于主队
            val isHome: Boolean = result?.first?.teamName == history1.homeTeamName()

            // The raw extracted score text is what gets displayed. Only the comparison uses the
            // parsed value, with 0 standing in for anything that does not parse.
            val homeScores = history1.home_scores.extractScore()
            val awayScores = history1.away_scores.extractScore()
            // 按数值比较比分
            val homeScoreValue = homeScores.toIntOrNull() ?: 0
            val awayScoreValue = awayScores.toIntOrNull() ?: 0
            val status = when {
                // The result is read from the resolved home team's side, and any match where that
                // team is not the home side is read as if it played away. For example, a 2–1 match
                // in which the resolved home team was the away side shows "负".
                homeScoreValue > awayScoreValue -> {
                    if (isHome) {
                        "胜"
                    } else {
                        "负"
                    }
                }

                homeScoreValue < awayScoreValue -> {
                    if (isHome) {
                        "负"
                    } else {
                        "胜"
                    }
                }

                else -> {
                    "平"
                }
            }

            // fightAtHome uses the same isHome flag, so it is true only when the resolved home
            // team is the home side of this match.
            val mytItem = DataAnalysis.Fundamentals.HistoricalBattles(
                date = history1.match_time.millisecondsToYYYYmmddText(),
                leagueName = history1.name_zh ?: "",
                shortLeagueName = history1.short_name_zh ?: "",
                homeTeamName = history1.homeTeamName(),
                awayTeamName = history1.awayTeamName(),
                homeTeamScore = homeScores,
                awayTeamScore = awayScores,
                leagueLogo = history1.logo ?: "",
                result = status,
                currentHomeTeamName = request.homeTeamName,
                currentAwayTeamName = request.awayTeamName,
                fightAtHome = isHome,
            )
            // 添加到集合中
            historicalBattlesItemList.add(mytItem)
        }
    }

    /**
     * 返回按比赛日期降序的列表，及该球队的胜、平、负场数 Triple<Int, Int, Int>
     */
    fun List<FundamentalsResponse.Recent>.toRecentTeamResultsListAndStats(
        filterHomeTeamName: String,
        filterAwayTeamName: String,
        fundamentals: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        teamNameSelf: String,
        isHome: Boolean
    ): Pair<List<DataAnalysis.Fundamentals.RecentTeamResults>, Triple<Int, Int, Int>> {
        // These counters are captured by the map lambda and updated once per match, so the Triple
        // returned below is wins, draws, losses.
        var filterHomeTeamSize = 0 // 胜
        var drawFilterHomeTeamSize = 0 // 平局
        var loseHomeTeamSize = 0 // 负

        // Unlike history, the displayed scores below are the parsed integers, so a score that does
        // not parse shows as "0".
        val result = map { recent: FundamentalsResponse.Recent ->
            // 主队得分
            val homeScores: Int = recent.home_scores.extractScore().toIntOrNull() ?: 0

            // 客队得分
            val awayScores: Int = recent.away_scores.extractScore().toIntOrNull() ?: 0

            // 当前球队是否为该场比赛的主队
            val isHomeSide: Boolean = if (isHome) {
                // For the home team's list, the check is whether the resolved home name is this
                // match's home side. For the away team's list, the resolved away name is checked
                // instead.
                filterHomeTeamName == recent.homeTeamName()
            } else {
                filterAwayTeamName == recent.homeTeamName()
            }

            // 胜平负
            val status: String = when {
                homeScores > awayScores -> {
                    if (isHomeSide) {
                        "胜"
                    } else {
                        "负"
                    }
                }

                homeScores < awayScores -> {
                    if (isHomeSide) {
                        "负"
                    } else {
                        "胜"
                    }
                }

                else -> {
                    "平"
                }
            }

            // Each match falls into exactly one of the three counters, because status is always
            // one of the three strings.
            when (status) {
                "胜" -> filterHomeTeamSize++
                "平" -> drawFilterHomeTeamSize++
                "负" -> loseHomeTeamSize++
            }

            // UI的对象
            val mytItem = DataAnalysis.Fundamentals.RecentTeamResults.MatchInfo(
                date = recent.match_time.millisecondsToYYYYmmddText(),
                leagueName = recent.name_zh ?: "",
                shortLeagueName = recent.short_name_zh ?: "",
                currentTeamName = teamNameSelf,
                homeTeamName = recent.home_team_name ?: "",
                awayTeamName = recent.away_team_name ?: "",
                homeTeamScore = homeScores.toString(),
                awayTeamScore = awayScores.toString(),
                leagueLogo = recent.logo ?: "",
                result = status,
                currentHomeTeamName = fundamentals.homeTeamName,
                currentAwayTeamName = fundamentals.awayTeamName,
                fightAtHome = filterHomeTeamName == recent.homeTeamName(),
                groupTeamName = if (isHome) filterHomeTeamName else filterAwayTeamName,
            )
            // Each match is wrapped as a RecentTeamResults item. The whole list is then sorted by
            // the formatted date text, newest first when that text sorts in date order.
            return@map DataAnalysis.Fundamentals.RecentTeamResults(
                matchInfo = mytItem
            )
        }.sortedByDescending { it.matchInfo?.date }

        // The list and the counters describe the same filtered matches, so the three counts add up
        // to the list size.
        return result to Triple(filterHomeTeamSize, drawFilterHomeTeamSize, loseHomeTeamSize)
    }

    // territory 最近战绩
    val recentTeamResultsItemList: MutableList<DataAnalysis.Fundamentals.RecentTeamResults> =
        mutableListOf()
    // The list is attached before it is filled, so the rows added below appear in fundamentals.
    fundamentals.recentTeamResults = recentTeamResultsItemList
    recentTeamResultsItemList.add(DataAnalysis.Fundamentals.RecentTeamResults.createTitleBar())
    val recent: List<FundamentalsResponse.Recent>? = this?.recent
    // A null or empty recent list gives only the title bar and a no-more-data bar.
    if (recent.isNullOrEmpty()) {
        recentTeamResultsItemList.add(DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar())
    } else {
        // 主客队两个完整数据
        val filterRecentList: Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats>? = analyzeMatchData(recent, request.homeTeamName, request.awayTeamName)
        // analyzeMatchData returns null only for an empty list, which is already excluded here, so
        // this branch always runs.
        if (filterRecentList != null) {
            // 先一步取到主客队实体
            val filterHomeTeamName = filterRecentList.first.teamName
            val filterAwayTeamName = filterRecentList.second.teamName
            // 处理主队赛事及统计（主队字段）（参数为 实际主客队名字 && 传递过来的主客队名字）
            val filterHomeRecentList: List<FundamentalsResponse.Recent> = recent.filter {
                // A match between the two resolved teams passes both filters, so it appears under
                // both teams.
                it.homeTeamName() == filterHomeTeamName || it.awayTeamName() == filterHomeTeamName
            }

            val filterAwayRecentList: List<FundamentalsResponse.Recent> = recent.filter {
                it.homeTeamName() == filterAwayTeamName || it.awayTeamName() == filterAwayTeamName
            }

            // 按日期降序返回，并统计胜平负（过滤完成）
            val (sortedHomeRecentList, homeStats) = filterHomeRecentList.toRecentTeamResultsListAndStats(
                filterHomeTeamName = filterHomeTeamName,
                filterAwayTeamName = filterAwayTeamName,
                fundamentals = request,
                teamNameSelf = filterHomeTeamName,
                isHome = true
            )

            // In the TeamInfo built below, the Triple is read as wins, then losses from third,
            // then draws from second. This order must match what TeamInfo expects.
            val (sortedAwayRecentList, awayStats) = filterAwayRecentList.toRecentTeamResultsListAndStats(
                filterHomeTeamName = filterHomeTeamName,
                filterAwayTeamName = filterAwayTeamName,
                fundamentals = request,
                teamNameSelf = filterAwayTeamName,
                isHome = false
            )

            // 拿到 主队数据（名字、Logo、是否主队、总场数、胜、负、平）
            recentTeamResultsItemList.add(
                DataAnalysis.Fundamentals.RecentTeamResults.createSubTitleBar(
                    teamInfo = DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo(
                        filterHomeTeamName,
                        request.homeTeamLogo ?: filterHomeRecentList.firstOrNull()?.logo ?: "",
                        true,
                        sortedHomeRecentList.size.toString(),
                        homeStats.first.toString(),
                        homeStats.third.toString(),
                        homeStats.second.toString()
                    )
                )
            )
            // This list can be empty when the resolved name came from the request fallback and no
            // match carries that exact name.
            if (sortedHomeRecentList.isEmpty()) {
                recentTeamResultsItemList.add(DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar())
            } else {
                recentTeamResultsItemList.addAll(
                    sortedHomeRecentList
                )
            }
            // 拿到 客队数据
            recentTeamResultsItemList.add(
                DataAnalysis.Fundamentals.RecentTeamResults.createSubTitleBar(
                    teamInfo = DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo(
                        filterAwayTeamName,
                        request.awayTeamLogo ?: filterAwayRecentList.firstOrNull()?.logo ?: "",
                        false,
                        sortedAwayRecentList.size.toString(),
                        awayStats.first.toString(),
                        awayStats.third.toString(),
                        awayStats.second.toString()
                    )
                )
            )
            if (sortedAwayRecentList.isEmpty()) {
                recentTeamResultsItemList.add(
                    DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar()
                )
            } else {
                recentTeamResultsItemList.addAll(
                    sortedAwayRecentList
                )
            }
        }
    }

    /**
     * 转换为未来赛程的 UI 列表
     */
    fun List<FundamentalsResponse.FutureSchedule>.toRecentTeamResultsListAndStats(
        fundamentals: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        filterHomeTeamName: String,
        filterAwayTeamName: String,
        isHome: Boolean
    ): List<DataAnalysis.Fundamentals.FutureSchedule> {
        // Each fixture becomes a UI item whose date and intervalDays both come from match_time.
        // Unlike recent results, these are kept in response order and not sorted.
        val result = map { futureSchedule: FundamentalsResponse.FutureSchedule ->

            // UI的对象
            val mytItem = DataAnalysis.Fundamentals.FutureSchedule.MatchInfo(
                date = futureSchedule.match_time.millisecondsToYYYYmmddText(),
                leagueName = futureSchedule.name_zh ?: "",
                leagueLogo = futureSchedule.logo ?: "",
                shortLeagueName = futureSchedule.short_name_zh ?: "",
                homeTeamName = futureSchedule.homeTeamName(),
                awayTeamName = futureSchedule.awayTeamName(),
                intervalDays = futureSchedule.match_time.daysUntilMatch().toString(),
                currentHomeTeamName = fundamentals.homeTeamName,
                currentAwayTeamName = fundamentals.awayTeamName,
                fightAtHome = filterHomeTeamName == futureSchedule.homeTeamName(),
                groupTeamName = if (isHome) filterHomeTeamName else filterAwayTeamName,
            )
            // Each item is wrapped as a FutureSchedule entry, in the same way that recent results
            // are wrapped.
            return@map DataAnalysis.Fundamentals.FutureSchedule(matchInfo = mytItem)
        }

        return result
    }

    // territory 未来赛程
    val futureScheduleItemList: MutableList<DataAnalysis.Fundamentals.FutureSchedule> =
        mutableListOf()
    // The list is attached before it is filled, so the rows added below appear in fundamentals.
    fundamentals.futureSchedule = futureScheduleItemList
    futureScheduleItemList.add(DataAnalysis.Fundamentals.FutureSchedule.createTitleBar())
    val future: List<FundamentalsResponse.FutureSchedule>? = this?.future
    if (future.isNullOrEmpty()) {
        futureScheduleItemList.add(DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar())
    } else {
        // 主客队两个完整数据
        val filterFutureList: Pair<DataAnalysis.TeamStats, DataAnalysis.TeamStats>? = analyzeMatchData(future, request.homeTeamName, request.awayTeamName)
        // The list is not empty here, so analyzeMatchData does not return null. If this returned,
        // future would hold only its title bar.
        if (filterFutureList == null) return dataAnalysis
        // 先一步取到主客队实体
        val filterHomeTeamName = filterFutureList.first.teamName
        val filterAwayTeamName = filterFutureList.second.teamName
        // 处理主队赛事及统计（主队字段）（参数为 实际主客队名字 && 传递过来的主客队名字）
        val filterHomeFutureScheduleList: List<FundamentalsResponse.FutureSchedule> = future.filter {
            // As with recent results, a fixture between the two resolved teams appears under both
            // teams.
            it.homeTeamName() == filterHomeTeamName || it.awayTeamName() == filterHomeTeamName
        }

        val filterAwayFutureScheduleList: List<FundamentalsResponse.FutureSchedule> = future.filter {
            it.homeTeamName() == filterAwayTeamName || it.awayTeamName() == filterAwayTeamName
        }

        // 转换为 UI 列表（过滤完成）
        val sortedHomeFutureScheduleList: List<DataAnalysis.Fundamentals.FutureSchedule> =
            filterHomeFutureScheduleList.toRecentTeamResultsListAndStats(
                fundamentals = request,
                filterHomeTeamName = filterHomeTeamName,
                filterAwayTeamName = filterAwayTeamName,
                isHome = true
            )

        // isHome = false makes groupTeamName the resolved away name for every item in this list.
        val sortedAwayFutureScheduleList: List<DataAnalysis.Fundamentals.FutureSchedule> =
            filterAwayFutureScheduleList.toRecentTeamResultsListAndStats(
                fundamentals = request,
                filterHomeTeamName = filterHomeTeamName,
                filterAwayTeamName = filterAwayTeamName,
                isHome = false
            )

        // 拿到 主队数据
        futureScheduleItemList.add(
            DataAnalysis.Fundamentals.FutureSchedule.createSubTitleBar(
                teamInfo = DataAnalysis.Fundamentals.FutureSchedule.TeamInfo(
                    teamName = filterHomeTeamName,
                    teamLogo = request.homeTeamLogo ?: filterHomeFutureScheduleList.firstOrNull()?.logo ?: "",
                    isHomeTeam = true,
                )
            )
        )
        // This is empty when no fixture carries the resolved home name exactly, in which case a
        // no-more-data bar is shown under the subtitle.
        if (sortedHomeFutureScheduleList.isEmpty()) {
            futureScheduleItemList.add(DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar())
        } else {
            futureScheduleItemList.addAll(
                sortedHomeFutureScheduleList
            )
        }
        // 拿到 客队数据
        futureScheduleItemList.add(
            DataAnalysis.Fundamentals.FutureSchedule.createSubTitleBar(
                teamInfo = DataAnalysis.Fundamentals.FutureSchedule.TeamInfo(
                    teamName = filterAwayTeamName,
                    teamLogo = request.awayTeamLogo ?: filterAwayFutureScheduleList.firstOrNull()?.logo ?: "",
                    isHomeTeam = false,
                )
            )
        )
        if (sortedAwayFutureScheduleList.isEmpty()) {
            futureScheduleItemList.add(
                DataAnalysis.Fundamentals.FutureSchedule.createNoMoreDataBar()
            )
        } else {
            futureScheduleItemList.addAll(
                sortedAwayFutureScheduleList
            )
        }
    }
    // Every section has been attached to fundamentals, and fundamentals is attached to
    // dataAnalysis, so returning dataAnalysis returns them all.
    return dataAnalysis
}
