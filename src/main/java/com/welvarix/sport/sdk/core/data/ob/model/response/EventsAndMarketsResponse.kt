/*
 * Declares the OB events-and-markets response, and turns a pair of live match markets and settled
 * match results into a RecommendedBetOption for an expert recommendation request. toUiModel drives
 * the work. With a match, it builds bet options from allMarkets entries whose hpid and hid match
 * the request, and merges entries that share an hpid. Any request still unmatched is then looked
 * up in the match results. Whatever remains gets locked placeholder options built from the
 * request's own text. Without a match, only match results and placeholders are used, and the
 * header fields come from the request instead of the match. Throughout, a request counts as
 * matched when a handicap has the same handicapId, a bet option with the same marketId, and a
 * betOptionId listed in the request.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart

/**
 * The type of data admits null as well as an empty list; the default only applies when the
 * argument is left out, so readers must handle both.
 */
data class EventsAndMarketsResponse(
    val cto: String,
    val data: List<OBMatch>? = emptyList(),
    val pages: String
) : Serializable {
    /**
     * These three fields are declared in the class body, so the data class leaves them out of
     * equals, hashCode, toString and copy; a copy starts them at false and null again.
     */
    var isLoadmore:Boolean =false
    var fetchCollectMatchesByIds:Boolean =false
    var collectMatchesResponse:CollectMatchesResponse?=null
}

/**
 * 检查所有盘口是否都已匹配
 * 如果所有请求的盘口项都在已生成的盘口中找到对应项，则认为所有盘口都已匹配
 */
private fun areAllOptionsMatched(
    handicapRequests: List<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest>,
    handicaps: Collection<RecommendedBetOption.Handicap>
): Boolean {
    // 如果请求的盘口列表为空，认为都已匹配
    if (handicapRequests.isEmpty()) return true
    
    // 检查每个请求的盘口项是否都已匹配
    return handicapRequests.all { handicapRequest ->
        handicaps.any { handicap ->
            handicap.handicapId == handicapRequest.handicapId &&
            handicap.betOptions.any { betOption ->
                betOption.marketId == handicapRequest.marketId &&
                handicapRequest.betOptions.any { betOptionRequest ->
                    betOptionRequest.betOptionId == betOption.betOptionId
                }
            }
        }
    }
}

/**
 * 判断比赛状态
 */
private fun MarketsResponse.getMatchStatus(): String {
    // Maps the numeric ms code to a status string. Codes 1, 2 and 111 all give "2", and any
    // unlisted code gives an empty string. The result "2" later decides whether blank scores are
    // shown as "0".
    return when (ms) {
        0 -> "1" 
        1,2 -> "2"
        3,4 -> "3"
        5,6 -> "4" 
        9 -> "5" 
        10 -> "7" 
        7 -> "6" 
        111 -> "2" 
        else -> ""
    }
}


/**
 * 创建新的盘口数据（当请求的盘口项找不到匹配时使用）
 * @param unmatchedHandicapRequests 未匹配的盘口请求项
 * @param request 请求数据
 * @param match MarketsResponse?
 */
private fun createDefaultHandicapsFromUnmatchedRequests(
    unmatchedHandicapRequests: List<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest>,
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    match: MarketsResponse? = null
): List<RecommendedBetOption.Handicap> {
    // Requests with no betOptions are dropped by mapNotNull. Every other request yields one
    // handicap with 3 options when sportId is 1 or 4 and the title starts with 独赢, and 2 options
    // otherwise.
    return unmatchedHandicapRequests.mapNotNull { handicapRequest ->
        // 使用第一个 betOption 的信息作为默认值
        handicapRequest.betOptions.firstOrNull()?.let { firstBetOption ->
            val betOptionItemCount = if ((request.sportId == 1 || request.sportId == 4) && handicapRequest.handicapTitle.startsWith("独赢")) 3 else 2
            
            // Index 0 carries the request's first bet option, with its id and odds. The other
            // indices are synthetic: their betOptionId and odds are empty, and their label comes
            // from generateVirtualBetOption.
            val finalBetOption = (0 until betOptionItemCount).map { index ->
                if (index == 0) {
                    // Status falls back to "3" when no match is passed, as on the no-data path.
                    // Every generated option is locked.
                    RecommendedBetOption.BetOption(
                        platform = Market.Odd.Platform(),
                        matchStatus = match?.getMatchStatus() ?: "3",
                        marketId = handicapRequest.marketId,
                        betOptionId = firstBetOption.betOptionId,
                        homeTeamName = request.homeTeamName,
                        awayTeamName = request.awayTeamName,
                        betOption = firstBetOption.betOption,
                        odds = firstBetOption.betOdds,
                        isLocked = true,
                        isRecommendedOdds = true,
                        matchResult = ""
                    )
                } else {
                    // Only index 0 is flagged as recommended, so after sorting the recommended
                    // option may sit at any position.
                    RecommendedBetOption.BetOption(
                        platform = Market.Odd.Platform(),
                        matchStatus =  match?.getMatchStatus() ?: "3",
                        marketId = handicapRequest.marketId,
                        betOptionId = "",
                        homeTeamName = request.homeTeamName,
                        awayTeamName = request.awayTeamName,
                        betOption = generateVirtualBetOption(firstBetOption.betOption, index, betOptionItemCount, request.homeTeamName, request.awayTeamName),
                        odds = "",
                        isLocked = true,
                        isRecommendedOdds = false,
                        matchResult = ""
                    )
                }
            }
            // Sorting puts the options in a fixed order, so the request's option does not always
            // stay first. For example, with request "Away +0.5", the synthetic "Home -0.5" moves
            // ahead of it.
            RecommendedBetOption.Handicap(
                handicapTitle = handicapRequest.handicapTitle,
                handicapId = handicapRequest.handicapId,
                betOptions = sortBetOptions(request,finalBetOption, betOptionItemCount)
            )
        }
    }
}

/**
 * 没有比赛数据时，根据请求数据构造默认的返回
 */
private fun createDefaultRecommendedBetOption(
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    minutesUntilMatchStart: Long,
    handicaps: List<RecommendedBetOption.Handicap>
): RecommendedBetOption {
    // Used when the pair itself is null. Scores and period are empty, status is fixed at "3",
    // favourites is false, and all names and logos come from the request.
    return RecommendedBetOption(
        platformIdentifier = PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamLogo = request.homeTeamLogo,
        awayTeamLogo = request.awayTeamLogo,
        matchStatus = "3",
        sportId = request.sportId,
        sportName = request.sportName,
        eventId = request.eventId,
        competitionId = request.competitionId,
        competitionName = request.competitionName,
        competitionLogo = request.competitionLogo,
        matchStartTime = request.matchStartTimestamp.millisecondsToYYYYMMddHHmmText2().orEmpty(),
        matchPeriod = "",
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = false,
        handicaps = handicaps
    )
}

/**
 * 部分结果时，构造 createRecommendedBetOptionWithHandicaps 的占位返回
 */
private fun createRecommendedBetOptionWithHandicapsPlaceholder(
    handicaps: List<RecommendedBetOption.Handicap>,
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    minutesUntilMatchStart: Long
): RecommendedBetOption {
    // Builds the same object as createDefaultRecommendedBetOption. It is used at the end of
    // toUiModel when the pair exists but its match is null.
    return RecommendedBetOption(
        platformIdentifier = PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = request.homeTeamName,
        awayTeamName = request.awayTeamName,
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamLogo = request.homeTeamLogo,
        awayTeamLogo = request.awayTeamLogo,
        matchStatus = "3",
        sportId = request.sportId,
        sportName = request.sportName,
        eventId = request.eventId,
        competitionId = request.competitionId,
        competitionName = request.competitionName,
        competitionLogo = request.competitionLogo,
        matchStartTime = request.matchStartTimestamp.millisecondsToYYYYMMddHHmmText2().orEmpty(),
        matchPeriod = "",
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = false,
        handicaps = handicaps
    )
}

/**
 * 找出未匹配的盘口请求项
 * @param handicapRequests 所有盘口请求项
 * @param handicaps 已匹配的盘口数据
 */
private fun findUnmatchedHandicapRequests(
    handicapRequests: List<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest>,
    handicaps: Collection<RecommendedBetOption.Handicap>
): List<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest> {
    // Uses the same predicate as areAllOptionsMatched, negated, so the two agree on what "matched"
    // means; a change to one needs the same change in the other.
    return handicapRequests.filter { handicapRequest ->
        !handicaps.any { handicap ->
            handicap.handicapId == handicapRequest.handicapId &&
            handicap.betOptions.any { betOption ->
                betOption.marketId == handicapRequest.marketId &&
                handicapRequest.betOptions.any { betOptionRequest ->
                    betOptionRequest.betOptionId == betOption.betOptionId
                }
            }
        }
    }
}

/**
 * 从 MatchResults 创建新的盘口数据
 */
private fun createAdditionalHandicapsFromMatchResults(
    matchResults: List<MatchResultResponse>?,
    handicapRequests: List<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest>,
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    match: MarketsResponse? = null
): List<RecommendedBetOption.Handicap> {
    // With no match results, nothing is produced here, and every request passed in ends up with
    // placeholder options in toUiModel.
    if (matchResults == null) return emptyList()
    
    // 按 hpid 对 MatchResults 进行分组
    val matchResultsByHpid = matchResults.groupBy { it.hpid }
    
    // 遍历请求的盘口项，从 MatchResults 中找到匹配的数据
    return handicapRequests.mapNotNull { handicapRequest ->
        // 1. 精确匹配：hpid匹配
        val matchingResults = matchResultsByHpid[handicapRequest.handicapId] ?: emptyList()
        
        // 2. 遍历查找hid匹配的hl元素（如果有多个hl对象，选择匹配的hl）
        val betOptionRequest = matchingResults.firstNotNullOfOrNull { matchResult ->
                matchResult.hl.filter { it.hid == handicapRequest.marketId }.firstNotNullOfOrNull { handicapLine ->
                handicapLine.ol.firstNotNullOfOrNull { ol ->
                    if (handicapRequest.betOptions.any { it.betOptionId == ol.oid }) {
                        // The fake value is always derived from the request's first bet option,
                        // whichever option id actually matched.
                        val firstBetOption = handicapRequest.betOptions.firstOrNull()
                        // 分割 betOption 字符串，提取空白分隔后的第二段内容
                        val parts = firstBetOption?.betOption?.let { betOption -> splitSpacesForBetOtion(betOption) }
                        // Only a second token with an explicit sign qualifies. For example, "Home
                        // -0.5" gives "-0.5", while "大 2.5" gives null, so no fake value is made.
                        val originalHandicapValue = parts?.second?.takeIf { it.isNotEmpty() && (it.startsWith("-") || it.startsWith("+")) }
                        
                        // 如果找到了 handicapValue，取相反的盘口，格式：队名 + 空格 + 相反的盘口
                        val fakeHandicapValue = originalHandicapValue?.let {
                            // 将原盘口转换为相反的盘口
                             val oppositeHandicap = invertHandicapValue(it)
                            // Swaps to the other team. A first token that is not the home team,
                            // even one that is neither team, gives the home team name.
                            val invertedTeamName = if (parts?.first == request.homeTeamName) { request.awayTeamName } else { request.homeTeamName }
                            "$invertedTeamName $oppositeHandicap" 
                        }
                        // Once one outcome of the line matches, all outcomes of that line are
                        // emitted. createBetOptionFromMatchResult labels each one by the request's
                        // text first, then the fake value, and then the outcome's own label; odds
                        // are empty unless the request supplies them.
                        val finalBetOption = handicapLine.ol.map {
                            createBetOptionFromMatchResult(
                                hl = handicapLine,
                                ol = it,
                                matchingBetOptionRequest = handicapRequest.betOptions.find { ol -> ol.betOptionId == it.oid },
                                request = request,
                                match = match,
                                fakeHandicapValue = fakeHandicapValue
                            )
                        }
                        // A non-null list here ends all three firstNotNullOfOrNull searches, so
                        // only the first matching line of the first matching result is used.
                        finalBetOption
                    } else {
                        // Returns null only for this outcome, so the search moves on to the next
                        // outcome of the same line.
                        return@firstNotNullOfOrNull null
                    }
                }
            }
        } ?: run {
            // 3. 未按 hid 匹配到时，按盘口值（忽略正负号）查找 hl 元素
            matchingResults.firstNotNullOfOrNull { matchResult -> 
                 matchResult.hl.firstNotNullOfOrNull { handicapLine -> 
                    val handicapValue = handicapLine.hv
                    // A line with no handicap value can never match by value, so it is skipped.
                    if (handicapValue.isNullOrEmpty()) {
                        return@firstNotNullOfOrNull null
                    }
                        // The request's second token is compared to hv with one leading sign
                        // stripped from each. For example, request "Home -0.5" matches hv "+0.5"
                        // or "0.5". A request with no second token skips every line.
                        val firstBetOption = handicapRequest.betOptions.firstOrNull()
                        val parts = firstBetOption?.betOption?.let { betOption -> splitSpacesForBetOtion(betOption) }
                        val originalHandicapValue = parts?.second?.takeIf { 
                                val s0 = Regex("^[+-]").replace(it, "").trim()
                                val s1 = Regex("^[+-]").replace(handicapValue, "").trim()
                                s0 == s1
                        } ?: return@firstNotNullOfOrNull null
                    // As in the hid path, the fake value here names the other team and inverts
                    // the sign.
                    handicapLine.ol.firstNotNullOfOrNull outcome@{ ol ->
                        if (handicapRequest.betOptions.any { it.betOptionId == ol.oid }) {
                            // 如果找到了 handicapValue，取相反的盘口，格式：队名 + 空格 + 相反的盘口
                            val fakeHandicapValue = originalHandicapValue.takeIf { it.isNotEmpty() && (it.startsWith("-") || it.startsWith("+")) }?.let {
                                // 将原盘口转换为相反的盘口
                                val oppositeHandicap = invertHandicapValue(it)
                                // The sign check at the start of this statement can still reject
                                // the value. An unsigned match such as "0.5" gives a null fake
                                // value, and the outcome's own label is used instead.
                                val invertedTeamName = if (parts?.first == request.homeTeamName) { request.awayTeamName } else { request.homeTeamName }
                                "$invertedTeamName ${oppositeHandicap}" 
                            }
                            // As in the hid path, every outcome of the first line that passes both
                            // the value check and the oid check is emitted.
                            val finalBetOption = handicapLine.ol.map {
                                createBetOptionFromMatchResult(
                                    hl = handicapLine,
                                    ol = it,
                                    matchingBetOptionRequest = handicapRequest.betOptions.find { ol -> ol.betOptionId == it.oid },
                                    request = request,
                                    match = match,
                                    fakeHandicapValue = fakeHandicapValue
                                )
                            }
                            // A match found by value still keeps the request's handicapTitle and
                            // handicapId, while each option carries the line's own hid as
                            // marketId.
                            finalBetOption
                        } else {
                            // Skips only this outcome; the labelled return keeps the surrounding
                            // line search going.
                            return@outcome null
                        }
                    }
                 }
            }
        } ?: return@mapNotNull null
        
        
        // Requests that found nothing in either pass have already been dropped, and toUiModel
        // gives them placeholders.
        RecommendedBetOption.Handicap(
            handicapTitle = handicapRequest.handicapTitle,
            handicapId = handicapRequest.handicapId,
            betOptions = betOptionRequest
        )
    }
}

/**
 * 从 MatchResult 创建 BetOption
 * @param hl MatchResultResponse.Hl
 * @param ol MatchResultResponse.Ol
 * @param matchingBetOptionRequest BetOptionRequest?
 * @param request ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
 * @param match MarketsResponse?
 * @param fakeHandicapValue String? 假盘口值（如果 matchingBetOptionRequest 为空）
 */
private fun createBetOptionFromMatchResult(
    hl: MatchResultResponse.Hl,
    ol: MatchResultResponse.Ol,
    matchingBetOptionRequest: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.BetOptionRequest?,
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    match: MarketsResponse?,
    fakeHandicapValue: String?
) = RecommendedBetOption.BetOption(
    platform = Market.Odd.Platform(),
    matchStatus = match?.getMatchStatus() ?: "3",
    marketId = hl.hid,
    betOptionId = ol.oid,
    homeTeamName = request.homeTeamName,
    awayTeamName = request.awayTeamName,
    betOption = matchingBetOptionRequest?.betOption ?: fakeHandicapValue ?: ol.betOption,
    odds = matchingBetOptionRequest?.betOdds ?: "",
    isLocked = true,
    isRecommendedOdds = matchingBetOptionRequest?.isRecommendedOdds == true,
    matchResult = ol.result.toString()
)

/**
 * Header fields come from the match when it is present and from the request otherwise. The
 * handicaps list always keeps this order: market handicaps first, then those from match results,
 * then placeholders.
 */
internal fun Pair<MarketsResponse?, List<MatchResultResponse>>?.toUiModel(
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
): RecommendedBetOption {
    // The id is read on every call and passed on as an empty string when it is missing.
    val userId = App.storageManager.userStorage().getString("ob_cuid")
    // A null base URL makes every logo an empty string in createRecommendedBetOptionWithHandicaps.
    val imageBaseUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
    // This value is only used on the paths without a match. With a match, the value is recomputed
    // from the match's own mgt.
    val minutesUntilMatchStart = minutesUntilMatchStart(request.matchStartTimestamp)
    
    // With no data at all, every request gets placeholder options, with status "3".
    if (this == null){
        // 没有任何数据时，为所有盘口请求项创建默认数据
        return createDefaultRecommendedBetOption(
            request,
            minutesUntilMatchStart,
            createDefaultHandicapsFromUnmatchedRequests(request.handicaies, request)
        )
    } else {
        // The match may still be null here, and that case falls through to the code after the if
        // block.
        val (match, matchResults) = this
        
        // 合并所有盘口数据，避免重复：从所有 allMarkets 的 hl 中提取数据
        val handicapsMap = mutableMapOf<String, RecommendedBetOption.Handicap>()
        
        // If the request repeats a handicapId, associateBy keeps only the last request with that
        // id for the market lookup.
        if (match != null) {
            // 构建盘口请求项map，用于快速查找
            val handicapRequestMap = request.handicaies.associateBy { it.handicapId }
            
            // Only a wrapper; a return@forEach inside skips one market and does not leave the
            // loop.
            run{
                // Markets whose hpid was not requested are skipped. In a requested market, only
                // lines with the requested hid are kept, but every outcome on those lines becomes
                // a bet option, recommended or not.
                match.allMarkets?.forEach { market ->
                    val handicapRequest = handicapRequestMap[market.hpid] ?: return@forEach
                    
                    // 添加 BetOptions
                    val betOptionsList = market.hl?.filter { it.hid == handicapRequest.marketId }?.flatMap { hl ->
                        hl.ol?.map { ol ->
                            createBetOption(
                                match = match,
                                market = market,
                                hl = hl,
                                ol = ol,
                                betOptionRequest = handicapRequest.betOptions.find { it.betOptionId == ol.oid },
                                userId = userId.orEmpty()
                            )
                        } ?: emptyList()
                    } ?: emptyList()
                    // A market that yields no options adds no entry, so its request is treated as
                    // unmatched below.
                    if (betOptionsList.isNotEmpty()) {
                        // Keys the map by hpid, so that a handicap split across several markets
                        // comes out as one entry.
                        val handicapKey = market.hpid // 使用 hpid 作为唯一标识符
                        // The title comes from the market's hpn, not from the request's
                        // handicapTitle.
                        val newHandicap = RecommendedBetOption.Handicap(
                            handicapTitle = market.hpn,
                            handicapId = market.hpid,
                            betOptions = betOptionsList
                        )
                        // On a repeated hpid, the later market's options are appended after the
                        // earlier ones, and the first market's title is kept.
                        handicapsMap.merge(handicapKey, newHandicap) { existing, new ->
                            existing.copy(betOptions = existing.betOptions + new.betOptions)
                        }
                    }
                }
            }
            // 检查是否有未匹配的盘口请求项，如果有则从 MatchResults 中获取并创建新的盘口数据
            
            val allHandicapsList = handicapsMap.values.toMutableList()
            
            // 检查所有盘口是否都已匹配
            if (areAllOptionsMatched(
                handicapRequests = request.handicaies,
                handicaps = allHandicapsList
            )) {
                // 所有盘口都已匹配，直接使用合并后的列表（不创建 additionalHandicaps、defaultHandicaps）
                return createRecommendedBetOptionWithHandicaps(
                    request = request,
                    match = match,
                    allHandicaps = allHandicapsList,
                    imageBaseUrl = imageBaseUrl
                )
            } else {
                // 存在未匹配的盘口，需要从 MatchResults 和默认数据中补充
                
                // 找出未匹配的盘口请求项
                val unmatchedHandicapRequests = findUnmatchedHandicapRequests(
                    handicapRequests = request.handicaies,
                    handicaps = allHandicapsList
                )
                
                // 从 MatchResults 中创建新的盘口
                val additionalHandicaps = createAdditionalHandicapsFromMatchResults(
                    matchResults = matchResults,
                    handicapRequests = unmatchedHandicapRequests,
                    request = request,
                    match = match
                )
                
                // 从已匹配的盘口中收集所有已匹配的 handicap ID
                val matchedHandicapIds = additionalHandicaps.map { it.handicapId }.toSet()
                
                // 找出仍然未匹配的盘口请求项（即使 MatchResults 中有，但没找到对应的）
                val stillUnmatchedHandicapRequests = unmatchedHandicapRequests.filter { handicapRequest ->
                    !matchedHandicapIds.contains(handicapRequest.handicapId)
                }
                
                // 为仍然未匹配的盘口项创建默认数据
                val defaultHandicaps = if (stillUnmatchedHandicapRequests.isNotEmpty()) {
                    // Passing the match makes the placeholders carry its real status instead of
                    // "3".
                    createDefaultHandicapsFromUnmatchedRequests(stillUnmatchedHandicapRequests, request,match)
                } else {
                    // No placeholders are needed once every request was matched here or in the
                    // match results.
                    emptyList()
                }
                
                // 合并所有盘口数据
                val allHandicaps = allHandicapsList.toMutableList().apply {
                    // Match-result handicaps are added after the market ones. A request matched
                    // only by handicapId in the markets is not looked up again.
                    addAll(additionalHandicaps)
                    // Placeholders are added last, so they follow all real data in the list.
                    addAll(defaultHandicaps)
                }

                
                // 构建 RecommendedBetOption 对象
                return createRecommendedBetOptionWithHandicaps(
                    request = request,
                    match = match,
                    allHandicaps = allHandicaps,
                    imageBaseUrl = imageBaseUrl
                )
            }
        }
        
        // 没有比赛数据时，从 MatchResults 中创建盘口
        val additionalHandicaps = createAdditionalHandicapsFromMatchResults(
            matchResults = matchResults,
            handicapRequests = request.handicaies,
            request = request,
        )
        
        // 找出未匹配的盘口请求项
        val unmatchedHandicapRequests = findUnmatchedHandicapRequests(
            handicapRequests = request.handicaies,
            handicaps = additionalHandicaps
        )
        
        // 从已匹配的盘口中收集所有已匹配的 handicap ID
        val matchedHandicapIds = additionalHandicaps.map { it.handicapId }.toSet()
        
        // 找出仍然未匹配的盘口请求项
        val stillUnmatchedHandicapRequests = unmatchedHandicapRequests.filter { handicapRequest ->
            !matchedHandicapIds.contains(handicapRequest.handicapId)
        }
        
        // 为未匹配的盘口项创建默认数据
        val defaultHandicaps = if (stillUnmatchedHandicapRequests.isNotEmpty()) {
            // No match is passed, so these placeholders default to status "3".
            createDefaultHandicapsFromUnmatchedRequests(stillUnmatchedHandicapRequests, request)
        } else {
            // An empty list keeps the final list down to what came from the match results.
            emptyList()
        }
        
        // 合并所有盘口数据
        val allHandicaps = handicapsMap.values.toMutableList().apply {
            // handicapsMap is only filled inside the match branch, so on this path it is empty and
            // the list is just additional plus default handicaps.
            addAll(additionalHandicaps)
            addAll(defaultHandicaps)
        }
        // Header fields here come only from the request, so names and logos follow the request,
        // not the feed.
        return createRecommendedBetOptionWithHandicapsPlaceholder(allHandicaps, request, minutesUntilMatchStart)
    }
}

/**
 * 创建 RecommendedBetOption 对象的公共方法
 * @param request 请求数据
 * @param match 比赛数据
 * @param allHandicaps 所有盘口数据
 * @param imageBaseUrl 图片基础URL
 */
private fun createRecommendedBetOptionWithHandicaps(
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    match: MarketsResponse,
    allHandicaps: List<RecommendedBetOption.Handicap>,
    imageBaseUrl: String?
): RecommendedBetOption {
    // A mgt value that does not parse becomes 0, which then drives both the minutes count and the
    // start time text.
    val mgt = match.mgt.toLongOrNull() ?: 0L
    val minutesUntilMatchStart = minutesUntilMatchStart(mgt)
    // Only the first path in each logo list is used. A missing list or an empty list leaves the
    // logo empty.
    val homeTeamLogoPath = match.mhlu?.firstOrNull()
    val awayTeamLogoPath = match.malu?.firstOrNull()
    val currentScores = match.currentScores
    // Missing scores start as empty strings.
    var scoreA = currentScores?.getOrNull(0) ?: ""
    var scoreB = currentScores?.getOrNull(1) ?: ""
    val matchStatus = match.getMatchStatus()
    // For mcg 1 or status "2", blank scores show as "0". For example, status "2" with no scores
    // gives "0" and "0".
    if (match.mcg == 1 || matchStatus == "2")
    {
        scoreA = scoreA.ifBlank { "0" }
        scoreB = scoreB.ifBlank { "0" }
    }
    // The period text comes from timePart on the match.
    val currentTimePoint = match.timePart()
    // Team names, ids and the favourite flag come from the match, not the request. Only
    // hasBeenPurchasedPlan is still taken from the request.
    return RecommendedBetOption(
        platformIdentifier = PlatformIdentifier.OB,
        hasBeenPurchasedPlan = request.hasBeenPurchasedPlan,
        homeTeamName = match.mhn,
        awayTeamName = match.man,
        homeTeamScore = scoreA ,
        awayTeamScore = scoreB,
        homeTeamLogo = if (imageBaseUrl != null && homeTeamLogoPath != null) "$imageBaseUrl/$homeTeamLogoPath" else "",
        awayTeamLogo = if (imageBaseUrl != null && awayTeamLogoPath != null) "$imageBaseUrl/$awayTeamLogoPath" else "",
        matchStatus = matchStatus,
        sportId = match.csid.toIntOrNull() ?: 0,
        sportName = SportId.OB.sportName(match.csid.toIntOrNull() ?: 0),
        eventId = match.mid,
        competitionId = match.tid,
        competitionName = match.tn,
        competitionLogo = if (imageBaseUrl != null) (match.lurl?.takeIf { it.isNotBlank() })?.let { "$imageBaseUrl/$it" } ?: "" else "",
        matchStartTime = mgt.millisecondsToYYYYMMddHHmmText2().orEmpty(),
        matchPeriod = currentTimePoint,
        minutesUntilMatchStart = minutesUntilMatchStart,
        isAddedToFavorites = match.mf,
        handicaps = allHandicaps
    )
}

/**
 * 创建盘口的 BetOption
 * @param match 比赛数据
 * @param market 盘口数据
 * @param hl MarketsByCategoryIdResponse.Hl
 * @param ol MarketsByCategoryIdResponse.Ol
 * @param betOptionRequest BetOptionRequest?
 * @param userId 用户ID
 */
private fun createBetOption(
    match: MarketsResponse,
    market: MarketsByCategoryIdResponse,
    hl: MarketsByCategoryIdResponse.Hl,
    ol: MarketsByCategoryIdResponse.Ol,
    betOptionRequest: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.BetOptionRequest?,
    userId: String
): RecommendedBetOption.BetOption {
    // The team is resolved from the match's home and away names. It feeds both betOn and the
    // platform payload built below.
    val team = ol.getBetTeam(match.homeTeamName(), match.awayTeamName(), null)
    // betOn is only passed into the platform payload; the visible label is built separately from
    // market.hpn.
    val betOn = ol.getBetOn(team)
    // 判断比赛阶段
    val marketType = when (match.mcg) {
        // mcg 1 is sent as match type 2.
        1 -> 2
        // mcg 100 is sent as 3.
        100 -> 3
        // mcg 900 is sent as 4.
        900 -> 4
        // mcg 3 and 4 are both sent as 1, and any other mcg passes through unchanged.
        3, 4 -> 1
        else -> match.mcg
    }
    // Odds are ov divided by 100000 and shown with two digits; for example, 185000 becomes "1.85".
    // The option is locked when the line or the outcome is locked, or when ov is zero or below.
    return RecommendedBetOption.BetOption(
        platform = Market.Odd.Platform(
            ob = match.buildOBPlatform(
                market = market,
                hl = hl,
                ol = ol,
                matchType = marketType,
                betOn = betOn,
                betTeam = team,
                hasHandicapValue = false,
                userId = userId
            )
        ),
        matchStatus = match.getMatchStatus(),
        homeTeamName = match.mhn,
        awayTeamName = match.man,
        marketId = hl.hid,
        betOptionId = ol.oid,
        betOption = ol.getBetOn(market.hpn).trim(),
        odds = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits(),
        isLocked = hl.locked() || ol.locked() || ol.ov <= 0,

        isRecommendedOdds = betOptionRequest?.isRecommendedOdds == true,
        matchResult = ""
    )
}

/**
 * 生成相反的 BetOption 名称
 * @param parts Pair<String, String?>? - 盘口拆分后的部分
 * @param homeTeamName String
 * @param awayTeamName String
 * @return String 相反的 BetOption 名称
 */
private fun generateOppositeBetOption(
    parts: Pair<String, String?>?,
    homeTeamName: String,
    awayTeamName: String
): String {
    // With no parts, the opposite label is an empty string.
    if (parts == null) return ""
    // 大 and 小 swap with each other, and the two team names swap with each other. 大 and 小 are
    // checked first, and any other first token is kept as it is.
    val oppositeTeamName = when (parts.first) {
        "大" -> "小"
        "小" -> "大"
        awayTeamName -> homeTeamName
        homeTeamName -> awayTeamName
        else -> parts.first
    }
    // With no second token, only the name is swapped. For example, ("Home", null) gives "Away".
    return if (parts.second.isNullOrEmpty()) {
        oppositeTeamName
    } else {
        // For 大 or 小, the value keeps its sign. For example, ("大", "2.5") gives "小 2.5".
        if (oppositeTeamName.startsWith("大") || oppositeTeamName.startsWith("小")){
            "$oppositeTeamName ${parts.second}"
        }else{
            // For any other name, the value's sign is inverted. For example, ("Home", "-0.5")
            // gives "Away +0.5", and an unknown name keeps that name but still flips the sign.
            val handicapValue = invertHandicapValue(parts.second!!)
            "$oppositeTeamName $handicapValue"
        }
    }
}

/**
 * 生成虚拟的 BetOption 名称
 * @param originalBetOption String - 原始 BetOption 名称
 * @param index Int - 当前索引
 * @param betOptionItemCount Int - BetOption 项目总数
 * @param homeTeamName String - 主队名称
 * @param awayTeamName String - 客队名称
 * @return String - 生成的虚拟 BetOption 名称
 */
private fun generateVirtualBetOption(
    originalBetOption: String,
    index: Int,
    betOptionItemCount: Int,
    homeTeamName: String,
    awayTeamName: String
): String {
    // Only the first two space-separated tokens are looked at, so any text after the second token
    // is lost in the opposite label.
    val parts = splitSpacesForBetOtion(originalBetOption)
    
    // The count is always 2 or 3 when called from createDefaultHandicapsFromUnmatchedRequests, so
    // the final else branch is not reached from there.
    return when (betOptionItemCount) {
        // Index 0 is the original label and index 1 is its opposite; in practice only index 1 is
        // asked for.
        2 -> {
            // 两个选项：一个是实际的盘口项，另一个是与原始盘口相反的盘口项，交换主客队名称
            when (index) {
                0 -> originalBetOption  // 第一个选项使用原始的盘口项
                1 -> generateOppositeBetOption(parts, homeTeamName, awayTeamName)  // 第二个选项使用与原始盘口相反的盘口项
                else -> originalBetOption
            }
        }
        // For three options, the three labels are the home team, 平局 and the away team. The
        // original label fills index 0, and the other two fill indices 1 and 2.
        3 -> {
            // Whole-string comparison: a label with extra text, such as a team name plus a value,
            // falls to else and yields an empty label.
            when (originalBetOption) {
                "平局" -> {
                    when (index) {
                        0 -> originalBetOption // 平局
                        1 -> homeTeamName
                        2 -> awayTeamName
                        else -> originalBetOption
                    }
                }
                // The original is the home team, so indices 1 and 2 are 平局 and the away team.
                homeTeamName -> {
                    when (index) {
                        0 -> originalBetOption // 主队胜
                        1 -> "平局"
                        2 -> awayTeamName
                        else -> originalBetOption
                    }
                }
                // The original is the away team, so indices 1 and 2 are 平局 and the home team.
                awayTeamName -> {
                    when (index) {
                        0 -> originalBetOption // 客队胜
                        1 -> "平局"
                        2 -> homeTeamName
                        else -> originalBetOption
                    }
                }

                else -> {
                    ""
                }
            }
        }
        else -> {
            // 对于其他数量的选项，直接使用原始盘口项名称
            originalBetOption
        }
    }
}

/**
 * 按照指定顺序对BetOptions进行排序
 * @param request ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
 * @param betOptions List<RecommendedBetOption.BetOption>
 * @param betOptionItemCount Int
 */
private fun sortBetOptions(
    request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
    betOptions: List<RecommendedBetOption.BetOption>,
    betOptionItemCount: Int
): List<RecommendedBetOption.BetOption> {
    // 定义排序顺序
    val sortOrder = when (betOptionItemCount) {
        // Two-option handicaps sort home before away and 大 before 小. Any other count uses the
        // home, 平局, away order.
        2 -> listOf(request.homeTeamName, request.awayTeamName, "大", "小")
        else -> listOf(request.homeTeamName, "平局", request.awayTeamName)
    }
    
    // 按规定的顺序排序
    return betOptions.sortedBy { betOption ->
        val betOptionPart = betOption.betOption.split(" ").firstOrNull() ?: ""
        // Only the text before the first single space is compared. A label whose first word is not
        // in the list, such as an empty synthetic label, is not found.
        val index = sortOrder.indexOf(betOptionPart)
        // Labels that are not found go last. sortedBy is stable, so such labels keep their
        // original relative order.
        if (index >= 0) index else Int.MAX_VALUE
    }
}

/**
 * 按空白分割 betOption 字符串，取前两段
 * @param text String? 需要分割的字符串
 * @return Pair<String, String?> - 第一个元素是 BetOption 部分，第二个元素是第二段内容
 */
private fun splitSpacesForBetOtion(text: String?): Pair<String, String?> {
    // Null or empty text gives an empty first token and no second token.
    if (text.isNullOrEmpty()) return Pair("", null)
    
    // 按一个或多个空格分割文本，并过滤掉空字符串
    val parts = text.split("\\s+".toRegex()).filter { it.isNotEmpty() }
    
    return when {
        // Tokens past the second are ignored. For example, "Home  -0.5 x" gives ("Home", "-0.5").
        parts.size >= 2 -> Pair(parts[0], parts[1])
        // A single word, such as "平局", gives that word and a null second part.
        parts.size == 1 -> Pair(parts[0], null)
        else -> Pair(text, null)
    }
}

/**
 * 反转盘口值：+变成-，-变成+，无符号时加上-，值为0时返回 "0"
 * @param betOption 盘口值，例如：-0.5, +8.0, 0
 * @return String 反转后的盘口值，例如：+0.5, -8.0, 0
 */
private fun invertHandicapValue(betOption: String): String {
    // 匹配可选的正负号（+或-）
    val regex = Regex("^([+-]?)(.*)")
    // Group 1 captures at most one leading sign, and group 2 captures the rest of the text.
    val matchResult = regex.find(betOption) ?: return betOption
    // The sign is empty when the text has no leading "+" or "-".
    val sign = matchResult.groupValues[1]
    // The rest of the text is kept as it is, including any surrounding spaces.
    val number = matchResult.groupValues[2]

// 处理 "0" 情况
    if (number.toDoubleOrNull() == 0.0) return "0"

// 反转符号
    val newSign = when {
        // For example, "-0.5" gives "+0.5".
        sign == "-" -> "+"
        // For example, "+8.0" gives "-8.0".
        sign == "+" -> "-"
        // An unsigned value gets a minus sign; for example, "8" gives "-8". Zero was already
        // returned as "0" before this point, whatever its sign.
        sign.isEmpty() && number != "0" -> "-"
        else -> sign
    }

// 替换原始符号，保留数字部分
    return regex.replaceFirst(betOption, newSign + number)
}
