/*
 * Converts FB-platform betting-slip responses into BettingSlipUiModel objects, choosing the shape
 * by the runtime type of the request. The cash-out status, submit and update requests only wrap
 * the typed response in a CashOutResponse. The slip-list request runs the full mapping: it works
 * out paging, groups records by their creation date in Shanghai time, and builds one item per
 * record with a WagerItem per selection, cash-out data and a ready-made submit request. Totals
 * come from the response for settled lists and are summed group by group otherwise, and any other
 * request type throws.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.fb.transform.resolveSettledOutcome
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.millisecondsTommssText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

/**
 * The response is typed Any because each request kind carries a different payload, so every branch
 * narrows it with a safe cast.
 */
internal class FetchBettingSlipTransformer :
    ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {

    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean
    ): BettingSlipUiModel {
        // Branches are matched on the request's runtime type, not on the response, so a response
        // of the wrong type for its request yields an empty or null-filled model instead of a
        // different branch.
        return when (request) {
            is BettingSlipRequest.BettingSlipListRequest -> (response as? BettingSlipResponse)?.let {
                (request as BettingSlipRequest.BettingSlipListRequest).toUiModel(response = it)
            } ?: BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)

            is BettingSlipRequest.CashOutStatusListRequest -> {
                // The safe cast leaves cashOutStatusListResponse null when the payload has another
                // type, and the model is still returned.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = BettingSlipUiModel.CashOutResponse.FB(
                            cashOutStatusListResponse = (response as? CashOutStatusListResponse)
                        ),
                    ),
                )
            }
            is BettingSlipRequest.SubmitCashOutRequest -> {
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = BettingSlipUiModel.CashOutResponse.FB(submitCashOutResponse = response as? SubmitCashOutResponse),
                    ),
                )
            }
            is BettingSlipRequest.CashOutUpdatesRequest -> {
                // The safe cast gives null when the payload is not a List.
                BettingSlipUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    cashOut = BettingSlipUiModel.CashOutResponse(
                        fb = BettingSlipUiModel.CashOutResponse.FB(
                            cashOutUpdatesResponse = response as? List<CashOutUpdatesResponse>
                        ),
                    ),
                )
            }
            else -> {
                // Unmatched request types fail loudly, with a localized message built from the
                // method label and the request's toString.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchBettingSlip",
                        request.toString()
                    )
                )
            }
        }
    }

    /**
     * 从投注选项文案（如「让球 马刺 -7.5」）中提取盘口值（-7.5），取不到时返回 li。
     */
    private fun handicapFromBetOn(selection: BettingSlipResponse.Record.Op): String {
        // An empty or null li short-circuits to an empty string without looking at onm.
        val li = selection.li ?: ""
        if (li.isEmpty()) return li
        // Matches a signed number at the very end of onm, after a space or at the start: "Spurs
        // -7.5" gives "-7.5" and "+3" gives "+3", while an unsigned "7.5" does not match and li is
        // returned.
        val marketNamedHandicapsRegex = Regex("(?:^|\\s)([+\\-]\\d+(?:\\.\\d+)?)\\s*$")
        val handicap = marketNamedHandicapsRegex.find(selection.onm)?.groupValues?.get(1)
        return handicap ?: li
    }

    /**
     * Maps [BettingSlipResponse] to [BettingSlipUiModel] for UI.
     */
    private fun BettingSlipRequest.BettingSlipListRequest.toUiModel(response: BettingSlipResponse?): BettingSlipUiModel {
        // A null response gives a model with only the platform set, so no paging or totals are
        // filled in.
        if (response == null) return BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
        val recordList: MutableMap<String, BettingSlipUiModel.Record> = ArrayMap()
        val model = BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            isSettled = this@toUiModel.isSettled
        )
        // Ceiling division for the page count: total 45 with size 20 gives 2 remainder 5, so 3
        // pages, and total 40 gives exactly 2.
        val totalPages = if (response.total % response.size == 0) {
            response.total / response.size
        } else {
            response.total / response.size + 1
        }
        // Settled lists take their grand totals straight from the response, while unsettled lists
        // build them up group by group further down.
        if (this@toUiModel.isSettled) {
            model.totalStakes = response.tamt.toStringWithTwoDigits()
            model.totalProfits = response.tsamt.toStringWithTwoDigits()
        }
        model.totalOrders = response.total.toString()
        model.hasNext = response.current < totalPages
        model.hasPrevious = false
        model.current = response.current.toString()
        model.pages = totalPages.toString()
        // The same map instance is stored before it is filled, so the groups added later in the
        // loop show up through model.recordList.
        model.recordList = recordList

        // groupBy keeps the keys in the order of each date's first record, and that order drives
        // both the loop and the final items list.
        val grouped = response.records?.groupBy { record ->
            TimeZoneHelper.convertTimestampToShanghaiTime(
                record.cte,
                "yyyy-MM-dd"
            )
        }
        // With no records the model still carries its paging and totals but no items.
        if (grouped.isNullOrEmpty()) return model

        // itemGroupPosition counts date groups, position counts records within a group (reset for
        // each group) and the withIndex index counts selections within a record.
        var itemGroupPosition = 0
        for ((date: String, records: List<BettingSlipResponse.Record>) in grouped) {
            val subList = ArrayList<BettingSlipUiModel.Record.Item>()
            var tempTotalStakes = 0.0
            var tempTotalProfits = 0.0
            var position = 0
            var count = 0
            for (record in records) {
                count++
                val wagerItems = ArrayList<WagerItem>()
                val listWithFooter = ArrayList<WagerItem>()
                var cateName = ""

                // Uses cops minus sa when cops is present, otherwise sa; with cops null, sa 150
                // and sat 100, obtainingWinnings is 150 - 100 = 50.
                val totalOdds = record.cops?.minus(record.sa) ?: record.sa
                val obtainingWinnings = totalOdds - record.sat
                // Settled groups sum the computed winnings, while open groups sum mwa, the maximum
                // potential payout.
                tempTotalProfits += if (this@toUiModel.isSettled) obtainingWinnings else record.mwa

                tempTotalStakes += record.sat
                for ((op, selection: BettingSlipResponse.Record.Op) in (record.ops
                    ?: emptyList()).withIndex()) {
                    // Set on every selection, so after the loop cateName holds the label of the
                    // record's last selection, and it stays empty when ops is null.
                    cateName =
                        if (selection.of == 1) "欧洲盘" else "香港盘"
                    val betScores = selection.teamBetScores
                    // participant is either a single-entry list when mtp is 1, or six entries:
                    // home, away, two current or result scores, and two bet-time scores, with
                    // missing values as empty strings.
                    val score = if (selection.mtp == 1) {
                        listOf("冠军投注")
                    } else if (selection.isLive) {
                        val homeTeam = selection.te?.firstOrNull()?.na ?: ""
                        val awayTeam = selection.te?.lastOrNull()?.na ?: ""
                        val liveScore = selection.liveCurrentScore()
                        listOf(
                            homeTeam,
                            awayTeam,
                            liveScore.getOrNull(0) ?: "",
                            liveScore.getOrNull(1) ?: "",
                            betScores.getOrNull(0) ?: "",
                            betScores.getOrNull(1) ?: ""
                        )
                    } else {
                        val resultText = selection.rs
                        val (
                            homeScore, awayScore
                        ) = if (resultText != null) {
                            // "2-1" gives ("2", "1"); text without a dash gives empty scores;
                            // "2-1-0" keeps only the first two parts.
                            val parts = resultText.split("-")
                            if (parts.size > 1) parts[0].trim() to parts[1].trim() else "" to ""
                        } else {
                            "" to ""
                        }
                        val homeTeam = selection.te?.firstOrNull()?.na ?: ""
                        val awayTeam = selection.te?.lastOrNull()?.na ?: ""
                        val tempList = Array(6) { "" }
                        tempList[0] = homeTeam
                        tempList[1] = awayTeam
                        tempList[2] = homeScore
                        tempList[3] = awayScore
                        tempList[4] = betScores.getOrNull(0) ?: ""
                        tempList[5] = betScores.getOrNull(1) ?: ""
                        tempList.toList()
                    }

                    // ms of 0 shows the finished label, a positive mc.s is formatted with
                    // millisecondsTommssText, and anything else leaves the live time empty.
                    val matchTime = if (selection.ms == 0) {
                        "比赛结束"
                    } else if (selection.mc != null && selection.mc.s > 0) {
                        selection.mc.s.toLong().millisecondsTommssText()
                    } else {
                        ""
                    }
                    // groupPosition is the record's index inside its date group and itemPosition
                    // is the selection's index inside the record.
                    val item = WagerItem(
                        wagerId = record.id,
                        eventId = selection.mid.toString(),
                        eventName = selection.mn,
                        leagueName = selection.ln,
                        leagueId = "",
                        leagueLogo = "",
                        wagerItemSettlementStatus = selection.wagerItemSettlementStatus(),
                        orderStatus = selection.wagerItemOrderStatus(
                            record.st,
                            isSettled = this@toUiModel.isSettled
                        ),
                        wagerItemCancelReason = selection.cr ?: "",
                        participant = score,
                        liveTime = matchTime,
                        isLive = selection.isLive,
                        timePart = if (selection.ms == 0) "比赛结束" else selection.mc?.matchTypeTimePeriod
                            ?: "",
                        handicap = handicapFromBetOn(selection),
                        betOn = if (selection.mtp == 1) selection.onm else "${selection.betTypeTimePeriod} ${selection.mgn} ${selection.onm}",
                        betType = "",
                        betTypeId = selection.mrid.toString(),
                        odds = selection.bo,
                        eventDateTime = TimeZoneHelper.convertTimestampToShanghaiTime(selection.bt),
                        sportId = selection.sid.toString(),
                        sportName = SportId.FB.sportName(selection.sid),
                        marketType = "${selection.marketType} ${selection.matchStatus}",
                        oddsType = cateName,
                        matchPeriodId = selection.pe.toString(),
                        isComboSelection = (record.ic > 1),
                        isSettled = this@toUiModel.isSettled,
                        groupPosition = position,
                        itemPosition = op,
                        totalWagerItemCount = record.ic
                    )
                    // wagerItems keeps every selection, while listWithFooter is the shortened list
                    // built below.
                    wagerItems.add(item)

                    // 最多取前两项，第二项之后追加一个 footer
                    if (listWithFooter.size <= 2) {
                        // The first two selections are kept and a footer follows the second, which
                        // brings the size to 3 so later selections are skipped; a one-selection
                        // record gets no footer.
                        listWithFooter.add(item)
                        if (listWithFooter.size == 2) {
                            listWithFooter.add(item.createFooter(position, record.ic))
                        }
                    }
                }
                // Maps the record's st code onto the string codes used for orderStatus, and any
                // unlisted code becomes "-1".
                val cashOutStatus = when (record.st) {
                    0 -> "0"
                    4 -> "1"
                    3 -> "2"
                    1 -> "3"
                    2 -> "5"
                    5 -> "6"
                    else -> "-1"
                }

                // Outcome code for the item; only st 5 derives it from the winnings through
                // resolveSettledOutcome, and the other codes are fixed.
                val res = when (record.st) {
                    0 -> -1
                    5 -> record.resolveSettledOutcome(obtainingWinnings)
                    3 -> 10
                    2 -> 9
                    else -> -1
                }
                //当前单子是否支持sellOut
                val cashOutStatusSelfResponse: CashOutStatusListResponse.Pr? =
                    response.cashOutStatusListResponse?.pr?.find { it.oid == record.id }
                // Selling is offered only when the record allows it, the cash-out status list has
                // an entry with the same order id, and that entry's canSell() is true.
                val isCashOut =
                    (record.co == 1 && // 检查主 co 字段是否允许
                            cashOutStatusSelfResponse != null && // 确保 pr 中存在对应订单的条目
                            cashOutStatusSelfResponse.canSell())
                val cashValue = cashOutStatusSelfResponse?.amt ?: 0.0
                //计算cashOut
                val cashOut = cashValue * record.sat
                val payoutAmount = cashOutStatusSelfResponse?.amt ?: 0.0
                // -1 marks a record with no matching status entry.
                val cs = cashOutStatusSelfResponse?.st ?: -1
                // 创建现金兑换请求
                val submitCashOutRequest = BettingSlipRequest.SubmitCashOutRequest(
                    orderId = record.id,
                    cashOutStake = record.sat,
                    acceptOddsChange = false, // 默认不允许挂起
                    parlay = if (record.ic > 1) true else false, // 是否为组合投注
                    unitCashOutPayoutStake = payoutAmount,
                    status = cs
                )
                val rollOutRequest = BettingSlipUiModel.CashOutRequest(
                    fb =
                        BettingSlipUiModel.CashOutRequest.FB(request = submitCashOutRequest)
                )

                // Single orders (ic 0 or 1) and combo orders get different comboSelection labels,
                // and the combo label appends the record's bt.
                val settableBetItem = BettingSlipUiModel.Record.Item(
                    cashOutRequest = rollOutRequest, // 现金兑换请求
                    wagerId = record.id, // 订单编号
                    comboSelection = if (record.ic <= 1) {
                        "单注"
                    } else {
                        "串关 ${record.bt}"
                    }, // 根据 ic 判断是单注还是串关
                    oddsType = cateName,
                    totalStakes = record.sat.toStringWithTwoDigits(), // 投注金额
                    maximumPotentialPayout = record.mwa.toStringWithTwoDigits(), // 可赢金额
                    refundAmount = if (res == 11) {// 预计金额
                        // Refund amount falls back to sa when cops is null, uses the stake sat for
                        // records where inValid() is true, and is sa otherwise.
                        record.cops ?: record.sa
                    } else if (record.inValid()) {
                        record.sat
                    } else {
                        record.sa
                    },
                    winLoseAmount = if (this@toUiModel.isSettled && !record.inValid()) {
                        obtainingWinnings
                    } else {
                        0.0
                    }, // 真实收益
                    wagerCreationDateTime = TimeZoneHelper.convertTimestampToShanghaiTime(
                        record.cte,
                        "MM-dd HH:mm"
                    ), // 创建时间
                    betSettlementStatus = if (this@toUiModel.isSettled) 1 else 0, // 是否已结算
                    wagerItemList = wagerItems, // 投注项目列表
                    orderStatus = cashOutStatus, // 现金兑换状态
                    outcome = res, // 结算结果
                    canSell = isCashOut, // 是否可以兑现
                    cashOutAmount = cashOut, // 结算金额
                    settleType = if (record.crl == null &&
                        res != 11
                    ) 1 else 5,
                ).apply {
                    // Set after construction because these position and footer fields are not
                    // constructor parameters.
                    this.itemPosition = position
                    this.wagerItemListWithFooter = listWithFooter
                }
                subList.add(settableBetItem)   //每条订单
                // Incremented only after the item is built, so groupPosition and itemPosition both
                // start at 0 within each date group.
                position++
            }

            //投注订单总计额
            if (!this@toUiModel.isSettled) {
                // Adds this group's sums to the running values, so model.totalStakes and
                // totalProfits must already hold numeric text before the first group.
                model.totalStakes = (model.totalStakes.toDouble() + tempTotalStakes).toString()
                model.totalProfits = (model.totalProfits.toDouble() + tempTotalProfits).toString()
            }
            // The group's stake sum passes through toStringWithTwoDigits and is parsed back to a
            // Double, while its profit sum stays as the formatted string.
            val groupedRecord = BettingSlipUiModel.Record(
                date = date,
                //该组订单总竞猜额
                totalStakes = tempTotalStakes.toStringWithTwoDigits().toDouble(),
                //该组订单总可赢额
                totalProfits = tempTotalProfits.toStringWithTwoDigits(),
                totalOrders = count,
                //是否已结算
                isSettled = this@toUiModel.isSettled,
                itemList = subList,
            ).apply {
                // itemSublist and itemList are given the same list instance.
                this.itemGroupPosition = itemGroupPosition
                this.itemSublist = subList
            }
            // Each date key occurs once in grouped, so no group overwrites another.
            recordList[date] = groupedRecord
            itemGroupPosition++
        }
        // Built in grouped order, not recordList's hash order, so the days keep their response order.
        val allRecords = grouped.keys.mapNotNull { recordList[it] }
        // Only days that were actually built appear in items, in the same order as the keys of
        // grouped.
        model.items = allRecords.toMutableList()
        return model
    }
}
