/*
 * Turns IM sport responses into the nested list model that event screens use. Each result is an
 * EventsAndMarketsUiModel holding sport-level EventsAndMarketsExpandItem groups; each group holds
 * LeagueUiModel entries, whose itemSublist holds EventUiModel rows built by
 * IMEventsUiModelBuilder. The favourite, popular, live and not-started builders first fill the
 * mutable display fields on each SelsModel, then build its row. Each row then joins the current
 * league or opens a new one, so the grouping depends on the order the selections arrive in after
 * sorting. combinationSubHandicap runs before that on the popular, live and not-started lists,
 * folding selections that share an event group into one. Delta requests build no rows: when the
 * request's Delta is non-empty, the raw delta response is only wrapped in baseUiModels.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import android.util.SparseArray

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.builder.IMMarketsBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsLiveResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

import java.util.TreeMap
import java.util.TreeSet

/**
 * Carries only the favourite event counts. The expand item list is null and the market type is
 * fixed at 98, so callers read favouriteEventsCount rather than groups.
 */
fun EventsAndMarketsFavouriteResponse.EventsCount.transform(): EventsAndMarketsUiModel {
    val newFavouriteModel = EventsAndMarketsUiModel(null, 98, PlatformIdentifier.IM)
    newFavouriteModel.favouriteEventsCount = this
    return newFavouriteModel
}

/**
 * Builds the favourites list from an EventsAndMarketsFavouriteResponse; a receiver of another type
 * makes the cast throw inside the try. Selections are grouped into one expand item per run of
 * consecutive equal sportId, and sport categories are built from the fei entries. Any exception
 * stops the loop, and the groups built before it are still returned.
 */
fun BaseIMResponse.transform(request: EventsAndMarketsRequest.Favourite): EventsAndMarketsUiModel {
    // 赛事数量
    var num = 0
    // 联赛位置，从 1 开始
    var leaguePosition = 1
    // Gets one entry per selection in processed order, so a sport appears once for each of its
    // events.
    val newSportIds = mutableListOf<Int>()
    val imEventsAndMarketsExpandItems = mutableListOf<EventsAndMarketsExpandItem>()
    val favouriteSportCategories = mutableListOf<SportCategory.Item>()
    try {
        val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
        val imageUrlSet = imageUrl?.im
        val response = this as EventsAndMarketsFavouriteResponse
        // With request.st equal to 1 the order of fes is kept as sent. Otherwise selections are
        // ordered by st and then edt, which puts each sport's events next to each other so that
        // the run grouping below makes one group per sport.
        val favouriteSelections = (if (request.st == 1) {
            response.fes
        } else {
            response.fes?.sortedWith(
                compareBy(
                    SelsModel::st,
                    SelsModel::edt
                )
            )
        })
        // The fei entries are ordered by o; when fei is null, a single default Fei entry takes
        // their place.
        val favouriteEvents = response.fei?.sortedWith { o1, o2 -> compareValues(o1.o, o2.o) }
            ?: listOf(EventsAndMarketsFavouriteResponse.Fei(0, 1, 1))
        // 有收藏赛事时
        favouriteSelections?.forEach { item ->
            ++num
            val sportId = item.st
            newSportIds += sportId
            val sportName = SportId.IM.getSportName(item.st)
            item.run {
                // Keeps an event group id that is already set, and takes egid only when the
                // current value is zero or negative.
                if (eventGroupId <= 0) eventGroupId = egid
                // m equal to 3 marks the selection live. That flag later chooses between Live,
                // Paused and NotStarted status.
                isLive = m == 3
                leagueName = cn
                leagueId = cid.toString()
                this.sportId = sportId
                this.sportName = sportName
                homeTeamName = htn
                awayTeamName = atn
                homeTeamLogoId = htid
                awayTeamLogoId = atid
                homeTeamScore = getCurrentPartScores(true)
                awayTeamScore = getCurrentPartScores(false)
                eventDateTime = timeFormatForIM(edt)
                canComboSelection = comboSelection()
                // In this path sortedId is edt itself, unlike the live and popular paths, which
                // use crbon or cpmon.
                sortedId = edt
                homeTeamRedCards = hrc
                awayTeamRedCards = arc
                moreBetTypeCount = mlc.toString()
                isFavourite = isFav
                isN = gtid == 0
                timePart = timePart() ?: ""
                liveTime = liveTime() ?: ""
            }
            // Corner scores are taken only for sportId 1 when the selection has a corner handicap.
            // The first rss entry gives the pair as strings, so hs 3 and as 1 give ("3", "1");
            // with no rss entry the value stays null.
            val cornerScore = if (sportId == 1 && item.hasCornerHandicap()) {
                val rssModel = item.rss?.firstOrNull()
                rssModel?.let { it.hs.toString() to it.`as`.toString() }
            } else {
                null
            }

            item.cornerScore = cornerScore
            item.currentJiePanJuScoreParts = item.getCurrentJiePanJuScoreParts1()
            item.halfScores = item.getHalfScoresBySportId()
            item.marketType = item.m
            // Video is always off here, and animation is shown as playing whenever hv is true.
            item.videoStatus = EventUiModel.VideoStatus.NoVideo
            item.animationStatus = if (item.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
            // A live selection with rbtSts 3 is shown as Paused, any other live one as Live, and
            // every non-live one as NotStarted.
            if (item.isLive) {
                item.eventStatus = if (item.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
            } else {
                item.eventStatus = EventUiModel.Status.NotStarted
            }
            // 判断是否可以加进原类型
            val eventUiModel = IMEventsUiModelBuilder.build(item)

            // When the sport matches the previous selection, the event joins the last league of
            // the current sport group. The group's total then becomes num, the count of events in
            // this run so far.
            if (imEventsAndMarketsExpandItems.isNotEmpty() && imEventsAndMarketsExpandItems.last().sportId == item.sportId) {
                imEventsAndMarketsExpandItems.last().totalEventCount = num
                (imEventsAndMarketsExpandItems.last().itemSublist?.last() as LeagueUiModel).also { leagueUiModel ->
                    ++leagueUiModel.eventCount
                    // Later events take the league's eventCount after the increment as their
                    // position, while the first event of a league is fixed at 0 in the branch
                    // below.
                    eventUiModel.itemPosition = leagueUiModel.eventCount
                    eventUiModel.itemPositionStable = leagueUiModel.eventCount
                    // toMutableList makes a new list, so itemSublist is replaced by a copy with
                    // the event appended rather than changed in place.
                    leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                        add(eventUiModel)
                    }
                }
            } else {
                // A new sport run opens a new expand item holding one league, whose first row is
                // this event.
                eventUiModel.itemPosition = 0
                eventUiModel.itemPositionStable = 0
                val leagueUiModels = mutableListOf<LeagueUiModel>()
                val itemSublist = mutableListOf<Any>()
                itemSublist += eventUiModel
                // Column titles are keyed 0, 1, 2 and so on in the iteration order of the
                // mainMarketsMap keys. Two keys give {0: first title, 1: second title}; with no
                // markets the array stays empty.
                val betTypeTitles = SparseArray<String>()
                var index = 0
                eventUiModel.markets?.mainMarketsMap?.keys?.forEach { betItemKey ->
                    betTypeTitles.append(index++, betItemKey.betTypeTitle)
                }
                // leaguePosition numbers the leagues 1, 2, 3 and so on across all sports, in
                // creation order, and becomes their itemGroupPosition.
                leagueUiModels += LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = item.sportId,
                    leagueId = item.leagueId,
                    leagueName = item.leagueName,
                    leagueLogo = imageUrlSet?.getCompetitionLogo("${item.cid}") ?: "",
                    isLiveGroup = item.isLive,
                    itemGroupPosition = leaguePosition
                ).apply {
                    this.betTypeTitles = betTypeTitles
                    itemExpand = request.isExpandedAll
                    this.itemSublist = itemSublist
                }
                ++leaguePosition
                // num restarts at 1 because this event is the first of the new run; the ++num
                // above had kept counting from the old run. For example, sports 1, 1, 2 give a
                // total of 2 for sport 1 and 1 for sport 2.
                num = 1
                imEventsAndMarketsExpandItems +=
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.IM, sportId, sportName, item.m,
                        group = sportName,
                        itemGroupPosition = 0,
                        isLiveGroup = item.isLive
                    ).also {
                        it.totalEventCount = num
                        it.itemExpand = request.isExpandedAll
                        it.itemSublist = leagueUiModels
                    }
            }
        }
        // Only sports whose count c is positive become favourite sport categories, and they keep
        // the o order of the sorted list.
        for (favouriteEvent in favouriteEvents) {
            if (favouriteEvent.c > 0) {
                favouriteSportCategories += SportCategory.Item(
                    SportCategory.Item.Platform(),
                    favouriteEvent.s,
                    SportId.IM.getSportName(favouriteEvent.s),
                    favouriteEvent.c,
                    emptyList()
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The result's market type comes from the request, not from the selections' m values.
    return EventsAndMarketsUiModel(imEventsAndMarketsExpandItems, request.marketType, PlatformIdentifier.IM).also {
        it.sportIds = newSportIds
        it.favouriteSportCategories = favouriteSportCategories
    }
}

/**
 * Produces an empty live result from the request alone, with no response involved.
 */
fun transform(live: EventsAndMarketsRequest.Live): EventsAndMarketsUiModel {
    return EventsAndMarketsUiModel(emptyList(), live.marketType, PlatformIdentifier.IM)
}

/**
 * A null or empty Delta means a full list, and the receiver is cast to
 * EventsAndMarketsLiveResponse. Otherwise it is cast to EventsAndMarketsDeltaResponse and passed
 * on unbuilt. A receiver of the other type makes the cast throw, and nothing here catches it.
 */
fun BaseIMResponse.transform(request: EventsAndMarketsRequest.Live): EventsAndMarketsUiModel {
    return if (request.Delta.isNullOrEmpty()) {
        (this as EventsAndMarketsLiveResponse).transformLive(request)
    } else {
        (this as EventsAndMarketsDeltaResponse).transformLiveDelta(request)
    }
}

/**
 * The map has the same shape either way, with Boolean live flags as keys. Delta decides whether
 * the values are read as full not-started responses or as delta responses.
 */
fun Map<*, *>.transform(request: EventsAndMarketsRequest.NotStarted): EventsAndMarketsUiModel {
    return if (request.Delta.isNullOrEmpty()) {
        transformNotStarted(request)
    } else {
        transformNotStartedDelta(request)
    }
}

/**
 * Builds an outright list for one sport. Each oels item becomes its own league holding that item's
 * market rows, and all of them go inside one expand item with market type 2. Unlike the favourite,
 * popular, live and not-started builders, there is no try/catch here, so a failure reaches the
 * caller.
 */
fun ChampionsLeagueResponse.transform(sportId: Int): EventsAndMarketsUiModel {
    val championsLeagueLeagues = mutableListOf<LeagueUiModel>()
    val championsLeagueSportName = SportId.IM.getSportName(sportId)
    val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
    val imageUrlSet = imageUrl?.im
    // The index serves as the league's itemGroupPosition, starting at 0, and as the event's
    // timePart string.
    oels?.forEachIndexed { index, item ->
        val championsEventUiModel = EventUiModel(
            PlatformIdentifier.IM,
            2,
            item.cid,
            item.st,
            championsLeagueSportName,
            false,
            eventDateTime = item.dts,
            displayTime = timeFormatForIM(item.edt),
            leagueId = item.cid,
            leagueName = item.oen,
            homeTeamName = item.oen,
            awayTeamName = item.oen,
            timePart = index.toString()
        )
        // The league below reads championsLeagueMarketsList from this result, which must be
        // non-null or the !! throws.
        championsEventUiModel.markets = IMMarketsBuilder.build(item, championsEventUiModel)
        val championsBetTypeUiModel = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            sportId = item.st,
            leagueId = item.cid,
            leagueName = item.oen,
            version = item.dts,
            leagueLogo = imageUrlSet?.getCompetitionLogo("${item.cid}") ?: "",
            isLiveGroup = false,
            itemGroupPosition = index,
            key = item.oen,
        ).apply {
            itemExpand = true
            itemSublist = championsEventUiModel.markets!!.championsLeagueMarketsList
        }
        championsLeagueLeagues += championsBetTypeUiModel
    }
    // The group label adds the same suffix to the sport name that the not-started builder uses for
    // its non-live group.
    val sportName = "$championsLeagueSportName 未开赛"
    val expandItem = EventsAndMarketsExpandItem(
        PlatformIdentifier.IM, sportId, championsLeagueSportName, 2,
        group = sportName,
        itemGroupPosition = 0,
        isLiveGroup = false
    ).apply {
        itemSublist = championsLeagueLeagues
    }

    return EventsAndMarketsUiModel(listOf(expandItem), 2, PlatformIdentifier.IM)
}

/**
 * Builds the popular list. Each elbs entry becomes one sport group with fixed market type 6 and
 * isLiveGroup true. Its selections are folded by combinationSubHandicap and then grouped into
 * leagues by runs of equal leagueId, with no re-sorting. Every league and group carries this
 * response's Delta as version, and deltas gets one copy of it per sport.
 */
fun EventsAndMarketsPopularResponse.transform(): EventsAndMarketsUiModel {
    val imEventsAndMarketsExpandItems = mutableListOf<EventsAndMarketsExpandItem>()
    val newSportIds = mutableListOf<Int>()
    val deltas = mutableListOf<String>()
    try {
        val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
        val imageUrlSet = imageUrl?.im
        var num = 0
        elbs?.forEachIndexed { index, item ->
            num = 0
            item.run {
                val sportId = st
                newSportIds += sportId
                val leagueUiModels = mutableListOf<LeagueUiModel>()
                // Stays empty when a sport has no selections; otherwise it ends as the name for
                // the last selection's st.
                var sportName = ""
                // The folded list comes back ordered by event-group key rather than by time, and
                // this builder uses that order as it is.
                val selections = el?.combinationSubHandicap(sportId)
                selections?.forEach { selection ->
                    sportName = SportId.IM.getSportName(selection.st)
                    selection.run {
                        if (eventGroupId <= 0) eventGroupId = egid
                        isLive = m == 3
                        // sortedId is crbon for live selections and cpmon for the others, turned
                        // into a string.
                        sortedId = if (isLive) crbon.toString() else cpmon.toString()
                        leagueName = cn
                        leagueId = cid.toString()
                        this.sportId = sportId
                        this.sportName = sportName
                        homeTeamName = htn
                        awayTeamName = atn
                        homeTeamLogoId = htid
                        awayTeamLogoId = atid
                        homeTeamScore = getCurrentPartScores(true)
                        awayTeamScore = getCurrentPartScores(false)
                        eventDateTime = timeFormatForIM(edt)
                        canComboSelection = comboSelection()
                        homeTeamRedCards = hrc
                        awayTeamRedCards = arc
                        moreBetTypeCount = mlc.toString()
                        isFavourite = isFav
                        isN = gtid == 0
                        timePart = timePart() ?: ""
                        liveTime = liveTime() ?: ""
                    }
                    val cornerScore = if (sportId == 1 && selection.hasCornerHandicap()) {
                        val rssModel = selection.rss?.firstOrNull()
                        rssModel?.let { it.hs.toString() to it.`as`.toString() }
                    } else {
                        null
                    }

                    selection.cornerScore = cornerScore
                    selection.currentJiePanJuScoreParts = selection.getCurrentJiePanJuScoreParts1()
                    selection.halfScores = selection.getHalfScoresBySportId()
                    // Fixed at 6 to match the market type of the result.
                    selection.marketType = 6
                    selection.videoStatus = EventUiModel.VideoStatus.NoVideo
                    selection.animationStatus = if (selection.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                    if (selection.isLive) {
                        selection.eventStatus = if (selection.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                    } else {
                        selection.eventStatus = EventUiModel.Status.NotStarted
                    }

                    // 判断是否可以加进原类型
                    val eventUiModel = IMEventsUiModelBuilder.build(selection)
                    ++num
                    // Only consecutive selections with the same leagueId share a league. The same
                    // league appearing again later opens a second league entry.
                    if (leagueUiModels.isNotEmpty() && leagueUiModels.last().leagueId == selection.leagueId) {
                        leagueUiModels.last().let { leagueUiModel ->
                            ++leagueUiModel.eventCount
                            eventUiModel.itemPosition = leagueUiModel.eventCount
                            eventUiModel.itemPositionStable = leagueUiModel.eventCount
                            leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                                add(eventUiModel)
                            }
                        }
                    } else {
                        eventUiModel.itemPosition = 0
                        eventUiModel.itemPositionStable = 0
                        val itemSublist = mutableListOf<Any>()
                        itemSublist += eventUiModel
                        var startPosition = 0
                        val betTypeTitles = SparseArray<String>()
                        eventUiModel.markets?.mainMarketsMap?.keys?.forEach { betItemKey ->
                            betTypeTitles.append(startPosition++, betItemKey.betTypeTitle)
                        }
                        // All leagues of one sport share itemGroupPosition index + 1, since index
                        // counts elbs entries, not leagues.
                        leagueUiModels += LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = selection.sportId,
                            leagueId = selection.leagueId,
                            leagueName = selection.leagueName,
                            version = this@transform.Delta.toString(),
                            leagueLogo = imageUrlSet?.getCompetitionLogo("${selection.cid}") ?: "",
                            isLiveGroup = selection.isLive,
                            itemGroupPosition = index + 1
                        ).apply {
                            this.betTypeTitles = betTypeTitles
                            this.itemSublist = itemSublist
                            itemExpand = true
                        }
                    }
                }
                deltas += (this@transform.Delta.toString())
                imEventsAndMarketsExpandItems +=
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.IM,
                        sportId,
                        sportName,
                        marketType = 6,
                        version = this@transform.Delta.toString(),
                        group = "$sportName 滚球中",
                        itemGroupPosition = 0,
                        isLiveGroup = true
                    ).also {
                        it.totalEventCount = num
                        it.itemSublist = leagueUiModels
                    }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return EventsAndMarketsUiModel(
        imEventsAndMarketsExpandItems,
        6,
        PlatformIdentifier.IM,
        field = deltas
    ).also {
        it.sportIds = newSportIds
    }
}

/**
 * 合并同一赛事组的子盘口
 */
fun List<SelsModel>?.combinationSubHandicap(sportId: Int): List<SelsModel>? {
    // A null list stays null.
    if (this == null) return null
    var result = this
    // Sports 3 and 36 get the list back unchanged and in its original order.
    if (sportId != 3 && sportId != 36) {
        var gId = 0
        // Keys are egid, or a negative counter for selections without a group. The TreeMap returns
        // groups in ascending key order: first the ungrouped ones, in reverse order of arrival,
        // then the grouped ones by egid. For example, egids 0, 5, 0, 2, 5 give keys -1, 5, -2, 2,
        // with the last selection merged into key 5; the output is the third, first, fourth and
        // second selections.
        val map = TreeMap<Int, SelsModel>()
        this.forEach { model ->
            val egid = model.egid
            // eventGroupId is set to egid on every selection, including ones that are later merged
            // away.
            model.eventGroupId = egid
            // A later selection with an egid already seen is not kept. Its main markets are
            // appended to the mls of the first selection of that group, each tagged with the later
            // selection's eid as subEventId, and the first selection is flagged hasSubHandicap.
            if (egid != 0 && map.containsKey(egid)) {
                map[egid]!!.run {
                    if (this.egid == egid) {
                        hasSubHandicap = true
                        val mainMarkets = mls ?: mutableListOf()
                        model.mls?.asSequence()?.filter { market ->
                            market.isMainMarket
                        }?.forEach { market ->
                            market.subEventId = model.eid
                            mainMarkets.add(market)
                        }
                    }
                }
            } else {
                // 无赛事组时用负数作为独立键
                if (egid == 0) {
                    // Each ungrouped selection gets the next key, -1, -2 and so on, so none of
                    // them collide or merge.
                    --gId
                    map[gId] = model
                } else {
                    map[model.egid] = model
                }
            }
        }

        result = map.values.toList()
    }
    return result
}

/**
 * Builds the full live list, where each ale entry becomes one live sport group even when its
 * filter leaves no events. Selections are folded, re-sorted by SortingType, filtered by
 * competitionIds and grouped into leagues by consecutive leagueId. The version and the deltas
 * entries come from this response's d.
 */
fun EventsAndMarketsLiveResponse.transformLive(request: EventsAndMarketsRequest.Live): EventsAndMarketsUiModel {
    val imEventsAndMarketsExpandItems = mutableListOf<EventsAndMarketsExpandItem>()
    val newSportIds = mutableListOf<Int>()
    val deltas = mutableListOf<String>()
    try {
        val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
        val imageUrlSet = imageUrl?.im
        var num = 0
        ale?.forEachIndexed { index, item ->
            num = 0
            val sportId = item.sid
            newSportIds += sportId
            val leagueUiModels = mutableListOf<LeagueUiModel>()
            var sportName = ""
            item.sels?.let { model ->
                var newModel = model.combinationSubHandicap(sportId)
                // SortingType 1 orders by edt alone; any other value orders by crbon and then edt.
                // The sort is stable, so ties keep the folded order.
                newModel = when (request.SortingType) {
                    1 -> {
                        newModel?.sortedWith { o1, o2 -> compareValues(o1.edt, o2.edt) }
                    }
                    else -> {
                        newModel?.sortedWith(compareBy(SelsModel::crbon, SelsModel::edt))
                    }
                }
                // An empty competitionIds list lets every selection through; otherwise only
                // selections whose cid is in the list are built and counted.
                newModel?.forEach { selection ->
                    if (request.competitionIds.isEmpty() || request.competitionIds.contains(selection.cid)) {
                        // sportName is overwritten for each kept selection. It stays empty for a
                        // sport with none, and the group label is then only the suffix.
                        sportName = SportId.IM.getSportName(selection.st)
                        selection.run {
                            if (eventGroupId <= 0) eventGroupId = egid
                            isLive = m == 3
                            // Under SortingType 1 sortedId is edt; otherwise it is crbon for live
                            // selections and cpmon for the others.
                            sortedId = when (request.SortingType) {
                                1 -> {
                                    edt
                                }
                                else -> {
                                    if (isLive) crbon.toString() else cpmon.toString()
                                }
                            }
                            leagueName = cn
                            leagueId = cid.toString()
                            this.sportId = sportId
                            this.sportName = sportName
                            homeTeamName = htn
                            awayTeamName = atn
                            homeTeamLogoId = htid
                            awayTeamLogoId = atid
                            homeTeamScore = getCurrentPartScores(true)
                            awayTeamScore = getCurrentPartScores(false)
                            eventDateTime = timeFormatForIM(edt)
                            canComboSelection = comboSelection()
                            homeTeamRedCards = hrc
                            awayTeamRedCards = arc
                            // Yellow cards are read from the first rss entry whose egti is 100.
                            // Without such an entry the yellow card fields are left untouched.
                            rss?.find { it.egti == 100 }?.let {
                                homeTeamYellowCards = it.hs
                                awayTeamYellowCards = it.`as`
                            }
                            moreBetTypeCount = mlc.toString()
                            isFavourite = isFav
                            isN = gtid == 0
                            timePart = timePart() ?: ""
                            liveTime = liveTime() ?: ""
                        }
                        val cornerScore = if (sportId == 1 && selection.hasCornerHandicap()) {
                            val rssModel = selection.rss?.firstOrNull()
                            rssModel?.let { it.hs.toString() to it.`as`.toString() }
                        } else {
                            null
                        }

                        selection.cornerScore = cornerScore
                        selection.currentJiePanJuScoreParts = selection.getCurrentJiePanJuScoreParts1()
                        selection.halfScores = selection.getHalfScoresBySportId()
                        // Each selection takes the request's marketType.
                        selection.marketType = request.marketType
                        selection.videoStatus = EventUiModel.VideoStatus.NoVideo
                        selection.animationStatus = if (selection.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                        if (selection.isLive) {
                            selection.eventStatus = if (selection.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                        } else {
                            selection.eventStatus = EventUiModel.Status.NotStarted
                        }

                        // 判断是否可以加进原类型
                        val eventUiModel = IMEventsUiModelBuilder.build(selection)
                        // num counts only the selections that passed the filter, and becomes the
                        // group's totalEventCount.
                        ++num
                        if (leagueUiModels.isNotEmpty() && leagueUiModels.last().leagueId == selection.leagueId) {
                            leagueUiModels.last().let { leagueUiModel ->
                                ++leagueUiModel.eventCount
                                eventUiModel.itemPosition = leagueUiModel.eventCount
                                eventUiModel.itemPositionStable = leagueUiModel.eventCount
                                leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                                    add(eventUiModel)
                                }
                            }
                        } else {
                            eventUiModel.itemPosition = 0
                            eventUiModel.itemPositionStable = 0
                            val itemSublist = mutableListOf<Any>()
                            itemSublist += eventUiModel
                            var startPosition = 0
                            val betTypeTitles = SparseArray<String>()
                            eventUiModel.markets?.mainMarketsMap?.keys?.forEach { betItemKey ->
                                betTypeTitles.append(startPosition++, betItemKey.betTypeTitle)
                            }
                            // Every league in this sport gets itemGroupPosition index + 1, with
                            // index counting ale entries.
                            leagueUiModels += LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                sportId = selection.sportId,
                                leagueId = selection.leagueId,
                                leagueName = selection.leagueName,
                                version = this@transformLive.d,
                                leagueLogo = imageUrlSet?.getCompetitionLogo("${selection.cid}") ?: "",
                                isLiveGroup = selection.isLive,
                                itemGroupPosition = index + 1
                            ).apply {
                                this.betTypeTitles = betTypeTitles
                                this.itemSublist = itemSublist
                                itemExpand = request.isExpandedAll
                            }
                        }
                    }
                }
            }
            deltas += (this@transformLive.d)
            imEventsAndMarketsExpandItems +=
                EventsAndMarketsExpandItem(
                    PlatformIdentifier.IM,
                    sportId,
                    sportName,
                    marketType = request.marketType,
                    version = this@transformLive.d,
                    group = "$sportName 滚球中",
                    itemGroupPosition = 0,
                    isLiveGroup = true
                ).also {
                    it.totalEventCount = num
                    it.itemExpand = request.isExpandedAll
                    it.itemSublist = leagueUiModels
                }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return EventsAndMarketsUiModel(
        imEventsAndMarketsExpandItems,
        request.marketType,
        PlatformIdentifier.IM,
        field = deltas
    ).also {
        it.sportIds = newSportIds
    }
}

/**
 * Builds no rows. The raw delta response is stored under Me.Live in baseUiModels, and the expand
 * item list is left null.
 */
private fun EventsAndMarketsDeltaResponse.transformLiveDelta(
    request: EventsAndMarketsRequest.Live
): EventsAndMarketsUiModel {
    val newLiveModel = EventsAndMarketsUiModel(null, request.marketType, PlatformIdentifier.IM)
    newLiveModel.baseUiModels = mapOf(Me.Live to this)
    return newLiveModel
}

/**
 * Builds one not-started page from a map of live flag to response, which may hold one live entry
 * and one not-started entry. Both entries share sportId, sportName and newCompetitionIds through
 * the local createEventUiModel. As a result, sportName is fixed by the first event built from
 * either entry, while sportId follows the latest one. The result also carries competitionIdsMap,
 * which holds the league ids seen on this page alongside those from the request's previous maps.
 */
private fun Map<*, *>.transformNotStarted(
    request: EventsAndMarketsRequest.NotStarted
): EventsAndMarketsUiModel {
    // 滚球联赛ID 在 competitionIdsMap 中的键
    val liveSportIdKey = -1
    val deltas = mutableListOf<String>()
    val imEventsAndMarketsExpandItems = mutableListOf<EventsAndMarketsExpandItem>()
    // Live ids are kept under the single key -1 and start from the previous live set. Not-started
    // ids are keyed by page number, with a fresh set for the current page.
    val competitionIdsMap = hashMapOf<Me, HashMap<Int, TreeSet<Int>>>(
        Me.Live to hashMapOf(
            liveSportIdKey to (request.previousCompetitionIdsForLive?.get(liveSportIdKey) ?: TreeSet<Int>())
        ),
        Me.NotStarted to hashMapOf(request.pageNumber to TreeSet<Int>())
    )

    // Previous pages are copied in after the fresh set. If they hold an entry for the current page
    // number, that entry replaces the fresh set, and this page's ids are then added to the earlier
    // set.
    request.previousCompetitionIds?.let {
        competitionIdsMap[Me.NotStarted]!!.putAll(it)
    }

    try {
        val imageUrl = App.appDataSource.getImageUrl(PlatformIdentifier.IM)
        val imageUrlSet = imageUrl?.im
        // sportId starts at -1 and sportName starts empty; both are set only inside
        // createEventUiModel.
        var sportId = -1
        var sportName = ""
        // Assigned a new set at the start of each branch, before createEventUiModel adds to it;
        // reading it before that would throw.
        lateinit var newCompetitionIds: HashSet<Int>

        // Keys must be Boolean and values EventsAndMarketsNotStartedResponse, or the casts throw;
        // the surrounding catch absorbs that.
        forEach { (key, value) ->
            val live = key as Boolean
            val response = value as EventsAndMarketsNotStartedResponse

            // Returns 1 when it opens a new league and 0 when the event joins the last league in
            // models, so callers add the result to their position counter. For example, leagues A,
            // A, B with the counter starting at 1 give A position 1 and B position 2, and leave
            // the counter at 3.
            fun createEventUiModel(
                models: MutableList<LeagueUiModel>,
                model: SelsModel,
                dataVersion: String,
                startEventGroupPosition: Int
            ): Int {
                // Records the league id even for events that join an existing league; the set
                // keeps only one copy of each id.
                newCompetitionIds.add(model.cid)
                // Only the first event sets the name; later events keep it, even when they belong
                // to another sport.
                if (sportName.isEmpty()) {
                    sportName = SportId.IM.getSportName(model.st)
                }
                sportId = model.st
                model.run {
                    isLive = m == 3
                    // SortType 1 uses edt as sortedId; otherwise it is crbon for live selections
                    // and cpmon for the others.
                    sortedId = when (request.SortType) {
                        1 -> {
                            edt
                        }
                        else -> {
                            if (isLive) crbon.toString() else cpmon.toString()
                        }
                    }
                    leagueName = cn
                    leagueId = cid.toString()
                    this.sportId = sportId
                    this.sportName = sportName
                    homeTeamName = htn
                    awayTeamName = atn
                    homeTeamLogoId = htid
                    awayTeamLogoId = atid
                    homeTeamScore = getCurrentPartScores(true)
                    awayTeamScore = getCurrentPartScores(false)
                    eventDateTime = timeFormatForIM(edt)
                    canComboSelection = comboSelection()
                }
                val cornerScore = if (sportId == 1 && model.hasCornerHandicap()) {
                    val rssModel = model.rss?.firstOrNull()
                    rssModel?.let { it.hs.toString() to it.`as`.toString() }
                } else {
                    null
                }

                model.cornerScore = cornerScore
                model.currentJiePanJuScoreParts = model.getCurrentJiePanJuScoreParts1()
                model.halfScores = model.getHalfScoresBySportId()
                model.also {
                    it.homeTeamRedCards = it.hrc
                    it.awayTeamRedCards = it.arc
                    it.moreBetTypeCount = it.mlc.toString()
                    it.isFavourite = it.isFav
                    it.isN = it.gtid == 0
                    it.timePart = it.timePart() ?: ""
                    it.liveTime = it.liveTime() ?: ""
                    it.videoStatus = EventUiModel.VideoStatus.NoVideo
                    it.animationStatus = if (it.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                    if (it.isLive) {
                        it.eventStatus = if (it.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                    } else {
                        it.eventStatus = EventUiModel.Status.NotStarted
                    }

                    // This path uses the request's Market rather than marketType.
                    it.marketType = request.Market
                }

                // 判断是否可以加进原类型
                val eventUiModel = IMEventsUiModelBuilder.build(model)
                // Joins the last league in models only when its leagueId matches. Each competition
                // group in the callers passes its own models list, so the match is checked within
                // that group.
                return if (models.isNotEmpty() && models.last().leagueId == model.leagueId) {
                    models.last().let { leagueUiModel ->
                        ++leagueUiModel.eventCount
                        eventUiModel.itemPosition = leagueUiModel.eventCount
                        eventUiModel.itemPositionStable = leagueUiModel.eventCount
                        leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                            add(eventUiModel)
                        }
                    }
                    0
                } else {
                    eventUiModel.itemPosition = 0
                    eventUiModel.itemPositionStable = 0
                    val itemSublist = mutableListOf<Any>()
                    itemSublist += eventUiModel
                    var startPosition = 0
                    val betTypeTitles = SparseArray<String>()
                    eventUiModel.markets?.mainMarketsMap?.keys?.forEach { betItemKey ->
                        betTypeTitles.append(startPosition++, betItemKey.betTypeTitle)
                    }
                    // Each new league records the request's pageNumber and uses this response's d
                    // as its version.
                    models += LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = model.sportId,
                        leagueId = model.leagueId,
                        leagueName = model.leagueName,
                        version = dataVersion,
                        leagueLogo = imageUrlSet?.getCompetitionLogo("${model.cid}") ?: "",
                        currentPageNumber = request.pageNumber,
                        isLiveGroup = model.isLive,
                        itemGroupPosition = startEventGroupPosition
                    ).apply {
                        this.betTypeTitles = betTypeTitles
                        itemExpand = request.isExpandedAll
                        this.itemSublist = itemSublist
                    }
                    1
                }
            }

            // 是否是 滚球
            if (live) {
                // 是 第一页时展示
                if (request.pageNumber > 1) {
                    // Live events are shown only on the first page. Later pages skip the live
                    // entry and leave its competition set as it was.
                    return@forEach
                }
                newCompetitionIds = hashSetOf()
                var itemTotalCount = 0
                val imEventsAndMarketsLeaguesLive = arrayListOf<LeagueUiModel>()
                val innerGroupLeaguesLiveMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()

                // sportId here is still -1, or the last sport seen in the other entry, because it
                // is only reassigned inside createEventUiModel, so the first event's sport is used.
                val newModels = response.sel?.let { it.combinationSubHandicap(it.firstOrNull()?.st ?: sportId) }
                // SortType 1 orders by edt; any other value orders by crbon and then edt.
                val sortedModels = when (request.SortType) {
                    1 -> {
                        newModels?.sortedWith { o1, o2 -> compareValues(o1.edt, o2.edt) }
                    }
                    else -> {
                        newModels?.sortedWith(compareBy(SelsModel::crbon, SelsModel::edt))
                    }
                }
                if (sortedModels != null) {
                    var startEventGroupPosition = 1
                    sortedModels.forEach { model ->
                        ++itemTotalCount
                        // When com is non-empty, each event goes to the first competition whose
                        // joinGroupIfWithinRangeTimeAndSameLeagueId accepts its cid and edt. An
                        // event that no competition accepts is still counted in itemTotalCount but
                        // is placed in no league.
                        val competitions = response.com
                        if (!competitions.isNullOrEmpty()) {
                            val innerGroupPosition = competitions.indexOfFirst { competition ->
                                competition.joinGroupIfWithinRangeTimeAndSameLeagueId(model.cid, model.edt)
                            }
                            if (innerGroupPosition != -1) {
                                // The first event of a competition creates that group's league
                                // list, stored under the competition's index; later events append
                                // to it.
                                if (innerGroupLeaguesLiveMap.containsKey(innerGroupPosition)) {
                                    startEventGroupPosition += createEventUiModel(
                                        innerGroupLeaguesLiveMap[innerGroupPosition]!!,
                                        model,
                                        response.d,
                                        startEventGroupPosition
                                    )
                                } else {
                                    val innerGroupLeagues = arrayListOf<LeagueUiModel>()
                                    startEventGroupPosition += createEventUiModel(
                                        innerGroupLeagues,
                                        model,
                                        response.d,
                                        startEventGroupPosition
                                    )
                                    innerGroupLeaguesLiveMap[innerGroupPosition] = innerGroupLeagues
                                }
                            }
                        } else {
                            // Without a competition list, every event goes into the single live
                            // league list.
                            startEventGroupPosition += createEventUiModel(
                                imEventsAndMarketsLeaguesLive,
                                model,
                                response.d,
                                startEventGroupPosition
                            )
                        }
                    }
                }

                // Under sortType 1 with a competition list, the league list that is shown is
                // rebuilt from the competition groups.
                if (request.SortType == 1 && !response.com.isNullOrEmpty()) {
                    // Under SortType 1 the list that is shown is replaced by the leagues of the
                    // competition groups, in the map's iteration order.
                    imEventsAndMarketsLeaguesLive.clear()
                    innerGroupLeaguesLiveMap.values.forEach { innerGroupLeagues ->
                        imEventsAndMarketsLeaguesLive.addAll(innerGroupLeagues)
                    }
                }

                // The live set keeps growing across calls, because it started from the previous
                // live set.
                competitionIdsMap[Me.Live]!![liveSportIdKey]!!.addAll(newCompetitionIds)
                deltas += (response.d)

                // The live group is added only when it has leagues, and it always goes first,
                // ahead of the not-started group.
                if (imEventsAndMarketsLeaguesLive.isNotEmpty()) {
                    imEventsAndMarketsExpandItems.add(
                        0,   // 滚球
                        EventsAndMarketsExpandItem(
                            PlatformIdentifier.IM,
                            sportId,
                            sportName,
                            marketType = request.Market,
                            version = response.d,
                            group = "$sportName 滚球中",
                            itemGroupPosition = 0,
                            isLiveGroup = true
                        ).also {
                            it.totalEventCount = itemTotalCount
                            it.itemExpand = request.isExpandedAll
                            it.itemSublist = imEventsAndMarketsLeaguesLive
                        }
                    )
                }
            } else {
                // This branch runs on every page and mirrors the live one, except that its default
                // sort uses cpmon and its group is always added.
                newCompetitionIds = hashSetOf()
                var itemTotalCount = 0
                val imEventsAndMarketsLeaguesNotStarted = mutableListOf<LeagueUiModel>()
                val innerGroupLeaguesNotStartedMap = hashMapOf<Int, ArrayList<LeagueUiModel>>()

                val newModels = response.sel?.let { it.combinationSubHandicap(it.firstOrNull()?.st ?: sportId) }
                val sortedModels = when (request.SortType) {
                    1 -> {
                        newModels?.sortedWith { o1, o2 -> compareValues(o1.edt, o2.edt) }
                    }
                    else -> {
                        newModels?.sortedWith(compareBy(SelsModel::cpmon, SelsModel::edt))
                    }
                }
                if (sortedModels != null) {
                    var startEventGroupPosition = 1
                    sortedModels.forEach { model ->
                        ++itemTotalCount
                        val competitions = response.com
                        if (!competitions.isNullOrEmpty()) {
                            val innerGroupPosition = competitions.indexOfFirst { competition ->
                                competition.joinGroupIfWithinRangeTimeAndSameLeagueId(model.cid, model.edt)
                            }
                            if (innerGroupPosition != -1) {
                                if (innerGroupLeaguesNotStartedMap.containsKey(innerGroupPosition)) {
                                    startEventGroupPosition += createEventUiModel(
                                        innerGroupLeaguesNotStartedMap[innerGroupPosition]!!,
                                        model,
                                        response.d,
                                        startEventGroupPosition
                                    )
                                } else {
                                    val innerGroupLeagues = arrayListOf<LeagueUiModel>()
                                    startEventGroupPosition += createEventUiModel(
                                        innerGroupLeagues,
                                        model,
                                        response.d,
                                        startEventGroupPosition
                                    )
                                    innerGroupLeaguesNotStartedMap[innerGroupPosition] = innerGroupLeagues
                                }
                            }
                        } else {
                            startEventGroupPosition += createEventUiModel(
                                imEventsAndMarketsLeaguesNotStarted,
                                model,
                                response.d,
                                startEventGroupPosition
                            )
                        }
                    }
                }

                if (request.SortType == 1 && !response.com.isNullOrEmpty()) {
                    imEventsAndMarketsLeaguesNotStarted.clear()
                    innerGroupLeaguesNotStartedMap.values.forEach { innerGroupLeagues ->
                        imEventsAndMarketsLeaguesNotStarted.addAll(innerGroupLeagues)
                    }
                }

                // The ids go into the current page's set in competitionIdsMap.
                competitionIdsMap[Me.NotStarted]!![request.pageNumber]?.addAll(
                    newCompetitionIds
                )
                deltas += (response.d)

                imEventsAndMarketsExpandItems +=
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.IM,
                        sportId,
                        sportName,
                        marketType = request.Market,
                        version = response.d,
                        group = "$sportName 未开赛",
                        itemGroupPosition = 0,
                        isLiveGroup = false
                    ).also {
                        it.totalEventCount = itemTotalCount
                        it.itemExpand = request.isExpandedAll
                        it.itemSublist = imEventsAndMarketsLeaguesNotStarted
                    }
            }
        }
    } catch (e: Exception) {
        // Failures are only logged; the groups already built and the competition map are still
        // returned.
        e.printStackTrace()
    }

    // 有滚球项且未开赛项没有联赛时，移除未开赛项
    if (imEventsAndMarketsExpandItems.let {
            // Index 1 can only be the not-started group, because the live group is inserted at
            // index 0 and the map holds at most one entry per flag.
            it.size == 2 && it[1].leagues().isEmpty()
        }) {
        imEventsAndMarketsExpandItems.removeAt(1)
    }

    return EventsAndMarketsUiModel(
        imEventsAndMarketsExpandItems,
        request.Market,
        PlatformIdentifier.IM,
        field = deltas
    ).also {
        // 清理 competitionIdsMap
        if (request.SortType == 1) {
            // With SortType 1 both id maps are emptied before they are returned, so the result
            // carries no competition ids.
            competitionIdsMap[Me.NotStarted]?.clear()
            competitionIdsMap[Me.Live]?.clear()
        }
        it.competitionIds = competitionIdsMap
        // The paging fields are copied from the request unchanged.
        it.hasNextPage = request.hasNextPage
        it.currentPageNumber = request.pageNumber
    }
}

/**
 * Delta path for not-started pages: no rows are built, and each delta response is stored under
 * Me.Live or Me.NotStarted according to its Boolean key. Values must be
 * EventsAndMarketsDeltaResponse, or the cast throws, and nothing here catches it.
 */
private fun Map<*, *>.transformNotStartedDelta(
    request: EventsAndMarketsRequest.NotStarted
): EventsAndMarketsUiModel {
    val market = request.Market
    val baseUiModelMap = hashMapOf<Me, IMEventsResponseModel>()
    forEach { (key, value) ->
        val isLive = key as Boolean
        val response = value as EventsAndMarketsDeltaResponse
        if (isLive) {
            baseUiModelMap[Me.Live] = response
        } else {
            baseUiModelMap[Me.NotStarted] = response
        }
    }
    val newNotStartedModel = EventsAndMarketsUiModel(null, market, PlatformIdentifier.IM)
    newNotStartedModel.baseUiModels = baseUiModelMap
    return newNotStartedModel
}
