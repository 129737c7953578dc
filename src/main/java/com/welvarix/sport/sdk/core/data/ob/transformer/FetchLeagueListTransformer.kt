/*
 * Turns a raw JSON response string into a LeagueListUiModel tagged with the OB platform
 * identifier. The concrete LeaguesRequest subtype decides which Gson target type is parsed and
 * which private converter turns it into LeagueUiModel rows. Any other request kind yields an empty
 * list. Three of the converters read the OB image domain from App.appDataSource and join it to
 * relative logo paths. The search converter also fills fields on each OBMatch in place, builds an
 * event model from it through OBEventsUiModelBuilder, and groups those events under one
 * LeagueUiModel per league id.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.HotLeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.SearchMatchesByKeywordsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

class FetchLeagueListTransformer : ResponseTransformer<ILeaguesRequest, String, LeagueListUiModel> {

    /**
     * The request decides only how the string is parsed and converted; fromNetwork is passed
     * unchanged to the returned LeagueListUiModel.
     */
    override fun transform(request: ILeaguesRequest, response: String, fromNetwork: Boolean): LeagueListUiModel {
        val result = when (request) {
            is LeaguesRequest.AllLeagues -> {
                GsonUtils.fromJson<LeaguesResponse>(
                    response,
                    object : TypeToken<LeaguesResponse>() {}.type
                ).toUiModel()
            }

            is LeaguesRequest.HotLeagueOnlySoccer -> {
                GsonUtils.fromJson<List<HotLeaguesResponse>>(
                    response,
                    object : TypeToken<List<HotLeaguesResponse>>() {}.type
                ).transformHotLeaguesOnlySoccer()
            }
            is LeaguesRequest.HotLeagues -> {
                GsonUtils.fromJson<List<SportCategoryResponse>>(
                    response,
                    object : TypeToken<List<SportCategoryResponse>>() {}.type
                ).transformHotLeagues()
            }
            is LeaguesRequest.Filter -> {
                GsonUtils.fromJson<List<LeaguesFilterResponse>>(
                    response,
                    object : TypeToken<List<LeaguesFilterResponse>>() {}.type
                ).toUiModel(request)
            }
            is LeaguesRequest.Search -> {
                GsonUtils.fromJson<SearchMatchesByKeywordsResponse>(
                    response,
                    object : TypeToken<SearchMatchesByKeywordsResponse>() {}.type
                ).toUiModel(request.isHKOddsType)
            }

            else -> {
                // Any other ILeaguesRequest subtype is not parsed, so it produces a
                // LeagueListUiModel with no leagues rather than an error.
                emptyList()
            }
        }
        return LeagueListUiModel(result, PlatformIdentifier.OB, fromNetwork)
    }

    /**
     * A null receiver gives an empty list. Sub-menu entries are kept only when field2 (used as the
     * league id) is non-empty and count is positive. A field1 that is not numeric becomes sport id
     * -1.
     */
    private fun List<SportCategoryResponse>?.transformHotLeagues(): List<LeagueUiModel> {
        val leagueUiModels = mutableListOf<LeagueUiModel>()
        val imageDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
        this?.forEach { sportCategoryResponse ->
            sportCategoryResponse.getSubListAsSportMenu().filter { sportMenuResponse ->
                !sportMenuResponse.field2.isNullOrEmpty() && sportMenuResponse.count > 0
            }.forEach { sportMenuResponse ->
                leagueUiModels.add(
                    LeagueUiModel(
                        sportId = sportMenuResponse.field1?.toIntOrNull() ?: -1,
                        leagueId = sportMenuResponse.field2 ?: "",
                        leagueName = sportMenuResponse.getSportName(),
                        leagueLogo = if (sportMenuResponse.field3.isNullOrEmpty()) {
                            ""
                        } else {
                            // An empty or missing field3 gives an empty logo. Otherwise, with
                            // domain D and path P, the logo is "D/P", or just P when no domain is
                            // configured.
                            if (imageDomain.isNullOrEmpty()) sportMenuResponse.field3 else imageDomain + "/" + sportMenuResponse.field3
                        },
                        eventCount = sportMenuResponse.count,
                        isFavourite = false,
                        isLiveGroup = false,
                        itemGroupPosition = 0,
                        placeholder = sportMenuResponse.menuId,
                        platformIdentifier = PlatformIdentifier.OB
                    )
                )
            }
        }
        return leagueUiModels
    }

    /**
     * Rows get itemGroupPosition 0, 1, 2… in response order. leagueId is left empty and eventCount
     * is 0 because this response carries only an id, keyword and placeholder text.
     */
    private fun List<HotLeaguesResponse>?.transformHotLeaguesOnlySoccer(): List<LeagueUiModel> {
        var i = 0
        val leagueUiModels = mutableListOf<LeagueUiModel>()
        this?.forEach { hotLeaguesResponse ->
            leagueUiModels.add(
                LeagueUiModel(
                        sportId = hotLeaguesResponse.id.toIntOrNull() ?: -1,
                        leagueId = "",
                        leagueName = hotLeaguesResponse.keyWord,
                        leagueLogo = "",
                        eventCount = 0,
                        isFavourite = false,
                        isLiveGroup = false,
                        itemGroupPosition = i++,
                        placeholder = hotLeaguesResponse.zh,
                        platformIdentifier = PlatformIdentifier.OB
                    )
            )
        }
        return leagueUiModels
    }

    /**
     * Live entries are added before non-live ones and keep their relative order. Only live rows
     * get csid as placeholder. Only non-live rows explicitly set fromNetwork to false. Neither
     * kind is marked as a live group.
     */
    private fun LeaguesResponse.toUiModel(): List<LeagueUiModel> {

        val leagueUiModels = mutableListOf<LeagueUiModel>()
        livedata?.forEach {
                leagueUiModels.add(
                    LeagueUiModel(
                        sportId = it.sportId(),
                        leagueId = it.leagueId(),
                        leagueName = it.leagueName(),
                        leagueLogo = it.leagueLogo(),
                        isFavourite = it.isFavourited(),
                        isLiveGroup = false,
                        itemGroupPosition = 0,
                        placeholder = it.csid,
                        platformIdentifier = PlatformIdentifier.OB
                    )
                )

        }

        nolivedata?.forEach {
                leagueUiModels.add(
                    LeagueUiModel(
                        sportId = it.sportId(),
                        leagueId = it.leagueId(),
                        leagueName = it.leagueName(),
                        leagueLogo = it.leagueLogo(),
                        isFavourite = it.isFavourited(),
                        isLiveGroup = false,
                        itemGroupPosition = 0,
                        fromNetwork = false,
                        platformIdentifier = PlatformIdentifier.OB
                    )
                )

        }
        return leagueUiModels
    }

    /**
     * Tournaments with no events are dropped. The field fromNetwork is reused to flag whether the
     * tournament's league id is in request.selectedLeagueIds, and it is false when that selection
     * is null.
     */
    private fun List<LeaguesFilterResponse>.toUiModel(request: LeaguesRequest.Filter): List<LeagueUiModel> {
        val leagueUiModels = mutableListOf<LeagueUiModel>()
        // index runs across all filter responses, not per response. For example, two responses
        // keeping 2 and 1 tournaments give positions 0, 1 and 2, and the loop below then sets
        // currentPageNumber 3 on all three rows.
        var index = 0
        val imageDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
        this.forEach { leaguesFilterResponse ->
            leaguesFilterResponse.tournaments?.filter { it.eventCount() > 0 }?.forEach { tournament ->
                    leagueUiModels.add(
                        LeagueUiModel(
                            sportId = tournament.sportId.toIntOrNull() ?: -1,
                            leagueId = tournament.getLeagueId(),
                            leagueName = tournament.getLeagueName(),
                            leagueLogo = if (imageDomain != null && imageDomain.isNotEmpty()) {
                                // The domain is joined only when it is non-null and non-empty.
                                // Otherwise the tournament's own logo value is used as it is.
                                imageDomain + "/" + tournament.getLeagueLogo()
                            } else {
                                tournament.getLeagueLogo()
                            },
                            eventCount = tournament.eventCount(),
                            isHotLeague = tournament.isHotLeague(),
                            isLiveGroup = false,
                            itemGroupPosition = index++,
                            placeholder = tournament.spell,
                            fromNetwork = request.selectedLeagueIds?.contains(tournament.getLeagueId()) ?: false,
                            platformIdentifier = PlatformIdentifier.OB
                        )
                    )

            }
        }
        // every item carries the total number of leagues
        leagueUiModels.forEach { it.currentPageNumber = index }
        return leagueUiModels
    }

    /**
     * Builds one LeagueUiModel per league id, in the order each league id is first seen. Each
     * holds an expanded sublist of event models for its matches. isHKOddsType is copied onto every
     * match before the event model is built.
     */
    private fun SearchMatchesByKeywordsResponse.toUiModel(isHKOddsType: Boolean): List<LeagueUiModel> {
        val eventUiModels = mutableListOf<LeagueUiModel>()
        val imageDomain = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain

        // index is the match's position inside its own league or team entry, and matchCount is
        // that entry's match count. The match is updated in place first because
        // OBEventsUiModelBuilder.build reads the fields set here.
        fun createEventUiModel(obMatch: OBMatch, index: Int, matchCount: Int) {
            obMatch.apply {
                val matchSportId = csid.toIntOrNull() ?: 0
                val matchSportName = csna
                // mcg == 1 means live. The same mcg value also picks Live against NotStarted below
                // and is copied into marketType.
                this.isLive = mcg == 1
                this.isHKOddsType = isHKOddsType
                this.sortedId = index.toString()
                this.leagueName = tn
                this.leagueId = tid
                this.eventId = mid ?: ""
                this.sportId = matchSportId
                this.sportName = matchSportName
                this.homeTeamName = mhn ?: ""
                this.awayTeamName = man ?: ""
                this.homeTeamLogoUrl = mhlu
                this.awayTeamLogoUrl = malu
                // A blank lurl leaves leagueLogoUrl null, not an empty list.
                this.leagueLogoUrl = if (lurl.isNullOrBlank().not()) listOf(lurl) else null
                // Score, red card and yellow card lists are read as index 0 for home and index 1
                // for away. A null list gives empty strings.
                this.homeTeamScore = currentScores?.get(0) ?: ""
                this.awayTeamScore = currentScores?.get(1) ?: ""

                // mgt is treated as a start time in milliseconds. A non-numeric value becomes 0,
                // and that 0 is still formatted into eventDateTime.
                val matchStartTime = mgt.toLongOrNull() ?: 0L
                this.eventDateTime = matchStartTime.millisecondsToMMddHHmmTextByCalendar().orEmpty()
                // Only 1 to 60 minutes before kick-off produces a label, for example 45 gives
                // "45分钟后开赛". Zero, negative values and anything over 60 give an empty string.
                this.matchComingSoonMins = minutesUntilMatchStart(matchStartTime).let {
                    if (it in 1..60) "${it}分钟后开赛" else ""
                }
                this.matchDuration = mle
                this.cornerScores = cornerSores
                this.homeTeamRedCards = redCards?.get(0) ?: ""
                this.awayTeamRedCards = redCards?.get(1) ?: ""
                this.homeTeamYellowCards = yellowCards?.get(0) ?: ""
                this.awayTeamYellowCards = yellowCards?.get(1) ?: ""
                this.moreBetTypeCount = mc.toString()
                this.isFavourite = mf
                this.isN = mng == 1
                this.timePart = timePart()
                this.bestOfXSets = mfo ?: ""
                // mst is read as remaining seconds. A missing, non-numeric or non-positive value
                // falls back to defaultCountdownShowing().
                var cd = mst?.toLongOrNull() ?: 0L
                val liveTime = if (cd <= 0L) {
                    defaultCountdownShowing()
                } else {
                    // for sport 2 the countdown is capped at the minutes given in mlet ("mm:ss")
                    if (matchSportId == 2) {
                        // For sport 2, mlet's minutes part caps the countdown. With mlet "12:00"
                        // and mst 800, the cap is 720 seconds, so 720 is formatted. A minutes part
                        // that is empty, the literal "null" or not numeric leaves mst unchanged.
                        val split = mlet?.split(":")
                        if (split != null && split.size == 2 && split[0].isNotEmpty() &&
                            !split[0].equals("null", true)
                        ) {
                            val minutes = split[0].toIntOrNull()
                            val seconds = minutes?.times(60)
                            if (seconds != null && cd > seconds) {
                                cd = seconds.toLong()
                            }
                        }
                    }
                    cd.secondsToMMss()
                }
                this.liveTime = liveTime
                // When timeOut() is true the match is Paused whatever mcg says. Otherwise mcg == 1
                // gives Live and any other value gives NotStarted.
                this.eventStatus = when {
                    timeOut().not() -> if (mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
                    else -> EventUiModel.Status.Paused
                }
                // mms codes 0, 1 and 2 map to configured video states. Any other value, including
                // null, means no video. mvs maps to animation states the same way below.
                this.videoStatus = when (mms) {
                    0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
                    1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
                    2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
                    else -> EventUiModel.VideoStatus.NoVideo
                }
                this.animationStatus = when (mvs) {
                    0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
                    1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
                    2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                    else -> EventUiModel.AnimationStatus.NoAnimation
                }
                this.marketType = mcg
            }
            // field holds the number of matches in the source entry and itemPositionStable holds
            // the match's position within it. Together they let the event know its place in that
            // entry.
            val eventUiModel = OBEventsUiModelBuilder.build(obMatch).apply {
                field = matchCount
                itemPositionStable = index
            }
            // The search is linear by league id, so matches from different league or team entries
            // that share a league id are merged into the first group created for it.
            val apply = eventUiModels.firstOrNull() { uiModel -> uiModel.leagueId == obMatch.leagueId }
            if (eventUiModels.isNotEmpty() && apply != null) {
                apply.eventCount +=1
                // itemSublist is copied into a new mutable list with the event added, then
                // assigned back. The group's eventCount is raised by one for each merged match.
                val list = apply.itemSublist?.toMutableList()
                list?.add(eventUiModel)
                apply.itemSublist = list
            } else {
                // A new group starts expanded with this one event and eventCount 1. Its live flag,
                // favourite flag and itemGroupPosition come from this first match, so later
                // matches do not change them.
                eventUiModels.add(
                    LeagueUiModel(
                        sportId = obMatch.sportId,
                        leagueId = obMatch.leagueId,
                        leagueName = obMatch.leagueName,
                        version = "",
                        leagueLogo = if (obMatch.lurl.isNullOrBlank()) null else (if (imageDomain.isNullOrEmpty()) obMatch.lurl else imageDomain + "/" + obMatch.lurl),
                        isFavourite = obMatch.tf,
                        eventCount = 1,
                        isLiveGroup = obMatch.isLive,
                        itemGroupPosition = index,
                        platformIdentifier = PlatformIdentifier.OB
                    ).apply {
                        itemExpand = true
                        itemSublist = mutableListOf<Any>(eventUiModel)
                    }
                )
            }
        }
        // League entries are used whenever the league list is non-empty. Team entries are read
        // only when league is null or empty, because the let block returns Unit and so never
        // reaches the run fallback.
        data.league?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                it.matchList.forEachIndexed() { index, obMatch ->
                    createEventUiModel(obMatch, index, it.matchList.size)
                }
            }
        }?: kotlin.run {
            data.team?.let {
                it.forEach {
                    it.matchList.forEachIndexed() { index, obMatch ->
                        createEventUiModel(obMatch, index, it.matchList.size)
                    }
                }
            }
        }
        // The result is an empty list when neither league nor team entries are present.
        return eventUiModels
    }


}
