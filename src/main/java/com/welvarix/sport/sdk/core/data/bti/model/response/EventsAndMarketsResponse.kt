/*
 * Models a paged list of betting events as serializable data classes and turns them into display
 * values and bet items. Each Event carries participants, a Score whose CombinedSecondTierScores
 * are "h : a" strings, a LiveGameState whose GamePart code maps to labels and part counts, and
 * Markets that hold Selections. getMainBetItemList picks selections from one market and builds a
 * BetItem for each, using Selection helpers for odds, bet-on text and team, and leaves odds empty
 * for locked, suspended or finished selections. The score helpers split entries on " : " and skip
 * any entry that doesn't give exactly two parts. isHKOddsType, marketType and fromNetwork are body
 * vars on Event, not constructor fields, and must be set before bet items are built because
 * getMainBetItemList reads them.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Events may be null as well as empty. The three paging values are vars marked transient, so Java
 * serialization leaves them out, and a deserialized copy holds false and 0 until they are set
 * again.
 */
data class EventsAndMarketsResponse(
    val Events: List<Event>?,
    val TotalCount: Int,
    @Transient var hasNextPage: Boolean,
    @Transient var currentPageNumber: Int,
    @Transient var totalPages: Int
) : Serializable {
    /**
     * Only constructor properties take part in equals, hashCode and copy. Two events that differ
     * only in body vars such as isFavourite or marketType compare equal, and copy() resets those
     * vars to their initial values.
     */
    data class Event(
        val Metadata: MetadataModel?,
        val LiveGameState: LiveGameStateModel,
        val Score: ScoreModel,
        val Participants: List<Participant>,
        val Markets: List<Market>?,
        val _id: String,
        val BetslipLine: String,
        val EventName: String,
        val IsLive: Boolean,
        val IsSuspended: Boolean,
        val IsTeamSwap: Boolean,
        val IsTopLeague: Boolean,
        val LeagueId: String,
        val LeagueName: String,
        val LeagueOrder: Int,
        val MasterLeagueId: String?,
        val RegionCode: String?,
        val RegionName: String?,
        val Settings: SettingsModel?,
        val SportId: String,
        val SportName: String,
        val SportOrder: Int,
        val StartEventDate: String,
        val Status: Int,
        val TotalActiveMarketsCount: Int,
        val TotalMarketsCount: Int,
        val Type: String,
        val UrlEventName: String?,
        val UrlLeagueName: String?,
        val UrlRegionName: String?,
        val UrlSportName: String?
    ) : Serializable {
        var isFavourite: Boolean = false
        /**
         * When true, getMainBetItemList uses DisplayOdds.HK, or Decimal minus one when HK is
         * absent. Otherwise it uses the Decimal string unchanged.
         */
        var isHKOddsType: Boolean = false
        var isN: Boolean = false
        /**
         * Stays -1 until set. getMainBetItemList passes it to MarketType.BTI.getMarketTypeName and
         * also stores it in every BetItem, so an unset value goes through as -1.
         */
        var marketType = -1
        /**
         * Copied into every BetItem built by getMainBetItemList.
         */
        var fromNetwork = true
        var hasItemSubList: Boolean = true

        var hasCornerHandicap: Boolean = false
        var hasSubHandicap: Boolean = false

        /**
         * An event with Status 2, 3 or 4 is over, by the same codes as its selections'
         * matchIsOver.
         */
        fun matchIsOver(): Boolean = Status in listOf(2, 3, 4)

        /**
         * Splits one entry on the exact separator " : " and appends each side to its list as an
         * Int, e.g. "3 : 2" adds 3 and 2. "3:2" splits into one part and adds nothing, so the two
         * lists always grow together. toInt throws if a side is not a plain integer.
         */
        private fun buildTeamPartScoreCombined(
            score: String,
            homeTeamPartScores: MutableList<Int>,
            awayTeamPartScores: MutableList<Int>
        ) {
            val teamScores: List<String> = score.split(" : ")
            if (teamScores.size == 2) {
                homeTeamPartScores.add(teamScores[0].toInt())
                awayTeamPartScores.add(teamScores[1].toInt())
            }
        }

        /**
         * Uses the same split as the Int overload but keeps the sides as text joined by "-", so
         * "25 : 19" becomes "25-19". Malformed entries are dropped.
         */
        private fun buildTeamPartScoreCombined(
            score: String,
            partScores: MutableList<String>
        ) {
            val teamScores: List<String> = score.split(" : ")
            if (teamScores.size == 2) {
                partScores.add(teamScores[0] + "-" + teamScores[1])
            }
        }

        /**
         * Takes the entry indexFromLast places from the end (1 = last, 2 = second to last) and
         * returns its two sides. getOrNull gives null when the list is null or too short, e.g. a
         * one-entry list with indexFromLast 2 looks up index -1. In that case, or when the entry
         * is malformed, a live event gets ("0","0") if hasCurrentScore is true, and every other
         * case gets null.
         */
        private fun extractScoresFromLast(
            scores: List<String>?,
            indexFromLast: Int,
            hasCurrentScore: Boolean = true
        ): Pair<String, String>? {
            val targetScore = scores?.getOrNull(scores.size - indexFromLast)
            
            // The return inside let leaves the whole function at once. A malformed entry falls
            // through to the live default below.
            targetScore?.split(" : ")?.let { parts ->
                if (parts.size == 2) {
                    return Pair(parts[0], parts[1])
                }
            }
            
            return if (IsLive && hasCurrentScore) {
                Pair("0", "0") // Return "0" for live matches without score
            } else {
                null
            }
        }

        /**
         * Returns the home and away sides of the score for the part now in play, chosen by
         * SportId, which must parse as an Int or toInt throws. For SportId 2 the GamePart code
         * decides how many leading entries to drop: GamePart 16 drops two, so ["20 : 18","45 :
         * 40","12 : 9"] gives ("12","9"). SportId 6 reads the second-to-last entry, and every
         * other sport reads the last entry without the live ("0","0") default.
         */
        fun getCurrentScores(): Pair<String, String>? {
            return when(SportId.toInt()) {
                // GamePart 14 drops one entry. 15 to 22 drop two to five entries, two codes per
                // step. Any other code gives no sequence, which leaves only the live default or
                // null.
                2 -> {
                    val targetSeq = when (LiveGameState.GamePart) {
                        14 -> Score.CombinedSecondTierScores?.drop(1)
                        15, 16 -> Score.CombinedSecondTierScores?.drop(2)
                        17, 18 -> Score.CombinedSecondTierScores?.drop(3)
                        19, 20 -> Score.CombinedSecondTierScores?.drop(4)
                        21, 22 -> Score.CombinedSecondTierScores?.drop(5)
                        else -> null
                    }

                    // Only the first entry left after the drop counts. An empty remainder or a
                    // malformed entry falls through.
                    targetSeq?.firstOrNull()?.split(" : ")?.let { parts ->
                        if (parts.size == 2) return Pair(parts[0], parts[1])
                    }

                    if (IsLive) return Pair("0", "0")
                    null
                }
                
                // A list of fewer than two entries gives ("0","0") for a live event and null
                // otherwise.
                6 -> extractScoresFromLast(Score.CombinedSecondTierScores, 2)
                
                else -> extractScoresFromLast(Score.CombinedSecondTierScores, 1, hasCurrentScore = false)
            }
        }

        /**
         * Builds one BetItem per chosen selection, in sequence order. With isChampionsLeague every
         * selection is used in list order and the platform line is the event's BetslipLine.
         * Otherwise one Group's selections are used, sorted by Side, and the line is market.Name.
         * A null or empty Selections list, or no selection in groups 0 to 3, gives an empty list.
         */
        fun getMainBetItemList(market: Market, isChampionsLeague: Boolean = false): List<BetItem> {
            val betItems = mutableListOf<BetItem>()

            // Outside the champions league only the first group (0..3) that has selections is used
            val targetGroupSelections =
                if (isChampionsLeague) market.Selections?.asSequence()
                else {
                    // Checks groups 0, 1, 2 and 3 in turn. For example, selections in Groups 2 and
                    // 5 pick group 2, and the Group 5 selections never appear.
                    val selectedGroup = (0..3)
                        .firstNotNullOfOrNull { groupOrder ->
                            if (market.Selections?.any { it.Group == groupOrder } == true) groupOrder
                            else null
                        }

                    // sortedBy is stable, so selections with equal Side keep their original order.
                    selectedGroup?.let { group ->
                        market.Selections?.asSequence()
                            ?.filter { it.Group == group }
                            ?.sortedBy { it.Side }
                    }
                }

            targetGroupSelections?.forEach { selection ->
                val homeTeamName = Participants.find { it.VenueRole == "Home" }?.Name.orEmpty()
                val awayTeamName = Participants.find { it.VenueRole == "Away" }?.Name.orEmpty()
                val league = LeagueName
                val homeScore = Score.HomeScore.orEmpty()
                val awayScore = Score.AwayScore.orEmpty()

                // Passes the literal "和局" as selectionName, which getBetTeam returns for a Tie
                // outcome. Home and Away map to the team names found above.
                val betTeam = selection.getBetTeam("和局", homeTeamName, awayTeamName)
                val odds: String? = if (isHKOddsType) {
                    selection.DisplayOdds?.HK
                        ?: run {
                            val trueOdds = selection.DisplayOdds?.Decimal?.toDouble() ?: 1.0
                            (trueOdds - 1).toStringWithTwoDigits()
                        }
                } else {
                    selection.DisplayOdds?.Decimal
                }
                // This short bet-on text goes on the item itself. The platform record below gets
                // the long form from displayForBetInfo = true.
                val betOn =
                    selection.getBetOn(market, displayForBetInfo = false)
                // Joins the event and selection ids with an underscore, e.g. "E1" and "S9" give
                // "E1_S9", so the same selection id under another event gets a different key.
                val id = "${_id}_${selection._id}"
                val platform = BetItem.Platform(
                    bti = BetItem.Platform.BTI(
                        league,
                        homeTeamName,
                        awayTeamName,
                        homeScore,
                        awayScore,
                        MarketType.BTI.getMarketTypeName(marketType),
                        selection.getBetOn(market, displayForBetInfo = true),
                        if (isChampionsLeague) BetslipLine else market.Name
                    )
                )
                // Odds are hidden for locked, suspended or finished selections
                val shownOdds = odds?.takeIf {
                    // The market's IsSuspended is checked here, not the event's. A selection that
                    // fails a check still yields a BetItem, with null in both odd and displayOdd.
                    !selection.locked() && !market.IsSuspended && !selection.matchIsOver()
                }

                // handicap and handicapOriginal both hold Points via Double.toString, e.g. -0.5
                // gives "-0.5" and 0 gives "0.0", not the text from getHandicap. canComboSelection
                // reads the first template setting of the first market group and defaults to true
                // when any link in that chain is null or empty.
                val betItem = BetItem(
                    key = id,
                    platform = platform,
                    eventId = _id,
                    betTypeId = market.MarketType.LineTypeId,
                    betTypeName = market.Name,
                    oddId = selection._id,
                    handicap = selection.Points.toString(),
                    handicapOriginal = selection.Points.toString(),
                    odd = shownOdds,
                    displayOdd = shownOdds,
                    subHandicap = false,
                    fromNetwork = fromNetwork,
                    oddsStatus = OddsChangeStatus.NORMAL,
                    canComboSelection = market.InMarketGroups?.firstOrNull()?.TemplateGroupSettings?.firstOrNull()?.ComboBetIsEnabled ?: true,
                    marketType = marketType,
                    betOn = betOn,
                    betTeam = betTeam
                )

                betItems.add(betItem)
            }

            return betItems
        }

        // Basketball: the first combined score is dropped when it equals the current score
        fun getPartScores(sportId: Int): List<String> {
            val partScores: MutableList<String> = mutableListOf()
            // gamePart() counts the part in play, so one less is the number of finished parts
            // whose entries are kept. GamePart 18 (part 3) uses the first two entries. GamePart 14
            // or an unlisted code gives 0 or less, and the list stays empty.
            val gamePartNumber: Int = LiveGameState.gamePart() - 1

            if (gamePartNumber > 0) {
                var targetSeq = Score.CombinedSecondTierScores

                // Compares the first entry's sides with HomeScore and AwayScore as text, e.g. "0 :
                // 0" against "0" and "0". On a match, the count below applies to the remaining
                // entries.
                if (sportId == 2) {
                    Score.CombinedSecondTierScores?.firstOrNull()?.split(" : ")?.let { parts ->
                        if (parts.size == 2 && parts[0] == Score.HomeScore && parts[1] == Score.AwayScore) {
                            targetSeq = Score.CombinedSecondTierScores?.drop(1)
                        }
                    }
                }

                // Entries beyond the count are ignored. Malformed entries inside the count are
                // skipped without shifting it, so fewer strings than gamePartNumber can come back.
                targetSeq?.forEachIndexed { index, score ->
                    if (index < gamePartNumber) {
                        buildTeamPartScoreCombined(score, partScores)
                    }
                }

                // For sport 6 the last entry of targetSeq, even one beyond the count, goes to the
                // front as "(局分h-a)", e.g. "3 : 2" becomes "(局分3-2)".
                if (sportId == 6) {
                    targetSeq?.lastOrNull()?.split(" : ")?.let { lastScores ->
                        if (lastScores.size == 2) {
                            partScores.add(
                                index = 0,
                                element = "(局分" + lastScores[0] + "-" + lastScores[1] + ")"
                            )
                        }
                    }
                }
            }

            return partScores
        }

        /**
         * Keeps gamePart() entries, so unlike getPartScores it includes the part in play and never
         * drops a leading entry. GamePart 16 (part 2) with ["25 : 20","18 : 22","3 : 1"] returns
         * ([25,18],[20,22]). An unlisted code gives two empty lists.
         */
        fun getPartScoresIncludeCurrent(): Pair<MutableList<Int>, MutableList<Int>> {
            val homeTeamPartScores: MutableList<Int> = mutableListOf()
            val awayTeamPartScores: MutableList<Int> = mutableListOf()
            val gamePartNumber: Int = LiveGameState.gamePart()

            if (gamePartNumber > 0) {
                val targetSeq = Score.CombinedSecondTierScores
                targetSeq?.forEachIndexed { index, score ->
                    if (index < gamePartNumber) {
                        buildTeamPartScoreCombined(score, homeTeamPartScores, awayTeamPartScores)
                    }
                }
            }

            return Pair(homeTeamPartScores, awayTeamPartScores)
        }

        /**
         * Holds the raw GamePart code. Both gamePart overloads return "" or 0 for codes they don't
         * list.
         */
        data class LiveGameStateModel(
            val ClockDirection: Int,
            val ClockRunning: Boolean,
            val GamePart: Int,
            val GameTime: Int
        ) : Serializable {
            // Sport 7 counts parts as 局, all others as 节
            fun gamePart(sportId: String): String {
                // sportId must parse as an Int or toInt throws, even when the matched branch
                // ignores the sport.
                val sport = sportId.toInt()
                // Codes 3–7 pair with 28–32, 33 pairs with 100 and 34 with 101, and each pair
                // shares a label chosen by sport. GamePart 30 gives "第三局" for sport 7 and "第三节"
                // for sport 2. Every other listed code has one fixed label whatever the sport, and
                // 22 and 47 share one.
                return when (GamePart) {
                    3, 28 -> if (sport == 7) "第一局" else "第一节"
                    4, 29 -> if (sport == 7) "第二局" else "第二节"
                    5, 30 -> if (sport == 7) "第三局" else "第三节"
                    6, 31 -> if (sport == 7) "第四局" else "第四节"
                    7, 32 -> if (sport == 7) "第五局" else "第五节"
                    33, 100 -> if (sport == 7) "第六局" else "第六节"
                    34, 101 -> if (sport == 7) "第七局" else "第七节"
                    8 -> "第一阶段"
                    9 -> "第一阶段休息"
                    10 -> "第二阶段"
                    11 -> "第二阶段休息"
                    12 -> "第三阶段"
                    13 -> "第三阶段休息"
                    14 -> "第一节"
                    15 -> "第一节休息"
                    16 -> "第二节"
                    17 -> "第二节休息"
                    18 -> "第三节"
                    19 -> "第三节休息"
                    20 -> "第四节"
                    21 -> "第四节休息"
                    22 -> "加时赛"
                    23 -> "上半场"
                    24 -> "下半场"
                    25 -> "半场"
                    26 -> "点球大战"
                    35 -> "第八局"
                    36 -> "第九局"
                    37 -> "第一局结束"
                    38 -> "第二局结束"
                    39 -> "第三局结束"
                    40 -> "第四局结束"
                    41 -> "第五局结束"
                    42 -> "第六局结束"
                    43 -> "第七局结束"
                    44 -> "第八局结束"
                    45 -> "第九局结束"
                    46 -> "比赛结束"
                    47 -> "加时赛"
                    111 -> "第一局"
                    112 -> "第二局"
                    113 -> "第三局"
                    114 -> "第四局"
                    115 -> "第五局"
                    else -> ""
                }
            }

            /**
             * Maps GamePart to a part number from 1 to 10, which the part-score methods use as an
             * entry count. A break maps to the part just finished, e.g. 14 and 15 both give 1. 25
             * and 26 give 3, and 46 and 47 give 10. Unlisted codes, including 0 to 2 and 27, give
             * 0.
             */
            fun gamePart(): Int = when (GamePart) {
                14 -> 1
                16 -> 2
                18 -> 3
                20 -> 4
                22 -> 5
                23 -> 1
                24 -> 2
                25 -> 3
                26 -> 3
                3 -> 1
                4 -> 2
                5 -> 3
                6 -> 4
                7 -> 5
                28 -> 1
                29 -> 2
                30 -> 3
                31 -> 4
                32 -> 5
                33 -> 6
                34 -> 7
                35 -> 8
                36 -> 9
                8, 9 -> 1
                10, 11 -> 2
                12, 13 -> 3
                15 -> 1
                17 -> 2
                19 -> 3
                21 -> 4
                37 -> 1
                38 -> 2
                39 -> 3
                40 -> 4
                41 -> 5
                42 -> 6
                43 -> 7
                44 -> 8
                45 -> 9
                46, 47 -> 10
                100 -> 6
                101 -> 7
                else -> 0
            }

            private fun gamePartDesc(): String {
                return when (GamePart) {
                    0 -> "FirstOvertime"
                    1 -> "BreakAfterFirstOvertime"
                    2 -> "SecondOvertime"
                    3 -> "FirstSet"
                    4 -> "SecondSet"
                    5 -> "ThirdSet"
                    6 -> "FourthSet"
                    7 -> "FifthSet"
                    8 -> "FirstPeriod"
                    9 -> "BreakAfterFirstPeriod"
                    10 -> "SecondPeriod"
                    11 -> "BreakAfterSecondPeriod"
                    12 -> "ThirdPeriod"
                    13 -> "BreakAfterThirdPeriod"
                    14 -> "FirstQuarter"
                    15 -> "BreakAfterFirstQuarter"
                    16 -> "SecondQuarter"
                    17 -> "BreakAfterSecondQuarter"
                    18 -> "ThirdQuarter"
                    19 -> "BreakAfterThirdQuarter"
                    20 -> "FourthQuarter"
                    21 -> "BreakAfterFourthQuarter"
                    22 -> "Overtime"
                    23 -> "FirstHalf"
                    24 -> "SecondHalf"
                    25 -> "BreakAfterFirstHalf"
                    26 -> "PenaltyShootout"
                    27 -> "BreakAfterSecondOvertime"
                    28 -> "FirstInning"
                    29 -> "SecondInning"
                    30 -> "ThirdInning"
                    31 -> "FourthInning"
                    32 -> "FifthInning"
                    33 -> "SixthInning"
                    34 -> "SeventhInning"
                    35 -> "EighthInning"
                    36 -> "NinthInning"
                    37 -> "BreakAfterFirstInning"
                    38 -> "BreakAfterSecondInning"
                    39 -> "BreakAfterThirdInning"
                    40 -> "BreakAfterFourthInning"
                    41 -> "BreakAfterFifthInning"
                    42 -> "BreakAfterSixthInning"
                    43 -> "BreakAfterSeventhInning"
                    44 -> "BreakAfterEighthInning"
                    45 -> "BreakAfterNinthInning"
                    46 -> "Finished"
                    47 -> "ExtraTime"
                    48 -> "Total Runs"
                    49 -> "Total Hits"
                    50 -> "Inning/Game - Tennis"
                    51 -> "2 Inning/Game - Tennis"
                    52 -> "3 Inning/Game - Tennis"
                    53 -> "4 Inning - Tennis"
                    54 -> "5 Inning - Tennis"
                    55 -> "6 Inning - Tennis"
                    56 -> "7 Inning - Tennis"
                    57 -> "8 Inning - Tennis"
                    58 -> "9 Inning - Tennis"
                    59 -> "FifteenthInnBreak"
                    60 -> "RegularTimeEnd"
                    61 -> "AwaitingOvertime"
                    62 -> "OverTimeEnd"
                    63 -> "AwaitingPenalties"
                    64 -> "PenaltyShootoutEnd"
                    65 -> "Frame1"
                    66 -> "Frame2"
                    67 -> "Frame3"
                    68 -> "Frame4"
                    69 -> "Frame5"
                    70 -> "Frame6"
                    71 -> "Frame7"
                    72 -> "Frame8"
                    73 -> "Frame9"
                    74 -> "Frame10"
                    75 -> "Frame11"
                    76 -> "Frame12"
                    77 -> "Frame13"
                    78 -> "Frame14"
                    79 -> "Frame15"
                    80 -> "Frame16"
                    81 -> "Frame17"
                    82 -> "Frame18"
                    83 -> "Frame19"
                    84 -> "Frame20"
                    85 -> "Frame21"
                    86 -> "Frame22"
                    87 -> "Frame23"
                    88 -> "Frame24"
                    89 -> "Frame25"
                    90 -> "Frame26"
                    91 -> "Frame27"
                    92 -> "Frame28"
                    93 -> "Frame29"
                    94 -> "Frame30"
                    95 -> "Frame31"
                    96 -> "Frame32"
                    97 -> "Frame33"
                    98 -> "Frame34"
                    99 -> "Frame35"
                    100 -> "SixthSet"
                    101 -> "SeventhSet"
                    102 -> "Over"
                    103 -> "Delivery"
                    104, 105, 106, 107, 108, 109, 110 -> "FirstGame"
                    else -> ""
                }
            }
        }

        /**
         * MarketType.LineTypeId drives most choices made from a market: its title, the bet-on text
         * built by Selection, and the handicap format.
         */
        data class Market(
            val MarketType: MarketTypeModel,
            val Selections: List<Selection>?,
            val InMarketGroups: List<InMarketGroup>?,
            val BetslipLine: String?,
            val Name: String,
            val EventId: String,
            val Groups: List<String>?,
            val IsLive: Boolean,
            val IsSuspended: Boolean,
            val LeagueId: String,
            val SplitTypeId: Int,
            val SportId: String,
            val StartDate: String?,
            val _id: String,
            val MarketOrder: Int,
            val MarketTableRole: String?,
            val Tags: List<Any>?
        ) : Serializable {
            /**
             * For a market named exactly "进球球员", side 1 to 3 picks a fixed label and any other
             * side returns that name unchanged. Every other market returns this market's Name
             * trimmed.
             */
            fun getBetTypeName(market: Market, side: Int): String {
                return if (market.Name == "进球球员") {
                    when (side) {
                        1 -> "首个进球球员"
                        2 -> "最后进球球员"
                        3 -> "任何时间进球球员"
                        else -> market.Name
                    }
                } else {
                    Name.trim()
                }
            }

            /**
             * Picks a title by SportId, which must parse as an Int, and LineTypeId, e.g. SportId 6
             * with LineTypeId 5 gives "总局大小". Unlisted sports match LineTypeName keywords in the
             * order written, so a name containing both "让分" and "总分" gives "全场让分". With no keyword
             * match or no LineTypeName, LineTypeId 1, 2, 3 and 9 map to titles and others to Name.
             */
            fun getBetTypeTitle(): String {
                return when (SportId.toInt()) {
                    1, 3, 8 -> when (MarketType.LineTypeId) {
                        1, 4 -> "全场独赢"
                        2 -> "全场让球"
                        3 -> "全场大小"
                        else -> Name
                    }

                    2, 32 -> when (MarketType.LineTypeId) {
                        1 -> "全场独赢"
                        2 -> "全场让分"
                        else -> "总分大小"
                    }

                    6 -> when (MarketType.LineTypeId) {
                        1 -> "全场独赢"
                        2 -> "全场让局"
                        else -> "总局大小"
                    }

                    7 -> when (MarketType.LineTypeId) {
                        1, 4 -> "全场独赢"
                        2 -> "全场让垒"
                        else -> "总分大小"
                    }

                    10, 11, 31, 64 -> when (MarketType.LineTypeId) {
                        1, 4 -> "全场独赢"
                        2 -> "全场让分"
                        3 -> "全场大小"
                        else -> Name
                    }

                    // Sports 13, 20, 25, 35 and 59 return this title for every line type.
                    13 -> "全场独赢"

                    43 -> when (MarketType.LineTypeId) {
                        1 -> "全场独赢"
                        3 -> "全场大小"
                        else -> Name
                    }

                    59 -> "全场独赢"

                    19 -> when (MarketType.LineTypeId) {
                        1 -> "全场独赢"
                        2 -> "全场让分"
                        else -> "总盘大小"
                    }

                    20, 25 -> "全场独赢"

                    // Any LineTypeId other than 1, totals included, gives the handicap title.
                    26, 34 -> if (MarketType.LineTypeId == 1) "全场独赢" else "全场让分"

                    35 -> "全场独赢"

                    else -> MarketType.LineTypeName?.takeIf { it.isNotEmpty() }?.let { lineTypeName ->
                        if (lineTypeName.contains("1X2") || lineTypeName.contains("独赢") || lineTypeName.contains("获胜")) "全场独赢"
                        else if (lineTypeName.contains("让分")) "全场让分"
                        else if (lineTypeName.contains("让盘")) "全场让盘"
                        else if (lineTypeName.contains("让局")) "全场让局"
                        else if (lineTypeName.contains("局数")) "总局大小"
                        else if (lineTypeName.contains("分数")) "总分大小"
                        else if (lineTypeName.contains("盘数")) "总盘大小"
                        else if (lineTypeName.contains("总分")) "总分大小"
                        else {
                            when (MarketType.LineTypeId) {
                                1 -> "全场独赢"
                                2 -> "全场让分"
                                3 -> "全场大小"
                                9 -> "单双"
                                else -> Name
                            }
                        }
                    } ?: when (MarketType.LineTypeId) {
                        1 -> "全场独赢"
                        2 -> "全场让分"
                        3 -> "全场大小"
                        9 -> "单双"
                        else -> Name
                    }
                }
            }

            /**
             * Returns the same two fixed names on every call, whatever the market's own data.
             */
            fun getMainMarket(): List<String> {
                return listOf("MainLive", "MainPrelive")
            }

            /**
             * getMainBetItemList reads only ComboBetIsEnabled, and only from the first
             * TemplateGroupSetting of the first group.
             */
            data class InMarketGroup(
                val Name: String,
                val SortingKey: Int,
                val _id: String,
                val ComboBonuses: List<String>?,
                val Tags: List<Any>?,
                val TemplateGroupSettings: List<TemplateGroupSetting>?,
                val UPDATE_TIMESTAMP: String?
            ) : Serializable {
                /**
                 * A null ComboBetIsEnabled counts as enabled when bet items are built.
                 */
                data class TemplateGroupSetting(
                    val ComboBetIsEnabled: Boolean?,
                    val ComboMaxBet: Double?,
                    val ComboMaxWin: Double?,
                    val MaxBet: Double?,
                    val MinBet: Double?,
                    val SingleBetIsEnabled: Boolean?,
                    val SystemBetIsEnabled: Boolean?,
                    val SystemMaxBet: Double?,
                    val SystemMaxWin: Double?
                ) : Serializable
            }

            /**
             * getBetOn and getBetTeamSimplified treat LineTypeId 1 and 4 as one case. In
             * getHandicap, 2 and 3 pick the formatter.
             */
            data class MarketTypeModel(
                val IsCastMarket: Boolean?,
                val LineTypeId: Int,
                val LineTypeName: String?,
                val Name: String?,
                val _id: String?
            ) : Serializable

            /**
             * The Home, Away, Tie, Over, Under and Exactly values of OutcomeType choose the team
             * and short bet-on labels, and other values fall back to Name or "". IsDisabled and
             * Status decide whether odds are shown.
             */
            data class Selection(
                val DisplayOdds: DisplayOddsModel?,
                val Name: String,
                val BetslipLine: String,
                val EventId: String,
                val Group: Int,
                val IsDisabled: Boolean,
                val MarketId: String,
                val OutcomeType: String?,
                val Points: Double,
                val Status: Int,
                val TrueOdds: Double,
                val TypeName: String,
                val Type: Int,
                val Side: Int,
                val _id: String,
                val IsOption: Boolean?,
                val QAParam1: Number?,
                val QAParam2: Number?,
                val TemplateCashoutSettingsIndex: Int?,
                val TemplateGroupSettingsIndex: Int?,
                val TemplateOddsSettingsIndex: Int?
            ) : Serializable {
                fun getTitleId(): String? = OutcomeType

                fun formattedTrueOdds(isHKOddsType: Boolean): String {
                    // Truncated to two places, as the bet request does (1.857 shows "1.85"), but
                    // in decimal form, so 1.15 shows "1.15" and not "1.14".
                    return if (isHKOddsType) {
                        DisplayOdds?.HK?.toDouble()
                            ?: (TrueOdds.toBigDecimal() - 1.toBigDecimal()).toDouble()
                    } else {
                        TrueOdds
                    }.formatToTwoDecimalNoRounding()
                }

                /**
                 * Gives the same truncation as the other overload called with isHKOddsType false.
                 */
                fun formattedTrueOdds(): String {
                    return TrueOdds.formatToTwoDecimalNoRounding()
                }

                /**
                 * A selection counts as locked exactly when IsDisabled is set. Its Status is
                 * checked separately by matchIsOver.
                 */
                fun locked(): Boolean {
                    return IsDisabled
                }

                /**
                 * Uses the same codes as the event's matchIsOver but reads the selection's own
                 * Status. getMainBetItemList calls this one, not the event's.
                 */
                fun matchIsOver(): Boolean {
                    return Status in listOf(2, 3, 4)
                }

                data class DisplayOddsModel(
                    val Decimal: String,
                    val HK: String?,
                    val Indo: String?,
                    val Malay: String?
                ) : Serializable

                /**
                 * For LineTypeId 1 or 4, Home and Away get the longer labels: "Home" gives "主胜"
                 * there and "主" under any other line type. An unknown or null OutcomeType returns
                 * Name.
                 */
                private fun getBetTeamSimplified(lineTypeId: Int): String {
                    val isHandicap: Boolean = lineTypeId in listOf(1, 4)

                    return OutcomeType?.let {
                        when (it) {
                            "Away" -> if (isHandicap) "客胜" else "客"
                            "Home" -> if (isHandicap) "主胜" else "主"
                            "Tie" -> "和局"
                            "Under" -> "小"
                            "Over" -> "大"
                            else -> Name
                        }
                    } ?: Name
                }

                /**
                 * Picks the bet-on text by market name, tested in the order written. For "进球球员",
                 * the text before the first " - " is kept, e.g. "Smith - Lions" gives "Smith".
                 * Names containing "平局退款" use BetslipLine only when Points is above zero. The last
                 * two score keywords start with a space, so they match only after another word.
                 */
                fun betOnFilterTeamName(market: Market, homeTeamName: String, awayTeamName: String, handicap: String): String {
                    return if (market.Name == "进球球员") {
                        Name.split(" - ").first()
                    } else if (market.Name.contains("平局退款")) {
                        BetslipLine.takeIf {
                            Points > 0.0
                        } ?: Name
                    } else if (
                        market.Name.contains("队伍进球数")
                        || market.Name.contains("净胜比分")
                        || market.Name.contains(" 正确比分")
                        || market.Name.contains(" 波胆")
                    ) {
                        // A name with a comma is kept whole. Otherwise every occurrence of the
                        // team name is removed and the rest trimmed, so "Lions 2+" with home team
                        // "Lions" gives "2+".
                        if (Name.contains(",")) Name
                        else {
                            // Strip the team name from the selection name
                            OutcomeType?.let {
                                when (it) {
                                    "Home" -> Name.replace(homeTeamName, "").trim()
                                    "Away" -> Name.replace(awayTeamName, "").trim()
                                    else -> Name
                                }
                            } ?: Name
                        }
                    } else {
                        // BetslipLine is used only when PATTERN_1 matches the market name.
                        // Otherwise an empty handicap counts as missing and Name is the last
                        // fallback.
                        RegexPatterns.BTI.PATTERN_1
                            .takeIf { it.containsMatchIn(market.Name) }
                            ?.run { BetslipLine }
                            ?: handicap.takeIf { it.isNotEmpty() }
                                ?: Name
                    }
                }

                /**
                 * For LineTypeId 1 or 4, bet info gets BetslipLine and the short form gets the
                 * team label. For other lines with non-zero Points, or a Name that differs from
                 * BetslipLine, the short form adds the first word of BetslipLine, e.g. Over with
                 * "2.5 Goals" gives "大 2.5". When both conditions fail, both forms return
                 * BetslipLine.
                 */
                fun getBetOn(market: Market, displayForBetInfo: Boolean): String {
                    val name = BetslipLine.substringBefore(" ")
                    return when(market.MarketType.LineTypeId) {
                        1, 4 -> if (displayForBetInfo) BetslipLine else getBetTeamSimplified(market.MarketType.LineTypeId)
                        else -> if (Points != 0.0 || Name != BetslipLine) {
                            if (displayForBetInfo) BetslipLine
                            else {
                                "${getBetTeamSimplified(market.MarketType.LineTypeId)} $name"
                            }
                        } else BetslipLine
                    }
                }

                /**
                 * A Tie returns selectionName unless it is empty. Any other or null OutcomeType
                 * gives "".
                 */
                fun getBetTeam(selectionName: String, homeTeamName: String, awayTeamName: String): String {
                    return OutcomeType?.let {
                        when (it) {
                            "Home" -> homeTeamName
                            "Away" -> awayTeamName
                            "Tie" -> selectionName.ifEmpty { "和局" }
                            "Over" -> "大"
                            "Under" -> "小"
                            "Exactly" -> "正好"
                            else -> ""
                        }
                    } ?: ""
                }

                /**
                 * LineTypeId 3 passes Points to BetType.handicapForOU, and 2 passes it to
                 * BetType.handicapForAH with "-" for negative points. Other lines show Points only
                 * when positive, e.g. 1.5 gives "1.5" while -1.0 or 0.0 gives "".
                 */
                fun getHandicap(market: Market): String {
                    return when (market.MarketType.LineTypeId) {
                        3 -> BetType.handicapForOU(Points)
                        2 -> BetType.handicapForAH(Points, if (Points < 0) "-" else "")
                        else -> if (Points > 0) Points.toString() else ""
                    }
                }
            }
        }

        /**
         * Unlike its siblings this is a plain class, so two instances with equal values are not
         * equal and it has no copy or generated toString.
         */
        class MetadataModel(
            val MasterLeagueId: String?,
            val NumberOfParts: Any?
        ) : Serializable

        /**
         * getMainBetItemList takes team names only from the exact VenueRole values "Home" and
         * "Away".
         */
        data class Participant(
            val Country: String,
            val Name: String,
            val VenueRole: String,
            val _id: String
        ) : Serializable

        /**
         * The helpers treat CombinedSecondTierScores as one "h : a" string per part, in order, and
         * index it by position. getPartScores compares HomeScore and AwayScore with it as text.
         */
        data class ScoreModel(
            val AdditionalScores: AdditionalScoresModel?,
            val CombinedSecondTierScores: List<String>?,
            val AwayScore: String?,
            val HomeScore: String?
        ) : Serializable {
            data class AdditionalScoresModel(
                val cornersTeam1: String?,
                val cornersTeam2: String?,
                val firstExtraTimeCornersScore1: String?,
                val firstExtraTimeCornersScore2: String?,
                val firstExtraTimeScore1: String?,
                val firstExtraTimeScore2: String?,
                val firstHalfScore1: String?,
                val firstHalfScore2: String?,
                val penaltiesTeam1: String?,
                val penaltiesTeam2: String?,
                val redCardsTeam1: String?,
                val redCardsTeam2: String?,
                val secondExtraTimeCornersScore1: String?,
                val secondExtraTimeCornersScore2: String?,
                val secondExtraTimeScore1: String?,
                val secondExtraTimeScore2: String?,
                val secondHalfScore1: String?,
                val secondHalfScore2: String?,
                val shootoutPenaltiesTeam1: String?,
                val shootoutPenaltiesTeam2: String?,
                val yellowCardsTeam1: String?,
                val yellowCardsTeam2: String?,
                val onServe: Int?
            ) : Serializable
        }

        data class SettingsModel(
            val IsBetBuilderEnabled: Boolean
        ) : Serializable
    }
}
