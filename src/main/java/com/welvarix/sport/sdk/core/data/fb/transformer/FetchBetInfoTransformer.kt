/*
 * Builds the bet-slip model for the FB platform from a bet-info response, in series (combo) or
 * single mode as set by the request's isSelectSeries flag. Series mode first turns every series
 * option in sos into a selection and a combo item. Each market in bms is then paired by index with
 * the request's matchInfoList to build a wager item and a BetImpl, and single mode adds one
 * selection per market. Market ids replaced by omid are written back into the request, which is
 * returned as the parameters for the next bet-info call.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

class FetchBetInfoTransformer : ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {
    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // The cast is unchecked, so another IBetInfoRequest type throws ClassCastException.
        val requestCast = request as BetInfoRequest.Request

        // accumulator
        var betImplList: MutableList<BetImpl> = mutableListOf()
        val betSelectionList: MutableList<IBet.BetSelection> = mutableListOf()
        val wagerlist = mutableListOf<PlaceBetRequest.WagerItem>()
        val betSelectionItemList = mutableListOf<PlaceBetRequest.Combo.BetSelectionItem>()

        // 单注投注项列表
        val singleBetSelectionItemList = mutableListOf<PlaceBetRequest.Single.BetSelectionItem>()

        // Maps an original market id to its replacement omid, only for markets whose omid is
        // non-zero.
        val betTypeIdMap = hashMapOf<Int, Int>()
        val invalidMarketIds = mutableListOf<Int>()

        // build combo betSelectionList
        if (requestCast.isSelectSeries) {
            response.sos?.forEachIndexed { i, it ->
                val comboStatus = it.comboSelection(response.bms?.size ?: 0)
                // The selection is flagged last only for the final sos entry and shown by default
                // only when its combination count `in` is 1. comboStatus is derived from the
                // number of markets in bms, with 0 used when bms is null.
                val betSelection = IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.FB,
                    wagerId = "0",
                    wagerConfirmationStatus = "",
                    maxBetAmount = it.mx,
                    minBetAmount = it.mi,
                    noOfCombination = it.`in`,
                    potentialPayout = it.sodd,
                    comboSelectionId = "-1",
                    comboSelection = comboStatus,
                    isLastItem = i == (response.sos?.size ?: 0) - 1,
                    defaultItemShowing = it.`in` == 1
                )

                // The observable max and min are set to the same mx and mi values given to the
                // constructor.
                betSelection.maxBetAmountObservable.set(it.mx)
                betSelection.minBetAmountObservable.set(it.mi)
                betSelectionList.add(betSelection)
                betSelectionItemList.add(
                    PlaceBetRequest.Combo.BetSelectionItem(
                        seriesValue = it.sn,
                        comboSelection = comboStatus,
                        noOfCombination = it.`in`,
                    )
                )
            }
        }

        // build wager list
        response.bms?.forEachIndexed { i, it ->
            val requestMatchInfo = requestCast.matchInfoList.getOrNull(i) ?: return@forEachIndexed
            // Markets with no matchInfo at the same index are skipped by the line above, so they
            // produce no wager and no BetImpl and are not counted as invalid. A non-zero omid
            // replaces mid as the id used from here on and is recorded for the write-back below.
            val newMid = if (it.omid != 0) {
                betTypeIdMap[it.mid] = it.omid
                it.omid
            } else {
                it.mid
            }

            if (it.marketSuspended() || it.marketClosed()) {
                invalidMarketIds.add(it.mid)
            }

            // wagerItem is added to the series or single list before its matchInfo is filled in
            // below; the lists hold this same object, so the later assignments show up in them.
            // Its betTypeId starts as mid and is overwritten with newMid. oddsFormat is 2 for HK
            // odds and 1 otherwise.
            val wagerItem = PlaceBetRequest.WagerItem(
                marketId = it.mid,
                optionType = it.op?.ty ?: 0,
                odds = it.op?.od ?: 0,
                oddsFormat = if (requestCast.isHKOddsType) 2 else 1,
                matchInfo = PlaceBetRequest.WagerItem.MatchInfo(
                    isLive = it.ip == 1,
                    betTypeId = it.mid,
                )
            )

            // 任选时，构建wagerList
            if (requestCast.isSelectSeries) {
                wagerlist.add(wagerItem)
            } else {
                // 单注时, 每个组别为一个赔率列表
                val maxBetAmount = it.smax
                val minBetAmount = it.smin
                // In single mode each market gets its own selection, with a combination count of 1
                // and its own smax and smin limits, and its own Single item that wraps only this
                // wager.
                val betSelection = IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.FB,
                    wagerId = "0",
                    wagerConfirmationStatus = "",
                    maxBetAmount = maxBetAmount,
                    minBetAmount = minBetAmount,
                    noOfCombination = 1,
                    potentialPayout = it.op?.od ?: 0.0,
                    comboSelectionId = "0",
                    comboSelection = "单注",
                    isLastItem = true,
                    defaultItemShowing = true
                )
                betSelection.maxBetAmountObservable.set(it.smax)
                betSelection.minBetAmountObservable.set(it.smin)
                betSelectionList.add(betSelection)

                singleBetSelectionItemList.add(
                    PlaceBetRequest.Single.BetSelectionItem(
                        betOptionList = listOf(wagerItem)
                    )
                )
            }

            // A result of "2-1" gives home "2" and away "1". A null re or a value with no hyphen
            // leaves both scores empty, and any parts after the second are ignored.
            val score = it.re?.split("-")
            var homeTeamScore = ""
            var awayTeamScore = ""
            if (score != null) {
                if (score.size > 1) {
                    homeTeamScore = score[0]
                    awayTeamScore = score[1]
                }
            }

            // The first value becomes the stored odd and the second the display odd. With HK odds,
            // 1.85 gives 0.85 for both, except bet type names containing "胜负" or "独赢", which keep
            // 1.85 as the odd and show 0.85. Decimal odds keep 1.85 for both. A missing od gives
            // null for both, which becomes 0.0 and "0.00" below.
            val (outrightOdd, plays) = it.op?.od?.toDouble()?.let {
                if (requestCast.isHKOddsType) {
                    val minusOne = it - 1.0
                    // 滚球独赢、和局、独负选 直接返回盘口赔率, 其他的减去1
                    if (requestMatchInfo.betTypeName.contains("胜负") || requestMatchInfo.betTypeName.contains("独赢")) {
                        it to minusOne
                    } else {
                        minusOne to minusOne
                    }
                } else {
                    // 欧赔直接返回赔率
                    it to it
                }
            } ?: (null to null)

            val oddsType = if (requestCast.isHKOddsType) "2" else "1"
            wagerItem.matchInfo.apply {
                this.betOn = it.op?.nm ?: ""
                this.betTypeName = requestMatchInfo.betTypeName
                this.betTypeId = newMid
                this.homeTeamScore = homeTeamScore
                this.awayTeamScore = awayTeamScore
                this.eventId = requestMatchInfo.eventId
                this.homeTeamName = requestMatchInfo.homeTeamName
                this.awayTeamName = requestMatchInfo.awayTeamName
                this.betTeam = it.op?.getBetTeam() ?: ""
                this.handicap = it.op?.li ?: ""
                this.leagueName = requestMatchInfo.leagueName
                this.oddsType = oddsType
                this.marketTypeName = requestMatchInfo.marketTypeName
                this.canComboSelection = it.canComboSelection()
                this.sportName = requestMatchInfo.sportName
            }

            // In series mode every BetImpl shares the one betSelectionList that holds all series
            // selections. In single mode each gets a new list holding only the selection appended
            // for this market in the same pass. The combo flag is also true when the market is
            // closed or suspended.
            betImplList.add(
                BetImpl(
                    _platformIdentifier = PlatformIdentifier.FB,
                    _platform = IBet.Platform(),
                    _betSelectionItems = if (requestCast.isSelectSeries) betSelectionList else betSelectionList.takeLast(1).toMutableList(),
                    _odd = outrightOdd?.formatToTwoDecimalNoRounding()?.toDouble() ?: 0.0,
                    _displayOdd = plays?.formatToTwoDecimalNoRounding() ?: "0.00",
                    _oddId = newMid.toString(),
                    _betTypeId = newMid,
                    _betTypeName = requestMatchInfo.betTypeName,
                    _oddsType = oddsType,
                    _leagueName = requestMatchInfo.leagueName,
                    _eventId = requestMatchInfo.eventId,
                    _eventGroupId = 0,
                    _error = "",
                    _sportName = requestMatchInfo.sportName,
                    _homeTeamName = requestMatchInfo.homeTeamName,
                    _awayTeamName = requestMatchInfo.awayTeamName,
                    _betOn = it.op?.nm ?: requestMatchInfo.betOn,
                    _betTeam = it.op?.getBetTeam() ?: requestMatchInfo.betTeamName,
                    _handicap = it.op?.li,
                    _homeTeamScore = homeTeamScore,
                    _awayTeamScore = awayTeamScore,
                    _marketType = requestMatchInfo.marketTypeName,
                    _marketSuspended = it.marketSuspended(),
                    _marketClosed = it.marketClosed(),
                    _canComboSelection = (it.marketClosed() || it.marketSuspended()) || it.canComboSelection()
                )
            )
        }

        // Only the first betMatchMarketList entry whose marketId equals the original mid is
        // rewritten to the omid. This changes the request object that is returned as
        // nextBetInfoRequestParams.
        betTypeIdMap.forEach { (key, value) ->
            requestCast.betMatchMarketList.find { it.marketId == key }?.apply {
                marketId = value
            }
        }

        // 非任选 && betlist.size > 0
        val single = if (!requestCast.isSelectSeries && singleBetSelectionItemList.isNotEmpty()) {
            PlaceBetRequest.Single(
                singleBetList = singleBetSelectionItemList
            )
        } else null

        // Unlike the single request, the combo request is built whenever series mode is on, even
        // if its lists are empty.
        val combo = if (requestCast.isSelectSeries) {
            PlaceBetRequest.Combo(
                betOptionList = wagerlist,
                betMultipleData = betSelectionItemList
            )
        } else null

        // The slip counts as fully closed only when every bms entry was found suspended or closed,
        // for example 3 invalid out of 3. A skipped market keeps the two counts unequal, so the
        // slip is not flagged. The message text differs between series and single mode.
        val fullSuspended = invalidMarketIds.isNotEmpty() && invalidMarketIds.size == response.bms?.size
        return BetUiModel(
            platform = BetUiModel.Platform(
                fb = BetUiModel.Platform.FB(
                    placeBetSingleRequest = single,
                    placeBetComboRequest = combo,
                    nextBetInfoRequestParams = requestCast,
                    maxSinglePassCount = response.mon
                )
            ),
            wagerItemList = betImplList,
            isWagerComboType = requestCast.isSelectSeries,
            platformIdentifier = PlatformIdentifier.FB,
            status = "0",
            message = if (fullSuspended) if (requestCast.isSelectSeries) "所有盘口都已失效，请重新选择投注。" else "当前盘口已失效，请重新选择投注。" else "",
            marketsClosed = fullSuspended,
            balance = ""
        )
    }
}
