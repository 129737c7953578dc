package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

class EventsAndMarketsResponse : Serializable {

    /**
     * lg is the only parameter without a default, so every Record must be given one.
     */
    data class Record(
        val vs: Vs? = null,
        val `as`: List<String>? = null,
        /** 数字得分预览（比分展示） */
        val nsg: List<Nsg>? = null,
        val mg: List<Mg>? = null,
        val tms: Int = 0,
        val lg: Lg,
        val ts: List<Ts>? = null,
        val mc: Mc? = null,
        val id: Int = 0,
        val bt: Long = 0,
        /** 是否开赛 4 未开赛， 5 进行中， 0 早已结束 */
        val ms: Int = 0,
        val fid: Int = 0,
        val fmt: Int = 0,
        /** 盘口状态：1 开放，2 暂停 */
        val ss: Int? = null,
        val ne: Int = 0,
        val ty: Int? = null,
        val ssi: Int? = null,
        val mp: String? = null,
        val smt: Int? = null,
        val sid: Int = 0,
        val sb: Sb? = null,
        val ye: String? = null,
        val nm: String = "",
        val tps: List<Any>? = null,
    ) : Serializable {

        /**
         * These properties sit outside the constructor, so the data-class equals, hashCode and
         * toString ignore them, and copy() resets them to their defaults.
         */
        var isFavourite: Boolean = false
        var marketType: Int = 0
        var sortedId: Int = 0
        var fromNetwork: Boolean = false
        var isHKOddsType: Boolean = false
        var hasSubHandicap: Boolean = false
        var hasItemSubList: Boolean = false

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

        /**
         * Each tyg lookup takes the first matching group and returns null when nsg is null or no
         * group matches.
         */
        fun getStraightToScoress(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 5557 }?.sc
        }

        fun getTeamScores(): List<Int>? {
            return nsg?.firstOrNull { it.tyg == 5 }?.sc
        }

        /**
         * Reads the first nsg group whatever its tyg, unlike the lookups around it, which match a
         * specific tyg.
         */
        fun getTotalScores(): String? {
            // 取第一组比分的前两项求和
            val ids = nsg?.firstOrNull()?.sc ?: return null
            // Fewer than two scores gives null rather than a partial sum; for example, sc [2, 1]
            // yields "3" and sc [2] yields null.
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

        data class Mc(
            val s: Int?,
            val pe: Int?,
            val r: Boolean?,
            val tp: Int?,
            val itd: Int?,
        ) : Serializable
    }
}
