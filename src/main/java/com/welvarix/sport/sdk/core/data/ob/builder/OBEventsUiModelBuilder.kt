/*
 * Turns one BaseEventsAndMarketsModel, held as target, into an EventUiModel. The companion build
 * makes a new builder whose source starts as an empty EventUiModel and returns createModel from
 * AbsBuilder. Each build override fills one part of source: basic flags and status, markets,
 * league, live score, teams and display time. They all read target through the same cast. Only
 * buildBetType hands off work: it gives both target and the partly filled source to
 * OBMarketsBuilder.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.ob.model.response.BaseEventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

internal class OBEventsUiModelBuilder private constructor(
    @Transient
    override var target: Any,
    @Transient
    override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>(), Serializable {


    companion object {
        /**
         * A new builder is made on each call, so no source state carries over from one event to
         * the next.
         */
        fun build(target: Any): EventUiModel = OBEventsUiModelBuilder(target).createModel()
    }

    /**
     * Every override reads target through this cast, so a target of any other type throws
     * ClassCastException.
     */
    private fun asBaseModel(): BaseEventsAndMarketsModel =
        target as BaseEventsAndMarketsModel

    /**
     * Only MarketsResponse and OBMatch supply stoppage minutes; any other subtype of the base
     * model gets 0.
     */
    private fun stoppageTimeMinutes(): Int {
        val baseModel = asBaseModel()
        return when (baseModel) {
            is MarketsResponse -> baseModel.stoppageTimeMinutes()
            is OBMatch -> {
                baseModel.stoppageTimeMinutes()
            }
            else -> 0
        }
    }

    override fun buildBasic() {
        with(asBaseModel()) {
            source.platformIdentifier = PlatformIdentifier.OB
            source.eventId = eventId
            source.marketType = marketType
            source.isLive = isLive
            source.moreBetTypeCount = moreBetTypeCount
            source.sportId = sportId
            source.sportName = sportName
            // The e-sports flag is set only when the league name contains the literal substring
            // given in this line.
            source.isESports =  leagueName.contains("电竞")
            source.isN = isN
            source.isHKOddsType =  isHKOddsType
            source.sortedId = sortedId
            source.hasSubHandicap = hasSubHandicap
            source.hasCornerHandicap = hasCornerHandicap
            // Ended takes priority over any eventStatus once matchIsOver is true; a null status
            // falls back to NotStarted.
            source.status = if (matchIsOver()) {
                EventUiModel.Status.Ended
            } else {
                eventStatus ?: EventUiModel.Status.NotStarted
            }
            // The first element of clockType is always fixed at -1, and the second carries
            // matchDuration.
            source.clockType = Pair(-1, matchDuration)
            source.stoppageTimeMinutes = stoppageTimeMinutes()
            source.videoStatus = videoStatus ?: EventUiModel.VideoStatus.NoVideo
            source.animationStatus =
                animationStatus ?: EventUiModel.AnimationStatus.NoAnimation
            source.isFavourite = isFavourite
            source.field = euid
        }
    }

    override fun buildBetType() {
        source.markets = OBMarketsBuilder.build(target,source)
    }

    /**
     * Both logo builders read the platform image domain and fall back to an empty string when the
     * data source has none.
     */
    override fun buildLeague() {
        val baseModel = asBaseModel()
        val obDomain =
            App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain ?: ""
        // Only the first element of leagueLogoUrl is used, and a null leagueLogoUrl gives an empty
        // path.
        val obLeagueDomain = baseModel.leagueLogoUrl?.first() ?: ""
        source.leagueId = baseModel.leagueId
        source.leagueName = baseModel.leagueName
        // A logo is joined only when both parts are non-empty, e.g. domain "d" and path "p" give
        // "d/p"; otherwise it is "".
        source.leagueLogo =
            if (obLeagueDomain.isNotEmpty() && obDomain.isNotEmpty()) "$obDomain/$obLeagueDomain"
            else ""
    }


    override fun buildScoresBoard() {
      val baseModel = asBaseModel()
        // When the event is not live, score is never assigned and keeps whatever EventUiModel
        // holds by default.
        if (baseModel.isLive) {
            source.score = EventUiModel.Score().also {
                with(baseModel) {
                    it.homeTeamScore = homeTeamScore
                    it.awayTeamScore = awayTeamScore
                    it.halfScores = halfScores
                    // A null cornerScores list gives ("0", "0").
                    it.cornerScore = Pair(cornerScores?.get(0) ?: "0",
                        cornerScores?.get(1) ?: "0")
                    // Card counts arrive as strings: an empty string becomes 0, and any other text
                    // goes through toInt, which throws on non-numeric text.
                    it.homeTeamRedCards = if (homeTeamRedCards.isEmpty())0 else homeTeamRedCards.toInt()
                    it.awayTeamRedCards = if (awayTeamRedCards.isEmpty())0 else awayTeamRedCards.toInt()
                    it.homeTeamYellowCards = if (homeTeamYellowCards.isEmpty())0 else homeTeamYellowCards.toInt()
                    it.awayTeamYellowCards = if (awayTeamYellowCards.isEmpty())0 else awayTeamYellowCards.toInt()
                    it.scoreboard = scoreBoard
                    it.currentJiePanJuScoreParts = currentJiePanJuScoreParts
                    it.sets = bestOfXSets ?: ""
                    // The home serve is checked first: home gives 1, away gives 2, and neither
                    // gives -1.
                    it.onServe = if (isHomeServe()) 1 else if (isAwayServe()) 2 else -1
                    // The baseball state is copied only when sportId is 3 and the scoreboard is
                    // not null.
                    if (sportId == 3) {
                        it.scoreboard?.baseballState = baseballState
                    }
                }
            }
        }
    }

    override fun buildTeam() {
        val baseModel = asBaseModel()
        val obDomain =
            App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain ?: ""
        val obHomeTeamDomain = baseModel.homeTeamLogoUrl?.first() ?: ""
        val obAwayTeamDomain = baseModel.awayTeamLogoUrl?.first() ?: ""
        source.homeTeamName = baseModel.homeTeamName
        // A team logo is empty when either the image domain or that team's path is empty.
        source.homeTeamLogo = if (obDomain.isEmpty()) "" else if (obHomeTeamDomain.isNotEmpty()) "$obDomain/$obHomeTeamDomain" else ""
        source.awayTeamName = baseModel.awayTeamName
        source.awayTeamLogo = if (obDomain.isEmpty()) "" else if (obAwayTeamDomain.isNotEmpty()) "$obDomain/$obAwayTeamDomain" else ""

    }

    override fun buildTime() {
        val baseModel = asBaseModel()

        // For a live event, a Default status whose value is null or contains "[111]" shows the
        // fixed label; any other case uses liveTime. For an event that is not live, the
        // coming-soon minutes win when they are non-empty, and eventDateTime is used otherwise.
        val displayTime = if (baseModel.isLive) {
            when (val status = baseModel.eventStatus) {
                is EventUiModel.Status.Default -> {
                    status.value?.let {
                        // liveTime is force-unwrapped, so a live event with a null liveTime throws
                        // here.
                        if (it.contains("[111]")) "滚球中" else baseModel.liveTime!!
                    } ?: "滚球中"
                }
                else -> baseModel.liveTime!!
            }
        } else {
            if (baseModel.matchComingSoonMins.isEmpty())
                baseModel.eventDateTime
            else baseModel.matchComingSoonMins
        }
        source.displayTime = displayTime
        source.eventDateTime = baseModel.eventDateTime
        source.timePart = baseModel.timePart
    }


}
