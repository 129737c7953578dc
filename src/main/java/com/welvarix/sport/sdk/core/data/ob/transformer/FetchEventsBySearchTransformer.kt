/*
 * Turns an OB events-and-markets response for a keyword search into the sectioned list model the
 * UI shows. transform takes the search fields from the request and passes them, with fixed sort,
 * page and market-type values, to toUiModel. toUiModel filters matches by keyword, groups them by
 * sport, and splits each sport into a live section and a not-live section. For each match,
 * createEventUiModel fills the match's display fields and files it under a league row, so the
 * order of matches in the response fixes the row order and item positions. The stored OB favourite
 * record, read and written through App.appDataSource, is the only state outside the call, and it
 * is rewritten only when the market type is 6.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import kotlin.math.roundToInt

internal class FetchEventsBySearchTransformer : ResponseTransformer<IEventsBySearchRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {
    override fun transform(
        request: IEventsBySearchRequest,
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        // The unchecked cast throws ClassCastException for any other IEventsBySearchRequest
        // subtype; Search is the type that supplies keyword, sportId and isHKOddsType.
        val searchRequest = request as EventsBySearchRequest.Search

        // Sort 1 makes createEventUiModel merge every event into the first league row with the
        // same leagueId anywhere in its list. Page 1 becomes each league row's version and page
        // number.
        return this.toUiModel(
            response = response,
            requestSort = 1,
            euid = "",
            requestMarketType = 0,
            isHKOddsType = searchRequest.isHKOddsType,
            currentPage = 1,
            fromNetwork = fromNetwork,
            searchKeyword = searchRequest.keyword,
            requestSportId = searchRequest.sportId
        )
    }

    /**
     * Builds the sections first, then applies the favourites-only cut for market type 6, then
     * copies the paging fields from the response. The load-more and refresh flags are copied onto
     * the result unchanged.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        requestSort: Int,
        euid: String,
        requestMarketType: Int,
        isHKOddsType: Boolean,
        currentPage: Int,
        fromNetwork: Boolean,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        isExpandedAll: Boolean = true,
        hasItemSubList: Boolean = true,
        searchKeyword: String? = null,
        requestSportId: Int? = null
    ): EventsAndMarketsUiModel {
        val expandItemList = arrayListOf<EventsAndMarketsExpandItem>()
        // Market type 100 switches the section titles and fills league rows with
        // championsLeagueMarketsList instead of the built bet-type item.
        val isGuessMarket = requestMarketType == 100
        var oBEventList: List<OBMatch>? = listOf()
        // The stored favourites are copied into a new model with mutable id lists. When nothing is
        // stored the copy is null, and each event's own mf flag decides whether it is a favourite.
        val oBFavouriteModel = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        val globalModel = oBFavouriteModel?.let { model ->
            FavouriteEventModel(model.sportList.map { FavouriteEventModel.SportIdModel(it.id, it.eventIdList.toMutableList()) }.toMutableList())
        }
        var leagueBaseUrl: String? = null
        // The image-domain lookup and the keyword filter share one try. If either throws, the
        // trace is printed and oBEventList stays the empty list, so the result is empty rather
        // than unfiltered.
        try {
            val imageUrlModel = App.appDataSource.getImageUrl(PlatformIdentifier.OB)
            leagueBaseUrl = imageUrlModel?.ob?.domain
            oBEventList = if (searchKeyword.isNullOrEmpty()) {
                response.data
            } else {
                // A match is kept when the keyword occurs, ignoring case, in tnjc, tn, mhn or man,
                // and tn holds at most one '-'. For example, keyword "city" matches a mhn of "Man
                // City", but a tn of "A-B-C" has two dashes, so that match is dropped even though
                // it matches.
                response.data?.filter {
                    ((it.tnjc?.contains(searchKeyword, true) == true) || it.tn.contains(searchKeyword, true) || (it.mhn?.contains(searchKeyword, true) == true) || (it.man?.contains(searchKeyword, true) == true)) && (it.tn.count { cn -> cn == '-' } <= 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val oBEventGroupList = oBEventList?.groupBy { it.csid }
            oBEventGroupList?.forEach { (key, evtList) ->
                var sortedLiveEventCount = 0
                var sortedNotLiveEventCount = 0
                var liveItemIndexId = 1
                var notLiveItemIndexId = 1
                val currentEventLiveList = arrayListOf<LeagueUiModel>()
                val currentEventNotLiveList = arrayListOf<LeagueUiModel>()
                evtList.forEach { event ->
                    if (event.live()) {
                        ++sortedLiveEventCount
                        createEventUiModel(currentEventLiveList, fromNetwork, hasItemSubList, euid, isHKOddsType, globalModel, requestSort, leagueBaseUrl, currentPage, isGuessMarket, isExpandedAll, event, liveItemIndexId, true)
                        ++liveItemIndexId
                    } else {
                        ++sortedNotLiveEventCount
                        createEventUiModel(currentEventNotLiveList, fromNetwork, hasItemSubList, euid, isHKOddsType, globalModel, requestSort, leagueBaseUrl, currentPage, isGuessMarket, isExpandedAll, event, notLiveItemIndexId, false)
                        ++notLiveItemIndexId
                    }
                }
                // An empty csid means sport 0. A non-numeric csid throws; the catch at 119 then
                // abandons the remaining sport groups but keeps the sections already added.
                val sportId = if (key.isEmpty()) 0 else key.toInt()
                val sportName = SportId.OB.sportName(sportId)
                if (currentEventLiveList.isNotEmpty()) {
                    val liveTitle = if (!isGuessMarket) "$sportName 滚球中" else "$sportName 可竞猜"
                    val expandItem = EventsAndMarketsExpandItem(PlatformIdentifier.OB, sportId, sportName, requestMarketType, "", liveTitle, 0, true)
                    expandItem.totalEventCount = sortedLiveEventCount
                    expandItem.itemSublist = currentEventLiveList
                    expandItemList.add(expandItem)
                }
                // A not-live section is also added when the live list is empty, so a sport whose
                // lists both ended up empty still yields one empty not-live section.
                if (currentEventNotLiveList.isNotEmpty() || currentEventLiveList.isEmpty()) {
                    val notLiveTitle = if (isGuessMarket) "$sportName 可竞猜" else "$sportName 未开赛"
                    val expandItem = EventsAndMarketsExpandItem(PlatformIdentifier.OB, sportId, sportName, requestMarketType, "", notLiveTitle, 0, false)
                    expandItem.totalEventCount = sortedNotLiveEventCount
                    expandItem.itemSublist = currentEventNotLiveList
                    expandItemList.add(expandItem)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // sortedBy is stable, so within one sport id the live section stays ahead of the not-live
        // one.
        var denyDataSourceList = expandItemList.sortedBy { it.sportId }
        // Market type 6 keeps only favourite events. With no stored record, or a record with no
        // sports, the result is empty and storage is left as is.
        if (requestMarketType == 6) {
            if (globalModel == null || globalModel.sportList.isEmpty()) {
                denyDataSourceList = emptyList()
            } else {
                // When every stored sport entry has a non-empty id, membership in the stored id
                // list decides. Otherwise the isFavourite flag set by createEventUiModel decides.
                val isOBEventIdNonNullAndNonEmpty = globalModel.sportList.isNotEmpty() && globalModel.sportList.all { it.id.isNotEmpty() }
                val currentModel = FavouriteEventModel.createEmpty()
                val dataList = mutableMapOf<String, MutableList<String>>()
                denyDataSourceList.forEach { expandItem ->
                    expandItem.leagues().forEach { leagueItem ->
                        leagueItem.events().forEach { eventItem ->
                            val sportIdStr = expandItem.sportId.toString()
                            val favouriteFilter = if (isOBEventIdNonNullAndNonEmpty) {
                                globalModel.allEventIdsList.contains(eventItem.eventId)
                            } else {
                                eventItem.isFavourite
                            }
                            if (favouriteFilter) {
                                if (dataList[sportIdStr] == null) dataList[sportIdStr] = mutableListOf()
                                dataList[sportIdStr]?.add(eventItem.eventId)
                            }
                        }
                    }
                }
                // Ids are de-duplicated per sport and joined with commas. For example, sport "1"
                // with ids [a, b, a] is added as "a,b".
                dataList.forEach { key, value ->
                    currentModel.addEventId(eventIds = value.distinct().joinToString(","), sportId = key)
                }
                // Storage is replaced by only the favourites found among this response's events,
                // so stored ids missing from the response are dropped. When none are found, null
                // is saved and the list is emptied.
                if (currentModel.sportList.isEmpty()) {
                    denyDataSourceList = emptyList()
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
                } else {
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, currentModel)
                    val allEventIDList = currentModel.allEventIdsList

                    val filterDataSourceList = arrayListOf<EventsAndMarketsExpandItem>()
                    // This rebuilds the sections in place. Only leagues with at least one kept
                    // event stay, their sublists are replaced by those events, and totalEventCount
                    // is recounted from them.
                    denyDataSourceList.forEach { expandItem ->
                        val leagueList = mutableListOf<LeagueUiModel>()
                        for (leagueItem in expandItem.leagues()) {
                            val filterEventList = leagueItem.events().filter { eventItem -> allEventIDList.contains(eventItem.eventId) }
                            if (filterEventList.isNotEmpty()) {
                                leagueItem.itemSublist = filterEventList
                                leagueList.add(leagueItem)
                            }
                        }
                        if (leagueList.isNotEmpty()) {
                            expandItem.itemSublist = leagueList
                            expandItem.totalEventCount = leagueList.sumOf { leagueItem -> leagueItem.events().size }
                            filterDataSourceList.add(expandItem)
                        }
                    }
                    denyDataSourceList = filterDataSourceList.filter { it.leagues().isNotEmpty() }
                    // 只保留请求的那个体育分类
                    val targetSportId = requestSportId
                    // For example, if sport 2 is requested but only sport 1 has favourites here,
                    // the sport 1 sections are shown. With no requested sport, only the first
                    // favourite sport in the new record is shown.
                    if (targetSportId != null) {
                        val filteredBySport = denyDataSourceList.filter { it.sportId == targetSportId }
                        if (filteredBySport.isEmpty()) {
                            val firstFavSportId = currentModel.sportList.firstOrNull()?.id
                            denyDataSourceList = if (firstFavSportId != null) {
                                denyDataSourceList.filter { it.sportId.toString() == firstFavSportId }
                            } else emptyList()
                        } else {
                            denyDataSourceList = filteredBySport
                        }
                    } else {
                        val firstFavoriteSportId = currentModel.sportList.firstOrNull()?.id
                        denyDataSourceList = if (firstFavoriteSportId != null && firstFavoriteSportId.isNotEmpty()) {
                            denyDataSourceList.filter { it.sportId.toString() == firstFavoriteSportId }
                        } else {
                            emptyList()
                        }
                    }
                }
            }
        }
        val itemList = denyDataSourceList
        // hasNextPage compares the page number with the rounded page total. With pages 3 and page
        // 1 it is true; with pages 1 it is false.
        val eventUiModel = EventsAndMarketsUiModel(items = itemList, marketType = requestMarketType, platformIdentifier = PlatformIdentifier.OB, fromNetwork = fromNetwork)
        eventUiModel.currentPageNumber = currentPage
        eventUiModel.totalPages = response.pages
        eventUiModel.totalEventsCount = response.cto
        eventUiModel.isLoadMore = isLoadMore
        eventUiModel.isPullToRefresh = isPullToRefresh
        eventUiModel.hasNextPage = currentPage < response.pages.toDouble().roundToInt()
        return eventUiModel
    }

    /**
     * Writes the display fields directly onto the OBMatch and builds its bet-type item with
     * OBEventsUiModelBuilder. It then either starts a new league row in createList or appends the
     * item to an existing row. createList is changed in place and is owned by the caller.
     */
    private fun createEventUiModel(
        createList: MutableList<LeagueUiModel>,
        fromNetwork: Boolean,
        hasItemSubList: Boolean,
        euid: String,
        isHKOddsType: Boolean,
        globalModel: FavouriteEventModel?,
        requestSort: Int,
        leagueBaseUrl: String?,
        currentPage: Int,
        isGuessMarket: Boolean,
        isExpandedAll: Boolean,
        event: OBMatch,
        newItemIndexId: Int,
        isLiveFlag: Boolean
    ) {
        val sportId = if (event.csid.isEmpty()) 0 else event.csid.toInt()
        event.fromNetwork = fromNetwork
        event.isLive = isLiveFlag
        event.hasItemSubList = hasItemSubList
        event.euid = euid
        event.isHKOddsType = isHKOddsType
        event.sortedId = newItemIndexId.toString()
        event.leagueName = event.tn
        event.leagueId = event.tid
        event.eventId = event.mid ?: ""
        event.sportId = sportId
        event.sportName = event.csna
        // A missing team name falls back to onTn, then to an empty string.
        event.homeTeamName = event.mhn ?: (event.onTn ?: "")
        event.awayTeamName = event.man ?: (event.onTn ?: "")
        event.homeTeamLogoUrl = if (event.mhlu.isNullOrEmpty()) null else event.mhlu
        event.awayTeamLogoUrl = if (event.malu.isNullOrEmpty()) null else event.malu
        event.leagueLogoUrl = if (event.lurl.isNullOrBlank()) null else listOf(event.lurl)
        val currentScores = event.currentScores
        event.homeTeamScore = currentScores?.get(0) ?: ""
        event.awayTeamScore = currentScores?.get(1) ?: ""
        // Market category 100 shows no date; otherwise mgt is read as milliseconds.
        event.eventDateTime = if (event.mcg == 100) "" else event.mgt.toLong().millisecondsToMMddHHmmTextByCalendar().orEmpty()
        val comingSoonMin = minutesUntilMatchStart(event.mgt.toLong())
        // Shown only from 1 to 60 minutes before the start; for example, 45 gives "45分钟后开赛". Zero,
        // negative or larger values give an empty string.
        event.matchComingSoonMins = if (comingSoonMin in 1L..60L) "${comingSoonMin}分钟后开赛" else ""
        event.matchDuration = event.mle
        event.cornerScores = event.cornerSores
        // Sport 5 shows juScores in the half-score slot; all other sports show halfTimeScores.
        event.halfScores = if (sportId == 5) event.juScores else event.halfTimeScores
        event.currentJiePanJuScoreParts = event.currentPartScores
        val redCards = event.redCards
        val yellowCards = event.yellowCards
        event.homeTeamRedCards = redCards?.get(0) ?: ""
        event.awayTeamRedCards = redCards?.get(1) ?: ""
        event.homeTeamYellowCards = yellowCards?.get(0) ?: ""
        event.awayTeamYellowCards = yellowCards?.get(1) ?: ""
        event.moreBetTypeCount = event.mc.toString()
        // A stored record with at least one sport takes priority over the server's mf flag.
        event.isFavourite = if (globalModel != null && globalModel.sportList.isNotEmpty()) {
            globalModel.containsEventId(event.eventId)
        } else {
            event.mf
        }
        event.isN = event.mng == 1
        event.timePart = event.timePart()
        event.bestOfXSets = event.mfo ?: ""
        var liveTime = event.mst?.toLong() ?: 0L
        // A missing or non-positive mst falls back to defaultCountdownShowing. For sport 2 the
        // value is capped using mlet; for example, "48:00" gives a limit of 2880, so an mst of
        // 3000 is shown as 2880.
        event.liveTime = if (liveTime <= 0L) {
            event.defaultCountdownShowing()
        } else {
            if (sportId == 2) {
                val idx = event.mlet?.split(":")
                // 比赛时长上限（分钟转秒）
                if (idx != null && idx.size == 2 && idx[0].isNotEmpty() && !idx[0].equals("null", ignoreCase = true)) {
                    val limit = (idx[0].toInt() * 60).toLong()
                    if (liveTime > limit) liveTime = limit
                }
            }
            liveTime.secondsToMMss()
        }
        // timeOut() wins: the event is Paused whatever mcg is. Otherwise mcg 1 means Live and any
        // other value means NotStarted.
        event.eventStatus = if (!event.timeOut()) (if (event.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted) else EventUiModel.Status.Paused
        // The values 0, 1 and 2 map to the three configured states; any other value means no
        // video, and the same holds for mvs and animation below.
        event.videoStatus = when (event.mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }
        event.animationStatus = when (event.mvs) {
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        }
        event.marketType = event.mcg
        event.hasCornerHandicap = event.cosCorner
        event.baseballState = EventUiModel.Score.ScoreBoard.BaseballState(event.ballsCountState(), event.basesState(), event.outsCountState())
        val betType = OBEventsUiModelBuilder.build(event)
        // With sort 1, an event joins its league's row even when other leagues come in between.
        // Other sorts only join the last row, so a league interrupted by another league starts a
        // new row.
        val refEvent = if (requestSort == 1) {
            createList.firstOrNull { leagueModel -> leagueModel.leagueId == event.leagueId }
        } else {
            createList.lastOrNull()?.takeIf { leagueModel -> leagueModel.leagueId == event.leagueId }
        }
        // A new league row starts with eventCount 1, and its first item is at position 0.
        if (createList.isEmpty() || refEvent == null) {
            val sublist = arrayListOf<Any>(betType)
            betType.itemPosition = 0
            betType.itemPositionStable = 0
            // 按主盘口顺序记录投注类型标题
            val titles = SparseArray<String>()
            betType.markets?.mainMarketsMap?.keys?.forEachIndexed { titleKeyIndex, category ->
                titles.append(titleKeyIndex, category.betTypeTitle)
            }
            // The logo URL is built only when both the domain and lurl are non-empty. For example,
            // domain "d" and lurl "x.png" give "d/x.png".
            val obLeagueLogo = if (!leagueBaseUrl.isNullOrEmpty() && !event.lurl.isNullOrEmpty()) {
                "$leagueBaseUrl/${event.lurl}"
            } else {
                null
            }
            val leagueExpandItem = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.OB,
                sportId = event.sportId,
                leagueId = event.leagueId,
                leagueName = event.leagueName,
                version = currentPage.toString(),
                leagueLogo = obLeagueLogo,
                eventCount = 1,
                isHotLeague = event.tf,
                placeholder = event.homeTeamName,
                currentPageNumber = currentPage,
                isLiveGroup = event.isLive,
                itemGroupPosition = newItemIndexId
            )
            leagueExpandItem.betTypeTitles = titles
            leagueExpandItem.itemExpand = isExpandedAll
            // In the guess market the row holds the champions-league market list, which may be
            // null, instead of the single bet-type item.
            leagueExpandItem.itemSublist = if (isGuessMarket) betType.markets?.championsLeagueMarketsList else sublist
            createList.add(leagueExpandItem)
        } else {
            // The new item's position is the row's count before the increment, so a league's
            // second event gets 1 and its third gets 2.
            betType.itemPosition = refEvent.eventCount
            betType.itemPositionStable = refEvent.eventCount
            ++refEvent.eventCount
            // The sublist is copied and then assigned back, so the row gets a new list. If the
            // row's sublist is null, nothing is appended, but eventCount has still gone up.
            val itemSublistRef = refEvent.itemSublist?.toMutableList()
            if (isGuessMarket) {
                val championsLeagueMarketsList = betType.markets?.championsLeagueMarketsList
                if (championsLeagueMarketsList != null && itemSublistRef != null) {
                    itemSublistRef.addAll(championsLeagueMarketsList)
                }
            } else {
                itemSublistRef?.add(betType)
            }
            refEvent.itemSublist = itemSublistRef
        }
    }
}
