/*
 * Translates between the display labels of market periods and the numeric period IDs each provider
 * (OB, BTI, IM, FB) uses. Every provider numbers the same period differently: the live period is 1
 * for OB, BTI and FB but 3 for IM. Each provider object pairs getMarketType, which maps a label to
 * an ID, with getMarketTypeName, which maps an ID to a label. Unmatched input yields -1 or an
 * empty string rather than an exception. OB and FB also map a separate 1 to 5 scale to labels for
 * bet info requests.
 */
package com.welvarix.sport.sdk.core.common

object MarketType {
    object OB {
        const val PERIOD_ID_LIVE = 1
        const val PERIOD_ID_COMING_SOON = 2
        const val PERIOD_ID_TODAY = 3
        const val PERIOD_ID_EARLY = 4
        const val PERIOD_ID_FAVOURITE = 6
        const val PERIOD_ID_COMBO = 11
        const val PERIOD_ID_POPULAR_EVENTS = 12
        const val PERIOD_ID_MY_BET = 29
        const val PERIOD_ID_RESULTS = 28
        const val PERIOD_ID_CHAMPIONS_LEAGUE = 100
        const val PERIOD_ID_LOTTERY = 30
        const val PERIOD_ID_VR = 900
        const val PERIOD_ID_ESPORTS = 3000

        /**
         * Matches the exact label text, so any difference in characters or surrounding whitespace
         * falls through to -1. Every label here has a counterpart in getMarketTypeName, so a known
         * label round-trips: the live label gives 1, and 1 gives that label back.
         */
        fun getMarketType(marketTypeName: String): Int {
            return when (marketTypeName) {
                "滚球" -> PERIOD_ID_LIVE
                "即将开赛" -> PERIOD_ID_COMING_SOON
                "今日" -> PERIOD_ID_TODAY
                "早盘" -> PERIOD_ID_EARLY
                "收藏" -> PERIOD_ID_FAVOURITE
                "冠军" -> PERIOD_ID_CHAMPIONS_LEAGUE
                "串关" -> PERIOD_ID_COMBO
                "热门赛事" -> PERIOD_ID_POPULAR_EVENTS
                "我的投注" -> PERIOD_ID_MY_BET
                "赛果" -> PERIOD_ID_RESULTS
                "竞足" -> PERIOD_ID_LOTTERY
                "VR" -> PERIOD_ID_VR
                "电子竞技" -> PERIOD_ID_ESPORTS
                else -> -1
            }
        }

        /**
         * Inverse of getMarketType over the same thirteen IDs. An ID missing from the table, such
         * as 5, returns an empty string, which callers can treat as unknown.
         */
        fun getMarketTypeName(marketType: Int): String {
            return when (marketType) {
                PERIOD_ID_LIVE -> "滚球"
                PERIOD_ID_COMING_SOON -> "即将开赛"
                PERIOD_ID_TODAY -> "今日"
                PERIOD_ID_EARLY -> "早盘"
                PERIOD_ID_FAVOURITE -> "收藏"
                PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
                PERIOD_ID_COMBO -> "串关"
                PERIOD_ID_POPULAR_EVENTS -> "热门赛事"
                PERIOD_ID_MY_BET -> "我的投注"
                PERIOD_ID_RESULTS -> "赛果"
                PERIOD_ID_VR -> "VR"
                PERIOD_ID_LOTTERY -> "竞足"
                PERIOD_ID_ESPORTS -> "电子竞技"
                else -> ""
            }
        }

        // The bet info API numbers its market types on its own scale (1..5)
        fun getMarketTypeForBetInfoApi(marketType: Int): String {
            // The scale is independent of the PERIOD_ID constants. Passing PERIOD_ID_LIVE (1) here
            // returns the label that getMarketTypeName gives for PERIOD_ID_EARLY, so values must
            // come from the bet info scale.
            return when (marketType) {
                1 -> "早盘"
                2 -> "滚球"
                3 -> "冠军"
                4 -> "虚拟赛事"
                5 -> "电竞"
                else -> ""
            }
        }
    }

    object BTI {
        const val PERIOD_ID_LIVE = 1
        const val PERIOD_ID_TODAY = 2
        const val PERIOD_ID_COMBO = 3
        const val PERIOD_ID_EARLY = 4
        const val PERIOD_ID_FAVOURITE = 5
        const val PERIOD_ID_CHAMPIONS_LEAGUE = 6

        /**
         * BTI recognizes only six labels; labels that OB accepts, such as the one for
         * PERIOD_ID_COMING_SOON, return -1 here.
         */
        fun getMarketType(marketTypeName: String): Int {
            return when (marketTypeName) {
                "滚球" -> PERIOD_ID_LIVE
                "今日" -> PERIOD_ID_TODAY
                "串关" -> PERIOD_ID_COMBO
                "早盘" -> PERIOD_ID_EARLY
                "收藏" -> PERIOD_ID_FAVOURITE
                "冠军" -> PERIOD_ID_CHAMPIONS_LEAGUE
                else -> -1
            }
        }

        fun getMarketTypeName(marketType: Int): String {
            return when (marketType) {
                PERIOD_ID_LIVE -> "滚球"
                PERIOD_ID_TODAY -> "今日"
                PERIOD_ID_COMBO -> "串关"
                PERIOD_ID_EARLY -> "早盘"
                PERIOD_ID_FAVOURITE -> "收藏"
                PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
                else -> ""
            }
        }
    }

    object IM {
        const val PERIOD_ID_EARLY = 1
        const val PERIOD_ID_TODAY = 2
        const val PERIOD_ID_LIVE = 3
        const val PERIOD_ID_POPULAR = 6
        const val PERIOD_ID_FAVOURITE = 98

        fun getMarketType(marketTypeName: String): Int {
            return when (marketTypeName) {
                "滚球" -> PERIOD_ID_LIVE
                "今日" -> PERIOD_ID_TODAY
                "早盘" -> PERIOD_ID_EARLY
                "收藏" -> PERIOD_ID_FAVOURITE
                else -> -1
            }
        }

        /**
         * With forBetListDisplay set, today (2) and early (1) both collapse to one shared label,
         * so that output can't be mapped back to a single ID; without it, each ID has its own
         * label. PERIOD_ID_POPULAR (6) appears in neither branch and yields an empty string.
         */
        fun getMarketTypeName(marketType: Int, forBetListDisplay: Boolean = false): String {
            return if (forBetListDisplay) {
                when (marketType) {
                    PERIOD_ID_LIVE -> "滚球"
                    PERIOD_ID_TODAY, PERIOD_ID_EARLY -> "赛前"
                    PERIOD_ID_FAVOURITE -> "收藏"
                    else -> ""
                }
            } else {
                when (marketType) {
                    PERIOD_ID_EARLY -> "早盘"
                    PERIOD_ID_TODAY -> "今日"
                    PERIOD_ID_LIVE -> "滚球"
                    PERIOD_ID_FAVOURITE -> "收藏"
                    else -> ""
                }
            }
        }
    }

    object FB {
        /**
         * 0 is a real ID here, so getMarketType signals an unknown label with -1 rather than 0,
         * and callers must not treat 0 as a missing value.
         */
        const val PERIOD_ID_ALL = 0
        const val PERIOD_ID_LIVE = 1
        const val PERIOD_ID_COMBO = 2
        const val PERIOD_ID_EARLY = 4
        const val PERIOD_ID_CSL = 5
        const val PERIOD_ID_TODAY = 6
        const val PERIOD_ID_CHAMPIONS_LEAGUE = 7
        const val PERIOD_ID_NON_CHAMPIONS_LEAGUE = 8
        const val PERIOD_ID_FAVOURITE = 99

        fun getMarketType(marketTypeName: String): Int {
            return when (marketTypeName) {
                "全部" -> PERIOD_ID_ALL
                "滚球" -> PERIOD_ID_LIVE
                "串关" -> PERIOD_ID_COMBO
                "早盘" -> PERIOD_ID_EARLY
                "竞彩" -> PERIOD_ID_CSL
                "今日" -> PERIOD_ID_TODAY
                "冠军" -> PERIOD_ID_CHAMPIONS_LEAGUE
                "收藏" -> PERIOD_ID_FAVOURITE
                "非冠军赛事" -> PERIOD_ID_NON_CHAMPIONS_LEAGUE
                else -> -1
            }
        }

        fun getMarketTypeName(marketType: Int): String {
            return when (marketType) {
                PERIOD_ID_LIVE -> "滚球"
                PERIOD_ID_EARLY -> "早盘"
                PERIOD_ID_TODAY -> "今日"
                PERIOD_ID_COMBO -> "串关"
                PERIOD_ID_CSL -> "竞彩"
                PERIOD_ID_CHAMPIONS_LEAGUE -> "冠军"
                PERIOD_ID_ALL -> "全部"
                PERIOD_ID_FAVOURITE -> "收藏"
                PERIOD_ID_NON_CHAMPIONS_LEAGUE -> "非冠军赛事"
                else -> ""
            }
        }

        // The bet info API numbers its market types on its own scale (1..5)
        fun getMarketTypeForBetInfoApi(marketType: Int): String {
            // This table is identical to OB's getMarketTypeForBetInfoApi, so both return the same
            // label for each value from 1 to 5 and an empty string otherwise.
            return when (marketType) {
                1 -> "早盘"
                2 -> "滚球"
                3 -> "冠军"
                4 -> "虚拟赛事"
                5 -> "电竞"
                else -> ""
            }
        }
    }
}
