/*
 * Rewrites an events-and-markets request in place: applySportFilter sets the sport list to 1 and 3
 * and then runs applyMarketFilter, which clears isPC and, when isSoccerOnly holds, swaps
 * marketTypes for the fixed halfMarkets pairs.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest

/**
 * 足球精选 marketsAndEvents：`isPC` 置为 false；足球请求改传 markets（logicMarket+subMarket 数组）并清空 marketTypes。
 */
internal object FbSoccerQuickMarketsRequestPolicy {

  // logicMarket 1000/1007/1005，分别搭配 subMarket 1001 与 1002
  val halfMarkets: List<EventsAndMarketsRequest.HalfMarket> =
    listOf(
      EventsAndMarketsRequest.HalfMarket(1000, 1001),
      EventsAndMarketsRequest.HalfMarket(1007, 1001),
      EventsAndMarketsRequest.HalfMarket(1005, 1001),
      EventsAndMarketsRequest.HalfMarket(1000, 1002),
      EventsAndMarketsRequest.HalfMarket(1007, 1002),
      EventsAndMarketsRequest.HalfMarket(1005, 1002),
    )

  /** 就地改写：`isPC` 置为 false；足球时改用 markets，否则清空 markets。 */
  fun applyMarketFilter(request: EventsAndMarketsRequest.Request) {
    request.isPC = false
    if (request.isSoccerOnly()) {
      request.marketTypes = null
      request.markets = halfMarkets
      return
    }
    request.markets = null
  }

  /**
   * 就地改写：清空 sportId，sportIds 设为 1、3，再按 [applyMarketFilter] 处理盘口。
   */
  fun applySportFilter(request: EventsAndMarketsRequest.Request) {
    request.sportId = null
    request.sportIds = intArrayOf(1, 3)
    // Because sportIds now starts with 1, isSoccerOnly is true here, so this path always ends with
    // markets set to halfMarkets.
    applyMarketFilter(request)
  }

  fun EventsAndMarketsRequest.Request.isSoccerOnly(): Boolean {
    // Only the first entry counts, so [1, 3] is soccer-only; sportId is checked only when sportIds
    // is null.
    if (sportIds?.firstOrNull() == 1) return true
    return sportIds == null && sportId == 1
  }
}
