/*
 * Models for the response to placing a bet, in two shapes that both implement IPlaceBetResponse:
 * Success and Failed. Each shape wraps its payload in a code, msg and ts envelope. Success carries
 * the totals, a list of single orders and an optional list of combination orders. The helper
 * methods divide the raw amounts by 100 through BigDecimalUtils. Failed carries an optional list
 * of per-selection results, each with its own envelope and full bet details.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import java.io.Serializable

/**
 * 下注
 */
class PlaceBetResponse : Serializable {

    /**
     * Here data is non-null, so the per-order lists can be read without a null check on the
     * payload.
     */
    data class Success(
        val code: String,
        val data: Data,
        val msg: String,
        val ts: Long
    ) : Serializable, IPlaceBetResponse {

        /**
         * The helpers turn the raw totals into display amounts. For example, a betMoneyTotal of
         * 2500.0 becomes 25.0. orderDetailRespList is non-null, but seriesOrderRespList may be
         * null when the response has no combination orders.
         */
        data class Data(
            /**
             * 总下注金额
             */
            val betMoneyTotal: Double,
            /**
             * 全局id
             */
            val globalId: String,
            val lock: Int,
            /**
             * 总可赢金额
             */
            val maxWinMoneyTotal: Double,
            val orderDetailRespList: List<OrderDetailResp>,
            val seriesOrderRespList: List<SeriesOrderResp>?
        ) : Serializable {

            /** 总下注金额 ÷ 100 **/
            fun getTotalBetAmount() = BigDecimalUtils.div(betMoneyTotal, 100.0)

            /** 总可赢金额 ÷ 100 **/
            fun getTotalWinAmount() = BigDecimalUtils.div(maxWinMoneyTotal, 100.0)

            data class OrderDetailResp(
                /** 追加金额 **/
                val addition: String?,
                val batchNum: String?,
                /** 该注单下注金额 **/
                val betMoney: String,
                /** 赔率类型 **/
                @SerializedName("marketType") val oddsType: String,
                /** 盘口值 **/
                val marketValues: String,
                val matchDay: String?,
                /** 竞赛详情类型 **/
                val matchDetailType: Int?,
                val matchInfo: String,
                val matchName: String,
                /** 竞赛状态 **/
                val matchStatus: Int,
                /** 竞赛类型 **/
                val matchType: Int,
                /** 该注单可赢金额 **/
                val maxWinMoney: String,
                @SerializedName("oddsType") val oddsTypeForVS: String,
                /** 赔率值 **/
                val oddsValues: String,
                /** 注单编号 **/
                val orderNo: String,
                /** 注单状态 **/
                val orderStatusCode: Int?,
                val playName: String,
                val playOptionName: String,
                val playOptionsId: String,
                val scoreBenchmark: String?,
                val teamName: String
            ) : Serializable {

                /** 总下注金额 **/
                fun getTotalBetAmount() = BigDecimalUtils.div(betMoney.toDouble(), 100.0)

                /** 总可赢金额 **/
                fun getTotalWinAmount() = BigDecimalUtils.div(maxWinMoney.toDouble(), 100.0)
            }

            /**
             * getBetAmount2 divides seriesBetAmount, the total investment, and not betAmount, the
             * stake per bet. For example, a seriesBetAmount of 6000.0 gives 60.0. getWinAmount2
             * divides maxWinAmount in the same way.
             */
            data class SeriesOrderResp(
                /** 每注下注金额 **/
                val betAmount: Double,
                /** 赔率类型 **/
                @SerializedName("marketType") val oddsType: String,
                /** 可赢金额 **/
                val maxWinAmount: Double,
                /** 延单的编号 **/
                val orderNo: String,
                /** 注单状态 1:待确认注单 2:下注失败 3:待开奖注单 用于代币币账户 **/
                val orderStatusCode: Int,
                /** 总投资金额 **/
                val seriesBetAmount: Double,
                val seriesSum: Int,
                val seriesValue: String,
                val seriesCode: Int? = null
            ) : Serializable {
                /** 组合串 总下注金额 **/
                fun getBetAmount2() = BigDecimalUtils.div(seriesBetAmount, 100.0)

                /** 组合串 总可赢金额 **/
                fun getWinAmount2() = BigDecimalUtils.div(maxWinAmount, 100.0)
            }
        }
    }

    /**
     * data is nullable, so callers must handle a failure that comes with no per-selection detail.
     */
    data class Failed(
        val code: String,
        val data: List<DataList>?,
        val msg: String,
        val ts: Long
    ) : Serializable, IPlaceBetResponse {

        /**
         * Each entry repeats the code, msg and ts envelope, so each selection can report its own
         * result apart from the outer one.
         */
        data class DataList(
            val code: String,
            val data: Data,
            val msg: String,
            val ts: Long
        ): Serializable {

            /**
             * Unlike the success models, betAmount and odds arrive here as Double, and no helper
             * divides them by 100.
             */
            data class Data(
                /** 下注金额 **/
                val betAmount: Double,
                val dataSource: String,
                val liveDataSourse: String,
                val marketId: String,
                /** 盘口类型 1：主盘 2：附加盘口 3：特殊赔率 **/
                val marketType: String?,
                val marketTypeFinally: String,
                /** 盘口值 **/
                val marketValue: String?,
                val matchDayBatchNo: String,
                val matchId: String,
                val matchInfo: String,
                val matchName: String,
                val matchProcessId: String,
                /** 竞赛类型 1：电竞 2：虚拟体育 0：真实体育（默认） **/
                val matchType: Int,
                /** 赔率值 **/
                val oddFinally: String,
                /** 赔率值 **/
                val odds: Double,
                val oddsDataSourse: String,
                val placeNum: Int,
                val playId: String,
                val playName: String,
                val playOptionName: String,
                val playOptions: String,
                val playOptionsId: String,
                val preDataSourse: String,
                val scoreBenchmark: String,
                val sportId: Int,
                val sportName: String,
                val teamName: String,
                val tournamentId: String,
                val tournamentLevel: Int,
                /** 投注类型: 0-单关 1：串关 2：冠军 **/
                val tradeType: Int
            ): Serializable
        }
    }
}
