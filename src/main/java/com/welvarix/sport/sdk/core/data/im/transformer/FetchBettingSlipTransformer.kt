/*
 * Converts IM betting-slip responses into a BettingSlipUiModel, with the request subtype deciding
 * which conversion runs. transform sends buy-back submit and cash-out info requests to overloads
 * that wrap the raw response in the cashOut field. Other UnSettled requests and Settled requests
 * go to the list overload, which gets an isSettled flag. That overload walks each wl entry and its
 * wil items to build WagerItem rows, a short preview list with a footer, and status codes, while
 * it sums stake and profit totals. Every resulting item goes into one Record keyed by today's
 * date, and that Record is then copied into items.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * 投注单内容转换器
 */
internal class FetchBettingSlipTransformer :
    ResponseTransformer<IBettingSlipRequest, Any, BettingSlipUiModel> {
    override fun transform(
        request: IBettingSlipRequest,
        response: Any,
        fromNetwork: Boolean,
    ): BettingSlipUiModel {
        // Branches are tested top-down, so the nested SubmitBuyBack and CashOutInfo cases are
        // checked before the general UnSettled case. Each branch casts response unchecked, so a
        // response of another type fails with ClassCastException.
        return when (request) {
            is BettingSlipRequest.UnSettled.SubmitBuyBack -> {
                toUiModel(response as SubmitCashOutSuccessResponse)
            }

            is BettingSlipRequest.UnSettled.CashOutInfo -> {
                toUiModel(response as SubmitCashOutResponse)
            }

            is BettingSlipRequest.UnSettled -> {
                toUiModel((response as BettingSlipResponse), false)
            }

            is BettingSlipRequest.Settled -> {
                toUiModel((response as BettingSlipResponse), true)
            }

            else -> {
                // Any request outside the BettingSlipRequest cases fails here with a localized
                // message that carries "fetchBettingSlip" and the request's text.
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
     * 将订单信息转换模型
     *
     * @param isSettled 是否为已结算
     */
    private fun toUiModel(
        response: BettingSlipResponse, isSettled: Boolean
    ): BettingSlipUiModel {
        var model: BettingSlipUiModel =
            BettingSlipUiModel(isSettled = isSettled, platformIdentifier = PlatformIdentifier.IM)
        // Running totals across all wager lists; totalWLA adds wla for settled requests but pp for
        // unsettled ones.
        var totalSA = 0.0
        var totalWLA = 0.0
        val itemList = ArrayList<BettingSlipUiModel.Record.Item>()
        // When wl is null, no items are built and recordList is not assigned below.
        response.wl?.forEachIndexed { index, wagerListResponse ->
            val wagerItemList = ArrayList<WagerItem>()
            val footerItemList = ArrayList<WagerItem>()
            //出现过冠军盘口(bt为11)后置为1
            var otnFlag = 0
            val wagerItemSize = wagerListResponse.wil.size
            wagerListResponse.wil.forEachIndexed { wilItemIndex, wil ->
                val homeTeamName = wil.htn ?: ""
                val awayTeamName = wil.atn ?: ""
                // Unsettled wagers take each item's own confirmation status; settled wagers give
                // every item the same wager-level winLoseOfSettledStatus.
                val status =
                    if (wagerListResponse.isUnSettled()) wil.wagerItemConfirmationStatus else wagerListResponse.winLoseOfSettledStatus()
                val platformBetType = BetType.IM
                val betTypeSelection = platformBetType.getBetTypeSelection(
                    selectionId = wil.bts,
                    betTypeName = wil.btn,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    periodId = wil.p,
                    eventGroupTypeId = wil.egt,
                    special = wil.spe
                )
                // For bt 1 the selection gets the IM instance's handicapForAH(h), and for bt 2 it
                // gets BetType.handicapForOU(h). For bt 11 the text is otn and otnFlag is raised;
                // any other bt keeps the bare selection text.
                val betType = when (wil.bt) {
                    1 -> {
                        "$betTypeSelection ${platformBetType.handicapForAH(wil.h)}"
                    }

                    2 -> {
                        "$betTypeSelection ${BetType.handicapForOU(wil.h)}"
                    }

                    11 -> {
                        otnFlag = 1
                        wil.otn ?: ""
                    }

                    else -> {
                        betTypeSelection
                    }
                }
                val platformMarketType = MarketType.IM
                val marketTypeName = platformMarketType.getMarketTypeName(
                    marketType = wil.m, forBetListDisplay = true
                )
                // For bt 11 the participant list holds eon and otn in place of the team names,
                // followed by hs and `as` as strings. isComboSelection reads otnFlag as it stands
                // now, so items before the first bt-11 item in the same wager list still see 0.
                val wagerItem = WagerItem(
                    wagerId = wagerListResponse.wid,
                    eventId = wil.eid,
                    eventName = "",
                    leagueName = wil.cn.trim(),
                    leagueId = wil.cid.toString(),
                    wagerItemSettlementStatus = status,
                    orderStatus = wil.wagerItemConfirmationStatus,
                    wagerItemCancelReason = wil.wagerItemCancelReasonDesc,
                    participant = listOf(
                        if (wil.bt == 11) wil.eon ?: "" else homeTeamName,
                        if (wil.bt == 11) wil.otn ?: "" else awayTeamName,
                        wil.hs.toString(),
                        wil.`as`.toString()
                    ),
                    liveTime = "",
                    isLive = false,
                    timePart = "",
                    handicap = wil.h.toStringWithTwoDigits(),
                    betOn = betType,
                    betType = wil.btn,
                    betTypeId = wil.bt.toString(),
                    odds = wil.o,
                    eventDateTime = timeFormatForIM(wil.edt),
                    sportId = wil.s,
                    sportName = SportId.IM.getSportName(sportId = wil.s.toInt()),
                    marketType = marketTypeName.ifBlank {
                        // When the bet-list display name is blank, an empty eon falls back to the
                        // market name without the display flag, and a non-empty eon gives the
                        // literal "冠军".
                        if (wil.eon.isNullOrEmpty()) {
                            platformMarketType.getMarketTypeName(
                                marketType = wil.m
                            )
                        } else {
                            "冠军"
                        }
                    },
                    oddsType = wagerListResponse.oddsType,
                    isComboSelection = otnFlag == 0 && platformBetType
                        .getComboSelection(wagerListResponse.cs) != "单注",
                    isSettled = isSettled,
                    groupPosition = index,
                    itemPosition = wilItemIndex,
                    totalWagerItemCount = wagerItemSize
                )
                wagerItemList.add(wagerItem)
                //每个投注单都取list的前两个数据，再追加一个footer
                if (footerItemList.size <= 2) {
                    // The size check lets only the first two items in. The second one also appends
                    // a footer, so a list of 5 items gives [w0, w1, footer], while a single-item
                    // list gives just [w0] with no footer.
                    footerItemList.add(wagerItem)
                    if (footerItemList.size == 2) {
                        // The footer is built from the second item, using the wager list's index
                        // and its total item count.
                        footerItemList.add(wagerItem.createFooter(index, wagerListResponse.wil.size))
                    }
                }
            }
            //未结算或bcs为1时为1，否则按bcs和wla区分
            val cashOutStatus: Int = if (wagerListResponse.isUnSettled()
                || wagerListResponse.bcs == 1
            ) {
                1
            } else {
                // A settled wager with bcs 2 maps by wla: wla -5 gives 3, wla 5 gives 4, and wla 0
                // gives 2. bcs 3 gives 9, bcs 4 gives 10, and any other value gives -1. An
                // unsettled wager is always 1, whatever its bcs is.
                when (wagerListResponse.bcs) {
                    2 -> {
                        //根据wla为负、为正、为零区分
                        when {
                            wagerListResponse.wla < 0 -> {
                                3
                            }
                            wagerListResponse.wla > 0 -> {
                                4
                            }
                            else -> {
                                2
                            }
                        }
                    }
                    3 -> {
                        9
                    }
                    4 -> {
                        10
                    }
                    else -> {
                        -1
                    }
                }
            }
            //bcs映射为回购状态
            val buyBackStatus: String = when (wagerListResponse.bcs) {
                // Unlike cashOutStatus, this mapping ignores settlement: bcs 1, 2, 3 and 4 give
                // "3", "1", "4" and "2", and anything else gives "-1". It is stored as
                // orderStatus, while cashOutStatus is stored as outcome.
                1 -> {
                    "3"
                }

                2 -> {
                    "1"
                }
                3 -> {
                    "4"
                }
                4 -> {
                    "2"
                }
                else -> {
                    "-1"
                }
            }
            totalSA += wagerListResponse.sa
            totalWLA += if (isSettled) wagerListResponse.wla else wagerListResponse.pp
            val bbp = wagerListResponse.bbp
            // canSell needs cse to be true and bbp to be present and above zero; cashOutAmount
            // below falls back to 0.0 when bbp is null.
            val success = wagerListResponse.cse && bbp != null && bbp > 0
            val btbba = wagerListResponse.btbba
            // settleType is 5 only when btbba is above zero and bts equals 1; in every other case
            // it is 1.
            val wagerBackStatus = if (btbba != null && btbba > 0 && wagerListResponse.bts == 1) 5 else 1
            // refundAmount is sa plus wla, so sa 100 with wla -30 gives 70. comboSelection becomes
            // "冠军盘口" once any item in this wager list had bt 11.
            val item = BettingSlipUiModel.Record.Item(
                cashOutRequest = BettingSlipUiModel.CashOutRequest(
                    im = BettingSlipUiModel.CashOutRequest.IM(//IM平台提交时对应字段
                        betTradeStatus = wagerListResponse.bts, pricingId = wagerListResponse.pid
                    )
                ),
                wagerId = wagerListResponse.wid,
                comboSelection = if (otnFlag == 1) {
                    "冠军盘口"
                } else {
                    BetType.IM.getComboSelection(wagerListResponse.cs)
                },
                oddsType = wagerListResponse.oddsType,
                totalStakes = wagerListResponse.sa.toStringWithTwoDigits(),
                maximumPotentialPayout = wagerListResponse.pp.toStringWithTwoDigits(),
                refundAmount = wagerListResponse.sa + wagerListResponse.wla,
                winLoseAmount = wagerListResponse.wla,
                wagerCreationDateTime = timeFormatForIM(wagerListResponse.wcdt),
                wagerItemList = wagerItemList,
                orderStatus = buyBackStatus,
                outcome = cashOutStatus,
                betSettlementStatus = ((if (wagerListResponse.isUnSettled()) 0 else 1).toDouble()).toInt(),/*0为未结算，1为已结算*/
                cashOutAmount = bbp?: 0.0,
                canSell = success,
                settleType = wagerBackStatus
            )
            // The record item's position is its index in wl, the same value given to each of its
            // WagerItems as groupPosition.
            item.itemPosition = index
            item.wagerItemListWithFooter = footerItemList
            itemList.add(item)
        }

        // All items share one record keyed by today's date in yyyy-MM-dd, whatever their creation
        // times. totalStakes is run through formatToTwoDecimalNoRounding and parsed back to
        // Double, while totalProfits keeps the formatted string.
        if (itemList.isNotEmpty()) {
            val today = getToday("yyyy-MM-dd")
            model.recordList = mapOf<String, BettingSlipUiModel.Record>(
                today to BettingSlipUiModel.Record(
                    date = today,
                    totalStakes = (totalSA).formatToTwoDecimalNoRounding().toDouble(),
                    totalProfits = totalWLA.formatToTwoDecimalNoRounding(),
                    totalOrders = itemList.size,
                    isSettled = isSettled,
                    itemList = itemList
                ).also {
                    it.itemSublist = itemList
                    it.itemGroupPosition = 0
                }
            )
        }
        // items is rebuilt from recordList's values. When there were no items, it reflects
        // whatever recordList the model was constructed with.
        model.items = mutableListOf<BettingSlipUiModel.Record>().apply {
            model.recordList.forEach {
                add(it.value)
            }
        }
        return model
    }

    /**
     * A buy-back success is wrapped with betTradeStatus 1, and its pricingId is taken from the
     * response's pid.
     */
    private fun toUiModel(response: SubmitCashOutSuccessResponse): BettingSlipUiModel {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            cashOut = BettingSlipUiModel.CashOutResponse(
                im = BettingSlipUiModel.CashOutResponse.IM(
                    submitCashOutSuccessResponse = response,
                    betTradeStatus = 1, pricingId = response.pid
                )
            )
        )
    }

    /**
     * Cash-out info is wrapped with betTradeStatus 0 and an empty pricingId.
     */
    private fun toUiModel(response: SubmitCashOutResponse): BettingSlipUiModel {
        return BettingSlipUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            cashOut = BettingSlipUiModel.CashOutResponse(
                im = BettingSlipUiModel.CashOutResponse.IM(
                    submitCashOutResponse = response,
                    betTradeStatus = 0, pricingId = ""
                )
            )
        )
    }

}
