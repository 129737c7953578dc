/*
 * Builds the league-filter request for the IM crawler data source when it is attached to its
 * fragment, and maps SDK errors to text for the search-and-filter page. bindHost must run first:
 * it stores the fragment and the activity's events-and-markets request, then derives the filter
 * and hands it to the fragment's view model.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.imCrawler

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class IMCrawlerLeagueFilter : SearchAndFilterUiHelper {

    override val pageKey: String get() = IMCrawlerLeagueFilter::class.java.simpleName
    private var filter: LeaguesRequest.Filter? = null

    /**
     * This helper never supplies a handler; the getter always returns null.
     */
    override val handler: WeakHandler? get() = null

    override fun bindHost(host: Any) {
        // The casts throw ClassCastException if the host is not a LeagueFilterFragment or its
        // activity is not a SearchAndFilterActivity. Both lateinit fields must be set before
        // applyLeaguesFilter runs, because it reads them.
        this.host = (host as LeagueFilterFragment)
        val activity = (host.activity as SearchAndFilterActivity)
        args = activity.eventsAndMarketRequest as EventsAndMarketsRequest.Request
        applyLeaguesFilter()
    }

    override fun toErrorMessage(exception: SdkException): String {
        var msg = ""
        // Errors claimed by handleApiError, timeouts and bad gateways all yield an empty string;
        // any other error yields the exception's own message.
        if(handleApiError(exception)) return msg
        return if(exception.isHttpTimeOutError() || exception.isHttpBadGatewayError()) msg else exception.message()
    }

    // region internal methods
    private fun applyLeaguesFilter() {
        // Only the first sport id is used, and an empty sportIds list makes first() throw.
        val type: Int = args.sportIds.first()
        val marketType = args.marketType
        val filter = LeaguesRequest.createLeaguesFilterRequest(
            sportId = type,
            marketTypes = listOf(marketType),
            dateFrom = args.DateFrom,
            dateTo = args.DateTo,
            isCombo = args.isCombo
        )
        // The view model and this helper hold the same filter instance.
        host.viewModel.requestByFilter = filter
        this.filter = filter
    }
    // endregion

    private lateinit  var host : LeagueFilterFragment
    private lateinit var args: EventsAndMarketsRequest.Request

}
