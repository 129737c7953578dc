/*
 * Turns IM betting-slip and cash-out responses into BettingSlipUiModel objects. The slip transform
 * walks each wager and its selections to build WagerItem rows, a short preview list ending in a
 * footer, status codes and running stake and profit totals. It then places every wager in one
 * Record keyed by today's date. The two cash-out transforms wrap the response unchanged and differ
 * only in the trade status and pricing id they attach.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * isSettled goes into the model, every item and the record, and it also decides whether profit
 * uses win/loss or potential payout. When wl is null or empty, no record is built and model.items
 * is filled from whatever recordList the model starts with.
 */
fun BettingSlipResponse.transform(isSettled: Boolean): BettingSlipUiModel {
    val model = BettingSlipUiModel(platformIdentifier = PlatformIdentifier.IM, isSettled = isSettled)
    val itemList = mutableListOf<BettingSlipUiModel.Record.Item>()
    val recordList = mutableListOf<BettingSlipUiModel.Record>()
    val recordMap = mutableMapOf<String, BettingSlipUiModel.Record>()
    var totalStake = 0.0
    var totalProfit = 0.0
    var totalWager = 0
    if (wl != null) {
        wl.forEachIndexed { index, wl1 ->
            totalWager += 1
            val wagerItems = mutableListOf<WagerItem>()
            val firstThreeAndFooterWithWagerCount = mutableListOf<WagerItem>()
            // This is reset for each wager, but once a selection with bt 11 sets it, it stays true
            // for that wager's later selections and for its wager-level combo label.
            var outrightTournament = false
            wl1.wil.forEachIndexed { wilIndex, wil ->
                val htn = wil.htn ?: ""
                val atn = wil.atn ?: ""

                // Unsettled wagers show each selection's own confirmation status, while settled
                // wagers put the wager-wide win/lose status on every selection.
                val currentStatus = wil.wagerItemConfirmationStatus.run {
                    if (wl1.isUnSettled()) this else wl1.winLoseOfSettledStatus()
                }

                var market = BetType.IM.getBetTypeSelection(
                    selectionId = wil.bts,
                    betTypeName = wil.btn,
                    homeTeamName = htn,
                    awayTeamName = atn,
                    periodId = wil.p,
                    eventGroupTypeId = wil.egt,
                    special = wil.spe
                )

                // Asian handicap (1) and over/under (2) append the formatted handicap to the
                // selection text. Outright (11) replaces the text with the outright name, or with
                // an empty string when otn is null.
                when (wil.bt) {
                    1 -> {
                        // handicap for asian handicap
                        market = "${market} ${
                            BetType.IM.handicapForAH(wil.h)
                        }"
                    }

                    2 -> {
                        // handicap for over & under
                        market = "${market} ${BetType.handicapForOU(wil.h)}"
                    }

                    11 -> {
                        // outright
                        outrightTournament = true
                        market = "${wil.otn ?: ""}"
                    }
                }

                // When the flagged market name is blank, a selection without an event name falls
                // back to the unflagged name for m, and a selection with an event name gets the
                // fixed outright label.
                val marketType =
                    MarketType.IM.getMarketTypeName(wil.m, true)

                // For outrights, the event and outright names take the two team slots in
                // participant, and the last two entries are the home and away scores as strings.
                val item = WagerItem(
                    wagerId = wl1.wid,
                    eventId = wil.eid,
                    eventName = "",
                    leagueName = wil.cn.trim(),
                    leagueId = wil.cid.toString(),
                    wagerItemSettlementStatus = currentStatus,
                    orderStatus = wil.wagerItemConfirmationStatus,
                    wagerItemCancelReason = wil.wagerItemCancelReasonDesc,
                    participant = listOf(
                        if (wil.bt == 11) wil.eon ?: "" else htn,
                        if (wil.bt == 11) wil.otn ?: "" else atn,
                        wil.hs.toString(),
                        wil.`as`.toString()
                    ),
                    liveTime = "",
                    isLive = false,
                    timePart = "",
                    handicap = wil.h.toStringWithTwoDigits(),
                    betOn = market,
                    betType = wil.btn,
                    betTypeId = wil.bt.toString(),
                    odds = wil.o,
                    eventDateTime = timeFormatForIM(wil.edt),
                    sportId = wil.s,
                    sportName = SportId.IM.getSportName(wil.s.toInt()),
                    marketType = marketType.ifBlank {
                        if (wil.eon.isNullOrEmpty()) {
                            MarketType.IM.getMarketTypeName(wil.m)
                        } else "冠军"
                    },
                    oddsType = wl1.oddsType,
                    isComboSelection =
                        !outrightTournament && BetType.IM.getComboSelection(wl1.cs) != "单注",
                    isSettled = isSettled,
                    groupPosition = index,
                    itemPosition = wilIndex,
                    totalWagerItemCount = wl1.wil.size
                )
                wagerItems.add(item)

                // At most two selections plus a footer are kept, because the footer goes in right
                // after the second selection and brings the size to 3, which closes this branch.
                // Five selections give [first, second, footer], and one selection gives just
                // [first] with no footer.
                if (firstThreeAndFooterWithWagerCount.size <= 2) {
                    firstThreeAndFooterWithWagerCount.add(item)
                    if (firstThreeAndFooterWithWagerCount.size == 2) {
                        firstThreeAndFooterWithWagerCount.add(
                            item.createFooter(index, wl1.wil.size)
                        )
                    }
                }
            }

            // bcs is remapped to a string order status: 1 to "3", 2 to "1", 3 to "4", 4 to "2",
            // and anything else to "-1".
            val bcpBetSettlementStatus = when (wl1.bcs) {
                1 -> "3"
                2 -> "1"
                3 -> "4"
                4 -> "2"
                else -> "-1"
            }


            // An unsettled wager gets outcome 1 whatever its bcs is. For bcs 2, the sign of wla
            // decides: wla -5.0 gives 3, 12.5 gives 4 and 0 gives 2.
            val sortIndexList = if (wl1.isUnSettled()) {
                // 等待中
                1
            } else {
                when (wl1.bcs) {
                    1 -> {
                        // 等待中
                        1
                    }

                    2 -> {
                        // 赢/输/走水
                        if (wl1.wla < 0) {
                            3
                        } else if (wl1.wla > 0) {
                            4
                        } else {
                            2
                        }
                    }

                    3 -> {
                        // 已兑现
                        9
                    }

                    4 -> {
                        //已拒绝
                        10
                    }

                    else -> -1
                }
            }

            // Every wager's stake is added. Profit adds wla on a settled slip and pp on an
            // unsettled one, so stakes 10 and 20 with pp 18 and 35 give totals of 30 and 53.
            totalStake += wl1.sa
            totalProfit += if (isSettled) wl1.wla else wl1.pp

            // refundAmount is stake plus win/loss, so stake 10 with wla -10 gives 0. Selling needs
            // cse plus a positive bbp. settleType is 5 only when btbba is above 0 and bts is 1,
            // and a null btbba counts as 0 and gives 1.
            val item = BettingSlipUiModel.Record.Item(
                cashOutRequest = BettingSlipUiModel.CashOutRequest(
                    BettingSlipUiModel.CashOutRequest.IM(
                        betTradeStatus = wl1.bts,
                        pricingId = wl1.pid
                    )
                ),
                wagerId = wl1.wid,
                comboSelection = if (outrightTournament) {
                    "冠军盘口"
                } else {
                    BetType.IM.getComboSelection(wl1.cs)
                },
                oddsType = wl1.oddsType, //盘口
                totalStakes = wl1.sa.toStringWithTwoDigits(), // 投注额
                maximumPotentialPayout = wl1.pp.toStringWithTwoDigits(), // 可赢金额
                refundAmount = wl1.sa + (wl1.wla), //净利润
                winLoseAmount = wl1.wla, //可赢利润
                wagerCreationDateTime = timeFormatForIM(wl1.wcdt),
                wagerItemList = wagerItems,
                orderStatus = bcpBetSettlementStatus,
                outcome = sortIndexList,
                betSettlementStatus = if (wl1.isUnSettled()) 0 else 1,
                cashOutAmount = wl1.bbp ?: 0.0,
                canSell = wl1.cse && wl1.bbp != null && wl1.bbp > 0,
                settleType = if (wl1.btbba?.toDouble() ?: .0 > 0 && wl1.bts == 1) {
                    5  //未匹配
                } else {
                    1 // 全部匹配
                }
            )

            item.itemPosition = index
            item.wagerItemListWithFooter = firstThreeAndFooterWithWagerCount
            itemList.add(item)
        }
    }

    // The map ends up with at most one entry, and wager creation times play no part in the
    // grouping.
    if (itemList.isNotEmpty()) {
        // all wagers are grouped under today's date
        val dateTimeStr = getToday("yyyy-MM-dd")
        // Stake is formatted by formatToTwoDecimalNoRounding and parsed back to a Double, while
        // profit stays in that string form.
        val formatTotalStake = totalStake.formatToTwoDecimalNoRounding().toDouble()
        val formatTotalProfit = totalProfit.formatToTwoDecimalNoRounding()
        val record = BettingSlipUiModel.Record(
            date = dateTimeStr,
            totalStakes = formatTotalStake,
            totalProfits = formatTotalProfit,
            totalOrders = totalWager,
            isSettled = isSettled,
            itemList = itemList
        )
        record.itemSublist = itemList
        record.itemGroupPosition = 0

        recordMap[dateTimeStr] = record
        model.recordList = recordMap
    }

    // model.items mirrors the values of recordList in the map's iteration order.
    model.recordList.forEach { recordList.add(it.value) }
    model.items = recordList
    return model
}

/**
 * A successful cash-out is wrapped with trade status 1 and its own pid as the pricing id.
 */
fun SubmitCashOutSuccessResponse.transform(): BettingSlipUiModel {
    return BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.IM,
        cashOut = BettingSlipUiModel.CashOutResponse(
            im = BettingSlipUiModel.CashOutResponse.IM(
                submitCashOutSuccessResponse = this,
                betTradeStatus = 1,
                pricingId = this.pid
            )
        )
    )
}

/**
 * A plain cash-out response gets trade status 0 and an empty pricing id.
 */
fun SubmitCashOutResponse.transform(): BettingSlipUiModel {
    return BettingSlipUiModel(
        platformIdentifier = PlatformIdentifier.IM,
        cashOut = BettingSlipUiModel.CashOutResponse(
            im = BettingSlipUiModel.CashOutResponse.IM(
                submitCashOutResponse = this,
                betTradeStatus = 0,
                pricingId = ""
            )
        )
    )
}
