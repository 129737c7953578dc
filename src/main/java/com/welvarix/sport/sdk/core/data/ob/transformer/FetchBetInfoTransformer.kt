/*
 * Builds the bet-slip UI model for one bet-info round trip by combining the originating request
 * with the combined response. Combination-level selection items are built first from the
 * response's selection list. Each item's payout is taken from the response or computed over the
 * leg odds, and each item is recorded in a mapping by its play option id. Response legs are then
 * paired with request legs from the end of both lists, and each pair updates the request objects
 * in place with the current odds, market and handicap before yielding one bet. The invalid market
 * ids gathered along the way decide the model's status and closed flag, and the changed request is
 * returned for the next call.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.resolveBetSelectionItems
import com.welvarix.sport.sdk.core.data.ob.model.response.BetSelectionMapping
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import kotlin.sequences.sequenceOf

/**
 * Transforms [BetInfoResponse.BetInfo] and [BetInfoResponse.BetSelection] into
 * [IBet] bets and [IBet.BetSelection] items of a [BetUiModel].
 */
class FetchBetInfoTransformer :
    ResponseTransformer<IBetInfoRequest, BetInfoResponse.CombinedResponse, BetUiModel> {
    /**
     * Runs in two passes that must keep this order. The first pass fills betSelectionMappings, and
     * the second pass reads those mappings through resolveBetSelectionItems for every leg.
     */
    override fun transform(
        request: IBetInfoRequest,
        response: BetInfoResponse.CombinedResponse,
        fromNetwork: Boolean,
    ): BetUiModel {
        // The request must be a BetInfoRequest.Request, because any other IBetInfoRequest makes
        // this cast throw ClassCastException. Its bet and selection lists are changed below and
        // handed back in the result.
        val ui = request as BetInfoRequest.Request
        // Built bets for the UI
        val bets = mutableListOf<IBet>()
        // Built bet selection items for the UI
        val betSelectionItems = mutableListOf<IBet.BetSelection>()
        // Links each built bet selection item to its playOptionsId
        val betSelectionMappings = mutableListOf<BetSelectionMapping>()
        // Both leg branches add to this list. Each leg adds at most one id, so a market used by
        // two legs is added twice, which matters for the count check in hasMinErrorMessage.
        val invalidMarketIds = mutableListOf<String>()

        val requestBetItemList = ui.betSelection.orderMaxBetMoney
        // Combination mode needs at least three legs, all with seriesType "100". Two such legs, or
        // three legs where one has another value, fall through to the checks below.
        val isCombinationOrComboBetSelected: Boolean =
            requestBetItemList.size >= 3 && requestBetItemList.all { it.seriesType == "100" }
        // Multi mode excludes combination mode and needs more than one leg with every
        // openMiltSingle equal to 1.
        val isMultiBetSelected: Boolean = !isCombinationOrComboBetSelected &&
            requestBetItemList.size > 1 && requestBetItemList.all { it.openMiltSingle == 1 }
        // Any multi-leg request that is neither of the above counts as single mode. A one-leg
        // request leaves all three flags false, which the status checks at the end treat the same
        // as combination mode.
        val isSingleBetSelected =
            !isCombinationOrComboBetSelected && !isMultiBetSelected && requestBetItemList.size > 1

        // Holds one odd per request leg, in request order, and is used only for the payout
        // calculation. In single mode the scaled oddsValue is divided back, so 185000 becomes
        // 1.85. In other modes the oddsFinally string is parsed, and a non-numeric string throws
        // NumberFormatException.
        val oddsArr: DoubleArray = requestBetItemList.map { betItem ->
            if (isSingleBetSelected) (betItem.oddsValue / 100000.0) else betItem.oddsFinally.toDouble()
        }.toDoubleArray()
        // Items are ordered by numeric type, ascending, and types that do not parse go last, so
        // "3001", "2001" and "x" become 2001, 3001, x. A null selection list builds no items,
        // which later forces status "1".
        response.betSelection?.sortedBy { it.type.toLongOrNull() ?: Long.MAX_VALUE }
            ?.let { betSelectionList ->
                betSelectionList.forEachIndexed { index, betSelection ->

                    val type = betSelection.type.toIntOrNull() ?: 0
                    // The count comes from BetType.OB, given the total number of selections and
                    // the raw type. Neither the index nor the sort order affects it.
                    val noOfCombination = BetType.OB.getNoOfCombination(
                        response.betSelection!!.size,
                        betSelection.type,
                    )
                    val potentialReturn = run {
                        // Uses the response seriesOdds when present, otherwise recalculates it
                        // from the odds of the legs.
                        if (betSelection.seriesOdds.isNotBlank()) {
                            betSelection.seriesOdds.toDouble()
                        } else {
                            // Each known type code maps to the group sizes whose products are
                            // summed. The codes from "2001" to "9001" each give one size, for
                            // example "4001" gives [4]. The other codes give every size from 2
                            // upward, for example "3004" gives [2, 3] and "40011" gives [2, 3, 4].
                            val sizes: List<Int> = when (betSelection.type) {
                                in listOf(
                                    "2001",
                                    "3001",
                                    "4001",
                                    "5001",
                                    "6001",
                                    "7001",
                                    "8001",
                                    "9001",
                                ),
                                -> {
                                    // The size is the code's leading digit, so "7001" gives 7.
                                    listOf(betSelection.type.first().digitToInt())
                                }

                                "3004" -> {
                                    (2..3).toList()
                                }

                                "40011" -> {
                                    (2..4).toList()
                                }

                                "50026" -> {
                                    (2..5).toList()
                                }

                                "60057" -> {
                                    (2..6).toList()
                                }

                                "700120" -> {
                                    (2..7).toList()
                                }

                                "800247" -> {
                                    (2..8).toList()
                                }

                                "900502" -> {
                                    (2..9).toList()
                                }

                                "10001013" -> {
                                    (2..10).toList()
                                }

                                else -> {
                                    // Any other type yields no sizes and so uses the first-leg
                                    // fallback below.
                                    emptyList()
                                }
                            }
                            if (sizes.isEmpty()) {
                                // Needs at least one request leg, because this index throws on an
                                // empty leg list.
                                oddsArr[0] // falls back to the first leg's odds
                            } else {
                                // Example: legs with odds 2.0, 1.5 and 3.0 and sizes [2] give
                                // 2.0×1.5 + 2.0×3.0 + 1.5×3.0 = 13.5. Sizes [2, 3] add the single
                                // triple, 9.0, for a total of 22.5.
                                calcPotentialPayout(oddsArr, sizes)
                            }
                        }
                    }
                    // wagerId and comboSelectionId both hold the parsed type, or "0" when the type
                    // does not parse. The payout is rounded to two decimals through a string
                    // before it is stored. isLastItem is true for any item that carries a play
                    // option id, and otherwise only for the last item of the sorted list.
                    val betSelectionItem = IBet.BetSelection(
                        platformIdentifier = PlatformIdentifier.OB,
                        wagerId = type.toString(),
                        wagerConfirmationStatus = betSelection.code.toString(),
                        maxBetAmount = betSelection.orderMaxPay.toDouble(),
                        minBetAmount = betSelection.minBet.toDouble(),
                        noOfCombination = noOfCombination,
                        comboSelectionId = type.toString(),
                        comboSelection = betSelection.getComboSelection().orEmpty(),
                        potentialPayout = potentialReturn.formatToTwoDecimalRounding()
                            .toDouble(),
                        isLastItem = !betSelection.playOptionsId
                            .isNullOrBlank() || index == (response.betSelection?.size ?: 0) - 1,
                        defaultItemShowing = betSelection.isDefaultItemShowing(),
                    )
                    // The observable amounts are set to the same values passed to the constructor
                    // above.
                    betSelectionItem.maxBetAmountObservable.set(betSelection.orderMaxPay.toDouble())
                    betSelectionItem.minBetAmountObservable.set(betSelection.minBet.toDouble())
                    // Items are added to both lists in sorted order. betSelectionItems is only
                    // checked for emptiness in the status, while legs resolve against the mapping
                    // list.
                    betSelectionItems.add(betSelectionItem)
                    // requiresPlayOptionsId is true when the type is blank or a play option id is
                    // present. resolveBetSelectionItems reads this mapping for each leg below.
                    betSelectionMappings.add(
                        BetSelectionMapping(
                            playOptionsId = betSelection.playOptionsId,
                            betSelection = betSelectionItem,
                            requiresPlayOptionsId = betSelection.type.isBlank() || !betSelection.playOptionsId.isNullOrBlank(),
                        ),
                    )
                }
            }

        // Request legs are matched to response items by index, counted from the end of each list
        val requestBetInfoList = ui.bet.idList.asReversed()
        // Both reversed lists are views rather than copies, so they reflect later changes to the
        // underlying request lists.
        val requestBetSelectionList = ui.betSelection.orderMaxBetMoney.asReversed()
        // Set once any leg resolves to an invalid selection and never reset afterwards, which
        // forces status "1".
        var hasInvalidBetSelection = false
        // Example: three response legs and two request legs pair the last response leg with the
        // last request leg, and the middle response leg with the first request leg. The first
        // response leg finds no request at index 2, so it is skipped and adds no bet.
        response.betInfo?.asReversed()?.forEachIndexed { index, responseBetInfoItem ->
            val requestedBetInfoItem = requestBetInfoList.getOrNull(index) ?: return@forEachIndexed
            val requestedBetSelectionItem =
                requestBetSelectionList.getOrNull(index) ?: return@forEachIndexed
            // Verify requested against available items
            val filteredRequestedBetSelectionItem = betSelectionMappings.resolveBetSelectionItems(
                requestedBetSelectionItem.playOptionId,
                isSingleBetSelected,
            )
            if (!filteredRequestedBetSelectionItem.isValid) {
                hasInvalidBetSelection = true
            }
            // The resolved list is mutable, and both branches reorder it in place before handing
            // it to the bet.
            val addBetSelectionItems = filteredRequestedBetSelectionItem.items
            val isHKOddsType = ui.oddsType == "HK"
            // In combination mode the whole leg is built by buildMultiSelectOneLeg, which has its
            // own market lookup and validity rules.
            if (isCombinationOrComboBetSelected) {
                bets.add(
                    buildMultiSelectOneLeg(
                        responseBetInfoItem,
                        requestedBetInfoItem,
                        requestedBetSelectionItem,
                        isHKOddsType,
                        ui.oddsType,
                        addBetSelectionItems,
                        invalidMarketIds,
                    ),
                )
            } else {
                // The market may be present while the odd is null. In that case the request keeps
                // its old odd id and handicap.
                val (currentMarket, currentOdd) = findCurrentMarketAndOdd(
                    responseBetInfoItem,
                    requestedBetSelectionItem,
                )
                // The odd string is computed before the request is updated, so a missing current
                // odd falls back to the odds sent in the request.
                val updateOdd = calculateBetOdd(
                    currentOdd,
                    requestedBetSelectionItem,
                    isHKOddsType,
                )
                val updateMatchInfo = getMatchInfo(
                    requestedBetSelectionItem,
                    responseBetInfoItem,
                )
                // An empty name leaves the request's existing betTypeName untouched in
                // updateRequestBetSelection.
                val updateBetTypeName = if (requestedBetSelectionItem.isChampionLeague()) {
                    ""
                } else {
                    responseBetInfoItem.playName
                }
                // Both updates must run before BetImpl and createPlatform below, because those
                // read oddsId, betTypeName, betOn, handicap, playOptionId and marketId from the
                // updated request.
                updateRequestBetInfo(requestedBetInfoItem, currentMarket, currentOdd)
                // Passing false for isMultiSelectOne leaves playOptions and matchProcessId as they
                // were sent.
                updateRequestBetSelection(
                    requestedBetSelectionItem,
                    updateOdd,
                    updateBetTypeName,
                    currentMarket,
                    currentOdd,
                    requestedBetInfoItem.hasHandicapValue,
                    false,
                    responseBetInfoItem.matchPeriodId,
                )
                // Move the single (one-combination) selection to the front
                addBetSelectionItems.find {
                    // Only the first item with one combination moves. The order of the other items
                    // is kept, and a list without such an item is left unchanged.
                    it.noOfCombination == 1
                }?.let { firstBetSelectionItem ->
                    addBetSelectionItems.remove(firstBetSelectionItem)
                    addBetSelectionItems.add(0, firstBetSelectionItem)
                }

                // The market is unavailable when it is missing or suspended; the leg is invalid when
                // the market is missing or deactivated, the match is over or the odd is not positive.
                val isMarketAvailable: Boolean = (
                    currentMarket != null &&
                        !currentMarket.suspended() &&
                        !responseBetInfoItem.allMarketSuspended()
                    )
                // True only when all five conditions hold. For example, HK odds with an oddsValue
                // of 100000 give 1.00 − 1 = 0.00, which makes the leg invalid.
                val shouldShowError: Boolean = (
                    currentMarket != null &&
                        !responseBetInfoItem.matchOver() &&
                        !responseBetInfoItem.allMarketsDeactivated() &&
                        !(updateOdd.toDouble() <= 0.0) &&
                        !currentMarket.deactivated()
                    )
                // This negation is what the bet reports as _marketClosed.
                val isMarketTemporaryInvalid = !shouldShowError

                // Remember the ids of unavailable markets
                if (!isMarketAvailable) {
                    (currentMarket?.id ?: requestedBetSelectionItem.marketId)?.let {
                        // The current market's id is preferred, and without a market the request's
                        // marketId is used. Nothing is added when both are null.
                        invalidMarketIds.add(it)
                    }
                }

                // Adds one bet per matched leg, with the odd passed both as a number and as the
                // formatted string. Combo selection stays off unless the market is available, the
                // leg is valid and the request flag is exactly true, so a null flag counts as
                // false.
                bets.add(
                    BetImpl(
                        _platformIdentifier = PlatformIdentifier.OB,
                        _platform = createPlatform(
                            requestedBetSelectionItem,
                            requestedBetInfoItem,
                            updateMatchInfo,
                        ),
                        _betSelectionItems = addBetSelectionItems,
                        _odd = updateOdd.toDouble(),
                        updateOdd,
                        _oddId = requestedBetInfoItem.oddsId,
                        _betTypeId = responseBetInfoItem.playId,
                        _betTypeName = requestedBetSelectionItem.betTypeName,
                        _oddsType = if (isHKOddsType) {
                            "HK"
                        } else {
                            ui.oddsType
                        },
                        _leagueName = requestedBetSelectionItem.tourname,
                        _eventId = responseBetInfoItem.matchInfoId,
                        _eventGroupId = 0,
                        _error = "",
                        _sportName = SportId.OB.sportName(requestedBetInfoItem.sportId.toInt()),
                        _homeTeamName = responseBetInfoItem.home,
                        _awayTeamName = responseBetInfoItem.away,
                        _betOn = requestedBetSelectionItem.betOn ?: "",
                        _betTeam = requestedBetSelectionItem.betTeam ?: "",
                        _handicap = requestedBetSelectionItem.handicap ?: "",
                        _homeTeamScore = requestedBetSelectionItem.homeTeamScore,
                        _awayTeamScore = requestedBetSelectionItem.awayTeamScore,
                        _marketType = MarketType.OB.getMarketTypeForBetInfoApi(
                            requestedBetSelectionItem.matchType,
                        ),
                        _marketSuspended = !isMarketAvailable,
                        _marketClosed = isMarketTemporaryInvalid,
                        _canComboSelection = isMarketAvailable && shouldShowError &&
                            requestedBetInfoItem.canComboSelection == true,
                        _isMatchEnded = responseBetInfoItem.isMatchEnded(),
                    ),
                )
            }
        }

        // Status "0" needs no invalid market, at least one selection item and no invalid
        // resolution. An empty or null selection list in the response therefore always gives "1".
        val invalid: String =
            (invalidMarketIds.isEmpty() && betSelectionItems.isNotEmpty() && !hasInvalidBetSelection).let {
                if (it) {
                    "0"
                } else {
                    "1"
                }
            }
        // Example: a multi request with three bet ids and two invalid markets is not closed, while
        // three invalid markets close it. In combination or one-leg requests, a single invalid
        // market is enough. A request with no bet ids is always closed.
        val hasMinErrorMessage =
            ui.bet.idList.isEmpty() || (
                (
                    isSingleBetSelected || isMultiBetSelected
                    ) && invalidMarketIds.size == ui.bet.idList.size
                ) ||
                (
                    !isSingleBetSelected && !isMultiBetSelected && invalidMarketIds.isNotEmpty()
                    )

        // nextBetInfoRequestParams is the same request object updated above, so the next fetch
        // sends the updated odds, ids and handicaps. isWagerComboType carries the single-mode
        // flag.
        return BetUiModel(
            platform = BetUiModel.Platform(
                ob = BetUiModel.Platform.OB(
                    nextBetInfoRequestParams = ui,
                ),
            ),
            wagerItemList = bets,
            isWagerComboType = isSingleBetSelected,
            platformIdentifier = PlatformIdentifier.OB,
            status = invalid,
            message = "",
            marketsClosed = hasMinErrorMessage,
            balance = "",
            false,
        )
    }

    /**
     * Yields every k-element subset lazily, in index order, by recursing on the tail after each
     * head. Example: [a, b, c] with k 2 yields [a, b], [a, c], [b, c]. A k of 0 yields one empty
     * list, and a k above the list size yields nothing.
     */
    private fun <T> combinations(list: List<T>, k: Int): Sequence<List<T>> {
        if (k == 0) return sequenceOf(emptyList())
        return sequence {
            for (i in list.indices) {
                val head = list[i]
                for (tail in combinations(list.drop(i + 1), k - 1)) {
                    yield(listOf(head) + tail)
                }
            }
        }
    }

    /**
     * For each group size, sums the product of odds over every subset of that size. A size larger
     * than the number of legs contributes 0.0. Sizes must be at least 1, since reduce throws on
     * the empty subset that size 0 yields.
     */
    private fun calcPotentialPayout(oddsArr: DoubleArray, groupCounts: List<Int>): Double =
        groupCounts.sumOf { size ->
            combinations(oddsArr.toList(), size).sumOf { combo ->
                combo.reduce { acc, d -> acc * d }
            }
        }

    /**
     * Copies the request leg into the platform block after that leg has been updated, and uses the
     * already built title as matchInfo. matchProcessId falls back to 0 when it is not numeric, and
     * placeNum and scoreBenchmark are always null.
     */
    private fun createPlatform(
        requestBetSelection: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        requestBetInfo: BetInfoRequest.Bet.Info,
        homeTeamVSAwayTeamTitle: String,
    ) = IBet.Platform(
        ob = IBet.Platform.OB(
            dataSource = requestBetSelection.dataSource,
            marketId = requestBetSelection.marketId,
            matchId = requestBetSelection.matchId,
            matchInfo = homeTeamVSAwayTeamTitle,
            matchName = requestBetSelection.tourname ?: "",
            matchProcessId = requestBetSelection.matchProcessId.toLongOrNull() ?: 0,
            matchType = requestBetSelection.matchType,
            oddFinally = requestBetSelection.oddsFinally,
            odds = requestBetSelection.oddsValue,
            placeNum = null,
            playId = requestBetSelection.playId,
            playName = requestBetSelection.betTypeName ?: "",
            playOptionName = requestBetSelection.betOn ?: "",
            playOptions = requestBetSelection.playOptions,
            playOptionsId = requestBetSelection.playOptionId,
            scoreBenchmark = null,
            sportId = requestBetSelection.sportId,
            sportName = SportId.OB.sportName(
                requestBetSelection.sportId.toInt(),
            ),
            tournamentId = requestBetSelection.tournamentId,
            tournamentLevel = requestBetSelection.tournamentLevel,
        ),
    )

    /**
     * Finds the current market and its first odd. When there is no such odd and the selection comes
     * from the main bet item list, falls back to the first market and its odd matching the requested
     * play options.
     */
    private fun findCurrentMarketAndOdd(
        responseBetInfoItem: BetInfoResponse.BetInfo,
        requestedBetSelectionItem: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    ): Pair<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?> {
        var currentMarket = responseBetInfoItem.currentMarket
        var currentOdd = currentMarket?.marketOddsList?.firstOrNull()

        // The fallback runs only when the current market has no odd at all and the leg came from
        // the main list. It replaces the market even if no odd there matches playOptions, so the
        // pair can hold a market with a null odd.
        if (currentOdd == null && requestedBetSelectionItem.fromMainBetItemList) {
            currentMarket = responseBetInfoItem.marketList?.firstOrNull()
            currentOdd = currentMarket?.marketOddsList?.firstOrNull {
                it.oddsType == requestedBetSelectionItem.playOptions
            }
        }
        return Pair(currentMarket, currentOdd)
    }

    /**
     * Example: with no champions league year, an empty response home name and request names "A"
     * and "B", the title is "A v B". A non-empty year replaces the title entirely.
     */
    private fun getMatchInfo(
        requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        responseBetInfoItem: BetInfoResponse.BetInfo,
    ) = requestOrderMaxBetMoney.championsLeagueYear?.takeIf {
        it.isNotEmpty()
    } ?: (
        (
            responseBetInfoItem.home.ifEmpty {
                requestOrderMaxBetMoney.homeTeamName
            }
            ) + " v " +
            (
                responseBetInfoItem.away.ifEmpty {
                    requestOrderMaxBetMoney.awayTeamName
                }
            )
        )

    /**
     * Example: a current oddsValue of 185000 gives 1.85, or 0.85 for HK odds. Without a current
     * odd, the requested oddsFinally is parsed instead and gets the same HK adjustment.
     */
    private fun calculateBetOdd(
        currentMarketOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds?,
        requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        isHKOddsType: Boolean,
    ): String {
        // Falls back to the requested odds when there is no current odd
        val updateOdd =
            (currentMarketOddsInfo?.oddsValue?.div(100000.0)
                ?: requestOrderMaxBetMoney.oddsFinally.toDouble())
        return (if (isHKOddsType) updateOdd - 1 else updateOdd).toStringWithTwoDigits()
    }

    private fun updateRequestBetSelection(
        requestBetSelection: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        updateOdd: String,
        updateBetTypeName: String,
        currentMarket: BetInfoResponse.BetInfo.Market?,
        currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
        hasHandicapValue: Boolean,
        isMultiSelectOne: Boolean,
        matchPeriodId: Int,
    ) {
        // From here on, the request carries the displayed odd, including the HK deduction when HK
        // odds are used.
        requestBetSelection.oddsFinally = updateOdd
        // Keeps the scaled form consistent with oddsFinally, so "0.85" becomes 85000. The scaled
        // value is rounded to the nearest whole unit.
        requestBetSelection.oddsValue = Math.round(updateOdd.toDouble() * 100000)
        // Without a current odd, only the two odds fields above change.
        if (currentOdd != null) {
            // The handicap comes from the odd's playOptions, otherwise from the market's
            // marketValue, and is null when both are empty.
            val updateHandicap: String? =
                currentOdd.playOptions.orEmpty().ifEmpty { currentMarket?.marketValue }.takeIf {
                    !it.isNullOrEmpty()
                }
            if (hasHandicapValue && updateHandicap != null) {
                // Replaces the last space-separated word of betOn with the handicap, so "Team A
                // +0.5" with "+1" becomes "Team A +1". A betOn without a space is kept whole and
                // the handicap is appended, so "Over" with "2.5" becomes "Over 2.5".
                requestBetSelection.betOn =
                    ((requestBetSelection.betOn ?: "").substringBeforeLast(" ").trim() + " " + updateHandicap).trim()
            }
            requestBetSelection.handicap = updateHandicap ?: requestBetSelection.handicap
            // The next request sends this odd id, and the next transform resolves it against the
            // selection mappings.
            requestBetSelection.playOptionId = currentOdd.id
            if (updateBetTypeName.isNotEmpty()) {
                requestBetSelection.betTypeName = updateBetTypeName
            }
            if (currentMarket != null) {
                requestBetSelection.marketId = currentMarket.id
            }
            // Only the combination path updates playOptions and the match period, taking them from
            // the odd's oddsType and the response.
            if (isMultiSelectOne) {
                requestBetSelection.playOptions = currentOdd.oddsType
                requestBetSelection.matchProcessId = matchPeriodId.toString()
            }
        }
    }

    /**
     * The odd id changes only when an odd is known, and the market id is kept when the market is
     * null.
     */
    private fun updateRequestBetInfo(
        requestBetInfo: BetInfoRequest.Bet.Info,
        currentMarket: BetInfoResponse.BetInfo.Market?,
        currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?,
    ) {
        currentOdd?.let {
            requestBetInfo.oddsId = it.id
        }
        requestBetInfo.marketId = currentMarket?.id ?: requestBetInfo.marketId
    }

    /**
     * Builds the bet of a single leg when a combination bet is selected.
     */
    private fun buildMultiSelectOneLeg(
        responseBetInfoItem: BetInfoResponse.BetInfo,
        requestBetInfoItem: BetInfoRequest.Bet.Info,
        requestBetSelectionItem: BetInfoRequest.BetSelection.OrderMaxBetMoney,
        isHKOddsType: Boolean,
        requestBetInfoOddsType: String,
        addBetSelectionItems: MutableList<IBet.BetSelection>,
        invalidMarketIds: MutableList<String>,
    ): IBet {
        // Prices the leg from the current market's first odd. However, it updates the request and
        // judges validity against the odd in the first listed market whose oddsType matches the
        // requested playOptions.
        val currentMarket = responseBetInfoItem.currentMarket
        val allMarket = responseBetInfoItem.marketList
        val market = allMarket?.firstOrNull()
        val odds =
            market?.marketOddsList?.find { it.oddsType == requestBetSelectionItem.playOptions }
        val currentOdd =
            currentMarket?.marketOddsList?.firstOrNull()

        val updateOdd = calculateBetOdd(
            currentOdd,
            requestBetSelectionItem,
            isHKOddsType,
        )
        val updateMatchInfo = getMatchInfo(
            requestBetSelectionItem,
            responseBetInfoItem,
        )
        val updateBetTypeName = if (requestBetSelectionItem.isChampionLeague()) {
            ""
        } else {
            responseBetInfoItem.playName
        }
        // The matched odd, not the priced one, supplies the request's new odd id, play option id,
        // handicap and playOptions.
        updateRequestBetInfo(requestBetInfoItem, currentMarket, odds)
        updateRequestBetSelection(
            requestBetSelectionItem,
            updateOdd,
            updateBetTypeName,
            currentMarket,
            odds,
            requestBetInfoItem.hasHandicapValue,
            true,
            responseBetInfoItem.matchPeriodId,
        )
        // Move the single (one-combination) selection to the front
        addBetSelectionItems.find {
            it.noOfCombination == 1
        }?.let { firstBetSelectionItem ->
            addBetSelectionItems.remove(firstBetSelectionItem)
            addBetSelectionItems.add(0, firstBetSelectionItem)
        }

        // The market is invalid when it is missing, suspended or its odd is not active; the leg is
        // invalid when the market is missing or deactivated, the match is over or the odd is not positive.
        val marketInvalid = if (
            currentMarket == null ||
            allMarket.isNullOrEmpty() ||
            odds == null
        ) {
            true
        } else {
            // Any oddsStatus other than 1 marks the market invalid.
            currentMarket.suspended() ||
                odds.oddsStatus != 1 ||
                responseBetInfoItem.allMarketSuspended()
        }

        // Unlike the main path, the leg is also invalid when the market list is empty or no odd
        // matches.
        val invalid =
            currentMarket == null ||
                allMarket.isNullOrEmpty() ||
                odds == null ||
                responseBetInfoItem.matchOver() ||
                responseBetInfoItem.allMarketsDeactivated() ||
                updateOdd.toDouble() <= 0.0 ||
                currentMarket.deactivated()

        // Remember the id of the invalid market
        if (marketInvalid) {
            // Falls back from the current market id to the first listed market id, and then to the
            // requested marketId. This way every invalid market adds exactly one id.
            val id = currentMarket?.id
                ?: market?.id
                ?: requestBetSelectionItem.marketId
            invalidMarketIds.add(id)
        }

        // The two flags feed _marketSuspended and _marketClosed directly. Combo selection needs
        // both flags to be false and the request flag to be exactly true.
        return BetImpl(
            _platformIdentifier = PlatformIdentifier.OB,
            _platform = createPlatform(
                requestBetSelectionItem,
                requestBetInfoItem,
                updateMatchInfo,
            ),
            _betSelectionItems = addBetSelectionItems,
            _odd = updateOdd.toDouble(),
            updateOdd,
            _oddId = requestBetInfoItem.oddsId,
            _betTypeId = responseBetInfoItem.playId,
            _betTypeName = requestBetSelectionItem.betTypeName,
            _oddsType = if (isHKOddsType) {
                "HK"
            } else {
                requestBetInfoOddsType
            },
            _leagueName = requestBetSelectionItem.tourname,
            _eventId = responseBetInfoItem.matchInfoId,
            _eventGroupId = 0,
            _error = "",
            _sportName = SportId.OB.sportName(requestBetInfoItem.sportId.toInt()),
            _homeTeamName = responseBetInfoItem.home,
            _awayTeamName = responseBetInfoItem.away,
            _betOn = requestBetSelectionItem.betOn ?: "",
            _betTeam = requestBetSelectionItem.betTeam ?: "",
            _handicap = requestBetSelectionItem.handicap ?: "",
            _homeTeamScore = requestBetSelectionItem.homeTeamScore,
            _awayTeamScore = requestBetSelectionItem.awayTeamScore,
            _marketType = MarketType.OB.getMarketTypeForBetInfoApi(requestBetSelectionItem.matchType),
            _marketSuspended = marketInvalid,
            _marketClosed = invalid,
            _canComboSelection = !marketInvalid && !invalid && requestBetInfoItem.canComboSelection == true,
            _isMatchEnded = responseBetInfoItem.isMatchEnded(),
        )
    }
}
