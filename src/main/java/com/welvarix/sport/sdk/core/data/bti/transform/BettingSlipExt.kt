package com.welvarix.sport.sdk.core.data.bti.transform

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections

fun PurchasesResponse?.transformBettingSlipUiModel(request: BettingSlipRequest.BettingSlipRequest_2): BettingSlipUiModel{
    // A null response yields an empty model with none of the request's paging applied.
    if (this == null) return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI)
    val map = ArrayMap<String, BettingSlipUiModel.Record>()
    val isSettled = request.status == "settled"
    val uiModelData = BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI, isSettled = isSettled).apply {

        this.totalOrders = this@transformBettingSlipUiModel.purchasesCount.toString()
        // A full page is taken to mean more may follow. For example, take 20 and purchasesCount 20
        // give true.
        this.hasNext = purchasesCount >= request.take
        hasPrevious = false
        // The page number is 1-based and assumes take is non-zero. For example, skip 40 and take
        // 20 give "3".
        this.current = ((request.skip / request.take) + 1).toString()
        this.recordList = map
    }

    var totalStakes = 0.0
    var totalProfits = 0.0

    val formatter = DateTimeFormatter.ISO_DATE_TIME
    // The bets are sorted newest first before grouping, so both the day groups and the bets inside
    // each group come out newest first.
    val groupedBets = purchases
        ?.asSequence()
        ?.sortedByDescending { LocalDateTime.parse(it.creationDate, formatter) }
        ?.groupBy {
            // Bets are grouped by their calendar day in Shanghai time, so two bets on the same UTC
            // day can land in different groups.
            TimeZoneHelper.convertDateToShanghaiTime(
                time = it.creationDate,
                PlatformIdentifier.BTI,
                outputPattern = "yyyy-MM-dd"
            )
        }

    // With no purchases, the model keeps its paging fields but has no records or totals.
    if (groupedBets.isNullOrEmpty()) return uiModelData

    groupedBets.forEach { (itemKey, itemGroup) ->
        var itemTotalStakes = 0.0
        var itemTotalProfits = 0.0
        val itemList = ArrayList<BettingSlipUiModel.Record.Item>()
        itemGroup.forEachIndexed { index, bet ->

            val options = ArrayList<WagerItem>()
            val optionsWithCashOut = ArrayList<WagerItem>()

            val betTicketNo = bet.betTicketId
            itemTotalStakes += bet.totalStake

            // For a settled bet, profit is the returned balance minus the stake, so balance 150
            // and stake 100 give 50. An open bet shows its potential win instead.
            val totalProfit = if (isSettled) {
                (bet.currentBetBalance?.toDouble() ?: 0.0) - bet.totalStake
            } else {
                bet.amountToWin
            }
            itemTotalProfits += totalProfit

            val oddStyleText = if (bet.oddStyleId == 1) "欧洲盘" else "香港盘"

            bet.selections?.forEachIndexed { idx, selection ->
                val isChampionBet = selection.marketName == "获得冠军"

                val info = when {
                    isChampionBet -> listOf("冠军投注")
                    // These status ids count as finished. A result without a colon leaves both
                    // result slots blank.
                    listOf(1, 2, 3, 16, 17).contains(bet.betStatusId) -> {
                        val resultPair = selection.result.split(":").takeIf { it.size > 1 }
                            ?.let { Pair(it[0].trim(), it[1].trim()) } ?: Pair("", "")
                        listOf(
                            selection.team1name,
                            selection.team2name,
                            resultPair.first,
                            resultPair.second,
                            selection.score1.toString(),
                            selection.score2.toString()
                        )
                    }

                    else -> listOf(
                        selection.team1name,
                        selection.team2name,
                        "",
                        "",
                        if (selection.isSelectionLive) selection.score1.toString() else "",
                        if (selection.isSelectionLive) selection.score2.toString() else ""
                    )
                }

                val marketName = if (isChampionBet) {
                    Pair(selection.eventName.trim(), selection.marketName.trim())
                } else {
                    // The first two space-separated words become the type and tag. A name with no
                    // space is used for both.
                    selection.marketName.split(" ").takeIf {
                        it.size >= 2
                    }?.let {
                        Pair(it[0].trim(), it[1].trim())
                    } ?: Pair(selection.marketName.trim(), selection.marketName.trim())
                }

                options += WagerItem(
                    wagerId = betTicketNo,
                    eventId = selection.eventId,
                    eventName = "${selection.team1name} vs ${selection.team2name}",
                    leagueName = selection.getLeagueName(),
                    odds = "",
                    leagueId = "",
                    wagerItemSettlementStatus =selection.wagerItemSettlementStatus(),
                    orderStatus = bet.getOrderStatus(),
                    wagerItemCancelReason = "",
                    liveTime = info,
                    timePart = if (listOf(1, 2, 3, 16, 17).contains(bet.betStatusId)) "比赛结束" else "",
                    isLive = selection.isSelectionLive,
                    handicap = "",
                    betOn = selection.points.toString(),
                    betType = selection.selectionName,
                    betTypeId = marketName.second,
                    eventDateTime = selection.selectionId,
                    oddsType = selection.selectionClientOdds,
                    matchPeriodId = TimeZoneHelper.convertDateToShanghaiTime(selection.startEventDate,  PlatformIdentifier.BTI),
                    sportId = selection.getSportId().toString(),
                    sportName = selection.getSportName(),
                    marketType = marketName.first,
                    isComboSelection = oddStyleText,
                    isFooter = !bet.betName.startsWith("Single", ignoreCase = true),
                    isSettled = isSettled,
                    groupPosition = index,
                    itemPosition = idx,
                    totalWagerItemCount = bet.numberOfLines
                )
                // This keeps at most two selections plus one footer. The footer is added right
                // after the second selection, which brings the size to 3 so later selections are
                // skipped. A bet with a single selection gets no footer.
                if (optionsWithCashOut.size <= 2) {
                    optionsWithCashOut.add(options.last())
                    if (optionsWithCashOut.size == 2) {
                        optionsWithCashOut.add(options.last().createFooter(index, bet.selections.size))
                    }
                }
            }


            // Map BTI bet status ids to the result flag and the game status code
            val statusText = when (bet.betStatusId) {
                0, 1, 2, 3 -> "1"
                4 -> "2"
                16, 17, 32 -> "1"
                else -> ""
            }

            // Ids not listed map to -1. Status 11 also selects billType 5.
            val gameStatus = when (bet.betStatusId) {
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

            // With a positive balance, status 11 shows net profit and any other status shows
            // amountToWin. With no balance, the stake itself is shown.
            val showProfit = when{
                (bet.currentBetBalance?.toDouble() ?: 0.0) > 0.0 -> {
                    if (gameStatus == 11) {
                        (bet.currentBetBalance?.toDouble() ?: 0.0) - bet.totalStake
                    } else {
                        bet.amountToWin
                    }
                }
                else -> {
                    bet.totalStake
                }
            }

            // A null or unrecognised status, including no cash-out data, maps to Available.
            val cashOutState = when (bet.cashOutData?.status) {
                "Declined" -> BettingSlipUiModel.Record.Item.CashOutState.Rejected
                "Pending" -> BettingSlipUiModel.Record.Item.CashOutState.Pending
                "CashOutState" -> BettingSlipUiModel.Record.Item.CashOutState.NewOffer
                else -> BettingSlipUiModel.Record.Item.CashOutState.Available
            }

            val itemData = BettingSlipUiModel.Record.Item(
                cashOutRequest = BettingSlipUiModel.CashOutRequest(
                    bti = BettingSlipUiModel.CashOutRequest.BTI(
                        BettingSlipRequest.SubmitCashOutRequest(
                            PurchaseId =bet.purchaseTicketId,
                            CashOutAmount = bet.cashOutData?.amount ?: 0.0
                        )
                    )
                ),
                wagerId = betTicketNo,
                comboSelection = bet.getComboSelection(bet.comboSize),
                oddsType = oddStyleText,
                totalStakes = "${formatToTwoDecimalNoRounding(bet.totalStake)}",
                maximumPotentialPayout = formatToTwoDecimalNoRounding(bet.amountToWin),
                refundAmount =bet.currentBetBalance?.toDouble() ?: 0.0,
                winLoseAmount = showProfit,
                wagerCreationDateTime = TimeZoneHelper.convertDateToShanghaiTime(time = bet.creationDate, PlatformIdentifier.BTI,outputPattern = "MM-dd HH:mm"),
                wagerItemList = options,
                orderStatus = statusText,
                outcome = gameStatus,
                betSettlementStatus = isSettled,
                cashOutAmount = bet.cashOutData?.amount ?: 0.0,
                canSell = bet.cashOutData != null,
                settleType = if (gameStatus == 11) 5 else 1,
            ).apply {
                    itemPosition = index
                    wagerItemListWithFooter = optionsWithCashOut
                    cashOutUIState.set(cashOutState)
            }
            itemList.add(itemData)
        }

        // Raw sums are accumulated and truncated only when formatted. For example, 12.349 shows as
        // "12.34".
        totalStakes += itemTotalStakes
        totalProfits += itemTotalProfits

        val record = BettingSlipUiModel.Record(
            date = itemKey,
            totalStakes = formatToTwoDecimalNoRounding(itemTotalStakes).toDouble(),
            totalProfits = formatToTwoDecimalNoRounding(itemTotalProfits),
            totalOrders = itemGroup.size,
            isSettled = isSettled,
            itemList = itemList
        ).apply {
            // groupBy keeps keys in first-seen order. Because bets are sorted newest first, index
            // 0 is the latest day.
            itemGroupPosition = groupedBets.keys.indexOfFirst { it == itemKey }
            itemSublist = itemList
        }

        // ArrayMap orders its entries by key hash, not by insertion. The list built from it may
        // therefore not follow date order, and itemGroupPosition is what records each day's
        // position.
        map[record.date] = record
    }

    val rawValues = Collections.unmodifiableMap(map).values.toList()

    return uiModelData.apply {
        this.items = rawValues
        this.totalStakes = formatToTwoDecimalNoRounding(totalStakes)
        this.totalProfits = formatToTwoDecimalNoRounding(totalProfits)
    }
}
