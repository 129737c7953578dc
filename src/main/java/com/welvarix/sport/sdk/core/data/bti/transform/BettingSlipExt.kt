/*
 * Turns a BTI purchases response into a BettingSlipUiModel page of bet history for one query.
 * Purchases are sorted newest first and grouped by their Shanghai calendar day. Each bet becomes
 * an Item holding one WagerItem per selection, and each day becomes a Record. The request's status
 * decides whether profits come from the settled balance or the potential win. Day totals are added
 * into running totals that end up on the returned model, together with paging fields taken from
 * skip and take.
 */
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

fun PurchasesResponse?.transformBettingSlipUiModel(request: BettingSlipRequest.BettingSlipQuery): BettingSlipUiModel{
    // A null response yields an empty BTI model with default paging and no records.
    if (this == null) return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI)
    val map = ArrayMap<String, BettingSlipUiModel.Record>()
    // Only the exact status "settled" switches profit to balance minus stake; any other status
    // uses AmountToWin.
    val isSettled = request.status == "settled"
    val uiModelData = BettingSlipUiModel(platformIdentifier = PlatformIdentifier.BTI, isSettled = isSettled).apply {

        this.totalOrders = this@transformBettingSlipUiModel.PurchasesCount.toString()
        // A full page is taken to mean more may follow, e.g. take 20 and 20 purchases gives
        // hasNext true, 19 gives false.
        this.hasNext = PurchasesCount >= request.take
        hasPrevious = false
        // Page number is one-based, e.g. skip 40 and take 20 gives page "3".
        this.current = ((request.skip / request.take) + 1).toString()
        this.recordList = map
    }

    var totalStakes = 0.0
    var totalProfits = 0.0

    val formatter = DateTimeFormatter.ISO_DATE_TIME
    // Sorting before grouping keeps each day's bets newest first, and groupBy keeps the days in
    // first-seen order, so the newest day comes first.
    val groupedBets = Purchases
        ?.asSequence()
        ?.sortedByDescending { LocalDateTime.parse(it.CreationDate, formatter) }
        ?.groupBy {
            TimeZoneHelper.convertDateToShanghaiTime(
                time = it.CreationDate,
                PlatformIdentifier.BTI,
                outputPattern = "yyyy-MM-dd"
            )
        }

    // No purchases still returns the model with its paging fields set, but with no items or
    // totals.
    if (groupedBets.isNullOrEmpty()) return uiModelData

    groupedBets.forEach { (itemKey, itemGroup) ->
        var itemTotalStakes = 0.0
        var itemTotalProfits = 0.0
        val itemList = ArrayList<BettingSlipUiModel.Record.Item>()
        itemGroup.forEachIndexed { index, bet ->

            val options = ArrayList<WagerItem>()
            val optionsWithCashOut = ArrayList<WagerItem>()

            val betTicketNo = bet.BetTicketId
            itemTotalStakes += bet.TotalStake

            // Settled profit is balance minus stake, e.g. balance 150 and stake 100 gives 50; a
            // null balance with stake 100 gives -100.
            val totalProfit = if (isSettled) {
                (bet.CurrentBetBalance?.toDouble() ?: 0.0) - bet.TotalStake
            } else {
                bet.AmountToWin
            }
            itemTotalProfits += totalProfit

            // OddStyleId 1 selects the first label; every other id falls to the second.
            val oddStyleText = if (bet.OddStyleId == 1) "欧洲盘" else "香港盘"

            bet.Selections?.forEachIndexed { idx, selection ->
                val isChampionBet = selection.MarketName == "获得冠军"

                // Champion bets show one label. Status ids 1, 2, 3, 16 and 17 show both teams, the
                // result split at ":" and the scores, e.g. "2:1" gives "2" and "1", and a result
                // without a colon gives two blanks. Other bets leave the result blank and show
                // scores only while live.
                val info = when {
                    isChampionBet -> listOf("冠军投注")
                    listOf(1, 2, 3, 16, 17).contains(bet.BetStatusId) -> {
                        val resultPair = selection.Result.split(":").takeIf { it.size > 1 }
                            ?.let { Pair(it[0].trim(), it[1].trim()) } ?: Pair("", "")
                        listOf(
                            selection.Team1name,
                            selection.Team2name,
                            resultPair.first,
                            resultPair.second,
                            selection.Score1.toString(),
                            selection.Score2.toString()
                        )
                    }

                    else -> listOf(
                        selection.Team1name,
                        selection.Team2name,
                        "",
                        "",
                        if (selection.IsSelectionLive) selection.Score1.toString() else "",
                        if (selection.IsSelectionLive) selection.Score2.toString() else ""
                    )
                }

                // Non-champion markets split on spaces and keep the first two words, e.g. "A B C"
                // gives ("A", "B"). A one-word name "X" gives ("X", "X").
                val marketName = if (isChampionBet) {
                    Pair(selection.EventName.trim(), selection.MarketName.trim())
                } else {
                    selection.MarketName.split(" ").takeIf {
                        it.size >= 2
                    }?.let {
                        Pair(it[0].trim(), it[1].trim())
                    } ?: Pair(selection.MarketName.trim(), selection.MarketName.trim())
                }

                options += WagerItem(
                    wagerId = betTicketNo,
                    eventId = selection.EventId,
                    eventName = "${selection.Team1name} vs ${selection.Team2name}",
                    leagueName = selection.LeagueName,
                    leagueId = "",
                    leagueLogo = "",
                    wagerItemSettlementStatus =selection.wagerItemSettlementStatus(),
                    orderStatus = bet.getOrderStatus(),
                    wagerItemCancelReason = "",
                    participant = info,
                    liveTime = if (listOf(1, 2, 3, 16, 17).contains(bet.BetStatusId)) "比赛结束" else "",
                    isLive = selection.IsSelectionLive,
                    timePart = "",
                    handicap = selection.Points.toString(),
                    betOn = selection.SelectionName,
                    betType = marketName.second,
                    betTypeId = selection.SelectionId,
                    odds = selection.SelectionClientOdds,
                    eventDateTime = TimeZoneHelper.convertDateToShanghaiTime(selection.StartEventDate,  PlatformIdentifier.BTI),
                    sportId = selection.SportId.toString(),
                    sportName = selection.SportName,
                    marketType = marketName.first,
                    oddsType = oddStyleText,
                    isComboSelection = !bet.BetName.startsWith("Single", ignoreCase = true),
                    isSettled = isSettled,
                    groupPosition = index,
                    itemPosition = idx,
                    totalWagerItemCount = bet.NumberOfLines
                )
                // The first selection is added, then the second plus a footer, which brings the
                // list to three. Later selections fail the size check, and a single-selection bet
                // gets no footer.
                if (optionsWithCashOut.size <= 2) {
                    optionsWithCashOut.add(options.last())
                    if (optionsWithCashOut.size == 2) {
                        optionsWithCashOut.add(options.last().createFooter(index, bet.Selections.size))
                    }
                }
            }


            // Map BTI bet status ids to the result flag and the game status code
            val statusText = when (bet.BetStatusId) {
                // Ids 0 to 3 and 16, 17 and 32 share flag "1", id 4 gets "2", and unknown ids get
                // an empty flag.
                0, 1, 2, 3 -> "1"
                4 -> "2"
                16, 17, 32 -> "1"
                else -> ""
            }

            // Each known id maps to its own outcome code, e.g. 4 gives 10 and 32 gives 11. Unknown
            // ids give -1, which also keeps settleType at 1.
            val gameStatus = when (bet.BetStatusId) {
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

            // A positive balance shows balance minus stake when the outcome is 11, e.g. 80 - 100 =
            // -20, and AmountToWin otherwise. A zero or missing balance shows the stake itself.
            val showProfit = when{
                (bet.CurrentBetBalance?.toDouble() ?: 0.0) > 0.0 -> {
                    if (gameStatus == 11) {
                        (bet.CurrentBetBalance?.toDouble() ?: 0.0) - bet.TotalStake
                    } else {
                        bet.AmountToWin
                    }
                }
                else -> {
                    bet.TotalStake
                }
            }

            // A missing CashOutData or any unlisted status lands on Available, while canSell below
            // is still false when CashOutData is null.
            val cashOutState = when (bet.CashOutData?.Status) {
                "Declined" -> BettingSlipUiModel.Record.Item.CashOutState.Rejected
                "Pending" -> BettingSlipUiModel.Record.Item.CashOutState.Pending
                "NewOffer" -> BettingSlipUiModel.Record.Item.CashOutState.NewOffer
                else -> BettingSlipUiModel.Record.Item.CashOutState.Available
            }

            // The cash-out request carries the purchase ticket id rather than the bet ticket id,
            // with amount 0.0 when there is no offer.
            val itemData = BettingSlipUiModel.Record.Item(
                cashOutRequest = BettingSlipUiModel.CashOutRequest(
                    bti = BettingSlipUiModel.CashOutRequest.BTI(
                        BettingSlipRequest.SubmitCashOutRequest(
                            PurchaseId =bet.PurchaseTicketId,
                            CashOutAmount = bet.CashOutData?.Amount ?: 0.0
                        )
                    )
                ),
                wagerId = betTicketNo,
                comboSelection = bet.getComboSelection(bet.ComboSize),
                oddsType = oddStyleText,
                totalStakes = "${bet.TotalStake.formatToTwoDecimalNoRounding()}",
                maximumPotentialPayout = bet.AmountToWin.formatToTwoDecimalNoRounding(),
                refundAmount =bet.CurrentBetBalance?.toDouble() ?: 0.0,
                winLoseAmount = showProfit,
                wagerCreationDateTime = TimeZoneHelper.convertDateToShanghaiTime(time = bet.CreationDate, PlatformIdentifier.BTI,outputPattern = "MM-dd HH:mm"),
                wagerItemList = options,
                orderStatus = statusText,
                outcome = gameStatus,
                betSettlementStatus = if (isSettled) 1 else 0,
                cashOutAmount = bet.CashOutData?.Amount ?: 0.0,
                canSell = bet.CashOutData != null,
                settleType = if (gameStatus == 11) 5 else 1,
            ).apply {
                    // The position comes from forEachIndexed, so it is the bet's index within its
                    // day, matching groupPosition on its WagerItems.
                    itemPosition = index
                    wagerItemListWithFooter = optionsWithCashOut
                    cashOutUIState.set(cashOutState)
            }
            itemList.add(itemData)
        }

        // Unformatted day totals feed the overall sums, so the two-decimal formatting happens only
        // once per total.
        totalStakes += itemTotalStakes
        totalProfits += itemTotalProfits

        // Record totals are the day's unformatted sums passed through two-decimal formatting, and
        // totalOrders is the number of bets in that day.
        val record = BettingSlipUiModel.Record(
            date = itemKey,
            totalStakes = itemTotalStakes.formatToTwoDecimalNoRounding().toDouble(),
            totalProfits = itemTotalProfits.formatToTwoDecimalNoRounding(),
            totalOrders = itemGroup.size,
            isSettled = isSettled,
            itemList = itemList
        ).apply {
            // Each record gets the index of its date in the newest-first grouping, which does not
            // depend on the order the map keeps.
            itemGroupPosition = groupedBets.keys.indexOfFirst { it == itemKey }
            itemSublist = itemList
        }

        // Dates are unique keys from groupBy, so each day writes exactly one record.
        map[record.date] = record
    }

    // The items list is built from the map's values as they stand once every day has been added.
    val rawValues = Collections.unmodifiableMap(map).values.toList()

    return uiModelData.apply {
        this.items = rawValues.toMutableList()
        // The overall totals cover every day on this page only, formatted the same way as the day
        // totals.
        this.totalStakes = totalStakes.formatToTwoDecimalNoRounding()
        this.totalProfits = totalProfits.formatToTwoDecimalNoRounding()
    }
}
