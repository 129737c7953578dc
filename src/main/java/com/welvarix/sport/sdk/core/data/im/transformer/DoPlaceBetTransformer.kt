/*
 * Converts an IM bet placement response, together with the request that produced it, into a
 * BetUiModel for display. The single transform method branches on the request's concrete type: a
 * single bet, a combo bet, or a follow-up query on a pending wager's confirmation status. Each
 * branch casts the response to the matching ticket type and builds BetImpl entries from request
 * fields and response fields. It then derives the overall status string, message and market-closed
 * flag from the response's StatusCode and pbs (or the pending wager's bcs). Any other request type
 * raises an IllegalArgumentException carrying a localized message read through App.context.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * 下注结果转换器
 */
class DoPlaceBetTransformer : ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel> {
    /**
     * Returns from whichever branch matches the request type. The caller must pair each request
     * type with its own response type (SinglePlaceBet with SingleTicket, ComobPlaceBet with
     * ComboTickets, ConfirmationPendingWagerStatus with ConfirmationPendingWagerStatus), because
     * each branch's unchecked cast throws ClassCastException otherwise. The overall status "0"
     * needs StatusCode 100 in every branch, and StatusCode 380 always sets marketsClosed.
     */
    override fun transform(request: IPlaceBetRequest, response: BaseIMResponse, fromNetwork: Boolean): BetUiModel {
        //单注
        if (request is PlaceBetRequest.SinglePlaceBet) {
            // After this cast Kotlin smart-casts response, so pbs, wid, ao, est and ab can be read
            // directly below; a mismatched response type throws here.
            response as PlaceBetResponse.SingleTicket
            // The same error text becomes the bet's _error and, only when pbs is 1, the model's
            // message as well.
            val errMsg = response.getErrorsOrNull()
            // A single bet always yields exactly one BetImpl holding one selection with isLastItem
            // true. The selection's wagerConfirmationStatus ignores StatusCode, but the overall
            // status does not: with pbs 2 and StatusCode 100 both are "0", while with pbs 2 and
            // StatusCode 200 the selection is "0" and the overall status is "1". In both mappings
            // pbs 3 gives "2".
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(pendingWagerStatus = response.pbs, statusCode = response.StatusCode, nextBetInfoRequestParams = null)),
                listOf(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.IM,
                        _platform = IBet.Platform(
                            im = IBet.Platform.IM(
                                statusCode = response.StatusCode,
                                eventGroupTypeId = 0,
                                periodId = request.ws.pid,
                                marketLineId = request.ws.mlid.toLong(),
                                betTypeSelectionId = request.ws.btsid.toInt(),
                                sportId = request.ws.spid,
                                marketType = request.ws.m,
                                ortid =request.ws.ortid,
                                spf = request.ws.spf,
                                refid = request.ws.wsid,
                                wsid = request.ws.wsid,
                                matchDay = request.ws.Matchday,
                                seasonId = request.ws.SeasonId,
                            )
                        ),
                        _betSelectionItems = listOf(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = response.wid ?: "",
                                wagerConfirmationStatus = if (response.pbs == 2) "0" else if (response.pbs == 3) "2" else "1",
                                betAmount = request.s.toDouble(),
                                minBetAmount = response.est,
                                comboSelectionId = "0",
                                comboSelection = "单注",
                                isLastItem = true,
                            ),
                        ),
                        _odd = response.ao,
                        _displayOdd = response.ao.toStringWithTwoDigits(),
                        _oddId = request.ws.oddId(),
                        _betTypeId = request.ws.btid.toInt(),
                        _betTypeName = request.ws.betTypeName,
                        _oddsType = request.ws.oddsType().toString(),
                        _leagueName = request.ws.leagueName,
                        _eventId = request.ws.eventId(),
                        _eventGroupId = 0,
                        _error = errMsg,
                        _sportName = "",
                        _homeTeamName = request.ws.homeTeamName,
                        _awayTeamName = request.ws.awayTeamName,
                        _betOn = request.ws.betOn,
                        _betTeam = request.ws.betTeam,
                        _handicap = request.ws.handicap(),
                        _homeTeamScore = request.ws.homeTeamScore,
                        _awayTeamScore = request.ws.awayTeamScore,
                        _marketType = MarketType.IM.getMarketTypeName(request.ws.m),
                        _marketSuspended = false,
                        _marketClosed = false,
                        _canComboSelection = true,
                    ),
                ),
                isWagerComboType = false,
                platformIdentifier = PlatformIdentifier.IM,
                message = if (response.pbs == 1) errMsg else "",
                balance = response.ab.toString(),
                status = if (response.StatusCode == 100 && response.pbs == 2) "0" else if (response.pbs == 3) "2" else "1",
                marketsClosed = response.StatusCode == 380,
            )
        }
        //组合
        else if (request is PlaceBetRequest.ComobPlaceBet) {
            // This cast fails with ClassCastException if a combo request was answered with
            // anything other than ComboTickets.
            response as PlaceBetResponse.ComboTickets
            // This text only fills each BetImpl's _error. The model's message below is looked up
            // separately from StatusCode through SdkExceptionFactory.
            val errMsg = response.getErrorsOrNull()
            // One selection is built per wil entry. The same list instance is then handed to every
            // BetImpl built below, so all combo bets share these selections. If wil is null the
            // list stays empty.
            val wagerSelections = arrayListOf<IBet.BetSelection>()
            // bcs maps differently from pbs: 1 gives "2", 2 gives "0", anything else gives "1".
            // Only the final index is marked last; with three entries, only index 2 gets
            // isLastItem true. The "单注" label gets id "0", and any other label doubles as its own
            // id.
            response.wil?.forEachIndexed { index, it ->
                wagerSelections.add(
                    IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.IM,
                        wagerId = it.wid,
                        wagerConfirmationStatus = if (it.bcs == 1) "2" else if (it.bcs == 2) "0" else "1",
                        betAmount = it.sa,
                        winAmount = 0.0,
                        noOfCombination = it.getComboCount(),
                        comboSelectionId = if (it.getComboSelection() == "单注") "0" else it.getComboSelection(),
                        comboSelection = it.getComboSelection(),
                        isLastItem = index == response.wil.size - 1,
                    )
                )
            }
            // One BetImpl is built per awss entry. If awss is null the model carries an empty bet
            // list.
            val favorites = arrayListOf<IBet>()
            response.awss?.forEachIndexed { index, it ->
                val wa = (request as PlaceBetRequest.ComobPlaceBet).WagerSelections[index]
                // Odds and event id come from the response entry, and every other field comes from
                // the matching request selection. spf, matchDay and seasonId are left null for
                // combos.
                favorites.add(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.IM,
                        _platform = IBet.Platform(
                            im = IBet.Platform.IM(
                                statusCode = response.StatusCode,
                                eventGroupTypeId = wa.egt,
                                periodId = wa.pid,
                                marketLineId = wa.mlid,
                                betTypeSelectionId = wa.btsid,
                                sportId = wa.spid,
                                marketType = wa.m,
                                ortid =wa.ortid,
                                spf = null,
                                refid = wa.wsid,
                                wsid = wa.wsid,
                                matchDay = null,
                                seasonId = null,
                            )
                        ),
                        _betSelectionItems = wagerSelections,
                        _odd = it.o,
                        _displayOdd = it.o.toStringWithTwoDigits(),
                        _oddId = wa.oddId(),
                        _betTypeId = wa.btid,
                        _betTypeName = wa.betTypeName,
                        _oddsType = wa.otid,
                        _leagueName = wa.leagueName(),
                        _eventId = it.eid.toString(),//比赛ID
                        _eventGroupId = wa.eventGroupId(),
                        _error = errMsg,
                        _sportName = "",
                        _homeTeamName = wa.homeTeamName(),
                        _awayTeamName = wa.awayTeamName(),
                        _betOn = wa.betOn,
                        _betTeam = wa.betTeam,
                        _handicap = wa.handicap(),
                        _homeTeamScore = wa.homeTeamScore(),
                        _awayTeamScore = wa.awayTeamScore(),
                        _marketType = MarketType.IM.getMarketTypeName(wa.m),
                        _marketSuspended = false,
                        _marketClosed = false,
                        _canComboSelection = true,
                    )
                )
            }
            // Status and marketsClosed follow the same rules as the single-bet branch. The message
            // is non-empty only when pbs is 1.
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(pendingWagerStatus = response.pbs, statusCode = response.StatusCode, nextBetInfoRequestParams = null)),
                favorites,
                isWagerComboType = true,
                platformIdentifier = PlatformIdentifier.IM,
                message = if (response.pbs == 1) SdkExceptionFactory.IM.getErrorMessage(response.StatusCode) else "",
                balance = response.ab.toString(),
                status = if (response.StatusCode == 100 && response.pbs == 2) "0" else if (response.pbs == 3) "2" else "1",
                marketsClosed = response.StatusCode == 380,
            )
        }
        //查询二次下注状态
        else if (request is PlaceBetRequest.ConfirmationPendingWagerStatus) {
            // This cast fails with ClassCastException if the status query was answered with any
            // other response type.
            response as PlaceBetResponse.ConfirmationPendingWagerStatus
            val wagerSelections = arrayListOf<IBet.BetSelection>()
            val favorites = arrayListOf<IBet>()
            // For each bet's _error this lookup wins over lstStatus, since ifEmpty falls back to
            // lstStatus only when this text is empty.
            val errorMessage = SdkExceptionFactory.IM.getErrorMessage(response.StatusCode)
            // These two stay at their defaults unless a pending wager matching the request's wager
            // id is found below.
            var lstStatus = ""
            var changeBetStatus = false
            // Only the pending wager whose wid equals the request's wager id is examined. If none
            // matches, nothing is added and the status ends as "1" with an empty message.
            response.pwsl?.find { request.getWagerId() == it.wid }
                ?.let { pwsl ->
                    val wisl = response.wisl
                    // The selection is recorded only when wisl has at least one entry. A null or
                    // empty wisl skips it.
                    if (wisl?.isNotEmpty() == true) {
                        wagerSelections.add(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = pwsl.wid,
                                wagerConfirmationStatus = if (pwsl.bcs == 1) "2" else if (pwsl.bcs == 2) "0" else "1",
                                betAmount = 0.0,
                                winAmount = 0.0,
                                noOfCombination = 0,
                                comboSelectionId = if (request.isCombo()) "-1" else "0",
                                comboSelection = if (request.isCombo()) "串关" else "单注",
                                isLastItem = true,
                                defaultItemShowing = true,
                            ),
                        )
                    }
                    // Only bcs 2, 3 and 4 change anything; other values leave both flags
                    // untouched. For example, bcs 3 with StatusCode 100 gives "已拒绝[100]", and bcs
                    // 2 arms the "0" status.
                    when (pwsl.bcs) {
                        2 -> changeBetStatus = true
                        3 -> lstStatus = "已拒绝[${response.StatusCode}]"
                        4 -> lstStatus = "已取消[${response.StatusCode}]"
                    }
                }
            // Each wisl entry becomes a placeholder BetImpl carrying only the event id, the sport
            // name and the error text, with every other field null or defaulted.
            response.wisl?.forEach {
                favorites.add(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.IM,
                        _platform = null,
                        _betSelectionItems = null,
                        _odd = null,
                        _displayOdd = null,
                        _oddId = null,
                        _betTypeId = null,
                        _betTypeName = null,
                        _oddsType = null,
                        _leagueName = null,
                        _eventId = it.eid.toString(),//比赛ID
                        _eventGroupId = null,
                        _error = errorMessage.ifEmpty { lstStatus },
                        _sportName = "",
                        _homeTeamName = null,
                        _awayTeamName = null,
                        _betOn = null,
                        _betTeam = null,
                        _handicap = null,
                        _homeTeamScore = null,
                        _awayTeamScore = null,
                        _marketType = null,
                        _marketSuspended = false,
                        _marketClosed = false,
                        _canComboSelection = true,
                    )
                )
            }
            // Status is "0" only when StatusCode is 100, the matched wager had bcs 2, and wisl is
            // non-empty; every other case gives "1". Balance is null, and message carries only the
            // rejected or cancelled label.
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(statusCode = response.StatusCode, nextBetInfoRequestParams = null)),
                favorites,
                isWagerComboType = request.isCombo(),
                platformIdentifier = PlatformIdentifier.IM,
                message = lstStatus,
                balance = null,
                status = if (response.StatusCode == 100 && changeBetStatus && response.wisl?.isNotEmpty() == true) "0" else "1",
                marketsClosed = response.StatusCode == 380,
            )
        }
        //其他
        else {
            // Reached for any request type outside the three handled ones. The localized template
            // is filled with "doPlaceBet" and the request's toString.
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "doPlaceBet",
                    request.toString(),
                )
            )
        }
    }
}
