/*
 * Turns FB platform replies to a bet placement, or to a poll of pending wagers, into a BetUiModel.
 * transform picks a path by request subtype. For Single and Combo requests, the first toUiModel
 * builds one BetSelection per wager response and one BetImpl per bet leg, sums stakes and payouts,
 * sorts wager ids into pending and failed, and derives an overall status and message. For
 * ConfirmationPendingWagerStatus requests, the second toUiModel merges polled statuses into the
 * BetUiModel the request carries, changing it in place under a lock. Both paths reduce the raw st
 * code through toConfirmationStatus to the "0"/"1"/"2" strings used everywhere else.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

/**
 * 将投注及注单确认状态的响应转换为 BetUiModel，处理投注成功和失败的逻辑
 */
class DoPlaceBetTransformer :
    ResponseTransformer<IPlaceBetRequest, Any, BetUiModel> {
    /**
     * Only the polling path uses these texts: the all-failed text when the merged status is "1"
     * and no wager is "0", the partial text when at least one wager is "0".
     */
    companion object {
        private const val MESSAGE_ALL_FAILED = "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"
        private const val MESSAGE_PARTIALLY_FAILED = "部分投注失败，请查看各注单的接单状态。"
    }

    /**
     * The response is narrowed with as?, so a value that is not a List becomes null and follows
     * the empty-result path instead of failing here; only request subtypes not handled below throw
     * IllegalArgumentException.
     */
    override fun transform(
        request: IPlaceBetRequest,
        response: Any,
        fromNetwork: Boolean
    ): BetUiModel {
        return when {
            // Single and Combo share one overload, and the branch inside it depends on the
            // subtype.
            request is PlaceBetRequest.Single || request is PlaceBetRequest.Combo -> toUiModel(
                response as? List<PlaceBetResponse>,
                request
            )

            request is PlaceBetRequest.ConfirmationPendingWagerStatus -> toUiModel(
                response as? List<ConfirmationWagerStatusResponse>,
                request
            )

            else -> throw IllegalArgumentException("不支持的投注请求类型: $request")
        }
    }


    /**
     * Each response element is one wager. Per-wager results go into allWagerItems and per-leg
     * results into betItems, while the stake and win totals and the pending and failed id lists
     * feed the overall status chosen after the loop.
     */
    private fun toUiModel(
        responses: List<PlaceBetResponse>?,
        request: IPlaceBetRequest
    ): BetUiModel {
        // Every BetImpl gets a reference to the same allWagerItems list, so by the time the model
        // is returned each leg sees every wager, including ones added after that leg was built.
        val betItems = mutableListOf<IBet>()
        val allWagerItems = mutableListOf<IBet.BetSelection>()

        // Holds one line per failed operation, separated by newlines, and becomes the model's
        // message as is; it stays empty when nothing failed.
        val failureLogics = StringBuilder()
        // Starts at "1" and keeps that value when failed ids exist but none are pending.
        var isOverall = "1"
        var totalWinAmount = 0.0
        var totalBetAmount = 0.0



        // Maps wager id to status; if an id repeats, the later response overwrites the earlier
        // entry.
        val confirmationWagerStatuses = mutableMapOf<String, String>()
        val processingOrderIds = mutableListOf<String>()
        val failedOrderIds = mutableListOf<String>()

        // A null list skips the loop, leaving all totals at zero and all lists empty.
        responses?.forEachIndexed { index, betResponse ->
            val confirmationStatus = toConfirmationStatus(betResponse.st)
            val isLastItem = index == responses.size - 1

            when (request) {
                is PlaceBetRequest.Single -> {
                    // For consistency, try to find the original placed item using the
                    // mapping between operations and request items.
                    val firstOperation = betResponse.ops?.firstOrNull()
                    // Matching first uses the first operation's non-empty rid against relatedId,
                    // then falls back to comparing the first option's marketId as a string with
                    // mid. singleOrNull returns null on zero or on more than one match, and the
                    // stake and win amounts then become 0.0.
                    val mappedBetSelectionItem = firstOperation?.rid?.takeIf { it.isNotEmpty() }?.let { recordId ->
                        request.singleBetList?.singleOrNull { it.relatedId == recordId }
                    } ?: request.singleBetList?.singleOrNull {
                        it.betOptionList.firstOrNull()?.let { option -> option.marketId.toString() } == firstOperation?.mid
                    }

                    // Legs of the matched item are matched to operations by position.
                    val baseHandicap = mappedBetSelectionItem?.betOptionList?.toList()
                    // A null or empty winAmount counts as 0.0.
                    val winAmount =
                        mappedBetSelectionItem?.winAmount?.takeIf { it.isNotEmpty() }?.toDouble()
                            ?: 0.0
                    val betAmount =
                        mappedBetSelectionItem?.unitStake?.toDouble() ?: 0.0
                    totalBetAmount += betAmount
                    totalWinAmount += winAmount

                    val betSelection = IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.FB,
                        wagerId = betResponse.id,
                        wagerConfirmationStatus = confirmationStatus,
                        wagerConfirmationStatusText = betResponse.getWagerConfirmationStatusText(),
                        betAmount = betAmount,
                        winAmount = winAmount,
                        noOfCombination = 1,
                        comboSelectionId = "单注",
                        comboSelection = "0",
                        isLastItem = isLastItem,
                        defaultItemShowing = false
                    )
                    confirmationWagerStatuses[betResponse.id] = confirmationStatus
                    // "2" ids are queued for later polling and "1" ids mark failure; "0" goes to
                    // neither list.
                    when (confirmationStatus) {
                        "2" -> {
                            processingOrderIds.add(betResponse.id)
                        }

                        "1" -> {
                            failedOrderIds.add(betResponse.id)
                        }

                        else -> {}
                    }
                    allWagerItems.add(betSelection)
                    // Builds one leg per operation; if the option list is shorter, the missing
                    // entries leave the match fields null.
                    betResponse.ops?.forEachIndexed { index, operation ->
                        val item = baseHandicap?.getOrNull(index)
                        if (confirmationStatus == "1") {
                            if (failureLogics.isNotEmpty()) failureLogics.appendLine()
                            // Every failed operation adds a line, and the bracketed text always
                            // comes from the first option, whatever the operation index.
                            failureLogics.append(betResponse.getWagerConfirmationStatusText() + "[${baseHandicap?.firstOrNull()?.matchInfo?.betOn ?: ""}]")
                        }

                        // A non-numeric bod gives an odd of 0.0, while displayOdd keeps the raw
                        // string.
                        val bet = BetImpl(
                            _platformIdentifier = PlatformIdentifier.FB,
                            _platform = IBet.Platform(),
                            _betSelectionItems = allWagerItems,
                            _odd = operation.bod.toDoubleOrNull() ?: 0.0,
                            _displayOdd = operation.bod,
                            _oddId = operation.mid,
                            _betTypeId = item?.matchInfo?.betTypeId,
                            _betTypeName = item?.matchInfo?.betTypeName,
                            _oddsType = item?.matchInfo?.oddsType,
                            _leagueName = item?.matchInfo?.leagueName,
                            _eventId = item?.matchInfo?.eventId,
                            _eventGroupId = 0,
                            _error = betResponse.getWagerConfirmationStatusText(),
                            _sportName = item?.matchInfo?.sportName,
                            _homeTeamName = item?.matchInfo?.homeTeamName,
                            _awayTeamName = item?.matchInfo?.awayTeamName,
                            _betOn = item?.matchInfo?.betOn,
                            _betTeam = item?.matchInfo?.betTeam,
                            _handicap = item?.matchInfo?.handicap,
                            _homeTeamScore = item?.matchInfo?.homeTeamScore,
                            _awayTeamScore = item?.matchInfo?.awayTeamScore,
                            _marketType = item?.matchInfo?.marketTypeName?.toString(),
                            _marketSuspended = false,
                            _marketClosed = false,
                            _canComboSelection = item?.matchInfo?.canComboSelection
                        )
                        betItems.add(bet)
                    }
                }

                is PlaceBetRequest.Combo -> {
                    // The i-th response is paired with betMultipleData[i] by position alone.
                    val item = request.betMultipleData?.getOrNull(index)
                    val noOfCombination = item?.noOfCombination ?: 1
                    val winAmount = item?.winAmount?.takeIf { it.isNotEmpty() }?.toDouble()
                        ?: 0.0
                    // The stake is per combination times the count; for example, unitStake 10 and
                    // 4 combinations give 40.0.
                    val betAmount = (item?.unitStake?.toDouble() ?: 0.0) * noOfCombination
                    val comboSelection = item?.comboSelection ?: ""

                    val betSelection = IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.FB,
                        wagerId = betResponse.id,
                        wagerConfirmationStatus = confirmationStatus,
                        wagerConfirmationStatusText = betResponse.getWagerConfirmationStatusText(),
                        betAmount = betAmount,
                        winAmount = winAmount,
                        noOfCombination = noOfCombination,
                        comboSelectionId = comboSelection,
                        comboSelection = if (comboSelection == "单注") "0" else "-1",
                        isLastItem = isLastItem,
                        defaultItemShowing = false
                    )
                    confirmationWagerStatuses[betResponse.id] = confirmationStatus
                    when (confirmationStatus) {
                        "2" -> {
                            processingOrderIds.add(betResponse.id)
                        }

                        "1" -> {
                            failedOrderIds.add(betResponse.id)
                        }

                        else -> {}
                    }
                    allWagerItems.add(betSelection)
                    totalWinAmount += winAmount
                    totalBetAmount += betAmount

                    // Legs come from request.betOptionList, which is the same for every response,
                    // so they are built once, from the first response that has operations; later
                    // responses add only their BetSelection and totals.
                    if (betItems.isEmpty()) {
                        betResponse.ops?.forEachIndexed { index, operation ->
                            if (confirmationStatus == "1") {
                                if (failureLogics.isNotEmpty()) failureLogics.appendLine()
                                // Failure lines are added only for the response whose legs are
                                // built here.
                                failureLogics.append(betResponse.getWagerConfirmationStatusText() + "[${request.betOptionList?.firstOrNull()?.matchInfo?.betOn ?: ""}]")
                            }
                            val bet = BetImpl(
                                _platformIdentifier = PlatformIdentifier.FB,
                                _platform = IBet.Platform(),
                                _betSelectionItems = allWagerItems,
                                _odd = operation.bod.toDoubleOrNull() ?: 0.0,
                                _displayOdd = operation.bod,
                                _oddId = operation.mid,
                                _betTypeId = request.betOptionList?.getOrNull(index)?.matchInfo?.betTypeId,
                                _betTypeName = request.betOptionList?.getOrNull(index)?.matchInfo?.betTypeName,
                                _oddsType = request.betOptionList?.getOrNull(index)?.matchInfo?.oddsType,
                                _leagueName = request.betOptionList?.getOrNull(index)?.matchInfo?.leagueName,
                                _eventId = request.betOptionList?.getOrNull(index)?.matchInfo?.eventId,
                                _eventGroupId = 0,
                                _error = betResponse.getWagerConfirmationStatusText(),
                                _sportName = request.betOptionList?.getOrNull(index)?.matchInfo?.sportName,
                                _homeTeamName = request.betOptionList?.getOrNull(index)?.matchInfo?.homeTeamName,
                                _awayTeamName = request.betOptionList?.getOrNull(index)?.matchInfo?.awayTeamName,
                                _betOn = request.betOptionList?.getOrNull(index)?.matchInfo?.betOn,
                                _betTeam = request.betOptionList?.getOrNull(index)?.matchInfo?.betTeam,
                                _handicap = request.betOptionList?.getOrNull(index)?.matchInfo?.handicap,
                                _homeTeamScore = request.betOptionList?.getOrNull(index)?.matchInfo?.homeTeamScore,
                                _awayTeamScore = request.betOptionList?.getOrNull(index)?.matchInfo?.awayTeamScore,
                                _marketType = request.betOptionList?.getOrNull(index)?.matchInfo?.marketTypeName?.toString(),
                                _marketSuspended = false,
                                _marketClosed = false,
                                _canComboSelection = request.betOptionList?.getOrNull(index)?.matchInfo?.canComboSelection
                            )
                            betItems.add(bet)
                        }
                    }
                }

                else -> {}
            }
        }

        //  需要乎律判断整体的投注结果
        val maxSinglePassCount = (request as? PlaceBetRequest.Single)?.maxSinglePassCount
        // By default the platform carries only maxSinglePassCount, which is null for Combo
        // requests.
        var platform = BetUiModel.Platform(fb = BetUiModel.Platform.FB(maxSinglePassCount = maxSinglePassCount))
        // The checks run in this order. An empty or null list gives "1". Any pending id gives "2",
        // even if others failed. No failed id gives "0". Otherwise the value stays "1". For
        // example, statuses ["1","2"] give "2", and ["0","1"] give "1".
        when {
            responses.isNullOrEmpty() -> {
                isOverall = "1"
            }

            processingOrderIds.isNotEmpty() -> {
                isOverall = "2"
                platform = BetUiModel.Platform(fb = BetUiModel.Platform.FB(
                    confirmationPendingWagerStatusRequest = processingOrderIds,
                    maxSinglePassCount = maxSinglePassCount
                )
                ).apply {
                    // The status map is stored on the FB platform only in the pending case, and
                    // the polling path later starts from it.
                    fb?.updateConfirmationWagerStatuses(confirmationWagerStatuses)
                }
            }

            failedOrderIds.isEmpty() -> {
                isOverall = "0"
            }
        }

        // A message built here has only failure lines; the fixed texts in the companion object are
        // set only by the polling path.
        val message = failureLogics.toString()

        return BetUiModel(
            platform = platform,
            wagerItemList = betItems,
            isWagerComboType = request is PlaceBetRequest.Combo,
            platformIdentifier = PlatformIdentifier.FB,
            status = isOverall,
            message = message,
            marketsClosed = false,
            balance = ""
        ).also {
            // totalWinAmount holds winnings minus stakes; for example, win amounts 25+0 and stakes
            // 10+20 give 25-30 = -5.0 before formatting.
            it.totalBetAmount =
                totalBetAmount.formatToTwoDecimalNoRounding()
            it.totalWinAmount =
                (totalWinAmount - totalBetAmount).formatToTwoDecimalNoRounding()
        }
    }

    /**
     * Changes and returns the BetUiModel held by the request rather than building a new one.
     */
    private fun toUiModel(
        responses: List<ConfirmationWagerStatusResponse>?,
        request: PlaceBetRequest.ConfirmationPendingWagerStatus
    ): BetUiModel {
        val targetUiModel = request.betUiModel
        // Locks on the shared model so that overlapping polls of the same model apply their merges
        // one after another.
        synchronized(targetUiModel) {
            // сначала переносим статусы ставок в карту: новые добавляем, статус "2" (ожидание) заменяем
            val items = targetUiModel.betSelectionItems
            // Works on a copy of the stored map, or on an empty map when none is stored, and
            // writes it back only at the end.
            val existingStatuses =
                targetUiModel.platform.fb?.getOrCreateConfirmationWagerStatuses()?.toMutableMap()
                    ?: mutableMapOf()
            items.forEach { item ->
                val requestStatus = item.wagerItemConfirmationStatus
                val existingStatus = existingStatuses[item.wagerId]
                // An item's status fills an id that is missing, or replaces a stored "2" with a
                // settled status. A stored "0" or "1" is kept: stored "2" with item "0" becomes
                // "0", but stored "1" with item "2" stays "1".
                if (existingStatus == null || (existingStatus == "2" && requestStatus != "2")) {
                    existingStatuses[item.wagerId] = requestStatus
                }
            }
            // Requested ids not yet known are added as "2" so that the responses below can settle
            // them.
            request.orderIds.forEach { oid ->
                if (!existingStatuses.containsKey(oid)) existingStatuses[oid] = "2"
            }

            // обновляем ожидающие статусы по полученным ответам
            if (!responses.isNullOrEmpty()) {
                responses.forEach { resp ->
                    val current = existingStatuses[resp.oid]
                    // Only pending entries change; replies for settled or unknown ids are ignored.
                    if (current == "2") {
                        val parsed = toConfirmationStatus(resp.st)
                        existingStatuses[resp.oid] = parsed
                        val targetItem =
                            items.firstOrNull { it.wagerId == resp.oid }
                        if (targetItem != null) {
                            // The item is updated only while its own status is still "2", so a
                            // settled item keeps its text.
                            if (targetItem.wagerItemConfirmationStatus == "2") {
                                targetItem.updateBetConfirmationStatus(
                                    status = parsed,
                                    statusText = resp.getWagerConfirmationStatusText()
                                )
                            }
                        }
                    }
                }
            }

            // With no statuses at all, status and message are left as they were.
            if (existingStatuses.isEmpty()) {
                targetUiModel.platformIdentifier = PlatformIdentifier.FB
            } else {
                // вычисление общего статуса и сообщения
                val newProcessingOrderIds = existingStatuses
                    .filterValues { it == "2" }
                    .keys
                    .toMutableList()
                val anyFailed = existingStatuses.values.any { it == "1" }
                val anySuccess = existingStatuses.values.any { it == "0" }
                // Pending outranks failure, and failure outranks success. For example, {a:"0",
                // b:"1"} gives "1" with the partial-failure text, and {a:"1"} gives the all-failed
                // text.
                val overall = if (newProcessingOrderIds.isNotEmpty()) "2"
                else if (anyFailed) "1"
                else "0"
                val message =
                    if (overall == "1") {
                        if (anySuccess) MESSAGE_PARTIALLY_FAILED else MESSAGE_ALL_FAILED
                    } else ""

                targetUiModel.message = message
                targetUiModel.status = overall
                targetUiModel.platform.fb?.updateConfirmationWagerStatuses(existingStatuses)
                targetUiModel.platformIdentifier = PlatformIdentifier.FB
            }
        }
        return targetUiModel
    }

    // "0": 成功, "1": 失败, "2": 待确认
    private fun toConfirmationStatus(st: Int): String = when (st) {
        2, 3 -> "1"
        4, 5 -> "0"
        else -> "2"
    }
}
