/*
 * Converts a single FB event-and-markets record into a one-league UI model for a markets request.
 * The record is first marked as favourite or not from the stored FB favourites for the response's
 * token type. It is then stamped with display flags, built into an event UI model, and wrapped in
 * a league whose sublist holds either that event or, for champions-league records, its market
 * list. Any exception during conversion becomes null, which transform turns into an
 * IllegalStateException.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchMarketsTransformer :
    ResponseTransformer<IMarketsRequest, FBResponseWrapper<EventsAndMarketsResponse.Record>, LeagueUiModel> {
    override fun transform(
        request: IMarketsRequest,
        response: FBResponseWrapper<EventsAndMarketsResponse.Record>,
        fromNetwork: Boolean
    ): LeagueUiModel {
        // The request must be a MarketsRequest.Request; any other IMarketsRequest fails this cast
        // with ClassCastException before conversion starts.
        return (response.response.toUiModel(request as MarketsRequest.Request, response.tokenType, fromNetwork))
            ?: throw IllegalStateException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchMarkets",
                    "Record转换失败"
                )
            )

    }

    private fun EventsAndMarketsResponse.Record.toUiModel(
        request: MarketsRequest.Request,
        tokenType: TokenType,
        fromNetwork: Boolean
    ): LeagueUiModel? {
        return try {
            // The favourite flag is written only when a favourite sport entry matches this
            // record's sid. If there are no favourites or no match, isFavourite keeps its current
            // value.
            App.appDataSource.getFavouriteEvent(
                platformIdentifier = PlatformIdentifier.FB,
                tokenType = tokenType
            )?.sportList?.firstOrNull { it.id == this.sid.toString() }?.let {
                this.isFavourite = it.eventIdList.contains(this.id.toString())
            }
            // These fields are set on the record itself before building, so FBEventsUiModelBuilder
            // sees them; the response object is changed in place.
            this.isHKOddsType = request.isHKOddsType
            this.marketType = -1
            this.sortedId = 0
            this.hasSubHandicap = true
            this.fromNetwork = fromNetwork

            val uiEvent = FBEventsUiModelBuilder.build(this)
            // Both positions are 0 because the league holds this one event.
            uiEvent.itemPosition = 0
            uiEvent.itemPositionStable = 0

            // Champions-league records (ty == 1) list their markets instead of the event itself
            val uiEventList: List<Any?>? = if (this.ty == 1) {
                uiEvent.markets?.championsLeagueMarketsList
            } else {
                listOf(uiEvent)
            }

            // version, currentPageNumber and eventCount are fixed at 1 for every record, including
            // champions-league ones whose sublist may hold several markets.
            LeagueUiModel(
                platformIdentifier = PlatformIdentifier.FB,
                sportId = sid,
                leagueId = this.lg.id.toString(),
                leagueName = this.lg.na,
                version = "1",
                leagueLogo = this.lg.lurl,
                currentPageNumber = 1,
                isChecked = false,
                eventCount = 1,
                isLiveGroup = this.isLive,
                itemGroupPosition = 0,
                placeholder = this.lg.hot,
                fromNetwork = fromNetwork
            ).apply {
                itemExpand = true
                itemSublist = uiEventList
            }
        } catch (e: Exception) {
            // Because every Exception is caught here, a failure anywhere above, including in the
            // builder, reaches callers only as the IllegalStateException thrown by transform.
            e.printStackTrace()
            null
        }
    }
}
