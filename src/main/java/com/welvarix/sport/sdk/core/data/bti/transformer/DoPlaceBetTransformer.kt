/*
 * Turns a BTI place-bet response into a BetUiModel for whichever request produced it: a new
 * placement, a pending-wager status check or a purchase update. transform picks one toUiModel
 * overload by the request's subtype. Each overload maps the overall status to a code string and
 * walks response.Bets to build one list of bet rows and running stake and return totals. It then
 * walks response.Selections to build one BetImpl per selection, writing the returned odds and
 * points back into the placeBetRequest held by the caller's ui model. That same request object is
 * then placed in the result.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

/**
 * 下注响应转换器
 *
 */
internal class DoPlaceBetTransformer : ResponseTransformer<IPlaceBetRequest, PlaceBetResponse, BetUiModel> {

    /**
     * Dispatches on the runtime subtype of request. Any IPlaceBetRequest that is not one of these
     * three PlaceBetRequest cases throws IllegalArgumentException, so a new request kind needs its
     * own branch here.
     */
    override fun transform(
        request: IPlaceBetRequest,
        response: PlaceBetResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        return when (request) {
            is PlaceBetRequest.PlaceBet -> toUiModel(response, request)
            is PlaceBetRequest.ConfirmationPendingWagerStatus->toUiModel(response, request)
            is PlaceBetRequest.UpdatePurchases -> toUiModel(response, request)
            else -> throw IllegalArgumentException("不支持的投注请求类型: $request")
        }
    }

    /**
     * Builds the result for a new placement. This is the only branch that copies per-bet limits
     * back into the stored request and builds odds and handicap change text for a NewOffer
     * response.
     */
    private fun toUiModel(
        response: PlaceBetResponse,
        request: PlaceBetRequest.PlaceBet
    ): BetUiModel {

        // Two or more selections make the wager a combo; one or none make it a single. This flag
        // decides whether HK display odds written back to the stored request are reduced by 1.
        val isComboType = request.Selections.size > 1

        // 获取盘口类型
        val oddsType = request.OddsStyle
        // The !! throws a NullPointerException if the request carries no betUiModel. That model
        // supplies the earlier wager items used as fallbacks and the placeBetRequest that is
        // updated in place below.
        val myUIModel = request.betUiModel!!
        // Compared case-sensitively, so only the exact value "hk" switches on the minus-one
        // display odds below.
        val isOddHK = oddsType == "hk"

        val wagerItemList = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()

        // errorInfo is filled only for a Declined response and countInfo only for NewOffer; the
        // return statement uses just one of them as the message.
        val errorInfo = StringBuilder()
        val countInfo = StringBuilder()

        // Accumulated across all bets and formatted only once, after the result is built.
        var sumInvestTotalAmount = 0.0
        var sumReturnTotalAmount = 0.0

        // Overall codes: Open gives "0", Declined gives "1", NewOffer gives "3", and any other
        // value gives "2". The matches ignore case, so "OPEN" also gives "0".
        val status = if (response.Status.equals("Open", true)) {
            "0"
        } else if (response.Status.equals("Declined", true)) {
            // The Declined case is the only place errorInfo gets text, and it is the message
            // returned for status "1".
            errorInfo.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
            "1"
        } else if (response.Status.equals("NewOffer", true)) {
            "3"
        } else {
            "2"
        }

        //每一个投注的状态
        response.Bets?.forEachIndexed { index, item ->

            val testInvestSelection = myUIModel.platform.bti?.placeBetRequest?.Bets?.let { req ->
                response.Bets.size == req.size
            } == true && myUIModel.platform.bti?.placeBetRequest?.Bets != null

            // The stored request bet is picked by position, not by id. It is used only when the
            // response returns exactly as many bets as the stored request holds; otherwise no bet
            // is updated.
            val oNewsBet = if (testInvestSelection) {
                myUIModel.platform.bti?.placeBetRequest?.Bets?.get(index)
            } else null//设置代表最新投注的状态对象oNewsBet等于null

            if (oNewsBet != null) {

                // Display odds come from the response's TrueOdds passed through
                // formatToTwoDecimalNoRounding.
                oNewsBet.DisplayOdds = item.TrueOdds.formatToTwoDecimalNoRounding()
                // TrueOdds is read back from the formatted text, so the stored TrueOdds and
                // DisplayOdds hold the same value.
                oNewsBet.TrueOdds = oNewsBet.DisplayOdds.toDouble()
                oNewsBet.MaxStake = item.MaxStake
                oNewsBet.MinStake = item.MinStake
                oNewsBet.PotentialReturns = item.PotentialReturns
            }


            //投注状态处理
            val (statusTips, orderStatus) = when {
                // The per-bet status uses the same mapping as the overall status, paired with a
                // label shown to the user. For example, a bet with Status "declined" gets code "1"
                // and the rejected-order text.
                item.Status.equals(
                    "Open",
                    ignoreCase = true
                ) -> "商家已接单" to "0"

                item.Status.equals(
                    "Declined",
                    ignoreCase = true
                ) -> "投注失败，商家已拒单。" to "1"

                item.Status.equals(
                    "NewOffer",
                    ignoreCase = true
                ) -> "投注失败，有新的报价。" to "3"

                else -> "确认中" to "2"
            }

            // A bet's stake covers all of its combinations. Stake 10 with NumberOfBets 4 gives 40.
            // PotentialReturns is added as given, without any multiplying.
            val investAmount = item.Stake * item.NumberOfBets
            sumInvestTotalAmount += investAmount
            sumReturnTotalAmount += (item.PotentialReturns)

            // Fallback order for the label: a non-empty Name, then the stored bet's Type (if it is
            // null, the response's Type), then the response's Type.
            val betOn = if (!item.Name.isNullOrEmpty()) {
                item.Name!!
            } else if (oNewsBet != null) {

                oNewsBet.Type ?: item.Type
            } else {
                item.Type
            }
            // getComboSelection is given the label and the number of selections in the response.
            // Its result is stored as comboSelection, and only the value "单注" is handled specially
            // below.
            val betSelectionType = response.getComboSelection(betOn, response.Selections?.size)

            // A result of "单注" gets the fixed id "0". Any other result gets the bet's name or
            // type; this check skips only a null Name, not an empty one.
            val betOnLabel = if (betSelectionType != "单注") item.Name ?: oNewsBet?.Type ?: item.Type else "0"

            // isLastItem marks the final bet by index. defaultItemShowing is true only for a bet
            // whose Type is "Combo", in any case.
            betSelections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = orderStatus,
                    wagerConfirmationStatusText = statusTips,
                    betAmount = investAmount,
                    winAmount = item.PotentialReturns,
                    noOfCombination = item.NumberOfBets,
                    comboSelectionId = betOnLabel,
                    comboSelection = betSelectionType,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = item.Type.equals("Combo", ignoreCase = true)
                )
            )
        }

        //每一条可投注的信息
        response.Selections?.forEach { item ->

            val uiWagerItem =
                myUIModel.wagerItemList.firstOrNull { it.oddId == item.Id }

            // Change lines are built only for selections that match an earlier wager item by
            // oddId, and only when the whole response is NewOffer.
            if (uiWagerItem != null) {
                if (response.Status.equals("NewOffer", ignoreCase = true)) {

                    // Example: stored odd 1.85 and returned TrueOdds 1.95 add a line ending in ↑.
                    // Equal odds add nothing.
                    if (uiWagerItem.odd < item.TrueOdds) {

                        // The newline goes in only between entries, so the message never starts
                        // with a blank line.
                        if (countInfo.isNotEmpty()) countInfo.append("\n")
                        countInfo.append("[" + uiWagerItem.betOn + "] 赔率由 " + uiWagerItem.odd + " 变更为 " + item.TrueOdds + " ↑")

                    } else if (uiWagerItem.odd > item.TrueOdds) {
                        if (countInfo.isNotEmpty()) countInfo.append("\n")
                        countInfo.append("[" + uiWagerItem.betOn + "] 赔率由 " + uiWagerItem.odd + " 变更为 " + item.TrueOdds + " ↓")
                    }

                    val itemPoints = item.Points?.toDouble()
                    if (itemPoints != null && !TextUtils.isEmpty(uiWagerItem.handicap)) {
                        // Example: stored handicap "-0.5" against returned points -0.25 gives -0.5
                        // < -0.25, so the line ends in ↑.
                        if (uiWagerItem.handicap!!.toDouble() < itemPoints) {
                            if (countInfo.isNotEmpty()) countInfo.append("\n")
                            countInfo.append("[" + uiWagerItem.betOn + "] 球头由 " + uiWagerItem.handicap + " 变更为 " + item.Points + " ↑")
                        } else if (uiWagerItem.handicap!!.toDouble() > itemPoints) {
                            if (countInfo.isNotEmpty()) countInfo.append("\n")
                            countInfo.append("[" + uiWagerItem.betOn + "] 球头由 " + uiWagerItem.handicap + " 变更为 " + item.Points + " ↓")
                        }
                    }
                }
            }

            // Updates the stored request's selection with the same Id in place, so a later resend
            // of that request carries the new odds and points. A selection with no match is
            // skipped.
            myUIModel.platform.bti?.placeBetRequest?.Selections?.firstOrNull { it.Id == item.Id }
                ?.apply {
                    // For HK odds on a combo, 1 is taken off the returned DisplayOdds. For example
                    // "1.90" gives 0.90, which is then formatted. Singles and other odds styles
                    // copy the text unchanged.
                    this.DisplayOdds = if (isOddHK && isComboType) {
                        (item.DisplayOdds.toDouble() - 1).formatToTwoDecimalNoRounding()
                    } else {
                        item.DisplayOdds
                    }
                    TrueOdds = item.TrueOdds
                    Points = item.Points
                }

            // The ui item's HK display odds are derived from TrueOdds whether or not the wager is
            // a combo. TrueOdds 1.95 gives 0.95, which is then formatted. Other styles use the
            // returned DisplayOdds text.
            val newDisplayOdds2 = if (isOddHK) {
                (item.TrueOdds - 1).formatToTwoDecimalNoRounding()
            } else {
                item.DisplayOdds
            }

            // Every wager item holds the same betSelections list instance, so a change made to it
            // through one item shows in all of them. A null points value leaves handicap
            // empty, and the Suspended and Closed checks are case-sensitive substring
            // matches.
            wagerItemList.add(
                BetImpl(
                    _platformIdentifier = PlatformIdentifier.BTI,
                    _platform = IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    _betSelectionItems = betSelections,
                    _odd = item.TrueOdds,
                    _displayOdd = newDisplayOdds2,
                    _oddId = item.Id,
                    _betTypeId = uiWagerItem?.betTypeId,
                    _betTypeName = uiWagerItem?.betTypeName ?: item.BetslipLine,
                    oddsType,
                    _leagueName = uiWagerItem?.leagueName ?: "",
                    _eventId = uiWagerItem?.eventId,
                    _eventGroupId = uiWagerItem?.eventGroupId,
                    "",
                    "",
                    _homeTeamName = uiWagerItem?.homeTeamName,
                    _awayTeamName = uiWagerItem?.awayTeamName,
                    _betOn = uiWagerItem?.betOn ?: item.BetslipLine,
                    _betTeam = uiWagerItem?.betTeam ?: item.BetslipLine,
                    _handicap = item.Points?.toString() ?: "",
                    _homeTeamScore = uiWagerItem?.homeTeamScore,
                    _awayTeamScore = uiWagerItem?.awayTeamScore,
                    _marketType = "",
                    _marketSuspended = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Suspended") == true,
                    _marketClosed = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Closed") == true,
                    _canComboSelection = true
                )
            )

        }
        // This is the same request object whose bets and selections were changed above.
        val bet = myUIModel.platform.bti?.placeBetRequest

        // The message is the change text for status "3", the decline text for "1", and empty
        // otherwise, because errorInfo is written only on Declined.
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = bet,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            wagerItemList = wagerItemList,
            isWagerComboType = isComboType,
            platformIdentifier = PlatformIdentifier.BTI,
            status = status,
            message = if (status == "3") countInfo.toString() else errorInfo.toString(),
            false,
            null
        ).also {
            // totalWinAmount is returns minus stakes, so it is the profit. Stakes 40 and returns
            // 76 give 36 before formatting.
            it.totalBetAmount = sumInvestTotalAmount.formatToTwoDecimalNoRounding()
            it.totalWinAmount =
                (sumReturnTotalAmount - sumInvestTotalAmount).formatToTwoDecimalNoRounding()
        }
    }


    /**
     * Builds the result for a pending-wager status check. The combo flag and odds type come from
     * the earlier ui model instead of from the selections. A missing odds type becomes an empty
     * string, which never equals "hk".
     */
    private fun toUiModel(
        response: PlaceBetResponse,
        request: PlaceBetRequest.ConfirmationPendingWagerStatus
    ): BetUiModel {

        // Taken from the earlier model, so a status check keeps the single or combo type decided
        // at placement time.
        val isComboType = request.uiModel.isWagerComboType
        val oddsType = request.uiModel.platform.bti?.oddsType?:""
        val myUIModel = request.uiModel
        val isOddHK = oddsType == "hk"


        val wagerItemList = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()

        val errorInfo = StringBuilder()
        val countInfo = StringBuilder()

        var sumInvestTotalAmount = 0.0
        var sumReturnTotalAmount = 0.0

        // Same overall mapping as the placement branch; only Declined adds message text.
        val status = if (response.Status.equals("Open", true)) {
            "0"
        } else if (response.Status.equals("Declined", true)) {
            errorInfo.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
            "1"
        } else if (response.Status.equals("NewOffer", true)) {
            "3"
        } else {
            "2"
        }


        // No stored request bets are updated here. Limits and per-bet odds are left as they were
        // at placement.
        response.Bets?.forEachIndexed { index, item ->


            val betOn = item.Name ?: item.Type
            // betOn here falls back only when Name is null, so an empty Name is passed through as
            // it is.
            val betSelectionType = response.getComboSelection(betOn, response.Selections?.size)

            val betOnLabel = if (betSelectionType != "单注") item.Name ?: item.Type else "0"

            // The label and the code are worked out in two separate matches. Both must stay in
            // step with each other and with the placement branch's pairs.
            val statusTips = when {
                item.Status.equals(
                    "Open",
                    ignoreCase = true
                ) -> "商家已接单"

                item.Status.equals(
                    "Declined",
                    ignoreCase = true
                ) -> "投注失败，商家已拒单。"

                item.Status.equals(
                    "NewOffer",
                    ignoreCase = true
                ) -> "投注失败，有新的报价。"

                else -> "确认中"
            }

            // Codes: Open gives "0", Declined gives "1", NewOffer gives "3", and anything else
            // gives "2", all ignoring case.
            val orderStatus = when {
                item.Status.equals(
                    "Open",
                    ignoreCase = true
                ) -> "0"

                item.Status.equals(
                    "Declined",
                    ignoreCase = true
                ) -> "1"

                item.Status.equals(
                    "NewOffer",
                    ignoreCase = true
                ) -> "3"

                else -> "2"
            }

            // The stake and the profit total are worked out exactly as in the placement branch.
            val investAmount = item.Stake * item.NumberOfBets
            sumInvestTotalAmount += investAmount
            sumReturnTotalAmount += (item.PotentialReturns)


            betSelections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = orderStatus,
                    wagerConfirmationStatusText = statusTips,
                    betAmount = investAmount,
                    winAmount = item.PotentialReturns,
                    noOfCombination = item.NumberOfBets,
                    comboSelectionId = betOnLabel,
                    comboSelection = betSelectionType,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = item.Type.equals("Combo", ignoreCase = true)
                )
            )
        }
        // No odds or handicap comparison is done in this branch; each selection only refreshes the
        // stored request and yields a wager item.
        response.Selections?.forEach { item ->

            val uiWagerItem =
                myUIModel.wagerItemList.firstOrNull { it.oddId == item.Id }


            // Writes the returned odds and points into the matching stored selection, subtracting
            // 1 from the display odds for HK combos.
            myUIModel.platform.bti?.placeBetRequest?.Selections?.firstOrNull { it.Id == item.Id }
                ?.apply {
                    this.DisplayOdds = if (isOddHK && isComboType) {
                        (item.DisplayOdds.toDouble() - 1).formatToTwoDecimalNoRounding()
                    } else {
                        item.DisplayOdds
                    }
                    TrueOdds = item.TrueOdds
                    Points = item.Points
                }

            // HK display odds are TrueOdds minus 1. Other styles keep the returned DisplayOdds
            // text.
            val newDisplayOdds2 = if (isOddHK) {
                (item.TrueOdds - 1).formatToTwoDecimalNoRounding()
            } else {
                item.DisplayOdds
            }

            wagerItemList.add(
                BetImpl(
                    _platformIdentifier = PlatformIdentifier.BTI,
                    _platform = IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    _betSelectionItems = betSelections,
                    _odd = item.TrueOdds,
                    _displayOdd = newDisplayOdds2,
                    _oddId = item.Id,
                    _betTypeId = uiWagerItem?.betTypeId,
                    _betTypeName = uiWagerItem?.betTypeName ?: item.BetslipLine,
                    oddsType,
                    _leagueName = uiWagerItem?.leagueName ?: "",
                    _eventId = uiWagerItem?.eventId,
                    _eventGroupId = uiWagerItem?.eventGroupId,
                    "",
                    "",
                    _homeTeamName = uiWagerItem?.homeTeamName,
                    _awayTeamName = uiWagerItem?.awayTeamName,
                    _betOn = uiWagerItem?.betOn ?: item.BetslipLine,
                    _betTeam = uiWagerItem?.betTeam ?: item.BetslipLine,
                    _handicap = item.Points.toString(),
                    _homeTeamScore = uiWagerItem?.homeTeamScore,
                    _awayTeamScore = uiWagerItem?.awayTeamScore,
                    _marketType = "",
                    _marketSuspended = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Suspended") == true,
                    _marketClosed = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Closed") == true,
                    _canComboSelection = true
                )
            )

        }
        // The stored request, as updated above, is passed through to the new model.
        val bet = myUIModel.platform.bti?.placeBetRequest


        // With no change text built here, a NewOffer result's message comes from countInfo as it
        // stands.
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = bet,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            wagerItemList = wagerItemList,
            isWagerComboType = isComboType,
            platformIdentifier = PlatformIdentifier.BTI,
            status = status,
            message = if (status == "3") countInfo.toString() else errorInfo.toString(),
            false,
            null
        ).also {
            // Totals are formatted the same way as in the other branches: the stake sum, and
            // returns minus stakes.
            it.totalBetAmount = sumInvestTotalAmount.formatToTwoDecimalNoRounding()
            it.totalWinAmount =
                (sumReturnTotalAmount - sumInvestTotalAmount).formatToTwoDecimalNoRounding()
        }
    }



    /**
     * Builds the result for a purchase update. Every step matches the pending-status branch; only
     * the request type differs.
     */
    private fun toUiModel(
        response: PlaceBetResponse,
        request: PlaceBetRequest.UpdatePurchases
    ): BetUiModel {

        // The combo flag and odds type are carried over from the earlier ui model, not derived
        // from this response.
        val isComboType = request.uiModel.isWagerComboType
        val oddsType = request.uiModel.platform.bti?.oddsType?:""

        val myUIModel = request.uiModel
        val isOddHK = oddsType == "hk"


        val wagerItemList = mutableListOf<BetImpl>()
        val betSelections = mutableListOf<IBet.BetSelection>()

        val errorInfo = StringBuilder()
        val countInfo = StringBuilder()

        var sumInvestTotalAmount = 0.0
        var sumReturnTotalAmount = 0.0

        // Overall status mapping, with the decline text added only for Declined.
        val status = if (response.Status.equals("Open", true)) {
            "0"
        } else if (response.Status.equals("Declined", true)) {
            errorInfo.append("投注失败，\n您所选投注的赔率，盘口及有效性产生变化。")
            "1"
        } else if (response.Status.equals("NewOffer", true)) {
            "3"
        } else {
            "2"
        }


        // Builds one bet row per returned bet. The list is shared by every wager item created
        // below.
        response.Bets?.forEachIndexed { index, item ->


            val betOn = item.Name ?: item.Type
            // Name is used unless it is null, then Type. The result is classified by
            // getComboSelection against the selection count.
            val betSelectionType = response.getComboSelection(betOn, response.Selections?.size)

            val betOnLabel = if (betSelectionType != "单注") item.Name ?: item.Type else "0"

            // The user-facing label for each bet's status; the fallback case is the confirming
            // text.
            val statusTips = when {
                item.Status.equals(
                    "Open",
                    ignoreCase = true
                ) -> "商家已接单"

                item.Status.equals(
                    "Declined",
                    ignoreCase = true
                ) -> "投注失败，商家已拒单。"

                item.Status.equals(
                    "NewOffer",
                    ignoreCase = true
                ) -> "投注失败，有新的报价。"

                else -> "确认中"
            }

            // The status code matching the label above, following the same Open, Declined and
            // NewOffer order.
            val orderStatus = when {
                item.Status.equals(
                    "Open",
                    ignoreCase = true
                ) -> "0"

                item.Status.equals(
                    "Declined",
                    ignoreCase = true
                ) -> "1"

                item.Status.equals(
                    "NewOffer",
                    ignoreCase = true
                ) -> "3"

                else -> "2"
            }

            // Stake times combination count, for example 5 times 3 gives 15, added to the stake
            // total; returns are summed as given.
            val investAmount = item.Stake * item.NumberOfBets
            sumInvestTotalAmount += investAmount
            sumReturnTotalAmount += (item.PotentialReturns)


            betSelections.add(
                IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.BTI,
                    wagerId = response.Id,
                    wagerConfirmationStatus = orderStatus,
                    wagerConfirmationStatusText = statusTips,
                    betAmount = investAmount,
                    winAmount = item.PotentialReturns,
                    noOfCombination = item.NumberOfBets,
                    comboSelectionId = betOnLabel,
                    comboSelection = betSelectionType,
                    isLastItem = index == response.Bets.size - 1,
                    defaultItemShowing = item.Type.equals("Combo", ignoreCase = true)
                )
            )
        }
        // One wager item is built per returned selection. The earlier ui item with the same oddId
        // supplies event and team details.
        response.Selections?.forEach { item ->

            val uiWagerItem =
                myUIModel.wagerItemList.firstOrNull { it.oddId == item.Id }


            // Refreshes the stored request's selection in place, so the returned request reflects
            // the latest odds and points.
            myUIModel.platform.bti?.placeBetRequest?.Selections?.firstOrNull { it.Id == item.Id }
                ?.apply {
                    this.DisplayOdds = if (isOddHK && isComboType) {
                        (item.DisplayOdds.toDouble() - 1).formatToTwoDecimalNoRounding()
                    } else {
                        item.DisplayOdds
                    }
                    TrueOdds = item.TrueOdds
                    Points = item.Points
                }

            // In HK style the ui item shows TrueOdds minus 1. For example 2.10 gives 1.10 before
            // formatting.
            val newDisplayOdds2 = if (isOddHK) {
                (item.TrueOdds - 1).formatToTwoDecimalNoRounding()
            } else {
                item.DisplayOdds
            }

            // Missing ui details fall back to the selection's BetslipLine for the bet type name,
            // the bet target and the team.
            wagerItemList.add(
                BetImpl(
                    _platformIdentifier = PlatformIdentifier.BTI,
                    _platform = IBet.Platform(
                        bti = IBet.Platform.BTI(
                            creationDate = response.CreationDate,
                            oddsStyle = oddsType
                        )
                    ),
                    _betSelectionItems = betSelections,
                    _odd = item.TrueOdds,
                    _displayOdd = newDisplayOdds2,
                    _oddId = item.Id,
                    _betTypeId = uiWagerItem?.betTypeId,
                    _betTypeName = uiWagerItem?.betTypeName ?: item.BetslipLine,
                    oddsType,
                    _leagueName = uiWagerItem?.leagueName ?: "",
                    _eventId = uiWagerItem?.eventId,
                    _eventGroupId = uiWagerItem?.eventGroupId,
                    "",
                    "",
                    _homeTeamName = uiWagerItem?.homeTeamName,
                    _awayTeamName = uiWagerItem?.awayTeamName,
                    _betOn = uiWagerItem?.betOn ?: item.BetslipLine,
                    _betTeam = uiWagerItem?.betTeam ?: item.BetslipLine,
                    _handicap = item.Points.toString(),
                    _homeTeamScore = uiWagerItem?.homeTeamScore,
                    _awayTeamScore = uiWagerItem?.awayTeamScore,
                    _marketType = "",
                    _marketSuspended = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Suspended") == true,
                    _marketClosed = !TextUtils.isEmpty(item.Status) && item.Status?.contains("Closed") == true,
                    _canComboSelection = true
                )
            )

        }
        // This request object was changed in place by the selection loop.
        val bet = myUIModel.platform.bti?.placeBetRequest


        // The status code and message follow the same rule as the other branches.
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = bet,
                    waitingBetId = if (TextUtils.isEmpty(response.WaitingBetId)) "" else response.WaitingBetId!!,
                    status = response.Status,
                    oddsType = oddsType
                )
            ),
            wagerItemList = wagerItemList,
            isWagerComboType = isComboType,
            platformIdentifier = PlatformIdentifier.BTI,
            status = status,
            message = if (status == "3") countInfo.toString() else errorInfo.toString(),
            false,
            null
        ).also {
            // The reported win amount is returns minus stakes, formatted.
            it.totalBetAmount = sumInvestTotalAmount.formatToTwoDecimalNoRounding()
            it.totalWinAmount =
                (sumReturnTotalAmount - sumInvestTotalAmount).formatToTwoDecimalNoRounding()
        }
    }
}
