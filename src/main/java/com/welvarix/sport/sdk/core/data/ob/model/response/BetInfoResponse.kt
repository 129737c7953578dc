/*
 * Turns the OB bet-info response, together with the request that produced it, into a BetUiModel
 * for the betting slip. transform first builds the combo options from betSelection, sorted by
 * numeric type, and takes each payout from seriesOdds or works it out from the request odds. It
 * then walks betInfo by position alongside the request lists. For each entry it resolves its combo
 * options, picks the market and odds, formats the displayed odd and builds a BetImpl. Along the
 * way it writes the chosen ids, odds and handicap back into the request objects, and that same
 * request is returned as the parameters for the next call.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.BetType
import java.io.Serializable
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

/**
 * Only groups the nested response types and holds no state of its own.
 */
class BetInfoResponse: Serializable {
    data class BetSelection(
        val code: Int,       //0可投注，1指数减小,2指数增大，3盘口变化，4游戏取消结算隐藏，5游戏暂停投注
        val globalId: String,
        val minBet: String,
        val orderMaxPay: String,
        val playId: String,
        val playOptionsId: String? = null,
        val seriesOdds: String,
        val type: String,
    ) : Serializable {
        /**
         * The lookup by type code is done by BetType.OB; a null result becomes an empty string in
         * transform.
         */
        fun getComboSelection(): String? {
            return BetType.OB.getComboSelection(type)
        }

        /**
         * True for exactly eight type codes, the same codes that transform reduces to a single
         * group size taken from the first digit.
         */
        fun isDefaultItemShowing(): Boolean {
            return when (type) {
                "2001" -> true
                "3001" -> true
                "4001" -> true
                "5001" -> true
                "6001" -> true
                "7001" -> true
                "8001" -> true
                "9001" -> true
                else -> false
            }
        }
    }

    /**
     * One entry per requested bet, paired with the request's idList and orderMaxBetMoney by list
     * position rather than by id.
     */
    data class BetInfo(
        val away: String,
        val currentMarket: Market?,
        val home: String,
        val marketList: List<Market>?,
        val matchHandicapStatus: Int, // 盘口状态（0-正常开放,1-暂停,2-停用,3-冠军盘）
        val matchStatus: Int, // 玩法状态（0-进行中,1-暂停,2-延迟,3-取消,4-完场,5-放弃,6-退役,7-腰斩,8-延期,9-中断,10-未知）
        val matchInfoId: String,
        val matchOver: Int, // 赛事结束状态 (0-未结束,1-已结束)
        val matchPeriodId: Int, // 赛事阶段（0-赛前,1-上半场,2-中场,3-下半场,4-加时 , 5-点球）
        val playId: Int,
        val playName: String,
        val id: String?,
        val marketOddsList: List<Market.MarketOdds>?, // 玩法赔率数据
        val marketType: Any,
        val marketValue: String?, // 盘口特征值
        val placeNum: Int?,   // 盘口的投注项数量
        val score: String?, // 当前盘口开盘比分
        val status: Int, // 盘口状态（0-开盘,1-封盘,2-停用,3-裁判）
        val tournamentName: String? //赛事名称，用于判断当前盘口是否为欧冠赛事
    ) : Serializable {

        /**
         * Used only by isMatchEnded; matchOver() repeats these values as literals.
         */
        private companion object {
            const val MATCH_STATUS_ENDED = 4
            const val MATCH_OVER_ENDED = 1
        }

        data class Market(
            val id: String,
            val marketOddsList: List<MarketOdds>?,
            val marketType: Int,
            val marketValue: String?, // 盘口特征值
            val placeNum: Int?,   // 盘口的投注项数量
            val score: String, // 当前盘口开盘比分
            val status: Int, // 盘口状态（0-开盘,1-暂停,2-停用,3-裁判  4.锁盘）
            val chpid: String?, // 盘口ID
            val ctsp: String  // 开盘时间
        ) : Serializable {

            data class MarketOdds(
                val id: String,
                val oddsStatus: Int, // 赔率状态（0-普通盘口,1-赔率大涨,2-赔率大跌,3-受热门）
                val oddsType: String, // 赔率类型（字典）
                val oddsValue: Long, // 赔率值
                val playOptions: String?, // 下注的选项值
                val name: String,
                val optionValue: String
            ) : Serializable {
                /**
                 * Equality looks only at id and oddsType, so two odds that differ only in
                 * oddsValue or name compare equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as MarketOdds

                    if (id != other.id) return false
                    if (oddsType != other.oddsType) return false

                    return true
                }

                /**
                 * Hashes the same two fields as equals, so hashing stays consistent with it.
                 */
                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + oddsType.hashCode()
                    return result
                }
            }


            //盘口暂停
            fun suspended(): Boolean {
                // Status 1 and status 11 both count as suspended.
                return status == 1 || status == 11
            }

            //盘口停用
            fun deactivated(): Boolean {
                return status == 2
            }

        }

        //是否是欧冠赛事具备所需id
        fun isChampionsLeague(): Boolean  {
            // True only when id is non-empty and tournamentName is non-blank; the tournament
            // name's text is not examined.
            return !(id.isNullOrEmpty()  || tournamentName.isNullOrBlank())
        }

        //比赛是否结束
        fun isMatchEnded(): Boolean {
            // Narrower than matchOver(): with matchStatus 5 and matchOver 0 this returns false,
            // while matchOver() returns true.
            return matchStatus == MATCH_STATUS_ENDED || matchOver == MATCH_OVER_ENDED
        }

        //全盘口暂停
        fun allMarketSuspended() : Boolean {
            // Mirrors Market.suspended() at match level: handicap status 1 or 11.
            return matchHandicapStatus == 1 || matchHandicapStatus == 11
        }

        //全盘口停用
        fun allMarketsDeactivated() : Boolean {
            return matchHandicapStatus == 2
        }


        //赛事正常
        fun matchNormal(): Boolean {
            // Requires both conditions, so a delayed match (status 2) that is not over is still
            // not normal.
            return (matchStatus == 0 || matchStatus == 1) && matchOver == 0
        }


        //赛事结束 matchStatus 4 5 6 10 ,matchOver 1
        // 0-进行中,1-暂停,2-延迟,3-取消,4-完场,5-放弃,6-退役,7-腰斩,8-延期,9-中断,10-未知
        fun matchOver(): Boolean {
             // The matchOver flag wins whatever matchStatus says; otherwise only statuses 4, 5, 6
             // and 10 end the match.
             if (matchOver == 1){
                 return true
             }
             else{
                 if (matchStatus == 4 || matchStatus == 5 || matchStatus == 6 || matchStatus == 10){
                     return true
                 }
                 else{
                     return false
                 }
             }
        }

    }

    /**
     * Both lists may be null; transform then skips the matching phase and produces no selections
     * or no items.
     */
    data class CombinedResponse(
        var betInfo: List<BetInfo>?,
        var betSelection: List<BetSelection>?,
    ):Serializable

}

/**
 * In combo mode every mapping is returned and the result is valid when there is at least one. In
 * single mode exactly one mapping must share the request's playOptionsId. Example: ids A, A, B
 * with request A give two matches, so the list is empty and the result is invalid.
 */
fun List<BetSelectionMapping>.resolveBetSelectionItems(
    requestPlayOptionsId: String,
    isCombo: Boolean
): BetSelectionResolution {
    val resolvedItems: MutableList<IBet.BetSelection>
    if (isCombo) {
        resolvedItems = this.mapTo(ArrayList()) { it.betSelection }
        return BetSelectionResolution(resolvedItems, resolvedItems.isNotEmpty())
    } else {
        // 单场逻辑
        val playOptionsIdIsMatching = this.filter { it.playOptionsId == requestPlayOptionsId }
        // Zero matches and duplicate matches are treated the same way, both giving an invalid
        // result.
        val isUnique = playOptionsIdIsMatching.size == 1
        // 如果是唯一的，则从匹配项中提取，否则为空列表
        resolvedItems = if (isUnique) {
            playOptionsIdIsMatching.mapTo(ArrayList()) { it.betSelection }
        } else {
            ArrayList()
        }
        return BetSelectionResolution(resolvedItems, isUnique)
    }
}

private fun findCurrentMarketAndOdd(
    item: BetInfoResponse.BetInfo,
    requestBetInfo: BetInfoRequest.Bet.Info,
    needUpdateItem: Boolean,
    isMultiBet: Boolean
): Triple<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?, Boolean> {

    // 优先检查当前主要的盘口信息
    val currentMkt = item.currentMarket
    if (currentMkt?.id == requestBetInfo.marketId) {
        currentMkt?.marketOddsList?.firstOrNull { it.id == requestBetInfo.oddsId }?.let {
            return Triple(currentMkt, it, false)
        }
    }

    // 2. 在完整的盘口列表中查找
    item.marketList?.firstOrNull { it.id == requestBetInfo.marketId }?.let {market ->
        val odd = market.marketOddsList?.firstOrNull { it.id == requestBetInfo.oddsId }
        return Triple(market, odd, false)
    }

    // 3. 处理盘口变化或关闭的情况
    if (!isMultiBet && needUpdateItem) {
        if (item.currentMarket == null) {
            item.marketList?.firstOrNull { it.status == 0 }?.let {
                val odd = it.marketOddsList?.firstOrNull { odd -> odd.oddsStatus == 1 && odd.oddsType == requestBetInfo.oddsType }
                return Triple(it, odd, true)
            }
        }
        val mkt = item.currentMarket
        val odd = mkt?.marketOddsList?.firstOrNull()
        return Triple(mkt, odd, true)
    }

    // 4. 未找到任何匹配项
    return Triple(null, null, false)
}


/**
 * Takes the first odds of currentMarket. If there are none and the entry came from the main list,
 * it falls back to the first market in marketList and the odds whose oddsType equals the request's
 * playOptions. If currentMarket is null and that flag is false, the result is (null, null).
 */
private fun findCurrentMarketAndOdd(
    item: BetInfoResponse.BetInfo,
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney
): Pair<BetInfoResponse.BetInfo.Market?, BetInfoResponse.BetInfo.Market.MarketOdds?> {
    var currentMarketOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds? = item.currentMarket?.marketOddsList?.firstOrNull()
    var currentMarketInfo = item.currentMarket
    if (currentMarketOddsInfo == null && requestOrderMaxBetMoney.fromMainBetItemList) {
        currentMarketInfo = item.marketList?.firstOrNull()
        currentMarketOddsInfo = currentMarketInfo?.marketOddsList?.firstOrNull { odds -> odds.oddsType == requestOrderMaxBetMoney.playOptions }
    }
    return Pair(currentMarketInfo, currentMarketOddsInfo)
}

private fun calculateBetOdd(
    currentMarketOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds?,
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    isHKOddsType: Boolean
): String {
    // Server odds are scaled by 100000, so 185000 becomes 1.85. Without odds, the request's
    // oddsFinally string is parsed instead, and it throws if that string is not numeric.
    val calculatedBetOdd: Double = currentMarketOddsInfo?.oddsValue?.div(100000.0) ?: requestOrderMaxBetMoney.oddsFinally.toDouble()
    // HK display subtracts the stake: 1.85 becomes 0.85, and an odd of exactly 1.0 becomes 0,
    // which later marks the item as not open.
    val oddValue = if (isHKOddsType) calculatedBetOdd - 1 else calculatedBetOdd
    return oddValue.toStringWithTwoDigits()
}

/**
 * Copies request fields only; a non-numeric matchProcessId becomes 0 and missing names become
 * empty strings.
 */
private fun createPlatform(
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    requestBetInfo: BetInfoRequest.Bet.Info,
    homeTeamVSAwayTeamTitle: String,
): IBet.Platform {
    return IBet.Platform(
        ob = IBet.Platform.OB(
            dataSource = requestOrderMaxBetMoney.dataSource,
            marketId = requestOrderMaxBetMoney.marketId,
            matchId = requestOrderMaxBetMoney.matchId,
            matchName = homeTeamVSAwayTeamTitle,
            matchInfo = requestOrderMaxBetMoney.tourname ?: "",
            matchProcessId = requestOrderMaxBetMoney.matchProcessId.toLongOrNull() ?: 0,
            matchType = requestOrderMaxBetMoney.matchType,
            oddFinally = requestOrderMaxBetMoney.oddsFinally,
            odds = requestOrderMaxBetMoney.oddsValue,
            placeNum = null,
            playId = requestOrderMaxBetMoney.playId,
            playName = requestOrderMaxBetMoney.betTypeName ?: "",
            playOptions = requestOrderMaxBetMoney.betOn ?: "",
            playOptionName = requestOrderMaxBetMoney.playOptions,
            playOptionsId = requestOrderMaxBetMoney.playOptionId,
            scoreBenchmark = null,
            sportId = requestOrderMaxBetMoney.sportId,
            sportName = SportId.OB.sportName(requestOrderMaxBetMoney.sportId.toInt()),
            tournamentId = requestOrderMaxBetMoney.tournamentId,
            tournamentLevel = requestOrderMaxBetMoney.tournamentLevel
        )
    )
}

private fun getBetOn(
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    item: BetInfoResponse.BetInfo,
    currentMarket :BetInfoResponse.BetInfo.Market?,
    currentMarketOddsInfo :BetInfoResponse.BetInfo.Market.MarketOdds?
    ): String {
    // betTypeName有可能是空的,这时需要从api获取
    val betType = requestOrderMaxBetMoney.betTypeName.orEmpty().ifEmpty {
        item.playName
    }
    val handicapRaw = currentMarket?.marketValue
        ?: requestOrderMaxBetMoney.handicap.orEmpty()
    val betTeam = requestOrderMaxBetMoney.betTeam.orEmpty().trim()

    return when (betType) {
        "总局数",
        "上半场大小",
        "全场总分",
        "半场总分",
        "全场大小" -> {
            val prefix = if (requestOrderMaxBetMoney.playOptions == "Over") "大" else "小"
            "$prefix $handicapRaw"
        }
        "全场独赢",
        "上半场独赢" -> {
            requestOrderMaxBetMoney.betTeam ?: ""
        }
        else -> {
            // 默认情况下，使用当前盘口的赔率信息拼接投注说明
            currentMarketOddsInfo?.playOptions
                ?.takeIf { it.isNotEmpty() }
                ?.let { "$betTeam $it" }
                ?: requestOrderMaxBetMoney.betOn ?: ""
        }

    }
}

/**
 * A non-empty championsLeagueYear replaces the team title. Otherwise each empty team name is
 * filled from the request: home "" and away "B" with homeTeamName "A" give "A v B".
 */
private fun getMatchInfo(
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    item: BetInfoResponse.BetInfo
): String {
    return requestOrderMaxBetMoney.championsLeagueYear.takeIf { !it.isNullOrEmpty() }
        ?: run {
            var home = item.home
            if (home.isEmpty()) {
                home = requestOrderMaxBetMoney.homeTeamName ?: ""
            }
            var away = item.away
            if (away.isEmpty()) {
                away = requestOrderMaxBetMoney.awayTeamName ?: ""
            }
            "$home v $away"
        }
}

/**
 * Precondition: request.bet.idList and orderMaxBetMoney hold at least as many entries as betInfo,
 * in the same order. This function mutates those request entries.
 */
fun BetInfoResponse.CombinedResponse.transform(request: BetInfoRequest.Request): BetUiModel {
    val items = mutableListOf<IBet>()
    val betSelectionInfos = mutableListOf<IBet.BetSelection>()
    val betSelectionMappings = mutableListOf<BetSelectionMapping>()
    val statusIds: MutableList<String> = mutableListOf()

    val orderMaxBetMoneyList = request.betSelection.orderMaxBetMoney
    // Both flags are false when there is a single entry. With several entries, all of them having
    // openMiltSingle 1 means all-open; any other mix means a multi bet.
    val isAllOpenMiltSingle = orderMaxBetMoneyList.size > 1 && orderMaxBetMoneyList.all { it.openMiltSingle == 1 }
    val isMultiBet = orderMaxBetMoneyList.size > 1 && !isAllOpenMiltSingle
    // Multi bets use the scaled oddsValue (185000 becomes 1.85); otherwise the string oddsFinally
    // is parsed. The array keeps the request order.
    val oddForMultipleBet = orderMaxBetMoneyList.map {
        if (isMultiBet) {
            it.oddsValue.div(100000.0)
        } else { it.oddsFinally.toDouble() }
    }.toDoubleArray()
    // 构建 betSelectionInfos
    betSelection?.let { betSelectionInfoList ->
        val sortedBetSelectionInfoList = betSelectionInfoList.sortedBy {
            // Numeric sort, so "3004" comes before "40011"; non-numeric types go last.
            it.type.toLongOrNull() ?: Long.MAX_VALUE
        }
        sortedBetSelectionInfoList
            .forEachIndexed { index, betSelectionInfo ->
                val typeValue = betSelectionInfo.type.toIntOrNull() ?: 0
                // The combination count uses the number of selections in the response, not the
                // number of bets in the request.
                val noOfCombination = BetType.OB.getNoOfCombination(betSelection!!.size, betSelectionInfo.type)
                // A server-supplied seriesOdds takes priority; the computation below runs only
                // when it is blank.
                val multiBetOdd = if (betSelectionInfo.seriesOdds.isNotBlank()) {
                    betSelectionInfo.seriesOdds.toDouble()
                } else {
                    // 按串关类型确定参与计算的组合场数
                    val groupCounts = when (betSelectionInfo.type) {
                        "2001", "3001", "4001", "5001", "6001", "7001", "8001", "9001" ->
                            listOf(betSelectionInfo.type.first().digitToInt())

                        "3004" -> (2..3).toList()
                        "40011" -> (2..4).toList()
                        "50026" -> (2..5).toList()
                        "60057" -> (2..6).toList()
                        "700120" -> (2..7).toList()
                        "800247" -> (2..8).toList()
                        "900502" -> (2..9).toList()
                        "10001013" -> (2..10).toList()
                        else -> emptyList()
                    }
                    // Unknown types fall back to the first request odd, which throws if
                    // orderMaxBetMoney is empty.
                    if (groupCounts.isEmpty()) {
                        oddForMultipleBet[0]
                    } else {
                        // Example: odds [2.0, 1.5, 3.0] with type "3004" use group sizes [2, 3].
                        // The pairs give 3.0 + 6.0 + 4.5 and the triple gives 9.0, for 22.5 in
                        // total.
                        calcPotentialPayout(oddForMultipleBet, groupCounts)
                    }
                }
                // Without a playOptionsId only the last sorted entry is marked as last; any entry
                // with a playOptionsId is always marked as last.
                val betSelectionItem = IBet.BetSelection(
                    platformIdentifier = PlatformIdentifier.OB,
                    wagerId = typeValue.toString(),
                    wagerConfirmationStatus = betSelectionInfo.code.toString(),
                    maxBetAmount = betSelectionInfo.orderMaxPay.toDouble(),
                    minBetAmount = betSelectionInfo.minBet.toDouble(),
                    noOfCombination = noOfCombination,
                    comboSelectionId = typeValue.toString(),
                    comboSelection = betSelectionInfo.getComboSelection().orEmpty(),
                    potentialPayout = multiBetOdd.formatToTwoDecimalRounding().toDouble(),
                    isLastItem = if (betSelectionInfo.playOptionsId.isNullOrBlank()) (index == sortedBetSelectionInfoList.size - 1) else true,
                    defaultItemShowing = betSelectionInfo.isDefaultItemShowing()
                ).also { info ->
                    // 更新最大最小金额的 Observable
                    info.maxBetAmountObservable.set(betSelectionInfo.orderMaxPay.toDouble())
                    // The observables are seeded with the same limits as the plain fields, so
                    // bound views start from the server values.
                    info.minBetAmountObservable.set(betSelectionInfo.minBet.toDouble())
                }
                // The selections list and the mappings list are filled together, so each mapping
                // points at the same selection object.
                betSelectionInfos.add(betSelectionItem)

                // 添加映射
                betSelectionMappings.add(
                    BetSelectionMapping(
                        playOptionsId = betSelectionInfo.playOptionsId,
                        betSelection = betSelectionItem,
                        requiresPlayOptionsId = betSelectionInfo.type.isBlank() || !betSelectionInfo.playOptionsId.isNullOrBlank()
                    )
                )
            }
    }
    // 构建 items
    var needClearData = false
    // Every entry reads the request lists by its own index, so a response with more entries than
    // the request throws IndexOutOfBoundsException.
    betInfo?.forEachIndexed { index, betInfo ->
        val requestBetInfo = request.bet.idList[index]
        val orderMaxBetMoney = request.betSelection.orderMaxBetMoney[index]

        val resolution = betSelectionMappings.resolveBetSelectionItems(
            requestPlayOptionsId = orderMaxBetMoney.playOptionId,
            isCombo = isMultiBet
        )
        // needClearData is never reset, so one invalid entry forces the final server value to "1".
        if (!resolution.isValid) {
            needClearData = true
        }
        // In combo mode each entry gets its own list, but every list shares the same selection
        // objects.
        val resolvedSelections = resolution.items

        val isHKOddsType = request.oddsType == "HK"
        val (currentMarketInfo, currentMarketOddsInfo) = findCurrentMarketAndOdd(
            item = betInfo,
            requestOrderMaxBetMoney = orderMaxBetMoney
        )
        val betOdd = calculateBetOdd(currentMarketOddsInfo, orderMaxBetMoney, isHKOddsType)

        val homeTeamVsAwayTeamTitle = getMatchInfo(orderMaxBetMoney, betInfo)
        // An empty playName makes updateRequestBetSelection keep the request's existing
        // betTypeName.
        val playName = if (orderMaxBetMoney.isChampionLeague()) "" else betInfo.playName
        // The write-back happens after betOdd is computed, so the request stores the odd that is
        // displayed. That includes the HK-adjusted value.
        updateRequestBetInfo(requestBetInfo, currentMarketInfo, currentMarketOddsInfo)
        updateRequestBetSelection(
            requestOrderMaxBetMoney = orderMaxBetMoney,
            updateOdd = betOdd,
            updateBetTypeName = playName,
            updateItem = currentMarketInfo,
            updateOddsInfo = currentMarketOddsInfo,
            hasHandicap = requestBetInfo.hasHandicapValue
        )
        // 将 noOfCombination 为 1 的元素调整到第一个位置
        val noOfCombinationOfOne = resolvedSelections.firstOrNull { it.noOfCombination == 1 }
        // Moves the first selection with a single combination to the front of this entry's list
        // and leaves the order of the others unchanged.
        noOfCombinationOfOne?.let { noOfCombinationOfOne ->
            resolvedSelections.remove(noOfCombinationOfOne)
            resolvedSelections.add(0, noOfCombinationOfOne)
        }

        // A missing market counts as closed, and so do a suspended market or all markets
        // suspended.
        val isClosed = currentMarketInfo?.let { currentMarket -> currentMarket.suspended() || betInfo.allMarketSuspended() } ?: true
        // Open requires a market, a match that is not over, markets that are not all deactivated,
        // this market not deactivated and a displayed odd above zero.
        val isOpen = currentMarketInfo != null && !betInfo.matchOver() && !betInfo.allMarketsDeactivated() && betOdd.toDouble() > 0 && !currentMarketInfo.deactivated()
        val isNotOpen = !isOpen
        // 添加 statusId 到列表
        if (isClosed) {
            // Every closed item is counted. The counts below compare this list with
            // the number of request ids.
            statusIds.add(currentMarketInfo?.id.orEmpty())
        }

        // Platform data comes entirely from the request entry, which has already been updated
        // above.
        val platform = createPlatform(orderMaxBetMoney, requestBetInfo, homeTeamVsAwayTeamTitle)
        items.add(
            BetImpl(
                _platformIdentifier = PlatformIdentifier.OB,
                _platform = platform,
                _betSelectionItems = resolvedSelections,
                _odd = betOdd.toDouble(),
                _displayOdd = betOdd,
                _oddId = requestBetInfo.oddsId,
                _betTypeId = betInfo.playId,
                _betTypeName = orderMaxBetMoney.betTypeName,
                _oddsType = if (isHKOddsType) "HK" else request.oddsType,
                _leagueName = orderMaxBetMoney.tourname,
                _eventId = betInfo.matchInfoId,
                _eventGroupId = 0,
                _error = "",
                _sportName = SportId.OB.sportName(requestBetInfo.sportId.toInt()),
                _homeTeamName = betInfo.home,
                _awayTeamName = betInfo.away,
                _betOn = orderMaxBetMoney.betOn ?: "",
                _betTeam = orderMaxBetMoney.betTeam ?: "",
                _handicap = orderMaxBetMoney.handicap ?: "",
                _homeTeamScore = orderMaxBetMoney.homeTeamScore,
                _awayTeamScore = orderMaxBetMoney.awayTeamScore,
                _marketType = MarketType.OB.getMarketTypeForBetInfoApi(orderMaxBetMoney.matchType),
                _marketSuspended = isClosed,
                _marketClosed = isNotOpen,
                _canComboSelection = !isClosed && isOpen && requestBetInfo.canComboSelection == true,
                _isMatchEnded = betInfo.isMatchEnded()
            )
        )
    }
    // "0" only when nothing is closed, at least one selection exists and every resolution was
    // valid; any other case gives "1".
    val serverValue = if (statusIds.isEmpty()) {
        if(betSelectionInfos.isNotEmpty() && !needClearData) "0" else "1"
    }else{
        "1"
    }
    val betIds = request.bet.idList
    // The boolean argument is true when there are no request ids. In multi or all-open mode it
    // also needs every entry closed, and in single mode at least one closed entry.
    return BetUiModel(
        BetUiModel.Platform(
            ob = BetUiModel.Platform.OB(
                nextBetInfoRequestParams = request
            )
        ),
        items,
        isMultiBet,
        PlatformIdentifier.OB,
        serverValue,
        "",
        betIds.isEmpty() || ((isMultiBet || isAllOpenMiltSingle) && statusIds.size == betIds.size || !isMultiBet && !isAllOpenMiltSingle && statusIds.isNotEmpty()),
        "",
        false
    )
}

// 辅助函数：更新请求的投注信息
private fun updateRequestBetInfo(
    requestBetInfo: BetInfoRequest.Bet.Info,
    currentMarket: BetInfoResponse.BetInfo.Market?,
    currentOdd: BetInfoResponse.BetInfo.Market.MarketOdds?
) {
    // The oddsId changes only when odds were found; the marketId falls back to its current value.
    currentOdd?.let { odd -> requestBetInfo.oddsId = odd.id }
    requestBetInfo.marketId = currentMarket?.id ?: requestBetInfo.marketId
}

// 辅助函数：更新请求的下注金额信息
private fun updateRequestBetSelection(
    requestOrderMaxBetMoney: BetInfoRequest.BetSelection.OrderMaxBetMoney,
    updateOdd: String,
    updateBetTypeName: String,
    updateItem: BetInfoResponse.BetInfo.Market?,
    updateOddsInfo: BetInfoResponse.BetInfo.Market.MarketOdds?,
    hasHandicap: Boolean
) {
    // oddsFinally and oddsValue are kept in step by the same 100000 scale: "1.85" is stored as
    // 185000.
    requestOrderMaxBetMoney.oddsFinally = updateOdd
    requestOrderMaxBetMoney.oddsValue = Math.round(updateOdd.toDouble() * 100000)
    // Without a matched odds entry only the two odds fields above change.
    updateOddsInfo?.let { odds ->
        val selectedHandicap = odds.playOptions?.takeIf { it.isNotEmpty() }
            ?: updateItem?.marketValue?.takeIf { it.isNotEmpty() }
        // betOn更新
        if (hasHandicap && selectedHandicap != null) {
            // 如果 hasHandicap 为真且 selectedHandicap 不为 null，则从 requestOrderMaxBetMoney.betOn 中截取并替换盘口信息
            val currentBetOn = requestOrderMaxBetMoney.betOn.orEmpty()
            // Keeps the text before the last space and appends the new handicap. For example, "主队
            // -0.5" with "+0.25" becomes "主队 +0.25". A betOn without a space is kept whole.
            val updatedBetOn = currentBetOn.substringBeforeLast(" ").trim() + " $selectedHandicap"
            // The betOn text is rewritten only when the bet has a handicap and a handicap value
            // was found on the odds or the market.
            requestOrderMaxBetMoney.betOn = updatedBetOn.trim()
        }
        // handicap更新
        requestOrderMaxBetMoney.handicap = selectedHandicap ?: requestOrderMaxBetMoney.handicap
        // Later calls resolve combo options with this id, so it follows the odds that were
        // actually picked.
        requestOrderMaxBetMoney.playOptionId = odds.id
        if (updateBetTypeName.isNotEmpty()) {
            requestOrderMaxBetMoney.betTypeName = updateBetTypeName
        }
        updateItem?.let {
            // The marketId is updated only when a market exists; the odds alone are not enough.
            requestOrderMaxBetMoney.marketId = it.id
        }
    }
}

/**
 * Sums, over each group size, the products of every subset of that size. A size larger than the
 * number of odds yields no subsets and adds 0.
 */
private fun calcPotentialPayout(oddsArr: DoubleArray, groupCounts: List<Int>): Double {
    return groupCounts.sumOf {
        oddsArr.toList().combinations(it)
            .sumOf { group -> group.reduce { acc, x -> acc * x } }
    }
}

// 生成长度为 k 的所有组合
private fun <T> List<T>.combinations(k: Int): Sequence<List<T>> {
    // k equal to 0 yields one empty list, so k equal to 1 yields each element on its own. For
    // example [a, b, c] with k 2 gives [a, b], [a, c], [b, c].
    if (k == 0) {
        return sequenceOf(emptyList())
    }
    return sequence {
        for (i in indices) {
            val head = this@combinations[i]
            // Only later elements are combined with each head, so every subset is produced once,
            // in index order; each level copies its tail with drop.
            for (tail in this@combinations.drop(i + 1).combinations(k - 1)) {
                yield(listOf(head) + tail)
            }
        }
    }
}
