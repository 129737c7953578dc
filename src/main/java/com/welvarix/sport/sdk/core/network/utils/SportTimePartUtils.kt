/*
 * Turns a sport id plus a match-phase code (mmp) into a Chinese phase label, and offers helpers
 * for basketball elapsed minutes and ordinal period labels. The five-argument obTimePart tries the
 * per-sport mmp lookup first, then a label built from the current game number mct (capped by mft
 * for some sports), then a generic live or upcoming label from mcg. internalObTimePart sends each
 * sportId either to a fixed string-keyed map or, for baseball and tennis, to a function that
 * computes the label from the code's numeric value. The only shared state is read-only maps, so
 * calls need no set order.
 */
package com.welvarix.sport.sdk.core.network.utils

/**
 * 将各运动的 mmp 比赛阶段编码译为中文描述。
 */
object SportTimePartUtils {

    fun obTimePart(sportId: Int, mmp: String?): String {
        // A null or empty mmp gives an empty label without any lookup; this overload passes no mct
        // or mft, so tennis set-end codes yield "第N盘结束" with no game number.
        if (mmp.isNullOrEmpty()) return ""
        return internalObTimePart(sportId, mmp, null, null)
    }

    fun obTimePart(sportId: Int, mmp: String?, mct: Int?, mft: Int?, mcg: Int?): String {
        // Each stage runs only when the one before gave an empty string, so a known mmp code
        // always wins over mct and mcg.
        val fromMmp = if (!mmp.isNullOrEmpty()) internalObTimePart(sportId, mmp, mct, mft) else ""
        if (fromMmp.isNotEmpty()) return fromMmp
        // An mct of zero, a negative mct or a null mct skips the game-number stage entirely.
        if (mct != null && mct > 0) {
            val fromMct = mctFallback(sportId, mct, mft)
            if (fromMct.isNotEmpty()) return fromMct
        }
        // mcg is reached only when neither mmp nor mct produced text; any value other than 1 or 2
        // ends with an empty label.
        return when (mcg) {
            1 -> "滚球中"
            2 -> "即将开赛"
            else -> ""
        }
    }

    private fun baseballMmp(mmp: String): String {
        // A code that does not parse as an integer gives an empty label rather than throwing.
        val n = mmp.toIntOrNull() ?: return ""
        return when {
            n == 0 -> "未开始"; n == 80 -> "比赛中断"; n == 90 -> "比赛放弃"
            n == 100 -> "赛事结束"; n == 999 -> "比赛结束"
            n == 438 -> "等待加时赛"
            // Codes 401..418 step through nine innings in top and bottom halves: 405 has offset 4,
            // so inning 4/2+1 = 3 and even offset gives "第三局上"; 406 gives "第三局下".
            n in 401..418 -> { val inn = (n - 401) / 2 + 1; "第${chineseDigits(inn)}局${if ((n - 401) % 2 == 0) "上" else "下"}" }
            // Odd codes 421..437 are mid-inning breaks, for example 425 gives (425-421)/2+1 = 3,
            // "第三局中场休息".
            n in 421..437 && (n - 421) % 2 == 0 -> "第${chineseDigits((n - 421) / 2 + 1)}局中场休息"
            // Even codes 422..436 name the break between two innings: 424 gives inn 1, so
            // "第二,三局局间休息". The odd/even split keeps this branch apart from the one above.
            n in 422..436 && (n - 422) % 2 == 0 -> { val inn = (n - 422) / 2; "第${chineseDigits(inn + 1)},${chineseDigits(inn + 2)}局局间休息" }
            // Extra-inning codes carry the inning in their last two digits: 41912 gives "第十二局上",
            // 42015 gives "第十五局下".
            n in 41910..41920 -> "第${chineseDigits(n - 41900)}局上"
            n in 42010..42020 -> "第${chineseDigits(n - 42000)}局下"
            n in 43910..43920 -> "第${chineseDigits(n - 43900)}局中场休息"
            // The second inning is one higher than the first: 43815 gives "第十五,十六局局间休息", and 43820
            // reaches "二十,二十一", the top of chineseDigits' range.
            n in 43810..43820 -> "第${chineseDigits(n - 43800)},${chineseDigits(n - 43799)}局局间休息"
            else -> ""
        }
    }

    /**
     * Only 1..21 map to Chinese numerals; anything else, including 0 and negatives, falls back to
     * Arabic digits, e.g. 25 becomes "25".
     */
    private fun chineseDigits(n: Int): String = when (n) {
        1 -> "一"; 2 -> "二"; 3 -> "三"; 4 -> "四"; 5 -> "五"; 6 -> "六"; 7 -> "七"; 8 -> "八"; 9 -> "九"
        10 -> "十"; 11 -> "十一"; 12 -> "十二"; 13 -> "十三"; 14 -> "十四"; 15 -> "十五"; 16 -> "十六"; 17 -> "十七"; 18 -> "十八"; 19 -> "十九"; 20 -> "二十"; 21 -> "二十一"
        else -> n.toString()
    }

    /**
     * Lookups match the exact string, so "08" does not find key "8"; sport ids without a branch,
     * such as 12, give an empty label.
     */
    private fun internalObTimePart(sportId: Int, mmp: String, mct: Int?, mft: Int?): String {
        return when (sportId) {
            1 -> SOCCER_MMP[mmp] ?: ""
            2 -> BASKETBALL_MMP[mmp] ?: ""
            3 -> baseballMmp(mmp)
            4 -> ICE_HOCKEY_MMP[mmp] ?: ""
            5 -> tennisMmp(mmp, mct, mft)
            6 -> AMERICAN_FOOTBALL_MMP[mmp] ?: ""
            7 -> SNOOKER_MMP[mmp] ?: ""
            8 -> TABLE_TENNIS_MMP[mmp] ?: ""
            9 -> VOLLEYBALL_MMP[mmp] ?: ""
            10 -> BADMINTON_MMP[mmp] ?: ""
            11 -> HANDBALL_MMP[mmp] ?: ""
            13 -> BEACH_VOLLEYBALL_MMP[mmp] ?: ""
            14 -> RUGBY_LEAGUE_MMP[mmp] ?: ""
            15 -> HOCKEY_MMP[mmp] ?: ""
            16 -> WATER_POLO_MMP[mmp] ?: ""
            37 -> CRICKET_MMP[mmp] ?: ""
            // All four esports ids share one table, so they cannot be told apart by label.
            100, 101, 102, 103 -> ESPORTS_MMP[mmp] ?: ""
            else -> ""
        }
    }

    private fun mctFallback(sportId: Int, mct: Int, mft: Int?): String {
        val effectiveGame = when {
            // For the listed sports a game count above mft is clamped to mft: mct 7 with mft 5
            // gives 5. Other ids keep mct but then reach the empty else branch below.
            mft != null && mct > mft && sportId in setOf(3, 5, 6, 7, 8, 9, 10, 11, 13, 14) -> mft
            else -> mct
        }
        return when (sportId) {
            3 -> "第${chineseDigits(effectiveGame)}局"
            // Tennis reads mct as a set number without the mft clamp: mct 2 gives "第二盘".
            5 -> "第${chineseDigits(mct)}盘"
            // These sports share the baseball-style "第N局" wording, using the clamped game number.
            6, 7, 8, 9, 10, 11, 13, 14 -> "第${chineseDigits(effectiveGame)}局"
            else -> ""
        }
    }

    private fun tennisMmp(mmp: String, mct: Int?, mft: Int?): String {
        // Only the five set-end codes are built here; in-set codes 8..12, 301..304 and all others
        // go to TENNIS_MMP.
        return when (mmp) {
            "800", "900", "1000", "1100", "1200" -> {
                // Set number is hundreds minus seven: "1000" gives 10 - 7 = 3, so "第三盘".
                val pan = mmp.toInt() / 100 - 7
                val base = "第${chineseDigits(pan)}盘"
                if (mct != null && mct > 0) {
                    // The game count is capped by mft: mct 8 with mft 6 on "1000" gives
                    // "第三盘第六局结束".
                    val game = if (mft != null && mct > mft) mft else mct
                    "${base}第${chineseDigits(game)}局结束"
                } else {
                    "${base}结束"
                }
            }
            else -> TENNIS_MMP[mmp] ?: ""
        }
    }

    // ---- 篮球已进行时间 ----
    fun basketBallTimePart(cp: String, timeLeft: String?): Int {
        // Returns minutes already played, assuming 12-minute quarters and 24-minute halves; a
        // missing timeLeft counts as 0.
        if (timeLeft.isNullOrEmpty()) return 0
        return try {
            // A non-numeric timeLeft throws NumberFormatException, which the catch turns into 0.
            val time = timeLeft.toInt()
            when {
                // Quarter labels are matched by their Chinese numeral in order, so "第一节" with 5
                // minutes left gives 12 - 5 = 7; half labels contain none of these numerals and
                // fall through to the later branches.
                cp.contains("一") -> 12 - time
                cp.contains("二") -> 24 - time
                cp.contains("三") -> 36 - time
                cp.contains("四") -> 48 - time
                // Overtime reports a flat 48 minutes whatever time remains.
                cp.contains("加时") -> 48
                // "上半场" with 10 minutes left gives 24 - 10 = 14.
                cp.contains("上半场") -> 24 - time
                cp.contains("下半场") -> 48 - time
                else -> 0
            }
        } catch (e: Exception) { e.printStackTrace(); 0 }
    }

    /**
     * Periods 1..15 get a "节" label; 0, negatives and 16 or more give an empty string, unlike
     * chineseDigits, which would still render 16.
     */
    fun scoreByJie(n: Int): String = when (n) {
        1 -> "第一节"; 2 -> "第二节"; 3 -> "第三节"; 4 -> "第四节"; 5 -> "第五节"
        6 -> "第六节"; 7 -> "第七节"; 8 -> "第八节"; 9 -> "第九节"; 10 -> "第十节"
        11 -> "第十一节"; 12 -> "第十二节"; 13 -> "第十三节"; 14 -> "第十四节"; 15 -> "第十五节"
        else -> ""
    }

    /**
     * Same 1..15 range as scoreByJie, worded with "局" for games.
     */
    fun scoreByJu(n: Int): String = when (n) {
        1 -> "第一局"; 2 -> "第二局"; 3 -> "第三局"; 4 -> "第四局"; 5 -> "第五局"
        6 -> "第六局"; 7 -> "第七局"; 8 -> "第八局"; 9 -> "第九局"; 10 -> "第十局"
        11 -> "第十一局"; 12 -> "第十二局"; 13 -> "第十三局"; 14 -> "第十四局"; 15 -> "第十五局"
        else -> ""
    }

    /**
     * Same 1..15 range again, worded with "盘" for sets; out-of-range input gives an empty string.
     */
    fun scoreByPan(n: Int): String = when (n) {
        1 -> "第一盘"; 2 -> "第二盘"; 3 -> "第三盘"; 4 -> "第四盘"; 5 -> "第五盘"
        6 -> "第六盘"; 7 -> "第七盘"; 8 -> "第八盘"; 9 -> "第九盘"; 10 -> "第十盘"
        11 -> "第十一盘"; 12 -> "第十二盘"; 13 -> "第十三盘"; 14 -> "第十四盘"; 15 -> "第十五盘"
        else -> ""
    }

    /** 足球 mmp */
    private val SOCCER_MMP = mapOf(
        "0" to "未开始", "6" to "上半场", "31" to "中场休息", "7" to "下半场", "61" to "比赛推迟",
        "100" to "常规时间比赛结束", "32" to "等待加时开始", "41" to "加时上半场开始",
        "33" to "加时上半场结束即中场休息", "42" to "加时下半场开始", "110" to "加时下半场结束",
        "34" to "等待点球大战", "50" to "点球大战开始", "120" to "点球大战结束",
        "80" to "比赛中断", "90" to "比赛放弃", "999" to "比赛结束"
    )

    /** 篮球 mmp */
    private val BASKETBALL_MMP = mapOf(
        "0" to "未开赛", "13" to "第一节", "301" to "第一节休息", "14" to "第二节", "302" to "第二节休息",
        "15" to "第三节", "303" to "第三节休息", "16" to "第四节", "100" to "常规时间比赛结束",
        "32" to "等待加时", "40" to "加时赛", "110" to "加时赛结束", "61" to "比赛推迟",
        "80" to "比赛中断", "90" to "比赛放弃",
        "1" to "上半场", "2" to "下半场", "31" to "上半场结",
        "999" to "比赛结束"
    )

    /** 冰球 mmp */
    private val ICE_HOCKEY_MMP = mapOf(
        "0" to "未开赛", "1" to "第一节", "301" to "第一节休息", "2" to "第二节", "302" to "第二节休息",
        "3" to "第三节", "100" to "完赛", "32" to "即将加时", "40" to "加时赛", "110" to "加时赛结束",
        "34" to "等待点球", "50" to "点球大战", "120" to "点球大战结束",
        "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 网球 mmp */
    private val TENNIS_MMP = mapOf(
        "0" to "未开赛", "8" to "第一盘", "9" to "第二盘", "10" to "第三盘", "11" to "第四盘", "12" to "第五盘",
        "301" to "第一盘结束", "302" to "第二盘结束", "303" to "第三盘结束", "304" to "第四盘结束",
        "100" to "完赛", "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消",
        "999" to "比赛结束"
    )

    /** 美式足球 mmp */
    private val AMERICAN_FOOTBALL_MMP = mapOf(
        "0" to "未开赛", "13" to "第一节", "14" to "第二节", "15" to "第三节", "16" to "第四节",
        "301" to "第一节休息", "302" to "第二节休息", "303" to "第三节休息",
        "100" to "常规赛结束", "32" to "即将加时", "40" to "加时赛", "110" to "加时赛结束",
        "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 斯诺克 mmp */
    private val SNOOKER_MMP = mapOf(
        "0" to "未开赛", "21" to "进行中", "30" to "暂停", "445" to "局间休息", "100" to "已结束",
        "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 乒乓球 mmp */
    private val TABLE_TENNIS_MMP = mapOf(
        "0" to "未开赛", "8" to "第一局", "301" to "第一局结果", "9" to "第二局", "302" to "第二局结果",
        "10" to "第三局", "303" to "第三局结果", "11" to "第四局", "304" to "第四局结果",
        "12" to "第五局", "305" to "第五局结果", "441" to "第六局", "306" to "第六局结果", "442" to "第七局",
        "100" to "完赛", "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 排球 mmp */
    private val VOLLEYBALL_MMP = mapOf(
        "0" to "未开赛", "8" to "第一局", "9" to "第二局", "10" to "第三局", "11" to "第四局", "12" to "第五局",
        "441" to "第六局", "442" to "第七局",
        "301" to "第一局结束", "302" to "第二局结束", "303" to "第三局结束", "304" to "第四局结束",
        "305" to "第五局结束", "306" to "第六局结束", "100" to "完赛",
        "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 羽毛球 mmp */
    private val BADMINTON_MMP = mapOf(
        "0" to "未开赛", "8" to "第一局", "301" to "第一局暂停", "9" to "第二局", "302" to "第二局暂停",
        "10" to "第三局", "303" to "第三局暂停", "11" to "第四局", "304" to "第四局暂停", "12" to "第五局",
        "100" to "完赛", "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 手球 mmp */
    private val HANDBALL_MMP = mapOf(
        "0" to "未开始", "6" to "上半场", "31" to "中场休息", "7" to "下半场",
        "100" to "常规时间比赛结束", "32" to "等待加时开始", "41" to "加时上半场开始",
        "33" to "加时上半场结束即中场休息", "42" to "加时下半场开始", "110" to "加时下半场结束",
        "34" to "等待点球大战", "50" to "点球大战开始", "120" to "点球大战结束",
        "80" to "比赛中断", "90" to "比赛放弃", "999" to "比赛结束"
    )

    /** 沙滩排球 mmp */
    private val BEACH_VOLLEYBALL_MMP = mapOf(
        "0" to "未开赛", "8" to "第一局", "9" to "第二局", "10" to "第三局", "11" to "第四局", "12" to "第五局",
        "301" to "第一局结束", "302" to "第二局结束", "303" to "第三局结束", "304" to "第四局结束",
        "100" to "完赛", "61" to "比赛推迟", "80" to "比赛中断", "90" to "比赛取消", "999" to "比赛结束"
    )

    /** 橄榄球联赛 mmp */
    private val RUGBY_LEAGUE_MMP = mapOf(
        "0" to "未开赛", "6" to "上半场", "31" to "中场休息", "7" to "下半场",
        "100" to "常规时间比赛结束", "32" to "等待加时开始", "41" to "加时上半场开始",
        "33" to "加时上半场结束", "42" to "加时下半场开始", "110" to "加时下半场结束",
        "443" to "等待加时开始", "440" to "加时赛", "444" to "加时赛结束",
        "34" to "等待点球大战", "50" to "点球大战开始", "120" to "点球大战结束",
        "60" to "比赛暂停", "80" to "比赛中断", "90" to "比赛放弃", "999" to "比赛结束"
    )

    /** 曲棍球 mmp */
    private val HOCKEY_MMP = mapOf(
        "0" to "未开赛", "13" to "第一节", "301" to "第一节结束", "14" to "第二节",
        "302" to "第二节结束", "15" to "第三节", "303" to "第三节结束", "16" to "第四节",
        "6" to "上半场", "31" to "上半场结束", "7" to "下半场", "100" to "常规时间比赛结束",
        "443" to "等待加时开始", "440" to "加时赛", "444" to "加时赛结束",
        "34" to "等待点球大战", "50" to "点球大战", "120" to "点球大战结束",
        "80" to "比赛中断", "90" to "比赛放弃", "999" to "比赛结束"
    )

    /** 水球 mmp */
    private val WATER_POLO_MMP = mapOf(
        "0" to "未开赛", "13" to "第一节", "301" to "第一节结束", "14" to "第二节",
        "302" to "第二节结束", "15" to "第三节", "303" to "第三节结束", "16" to "第四节",
        "100" to "常规时间比赛结束", "34" to "等待点球大战", "50" to "点球大战", "120" to "点球大战结束",
        "80" to "比赛中断", "90" to "比赛放弃", "999" to "比赛结束"
    )

    /** 板球 mmp */
    private val CRICKET_MMP = mapOf(
        "0" to "未开赛", "8" to "第一局", "301" to "第一局结束", "9" to "第二局", "302" to "第二局结束",
        "70" to "比赛暂停", "80" to "比赛中断", "90" to "比赛放弃", "100" to "常规时间比赛结束", "999" to "比赛结束"
    )

    /** 电竞（100,101,102,103）mmp */
    private val ESPORTS_MMP = mapOf(
        "0" to "第一局 00:00", "1" to "第一局", "2" to "第二局", "3" to "第三局", "4" to "第四局", "5" to "第五局",
        "6" to "第六局", "7" to "第七局", "8" to "第八局", "9" to "第九局", "10" to "第十局", "11" to "第十一局"
    )
}
