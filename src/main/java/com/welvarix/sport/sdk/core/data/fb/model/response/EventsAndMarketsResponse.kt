/*
 * Models one page of sports events with their markets, parsed into nested Serializable data
 * classes, and adds helpers that turn coded fields into display text, scores and bet items. Each
 * Record holds score groups (Nsg), market groups (Mg, then MK, then Op), a clock (Mc), a baseball
 * board (Sb) and stream URLs (Vs). Most score getters scan nsg for one tyg code, and
 * getMainBetItemList walks the first MK of an Mg to build BetItem objects carrying BetInfoRequest
 * match info. Mutable vars declared outside the constructors, such as the Record flags and
 * Mg.betTypeName, are read when bet items are built, so renaming through fixedBetTypeTitle or
 * filteringUselessHandicaps must happen first to show up in them. Period codes share one table,
 * Mg.periodName, which both Mg and Mc read.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import java.net.URI

/**
 * Page wrapper whose records list is nullable, so callers must handle both a null list and an
 * empty one. Every nested type also implements Serializable, because Java serialization needs that
 * of each non-transient field object it reaches.
 */
data class EventsAndMarketsResponse(
    val current: Int,
    val total: Int,
    val size: Int,
    val pageTotal: Int,
    val records: List<Record>?
) : Serializable {
    /**
     * One event. Constructor properties come from the response, while the vars declared in the
     * body are client-side state. The generated equals, hashCode, copy and toString ignore those
     * vars, because Kotlin builds them from primary-constructor properties only.
     */
    data class Record(
        val vs: Vs?,
        val `as`: List<String>?,
        val nsg: List<Nsg>?,
        val mg: List<Mg>?,
        val tms: Int,
        val lg: Lg,
        val ts: List<Ts>?,
        val mc: Mc?,
        val id: Int,
        val bt: Long,
        val ms: Int,
        val fid: Int,
        val fmt: Int,
        val ss: Int?,
        val ne: Int,
        val ty: Int?,
        val ssi: Int?,
        val mp: String?,
        val smt: Int?,
        val sid: Int,
        val sb: Sb?,
        val ye: String?,
        val nm: String,
        val tps: List<Any>?
    ) : Serializable {
        /**
         * Starts at -1, and no method in this file reads or writes it.
         */
        var sortedId: Int = -1
        /**
         * Copied into each BetItem built by getMainBetItemList.
         */
        var fromNetwork: Boolean = true
        var hasSubHandicap: Boolean = false
        var hasItemSubList = true
        var isFavourite = false
        /**
         * Starts at -1. getMainBetItemList passes this value to BetItem, but the BetInfo in the
         * same method takes model.marketType, so the two values can differ.
         */
        var marketType: Int = -1

        // 是否是港澳盘口, 默认为false
        var isHKOddsType: Boolean = false

        // 篮球取节比分, 其他取局比分并跳过第一项; 再去掉最后一项(当前进行中)
        private fun generatePastScores(): List<Nsg>? {
            // For sid 3 the period scores are the nsg entries with pe in 3005..3011. Otherwise
            // they are the entries from the first marker tyg onward, minus the marker entry
            // itself. Example: tyg order [5, 12, 1, 1] keeps [12, 1, 1] and drop(1) leaves the two
            // entries after 12.
            val resolveScore =
                if (sid == 3) filterBasketballScores() else filterJiePanJuScores()?.drop(1)
            // dropLast removes the final entry, so [a, b, c] becomes [a, b], and a single entry
            // leaves an empty list.
            return resolveScore?.dropLast(1)
        }

        // 同上, 但保留最后一项(当前进行中)
        private fun generatePastScoresIncludeCurrent(): List<Nsg>? {
            // Same selection as generatePastScores without dropLast, so [a, b, c] stays [a, b, c].
            return if (sid == 3) filterBasketballScores() else filterJiePanJuScores()?.drop(1)
        }

        private fun filterBasketballScores(): List<Nsg>? {
            // Keeps nsg order and every entry whose pe falls in the codes that periodName labels
            // from 3005 第一节 to 3011 第四节(含加时).
            return nsg?.filter { water ->
                water.pe in 3005..3011
            }
        }

        // 从第一个 tyg 为 5556, 5559 或 12 的比分开始, 保留其后的全部比分
        private fun filterJiePanJuScores(): List<Nsg>? {
            // find flips once and never resets, so every later entry is kept whatever its tyg. If
            // no entry matches, the result is an empty list, not null; a null nsg gives null.
            var find = false
            return nsg?.filter { water ->
                if (!find) {
                    if (water.tyg == 5556 || water.tyg == 5559 || water.tyg == 12) {
                        find = true
                        return@filter true
                    } else return@filter false
                } else return@filter true
            }
        }

        /**
         * 过滤暂时不用的让球盘口
         */
        fun filteringUselessHandicaps(sportId: Int): List<Mg>? {
            // sportId comes from the caller, not from sid. For sports 13, 5, 6 and 8, only three
            // mty codes per sport survive, and only when pe equals the code that periodName labels
            // 全场 (13001, 5001, 6001, 8001). Example: for sportId 5, mty 5002 at pe 5003 is dropped
            // and at pe 5001 is kept. Any other sport returns mg itself unchanged, and a null mg
            // returns null.
            return mg?.run {
                when (sportId) {
                    13 -> filter { market ->
                        when (market.mty) {
                            13001, 13002, 13003 -> market.pe == 13001
                            else -> false
                        }
                    }.onEach { marketGroup ->
                        if (marketGroup.nm.contains("大小")) {
                            marketGroup.betTypeName = "总分"
                        }
                    }

                    5 -> filter { market ->
                        when (market.mty) {
                            5001, 5002, 5003 -> market.pe == 5001
                            else -> false
                        }
                    }

                    6 -> filter { market ->
                        when (market.mty) {
                            6001, 6002, 6003 -> market.pe == 6001
                            else -> false
                        }
                    }

                    8 -> filter { market ->
                        when (market.mty) {
                            8005, 8001, 8002 -> market.pe == 8001
                            else -> false
                        }
                    }

                    else -> this
                }
            }
        }

        //美式足球-投篮
        fun getAmericanFootballShootingScores(): List<Int>? {
            // Like the other nsg getters, this returns sc of the first entry with the given tyg.
            // It returns null when nsg is null or no entry has that tyg, and later entries with
            // the same tyg are ignored.
            return nsg?.firstOrNull { it.tyg == 17 }?.sc
        }

        //美式足球-达阵
        fun getAmericanFootballTouchdownScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 16 }?.sc
        }

        //棒球-全垒打
        fun getBaseballHomeRunScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 14 }?.sc
        }

        //棒球-安打
        fun getBaseballHitScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 15 }?.sc
        }

        //场上球员
        fun getPlayers(): List<String>? {
            // Always returns null, whatever the record holds.
            return null
        }

        //获取棒球信息
        fun getBaseballState(): EventUiModel.Score.ScoreBoard.BaseballState? {
            // Null when sb is absent; otherwise gives the clamped values from
            // Sb.mapToBaseballState.
            return this.sb?.let { it.mapToBaseballState() }
        }

    
        /**
         * The first value is tp of the mc passed in, not of this record's mc property; the second
         * is a fixed number chosen by fmt. A null mc or tp, or an fmt with no branch, yields -1 to
         * -1. Example: fmt 100001 with tp 30 gives 30 to 45.
         */
        fun getClockType(mc: Mc?): Pair<Int, Int> {
            val tp = mc?.tp ?: return -1 to -1
            return when (fmt) {
                100001 -> tp to 45
                100002 -> tp to 40
                100004 -> tp to 35
                100005 -> tp to 30
                100006 -> tp to 25

                200001 -> tp to 20

                300001 -> tp to 12
                300002 -> tp to 10

                300003 -> tp to 20

                400001 -> tp to 40
                600001 -> tp to 15
                800001 -> tp to 30
                800002 -> tp to 25
                800003 -> tp to 20

                17700001 -> tp to 4
                17700002 -> tp to 6
                17700003 -> tp to 9
                17700004 -> tp to 5

                17800001 -> tp to 6
                17800002 -> tp to 5
                17800003 -> tp to 4

                2400001 -> tp to 8
                else -> -1 to -1
            }
        }

        fun getCornerScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 6 }?.sc
        }

        //获取当前得分 home guest
        fun getCurrentScores(): Pair<String, String>? {
            // Reads the last nsg entry whatever its tyg. A missing position becomes an empty
            // string, so sc [3] gives "3" to "" and a null sc gives "" to "". Returns null only
            // when nsg is null or empty.
            return nsg?.lastOrNull()?.let {
                val one = it.sc?.getOrNull(0)?.toInt()?.toString() ?: ""
                val two = it.sc?.getOrNull(1)?.toInt()?.toString() ?: ""
                one to two
            }
        }

        //获取双发球失误
        fun getDoubleFaultScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 5558 }?.sc
        }

        fun getKillScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 127 }?.sc
        }

        fun getRedCards(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 8 }?.sc
        }




        /**
         * Builds one BetItem per option of the first MK only, ignoring any other MK in mg.mks. A
         * null mks, an empty mks or a null op list returns an empty list. Odds and bet texts
         * depend on mg.betTypeName as it stands at call time.
         */
        fun getMainBetItemList(
            mg: Mg,
            model: EventUiModel
        ): List<BetItem> {
            val list = mutableListOf<BetItem>()
            val mks =  mg.mks ?: return list
            val mk = mks.firstOrNull() ?: return list
            val op = mk.op ?: return list

            // Options are ordered by ty ascending, with a null ty first, since sortedBy ranks null
            // below any value. Inside the loop, op names one option and shadows the list of the
            // same name.
            for (op in op.sortedBy { it.ty }) {
                // hkOdds becomes the BetInfo odd and the first odds value of the BetItem;
                // myanmarOdds becomes displayOdd and the second.
                var hkOdds = op.od?.toDouble()
                var myanmarOdds: Double? = hkOdds

                // 港盘赔率减 1，胜负/独赢玩法的第一个赔率保留原值
                if (model.isHKOddsType && hkOdds != null) {
                    // Example: with HK odds and od 1.95, myanmarOdds becomes 0.95. hkOdds also
                    // becomes 0.95 unless the bet type name contains 胜负 or 独赢, where it stays
                    // 1.95. Without HK odds both stay 1.95.
                    myanmarOdds = hkOdds - 1.0
                    if (!mg.betTypeName.contains("胜负") && !mg.betTypeName.contains(
                            "独赢"
                        )
                    ) {
                        hkOdds = myanmarOdds
                    }
                }

                // Joins market id and option ty: mk.id 42 with ty 1 gives "42_1", and a null ty
                // appears as "42_null".
                val betRecordId = "${mk.id}_${op.ty}"

                //betInfo
                val betInfo = BetInfoRequest.Request.MatchInfo(
                    eventId = model.eventId,
                    betTypeName = mg.betTypeName,
                    leagueName = model.leagueName,
                    homeTeamName = model.homeTeamName,
                    awayTeamName = model.awayTeamName,
                    marketTypeName = MarketType.FB.getMarketTypeName(model.marketType),
                    betTeamName = op.getBetTeam(model),
                    betOn = op.getBetOnForBetInfo(mg.betTypeName),
                    odd = hkOdds?.let { it.toStringWithTwoDigits() } ?: "",
                    displayOdd = myanmarOdds?.let { it.toStringWithTwoDigits() } ?: ""
                )
                // A null ty becomes 0 here, unlike in betRecordId.
                val platform = BetItem.Platform(
                    fb = BetItem.Platform.FB(
                        betInfo,
                        mk.id,
                        model.eventId.toInt(),
                        op.ty ?: 0
                    )
                )
                // Arguments are positional, so their order must follow BetItem's constructor
                // parameters.
                val bet = BetItem(
                    betRecordId,
                    "",
                    platform,
                    model.eventId,
                    mg.getBetTypeId(),
                    mg.betTypeName,
                    this.marketType,
                    op.getBetOnForMatchList(mg.betTypeName),
                    op.na ?: "",
                    mk.id.toString(),
                    false,
                    mk.canComboSelection(),
                    op.li,
                    mk.li,
                    if (hkOdds == null || op.locked() || mk.marketSuspended() || mk.marketClosed()) {
                        // Odds are null when the option is locked (od null or negative) or when
                        // this MK is suspended (ss 0) or closed (ss -1). These are MK's ss codes,
                        // not the record-level ss checks.
                        null
                    } else {
                        hkOdds.toStringWithTwoDigits()
                    },
                    if (myanmarOdds == null || op.locked() || mk.marketSuspended() || mk.marketClosed()) {
                        null
                    } else {
                        myanmarOdds.toStringWithTwoDigits()
                    },
                    fromNetwork,
                    OddsChangeStatus.NORMAL
                )
                // Set after construction from the FB platform, falling back to an empty string
                // when platform.fb is null.
                bet.betRequestPayload =
                    bet.platform.fb?.toBetRequestPayload() ?: ""
                list.add(bet)
            }

            return list
        }

        //比分
        fun getPartScores(): List<String>? {
            // Entries whose sc has fewer than two numbers are skipped, and numbers past the second
            // are ignored. Example: past periods with sc [25, 20] and [18, 22] give ["25-20",
            // "18-22"]. An empty result becomes null through takeIf.
            return generatePastScores()?.mapNotNull {
                it.sc?.let { scores ->
                    if (scores.isNotEmpty() && scores.size >= 2) {
                        "${scores[0]}-${scores[1]}"
                    } else null
                }
            }?.takeIf { it.isNotEmpty() }
        }

        fun getPartScoresIncludeCurrent(): Pair<List<Int>, List<Int>> {
            // Keeps the current period and returns two aligned lists: sc [25, 20] and [10, 12]
            // give [25, 10] to [20, 12]. Never null, since absent data gives two empty lists.
            val scores = generatePastScoresIncludeCurrent()
                ?.mapNotNull { it.sc?.takeIf { ids -> ids.isNotEmpty() && ids.size >= 2 } }
                ?: emptyList()

            val homeScores = scores.map { it[0] }
            val guestScores = scores.map { it[1] }
            return homeScores to guestScores
        }



        /**
         * Any fmt without a branch returns an empty string, and several fmt codes share a label.
         */
        fun getMatchFormat(): String {
            return when (fmt) {
                500001 -> "3盘2胜"
                500002 -> "5盘3胜"
                700001 -> "9局5胜"
                700002 -> "7局4胜"
                1800001 -> "3局2胜"
                1800002 -> "一局输赢"
                5100001 -> "3局2胜"
                5100002 -> "5局3胜"
                1300001 -> "5局3胜"
                1300002 -> "7局4胜"

                1500001 -> "5盘3胜"
                1500002 -> "7盘4胜"

                1600001 -> "5局3胜"
                1600002 -> "7局4胜"
                1600003 -> "9局5胜"
                1600004 -> "11局6胜"
                1600005 -> "17局9胜"
                1600006 -> "19局10胜"
                1600007 -> "25局13胜"
                1600008 -> "33局17胜"
                1600009 -> "35局18胜"
                1600010 -> "4局2胜"
                1600011 -> "13局7胜"
                1600012 -> "15局8胜"
                1600013 -> "21局11胜"
                1600014 -> "23局12胜"
                1600015 -> "27局14胜"
                1600016 -> "29局15胜"
                1600017 -> "31局16胜"

                1900001 -> "第四轮"
                1900002 -> "第五轮"
                1900003 -> "第六轮"
                1900004 -> "第八轮"
                1900005 -> "第十轮"
                1900006 -> "第十二轮"

                4700001 -> "3盘2胜"
                4700002 -> "5盘3胜"

                else -> ""

            }
        }

    
        /** 赛事是否进行中（ms == 5） */
        val isLive: Boolean
            get() = ms == 5

        /** 盘口是否开放（ss == 1） */
        fun marketActive(): Boolean = ss == 1

        /** 盘口既非开放也非暂停 */
        fun marketClosed(): Boolean = ss != 1 && ss != 2

        /** 盘口是否暂停（ss == 2） */
        fun marketSuspended(): Boolean = ss == 2

        /** 当前比赛是否已结束（ms == 0） */
        fun matchIsOver(): Boolean = ms == 0

        /** 赛事是否暂停（ms == 8） */
        fun matchSuspended(): Boolean = ms == 8

        /** 赛事是否还未开赛（ms == 4） */
        fun notStarted(): Boolean = ms == 4

        fun getStraightToScoress(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 5557 }?.sc
        }

        fun getTeamScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 5 }?.sc
        }

        fun getTotalScores(): String? {
            // 取第一组比分的前两项求和
            val ids = nsg?.firstOrNull()?.sc ?: return null
            // Needs at least two numbers: sc [2, 1] gives "3", while a first entry with a single
            // number returns null. Only the first nsg entry counts, whatever its tyg.
            if (ids.isEmpty() || ids.size <= 1) return null
            val sum = (ids.getOrNull(0) ?: 0) + (ids.getOrNull(1) ?: 0)
            return sum.toString()
        }

        fun getYellowCards(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 7 }?.sc
        }

        fun getVirtualRankings(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 18 }?.sc
        }

        fun getSnookerScoresOneHit(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 13 }?.sc
        }

        data class Lg(
            val mt: Int?,
            val lt: Int?,
            val na: String,
            val id: Int,
            val or: Int,
            val lurl: String,
            val sid: Int,
            val rid: Int,
            val rnm: String,
            val hot: Boolean,
            val slid: Int,
        ) : Serializable

        /**
         * Clock state in which every field is nullable; the helpers below supply the fallbacks.
         */
        data class Mc(
            val s: Int?,
            val pe: Int?,
            val r: Boolean?,
            val tp: Int?,
            val itd: Int?,
        ) : Serializable {

            /**
             * Gives the same shape as the generated data-class string.
             */
            override fun toString(): String = "Mc(s=$s, pe=$pe, r=$r, tp=$tp, itd=$itd)"

            /** 获取伤停分钟数，默认0 */
            fun stoppageTimeMinutes(): Int = itd?.coerceAtLeast(0) ?: 0

            /** 当前阶段的名称，与玩法阶段同一张码表 */
            val matchTypeTimePeriod: String?
                get() = pe?.let { Mg.periodName(it) }

            /** 滚球暂停 */
            fun isMatchPause(): Boolean {
                // Only an explicit false counts as paused, so a null r reports not paused.
                return r == false
            }
        }
    
        /**
         * Market group. mty and pe drive the filtering, title and id rules, mks holds the markets
         * and nm is the raw name. betTypeName is a mutable copy of nm that fixedBetTypeTitle and
         * filteringUselessHandicaps may overwrite. Because it sits in the body, equals, copy and
         * the hashCode below ignore it, so a renamed group still equals its original.
         */
        data class Mg(
            val mty: Int,
            val pe: Int,
            val mks: List<MK>?,
            val tps: List<String>?,
            val nm: String,          // betTypeName
        ) : Serializable {

            var betTypeName: String = nm

            /**
             * The bet type id given to BetItem is mty itself.
             */
            fun getBetTypeId(): Int {
                return mty
            }

            // 小玩法  投注类型
            fun fixedBetTypeTitle() {
                // Branches are tried in order and the first match wins, so a name with several
                // keywords resolves by branch position. Example: nm "让球胜负" with pe 1001 becomes
                // "全场独赢", not "全场让球", and with pe 1002 becomes "上半场独赢". An nm matching nothing
                // resets betTypeName to nm, undoing any earlier rename.
                betTypeName = when {
                    pe == 1002 && (nm.contains("独赢") || nm.contains("胜负")) -> "上半场独赢"
                    pe == 1002 && nm.contains("让球") -> "上半场让球"
                    pe == 1002 && (nm.contains("大/小") || nm.contains("大小")) -> "上半场大小"
                    nm.contains("大/小") || nm.contains("全场大小") -> "全场大小"
                    nm.contains("总分大小") || nm.contains("分数") -> "总分大小"
                    nm.contains("胜负") || nm.contains("独赢") -> "全场独赢"
                    nm.contains("让球") -> "全场让球"
                    nm.contains("局数") -> "总局大小"
                    nm.contains("盘数") -> "总盘大小"
                    else -> nm
                }
            }

            /**
             * Returns tps as is, which is null when the response has none.
             */
            fun createGroupId(): List<String>? {
                return tps
            }
        
            // Maps the period code to its display label; unknown codes fall back to the number itself.
            fun getBetTypeTimePeriod(): String = periodName(pe)

            companion object {
            // Shared by getBetTypeTimePeriod and Mc.matchTypeTimePeriod, so both read one table.
            // Codes from different sports can share a label, for example 1001 and 2001.
            fun periodName(pe: Int): String {
                return when (pe) {
                    1000 -> "实时"
                    1001 -> "全场"
                    1002 -> "上半场"
                    1003 -> "下半场"
                    1004 -> "加时赛上半场"
                    1005 -> "加时赛下半场"
                    1006 -> "点球大战"
                    1007 -> "0-15分钟"
                    1008 -> "15-30分钟"
                    1009 -> "30-45分钟"
                    1010 -> "45-60分钟"
                    1011 -> "60-75分钟"
                    1012 -> "75-90分钟"
                    1013 -> "加时赛全场"
                    1014 -> "全场(含加时)"
                    1015 -> "点球大战前5回合"
                    1999 -> "足球冠军阶段"
                    2000 -> "全场实时"
                    2001 -> "全场"
                    2002 -> "全场(含加时和点球)"
                    2003 -> "第一节"
                    2004 -> "第二节"
                    2005 -> "第三节"
                    2006 -> "加时赛"
                    2007 -> "点球大战"
                    2999 -> "冰球冠军阶段"
                    3001 -> "全场(含加时)"
                    3002 -> "全场"
                    3003 -> "上半场"
                    3004 -> "下半场"
                    3005 -> "第一节"
                    3006 -> "第二节"
                    3007 -> "第三节"
                    3008 -> "第四节"
                    3009 -> "第一个加时"
                    3010 -> "下半场(含加时)"
                    3011 -> "第四节(含加时)"
                    3999 -> "篮球冠军阶段"
                    4000 -> "实时"
                    4001 -> "全场"
                    4003 -> "上半场"
                    4004 -> "下半场"
                    4005 -> "加时赛"
                    4009 -> "点球大战"
                    4999 -> "橄榄球冠军阶段"
                    5000 -> "实时"
                    5001 -> "全场"
                    5002 -> "第一盘"
                    5003 -> "第二盘"
                    5004 -> "第三盘"
                    5005 -> "第四盘"
                    5006 -> "第五盘"
                    5999 -> "网球冠军阶段"
                    6001 -> "全场"
                    6002 -> "常规时间"
                    6003 -> "上半场"
                    6004 -> "下半场"
                    6005 -> "第一节"
                    6006 -> "第二节"
                    6007 -> "第三节"
                    6008 -> "第四节"
                    6009 -> "加时赛"
                    6999 -> "美式足球冠军阶段"
                    7001 -> "全场(含加时)"
                    7002 -> "全场"
                    7003 -> "前五局"
                    7004 -> "第一局"
                    7005 -> "第二局"
                    7006 -> "第三局"
                    7007 -> "第四局"
                    7008 -> "第五局"
                    7009 -> "第六局"
                    7010 -> "第七局"
                    7011 -> "第八局"
                    7012 -> "第九局"
                    7013 -> "加时赛"
                    7999 -> "棒球冠军阶段"
                    8000 -> "实时"
                    8001 -> "全场"
                    8002 -> "全场(含加时和点球)"
                    8003 -> "上半场"
                    8004 -> "下半场"
                    8005 -> "加时赛"
                    8006 -> "点球大战"
                    8999 -> "手球冠军阶段"
                    10999 -> "地板球冠军阶段"
                    13000 -> "实时"
                    13001 -> "全场"
                    13002 -> "第1场"
                    13003 -> "第2场"
                    13004 -> "第3场"
                    13005 -> "第4场"
                    13006 -> "第5场"
                    13007 -> "第6场"
                    13008 -> "第7场"
                    13009 -> "金局"
                    13999 -> "排球冠军阶段"
                    12999 -> "高尔夫冠军阶段"
                    15000 -> "实时"
                    15001 -> "全场"
                    15002 -> "第1局"
                    15003 -> "第2局"
                    15004 -> "第3局"
                    15005 -> "第4局"
                    15006 -> "第5局"
                    15007 -> "第6局"
                    15008 -> "第7局"
                    15999 -> "乒乓球冠军阶段"
                    16001 -> "全场"
                    16002 -> "第1局"
                    16003 -> "第2局"
                    16004 -> "第3局"
                    16005 -> "第4局"
                    16006 -> "第5局"
                    16007 -> "第6局"
                    16008 -> "第7局"
                    16009 -> "第8局"
                    16010 -> "第9局"
                    16011 -> "第10局"
                    16012 -> "第11局"
                    16013 -> "第12局"
                    16014 -> "第13局"
                    16015 -> "第14局"
                    16016 -> "第15局"
                    16017 -> "第16局"
                    16018 -> "第17局"
                    16019 -> "第18局"
                    16020 -> "第19局"
                    16021 -> "第20局"
                    16022 -> "第21局"
                    16023 -> "第22局"
                    16024 -> "第23局"
                    16025 -> "第24局"
                    16026 -> "第25局"
                    16027 -> "第26局"
                    16028 -> "第27局"
                    16029 -> "第28局"
                    16030 -> "第29局"
                    16031 -> "第30局"
                    16032 -> "第31局"
                    16033 -> "第32局"
                    16034 -> "第33局"
                    16035 -> "第34局"
                    16036 -> "第35局"
                    16999 -> "斯诺克冠军阶段"
                    17999 -> "五人制足球冠军阶段"
                    18001 -> "全场"
                    18999 -> "格斗冠军阶段"
                    19999 -> "拳击冠军阶段"
                    20999 -> "飞镖冠军阶段"
                    21999 -> "草地滚球冠军阶段"
                    24001 -> "全场"
                    24999 -> "水球冠军阶段"
                    25999 -> "自行车冠军阶段"
                    47000 -> "实时"
                    47001 -> "全场"
                    47002 -> "第一盘"
                    47003 -> "第二盘"
                    47004 -> "第三盘"
                    47005 -> "第四盘"
                    47006 -> "第五盘"
                    47999 -> "羽毛球冠军阶段"
                    51001 -> "全场"
                    51002 -> "第一局"
                    51003 -> "第二局"
                    51004 -> "第三局"
                    51005 -> "第四局"
                    51006 -> "第五局"
                    51999 -> "沙滩排球冠军阶段"
                    92999 -> "F1赛车冠军阶段"
                    93999 -> "特殊投注冠军阶段"
                    94999 -> "赛车冠军阶段"
                    100999 -> "奥林匹克冠军阶段"
                    164999 -> "DOTA2冠军阶段"
                    165999 -> "英雄联盟冠军阶段"
                    177000 -> "实时"
                    177001 -> "全场"
                    177002 -> "上半场"
                    177003 -> "下半场"
                    177004 -> "加时赛上半场"
                    177005 -> "加时赛下半场"
                    177006 -> "点球大战"
                    177007 -> "加时赛全场"
                    177999 -> "电子足球冠军阶段"
                    178000 -> "实时"
                    178001 -> "全场"
                    178002 -> "常规时间"
                    178003 -> "上半场"
                    178004 -> "下半场"
                    178005 -> "第一节"
                    178006 -> "第二节"
                    178007 -> "第三节"
                    178008 -> "第四节"
                    178009 -> "加时赛"
                    178999 -> "电子篮球冠军阶段"
                    179001 -> "整场比赛"
                    179999 -> "CSGO冠军阶段"
                    180999 -> "王者荣耀冠军阶段"
                    190001, 1001001 -> "全场"
                    1001002 -> "上半场"
                    1001003 -> "加时赛上半场"
                    1001004 -> "加时赛全场"
                    1001005 -> "点球大战"
                    1020001 -> "默认阶段"
                    1021001 -> "默认阶段"
                    1022001 -> "默认阶段"
                    1023001 -> "默认阶段"
                    else -> pe.toString()
                }
            }
            }
        
            /**
             * Returns the column id for a selection: "Home", "Away", "Tie", or "" when nothing
             * matches. titleList is touched only in the "无" case, and source supplies the team
             * names.
             */
            fun getTitleId(selection: MK.Op, titleList: List<Market.Title>, source: EventUiModel): String {
                val selectionId = when (mty) {
                    // For these market types the selection name holds two values joined by "-"
                    1099, 1100, 1188 -> {
                        // Without a "-" the split yields one part and the result is "Tie", and a
                        // null na also gives "Tie". In "1-2-3" only the first two parts count, and
                        // non-numeric parts such as "b-a" give Home.
                        selection.na?.split("-")?.let {
                            when {
                                it.size >= 2 -> {
                                    // The two parts are compared as numbers when both parse, and
                                    // as strings otherwise; "2-1" gives Home and "1-2" gives
                                    // Away.
                                    val home = it[0].trim().toIntOrNull()
                                    val away = it[1].trim().toIntOrNull()
                                    val diff = if (home != null && away != null) home.compareTo(away) else it[0].compareTo(it[1])
                                    when {
                                        diff > 0 -> "Home"
                                        diff < 0 -> "Away"
                                        else -> "Tie"
                                    }
                                }
                                else -> "Tie"
                            }
                        } ?: "Tie"
                    }
                    else -> when (selection.na) {
                        // Matching is on the whole string, so a name that merely contains a team
                        // name falls through to "".
                        source.homeTeamName, "大" -> "Home"
                        source.awayTeamName, "小" -> "Away"
                        "和", "和局", "平局" -> "Tie"
                        "无" -> {
                            // Side effect: the "Tie" title in titleList has its name cleared, so
                            // the caller's list changes on each call that reaches "无". "Tie" is
                            // returned even if no such title exists.
                            titleList.find { it.id == "Tie" }?.also {
                                it.name = ""
                            }
                            "Tie"
                        }
                        else -> ""
                    }
                }
                return selectionId
            }

            override fun hashCode(): Int {
                // Combines the five constructor properties with the usual 31 multiplier and leaves
                // out betTypeName, so renaming does not move a group within hash-based
                // collections.
                var result = mty.hashCode()
                result = 31 * result + pe.hashCode()
                result = 31 * result + (mks?.hashCode() ?: 0)
                result = 31 * result + (tps?.hashCode() ?: 0)
                result = 31 * result + nm.hashCode()
                return result
            }

            /**
             * One market. Its ss codes differ from Record's: here 1 is active, 0 suspended and -1
             * closed, while Record uses 1 and 2. au equal to 1 allows combo selection.
             */
            data class MK(
                val op: List<Op>?,
                val id: Int,
                val ss: Int,
                val au: Int,
                val mbl: Int,
                val li: String?
            ) : Serializable {

                fun marketActive() = ss == 1
                fun marketSuspended() = ss == 0
                fun marketClosed() = ss == -1
                fun canComboSelection() = au == 1

                /**
                 * Builds the FB platform from the first option only. With no options, the names
                 * and odds strings are empty and the option type is 0. The bet type name comes
                 * from mg.nm, the raw name, so renames made through betTypeName do not reach this
                 * MatchInfo.
                 */
                fun createFBPlatformForChampionsLeague(
                    source: EventUiModel,
                    mg: Mg
                ): BetItem.Platform.FB {
                    val firstOption = op?.firstOrNull()
                    val tempOptionName =
                        firstOption?.let { it.nm }
                            ?: ""

                    // With HK odds the display value is od minus 1, so od 2.5 gives odd from 2.5
                    // and displayOdd from 1.5; otherwise both come from the same value. Unlike
                    // getMainBetItemList, no bet type keeps the raw value for display here.
                    val (europeOdds, hkOdds) = firstOption?.let { it.od?.let { od ->
                        val valueD = od.toDouble()
                        when (source.isHKOddsType) {
                            true -> Pair(valueD, valueD - 1)
                            false -> Pair(valueD, valueD)
                        }
                    } } ?: Pair(null, null)

                    return BetItem.Platform.FB(
                        BetInfoRequest.Request.MatchInfo(
                            eventId = source.eventId,
                            betTypeName = mg.nm,
                            leagueName = source.leagueName,
                            homeTeamName = source.homeTeamName,
                            awayTeamName = source.awayTeamName,
                            betTeamName = tempOptionName,
                            marketTypeName = MarketType.FB.getMarketTypeName(source.marketType),
                            betOn = tempOptionName,
                            odd = europeOdds?.let { (europeOdds.toStringWithTwoDigits()) } ?: "",
                            displayOdd = hkOdds?.let {hkOdds.toStringWithTwoDigits()} ?: ""
                        ),
                        id,
                        source.eventId.toInt(),
                        firstOption?.let {
                            it.ty ?: 0
                        } ?: 0
                    )
                }
            

                /**
                 * One selectable outcome. na and nm are two name forms read differently by the
                 * getters below, ty is the outcome code that getTitleId maps to columns, and
                 * locked() treats a missing or negative od as unavailable.
                 */
                data class Op(
                    val na: String?,
                    val nm: String,
                    val ty: Int?,
                    // 1:home 2:away 3:tie
                    val od: Double?,
                    // odds; null or negative means locked
                    val otcm: Int?,
                    // settlement outcome code
                    val li: String?,
                    // handicap line
                ) : Serializable {
                    /**
                     * With two options, true when na equals either team name exactly. With three
                     * options, true only when na equals one of the three escaped literals. Any
                     * other count gives false.
                     */
                    fun needShowTeamTitle(opSize: Int, homeTeamName: String, awawTeamName: String): Boolean {
                        return when (opSize) {
                            2 -> {
                                na == homeTeamName || na == awawTeamName
                            }
                            3 -> {
                                when {
                                    na == "\u548C" -> {
                                        true
                                    }
                                    "\u548C\u5C40"
                                    == na -> {
                                        true
                                    }
                                    "\u5E73\u5C40"
                                    == na -> {
                                        true
                                    }
                                    else -> false
                                }
                            }
                            else -> false
                        }

                    }
                    /**
                     * Parses "home-away" numbers: "3-1" gives Home with homeTeamName, "1-3" gives
                     * Away with awayTeamName, and "2-2" gives Tie. Exactly two parts are required,
                     * so "1-2-3" and "-1-2" return the empty pair.
                     */
                    private fun parseNaToWinner(na: String?,homeTeamName: String, awayTeamName: String): Pair<String, String> {
                        // 空或空白，回傳空成對
                        if (na.isNullOrBlank()) return "" to ""

                        val parts = na.split("-")
                        if (parts.size != 2) return "" to ""

                        val home = parts[0].trim().toIntOrNull()
                        val away = parts[1].trim().toIntOrNull()

                        // 解析失敗，回傳空成對
                        if (home == null || away == null) return "" to ""

                        return when {
                            home > away -> Pair("Home", homeTeamName)
                            home < away -> Pair("Away", awayTeamName)
                            else -> Pair("Tie", "和局")  // 和局
                        }
                    }

                    /**
                     * The only-odds layouts prefer na, the single-column layout always uses nm,
                     * and other layouts decide by keyword. There, a group name containing 让分, 让球,
                     * 让垒 or 让局 gives "na nm". Otherwise an nm containing 主 or 客 shows na with li
                     * when nm also has "&" and li is present, else na, or nm if na is null.
                     */
                    fun getBetOn(determineLayoutId: RecyclerViewLayoutStyle, m: Mg): String {
                        return when (determineLayoutId) {
                            RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> na ?: nm
                            RecyclerViewLayoutStyle.SINGLE_COLUMN -> nm
                            else -> {
                                when {
                                    (m.nm.contains("让分") || m.nm.contains("让球") || m.nm.contains("让垒") || m.nm.contains("让局")) -> {
                                        "$na $nm"
                                    }

                                    nm.contains("主") || nm.contains("客") -> {
                                        if (nm.contains("&") && !li.isNullOrEmpty()) {
                                            "$na $li"
                                        } else {
                                            "${na ?: nm}"
                                        }
                                    }

                                    else -> nm
                                }
                            }
                        }
                    }

                    /**
                     * Some mty codes join two texts in one nm with a separator, and these branches
                     * keep the part after it only when exactly two parts result. Example: mty 1018
                     * with "X-Y" gives "Y", while "X-Y-Z" returns nm whole. Parts are not trimmed,
                     * so for 1030 and 1032 "X & Y" gives " Y" with its leading space; 1115 splits
                     * on " & " and gives "Y".
                     */
                    fun getBetOnFilterTeamName(determineLayoutId: RecyclerViewLayoutStyle, m: Mg, hasTeamNameInTitle: Boolean): String {
                        return when (m.mty) {
                            1018 -> {
                                val ops = nm.split("-")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else {
                                    nm
                                }
                            }
                            1078 -> nm
                            1115 -> {
                                val ops = nm.split(" & ")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else nm
                            }
                            7010, 2008 -> {
                                val ops = nm.split("-")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else nm
                            }
                            1030, 1032 -> {
                                val ops = nm.split("&")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1)
                                        ?: nm
                                } else nm
                            }

                            else -> when (determineLayoutId) {
                                // For other mty codes, the only-odds layouts show the line li, and
                                // fall back to nm when li is null.
                                RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> li ?: nm
                                RecyclerViewLayoutStyle.SINGLE_COLUMN -> nm
                                else -> {
                                    when {
                                        hasTeamNameInTitle -> li ?: nm  // 下注項有讓盤line 就顯示line
                                        else -> nm
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * Text sent in BetInfo. Its handicap keyword set is wider than
                     * getBetOnForMatchList's, which lacks 让垒, 让盘 and 让局, so the two texts can
                     * differ for the same option and bet type.
                     */
                    fun getBetOnForBetInfo(betTypeName: String): String {
                        return when {
                            betTypeName.contains("让球") || betTypeName.contains("让分") || betTypeName.contains("让垒") || betTypeName.contains("让盘") || betTypeName.contains("让局") -> {
                                "$na $nm"
                            }
                            betTypeName.contains("独赢") || betTypeName.contains("胜负") -> {
                                na ?: ""
                            }
                            else -> {
                                nm
                            }
                        }
                    }

                    fun getBetOnForMatchList(betTypeName: String): String {
                        return when {
                            betTypeName.contains("让球") || betTypeName.contains("让分") -> {
                                // Any ty other than 1, including null, is labelled 客: ty 2 with nm
                                // "+0.5" gives "客 +0.5".
                                if (ty == 1) "主 $nm" else "客 $nm"
                            }
                            betTypeName.contains("独赢") || betTypeName.contains("胜负") -> {
                                // Any ty other than 1 or 2, including null, is shown as 和局.
                                when (ty) {
                                    1 -> "主胜"
                                    2 -> "客胜"
                                    else -> "和局"
                                }
                            }
                            else -> {
                                nm
                            }
                        }
                    }

                    /**
                     * Unlisted codes such as 1 come back as their decimal text, and a null otcm as
                     * "null".
                     */
                    fun getOutCome(): String {
                        return when (otcm) {
                            0 -> "NoResulted" //未结算
                            2 -> "Return" //退回
                            3 -> "Lost" //輸
                            4 -> "Won" //赢
                            5 -> "WinReturn"
                            6 -> "LooseReturn"
                            7 -> "Cancel" //取消
                            else -> {
                                otcm.toString()
                            }
                        }
                    }

                    /**
                     * Substring match: na is returned whole when it contains either team name,
                     * otherwise empty. An empty team name is contained in every string, so it
                     * makes any non-null na match.
                     */
                    fun getBetTeam(source: EventUiModel): String {
                        return when (na) {
                            null -> {
                                ""
                            }
                            else -> {
                                if (na.contains(source.homeTeamName) || na.contains(source.awayTeamName)) na else ""
                            }
                        }
                    }

                    /**
                     * A null ty returns "" at once. The first branch that lists ty wins, and only
                     * the first element of the pair is returned, so the labels built alongside are
                     * discarded. Example: ty 63 gives "Home", ty 8 with na "0-2" gives "Away"
                     * through parseNaToWinner, and an unlisted ty gives "".
                     */
                    fun getTitleId(source: EventUiModel, handicap: MK): String {
                        return when (ty ?: return "") {
                            1, 110, 120, 121, in 130..132, in 140..143, in 150..154, in 160..165, in 170..176, in 180..187, in 190..198, in 350..355, 362, 604, in 607..609, 616, in 624..625, in 627..630, 633, in 637..644, 71, 73, 75, 23, 24, 17, 18, in 63..65 -> Pair("Home", source.homeTeamName)
                            2, in 66..68, in 101..109, in 112..119, in 123..129, in 134..139, in 145..149, in 156..159, in 167..169, 178, 179, 189, in 356..361, 363, in 601..603, 606, in 611..613, 615, in 617..623, 614, 626, 632, 635, 636, 72, 74, 76, 25, 26, 19, 20 -> Pair("Away", source.awayTeamName)
                            3, 100, 111, 122, 133, 144, 155, 166, 177, 188, 199, 277, 364, 600, 605, 610, 631, 634, 645, 69, 70, 222, 244, 27, 28, 21, 22 -> Pair("Tie", "和局")
                            8, 388 -> parseNaToWinner(na, source.homeTeamName, source.awayTeamName)
                            // Codes 4, 77 and 79 yield "Over"; 78 and 80 are under lines and
                            // yield "Under", as the title built by Market.Title.createTileByFB.
                            4, in 77..80 -> {
                                Pair(
                                    if (ty == 78 || ty == 80) "Under" else "Over", when (ty) {
                                        77, 79 -> "大 ${handicap.li}"
                                        78, 80 -> "小 ${handicap.li}"
                                        else -> "大"
                                    }
                                )
                            }
                            // Code 5 gives Under like 78 and 80, but its label carries no line.
                            5 -> Pair("Under", "小")
                            15 -> Pair("Exactly", "精确")
                            // Codes 16, 55 and 87 share the id "None" but have different labels.
                            16 -> Pair("None", "无")
                            55 -> Pair("None", "平局")
                            87 -> Pair("None", "无进球")
                            else -> Pair("", "")
                        }.first
                    }

                    /**
                     * A zero od is not locked; only null or strictly negative odds lock the
                     * option.
                     */
                    fun locked(): Boolean = this.od == null || this.od < 0
                }


            }

            /**
             * Lists only constructor properties, so betTypeName does not appear.
             */
            override fun toString(): String =
                "Mg(mty=$mty, pe=$pe, mks=$mks, tps=$tps, nm=$nm)"


        }
    

        /**
         * One score group. The getters above read sc positions 0 and 1 as home and guest, tyg
         * decides which getter finds the group, and pe is the code the basketball filter tests.
         */
        data class Nsg(
            val sc: List<Int>?,
            val tyg: Int,
            val pe: Int,
        ) : Serializable

        /**
         * Every field is nullable, and only bb, bs, bo and bbs feed mapToBaseballState.
         */
        data class Sb(
            val ihs: Int?,
            val ias: Int?,
            val rp: String?,
            val rd: Int?,
            val ry: Int?,
            val sv: String?,
            val srr: Int?,
            val bs: Int?,
            val bb: Int?,
            val bo: Int?,
            val bbs: String?,
            val hhs: Int?,
            val has: Int?,
            
        ) : Serializable {
            fun mapToBaseballState(): EventUiModel.Score.ScoreBoard.BaseballState {
                // Null values become 0 and out-of-range values are clamped, so bb 7 gives 4 balls
                // and bs -1 gives 0 strikes. count is ordered balls, then strikes.
                val balls = this.bb?.coerceIn(0, 4) ?: 0
                val strikes = this.bs?.coerceIn(0, 3) ?: 0
                val count = listOf(balls, strikes)
                val bases = parseBases()
                val outs = this.bo?.coerceIn(0, 3) ?: 0

                return EventUiModel.Score.ScoreBoard.BaseballState(count, bases, outs)
            }

            // Occupied bases as three flags, given either as "1/0/1" or as "101".
            fun parseBases(): List<Boolean> {
                val basesString = this.bbs
                return when {
                    // A null or empty string means no base is occupied.
                    basesString.isNullOrEmpty() -> listOf(false, false, false)
                    basesString.contains("/") -> {
                        // Each slash part counts only if it is exactly "1", so "1/0/1" gives true,
                        // false, true. Any part count other than three, such as "1/0", gives all
                        // false.
                        basesString.split("/").map { it == "1" }.takeIf { it.size == 3 }
                            ?: listOf(false, false, false)
                    }

                    // Without slashes, only the first three characters are read and any further
                    // ones are ignored, so "1101" gives true, true, false; a shorter string gives
                    // all false.
                    basesString.length >= 3 -> {
                        listOf(basesString[0] == '1', basesString[1] == '1', basesString[2] == '1')
                    }

                    else -> listOf(false, false, false)
                }
            }
        }

        data class Ts(
            val lurl: String,
            val na: String,
            val id: Int,
        ) : Serializable

        data class Vs(
            val have: Boolean?,
            val m3u8HD: String?,
            val flvSD: String?,
            val web: String?,
            val flvHD: String?,
            
        ) : Serializable {
            /**
             * URLs are tried in a fixed order: flvHD, flvSD, m3u8HD, web. distinct keeps the first
             * copy of a repeated URL, so a stream listed under two fields appears once, at its
             * earliest position. have is not consulted.
             */
            fun collectValidUrls(): List<String> = buildList {
                addValidUrl(flvHD)
                addValidUrl(flvSD)
                addValidUrl(m3u8HD)
                addValidUrl(web)
            }.distinct()

            private fun MutableList<String>.addValidUrl(url: String?) {
                normalizeUrl(url)?.let(::add)
            }

            /**
             * Accepts only absolute http or https URIs that have a host, comparing the scheme
             * without regard to case. It returns the trimmed input, not a rebuilt URI. A relative
             * path has no scheme and is dropped, and text that URI rejects throws, which the catch
             * turns into null.
             */
            private fun normalizeUrl(raw: String?): String? {
                if (raw.isNullOrBlank()) return null
                val trimmed = raw.trim()
                return try {
                    val uri = URI(trimmed)
                    val scheme = uri.scheme?.lowercase()
                    if ((scheme == "https" || scheme == "http") && !uri.host.isNullOrBlank()) {
                        trimmed
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
