/*
 * Builds a one-event league UI model from a markets detail response paired with an odds-type flag.
 * The MarketsResponse held in marketsModel.detail is changed in place inside a single also block.
 * Derived fields such as ids, names, match duration, favourite flag, live clock, event, video and
 * animation status, scores and market lists are computed from its raw fields and written back onto
 * it. OBEventsUiModelBuilder.build then reads that filled object, so every assignment must happen
 * before that call. The image domain and stored favourites come from App.appDataSource for the OB
 * platform.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

class FetchMarketsTransformer :
    ResponseTransformer<IMarketsRequest, Pair<MarketsModel, Boolean>, LeagueUiModel> {

    override fun transform(
        request: IMarketsRequest,
        response: Pair<MarketsModel, Boolean>,
        fromNetwork: Boolean
    ): LeagueUiModel {
        // The Boolean half of the pair is stored on the response as isHKOddsType.
        val (marketsModel, HKOddsType) = response
        // The domain is used only to prefix the league logo path below.
        val baseUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
        // Copies the stored favourites into a new FavouriteEventModel with its own mutable lists;
        // the result is null when the data source returns none.
        val favouriteEvents = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)?.let { fe ->
            FavouriteEventModel(
                fe.sportList.map { sportModel ->
                    FavouriteEventModel.SportIdModel(
                        id = sportModel.id,
                        eventIdList = sportModel.eventIdList.toMutableList()
                    )
                }.toMutableList()
            )
        }

        // A null detail throws IllegalStateException, so no partial model is returned.
        val response: MarketsResponse = (marketsModel.detail
            ?: throw IllegalStateException("市场数据转换失败，响应数据为null。")).also { response ->
            response.fromNetwork = fromNetwork
            response.isHKOddsType = HKOddsType
            response.sportId = response.sportId()
            response.sportName = response.sportName()
            response.leagueId = response.leagueId()
            response.leagueName = response.leagueName()
            // mcg equal to 1 also drives eventStatus below, and mcg itself is copied to
            // marketType.
            response.isLive = response.mcg == 1
            response.sortedId = "${response.tlev}"
            response.eventId = response.eventId()
            response.homeTeamName = response.homeTeamName()
            response.awayTeamName = response.awayTeamName()
            response.homeTeamLogoUrl = response.mhlu
            response.awayTeamLogoUrl = response.malu
            // A null or blank lurl gives null rather than a list holding a blank entry.
            response.leagueLogoUrl = if (response.lurl?.isNotBlank() == true) {
                listOf(response.lurl)
            } else {
                null
            }
            response.eventDateTime = response.eventDateTime()
            // Text is produced only for 1 to 60 minutes, e.g. 15 gives "15分钟后开赛"; zero, negative
            // or larger values give an empty string.
            response.matchComingSoonMins = minutesUntilMatchStart(response.mgt.toLong()).let {
                when (it) {
                    in 1L..60L -> "${it}分钟后开赛"
                    else -> ""
                }
            }
            // For sportId 1 and 2, some mle codes map to fixed lengths, e.g. sportId 1 with mle 9
            // gives 35 and sportId 2 with mle 7 gives 12. Other codes and other sports pass mle
            // through, and a null mle gives 0.
            val matchLength: Int = when (response.sportId()) {
                1 -> when (response.mle) {
                    0 -> 90
                    1 -> 40
                    9 -> 35
                    10 -> 30
                    11 -> 25
                    46 -> 45
                    else -> response.mle ?: 0
                }

                2 -> when (response.mle) {
                    0 -> 10
                    7 -> 12
                    17 -> 20
                    else -> response.mle ?: 0
                }

                else -> response.mle ?: 0
            }
            response.matchDuration = matchLength
            // Stored favourites decide the flag only when their sport list is non-empty;
            // otherwise, or when nothing is stored, the server's mf flag is used.
            response.isFavourite = favouriteEvents?.let {
                if (it.sportList.isNotEmpty()) it.containsEventId(response.eventId)
                else response.mf
            } ?: response.mf
            response.moreBetTypeCount = ""
            response.isN = response.mng == 1
            response.timePart = response.timePart()
            response.bestOfXSets = response.mfo ?: ""
            // A null, zero or negative mst falls back to defaultCountdownShowing instead of a
            // clock value.
            val seconds = response.mst?.toLong() ?: 0L
            val liveTime = if (seconds <= 0) {
                response.defaultCountdownShowing()
            } else {
                // sportId 为 2 时，秒数不超过 mlet 中给出的分钟数
                val countdownSeconds = if (response.sportId == 2) {
                    // mlet is read as "minutes:seconds", e.g. mst 700 with mlet "10:00" is capped
                    // at 600 seconds. A first part that is empty or starts with "null", or a
                    // string without exactly one colon, leaves the seconds uncapped.
                    val parts = response.mlet?.split(":")
                    if (parts != null && parts.size == 2 && parts[0].isNotEmpty() && !parts[0].startsWith(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        minOf(seconds, (parts[0].toInt() * 60).toLong())
                    } else {
                        seconds
                    }
                } else {
                    seconds
                }
                countdownSeconds.secondsToMMss()
            }
            response.liveTime = liveTime
            response.baseballState =
                EventUiModel.Score.ScoreBoard.BaseballState(
                    ballsCountState = response.ballsCountState(),
                    basesState = response.basesState(),
                    outsCountState = response.outsCountState()
                )
            // 根据 timeOut() 和 mcg 设置 eventStatus：
            // 1. 未暂停且 mcg 为 1（滚球），则状态为 Live
            // 2. 暂停时，状态为 Paused
            // 3. 其余情况，状态为 NotStarted
            response.eventStatus = when {
                // Because timeOut is checked first, a paused event reports Paused even when mcg is
                // 1.
                !response.timeOut() && response.mcg == 1 -> EventUiModel.Status.Live
                response.timeOut() -> EventUiModel.Status.Paused
                else -> EventUiModel.Status.NotStarted
            }
            // Only mms values 0, 1 and 2 map to configured video states; any other value gives
            // NoVideo.
            response.videoStatus = when (response.mms) {
                0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.VideoStatus.NoVideo
            }
            // mvs follows the same 0/1/2 scheme for animation; any other value gives NoAnimation.
            response.animationStatus = when (response.mvs) {
                0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
                1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
                2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
                else -> EventUiModel.AnimationStatus.NoAnimation
            }
            response.marketType = response.mcg
            // Index 0 is the home side and 1 is the away side; a null list gives an empty string.
            response.homeTeamScore = response.currentScores?.get(0) ?: ""
            response.awayTeamScore = response.currentScores?.get(1) ?: ""
            response.homeTeamRedCards = response.redCards?.get(0) ?: ""
            response.awayTeamRedCards = response.redCards?.get(1) ?: ""
            response.homeTeamYellowCards = response.yellowCards?.get(0) ?: ""
            response.awayTeamYellowCards = response.yellowCards?.get(1) ?: ""
            response.cornerScores = response.cornerSores
            // For sportId 5, juScores stands in for half-time scores.
            response.halfScores = if (response.sportId == 5) {
                response.juScores
            } else {
                response.halfTimeScores
            }
            response.currentJiePanJuScoreParts = response.getCurrentJiePanJuScoreParts2()
            // The markets and categories come from the outer MarketsModel, not from the detail
            // object.
            response.allMarkets = marketsModel.betTypes
            response.categoryList = marketsModel.categories
        }
        // This must run after the also block, because the builder reads the fields written there.
        val eventUiModel = OBEventsUiModelBuilder.build(response)
        // The league's id and name come from the raw tid and tn, and isFavourite uses the raw mf
        // rather than the computed favourite flag.
        return LeagueUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            sportId = response.sportId,
            leagueId = response.tid,
            leagueName = response.tn,
            leagueLogo = when {
                // A blank lurl gives no logo, a missing domain leaves lurl unchanged, and
                // otherwise the two are joined with a slash, e.g. "img" and "a.png" give
                // "img/a.png".
                response.lurl.isNullOrBlank() -> null
                baseUrl.isNullOrEmpty() -> response.lurl
                else -> "$baseUrl/${response.lurl}"
            },
            isFavourite = response.mf,
            isLiveGroup = response.isLive,
            itemGroupPosition = 0,
            fromNetwork = fromNetwork
        ).apply {
            // The single event is shown expanded as the only item in the group's sublist.
            itemExpand = true
            itemSublist = mutableListOf(eventUiModel)
        }
    }
}
