/*
 * Converts one BTI event response into the SDK's UI market models, picking one of three paths when
 * the object is built: champions-league entries, a full categorised list of markets with handicaps
 * and odds, or a map of main markets keyed by bet-type title. Results go into the collections
 * inherited from IMarkets (mChampionsLeagueMarketsList, mAllMarketsList, mMainMarketsMap), and
 * nothing is filled unless target is an EventsAndMarketsResponse.Event. In the full path each
 * market is sorted, given titles and a layout style, and has its odds padded into equal columns.
 * The odds are then wrapped in a Handicap and a Market. After that, ids are renumbered, markets
 * are gathered into categories, and pinned markets from stored top keys are moved to the front.
 */
package com.welvarix.sport.sdk.core.data.bti.builder

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.HandicapId
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.generateBTIMarketHandicapGroupCategoryList
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import timber.log.Timber
import java.io.Serializable
import kotlin.math.max

/**
 * Only the companion's build can create an instance, and all work happens in init, so the results
 * are ready as soon as build returns. target is typed Any and each path checks it is an Event
 * before use.
 */
class BTIMarketsBuilder private constructor(
    @Transient
    private val target: Any,
    @Transient
    private val source: EventUiModel
) : IMarkets(), Serializable {

    /**
     * The marketType check comes first, so an event with marketType 6 takes the champions path
     * even when hasSubHandicap is also true.
     */
    init {
        if (target is EventsAndMarketsResponse.Event) {
            when {
                // 根据 marketType 参数判断是否为冠军联赛
                target.marketType == 6 -> {
                    buildChampionsLeagueMarketsList()
                }

                target.hasSubHandicap -> {
                    buildAllMarketsList()
                }

                else -> {
                    buildMainMarketsMap()
                }
            }
        }
    }

    /**
     * Splits the odds into a left column (titleId of the first title) and a right column (titleId
     * of the last title). It pads the shorter column with placeholders and interleaves the two row
     * by row. Odds whose titleId matches neither title are not kept. Example: left [a,b,c], right
     * [x] becomes right [x,p1,p2], and oddList becomes [a,x,b,p1,c,p2].
     */
    private fun balanceColumns2(
        oddList: MutableList<Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        // With no titles there are no columns to split on, so the odds keep their order.
        if (titleList.isEmpty()) return
        // 分成两列
        var n1 = oddList.filter { it.titleId == titleList.first().id }.toMutableList()
        var n2 = oddList.filter { it.titleId == titleList.last().id }.toMutableList()

        // Despite the name, this holds the larger column size, the height both columns are padded
        // to.
        var leastSize = max(n1.size, n2.size)

        listOf(n1, n2).forEach { lst ->
            while (lst.size < leastSize) {
                lst.add(
                    placeHolderOdd(
                        determineLayoutId,
                        recyclerViewItemId[0]
                    )
                )
                // The counter lives in an array passed in by buildAllMarketsList, which starts it
                // at -100 and shares it across every market of the event. Each placeholder
                // therefore gets its own value: -100, -101 and so on.
                recyclerViewItemId[0]--
            }
        }


        // Both columns now have the same length, so zip drops nothing.
        val res = n1.zip(n2)

        val resRes = res.map { listOf(it.first, it.second) }

        oddList.clear()
        oddList.addAll(resRes.flatten())
    }

    /**
     * Three-column version of balanceColumns2: the first and last titles give the outer columns
     * and every other odd forms the middle column. Each column is sorted, padded to the tallest
     * with placeholders, and written back row by row. Titles may also be renamed from their
     * column's first odd.
     */
    private fun balanceColumns3(
        lineTypeName: String,
        oddList: MutableList<Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ) {
        if (titleList.isEmpty()) return
        // For "Correct Round Score" names, the outer columns sort numerically by one side of the
        // "x:y" in betOn (see sortedByBetOn). Otherwise every column sorts by the betOn string.
        val (n1, n2, n3) = if (lineTypeName.contains("Correct Round Score")) {
            // 分成三列
            val n1 =
                oddList.filter { it.titleId == titleList.first().id }
                    .sortedBy { sortedByBetOn(it, true) }.toMutableList()
            val n3 =
                oddList.filter { it.titleId == titleList.last().id }
                    .sortedBy { sortedByBetOn(it) }.toMutableList()
            // The middle column is whatever is left after removing, by equality, the odds already
            // placed in the first and last columns.
            val n2 =
                (oddList - n1.toSet() - n3.toSet()).sortedBy { odd -> odd.betOn }.toMutableList()
            Triple(n1, n2, n3)
        } else {
            // 分成三列
            val n1 =
                oddList.filter { it.titleId == titleList.first().id }
                    .sortedBy { it.betOn }.toMutableList()
            val n3 =
                oddList.filter { it.titleId == titleList.last().id }
                    .sortedBy { it.betOn }.toMutableList()
            val n2 = (oddList - n1.toSet() - n3.toSet()).sortedBy { it.betOn }.toMutableList()
            Triple(n1, n2, n3)
        }


        // The tallest of the three columns sets the row count.
        var leastSize = max(n1.size, max(n2.size, n3.size))

        listOf(n1, n2, n3).forEach { lst ->
            while (lst.size < leastSize) {
                lst.add(
                    placeHolderOdd(
                        determineLayoutId,
                        recyclerViewItemId[0]
                    )
                )
                recyclerViewItemId[0]--
            }
        }


        // Builds rows of [n1[i], n2[i]], then appends n3[i]. Example: n1=[a,b], n2=[x,p], n3=[u,v]
        // gives [a,x,u,b,p,v].
        val res12 = n1.zip(n2).map { listOf(it.first, it.second) }
        val res123 = res12.zip(n3).map { it.first + it.second }

        // For names containing "三项", each of up to three titles takes the betTeam of its column's
        // first odd, or keeps its name if the column is empty. This changes the same Title objects
        // that later go into the Handicap.
        if (lineTypeName.contains("三项")) {
            for ((i, data) in titleList.zip(listOf(n1, n2, n3)).withIndex()) {
                val (t, l) = data
                titleList[i].name = l.firstOrNull()?.betTeam ?: t.name
            }
        }

        oddList.clear()
        oddList.addAll(res123.flatten())
    }

    /**
     * Builds one Market per response market (or several for "进球球员"), then hands the whole list to
     * generateMarketHandicapGroupCategoryList.
     */
    private fun buildAllMarketsList() {
        try {
            if (target is EventsAndMarketsResponse.Event) {
                // 查询出所有 marketList
                val m1 = mutableListOf<Market>()
                // Single-element arrays act as mutable counters shared by the helper calls.
                // itemTitleId numbers placeholders downward from -100, and sortId numbers markets
                // upward from 0.
                val itemTitleId = intArrayOf(-100)
                val sortId = intArrayOf(0)
                // Markets are ordered by MarketOrder, then LineTypeId, then type name, so creation
                // order and sortId follow this ranking.
                target.Markets?.asSequence()?.sortedWith(
                    compareBy<EventsAndMarketsResponse.Event.Market>(
                        { it.MarketOrder },
                        { it.MarketType.LineTypeId },
                        { it.MarketType.Name }
                    )
                )?.forEach { m ->
                    //选项标题
                    val hasTeamNameInTitle = checkHasTeamNameInTitle(m.Name)
                    val titleList = createTitleList(hasTeamNameInTitle, m)
                    val rvLayoutId = chooseLayoutId(
                        m.Name,
                        titleList.size,
                        m.Selections?.size ?: 0
                    )

                    if (m.Name == "进球球员") {
                        // 进球球员玩法按 side 拆分成多个 market 单独处理
                        val newLst =
                            splitInto3Groups(target, m, titleList, rvLayoutId, sortId)
                        m1.addAll(newLst)
                    } else {
                        // handicap
                        val handicapList =
                            createHandicapList(m, titleList, rvLayoutId, itemTitleId)

                        // market
                        val uiMarket =
                            createMarket(target, m, handicapList, rvLayoutId, sortId)
                        m1.add(uiMarket)
                    }
                }
                // Categories are built only after the loop. An exception in any single market
                // therefore skips this call and leaves mAllMarketsList unfilled.
                generateMarketHandicapGroupCategoryList(m1)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Adds one ChampionsLeagueUiModel per market of the event. Each one carries that market's main
     * bet items plus event-level values.
     */
    private fun buildChampionsLeagueMarketsList() {
        try {
            if (target is EventsAndMarketsResponse.Event) {
                target.Markets?.forEach { m ->
                    val mainBetItemList = target.getMainBetItemList(m, true)
                    // The start time is rendered in Shanghai time as "yyyy/MM/dd HH:mm" and, with
                    // " 截止" appended, fills two fields of the model.
                    val start = TimeZoneHelper.convertDateToShanghaiTime(
                        target.StartEventDate, PlatformIdentifier.BTI,
                        "yyyy/MM/dd HH:mm"
                    )
                    mChampionsLeagueMarketsList.add(
                        ChampionsLeagueUiModel(
                            PlatformIdentifier.BTI,
                            target.BetslipLine,
                            source.sportId,
                            source.sportName,
                            6,
                            false,
                            start + " 截止",
                            start + " 截止",
                            source.eventId,
                            source.leagueId,
                            source.leagueName,
                            target.BetslipLine,
                            "",
                            RegexPatterns.championsLeagueYear.find(target.BetslipLine)?.value,
                            mainBetItemList,
                            0
                        ).apply {
                            itemGroupPosition = 0
                            // The item sublist is set only when the event reports hasItemSubList,
                            // and otherwise stays null.
                            itemSublist = if (target.hasItemSubList) mainBetItemList else null
                        }
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Fills mMainMarketsMap, either in a fixed title order for known sports or from the first
     * three sorted markets.
     */
    private fun buildMainMarketsMap() {
        try {
            if (target is EventsAndMarketsResponse.Event) {
                // Only markets whose MarketTableRole is in getMainMarket() are kept. associate
                // keeps insertion order, and when two markets share a bet-type title the later
                // one's value wins.
                val markets = target.Markets?.asSequence()
                    ?.filter { it.getMainMarket().contains(it.MarketTableRole) }
                    ?.sortedWith(
                        compareBy<EventsAndMarketsResponse.Event.Market>(
                            { it.MarketOrder },
                            { it.MarketType.LineTypeId },
                            { it.MarketType.Name }
                        )
                    )?.associate { m ->
                        Pair(m.getBetTypeTitle(), createBetItemHashMap(m, target))
                    }
                val sportId = source.sportId

                // When the sport id has a configured title list, entries are added in that list's
                // order. A title with no market still gets an empty placeholder from
                // keyToMainMarketsMap.
                sportIdToTitleList[sportId]?.let {
                    for (t in it) {
                        val map = markets?.get(t)
                        keyToMainMarketsMap(t, map)
                    }
                } ?: let {
                    // Sports with no configured list take the first three markets in sorted order
                    // and merge their single-entry maps.
                    markets?.values?.take(3)?.forEach { nm ->
                        mMainMarketsMap.putAll(nm)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Decides from the market name whether createTitleList builds any titles. When it is false,
     * the title list is empty and column balancing is skipped.
     */
    private fun checkHasTeamNameInTitle(lineTypeName: String): Boolean {
        return RegexPatterns.BTI.HasTeamNameInTitle.containsMatchIn(lineTypeName)
    }

    /**
     * Patterns are tried in a fixed order and the first match wins. If none match, the count of
     * selections decides.
     */
    private fun chooseLayoutId(
        lineTypeName: String,
        titleCount: Int,
        selectionCount: Int,
    ): RecyclerViewLayoutStyle {
        return if (RegexPatterns.BTI.TWO_COLUMNS_LR_WITH_TITLE.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.TWO_COLUMNS_LR
        } else if (RegexPatterns.BTI.TWO_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(lineTypeName)) {
            // Exactly two titles give two columns. Any other count, including zero, gives three.
            if (titleCount == 2) {
                RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
            } else {
                RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
            }
        } else if (RegexPatterns.BTI.THREE_COLUMNS_ONLY_ODDS_WITH_TITLE.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
        } else if (RegexPatterns.BTI.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(lineTypeName)) {
            if (titleCount == 2) {
                RecyclerViewLayoutStyle.TWO_COLUMNS_LR
            } else {
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }
        } else if (RegexPatterns.BTI.THREE_COLUMNS_UD.containsMatchIn(lineTypeName)) {
            if (selectionCount == 2) {
                RecyclerViewLayoutStyle.TWO_COLUMNS_UD
            } else {
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }
        } else if (RegexPatterns.BTI.SINGLE_COLUMN.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.SINGLE_COLUMN
        } else if (RegexPatterns.BTI.DEFAULT.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.DEFAULT
        } else if (RegexPatterns.BTI.TWO_COLUMNS_UD_WITH_TITLE.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.TWO_COLUMNS_UD
        } else if (RegexPatterns.BTI.FOUR_COLUMNS_UD.containsMatchIn(lineTypeName)) {
            RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
        } else {
            // 这里作为备份计算
            if (selectionCount % 2 == 0) {
                RecyclerViewLayoutStyle.DEFAULT
            } else {
                if (selectionCount % 3 == 0) {
                    RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                } else {
                    RecyclerViewLayoutStyle.SINGLE_COLUMN
                }
            }
        }
    }

    /**
     * Returns a one-entry map whose key joins the bet-type title with the event and market ids,
     * line type, type name (or "" when null) and event status. The value is the market's main bet
     * items.
     */
    private fun createBetItemHashMap(
        m: EventsAndMarketsResponse.Event.Market,
        target: EventsAndMarketsResponse.Event
    ) =
        hashMapOf(
            Pair(
                BetItemKey(
                    m.getBetTypeTitle(), BetItemKey.Platform(
                        bti = BetItemKey.Platform.BTI(
                            target._id, target.LeagueId,
                            target.SportId, m._id,
                            m.MarketType.LineTypeId,
                            m.MarketType.Name ?: "",
                            target.Status
                        )
                    )
                ),
                target.getMainBetItemList(m)
            )
        )

    /**
     * Wraps the odds in a Handicap that uses the market id. Status is "1" when suspended and "0"
     * otherwise, and an empty title list becomes null. showTeamLogo is true only if some title has
     * its flag set and both logo URLs non-empty. recyclerViewItemId 0 is replaced later by
     * ensureDataWillNotMisplaced.
     */
    private fun createHandicap(
        m: EventsAndMarketsResponse.Event.Market,
        odds: List<Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
    ) = com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap(
        id = m._id,
        recyclerViewItemId = 0L,
        level = m.MarketOrder.toString(),
        status = if (m.IsSuspended) "1" else "0",
        oddList = odds,
        titleList = titleList.ifEmpty { null },
        showTeamLogo = titleList.firstOrNull { title ->
            title.showTeamLogo && !title.homeTeamLogoUrl.isNullOrEmpty() && !title.awayTeamLogoUrl.isNullOrEmpty()
        } != null,
        recyclerViewLayoutStyle = determineLayoutId
    ).apply {
        itemPositionStable = 0
    }

    /**
     * Creates odds in selection order and balances them into columns when the name matches a
     * column pattern. It always returns exactly one Handicap.
     */
    private fun createHandicapList(
        m: EventsAndMarketsResponse.Event.Market,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray
    ): List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap> {
        // Over/under, handicap and goal-count names keep the order the response gives. Every other
        // market is sorted by Side.
        val selections =
            if (m.Name.contains("大小盘") || m.Name.contains("让分盘") || m.Name == "进球数"
                || m.Name == "上半场 进球数" || m.Name == "下半场 进球数"
            ) m.Selections
            else m.Selections?.sortedBy { it.Side }
        // 一般只有一个盘口 Handicap(盘口)
        val odds = selections?.mapIndexed { i, o ->
            createOdd(
                m,
                o,
                determineLayoutId,
                i
            )
        }?.toMutableList() ?: mutableListOf()
        // 处理同一盘口-选项是一行两个的条件
        if (RegexPatterns.BTI.TWO_COLUMNS_UD_WITH_TITLE.containsMatchIn(m.Name)) {
            balanceColumns2(odds, titleList, determineLayoutId, recyclerViewItemId)
        } else if (RegexPatterns.BTI.THREE_COLUMNS_UD_WITH_TITLE.containsMatchIn(m.Name)) {
            // TWO_COLUMNS_LR here means chooseLayoutId saw exactly two titles, so only two columns
            // are balanced.
            if (determineLayoutId == RecyclerViewLayoutStyle.TWO_COLUMNS_LR)
                balanceColumns2(odds, titleList, determineLayoutId, recyclerViewItemId)
            else balanceColumns3(m.Name, odds, titleList, determineLayoutId, recyclerViewItemId)
        }
        // handicap
        return mutableListOf(createHandicap(m, odds, titleList, determineLayoutId))
    }

    /**
     * Takes the next sortId from the shared counter and then increments it, so markets are
     * numbered 0, 1, 2 in creation order. side is 0 except for markets from splitInto3Groups, and
     * it is passed to getBetTypeName.
     */
    private fun createMarket(
        target: EventsAndMarketsResponse.Event,
        m: EventsAndMarketsResponse.Event.Market,
        handicapList: List<Market.Handicap>,
        determineLayoutId: RecyclerViewLayoutStyle,
        it: IntArray,
        side: Int = 0
    ): Market {
        // 赋予新 id
        val sortId = it[0]
        it[0]++
        return Market(
            betTypeName = m.getBetTypeName(m, side),
            betTypeId = m.MarketType.LineTypeId,
            groupId = HandicapId.BTI.createGroupId(m.Name, m.InMarketGroups?.toMutableList()),
            sortId = sortId,
            handicapList = handicapList,
            recyclerViewLayoutStyle = determineLayoutId,
            isLiveGroup = target.IsLive
        ).apply {
            // itemGroupPosition keeps this creation number even after ensureDataWillNotMisplaced
            // overwrites sortId.
            itemGroupPosition = sortId
            itemSublist = handicapList
        }
    }

    /**
     * Maps one selection to an Odd. The key is "<EventId>_<selection id>", and recyclerViewItemId
     * and itemPosition start as the selection's index. odd and displayOdd are empty when the
     * selection is locked, the market is suspended or the match is over. Only displayOdd takes the
     * HK odds flag, and combo betting defaults to true when the market has no group settings.
     */
    private fun createOdd(
        m: EventsAndMarketsResponse.Event.Market,
        o: EventsAndMarketsResponse.Event.Market.Selection,
        determineLayoutId: RecyclerViewLayoutStyle,
        oddsIndex: Int,
    ) = Odd(
        platform = Odd.Platform(
            bti = Odd.Platform.BTI(
                marketType = source.marketType,
                leagueName = source.leagueName
            )
        ),
        recyclerViewItemId = oddsIndex.toLong(),
        key = (m.EventId + "_" + o._id),
        handicapId = m._id,
        level = m.MarketOrder.toString(),
        titleId = o.getTitleId(),
        betTypeName = m.getBetTypeName(m, o.Side),
        betTypeId = m.MarketType.LineTypeId,
        betOn = o.BetslipLine,
        betOnFilterTeamName = o.betOnFilterTeamName(
            m,
            source.homeTeamName,
            source.awayTeamName,
            o.getHandicap(m)
        ),
        betTeam = o.getBetTeam(
            o.Name,
            source.homeTeamName,
            source.awayTeamName
        ),
        homeTeamScore = source.score?.homeTeamScore,
        awayTeamScore = source.score?.awayTeamScore,
        homeTeamName = source.homeTeamName,
        awayTeamName = source.awayTeamName,
        handicap = o.getHandicap(m),
        handicapValue = o.Points.toString(),
        oddId = o._id,
        odd = if (o.locked() || m.IsSuspended || o.matchIsOver()) ""
        else o.formattedTrueOdds(),
        displayOdd = if (o.locked() || m.IsSuspended || o.matchIsOver()) ""
        else o.formattedTrueOdds(source.isHKOddsType),
        leagueId = m.LeagueId,
        eventId = m.EventId,
        canComboSelection = m.InMarketGroups?.firstOrNull()?.TemplateGroupSettings?.firstOrNull()?.ComboBetIsEnabled
            ?: true,
        oddsStatus = OddsChangeStatus.NORMAL,
        recyclerViewLayoutStyle = determineLayoutId,
        fromNetwork = (target as EventsAndMarketsResponse.Event).fromNetwork,
        itemPosition = oddsIndex
    )

    /**
     * When the name shows team names, makes one title per distinct non-empty OutcomeType, using
     * Title equality to remove duplicates. Titles are returned ordered by sort, and the list is
     * empty otherwise.
     */
    private fun createTitleList(
        checkHasTeamNameInTitle: Boolean,
        m: EventsAndMarketsResponse.Event.Market
    ): List<Market.Title> {
        val toMutableSet = mutableSetOf<Market.Title>()
        if (checkHasTeamNameInTitle) {
            val merge =
                if (m.Name.contains("大小盘") || m.Name.contains("让分盘")) m.Selections
                else m.Selections?.sortedBy { it.Side }

            merge?.asSequence()?.mapNotNull { it.OutcomeType?.takeIf { outcomeType -> outcomeType.isNotEmpty() } }
                ?.forEach {
                    toMutableSet.add(Market.Title.createTileByBTi(it, source))
                }.also {
                    toMutableSet.sortedBy { item -> item.sort }
                }
        }

        return toMutableSet.sortedBy { item -> item.sort }.toMutableList()
    }

    /**
     * Gives every market, handicap and odd one increasing number from a single counter. Example:
     * market sortId 0, handicap 1, odds 2 and 3, next market 4. This replaces the sortId from
     * createMarket and the ids of placeholder odds.
     */
    private fun ensureDataWillNotMisplaced(marketList: List<Market>) {
        // 为了保证当前的数据不会被错位
        var count = 0L
        marketList.forEach {
            count += 1
            it.sortId = (count - 1).toInt()
            it.handicapList.forEach { h ->
                count += 1
                h.recyclerViewItemId = (count - 1)
                h.oddList?.forEach { o ->
                    o.recyclerViewItemId = count
                    count += 1
                }
            }
        }
    }

    /**
     * Renumbers the markets, gathers them into the categories from
     * generateBTIMarketHandicapGroupCategoryList, applies the stored top-key order, and appends
     * the non-empty categories to mAllMarketsList.
     */
    private fun generateMarketHandicapGroupCategoryList(marketList: List<Market>) {
        val list = generateBTIMarketHandicapGroupCategoryList(PlatformIdentifier.BTI)

        // This must run before the sorts below, which order markets by the sortId it writes.
        ensureDataWillNotMisplaced(marketList)

        // Step 1: Group the markets by groupId.
        fun groupMarketList(marketList: List<Market>): Map<String, MutableList<Market>> {
            // groupBy keeps groups in the order their groupId first appears.
            val groupedMap = marketList.groupBy { it.groupId }.mapValues { it.value.toMutableList() }
            return groupedMap
        }

        // Step 2: For each category, collect the markets whose groupId contains its type. An empty type takes all markets.
        val marketsGroupedMap = groupMarketList(marketList)
        val toMutableList = mutableListOf<MarketUiModel>()
        list.forEach {
            val listFromStorage =
                if (it.type.isEmpty()) marketList else marketsGroupedMap.filterKeys { key -> key.contains(it.type) }
                    .values.flatten()
            listFromStorage.forEach { market ->
                val oddList = mutableListOf<Odd>()
                market.handicapList.forEach { h ->
                    oddList.addAll(h.oddList ?: listOf())
                }
                // Numbers the odds of a market from 0 across all its handicaps. A market in
                // several categories gets the same numbers each time.
                oddList.forEachIndexed { index, odd ->
                    odd.itemPositionStable = index
                }
            }
            // Sorting by sortId restores build order across the different groupIds that were
            // merged.
            it.marketList.addAll(listFromStorage.sortedBy { market -> market.sortId })
            if (it.marketList.isNotEmpty()) toMutableList.add(it)
        }

        val tempList = toMutableList.toList()
        // Reads the user's stored top keys, treating a missing entry as an empty list. With no
        // keys, category order is left as built.
        val customList = App.storageManager.userStorage()
            .getEntity("bti_top_key_list", object : TypeToken<List<TopKey>>() {}.type)
                as List<TopKey>? ?: mutableListOf()
        if (customList.isNotEmpty()) {
            // If two stored top keys share a key, the later one is used.
            val customListMap = customList.associateBy { it.key }
            tempList.forEach {
                val filter = mutableListOf<Market>().also { sortedMarkets ->
                    val topKeyMarkets = mutableListOf<Market>()
                    val otherMarkets = mutableListOf<Market>()
                    it.marketList.forEach { market ->
                        if (customListMap.containsKey("${market.betTypeId}_${market.betTypeName}")) {
                            topKeyMarkets.add(market)
                        } else {
                            otherMarkets.add(market)
                        }
                    }
                    topKeyMarkets.forEach { market ->
                        customListMap["${market.betTypeId}_${market.betTypeName}"]?.let { topKey ->
                            market.topKeyId = topKey.sortId
                        } ?: let {
                            market.topKeyId = -1
                        }
                    }
                    // Pinned markets come first, ordered by their stored sortId. The stable sort
                    // keeps ties and the unpinned markets in their existing order.
                    sortedMarkets.addAll(topKeyMarkets.sortedBy { it.topKeyId })
                    sortedMarkets.addAll(otherMarkets)
                }
                it.marketList = filter
            }
        }

        mAllMarketsList.addAll(tempList)
    }

    /**
     * Sets each key's betTypeTitle to t, then stores the bet items under it. When no market
     * matched t, a key with an empty Platform and an empty list is stored so the title still has
     * an entry.
     */
    private fun keyToMainMarketsMap(t: String, map: HashMap<BetItemKey, List<BetItem>>?) {
        map?.forEach { (key1, value1) ->
            key1.betTypeTitle = t
            mMainMarketsMap[key1] = value1
        } ?: run {
            // 没有对应玩法时放入空列表占位
            mMainMarketsMap[BetItemKey(t, BetItemKey.Platform())] = emptyList()
        }
    }

    /**
     * Makes one Market per distinct Side value among the selections, in the order the sides first
     * appear, with no column balancing. Null selections give an empty list.
     */
    private fun splitInto3Groups(
        target: EventsAndMarketsResponse.Event,
        m: EventsAndMarketsResponse.Event.Market,
        titleList: List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title>,
        rvLayoutId: RecyclerViewLayoutStyle,
        it: IntArray
    ): MutableList<com.welvarix.sport.sdk.core.network.entities.uiModels.Market> {
        val m1 = mutableListOf<com.welvarix.sport.sdk.core.network.entities.uiModels.Market>()
        // handicapList -> m.selections: 按照 side 将 odd 分组，一个组为一个 market
        val sideMap = m.Selections?.groupBy { it.Side } ?: mutableMapOf()
        sideMap.values.asSequence().forEach { lst ->
            val side = lst.firstOrNull()?.let { it.Side } ?: 0
            // All selections in a group share one Side, so the stable sort leaves them in response
            // order and each odd is indexed within its own group.
            val odds = lst.sortedBy { it.Side }
                .mapIndexed { i, o ->
                    createOdd(
                        m,
                        o,
                        rvLayoutId,
                        i
                    )
                }

            val handicapList =
                mutableListOf(createHandicap(m, odds, titleList, rvLayoutId))

            // market
            val uiMarket = createMarket(
                target,
                m,
                handicapList,
                rvLayoutId,
                it,
                side
            )
            m1.add(uiMarket)
        }
        return m1
    }

    /**
     * The sport-id-to-title lists fix which main-market titles, and in what order,
     * buildMainMarketsMap shows for each listed sport.
     */
    companion object {
        private val commonKeys1 = listOf("全场独赢", "全场让球", "全场大小")
        private val commonKeys2 = listOf("全场独赢")
        private val commonKeys3 = listOf("全场独赢", "全场让分", "总盘大小")
        private val commonKeys4 = listOf("全场独赢", "全场让分", "全场大小")
        private val commonKeys5 = listOf("全场独赢", "全场让垒", "总分大小")
        private val commonKeys6 = listOf("全场独赢", "全场让分", "总分大小")
        private val commonKeys8 = listOf("全场独赢", "全场让局", "总局大小")
        private val commonKeys9 = listOf("全场独赢", "全场让分")
        /**
         * Built once on first use. Sport ids not in the map fall back to the first three markets.
         */
        val sportIdToTitleList by lazy {
            mapOf<Int, List<String>>()
                .plus(
                    listOf(1, 8, 3).associateWith { commonKeys1 }
                )
                .plus(
                    listOf(35, 25, 59, 20, 13, 11, 43, 32).associateWith { commonKeys2 }
                )
                .plus(
                    listOf(19).associateWith { commonKeys3 }
                )
                .plus(
                    listOf(31, 10, 64, 220).associateWith { commonKeys4 }
                )
                .plus(
                    listOf(7).associateWith { commonKeys5 }
                )
                .plus(
                    listOf(2).associateWith { commonKeys6 }
                )
                .plus(
                    listOf(6).associateWith { commonKeys8 }
                )
                .plus(
                    listOf(34, 26).associateWith { commonKeys9 }
                )
        }

        /**
         * Parses one side of a "x:y" betOn as an Int for sorting: "3:1" gives 3, or 1 when away is
         * true. Any failure, such as a missing colon or a non-number, gives -1, so such odds sort
         * first.
         */
        private fun sortedByBetOn(
            o: Odd,
            away: Boolean = false
        ): Int {
            return try {
                o.betOn.split(":")[if (away) 1 else 0].toInt()
            } catch (e: Exception) {
                -1
            }
        }

        /**
         * The only way to create a builder. A target that is not an Event yields a builder with
         * every collection left unfilled.
         */
        fun build(target: Any, source: EventUiModel) =
            BTIMarketsBuilder(target, source)
    }
}
