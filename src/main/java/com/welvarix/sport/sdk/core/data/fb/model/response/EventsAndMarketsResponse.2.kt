package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

class EventsAndMarketsResponse : Serializable {

    data class Record(
        var hasSubHandicap: Boolean,
        private var isHKOddsType: Boolean,

        val nsg: List<Nsg>? ,
        val mg: List<Mg>? ,

        val lg: Lg? ,
        val mc: Mc? ,

        val id: Int ,
        val ms: Int ,
        val fid: Int ,

        val fmt: Int ,          // 赛制编码

        val ne: Int ,
        val ty: Int?,
        val mp: String?,

        val smt: Int?,
        val sid: Int ,
        val sb: Sb? ,

        val nm: String?,
        var marketType: Int,

        var fromNetwork: Boolean = false,
        var hasItemSubList: Boolean = false,
    ) : Serializable {
        fun getClockType(mc: Mc?): Pair<Int?, Int?> {
            // A missing clock or tp, and any format code not listed, both give -1 to -1.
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
            // Null when nsg is null or has no entry with this tyg; the same holds for the lookups
            // below.
            return nsg?.firstOrNull { it.tyg == 6 }?.sc
        }

        //获取当前得分 home guest
        fun getCurrentScores(): Pair<String, String>? {
            // Reads the last nsg entry only; a null sc gives empty strings for both sides.
            return nsg?.lastOrNull()?.let {
                val one = it.sc?.get(0)?.toInt()?.toString() ?: ""
                val two = it.sc?.get(1)?.toInt()?.toString() ?: ""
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




        fun getMainBetItemList(
            mg: Mg,
            model: EventUiModel
        ): List<BetItem> {
            val list = mutableListOf<BetItem>()
            val mks =  mg.mks ?: return list
            val mk = mks.firstOrNull() ?: return list
            val op = mk.op ?: return list

            // Only the first market of the group is used, and its options are emitted in ascending
            // ty order; the loop variable shadows the option list.
            for (op in op.sortedBy { it.ty }) {
                var hkOdds = op.od?.toDouble()
                var myanmarOdds: Double? = hkOdds

                // 港盘赔率减 1，胜负/独赢玩法的第一个赔率保留原值
                if (model.isHKOddsType && hkOdds != null) {
                    myanmarOdds = hkOdds - 1.0
                    if (!mg.betTypeName.contains("胜负") && !mg.betTypeName.contains(
                            "独赢"
                        )
                    ) {
                        hkOdds = myanmarOdds
                    }
                }

                // Combines market id and option type, e.g. "123_1"; a null ty is written as
                // "null".
                val betRecordId = "${mk.id}_${op.ty}"

                //betInfo
                val betInfo = BetInfoRequest.Request.MatchInfo(
                    eventId = model.eventId,
                    betTypeName = mg.betTypeName,
                    match = model.leagueName,
                    matchTeam1 = model.homeTeamName,
                    matchTeam2 = model.awayTeamName,
                    matchType = MarketType.FB.getMarketTypeName(model.marketType),
                    score = op.getBetTeam(model),
                    betOn = op.getBetOnForBetInfo(mg.betTypeName),
                    hkOdds = hkOdds?.let { toStringWithTwoDigits(it) } ?: "",
                    myanmarOdds = myanmarOdds?.let { toStringWithTwoDigits(it) } ?: ""
                )
                val platform = BetItem.Platform(
                    fb = BetItem.Platform.FB(
                        betInfo,
                        mk.id,
                        model.eventId.toInt(),
                        op.ty ?: 0
                    )
                )
                val bet = BetItem(
                    betRecordId,
                    "",
                    platform,
                    model.eventId,
                    mg.betTypeId,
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
                        null
                    } else {
                        toStringWithTwoDigits(hkOdds)
                    },
                    if (myanmarOdds == null || op.locked() || mk.marketSuspended() || mk.marketClosed()) {
                        null
                    } else {
                        toStringWithTwoDigits(myanmarOdds)
                    },
                    fromNetwork,
                    OddsChangeStatus.NORMAL
                )
                // Falls back to an empty payload when no FB platform data is attached.
                bet.betRequestPayload =
                    bet.platform.fb?.toBetRequestPayload() ?: ""
                list.add(bet)
            }

            return list
        }

        //比分
        fun getPartScores(): List<String>? {
            // Entries with fewer than two scores are dropped, e.g. [2, 1] becomes "2-1"; null
            // rather than an empty list when nothing remains.
            return generatePastScores()?.mapNotNull {
                it.sc?.let { scores ->
                    if (scores.isNotEmpty() && scores.size >= 2) {
                        "${scores[0]}-${scores[1]}"
                    } else null
                }
            }?.takeIf { it.isNotEmpty() }
        }

        /**
         * Home and guest lists always have equal length because each kept entry has at least two
         * scores; both are empty when there is no data.
         */
        fun getPartScoresIncludeCurrent(): Pair<List<Int>, List<Int>> {
            val scores = generatePastScoresIncludeCurrent()
                ?.mapNotNull { it.sc?.takeIf { ids -> ids.isNotEmpty() && ids.size >= 2 } }
                ?: emptyList()

            val homeScores = scores.map { it[0] }
            val guestScores = scores.map { it[1] }
            return homeScores to guestScores
        }



        /**
         * Unknown format codes give an empty string.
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

    }


}
