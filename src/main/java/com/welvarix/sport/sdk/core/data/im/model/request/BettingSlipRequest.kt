/*
 * Groups the bet slip request models: unsettled and settled listing queries, a cash-out info query
 * and a buy-back submission, each Serializable and an IBettingSlipRequest. The companion factories
 * build them from plain arguments or from earlier responses, such as the delta of a previous
 * submit-cash-out response. Fields marked @Transient are transient on the JVM, so Java
 * serialization skips them.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

/**
 * 注单请求实体类
 */

class BettingSlipRequest {

    /**
     * 未结算投注单查询请求实体类.
     *
     * @property BetConfirmationStatusList 确认状态列表.
     * @property dateFrom 起始时间.
     * @property dateTo 终止时间.
     */
    data class UnSettled(
        var BetConfirmationStatusList: List<Int> = listOf(1, 2, 3, 4),
        var dateFrom: String? = null,
        var dateTo: String? = null
    ) : java.io.Serializable, IBettingSlipRequest {

        /**
         * 可提前兑现请求实体类.
         *
         * @property wagerIds 单号列表
         */
        data class CashOutInfo(
            var wagerIds: List<String>,
            @Transient var delta: Long = 0L,
            @Transient var undefined: Boolean = false
        ) : java.io.Serializable, IBettingSlipRequest

        /**
         *
         * @property awayScore 客队实时分数.
         * @property buyBackPricing 回购价码.
         * @property homeScore 主队实时分数.
         * @property pricingId 业务ID
         * @property wagerId 单号.
         */
        data class SubmitBuyBack(
            val awayScore: Int,
            val buyBackPricing: String,
            val homeScore: Int,
            val pricingId: String,
            val wagerId: String
        ) : java.io.Serializable, IBettingSlipRequest
    }

    /**
     * 已结算投注单查询请求实体类.
     *
     * @property timeScope 时间范围.
     * @property dateFrom 起始时间.
     * @property dateTo 终止时间.
     */
    data class Settled(
        @Transient var timeScope: Int,
        var dateFrom: String? = null,                     // DateTime
        var dateTo: String? = null
    ) : java.io.Serializable, IBettingSlipRequest

    companion object {

        /**
         * 创建一个结算注单请求.
         *
         * @param timeScope 时间范围.
         * @param dateFrom 起始时间.
         * @param dateTo 终止时间.
         */
        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(
            timeScope: Int,
            dateFrom: String? = null,                     // DateTime
            dateTo: String? = null
        ): Settled {
            return Settled(timeScope, dateFrom, dateTo)
        }

        /**
         * 创建一个未结算注单请求.
         *
         * @param BetConfirmationStatusList 确认状态列表.
         * @param dateFrom 起始时间.
         * @param dataTo 终止时间.
         */
        @JvmStatic
        @JvmOverloads
        fun createUnSettledBettingSlipRequest(
            dateFrom: String? = null,                     // DateTime
            dataTo: String? = null,
            BetConfirmationStatusList: List<Int> = listOf(1, 2, 3)
        ): UnSettled {
            // The factory defaults the status list to 1, 2, 3, while the UnSettled constructor
            // defaults to 1, 2, 3, 4, so the two paths differ. Arguments are reordered because the
            // constructor takes the list first.
            return UnSettled(BetConfirmationStatusList, dateFrom, dataTo)
        }

        /**
         * 创建一个获取最新回购实体请求.
         *
         * @return 回购请求实体
         */
        @JvmStatic
        @JvmOverloads
        fun createLatestBuyBackInfoRequest(
            wagerId: List<String>,
            cashOutResponse: BettingSlipUiModel.CashOutResponse? = null
        ): UnSettled.CashOutInfo {
            // A null response, null im or null submitCashOutResponse all take this branch.
            // Example: createLatestBuyBackInfoRequest(listOf("a")) yields CashOutInfo(["a"], delta
            // 0, undefined true).
            if (cashOutResponse?.im?.submitCashOutResponse == null) {
                return UnSettled.CashOutInfo(
                    wagerIds = wagerId,
                    delta = 0L,
                    undefined = true
                )
            }
            // Here submitCashOutResponse is present, so undefined is false and delta is its dl, or
            // 0 when dl is null.
            return UnSettled.CashOutInfo(
                wagerIds = wagerId,
                delta = (cashOutResponse.im?.submitCashOutResponse?.dl ?: 0L),
                undefined = false
            )
        }

        /**
         * 创建提交回购请求实体
         *
         * @return 回购请求实体
         */
        @JvmStatic
        fun createSubmitBuyBackRequest(response: SubmitCashOutResponse): UnSettled.SubmitBuyBack {
            // A null lbbil list gives null here and reaches the check below, but a non-null empty
            // list makes first() throw NoSuchElementException.
            val lbbil = response.lbbil?.first()
            if(lbbil == null) {
                throw IllegalArgumentException("IM确认提前结算参数为空.")
            }
            // Only the first entry is used. bbp and wid are turned into strings, while as, hs and
            // pid pass through unchanged.
            return UnSettled.SubmitBuyBack(
                awayScore = lbbil.`as`,
                buyBackPricing = lbbil.bbp.toString(),
                homeScore = lbbil.hs,
                pricingId = lbbil.pid,
                wagerId = lbbil.wid.toString()
            )
        }

    }
}
