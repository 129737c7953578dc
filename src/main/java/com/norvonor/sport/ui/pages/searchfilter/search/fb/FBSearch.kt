/*
 * Supplies the FB variant of the search page's behaviour to the hosting SearchFragment. bindHost
 * casts the host and its activity, keeps the activity's events-and-markets request in args, sets
 * the fragment's page index from that request's sport id, and at once stores a hot-leagues request
 * on the fragment's view model. Keyword search goes through a league request, since no event
 * search request is built. Error text is hidden for connection errors and until the fragment
 * reports its content ready. Both lateinit fields are set only in bindHost, so it must run before
 * handler, loadHotLeagues or toErrorMessage are used.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.fb

import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isConnectException

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class FBSearch : SearchAndFilterUiHelper.Search {
    private lateinit var host: SearchFragment

    private lateinit var args: EventsAndMarketsRequest.Request

    override fun release() {
        super.release()
    }

    /**
     * The handler is read from the fragment on every access, so reading it before bindHost throws
     * UninitializedPropertyAccessException.
     */
    override val handler: WeakHandler? get() {
        return host.weakHandler
    }

    override fun createLeaguesRequest(searchKey: String): ILeaguesRequest? {

        // Keyword search for this variant goes only through this league request;
        // createEventsSearchRequest returns null.
        return LeaguesRequest.createSearchMatchesByKeywordsRequest(searchKey, false)
    }

    override fun groupLeaguesByLetter(list: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
        return super.groupLeaguesByLetter(list)
    }

    override val pageKey: String get() {
        // The key is the class's simple name, so each variant gets a distinct key, here
        // "FBSearch".
        return FBSearch::class.java.simpleName
    }

    override fun bindHost(host: Any) {
        // Both casts throw ClassCastException if the host is not a SearchFragment or its activity
        // is not a SearchAndFilterActivity.
        this.host = host as SearchFragment
        // 初始化体育项目索引。此值来自Activity初始化。
        @Suppress("UNCHECKED_CAST")
        args = (this.host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        // A null sportId gives page index 1 here, while loadHotLeagues passes -1 for the same
        // null.
        this.host.pageIndex = args.sportId ?: 1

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

    fun loadHotLeagues() {
        val filter = LeaguesRequest.createHotLeaguesRequest(
            args.sportId ?: -1,
            args.type,
            true
        )
        // The request is only stored on the view model; this method does not perform the network
        // call itself.
        host.viewModel.requestByHotLeagues = filter
    }

    override fun toErrorMessage(ex: SdkException): String {
        // For example, a connection error gives "", a server error before isContentReady() gives
        // "", and the same server error after content is ready gives ex.message().
        return if (!isConnectionError(ex) && host.isContentReady()) ex.message() else ""
    }

    override fun countReachingTheMaximumLimitedToastTimes(ex: SdkException, type: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(ex, type)
    }

    override fun toEventExtra(eventUiModel: EventUiModel): Serializable? {
        // The event id is converted with toInt() before it goes into the markets request used as
        // the event's extra.
        return MarketsRequest.createMarketsRequest(
            eventUiModel.eventId.toInt(),
            eventUiModel.isHKOddsType,
            null,
            null,
            true,
        )
    }

    override fun createEventsSearchRequest(searchKey: String): IEventsBySearchRequest? {
        // 不支持搜索
        return null
    }
}
