/*
 * Converts IM league responses into a LeagueListUiModel, with the request subtype deciding how the
 * response is read. Filter requests read a LeaguesResponse and yield one LeagueUiModel for each
 * league in each cg group. Each of those gets a logo from the IM image config and a checked state
 * taken from the request's selected ids. Search requests read a SearchResultResponse and yield one
 * expanded LeagueUiModel per competition, with its events attached as EventUiModel children. Both
 * branches append to one shared list, which is returned with the fromNetwork flag, and any other
 * request type throws.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import java.io.Serializable

/**
 * 联赛列表内容转换器
 */
internal class FetchLeagueListTransformer :
    ResponseTransformer<ILeaguesRequest, Serializable?, LeagueListUiModel> {
    override fun transform(
        request: ILeaguesRequest,
        response: Serializable?,
        fromNetwork: Boolean
    ): LeagueListUiModel {
        // Filled by whichever branch matches and returned as the leagues of the result.
        val leagueUiModelList = ArrayList<LeagueUiModel>()
        when (request) {
            is LeaguesRequest.Filter -> {
                // The bare cast smart-casts response for the rest of the branch; a null or
                // mismatched response fails right here.
                response as LeaguesResponse
                // When no IM image config is available, imageSet is null and every leagueLogo
                // becomes an empty string.
                var imageSet: ImageUrl.IM? =
                    App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im//初始化Image相关url
                response.cg?.forEach {//遍历Competition
                    // index restarts at 0 for each cg group, so itemGroupPosition is only unique
                    // within one group.
                    it.leagues()?.forEachIndexed { index, league ->
                        val selectedIds = request.selectedLeagueIds
                        // isChecked is false when selectedLeagueIds is null or empty; otherwise it
                        // tests the raw cid, while leagueId stores cid as a string.
                        leagueUiModelList.add(
                            LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                sportId = league.sid,
                                leagueId = league.cid.toString(),
                                leagueName = league.cn,
                                version = "0",
                                leagueLogo = imageSet?.getCompetitionLogo("${league.cid}") ?: "",//初始化Image相关url
                                isChecked = !selectedIds.isNullOrEmpty() && selectedIds.contains(league.cid),
                                isLiveGroup = false,
                                itemGroupPosition = index,
                                fromNetwork = fromNetwork
                            ).also { it.itemExpand = true }
                        )
                    }
                }
            }

            is LeaguesRequest.Search -> {
                // The top-level sid of the response is used as the sport for every event and
                // league in this branch.
                response as SearchResultResponse
                response.sr?.forEach { resultSection ->
                    resultSection.leagues()?.forEachIndexed { groupPosition, competition ->
                        val eventList = ArrayList<EventUiModel>()
                        // eventDateTime and timePart both come from the same timeFormatForIM(edt)
                        // value.
                        competition.events()?.forEach { event ->
                            eventList.add(
                                EventUiModel(
                                    platformIdentifier = PlatformIdentifier.IM,
                                    marketType = event.m,
                                    eventId = event.eid.toString(),
                                    sportId = response.sid,
                                    sportName = SportId.IM.getSportName(
                                        sportId = response.sid
                                    ),
                                    isLive = event.isLive,
                                    eventDateTime = timeFormatForIM(event.edt),
                                    timePart = timeFormatForIM(event.edt),
                                    leagueId = competition.cid.toString(),
                                    leagueName = competition.cn ?: "",
                                    homeTeamName = event.htn ?: "",
                                    awayTeamName = event.atn ?: "",
                                    isFavourite = event.isFav
                                )
                            )
                        }
                        // Each competition is added even when it has no events, in which case it
                        // gets an empty sublist.
                        leagueUiModelList.add(
                            LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                sportId = response.sid,
                                leagueId = competition.cid.toString(),
                                leagueName = competition.cn ?: "",
                                isLiveGroup = false,
                                fromNetwork = fromNetwork,
                                itemGroupPosition = groupPosition
                            ).also {
                                it.itemExpand = true
                                it.itemSublist = eventList
                            })
                    }
                }
            }

            else -> {
                // Any request that is neither Filter nor Search fails with a localized message
                // naming "fetchLeagueList" and the request.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchLeagueList", request.toString()
                    )
                )
            }
        }
        // The platform is fixed to IM, and the result holds the leagues in the order they were
        // appended.
        return LeagueListUiModel(
            leagues = leagueUiModelList,
            fromNetwork = fromNetwork,
            platformIdentifier = PlatformIdentifier.IM
        )
    }
}
