/*
 * Supplies the IM crawler variant of the search page's behaviour to SearchFragment. bindHost
 * stores the host and the activity's events-and-markets request, sets the page index from the
 * first requested sport id, and stores a fixed hot-leagues filter request on the view model.
 * Searching is done only through an event search request built from the keyword, while the league
 * request and the handler are both null. Error text is hidden for connection, timeout and
 * bad-gateway errors whatever the fragment's state, and the other hooks defer to the interface
 * defaults.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.imCrawler

import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class IMCrawlerSearch : SearchAndFilterUiHelper.Search {
    private lateinit var host: SearchFragment

    private lateinit var args: EventsAndMarketsRequest.Request

    override fun release() {
        super.release()
    }

    /**
     * No handler is exposed, and since host is not read here this getter works even before
     * bindHost.
     */
    override val handler: WeakHandler? get() {
        // Api Search only
        return null
    }

    override fun createLeaguesRequest(searchKey: String): ILeaguesRequest? {
        // Api Search only
        return null
    }

    override fun groupLeaguesByLetter(list: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
        return super.groupLeaguesByLetter(list)
    }

    override val pageKey: String get() {
        return IMCrawlerSearch::class.java.simpleName
    }

    override fun bindHost(host: Any) {
        // Both casts throw ClassCastException if the host is not a SearchFragment or its activity
        // is not a SearchAndFilterActivity.
        this.host = host as SearchFragment
        // 初始化体育项目索引。此值来自Activity初始化。
        @Suppress("UNCHECKED_CAST")
        args = (this.host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        // Only the first sport id is used: sportIds [3, 5] give page index 3, and an empty list
        // gives 1.
        this.host.pageIndex = args.sportIds.firstOrNull() ?: 1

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
        onTimeoutAction: (() -> Unit)?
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

    fun loadHotLeagues() {
        // The arguments are constants, so the hot-leagues request is the same whatever request the
        // activity passed in.
        val filter = LeaguesRequest.createLeaguesFilterRequest(
            1,
            listOf(2, 1)
        )
        // The request is only stored on the view model; the load itself is not started here.
        host.viewModel.requestByHotLeagues = filter
    }

    override fun toErrorMessage(ex: SdkException): String {
        // Unlike FBSearch and OBSearch, content readiness is not checked: a connection error, a
        // timeout or a 502 gives "", and any other error gives ex.message() even before content is
        // shown.
        return if (isConnectionError(ex)) {
            ""
        } else if (ex.isHttpTimeOutError() || ex.isHttpBadGatewayError()) {
            ""
        } else {
            ex.message()
        }
    }

    override fun countReachingTheMaximumLimitedToastTimes(ex: SdkException, type: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(ex, type)
    }

    override fun toEventExtra(eventUiModel: EventUiModel): Serializable? {
        // An empty string, not null, is returned as the extra for every event.
        return ""
    }

    override fun createEventsSearchRequest(searchKey: String): IEventsBySearchRequest? {
        // Only the keyword is passed; the three nulls and false go to the SDK factory unchanged.
        return EventsBySearchRequest.createEventsBySearchRequest(
            searchKey,
            null,
            null,
            null,
            false
        )
    }
}
