/*
 * Holds precompiled Regex objects in a singleton and three nested singletons, so each pattern
 * compiles once, when its object is first used, and callers reuse it. The top-level patterns match
 * digits, punctuation, CJK characters and year ranges. The nested groups hold title patterns:
 * mostly alternations of Chinese keywords, some guarded by negative lookaheads that reject titles
 * containing other words. Nothing here holds mutable state, and call order does not matter.
 */
package com.welvarix.sport.sdk.core.utils

/**
 * Centralized regex patterns, each compiled once and reused.
 */
@Suppress("NestedBlockDepth", "LongMethod")
object RegexPatterns {
    val digitOrSpecialCharPattern: Regex = Regex("\\d|[.,:;!?\\s]")
    /**
     * Both the class and the quantifier allow an empty match, so matches("") is true and find
     * returns an empty match at index 0 of any input.
     */
    val digitOnly: Regex = Regex("[\\d-]*")
    val singleChineseCharPattern: Regex = Regex("[\\u4e00-\\u9fa5]")
    val multiChineseCharPattern: Regex = Regex("[\\u4e00-\\u9fa5]{1,4}")
    val digitFromString: Regex = Regex("\\d+")
    /**
     * The lookarounds need a non-digit on each side, so edge digits are skipped: in "a12b3" only
     * "12" matches.
     */
    val digitReplaceCharPattern: Regex = Regex("(?<=\\D)\\d+(?=\\D)")
    /**
     * This is unanchored, so "12345/678" still yields "2345/67".
     */
    val championsLeagueYear: Regex = Regex("\\d{4}/\\d{2}")

    object BTI {

        val PATTERN_1 = Regex("下 \\d+ 分钟")

        // The lookahead is unanchored, so it only checks text after each candidate position: "进球数
        // 队伍" fails, but "队伍进球数" matches at index 2.
        val DEFAULT: Regex = Regex("(?!.*队伍)(进球数)")
        val SINGLE_COLUMN: Regex = Regex("进球球员|半场/全场|双重机会|&|下 \\d+ 分钟|击杀巨龙种类")
        val TWO_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex = Regex("(?!.*&)(获胜者|独赢盘)")
        // With IGNORE_CASE, "1X2" matches as well.
        val THREE_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex = Regex("(?!.*&)(1x2)", RegexOption.IGNORE_CASE)
        // Because of the ^ anchor, the lookaheads test the whole title: one keyword must appear
        // somewhere, and 波胆 followed later by 正确比分 or 多重投注 is rejected.
        val THREE_COLUMNS_UD_WITH_TITLE: Regex =
            Regex("^(?=.*(?:波胆|正确比分|三项|Correct Round Score))(?!.*波胆.*正确比分)(?!.*波胆.*多重投注).*$")
        val THREE_COLUMNS_UD: Regex = Regex("首先进|得分半场|个角球")
        val TWO_COLUMNS_LR_WITH_TITLE: Regex =
            Regex("(?!.*三项)(?!.*Odd)(?!.*单/双)(大小盘|让分盘|分钟进球|出现罚牌|总局数|大小|地图总数|" +
                "Round Handicap|Total Rounds|击杀总数|总防御塔摧毁|比赛时间)")
        val TWO_COLUMNS_UD_WITH_TITLE: Regex =
            Regex("(?!.*任一队伍)(波胆 多重投注|队伍进球数|两项|净胜比分|波胆 正确比分)")
        val FOUR_COLUMNS_UD: Regex = Regex("角球范围")

        /**
         * Check if market name has team name
         */
        val HasTeamNameInTitle: Regex =
            Regex(
                "(?!.*&)(?!.*任一队伍)(?!.*单/双)(?!.*Odd)(大小盘|让分盘|1X2|获胜者|独赢盘|总局数|大小|" +
                    "分钟进球|出现罚牌|两项|净胜比分|波胆|三项|多重投注|正确比分|队伍进球数|Correct Round Score|" +
                    "地图总数|Round Handicap|Total Rounds|击杀总数|总防御塔摧毁|比赛时间)",
                RegexOption.IGNORE_CASE,
            )
    }

    object FB {
        /**
         * The ampersand alternative needs a space on both sides, unlike the bare & in the other
         * group.
         */
        val SINGLE_COLUMN: Regex = Regex("进球球员|半场/全场|双重机会|获胜方式|进球时间| & ")
        val TWO_OR_THREE_COLUMNS_ONLY_ODDS_WITH_TITLE: Regex =
            Regex("(?!.*(?:&|.*全场比赛胜负.*))(独赢|胜负|个角球|让牌)")
        val TWO_COLUMNS_LR_WITH_TITLE: Regex =
            Regex(
                "^(?!.*(?:胜平负|&|单双|全场正确比分)).*" +
                    "(大小|大/小|让分|让球|让盘|让垒|让局|总局数|总盘数|正确盘分|胜分差).*",
            )
        val THREE_COLUMNS_UD_WITH_TITLE: Regex =
            Regex(
                "^(?=" +
                    ".*(?:波胆|正确比分|三项|净胜球数|让球胜平负|粒进球|半场/全场|剩余时间获胜|" +
                    "双重机会|双方球队进球|最多进球半场|& 大/小))" +
                    "(?!.*进球球员).*$",
            )
        val FOUR_COLUMNS_UD: Regex = Regex("进球数|角球范围|比赛胜负|双方均进球")
        val HasTeamNameInTitle: Regex =
            Regex(
                "(?:(?!.*&[^大双]).)*(让球|让局|让分|让盘|让垒|总局数|总盘数|" +
                    "大小|大/小|胜负|独赢|波胆|胜分差|正确比分|正确盘分|哪队会|净胜球数|" +
                    "胜平负|让牌|个角球)",
            )
    }

    object OB {
        val PATTERN_1 = Regex("场独赢|- 独赢|节独赢|局独赢|盘独赢")

        val PATTERN_2 = Regex("准确局数")

        val PATTERN_3: Regex = Regex("胜平负")

        val PATTERN_4: Regex = Regex(
            "个角球|-独赢|张罚牌|球的一方|加时赛-上半场独赢|加时赛-下半场独赢|角球大小盘3项"
        )

        val PATTERN_5: Regex = Regex("进球球员|球的球员")

        /**
         * The parentheses are escaped, so they match literally.
         */
        val PATTERN_6: Regex = Regex("全场独赢\\(含加时和点球大赛\\)")

        val PATTERN_7: Regex = Regex("总数区间|准确罚牌分数|点球大战-准确进球数")

        val PATTERN_8: Regex = Regex("进球的半场|进球半场|加时赛-正确比分")

        val PATTERN_9: Regex = Regex("胜平负|场独赢")

        val PATTERN_10: Regex = Regex("加时赛-正确比分")

        /**
         * With ^ and $, this matches a whole title only when it contains neither & nor 单/双.
         */
        val PATTERN_11: Regex = Regex("^(?!.*&)(?!.*单/双).*$")

        val PATTERN_12: Regex =
            Regex(
                "(节大小| 让局\\(|局大小|盘大小|让分|总分|半场净胜分|让盘|让局|张罚牌|罚牌大小|" +
                    "角球大小|-大小|-让球| 大小\\(| 让球\\(| 让盘\\(| 让分\\(|- 大小|- 让球|" +
                    "场让球|场大小|个角球|球的一方)"
            )

        /**
         * Unlike the other two groups' versions, this one has no lookahead exclusions and no
         * IGNORE_CASE.
         */
        val HasTeamNameInTitle: Regex =
            Regex(
                "(节大小| 让局\\(|局大小|盘大小|让分|总分|半场净胜分|让盘|让局|节独赢|场独赢|-独赢|张罚" +
                    "牌|- 独赢|局独赢|罚牌大小|" +
                    "角球大小|-大小|-让球| 大小\\(| 让球\\(| 让盘\\(| 让分\\(|- 大小|- 让球|场让球|" +
                    "场大小|盘独赢|个角球|球的一方|胜平负)"
            )
    }
}
