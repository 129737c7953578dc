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
    if (this == null) return BettingSlipUiModel(platform = PlatformIdentifier.BTI)
    val map = ArrayMap<String, BettingSlipUiModel.Record>()
    val isSettled = request.status == "settled"
    val uiModelData = BettingSlipUiModel(platform = PlatformIdentifier.BTI, isSettled = isSettled).apply {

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
                isoDate = it.creationDate,
                PlatformIdentifier.BTI,
                targetPattern = "yyyy-MM-dd"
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
                    orderNo = betTicketNo,
                    eventId = selection.eventId,
                    eventName = "${selection.team1name} vs ${selection.team2name}",
                    leagueName = selection.leagueName,
                    odds = "",
                    status = "",
                    statusBgColor =selection.wagerItemSettlementStatus(),
                    statusTv = bet.orderStatus,
                    statusDesc = "",
                    extras = info,
                    matchEndInfo = if (listOf(1, 2, 3, 16, 17).contains(bet.betStatusId)) "比赛结束" else "",
                    isLive = selection.isSelectionLive,
                    scores = "",
                    point = selection.points.toString(),
                    selectionName = selection.selectionName,
                    marketTag = marketName.second,
                    selectionId = selection.selectionId,
                    oddsDecimal = selection.selectionClientOdds,
                    betTime = TimeZoneHelper.convertDateToShanghaiTime(selection.startEventDate,  PlatformIdentifier.BTI),
                    sport = selection.sportId.toString(),
                    sportName = selection.sportName,
                    marketTypeTag = marketName.first,
                    oddStyleText = oddStyleText,
                    showMoreTag = !bet.betName.startsWith("Single", ignoreCase = true),
                    isSettled = isSettled,
                    selectionPosition = index,
                    parentPosition = idx,
                    orderNum = bet.numberOfLines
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
                cashOutButton = BettingSlipUiModel.CashOutRequest(
                    bti = BettingSlipUiModel.CashOutRequest.BTI(
                        BettingSlipRequest.SubmitCashOutRequest(
                            purchaseTicketId =bet.purchaseTicketId,
                            amount = bet.cashOutData?.amount ?: 0.0
                        )
                    )
                ),
                betID = betTicketNo,
                orderNum = bet.getComboSelection(bet.comboSize),
                odds = oddStyleText,
                betMoney = "${formatToTwoDecimalNoRounding(bet.totalStake)}",
                maxMoney = formatToTwoDecimalNoRounding(bet.amountToWin),
                winMoney =bet.currentBetBalance?.toDouble() ?: 0.0,
                totalProfit = showProfit,
                betTime = TimeZoneHelper.convertDateToShanghaiTime(isoDate = bet.creationDate, PlatformIdentifier.BTI,targetPattern = "MM-dd HH:mm"),
                optionList = options,
                gameResult = statusText,
                gameStatus = gameStatus,
                isSettled = isSettled,
                orderAmount = bet.cashOutData?.amount ?: 0.0,
                isCashOut = bet.cashOutData != null,
                billType = if (gameStatus == 11) 5 else 1,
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
            totalBetMoney = formatToTwoDecimalNoRounding(itemTotalStakes).toDouble(),
            totalPrize = formatToTwoDecimalNoRounding(itemTotalProfits),
            count = itemGroup.size,
            isSettled = isSettled,
            item = itemList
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
