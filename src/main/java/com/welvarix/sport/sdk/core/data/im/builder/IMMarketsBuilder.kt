/*
 * Turns one raw response object into betting-market UI structures, and picks the path in init by
 * the runtime type of target. A SelsModel fills mMainMarketsMap with a fixed set of headline bet
 * types for its sport. A List of EsModel becomes Market objects merged by bet type, which are then
 * spread into category groups in mAllMarketsList. A ChampionsLeagueResponse.Oel becomes one
 * ChampionsLeagueUiModel in mChampionsLeagueMarketsList. All of this work runs inside the private
 * constructor, so the result of build() is already filled, and each path catches its own
 * exceptions and logs them.
 */
package com.welvarix.sport.sdk.core.data.im.builder

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.data.generateIMMarketHandicapGroupCategoryList
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EsModel
import com.welvarix.sport.sdk.core.data.im.model.response.MlsModel
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import timber.log.Timber
import java.io.Serializable

/**
 * target and source are marked transient, so Java serialization of the builder skips them. Both
 * are read only while init runs. source supplies team names and logos for title positions, and
 * event metadata for the champions model.
 */
class IMMarketsBuilder private constructor(
    @Transient private val target: Any,
    @Transient private val source: EventUiModel
) : IMarkets(), Serializable {

    companion object {
        /**
         * The only way to create the builder. When it returns, the inherited collections already
         * hold the result, and nothing needs to be called afterwards.
         */
        fun build(target: Any, source: EventUiModel) = IMMarketsBuilder(target, source)
    }

    init {
        // A target of any other type matches no branch and leaves every collection empty. Any List
        // goes to the full-list path, whatever its element type, and its elements are then read as
        // EsModel.
        when (target) {
            is SelsModel -> buildMainMarketsMap()
            is List<*> -> buildAllMarketsList()
            is ChampionsLeagueResponse.Oel -> buildChampionsLeagueMarketsList()
        }
    }

    /**
     * Works in two phases. First, each EsModel's mls entries become Markets in mTmpMarketsList,
     * and entries with the same bet type name and egtid merge into one Market with several
     * handicaps. Second, the category groups are filled from those markets, and groups left empty
     * are dropped.
     */
    private fun buildAllMarketsList() {
        try {
            if (target is List<*>) {
                val mTmpMarketsList: MutableList<Market> = mutableListOf()

                // sportType starts at -1 and takes the first model's st. After that, only a
                // positive st replaces it. For st values 0, 1, 0 it goes -1 → 0 → 1 → 1. It is
                // updated before each model's markets are built, so earlier models use the value
                // known at that point.
                var sportType: Int = -1
                (target as List<EsModel>).forEach { esModel ->
                    esModel.run {
                        if (sportType == -1 || esModel.st > 0) sportType = esModel.st
                        // sortedBy is stable, so the final order is by bti, with ties kept in
                        // pi-then-ml order. index is the position in this order and becomes the
                        // handicap's itemPosition and, for a new market, its group position.
                        esModel.mls?.sortedWith(compareBy({ it.pi }, { it.ml }))
                            ?.sortedBy { it.bti }
                            ?.forEachIndexed { index, mls ->
                                // 初始化赔率.包括赔率名称、赔率。
                                val oddList: MutableList<Market.Odd> = mutableListOf()
                                // 初始化盘口。包括总分、盘口
                                val handicapList: MutableList<Market.Handicap> = mutableListOf()
                                // 初始化盘口标题。包括队名、总分、盘口
                                val titleList: MutableList<Market.Title> = mutableListOf()

                                // 初始化玩法，动态添加赔率赔率到盘口，动态添加盘口到玩法
                                // init market，add handicap、title（ex:total or handicap），odd（ex: Over or Under）to market
                                val mMarketName: String = if (isSubHandicap() && sportType == 1) {
                                    // 亚盘时在玩法名后追加客队名中第一个空格及其后的部分
                                    val whiteSpace = atn.indexOf(" ", 0, false)
                                    // Takes atn from its first space to the end, including the
                                    // space. For btn "X" and atn "A B", the name is "X B". If atn
                                    // has no space, the name stays btn.
                                    if (whiteSpace != -1) {
                                        mls.btn + atn.substring(
                                            whiteSpace,
                                            atn.length
                                        )
                                    } else {
                                        mls.btn
                                    }
                                } else {
                                    mls.btn
                                }

                                // Branches 1 and 2 read ws[0] as the home side and ws[1] as the
                                // away side, so they need at least two entries. A shorter or null
                                // ws throws, and the outer catch then ends the whole build before
                                // phase two, so nothing reaches mAllMarketsList.
                                when (mls.bti) {
                                    1 -> {
                                        val home: MlsModel.WsModel = mls.ws?.get(0)!!
                                        val away: MlsModel.WsModel = mls.ws!![1]

                                        val hOdd = createOdd(esModel, mls, home)
                                        val aOdd = createOdd(esModel, mls, away)

                                        // createOdd leaves betOn and betTeam empty, so each side gets a
                                        // copy with its display handicap and team name. The AH
                                        // helper receives true for home and false for away.
                                        val hodd = hOdd.copy(
                                            betOn = home.handicapForDisplayAboutBetTypeAH(true),
                                            betTeam = htn
                                        )
                                        val aodd = aOdd.copy(
                                            betOn = away.handicapForDisplayAboutBetTypeAH(false),
                                            betTeam = atn
                                        )

                                        // The title id reuses the odd's titleId, which createOdd
                                        // sets to si as a string. The last argument is a position
                                        // code: 1 when htn equals the source home team name or
                                        // "大", 3 when it equals the source away team name or "小",
                                        // otherwise 2.
                                        val ht = Market.Title(
                                            hodd.titleId ?: "",
                                            htn,
                                            true,
                                            source.homeTeamLogo,
                                            source.awayTeamLogo,
                                            if (htn == source.homeTeamName || htn == "大") {
                                                1
                                            } else if (htn == source.awayTeamName || htn == "小") {
                                                3
                                            } else {
                                                2
                                            }
                                        )
                                        val at = Market.Title(
                                            aodd.titleId ?: "",
                                            atn,
                                            true,
                                            source.homeTeamLogo,
                                            source.awayTeamLogo,
                                            if (htn == source.homeTeamName || htn == "大") {
                                                1
                                            } else if (htn == source.awayTeamName || htn == "小") {
                                                3
                                            } else {
                                                2
                                            }
                                        )
                                        // add odd to odd list
                                        oddList.add(hodd)
                                        oddList.add(aodd)
                                        // add title to title list
                                        titleList.add(ht)
                                        titleList.add(at)
                                    }
                                    // Same two-sided layout as branch 1, but betOn is "大 " or "小 "
                                    // followed by the OU display handicap. If that helper returned
                                    // "2.5", home betOn would be "大 2.5". No titles are added
                                    // here, so createHandicap stores a null titleList.
                                    2 -> {
                                        val home: MlsModel.WsModel = mls.ws?.get(0)!!
                                        val away: MlsModel.WsModel = mls.ws!![1]

                                        val hOdd = createOdd(esModel, mls, home)
                                        val aOdd = createOdd(esModel, mls, away)
                                        val hodd =
                                            hOdd.copy(
                                                betOn = "大 ".plus(home.handicapForDisplayAboutBetTypeOU()),
                                                betTeam = htn
                                            )
                                        val aodd =
                                            aOdd.copy(
                                                betOn = "小 ".plus(away.handicapForDisplayAboutBetTypeOU()),
                                                betTeam = atn
                                            )

                                        // add odd to odd list
                                        oddList.add(hodd)
                                        oddList.add(aodd)
                                    }

                                    else -> mls.ws?.sortedWith(compareBy<MlsModel.WsModel> {
                                        it.si
                                    })?.forEachIndexed { index2, wsModel ->
                                        val cs =
                                            BetType.IM.getBetTypeTitle(
                                                wsModel.si,
                                                htn,
                                                atn
                                            )

                                        // handicapValue drops a leading minus sign, so hdp -0.5
                                        // gives handicap "-0.5" and handicapValue "0.5".
                                        val hdp = wsModel.hdp.toString()
                                        val cl =
                                            wsModel.si.toString()
                                        // Marks the title as a team-name title only when the title
                                        // text from getBetTypeTitle is exactly htn or atn.
                                        val isWhat =
                                            cs == htn || cs == atn
                                        // bt is reused below as betOn and as input to getBetTeam,
                                        // so the team name on the bet slip is derived from the
                                        // same selection text.
                                        val bt =
                                            BetType.IM.getBetTypeSelection(
                                                wsModel.si,
                                                mls.btn,
                                                htn,
                                                atn,
                                                mls.pi,
                                                egtid,
                                                wsModel.s
                                            )


                                        // While mls.locked() is true, both odd and displayOdd are
                                        // the string "0" rather than the price.
                                        val odd = Market.Odd(
                                            platform = Market.Odd.Platform(
                                                im = Market.Odd.Platform.IM(
                                                    eid = eid,
                                                    marketLevel = mls.ml,
                                                    mlid = mls.mi,
                                                    pid = mls.pi,
                                                    btsid = wsModel.si,
                                                    egtid = egtid,
                                                    egid = egid,
                                                    spf = wsModel.s,
                                                    md = mdy,
                                                    ortid = 0,
                                                    refid = wsModel.wsi,
                                                    wsid = wsModel.wsi,
                                                    sid = ssnid,
                                                    isFullTime = mls.isFullTime,
                                                    isSubHandicap = isSubHandicap(),
                                                    isEuOddType = wsModel.isEuOdd
                                                )
                                            ),
                                            betTypeName = mls.btn,
                                            betTypeId = mls.bti,
                                            betOn = bt,
                                            homeTeamScore = hs.toString(),
                                            awayTeamScore = `as`.toString(),
                                            handicap = hdp,
                                            // 去掉盘口前的负号
                                            handicapValue = if (hdp.startsWith("-")) hdp.substring(1) else hdp,
                                            oddId = wsModel.wsi.toString(),
                                            odd = if (mls.locked()) "0" else wsModel.o.toString(),
                                            displayOdd = if (mls.locked()) "0" else wsModel.o.toString(),
                                            leagueId = cid.toString(),
                                            eventId = eid.toString(),
                                            key = "${eid}_${mls.btn}_${wsModel.si}_${wsModel.hdp}",
                                            homeTeamName = htn,
                                            awayTeamName = atn,
                                            titleId = cl,
                                            fromNetwork = true,
                                            canComboSelection = iop && BetType.IM.canComboSelection(mls.bti),
                                            recyclerViewLayoutStyle = BetType.IM.getLayoutId(wsModel.si),
                                            // 投注时的队名
                                            betTeam = BetType.IM.getBetTeam(
                                                wsModel.si,
                                                htn,
                                                atn,
                                                bt
                                            ),
                                            level = mls.ml.toString(),
                                            recyclerViewItemId = mls.mi,
                                            handicapId = mls.mi.toString(),
                                        )
                                        // itemPositionStable is the entry's place in si order
                                        // within this handicap. Phase two later renumbers it
                                        // across the whole market.
                                        val ritemPositionStable = odd.also {
                                            it.itemPositionStable = index2
                                        }

                                        // The odd is added even when hdp or o is a default value.
                                        // Filtering only happens later, by whether oddList is
                                        // empty.
                                        oddList.add(ritemPositionStable)

                                        val title = Market.Title(
                                            cl,
                                            cs,
                                            isWhat,
                                            source.homeTeamLogo,
                                            source.awayTeamLogo,
                                            if (htn == source.homeTeamName || htn == "大") {
                                                1
                                            } else if (htn == source.awayTeamName || htn == "小") {
                                                3
                                            } else {
                                                2
                                            }
                                        )

                                        // titleList grows in the same si order as oddList, so the
                                        // n-th title lines up with the n-th odd.
                                        titleList.add(title)
                                    }
                                }

                                // The lookup runs before the current market is added, and it scans
                                // markets from all models processed so far. A matching bet type
                                // from another EsModel therefore merges into the existing Market.
                                // A match needs the same egtid as the stored sortId.
                                val previousMarket = mTmpMarketsList.firstOrNull {
                                    if (isSubHandicap() && sportType == 1) {
                                        it.betTypeName.contains(mls.btn) && egtid == it.sortId
                                    } else {
                                        mls.btn == it.betTypeName && egtid == it.sortId
                                    }
                                }

                                // The handicap is built on every pass, but it is kept only when it
                                // holds at least one odd.
                                val handicap = createHandicap(
                                    oddList,
                                    mls,
                                    index,
                                    titleList
                                )
                                if (oddList.isNotEmpty()) {
                                    if (mTmpMarketsList.isEmpty() || previousMarket == null) {
                                        // 初始化第一个玩法，将第一个盘口追加到该玩法
                                        // 第一个初始化，后面的需要判断，是否是同一个玩法下的不同盘口，如果是，那么又需要追加盘口到该玩法
                                        handicapList.add(
                                            handicap.also {
                                                // The handicap that opens a new market gets
                                                // itemPositionStable 0, replacing the index
                                                // createHandicap set. Handicaps appended later keep
                                                // their sorted index.
                                                it.itemPositionStable = 0
                                            }
                                        )
                                        // groupId gets two flags. The first is true when egtid is
                                        // 2. The second is true when btn contains "上半场" or "下半场",
                                        // or egtid is 4, 5, 6 or 7. Phase two matches groups
                                        // against this groupId text.
                                        mTmpMarketsList.add(
                                            Market(
                                                betTypeName = mMarketName,
                                                betTypeId = mls.bti,
                                                groupId = mls.createGroupId(
                                                    PlatformIdentifier.IM,
                                                    sportType,
                                                    mls.bti,
                                                    egtid == 2,
                                                    mls.btn.contains("上半场") || mls.btn.contains("下半场") || egtid == 4 || egtid == 5 || egtid == 6 || egtid == 7,
                                                    mls.isFullTime,
                                                ),
                                                sortId = egtid,
                                                handicapList = handicapList,
                                                recyclerViewLayoutStyle = RecyclerViewLayoutStyle.DEFAULT,
                                                isLiveGroup = isLive
                                            ).also {
                                                it.itemGroupPosition = index + 1
                                                it.itemSublist = it.handicapList
                                            }
                                        )
                                    } else {
                                        // 将普通盘口追加到一个已知的玩法里面
                                        handicapList.add(handicap)
                                        (previousMarket.handicapList as MutableList<Market.Handicap>)
                                            .addAll(handicapList)
                                    }
                                }
                            }
                    }
                }

                // Phase two starts from a fresh set of category groups. Each group has a type and
                // a marketList, and markets are copied into the groups by matching groupId.
                val mTmpMarketsListGroup =
                    generateIMMarketHandicapGroupCategoryList(PlatformIdentifier.IM)
                mAllMarketsList.addAll(mTmpMarketsListGroup)

                // An explicit iterator is used so that empty groups can be removed while the loop
                // walks the list.
                val iterator = mAllMarketsList.iterator()

                while (iterator.hasNext()) {
                    val marketUiModel = iterator.next()

                    // For each group, the odds of each market are renumbered 0..n-1 across all of
                    // its handicaps in order. For handicaps holding 2 and 3 odds, the odds get 0,
                    // 1 and then 2, 3, 4. Repeating this for every group yields the same numbers
                    // each time.
                    mTmpMarketsList.forEach { market ->
                        var index = 0
                        val odds = mutableListOf<Market.Odd>()
                        market.handicapList.forEach {
                            odds.addAll(it.oddList ?: emptyList())
                        }
                        odds.forEach { odd ->
                            odd.itemPositionStable = index
                            index++
                        }
                        // A group with an empty type collects every market. Otherwise, a market
                        // joins when its groupId contains the type as a substring, so one Market
                        // object can sit in several groups.
                        if (TextUtils.isEmpty(marketUiModel.type)) {
                            marketUiModel.marketList.add(market)
                        } else {
                            if (market.groupId.contains(marketUiModel.type)) {
                                marketUiModel.marketList.add(market)
                            }
                        }
                    }

                    // A group that matched no market is removed, so only groups that hold at least
                    // one market remain in mAllMarketsList.
                    if (marketUiModel.marketList.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            // Groups already added to mAllMarketsList before a failure stay there, and the builder
            // is returned with that partial content.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The odd comes back with empty betOn and betTeam, and callers fill both per side. key is eid, btn, si
     * and hdp joined by "_". For example, eid 123, btn "让球", si 1 and hdp -0.5 give
     * "123_让球_1_-0.5".
     */
    private fun createOdd(esModel: EsModel, mls: MlsModel, wsModel: MlsModel.WsModel): Market.Odd {
        val hdp = wsModel.hdp.toString()
        return Market.Odd(
            platform = Market.Odd.Platform(
                im = Market.Odd.Platform.IM(
                    eid = esModel.eid,
                    marketLevel = mls.ml,
                    mlid = mls.mi,
                    pid = mls.pi,
                    btsid = wsModel.si,
                    egtid = esModel.egtid,
                    egid = esModel.egid,
                    spf = wsModel.s,
                    md = esModel.mdy,
                    ortid = 0,
                    refid = wsModel.wsi,
                    wsid = wsModel.wsi,
                    sid = esModel.ssnid,
                    isFullTime = mls.isFullTime,
                    isSubHandicap = esModel.isSubHandicap(),
                    isEuOddType = wsModel.isEuOdd
                )
            ),
            betTypeName = mls.btn,
            betTypeId = mls.bti,
            betOn = "",
            betTeam = "",
            homeTeamScore = esModel.hs.toString(),
            awayTeamScore = esModel.`as`.toString(),
            handicap = hdp,
            handicapValue = if (hdp.startsWith("-")) hdp.substring(1) else hdp,
            oddId = wsModel.wsi.toString(),
            odd = if (mls.locked()) "0" else wsModel.o.toString(),
            displayOdd = if (mls.locked()) "0" else wsModel.o.toString(),
            leagueId = esModel.cid.toString(),
            eventId = esModel.eid.toString(),
            key = "${esModel.eid}_${mls.btn}_${wsModel.si}_${wsModel.hdp}",
            homeTeamName = esModel.htn,
            awayTeamName = esModel.atn,
            titleId = wsModel.si.toString(),
            fromNetwork = true,
            canComboSelection = esModel.iop && BetType.IM.canComboSelection(mls.bti),
            recyclerViewLayoutStyle = BetType.IM.getLayoutId(wsModel.si),
            level = mls.ml.toString(),
            recyclerViewItemId = mls.mi,
            handicapId = mls.mi.toString(),
        )
    }

    /**
     * status is "1" when mls.il is true, otherwise "0". An empty titleList is stored as null.
     * index goes into both itemPosition and itemPositionStable, and callers may overwrite the
     * stable one.
     */
    private fun createHandicap(
        oddList: MutableList<Market.Odd>,
        mls: MlsModel,
        index: Int,
        titleList: MutableList<Market.Title>
    ): Market.Handicap {
        return Market.Handicap(
            id = mls.mi.toString(),
            recyclerViewItemId = mls.mi,
            level = mls.ml.toString(),
            status = if (mls.il) "1" else "0",
            oddList = oddList,
            titleList = titleList.ifEmpty { null },
            recyclerViewLayoutStyle = RecyclerViewLayoutStyle.DEFAULT,
            itemPosition = index
        ).also {
            it.itemPositionStable = index
        }
    }

    /**
     * Builds one ChampionsLeagueUiModel for the Oel, with one BetItem for each entry in oes. A
     * null oes still yields the model, with an empty bet list.
     */
    private fun buildChampionsLeagueMarketsList() {
        try {
            if (target is ChampionsLeagueResponse.Oel) {
                val mTmpMarketsList = target

                // Splits oen on " - ". With exactly two parts, the title is the second one: "A -
                // B" gives "B". With any other count it is the first part: "A - B - C" gives "A",
                // and text with no separator stays as it is.
                val title = mTmpMarketsList.oen.split(" - ").run {
                    if (size == 2) {
                        get(1)
                    } else {
                        get(0)
                    }
                }

                val oddList: MutableList<BetItem> = mutableListOf()
                mTmpMarketsList.oes?.forEach { oe ->
                    with(oe) {
                        // Each item uses betTypeId 11 and marketType 2, with osn as both betOn and
                        // betTeam. The key joins eid, cid and oen with "_". For example, eid 7,
                        // cid 3 and oen "A - B" give "7_3_A - B".
                        oddList.add(
                            BetItem(
                                key = "${eid}_${mTmpMarketsList.cid}_${mTmpMarketsList.oen}",
                                platform = BetItem.Platform(
                                    BetItem.Platform.IM(
                                        eid = eid,
                                        mlid = 0,
                                        pid = pid,
                                        btsid = 0,
                                        egid = 0,
                                        refid = wsid,
                                        wsid = wsid,
                                        si = 0,
                                        ortid = otid,
                                    )
                                ),
                                eventId = eid.toString(),
                                betTypeId = 11,
                                betTypeName = title,
                                marketType = 2,
                                betOn = osn,
                                betTeam = osn,
                                oddId = wsid.toString(),
                                subHandicap = false,
                                canComboSelection = false,
                                odd = if (locked()) "0" else odds.toString(),
                                displayOdd = if (locked()) "0" else odds.toString(),
                                fromNetwork = true,
                            )
                        )
                    }
                }

                // The deadline text is dts followed by " 截止". Team, sport and timing fields come
                // from source rather than from the response.
                mChampionsLeagueMarketsList
                    .add(
                        ChampionsLeagueUiModel(
                            PlatformIdentifier.IM,
                            title,
                            source.sportId,
                            source.sportName,
                            source.marketType,
                            false,
                            "${mTmpMarketsList.dts} 截止",
                            source.timePart,
                            source.eventId,
                            mTmpMarketsList.cid,
                            mTmpMarketsList.oen,
                            source.homeTeamName,
                            source.leagueLogo,
                            betItemList = oddList,
                            itemPositionStable = 0
                        ).also {
                            // itemSublist is the same list object as betItemList.
                            // itemGroupPosition and itemPositionStable are both 0, since there is
                            // only one group.
                            it.itemSublist = oddList
                            it.itemGroupPosition = 0
                        }
                    )
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Looks up the header entry for target.sportId in IMTokenInterceptor.headers. Each bet type
     * listed there is expanded through getPopularBetType into popularBetTypeList, which is keyed
     * by a name string. A fixed set of those names for the sport is then copied into
     * mMainMarketsMap under display titles. If no header matches, the map gets no entries.
     */
    private fun buildMainMarketsMap() {
        try {
            if (target is SelsModel) {
                // linkedMapOf keeps insertion order, and the entries are looked up later by exact
                // key string.
                val popularBetTypeList =
                    linkedMapOf<String, HashMap<BetItemKey, List<BetItem>>>()

                val sportIdHeaders =
                    IMTokenInterceptor.headers.firstOrNull { it.sportId == target.sportId }

                sportIdHeaders?.run {
                    // sportId 1, 2 and 39 pass the prefix "全场" to getPopularBetType. All other
                    // sports pass an empty prefix, so their lookup keys below have no prefix.
                    val betTypePeriodString = when (sportId) {
                        1, 2, 39 -> "全场"
                        else -> ""
                    }
                    betTypePeriods.betTypes.forEach { bti ->
                        target.getPopularBetType(
                            betType = bti.toInt(),
                            map = popularBetTypeList,
                            model = target,
                            prefix = betTypePeriodString
                        )
                    }


                    // Each lookup key must match the key getPopularBetType produced, character for
                    // character, including the doubled spaces in keys such as "上半场  1 X 2". If a
                    // key does not match, the lookup returns null, and keyToMainMarketsMap stores
                    // a placeholder under that title.
                    when (sportId) {
                        1, 39 -> {
                            keyToMainMarketsMap("全场独赢", popularBetTypeList["全场1x2"])
                            keyToMainMarketsMap("全场让球", popularBetTypeList["全场让球"])
                            keyToMainMarketsMap("全场大小", popularBetTypeList["全场大/小"])
                            keyToMainMarketsMap("上半场独赢", popularBetTypeList["上半场  1 X 2"])
                            keyToMainMarketsMap("上半场让球", popularBetTypeList["上半场 让球"])
                            keyToMainMarketsMap("上半场大小", popularBetTypeList["上半场 大/小"])
                        }
                        2 -> {
                            keyToMainMarketsMap("全场独赢", popularBetTypeList["全场独赢"])
                            keyToMainMarketsMap("全场让球", popularBetTypeList["全场让球"])
                            keyToMainMarketsMap("全场大小", popularBetTypeList["全场大/小"])
                            keyToMainMarketsMap("上半场独赢", popularBetTypeList["上半场 独赢"])
                            keyToMainMarketsMap("上半场让球", popularBetTypeList["上半场 让球"])
                            keyToMainMarketsMap("上半场大小", popularBetTypeList["上半场 大/小"])
                        }
                        3 -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                            keyToMainMarketsMap("让盘", popularBetTypeList["让盘"])
                            keyToMainMarketsMap("让局", popularBetTypeList["让局"])
                            keyToMainMarketsMap("总局 大/小", popularBetTypeList["总局数 大/小"])
                        }
                        8 -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                            keyToMainMarketsMap("让球", popularBetTypeList["让球"])
                            keyToMainMarketsMap("总得分 大小", popularBetTypeList["总得分 大/小"])
                            keyToMainMarketsMap("前五局 独赢", popularBetTypeList["上半场 前五局  独赢"])
                            keyToMainMarketsMap("前五局 让球", popularBetTypeList["上半场 前五局  让球"])
                            keyToMainMarketsMap("前五局 大小", popularBetTypeList["上半场 前五局  大/小"])
                        }
                        19 -> {
                            keyToMainMarketsMap("全场让球", popularBetTypeList["让球"])
                            keyToMainMarketsMap("全场大小", popularBetTypeList["大/小"])
                            keyToMainMarketsMap("全场单双", popularBetTypeList["单/双"])
                            keyToMainMarketsMap("上半场让球", popularBetTypeList["上半场 让球"])
                            keyToMainMarketsMap("上半场大小", popularBetTypeList["上半场 大/小"])
                            keyToMainMarketsMap("上半场单双", popularBetTypeList["上半场 单/双"])
                        }
                        36 -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                            keyToMainMarketsMap("让局", popularBetTypeList["让局"])
                            keyToMainMarketsMap("让分", popularBetTypeList["让分盘"])
                            keyToMainMarketsMap("总分 大/小", popularBetTypeList["总分 大/小"])
                        }
                        51 -> {
                            keyToMainMarketsMap("大小", popularBetTypeList["大/小"])
                        }
                        // sportId 10 and 11 share one branch with a single title, so their main
                        // markets map holds at most the "独赢" group.
                        10, 11 -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                        }
                        40 -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                            keyToMainMarketsMap("让盘", popularBetTypeList["让盘"])
                            keyToMainMarketsMap("总盘 大/小", popularBetTypeList["总盘数 大/小"])
                        }
                        else -> {
                            keyToMainMarketsMap("独赢", popularBetTypeList["独赢"])
                            keyToMainMarketsMap("让球", popularBetTypeList["让球"])
                            keyToMainMarketsMap("大小", popularBetTypeList["大/小"])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If a step fails partway through, the titles already written to mMainMarketsMap stay
            // there.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Copies one popular bet type group into mMainMarketsMap under a display title. A null result
     * still adds one entry, keyed by a new BetItemKey with that title, an empty Platform and an
     * empty list. A non-null but empty map adds nothing.
     */
    private fun keyToMainMarketsMap(
        key: String,
        result: HashMap<BetItemKey, List<BetItem>>?
    ) {
        if (result != null) {
            for ((k, v) in result) {
                // betTypeTitle is overwritten on the existing key object before it is inserted, so
                // the stored key carries the display title instead of the name it had in
                // popularBetTypeList.
                k.betTypeTitle = key
                mMainMarketsMap[k] = v
            }
        } else {
            mMainMarketsMap[BetItemKey(key, BetItemKey.Platform())] = emptyList()
        }
    }
}
