package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

data class EventsAndMarketsResponse(
    val current: Int,
    val total: Int,
    val size: Int,
    val pageTotal: Int,
    val records: List<Record>?
) : Serializable {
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
         * Fields declared in the body are outside equals, hashCode and copy, so two records
         * differing only here compare equal.
         */
        private var sortedId: Int = -1
        private var fromNetwork: Boolean = true
        var hasSubHandicap: Boolean = false
        var hasItemSubList = true
        var isFavourite = false
        var marketType: Int = -1

        // 是否是港澳盘口, 默认为false
        var isHKOddsType: Boolean = false

        // 篮球取节比分, 其他取局比分并跳过第一项; 再去掉最后一项(当前进行中)
        private fun generatePastScores(): List<Nsg>? {
            // Null nsg gives null, and a list too short for the drops gives an empty list rather
            // than an error.
            val resolveScore =
                if (sid == 3) filterBasketballScores() else filterJiePanJuScores()?.drop(1)
            return resolveScore?.dropLast(1)
        }

        // 同上, 但保留最后一项(当前进行中)
        private fun generatePastScoresIncludeCurrent(): List<Nsg>? {
            return if (sid == 3) filterBasketballScores() else filterJiePanJuScores()?.drop(1)
        }

        private fun filterBasketballScores(): List<Nsg>? {
            // The range is inclusive, so seven pe codes count.
            return nsg?.filter { water ->
                water.pe in 3005..3011
            }
        }

        // 从第一个 tyg 为 5556, 5559 或 12 的比分开始, 保留其后的全部比分
        private fun filterJiePanJuScores(): List<Nsg>? {
            var find = false
            // The find flag carries over between elements, so once one tyg matches, every later
            // score is kept whatever its tyg; the order of nsg decides the result.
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
            // For sports 13, 5, 6 and 8 only the three listed mty values survive, and only when pe
            // is the sport's first code; other sports get mg back unfiltered.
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
            // Only the first entry with this tyg is read; the result is null when none exists.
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
            return null
        }

        //获取棒球信息
        fun getBaseballState(): EventUiModel.Score.ScoreBoard.BaseballState? {
            return this.sb?.let { it.mapToBaseballState() }
        }

    }
}
