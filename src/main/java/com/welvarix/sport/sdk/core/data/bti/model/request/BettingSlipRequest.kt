/*
 * Builds BTI sports requests for bet history and cash-out, all Serializable and
 * IBettingSlipRequest. The companion factories fill BettingSlipQuery for settled slips, which are
 * paged and may have a date range, or for open slips. They also make cash-out status and
 * offer-update requests, which carry no fields. When an offer changes, an existing
 * SubmitCashOutRequest is refreshed from a CashOutUpdatesResponse.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable
import java.time.ZoneId

class BettingSlipRequest : Serializable {
    /**
     * 【BTI 体育】获取投注记录
     */
    data class BettingSlipQuery(
        var status: String,
        var cashOut: String? = null,
        var take: Int = 50,
        var skip: Int = 0,
        var fromDate: String? = null,
        var toDate: String? = null
    ) : Serializable, IBettingSlipRequest {
        override fun toString(): String {
            return "BettingSlipRequest(status=$status, cashOut=$cashOut, take=$take, skip=$skip, fromDate=$fromDate, toDate=$toDate)"
        }
    }

    /**
     * 【BTI 体育】查询提前结算报价更新
     */
    class CashOutUpdatesRequest : Serializable, IBettingSlipRequest

    /**
     * 【BTI 体育】用户接受或拒绝报价时
     *
     */
    data class PlaceNewOfferRequest(
        var WaitingBetId: String,
        var Accepted: Boolean,
        @Transient
        var PurchaseId: String
    ) : Serializable, IBettingSlipRequest


    /**
     * 【BTI 体育】查询提前结算状态列表
     */
    class CashOutStatusListRequest : Serializable, IBettingSlipRequest


    /**
     * 【BTI 体育】submit cash out
     */
    data class SubmitCashOutRequest(
        var PurchaseId: String,
        var CashOutAmount: Number,
        @Transient
        var NewOfferWaitingBetId: String? = null
    ) : Serializable, IBettingSlipRequest {
        /**
         * 报价发生变更后，用最新的结果重新刷新参数
         */
        fun updateSubmitCashOutRequest(cashOutUpdatesResponse: CashOutUpdatesResponse) {
            // PurchaseId is always overwritten, but CashOutAmount changes only when the response
            // carries a NewOffer, so a null offer keeps the earlier amount.
            this.PurchaseId = cashOutUpdatesResponse.PurchaseId
            cashOutUpdatesResponse.NewOffer?.let {
                this.CashOutAmount = it.Amount
            }
            // This is replaced even when the response has no new offer, so a previous waiting bet
            // id does not carry over.
            this.NewOfferWaitingBetId = cashOutUpdatesResponse.WaitingBetId
        }
    }

    companion object {

        /**
         * 结算注单查询
         *
         * @param pageSize 查询条数
         */
        @JvmStatic
        @JvmOverloads
        fun createSettledBettingSlipRequest(
            pageNumber: Int,
            pageSize: Int = 100,
            cashOut: Boolean = true,
            timeType: String = "今天"
        ): BettingSlipQuery {
            // An empty timeType leaves both bounds null, giving an unbounded query. Any other
            // value is turned by TimeZoneHelper into a from/to pair, formatted in UTC with
            // milliseconds and a trailing Z.
            val (fromDate: String?, toDate: String?) = if (timeType.isEmpty())
                (null to null)
            else
                TimeZoneHelper.getTimePeriod(timeType, ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // pageNumber is 1-based: with pageNumber 3 and pageSize 100, skip is 200 and take is
            // 100. The cashOut flag is sent as the string "true" or "false".
            return BettingSlipQuery(
                status = "settled",
                cashOut = cashOut.toString(),
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                fromDate = fromDate,
                toDate = toDate
            )
        }

        /**
         * 待结算注单查询
         */
        @JvmStatic
        @JvmOverloads
        fun createUnSettledBettingSlipRequest(
            cashOut: Boolean = true
        ): BettingSlipQuery {
            // Open slips use the query defaults of take 50 and skip 0, with no date range.
            return BettingSlipQuery(
                status = "open",
                cashOut = cashOut.toString()
            )
        }

        @JvmStatic
        fun createCashOutStatusListRequest(): CashOutStatusListRequest {
            return CashOutStatusListRequest()
        }

        @JvmStatic
        fun createCashOutUpdatesRequest(): CashOutUpdatesRequest {
            return CashOutUpdatesRequest()
        }

        @JvmStatic
        fun createPlaceNewOfferRequest(
            waitingBetId: String,
            purchaseId: String,
            accepted: Boolean
        ): PlaceNewOfferRequest {
            // These are positional arguments, so the factory's parameter order (waitingBetId,
            // purchaseId, accepted) is reordered here to match the constructor's order.
            return PlaceNewOfferRequest(
                waitingBetId, accepted, purchaseId
            )
        }

        @JvmStatic
        fun createSubmitCashOutRequest(
            item: BettingSlipUiModel.Record.Item? = null
        ): SubmitCashOutRequest {
            // The request already stored on the item is returned. If the item, or any link in the
            // chain, is null, the method throws IllegalArgumentException instead.
            item?.cashOutRequest?.bti?.request?.let {
                SubmitCashOutRequest(
                    it.PurchaseId,
                    it.CashOutAmount
                )
                return it
            }
            throw IllegalArgumentException("[BTI体育]提前结算参数不能为空.")

        }
    }


}
