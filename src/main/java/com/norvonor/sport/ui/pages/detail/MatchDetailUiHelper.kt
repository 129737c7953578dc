/*
 * Declares what a match detail screen helper must add to UiHelper.BaseUiHelper: binding an event,
 * updating an odd's view, showing live time, details and odds, and building top keys and labels.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

internal interface MatchDetailUiHelper : UiHelper.BaseUiHelper {
    fun bindEvent(uiModel: EventUiModel)

    /**
     * The item may be null, so implementations must handle a view with no odd.
     */
    fun updateOdd(v: View, item: Market.Odd?)

    fun showLiveTime(liveTime: String)

    fun showEventDetail(uiModel: EventUiModel)

    fun showEventOdds(uiModel: EventUiModel?)

    fun getTopKey(market: Market, sortId: Int): TopKey

    fun buildEventLabel(eventId: String, isAnimation: Boolean): String?
}
