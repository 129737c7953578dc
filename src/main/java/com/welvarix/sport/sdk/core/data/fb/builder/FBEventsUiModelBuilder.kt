/*
 * Maps one EventsAndMarketsResponse.Record into an EventUiModel for the FB platform. The static
 * build entry wraps the record in a fresh builder and returns what AbsBuilder's createModel
 * produces. Each overridden build hook reads the record through asBaseModel and writes into the
 * shared source model. Basic info, league, teams, time and the live scoreboard are filled here,
 * while markets come from FBMarketsBuilder using the same record and model.
 */
package com.welvarix.sport.sdk.core.data.fb.builder

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.AbsBuilder
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.io.Serializable

internal class FBEventsUiModelBuilder private constructor(
    @Transient override var target: Any,
    @Transient override var source: EventUiModel = EventUiModel(),
) : AbsBuilder<EventUiModel>(), Serializable {
    /**
     * Target must be an EventsAndMarketsResponse.Record; any other object makes this cast throw
     * ClassCastException in every hook that reads it.
     */
    private val asBaseModel: EventsAndMarketsResponse.Record
        get() = target as EventsAndMarketsResponse.Record

    companion object {
        /**
         * Every call creates a new builder and model, so no state carries over between records.
         */
        fun build(target: Any): EventUiModel =
            FBEventsUiModelBuilder(target).createModel()
    }

    override fun buildBasic() {
        val targetData = asBaseModel

        source.platformIdentifier = PlatformIdentifier.FB
        source.eventId = "${targetData.id}"
        source.marketType = targetData.marketType
        source.isLive = targetData.isLive
        source.moreBetTypeCount = "${targetData.tms}"
        source.sportId = targetData.sid
        source.sportName = SportId.FB.sportName(targetData.sid)
        source.isESports = targetData.ty == 3
        source.isN = targetData.ne == 1
        source.isHKOddsType = targetData.isHKOddsType
        source.sortedId = "${targetData.sortedId}"
        source.hasSubHandicap = false
        source.hasCornerHandicap = false
        // The checks run in order, so an ended match reports Ended even if it is also suspended. A
        // suspended flag and a paused clock both give Paused, and only a match that passes none of
        // the checks is Live.
        source.status =
            if (targetData.matchIsOver()) EventUiModel.Status.Ended
            else if (targetData.notStarted()) EventUiModel.Status.NotStarted
            else if (targetData.matchSuspended()) EventUiModel.Status.Paused
            else if (targetData.mc?.isMatchPause() == true) EventUiModel.Status.Paused
            else EventUiModel.Status.Live
        source.clockType = targetData.getClockType(targetData.mc)
        // A null mc gives zero stoppage minutes.
        source.stoppageTimeMinutes = targetData.mc?.stoppageTimeMinutes() ?: 0
        // If vs.have is false the result is NoVideo. A null vs, or an empty collectValidUrls
        // result, gives ConfiguredButUnavailable. Otherwise the playing URL is flvSD, falling back
        // to m3u8HD, and it is passed along with the full list of valid URLs.
        source.videoStatus =
            if (targetData.vs?.have == false) EventUiModel.VideoStatus.NoVideo
            else targetData.vs
                ?.collectValidUrls()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    EventUiModel.VideoStatus.ConfiguredAvailablePlaying(
                        targetData.vs.flvSD ?: targetData.vs.m3u8HD,
                        it
                    )
                } ?: EventUiModel.VideoStatus.ConfiguredButUnavailable()
        // The first entry of a non-empty `as` list becomes the playing animation; a null or empty
        // list gives NoAnimation.
        source.animationStatus =
            targetData.`as`
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    EventUiModel.AnimationStatus.ConfiguredAvailablePlaying(it.first(), it)
                } ?: EventUiModel.AnimationStatus.NoAnimation
        source.isFavourite = targetData.isFavourite
        source.field = ""
    }

    override fun buildBetType() {
        // FBMarketsBuilder receives this builder's source model as well as the raw record.
        val filterData = FBMarketsBuilder.build(target,source)
        source.markets = filterData
    }

    override fun buildLeague() {
        val targetData = asBaseModel

        source.leagueId = "${targetData.lg.id}"
        source.leagueName = targetData.lg.na
        source.leagueLogo = targetData.lg.lurl
    }

    override fun buildScoresBoard() {
        val targetData = asBaseModel

        // For non-live events, score keeps the model's default and none of the lookups below run.
        if (!targetData.isLive) {
            return
        }

        source.score = EventUiModel.Score().apply {
            this.homeTeamScore = targetData.getTeamScores()?.getOrNull(0)?.let { "$it" }
            this.awayTeamScore = targetData.getTeamScores()?.getOrNull(1)?.let { "$it" }
            // Half scores are chosen by sid. Sids 1 and 177 read the nsg group with pe 1002, sids
            // 3 and 178 read the one with pe 3003, and any other sid gives null. Only the first
            // two sc values are used, and fewer than two also gives null.
            this.halfScores =
                when (targetData.sid) {
                    1, 177 ->
                        targetData.nsg
                            ?.firstOrNull { it.pe == 1002 }
                            ?.sc
                            ?.takeIf { it.size >= 2 }
                            ?.let { listOf("${it[0]}", "${it[1]}") }
                    3, 178 ->
                        targetData.nsg
                            ?.firstOrNull { it.pe == 3003 }
                            ?.sc
                            ?.takeIf { it.size >= 2 }
                            ?.let { listOf("${it[0]}", "${it[1]}") }
                    else -> null
                }
            // The corner, yellow card and red card blocks each take the first nsg group with the
            // given tyg. If no group matches, or it has fewer than two values, the field keeps its
            // default.
            targetData.nsg
                ?.firstOrNull { it.tyg == 6 }
                ?.sc
                ?.takeIf { it.size >= 2 }
                ?.let {
                    this.cornerScore = Pair("${it[0]}", "${it[1]}")
                }
            targetData.nsg
                ?.firstOrNull { it.tyg == 7 } // 黄牌
                ?.sc
                ?.takeIf { it.size >= 2 }
                ?.let {
                    this.homeTeamYellowCards = it[0]
                    this.awayTeamYellowCards = it[1]
                }
            targetData.nsg
                ?.firstOrNull { it.tyg == 8 } // 红卡
                ?.sc
                ?.takeIf { it.size >= 2 }
                ?.let {
                    this.homeTeamRedCards = it[0]
                    this.awayTeamRedCards = it[1]
                }
            val currentScores = targetData.getCurrentScores()
            val partScoresIncludeCurrent = targetData.getPartScoresIncludeCurrent()
            // An empty total score list becomes null. Team totals sum the part scores including
            // the current one, so parts [1, 2, 0] give 3, and a currentScores Pair(15, 30) is
            // rendered "15-30".
            this.scoreboard = EventUiModel.Score.ScoreBoard(
                totalScore =
                    targetData.getTotalScores()?.takeIf { it.isNotEmpty() },
                partScores = targetData.getPartScores(),
                currentScores = currentScores?.run { "$first-$second" },
                homeTeamScores = partScoresIncludeCurrent.first.takeIf { it.isNotEmpty() },
                awayTeamScores = partScoresIncludeCurrent.second.takeIf { it.isNotEmpty() },
                homeTeamTotalScore = partScoresIncludeCurrent.first.sum(),
                awayTeamTotalScore = partScoresIncludeCurrent.second.sum(),
                baseballState = if (targetData.sid == 7) targetData.getBaseballState() else null,
            )
            this.currentJiePanJuScoreParts = currentScores
            this.sets = targetData.getMatchFormat()
            // A null ssi is stored as -1.
            this.onServe = targetData.ssi ?: -1
        }
    }

    override fun buildTeam() {
        val targetData = asBaseModel

        // Team fields are filled only when ts has at least two entries, with index 0 as home and
        // index 1 as away. Otherwise names and logos keep their defaults.
        if (!targetData.ts.isNullOrEmpty() && targetData.ts.size >= 2) {
            targetData.ts[0].also { team ->
                source.homeTeamName = team.na
                source.homeTeamLogo = team.lurl
            }
            targetData.ts[1].also { team ->
                source.awayTeamName = team.na
                source.awayTeamLogo = team.lurl
            }
        }
    }

    override fun buildTime() {
        val targetData = asBaseModel

        val beginTime = TimeZoneHelper.convertTimestampToShanghaiTime(targetData.bt)
        // Live events show the mc.s seconds formatted by secondsToMMss. They show an empty string
        // when s is 0 or mc is null.
        val displayTime =
            if (targetData.isLive == true) {
                if (targetData.mc?.s == 0) ""
                else targetData.mc?.s?.toLong()?.secondsToMMss() ?: ""
            } else {
                val waitingStart = minutesUntilMatchStart(targetData.bt)
                // Events starting in 1 to 60 minutes show a countdown, for example 45 becomes
                // "45分钟后开赛". Values of 0, negative values, and 61 or more fall back to the
                // formatted begin time.
                if (waitingStart in 1L..<61L) {
                    "${waitingStart}分钟后开赛"
                } else {
                    beginTime
                }
            }
        source.displayTime = displayTime
        source.eventDateTime = beginTime
        // The period label is used only for live events, and the '未开赛' label is blanked just like
        // a missing one.
        source.timePart =
            if (targetData.isLive) {
                targetData.mc
                    ?.matchTypeTimePeriod
                    ?.takeIf { it != "未开赛" }
                    ?: ""
            } else ""
    }
}
