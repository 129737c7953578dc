/*
 * Turns bet-market data into two kinds of display keys. BTI.createGroupId builds a play-group id
 * string by appending one code fragment for each market group name, and some codes depend on
 * substrings of the bet type name. OB lists numeric play ids as constants, and
 * getRecyclerViewLayoutStyle maps a numeric id string to a RecyclerViewLayoutStyle, using the
 * title count for ids it does not list. Both functions are stateless and can be called in any
 * order.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import java.util.Locale

/**
 * 盘口ID
 */
object HandicapId {

    /**
     * Group ids from this object are concatenations of short "|x" fragments, so the same group
     * list always yields the same string.
     */
    object BTI {
        /**
         * 根据市场分组生成玩法分组ID
         */
        fun createGroupId(
            betTypeName: String,
            marketGroups: MutableList<EventsAndMarketsResponse.Event.Market.InMarketGroup>?
        ): String {
            // Fragments are appended in the order marketGroups iterates and are never
            // deduplicated, so two groups named "Half" and "1st half" give "|2|2".
            val groupId = StringBuilder()
            // With null or empty groups the only possible results are "|a" (bet type name contains
            // "首先获得") or "".
            if (marketGroups.isNullOrEmpty()) {
                if (betTypeName.contains("首先获得")) {
                    groupId.append("|a")
                }
            } else {
                for (marketGroup in marketGroups) {
                    // Names are lowercased with the default locale before matching, so "Full Time"
                    // and "FT" both hit this branch; any unlisted name adds nothing.
                    val group = when (marketGroup.Name.lowercase(Locale.getDefault())) {
                        "full time",
                        "regular time",
                        "ft",
                        "hits",
                        "main",
                        "fulltime",
                        "handicaps & margins" -> {
                            // Main-type groups add "|z", plus "|2" when the bet type name contains
                            // "上半场" or "下半场", e.g. "Main" with "上半场让球" gives "|z|2".
                            if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                                "|z|2"
                            } else {
                                "|z"
                            }
                        }

                        "halves" -> {
                            // "halves" adds nothing for a bet type name containing "全场" and "|2"
                            // otherwise, so the result can stay empty.
                            if (betTypeName.contains("全场")) {
                                ""
                            } else {
                                "|2"
                            }
                        }

                        "half", "2nd half","1st half" -> "|2"
                        "1st quarter",
                        "3rd period",
                        "2nd quarter",
                        "quarter",
                        "4th quarter",
                        "3rd quarter" -> "|3"

                        "goals" -> "|4"
                        "corners" -> "|5"
                        "fast markets","fast market" -> "|6"
                        "cards" -> "|8"
                        "specials" -> "|7"
                        "period", "1st period", "periods", "2nd period", "quarters" -> "|9"
                        "league bet types", "league bet markets" -> "|d"
                        "goalscorer", "players" -> "|1"
                        "penalties" -> "|c"
                        "1st set", "set", "sets" -> "|p"
                        "alternatives" -> "|b"
                        "legs", "1st leg", "innings", "frames" -> "|j"
                        "overtime", "extra time" -> "|b"
                        "live cricket" -> "|e"
                        "race to", "next score", "totals", "runs" -> "|f"
                        "ton 80", "match specials", "action betting", "match", "next drive", "pulse bet" -> "|others"
                        else -> "" //这里也是必须使用else的地方
                    }
                    // Both "alternatives" and "overtime"/"extra time" add "|b", so the result
                    // cannot tell them apart; e.g. ["Main", "Goals"] with "让球" yields "|z|4".
                    groupId.append(group)
                }
            }
            // Can be "" when no group name matches and the list was non-empty.
            return groupId.toString()
        }
    }

    /**
     * Play ids as Int constants; each name states a column count and variant, and the comment
     * above each lists the ids that share a layout. getRecyclerViewLayoutStyle matches literal
     * numbers, not these constants, so editing a value here does not change its layout.
     */
    object OB {
        //7
        const val COLUMN_3_TITLE3_ID7 = 7

        /**
         * 8 is matched in the FOUR_COLUMNS_UD branch together with 9, 14, 21, 22, 23, 68 and 73.
         */
        const val COLUMN_4_ID8 = 8

        //9
        const val COLUMN_4_ID9 = 9

        //13
        const val COLUMN_3_TITLE3_ID13 = 13

        //14
        const val COLUMN_4_ID14 = 14

        //1
        const val COLUMN_3_NO_BETON_ID1 = 1

        //2
        const val COLUMN_2_TITLE2_ID2 = 2

        //3
        const val COLUMN_3_TITLE3_ID3 = 3

        //4
        const val COLUMN_2_TITLE2_ID4 = 4

        //31
        const val COLUMN_1_ID31 = 31

        //6
        const val COLUMN_1_ID6 = 6

        //68 + 73
        const val COLUMN_4_ID68 = 68
        /**
         * 68 and 73 both resolve to FOUR_COLUMNS_UD.
         */
        const val COLUMN_4_ID73 = 73

        //69 + 71
        const val COLUMN_3_TITLE3_ID69 = 69
        /**
         * 69 and 71 both resolve to THREE_COLUMNS_UD.
         */
        const val COLUMN_3_TITLE3_ID71 = 71

        //10 + 11
        const val COLUMN_2_TITLE2_ID10 = 10
        /**
         * No COLUMN_2_TITLE2 id, such as 2, 4, 10 or 11, is listed in getRecyclerViewLayoutStyle,
         * so their style comes from titleCount: 3 gives THREE_COLUMNS_UD, anything else DEFAULT.
         */
        const val COLUMN_2_TITLE2_ID11 = 11

        //70 + 72
        const val COLUMN_1_ID70 = 70
        /**
         * 70 and 72 both resolve to SINGLE_COLUMN.
         */
        const val COLUMN_1_ID72 = 72

        //16 + 17
        const val COLUMN_3_ID16 = 16
        /**
         * 16 (named COLUMN_3) and 17 (named NO_BETON) both resolve to THREE_COLUMNS_ONLY_ODDS
         * despite their different names.
         */
        const val COLUMN_3_NO_BETON_ID17 = 17

        //18 + 19
        const val COLUMN_2_TITLE2_ID18 = 18
        const val COLUMN_2_TITLE2_ID19 = 19

        //21 + 22 + 23
        const val COLUMN_4_ID21 = 21
        const val COLUMN_4_ID22 = 22
        /**
         * 21, 22 and 23 share the FOUR_COLUMNS_UD branch.
         */
        const val COLUMN_4_ID23 = 23

        //25
        const val COLUMN_3_NO_BETON_ID25 = 25

        //26
        const val COLUMN_2_TITLE2_ID26 = 26

        //28
        const val COLUMN_3_NO_BETON_ID28 = 28

        //32
        const val COLUMN_3_NO_BETON_ID32 = 32

        //33 + 34
        const val COLUMN_2_TITLE2_ID33 = 33
        const val COLUMN_2_TITLE2_ID34 = 34

        //37
        const val COLUMN_2_NO_BET_ID37 = 37

        //38 + 39
        const val COLUMN_2_TITLE2_ID38 = 38
        const val COLUMN_2_TITLE2_ID39 = 39

        //45 + 46
        const val COLUMN_2_TITLE2_ID45 = 45
        const val COLUMN_2_TITLE2_ID46 = 46

        //48
        const val COLUMN_2_NO_BET_ID48 = 48

        //85
        const val COLUMN_3_ID85 = 85

        //87 + 88
        const val COLUMN_2_TITLE2_ID87 = 87
        const val COLUMN_2_TITLE2_ID88 = 88

        //95
        const val COLUMN_3_ID95 = 95

        //97 + 98
        const val COLUMN_2_TITLE2_ID97 = 97
        const val COLUMN_2_TITLE2_ID98 = 98

        //111
        const val COLUMN_3_NO_BET_ID111 = 111

        //113 + 114
        const val COLUMN_2_TITLE2_ID113 = 113
        const val COLUMN_2_TITLE2_ID114 = 114

        //119
        const val COLUMN_3_NO_BET_ID119 = 119

        //121 + 122
        const val COLUMN_2_TITLE2_ID121 = 121
        const val COLUMN_2_TITLE2_ID122 = 122

        //126
        const val COLUMN_3_NO_BETON_ID126 = 126

        //127 + 128
        const val COLUMN_2_TITLE2_ID127 = 127
        const val COLUMN_2_TITLE2_ID128 = 128

        //137
        const val COLUMN_1_ID137 = 137

        //141
        const val COLUMN_3_TITLE3_ID141 = 141

        //143
        const val COLUMN_2_TITLE2_ID143 = 143

        //145 + 146
        const val COLUMN_2_TITLE2_ID145 = 145
        const val COLUMN_2_TITLE2_ID146 = 146

        //149
        const val COLUMN_3_ID149 = 149

        //153
        const val COLUMN_2_NO_BET_ID153 = 153

        //154 + 155 + 156 + 157
        const val COLUMN_2_TITLE2_ID154 = 154
        const val COLUMN_2_TITLE2_ID155 = 155
        const val COLUMN_2_TITLE2_ID156 = 156
        const val COLUMN_2_TITLE2_ID157 = 157

        //162
        const val COLUMN_2_NO_BET_ID162 = 162

        //163 + 164
        const val COLUMN_2_TITLE2_ID163 = 163
        const val COLUMN_2_TITLE2_ID164 = 164

        //169
        const val COLUMN_2_TITLE2_ID169 = 169

        //171
        const val COLUMN_2_TITLE2_ID171 = 171

        //181 + 182
        const val COLUMN_2_TITLE2_ID181 = 181
        const val COLUMN_2_TITLE2_ID182 = 182

        //184
        const val COLUMN_2_NO_BETON_ID184 = 184

        //198 + 199
        const val COLUMN_2_TITLE2_ID198 = 198
        const val COLUMN_2_TITLE2_ID199 = 199

        //204
        const val COLUMN_3_TITLE3_ID204 = 204

        //267
        const val COLUMN_3_TITLE3_ID267 = 267

        //308
        const val COLUMN_2_TITLE2_ID308 = 308

        //310 + 311
        const val COLUMN_3_NO_BET_ID310 = 310
        /**
         * 310 and 311 resolve to THREE_COLUMNS_ONLY_ODDS.
         */
        const val COLUMN_3_NO_BET_ID311 = 311

        //333
        const val COLUMN_3_NO_BETON_ID333 = 333

        //334 + 335
        const val COLUMN_2_TITLE2_ID334 = 334
        const val COLUMN_2_TITLE2_ID335 = 335

        //340
        const val COLUMN_3_TITLE3_UD_ID340 = 340

        //341 + 342
        const val COLUMN_3_TITLE3_ID341 = 341
        const val COLUMN_3_TITLE3_ID342 = 342

        //344
        const val COLUMN_2_TITLE2_UD_ID_344 = 344

        //345 + 346 + 347
        const val COLUMN_3_TITLE3_ID345 = 345
        const val COLUMN_3_TITLE3_ID346 = 346
        /**
         * 345, 346 and 347 resolve to THREE_COLUMNS_UD.
         */
        const val COLUMN_3_TITLE3_ID347 = 347

        //348 + 349
        const val COLUMN_2_TITLE2_UD_ID_348 = 348
        /**
         * 348 and 349 resolve to TWO_COLUMNS_UD, the same as 344; these three are the only ids in
         * that branch.
         */
        const val COLUMN_2_TITLE2_UD_ID_349 = 349

        //351
        const val COLUMN_2_TITLE2_ID351 = 351

        //353
        const val COLUMN_3_TITLE3_UD_ID353 = 353

        //359
        const val COLUMN_3_TITLE3_UD_ID359 = 359

        //360
        const val COLUMN_3_TITLE3_LIST3_ID360 = 360

        //367 + 368 + 369
        const val COLUMN_3_TITLE3_ID367 = 367
        const val COLUMN_3_TITLE3_ID368 = 368
        const val COLUMN_3_TITLE3_ID369 = 369

        //383
        const val COLUMN_3_TITLE3_UD_ID383 = 383

        //384
        const val COLUMN_3_TITLE3_ID384 = 384

        //386
        const val COLUMN_3_TITLE3_ID386 = 386

        //104
        const val COLUMN_1_ID104 = 104

        //105 + 106 + 107
        const val COLUMN_3_TITLE3_ID105 = 105
        const val COLUMN_3_TITLE3_ID106 = 106
        const val COLUMN_3_TITLE3_ID107 = 107

        //101
        const val COLUMN_3_TITLE3_ID101 = 101

        //1100421
        const val COLUMN_3_TITLE3_ID1100421 = 1100421

        //1100422
        const val COLUMN_3_TITLE3_ID1100422 = 1100422

        //1100423
        const val COLUMN_1_ID1100423 = 1100423

        //1100424
        const val COLUMN_1_ID1100424 = 1100424

        //1100425
        const val COLUMN_3_TITLE3_ID1100425 = 1100425

        //1100426
        const val COLUMN_3_TITLE3_ID1100426 = 1100426

        //1100452
        const val COLUMN_3_TITLE3_ID1100452 = 1100452

        //1100453
        const val COLUMN_3_TITLE3_ID1100453 = 1100453

        //1100484
        const val COLUMN_3_TITLE3_ID1100484 = 1100484

        //1100485
        const val COLUMN_3_TITLE3_ID1100485 = 1100485

        //1100486
        const val COLUMN_3_TITLE3_ID1100486 = 1100486

        //1100487
        const val COLUMN_3_TITLE3_ID1100487 = 1100487

        //1100488
        const val COLUMN_3_TITLE3_ID1100488 = 1100488

        //1100489
        const val COLUMN_3_TITLE3_ID1100489 = 1100489


        /**
         * Looks up a fixed style for listed ids first; titleCount only matters for ids outside
         * every branch.
         */
        fun getRecyclerViewLayoutStyle(
            hpid: String,
            titleCount: Int?
        ): RecyclerViewLayoutStyle {
            // toInt throws NumberFormatException for an empty, non-numeric or out-of-Int-range
            // hpid, and surrounding whitespace is not trimmed, so callers must pass a clean
            // decimal id.
            return when (hpid.toInt()) {

                //单列
                6, 31, 70, 72, 104, 137, 1100423, 1100424 -> {
                    // Eight ids, including the seven-digit 1100423 and 1100424, get a single
                    // column.
                    RecyclerViewLayoutStyle.SINGLE_COLUMN
                }

                //两列只显示赔率
                37, 48, 153, 162, 184 -> {
                    RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                }

                //两列带U、D
                344, 348, 349 -> {
                    RecyclerViewLayoutStyle.TWO_COLUMNS_UD
                }

                //三列只显示赔率
                1, 16, 17, 25, 28, 32, 111, 119, 126, 310, 311, 333 -> {
                    // 1 (COLUMN_3_NO_BETON) lands here, while 3 (COLUMN_3_TITLE3) goes to
                    // THREE_COLUMNS_UD.
                    RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                }

                //三列带U、D
                3, 7, 13, 69, 71, 85, 95, 101, 105, 106, 107, 141, 149, 204, 267,
                340, 341, 342, 345, 346, 347, 353, 359, 367, 368, 369, 383, 384, 386,
                1100421, 1100422, 1100425, 1100426, 1100452, 1100453,
                1100484, 1100485, 1100486, 1100487, 1100488, 1100489 -> {
                    RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                }

                //三列三个列表
                360 -> {
                    // 360 is the only id mapped to THREE_COLUMNS_THREE_LISTVIEWS.
                    RecyclerViewLayoutStyle.THREE_COLUMNS_THREE_LISTVIEWS
                }

                //四列带U、D
                8, 9, 14, 21, 22, 23, 68, 73 -> {
                    RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
                }

                //其他玩法按标题数决定
                else -> {
                    // Only exactly 3 upgrades the style; null or any other count gives DEFAULT,
                    // e.g. hpid "2" with titleCount 3 gives THREE_COLUMNS_UD and with null gives
                    // DEFAULT.
                    if (titleCount == 3) {
                        RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                    } else {
                        RecyclerViewLayoutStyle.DEFAULT
                    }
                }
            }
        }
    }
}
