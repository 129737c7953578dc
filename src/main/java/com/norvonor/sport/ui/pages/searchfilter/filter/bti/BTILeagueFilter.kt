/*
 * Connects the league filter page to the BTI data source and turns its request errors into
 * messages. bindHost casts the host to LeagueFilterFragment and reads the activity's
 * events-and-markets request. It then builds a LeaguesRequest.Filter and stores that one instance
 * both on the host view model and in the filter field. toErrorMessage maps an SdkException to
 * text, and for timeouts and bad gateways it may hand a leagues re-fetch to retryIfNeeded.
 * bindHost must run first, because host and args are lateinit and toErrorMessage and handler read
 * them.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.bti

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class BTILeagueFilter : SearchAndFilterUiHelper {

    /**
     * Set only by bindHost, and reading it earlier throws, which includes reading it through the
     * handler getter.
     */
    lateinit var host: LeagueFilterFragment

    private lateinit var args: EventsAndMarketsRequest.Request

    /**
     * Stays null until buildLeagueRequest runs, and toErrorMessage passes filter != null as part
     * of the retry condition.
     */
    private var filter: LeaguesRequest.Filter? = null

    override val pageKey: String get() = BTILeagueFilter::class.java.simpleName

    override val handler: WeakHandler? get() = host.handler

    override fun bindHost(host: Any) {
        // The cast throws ClassCastException for any other host type, and it smart-casts host for
        // the lines below.
        host as LeagueFilterFragment
        this.host = host
        // Must be assigned before buildLeagueRequest, which reads sportIDs, dates and leagueIDs
        // from it.
        args = (host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        buildLeagueRequest()
    }

    /**
     * Each branch yields either a localized string, the exception's own message, or an empty
     * string, and the empty string covers the case where handleApiError already dealt with the
     * error.
     */
    override fun toErrorMessage(e: SdkException) = if (handleApiError(e)) {
        ""
    } else {
        if (!host.isBindingReady()) {
            ""
        } else {
            val url = e.requestUrl
            if (url == null) {
                ""
            } else {
                if (e.isHttpTimeOutError()) {
                    // The condition passed in is true only when the fragment has no letter items
                    // yet and a filter was built, and the lambda re-fetches leagues only when the
                    // failed URL is the leagues endpoint.
                    if (!retryIfNeeded(
                            countRetryTimes(e, 7),
                            host.letterItems.isEmpty() && filter != null
                        ) {
                            if (isLeaguesUrl(url)) {
                                host.viewModel.fetchFilterLeagues()
                            }
                        }
                    ) {
                        if (isLeaguesUrl(url)) {
                            // A -1 from this counter suppresses the timeout text, so the result is
                            // "" even for the leagues endpoint.
                            if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                                getString(R.string.msg_http_time_out_for_league_filter_api)
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } else {
                    if (e.isHttpBadGatewayError()) {
                        // Takes the same path as the timeout branch, but also passes an explicit
                        // 1_500L before the re-fetch lambda.
                        if (!retryIfNeeded(
                                countRetryTimes(e, 7),
                                host.letterItems.isEmpty() && filter != null,
                                1_500L, {
                                    if (isLeaguesUrl(url)) {
                                        host.viewModel.fetchFilterLeagues()
                                    }
                                }
                            )
                        ) {
                            if (isLeaguesUrl(url)) {
                                if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                                    getString(R.string.msg_http_bad_gateway_for_league_filter_api)
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        // Any error that is neither a timeout nor a bad gateway falls through to
                        // the exception's own message.
                        e.message()
                    }
                }
            }
        }
    }

    /**
     * Public and a plain substring test, so a null URL gives false and any URL containing the path
     * gives true, query string or not.
     */
    fun isLeaguesUrl(url: String?) = url?.contains("/v1/sportsdata/leagues") == true

    private fun buildLeagueRequest() {
        // A null sportIDs becomes -1 rather than leaving the sport unset.
        val sportID = args.sportIDs?.toInt() ?: -1
        val marketType = (host.activity as SearchAndFilterActivity).marketType
        val eventFromDate = args.fromDate
        val eventToDate = args.toDate
        // A comma-separated string such as "3,7" becomes ["3","7"], while null stays null so that
        // no leagues are preselected.
        val put = args.leagueIDs?.split(",")

        LeaguesRequest.createLeaguesFilterRequest(
            sportId = sportID,
            marketType = marketType,
            selectedLeagueIds = put,
            dateFrom = eventFromDate,
            dateTo = eventToDate
        ).apply {
            // The same Filter object goes to the view model and to the filter field, so later
            // changes through either reference are seen by both.
            host.viewModel.requestByFilter = this
            filter = this
        }
    }

}
