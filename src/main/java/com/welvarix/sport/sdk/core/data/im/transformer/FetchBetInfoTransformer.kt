/*
 * Turns an IM bet-info response, together with the request that produced it, into a BetUiModel for
 * the bet slip. Combo entries in bset become bet selections, sorted by noc. Each wss entry is
 * paired with the request entry that has the same event id, btsid and btid. For each pair, the
 * code rewrites that request entry's betOn text, records a transaction id, and gets an error
 * message plus follow-up request parameters from mayStoppedWithRequestParams. It then builds one
 * BetImpl per pair. The error message, add-to-slip flag, transaction ids and last request built up
 * in this loop feed the final platform block and the top-level status.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * Stateless, so one instance can be reused for any number of responses.
 */
class FetchBetInfoTransformer :
    ResponseTransformer<IBetInfoRequest, BetInfoResponse, BetUiModel> {
    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse,
        fromNetwork: Boolean
    ): BetUiModel {
        // Throws ClassCastException for any IBetInfoRequest that is not a BetInfoRequest.
        val betInfoRequest = request as BetInfoRequest
        val betList = ArrayList<IBet>()
        val betSelections = ArrayList<IBet.BetSelection>()
        val transactionIds = arrayListOf<String>()
        // Replaced by each matched entry's updated request, so the last matched entry wins; with
        // no matches the original request is submitted.
        var requestForLastSubmission = betInfoRequest
        // A null bset leaves betSelections empty, and every BetImpl then gets an empty selection
        // list.
        response.bset?.run {
            // isLastItem compares the index with the size of the unsorted list, which has the same
            // count: with 3 entries only index 2 is marked last.
            this.sortedBy { it.noc }
                .forEachIndexed { index, model ->
                    val comboType =
                        if (model.comboSelection == "单注") "0" else model.comboSelection
                    val betSelection = IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.IM,
                        wagerId = model.refid ?: "0",
                        wagerConfirmationStatus = response.StatusCode.toString(),
                        comboSelectionId = comboType,
                        comboSelection = model.comboSelection,
                        maxBetAmount = model.maxAmount,
                        minBetAmount = model.minAmount,
                        noOfCombination = model.comboCount,
                        potentialPayout = model.epa,
                        isLastItem = index == this.size - 1,
                        defaultItemShowing = model.isDefaultItemShowing()
                    )
                    // The observables are set to the same min and max as the constructor fields.
                    betSelection.maxBetAmountObservable.set(model.maxAmount)
                    betSelection.minBetAmountObservable.set(model.minAmount)
                    betSelections.add(betSelection)
                }
        }
        // Stays false when wss is null or no response entry matches a request entry.
        var shouldEnableAddToSlip = false
        var finalErrMessage = ""
        response.wss?.run {
            for (wssModel in this) {
                // Only the first matching request entry is used. A response entry with no match is
                // skipped entirely: it adds no transaction id, no BetImpl and no error.
                val wssRequestItem = betInfoRequest.wss.find {
                    it.eventId() == wssModel.eventId() &&
                            it.btsid == wssModel.btsid && it.btid == wssModel.btid
                }
                wssRequestItem?.run {
                    // Default display text. It is kept for any btid other than 1, 2 or 3.
                    var betOnDes: String = this.betOn(13)
                    when (wssModel.btid) {
                        1 -> {
                            // The handicap is formatted from the home side's point of view (true)
                            // when the bet team is the home team, or, for a sub-handicap, its name
                            // contains the home team's name.
                            betOnDes = if (this.betTeam() == this.homeTeamName() ||
                                (this.isSubHandicap() && this.betTeam()
                                    .contains(this.homeTeamName()))
                            ) {
                                "${this.betTeam()} ${wssModel.handicapForDisplayAboutBetTypeAH(true)}"
                            } else {
                                "${this.betTeam()} ${wssModel.handicapForDisplayAboutBetTypeAH(false)}"
                            }
                        }

                        2 -> {
                            // For btid 2, an existing "大" or "小" suffix on the default text is
                            // kept as the tag; otherwise the tag comes from the team.
                            val tag = betOnDes.takeLast(1)
                            if (tag == "大" || tag == "小") {
                                betOnDes = if (this.betTeam().contains(this.homeTeamName())) {
                                    "$tag ${wssModel.handicapForDisplayAboutBetTypeOU()}"
                                } else {
                                    "$tag ${wssModel.handicapForDisplayAboutBetTypeOU()}"
                                }
                            } else {
                                // If the bet team equals the home team the text becomes "大",
                                // otherwise "小", plus the over/under handicap.
                                betOnDes = if (this.betTeam() == this.homeTeamName()) {
                                    "大 ${wssModel.handicapForDisplayAboutBetTypeOU()}"
                                } else {
                                    "小 ${wssModel.handicapForDisplayAboutBetTypeOU()}"
                                }
                            }
                        }

                        3 -> {
                            // For btid 3 the bet team is shown when it matches either side. It
                            // must match exactly, or only contain the side's name for a
                            // sub-handicap. Anything else shows "和局".
                            betOnDes = if (!this.isSubHandicap()) {
                                if (this.betTeam() == this.homeTeamName() || this.betTeam() == this.awayTeamName()) {
                                    this.betTeam()
                                } else {
                                    "和局"
                                }
                            } else {
                                if (this.betTeam().contains(this.homeTeamName()) ||
                                    this.betTeam().contains(this.awayTeamName())
                                ) {
                                    this.betTeam()
                                } else {
                                    "和局"
                                }
                            }
                        }
                    }
                    // Writes into the request's own wss entry, so the rewritten text travels with
                    // betInfoRequest and any request derived from it.
                    this.betOn = betOnDes
                    // A wsid of 0 is treated as absent and leaves the request's wsid unchanged.
                    if (wssModel.wsid != 0L) this.wsid = wssModel.wsid
                    val betTransactionId =
                        if (TextUtils.isEmpty(wssModel.bhk)) response.bhk else wssModel.bhk!!
                    transactionIds.add(betTransactionId)
                    val (errMessage, updatedRequest) =
                        mayStoppedWithRequestParams(wssModel, betInfoRequest, response)
                    // "false" means no error, so the message is empty.
                    val errorMessage = if (errMessage == "false") "" else errMessage
                    // The latest error is kept for the top-level message, so a later successful
                    // entry does not clear an earlier failure.
                    if (errorMessage.isNotBlank()) finalErrMessage = errorMessage
                    // When wt is not 2 it is always true; a combo stays blocked while any matched
                    // entry has an error.
                    shouldEnableAddToSlip =
                        if (betInfoRequest.wt == 2) finalErrMessage.isBlank() else true
                    // This may mutate betInfoRequest itself when mayStoppedWithRequestParams
                    // returned the request it was given.
                    updatedRequest.apply {
                        this.bhk = betTransactionId
                        this.sdt = response.sdt
                    }
                    requestForLastSubmission = updatedRequest

                    // A refid or wsid of 0 in the response falls back to the request entry's
                    // value.
                    val platform = IBet.Platform(
                        IBet.Platform.IM(
                            response.StatusCode,
                            0,
                            wssModel.pid,
                            wssModel.mlid,
                            wssModel.betTypeSelectionId(),
                            wssModel.sportId(),
                            wssModel.m,
                            wssModel.ortid,
                            wssModel.spf,
                            if (wssModel.refid == 0L) this.refid.toLong() else wssModel.refid,
                            if (wssModel.wsid == 0L) this.wsid else wssModel.wsid,
                            wssModel.md,
                            wssModel.sid
                        )
                    )

                    // Every BetImpl is passed the same betSelections list.
                    betList.add(
                        BetImpl(
                            _platformIdentifier = PlatformIdentifier.IM,
                            _platform = platform,
                            _betSelectionItems = betSelections,
                            _odd = wssModel.o,
                            _displayOdd = wssModel.o.toStringWithTwoDigits(),
                            _oddId = wssModel.oddId(),
                            _betTypeId = wssModel.btid,
                            _betTypeName = this.betTypeName(),
                            _oddsType = wssModel.otid.toString(),
                            _leagueName = this.leagueName(),
                            _eventId = wssModel.eventId(),
                            _eventGroupId = 0,
                            _error = errorMessage,
                            _sportName = "",
                            _homeTeamName = this.homeTeamName(),
                            _awayTeamName = this.awayTeamName(),
                            _betOn = betOnDes,
                            _betTeam = this.betTeam(),
                            _handicap = wssModel.handicap(),
                            _homeTeamScore = wssModel.hs.toString(),
                            _awayTeamScore = wssModel.`as`.toString(),
                            _marketType = MarketType.IM.getMarketTypeName(wssModel.m),
                            _marketSuspended = wssModel.o <= 0.0,
                            _marketClosed = wssModel.isMarketsClosed,
                            _canComboSelection = if (wssModel.o <= 0.0 || wssModel.isMarketsClosed)
                                true else this.canComboSelection
                        )
                    )
                }
            }
        }

        // With no matched entries the response-level bhk becomes the single transaction id.
        val platform = BetUiModel.Platform(
            BetUiModel.Platform.IM(
                if (transactionIds.isEmpty()) listOf(response.bhk) else transactionIds,
                response.sdt,
                response.bist,
                response.bisthc,
                response.StatusCode,
                shouldEnableAddToSlip,
                0,
                requestForLastSubmission
            )
        )
        // The third argument marks a combo bet (wt == 2). The status is "0" on success and "1"
        // otherwise. The response's own errorMessage appears only when the response failed and no
        // entry produced an error; otherwise the last entry error, possibly empty, is used.
        return BetUiModel(
            platform, betList,
            betInfoRequest.wt == 2,
            PlatformIdentifier.IM,
            if (response.isSuccessful) "0" else "1",
            if (!response.isSuccessful && finalErrMessage.isBlank()) response.errorMessage else finalErrMessage,
            marketsClosed = response.isMarketsClosed,
            balance = ""
        )
    }

    /**
     * 返回错误信息（无错误时为 "false"）以及后续请求应使用的参数
     */
    private fun mayStoppedWithRequestParams(
        wss: BetInfoResponse.WssModel,
        request: BetInfoRequest,
        betResponse: BetInfoResponse
    ): Pair<String, BetInfoRequest> {
        // Branch order matters. A successful entry never reaches the market-closed or odds-changed
        // checks, and an entry that is both closed and odds-changed is handled as closed.
        return when {
            wss.isSuccessful -> Pair("false", request)
            wss.isMarketsClosed -> {
                // When rememberParams is false, the closed market is not reported as an error and
                // the item request from the response is used for the next submission.
                val (rememberParams, itemRequest) = betResponse.mayStoppedRequestingBetInfoApi(
                    request
                )
                if (rememberParams) {
                    // The error text is looked up by the entry's s value, and the caller's request
                    // is returned unchanged.
                    Pair(SdkExceptionFactory.IM.getErrorMessage(wss.s), request)
                } else {
                    Pair("false", itemRequest)
                }
            }

            wss.isOddChanged -> {
                // A change in odds is not an error. The request is rebuilt with the new parameters
                // so the next submission uses them.
                val modifiedRequest = wss.updateBetInfoRequestParamsWhenOddChanged(request)
                Pair("false", modifiedRequest)
            }

            else -> Pair(SdkExceptionFactory.IM.getErrorMessage(wss.s), request)
        }
    }
}
