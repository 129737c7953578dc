/*
 * Turns a bet-info response into a BetUiModel for the BTI platform. It first collects suspended
 * and removed selection ids and builds stake-limit rows from the response bets. It then builds one
 * bet item per returned selection, plus items for requested matches that are suspended, removed or
 * absent from the response. Every item shares the same selection-row list, so that list is filled
 * before any item is created. The same single/combo split is repeated to build the PlaceBet
 * request stored in the model, and the status flags closed markets when every requested selection
 * is suspended or every one is removed.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

class FetchBetInfoTransformer : ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {
    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // The cast throws ClassCastException for any other IBetInfoRequest implementation;
        // MatchInfoList, Selections and OddsStyle used below come only from this type.
        val castedRequest = request as BetInfoRequest.Request
        val betList = mutableListOf<IBet>()
        val selectionList = mutableListOf<IBet.BetSelection>()
        // Ids from NonActiveSelections.MarketSuspended; in the items they become the suspended
        // flag.
        val notActiveIds = mutableListOf<String>()
        // Ids from NonActiveSelections.SelectionRemoved; in the items they become the closed flag.
        val removedIds = mutableListOf<String>()

        // 标记未激活的玩法
        response.NonActiveSelections?.MarketSuspended?.run {
            forEach {
                notActiveIds.add(it)
            }
        }

        // 标记下架的玩法
        response.NonActiveSelections?.SelectionRemoved?.run {
            forEach {
                removedIds.add(it)
            }
        }

        response.Bets?.run {
            // 如果是多注
            if(this.size > 1) {
                // With two or more bets only non-"Single" bets become rows, so one Single plus one
                // combo yields a single row. defaultItemShowing is set only for Type "Combo", and
                // isLastItem uses the index in the filtered list: with three combo bets only index
                // 2 is last.
                this.filter {
                    it.Type != "Single"
                }.let { comboBets ->
                    comboBets.forEachIndexed { index, bet ->
                        selectionList.add(
                            IBet.BetSelection(
                                PlatformIdentifier.BTI,
                                wagerId = "0",
                                wagerConfirmationStatus = "",
                                comboSelection = bet.getComboSelection(
                                    response.Selections?.size
                                ),
                                comboSelectionId = bet.Type,
                                maxBetAmount = bet.MaxStake,
                                minBetAmount = bet.MinStake,
                                noOfCombination = bet.NumberOfBets,
                                defaultItemShowing = bet.Type == "Combo",
                                potentialPayout = bet.TrueOdds,
                                isLastItem = index == comboBets.size - 1
                            ).apply {
                                // The observable stake limits start equal to the plain MaxStake
                                // and MinStake fields.
                                maxBetAmountObservable.set(bet.MaxStake)
                                minBetAmountObservable.set(bet.MinStake)
                            }
                        )
                    }
                }
            } else {
                // 单注
                this.asSequence().filter {
                    // With zero or one bet only "Single" types become rows, each with
                    // comboSelectionId "0", getComboSelection(0), and both isLastItem and
                    // defaultItemShowing true.
                    it.Type == "Single"
                }.forEach {
                    selectionList.add(
                        IBet.BetSelection(
                            PlatformIdentifier.BTI,
                            wagerId = "0",
                            wagerConfirmationStatus = "",
                            comboSelection = it.getComboSelection(
                                0
                            ),
                            comboSelectionId = "0",
                            maxBetAmount = it.MaxStake,
                            minBetAmount = it.MinStake,
                            noOfCombination = it.NumberOfBets,
                            potentialPayout = it.TrueOdds,
                            isLastItem = true,
                            defaultItemShowing = true
                        ).apply {
                            maxBetAmountObservable.set(it.MaxStake)
                            minBetAmountObservable.set(it.MinStake)
                        }
                    )
                }
            }
        }

        //根据返回的选项生成投注项
        response.Selections?.run {
            // Each returned selection is paired with the request MatchInfo of the same id, or null
            // if none matches. The suspended check is passed as isRemoved and the removed check as
            // isNotActive, so MarketSuspended ends in _marketSuspended and SelectionRemoved in
            // _marketClosed.
            forEach {
                betList.add(
                    createBetItem(
                        castedRequest,
                        selectionList,
                        it, castedRequest
                            .MatchInfoList
                            .firstOrNull { info ->
                                info.selectionId == it.Id
                            },
                        notActiveIds.contains(it.Id), removedIds.contains(it.Id), true
                    )
                )
            }
        }

        //临时封盘
        if (notActiveIds.isNotEmpty()) {
            // Each requested match whose id is suspended gets an item with no selection data, so
            // its odds fall back to 0.0 and "0.00" and its text fields come from MatchInfo only.
            betList.addAll(
                castedRequest.MatchInfoList.filter { info ->
                    notActiveIds.any {
                        it == info.selectionId
                    }
                }.map {
                    createBetItem(
                        castedRequest,
                        selectionList, null, it, true, removedIds.contains(it.selectionId), true
                    )
                }
            )
        }
        //下架
        if (removedIds.isNotEmpty()) {
            // Each requested match whose id is removed gets an item flagged both suspended and
            // closed.
            betList.addAll(
                castedRequest.MatchInfoList.filter { info ->
                    removedIds.any {
                        it == info.selectionId
                    }
                }.map {
                    createBetItem(
                        castedRequest,
                        selectionList, null, it, true, true, true
                    )
                }
            )
        }
        //没有在列表中的，直接认为是下架了
        if (castedRequest.MatchInfoList.size != betList.size) {
            // Runs only when the item count differs from the request's match count. Example: 3
            // requested matches, 2 returned selections and no flagged ids give 2 items, so the one
            // MatchInfo whose selectionId matches no oddId is added as suspended and closed.
            betList.addAll(
                castedRequest.MatchInfoList.filter { info ->
                    betList.none {
                        it.oddId == info.selectionId
                    }
                }.map {
                    createBetItem(
                        castedRequest,
                        selectionList, null, it, true, true, true
                    )
                }
            )
        }
        // The Bets check repeats the earlier split, and isNotEmpty is already implied by size > 1.
        // For status: if 2 selections are requested and both are removed, status is "1" and
        // marketsClosed is true, while one removed of two gives "0". With no requested selections
        // and no flagged ids, 0 equals 0, so status is "1".
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = PlaceBetRequest.PlaceBet(
                        Selections = response.Selections?.toMutableList() ?: mutableListOf(),
                        Bets = response.Bets?.run {
                            if (this.isNotEmpty() && this.size > 1) {
                                this.filter {
                                    it.Type != "Single"
                                }.toMutableList()
                            } else {
                                this.filter {
                                    it.Type == "Single"
                                }.toMutableList()
                            }
                        } ?: mutableListOf(),
                        OddsStyle = castedRequest.OddsStyle,
                        AutoAcceptMode = "AcceptHigher"
                    ),
                    oddsType = castedRequest.OddsStyle
                )
            ),
            wagerItemList = betList,
            isWagerComboType = castedRequest.Selections.size > 1,
            PlatformIdentifier.BTI,
            status = if (removedIds.size == castedRequest.Selections.size || notActiveIds.size == castedRequest.Selections.size) "1" else "0",
            message = "",
            marketsClosed = removedIds.size == castedRequest.Selections.size || notActiveIds.size == castedRequest.Selections.size,
            balance = ""
        )
    }

    /**
     * Builds one IBet from the response selection and the request MatchInfo. The selection wins
     * for oddId and betOn, and odds default to 0.0 and "0.00" when it is null. handicap is Points
     * as text or empty. marketType keeps marketTypeName only when it equals "冠军", otherwise it is
     * empty. Every caller in this class passes isLock true, so _canComboSelection is always true.
     */
    private fun createBetItem(
        request: BetInfoRequest.Request,
        list: MutableList<IBet.BetSelection>,
        selection: PlaceBetResponse.Selection?,
        matchInfo: BetInfoRequest.Request.MatchInfo?,
        isRemoved: Boolean,
        isNotActive: Boolean,
        isLock: Boolean
    ): IBet =
        BetImpl(
            _platformIdentifier = PlatformIdentifier.BTI,
            _platform = IBet.Platform(),
            _betSelectionItems = list,
            _odd = selection?.TrueOdds ?: 0.0,
            _displayOdd = selection?.DisplayOdds ?: "0.00",
            _oddId = selection?.Id ?: matchInfo?.selectionId,
            _betTypeId = matchInfo?.betTypeId,
            _betTypeName = matchInfo?.betTypeName,
            _oddsType = request.OddsStyle,
            _leagueName = matchInfo?.leagueName ?: "",
            _eventId = matchInfo?.eventId ?: "",
            _eventGroupId = 0,
            _error = "",
            _sportName = "",
            _homeTeamName = matchInfo?.homeTeamName ?: "",
            _awayTeamName = matchInfo?.awayTeamName ?: "",
            _betOn = selection?.BetslipLine ?: matchInfo?.betOn,
            _betTeam = matchInfo?.betTeam ?: "",
            _handicap = selection?.Points?.toString() ?: "",
            _homeTeamScore = matchInfo?.homeTeamScore ?: "",
            _awayTeamScore = matchInfo?.awayTeamScore ?: "",
            _marketType = if (matchInfo?.marketTypeName == "冠军") matchInfo.marketTypeName else "",
            _marketSuspended = isRemoved,
            _marketClosed = isNotActive,
            _canComboSelection = isLock || isRemoved || isNotActive
        )
}
