/*
 * Supplies the OB variant of the search page's behaviour to SearchFragment. bindHost stores the
 * host and the activity's events-and-markets request, uses its sport id as the page index, and
 * stores a hot-leagues request on the view model. Searching goes only through an event search
 * request. Most of the logic is in toErrorMessage: for timeouts and 502 responses on known
 * league-list URLs it asks retryIfNeeded to schedule a retry, and if none is scheduled it returns
 * a message chosen by URL. The companion's retry helpers reload hot leagues through the host only
 * while the content fragment has none.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class OBSearch : SearchAndFilterUiHelper.Search {
    private lateinit var host: SearchFragment
    private lateinit var args: EventsAndMarketsRequest.Request

    override fun release() {
        super.release()
    }

    override val handler: WeakHandler? get() {
        return host.weakHandler
    }

    override val pageKey: String get() {
        return OBSearch::class.java.simpleName
    }

    override fun createLeaguesRequest(searchKey: String): ILeaguesRequest? {
        // Api Search only, not supported.
        return null
    }

    override fun groupLeaguesByLetter(list: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
        return super.groupLeaguesByLetter(list)
    }

    override fun bindHost(host: Any) {
        this.host = host as SearchFragment
        // 初始化体育项目索引。此值来自Activity初始化。
        @Suppress("UNCHECKED_CAST")
        args = (this.host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        // sportId is assigned directly, with no fallback like the 1 used by the other variants.
        this.host.pageIndex = args.sportId

        // 进入界面首次加载热门联赛。
        loadHotLeagues()
    }

    /**
     * 自定义错误重试逻辑，如空列表重试逻辑。详见：[com.norvonor.sport.ui.pages.searchfilter.search.ob.OBSearch].
     * @param ex 错误
     * @param type 错误类型
     */
    override fun countRetryTimes(ex: SdkException, type: Int): Int {
        return super.countRetryTimes(ex, type)
    }

    override fun retryIfNeeded(
        errorCode: Int,
        isRetryEnabled: Boolean,
        delayMillis: Long,
        onRetryAction: (() -> Unit)?,
        onTimeoutAction: (() -> Unit)?,
    ): Boolean {
        return super.retryIfNeeded(
            errorCode,
            isRetryEnabled,
            delayMillis,
            onRetryAction,
            onTimeoutAction
        )
    }

    fun isConnectionError(e: SdkException?): Boolean {
        return e.isConnectException()
    }

    override fun toErrorMessage(ex: SdkException): String {
        // Connection errors, errors before content is ready and exceptions with a null requestUrl
        // all fall through to the final "".
        if (!isConnectionError(ex) && host.isContentReady()) {
            val url = ex.requestUrl
            val messageCompat = ex.message()
            if (url != null) {
                // 当前例子将联赛列表大批量搜索场景区分接口url并进行重试处理。
                if (messageCompat.contains(getString(R.string.sdk_connection_timed_out))) {
                    // delayMillis and onRetryAction are left to the interface defaults; a retry is
                    // allowed only for the hot-league URL, and its timeout action calls
                    // retryOnTimeout.
                    if (!retryIfNeeded(
                            errorCode = countRetryTimes(ex, 7),
                            isRetryEnabled = isHotLeagueUrl(url),
                            onTimeoutAction = { retryOnTimeout(this) }
                        )
                    ) {
                        // Runs only when retryIfNeeded returns false: the sport-category URL and
                        // the hot-league URL each get their own message, and any other URL gets
                        // ex.message().
                        return if (isSportCategoryUrl(url))
                            getString(R.string.msg_http_time_out_for_league_search_sport_category_list_api)
                        else if (isHotLeagueUrl(url)) {
                            getString(R.string.msg_http_time_out_for_league_search_hot_league_list_api)
                        } else ex.message()
                    }
                } else if (ex.code() == 502) {
                    // After the named isRetryEnabled, 1500 is delayMillis and the lambda is
                    // onRetryAction; retry is allowed for either league-list URL, and
                    // onTimeoutAction keeps its default.
                    if (!retryIfNeeded(
                            errorCode = countRetryTimes(ex, 7),
                            isRetryEnabled = isSportCategoryUrl(url) || isHotLeagueUrl(url), 1500,
                            { retryOnBadGateway(this) }
                        )
                    ) {
                        // Same URL-based message choice as the timeout branch, returned only when
                        // no retry was scheduled.
                        return if (isSportCategoryUrl(url))
                            getString(R.string.msg_http_time_out_for_league_search_sport_category_list_api)
                        else if (isHotLeagueUrl(url)) {
                            getString(R.string.msg_http_time_out_for_league_search_hot_league_list_api)
                        } else ex.message()
                    }
                } else {
                    // Use 'SdkException.message' directly
                    return messageCompat
                }
            }
        }
        // Also reached when retryIfNeeded returned true, so no text is shown while a retry is
        // pending.
        return ""
    }

    fun loadHotLeagues() {
        val leagueRequest = LeaguesRequest.createHotLeaguesRequest(true)
        host.viewModel.requestByHotLeagues = leagueRequest
    }

    override fun countReachingTheMaximumLimitedToastTimes(ex: SdkException, type: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(ex, type)
    }

    // Hot league list.
    fun isHotLeagueUrl(url: String?): Boolean {
        // Matches by substring, so any URL containing this path counts; null gives false.
        return url != null && (url.contains("yewu11/v1/keyword/selectKeywordLis"))
    }

    // All sports list.
    fun isSportCategoryUrl(url: String?): Boolean {
        // Matches by substring in the same way; null gives false.
        return url != null && (url.contains("yewu11/v1/hotSearch/getSportPB"))
    }

    override fun toEventExtra(eventUiModel: EventUiModel): Serializable? {
        // sportId and eventId are passed unchanged, with no toInt() conversion as in FBSearch.
        return MarketsRequest.createMarketsRequest(
            eventUiModel.sportId,
            eventUiModel.eventId,
            eventUiModel.isHKOddsType,
            true
        )
    }

    override fun createEventsSearchRequest(searchKey: String): IEventsBySearchRequest? {
        return EventsBySearchRequest.createEventsBySearchRequest(
            searchKey,
            null,
            null,
            null,
            false
        )
    }

    /**
     * These helpers read the private host field, which works because a companion object can access
     * its class's private members.
     */
    companion object {
        fun retryOnTimeout(searchSupport: OBSearch) {
            // A reload happens only while no hot leagues have arrived, so a late timeout does not
            // refetch a list already shown; it calls the host's loadHotLeagues, not this class's.
            if (searchSupport.host.contentFragment.hotLeagues.isEmpty()) {
                searchSupport.host.loadHotLeagues()
            }
        }

        fun retryOnBadGateway(searchSupport: OBSearch) {
            // Same body as retryOnTimeout; it is passed as the onRetryAction of the 502 branch.
            if (searchSupport.host.contentFragment.hotLeagues.isEmpty()) {
                searchSupport.host.loadHotLeagues()
            }
        }
    }
}
