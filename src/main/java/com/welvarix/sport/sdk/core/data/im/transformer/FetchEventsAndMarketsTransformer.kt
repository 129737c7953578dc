/*
 * Turns raw IM responses into the list model that the event screens show: sport categories
 * (EventsAndMarketsExpandItem) holding leagues (LeagueUiModel), which hold events (EventUiModel)
 * or markets. transform picks a conversion by request type and casts the untyped response to the
 * matching response class. The favourite, popular and not-started paths each copy raw SelsModel
 * fields onto display fields and build an event with IMEventsUiModelBuilder. They add that event
 * to the last league when the league matches and otherwise open a new league. Delta requests build
 * no tree: their responses are attached under baseUiModels. The not-started path also returns the
 * competition ids it saw, keyed per page, and these come back on later requests.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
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
import com.welvarix.sport.sdk.core.data.im.transform.combinationSubHandicap
import com.welvarix.sport.sdk.core.data.im.transform.transformLive
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import java.util.TreeSet

/**
 * Stateless; every call builds fresh lists from its arguments alone, apart from reading image URLs
 * through App.appDataSource.
 */
internal class FetchEventsAndMarketsTransformer :
    ResponseTransformer<IEventsAndMarketsRequest, Any, EventsAndMarketsUiModel> {

    /**
     * The request type decides both which toUiModel overload runs and which class the response is
     * cast to, so a response of another class fails with ClassCastException here. Requests of any
     * other type throw IllegalArgumentException, with a message built from a string resource and
     * the request's toString.
     */
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: Any,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        return when (request) {
            is EventsAndMarketsRequest.ChampionsLeague -> toUiModel(
                response as ChampionsLeagueResponse,
                request.sportId
            )

            is EventsAndMarketsRequest.Favourite -> toUiModel(
                response as BaseIMResponse,
                request
            )

            is EventsAndMarketsRequest.Favourite.EventsCount -> toUiModel(
                response as EventsAndMarketsFavouriteResponse.EventsCount
            )

            is EventsAndMarketsRequest.Live -> toUiModel(
                response as BaseIMResponse,
                request
            )

            is EventsAndMarketsRequest.NotStarted -> toUiModel(
                response as Map<*, *>,
                request
            )

            is EventsAndMarketsRequest.Popular -> toUiModel(
                response as EventsAndMarketsPopularResponse
            )

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchEventsAndMarkets",
                    request.toString()
                )
            )
        }
    }

    /**
     * Builds one event and one league for each oel, in response order, and puts all the leagues
     * into a single category. Example: three oels give leagues with itemGroupPosition 0, 1 and 2,
     * and events with timePart "0", "1" and "2". Every level gets the fixed marketType 2.
     */
    private fun toUiModel(
        response: ChampionsLeagueResponse,
        sportId: Int
    ): EventsAndMarketsUiModel {
        val leagueList = mutableListOf<LeagueUiModel>()
        val sportName = SportId.IM.getSportName(sportId)
        val imageSet =
            App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
        // A null oels list gives a category whose league list is empty, not an exception.
        response.oels?.forEachIndexed { index, oel ->
            val event = EventUiModel(
                platformIdentifier = PlatformIdentifier.IM,
                marketType = 2,
                eventId = oel.cid,
                sportId = oel.st,
                sportName = sportName,
                isLive = false,
                leagueId = oel.cid,
                eventDateTime = oel.dts,
                displayTime = timeFormatForIM(oel.edt),
                leagueName = oel.oen,
                timePart = index.toString(),
                homeTeamName = oel.oen,
                awayTeamName = oel.oen,
            ).apply {
                // Set inside apply because IMMarketsBuilder.build receives the event being built
                // as its second argument.
                markets = IMMarketsBuilder.build(oel, this)
            }

            // The league shows the market list built for the event, not the event itself, and it
            // starts expanded.
            LeagueUiModel(
                sportId = oel.st,
                version = oel.dts,
                isLiveGroup = false,
                leagueId = oel.cid,
                leagueName = oel.oen,
                leagueLogo = imageSet?.getCompetitionLogo("${oel.cid}") ?: "",
                platformIdentifier = PlatformIdentifier.IM,
                itemGroupPosition = index,
                key = oel.oen
            ).apply {
                itemExpand = true
                // The not-null assertion throws NullPointerException when the builder returns null
                // markets, and no try block in this method catches it.
                itemSublist = event.markets!!.championsLeagueMarketsList
                leagueList.add(this)
            }
        }

        // This path always returns exactly one category, labelled with the sport name of the
        // request's sportId and a fixed suffix.
        val dropdownList = listOf(
            EventsAndMarketsExpandItem(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = sportId,
                sportName = sportName,
                marketType = 2,
                group = "$sportName 未开赛",
                itemGroupPosition = 0,
                isLiveGroup = false
            ).apply { itemSublist = leagueList }
        )

        // Only items, marketType and platform are set, so sportIds, field and the other extras
        // keep whatever defaults the model gives them.
        return EventsAndMarketsUiModel(
            items = dropdownList,
            marketType = 2,
            platformIdentifier = PlatformIdentifier.IM
        )
    }

    private fun toUiModel(
        response: BaseIMResponse,
        request: EventsAndMarketsRequest.Live
    ): EventsAndMarketsUiModel {
        // A null or empty Delta means a full snapshot, built by the transformLive extension. Any
        // other value means the response is a delta, which is passed on without being turned into
        // a tree.
        return if (request.Delta.isNullOrEmpty()) {
            (response as EventsAndMarketsLiveResponse).transformLive(request)
        } else {
            // The cast must match the Delta check above, because a full response given with a
            // non-empty Delta would fail here.
            transformLiveDelta(response as EventsAndMarketsDeltaResponse, request)
        }
    }

    private fun toUiModel(
        response: Map<*, *>,
        request: EventsAndMarketsRequest.NotStarted
    ): EventsAndMarketsUiModel {
        // Same split as the live overload: an empty Delta builds the full tree, otherwise the map
        // of delta responses is passed on as is.
        return if (request.Delta.isNullOrEmpty()) {
            transformNotStarted(response, request)
        } else {
            transformNotStartedDelta(response, request)
        }
    }

    /**
     * Groups favourite events into categories by sport, in list order. A new category, with one
     * new league, opens whenever an event's sport differs from the last category's sport.
     * Otherwise the event goes into that category's last league, and league ids are not compared,
     * so each run of same-sport events ends up in one league. Any exception stops the loop, and
     * whatever was built up to that point is still returned.
     */
    private fun toUiModel(
        response: BaseIMResponse,
        request: EventsAndMarketsRequest.Favourite
    ): EventsAndMarketsUiModel {
        // Gets one entry per processed event, so a sport id repeats as often as it has events.
        val sportIds = mutableListOf<Int>()
        val listSportCategory = mutableListOf<EventsAndMarketsExpandItem>()
        // Filled from the fei list, not from the events, so its counts come from the server rather
        // than from what was grouped above.
        val favouriteSportCategory = mutableListOf<SportCategory.Item>()
        // The try covers the cast and every field access below, so a bad response yields an empty
        // or partial model instead of an exception.
        try {
            val imageSet =
                App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            val favouriteResponse = response as EventsAndMarketsFavouriteResponse

            // When st is not 1 the events are sorted by sport and then by start time, which makes
            // each sport one consecutive run and so one category. When st is 1 the server order is
            // kept, and a sport that shows up in two separate runs gets two categories.
            val listSels = if (request.st == 1) {
                favouriteResponse.fes
            } else {
                favouriteResponse.fes?.sortedWith(
                    compareBy<SelsModel>({ it.st }, { it.edt })
                )
            }

            // Sorted by o; when fei is null a single default entry is used, so the loop below
            // still runs once.
            val listOels = favouriteResponse.fei?.sortedBy { it.o } ?: listOf(
                EventsAndMarketsFavouriteResponse.Fei(0, 1, 1)
            )

            // Count of processed events in the current sport category
            var eventCount = 0
            // League position that keeps counting across all categories, starting at 1. Example:
            // sports 1, 1, 2 give leagues at positions 1 and 2.
            var positionStable = 1
            // eventCount goes up first for every event, and is reset to 1 when a category opens.
            // Example: sports 1, 1, 2 leave totals of 2 and 1.
            listSels?.forEach { sel ->
                eventCount++
                val sportId = sel.st
                // Added before any further processing, so an event that later throws still has its
                // sport id recorded.
                sportIds.add(sportId)
                val sportName = SportId.IM.getSportName(sel.st)
                // The group id falls back to egid only when it is zero or negative; a positive
                // value already set is kept.
                if (sel.eventGroupId <= 0) {
                    sel.eventGroupId = sel.egid
                }
                // An event counts as live only when m equals 3. That flag then chooses the
                // league's live group and the event status set below.
                sel.isLive = sel.m == 3
                sel.leagueName = sel.cn
                sel.leagueId = sel.cid.toString()
                sel.sportId = sportId
                sel.sportName = sportName
                sel.homeTeamName = sel.htn
                sel.awayTeamName = sel.atn
                sel.homeTeamLogoId = sel.htid
                sel.awayTeamLogoId = sel.atid
                // Scores come from the current part's scores, with true selecting the home side
                // and false the away side.
                sel.homeTeamScore = sel.getCurrentPartScores(true)
                sel.awayTeamScore = sel.getCurrentPartScores(false)
                sel.eventDateTime = timeFormatForIM(sel.edt)
                sel.canComboSelection = sel.comboSelection()
                // Sorting key for later use; this path stores the raw edt value, while popular and
                // not-started may use crbon or cpmon.
                sel.sortedId = sel.edt
                sel.homeTeamRedCards = sel.hrc
                sel.awayTeamRedCards = sel.arc
                sel.moreBetTypeCount = sel.mlc.toString()
                sel.isFavourite = sel.isFav
                sel.isN = sel.gtid == 0
                sel.timePart = sel.timePart().orEmpty()
                sel.liveTime = sel.liveTime().orEmpty()
                // Corner scores are read only for sport id 1 with a corner handicap, from the
                // first rss entry. A null or empty rss leaves the value null.
                sel.cornerScore = if (sportId == 1 && sel.hasCornerHandicap()) {
                    val cornerPart = sel.rss?.firstOrNull()
                    cornerPart?.let { Pair(it.hs.toString(), it.`as`.toString()) }
                } else {
                    null
                }
                // All display fields must be filled in before IMEventsUiModelBuilder.build runs,
                // because the builder reads them from sel.
                sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts1()
                sel.halfScores = sel.getHalfScoresBySportId()
                sel.marketType = sel.m
                // Video is always set to none here, while animation depends only on hv.
                sel.videoStatus = EventUiModel.VideoStatus.NoVideo
                sel.animationStatus =
                    if (sel.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                // A live event whose rbtSts is 3 shows as Paused; every other live event shows as
                // Live, and events that are not live show as NotStarted.
                if (sel.isLive) {
                    sel.eventStatus =
                        if (sel.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                } else {
                    sel.eventStatus = EventUiModel.Status.NotStarted
                }
                // The built event is placed either into the open league or into a new league and
                // category, depending on the sport check below.
                val eventUiModel = IMEventsUiModelBuilder.build(sel)
                // Only the last category is compared, so grouping depends on the order set above.
                if (listSportCategory.isNotEmpty() && listSportCategory.last().sportId == sel.sportId) {
                    // The cast assumes the category's sublist holds LeagueUiModel items, which
                    // holds because categories are made only in the else branch below.
                    val leagueUiModel = listSportCategory.last().itemSublist?.last() as LeagueUiModel
                    // Keeps the category total equal to the running count for this sport run,
                    // which was reset to 1 when the category opened.
                    listSportCategory.last().totalEventCount = eventCount
                    // The first event of a league gets position 0. Later events get the league's
                    // incremented eventCount, so the numbering continues from whatever eventCount
                    // the new league started with.
                    leagueUiModel.eventCount += 1
                    eventUiModel.itemPosition = leagueUiModel.eventCount
                    eventUiModel.itemPositionStable = leagueUiModel.eventCount
                    // Copies the sublist to a mutable list, appends and assigns it back. If the
                    // sublist is null, the event is not added and the sublist stays null.
                    val itemSublist = leagueUiModel.itemSublist?.toMutableList()
                    itemSublist?.add(eventUiModel)
                    leagueUiModel.itemSublist = itemSublist
                } else {
                    // Opens a new league and a new category around this event, which becomes
                    // position 0 of its league.
                    eventUiModel.itemPosition = 0
                    eventUiModel.itemPositionStable = 0
                    val leagueList = mutableListOf<Any>()
                    val eventList = mutableListOf<Any>().apply { add(eventUiModel) }
                    // Column titles come from the first event's main market keys, indexed 0 to n-1
                    // in the map's key order, and later events in the league do not change them.
                    val listBetTypeTitle = SparseArray<String>().apply {
                        var i = 0
                        eventUiModel.markets?.mainMarketsMap?.keys?.forEach {
                            append(i, it.betTypeTitle)
                            i++
                        }
                    }
                    // The live group flag and the logo come from the first event; the logo is
                    // empty when no image set or no logo is found.
                    val leagueUiModel = LeagueUiModel(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = sel.sportId,
                        leagueId = sel.leagueId,
                        leagueName = sel.leagueName,
                        leagueLogo = imageSet?.getCompetitionLogo("${sel.cid}") ?: "",
                        isLiveGroup = sel.isLive,
                        itemGroupPosition = positionStable
                    ).apply {
                        this.betTypeTitles = listBetTypeTitle
                        // Both the league and its category open expanded only when the request
                        // asks for all to be expanded.
                        itemExpand = request.isExpandedAll
                        itemSublist = eventList
                    }
                    leagueList.add(leagueUiModel)
                    // Restarts the category's count at 1 for the event that just opened it.
                    positionStable++
                    eventCount = 1
                    // The category's market type is this event's m value, which differs from the
                    // fixed market types used on other paths.
                    val expandItem = EventsAndMarketsExpandItem(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = sportId,
                        sportName = sportName,
                        marketType = sel.m,
                        group = sportName,
                        itemGroupPosition = 0,
                        isLiveGroup = sel.isLive
                    ).apply {
                        this.totalEventCount = eventCount
                        itemExpand = request.isExpandedAll
                        itemSublist = leagueList
                    }
                    // Appended at the end, so categories keep the order in which their sports
                    // first appear in the run sequence.
                    listSportCategory.add(expandItem)
                }
            }

            // Only entries with a positive c become favourite sport items. Example: entries with c
            // values 4 and 0 give one item, with event count 4.
            listOels.forEach { emi ->
                if (emi.c > 0) {
                    favouriteSportCategory.add(
                        SportCategory.Item(
                            platform = SportCategory.Item.Platform(),
                            sportId = emi.s,
                            sportName = SportId.IM.getSportName(emi.s),
                            eventCount = emi.c,
                            allSportIds = emptyList()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // The stack trace is printed and the exception is swallowed, so callers cannot tell a
            // partial result from a full one.
            e.printStackTrace()
        }

        // The market type comes from the request; sportIds and the favourite sport items are
        // attached even if processing stopped early.
        return EventsAndMarketsUiModel(
            items = listSportCategory,
            marketType = request.marketType,
            platformIdentifier = PlatformIdentifier.IM
        ).apply {
            this.sportIds = sportIds
            favouriteSportCategories = favouriteSportCategory
        }
    }

    private fun toUiModel(
        response: EventsAndMarketsFavouriteResponse.EventsCount
    ): EventsAndMarketsUiModel {
        val eu = EventsAndMarketsUiModel(
            items = null,
            marketType = 98,
            platformIdentifier = PlatformIdentifier.IM
        )
        eu.favouriteEventsCount = response
        return eu
    }

    /**
     * Each elb becomes one category of live-labelled leagues. Consecutive events with the same
     * league id share a league, and every level carries the fixed market type 6. Unlike the other
     * overloads this one is public.
     */
    fun toUiModel(response: EventsAndMarketsPopularResponse): EventsAndMarketsUiModel {
        val listSportCategory = mutableListOf<EventsAndMarketsExpandItem>()
        val sportIds = mutableListOf<Int>()
        val dataVersions = mutableListOf<String>()
        try {
            val imageSet =
                App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im

            // Counts events of the current sport
            var eventCount = 0
            // The index of each elb is used below as the position of all its leagues, so leagues
            // in the same sport share one position.
            response.elbs?.forEachIndexed { index, elb ->
                eventCount = 0
                val sportId = elb.st
                // Gets one entry per elb, including sports with no events.
                sportIds.add(sportId)
                val listLeagueUiModel = mutableListOf<LeagueUiModel>()
                // Set from each event as it is processed, so it ends up as the last event's sport
                // name, and stays empty when the sport has no events.
                var sportName = ""
                // combinationSubHandicap runs on the raw list before the loop, so the events
                // iterated here are its output, not necessarily el itself. A null el skips the
                // loop.
                elb.el?.let { it.combinationSubHandicap(sportId) }?.forEach { sel ->
                    sportName = SportId.IM.getSportName(sel.st)
                    if (sel.eventGroupId <= 0) {
                        sel.eventGroupId = sel.egid
                    }
                    sel.isLive = sel.m == 3
                    // Live events sort by crbon and the others by cpmon, both stored as strings.
                    sel.sortedId =
                        if (sel.isLive) sel.crbon.toString() else sel.cpmon.toString()
                    sel.leagueName = sel.cn
                    sel.leagueId = sel.cid.toString()
                    sel.sportId = sportId
                    sel.sportName = sportName
                    sel.homeTeamName = sel.htn
                    sel.awayTeamName = sel.atn
                    sel.homeTeamLogoId = sel.htid
                    sel.awayTeamLogoId = sel.atid
                    sel.homeTeamScore = sel.getCurrentPartScores(true)
                    sel.awayTeamScore = sel.getCurrentPartScores(false)
                    sel.eventDateTime = timeFormatForIM(sel.edt)
                    sel.canComboSelection = sel.comboSelection()
                    sel.homeTeamRedCards = sel.hrc
                    sel.awayTeamRedCards = sel.arc
                    sel.moreBetTypeCount = sel.mlc.toString()
                    sel.isFavourite = sel.isFav
                    sel.isN = sel.gtid == 0
                    sel.timePart = sel.timePart().orEmpty()
                    sel.liveTime = sel.liveTime().orEmpty()
                    sel.cornerScore = if (sportId == 1 && sel.hasCornerHandicap()) {
                        val cornerPart = sel.rss?.firstOrNull()
                        cornerPart?.let { Pair(it.hs.toString(), it.`as`.toString()) }
                    } else {
                        null
                    }
                    sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts1()
                    sel.halfScores = sel.getHalfScoresBySportId()
                    // Fixed at 6 to match the popular category and model below, whatever m the
                    // event has.
                    sel.marketType = 6
                    sel.videoStatus = EventUiModel.VideoStatus.NoVideo
                    sel.animationStatus =
                        if (sel.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                    if (sel.isLive) {
                        sel.eventStatus =
                            if (sel.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                    } else {
                        sel.eventStatus = EventUiModel.Status.NotStarted
                    }
                    val eventUiModel = IMEventsUiModelBuilder.build(sel)
                    eventCount += 1
                    // Compares league ids, unlike the favourite path, but only with the last
                    // league. An interleaved league id therefore opens a second league with the
                    // same id.
                    if (listLeagueUiModel.isNotEmpty() && listLeagueUiModel.last().leagueId == sel.leagueId) {
                        val leagueUiModel = listLeagueUiModel.last()
                        leagueUiModel.eventCount += 1
                        eventUiModel.itemPosition = leagueUiModel.eventCount
                        eventUiModel.itemPositionStable = leagueUiModel.eventCount
                        // The same copy, append and assign pattern as the favourite path; a null
                        // sublist drops the event.
                        val itemSublist = leagueUiModel.itemSublist?.toMutableList()
                        itemSublist?.add(eventUiModel)
                        leagueUiModel.itemSublist = itemSublist
                    } else {
                        eventUiModel.itemPosition = 0
                        eventUiModel.itemPositionStable = 0
                        val leagueList = mutableListOf<Any>().apply { add(eventUiModel) }
                        val listBetTypeTitle = SparseArray<String>().apply {
                            var i = 0
                            eventUiModel.markets?.mainMarketsMap?.keys?.forEach {
                                append(i, it.betTypeTitle)
                                i++
                            }
                        }
                        // All leagues carry response.Delta as their version and index + 1 as their
                        // group position. Example: every league of the second elb gets position 2.
                        LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = sel.sportId,
                            leagueId = sel.leagueId,
                            leagueName = sel.leagueName,
                            version = response.Delta.toString(),
                            leagueLogo = imageSet?.getCompetitionLogo("${sel.cid}") ?: "",
                            isLiveGroup = sel.isLive,
                            itemGroupPosition = index + 1
                        ).apply {
                            this.betTypeTitles = listBetTypeTitle
                            itemExpand = true
                            itemSublist = leagueList
                            listLeagueUiModel.add(this)
                        }
                    }
                }
                // One entry per sport, each being the same response.Delta.
                dataVersions.add(response.Delta.toString())

                // Labelled live and marked as a live group whatever the events' own live flags
                // are. The version is the response's Delta.
                EventsAndMarketsExpandItem(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = sportId,
                    sportName = sportName,
                    marketType = 6,
                    version = response.Delta.toString(),
                    group = "$sportName 滚球中",
                    itemGroupPosition = 0,
                    isLiveGroup = true
                ).apply {
                    // eventCount is reset per sport. With 3 events in the first sport and 2 in the
                    // second, the categories get 3 and 2.
                    this.totalEventCount = eventCount
                    // A sport with no events still gets a category, with an empty league list and
                    // a total of 0.
                    this.itemSublist = listLeagueUiModel
                    listSportCategory.add(this)
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed, so the sports finished before it are still returned.
            e.printStackTrace()
        }
        // field holds the collected Delta strings, one per sport processed.
        return EventsAndMarketsUiModel(
            items = listSportCategory,
            marketType = 6,
            platformIdentifier = PlatformIdentifier.IM,
            field = dataVersions
        ).apply { this.sportIds = sportIds }
    }

    /**
     * Passes the delta response on under Me.Live, with no items, and leaves applying it to whoever
     * holds the full model.
     */
    private fun transformLiveDelta(
        response: EventsAndMarketsDeltaResponse,
        request: EventsAndMarketsRequest.Live
    ): EventsAndMarketsUiModel {
        return EventsAndMarketsUiModel(
            items = null,
            marketType = request.marketType,
            platformIdentifier = PlatformIdentifier.IM
        ).apply { this.baseUiModels = mapOf(Me.Live to response) }
    }

    /**
     * The map holds up to two responses keyed by a Boolean: true means the live response and false
     * the not-started one. The live section is built only on the first page and goes first in the
     * list. The not-started section is always appended. Competition ids seen on this call are
     * merged into the id map that the model returns.
     */
    private fun transformNotStarted(
        responses: Map<*, *>,
        request: EventsAndMarketsRequest.NotStarted
    ): EventsAndMarketsUiModel {
        // Fixed key for the single live entry in the id map, kept apart from real page numbers.
        val flagLive = -1
        val dataVersions = mutableListOf<String>()
        val listSportCategory = mutableListOf<EventsAndMarketsExpandItem>()
        // Two levels: the top key selects live or not-started, and the inner key is the page
        // number, or flagLive for live.
        val newCompetitionIdsMap = HashMap<Me, HashMap<Int, TreeSet<Int>>>()

        // Live ids from the previous request are reused as the starting set, so ids keep adding up
        // across pages.
        val oldCompetitionIds = request.previousCompetitionIdsForLive?.get(flagLive)
        newCompetitionIdsMap[Me.Live] = hashMapOf(Pair(flagLive, oldCompetitionIds ?: TreeSet<Int>()))
        // The current page starts with an empty set. putAll below then adds earlier pages and,
        // when those already include this page number, replaces the empty set with the earlier
        // one.
        newCompetitionIdsMap[Me.NotStarted] = hashMapOf(Pair(request.pageNumber, TreeSet<Int>()))
        request.previousCompetitionIds?.let {
            newCompetitionIdsMap[Me.NotStarted]!!.putAll(it)
        }
        try {
            val imageSet = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            var sportId = -1
            var sportName = ""
            // Must be assigned before createEventUiModel is called, because the helper adds every
            // event's cid to it. Each response branch therefore assigns a fresh set first.
            lateinit var newCompetitionIds: HashSet<Int>
            // Declared outside the loop over responses and never reset. With Boolean keys each
            // flag appears only once, so each count covers one response.
            var eventCount = 0
            var liveEventCount = 0

            // Adds the event to the last league of the list or opens a new league; returns 1 for a new league
            fun createEventUiModel(
                leagues: MutableList<LeagueUiModel>,
                sel: SelsModel,
                dataVersion: String,
                positionStable: Int
            ): Int {
                // Every event's competition id is recorded, even when it joins an existing league.
                newCompetitionIds.add(sel.cid)
                // sportName is set only by the first event of the whole call, so a later response
                // keeps that name, while sportId is updated on every event.
                if (sportName.isEmpty()) {
                    sportName = SportId.IM.getSportName(sel.st)
                }
                sportId = sel.st
                sel.isLive = sel.m == 3
                // SortType 1 uses the start time as the key. Otherwise live events use crbon and
                // the rest use cpmon, matching the sort used before this is called.
                sel.sortedId = if (request.SortType == 1) {
                    sel.edt
                } else {
                    if (sel.isLive) {
                        sel.crbon.toString()
                    } else {
                        sel.cpmon.toString()
                    }
                }
                sel.leagueName = sel.cn
                sel.leagueId = sel.cid.toString()
                sel.sportId = sportId
                sel.sportName = sportName
                sel.homeTeamName = sel.htn
                sel.awayTeamName = sel.atn
                sel.homeTeamLogoId = sel.htid
                sel.awayTeamLogoId = sel.atid
                sel.homeTeamScore = sel.getCurrentPartScores(true)
                sel.awayTeamScore = sel.getCurrentPartScores(false)
                sel.eventDateTime = timeFormatForIM(sel.edt)
                sel.canComboSelection = sel.comboSelection()
                sel.cornerScore = if (sportId == 1 && sel.hasCornerHandicap()) {
                    val cornerPart = sel.rss?.firstOrNull()
                    cornerPart?.let { Pair(it.hs.toString(), it.`as`.toString()) }
                } else {
                    null
                }
                sel.currentJiePanJuScoreParts = sel.getCurrentJiePanJuScoreParts1()
                sel.halfScores = sel.getHalfScoresBySportId()
                sel.homeTeamRedCards = sel.hrc
                sel.awayTeamRedCards = sel.arc
                sel.moreBetTypeCount = sel.mlc.toString()
                sel.isFavourite = sel.isFav
                sel.isN = sel.gtid == 0
                sel.timePart = sel.timePart().orEmpty()
                sel.liveTime = sel.liveTime().orEmpty()
                sel.videoStatus = EventUiModel.VideoStatus.NoVideo
                sel.animationStatus =
                    if (sel.hv) EventUiModel.AnimationStatus.ConfiguredAvailablePlaying() else EventUiModel.AnimationStatus.NoAnimation
                if (sel.isLive) {
                    sel.eventStatus =
                        if (sel.rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
                } else {
                    sel.eventStatus = EventUiModel.Status.NotStarted
                }
                // The event gets the request's market type, not m from the response.
                sel.marketType = request.Market
                val eventUiModel = IMEventsUiModelBuilder.build(sel)
                // Only the last league of the given list is checked, so callers pass the right
                // list (ungrouped or one group) and must keep the events in sorted order.
                if (leagues.isNotEmpty() && leagues.last().leagueId == sel.leagueId) {
                    val leagueUiModel = leagues.last()
                    leagueUiModel.eventCount += 1
                    eventUiModel.itemPosition = leagueUiModel.eventCount
                    eventUiModel.itemPositionStable = leagueUiModel.eventCount
                    val itemSublist = leagueUiModel.itemSublist?.toMutableList()
                    itemSublist?.add(eventUiModel)
                    leagueUiModel.itemSublist = itemSublist
                    // Returns 0 so the caller's position counter does not move for an event added
                    // to an existing league.
                    return 0
                }
                // From here a new league is opened; it takes the counter value passed in as
                // positionStable, and the counter then moves on by the 1 returned below.
                eventUiModel.itemPosition = 0
                eventUiModel.itemPositionStable = 0
                val leagueList = mutableListOf<Any>().apply { add(eventUiModel) }
                val listBetTypeTitle = SparseArray<String>().apply {
                    var i = 0
                    eventUiModel.markets?.mainMarketsMap?.keys?.forEach {
                        append(i, it.betTypeTitle)
                        i++
                    }
                }
                // The league records the response's d as its version and the request's page
                // number.
                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = sel.sportId,
                    leagueId = sel.leagueId,
                    leagueName = sel.leagueName,
                    version = dataVersion,
                    leagueLogo = imageSet?.getCompetitionLogo("${sel.cid}") ?: "",
                    currentPageNumber = request.pageNumber,
                    isLiveGroup = sel.isLive,
                    itemGroupPosition = positionStable
                ).apply {
                    this.betTypeTitles = listBetTypeTitle
                    itemExpand = request.isExpandedAll
                    itemSublist = leagueList
                    leagues.add(this)
                }
                // Example: events in leagues A, A, B return 1, 0, 1, so A is at position 1, B at
                // 2, and the counter ends at 3.
                return 1
            }

            // The map entries are cast inside the try block, so a key that is not a Boolean or a
            // value of the wrong class ends processing with a partial result.
            responses.forEach { (key, value) ->
                val isLiveEvent = key as Boolean
                val response = value as EventsAndMarketsNotStartedResponse
                // Live and not-started responses go through the same steps and differ only in the
                // sort key, the counter, the id map entry and where the category is inserted.
                if (isLiveEvent) {
                    // On later pages the live response is ignored, so the live section and live
                    // ids are built only once.
                    if (request.pageNumber <= 1) {
                        // A fresh set per response, so the ids added below belong to this response
                        // alone.
                        newCompetitionIds = hashSetOf()
                        val listLeagueUiModelLive = mutableListOf<LeagueUiModel>()
                        // Leagues per competition group, keyed by the index of the first matching
                        // entry in response.com.
                        val listLeagueUnderGroup = HashMap<Int, MutableList<LeagueUiModel>>()
                        // When sel is null, every later step in this chain is skipped and no
                        // leagues are built. The handicap merge gets the first event's st, or the
                        // current sportId (-1 until an event is seen).
                        response.sel?.let { selections ->
                            selections.combinationSubHandicap(selections.firstOrNull()?.st ?: sportId)
                        }
                            ?.let { eventList ->
                                if (request.SortType == 1) {
                                    // With SortType 1 only the start time orders events; otherwise
                                    // crbon is compared first and start time breaks ties.
                                    eventList.sortedWith(compareBy<SelsModel> { it.edt })
                                } else {
                                    eventList.sortedWith(compareBy<SelsModel>({ it.crbon }, { it.edt }))
                                }
                            }
                            ?.let { eventList ->
                                var categoryIdIndex = 1
                                // The count goes up before any grouping, so it includes events
                                // that no group takes.
                                eventList.forEach { sel ->
                                    liveEventCount++
                                    val competitions = response.com
                                    // When com has entries, each event joins the first group that
                                    // accepts its competition id and start time. An event that no
                                    // group accepts is counted but placed in no league.
                                    if (!competitions.isNullOrEmpty()) {
                                        val groupNo = competitions.indexOfFirst {
                                            it.joinGroupIfWithinRangeTimeAndSameLeagueId(
                                                sel.cid,
                                                sel.edt
                                            )
                                        }
                                        // Group indexes follow com's order, but the map that holds
                                        // them does not keep that order.
                                        if (groupNo != -1) {
                                            // A group's league list is created on its first event
                                            // and reused for later events, so leagues are merged
                                            // within each group.
                                            if (listLeagueUnderGroup.containsKey(groupNo)) {
                                                categoryIdIndex += createEventUiModel(
                                                    listLeagueUnderGroup[groupNo]!!,
                                                    sel,
                                                    response.d,
                                                    categoryIdIndex
                                                )
                                            } else {
                                                val groupLeagues = mutableListOf<LeagueUiModel>()
                                                categoryIdIndex += createEventUiModel(
                                                    groupLeagues,
                                                    sel,
                                                    response.d,
                                                    categoryIdIndex
                                                )
                                                // The list is stored only after the first event has
                                                // been added, and the counter moves forward by one
                                                // for this new league.
                                                listLeagueUnderGroup[groupNo] = groupLeagues
                                            }
                                        }
                                    } else {
                                        // With no com entries, all events go into one ungrouped
                                        // list, in sorted order.
                                        categoryIdIndex += createEventUiModel(
                                            listLeagueUiModelLive,
                                            sel,
                                            response.d,
                                            categoryIdIndex
                                        )
                                    }
                                }
                            }

                        // With sortType 1 and competition groups the leagues of all groups are
                        // flattened in the map's iteration order. Otherwise only the ungrouped
                        // list is used.
                        val tempListLeagueUiModel = if (request.SortType == 1 && !response.com.isNullOrEmpty()) {
                            // HashMap iteration order decides the order of the groups, so the
                            // flattened leagues may not follow com's order.
                            mutableListOf<LeagueUiModel>().apply {
                                listLeagueUnderGroup.values.forEach { addAll(it) }
                            }
                        } else {
                            listLeagueUiModelLive
                        }
                        // The not-null assertions hold because the live entry under flagLive was
                        // created before the try. Live ids are merged there on every first-page
                        // call.
                        newCompetitionIdsMap[Me.Live]!![flagLive]!!.addAll(newCompetitionIds)
                        // The version is recorded even when no live category is added below.
                        dataVersions.add(response.d)
                        // The live category is added only when it has leagues. When com has
                        // entries but SortType is not 1 the ungrouped list is empty, so no live
                        // category appears.
                        if (tempListLeagueUiModel.isNotEmpty()) {
                            EventsAndMarketsExpandItem(
                                platformIdentifier = PlatformIdentifier.IM,
                                sportId = sportId,
                                sportName = sportName,
                                marketType = request.Market,
                                version = response.d,
                                group = "$sportName 滚球中",
                                itemGroupPosition = 0,
                                isLiveGroup = true
                            ).apply {
                                totalEventCount = liveEventCount
                                itemExpand = request.isExpandedAll
                                itemSublist = tempListLeagueUiModel
                                // Inserted at index 0, so the live category comes before the
                                // not-started one whatever the map's order.
                                listSportCategory.add(0, this)
                            }
                        }
                    }
                } else {
                    // The not-started response is handled on every page and uses its own fresh id
                    // set.
                    newCompetitionIds = hashSetOf()
                    val listLeagueUiModel = mutableListOf<LeagueUiModel>()
                    val listLeagueUnderGroup = HashMap<Int, MutableList<LeagueUiModel>>()
                    // The handicap merge gets the first event's st, or else the sportId left by
                    // the live branch or -1. It is skipped when sel is null.
                    response.sel?.let { it.combinationSubHandicap(it.firstOrNull()?.st ?: sportId) }
                        ?.let { eventList ->
                            if (request.SortType == 1) {
                                eventList.sortedWith(compareBy<SelsModel> { it.edt })
                            } else {
                                // Without SortType 1, not-started events order by cpmon, with
                                // start time breaking ties.
                                eventList.sortedWith(compareBy<SelsModel>({ it.cpmon }, { it.edt }))
                            }
                        }
                        ?.let { eventList ->
                            var categoryIdIndex = 1
                            // The counter goes up for every event, including ones no group takes.
                            eventList.forEach { sel ->
                                eventCount++
                                val competitions = response.com
                                // The same group lookup as the live branch: an event matching no
                                // competition is counted but not placed.
                                if (!competitions.isNullOrEmpty()) {
                                    val groupNo = competitions.indexOfFirst {
                                        it.joinGroupIfWithinRangeTimeAndSameLeagueId(
                                            sel.cid,
                                            sel.edt
                                        )
                                    }
                                    // Each group keeps its own league list, so the same league can
                                    // show up once per group.
                                    if (groupNo != -1) {
                                        if (listLeagueUnderGroup.containsKey(groupNo)) {
                                            categoryIdIndex += createEventUiModel(
                                                listLeagueUnderGroup[groupNo]!!,
                                                sel,
                                                response.d,
                                                categoryIdIndex
                                            )
                                        } else {
                                            val groupLeagues = mutableListOf<LeagueUiModel>()
                                            categoryIdIndex += createEventUiModel(
                                                groupLeagues,
                                                sel,
                                                response.d,
                                                categoryIdIndex
                                            )
                                            listLeagueUnderGroup[groupNo] = groupLeagues
                                        }
                                    }
                                } else {
                                    categoryIdIndex += createEventUiModel(
                                        listLeagueUiModel,
                                        sel,
                                        response.d,
                                        categoryIdIndex
                                    )
                                }
                            }
                        }
                    // Same choice as the live branch. When com has entries and SortType is not 1,
                    // this is the ungrouped list, which is empty.
                    val tempListLeagueUiModel = if (request.SortType == 1 && !response.com.isNullOrEmpty()) {
                        mutableListOf<LeagueUiModel>().apply {
                            listLeagueUnderGroup.values.forEach { addAll(it) }
                        }
                    } else {
                        listLeagueUiModel
                    }
                    // Adds this page's ids under the page's own key, which was set up before the
                    // try block.
                    newCompetitionIdsMap[Me.NotStarted]!![request.pageNumber]?.addAll(
                        newCompetitionIds
                    )

                    // Unlike the live branch, the category below is added even with no leagues,
                    // and the empty case is handled after the loop.
                    dataVersions.add(response.d)
                    // The group label is the sport name, which may have come from the live
                    // response's first event, plus a fixed suffix.
                    EventsAndMarketsExpandItem(
                        platformIdentifier = PlatformIdentifier.IM,
                        sportId = sportId,
                        sportName = sportName,
                        marketType = request.Market,
                        version = response.d,
                        group = "$sportName 未开赛",
                        itemGroupPosition = 0,
                        isLiveGroup = false
                    ).apply {
                        totalEventCount = eventCount
                        itemExpand = request.isExpandedAll
                        itemSublist = tempListLeagueUiModel
                        // Appended, so it follows any live category inserted at index 0.
                        listSportCategory.add(this)
                    }
                }
            }
        } catch (e: Exception) {
            // Swallowed; the categories and ids collected so far are still returned.
            e.printStackTrace()
        }

        // With two categories the live one sits at index 0, so index 1 is always the not-started
        // category. It is dropped when it holds no leagues, while a lone empty not-started
        // category is kept.
        if (listSportCategory.size == 2) {
            listSportCategory[1].leagues().let {
                if (it.isEmpty()) {
                    listSportCategory.removeAt(1)
                }
            }
        }
        // field carries the d value of each response processed, in the map's iteration order.
        return EventsAndMarketsUiModel(
            items = listSportCategory,
            marketType = request.Market,
            platformIdentifier = PlatformIdentifier.IM,
            field = dataVersions
        ).apply {
            // With SortType 1 both id maps are emptied before they are returned, so no ids carry
            // over to the next request.
            if (request.SortType == 1) {
                newCompetitionIdsMap[Me.NotStarted]?.clear()
                newCompetitionIdsMap[Me.Live]?.clear()
            }
            // Sent back to the caller, which can return the maps as previousCompetitionIds and
            // previousCompetitionIdsForLive on the next page request.
            competitionIds = newCompetitionIdsMap
            // Paging state is copied from the request unchanged; nothing in the response changes
            // it.
            hasNextPage = request.hasNextPage
            currentPageNumber = request.pageNumber
        }
    }

    /**
     * Passes the delta responses on without building items: the true key goes under Me.Live and
     * the false key under Me.NotStarted.
     */
    private fun transformNotStartedDelta(
        responses: Map<*, *>,
        request: EventsAndMarketsRequest.NotStarted
    ): EventsAndMarketsUiModel {
        val market = request.Market
        val baseUiModels = HashMap<Me, EventsAndMarketsDeltaResponse>()
        // Casting a key or value of the wrong type throws here, and no try block catches it in
        // this method.
        responses.forEach { (key, value) ->
            val isLive = key as Boolean
            val response = value as EventsAndMarketsDeltaResponse
            // An entry that is missing from the map leaves its key out of baseUiModels, so a
            // response with only one part gives a one-entry map.
            if (isLive) {
                baseUiModels[Me.Live] = response
            } else {
                baseUiModels[Me.NotStarted] = response
            }
        }
        return EventsAndMarketsUiModel(
            items = null,
            marketType = market,
            platformIdentifier = PlatformIdentifier.IM
        ).apply { this.baseUiModels = baseUiModels }
    }
}
