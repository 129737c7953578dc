/*
 * Loads the user's purchased plans page by page from the red-list repository and publishes each
 * page through listResult. Page 1 requests come from the list, from a match-type change, or from
 * every boughtPlanFlow event, and they dispose any page request still in flight. A login only sets
 * a flag, which the screen reads with consumeRefreshOnVisible. Page-1 results and failures signal
 * refreshFinished, while failures on later pages signal loadMoreFailed instead.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MyPurchaseResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListPlanClickThrottle
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyPurchaseViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val authSharedEvents: AuthSharedEvents,
    private val redListSharedEvents: RedListSharedEvents
) : AppViewModel() {
    /**
     * Null until the first response arrives, then always the most recently received page, not an
     * accumulated list.
     */
    private val _listResult = MutableStateFlow<MyPurchaseListResult?>(null)
    val listResult: StateFlow<MyPurchaseListResult?> = _listResult.asStateFlow()
    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Has no replay, so a collector subscribed after the emit misses it.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Sent unchanged with every page request and replaced only through onMatchTypeChanged.
     */
    private var matchType = "2"

    /**
     * Tracks only page requests, so clearing it leaves click requests untouched.
     */
    private val pageRequests = CompositeDisposable()

    // Set after a login so the list is reloaded the next time it becomes visible
    private var pendingRefreshOnVisible: Boolean = false

    init {
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess) {
                    pendingRefreshOnVisible = true
                }
            }
        }
        viewModelScope.launch {
            // Each event reloads page 1 with resetNextPage set, so the list is rebuilt after a
            // purchase.
            redListSharedEvents.boughtPlanFlow.collect {
                loadPage(
                    1,
                    PAGE_SIZE,
                    true
                )
            }
        }
    }

    /**
     * Emits from a coroutine because it is called from Rx callbacks, which cannot suspend.
     */
    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * Reads and clears the flag, so one login yields true exactly once and later calls return
     * false.
     */
    fun consumeRefreshOnVisible(): Boolean {
        val value = pendingRefreshOnVisible
        pendingRefreshOnVisible = false
        return value
    }

    fun countPlanClick(id: String?) {
        // Returns without any request when RedListPlanClickThrottle.tryAcquire rejects the id.
        if (!RedListPlanClickThrottle.tryAcquire(id)) return
        // The result and any error are ignored and have no effect on the list state.
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(data: NullData) {}
            override fun onComplete() {}
            override fun onError(e: Throwable) {}
        }
        addDisposable(subscriber)
        redListRepository.cancelById(id)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    fun loadPage(page: Int, pageSize: Int, resetNextPage: Boolean = false) {
        // Clears a replayed failure from an earlier request so a new collector does not react to
        // it.
        _loadMoreFailed.resetReplayCache()
        val subscriber = object : DisposableSubscriber<MyPurchaseResponse>() {
            override fun onNext(response: MyPurchaseResponse) {
                // Page 1 counts as first even if the response omits isFirstPage, while page 3 with
                // isFirstPage null gives false and does not finish a refresh.
                _listResult.value = MyPurchaseListResult(
                    items = response.list ?: emptyList(),
                    isFirstPage = response.isFirstPage == true || page == 1,
                    hasMoreData = response.hasNextPage == true,
                    resetNextPage = resetNextPage
                )
                if (response.isFirstPage == true || page == 1) {
                    finishRefresh()
                }
            }

            override fun onComplete() {}
            // A page-1 failure stops the refresh, and a later page reports a load-more failure
            // instead.
            override fun onError(t: Throwable) {
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch {
                        _loadMoreFailed.emit(Unit)
                    }
                }
            }
        }
        // Clearing disposes older in-flight page requests so their late responses cannot overwrite
        // the fresh first page.
        if (page == 1) {
            pageRequests.clear()
        }
        // Added after the clear so the new subscriber is not disposed along with the old ones.
        pageRequests.add(subscriber)
        addDisposable(subscriber)
        redListRepository.getMyPurchases(matchType, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * A null type falls back to the default before page 1 is reloaded with reset.
     */
    fun onMatchTypeChanged(type: String?) {
        matchType = type ?: "2"
        loadPage(1, PAGE_SIZE, true)
    }

    companion object {
        /**
         * Used only by the internal reloads, while external loadPage calls pass their own size.
         */
        private const val PAGE_SIZE = 20
    }
}
