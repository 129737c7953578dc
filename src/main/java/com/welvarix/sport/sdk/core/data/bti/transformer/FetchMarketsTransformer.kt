/*
 * Turns one BTI event response into a UI league that holds just that event. It first copies the
 * request's odds options onto the event and marks it as a favourite when its sport is in the saved
 * favourites. It then builds the event's UI model with BTIEventsUiModelBuilder and wraps it as the
 * only child of an expanded LeagueUiModel.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse.Event
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

internal class FetchMarketsTransformer : ResponseTransformer<IMarketsRequest, Event, LeagueUiModel> {

  override fun transform(request: IMarketsRequest, response: Event, fromNetwork: Boolean): LeagueUiModel {
    // This cast sits outside the try block, so a request of another type throws ClassCastException
    // here instead of the IllegalStateException below.
    val req = request as MarketsRequest.Request
    try {
      // This can be null; then isFavourite is not touched and keeps whatever value the response
      // already had.
      val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
      val eventIdList = arrayListOf<EventUiModel>()
      // These assignments change the passed Event itself, so BTIEventsUiModelBuilder.build sees
      // the request's options; hasSubHandicap is set to true for every event.
      response.apply {
        this.isHKOddsType = req.isHKOddsType
        this.marketType = req.marketType
        this.hasSubHandicap = true
        this.fromNetwork = fromNetwork
        val findSport = favouriteEvent?.sportList?.find {
          it.id == this.SportId
        }
        // The event counts as a favourite only if its _id is in the eventIdList of the saved sport
        // whose id equals SportId; with no matching sport the flag is left unchanged.
        if (findSport != null) {
          this.isFavourite = findSport.eventIdList.contains(this._id)
        }
      }

      val event: EventUiModel = BTIEventsUiModelBuilder.build(response)
      eventIdList.add(event)

      // SportId.toInt() throws on a non-numeric id, and that is caught below; version is left
      // empty and itemGroupPosition is 0.
      return LeagueUiModel(
        platformIdentifier = PlatformIdentifier.BTI,
        sportId = response.SportId.toInt(),
        leagueId = response.LeagueId,
        leagueName = response.LeagueName,
        version = "",
        leagueLogo = event.leagueLogo,
        isLiveGroup = response.IsLive,
        itemGroupPosition = 0,
        fromNetwork = fromNetwork
      ).apply {
        itemExpand = true
        itemSublist = eventIdList
      }
    } catch (e: Exception) {
      // Only the message is passed on; the original exception is printed here and is not attached
      // as the cause.
      e.printStackTrace()
      throw IllegalStateException(
        App.context.getString(
          R.string.sdk_request_type_could_not_be_matched,
          "fetchMarkets",
          "Event转换失败"
        )
      )
    }
  }
}
