package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.BetType
import java.io.Serializable

/**
 * Every nested class is Serializable, so marketType must also hold a Serializable value at
 * runtime.
 */
class BetInfoResponse: Serializable {
    data class BetSelection(
        val code: Int,       //0可投注，1指数减小,2指数增大，3盘口变化，4游戏取消结算隐藏，5游戏暂停投注
        val globalId: String,
        val minBet: String,
        val orderMaxPay: String,
        val playId: String,
        val playOptionsId: String? = null,
        val seriesOdds: String,
        val type: String,
    ) : Serializable {
        fun getComboSelection(): String? {
            return BetType.OB.getComboSelection(type)
        }

        fun isDefaultItemShowing(): Boolean {
            // Only these exact type codes show the default item; any other string returns false.
            return when (type) {
                "2001" -> true
                "3001" -> true
                "4001" -> true
                "5001" -> true
                "6001" -> true
                "7001" -> true
                "8001" -> true
                "9001" -> true
                else -> false
            }
        }
    }

    data class BetInfo(
        val away: String,
        val currentMarket: Market?,
        val home: String,
        val marketList: List<Market>?,
        val matchHandicapStatus: Int, // 盘口状态（0-正常开放,1-暂停,2-停用,3-冠军盘）
        val matchStatus: Int, // 玩法状态（0-进行中,1-暂停,2-延迟,3-取消,4-完场,5-放弃,6-退役,7-腰斩,8-延期,9-中断,10-未知）
        val matchInfoId: String,
        val matchOver: Int, // 赛事结束状态 (0-未结束,1-已结束)
        val matchPeriodId: Int, // 赛事阶段（0-赛前,1-上半场,2-中场,3-下半场,4-加时 , 5-点球）
        val playId: Int,
        val playName: String,
        val id: String?,
        val marketOddsList: List<Market.MarketOdds>?, // 玩法赔率数据
        val marketType: Any,
        val marketValue: String?, // 盘口特征值
        val placeNum: Int?,   // 盘口的投注项数量
        val score: String?, // 当前盘口开盘比分
        val status: Int, // 盘口状态（0-开盘,1-封盘,2-停用,3-裁判）
        val tournamentName: String? //赛事名称，用于判断当前盘口是否为欧冠赛事
    ) : Serializable {

        private companion object {
            const val MATCH_STATUS_ENDED = 4
            const val MATCH_OVER_ENDED = 1
        }

        data class Market(
            val id: String,
            val marketOddsList: List<MarketOdds>?,
            val marketType: Int,
            val marketValue: String?, // 盘口特征值
            val placeNum: Int?,   // 盘口的投注项数量
            val score: String, // 当前盘口开盘比分
            val status: Int, // 盘口状态（0-开盘,1-暂停,2-停用,3-裁判  4.锁盘）
            val chpid: String?, // 盘口ID
            val ctsp: String  // 开盘时间
        ) : Serializable {

            data class MarketOdds(
                val id: String,
                val oddsStatus: Int, // 赔率状态（0-普通盘口,1-赔率大涨,2-赔率大跌,3-受热门）
                val oddsType: String, // 赔率类型（字典）
                val oddsValue: Long, // 赔率值
                val playOptions: String?, // 下注的选项值
                val name: String,
                val optionValue: String
            ) : Serializable {
                /**
                 * Equality uses only id and oddsType, so an update with a new oddsValue,
                 * oddsStatus or name still equals the old entry in sets, maps and list lookups.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as MarketOdds

                    if (id != other.id) return false
                    if (oddsType != other.oddsType) return false

                    return true
                }

                /**
                 * Hashes the same two fields as equals so equal odds share a hash code.
                 */
                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + oddsType.hashCode()
                    return result
                }
            }


            //盘口暂停
            fun suspended(): Boolean {
                // Status 11 also counts as suspended, besides the documented 1.
                return status == 1 || status == 11
            }

            //盘口停用
            fun deactivated(): Boolean {
                return status == 2
            }

        }

        //是否是欧冠赛事具备所需id
        fun isChampionsLeague(): Boolean  {
            // Only checks that id and tournamentName are present; the tournament name's text is
            // not inspected.
            return !(id.isNullOrEmpty()  || tournamentName.isNullOrBlank())
        }

        //比赛是否结束
        fun isMatchEnded(): Boolean {
            // Narrower than matchOver(): statuses 5, 6 and 10 are not treated as ended here.
            return matchStatus == MATCH_STATUS_ENDED || matchOver == MATCH_OVER_ENDED
        }

        //全盘口暂停
        fun allMarketSuspended() : Boolean {
            // Values 1 and 11 both mean every market is suspended, matching Market.suspended().
            return matchHandicapStatus == 1 || matchHandicapStatus == 11
        }

        //全盘口停用
        fun allMarketsDeactivated() : Boolean {
            return matchHandicapStatus == 2
        }


        //赛事正常
        fun matchNormal(): Boolean {
            // A paused match (status 1) still counts as normal, but only while matchOver is 0.
            return (matchStatus == 0 || matchStatus == 1) && matchOver == 0
        }


        //赛事结束 matchStatus 4 5 6 10 ,matchOver 1
        // 0-进行中,1-暂停,2-延迟,3-取消,4-完场,5-放弃,6-退役,7-腰斩,8-延期,9-中断,10-未知
        fun matchOver(): Boolean {
             if (matchOver == 1){
                 return true
             }
             else{
                 // Any status outside 4, 5, 6 and 10, such as 3 (cancelled), does not end the
                 // match here.
                 if (matchStatus == 4 || matchStatus == 5 || matchStatus == 6 || matchStatus == 10){
                     return true
                 }
                 else{
                     return false
                 }
             }
        }

    }

    data class CombinedResponse(
        var betInfo: List<BetInfo>?,
        var betSelection: List<BetSelection>?,
    ):Serializable

}
