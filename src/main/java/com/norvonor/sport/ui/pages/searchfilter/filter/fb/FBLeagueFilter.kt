/*
 * Connects the league filter page to the FB data source, in the same way the BTI helper does.
 * bindHost casts the host, reads the activity's FB events-and-markets request and builds a
 * LeaguesRequest.Filter shared with the host view model. toErrorMessage sorts SdkException errors
 * into timeout, bad gateway or other, offers a leagues re-fetch through retryIfNeeded, and returns
 * localized text only for the leagues endpoint. bindHost must precede any other use, because host
 * and args are lateinit.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.fb

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class FBLeagueFilter : SearchAndFilterUiHelper {

    lateinit var host: LeagueFilterFragment

    private lateinit var args: EventsAndMarketsRequest.Request

    /**
     * Stays null until buildLeagueRequest runs, and the retry condition in toErrorMessage requires
     * it to be set.
     */
    private var filter: LeaguesRequest.Filter? = null

    override val pageKey: String get() = FBLeagueFilter::class.java.simpleName

    override val handler: WeakHandler? get() = host.handler

    override fun bindHost(host: Any) {
        host as LeagueFilterFragment
        this.host = host
        // Here the request is cast to the FB request type, and a request of any other type throws
        // at bind time.
        args = (host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        buildLeagueRequest()
    }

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
                    // The retry condition holds only with no letter items and a built filter, and
                    // the lambda re-fetches leagues only for the getOnSaleLeagues URL.
                    if (!retryIfNeeded(countRetryTimes(e, 7),
                            host.letterItems.isEmpty() && filter != null) {
                                if (isLeaguesUrl(url)) {
                                    host.viewModel.fetchFilterLeagues()
                                }
                            }
                    ) {
                        if (isLeaguesUrl(url)) {
                            // A -1 from this counter returns "" instead of the timeout text.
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
                        // Mirrors the timeout branch but passes 1_500L alongside the re-fetch
                        // lambda.
                        if (!retryIfNeeded(countRetryTimes(e, 7),
                                host.letterItems.isEmpty() && filter != null,
                                1_500L, {
                                    if (isLeaguesUrl(url)) {
                                        host.viewModel.fetchFilterLeagues()
                                    }
                                })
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
                        // Any status other than timeout or bad gateway returns the exception's own
                        // message unchanged.
                        e.message()
                    }
                }
            }
        }
    }

    /**
     * Unlike the BTI check, this one is private and its path has no leading slash, so any URL
     * containing "v1/match/getOnSaleLeagues" matches.
     */
    private fun isLeaguesUrl(url: String?) = url?.contains("v1/match/getOnSaleLeagues") == true

    private fun buildLeagueRequest() {
        // A null sportId becomes -1.
        val sportID = args.sportId ?: -1
        val marketType = args.type
        // Numeric league IDs are turned into strings, so [3, 7] becomes ["3","7"] and a null list
        // stays null, and no date range is passed.
        val leagueIDSArr = args.leagueIds?.map { it.toString() }

        LeaguesRequest.createLeaguesFilterRequest(
            sportId = sportID,
            marketType = marketType,
            selectedLeagueIds = leagueIDSArr
        ).apply {
            // The view model and this helper hold the same Filter instance.
            host.viewModel.requestByFilter = this
            filter = this
        }
    }
}
