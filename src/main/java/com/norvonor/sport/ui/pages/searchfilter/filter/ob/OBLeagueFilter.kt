/*
 * Builds the OB league-filter request from the activity's events-and-markets request, groups
 * leagues under index letters, and turns SDK errors into retries or messages. bindHost stores the
 * fragment and request, then applyLeaguesFilter gives the filter to the fragment's view model and
 * keeps it, since toErrorMessage only retries once a filter exists. For timeouts and bad gateways
 * a refetch may be scheduled while the letter list is still empty, and a league-specific message
 * is shown only for the league-filter URL.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.ob

import com.norvonor.sport.ui.pages.searchfilter.filter.FindFirstLetter

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBLeagueFilter : SearchAndFilterUiHelper {

    override val pageKey: String get() = OBLeagueFilter::class.java.simpleName

    /**
     * The getter reads the lateinit host, so using it before bindHost throws.
     */
    override val handler: WeakHandler? get() = host.handler

    override fun bindHost(host: Any) {
        this.host = (host as LeagueFilterFragment)
        val activity = (host.activity as SearchAndFilterActivity)
        args = activity.eventsAndMarketRequest as EventsAndMarketsRequest.Request
        applyLeaguesFilter()
    }

    override fun groupLeaguesByLetter(leagues: List<LeagueUiModel>) = leagues
        .sortedBy { if (it.sortedIndex() == "\u70ed") "-1" else it.sortedIndex() }
        .groupBy { it.sortedIndex() }

    /** The league's index letter: the first letter of its name's pinyin. */
    private fun LeagueUiModel.sortedIndex() = FindFirstLetter.firstLetter(FindFirstLetter.toPinyin(leagueName).uppercase())

    override fun toErrorMessage(exception: SdkException): String {
        var msg = ""
        if(handleApiError(exception)) return msg
        // The result is empty text when the fragment's binding is not ready or the exception has
        // no request URL.
        if(!host.isBindingReady())return msg
        val url = exception.requestUrl ?: return msg
        if(exception.isHttpTimeOutError()){
            // A retry is tried only while no letter items are shown and a filter was built. The
            // refetch runs only for the league-filter URL. If retryIfNeeded reports a retry, no
            // message is returned.
            if(retryIfNeeded(
                    errorRetryTimes = countRetryTimes(exception, 7),
                    condition = host.letterItems.isEmpty() && filter != null,
                    delayAction = { if (isLeagueFilterUrl(url)) host.viewModel.fetchFilterLeagues() },
                )
            ) return msg
            // Without a retry, the timeout text is set only for the league-filter URL and only
            // when the toast counter does not return -1.
            if(isLeagueFilterUrl(url) && countReachingTheMaximumLimitedToastTimes(exception)!=-1){
                msg = getString(R.string.msg_http_time_out_for_league_filter_api)
            }
            return msg
        }
        if(exception.isHttpBadGatewayError()){
            // This follows the timeout flow, but it waits 1,500 ms and uses the bad-gateway
            // message.
            if(retryIfNeeded(
                    errorRetryTimes = countRetryTimes(exception, 7),
                    condition = host.letterItems.isEmpty() && filter != null,
                    delay = 1_500,
                    delayAction = { if (isLeagueFilterUrl(url)) host.viewModel.fetchFilterLeagues() },
                )
            ) return msg
            if(isLeagueFilterUrl(url) && countReachingTheMaximumLimitedToastTimes(exception)!=-1){
                msg = getString(R.string.msg_http_bad_gateway_for_league_filter_api)
            }
            return msg
        }
        // Any other error shows its own message.
        return exception.message()
    }

    // region internal methods
    private fun applyLeaguesFilter() {
        val filter = LeaguesRequest.createLeaguesFilterRequest(
            menuId = args.euid,
            marketType = args.type,
            md = args.md,
            selectedLeagueIds = args.tid?.split(",")
        )
        host.viewModel.requestByFilter = filter
        this.filter = filter
    }
    // endregion

    // region internal properties
    private lateinit var host : LeagueFilterFragment
    private lateinit var args: EventsAndMarketsRequest.Request
    private var filter: LeaguesRequest.Filter? = null
    // endregion

    private fun isLeagueFilterUrl(url: String?): Boolean {
        // A null URL gives false through the == true comparison.
        return url?.contains("yewu11/v1/m/getFilterMatchListNew") == true
    }
}
