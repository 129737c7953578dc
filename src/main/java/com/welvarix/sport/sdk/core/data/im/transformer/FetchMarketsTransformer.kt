/*
 * Turns an IM markets response into one LeagueUiModel, chosen by request type. A full
 * MarketsResponse has its main event filled in place, is built into a single event and is wrapped
 * in a league with a logo from the stored IM image configuration. A delta response is wrapped
 * unchanged in an empty league shell. A full response that cannot be converted ends as an
 * IllegalStateException, and any other request type as an IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

class FetchMarketsTransformer:
    ResponseTransformer<IMarketsRequest, BaseIMResponse, LeagueUiModel> {
    override fun transform(
        request: IMarketsRequest,
        response: BaseIMResponse,
        fromNetwork: Boolean
    ): LeagueUiModel {
        return when(request){
            is MarketsRequest.Request ->{
                // toUiModel gives null when mainEsModel is null or when any step inside it throws,
                // and both cases surface here as an IllegalStateException. A response that is not
                // a MarketsResponse fails the cast first.
                val uiModel = (response as MarketsResponse).toUiModel() ?: throw IllegalStateException(
                    App.context.getString(R.string.sdk_request_type_could_not_be_matched, "fetchMarkets", "MarketsResponse转换失败")
                )
                uiModel
            }
            is MarketsRequest.Delta ->{
                (response as EventsAndMarketsDeltaResponse).toUiModel(request)
            }
            else ->{
                throw IllegalArgumentException(
                    App.context.getString(R.string.sdk_request_type_could_not_be_matched, "fetchMarkets", request.toString())
                )
            }
        }
    }

    private fun MarketsResponse.toUiModel():LeagueUiModel?{
        return try{
            val eventList = arrayListOf<EventUiModel>()
            // run mutates mainEsModel itself, so these assignments change the response object
            // before the league is built from it; with no mainEsModel the function returns null.
            return mainEsModel?.run {
                // egid replaces eventGroupId only when eventGroupId is zero or negative, so a
                // positive value is kept.
                if(this.eventGroupId<=0){
                    eventGroupId = egid
                }
                fromNetwork = true
                // isLive must be set before eventStatus and isLiveGroup read it below.
                isLive = m == 3
                leagueName = cn
                leagueId = cid.toString()
                sportId = st
                sportName = SportId.IM.getSportName(st)
                homeTeamName = htn
                awayTeamName = atn
                homeTeamLogoId = htid
                awayTeamLogoId = atid
                // Counts the response's es list, and a null list counts as zero, so at least two
                // entries are needed for true.
                hasSubHandicap = (this@toUiModel.es?.size ?: 0) > 1
                homeTeamScore = getCurrentScores(true)
                awayTeamScore = getCurrentScores(false)
                eventDateTime = timeFormatForIM(edt)
                canComboSelection = comboSelection()
                sortedId = edt
                homeTeamRedCards = hrc
                awayTeamRedCards = arc
                // The first rss entry with egti 100 supplies the yellow cards; with none, those
                // fields keep their previous values.
                rss?.firstOrNull { it.egti== 100 }?.let { item ->
                    homeTeamYellowCards = item.hs
                    awayTeamYellowCards = item.`as`
                }
                moreBetTypeCount = mlc.toString()
                isFavourite = isFav
                isN = gtid == 0
                timePart = timePart() ?: ""
                liveTime = liveTime() ?: ""
                // Only when st is 1 and hasCornerHandicap() holds; a missing egti 2 entry yields
                // ("0", "0").
                cornerScore = if(st==1 && hasCornerHandicap()){
                    val item = rss?.firstOrNull { it.egti== 2 }
                    (item?.hs ?: 0).toString() to (item?.`as` ?: 0).toString()
                } else{
                    null
                }

                currentJiePanJuScoreParts = getCurrentJiePanJuScoreParts1()
                halfScores = getHalfScoresBySportId()
                marketType = m
                // With isLive true, rbtSts 3 gives Paused and any other value Live; otherwise
                // NotStarted regardless of rbtSts.
                eventStatus = if(this.isLive){
                    if(rbtSts==3){
                        EventUiModel.Status.Paused
                    } else{
                        EventUiModel.Status.Live
                    }
                } else{
                    EventUiModel.Status.NotStarted
                }
                eventList.add(IMEventsUiModelBuilder.build(this@toUiModel))
                // Reads the ImageUrl that ValidateAuthorizationCodeTransformer saves under IM; if
                // none is stored, leagueLogo becomes an empty string.
                val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im

                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.IM,
                    sportId = st,
                    leagueId = cid.toString(),
                    leagueName = cn,
                    version = this@toUiModel.Delta,
                    leagueLogo = im?.getCompetitionLogo("$cid") ?: "",
                    itemGroupPosition = 0,
                    isLiveGroup = isLive,
                ).apply {
                    itemExpand = true
                    itemSublist = eventList
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
            null
        }

    }


    /**
     * A delta has no league id or name. The raw response travels as sportIdDelta, and liveness
     * comes from request.Market == 3.
     */
    private fun EventsAndMarketsDeltaResponse.toUiModel(request: MarketsRequest.Delta): LeagueUiModel{
        // The delta response rides along as placeholder, its Delta becomes the version, and no
        // event sublist is set.
        return LeagueUiModel(platformIdentifier = PlatformIdentifier.IM, sportId = request.SportId, leagueId = "", leagueName = "", version = Delta, isLiveGroup = request.Market==3, itemGroupPosition = 0, placeholder = this).apply {
            this.itemExpand = true
        }
    }
}
