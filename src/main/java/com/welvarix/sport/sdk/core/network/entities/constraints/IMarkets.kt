/*
 * Holds three lazily created market collections: all markets, main bet items grouped by
 * BetItemKey, and champions-league entries. Callers fill the m-prefixed mutable fields. The open
 * properties return those same instances, and subclasses may override them.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

open class IMarkets : IKeepInProguard {

    /**
     * 所有的赛事信息
     */
    val mAllMarketsList: MutableList<MarketUiModel> by lazy { ArrayList<MarketUiModel>() }

    /**
     * 主要盘口列表
     */
    val mMainMarketsMap: LinkedHashMap<BetItemKey, List<BetItem>> by lazy { LinkedHashMap<BetItemKey, List<BetItem>>() }

    /**
     * 冠军盘口数据
     */
    val mChampionsLeagueMarketsList: MutableList<ChampionsLeagueUiModel> by lazy { ArrayList<ChampionsLeagueUiModel>() }

    open val allMarketsList: List<MarketUiModel>
        get() = mAllMarketsList

    /**
     * Unlike the two list getters, this exposes the mutable map type, so readers can change
     * entries; LinkedHashMap keeps insertion order.
     */
    open val mainMarketsMap: LinkedHashMap<BetItemKey, List<BetItem>>
        get() = mMainMarketsMap

    open val championsLeagueMarketsList: List<ChampionsLeagueUiModel>
        get() = mChampionsLeagueMarketsList
}
