/*
 * Turns one FB event record (target) and its EventUiModel (source) into market UI models while the
 * object is being constructed, so the results are ready as soon as build() returns. The init block
 * picks one of three paths from the record's fields, and each path writes to its own collection:
 * mChampionsLeagueMarketsList, mAllMarketsList or mMainMarketsMap. On the full-market path, each
 * market group gets its titles and a layout style. Its options become odds, which may be re-sorted
 * or padded into columns, and are wrapped in one Handicap per Market. The markets are then
 * renumbered, grouped into categories and reordered by stored top keys. A placeholder-id counter
 * held in a one-element IntArray is shared by all groups of one build. Each path catches and logs
 * its own exceptions, so a bad record leaves that path's collection partly filled or empty.
 */
package com.welvarix.sport.sdk.core.data.fb.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.DEFAULT
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.SINGLE_COLUMN
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.THREE_COLUMNS_UD
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.TWO_COLUMNS_LR
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record.Mg
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record.Mg.MK
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse.Record.Mg.MK.Op
import com.welvarix.sport.sdk.core.data.generateFBMarketHandicapGroupCategoryList
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import kotlin.jvm.Transient

import timber.log.Timber

class FBMarketsBuilder private constructor(
    @Transient private val target: Any,
    @Transient private val source: EventUiModel
) : IMarkets(), Serializable {

    companion object {
        /**
         * These are headline market titles grouped by sport family. buildMainMarketsMap walks them
         * in list order, and a single list is shared by several sport ids.
         */
        private val commonKeys1 = listOf("全场独赢", "全场让球", "全场大小")
        private val soccerKeys =
            listOf("全场独赢", "全场让球", "全场大小", "上半场独赢", "上半场让球", "上半场大小")
        private val commonKeys2 = listOf("全场独赢", "全场让球", "总分大小")
        private val commonKeys3 = listOf("全场独赢", "全场让分", "全场大小")
        private val commonKeys4 = listOf("全场独赢", "全场让局", "全场大小")
        private val commonKeys5 = listOf("全场独赢", "全场让垒", "总分大小")
        private val commonKeys6 = listOf("全场独赢", "全场让分", "总分大小")
        private val commonKeys7 = listOf("全场独赢", "全场大小")
        private val commonKeys8 = listOf("全场独赢", "全场让局", "总局大小")
        private val commonKeys9 = listOf("全场独赢", "全场大小", "球队大小")

        /**
         * This is a lazily built lookup from sport id to title list. No id appears in two lists,
         * so the chained map additions never overwrite an entry. A sport id missing from this map
         * sends buildMainMarketsMap to its fallback of the first three market groups.
         */
        val sportIdToTitleList by lazy {
            mapOf<Int, List<String>>() +
                    listOf(1).associateWith { soccerKeys } +
                    listOf(177, 2, 6).associateWith { commonKeys1 } +
                    listOf(8, 4).associateWith { commonKeys2 } +
                    listOf(47, 24).associateWith { commonKeys3 } +
                    listOf(16).associateWith { commonKeys4 } +
                    listOf(7).associateWith { commonKeys5 } +
                    listOf(3, 15, 51, 178, 13).associateWith { commonKeys6 } +
                    listOf(19, 18).associateWith { commonKeys7 } +
                    listOf(5, 20).associateWith { commonKeys8 } +
                    listOf(14).associateWith { commonKeys9 }
        }

        /**
         * This is the only way to get an instance, and the returned builder has already filled the
         * collection for its path.
         */
        fun build(target: Any, source: EventUiModel): FBMarketsBuilder {
            return FBMarketsBuilder(target, source)
        }
    }

    init {
        // Only a Record target produces output; any other type leaves all three collections empty.
        // marketType 7 is tested before hasSubHandicap, so a record that has both goes to the
        // champions-league path.
        when (target) {
            is Record -> {
                if (target.marketType == 7) {
                    buildChampionsLeagueMarketsList()
                } else if (target.hasSubHandicap) {
                    buildAllMarketsList()
                } else {
                    buildMainMarketsMap()
                }
            }
        }
    }

    /**
     * Builds the single handicap for one market group. The options of every MK, taken in MK id
     * order, become odds, and oddsIndex counts from 0 across all MKs. Score markets are then
     * re-sorted, and column-style markets are padded and interleaved. recyclerViewItemId is the
     * shared counter that the balancing helpers decrement to give placeholders their ids.
     */
    private fun createHandicapList(
        m: Mg,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray,
        hasTeamNameInTitle: Boolean
    ): List<Market.Handicap> {
        var oddsIndex = 0
        val oddList = m.mks?.sortedBy { it.id }?.flatMap { mk ->
            mk.op?.map { op ->
                createOdd(m, determineLayoutId, oddsIndex++, op, mk, hasTeamNameInTitle)
            } ?: emptyList()
        }?.toMutableList() ?: mutableListOf()

        // Sort oddList for score-based market group, e.g. "正确比分" type markets
        if (m.mty == 1188 || m.mks?.firstOrNull()?.op?.firstOrNull()?.ty == 388) {
            // Both sort keys come from scoreSortKey: "1-3" gives (1, 3) and sorts before "2-1" (2,
            // 1). A missing or non-numeric part becomes Int.MAX_VALUE, so such entries go last.
            // sortWith is stable, so ties keep MK order.
            oddList.sortWith(compareBy({ scoreSortKey(it.betOn).first }, { scoreSortKey(it.betOn).second }))
        }

        // These market types, and any name containing "正确", are laid out as aligned columns. The
        // balancing reads titleList.first(), so it is skipped when titleList is empty.
        if (titleList.isNotEmpty() && (listOf(
                1018,
                1030,
                1032,
                1099,
                1100,
                1186,
                7010,
                2008,
                1192,
                1188
            ).contains(m.mty) || m.nm.contains("正确"))
        ) {
            // Three-column styles always use the three-way balance. Other styles use the two-way
            // balance only when there are exactly two titles; with any other count the three-way
            // balance treats every odd not under the first or last title as the middle column.
            when (determineLayoutId) {
                THREE_COLUMNS_UD, THREE_COLUMNS_ONLY_ODDS -> {
                    balanceColumns3(oddList, titleList, determineLayoutId, recyclerViewItemId)
                }

                else -> {
                    if (titleList.size == 2) {
                        balanceColumns2(oddList, titleList, determineLayoutId, recyclerViewItemId)
                    } else {
                        balanceColumns3(oddList, titleList, determineLayoutId, recyclerViewItemId)
                    }
                }
            }
        }

        // Each market gets exactly one handicap, with index 0. For score markets its odd list
        // already holds the options of every MK, but its id, level and status come from the first
        // MK only.
        return mutableListOf(
            createHandicap(
                m.mks?.firstOrNull(),
                oddList,
                titleList,
                determineLayoutId, 0
            )
        )
    }

    /**
     * Rewrites oddList in place as alternating first-title and last-title odds, padding the
     * shorter side with placeholders; odds whose titleId matches neither title are dropped.
     * Example: 3 first-title odds and 1 last-title odd, with the counter at -100, become a0, h0,
     * a1, p(-100), a2, p(-101).
     */
    private fun balanceColumns2(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        val awayOdds: MutableList<Market.Odd> =
            oddList.filter { it.titleId == titleList.first().id }.toMutableList()
        val homeOdds: MutableList<Market.Odd> =
            oddList.filter { it.titleId == titleList.last().id }.toMutableList()

        // 找到最大长度
        val maxLength: Int = maxOf(awayOdds.size, homeOdds.size)

        listOf(awayOdds, homeOdds).forEach { list ->
            while (list.size < maxLength) {
                list.add(placeHolderOdd(determineLayoutId, recyclerViewItemId[0]))
                // Decrementing the shared array entry gives each placeholder in the build a
                // distinct value to pass to placeHolderOdd, even across markets.
                // ensureDataWillNotMisplaced later renumbers every odd.
                --recyclerViewItemId[0]
            }
        }

        // After padding, both lists have maxLength entries, so zip drops nothing and the flattened
        // list alternates between the two columns.
        val reArrangeOddList = awayOdds.zip(homeOdds) { awayChunk, homeChunk ->
            listOf(awayChunk, homeChunk)
        }.flatten()

        oddList.clear()
        oddList.addAll(reArrangeOddList)
    }

    /**
     * Works the same way with three columns: odds under the first title, all remaining odds, and
     * odds under the last title are padded to one length and interleaved row by row. Example: 2
     * first, 3 middle and 1 last become a0, m0, h0, a1, m1, p, p, m2, p.
     */
    private fun balanceColumns3(
        oddList: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        val awayOdds: MutableList<Market.Odd> =
            oddList.filter { it.titleId == titleList.first().id }.toMutableList()
        val homeOdds: MutableList<Market.Odd> =
            oddList.filter { it.titleId == titleList.last().id }.toMutableList()
        // List minus removes every element equal to one in the subtracted list, so the middle
        // column is whatever is left after both outer columns are taken.
        val midOdds: MutableList<Market.Odd> = (oddList - awayOdds - homeOdds).toMutableList()

        // 找到最大长度
        val maxLength: Int = maxOf(awayOdds.size, maxOf(midOdds.size, homeOdds.size))

        listOf(awayOdds, midOdds, homeOdds).forEach { list ->
            while (list.size < maxLength) {
                list.add(placeHolderOdd(determineLayoutId, recyclerViewItemId[0]))
                --recyclerViewItemId[0]
            }
        }

        // The first zip builds two-element rows and the second appends the last-title odd to each,
        // giving rows of three that are then flattened.
        val reArrangeOddList = awayOdds.zip(midOdds) { awayChunk, midChunk ->
            listOf(awayChunk, midChunk)
        }.zip(homeOdds) { pair, homeChunk ->
            pair + homeChunk
        }.flatten()

        oddList.clear()
        oddList.addAll(reArrangeOddList)
    }

    /**
     * Branches are tried from top to bottom and the first match wins, so the card-handicap test
     * beats every name pattern, and a name matching several patterns gets the earliest style.
     */
    private fun chooseLayoutId(m: Mg, titleList: List<Market.Title>) = when {
        hasCardHandicapLine(m) -> when (titleList.size) {
            3 -> THREE_COLUMNS_UD
            else -> TWO_COLUMNS_LR
        }

        RegexPatterns.FB.TWO_OR_THREE_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(m.nm) -> {
            // The column count follows the number of options in the first MK: 2 or 3 pick the
            // matching only-odds style, and any other count, or no MK at all, falls back to a
            // single column.
            when (m.mks?.firstOrNull()?.op?.size) {
                2 -> TWO_COLUMNS_ONLY_ODDS
                3 -> THREE_COLUMNS_ONLY_ODDS
                else -> SINGLE_COLUMN
            }
        }

        RegexPatterns.FB.TWO_COLUMNS_LR_WITH_TITLE.containsMatchIn(m.nm) || m.mty == 1115 -> {
            when (titleList.size) {
                3 -> THREE_COLUMNS_UD
                else -> TWO_COLUMNS_LR
            }
        }

        RegexPatterns.FB.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(m.nm) -> THREE_COLUMNS_UD
        RegexPatterns.FB.SINGLE_COLUMN.containsMatchIn(m.nm) -> SINGLE_COLUMN
        RegexPatterns.FB.FOUR_COLUMNS_UD.containsMatchIn(m.nm) -> FOUR_COLUMNS_UD
        else -> DEFAULT
    }

    /**
     * Only team-name markets and exact-score markets get titles. Every other market gets an empty
     * list, which turns off column balancing and stores a null titleList on its handicap.
     * Exact-score markets take a title from every option of every MK, while the rest use only the
     * first MK's options. Titles with the same trimmed id collapse to the first one, and the
     * result is ordered by sort.
     */
    private fun createTitleList(m: Mg, hasTeamNameInTitle: Boolean): List<Market.Title> {
        val firstMk = m.mks?.firstOrNull()
        val isExactScoreMarket =
            m.mty == 1188 || firstMk?.op?.firstOrNull()?.ty == 388
        if (!hasTeamNameInTitle && !isExactScoreMarket) return mutableListOf()

        // Each option.type serves as a title
        val titles = mutableListOf<Market.Title>()
        if (isExactScoreMarket) {
            (m.mks ?: emptyList()).forEach {
                titles.addAll(
                    (it.op ?: emptyList()).map { op ->
                        Market.Title.createTileByFB(
                            type = op.ty ?: -1,
                            source = source,
                            handicap = it,
                            selection = op
                        )
                    }
                )
            }
        } else {
            (firstMk?.op ?: emptyList<Op>()).forEach {
                // firstMk cannot be null here, because the loop runs over firstMk?.op, which is
                // empty when firstMk is null.
                titles.add(
                    Market.Title.createTileByFB(
                        type = it.ty ?: -1,
                        source = source,
                        handicap = firstMk!!,
                        selection = it
                    )
                )
            }
        }

        return titles.distinctBy { it.id.trim() }.sortedBy { it.sort }.toMutableList()
    }

    /**
     * Sets status to "0" when the MK reports active, "1" when it exists and is not closed, and "2"
     * when it is closed or missing. An empty title list is stored as null. showTeamLogo needs at
     * least one title that has the flag set and both logo URLs non-empty.
     */
    private fun createHandicap(
        mk: MK?,
        oddList: List<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        handicapIndex: Int
    ): Market.Handicap {
        return Market.Handicap(
            id = (mk?.id ?: 0).toString(),
            recyclerViewItemId = handicapIndex.toLong(),
            level = (mk?.mbl ?: 0).toString(),
            status = if (mk?.marketActive() == true) "0" else if (mk != null && !mk.marketClosed()) "1" else "2",
            oddList = oddList,
            titleList = titleList.takeIf { it.isNotEmpty() },
            showTeamLogo = titleList.any {
                it.showTeamLogo &&
                    !it.homeTeamLogoUrl.isNullOrEmpty() &&
                    !it.awayTeamLogoUrl.isNullOrEmpty()
            },
            recyclerViewLayoutStyle = determineLayoutId
        ).apply { itemPositionStable = handicapIndex }
    }

    /**
     * groupId joins the group ids with commas, and generateMarketHandicapGroupCategoryList splits
     * on the same separator to file the market under each category. sortId starts as the group
     * index but is overwritten later. The Record cast holds because this is reached only from the
     * Record branch.
     */
    private fun createMarket(
        m: Mg,
        handicapList: List<Market.Handicap>,
        layoutId: RecyclerViewLayoutStyle,
        marketIndex: Int
    ): Market {
        return Market(
            betTypeName = m.nm,
            betTypeId = m.mty,
            groupId = m.createGroupId()?.joinToString(",") ?: "",
            sortId = marketIndex,
            handicapList = handicapList,
            recyclerViewLayoutStyle = layoutId,
            isLiveGroup = (target as Record).isLive
        ).apply { itemGroupPosition = marketIndex; itemSublist = handicapList }
    }

    /**
     * Maps one option of one MK to an odd. Title, team and bet-on text come from the option's
     * helpers. The key joins the MK id with the option type, so a null type gives a key ending in
     * "null".
     */
    private fun createOdd(
        m: Mg,
        determineLayoutId: RecyclerViewLayoutStyle,
        oddsIndex: Int,
        selection: Op,
        handicap: MK,
        hasTeamNameInTitle: Boolean
    ): Market.Odd {
        val titleId: String = selection.getTitleId(source, handicap)
        val betTeamId: String = selection.getBetTeam(source)
        val betOnName: String = selection.getBetOn(determineLayoutId, m)
        val betOnFilterTeamName: String =
            selection.getBetOnFilterTeamName(determineLayoutId, m, hasTeamNameInTitle)

        // Derives the betting odd and the displayed odd from od. With HK odds type, od "1.85" in a
        // market whose name contains "独赢" or "胜负" keeps 1.85 as the odd and shows 0.85; in other
        // markets both become 0.85. Without HK odds both stay 1.85. A non-numeric od throws here,
        // and the caller's catch ends the whole build.
        val (betOdds: Double?, betOddsForHuaFa: Double?) = selection.od?.let { s ->
            val betOddsValue: Double = s.toDouble()
            // Only HK type needs to minus 1
            if (source.isHKOddsType) {
                val dd = betOddsValue.minus(1)
                if (m.nm.contains("胜负") || m.nm.contains("独赢")) {
                    Pair(betOddsValue, dd)
                } else Pair(dd, dd)
            } else Pair(betOddsValue, betOddsValue)
        } ?: Pair(null, null)

        // Both odd strings are blanked when the option is locked or the MK is suspended or closed.
        // matchInfo carries the raw od string next to the display value.
        return Market.Odd(
            key = "${handicap.id}_${selection.ty}",
            handicapId = handicap.id.toString(),
            recyclerViewItemId = oddsIndex.toLong(),
            level = handicap.mbl.toString(),
            titleId = titleId,
            betTypeName = m.nm,
            betTypeId = m.mty,
            betOn = betOnName,
            betOnFilterTeamName = betOnFilterTeamName,
            betTeam = betTeamId,
            homeTeamScore = source.score?.homeTeamScore,
            awayTeamScore = source.score?.awayTeamScore,
            homeTeamName = source.homeTeamName,
            awayTeamName = source.awayTeamName,
            handicap = selection.li,
            handicapValue = handicap.li,
            oddId = handicap.id.toString(),
            odd = if (betOdds != null && !selection.locked() && !handicap.marketSuspended() && !handicap.marketClosed()) betOdds.toStringWithTwoDigits() else "",
            displayOdd = if (betOddsForHuaFa != null && !selection.locked() && !handicap.marketSuspended() && !handicap.marketClosed()) betOddsForHuaFa.toStringWithTwoDigits() else "",
            leagueId = source.leagueId,
            eventId = source.eventId,
            canComboSelection = handicap.canComboSelection(),
            oddsStatus = OddsChangeStatus.NORMAL,
            recyclerViewLayoutStyle = determineLayoutId,
            fromNetwork = (target as Record).fromNetwork,
            itemPosition = oddsIndex,
            platform = Market.Odd.Platform(
                fb = Market.Odd.Platform.FB(
                    matchInfo = BetInfoRequest.Request.MatchInfo(
                        source.eventId,
                        m.nm,
                        source.leagueName,
                        source.homeTeamName,
                        source.awayTeamName,
                        MarketType.FB.getMarketTypeName(source.marketType),
                        selection.getBetTeam(source),
                        betOnName,
                        selection.od?.toStringWithTwoDigits() ?: "",
                        betOddsForHuaFa?.toStringWithTwoDigits() ?: ""
                    ),
                    marketId = handicap.id,
                    matchId = source.eventId.toInt(),
                    type = selection.ty ?: 0
                )
            )
        ).apply {
            // The payload is derived from the platform object built just above, so it can only be
            // set after construction. A missing fb part leaves it as an empty string.
            betRequestPayload = platform.fb?.toBetRequestPayload() ?: ""
        }
    }

    /**
     * This is the full-market path: each market group becomes one Market, in group order, and
     * categories are then built from the list. mAllMarketsList is filled only on the last step of
     * generateMarketHandicapGroupCategoryList, so an exception anywhere before that is logged and
     * leaves it empty.
     */
    private fun buildAllMarketsList() {
        try {
            when (target) {
                is Record -> {
                    val marketList = mutableListOf<Market>()
                    // This is the placeholder counter shared by all groups of this record through
                    // the array. It starts at -100 and counts down.
                    var id = intArrayOf(-100)
                    target.mg?.forEachIndexed { i, mg ->
                        val hasTeamNameInTitle = checkHasTeamNameInTitle(mg)
                        val titleList = createTitleList(mg, hasTeamNameInTitle)
                        val determineLayoutId = chooseLayoutId(mg, titleList)

                        marketList.add(
                            createMarket(
                                m = mg,
                                handicapList = createHandicapList(
                                    mg,
                                    titleList,
                                    determineLayoutId,
                                    id, hasTeamNameInTitle
                                ),
                                layoutId = determineLayoutId,
                                marketIndex = i
                            )
                        )
                    }
                    generateMarketHandicapGroupCategoryList(marketList)
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Renumbers everything with one running counter so that market sortIds, handicap ids and odd
     * ids never collide, replacing the indexes and placeholder ids set earlier. Example: market A
     * with one handicap of 2 odds, then market B with one handicap of 1 odd, gives A 0, its
     * handicap 1, its odds 2 and 3, then B 4, its handicap 5, its odd 6.
     */
    private fun ensureDataWillNotMisplaced(marketList: List<Market>) {
        var i = 0L
        marketList.forEach { market ->
            market.sortId = i.toInt().apply { i++ }
            market.handicapList.forEach { handicap ->
                handicap.recyclerViewItemId = i
                i++
                handicap.oddList?.forEach {
                    it.recyclerViewItemId = i
                    i++
                }
            }
        }
    }

    /**
     * Builds the category tabs. Each category receives the markets whose groupId lists its type,
     * or every market when its type is empty. Categories left empty are dropped, pinned markets
     * move to the front, and the result is appended to mAllMarketsList. Market objects are shared
     * between categories, not copied.
     */
    private fun generateMarketHandicapGroupCategoryList(marketList: List<Market>) {
        val list = generateFBMarketHandicapGroupCategoryList(PlatformIdentifier.FB)
        ensureDataWillNotMisplaced(marketList)
        // A market with groupId "a,b" is listed under both "a" and "b". An empty groupId files it
        // under the empty key, which no typed category looks up.
        val categoriesMap = marketList.asSequence()
            .flatMap { market ->
                market.groupId.split(",").asSequence().map { gid -> gid to market }
            }.groupBy({ it.first }, { it.second })

        list.forEach { model ->
            val categoryMarketList = if (model.type.isEmpty()) {
                marketList
            } else {
                categoriesMap[model.type].orEmpty()
            }
            // itemPositionStable counts the odds across all handicaps of one market, starting from
            // 0. A market that sits in several categories is given the same values each time.
            categoryMarketList.forEach { market ->
                market.handicapList.asSequence()
                    .flatMap { it.oddList.orEmpty().asSequence() }
                    .forEachIndexed { index, odd -> odd.itemPositionStable = index }
            }
            model.marketList.addAll(categoryMarketList)
        }

        val validCategories = list.filter { it.marketList.isNotEmpty() }.toMutableList()

        // Move markets with stored top keys to the front, ordered by their top key sort id
        val storedTopKeysList =
            (App.storageManager.userStorage()
                .getEntity<List<TopKey>>(
                    "fb_top_key_list",
                    object : TypeToken<List<TopKey>>() {}.type
                ) ?: mutableListOf())
        if (storedTopKeysList.isNotEmpty()) {
            // Keys have the form "betTypeId_betTypeName", and if storage repeats a key, the last
            // entry wins. partition keeps the original order in both halves and sortedBy is
            // stable, so pinned markets with equal sortId keep their list order and unpinned
            // markets follow unchanged.
            val topKeyMap = storedTopKeysList.associateBy { it.key }
            validCategories.forEach { model ->
                val (topKeyMarketList, normalMarketList) = model.marketList.partition {
                    topKeyMap.containsKey("${it.betTypeId}_${it.betTypeName}")
                }
                topKeyMarketList.forEach {
                    it.topKeyId =
                        topKeyMap["${it.betTypeId}_${it.betTypeName}"]?.sortId ?: -1
                }
                model.marketList =
                    (topKeyMarketList.sortedBy { it.topKeyId } + normalMarketList).toMutableList()
            }
        }

        mAllMarketsList.addAll(validCategories)
    }

    /**
     * This is the outright path: each market group becomes one ChampionsLeagueUiModel, and each MK
     * in it becomes one BetItem built from its first option only. The record's bt, formatted as
     * yyyy/MM/dd HH:mm in Shanghai time, is used as the start date and, with "截止" appended, as the
     * end date. Models are added one at a time, so an exception keeps the groups added before it.
     */
    private fun buildChampionsLeagueMarketsList() {
        try {
            val record = target as Record
            val r = TimeZoneHelper.convertTimestampToShanghaiTime(record.bt, "yyyy/MM/dd HH:mm")
            record.mg?.forEachIndexed { i, mg ->
                val betItemList = (mg.mks?.mapIndexed { i2, mk ->
                    val op1 = mk.op?.firstOrNull()
                    // Only HK type needs to minus 1
                    val betOdds = op1?.od?.let { s ->
                        var betOddsValue: Double = s.toDouble()
                        // With HK odds, one is subtracted from the displayed value only, while odd
                        // keeps the raw od. Example: od "3.50" gives an odd from 3.50 and a
                        // displayOdd from 2.50.
                        if (source.isHKOddsType) betOddsValue -= 1
                        betOddsValue.toStringWithTwoDigits()
                    }
                    BetItem(
                        key = mk.id.toString(),
                        platform = BetItem.Platform(fb = mk.createFBPlatformForChampionsLeague(source, mg)),
                        eventId = source.eventId,
                        betTypeId = mg.mty,
                        betTypeName = mg.nm,
                        marketType = 7,
                        betOn = op1?.nm ?: "",
                        betTeam = op1?.nm ?: "",
                        oddId = mk.id.toString(),
                        subHandicap = false,
                        canComboSelection = false,
                        handicap = op1?.li,
                        handicapOriginal = op1?.li,
                        odd = op1?.od?.toStringWithTwoDigits() ?: "",
                        displayOdd = betOdds?.toStringWithTwoDigits() ?: "",
                        fromNetwork = record.fromNetwork
                    ).apply { itemPosition = i2; betRequestPayload = platform.fb?.toBetRequestPayload() ?: "" }
                } ?: mutableListOf())
                val c = ChampionsLeagueUiModel(
                    platformIdentifier = PlatformIdentifier.FB,
                    title = mg.nm,
                    sportId = source.sportId,
                    sportName = source.sportName,
                    marketType = 7,
                    canComboSelection = false,
                    endDate = "${r} 截止",
                    startDate = r,
                    eventId = source.eventId,
                    tournamentId = source.leagueId,
                    tournamentName = source.leagueName,
                    groupTournamentName = record.lg.rnm,
                    tournamentLogo = source.leagueLogo,
                    championsLeagueYear = record.ye,
                    betItemList = betItemList,
                    itemPositionStable = i
                ).apply {
                    itemGroupPosition = i
                    // The sub-list is exposed only when the record's hasItemSubList flag is set;
                    // betItemList itself is passed to the model either way.
                    itemSublist = if (record.hasItemSubList) betItemList else null
                }
                mChampionsLeagueMarketsList.add(c)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Splits on "-" and parses the first two parts after trimming, so " 3 - 2 " gives (3, 2).
     * Null, text without a dash, or non-numeric parts leave the missing values as Int.MAX_VALUE.
     */
    private fun scoreSortKey(betOn: String?): Pair<Int, Int> {
        val parts = betOn?.trim()?.split("-")
        return (parts?.getOrNull(0)?.trim()?.toIntOrNull() ?: Int.MAX_VALUE) to
                (parts?.getOrNull(1)?.trim()?.toIntOrNull() ?: Int.MAX_VALUE)
    }

    /**
     * Builds placeholder items, with null odds, for a headline title that has no market data. The
     * first matching substring decides the options: "独赢" gives home, "和", away; "让球" gives home
     * and away; "大小" gives "大" and "小". A title such as "全场让分" matches none and gets an empty
     * list. The "locked_<title>_<index>" keys keep the placeholders distinct.
     */
    private fun buildLockedBetItemList(title: String): List<BetItem> {
        val record = target as? Record ?: return emptyList()
        val betOns = when {
            title.contains("独赢") -> listOf(source.homeTeamName, "和", source.awayTeamName)
            title.contains("让球") -> listOf(source.homeTeamName, source.awayTeamName)
            title.contains("大小") -> listOf("大", "小")
            else -> return emptyList()
        }
        return betOns.mapIndexed { index, betOn ->
            BetItem(
                key = "locked_${title}_${index}",
                platform = BetItem.Platform(),
                eventId = source.eventId,
                betTypeId = 0,
                betTypeName = title,
                marketType = source.marketType,
                betOn = betOn,
                betTeam = betOn,
                oddId = "",
                subHandicap = false,
                canComboSelection = false,
                odd = null,
                displayOdd = null,
                fromNetwork = record.fromNetwork
            )
        }
    }

    /**
     * Returns a one-entry map whose key is a BetItemKey built from the group's fields and the
     * record's id, league id and sid. The value is the record's main bet items for that group.
     */
    private fun createBetItemHashMap(
        m: Mg,
        target: Record
    ): HashMap<BetItemKey, List<BetItem>> {
        return hashMapOf(
            BetItemKey(
                betTypeTitle = m.betTypeName,
                platform = BetItemKey.Platform(
                    fb = BetItemKey.Platform.FB(
                        m.pe,
                        m.getBetTypeTimePeriod(),
                        m.getBetTypeId(),
                        m.createGroupId(),
                        target.id,
                        target.lg.id,
                        target.sid
                    )
                )
            ) to target.getMainBetItemList(m, source)
        )
    }

    /**
     * A null value inserts locked placeholders under a key that holds only the title and an empty
     * platform. Otherwise each key is relabelled with the configured title before it is inserted,
     * so mMainMarketsMap carries the sport's title rather than the group's own name.
     */
    private fun keyToMainMarketsMap(
        key: String,
        value: HashMap<BetItemKey, List<BetItem>>?
    ) {
        if (value == null) {
            mMainMarketsMap[BetItemKey(key, BetItemKey.Platform())] =
                buildLockedBetItemList(key)
        } else {
            value.forEach { (k, v) ->
                k.betTypeTitle = key
                mMainMarketsMap[k] = v
            }
        }
    }

    /**
     * This is the main-markets path. For PC-API sports the groups come from
     * filteringUselessHandicaps, otherwise from mg. Each group is normalized by fixedBetTypeTitle,
     * groups with mty 1010 are skipped, and the rest are keyed by betTypeName, where a later group
     * overwrites an earlier one with the same name.
     */
    private fun buildMainMarketsMap() {
        try {
            (target as? Record)?.run {
                val marketGroups = if (EventsAndMarketsRequest.checkDataIfFromPCApi(source.sportId))
                    filteringUselessHandicaps(source.sportId) else mg
                val buildMainMarketsMap = marketGroups?.map { it.fixedBetTypeTitle(); it }?.asSequence()
                    ?.filter { it.mty != 1010 }?.associate {
                        it.betTypeName to createBetItemHashMap(
                            m = it,
                            target = this
                        )
                    }
                // For a configured sport, each title takes the first group name it contains, in
                // group order, or else looks itself up: "全场独赢" would match a key "独赢". A title
                // with no match, or a record with no groups, gets locked placeholders.
                sportIdToTitleList[source.sportId]?.forEach { title ->
                    keyToMainMarketsMap(
                        key = title,
                        value = buildMainMarketsMap?.get(
                            buildMainMarketsMap.keys.firstOrNull { k -> title.contains(k) } ?: title)
                    )
                } ?: run {
                    // When the sport has no configured list, the maps of the first three remaining
                    // groups are merged in, in group order.
                    buildMainMarketsMap?.values?.take(3)?.forEach {
                        mMainMarketsMap.putAll(it)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the name contains "让牌" and at least one option of some MK has a
     * non-blank li. A market with that name but no lines falls through to the name patterns in
     * chooseLayoutId.
     */
    private fun hasCardHandicapLine(m: Mg): Boolean {
        if (!m.nm.contains("让牌")) return false
        val list = (m.mks ?: mutableListOf()).map {
            it.op ?: mutableListOf()
        }.flatten()
        return list.isNotEmpty() && list.any { !it.li.isNullOrBlank() }
    }

    /**
     * String.contains with a Regex matches anywhere in the name. mty 1115 counts as team-named
     * whatever its name is.
     */
    private fun checkHasTeamNameInTitle(m: Mg): Boolean {
        return m.nm.contains(RegexPatterns.FB.HasTeamNameInTitle) || m.mty == 1115
    }
}
