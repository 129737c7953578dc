/*
 * Turns one BTI event response into an EventUiModel for the sport UI. Callers go through the
 * companion build, which wraps the raw target in a fresh builder and calls createModel from
 * AbsBuilder, and each overridden build step reads the target as EventsAndMarketsResponse.Event
 * and writes into the shared source model. The steps cover status flags, markets, league and logo,
 * the live score board, team names and display time. buildScoresBoard reads source.sportId, which
 * only buildBasic sets, so it relies on buildBasic having run before it.
 */
package com.welvarix.sport.sdk.core.data.bti.builder

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

internal class BTIEventsUiModelBuilder private constructor(
    @Transient
    override var target: Any,
    @Transient
    override var source: EventUiModel = EventUiModel()
) : AbsBuilder<EventUiModel>(), Serializable {

    override fun buildBasic() {
        with(asBaseModel()) {
            source.platformIdentifier = PlatformIdentifier.BTI
            source.eventId = _id
            source.marketType = marketType
            source.isLive = this.IsLive
            source.moreBetTypeCount = this.TotalMarketsCount.toString()
            source.sportId = this.SportId.toInt()
            source.sportName = SportName
            // Any league name without one of these two prefixes, including an empty one, is marked
            // as not eSports.
            source.isESports =
                this.LeagueName.startsWith("E-Soccer") || this.LeagueName.startsWith("电竞")
            this.isN.also { source.isN = it }
            source.isHKOddsType = this.isHKOddsType

            //联赛的顺序
            source.sortedId = LeagueOrder.toString()
            source.hasSubHandicap = hasSubHandicap
            source.hasCornerHandicap = hasCornerHandicap
            // matchIsOver wins over the raw code; otherwise 0 means NotStarted and every other
            // value Live, so Status 1 on an unfinished match gives Live.
            source.status = when {
                matchIsOver() -> EventUiModel.Status.Ended
                Status == 0 -> EventUiModel.Status.NotStarted
                else -> EventUiModel.Status.Live
            }
            // The pair carries GameTime unchanged as its second part, so ClockDirection 3 with
            // GameTime 90 gives (2, 90).
            this.LiveGameState.run {
                // 时钟方向为 0 时类型为 1，否则为 2
                source.clockType =
                    (if (this.ClockDirection == 0) 1 else 2) to this.GameTime
            }

            //没有视频和动画
            source.videoStatus = EventUiModel.VideoStatus.NoVideo
            source.animationStatus = EventUiModel.AnimationStatus.NoAnimation
            source.isFavourite = isFavourite
            source.field = ""
        }
    }

    override fun buildBetType() {
        // Markets are built from the same target and written into the same source model.
        BTIMarketsBuilder.build(
            target,
            source
        ).also { source.markets = it }
    }

    override fun buildLeague() {
        with(asBaseModel()) {
            // The domain can be null when no BTI image config is available, which leads to an
            // empty logo below.
            val imgDomain = App.appDataSource.getImageUrl(PlatformIdentifier.BTI)?.bti?.domain
            val isCodeOrUrlNullOrEmpty =
                RegionCode.isNullOrEmpty() || imgDomain.isNullOrEmpty()

            source.leagueId = this.LeagueId
            source.leagueName = this.LeagueName
            // With domain "d/" and RegionCode "GB" the logo becomes "d/gb.svg"; a missing code or
            // domain gives "".
            source.leagueLogo = if (isCodeOrUrlNullOrEmpty)
                ""
            else
                "${imgDomain}${RegionCode?.lowercase(Locale.getDefault())}.svg"
        }
    }

    override fun buildScoresBoard() {
        with(asBaseModel()) {
            // Non-live events skip the whole block and leave source.score untouched.
            if (IsLive) {
                val score = EventUiModel.Score()
                score.homeTeamScore = this.Score.HomeScore

                score.awayTeamScore = this.Score.AwayScore

                score.halfScores = when (this.SportId.toInt()) {
                    // 足球：上下半场比分
                    1 -> {
                        listOf(
                            this.Score.AdditionalScores?.firstHalfScore1
                                ?: "",
                            this.Score.AdditionalScores?.firstHalfScore2
                                ?: ""
                        )
                    }

                    // 网球：取最后一项比分拆分为主客两方
                    6 -> {
                        val results =
                            this.Score.CombinedSecondTierScores?.lastOrNull()?.split(" : ")
                        // "6 : 4" splits into ["6", "4"]; any other number of parts, or no tier
                        // scores at all, gives null.
                        if (results?.size == 2) listOf(results[0], results[1]) else null
                    }

                    else -> null
                }
                // Null only when both corner values are missing; one missing side defaults to "0",
                // so (null, "3") becomes ("0", "3").
                score.cornerScore = if (
                    this.Score.AdditionalScores?.cornersTeam1.isNullOrEmpty() &&
                    this.Score.AdditionalScores?.cornersTeam2.isNullOrEmpty()
                ) {
                    null
                } else {
                    (this.Score.AdditionalScores?.cornersTeam1 ?: "0") to
                            (this.Score.AdditionalScores?.cornersTeam2 ?: "0")
                }

                // Absent card counts give 0, but a non-numeric string makes Integer.parseInt
                // throw, which nothing in this method catches.
                score.homeTeamRedCards =
                    this.Score.AdditionalScores?.redCardsTeam1?.let { Integer.parseInt(it) } ?: 0

                score.awayTeamRedCards =
                    this.Score.AdditionalScores?.redCardsTeam2?.let { Integer.parseInt(it) } ?: 0

                score.homeTeamYellowCards =
                    this.Score.AdditionalScores?.yellowCardsTeam1?.let { Integer.parseInt(it) } ?: 0

                score.awayTeamYellowCards =
                    this.Score.AdditionalScores?.yellowCardsTeam2?.let { Integer.parseInt(it) } ?: 0

                // Holds the home and away part lists; the board totals below sum each list with
                // reduce and fall back to 0 when a list is empty, since reduce fails on an empty
                // list.
                val partScoresIncludeCurrent = this.getPartScoresIncludeCurrent()
                // Uses the sport id already written by buildBasic, not the raw SportId string.
                val partScoresExcludeCurrent = getPartScores(source.sportId)
                val currentScores = this.getCurrentScores()

                // Home "2" and away "1" give "3"; a missing side gives null, and a parse failure
                // is logged and gives "".
                val totalScore = try {
                    if (
                        this.Score.HomeScore.isNullOrEmpty().not() &&
                        (this.Score.AwayScore.isNullOrEmpty().not())
                    ) {
                        (Integer.parseInt(this.Score.HomeScore.toString()) +
                                Integer.parseInt(this.Score.AwayScore.toString())).toString()
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . " + e.message)
                    e.printStackTrace()
                    ""
                }

                // 构造 ScoreBoard 数据
                score.scoreboard = EventUiModel.Score.ScoreBoard(
                    totalScore,
                    partScoresExcludeCurrent.takeIf { it.isNotEmpty() },
                    currentScores = currentScores?.run { "$first-$second" },
                    homeTeamScores = partScoresIncludeCurrent.first.takeIf { it.isNotEmpty() },
                    awayTeamScores = partScoresIncludeCurrent.second.takeIf { it.isNotEmpty() },
                    homeTeamTotalScore = if (partScoresIncludeCurrent.first.isEmpty()) 0 else partScoresIncludeCurrent.first.reduce { acc, i -> acc + i },
                    awayTeamTotalScore = if (partScoresIncludeCurrent.second.isEmpty()) 0 else partScoresIncludeCurrent.second.reduce { acc, i -> acc + i }
                )

                // 当前局比分数据
                score.currentJiePanJuScoreParts = currentScores

                score.sets = ""

                // -1 stands for an unknown server when the feed sends no value.
                score.onServe = this.Score.AdditionalScores?.onServe ?: -1

                source.score = score
            }
        }
    }

    override fun buildTeam() {
        with(asBaseModel()) {
            // Takes the first participant whose VenueRole is exactly "Home" (or "Away" below);
            // with no match the name is "".
            source.homeTeamName =
                this.Participants.firstOrNull { it.VenueRole == "Home" }?.Name ?: ""
            source.homeTeamLogo = ""
            source.awayTeamName =
                this.Participants.firstOrNull { it.VenueRole == "Away" }?.Name ?: ""
            source.awayTeamLogo = ""
        }
    }

    override fun buildTime() {
        with(asBaseModel()) {
            // Computed for every event, live or not, because eventDateTime always needs it.
            val eventDate =
                TimeZoneHelper.convertDateToShanghaiTime(this.StartEventDate, PlatformIdentifier.BTI)

            // Pre-match events show the converted start date. Live events show the clock through
            // secondsToMMss only when Status is 1 and GameTime is positive, and sport ids 220, 221
            // and 222 always get "".
            val displayTime = if (IsLive) {
                if (Status == 1 && LiveGameState.GameTime > 0)
                    when (SportId.toInt()) {
                        220, 221, 222 -> {
                            ""
                        }

                        else -> {
                            LiveGameState.GameTime.toLong().secondsToMMss()
                        }
                    }
                else ""
            } else eventDate
            source.displayTime = displayTime
            source.eventDateTime = eventDate
            // Only live events get a game part label; others get "".
            source.timePart = if (this.IsLive) {
                LiveGameState.gamePart(this.SportId)
            } else ""
        }
    }

    /**
     * A target of any other type makes this cast throw ClassCastException in every build step.
     */
    private fun asBaseModel() = (target as EventsAndMarketsResponse.Event)

    companion object {
        // Each call uses a new builder with a new default EventUiModel, so no model state carries
        // over between events.
        fun build(target: Any): EventUiModel {
            return BTIEventsUiModelBuilder(target)
                .createModel()
        }
    }

}
