/*
 * Converts one event-and-markets record into a single-event LeagueUiModel for the FB platform. It
 * first checks the cached favourites for the record's sport to set isFavourite, then sets display
 * flags on the record and builds the event model through FBEventsUiModelBuilder. Finally it wraps
 * that model in a league model. Any exception on the way is printed and turns the result into
 * null.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun EventsAndMarketsResponse.Record.transform(
    request: MarketsRequest.Request,
    tokenType: TokenType,
    fromNetwork: Boolean,
): LeagueUiModel? {

    return try {
        val favoriteFB = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)
        // When no favourite entry matches this sport id, isFavourite keeps whatever value the
        // record already had and is not reset to false.
        favoriteFB?.sportList?.firstOrNull { it.id == sid.toString() }?.let {
            this.isFavourite = it.eventIdList.contains(id.toString())
        }

        // These fields are written onto the record itself before it is handed to the builder, so
        // the caller's record is changed as a side effect.
        this.isHKOddsType = request.isHKOddsType
        this.marketType = -1
        this.sortedId = 0
        this.hasSubHandicap = true
        this.fromNetwork = fromNetwork
        FBEventsUiModelBuilder.build(this).apply {
            itemPosition = 0
            itemPositionStable = 0
        }.run {
            LeagueUiModel(
                platformIdentifier = PlatformIdentifier.FB,
                sportId = this@transform.sid,
                leagueId = this@transform.lg.id.toString(),
                leagueName = this@transform.lg.na,
                version = "1",
                leagueLogo = this@transform.lg.lurl,
                currentPageNumber = 1,
                isFavourite = false,
                eventCount = 1,
                isHotLeague = this@transform.lg.hot,
                isLiveGroup = this@transform.isLive,
                itemGroupPosition = 0,
                fromNetwork = fromNetwork
            ).apply {
                itemExpand = true
                // For ty 1 the league's sublist is the built model's championsLeagueMarketsList,
                // which may be null; for any other ty it holds only the built event model.
                itemSublist = if (this@transform.ty == 1) {
                    this@run.markets?.championsLeagueMarketsList
                } else {
                    listOf(this@run)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
