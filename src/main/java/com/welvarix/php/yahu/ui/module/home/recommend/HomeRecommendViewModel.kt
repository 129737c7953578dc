/*
 * Drives the home recommend page. It loads banners, notices, platform and app selections, the
 * footer, the sponsor, user info and the withdrawal order through RxJava requests, and turns each
 * result into a HomeRecommendEffect. Effects travel over a buffered channel that the page
 * collects. Shared streams for sport jumps, auth changes, withdrawal orders and app downloads are
 * collected from init and become effects or refreshes. The page must report its lifecycle:
 * onPageCreate does the first load, setPageVisible gates refreshes and live-race polling,
 * onPageResume starts polling and runs any refresh deferred while hidden, and onPagePause stops
 * polling. Live events are polled every ten seconds into a shared LiveData, capped at six.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents
import com.blankj.utilcode.util.AppUtils
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementMiddleEntity
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementItem
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.homepage.ForumAppDownloadUrlResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendFooterResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendRedList
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents
import com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents
import com.welvarix.php.yahu.ui.module.home.update.UpdateMapper
import com.welvarix.php.yahu.ui.module.sponsor.SponsorImageUtils
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.service.RedPacketRainService
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hilt-injected ViewModel. Each repository request is composed with SchedulersTransformer, and its
 * subscriber is registered with addDisposable before subscribing.
 */
@HiltViewModel
class HomeRecommendViewModel @Inject constructor(
    private val appContext: Context,
    private val appRepository: AppRepository,
    private val homeRepository: HomeRepository,
    private val userInfoRepository: UserInfoDataSource,
    private val platBalanceRepository: GamePlatBalanceDataSource,
    private val gamePlatTransferRepository: GamePlatTransferDataSource,
    private val withdrawalRepository: WithdrawalDataSource,
    private val forumAppRepository: ForumAppDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val gameHallRepository: GameHallDataSource,
    private val authSharedEvents: AuthSharedEvents,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents,
    private val appNavigationSharedEvents: AppNavigationSharedEvents,
    private val appUpdateSharedEvents: AppUpdateSharedEvents,
    private val sportModuleSharedEvents: SportModuleSharedEvents,
) : AppViewModel() {

    /**
     * A buffered channel holds effects sent while the page is not collecting until it collects.
     * receiveAsFlow hands each effect to only one collector, and a full buffer makes send wait
     * rather than drop.
     */
    private val effectsChannel = Channel<HomeRecommendEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    /**
     * There is no replay and one extra slot, so emit does not wait for a slow collector. A signal
     * emitted while nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * Handle of the current live-race interval. It is kept apart so pause can stop polling without
     * touching other requests.
     */
    private var obOddsSub: Disposable? = null
    /**
     * Set only through setPageVisible. It decides whether auth refreshes run at once and whether
     * polling may start.
     */
    private var isPageVisible = false
    /**
     * Set when an auth refresh arrives while the page is hidden. onPageResume consumes it once.
     */
    private var pendingRefreshWhenVisible = false
    /**
     * Stays false until polling first starts. A non-immediate start waits a full period only after
     * this is true.
     */
    private var hasLoadedTrendingRaces = false
    /**
     * True from refreshFromPull until the basic-info request ends, so refreshFinished fires once
     * per pull and not for ordinary loads.
     */
    private var pullRefreshInProgress = false

    init {
        // Each collector below runs in viewModelScope until the ViewModel is cleared.
        viewModelScope.launch {
            sportModuleSharedEvents.eventsFlow.collect { event ->
                GLogger.logDebugTag(
                    "notifyEventModuleApp",
                    "收到通知: ${event.plat}"
                )
                // Events without a plat are only logged.
                event.plat?.let { emitEffect(HomeRecommendEffect.HandleSkipSportWeb(it)) }
            }
        }
        viewModelScope.launch {
            // LoginExpired shows logged-out views and then refreshes. Logout only switches the
            // views and triggers no reload.
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.RegisterSuccess,
                    is AuthSharedEvents.Event.LoginSuccess,
                    -> refreshOnEvent()
                    AuthSharedEvents.Event.LoginExpired -> {
                        emitEffect(HomeRecommendEffect.RenderLoginViewsStatus(false))
                        refreshOnEvent()
                    }
                    is AuthSharedEvents.Event.Logout -> emitEffect(
                        HomeRecommendEffect.RenderLoginViewsStatus(
                            false
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            // A null order means none is pending, so the red dot is hidden.
            withdrawalOrderSharedEvents.orderFlow.collect { order ->
                emitEffect(HomeRecommendEffect.ShowWithdrawalOrderRedDot(order != null))
            }
        }
        viewModelScope.launch {
            // A null version name or URL becomes an empty string before reaching the page.
            appUpdateSharedEvents.downloads.collect { config ->
                emitEffect(
                    HomeRecommendEffect.StartDownload(
                        config.versionName.orEmpty(),
                        config.isForce,
                        config.downloadUrl.orEmpty(),
                    )
                )
            }
        }
    }

    /**
     * Sending from a new coroutine lets Rx callbacks and other non-suspending callers post effects
     * without waiting on the channel.
     */
    private fun emitEffect(effect: HomeRecommendEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * Works when nothing is running: a null or already disposed handle is skipped, and the field
     * is cleared either way.
     */
    private fun disposeOBTrendingRaceIntervalSubs() {
        obOddsSub?.let { if (!it.isDisposed) it.dispose() }
        obOddsSub = null
    }

    private fun getHomePopWindows() {
        val subscriber = object : DisposableSubscriber<HomePopAnnouncementMiddleEntity>() {
            // Overriding onStart replaces DisposableSubscriber's default unbounded request, so the
            // request must be made here or no item would be delivered.
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(entity: HomePopAnnouncementMiddleEntity) {
                setLoading(false)
                // A null list, or one that is not an ArrayList, becomes empty, and no popup effect
                // is sent.
                val list = entity.list as? ArrayList<HomePopAnnouncementItem> ?: arrayListOf()
                if (list.isNotEmpty()) {
                    emitEffect(HomeRecommendEffect.RenderPopWindows(list))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        appRepository.fetchHomePopAnnouncement(1).compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * Starts six independent requests at once: basic info, red list, platform selections, client
     * apps, footer and sponsor. Only basic info ends a pull refresh. The others ignore errors and
     * simply send no effect.
     */
    private fun loadRemoteBasicInfo() {
        val homeSubscriber = object : DisposableSubscriber<HomeBasicInfoResponse>() {
            override fun onNext(res: HomeBasicInfoResponse) = renderHomeViews(basicInfo = res, isCache = false)
            // Both ending paths clear the pull state, so a failed load still signals
            // refreshFinished.
            override fun onError(t: Throwable) = finishPullRefreshIfNeeded()
            override fun onComplete() = finishPullRefreshIfNeeded()
        }
        addDisposable(homeSubscriber)
        homeRepository.fetchBasicInfo().compose(SchedulersTransformer()).subscribe(homeSubscriber)

        val redListSubscriber = object : DisposableSubscriber<HomeRecommendRedList>() {
            override fun onNext(t: HomeRecommendRedList) = emitEffect(
                HomeRecommendEffect.RenderHomeRecommendRedList(t)
            )
            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(redListSubscriber)
        homeRepository.fetchRecommendRedList().compose(SchedulersTransformer()).subscribe(redListSubscriber)

        val selectionsSubscriber = object : DisposableSubscriber<List<OtherPlatBean>>() {
            override fun onNext(t: List<OtherPlatBean>) {
                // An empty list sends no effect.
                if (t.isNotEmpty()) {
                    emitEffect(HomeRecommendEffect.RenderSelectionsPlatforms(t))
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(selectionsSubscriber)
        gameHallRepository.fetchPlatSelections("RECOMMENDNEW").compose(SchedulersTransformer()).subscribe(selectionsSubscriber)

        val clientsSubscriber = object : DisposableSubscriber<List<HomeClientBean>>() {
            override fun onNext(t: List<HomeClientBean>) {
                // As with selections, an empty app list sends no effect.
                if (t.isNotEmpty()) {
                    emitEffect(HomeRecommendEffect.RenderSelectionsApps(t))
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(clientsSubscriber)
        gameHallRepository.getHomeClients().compose(SchedulersTransformer()).subscribe(clientsSubscriber)

        val footerSubscriber = object : DisposableSubscriber<HomeRecommendFooterResponse>() {
            override fun onNext(t: HomeRecommendFooterResponse) =
                emitEffect(HomeRecommendEffect.RenderHomeFooterData(t))

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(footerSubscriber)
        homeRepository.fetchRecommendFooter().compose(SchedulersTransformer()).subscribe(footerSubscriber)

        loadSponsorBrand()
    }

    /**
     * Unlike the other sections, an error renders a null sponsor, so the page receives an effect
     * on either outcome.
     */
    private fun loadSponsorBrand() {
        val sponsorSubscriber = object : DisposableSubscriber<List<SponsorImageBean>>() {
            override fun onNext(t: List<SponsorImageBean>) {
                emitEffect(HomeRecommendEffect.RenderSponsorBrand(SponsorImageUtils.firstOrNull(t)))
            }

            override fun onError(t: Throwable) {
                emitEffect(HomeRecommendEffect.RenderSponsorBrand(null))
            }

            override fun onComplete() = Unit
        }
        addDisposable(sponsorSubscriber)
        homeRepository.fetchSponsorImages().compose(SchedulersTransformer()).subscribe(sponsorSubscriber)
    }

    /**
     * Renders the logged-in header and balance from one user-info response. The
     * unfinished-withdrawal check is started right after, so both requests run in parallel.
     */
    private fun loadUserInfo() {
        val userInfoSubscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(t: UserInfo) {
                // The level shows as V plus levelCode, so levelCode 3 gives V3. The balance is
                // credit's toString form.
                emitEffect(
                    HomeRecommendEffect.RenderLoginViewsStatus(
                        isLoggedIn = true,
                        loginName = t.loginname,
                        userLevel = "V${t.levelCode}",
                    )
                )
                emitEffect(HomeRecommendEffect.RenderAccountBalance(t.credit.toString()))
            }

            // A failed user-info load leaves the login views as they were.
            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(userInfoSubscriber)
        userInfoRepository.loadUserInfo(true).compose(SchedulersTransformer()).subscribe(userInfoSubscriber)
        checkNotCompletedWithdrawalOrder()
    }

    /**
     * Keeps the red dot, the global cache and the shared order stream in step. All three get the
     * order on success and null on any error.
     */
    private fun checkNotCompletedWithdrawalOrder() {
        val subscriber = object : DisposableSubscriber<WithdrawalEBC2COrderResponse>() {
            override fun onNext(t: WithdrawalEBC2COrderResponse) {
                emitEffect(HomeRecommendEffect.ShowWithdrawalOrderRedDot(true))
                GlobalCache.getInstance().withdrawalEbc2cOrder = t
                withdrawalOrderSharedEvents.postOrder(t)
            }

            override fun onError(t: Throwable) {
                GLogger.logDebugTag("HomeRecommendViewModel", t.message)
                emitEffect(HomeRecommendEffect.ShowWithdrawalOrderRedDot(false))
                GlobalCache.getInstance().withdrawalEbc2cOrder = null
                withdrawalOrderSharedEvents.postOrder(null)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        withdrawalRepository.getEbc2cProposal().compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * The flag is cleared before emitting, so a second ending callback for the same pull does
     * nothing.
     */
    private fun finishPullRefreshIfNeeded() {
        if (!pullRefreshInProgress) return
        pullRefreshInProgress = false
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * In this class it is called only with isCache false. With true, only the banner and notices
     * would render, skipping the update prompt and red-packet scheduling.
     */
    private fun renderHomeViews(basicInfo: HomeBasicInfoResponse, isCache: Boolean) {
        if (!basicInfo.indexSpecialTopicList.isNullOrEmpty()) {
            emitEffect(HomeRecommendEffect.RenderBannerData(basicInfo.indexSpecialTopicList))
        }
        basicInfo.announcementList?.let { announcementList ->
            val notices = ArrayList<String>()
            // Only the titles reach the page, in server order.
            repeat(announcementList.size) { index ->
                notices.add(announcementList[index].title)
            }
            emitEffect(HomeRecommendEffect.RenderNotices(notices))
        }
        if (!isCache) {
            basicInfo.versionInfo?.let { versionInfo ->
                val updateBeanForUI = UpdateMapper.mapHomeBasicInfo(versionInfo)
                // Any version name that differs from the installed one prompts an update, not only
                // a newer one. A null mapping shows nothing.
                if (updateBeanForUI != null && updateBeanForUI.versionName != AppUtils.getAppVersionName()) {
                    emitEffect(HomeRecommendEffect.RenderUpdateView(updateBeanForUI))
                }
            }
            // The alarm is set only when the account's userRole equals MONEY_CUSTOMER.
            // TextUtils.equals returns false for a null role rather than throwing.
            basicInfo.redRainInfo?.let { redRainInfo ->
                if (TextUtils.equals("MONEY_CUSTOMER", AccountRepository.obtain().userRole)) {
                    setupPacketRainAlarm(redRainInfo)
                }
            }
        }
    }

    /**
     * gapTime is treated as milliseconds until the rain, and nothing happens while redRainState is
     * false. A gap of 0 asks the page to start the service now. A gap of 1000 to 3600000 shows a
     * countdown toast and sets an exact alarm: 90000 gives 00:01:30 and fires 90 s later. Other
     * values do nothing.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setupPacketRainAlarm(redRainInfo: HomeBasicInfoResponse.RedRainInfo) {
        val interval = redRainInfo.gapTime
        if (!redRainInfo.redRainState) return
        if (interval > 0) {
            // Only schedule when the rain starts within the next hour
            if (interval in 1000L..3600000) {
                emitEffect(
                    HomeRecommendEffect.ShowPacketRainCountdownToast(
                        UiUtils.getStringFromApp(R.string.countdown)
                            + ms2HMS(interval)
                            + UiUtils.getStringFromApp(R.string.start_red_packet_rain_activity)
                    )
                )
                val am = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val ai = Intent(appContext, RedPacketRainService::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later
                // schedule replaces the earlier alarm instead of adding one.
                val pi = PendingIntent.getService(
                    appContext,
                    0,
                    ai,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                // ELAPSED_REALTIME_WAKEUP counts time since boot including sleep. Together with
                // allow-while-idle, the delay holds and the service can start while the device
                // dozes.
                am.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + interval,
                    pi
                )
            }
        } else if (interval == 0L) {
            emitEffect(HomeRecommendEffect.StartPacketRainService)
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS and drops any sub-second remainder. For 3723000: 3723 s, 1
     * hour, 123 s left, 2 minutes and 3 seconds, giving 01:02:03. Hours are not wrapped at 24.
     */
    private fun ms2HMS(ms: Long): String {
        var tempTime = ms / 1000
        val hours = tempTime / (60 * 60)
        tempTime %= (60 * 60)
        val minutes = tempTime / 60
        val seconds = tempTime % 60
        return (if (hours < 10) "0$hours" else hours.toString()) + ":" +
            (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" +
            (if (seconds < 10) "0$seconds" else seconds.toString())
    }

    /**
     * Shared by pull and auth refreshes. Without a token it only renders logged-out views, so user
     * info and the withdrawal check run only for accounts with a token.
     */
    private fun refreshHomeRecommendData(refreshTrendingRaces: Boolean) {
        loadRemoteBasicInfo()
        if (AccountRepository.obtain().hasToken()) {
            loadUserInfo()
        } else {
            emitEffect(HomeRecommendEffect.RenderLoginViewsStatus(false))
        }
        if (refreshTrendingRaces) {
            startTrendingRacesPolling(immediate = true)
        }
    }

    /**
     * Clears the repository's popup-shown flag before loading. It runs the same loads as a refresh
     * plus the popup announcements, but does not start live-race polling.
     */
    fun onPageCreate() {
        homeRepository.setPopAnnouncementShowed(false)
        loadRemoteBasicInfo()
        if (AccountRepository.obtain().hasToken()) {
            loadUserInfo()
        } else {
            emitEffect(HomeRecommendEffect.RenderLoginViewsStatus(false))
        }
        getHomePopWindows()
    }

    /**
     * A deferred refresh runs here without its own polling start, because polling is started on
     * the next line. Polling begins only if setPageVisible(true) was called first.
     */
    fun onPageResume() {
        if (pendingRefreshWhenVisible) {
            pendingRefreshWhenVisible = false
            refreshHomeRecommendData(false)
        }
        startTrendingRacesPolling(immediate = false)
    }

    /**
     * Stops only live-race polling. Other requests in flight keep running and can still send
     * effects.
     */
    fun onPagePause() {
        disposeOBTrendingRaceIntervalSubs()
    }

    /**
     * Changing visibility alone neither starts nor stops polling. That happens in onPageResume and
     * onPagePause.
     */
    fun setPageVisible(visible: Boolean) {
        isPageVisible = visible
    }

    /**
     * The refresh animation starts with the subscriber and stops on either error or completion, so
     * a failed fetch does not leave it running.
     */
    fun refreshMainBalance() {
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                emitEffect(HomeRecommendEffect.StartOrStopRefreshAnimation(true))
            }

            override fun onNext(t: String) = emitEffect(HomeRecommendEffect.RenderAccountBalance(t))
            override fun onError(t: Throwable) = emitEffect(HomeRecommendEffect.StartOrStopRefreshAnimation(false))
            override fun onComplete() = emitEffect(HomeRecommendEffect.StartOrStopRefreshAnimation(false))
        }
        addDisposable(subscriber)
        platBalanceRepository.fetchGamePlatBalanceAmount("self").compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * The flag must be set before the loads start, because finishPullRefreshIfNeeded ignores
     * endings while it is false.
     */
    fun refreshFromPull() {
        pullRefreshInProgress = true
        refreshHomeRecommendData(refreshTrendingRaces = true)
    }

    /**
     * While hidden, the refresh is postponed, and several events collapse into one refresh on the
     * next resume.
     */
    fun refreshOnEvent() {
        if (isPageVisible) {
            refreshHomeRecommendData(refreshTrendingRaces = true)
        } else {
            pendingRefreshWhenVisible = true
        }
    }

    /**
     * Returns early while hidden. The first start, or an immediate one, polls at 0 s and then
     * every 10 s. A later resume waits 10 s first. The old interval is disposed before a new one
     * starts, so only one runs.
     */
    private fun startTrendingRacesPolling(immediate: Boolean) {
        if (!isPageVisible) {
            return
        }
        // First load starts at once, later resumes wait one polling period
        val initialDelaySeconds = if (immediate || !hasLoadedTrendingRaces) 0L else 10L
        hasLoadedTrendingRaces = true
        disposeOBTrendingRaceIntervalSubs()
        val interval = Flowable.interval(initialDelaySeconds, 10, TimeUnit.SECONDS)
        // Interval ticks arrive off the main thread. Each tick launches a coroutine in
        // viewModelScope that fetches OB live-streaming events. A fetch error is logged and that
        // tick publishes nothing.
        val disposable = interval.subscribe {
            viewModelScope.launch {
                App.serviceLocator.fetchEventsAndMarkets(
                    PlatformIdentifier.OB,
                    EventsAndMarketsRequest.createLiveStreamingRequest(true),
                ).catch { e ->
                    Timber.tag("LiveStreamingError").d("eventsAndMarkets error = ${e.message}")
                }.collect { eventsAndMarketsUiModel ->
                    eventsAndMarketsUiModel?.let {
                        val events = handleEmptyNode(it)
                        // Results go to a LiveData in the global shared cache rather than through
                        // an effect.
                        val liveData = GlobalCache.getSharedInstance().eventsLiveData
                        liveData.setValue(events)
                        liveData.postValue(events)
                    }
                }
            }
        }
        addDisposable(disposable)
        // Kept here so onPagePause and onCleared can dispose this interval alone.
        obOddsSub = disposable
    }

    /**
     * Drops sports with no leagues, then flattens each league's events in order and caps the list
     * at six. Leagues holding 4 and 5 events give 9 events, and the first 6 are returned. A null
     * model or null items give an empty list.
     */
    private fun handleEmptyNode(eventsAndMarketsUiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
        if (eventsAndMarketsUiModel == null) {
            return emptyList()
        }
        eventsAndMarketsUiModel.items?.let { items ->
            val itemsNotEmpty = items.toMutableList()
            val iterator = itemsNotEmpty.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().leagues().isEmpty()) {
                    iterator.remove()
                }
            }
            val finalEvents = ArrayList<EventUiModel>()
            for (sportUiModel in itemsNotEmpty) {
                val leagues = sportUiModel.leagues()
                if (leagues.isNotEmpty()) {
                    leagues.forEach { league -> finalEvents.addAll(league.events()) }
                }
            }
            if (finalEvents.size > 6) {
                return finalEvents.subList(0, 6)
            }
            return finalEvents
        } ?: run {
            return emptyList()
        }
    }

    /**
     * Forwards the URL, possibly null, to the shared navigation stream unchanged.
     */
    fun notifySchemeJump(url: String?) {
        appNavigationSharedEvents.emitSchemeJump(url)
    }

    /**
     * Checks the transfer status first. If the status is 1 and a transferCode is given, the
     * transfer is recalled, and the login URL is fetched only after the recall completes; a recall
     * error stops the launch. Any other status, or a stream that completes with no item, goes
     * straight to the login URL. A status error does nothing.
     */
    fun click2GetPlatUrl(platCode: String?, gameCode: String?, transferCode: String?, gameName: String?) {
        val subscriber = object : DisposableSubscriber<String>() {
            // Records whether a status arrived, so onComplete fetches the URL only when onNext
            // never ran and it is not fetched twice.
            var received = false
            override fun onNext(t: String) {
                received = true
                if (TextUtils.equals("1", t) && !transferCode.isNullOrEmpty()) {
                    val agDisposable = object : DisposableSubscriber<NullData>() {
                        override fun onError(t: Throwable) = Unit
                        override fun onNext(t: NullData) = Unit
                        override fun onComplete() = fetchGameLoginUrl(platCode, gameCode, gameName, transferCode)
                    }
                    addDisposable(agDisposable)
                    gamePlatTransferRepository.recallGamePlatTransfer(transferCode).compose(SchedulersTransformer()).subscribe(agDisposable)
                } else {
                    fetchGameLoginUrl(platCode, gameCode, gameName, transferCode)
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() {
                if (!received) {
                    fetchGameLoginUrl(platCode, gameCode, gameName, transferCode)
                }
            }
        }
        addDisposable(subscriber)
        gamePlatTransferRepository.fetchGamePlatTransferStatus().compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * A null or empty platCode ends here, with no request and no message.
     */
    private fun fetchGameLoginUrl(platCode: String?, gameCode: String?, gameName: String?, transferCode: String?) {
        if (platCode.isNullOrEmpty()) return
        val subscriber = object : DisposableSubscriber<OtherPlatLoginResponse>() {
            override fun onNext(t: OtherPlatLoginResponse) {
                // transferCode is passed on only when openType is webview. Other open types get
                // null.
                emitEffect(
                    HomeRecommendEffect.OpenGameUrl(
                        t.openType,
                        t.gameLoginUrl,
                        gameName,
                        if (t.openType == "webview") transferCode else null,
                    )
                )
            }

            override fun onError(t: Throwable) {
                // Shows the error message, or a fixed fallback text when the message is null or
                // empty.
                sendToast(t.message.orEmpty().ifEmpty { "进入游戏失败，请重试" })
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        gameHallRepository.loginOtherPlat(platCode, gameCode).compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * Opens the forum link titled with the official_bbs string. Errors are ignored.
     */
    fun getForumAppDownloadUrl() {
        val subscriber = object : DisposableSubscriber<ForumAppDownloadUrlResponse>() {
            override fun onNext(t: ForumAppDownloadUrlResponse) {
                emitEffect(
                    HomeRecommendEffect.OpenWebUrl(
                        openType = t.openType,
                        url = t.url,
                        title = UiUtils.getStringFromApp(R.string.official_bbs),
                    )
                )
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        forumAppRepository.fetchForumAppDownloadUrl().compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * An app deposit type navigates in-app. Otherwise the first entry of the V2 pay-URL list is
     * opened, with an empty URL when the list is null or empty or its URL is null.
     */
    fun openDeposit() {
        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            // Overridden onStart must restore the unbounded request, as explained for the popup
            // subscriber.
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: OnlinePayUrlOldResponse) {
                if (t.getDepositOpenType() == "app") {
                    emitEffect(HomeRecommendEffect.NavigateDeposit)
                } else {
                    val payUrls = t.getOnlinePayUrlListV2()
                    val url = if (!payUrls.isNullOrEmpty()) payUrls[0].getOpenUrl() ?: "" else ""
                    emitEffect(HomeRecommendEffect.OpenDepositUrl(t.getOpenType(), url))
                }
            }

            // A null message gives an empty toast text.
            override fun onError(t: Throwable) = sendToast(t.message ?: "")
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        onlinePayUrlRepository.fetchOnlinePayUrl("HomeRecommendViewModel").compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * Disposes the polling interval before the base class cleanup runs.
     */
    override fun onCleared() {
        disposeOBTrendingRaceIntervalSubs()
        super.onCleared()
    }
}
