/*
 * Converts one raw OB payload into the display models held in the collections inherited from
 * IMarkets. All the work happens during construction through build(), and the runtime type of
 * target picks the path. An OBMatch with mcg 100 fills mChampionsLeagueMarketsList, and any other
 * OBMatch fills mMainMarketsMap. A MarketsResponse flows through titleListFromJson,
 * chooseLayoutId, createTitleList, createHandicapList (with createOdd and the column balancers)
 * and createMarket, and generateMarketHandicapGroupCategoryList then groups the result into tabs
 * in mAllMarketsList. A VRMatch fills either mMainMarketsMap or mAllMarketsList. The EventUiModel
 * source supplies team names, logos, sport id and the HK-odds flag, the champions path writes
 * eventDateTime and leagueId back into it, and each of the four build paths catches and logs its
 * own exceptions.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.HandicapId
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBCommonMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.placeHolderOdd
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import timber.log.Timber
import java.io.Serializable

class OBMarketsBuilder private constructor(
    @Transient private val target: Any,
    @Transient private val source: EventUiModel,
) :
    IMarkets(), Serializable {

    /**
     * Play ids, compared against hpid as an Int, for which createTitleListShouldShowTeamLogos
     * returns true without any name pattern. It is lazy, so it is already usable when init's build
     * path first reads it, even though it is declared as a property.
     */
    private val titleList: List<Int> by lazy { listOf(4,19,33,17,127,335,334,128,18,2,87,97,26,143,88,98,114,113,121,122,34,308,162,37,10,11,39,38,198,199,145,146,154,155,163,164,156,157,169,171,46,45,181,182,184,48,153,1,3,141,69,25,71,32,333,311,126,28,351,310,111,119,348,349,7,340,341,342,101,13,107,105,106,359,267,204,347,353,345,346,360,367,368,369,384,1100484,1100485,386,1100452,1100453,1100486,1100425,1100426,1100487,1100488,1100489,1100421,1100422,383) }

    /**
     * The whole build runs inside construction. Anything the build paths read must therefore be
     * declared above this block or be a computed getter: titleList is lazy and userId has no
     * backing field. A target of any other type leaves every collection empty.
     */
    init {
        // 按数据源类型构建对应的市场
        if (target is OBMatch) {
            // mcg 100 sends the match to the champions-league list. The same value 100 is then
            // written as marketType on those bet items and on the ChampionsLeagueUiModel.
            if (target.mcg == 100) {
                buildChampionsLeagueMarketsList()
            } else {
                buildMainMarketsMap()
            }
        } else if (target is MarketsResponse) {
            buildAllMarketsList()
        } else if (target is VRMatch) {
            buildVRMarketsList()
        }
    }

    /**
     * Rearranges one handicap's odds into two aligned columns, in place. Odds whose titleId equals
     * the first title's id form the left column and those matching the last title form the right
     * column; any other odds are dropped. The shorter column is padded with placeholders, then the
     * two are interleaved row by row. Example: left L1 L2 L3, right R1, counter at -100 gives L1
     * R1 L2 P(-100) L3 P(-101), and the counter ends at -102.
     */
    private fun balanceColumns2(
        old: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray, // 外部传入数组引用例如 intArrayOf(0)，方便修改
    ) {
        // With fewer than two titles, left and right cannot be told apart, so old keeps its
        // arrival order. createTitleList often returns an empty list, and that case lands here.
        if (titleList.size < 2) return

        val leftColumn = old.filter { it.titleId == titleList.first().id }.toMutableList()
        val rightColumn = old.filter { it.titleId == titleList.last().id }.toMutableList()

        val maxRows = maxOf(leftColumn.size, rightColumn.size)

        // 补占位符保证两列长度一致
        (listOf(leftColumn, rightColumn)).forEach { list ->
            while (list.size < maxRows) {
                // Each placeholder takes the shared counter's current negative value and then
                // decrements it. Ids therefore stay distinct across every handicap and market that
                // share the same array.
                list.add(placeHolderOdd(determineLayoutId, recyclerViewItemId[0]))
                recyclerViewItemId[0]--
            }
        }

        val leftIter = leftColumn.iterator()
        val rightIter = rightColumn.iterator()

        val combined = mutableListOf<List<Market.Odd>>()

        // Both columns now hold maxRows entries, so this loop consumes every element, with left
        // before right in each row.
        while (leftIter.hasNext() && rightIter.hasNext()) {
            combined.add(listOf(leftIter.next(), rightIter.next()))
        }

        // 替换原来的 old 内容
        old.clear()
        // old is refilled rather than a new list returned, because the caller hands this same list
        // on to createHandicap.
        old.addAll(combined.flatten())
    }

    /**
     * Same in-place reshaping as balanceColumns2, but with three columns. First-title odds go
     * left, last-title odds go right, and every remaining odd goes in the middle in its original
     * order. After all three are padded to the longest length, the result is row-major left, mid,
     * right. Example: left 2, mid 1, right 2 with the counter at -100 pads mid with -100 and
     * yields L1 M1 R1 L2 P R2.
     */
    private fun balanceColumns3(
        old: MutableList<Market.Odd>,
        titleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray, // 外部传入数组引用例如 intArrayOf(0)，方便修改
    ) {
        // Fewer than two titles leaves old unchanged, in arrival order.
        if (titleList.size < 2) return

        val leftColumn = old.filter { it.titleId == titleList.first().id }.toMutableList()
        val rightColumn = old.filter { it.titleId == titleList.last().id }.toMutableList()
        // The subtraction uses element equality, so an odd equal to any odd in the left or right
        // column is also kept out of the middle.
        val midColumn = (old - leftColumn.toSet() - rightColumn.toSet()).toMutableList()
        val maxRows = maxOf(leftColumn.size, midColumn.size, rightColumn.size)

        // 补占位符保证三列长度一致
        (listOf(leftColumn, midColumn, rightColumn)).forEach { list ->
            while (list.size < maxRows) {
                // Padding walks left, then mid, then right. When several columns are short, the
                // left one therefore receives the less negative ids.
                list.add(placeHolderOdd(determineLayoutId, recyclerViewItemId[0]))
                recyclerViewItemId[0]--
            }
        }

        val leftIter = leftColumn.iterator()
        val midIter = midColumn.iterator()
        val rightIter = rightColumn.iterator()

        val temp = mutableListOf<List<Market.Odd>>()

        // Left is paired with mid first and the right element is appended afterwards. All lists
        // have equal length here, so no element is skipped.
        while (leftIter.hasNext() && midIter.hasNext()) {
            temp.add(listOf(leftIter.next(), midIter.next()))
        }

        val combined = mutableListOf<List<Market.Odd>>()

        val tempIter = temp.iterator()

        while (tempIter.hasNext() && rightIter.hasNext()) {
            // Each temp entry is a two-element list, and adding one Odd makes it a three-element
            // row.
            combined.add(tempIter.next() + rightIter.next())
        }

        // 替换原来的 old 内容
        old.clear()
        // Refilled in place for the same reason as in balanceColumns2.
        old.addAll(combined.flatten())
    }

    /**
     * 构建所有市场的列表
     */
    private fun buildAllMarketsList() {
        // An exception anywhere in the loop stops the build before grouping runs, for example a
        // failed cast of an allMarkets element or the cast inside createOdd. Markets already
        // converted stay in the local list and never reach mAllMarketsList.
        try {
            if (target is MarketsResponse) {
                val marketList = mutableListOf<Market>()
                //创建占位id
                val recyclerViewItemId = intArrayOf(-100)
                // One counter array starting at -100 is shared by all markets, so placeholder ids
                // never repeat within this build. Each element is cast to
                // MarketsByCategoryIdResponse, and its index becomes the market's
                // itemGroupPosition.
                target.allMarkets?.forEachIndexed { index, market ->
                    val marketItem = (market as MarketsByCategoryIdResponse)
                    // Titles that are missing or unparsable give an empty list. createTitleList
                    // then yields no display titles, so the column-balancing branches do not
                    // apply.
                    val titleList = titleListFromJson(App.get().gson, marketItem.title) ?: emptyList()
                    // The layout is chosen before handicaps are built because every odd,
                    // placeholder and handicap created below carries this style.
                    val recyclerViewLayoutStyle = chooseLayoutId(marketItem)
                    // These display titles, not the raw ones, decide which branch
                    // createHandicapList takes. The raw list is still passed along for createOdd's
                    // team lookup.
                    val titleListMapToTitleList = createTitleList(titleList, marketItem)
                    val playListMapToBetItemList =
                        createHandicapList(marketItem, titleList, titleListMapToTitleList, recyclerViewLayoutStyle, recyclerViewItemId)
                    val oddsMarketList = createMarket(marketItem, playListMapToBetItemList, recyclerViewLayoutStyle, index)
                    marketList.add(oddsMarketList)
                }
                // Grouping into category tabs happens once, after every market in allMarkets has
                // been built.
                generateMarketHandicapGroupCategoryList(target, marketList)
            }
        } catch (ex: Exception) {
            Timber.e("Failed to . " + ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * 构建所有冠军玩法的列表
     */
    private fun buildChampionsLeagueMarketsList() {
        // Builds one ChampionsLeagueUiModel per hp, each holding one BetItem per outcome. The OB
        // image domain is fetched once and reused for every model's logo URL.
        try {
            if (target is OBMatch) {
                val pathArray = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
                val obImageUrl = pathArray?.ob?.domain
                // The hp's position in hps is passed as the model's last constructor argument and
                // also set as itemGroupPosition.
                target.hps?.forEachIndexed { index, result ->

                    val hp = (result as OBMatch.Hp)
                    val outcomes = mutableListOf<BetItem>()
                    // A null ol leaves outcomes empty, but the model for this hp is still created.
                    hp.ol?.forEach { outcome ->
                        val oddsValue = BigDecimalUtils.div(outcome.ov.toDouble(), 100000.0)
                        val outcomeShow =
                            (if (this.source.isHKOddsType) oddsValue - 1.0 else oddsValue).toStringWithTwoDigits()
                        // A non-blank otv is shown as betOn, otherwise the outcome name on is
                        // used; betTeam always keeps on. The lock check for odd and displayOdd
                        // compares the undivided-by-HK oddsValue, so a raw value of 1.0 still
                        // shows 0.00 in HK mode.
                        val otv = outcome.otv
                        val betItem = BetItem(
                            key = "${target.eventId}_${hp.hpid}_${hp.hps}_${outcome.ot}",
                            platform = BetItem.Platform(
                                ob = target.buildOBPlatformForChampionsLeague(hp, outcome, outcomeShow, userId)
                            ),
                            eventId = target.eventId,
                            betTypeId = hp.hpid.toInt(),
                            betTypeName = hp.hps ?: hp.hpn.trim(),
                            marketType = 100,
                            betOn = if (!otv.isNullOrBlank()) otv else outcome.on,
                            betTeam = outcome.on,
                            oddId = outcome.oid,
                            subHandicap = false,
                            canComboSelection = hp.canComboSelection(), //是否支持串关
                            odd = if (hp.locked() || outcome.locked() || oddsValue <= 0.0) null else outcomeShow,
                            displayOdd = if (hp.locked() || outcome.locked() || oddsValue <= 0.0) null else outcomeShow,
                            fromNetwork = target.fromNetwork,
                        )

                        // The payload is derived from the ob platform object built just above, so
                        // it can only be set after the BetItem exists. A null platform gives an
                        // empty payload.
                        betItem.betRequestPayload = betItem.platform.ob?.toBetRequestPayload().orEmpty()

                        // source.eventDateTime is overwritten on every outcome with hp.hmed
                        // formatted as text plus the suffix 截止. The model below reads it back, so
                        // an hp without outcomes reuses the value left by the previous hp.
                        this.source.eventDateTime =
                            "${hp.hmed?.let { it.toLong().millisecondsToYYYYMMddHHmmText() }}截止"
                        outcomes.add(betItem)
                    }
                    // The logo URL is the image domain and lurl joined with a slash. A blank lurl
                    // gives an empty string.
                    val lurl = target.lurl
                    // Arguments are positional. hps is force-unwrapped, so an hp without hps
                    // throws, the catch ends the loop, and only the models added for earlier hps
                    // remain.
                    val market = ChampionsLeagueUiModel(
                        PlatformIdentifier.OB,
                        hp.hps!!,
                        this.source.sportId,
                        this.source.sportName,
                        100,
                        hp.canComboSelection(),
                        this.source.eventDateTime,
                        hp.hmgt?.let { it.toLong().millisecondsToYYYYMMddHHmmText() }.toString(),
                        this.source.eventId,
                        target.tid,
                        target.tn,
                        target.onTn ?: target.tn,
                        if (!lurl.isNullOrBlank()) "${obImageUrl}/${target.lurl}" else "",
                        target.seoy ?: "",
                        outcomes,
                        index
                    )
                    market.itemGroupPosition = index
                    // itemSublist exposes the outcomes only when the match reports hasItemSubList;
                    // otherwise it is null.
                    market.itemSublist = if (target.hasItemSubList) outcomes else null
                    // The tournament id is written back into the shared source once per hp, so
                    // source ends up holding this match's tid.
                    this.source.leagueId = target.tid
                    mChampionsLeagueMarketsList.add(market)
                }
            }
        } catch (ex: Exception) {
            Timber.e("Failed to . " + ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * 构建主要市场
     */
    private fun buildMainMarketsMap() {
        // Each hp of an OBCommonMatch becomes one map entry, with BetItems built by
        // hp.getMainBetItemList using the HK flag and the current userId. Entries are stored by
        // BetItemKey, so an hp whose key equals an earlier one replaces that list. A target that
        // is not an OBCommonMatch leaves the map untouched.
        try {
            if (target is OBCommonMatch) {
                target.hps?.forEach { hp ->
                    mMainMarketsMap[BetItemKey(
                        betTypeTitle = hp.hpn,
                        platform = BetItemKey.Platform(
                            ob = BetItemKey.Platform.OB(
                                hpid = hp.hpid,
                                hpn = hp.hpn,
                                hpnb = hp.hpnb,
                                hids = hp.hids,
                                hsw = hp.hsw,
                                mid = hp.mid
                            )
                        )
                    )] = hp.getMainBetItemList(target, this.source.isHKOddsType, userId)
                }
            }
        } catch (ex: Exception) {
            Timber.e("Failed to . " + ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * 构建VR市场
     */
    private fun buildVRMarketsList() {
        // There are two exclusive modes. A VRMatch with a non-empty hps list fills only
        // mMainMarketsMap. A null or empty hps list instead builds full markets from vrMarkets and
        // adds category tabs to mAllMarketsList.
        try {
            if (target is VRMatch) {
                val target = target as VRMatch
                // A fresh Gson instance parses titles here, whereas buildAllMarketsList uses
                // App.get().gson.
                val gson = GsonBuilder().create()
                // 有主要玩法时只构建主要市场
                target.hps?.takeIf { it.isNotEmpty() }?.let {
                    // Besides the fields used in buildMainMarketsMap, the VR key carries hpt, hlid
                    // (empty when null) and topKey. Two hps differing only in those fields
                    // therefore keep separate entries.
                    it.forEach { hp ->
                            mMainMarketsMap[BetItemKey(
                                betTypeTitle = hp.hpn,
                                platform = BetItemKey.Platform(
                                    ob = BetItemKey.Platform.OB(
                                        hpid = hp.hpid,
                                        hpn = hp.hpn,
                                        hpnb = hp.hpn,
                                        hids = hp.hids,
                                        hsw = hp.hsw,
                                        mid = hp.mid,
                                        vr = BetItemKey.Platform.OB.VR(
                                            hpid = hp.hpid,
                                            hpt = hp.hpt,
                                            hlid = hp.hlid ?: "",
                                            topKey = hp.topKey.orEmpty()
                                        ))
                                )
                            )] = hp.getMainBetItemList(target, this.source.isHKOddsType, userId)
                    }
                } ?: run {
                    // Each vrMarkets element yields one Market per entry in its plays list. When
                    // plays is null or empty, it yields a single Market built from its own hl
                    // list.
                    val marketList = mutableListOf<Market>()
                    // The VR layout comes only from hpid and the raw title count; chooseLayoutId's
                    // name patterns are not applied on this path.
                    target.vrMarkets?.forEachIndexed { index, marketTemp ->
                        val marketItem = marketTemp as MarketsByCategoryIdResponse
                        //选择UI布局
                        val recyclerViewLayoutStyle = HandicapId.OB.getRecyclerViewLayoutStyle(marketItem.hpid, marketItem.title?.size)

                        // Parsed once per vrMarkets element. Only the fallback branch uses it, for
                        // its titles and for getBetTeam.
                        val titleList = titleListFromJson(gson, marketItem.title)
                        // forEach returns Unit, so the ?: run fallback executes only when plays is
                        // null or empty, never after a non-empty plays list has been processed.
                        marketItem.plays?.takeIf { it.isNotEmpty() }?.forEach { temp ->
                            val handicaps = mutableListOf<Market.Handicap>()
                            val titles = mutableListOf<Market.Title>()
                            // Titles come from the play's own trimmed title strings, and all of
                            // them share temp.hpt as their id. They stay in arrival order; the
                            // sort value is stored but not applied here.
                            temp.title?.let {
                                it.map { it.trim() }.forEach {
                                    titles.add(
                                        Market.Title(
                                            id = temp.hpt.toString(),
                                            name = it,
                                            showTeamLogo = it == source.homeTeamName || it == source.awayTeamName,
                                            homeTeamLogoUrl = this@OBMarketsBuilder.source.homeTeamLogo,
                                            awayTeamLogoUrl = this@OBMarketsBuilder.source.awayTeamLogo,
                                            sort = when(it) {
                                                // Home team name or 大 maps to 1, away team name or 小
                                                // maps to 3, and every other title maps to 2.
                                                source.homeTeamName, "大" -> 1
                                                source.awayTeamName, "小" -> 3
                                                else -> 2
                                            }
                                        )
                                    )
                                }
                            }

                            // Each hl entry becomes one Market.Handicap, with its index as
                            // itemPositionStable. Each outcome's index within that entry becomes
                            // the odd's itemPositionStable.
                            temp.hl?.forEachIndexed { index, hp ->
                                val oddsList = mutableListOf<Market.Odd>()
                                hp.ol?.forEachIndexed { index, ol ->

                                    val on = ol.on
                                    // ov divided by 100000, for example 250000 gives 2.5 before
                                    // formatting. It feeds oddsFinally whatever the lock state is.
                                    val outcomeShow = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits()
                                    // A locked handicap or outcome shows an empty odd. Otherwise
                                    // getOdd(false) is used, so play-based VR odds never take the
                                    // HK conversion.
                                    val odd: String =
                                        if (hp.locked() || ol.locked()) {
                                            ""
                                        } else {
                                            ol.getOdd(false)
                                        }
                                    val otv = ol.otv
                                    val outcomeTotalValue = if (!otv.isNullOrBlank()) otv else on
                                    // Maps the match's marketType to the request's matchType: 3 or
                                    // 4 give 1, 1 gives 2, 100 gives 3, 900 gives 4, and any other
                                    // value passes through unchanged, so 2 stays 2.
                                    val marketType =
                                        if (target.marketType == 3 || target.marketType == 4) 1 else if (target.marketType == 1) 2 else if (target.marketType == 100) 3 else if (target.marketType == 900) 4 else target.marketType

                                    // For play-based VR odds, canComboSelection and
                                    // supportHKhandicap are fixed to false, and betTeam, handicap
                                    // and handicapValue on the odd are empty strings.
                                    val odd1 = Market.Odd(
                                        platform = Market.Odd.Platform(
                                            ob = Market.Odd.Platform.OB(
                                                betInfo = BetInfoRequest.Bet.Info(
                                                    sportId = target.sportId.toString(),
                                                    matchInfoId = target.mid ?: "",
                                                    marketId = hp.hid,
                                                    oddsId = ol.oid,
                                                    chpid = marketItem.chpid.orEmpty(),
                                                    hasHandicapValue = true,
                                                    oddsType = ol.ot,
                                                    playId = temp.hpid,
                                                    placeNum = hp.hn?.toInt() ?: 0,
                                                    matchType = marketType,
                                                    supportHKhandicap = false,
                                                    canComboSelection = false
                                                ),
                                                orderMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                                                    dataSource = ol.cds,
                                                    marketId = hp.hid,
                                                    matchId = target.mid ?: "",
                                                    matchProcessId = target.mmp ?: "",
                                                    matchType = marketType,
                                                    oddsFinally = outcomeShow,
                                                    oddsValue = ol.ov,
                                                    playOptionId = ol.oid,
                                                    betOn = outcomeTotalValue,
                                                    playId = temp.hpid,
                                                    betTypeName = temp.hpn.trim(),
                                                    homeTeamName = target.homeTeamName,
                                                    awayTeamName = target.awayTeamName,
                                                    betTeam = on,
                                                    handicap = ol.on,
                                                    homeTeamScore = target.homeTeamScore,
                                                    awayTeamScore = target.awayTeamScore,
                                                    playOptions = ol.ot,
                                                    scoreBenchmark = "",
                                                    seriesType = "1",
                                                    sportId = target.sportId.toString(),
                                                    tournamentId = target.tid,
                                                    tournamentLevel = target.tlev ?: 0,
                                                    tourname = target.tn,
                                                    userId = userId
                                                ),
                                                vr = Market.Odd.Platform.OB.VR(
                                                    teamId = ol.teamId
                                                )
                                            )

                                        ),
                                        recyclerViewItemId = ol.oid.toLong(),
                                        key = "${target.eventId}_${temp.hpid}_${temp.hpn}_${ol.ot}_${hp.hn?.toInt()}",
                                        handicapId = hp.hid,
                                        level = hp.hon ?: "",
                                        titleId = ol.otd.toString(),
                                        betTypeName = temp.hpn.trim(),
                                        betTypeId = temp.hpid.toInt(),
                                        betOn = outcomeTotalValue,
                                        betTeam = "",
                                        homeTeamScore = target.homeTeamScore,
                                        awayTeamScore = target.awayTeamScore,
                                        homeTeamName = target.homeTeamName,
                                        awayTeamName = target.awayTeamName,
                                        handicap = "",
                                        handicapValue = "",
                                        oddId = ol.oid,
                                        odd = odd,
                                        displayOdd = odd,
                                        leagueId = target.leagueId,
                                        eventId = target.eventId,
                                        canComboSelection = false,
                                        oddsStatus = OddsChangeStatus.NORMAL,
                                        recyclerViewLayoutStyle = recyclerViewLayoutStyle,
                                        fromNetwork = target.fromNetwork
                                    )
                                    // Set after construction. The payload is then derived from the
                                    // finished platform object, and a null ob platform gives an
                                    // empty payload.
                                    odd1.itemPositionStable = index
                                    odd1.betRequestPayload =
                                        odd1.platform.ob?.toBetRequestPayload().orEmpty()

                                    oddsList.add(odd1)
                                }
                                // Handicap status mapping: hs 1 and 11 both become 1, 2 stays 2,
                                // and every other value becomes 0.
                                val handicap = Market.Handicap(
                                    id = hp.hid,
                                    recyclerViewItemId = hp.hid.toLong(),
                                    level = hp.hon ?: "",
                                    status = when (hp.hs) {
                                        1 -> "1"
                                        2 -> "2"
                                        11 -> "1"
                                        else -> "0"
                                    },
                                    oddList = oddsList,
                                    titleList = if (titles.isEmpty()) null else titles,
                                    recyclerViewLayoutStyle = recyclerViewLayoutStyle
                                )
                                handicap.itemPositionStable = index
                                handicaps.add(handicap)
                            }

                            // groupId is fixed at -1 for play-based markets. itemGroupPosition
                            // takes the outer vrMarkets index, so every play from one element
                            // shares the same position.
                            marketList.add(
                                Market(
                                    betTypeName = temp.hpn.trim(),
                                    betTypeId = temp.hpid.toInt(),
                                    groupId = "-1",
                                    sortId = temp.hpon,
                                    handicapList = handicaps,
                                    recyclerViewLayoutStyle = recyclerViewLayoutStyle,
                                    isLiveGroup = target.isLive,
                                ).apply {
                                    itemGroupPosition = index
                                    itemSublist = handicaps
                                }
                            )
                        } ?: run {
                            val handicaps = mutableListOf<Market.Handicap>()
                            val titles = mutableListOf<Market.Title>()
                            // Titles here come from the parsed JSON titles, with otd as id. The
                            // name keeps the untrimmed osn, while the logo and sort checks use the
                            // trimmed name. A null titleList leaves titles empty, and each
                            // handicap's titleList then becomes null.
                            titleList?.forEach {
                                val name = it.osn.trim()
                                titles.add(
                                    Market.Title(
                                        id = it.otd.toString(),
                                        name = it.osn,
                                        showTeamLogo = name == source.homeTeamName || name == source.awayTeamName,
                                        homeTeamLogoUrl = this@OBMarketsBuilder.source.homeTeamLogo,
                                        awayTeamLogoUrl = this@OBMarketsBuilder.source.awayTeamLogo,
                                        sort =
                                            when(name) {
                                                source.homeTeamName, "大" -> 1
                                                source.awayTeamName, "小" -> 3
                                                else -> 2
                                            }
                                    )
                                )
                            }

                            marketItem.hl?.forEachIndexed { index, hp ->
                                val oddsList = mutableListOf<Market.Odd>()
                                hp.ol?.forEachIndexed { index, ol ->

                                    // 有 ots 时取主客队名，否则取 ott，为空再取 on
                                    val ots = ol.ots
                                    // An ots of T1 picks the home team name, and any other
                                    // non-blank ots picks the away team name.
                                    val teamOrLabel: String = if (!ots.isNullOrBlank()) {
                                        if (ol.ots == "T1") target.homeTeamName else target.awayTeamName
                                    } else {
                                        ol.ott.ifEmpty { ol.on }
                                    }
                                    // Same division by 100000 as the play branch, used only for
                                    // oddsFinally.
                                    val outcomeShow = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits()

                                    val otv = ol.otv
                                    // A non-blank otv wins over the team label for betOn;
                                    // otherwise the label from ots, ott or on is used.
                                    val outcomeTotalValue = if (!otv.isNullOrBlank()) otv else teamOrLabel
                                    val marketType = if (target.marketType == 3 || target.marketType == 4) 1 else if (target.marketType == 1) 2 else if (target.marketType == 100) 3 else if (target.marketType == 900) 4 else target.marketType

                                    val hv = hp.hv
                                    // Unlike the play branch, supportHKhandicap is true when hsw
                                    // contains 1, and combo support comes from the market. The
                                    // shown odd uses the HK conversion only when the source is in
                                    // HK mode and hpid is neither 1 nor 17; a locked handicap or
                                    // outcome shows an empty odd.
                                    val odd1 = Market.Odd(
                                        platform = Market.Odd.Platform(
                                            ob = Market.Odd.Platform.OB(
                                                betInfo = BetInfoRequest.Bet.Info(
                                                    sportId = target.sportId.toString(),
                                                    matchInfoId = target.mid ?: "",
                                                    marketId = hp.hid,
                                                    oddsId = ol.oid,
                                                    chpid = marketItem.chpid.orEmpty(),
                                                    hasHandicapValue = true,
                                                    oddsType = ol.ot,
                                                    playId = marketItem.hpid,
                                                    placeNum = hp.hn?.toInt() ?: 0,
                                                    matchType = marketType,
                                                    supportHKhandicap = marketItem.hsw.contains("1"),
                                                    canComboSelection = marketItem.canComboSelection()
                                                ),
                                                orderMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                                                    dataSource = ol.cds,
                                                    marketId = hp.hid,
                                                    matchId = target.mid ?: "",
                                                    matchProcessId = target.mmp ?: "",
                                                    matchType = marketType,
                                                    oddsFinally = outcomeShow,
                                                    oddsValue = ol.ov,
                                                    playOptionId = ol.oid,
                                                    betOn = outcomeTotalValue,
                                                    playId = marketItem.hpid,
                                                    betTypeName = marketItem.hpn.trim(),
                                                    homeTeamName = target.homeTeamName,
                                                    awayTeamName = target.awayTeamName,
                                                    betTeam = teamOrLabel,
                                                    handicap = ol.on,
                                                    homeTeamScore = target.homeTeamScore,
                                                    awayTeamScore = target.awayTeamScore,
                                                    playOptions = ol.ot,
                                                    scoreBenchmark = "",
                                                    seriesType = "1",
                                                    sportId = target.sportId.toString(),
                                                    tournamentId = target.tid,
                                                    tournamentLevel = target.tlev ?: 0,
                                                    tourname = target.tn,
                                                    userId = userId
                                                ),
                                                vr = Market.Odd.Platform.OB.VR(
                                                    teamId = ol.teamId
                                                )
                                            )
                                        ),
                                        recyclerViewItemId = ol.oid.toLong(),
                                        key = "${target.eventId}_${marketItem.hpid}_${marketItem.hpn}_${ol.ot}_${hp.hn?.toInt()}",
                                        handicapId = hp.hid,
                                        level = hp.hon ?: "",
                                        titleId = ol.otd.toString(),
                                        betTypeName = marketItem.hpn.trim(),
                                        betTypeId = marketItem.hpid.toInt(),
                                        betOn = outcomeTotalValue,
                                        betTeam = ol.getBetTeam(target.homeTeamName, target.awayTeamName, titleList),
                                        homeTeamScore = target.homeTeamScore,
                                        awayTeamScore = target.awayTeamScore,
                                        homeTeamName = target.homeTeamName,
                                        awayTeamName = target.awayTeamName,
                                        handicap = hp.handicap,
                                        // 去掉负号后的盘口值
                                        handicapValue = if (!hv.isNullOrBlank()) {
                                            // Only a leading minus is removed: -0.25 becomes 0.25,
                                            // while 1.5 stays 1.5.
                                            if (hv.startsWith("-")) {
                                                hv.substring(1)
                                            } else {
                                                hv
                                            }
                                        } else "",
                                        oddId = ol.oid,
                                        odd = if (!hp.locked() && !ol.locked()) ol.getOdd(this.source.isHKOddsType && marketItem.hpid != "1" && marketItem.hpid != "17") else "",
                                        displayOdd = if (!hp.locked() && !ol.locked()) ol.getOdd(this.source.isHKOddsType && marketItem.hpid != "1" && marketItem.hpid != "17") else "",
                                        leagueId = target.leagueId,
                                        eventId = target.eventId,
                                        canComboSelection = marketItem.canComboSelection(),
                                        oddsStatus = OddsChangeStatus.NORMAL,
                                        recyclerViewLayoutStyle = recyclerViewLayoutStyle,
                                        fromNetwork = target.fromNetwork
                                    )
                                    // The outcome's index within its hl becomes
                                    // itemPositionStable, and the payload is built afterwards from
                                    // the completed platform.
                                    odd1.itemPositionStable = index
                                    odd1.betRequestPayload =
                                        odd1.platform.ob?.toBetRequestPayload().orEmpty()

                                    oddsList.add(odd1)
                                }
                                // Status here is hs converted directly to text, without the 1, 2,
                                // 11 mapping used in the play branch.
                                val handicap = Market.Handicap(
                                    id = hp.hid,
                                    recyclerViewItemId = hp.hid.toLong(),
                                    level = hp.hon ?: "",
                                    status = hp.hs.toString(),
                                    oddList = oddsList,
                                    titleList = if (titles.isEmpty()) null else titles,
                                    recyclerViewLayoutStyle = recyclerViewLayoutStyle
                                )
                                handicap.itemPositionStable = index
                                handicaps.add(handicap)
                            }

                            // groupId comes from hlid. The layout passed here is recomputed from
                            // the same hpid and title count, so it equals recyclerViewLayoutStyle.
                            marketList.add(
                                Market(
                                    betTypeName = marketItem.hpn.trim(),
                                    betTypeId = marketItem.hpid.toInt(),
                                    groupId = marketItem.hlid,
                                    sortId = marketItem.hpon,
                                    handicapList = handicaps,
                                    recyclerViewLayoutStyle = HandicapId.OB.getRecyclerViewLayoutStyle(marketItem.hpid, marketItem.title?.size),
                                    isLiveGroup = target.isLive,
                                ).apply {
                                    itemGroupPosition = index
                                    itemSublist = handicaps
                                }
                            )
                        }
                    }
                    // Groups the built markets into category tabs. A market joins every category
                    // whose id is not 0 and whose plays contain its betTypeId, so it may sit under
                    // several tabs or under none. The first category seen with a given id creates
                    // the tab, and later markets for that id are appended to it.
                    val vrMarketsListUiModel = mutableListOf<MarketUiModel>()
                    marketList.forEach { market ->
                        target.categoryList?.asSequence()
                            ?.filter { it.id != "0" && it.plays?.contains(market.betTypeId) == true }
                            ?.forEach { list ->
                                //以UiModelId做为聚类查找键
                                vrMarketsListUiModel.firstOrNull { model -> model.type == list.id }?.let { model ->
                                    //已经存在具备相同 Key 的 MarketModel 家族聚合
                                    model.marketList.add(market)
                                } ?: run {
                                    //构建不存在的新 MarketModel 家族列表
                                    vrMarketsListUiModel.add(
                                        MarketUiModel(
                                            platformIdentifier = PlatformIdentifier.OB,
                                            title = list.marketName, //手动设置 UiModel归纳分类目录名称
                                            type = list.id, //手动设置 UiModel归纳分类Id
                                            sortId = list.orderNo,
                                            marketList = mutableListOf(market)
                                        )
                                    )
                                }
                            }
                    }
                    //有分类时才需要显示全部
                    if (!(vrMarketsListUiModel.isEmpty() && target.categoryList.isNullOrEmpty())) {
                        // The 全部 tab holds every market, and sortId Int.MAX_VALUE puts it last
                        // after sorting. It is omitted only when no tab was formed and
                        // categoryList is null or empty, so a non-empty categoryList with no
                        // matching markets still yields this single tab.
                        vrMarketsListUiModel.add(
                            MarketUiModel(
                                platformIdentifier = PlatformIdentifier.OB,
                                title = "全部",
                                type = "0",
                                sortId = Int.MAX_VALUE,
                                marketList = marketList
                            )
                        )
                    }

                    // sortedBy is stable, so tabs with equal orderNo keep their first-seen order.
                    // The result is appended to whatever mAllMarketsList already holds.
                    mAllMarketsList.addAll(vrMarketsListUiModel.sortedBy { it.sortId })
                }
            }
        } catch (ex: Exception) {
            Timber.e("Failed to . " + ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * Picks the layout from the sport and the market name. For sport ids 1, 4 and 1001, patterns 4
     * to 8 are tried in order; any other sport tries patterns 1 to 3; the first match wins. With
     * no match, HandicapId.OB decides from hpid and the raw title count.
     */
    private fun chooseLayoutId(market: MarketsByCategoryIdResponse): RecyclerViewLayoutStyle {
        val recyclerViewLayoutStyle = when (source.sportId) {
            1, 4, 1001 -> {
                when {
                    RegexPatterns.OB.PATTERN_4.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                    RegexPatterns.OB.PATTERN_5.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.SINGLE_COLUMN
                    RegexPatterns.OB.PATTERN_6.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                    RegexPatterns.OB.PATTERN_7.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
                    RegexPatterns.OB.PATTERN_8.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_UD
                    else -> HandicapId.OB.getRecyclerViewLayoutStyle(
                        market.hpid,
                        market.title?.size
                    )
                }.also {
                    // For sport 4, a match on PATTERN_9 overrides whatever the when produced,
                    // including a hit on patterns 4 to 8, because this return leaves the function
                    // from inside also.
                    if (source.sportId == 4 && RegexPatterns.OB.PATTERN_9.containsMatchIn(market.hpn)) {
                        return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                    }
                }
            }
            else -> {
                when {
                    RegexPatterns.OB.PATTERN_1.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS
                    RegexPatterns.OB.PATTERN_2.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.FOUR_COLUMNS_UD
                    RegexPatterns.OB.PATTERN_3.containsMatchIn(market.hpn) -> RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS
                    else -> HandicapId.OB.getRecyclerViewLayoutStyle(market.hpid, market.title?.size)
                }
            }
        }
        return recyclerViewLayoutStyle
    }

    /**
     * Wraps already arranged odds in a handicap for the given hl entry. An empty title list
     * becomes null. showTeamLogo is true only if some title both shows a logo and has non-empty
     * home and away logo URLs.
     */
    private fun createHandicap(
        odds: List<Market.Odd>,
        titleList: List<Market.Title>,
        hps: MarketsByCategoryIdResponse.Hl,
        determineLayoutId: RecyclerViewLayoutStyle,
        handicapIndex: Int
    ): Market.Handicap {
        val handicap = Market.Handicap(
            id = hps.hid,
            recyclerViewItemId = hps.hid.toLong(),
            level = hps.hon ?: "",
            status = hps.handicapStatus,
            oddList = odds,
            titleList = titleList.takeIf {
                it.isNotEmpty()
            },
            showTeamLogo = titleList.any { it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty() },
            recyclerViewLayoutStyle = determineLayoutId
        )
        // handicapIndex is the hl entry's position, or 0 for the single grid handicap.
        handicap.itemPositionStable = handicapIndex
        return handicap
    }

    /**
     * Chooses one of four layouts for a market's handicaps, checked in this order: play 360 with
     * exactly nine titles as a 3x3 grid; plays in dimensionRef2 as two balanced columns;
     * three-column plays (by id or name fragment, needing at least two titles) as three balanced
     * columns; and everything else merged into one handicap. Only the two balanced branches keep
     * one handicap per hl entry and draw placeholder ids from recyclerViewItemId.
     */
    private fun createHandicapList(
        marketItem: MarketsByCategoryIdResponse,
        titleList: List<MarketsByCategoryIdResponse.Title>,
        titleListMapToTitleList: List<Market.Title>,
        determineLayoutId: RecyclerViewLayoutStyle,
        recyclerViewItemId: IntArray, // 外部传入数组引用例如 intArrayOf(0)，方便修改
    ): List<Market.Handicap> {

        // 按两列对齐的玩法
        val dimensionRef2 = listOf(344, 348, 349)
        // 按三列对齐的玩法
        val dimensionRef3 = listOf(340, 359, 383, 7, 341, 342, 101,13,107,105,106,267,204,347,353,345,346,344,348,349,367,368,369,384,1100484,1100485,386,1100452,1100453,1100486,1100425,1100426,1100487,1100488,1100489,1100421,1100422)

        // An odd is flagged isSp when on is not blank and otv contains 大, 小 or either team name.
        // createOdd passes the flag on to buildOBPlatform.
        val set = setOf("大", "小", source.homeTeamName, source.awayTeamName)


        val playId = marketItem.hpid.toInt()
        // Only the first hl entry is used for the grid and the others are ignored. With no hl at
        // all, the market gets no handicaps.
        if (playId == 360 && titleListMapToTitleList.size == 9) {

            val result1 = marketItem.hl?.firstOrNull() ?: return emptyList()

            val oddsRow1 = result1.ol?.mapIndexed { index, ol ->
                val isSp = ol.on.isNotBlank() && !ol.otv.isNullOrBlank() && set.any { ol.otv?.contains(it) == true }
                createOdd(titleList, marketItem, ol, result1, index, isSp, determineLayoutId)
            } ?: emptyList()

            val balancedOdds = oddsRow1.toMutableList()

            // 分组对象
            val groupedOdds = balancedOdds.groupBy { it.titleId }

            // 按 3x3 标题顺序重新填充
            balancedOdds.clear()


            val rowLabels = listOf("top", "mid", "bottom")
            val colLabels = listOf("Left", "Mid", "Right")

            // Titles are read row by row: row r, column c uses title index r*3+c, so row 1, column
            // 2 uses title 5. Odds are grouped by titleId, and zip stops at the shortest of the
            // three columns, so a row has only as many triples as its shortest column. No
            // placeholders are added on this branch.
            val oddsMapNesting: Map<Int, List<Market.Odd>> = rowLabels.indices
                .map { row ->
                    val rowOddsList = colLabels.map { col ->
                        val titleId = titleListMapToTitleList[row * 3 + colLabels.indexOf(col)].id
                        groupedOdds[titleId]?.toList() ?: emptyList()
                    }

                    // 每行按左、中、右三列逐个配对
                    val rowOdds = rowOddsList[0].zip(rowOddsList[1]) { left, mid -> listOf(left, mid) }
                        .zip(rowOddsList[2]) { pair, right -> pair + right }
                    // balancedOdds collects the flattened rows in top, mid, bottom order. The pair
                    // returned below keys the same row under 1, 2 or 3 for oddListNesting.
                    balancedOdds += rowOdds.flatten()

                    (row + 1) to rowOdds.flatten().toMutableList()
                }.toMap()

            // Index 0, because the whole grid forms one handicap.
            val handicapItem = createHandicap(balancedOdds, titleListMapToTitleList, result1, determineLayoutId, 0).apply {
                    this.oddListNesting = oddsMapNesting
            }

            return mutableListOf(handicapItem)
        } else if (dimensionRef2.contains(playId)) {

            // Ids 344, 348 and 349 also appear in dimensionRef3, but this branch is checked first,
            // so they balance as two columns. With fewer than two display titles, balanceColumns2
            // leaves the odds as they arrived.
            val result = marketItem.hl?.mapIndexed { index, it ->
                val outcomeList = it.ol?.mapIndexed { index, ol ->
                    val isSp = ol.on.isNotBlank() && !ol.otv.isNullOrBlank() && set.any { ol.otv?.contains(it) == true }
                    createOdd(titleList, marketItem, ol, it, index, isSp, determineLayoutId)
                } ?: emptyList()

                val balancedOdds = outcomeList.toMutableList()

                balanceColumns2(balancedOdds, titleListMapToTitleList, determineLayoutId, recyclerViewItemId)

                createHandicap(balancedOdds, titleListMapToTitleList, it, determineLayoutId, index)
            }?.toMutableList()

            // A market without hl returns an empty list rather than null.
            return result ?: mutableListOf()
        } else if (titleListMapToTitleList.size >= 2 && (dimensionRef3.contains(playId) || marketItem.hpn.contains("加时赛-正确比分") || marketItem.hpn.contains("角球大小盘3项") ||  marketItem.hpn.contains("半场净胜分"))) {

            // Besides the listed ids, the name fragments 加时赛-正确比分, 角球大小盘3项 and 半场净胜分 also select
            // this branch, but only when there are at least two display titles.
            val result = marketItem.hl?.mapIndexed { index, it ->
                val outcomeList = it.ol?.mapIndexed { index, ol ->
                    val isSp = ol.on.isNotBlank() && !ol.otv.isNullOrBlank() && set.any { ol.otv?.contains(it) == true }
                    createOdd(titleList, marketItem, ol, it, index, isSp, determineLayoutId)
                } ?: emptyList()

                val balancedOdds = outcomeList.toMutableList()

                balanceColumns3(balancedOdds, titleListMapToTitleList, determineLayoutId, recyclerViewItemId)

                createHandicap(balancedOdds, titleListMapToTitleList, it, determineLayoutId, index)
            }?.toMutableList()

            return result ?: mutableListOf()
        } else {
            // 所有盘口的赔率合并到一个盘口里
            val odds = mutableListOf<Market.Odd>()
            // Odds of all hl entries go into one list in hl order. Each odd's index restarts at 0
            // within its hl, so itemPosition values repeat across entries.
            marketItem.hl?.forEach { hl ->
                hl.ol?.forEachIndexed { index, ol ->
                    val isSp = ol.on.isNotBlank() && !ol.otv.isNullOrBlank() && set.any { ol.otv?.contains(it) == true }
                    odds.add(createOdd(titleList, marketItem, ol, hl, index, isSp, determineLayoutId))
                }
            }

            // Id, level and status come from the first hl only. With no hl, the handicap gets an
            // empty id, recyclerViewItemId 0, status 2 and an empty odd list.
            val firstHl = marketItem.hl?.firstOrNull()
            return mutableListOf(
                Market.Handicap(
                    id = firstHl?.hid ?: "",
                    recyclerViewItemId = firstHl?.hid?.toLong() ?: 0L,
                    level = firstHl?.hon ?: "",
                    status = firstHl?.handicapStatus ?: "2",
                    oddList = odds,
                    titleList = titleListMapToTitleList.takeIf { it.isNotEmpty() },
                    showTeamLogo = titleListMapToTitleList.any { it.showTeamLogo && !it.homeTeamLogoUrl.isNullOrEmpty() && !it.awayTeamLogoUrl.isNullOrEmpty() },
                    recyclerViewLayoutStyle = determineLayoutId
                )
            )
        }
    }

    /**
     * betTypeName comes from marketItem.betTypeName here, not the trimmed hpn used on each odd.
     * The handicap list serves as both handicapList and itemSublist, and index is the market's
     * position in allMarkets.
     */
    private fun createMarket(
        marketItem: MarketsByCategoryIdResponse,
        playListMapToBetItemList: List<Market.Handicap>,
        determineLayoutId: RecyclerViewLayoutStyle,
        index: Int
    ): Market {
        val oddsMarketList = Market(
            betTypeName = marketItem.betTypeName,
            betTypeId = marketItem.hpid.toInt(),
            groupId = marketItem.hlid,
            sortId = marketItem.hpon,
            handicapList = playListMapToBetItemList,
            recyclerViewLayoutStyle = determineLayoutId,
            isLiveGroup = source.isLive,
        ).apply {
            itemGroupPosition = index
            itemSublist = playListMapToBetItemList
        }
        return oddsMarketList
    }

    /**
     * Works only while target is a MarketsResponse; the cast below throws otherwise, and
     * buildAllMarketsList's catch absorbs that. Data flows from the team label to betOn, from
     * betOn to the filtered outcome name, and then, together with the market type and isSp, into
     * buildOBPlatform, whose result produces betRequestPayload.
     */
    private fun createOdd(
        titleList: List<MarketsByCategoryIdResponse.Title>,
        marketItem: MarketsByCategoryIdResponse,
        ol: MarketsByCategoryIdResponse.Ol,
        hl: MarketsByCategoryIdResponse.Hl,
        index: Int,
        isSp: Boolean,
        determineLayoutId: RecyclerViewLayoutStyle,
    ): Market.Odd {
        val target = target as MarketsResponse
        val teamOrLabel = ol.getBetTeam(target.homeTeamName(), target.awayTeamName(), titleList)
        val betOnShow = ol.getBetOn(teamOrLabel)
        val outcomeName = ol.getBetOnFilterTeamName(marketItem, betOnShow)
        val mktType = target.getMarketTypeForBetInfoRequest()
        // marketItem.getOdd chooses the shown odd from the handicap, the outcome and the HK flag.
        // odd and displayOdd start out equal.
        val odd = marketItem.getOdd(hl, ol, source.isHKOddsType)

        // The key joins eventId, hpid, hpn, ot and hn with underscores: event 7, hpid 4, hpn X, ot
        // 1 and hn 2 give 7_4_X_1_2, and a null hn is printed as null.
        val odd1 = Market.Odd(
            key = "${target.eventId}_${marketItem.hpid}_${marketItem.hpn}_${ol.ot}_${hl.hn?.toInt()}",
            platform = Market.Odd.Platform(
                ob = target.buildOBPlatform(marketItem, hl, ol, mktType, betOnShow, teamOrLabel, isSp, userId),
            ),
            recyclerViewItemId = ol.oid.toLong(),
            handicapId = hl.hid,
            level = hl.hon ?: "",
            titleId = ol.otd.toString(),
            betTypeName = marketItem.hpn.trim(),
            betTypeId = marketItem.hpid.toInt(),
            betOn = betOnShow,
            betOnFilterTeamName = outcomeName,
            betTeam = teamOrLabel,
            homeTeamScore = target.homeTeamScore,
            awayTeamScore = target.awayTeamScore,
            homeTeamName = target.homeTeamName,
            awayTeamName = target.awayTeamName,
            handicap = hl.handicap,
            handicapValue = hl.handicapValue,
            oddId = ol.oid,
            odd = odd,
            displayOdd = odd,
            leagueId = target.leagueId(),
            eventId = target.eventId,
            canComboSelection = marketItem.canComboSelection(), //是否支持串关
            oddsStatus = OddsChangeStatus.NORMAL,
            recyclerViewLayoutStyle = determineLayoutId,
            fromNetwork = target.fromNetwork
        )
        // Both positions get the outcome's index within its hl. The payload is set last, from the
        // finished platform.
        odd1.apply {
            itemPosition = index
            itemPositionStable = index
            betRequestPayload =
                odd1.platform.ob?.toBetRequestPayload().orEmpty()
        }
        return odd1
    }

    //维护赔率标题
    private fun createTitleList(
        titleListFromJson: List<MarketsByCategoryIdResponse.Title>?,
        marketItem: MarketsByCategoryIdResponse
    ): List<Market.Title> = run {
        // Null or empty raw titles give no display titles. Otherwise titles are ordered by
        // sortTitleList using the team names, then kept in full when
        // createTitleListShouldShowTeamLogos is true, kept without their second entry for play
        // 344, and dropped in every other case. An empty result sends createHandicapList to its
        // merged single-handicap branch unless the play is in dimensionRef2.
        if (titleListFromJson.isNullOrEmpty())
            emptyList()
        else {
            val titleList = marketItem.sortTitleList(titleListFromJson, source.homeTeamName, source.awayTeamName)
            val playId = marketItem.hpid.toInt()
            val shouldShowLogo = createTitleListShouldShowTeamLogos(marketItem, playId)
            when {
                shouldShowLogo -> createTitleListMapToTitleList(this, titleList)
                // Removes the entry at index 1, so titles A, B, C become A, C; these are then
                // sorted again by sort value.
                playId == 344 ->
                    createTitleListMapToTitleList(
                        this,
                        titleList = titleList.filterIndexed { index, _ -> index != 1 }
                    )
                else -> emptyList()
            }
        }
    }

    /**
     * A match on PATTERN_11 counts only together with HasTeamNameInTitle; PATTERN_10 or membership
     * in titleList is enough on its own.
     */
    private fun createTitleListShouldShowTeamLogos(
        marketItem: MarketsByCategoryIdResponse,
        playId: Int
    ) = (titleList.contains(element = playId) ||  RegexPatterns.OB.PATTERN_10.containsMatchIn(marketItem.hpn) ||
            (RegexPatterns.OB.PATTERN_11.containsMatchIn(marketItem.hpn) &&
                    RegexPatterns.OB.HasTeamNameInTitle.containsMatchIn(marketItem.hpn)))

    /**
     * 生成基于 HandicapGroup 盘口组下分类
     */
    private fun generateMarketHandicapGroupCategoryList(target: MarketsResponse, marketList: List<Market>) {

        // Markets are ordered by betTypeId first, so every tab, including 全部, lists them by
        // ascending play id until pinning reorders them.
        val sortedMarketList = marketList.sortedBy { it.betTypeId }.toMutableList()
        val saveHandicapGroupCategoryList = mutableListOf<MarketUiModel>()
        // Creates one single-market model per matching category. The models are then grouped by
        // type, and reduce appends each later model's markets into the first model of that type,
        // so that first model's title and sortId represent the tab.
        sortedMarketList.forEach { market ->
                target.categoryList?.asSequence()
                    ?.filter { list -> list.id != "0" && list.plays?.contains(market.betTypeId) == true }
                    ?.forEach { list ->
                        saveHandicapGroupCategoryList.add(
                            MarketUiModel(
                                platformIdentifier = PlatformIdentifier.OB,
                                title = list.marketName, //手动设置 UiModel归纳分类目录名称
                                type = list.id, //手动设置 UiModel归纳分类Id
                                sortId = list.orderNo,
                                marketList = mutableListOf(market)
                            )
                        )
                    }
            }

        //以UiModelId做为聚类查找键
        val list = saveHandicapGroupCategoryList
            .groupBy(MarketUiModel::type)
            .values
            .map { list -> list.reduce { acc, next -> acc.apply { this.marketList.addAll(next.marketList) } } }
            .toMutableList()
        //有分类时才需要显示全部
        if (!(list.isEmpty() && target.categoryList.isNullOrEmpty())) {
            // Inserted at index 0 with sortId 0, so after the stable sort it stays ahead of any
            // other tab with sortId 0. As in the VR path, it is omitted only when nothing was
            // grouped and categoryList is null or empty.
            list.add(
                index = 0,
                element = MarketUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    title = "全部",
                    type = "0",
                    sortId = 0,
                    marketList = sortedMarketList
                )
            )
        }
        // Pinned plays are read from user storage under ob_top_key_list. A missing entry gives an
        // empty list, and pinning is then skipped.
        val topKeys = App.storageManager.userStorage()
            .getEntity<MutableList<TopKey>>(
                "ob_top_key_list",
                object : TypeToken<MutableList<TopKey>>() {}.type
            ) ?: mutableListOf()

        // Tabs are sorted before pinning, so pinning changes only the order of markets inside each
        // tab, never the tab order.
        val sortedList = list.sortedBy { it.sortId }
        if (topKeys.isNotEmpty()) {
            // 置顶的玩法排在前面
            val sortIdMap = topKeys.associateBy { it.key }
            // In every tab, markets whose betTypeId as text matches a TopKey key move to the
            // front, ordered by that key's sortId; the rest keep their order. Example: pinned ids
            // 5 with sortId 2 and 9 with sortId 1 turn a tab 3, 5, 9, 12 into 9, 5, 3, 12.
            sortedList.forEach { model ->
                val (topKeyList, normalList) = model.marketList.partition { market ->
                    sortIdMap.containsKey(market.betTypeId.toString())
                }
                // topKeyId is written on the Market object itself, which may be shared by several
                // tabs and by 全部, so all of them see the same value.
                topKeyList.forEach { market ->
                    market.topKeyId = sortIdMap[market.betTypeId.toString()]?.sortId ?: -1
                }
                model.marketList = (topKeyList.sortedBy { it.topKeyId } + normalList).toMutableList()
            }
        }
        // Appended to, not replacing, whatever mAllMarketsList already holds.
        mAllMarketsList.addAll(sortedList)
    }

    /**
     * Read from user storage on every access rather than cached, so each built item takes the
     * value current at that moment.
     */
    private val userId
        get() = App.storageManager.userStorage().getString("ob_cuid")

    /**
     * Gson keeps untyped JSON objects as LinkedTreeMap, so each raw title element is either such a
     * map or a list of them. Lists are flattened one level, and elements of any other type are
     * skipped. Each map is re-serialized to a JsonObject and parsed into a Title.
     */
    private fun titleListFromJson(gson: Gson, any: List<Any?>?): List<MarketsByCategoryIdResponse.Title>? =
        any?.run {
            mutableListOf<LinkedTreeMap<*, *>>().apply {
                any.forEach {
                    when (it) {
                        //如果它是一个数组
                        is List<*> -> addAll(it.filterIsInstance<LinkedTreeMap<*, *>>())
                        //如果它是一个对象
                        is LinkedTreeMap<*, *> -> add(it)
                    }
                }
            }.mapNotNull {
                // mapNotNull drops any map that parses to null. takeIf turns an empty result into
                // null, so callers fall back to their own default.
                gson.fromJson(gson.toJsonTree(it).asJsonObject, MarketsByCategoryIdResponse.Title::class.java)
            }.takeIf { it.isNotEmpty() }
        }

    companion object {

        /**
         * The only way to create a builder. All conversion runs inside this call, so the returned
         * object already holds its results.
         */
        fun build(target: Any, source: EventUiModel): OBMarketsBuilder = OBMarketsBuilder(target, source)

        /**
         * Maps raw titles to display titles: the id comes from otd and the name keeps osn
         * untrimmed, while the logo flag and sort use the trimmed name. The result is sorted by
         * sort value (home team or 大 first, away team or 小 last, everything else between), so
         * away, X, home becomes home, X, away. Entries with equal sort values keep their order.
         */
        private fun createTitleListMapToTitleList(
            builder: OBMarketsBuilder,
            titleList: List<MarketsByCategoryIdResponse.Title>
        ) =
            titleList.map {
                val name = it.osn.trim()
                Market.Title(
                    id = it.otd.toString(),
                    name = it.osn,
                    showTeamLogo = name == builder.source.homeTeamName || name == builder.source.awayTeamName,
                    homeTeamLogoUrl = builder.source.homeTeamLogo,
                    awayTeamLogoUrl = builder.source.awayTeamLogo,
                    sort = when(name) {
                        builder.source.homeTeamName, "大" -> 1
                        builder.source.awayTeamName, "小" -> 3
                        else -> 2
                    }
                )
            }.sortedBy { it.sort }
    }

}
