/*
 * Maps IM market responses to LeagueUiModel values. The full transform fills display fields on the
 * response's main event model in place, builds one event from the whole response and wraps it in
 * an expanded league with a logo. The delta transform builds an expanded league shell that carries
 * the delta response as its placeholder.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EsModel
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

/**
 * Returns null when there is no main event model or when any step throws, and the exception is
 * only printed.
 */
fun MarketsResponse.transform(): LeagueUiModel? {
    try {
        val esModelList = mutableListOf<EventUiModel>()

        val mainEsModel = this.mainEsModel ?: return null

        mainEsModel.run {
            // A positive eventGroupId is kept, and zero or a negative value is replaced by egid.
            if (eventGroupId <= 0) {
                eventGroupId = egid
            }
            fromNetwork = true
            // Market code 3 means live, which is the same code the delta transform reads from its
            // request.
            isLive = m == 3
            leagueName = cn
            leagueId = cid.toString()
            sportId = st
            sportName = SportId.IM.getSportName(st)
            homeTeamName = htn
            awayTeamName = atn
            homeTeamLogoId = htid
            awayTeamLogoId = atid
            // The event has sub-handicaps when the response's es list has more than one entry.
            hasSubHandicap = (this@transform.es?.size ?: 0) > 1
            homeTeamScore = getCurrentScores(true)
            awayTeamScore = getCurrentScores(false)
            eventDateTime = timeFormatForIM(edt)
            canComboSelection = comboSelection()
            sortedId = edt
            homeTeamRedCards = hrc
            awayTeamRedCards = arc

            // Yellow cards come from the rss entry with egti 100. Corner scores come from the
            // entry with egti 2, only when st is 1 and a corner handicap exists, and a missing
            // entry gives ("0", "0").
            rss?.firstOrNull { it.egti == 100 }?.run {
                homeTeamYellowCards = hs
                awayTeamYellowCards = `as`
            }

            moreBetTypeCount = mlc.toString()
            isFavourite = isFav
            isN = gtid == 0
            timePart = timePart() ?: ""
            liveTime = liveTime() ?: ""

            cornerScore = if (st == 1 && hasCornerHandicap()) {
                rss?.firstOrNull { it.egti == 2 }
                    .run {
                        Pair((this?.hs ?: 0).toString(), (this?.`as` ?: 0).toString())
                    }
            } else {
                null
            }
            currentJiePanJuScoreParts = getCurrentJiePanJuScoreParts1()
            halfScores = getHalfScoresBySportId()
            marketType = m
            // A live event with rbtSts 3 is Paused, and every event that is not live is
            // NotStarted.
            eventStatus = if (isLive) {
                // 取消 就是 暂停
                if (rbtSts == 3) {
                    EventUiModel.Status.Paused
                } else { //正常直播的
                    EventUiModel.Status.Live
                }
            } else {
                //非直播中的
                EventUiModel.Status.NotStarted
            }
            // The builder receives the whole response, so all the fields above must be set on the
            // main model before this call.
            esModelList.add(IMEventsUiModelBuilder.build(this@transform))
        }

        val leagueImageSet = App.appDataSource
            .getImageUrl(PlatformIdentifier.IM)?.im


        // The logo is looked up by cid as a string, and the result is an empty string when there
        // is no image set or no logo.
        val leagueLogoUrl = leagueImageSet?.getCompetitionLogo("${mainEsModel.cid}") ?: ""


        return LeagueUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            sportId = mainEsModel.st,
            leagueId = mainEsModel.cid.toString(),
            leagueName = mainEsModel.cn,
            version = this.Delta,
            leagueLogo = leagueLogoUrl,
            isLiveGroup = mainEsModel.isLive,
            itemGroupPosition = 0
        ).apply {
            itemExpand = true
            itemSublist = esModelList
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


/**
 * A delta-only league has an empty id and name. Its live flag comes from request.Market being 3.
 */
fun EventsAndMarketsDeltaResponse.transform(request: MarketsRequest.Delta): LeagueUiModel {
    // The response itself is kept as the placeholder, and no event sublist is set.
    return LeagueUiModel(
        platformIdentifier = PlatformIdentifier.IM,
        sportId = request.SportId,
        version = this.Delta,
        itemGroupPosition = 0,
        leagueId = "",
        leagueName = "",
        isLiveGroup = request.Market == 3,
        placeholder = this
    ).apply {
        itemExpand = true
    }
}
