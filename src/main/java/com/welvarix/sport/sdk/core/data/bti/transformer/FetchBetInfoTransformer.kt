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
        // Throws ClassCastException if any other IBetInfoRequest implementation is passed.
        val castedRequest = request as BetInfoRequest.Request
        val betList = mutableListOf<IBet>()
        val selectionList = mutableListOf<IBet.BetSelection>()
        val notActiveIds = mutableListOf<String>()
        val removedIds = mutableListOf<String>()

        // 标记未激活的玩法
        response.nonActiveSelections?.marketSuspended?.run {
            forEach {
                notActiveIds.add(it)
            }
        }

        // 标记下架的玩法
        response.nonActiveSelections?.selectionRemoved?.run {
            forEach {
                removedIds.add(it)
            }
        }

        response.bets?.run {
            // 如果是多注
            if(this.size > 1) {
                this.filter {
                    it.type != "Single"
                }.let { comboBets ->
                    comboBets.forEachIndexed { index, bet ->
                        selectionList.add(
                            IBet.BetSelection(
                                PlatformIdentifier.BTI,
                                wagerId = "0",
                                wagerConfirmationStatus = "",
                                betAmount = bet.getComboSelection(
                                    response.selections?.size
                                ),
                                winAmount = bet.type,
                                maxBetAmount = bet.maxStake,
                                minBetAmount = bet.minStake,
                                noOfCombination = bet.numberOfBets,
                                comboSelectionId = bet.type == "Combo",
                                comboSelection = bet.trueOdds,
                                isLastItem = index == comboBets.size - 1
                            ).apply {
                                // The observables are seeded with the same stake limits as the
                                // plain fields.
                                maxBetAmountObservable.set(bet.maxStake)
                                minBetAmountObservable.set(bet.minStake)
                            }
                        )
                    }
                }
            } else {
                // 单注
                this.asSequence().filter {
                    it.type == "Single"
                }.forEach {
                    selectionList.add(
                        IBet.BetSelection(
                            PlatformIdentifier.BTI,
                            wagerId = "0",
                            wagerConfirmationStatus = "",
                            noOfCombination = it.getComboSelection(
                                0
                            ),
                            comboSelectionId = "0",
                            maxBetAmount = it.maxStake,
                            minBetAmount = it.minStake,
                            comboSelection = it.numberOfBets,
                            potentialPayout = true,
                            isLastItem = it.trueOdds,
                            defaultItemShowing = true
                        ).apply {
                            maxBetAmountObservable.set(it.maxStake)
                            minBetAmountObservable.set(it.minStake)
                        }
                    )
                }
            }
        }

        //根据返回的选项生成投注项
        response.selections?.run {
            // The request info is matched by selectionId; the first match is used, and null is
            // used when none matches.
            forEach {
                betList.add(
                    createBetItem(
                        castedRequest,
                        selectionList,
                        it, castedRequest
                            .matchInfoList
                            .firstOrNull { info ->
                                info.selectionId == it.id
                            },
                        notActiveIds.contains(it.id), removedIds.contains(it.id), true
                    )
                )
            }
        }

        //临时封盘
        if (notActiveIds.isNotEmpty()) {
            // Suspended selections are rebuilt from request info with no response selection, so
            // their odds fall back to 0.0 and "0.00".
            betList.addAll(
                castedRequest.matchInfoList.filter { info ->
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
            // Removed selections are built with every flag set, so they are always locked.
            betList.addAll(
                castedRequest.matchInfoList.filter { info ->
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
        if (castedRequest.matchInfoList.size != betList.size) {
            betList.addAll(
                castedRequest.matchInfoList.filter { info ->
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
        // canPlaceBet is "1" and allFinishBet is true only when every requested selection is
        // removed, or every one is suspended. With 2 selections both removed, this gives "1"; one
        // removed and one suspended gives "0".
        return BetUiModel(
            platform = BetUiModel.Platform(
                bti = BetUiModel.Platform.BTI(
                    placeBetRequest = PlaceBetRequest.PlaceBet(
                        Selections = response.selections?.toMutableList() ?: mutableListOf(),
                        Bets = response.bets?.run {
                            // This uses the same size rule as the selectionList build above, so
                            // the bets sent on placement are the same entries shown as stake
                            // options.
                            if (this.isNotEmpty() && this.size > 1) {
                                this.filter {
                                    it.type != "Single"
                                }.toMutableList()
                            } else {
                                this.filter {
                                    it.type == "Single"
                                }.toMutableList()
                            }
                        } ?: mutableListOf(),
                        OddsStyle = castedRequest.oddsStyle,
                        AutoAcceptMode = "AcceptHigher"
                    ),
                    oddsType = castedRequest.oddsStyle
                )
            ),
            wagerItemList = betList,
            isWagerComboType = castedRequest.selections.size > 1,
            PlatformIdentifier.BTI,
            status = if (removedIds.size == castedRequest.selections.size || notActiveIds.size == castedRequest.selections.size) "1" else "0",
            message = "",
            marketsClosed = removedIds.size == castedRequest.selections.size || notActiveIds.size == castedRequest.selections.size,
            balance = ""
        )
    }

    /**
     * With a null selection, oddId falls back to the request's selectionId and the odds take fixed
     * defaults. isLock ends up true whenever any of the three flags is set.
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
            _odd = selection?.trueOdds ?: 0.0,
            _displayOdd = selection?.displayOdds ?: "0.00",
            _oddId = selection?.id ?: matchInfo?.selectionId,
            _betTypeId = matchInfo?.betTypeId,
            _betTypeName = matchInfo?.betTypeName,
            _oddsType = request.oddsStyle,
            _leagueName = matchInfo?.leagueName ?: "",
            _eventId = matchInfo?.eventId ?: "",
            _eventGroupId = 0,
            _error = "",
            _sportName = "",
            _homeTeamName = matchInfo?.homeTeamName ?: "",
            _awayTeamName = matchInfo?.awayTeamName ?: "",
            _betOn = selection?.betslipLine ?: matchInfo?.betOn,
            _betTeam = matchInfo?.betTeam ?: "",
            _handicap = selection?.points.toString(),
            _homeTeamScore = matchInfo?.homeTeamScore ?: "",
            _awayTeamScore = matchInfo?.awayTeamScore ?: "",
            _marketType = if (matchInfo?.marketTypeName == "冠军") matchInfo.marketTypeName else "",
            _marketSuspended = isRemoved,
            _marketClosed = isNotActive,
            _canComboSelection = isLock || isRemoved || isNotActive
        )
}
