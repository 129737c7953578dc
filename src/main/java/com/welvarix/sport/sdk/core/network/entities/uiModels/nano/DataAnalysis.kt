/*
 * Holds the match-analysis data that list screens display, split into fundamentals (league points,
 * past meetings, recent results, upcoming fixtures), handicap trends, coach data and lineup. Each
 * row type carries a UIComponentIdentifier that marks it as a title bar, sub-title bar,
 * no-more-data bar or ordinary content. This lets one flat list mix header rows with data rows.
 * Companion factories build those non-content rows by filling the required constructor fields with
 * blank or -1 values, with a section label stored in the identifier for title bars. League-points
 * rows also have a footer variant whose expand or collapse label and arrow rotation are held in
 * data-binding observables.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier

import java.io.Serializable

/**
 * The four sections default to null, so an instance can be built empty and filled later, and a
 * null section stays distinct from an empty list. Because it implements Serializable, every object
 * reachable from these fields must also be Serializable for Java serialization to succeed.
 */
data class DataAnalysis(
    var fundamentals: Fundamentals? = null, // 基本面
    var handicap: List<Handicap>? = null, // 盘路走势
    var technical: List<Technical>? = null, // 教练数据
    var lineup: LineupAnalysis? = null, // 阵容基本面分析
) : Serializable {

    /**
     * isExpanded defaults to true, so the league-points ranking starts in its expanded state
     * unless a caller clears it.
     */
    data class Fundamentals(
        var isExpanded: Boolean = true, //联赛积分的排名部分是否需要展开
        var leaguePoints: List<LeaguePoints>? = null, // 联赛积分
        var historicalBattles: List<HistoricalBattles>? = null, // 历史交战
        var recentTeamResults: List<RecentTeamResults>? = null, // 近期战绩
        var futureSchedule: List<FutureSchedule>? = null, // 未来赛程
    ) : Serializable {

        /**
         * This is declared in the class body rather than the constructor, so it is left out of
         * equals, hashCode, toString and copy, and a copy() starts with it null.
         */
        var leaguePointsFooterItemList: List<LeaguePoints>? = null

        /**
         * 联赛积分
         */
        data class LeaguePoints(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamName: String,
            var leagueName: String,
            var total: Int,
            var wins: Int,
            var losses: Int,
            var draws: Int,
            var goalDiff: Int,
            var goals: Int,
            var winRate: String,
            var goalsAgainst: Int,
            var points: String,
            var position: Int = -1,                      // 排名
            var rank: String = "",                              //默认值
            var isFooter: Boolean = false                //是否是底部
        ) : Serializable {
            /**
             * These two are body properties, so they do not take part in equals or hashCode. Every
             * new instance, including one made by copy(), gets fresh observables starting at "展开"
             * and 180f. Calling set() on them notifies any view bound to them.
             */
            var expandedStatus = ObservableField("展开")                  //footer是特有的
            var expandedRotationStatus = ObservableFloat(180f)             //footer是特有的

            /**
             * Checks goals first, then goalsAgainst. For example, goals=3 gives "3"; goals=0 with
             * goalsAgainst=-2 gives "-2"; goals=0 with goalsAgainst=5 falls to the else branch and
             * gives "0".
             */
            val winningStreakOrLosingStreak: String
                get() = when {
                    goals > 0 -> goals.toString()
                    goalsAgainst < 0 -> goalsAgainst.toString()
                    else -> 0.toString()
                }

            /**
             * Joins the two counts with a slash, for example goals=5 and goalsAgainst=2 give
             * "5/2".
             */
            val goalsAndGoalsAgainst: String
                get() = "$goals/$goalsAgainst"

            companion object {

                @JvmStatic
                fun createTitleBar(): LeaguePoints {
                    // The title text travels in the description of the identifier. apply returns
                    // that same TITLE_BAR receiver after setting it.
                    val uiComponentIdentifier = UIComponentIdentifier.TITLE_BAR.apply {
                        description = "联赛积分"
                    }
                    // The twelve required arguments are filled with "" for strings and -1 for
                    // Ints. position, rank and isFooter keep their defaults of -1, "" and false.
                    return LeaguePoints(
                        uiComponentIdentifier,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                    )
                }

                /**
                 * This differs from the title bar only in its identifier, which has no description
                 * set, and in its position of -2 instead of the default -1.
                 */
                @JvmStatic
                fun createSubTitleBar(): LeaguePoints {
                    val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                    return LeaguePoints(
                        uiComponentIdentifier,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                        -2
                    )
                }

                /**
                 * Uses the same filler values as the title bar, but with the NO_MORE_DATA
                 * identifier and no description.
                 */
                @JvmStatic
                fun createNoMoreDataBar(): LeaguePoints {
                    val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                    return LeaguePoints(
                        uiComponentIdentifier,
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        -1,
                        "",
                    )
                }

                /**
                 * Defaults to false, which keeps the collapsed label and rotation from the field
                 * initializers.
                 */
                @JvmStatic
                fun createFooter(isExpanded: Boolean = false): LeaguePoints {
                    // The footer uses the CONTENT identifier like a normal row. Only isFooter=true
                    // and position 99999 set it apart from ordinary content rows.
                    val uiComponentIdentifier = UIComponentIdentifier.CONTENT
                    val leaguePoints =
                        LeaguePoints(
                            uiComponentIdentifier,
                            "",
                            "",
                            -1,
                            -1,
                            -1,
                            -1,
                            -1,
                            -1,
                            "",
                            -1,
                            "",
                            99999,
                            "",
                            true
                        )
                    // The expanded state replaces the initial "展开"/180f with "收起"/0f. This is set
                    // on the newly made observables before the row is returned.
                    if (isExpanded) {
                        leaguePoints.expandedStatus.set("收起")
                        leaguePoints.expandedRotationStatus.set(0f)
                    }
                    return leaguePoints
                }
            }
        }

        /**
         * 历史交战
         */
        data class HistoricalBattles(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var date: String,
            var leagueName: String,
            var shortLeagueName: String,
            var homeTeamName: String,
            var awayTeamName: String,
            var homeTeamScore: String,
            var awayTeamScore: String,
            var leagueLogo: String,
            var result: String,
            var currentHomeTeamName: String,            // 当前比赛主队名称
            var currentAwayTeamName: String,            // 当前比赛客队名称
            var fightAtHome: Boolean,                   // 是否主场焦点
        ) : Serializable {

            /**
             * Each factory fills the eleven string fields with "" and fightAtHome with false. They
             * differ only in the identifier, and only the title bar gets a description.
             */
            companion object {
                @JvmStatic
                fun createTitleBar(): HistoricalBattles {
                    val uiComponentIdentifier =
                        UIComponentIdentifier.TITLE_BAR.apply { description = "历史交战" }
                    return HistoricalBattles(
                        uiComponentIdentifier,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false
                    )
                }

                @JvmStatic
                fun createSubTitleBar(): HistoricalBattles {
                    val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                    return HistoricalBattles(
                        uiComponentIdentifier,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false
                    )
                }

                @JvmStatic
                fun createNoMoreDataBar(): HistoricalBattles {
                    val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                    return HistoricalBattles(
                        uiComponentIdentifier,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false
                    )
                }
            }
        }

        /**
         * 近期战绩
         */
        data class RecentTeamResults(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null
        ) : Serializable {

            /**
             * The counts are held as strings, so they are shown as given and no arithmetic is done
             * on them.
             */
            data class TeamInfo(
                var teamName: String,
                var teamLogo: String,
                var isHomeTeam: Boolean,                // 是否主场焦点
                var total: String,
                var wins: String,
                var losses: String,
                var draws: String,
            ) : Serializable {
                /**
                 * Joins the counts in the order wins, draws, losses. For example wins "3", draws
                 * "1", losses "2" give "3胜1平2负".
                 */
                fun battlesResult(): String = "$wins" + "胜" + draws + "平" + losses + "负"
            }

            /**
             * groupTeamName is compared against homeTeamName or awayTeamName to pick which side's
             * name is highlighted.
             */
            data class MatchInfo(
                var date: String,
                var leagueName: String,
                var shortLeagueName: String,
                var currentTeamName: String,
                var homeTeamName: String,
                var awayTeamName: String,
                var homeTeamScore: String,
                var awayTeamScore: String,
                var leagueLogo: String,
                var result: String,
                var currentHomeTeamName: String,            // 当前比赛主队名称
                var currentAwayTeamName: String,            // 当前比赛客队名称
                var fightAtHome: Boolean,                   // 是否主场焦点
                var groupTeamName: String,
            ) : Serializable {

                /**
                 * @param isHomeTeamTextView 是否为主场文本视图
                 *
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean): Boolean {
                    // Returns true only on an exact string match for the chosen side. For example,
                    // with groupTeamName "A", homeTeamName "A" and awayTeamName "B", the home view
                    // returns true and the away view returns false.
                    return if (isHomeTeamTextView) {
                        groupTeamName == homeTeamName
                    } else {
                        groupTeamName == awayTeamName
                    }
                }
            }

            /**
             * The title and no-more-data rows leave teamInfo and matchInfo null. Only the
             * sub-title row carries a team, and none of these rows carries a MatchInfo.
             */
            companion object {
                @JvmStatic
                fun createTitleBar(): RecentTeamResults {
                    val uiComponentIdentifier =
                        UIComponentIdentifier.TITLE_BAR.apply { description = "近期战绩" }
                    return RecentTeamResults(
                        uiComponentIdentifier
                    )
                }

                @JvmStatic
                fun createSubTitleBar(teamInfo: TeamInfo): RecentTeamResults {
                    val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                    return RecentTeamResults(
                        uiComponentIdentifier, teamInfo
                    )
                }

                @JvmStatic
                fun createNoMoreDataBar(): RecentTeamResults {
                    val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                    return RecentTeamResults(
                        uiComponentIdentifier
                    )
                }
            }
        }

        /**
         * 未来赛程
         */
        data class FutureSchedule(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var teamInfo: TeamInfo? = null,
            var matchInfo: MatchInfo? = null,
        ) : Serializable {

            /**
             * Unlike RecentTeamResults.TeamInfo, this holds no win/draw/loss counts, only identity
             * and the home flag.
             */
            data class TeamInfo(
                var teamName: String,
                var teamLogo: String,
                var isHomeTeam: Boolean,                // 是否主场焦点
            ) : Serializable

            data class MatchInfo(
                var date: String,
                var leagueName: String,
                var leagueLogo: String,
                var shortLeagueName: String,
                var homeTeamName: String,
                var awayTeamName: String,
                var intervalDays: String,                  // 每场比赛距离当前比赛的日期间隔
                var currentHomeTeamName: String,            // 当前比赛主队名称
                var currentAwayTeamName: String,            // 当前比赛客队名称
                var fightAtHome: Boolean,                   // 是否主场焦点
                var groupTeamName: String,                  // 需要高亮的队伍名称
            ) : Serializable {

                /**
                 * @param isHomeTeamTextView 是否为主场文本视图
                 *
                 */
                fun teamNameHighLight(isHomeTeamTextView: Boolean): Boolean {
                    // Applies the same exact-match rule as RecentTeamResults.MatchInfo, this time
                    // against the team named in groupTeamName.
                    return if (isHomeTeamTextView) {
                        groupTeamName == homeTeamName
                    } else {
                        groupTeamName == awayTeamName
                    }
                }
            }

            companion object {
                fun createTitleBar(): FutureSchedule {
                    val uiComponentIdentifier = UIComponentIdentifier.TITLE_BAR.apply {
                        description = "未来赛程"
                    }
                    return FutureSchedule(
                        uiComponentIdentifier,
                        null,
                        null
                    )
                }

                /**
                 * Carries the team as teamInfo and leaves matchInfo null, so code that uses
                 * matchInfo must handle null on these rows.
                 */
                fun createSubTitleBar(teamInfo: TeamInfo): FutureSchedule {

                    val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                    return FutureSchedule(
                        uiComponentIdentifier,
                        teamInfo,
                        null
                    )
                }

                /**
                 * Both payloads are null; only the NO_MORE_DATA identifier marks this row.
                 */
                fun createNoMoreDataBar(): FutureSchedule {
                    val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                    return FutureSchedule(
                        uiComponentIdentifier,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * 盘路走势
     */
    data class Handicap(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String? = null,
        var total: String,
        var asiaHandicap: AsiaHandicap? = null,
        var overUnderHandicap: OverUnderHandicap? = null
    ) : Serializable {

        /**
         * Every field is a String, so rates and counts arrive as display text rather than numbers.
         */
        data class AsiaHandicap(
            var wins: String,
            var losses: String,
            var draws: String,
            var winRate: String,
            var recentMatchesTeamCount: String,
            var recentMatchesHomeTeamWins: String,
            var recentMatchesHomeTeamLosses: String,
            var recentMatchesHomeTeamDraw: String,
            var recentMatchesHomeTeamWinRate: String,
            var recentMatchesHomeTeamCount: String,
            var recentMatchesAwayTeamWins: String,
            var recentMatchesAwayTeamLosses: String,
            var recentMatchesAwayTeamDraws: String,
            var recentMatchesAwayTeamWinRate: String,
            var recentMatchesAwayTeamCount: String,
            var recentMatchesResults: String,
            var recentMatchesResultsCount: String
        ) : Serializable

        /**
         * Like AsiaHandicap, this keeps all values as strings and splits them into overall, home,
         * away and recent-result groups, each with its own count.
         */
        data class OverUnderHandicap(
            var over: String,
            var overRate: String,
            var under: String,
            var underRate: String,
            var recentMatchesTeamCount: String,
            var recentMatchesHomeTeamOver: String,
            var recentMatchesHomeTeamOverRate: String,
            var recentMatchesHomeTeamUnder: String,
            var recentMatchesHomeTeamUnderRate: String,
            var recentMatchesHomeTeamCount: String,
            var recentMatchesAwayTeamOver: String,
            var recentMatchesAwayTeamOverRate: String,
            var recentMatchesAwayTeamUnder: String,
            var recentMatchesAwayTeamUnderRate: String,
            var recentMatchesAwayTeamCount: String,
            var recentMatchesResults: String,
            var recentMatchesResultsCount: String
        ) : Serializable

        /**
         * Placeholder rows pass only the three required values, so asiaHandicap and
         * overUnderHandicap stay null on every row built here.
         */
        companion object {

            @JvmStatic
            fun createTitleBar(): Handicap {
                val uiComponentIdentifier =
                    UIComponentIdentifier.TITLE_BAR.apply { description = "盘路走势" }
                return Handicap(
                    uiComponentIdentifier,
                    "",
                    "",
                    ""
                )
            }

            /**
             * Keeps a null teamLogo as null, because Handicap.teamLogo is nullable, whereas
             * Technical's factory changes null to "".
             */
            @JvmStatic
            fun createSubTitleBar(teamName: String, teamLogo: String?): Handicap {
                val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                return Handicap(
                    uiComponentIdentifier,
                    teamName,
                    teamLogo,
                    ""
                )
            }

            /**
             * Uses the same blank teamName, teamLogo and total as the title bar, with no
             * description on the identifier.
             */
            @JvmStatic
            fun createNoMoreDataBar(): Handicap {
                val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                return Handicap(
                    uiComponentIdentifier,
                    "",
                    "",
                    ""
                )
            }
        }
    }

    /**
     * 教练数据
     */
    data class Technical(
        var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
        var teamName: String,
        var teamLogo: String,
        var coach: Coach
    ) : Serializable {

        /**
         * Only name is non-null; age, logo and preferredFormation may be null.
         */
        data class Coach(
            var name: String,
            var age: String?,
            var logo: String?,
            var preferredFormation: String?
        ) : Serializable

        /**
         * coach is non-null in Technical, so every placeholder row needs a Coach made of four
         * empty strings.
         */
        companion object {
            @JvmStatic
            fun createTitleBar(): Technical {
                val uiComponentIdentifier =
                    UIComponentIdentifier.TITLE_BAR.apply { description = "教练数据" }
                return Technical(
                    uiComponentIdentifier,
                    "",
                    "",
                    Coach("", "", "", "")
                )
            }

            /**
             * teamLogo ?: "" is needed because Technical.teamLogo is non-null, so a null logo
             * becomes an empty string here.
             */
            @JvmStatic
            fun createSubTitleBar(teamName: String, teamLogo: String?): Technical {
                val uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR
                return Technical(
                    uiComponentIdentifier,
                    teamName,
                    teamLogo ?: "",
                    Coach("", "", "", "")
                )
            }

            /**
             * Uses the same blank team fields and empty Coach as the title bar, but with the
             * NO_MORE_DATA identifier.
             */
            @JvmStatic
            fun createNoMoreDataBar(): Technical {
                val uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA
                return Technical(
                    uiComponentIdentifier,
                    "",
                    "",
                    Coach("", "", "", "")
                )
            }
        }
    }

    /**
     * This type has immutable fields with counts that default to 0, and unlike the other nested
     * types it does not implement Serializable.
     */
    data class TeamStats(
        val isHomeTeam: Boolean,
        val teamName: String,
        val wins: Int = 0,
        val draws: Int = 0,
        val losses: Int = 0
    )
}
