/*
 * Turns numeric betting codes and handicap values into Chinese display strings and counts for a
 * bet slip, using stateless functions in nested singleton objects that hold no mutable state. The
 * top-level handicapForAH and handicapForOU render quarter-ball lines as split pairs such as
 * "0.5/1", and IM.handicapForAH adds a sign and then calls the top-level formatter. OB works with
 * string parlay codes and IM with integer codes. Each side has a lookup from its code to an "x串y"
 * label and a lookup from leg count plus code to the number of single bets. IM also maps selection
 * ids to list layouts, option labels, titles and the team a selection backs, and every when has an
 * else branch, so an unlisted code gets a fallback value.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import kotlin.math.abs

object BetType {

    /**
     * 影响的盘口：亚盘
     */
    fun handicapForAH(hdp: Double, prefix: String = ""): String {
        // Computed on every call, even when a table case matches, but used only by the else branch
        // for values with no split-line form. The prefix goes before the magnitude, so the caller
        // decides the sign, not hdp.
        val simplifiedHandicap = "$prefix${getNoMoreThanTwoDigits(abs(hdp))}"
        // Matches on the magnitude, so -0.75 and 0.75 hit the same case and differ only by the
        // prefix passed in. The match is exact Double equality. Quarter values such as 0.25 or
        // 20.75 are exactly representable, so they match when passed exactly. Every other value
        // goes to the else branch, including whole and half lines like 1.0 or 1.5 and anything
        // above 20.75.
        return when (abs(hdp)) {
            // Zero ignores the prefix, so a level line never shows a sign even when one is passed.
            0.0 -> "0"
            // A quarter line is shown as the two neighbouring half-ball lines, and the prefix
            // applies to the whole pair: hdp -0.25 with prefix "-" gives "-0/0.5".
            0.25 -> "${prefix}0/0.5"
            // Example: hdp 0.75 with prefix "+" gives "+0.5/1". Every later case follows the same
            // rule: n.25 becomes n/n+0.5 and n.75 becomes n+0.5/n+1.
            0.75 -> "${prefix}0.5/1"
            1.25 -> "${prefix}1/1.5"
            1.75 -> "${prefix}1.5/2"
            2.25 -> "${prefix}2/2.5"
            2.75 -> "${prefix}2.5/3"
            3.25 -> "${prefix}3/3.5"
            3.75 -> "${prefix}3.5/4"
            4.25 -> "${prefix}4/4.5"
            4.75 -> "${prefix}4.5/5"
            5.25 -> "${prefix}5/5.5"
            5.75 -> "${prefix}5.5/6"
            6.25 -> "${prefix}6/6.5"
            6.75 -> "${prefix}6.5/7"
            7.25 -> "${prefix}7/7.5"
            7.75 -> "${prefix}7.5/8"
            8.25 -> "${prefix}8/8.5"
            8.75 -> "${prefix}8.5/9"
            9.25 -> "${prefix}9/9.5"
            9.75 -> "${prefix}9.5/10"
            10.25 -> "${prefix}10/10.5"
            10.75 -> "${prefix}10.5/11"
            11.25 -> "${prefix}11/11.5"
            11.75 -> "${prefix}11.5/12"
            12.25 -> "${prefix}12/12.5"
            12.75 -> "${prefix}12.5/13"
            13.25 -> "${prefix}13/13.5"
            13.75 -> "${prefix}13.5/14"
            14.25 -> "${prefix}14/14.5"
            14.75 -> "${prefix}14.5/15"
            15.25 -> "${prefix}15/15.5"
            15.75 -> "${prefix}15.5/16"
            16.25 -> "${prefix}16/16.5"
            16.75 -> "${prefix}16.5/17"
            17.25 -> "${prefix}17/17.5"
            17.75 -> "${prefix}17.5/18"
            18.25 -> "${prefix}18/18.5"
            18.75 -> "${prefix}18.5/19"
            19.25 -> "${prefix}19/19.5"
            19.75 -> "${prefix}19.5/20"
            20.25 -> "${prefix}20/20.5"
            // The table ends here, so 21.25 and above are never split and come out as prefix plus
            // the formatted magnitude.
            20.75 -> "${prefix}20.5/21"
            else -> "$simplifiedHandicap"
        }
    }

    /**
     * 影响的盘口：大小盘
     */
    fun handicapForOU(hdp:Double): String {
        // Used only when no case matches. There is no prefix and no absolute value here, so the
        // sign of hdp stays in this formatted text.
        val simplifiedHandicap = getNoMoreThanTwoDigits(hdp)
        return when (hdp.toDouble()) {
            0.0 -> "0"
            // Example: a total of 2.75 becomes "2.5/3". Half and whole totals such as 2.5 or 3.0
            // are not in the table and use the formatted value.
            0.25 -> "0/0.5"
            0.75 -> "0.5/1"
            1.25 -> "1/1.5"
            1.75 -> "1.5/2"
            2.25 -> "2/2.5"
            2.75 -> "2.5/3"
            3.25 -> "3/3.5"
            3.75 -> "3.5/4"
            4.25 -> "4/4.5"
            4.75 -> "4.5/5"
            5.25 -> "5/5.5"
            5.75 -> "5.5/6"
            6.25 -> "6/6.5"
            6.75 -> "6.5/7"
            7.25 -> "7/7.5"
            7.75 -> "7.5/8"
            8.25 -> "8/8.5"
            8.75 -> "8.5/9"
            9.25 -> "9/9.5"
            9.75 -> "9.5/10"
            10.25 -> "10/10.5"
            10.75 -> "10.5/11"
            11.25 -> "11/11.5"
            11.75 -> "11.5/12"
            12.25 -> "12/12.5"
            12.75 -> "12.5/13"
            13.25 -> "13/13.5"
            13.75 -> "13.5/14"
            14.25 -> "14/14.5"
            14.75 -> "14.5/15"
            15.25 -> "15/15.5"
            15.75 -> "15.5/16"
            16.25 -> "16/16.5"
            16.75 -> "16.5/17"
            17.25 -> "17/17.5"
            17.75 -> "17.5/18"
            18.25 -> "18/18.5"
            18.75 -> "18.5/19"
            19.25 -> "19/19.5"
            19.75 -> "19.5/20"
            20.25 -> "20/20.5"
            // Totals above 20.75 are never split.
            20.75 -> "20.5/21"
            else -> "$simplifiedHandicap"
        }
    }

    /**
     * Parlay helpers keyed by string type codes: getSeriesType produces the full-combination
     * codes, and getComboSelection and getNoOfCombination read them back.
     */
    object OB {

        /** 根据场数获取串关类型 */
        fun getSeriesType(count: Int): String {
            // Maps a number of legs to the code of the full combination over them. Example: count
            // 4 gives "40011", which getComboSelection shows as "4串11" and getNoOfCombination(4,
            // "40011") counts as 11 bets.
            return when (count) {
                // One leg yields "1", which getComboSelection does not list, so it shows as a
                // single bet "单注". Counts of 0, negative or above 10 yield an empty string, with
                // the same display result.
                1 -> "1"
                // Two legs give the "2串1" code, since the only combination of two legs is the pair
                // itself.
                2 -> "2001"
                3 -> "3004"
                4 -> "40011"
                5 -> "50026"
                6 -> "60057"
                7 -> "700120"
                8 -> "800247"
                9 -> "900502"
                10 -> "10001013"
                else -> ""
            }
        }

        /** 根据类型获取 x串x */
        fun getComboSelection(type: String): String {
            // Accepts the full-combination codes from getSeriesType and also the accumulator codes
            // "3001" to "10001", which getSeriesType never returns. Any other string, including
            // "1" and "", is labelled as a single bet.
            return when (type) {
                "2001" -> "2串1"
                "3004" -> "3串4"
                "40011" -> "4串11"
                "50026" -> "5串26"
                "60057" -> "6串57"
                "700120" -> "7串120"
                "800247" -> "8串247"
                "900502" -> "9串502"
                "10001013" -> "10串1013"
                "3001" -> "3串1"
                "4001" -> "4串1"
                "5001" -> "5串1"
                "6001" -> "6串1"
                "7001" -> "7串1"
                "8001" -> "8串1"
                "9001" -> "9串1"
                "10001" -> "10串1"
                else -> "单注"
            }
        }

        /** 根据类型获取注单数 */
        fun getNoOfCombination(betCount: Int, type: String): Int {
            // Returns how many single bets a code expands to for a given number of legs. A leg
            // count outside 3 to 10 returns 1 for every type, so two legs with "2001" give 1.
            return when (betCount) {
                // For the "x001" codes the counts equal the binomial coefficient C(n, x), the ways
                // to pick x of n legs, so C(3, 2) = 3 here. The full-combination code counts every
                // subset of two or more legs: 2^3 - 3 - 1 = 4.
                3 -> when (type) {
                    "2001" -> 3
                    "3004" -> 4
                    else -> 1
                }

                // Same rule with four legs: C(4,2) = 6, C(4,3) = 4, and "40011" gives 16 - 4 - 1 =
                // 11. "4001" is not listed and falls to 1, which also equals C(4,4).
                4 -> when (type) {
                    "2001" -> 6
                    "3001" -> 4
                    "40011" -> 11
                    else -> 1
                }

                // Any code not listed for this count, such as "3004" with five legs, returns 1
                // rather than an error.
                5 -> when (type) {
                    "2001" -> 10
                    "3001" -> 10
                    "4001" -> 5
                    "50026" -> 26
                    else -> 1
                }

                // Six legs: the full code gives 2^6 - 6 - 1 = 57.
                6 -> when (type) {
                    "2001" -> 15
                    "3001" -> 20
                    "4001" -> 15
                    "5001" -> 6
                    "60057" -> 57
                    else -> 1
                }

                // Seven legs: C(7,3) = C(7,4) = 35, and the full code gives 128 - 7 - 1 = 120.
                7 -> when (type) {
                    "2001" -> 21
                    "3001" -> 35
                    "4001" -> 35
                    "5001" -> 21
                    "6001" -> 7
                    "700120" -> 120
                    else -> 1
                }

                // Eight legs peak at C(8,4) = 70. "8001" is not listed and falls to 1, which
                // equals C(8,8).
                8 -> when (type) {
                    "2001" -> 28
                    "3001" -> 56
                    "4001" -> 70
                    "5001" -> 56
                    "6001" -> 28
                    "7001" -> 8
                    "800247" -> 247
                    else -> 1
                }

                // Nine legs: the full code gives 512 - 9 - 1 = 502.
                9 -> when (type) {
                    "2001" -> 36
                    "3001" -> 84
                    "4001" -> 126
                    "5001" -> 126
                    "6001" -> 84
                    "7001" -> 36
                    "8001" -> 9
                    "900502" -> 502
                    else -> 1
                }

                // Ten legs: C(10,5) = 252, and the full code gives 1024 - 10 - 1 = 1013, the
                // largest value either table returns.
                10 -> when (type) {
                    "2001" -> 45
                    "3001" -> 120
                    "4001" -> 210
                    "5001" -> 252
                    "6001" -> 210
                    "7001" -> 120
                    "8001" -> 45
                    "9001" -> 10
                    "10001013" -> 1013
                    else -> 1
                }

                else -> 1
            }
        }
    }

    /**
     * Helpers keyed by integer ids. The combination values read by getComboSelection and
     * getNoOfCombination here are a numbering separate from OB's string codes.
     */
    object IM {

        /** 根据投注项Id获取列表布局样式 */
        fun getLayoutId(selectionId:Int):RecyclerViewLayoutStyle{
            // Ranges built with until exclude their upper bound, so 12 until 39 covers 12 to 38.
            // Together with 439, that is the exact-score options 12 to 36, the two team-margin
            // options 37 and 38, and the other-scores option in getBetTypeSelection. 186 until 193
            // and 193 until 217 together cover 186 to 216. Example: 340 falls in the gap between
            // 310 until 340 and 341 until 345, so it gets DEFAULT, while 339 gets SINGLE_COLUMN.
            return when(selectionId){
                in 12 until 39, 439 -> RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                in 148 until 152,
                in 126 until 129,
                in 433 until 436,
                in 60 until 67,
                in 186 until 193,
                in 193 until 217,
                in 227 until 274,
                in 310 until 340,
                in 341 until 345,
                in 352 until 366,
                in 396 until 414-> RecyclerViewLayoutStyle.SINGLE_COLUMN
                else -> RecyclerViewLayoutStyle.DEFAULT
            }
        }

        /** 根据组合选择值获取 x串x */
        fun getComboSelection(cs: Int): String {
            // Values 1 to 8 label full combinations from three to ten legs, and 9 to 17 label
            // accumulators from two to ten legs. 0, negatives and anything above 17 show as a
            // single bet. getNoOfCombination below uses the same numbering.
            return when (cs) {
                1 -> "3串4"
                2 -> "4串11"
                3 -> "5串26"
                4 -> "6串57"
                5 -> "7串120"
                6 -> "8串247"
                7 -> "9串502"
                8 -> "10串1013"
                9 -> "2串1"
                10 -> "3串1"
                11 -> "4串1"
                12 -> "5串1"
                13 -> "6串1"
                14 -> "7串1"
                15 -> "8串1"
                16 -> "9串1"
                17 -> "10串1"
                else -> "单注"
            }
        }

        /**
         * 判断该投注类型是否可以串关
         */
        fun canComboSelection(betTypeId: Int): Boolean {
            // Returns true only for ids 1 to 7, 9 and 12. Every other id, including 8, 10 and 11,
            // is reported as not combinable.
            return when (betTypeId) {
                1, 2, 3, 4, 5, 6, 7 -> {
                    true
                }

                9 -> {
                    true
                }

                12 -> {
                    true
                }

                else -> {
                    false
                }
            }
        }

        /**
         * 获取投注项的显示文字
         */
        fun getBetTypeSelection(selectionId: Int?, betTypeName: String, homeTeamName:String, awayTeamName:String,periodId:Int,eventGroupTypeId:Int,special:String?): String{
            // spv is the text after the first "=" in special and before any second one: "x=2:1"
            // gives "2:1" and "a=b=c" gives "b". A null special, or one with no "=", leaves spv
            // empty, so templates that append it end without a value.
            val spv = special?.split("=")?.getOrNull(1) ?: ""
            // Each case returns a fixed label, a team name, or a template filled from the names
            // and spv. An unknown id is shown as its number. A null selectionId matches no case
            // and goes to the else branch, where the string template prints "null".
            return when(selectionId){
                1 ->  "主"
                2 ->  "客"
                3 ->  "大"
                4 ->  "小"
                5 ->  "主胜"
                6 ->  "客胜"
                7 ->  "和局"
                // Ids 8 and 9 depend on the market name: if betTypeName contains "独赢" they show
                // the generic home-win or away-win label, otherwise the team name.
                8 -> if (betTypeName.contains("独赢")) "主胜" else homeTeamName
                9 -> if (betTypeName.contains("独赢")) "客胜" else awayTeamName
                10 ->  "单"
                11 ->  "双"
                // Ids 12 to 36 are exact scores in home-away order. getBetTypeTitle and getBetTeam
                // assign each score to the leading team or to a draw using that order.
                12 ->   "0-0"
                13 ->   "0-1"
                14 ->   "0-2"
                15 ->   "0-3"
                16 ->   "0-4"
                17 ->   "1-0"
                18 ->   "1-1"
                19 ->   "1-2"
                20 ->   "1-3"
                21 ->   "1-4"
                22 ->   "2-0"
                23 ->   "2-1"
                24 ->   "2-2"
                25 ->   "2-3"
                26 ->   "2-4"
                27 ->   "3-0"
                28 ->   "3-1"
                29 ->   "3-2"
                30 ->   "3-3"
                31 ->   "3-4"
                32 ->   "4-0"
                33 ->   "4-1"
                34 ->   "4-2"
                35 ->   "4-3"
                36 ->   "4-4"
                37 ->   "${homeTeamName}净胜5球或更多"
                38 ->   "${awayTeamName}净胜5球或更多"
                439 ->   "其他比分"
                // Ids 39 to 42 depend on both extra arguments. eventGroupTypeId 1 selects the
                // first set of ranges and any other value the second, and periodId 1 then selects
                // the wider range. Example: id 41 gives "4-6" for group 1 period 1, "2" for group
                // 1 in another period, "9-12" for another group in period 1, and "6-7" otherwise.
                39 ->   if (eventGroupTypeId == 1) if(periodId == 1) "0-1" else "0" else if(periodId == 1) "0-5" else "0-3"
                40 ->   if (eventGroupTypeId == 1) if(periodId == 1) "2-3" else "1" else if(periodId == 1) "6-8" else "4-5"
                41 ->   if (eventGroupTypeId == 1) if(periodId == 1) "4-6" else "2" else if(periodId == 1) "9-12" else "6-7"
                42 ->   if (eventGroupTypeId == 1) if(periodId == 1) "7或以上" else "3或以上" else if(periodId == 1) "角球：13或以上" else "角球：8或以上"
                43 ->   "主/和"
                44 ->   "和/客"
                45 ->   "主/客"
                46 ->   "主/主"
                47 ->   "主/和"
                48 ->   "主/客"
                49 ->   "和/主"
                50 ->   "和/和"
                51 ->   "和/客"
                52 ->   "客/主"
                53 ->   "客/和"
                54 ->   "客/客"
                55 ->   homeTeamName
                56 ->   homeTeamName
                57 ->   awayTeamName
                58 ->   awayTeamName
                59 ->   "没有进球"
                60 ->   "${homeTeamName}以1球胜出"
                61 ->   "${homeTeamName}以2球胜出"
                62 ->   "${homeTeamName}以3球或以上胜出"
                63 ->   "${awayTeamName}以1球胜出"
                64 ->   "${awayTeamName}以2球胜出"
                65 ->   "${awayTeamName}以3球或以上胜出"
                66 ->   "和局"
                433 ->   "${homeTeamName}以6分或以上胜出"
                434 ->   "${awayTeamName}以6分或以上胜出"
                435 ->   "其他"
                // Example: id 67 with special "x=2.5" gives "Home & 小于2.5", where Home is the home
                // team name.
                67 ->   "$homeTeamName & 小于$spv"
                68 ->   "$homeTeamName & 大于$spv"
                69 ->   "和局 & 小于$spv"
                70 ->   "和局 & 大于$spv"
                71 ->   "$awayTeamName & 小于$spv"
                72 ->   "$awayTeamName & 大于$spv"
                73 ->   "$homeTeamName & 是"
                74 ->   "$homeTeamName & 不是"
                75 ->   "和局 & 是"
                76 ->   "和局 & 不是"
                77 ->   "$awayTeamName & 是"
                78 ->   "$awayTeamName & 不是"
                79 ->   "$homeTeamName 0"
                80 ->   "$homeTeamName 1"
                81 ->   "$homeTeamName 2"
                82 ->   "$homeTeamName 3+"
                83 ->   "$awayTeamName 0"
                84 ->   "$awayTeamName 1"
                85 ->   "$awayTeamName 2"
                86 ->   "$awayTeamName 3+"
                87 ->   "是"
                88 ->   "不是"
                89 ->   "$homeTeamName 是"
                90 ->   "$homeTeamName 不是"
                91 ->   "$awayTeamName 是"
                92 ->   "$awayTeamName 不是"
                93 ->   "两队皆不进球"
                94 ->   "仅${homeTeamName}进球"
                95 ->   "仅${awayTeamName}进球"
                96 ->   "两队皆进球"
                97 ->   "$homeTeamName 是"
                98 ->   "$homeTeamName 不是"
                99 ->   "$awayTeamName 是"
                100 ->   "$awayTeamName 不是"
                // Ids 101 to 104 embed special itself rather than spv, so the whole string,
                // including its key and "=", appears in the label.
                101 ->   "双半场大于$special 是"
                102 ->   "双半场大于$special 不是"
                103 ->   "双半场小于$special 是"
                104 ->   "双半场小于$special 不是"
                105 ->   "$homeTeamName 是"
                106 ->   "$homeTeamName 不是"
                107 ->   "$awayTeamName 是"
                108 ->   "$awayTeamName 不是"
                109 ->   "上半场"
                110 ->   "下半场"
                111 ->   "双半场平分"
                112 ->   "$homeTeamName 上半场"
                113 ->   "$homeTeamName 下半场"
                114 ->   "$homeTeamName 双半场平分"
                115 ->   "$awayTeamName 上半场"
                116 ->   "$awayTeamName 下半场"
                117 ->   "$awayTeamName 双半场平分"
                118 ->   "$homeTeamName 小于$spv"
                119 ->   "$homeTeamName 大于$spv"
                120 ->   "$awayTeamName 小于$spv"
                121 ->   "$awayTeamName 大于$spv"
                122 ->   "$homeTeamName 是"
                123 ->   "$homeTeamName 不是"
                124 ->   "$awayTeamName 是"
                125 ->   "$awayTeamName 不是"
                126 ->   {
                    // Ids 126 to 128 read spv as a "home:away" score and show a difference, and
                    // trim allows spaces around the colon. Example: spv "2:1" gives "Home(1)" for
                    // 126.
                    val scores = spv.split(":")
                    val homeScore = scores.getOrNull(0)?.trim()?.toIntOrNull()
                    val awayScore = scores.getOrNull(1)?.trim()?.toIntOrNull()
                    // If either side is missing or not an integer, for example spv empty or "2",
                    // only the team name is shown.
                    if (homeScore != null && awayScore != null) "$homeTeamName(${homeScore - awayScore})" else homeTeamName
                }
                127 ->   {
                    val scores = spv.split(":")
                    val homeScore = scores.getOrNull(0)?.trim()?.toIntOrNull()
                    val awayScore = scores.getOrNull(1)?.trim()?.toIntOrNull()
                    // Uses away minus home, so spv "2:1" gives "Away(-1)".
                    if (homeScore != null && awayScore != null) "$awayTeamName(${awayScore - homeScore})" else awayTeamName
                }
                128 ->   {
                    val scores = spv.split(":")
                    val homeScore = scores.getOrNull(0)?.trim()?.toIntOrNull()
                    val awayScore = scores.getOrNull(1)?.trim()?.toIntOrNull()
                    // Uses home minus away, so spv "1:3" gives "和 (Home-2)".
                    if (homeScore != null && awayScore != null) "和 ($homeTeamName${homeScore - awayScore})" else "和"
                }

                129 ->   homeTeamName
                130 ->   "和局"
                131 ->   awayTeamName
                132 ->   homeTeamName
                133 ->   "没有"
                134 ->   awayTeamName
                135 ->   homeTeamName
                136 ->   "没有"
                137 ->   awayTeamName
                138 ->   homeTeamName
                139 ->   awayTeamName
                140 ->   "和局"
                141 ->   awayTeamName
                142 ->   homeTeamName
                143 ->   "和局"
                144 ->   "$homeTeamName 单"
                145 ->   "$homeTeamName 双"
                146 ->   "$awayTeamName 单"
                147 ->   "$awayTeamName 双"
                148 ->   "${homeTeamName}零失球并获胜 是"
                149 ->   "${homeTeamName}零失球并获胜 不是"
                150 ->   "${awayTeamName}零失球并获胜 是"
                151 ->   "${awayTeamName}零失球并获胜 不是"
                152 ->   "大$spv & 是"
                153 ->   "小$spv & 是"
                154 ->   "大$spv & 不是"
                155 ->   "小$spv & 不是"
                156 ->   "1-10分钟"
                157 ->   "11-20分钟"
                158 ->   "21-30分钟"
                159 ->   "31-40分钟"
                160 ->   "41-50分钟"
                161 ->   "51-60分钟"
                162 ->   "61-70分钟"
                163 ->   "71-80分钟"
                164 ->   "81-90分钟"
                165 ->   "没有进球"
                166 ->   homeTeamName
                167 ->   "和局"
                168 ->   awayTeamName
                169 ->   homeTeamName
                170 ->   "没有"
                171 ->   "$awayTeamName"
                172 ->   "$homeTeamName"
                173 ->   "和局"
                174 ->   "$awayTeamName"
                175 ->   "$homeTeamName"
                176 ->   "没有"
                177 ->   "$awayTeamName"
                178 ->   "$homeTeamName"
                179 ->   "和局"
                180 ->   "$awayTeamName"
                181 ->   "$homeTeamName"
                182 ->   "没有"
                183 ->   "$awayTeamName"
                184 ->   "大$spv"
                185 ->   "小$spv"
                186 ->   "${homeTeamName}入第${spv}球 & $homeTeamName"
                187 ->   "${homeTeamName}入第${spv}球 & 和"
                188 ->   "${homeTeamName}入第${spv}球 & $awayTeamName"
                189 ->   "${awayTeamName}入第${spv}球 & $homeTeamName"
                190 ->   "${awayTeamName}入第${spv}球 & 和"
                191 ->   "${awayTeamName}入第${spv}球 & $awayTeamName"
                192 ->   "没有进球"
                // Three ids share each label in this block.
                193, 199, 205 ->   "$homeTeamName/和 & 是"
                194, 200, 206 ->   "$homeTeamName/和 & 不是"
                195, 201, 207 ->   "$homeTeamName/$awayTeamName & 是"
                196, 202, 208 ->   "$homeTeamName/$awayTeamName & 不是"
                197, 203, 209 ->   "和/$awayTeamName & 是"
                198, 204, 210 ->   "和/$awayTeamName & 不是"
                211 ->   "$homeTeamName/和 & 大$spv"
                212 ->   "$homeTeamName/和 & 小$spv"
                213 ->   "和/$awayTeamName & 大$spv"
                214 ->   "和/$awayTeamName & 小$spv"
                215 ->   "$homeTeamName/$awayTeamName & 大$spv"
                216 ->   "$homeTeamName/$awayTeamName & 小$spv"
                217 ->   "主队1-2球"
                218 ->   "主队1-3球"
                219 ->   "主队2-3球"
                220 ->   "主队4+球"
                221 ->   "主队无进球"
                222 ->   "客队1-2球"
                223 ->   "客队1-3球"
                224 ->   "客队2-3球"
                225 ->   "客队4+球"
                226 ->   "客队无进球"
                227 ->   "1-0/2-0/3-0"
                228 ->   "0-1/0-2/0-3"
                229 ->   "4-0/5-0/6-0"
                230 ->   "0-4/0-5/0-6"
                231 ->   "2-1/3-1/4-1"
                232 ->   "1-2/1-3/1-4"
                233 ->   "3-2/4-2/4-3/5-1"
                234 ->   "2-3/2-4/3-4/1-5"
                235 ->   "其他主队赢比分"
                236 ->   "其他客队赢比分"
                237 ->   "其他和局比分"

                // Ids 238 to 255 and 256 to 273 form two runs of 18 with identical labels, pairing
                // n with n + 18, and they are listed here out of numeric order.
                254 ->   "$awayTeamName/$awayTeamName & 大$spv"
                272 ->   "$awayTeamName/$awayTeamName & 大$spv"
                255 ->   "$awayTeamName/$awayTeamName & 小$spv"
                273 ->   "$awayTeamName/$awayTeamName & 小$spv"
                250 ->   "$awayTeamName/$homeTeamName & 大$spv"
                268 ->   "$awayTeamName/$homeTeamName & 大$spv"
                251 ->   "$awayTeamName/$homeTeamName & 小$spv"
                269 ->   "$awayTeamName/$homeTeamName & 小$spv"
                252 ->   "$awayTeamName/和 & 大$spv"
                270 ->   "$awayTeamName/和 & 大$spv"
                253 ->   "$awayTeamName/和 & 小$spv"
                271 ->   "$awayTeamName/和 & 小$spv"
                248 ->   "和/$awayTeamName & 大$spv"
                266 ->   "和/$awayTeamName & 大$spv"
                249 ->   "和/$awayTeamName & 小$spv"
                267 ->   "和/$awayTeamName & 小$spv"
                244 ->   "和/$homeTeamName & 大$spv"
                262 ->   "和/$homeTeamName & 大$spv"
                246 ->   "和/和 & 大$spv"
                264 ->   "和/和 & 大$spv"
                247 ->   "和/和 & 小$spv"
                265 ->   "和/和 & 小$spv"
                245 ->   "和/$homeTeamName & 小$spv"
                263 ->   "和/$homeTeamName & 小$spv"
                240 ->   "$homeTeamName/和 & 大$spv"
                258 ->   "$homeTeamName/和 & 大$spv"
                241 ->   "$homeTeamName/和 & 小$spv"
                259 ->   "$homeTeamName/和 & 小$spv"
                242 ->   "$homeTeamName/$awayTeamName & 大$spv"
                260 ->   "$homeTeamName/$awayTeamName & 大$spv"
                243 ->   "$homeTeamName/$awayTeamName & 小$spv"
                261 ->   "$homeTeamName/$awayTeamName & 小$spv"
                238 ->   "$homeTeamName/$homeTeamName & 大$spv"
                256 ->   "$homeTeamName/$homeTeamName & 大$spv"
                239 ->   "$homeTeamName/$homeTeamName & 小$spv"
                257 ->   "$homeTeamName/$homeTeamName & 小$spv"

                // Ids 274 to 309 pair a half-time/full-time outcome with a number, using the
                // generic labels 主, 和 and 客 instead of team names.
                274 ->   "和/和 & 0"
                275 ->   "主/主 & 1"
                276 ->   "和/主 & 1"
                277 ->   "和/客 & 1"
                278 ->   "客/客 & 1"
                279 ->   "主/主 & 2"
                280 ->   "主/和 & 2"
                281 ->   "和/主 & 2"
                282 ->   "和/和 & 2"
                283 ->   "和/客 & 2"
                284 ->   "客/和 & 2"
                285 ->   "客/客 & 2"
                286 ->   "主/主 & 3"
                287 ->   "主/客 & 3"
                288 ->   "和/主 & 3"
                289 ->   "和/客 & 3"
                290 ->   "客/主 & 3"
                291 ->   "客/客 & 3"
                292 ->   "主/主 & 4"
                293 ->   "主/和 & 4"
                294 ->   "主/客 & 4"
                295 ->   "和/主 & 4"
                296 ->   "和/和 & 4"
                297 ->   "和/客 & 4"
                298 ->   "客/主 & 4"
                299 ->   "客/和 & 4"
                300 ->   "客/客 & 4"
                301 ->   "主/主 & 5+"
                302 ->   "主/和 & 5+"
                303 ->   "主/客 & 5+"
                304 ->   "和/主 & 5+"
                305 ->   "和/和 & 5+"
                306 ->   "和/客 & 5+"
                307 ->   "客/主 & 5+"
                308 ->   "客/和 & 5+"
                309 ->   "客/客 & 5+"
                // Ids 310 to 339 are the 是/不是 pairs that getLayoutId shows in a single column.
                310 ->   "${homeTeamName}或大$spv 是"
                311 ->   "${homeTeamName}或大$spv 不是"
                312 ->   "${homeTeamName}或小$spv 是"
                313 ->   "${homeTeamName}或小$spv 不是"
                314 ->   "和局或大$spv 是"
                315 ->   "和局或大$spv 不是"
                316 ->   "和局或小$spv 是"
                317 ->   "和局或小$spv 不是"
                318 ->   "${awayTeamName}或大$spv 是"
                319 ->   "${awayTeamName}或大$spv 不是"
                320 ->   "${awayTeamName}或小$spv 是"
                321 ->   "${awayTeamName}或小$spv 不是"
                322 ->   "${homeTeamName}或双方球队皆入球 是"
                323 ->   "${homeTeamName}或双方球队皆入球 不是"
                324 ->   "${awayTeamName}或双方球队皆入球 是"
                325 ->   "${awayTeamName}或双方球队皆入球 不是"
                326 ->   "和局或双方球队皆入球 是"
                327 ->   "和局或双方球队皆入球 不是"
                328 ->   "${homeTeamName}或零失球 是"
                329 ->   "${homeTeamName}或零失球 不是"
                330 ->   "${awayTeamName}或零失球 是"
                331 ->   "${awayTeamName}或零失球 不是"
                332 ->   "和局或零失球 是"
                333 ->   "和局或零失球 不是"
                334 ->   "${homeTeamName}赢 是"
                335 ->   "${homeTeamName}赢 不是"
                336 ->   "${awayTeamName}赢 是"
                337 ->   "${awayTeamName}赢 不是"
                338 ->   "任一队伍赢 是"
                339 ->   "任一队伍赢 不是"
                345 ->   homeTeamName
                346 ->   awayTeamName
                347 ->   "第一节"
                348 ->   "第二节"
                349 ->   "第三节"
                350 ->   "第四节"
                351 ->   "平分"
                352 ->   "${homeTeamName}净胜1-5分"
                353 ->   "${homeTeamName}净胜6-10分"
                354 ->   "${homeTeamName}净胜11-15分"
                355 ->   "${homeTeamName}净胜16-20分"
                356 ->   "${homeTeamName}净胜21-25分"
                357 ->   "${homeTeamName}净胜11+分"
                358 ->   "${homeTeamName}净胜26+分"
                359 ->   "${awayTeamName}净胜1-5分"
                360 ->   "${awayTeamName}净胜6-10分"
                361 ->   "${awayTeamName}净胜11-15分"
                362 ->   "${awayTeamName}净胜16-20分"
                363 ->   "${awayTeamName}净胜21-25分"
                364 ->   "${awayTeamName}净胜11+分"
                365 ->   "${awayTeamName}净胜26+分"
                // Two ids share each of these branches.
                366, 394 -> homeTeamName
                367, 395 -> awayTeamName
                368 ->   "$homeTeamName & 大$spv"
                369 ->   "$homeTeamName & 小$spv"
                370 ->   "$awayTeamName & 大$spv"
                371 ->   "$awayTeamName & 小$spv"
                341 ->   "${homeTeamName}大$spv"
                342 ->   "${homeTeamName}小$spv"
                343 ->   "${awayTeamName}大$spv"
                344 ->   "${awayTeamName}小$spv"
                // These ids give bare over/under labels built from spv, and 374 gives an exact
                // value.
                373 ->   "小$spv"
                640 ->   "大$spv"
                641 ->   "小$spv"
                374 ->   "精确$spv"
                372, 638 ->   "大$spv"
                639 ->   "小$spv"
                // Ids 375 to 393 are fixed total ranges that use neither spv nor the team names.
                375 -> "101-110"
                376 -> "111-120"
                377 -> "121-130"
                378 -> "131-140"
                379 -> "141-150"
                380 -> "151-160"
                381 -> "161-170"
                382 -> "171-180"
                383 -> "181-190"
                384 -> "191-200"
                385 -> "201-210"
                386 -> "211-220"
                387 -> "221-230"
                388 -> "231-240"
                389 -> "241-250"
                390 -> "0-100"
                391 -> "0-150"
                392 -> "180.5+"
                393 -> "250.5+"
                420 ->   "净胜1-5分"
                421 ->   "净胜6-10分"
                422 ->   "净胜11-15分"
                423 ->   "净胜16-20分"
                424 ->   "净胜21-25分"
                425 ->   "净胜26-30分"
                426 ->   "净胜31+分"
                // Period labels put spv after 第 as the period number, so spv "2" gives "第2节"
                // followed by the team name.
                404 -> "第${spv}节$homeTeamName"
                405 -> "第${spv}节$awayTeamName"
                396 -> "第${spv}节${homeTeamName}净胜3+分"
                397 -> "第${spv}节${awayTeamName}净胜3+分"
                429 -> "第${spv}节其他比分"
                412 -> "第${spv}节$homeTeamName"
                413 -> "第${spv}节$awayTeamName"
                // Ids 609 to 633 repeat the score labels of 12 to 36 but lie outside getLayoutId's
                // three-column range, so they get the DEFAULT layout.
                609 -> "0-0"
                610 -> "0-1"
                611 -> "0-2"
                612 -> "0-3"
                613 -> "0-4"
                614 -> "1-0"
                615 -> "1-1"
                616 -> "1-2"
                617 -> "1-3"
                618 -> "1-4"
                619 -> "2-0"
                620 -> "2-1"
                621 -> "2-2"
                622 -> "2-3"
                623 -> "2-4"
                624 -> "3-0"
                625 -> "3-1"
                626 -> "3-2"
                627 -> "3-3"
                628 -> "3-4"
                629 -> "4-0"
                630 -> "4-1"
                631 -> "4-2"
                632 -> "4-3"
                633 -> "4-4"
                634 -> "其他比分"
                635 -> "$homeTeamName"
                636 -> awayTeamName
                637 -> "没有"
                else -> "$selectionId"
            }
        }

        /** 投注项标题 */
        fun getBetTypeTitle(selectionId: Int, homeTeamName:String, awayTeamName:String) : String  {
            // Returns the team or group a selection is listed under, or an empty string for ids
            // with no title. A score where home leads, such as 17 ("1-0"), goes under the home
            // team, and an away-leading one, such as 13 ("0-1"), goes under the away team. Draws
            // such as 12 ("0-0"), and 439, go under "和局".
            return when(selectionId){
                1 ->   homeTeamName
                2 ->   awayTeamName
                12, 18, 24, 30, 36, 439 ->   "和局"
                13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 370, 371 -> awayTeamName
                17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 368, 369 -> homeTeamName
                67, 68, 73, 74, 79, 80, 81, 82 ->   homeTeamName
                69, 70, 75, 76 ->   "和局"
                71, 72, 77, 78, 83, 84, 85, 86 ->   awayTeamName
                89, 90 ->   homeTeamName
                91, 92 ->   awayTeamName
                // 93 and 96 are titled "其他", while 94 and 95 are not listed and get an empty
                // title.
                93 ->   "其他"
                96 ->   "其他"
                97, 98 ->   homeTeamName
                99, 100 ->   awayTeamName
                105, 106 ->   homeTeamName
                107, 108 ->   awayTeamName
                118, 119, 122, 123, 126, 127, 128 ->   homeTeamName
                120, 121, 124, 125 ->   awayTeamName
                217, 218, 219, 220, 227, 229, 231, 233 -> homeTeamName
                221, 226, 235, 236, 237 -> "其他"
                222, 223, 224, 225, 228, 230, 232, 234 -> awayTeamName
                341, 342 -> homeTeamName
                343, 344 -> awayTeamName
                352, 353, 354, 355, 356, 357, 358 ->   homeTeamName
                359, 360, 361, 362, 363, 364, 365 ->   awayTeamName
                else -> ""
            }
        }

        /**
         * 获取投注项对应的队伍，未匹配时返回 betOn
         */
        fun getBetTeam(selectionId: Int, homeTeamName: String, awayTeamName: String, betOn: String): String {
            // Unmatched ids return the caller's betOn here, where getBetTypeTitle returns an empty
            // string. Draw-type outcomes return "和局".
            return when (selectionId) {
                1 -> homeTeamName
                2 -> awayTeamName
                5, 8 -> homeTeamName
                6, 9 -> awayTeamName
                7 -> "和局"
                12, 18, 24, 30, 36 -> "和局"
                // Ids 37 and 38 are assigned to the away and home teams here, although
                // getBetTypeTitle leaves them untitled.
                13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 38 -> awayTeamName
                17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 37 -> homeTeamName
                55, 56 -> homeTeamName
                57, 58 -> awayTeamName
                60, 61, 62, 67, 68, 73, 74, 79, 80, 81, 82 -> homeTeamName
                63, 64, 65, 71, 72, 77, 78, 83, 84, 85, 86 -> awayTeamName
                66, 69, 70, 75, 76 -> "和局"
                89, 90 -> homeTeamName
                91, 92 -> awayTeamName
                97, 98 -> homeTeamName
                99, 100 -> awayTeamName
                105, 106 -> homeTeamName
                107, 108 -> awayTeamName
                // Example: 126 returns the plain home name, even though its label from
                // getBetTypeSelection may carry a goal difference.
                112, 113, 114, 118, 119, 122, 123, 126, 129, 132, 135, 138, 142, 144, 145, 148, 149,
                172, 175, 178, 181, 186, 187, 188, 217, 218, 219, 220, 227, 229, 231, 233, 235,
                310, 311, 312, 313, 322, 323, 328, 329, 334, 335, 341, 342, 345,
                352, 353, 354, 355, 356, 357, 358, 366, 368, 369, 394, 396, 404, 412, 433 -> homeTeamName
                115, 116, 117, 120, 121, 124, 125, 127, 131, 134, 137, 139, 141, 146, 147, 150, 151,
                171, 174, 177, 180, 183, 189, 190, 191, 222, 223, 224, 225, 228, 230, 232, 234, 236,
                318, 319, 320, 321, 324, 325, 330, 331, 336, 337, 343, 344, 346,
                359, 360, 361, 362, 363, 364, 365, 367, 370, 371, 395, 397, 405, 413, 434 -> awayTeamName
                // Besides draw labels, this list also returns "和局" for ids whose label reads "没有"
                // or "其他", such as 133, 136 and 435.
                128, 130, 133, 136, 140, 143, 173, 179, 237, 314, 315, 316, 317,
                326, 327, 332, 333, 435, 439 -> "和局"
                // 166 to 168 follow the same home, draw, away pattern as 129 to 131.
                166, 169 -> homeTeamName
                167 -> "和局"
                168 -> awayTeamName
                else -> betOn
            }
        }

        /** 根据场数和组合选择值获取注单数 */
        fun getNoOfCombination(betCount: Int, comboSelection: Int): Int {
            // Gives the same expansion counts as OB.getNoOfCombination, keyed by IM's integer
            // values. Values 9 to 16 are accumulators worth C(n, k), and 1 to 8 are full
            // combinations worth 2^n - n - 1. Example: four legs with 2 ("4串11") give 11, and with
            // 9 ("2串1") give 6. Any pair not listed, such as four legs with 1, returns 1.
            return when (betCount) {
                3 -> when (comboSelection) {
                    1 -> 4
                    9 -> 3
                    else -> 1
                }

                4 -> when (comboSelection) {
                    2 -> 11
                    9 -> 6
                    10 -> 4
                    else -> 1
                }

                // Five legs: 9 and 10 both give 10, because C(5,2) = C(5,3).
                5 -> when (comboSelection) {
                    3 -> 26
                    9, 10 -> 10
                    11 -> 5
                    else -> 1
                }

                6 -> when (comboSelection) {
                    4 -> 57
                    9 -> 15
                    10 -> 20
                    11 -> 15
                    12 -> 6
                    else -> 1
                }

                // Seven legs: C(7,3) = C(7,4) = 35, so 10 and 11 share a branch.
                7 -> when (comboSelection) {
                    5 -> 120
                    9 -> 21
                    10, 11 -> 35
                    12 -> 21
                    13 -> 7
                    else -> 1
                }

                8 -> when (comboSelection) {
                    6 -> 247
                    9 -> 28
                    10 -> 56
                    11 -> 70
                    12 -> 56
                    13 -> 28
                    14 -> 8
                    else -> 1
                }

                // Nine legs: C(9,4) = C(9,5) = 126 for 11 and 12, and full combination 7 gives
                // 502.
                9 -> when (comboSelection) {
                    7 -> 502
                    9 -> 36
                    10 -> 84
                    11, 12 -> 126
                    13 -> 84
                    14 -> 36
                    15 -> 9
                    else -> 1
                }

                // Ten legs: 17 ("10串1") is not listed and returns 1, which equals C(10,10).
                10 -> when (comboSelection) {
                    8 -> 1013
                    9 -> 45
                    10 -> 120
                    11 -> 210
                    12 -> 252
                    13 -> 210
                    14 -> 120
                    15 -> 45
                    16 -> 10
                    else -> 1
                }

                else -> 1
            }
        }

        /** 亚盘盘口，正数加 "+"，负数加 "-" */
        fun handicapForAH(hdp: Double): String {
            // The sign comes from hdp and is passed as the prefix, while the base formatter
            // matches on the magnitude. Example: -1.25 gives "-1/1.5", 0.75 gives "+0.5/1", and
            // 0.0 gives "0" with an empty prefix. A NaN fails both comparisons, so it also gets no
            // prefix.
            val prefix = if (hdp < 0.0) "-" else if (hdp > 0.0) "+" else ""
            return BetType.handicapForAH(hdp, prefix)
        }

        /**
         * Bet-type ids: those valued 1 to 5 are in canComboSelection's true set, and
         * BETTYPE_CHAMPIONS_LEAGUE at 11 is not.
         */
        const val BETTYPE_DU_YING = 4
        const val BETTYPE_DAN_SHUANG = 5
        const val BETTYPE_1X2 =  3
        const val BETTYPE_AH = 1
        const val BETTYPE_OU = 2
        const val BETTYPE_CHAMPIONS_LEAGUE = 11
    }
}
