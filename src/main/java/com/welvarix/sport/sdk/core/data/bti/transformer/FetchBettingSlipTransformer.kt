/*
 * Turns BTI betting-slip responses into a BettingSlipUiModel, choosing the shape by the type of
 * the request that produced the response. The four cash-out request types only wrap the matching
 * sub-response. A BettingSlipQuery is built out in full by a private extension on
 * PurchasesResponse. It sorts purchases newest first and groups them by Shanghai calendar day.
 * Each day becomes a Record of per-purchase items, and each item carries its selections as
 * WagerItems. It also sums stakes and profits per day and for the whole slip, and sets paging
 * fields from the query's skip and take.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import android.util.ArrayMap

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest.SubmitCashOutRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Stateless transformer with no fields, so one instance can serve any number of calls.
 */
class FetchBettingSlipTransformer :
    ResponseTransformer<IBettingSlipRequest, BettingSlipResponse, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: BettingSlipResponse,
        fromNetwork: Boolean,
    ): BettingSlipUiModel {

        // The request type alone picks the branch. Any type not listed here throws
        // IllegalArgumentException with a message that names fetchBettingSlip and the request.
        return when (request) {

            is BettingSlipRequest.BettingSlipQuery -> {
                // Only the query branch reads the purchases payload. Every other branch ignores
                // it.
                response.BettingSlipResponse.toUiModel(request)
            }

            is BettingSlipRequest.CashOutStatusListRequest -> {
                // The four cash-out branches differ only in which response field goes into the BTI
                // holder. The other holder fields and the slip data are left at the model's
                // defaults.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            cashOutStatusListResponse = response.CashOutStatusListResponse
                        )
                    )
                )
            }

            is BettingSlipRequest.SubmitCashOutRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            submitCashOutResponse = response.SubmitCashOutResponse
                        )
                    )
                )
            }

            is BettingSlipRequest.CashOutUpdatesRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            cashOutUpdatesResponse = response.CashOutUpdatesResponse
                        )
                    )
                )
            }

            is BettingSlipRequest.PlaceNewOfferRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.BTI,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        bti = BettingSlipUiModel.CashOutResponse.BTI(
                            placeCashOutNewOfferResponse = response.PlaceCashOutNewOfferResponse
                        )
                    )
                )
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchBettingSlip",
                    request.toString()
                )
            )
        }
    }

    /**
     * Builds the whole slip in one pass: sort, group by day, build per-purchase items, then day
     * records, then overall totals. The receiver may be null.
     */
    private fun PurchasesResponse?.toUiModel(request: BettingSlipRequest.BettingSlipQuery): BettingSlipUiModel {
        // A null payload gives a model with only the platform set, with no records, totals or
        // paging.
        if (this == null) {
            return BettingSlipUiModel(
                platformIdentifier = PlatformIdentifier.BTI
            )
        }
        val _recordList: ArrayMap<String, Record> = ArrayMap()
        // The match is exact and case-sensitive. Any other status, including null, is treated as
        // unsettled, and that choice changes how profit is computed below.
        val currentIsSettled = request.status == "settled"
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
            isSettled = currentIsSettled,
        ).apply {
            totalOrders = PurchasesCount.toString()
            // If a full page came back, another page is assumed to exist. For example, take 10
            // with 10 purchases gives true, and 7 purchases gives false.
            hasNext = PurchasesCount >= request.take
            hasPrevious = false
            // One-based page number from the offset. For example, skip 20 and take 10 gives (20 /
            // 10) + 1 = 3.
            current = ((request.skip / request.take) + 1).toString()
            // Paging here only moves forward, so the page count and the previous flag are fixed
            // values.
            pages = "0"
            recordList = _recordList

            val dateFormatter = DateTimeFormatter.ISO_DATE_TIME
            // The sequence is lazy, so the sort runs only when groupBy consumes it. A CreationDate
            // that is not ISO date-time text throws DateTimeParseException at that point.
            val sortedPurchases = this@toUiModel.Purchases
                ?.asSequence()
                ?.sortedWith { o1, o2 ->
                    val date1 = LocalDateTime.parse(o1.CreationDate, dateFormatter)
                    val date2 = LocalDateTime.parse(o2.CreationDate, dateFormatter)
                    compareValues(date2, date1) // 降序排序
                }
            // groupBy keeps first-seen key order, so days stay newest first. Purchases inside each
            // day keep their sorted, newest-first order. The key is the date text after conversion
            // to Shanghai time, not the raw date.
            val recordDateList = sortedPurchases?.groupBy {
                TimeZoneHelper.convertDateToShanghaiTime(
                    it.CreationDate,
                    PlatformIdentifier.BTI,
                    "yyyy-MM-dd"
                )
            }

            // These are running totals across all days. itemGroupPosition numbers the days from
            // zero in newest-first order.
            var itemGroupPosition = 0
            var totalStakes = 0.0
            var totalProfits: Double
            totalProfits = 0.0
            if (!recordDateList.isNullOrEmpty()) {
                for ((recordDate, purchasesByDate) in recordDateList) {
                    var recordTotalStakes = 0.0
                    var recordTotalProfits = 0.0
                    // This counts purchases, not selections. Each purchase adds exactly one
                    // Record.Item, however many selections it has.
                    var recordTotalSelections = 0
                    val recordItemList = mutableListOf<Record.Item>()

                    var itemPosition = 0

                    purchasesByDate.forEach { item ->

                        recordTotalSelections++
                        val wagerItemList = mutableListOf<WagerItem>()
                        val wagerItemListWithFooter = mutableListOf<WagerItem>()

                        // Every purchase's stake counts, whatever its status.
                        recordTotalStakes += item.TotalStake
                        // Open slips count the potential win as profit. Settled slips count
                        // balance minus stake. For example, balance "150.0" with stake 100 gives
                        // 50. A missing or non-numeric balance gives 0 - 100 = -100.
                        val bettingAmount = if (!currentIsSettled) {
                            item.AmountToWin
                        } else {
                            val currentBetBalance = item.CurrentBetBalance?.toDoubleOrNull() ?: 0.0
                            val totalStake = item.TotalStake
                            currentBetBalance - totalStake
                        }
                        recordTotalProfits += bettingAmount

                        // OddStyleId 1 selects the first label. Every other value, including
                        // unknown ones, selects the second.
                        val oddStyleName = if (item.OddStyleId == 1) "欧洲盘" else "香港盘"

                        // 提取公共变量，存放 catchPhrases
                        item.Selections?.forEachIndexed { selectionIndex, selection ->
                            val isSpecialMarket = selection.MarketName == "获得冠军"
                            // Always six entries, in this order: team 1, team 2, the two scores
                            // parsed from Result, and the two numeric scores. A market matched by
                            // name gets a single fixed phrase instead.
                            val catchPhrases = when {
                                isSpecialMarket -> listOf("冠军投注")
                                // This same status list also decides liveTime below, so the two
                                // stay in step only if both are edited together.
                                listOf(1, 2, 3, 16, 17).contains(item.BetStatusId) -> {
                                    val split =
                                        selection.Result.split(":").takeIf { it.size > 1 }
                                    // Result "2 : 1" gives "2" and "1" after trimming. Text
                                    // without a colon gives two empty strings. Parts after the
                                    // second colon-separated piece are dropped.
                                    val (score1, score2) = if (split != null) {
                                        split[0].trim() to split[1].trim()
                                    } else {
                                        "" to ""
                                    }
                                    // These always reach the list as text, even when the Result
                                    // parse gave empty strings.
                                    val score1Int = selection.Score1
                                    val score2Int = selection.Score2
                                    listOf(
                                        selection.Team1name,
                                        selection.Team2name,
                                        score1,
                                        score2,
                                        "$score1Int",
                                        "$score2Int"
                                    )
                                }

                                else -> listOf(
                                    selection.Team1name,
                                    selection.Team2name,
                                    "",
                                    "",
                                    if (selection.IsSelectionLive)
                                        "${selection.Score1}"
                                    else
                                        "",
                                    if (selection.IsSelectionLive)
                                        "${selection.Score2}"
                                    else
                                        ""
                                )
                            }

                            // 处理 teamEventTitle 和 marketNameTitle 的拆分逻辑
                            val (teamEventTitle, marketNameTitle) = when {
                                // The special market keeps the event name and the market name
                                // whole.
                                isSpecialMarket -> selection.EventName.trim() to selection.MarketName.trim()
                                else -> {
                                    // Only the first two space-separated words are used. For
                                    // example, "A B C" gives "A" and "B". A one-word name fills
                                    // both titles with the whole name.
                                    val split =
                                        selection.MarketName.split(" ").takeIf { it.size >= 2 }
                                    if (split != null) {
                                        split[0].trim() to split[1].trim()
                                    } else {
                                        selection.MarketName.trim() to selection.MarketName.trim()
                                    }
                                }
                            }


                            // groupPosition is this purchase's index within its day, and
                            // itemPosition is the selection's index within the purchase. The combo
                            // flag comes from BetName, not from ComboSize.
                            val wagerItem = WagerItem(
                                wagerId = item.BetTicketId,
                                eventId = selection.EventId,
                                eventName = "${selection.Team1name} vs ${selection.Team2name}",
                                leagueName = selection.LeagueName,
                                leagueId = "",
                                leagueLogo = "",
                                wagerItemSettlementStatus = selection.wagerItemSettlementStatus(),
                                orderStatus = item.getOrderStatus(), // 使用 betting 的 orderStatus 字段
                                wagerItemCancelReason = "",
                                participant = catchPhrases,
                                liveTime = if (listOf(1, 2, 3, 16, 17).contains(item.BetStatusId)) "比赛结束" else "",
                                isLive = selection.IsSelectionLive,
                                timePart = "",
                                handicap = selection.Points.toString(),
                                betOn = selection.SelectionName,
                                betType = marketNameTitle,
                                betTypeId = selection.SelectionId,
                                odds = selection.SelectionClientOdds,
                                eventDateTime = TimeZoneHelper.convertDateToShanghaiTime(
                                    selection.StartEventDate,
                                    PlatformIdentifier.BTI
                                ),
                                sportId = selection.SportId.toString(),
                                sportName = selection.SportName,
                                marketType = teamEventTitle,
                                oddsType = oddStyleName,
                                isComboSelection = !item.BetName.contains(
                                    "Single",
                                    ignoreCase = true
                                ),// single 单关，除single外是串关
                                isSettled = currentIsSettled,
                                groupPosition = itemPosition,
                                itemPosition = selectionIndex,
                                totalWagerItemCount = item.NumberOfLines,
                            )
                            // This list receives every selection. The footer list below receives
                            // at most the first two.
                            wagerItemList.add(wagerItem)

                            // The footer is added only once two selections are in, which makes the
                            // size 3 and closes this branch for the rest. A purchase with one
                            // selection gets no footer.
                            if (wagerItemListWithFooter.size <= 2) {
                                wagerItemListWithFooter.add(wagerItem)
                                if (wagerItemListWithFooter.size == 2) {
                                    wagerItemListWithFooter.add(
                                        wagerItem.createFooter(
                                            itemPosition,
                                            item.Selections.size
                                        )
                                    )
                                }
                            }
                        }

                        // Any status outside the listed values gets an empty order status.
                        val betting = when (item.BetStatusId) {
                            0, 1, 2, 3, 16, 17, 32 -> "1"
                            4 -> "2"
                            else -> ""
                        }
                        // BTI bet status to tab id
                        val tabId = when (item.BetStatusId) {
                            // This mapping is separate from the one above. Unknown statuses give
                            // -1, and -1 matches none of the special cases below.
                            0 -> 1
                            1 -> 3
                            2 -> 4
                            3 -> 2
                            4 -> 10
                            16 -> 6
                            17 -> 5
                            32 -> 11
                            else -> -1
                        }

                        // The balance is parsed again here. Null or non-numeric text becomes 0.0,
                        // which sends the next expression to its first case.
                        val currentBetBalance = item.CurrentBetBalance?.toDoubleOrNull() ?: 0.0

                        // 单独的 times
                        val times = (
                                when {
                                    // The checks run in order, so a non-positive balance wins even
                                    // for status 32. For example, status 32 with balance "80" and
                                    // stake 100 gives -20, but status 32 with balance "0" gives
                                    // 100.
                                    currentBetBalance <= 0 -> item.TotalStake
                                    tabId == 11 -> currentBetBalance - item.TotalStake
                                    else -> item.AmountToWin
                                }
                                )

                        // Mapping CashOutUIState
                        val cashOutUIState = when (item.CashOutData?.Status) {
                            "Pending" -> Record.Item.CashOutState.Pending
                            "CashOutState" -> Record.Item.CashOutState.NewOffer
                            "Declined" -> Record.Item.CashOutState.Rejected
                            else -> Record.Item.CashOutState.Available
                        }

                        // CashOutRequest
                        val cashOutRequest = CashOutRequest(
                            bti = CashOutRequest.BTI(
                                SubmitCashOutRequest(
                                    PurchaseId = item.PurchaseTicketId,
                                    CashOutAmount = item.CashOutData?.Amount ?: 0.0
                                )
                            )
                        )

                        // The cash-out request and amount default to 0.0 when there is no
                        // CashOutData. canSell is true only when that data is present. Status 32,
                        // mapped to tab 11, is the only one given settle type 5.
                        val items = Record.Item(
                            cashOutRequest = cashOutRequest,
                            wagerId = item.BetTicketId,
                            comboSelection = item.getComboSelection(item.ComboSize),
                            oddsType = oddStyleName,
                            totalStakes = item.TotalStake.formatToTwoDecimalNoRounding(),
                            maximumPotentialPayout = item.AmountToWin.formatToTwoDecimalNoRounding(),
                            refundAmount = item.CurrentBetBalance?.toDoubleOrNull() ?: 0.0,
                            winLoseAmount = times,
                            wagerCreationDateTime = TimeZoneHelper.convertDateToShanghaiTime(
                                item.CreationDate,
                                PlatformIdentifier.BTI, "MM-dd HH:mm"
                            ),
                            wagerItemList = wagerItemList, // 赋值已创建的 wagerItemList
                            orderStatus = betting,
                            outcome = tabId,
                            betSettlementStatus = if (currentIsSettled) 1 else 0,
                            cashOutAmount = item.CashOutData?.Amount ?: 0.0,
                            canSell = item.CashOutData != null,
                            settleType = if (tabId == 11) 5 else 1,
                        ).apply {
                            // These are set after construction because they are not constructor
                            // parameters. itemPosition goes up only after the item is built, so
                            // positions start at 0 in each day.
                            this.itemPosition = itemPosition
                            this.wagerItemListWithFooter = wagerItemListWithFooter
                            // Any CashOutData status not matched above, including a null status or
                            // missing data, maps to Available.
                            this.cashOutUIState.set(cashOutUIState)
                        }
                        itemPosition++
                        recordItemList.add(items)
                    }

                    // 累计所有 Record 的 totalStakes 和 totalProfits
                    totalStakes += recordTotalStakes
                    // The day totals go into the overall sums unformatted, so the rounding below
                    // applies only once, at the end.
                    totalProfits += recordTotalProfits
                    // Stakes are formatted to two decimals and then turned back into a Double,
                    // while profits keep the formatter's return value. The same list fills both
                    // itemList and itemSublist.
                    val recordItem = Record(
                        date = recordDate,
                        totalStakes = recordTotalStakes.formatToTwoDecimalNoRounding().toDouble(),
                        totalProfits = recordTotalProfits.formatToTwoDecimalNoRounding(),
                        totalOrders = recordTotalSelections,
                        isSettled = currentIsSettled,
                        itemList = recordItemList // 赋值已创建的 recordItemList
                    ).apply {
                        this.itemGroupPosition = itemGroupPosition
                        this.itemSublist = recordItemList
                    }
                    // ArrayMap does not keep insertion order, so the newest-first day order is
                    // rebuilt afterward from recordDateList's keys, not from this map.
                    _recordList[recordDate] = recordItem
                    itemGroupPosition++
                }

                // 将 recordList 转换为一维列表
                val toList = recordDateList.keys.mapNotNull { _recordList[it] }
                // The two reversals cancel each other out. items keeps the newest-first day
                // order as a separate list.
                items = toList.reversed().toList().reversed().toMutableList()
                // 设置 totalStakes 和 totalProfits
                this.totalStakes = totalStakes.formatToTwoDecimalNoRounding()
                // With no purchases at all, this whole block is skipped. items and both totals
                // then keep the model's defaults, while recordList is still the empty map.
                this.totalProfits = totalProfits.formatToTwoDecimalNoRounding()
            }
        }
    }
}
