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
     * Dispatches on the request subtype. Each subtype expects its matching response subtype, and
     * any other request type throws.
     */
    override fun transform(request: IPlaceBetRequest, response: BaseIMResponse, fromNetwork: Boolean): BetUiModel {
        //单注
        if (request is PlaceBetRequest.SinglePlaceBet) {
            // Unchecked cast: the response must be the single-ticket subtype matching this
            // request, or a ClassCastException is thrown. The same pairing rule applies in each
            // branch.
            response as PlaceBetResponse.SingleTicket
            // May be null. It is shown as lstStatus only when pbs is 1, and otherwise lstStatus is
            // "".
            val errMsg = response.errorsOrNull
            // A single bet always yields exactly one bet entry with one selection. A null wid
            // becomes an empty wagerId. show380 is true only for status code 380.
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(placeBetStatus = response.pbs, statusCode = response.statusCode, wagerId = null)),
                listOf(
                    BetImpl(
                        currentPlatform = PlatformIdentifier.IM,
                        platForm = IBet.Platform(
                            im = IBet.Platform.IM(
                                statusCode = response.statusCode,
                                egt = 0,
                                pid = request.ws.pid,
                                mlid = request.ws.mlid.toLong(),
                                btsid = request.ws.btsid.toInt(),
                                spid = request.ws.spid,
                                m = request.ws.m,
                                ortid =request.ws.ortid,
                                spf = request.ws.spf,
                                name = request.ws.wsid,
                                key = request.ws.wsid,
                                matchday = request.ws.matchday,
                                seasonId = request.ws.seasonId,
                            )
                        ),
                        wagerSelections = listOf(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = response.wid ?: "",
                                betStatus = response.pbs.toString(),
                                betAccountNumber = request.s.toDouble(),
                                credit = response.est,
                                combinationTypeKey = "0",
                                combinationKey = "单注",
                                isSingle = true,
                            ),
                        ),
                        currentOdds = response.ao,
                        originOdds = toStringWithTwoDigits(response.ao),
                        oddsField = request.ws.oddId(),
                        bt = request.ws.btid.toInt(),
                        betType = request.ws.betTypeName,
                        betTypeId = request.ws.oddsType().toString(),
                        leagueName = request.ws.leagueName,
                        leagueMatchId = request.ws.eventId(),
                        leagueMatchGroupId = 0,
                        errMsg = errMsg,
                        remainSeconds = "",
                        team1Name = request.ws.homeTeamName,
                        team2Name = request.ws.awayTeamName,
                        betPartyName = request.ws.betOn,
                        betTypeName = request.ws.betTeam,
                        betTypeValue = request.ws.handicap(),
                        team1Score = request.ws.homeTeamScore,
                        team2Score = request.ws.awayTeamScore,
                        betPlanTypeKey = MarketType.IM.getMarketTypeName(request.ws.m),
                        updateStatus = false,
                        isDanger = false,
                        showDetailArrow = true,
                    ),
                ),
                isCombination = false,
                currentPlatform = PlatformIdentifier.IM,
                lstStatus = if (response.pbs == 1) errMsg else "",
                bs = response.ab.toString(),
                flag = if (response.statusCode == 100 && response.pbs == 2) "0" else if (response.pbs == 3) "2" else "1",
                show380 = response.statusCode == 380,
            )
        }
        //组合
        else if (request is PlaceBetRequest.ComobPlaceBet) {
            response as PlaceBetResponse.ComboTickets
            val errMsg = response.errorsOrNull
            val wagerSelections = arrayListOf<IBet.BetSelection>()
            // Only the last wil entry is marked isSingle. A null wil leaves the list empty. The
            // one list built here is shared by every combo bet below rather than copied per bet.
            // The bcs mapping is 1 to "2", 2 to "0", anything else to "1".
            response.wil?.forEachIndexed { index, it ->
                wagerSelections.add(
                    IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.IM,
                        wagerId = it.wid,
                        betStatus = if (it.bcs == 1) "2" else if (it.bcs == 2) "0" else "1",
                        betAccountNumber = it.sa,
                        credit = 0.0,
                        combinationCount = it.comboCount,
                        combinationTypeKey = if (it.comboSelection == "单注") "0" else it.comboSelection,
                        combinationKey = it.comboSelection,
                        isSingle = index == response.wil.size - 1,
                    )
                )
            }
            val favorites = arrayListOf<IBet>()
            // Each awss entry is paired by position with request.wagerSelections, so the response
            // must list selections in request order and never hold more entries than the request;
            // a longer awss throws IndexOutOfBoundsException. A null awss yields an empty bet
            // list.
            response.awss?.forEachIndexed { index, it ->
                val wa = (request as PlaceBetRequest.ComobPlaceBet).wagerSelections[index]
                favorites.add(
                    BetImpl(
                        currentPlatform = PlatformIdentifier.IM,
                        platForm = IBet.Platform(
                            im = IBet.Platform.IM(
                                statusCode = response.statusCode,
                                egt = wa.egt,
                                pid = wa.pid,
                                mlid = wa.mlid,
                                btsid = wa.btsid,
                                spid = wa.spid,
                                m = wa.m,
                                ortid =wa.ortid,
                                spf = null,
                                name = wa.wsid,
                                key = wa.wsid,
                                matchday = null,
                                seasonId = null,
                            )
                        ),
                        wagerSelections = wagerSelections,
                        currentOdds = it.o,
                        originOdds = toStringWithTwoDigits(it.o),
                        oddsField = wa.oddId(),
                        bt = wa.btid,
                        betType = wa.betTypeName,
                        betTypeId = wa.otid,
                        leagueName = wa.leagueName(),
                        leagueMatchId = it.eid.toString(),//比赛ID
                        leagueMatchGroupId = wa.eventGroupId(),
                        errMsg = errMsg,
                        remainSeconds = "",
                        team1Name = wa.homeTeamName(),
                        team2Name = wa.awayTeamName(),
                        betPartyName = wa.betOn,
                        betTypeName = wa.betTeam,
                        betTypeValue = wa.handicap(),
                        team1Score = wa.homeTeamScore(),
                        team2Score = wa.awayTeamScore(),
                        betPlanTypeKey = MarketType.IM.getMarketTypeName(wa.m),
                        updateStatus = false,
                        isDanger = false,
                        showDetailArrow = true,
                    )
                )
            }
            // Unlike the single branch, lstStatus here comes from the status-code message, not
            // from errorsOrNull. Flag: code 100 with pbs 2 gives "0", pbs 3 gives "2", anything
            // else gives "1". For example, code 200 with pbs 2 gives "1".
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(placeBetStatus = response.pbs, statusCode = response.statusCode, wagerId = null)),
                favorites,
                isCombination = true,
                currentPlatform = PlatformIdentifier.IM,
                lstStatus = if (response.pbs == 1) SdkExceptionFactory.IM.getErrorMessage(response.statusCode) else "",
                bs = response.ab.toString(),
                flag = if (response.statusCode == 100 && response.pbs == 2) "0" else if (response.pbs == 3) "2" else "1",
                show380 = response.statusCode == 380,
            )
        }
        //查询二次下注状态
        else if (request is PlaceBetRequest.ConfirmationPendingWagerStatus) {
            response as PlaceBetResponse.ConfirmationPendingWagerStatus
            val wagerSelections = arrayListOf<IBet.BetSelection>()
            val favorites = arrayListOf<IBet>()
            val errorMessage = SdkExceptionFactory.IM.getErrorMessage(response.statusCode)
            var lstStatus = ""
            var changeBetStatus = false
            // Only the pending wager whose wid equals the requested wagerId is used. If none
            // matches, lstStatus stays "" and changeBetStatus stays false, so the flag ends up
            // "1".
            response.pwsl?.find { request.wagerId == it.wid }
                ?.let { pwsl ->
                    val wisl = response.wisl
                    // The selection is added only when the response also lists at least one wager
                    // item.
                    if (wisl?.isNotEmpty() == true) {
                        wagerSelections.add(
                            IBet.BetSelection(
                                platformIdentifier = PlatformIdentifier.IM,
                                wagerId = pwsl.wid,
                                betStatus = if (pwsl.bcs == 1) "2" else if (pwsl.bcs == 2) "0" else "1",
                                betAccountNumber = 0.0,
                                credit = 0.0,
                                combinationCount = 0,
                                combinationTypeKey = if (request.isCombo) "-1" else "0",
                                combinationKey = if (request.isCombo) "串关" else "单注",
                                isSingle = true,
                            ),
                        )
                    }
                    // Status 2 is the only one that allows flag "0". Statuses 3 and 4 label the
                    // result with the status code, e.g. status 3 with code 380 gives "已拒绝[380]".
                    // Other values keep the defaults.
                    when (pwsl.bcs) {
                        2 -> changeBetStatus = true
                        3 -> lstStatus = "已拒绝[${response.statusCode}]"
                        4 -> lstStatus = "已取消[${response.statusCode}]"
                    }
                }
            // This loop must run after the lookup above, because errMsg reads lstStatus. The
            // status-code message wins, and lstStatus is used only when that message is empty.
            // Each bet carries just the event id.
            response.wisl?.forEach {
                favorites.add(
                    BetImpl(
                        currentPlatform = PlatformIdentifier.IM,
                        platForm = null,
                        wagerSelections = null,
                        currentOdds = null,
                        originOdds = null,
                        oddsField = null,
                        bt = null,
                        betType = null,
                        betTypeId = null,
                        leagueName = null,
                        leagueMatchId = it.eid.toString(),//比赛ID
                        leagueMatchGroupId = null,
                        errMsg = errorMessage.ifEmpty { lstStatus },
                        remainSeconds = "",
                        team1Name = null,
                        team2Name = null,
                        betPartyName = null,
                        betTypeName = null,
                        betTypeValue = null,
                        team1Score = null,
                        team2Score = null,
                        betPlanTypeKey = null,
                        updateStatus = false,
                        isDanger = false,
                        showDetailArrow = true,
                    )
                )
            }
            // Flag "0" needs all three: status code 100, the matched wager at status 2, and a
            // non-empty wisl. Everything else gives "1".
            return BetUiModel(
                BetUiModel.Platform(im = BetUiModel.Platform.IM(statusCode = response.statusCode, wagerId = null)),
                favorites,
                isCombination = request.isCombo,
                currentPlatform = PlatformIdentifier.IM,
                lstStatus = lstStatus,
                bs = null,
                flag = if (response.statusCode == 100 && changeBetStatus && response.wisl?.isNotEmpty() == true) "0" else "1",
                show380 = response.statusCode == 380,
            )
        }
        //其他
        else {
            // Unmatched request types fail with a localized message naming "doPlaceBet" and the
            // request.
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
