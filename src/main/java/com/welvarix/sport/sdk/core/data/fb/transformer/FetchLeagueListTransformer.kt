/*
 * Builds an FB league list UI model from either a league-filter response or a search response,
 * choosing the branch by the concrete request type. Filter requests sort leagues by `or`,
 * optionally keep only hot ones, and mark each league as checked when its id is among the
 * request's selected ids. Search requests hand the records to the transform extension. A response
 * that is not a list yields an empty model in both branches, and any other request type throws
 * IllegalArgumentException with a localized message.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transform.transform
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchLeagueListTransformer :
    ResponseTransformer<ILeaguesRequest, Any, LeagueListUiModel> {
    override fun transform(
        request: ILeaguesRequest,
        response: Any,
        fromNetwork: Boolean
    ): LeagueListUiModel {
        when (request) {
            is LeaguesRequest.Filter -> {
                // Counts the leagues added, so after the loop it equals list.size and is copied to
                // every league's currentPageNumber.
                var index = 0
                val leagueList = arrayListOf<LeagueUiModel>()
                val filterList = response as? List<LeaguesFilterResponse>
                    ?: return LeagueListUiModel(
                        leagues = emptyList(),
                        platformIdentifier = PlatformIdentifier.FB,
                        fromNetwork = fromNetwork
                    )
                // sortedBy runs before filter and is stable, so hot leagues keep the same relative
                // order they have in the full sorted list.
                val list = if (request.isHotLeague) {
                    filterList.sortedBy { it.or }.filter { it.hot }
                } else {
                    filterList.sortedBy { it.or }
                }
                list.forEachIndexed { currentCount, currentItem ->
                    val isExist = request.selectedLeagueIds?.contains(currentItem.id.toString()) ?: false
                    // Only hot leagues get the fixed placeholder label; all others get null.
                    val hit = if(currentItem.hot) "热" else null
                    // itemGroupPosition is the index within the sorted and possibly filtered list,
                    // not within the raw response; with the hot filter on, the first hot league
                    // gets 0.
                    leagueList.add(
                        LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.FB,
                            sportId = currentItem.sid,
                            leagueId = currentItem.id.toString(),
                            leagueName = currentItem.na,
                            leagueLogo = currentItem.lurl,
                            version = currentItem.lt?.toString() ?: "",
                            eventCount = currentItem.mt,
                            isChecked = isExist,
                            isLiveGroup = false,
                            itemGroupPosition = currentCount,
                            isHotLeague = currentItem.hot,
                            placeholder = hit,
                            fromNetwork = fromNetwork,
                        ).apply {
                            // Every league from a filter result starts expanded.
                            itemExpand = true
                        }
                    )
                    index += 1
                }
                // Gives every league the same page number, the total count; for example, three
                // leagues all get 3.
                leagueList.map { it.currentPageNumber = index }
                return LeagueListUiModel(
                    leagues = leagueList,
                    platformIdentifier = PlatformIdentifier.FB,
                    fromNetwork = fromNetwork
                )
            }
            is LeaguesRequest.Search -> {
                val filterList = (response as? List<*>)?: return LeagueListUiModel(
                        leagues = emptyList(),
                        platformIdentifier = PlatformIdentifier.FB,
                        fromNetwork = fromNetwork
                )
                return  LeagueListUiModel(
                    leagues = (filterList as List<EventsAndMarketsResponse.Record>).transform(request),
                    platformIdentifier = PlatformIdentifier.FB,
                    fromNetwork = fromNetwork
                )
            }
            else -> {
                // The message names the fetchLeagueList call and includes the request's toString,
                // taken from the app's string resources through App.context.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchLeagueList",
                        request.toString()
                    )
                )
            }
        }
    }
}
