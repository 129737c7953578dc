/*
 * Builds BettingSlipUiModel values from OB betting-slip responses, picking a branch by the
 * concrete request subtype. Settled and unsettled pages go through toUiModel, which walks
 * date-keyed record groups and then their orders and wager details. Along the way it sums stakes
 * and profits, and collects match and play ids into a MatchTimingInfoRequest that travels on the
 * model's platform field. The cash-out branches only wrap the response list in the OB cash-out
 * container, and a submit response is passed through unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class FetchBettingSlipTransformer :
    ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean
    ): BettingSlipUiModel {
        // Any request type not listed falls to else and throws IllegalArgumentException with a
        // localized message built from the request's toString.
        return when (request) {
            is BettingSlipRequest.UnSettled -> {
                toUiModel(response as BettingSlipResponse, false)
            }

            is BettingSlipRequest.Settled -> {
                toUiModel(response as BettingSlipResponse, true)
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                // For a submit, the response is expected to already be a finished
                // BettingSlipUiModel; anything else fails the cast.
                response as BettingSlipUiModel
            }

            is BettingSlipRequest.CashOutDetailRequest -> {
                // Because of type erasure, as? List only checks that the response is a List, not
                // its element type. A non-list response becomes an empty list rather than an
                // error. This branch also marks the model as settled.
                val obCashOutResponse = BettingSlipUiModel.CashOutResponse.OB(
                    cashOutDetailResponse = (response as? List<CashOutDetailResponse> ?: emptyList())
                )
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(ob = obCashOutResponse),
                    isSettled = true,
                )
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                // Same wrapping as the detail branch, but isSettled keeps the model's default.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            cashOutStatusListResponse = ((response as? List<CashOutStatusListResponse>) ?: emptyList()),
                        )
                    ),
                )
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                // Same pattern, filling only cashOutUpdatesResponse in the OB container.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        ob = BettingSlipUiModel.CashOutResponse.OB(
                            cashOutUpdatesResponse = ((response as? List<CashOutUpdatesResponse>) ?: emptyList())
                        )
                    ),
                )
            }

            else -> throw IllegalArgumentException(App.context.getString(R.string.sdk_request_type_could_not_be_matched,"CompleteBettingSlipTransformer",request.toString()))
        }
    }

    /**
     * Flattens one page of bets into the UI model. Records become groups keyed by date, each order
     * becomes a Record.Item, and each bet leg becomes a WagerItem. isSettled switches profit
     * accounting between realised profit and potential winnings.
     */
    private fun toUiModel(
        bettingSlipResponse: BettingSlipResponse,
        isSettled: Boolean
    ): BettingSlipUiModel {
        // An empty or missing record map returns early, so no paging, totals or platform timing
        // request are set.
        if (bettingSlipResponse.record.isNullOrEmpty()) {
            return BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                isSettled = isSettled
            )
        }
        val baseImageUrl =
            App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
        // Raw sum of the per-group profits, used only to overwrite the model's total when the page
        // is unsettled.
        var totalProfits = 0.0
        var recordPosition = 0
        // ArrayMap orders its entries by key hash rather than insertion, so the final items list
        // may not follow the recordPosition order stored on each group.
        val recordList = ArrayMap<String, BettingSlipUiModel.Record>()
        // The same list instance is wrapped into the request and then into Platform.OB, so items
        // added later while looping over details show up in the timing request the model carries.
        val matchTimingItemList = mutableListOf<MatchTimingInfoRequest.Request.Item>()
        val matchTimingRequest = MatchTimingInfoRequest.Request(matchTimingItemList)
        val matchTimingInfo = BettingSlipUiModel.Platform.OB(matchTimingRequest)
        val model = BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            isSettled = isSettled,
        ).apply {
            totalStakes = bettingSlipResponse.betTotalAmount
            this.totalProfits = bettingSlipResponse.profit
            totalOrders = bettingSlipResponse.total
            // Missing or non-numeric current and pages both count as 0. For example, current "2"
            // and pages "3" give hasNext true and hasPrevious true, while missing values give both
            // false.
            hasNext = (bettingSlipResponse.current?.toIntOrNull() ?: 0) <
                    (bettingSlipResponse.pages?.toIntOrNull() ?: 0)
            hasPrevious = (bettingSlipResponse.current?.toIntOrNull() ?: 0) > 1
            current = bettingSlipResponse.current
            pages = bettingSlipResponse.pages
            // The map is attached before it is filled, and entries added later at the end of each
            // group appear in the model through this shared reference.
            this.recordList = recordList
            bettingSlipResponse.record.forEach { (key, value) ->
                //处理每个 record，并将它们添加到 dataList 中
                val data = value.data
                val wagerItemList = mutableListOf<BettingSlipUiModel.Record.Item>()
                var stakes = 0.0
                var profits = 0.0
                var orderTotal = 0
                var itemPosition = 0
                data.forEach { item ->
                    orderTotal++// 订单个数
                    val wagerItemTimingList = mutableListOf<WagerItem>()
                    val wagerItemListWithFooter = mutableListOf<WagerItem>()
                    // Settled pages add the realised profitAmount and skip null values. Unsettled
                    // pages add maxWinAmount, so their profit figure is the potential return.
                    if (isSettled){
                        if (item.profitAmount != null){
                            profits += item.profitAmount.toDouble()
                        }
                    }else{
                        profits += item.maxWinAmount
                    }
                    stakes += item.orderAmountTotal
                    item.detailList?.forEachIndexed { subItemPosition, detail ->
                        val cList = detail.getParticipantList()
                        // With forEachIndexed this index selects the same entry as detail, so the
                        // scoring block below always runs for each detail.
                        val dataSublist = item.detailList.takeIf { item.detailList.size > subItemPosition }?.get(subItemPosition)
                        val (matchTime, matchPeriod) = dataSublist?.let { abi->
                            val matchTime = abi.timePart()
                            // When matchType() returns "冠军", the period text is left empty;
                            // otherwise it comes from getMinutesMatchStart().
                            val matchPeriod = if (detail.matchType() == "冠军") "" else abi.getMinutesMatchStart()
                            // Slots 2 and 3 of the participant list hold scores and slots 4 and 5
                            // hold the benchmark, so lists shorter than six keep their values
                            // unchanged.
                            if (cList.size >= 6) {
                                // Except when matchPeriodId is "999" or betStatus is 1, scores go
                                // into slots 2 and 3, preferring per-period settle scores and
                                // otherwise splitting matchTestScore. In the other case
                                // scoreBenchmark is split instead; for example "2:1" sets
                                // cList[4]="2" and cList[5]="1".
                                if ("999" != abi.matchPeriodId && abi.betStatus != 1) {
                                    val matchTestScoreArray = abi.getHomeAndAwaySettleScores()
                                    if (abi.containsNumberedPeriod() &&
                                        matchTestScoreArray.size > 1 &&
                                        !matchTestScoreArray[0].isBlank() &&
                                        !matchTestScoreArray[1].isBlank()
                                    ) {
                                        cList[2] = matchTestScoreArray[0]
                                        cList[3] = matchTestScoreArray[1]
                                    } else {
                                        abi.matchTestScore
                                            ?.split(":")
                                            ?.takeIf { it.size > 1 } // 校验数组长度，确保安全
                                            ?.let { tempArray ->
                                                cList[2] = tempArray[0]
                                                cList[3] = tempArray[1]
                                            }
                                    }
                                }else{
                                    abi.scoreBenchmark?.split(":")
                                        ?.takeIf { it.size > 1 } // 校验数组长度，确保安全
                                        ?.let { tempArray ->
                                            cList[4] = tempArray[0]
                                            cList[5] = tempArray[1]
                                        }
                                }
                            }
                            matchTime to matchPeriod
                        } ?: ("" to "")
                        // One timing item is added per detail across the whole page, with no
                        // de-duplication when orders share a match and play.
                        matchTimingItemList.add(MatchTimingInfoRequest.Request.Item(detail.matchId,"${detail.playId}"))
                        // The tournament image URL is built only when tournamentPic is not blank.
                        // The flag passed after matchProcessId is true for any seriesValue other
                        // than "单关".
                        val wagerItem = WagerItem(
                            item.orderNo,
                            detail.matchId,
                            detail.matchName,
                            detail.matchName,
                            detail.tournamentId,
                            if (!detail.tournamentPic.isNullOrBlank()) "$baseImageUrl/${detail.tournamentPic}" else "",
                            detail.wagerItemSettlementStatus(),
                            item.getOrderStatusText(),
                            "",
                            cList,
                            matchPeriod,
                            detail.isLive(),
                            matchTime.orEmpty(),
                            "",
                            detail.marketValue,
                            detail.playName,
                            "${detail.playId}",
                            detail.oddFinally,
                            TimeZoneHelper.convertTimestampToShanghaiTime(
                                detail.beginTime?.toLongOrNull() ?: 0L
                            ),
                            "${detail.sportId}",
                            detail.sportName,
                            detail.matchType(),
                            detail.getOddsType(),
                            detail.matchProcessId?.toString() ?: "",
                            item.seriesValue != "单关",
                            isSettled,
                            itemPosition = itemPosition,
                            groupPosition = subItemPosition,
                            totalWagerItemCount = item.detailList.size,
                        )
                        wagerItemTimingList.add(wagerItem)
                        // at most two items are shown, followed by a footer
                        if(wagerItemListWithFooter.size <= 2){
                            // Tracing the cap: the first leg makes the size 1, and the second
                            // makes it 2 and appends a footer, giving 3. Every later leg is then
                            // skipped because 3 is greater than 2. An order with a single leg gets
                            // no footer.
                            wagerItemListWithFooter.add(wagerItem)
                            if (wagerItemListWithFooter.size == 2) {
                                wagerItemListWithFooter.add(wagerItem.createFooter(itemPosition, item.detailList.size))
                            }
                        }
                    }
                    // Maps the response orderStatus code to the item's type code; unknown or null
                    // statuses give an empty string.
                    val type = when (item.orderStatus) {
                        "1" -> "6"
                        "0" -> "1"
                        "4" -> "5"
                        "2" -> "2"
                        "3" -> "3"
                        else -> ""
                    }
                    // Each item carries a ready-made cash-out submit request. It uses
                    // orderAmountTotal as settleAmount and the two-digit maxCashout text, or an
                    // empty string when maxCashout is null.
                    val r = BettingSlipUiModel.Record.Item(
                        BettingSlipUiModel.CashOutRequest(ob = BettingSlipUiModel.CashOutRequest.OB(
                            request = BettingSlipRequest.SubmitCashOutRequest(orderNo = item.orderNo ,settleAmount = item.orderAmountTotal,frontSettleAmount = item.maxCashout?.toStringWithTwoDigits() ?: ""))
                        ),
                        item.orderNo,
                        item.seriesValue,
                        item.odds ?: "",
                        item.getOddsType(),
                        item.orderAmountTotal.toStringWithTwoDigits(),
                        item.maxWinAmount.toStringWithTwoDigits(),
                        item.backAmount?.toDouble() ?: 0.0,
                        item.profitAmount?.toDouble() ?: 0.0,
                        TimeZoneHelper.convertTimestampToShanghaiTime(
                            item.betTime?.toLongOrNull() ?: 0L, "MM-dd HH:mm"
                        ),
                        wagerItemTimingList,
                        type,
                        item.outcome ?: 1,
                        if (isSettled) 1 else 0,
                        item.maxCashout?.toDouble() ?: 0.0,
                        item.enablePreSettle,
                        item.settleType ?: 1
                    )
                    // itemPosition counts orders within one date group and restarts at 0 for the
                    // next group, matching the itemPosition passed to that order's wager items and
                    // footer.
                    r.itemPosition = itemPosition
                    r.wagerItemListWithFooter = wagerItemListWithFooter
                    itemPosition++
                    wagerItemList.add(r)
                }
                // The group's displayed profit is the two-digit text, while totalProfits
                // accumulates the unrounded double.
                profits.toStringWithTwoDigits().let {
                    val r = BettingSlipUiModel.Record(date = key, totalStakes = stakes, totalProfits = it, totalOrders = orderTotal, isSettled = isSettled, itemList = wagerItemList)
                    r.itemGroupPosition = recordPosition
                    r.itemSublist = wagerItemList
                    totalProfits += profits
                    recordList[key] = r
                }
                recordPosition++
            }

            // items is a flat copy of the map's values, in the map's iteration order.
            val data = mutableListOf<BettingSlipUiModel.Record>()
            this.recordList.forEach {
                data.add(it.value)
            }
            platform = BettingSlipUiModel.Platform(matchTimingInfo)
            items = data
            // Only unsettled pages replace the server's profit total with the summed maxWinAmount;
            // settled pages keep bettingSlipResponse.profit.
            if (!isSettled){
                totalProfits.toStringWithTwoDigits().let { this.totalProfits = it }
            }
        }
        return model
    }
}
