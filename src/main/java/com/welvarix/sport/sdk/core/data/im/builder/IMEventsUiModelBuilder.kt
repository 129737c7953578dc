/*
 * Converts one IM feed object, either a SelsModel or a MarketsResponse, into an EventUiModel.
 * build wraps the target in a builder and returns the result of createModel. The build* overrides
 * each fill part of the shared source model, reading the target through asBaseModel. Team and
 * league logos come from URL templates held by App.appDataSource. Markets are handed to
 * IMMarketsBuilder along with the partly filled source.
 */
package com.welvarix.sport.sdk.core.data.im.builder

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SetsType
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.im.model.response.BaseEventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.im.model.response.EsModel
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SelsModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import kotlin.Pair

/**
 * target is typed Any, so its runtime type decides what every build step does; source starts as a
 * fresh EventUiModel unless one is passed in.
 */
internal class IMEventsUiModelBuilder private constructor(
    @Transient override var target: Any,
    @Transient override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>() {

    companion object {
        /**
         * The constructor is private, so callers can only reach the builder through this entry
         * point.
         */
        fun build(target: Any): EventUiModel {
            return IMEventsUiModelBuilder(target).createModel()
        }
    }

    override fun buildBasic() {
        asBaseModel()?.let {
            source.platformIdentifier = PlatformIdentifier.IM
            source.eventId = it.eid.toString()
            source.marketType = it.marketType
            source.isLive = it.isLive
            source.moreBetTypeCount = it.moreBetTypeCount
            source.sportId = it.sportId
            source.sportName = it.sportName
            // E-sports is flagged only when the league name starts with the exact prefix "ES -",
            // with matching case and spacing.
            source.isESports = it.leagueName.startsWith("ES -")
            source.isN = it.isN
            source.sortedId = it.sortedId
            // The first element is always -1; only the match duration comes from the feed.
            source.clockType = Pair(-1, it.matchDuration)
            source.hasSubHandicap = it.hasSubHandicap
            source.hasCornerHandicap = it.hasCornerHandicap()
            // Null statuses fall back to not started, no video and no animation, so these three
            // fields never end up null.
            source.status = it.eventStatus ?: EventUiModel.Status.NotStarted
            source.videoStatus = it.videoStatus ?: EventUiModel.VideoStatus.NoVideo
            source.animationStatus = it.animationStatus ?: EventUiModel.AnimationStatus.NoAnimation
            source.isFavourite = it.isFavourite
        }
    }

    override fun buildTime() {
        asBaseModel()?.let {
            // Live events show liveTime when it is present. Without liveTime, an empty timePart
            // gives a fixed label that depends on whether the sport is 51, and a non-empty
            // timePart gives an empty string. Non-live events show eventDateTime.
            var displayTime = if (it.isLive) {
                if (it.liveTime.isNullOrEmpty()) {
                    if (TextUtils.isEmpty(it.timePart)) {
                        if (it.sportId == 51) "休市" else "滚球中"
                    } else {
                        ""
                    }
                } else {
                    it.liveTime!!
                }
            } else {
                it.eventDateTime
            }
            source.displayTime = displayTime
            source.eventDateTime = it.eventDateTime
            source.timePart = it.timePart
        }
    }

    override fun buildTeam() {
        asBaseModel()?.let {
            // Templates are looked up on each call; a missing template yields empty logo strings.
            val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            val teamImageUrlFormat = im?.teamImageUrl
            source.homeTeamName = it.homeTeamName
            // A logo id of 0 means no logo. Otherwise each {0} in the template is replaced by the
            // id, so id 12 becomes "12", and "https:" is prepended.
            source.homeTeamLogo = if (it.homeTeamLogoId != 0) {
                if (teamImageUrlFormat.isNullOrEmpty()) ""
                else "https:" + teamImageUrlFormat.replace("{0}", it.homeTeamLogoId.toString())
            } else ""
            source.awayTeamName = it.awayTeamName
            source.awayTeamLogo = if (it.awayTeamLogoId != 0) {
                if (teamImageUrlFormat.isNullOrEmpty()) ""
                else "https:" + teamImageUrlFormat.replace("{0}", it.awayTeamLogoId.toString())
            } else ""
        }
    }

    override fun buildLeague() {
        asBaseModel()?.let {
            val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            val leagueImageUrlFormat = im?.competitionImageUrl
            source.leagueId = it.leagueId
            source.leagueName = it.leagueName
            // Unlike team logos, there is no zero check here; leagueId is inserted as given.
            source.leagueLogo = if (leagueImageUrlFormat.isNullOrEmpty()) ""
            else "https:" + leagueImageUrlFormat.replace("{0}", it.leagueId)

        }
    }

    override fun buildScoresBoard() {
        // Non-live events get no Score, so source.score keeps its default.
        asBaseModel()?.takeIf { it.isLive }?.let {
            val score = EventUiModel.Score()
            // For sport 51 both team scores are blanked.
            if (it.sportId == 51) {
                score.homeTeamScore = ""
                score.awayTeamScore = ""
            } else {
                score.homeTeamScore = it.homeTeamScore
                score.awayTeamScore = it.awayTeamScore
            }
            score.totalSets = it.getTotalSets()
            // Totals of 3, 5 and 7 become a best-of label built around SetsType.IM's word for the
            // sport. A total of -1 gives an empty string, and any other total is printed as its
            // number, so 4 becomes "4".
            score.sets = when (it.getTotalSets()) {
                3 -> "三${SetsType.IM.getSetsStr(it.sportId)}两胜"
                5 -> "五${SetsType.IM.getSetsStr(it.sportId)}三胜"
                7 -> "七${SetsType.IM.getSetsStr(it.sportId)}四胜"
                -1 -> ""
                else -> it.getTotalSets().toString()
            }

            score.cornerScore = it.cornerScore
            score.homeTeamRedCards = it.homeTeamRedCards
            score.awayTeamRedCards = it.awayTeamRedCards
            score.homeTeamYellowCards = it.homeTeamYellowCards
            score.awayTeamYellowCards = it.awayTeamYellowCards
            score.halfScores = it.halfScores
            score.scoreboard = it.getScoreBoard()
            score.currentJiePanJuScoreParts = it.currentJiePanJuScoreParts
            // 1 means home serving, 2 away and -1 neither; home is checked first, so it wins if
            // both report true.
            score.onServe = when {
                it.isHomeServe() -> 1
                it.isAwayServe() -> 2
                else -> -1
            }
            source.score = score
        }
    }

    override fun buildBetType() {
        // A SelsModel is passed whole, while a MarketsResponse passes its es list, with a null
        // list replaced by an empty one; any other target leaves markets untouched.
        when (target) {
            is SelsModel -> {
                source.markets = IMMarketsBuilder.build(target, source)
            }
            is MarketsResponse -> {
                val es: List<EsModel> = (target as MarketsResponse).es ?: emptyList()
                source.markets = IMMarketsBuilder.build(es, source)
            }
            else -> {}
        }
    }

    /**
     * A SelsModel is cast straight to BaseEventsAndMarketsModel, and a MarketsResponse supplies
     * its mainEsModel; a null result makes every build step skip its work.
     */
    private fun asBaseModel(): BaseEventsAndMarketsModel? {
        return when (target) {
            is SelsModel -> {
                target as BaseEventsAndMarketsModel
            }
            is MarketsResponse -> {
                (target as MarketsResponse).mainEsModel
            }
            else -> null
        }
    }
}
