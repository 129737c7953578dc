/*
 * Backs a welfare center screen. It loads VIP privileges, a deposit bonus amount, check-in status
 * and calendar, and three welfare lists (in progress, claimed, expired) from injected
 * repositories, and exposes each one as a StateFlow. One-shot UI actions, such as showing a dialog
 * or navigating, go through a buffered effect channel instead of state. initialLoadStarted makes
 * ensureLoaded fire only once per login, while refreshAll and refreshWelfareListsOnly always issue
 * new requests. Coupon events and login success are collected from init and trigger refreshes, and
 * the three lists share one counted loading flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckCalendarResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInNewResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInUpgradeResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInitResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipGrade
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareInProgressResponse
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories and the three shared event hubs. In this class
 * welfareSharedEvents is only written to: it receives the bonus amount after each red packet load.
 */
@HiltViewModel
class WelfareCenterViewModel @Inject constructor(
    private val checkInRepository: SelfHelpCheckInRepository,
    private val depositRedPacketRepository: DepositRedPacketDataSource,
    private val vipPromotionRepository: SelfPromotionDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val couponsSharedEvents: CouponsSharedEvents,
    private val authSharedEvents: AuthSharedEvents,
    private val welfareSharedEvents: WelfareSharedEvents,
) : AppViewModel() {

    companion object {
        private const val LOG_TAG = "WelfareCenter"
        /**
         * log is the private shorthand used inside this class, while logDebug stays public so
         * other code can log under the same tag.
         */
        private fun log(msg: String) = logDebug(msg)
        fun logDebug(msg: String) {
            Log.d(LOG_TAG, msg)
        }
    }

    /** 首屏加载是否已发起，避免重复拉取 */
    private var initialLoadStarted = false

    // region 福利列表
    private var claimedResultEmitted = false

    /**
     * These result flags turn true once the matching list request has answered, on success or on
     * error. They are reset only on login success.
     */
    private var expiredResultEmitted = false

    private var inProgressResultEmitted = false

    /**
     * Counts list requests that currently hold the shared loading flag. Example: three requests
     * with showLoading give 3; after two answer it is 1 and the flag stays true; when the last
     * answers it is 0 and the flag turns false.
     */
    private var welfareListLoadingCount = 0

    private val _welfareListLoading = MutableStateFlow(false)
    val welfareListLoading: StateFlow<Boolean> = _welfareListLoading.asStateFlow()

    /**
     * Lets the UI tell "no answer yet" from "answered with null". The StateFlow alone cannot show
     * this, because its initial value is also null and StateFlow does not re-emit an equal value.
     */
    fun hasClaimedResult(): Boolean = claimedResultEmitted

    fun hasExpiredResult(): Boolean = expiredResultEmitted

    fun hasInProgressResult(): Boolean = inProgressResultEmitted
    // endregion

    // region State
    private val _bonusAmount = MutableStateFlow<String?>(null)
    val bonusAmount: StateFlow<String?> = _bonusAmount.asStateFlow()

    private val _checkInState = MutableStateFlow<WelfareCheckInUiState?>(null)
    val checkInState: StateFlow<WelfareCheckInUiState?> = _checkInState.asStateFlow()

    /**
     * Only replaced when the calendar call returns code "10000". On any other code or an error it
     * keeps its last value.
     */
    private val _calendarCache = MutableStateFlow<WelfareCalendarCache?>(null)
    val calendarCache: StateFlow<WelfareCalendarCache?> = _calendarCache.asStateFlow()

    private val _welfareInProgress = MutableStateFlow<WelfareInProgressResponse?>(null)
    val welfareInProgress: StateFlow<WelfareInProgressResponse?> =
        _welfareInProgress.asStateFlow()

    private val _welfareClaimed = MutableStateFlow<WelfareClaimedResponse?>(null)
    val welfareClaimed: StateFlow<WelfareClaimedResponse?> = _welfareClaimed.asStateFlow()

    private val _welfareExpired = MutableStateFlow<WelfareExpiredResponse?>(null)
    val welfareExpired: StateFlow<WelfareExpiredResponse?> = _welfareExpired.asStateFlow()

    private val _vipInfo = MutableStateFlow<VipAndBetDetailResponse?>(null)
    val vipInfo: StateFlow<VipAndBetDetailResponse?> = _vipInfo.asStateFlow()

    /**
     * Starts empty and is replaced as a whole list by createVipPrivilege each time VIP info
     * arrives.
     */
    private val _vipPrivileges = MutableStateFlow<List<VipPrivilegeModel>>(emptyList())
    val vipPrivileges: StateFlow<List<VipPrivilegeModel>> = _vipPrivileges.asStateFlow()
    // endregion

    // region Effect
    private val _effects = Channel<WelfareCenterEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to a single collector once, with no replay. An effect sent
     * while nobody collects waits in the buffer until a collector appears.
     */
    val effects: Flow<WelfareCenterEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: WelfareCenterEffect) {
        // Sending from a launched coroutine lets send suspend when the buffer is full, without
        // blocking the caller.
        viewModelScope.launch { _effects.send(effect) }
    }
    // endregion

    init {
        // Refreshes run with showLoading false, so a coupon change updates the lists quietly
        // without raising the shared loading flag.
        viewModelScope.launch {
            couponsSharedEvents.events.collect {
                // 优惠券事件触发时，刷新三块福利列表
                loadWelfareInProgress(showLoading = false)
                loadWelfareClaimed(showLoading = false)
                loadWelfareExpired(showLoading = false)
            }
        }
        viewModelScope.launch {
            // The flags must be cleared before ensureLoaded runs. If initialLoadStarted were still
            // true, ensureLoaded would skip and no fresh load would run. Clearing the result flags
            // makes the hasXResult methods report false until the new answers arrive.
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess) {
                    // 用户登录成功后，重置状态并确保福利中心首屏数据拉取
                    initialLoadStarted = false
                    inProgressResultEmitted = false
                    claimedResultEmitted = false
                    expiredResultEmitted = false
                    ensureLoaded(isLoggedIn = true)
                }
            }
        }
    }

    /** 已登录且未发起过首屏加载时拉取 */
    fun ensureLoaded(isLoggedIn: Boolean) {
        // A not-logged-in call changes no state, so a later call with true still performs the
        // first load.
        if (!isLoggedIn) {
            log("ensureLoaded skip: not logged in")
            return
        }
        if (initialLoadStarted) {
            log("ensureLoaded skip: already started")
            return
        }
        // The flag is set before any request is issued, so calls made while the requests are in
        // flight also skip.
        initialLoadStarted = true
        log("ensureLoaded -> loadInitialData")
        loadInitialData()
    }

    /** 强制刷新全部数据 */
    fun refreshAll() {
        log("refreshAll")
        // refreshAll loads regardless of the flag. It also marks the load as started, so a later
        // ensureLoaded does not repeat it.
        if (!initialLoadStarted) initialLoadStarted = true
        loadInitialData()
    }

    /**
     * Starts at zero, so the first call passes the check once the device has been up 500 ms.
     */
    private var lastWelfareRefreshAt = 0L

    /** 只刷新三块福利列表，500ms 内的重复调用忽略 */
    fun refreshWelfareListsOnly() {
        val now = SystemClock.elapsedRealtime()
        // Example: a call at 10 000 ms runs; a call at 10 300 ms skips because 300 < 500. The
        // skipped call does not move the timestamp, so a call at 10 600 ms runs.
        if (now - lastWelfareRefreshAt < 500L) {
            log("refreshWelfareListsOnly skip: debounce")
            return
        }
        lastWelfareRefreshAt = now
        log("refreshWelfareListsOnly")
        loadWelfareInProgress(showLoading = true)
        loadWelfareClaimed(showLoading = true)
        loadWelfareExpired(showLoading = true)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Starts six independent requests at once, with no ordering between them. Each one writes its
     * own StateFlow as it answers. The calendar is fetched too because isRefreshCalendar is true.
     */
    private fun loadInitialData() {
        loadVipInfo()
        queryRedPacketList()
        queryInitSignData(isRefreshCalendar = true)
        loadWelfareInProgress(showLoading = true)
        loadWelfareClaimed(showLoading = true)
        loadWelfareExpired(showLoading = true)
    }

    /**
     * Errors are ignored, so earlier VIP info and privileges stay in place. With no onStart
     * override, the default DisposableSubscriber start requests an unbounded amount.
     */
    private fun loadVipInfo() {
        val flowable = vipPromotionRepository.getVipAndBetDetail(false)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<VipAndBetDetailResponse>() {
            override fun onNext(t: VipAndBetDetailResponse) {
                _vipInfo.value = t
                _vipPrivileges.value = createVipPrivilege(t.viplevel, t.selfvip)
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The claimed, expired and in-progress loaders all share welfareSubscriber. They differ only
     * in the repository call and the flag and flow they write.
     */
    internal fun loadWelfareClaimed(showLoading: Boolean) {
        checkInRepository
            .getWelfareClaimed()
            .compose(SchedulersTransformer())
            .subscribe(welfareSubscriber<WelfareClaimedResponse>("claimed", showLoading) {
                // The flag is set before the value, so anything reacting to the new value already
                // sees hasClaimedResult return true.
                claimedResultEmitted = true
                _welfareClaimed.value = it
            })
    }

    internal fun loadWelfareExpired(showLoading: Boolean) {
        checkInRepository
            .getWelfareExpired()
            .compose(SchedulersTransformer())
            .subscribe(welfareSubscriber<WelfareExpiredResponse>("expired", showLoading) {
                expiredResultEmitted = true
                _welfareExpired.value = it
            })
    }

    internal fun loadWelfareInProgress(showLoading: Boolean) {
        // Only this loader logs its start. The other two log only through welfareSubscriber.
        log("api loadWelfareInProgress start")
        checkInRepository
            .getWelfareInProgress()
            .compose(SchedulersTransformer())
            .subscribe(welfareSubscriber<WelfareInProgressResponse>("inProgress", showLoading) {
                inProgressResultEmitted = true
                _welfareInProgress.value = it
            })
    }

    /**
     * 福利列表请求的订阅者：维护加载状态，失败时提示并以 null 回调
     * @param listName 列表名称
     * @param showLoading 是否显示加载状态
     * @param onData 数据到达回调
     */
    private fun <T> welfareSubscriber(
        listName: String,
        showLoading: Boolean,
        onData: (T?) -> Unit
    ): DisposableSubscriber<T?> {
        // The subscriber is registered with addDisposable before it is returned. The caller then
        // subscribes it to the request.
        val subscriber = object : DisposableSubscriber<T?>() {
            // Makes the release happen once per subscriber. A second onNext, or an onError after
            // onNext, does not decrement the counter again.
            private var loadingHeld = false

            // Recomputes the flag from the counter instead of clearing it. Another list still in
            // flight therefore keeps it true.
            private fun releaseLoading() {
                if (!loadingHeld) return
                loadingHeld = false
                welfareListLoadingCount--
                _welfareListLoading.value = welfareListLoadingCount > 0
            }

            override fun onStart() {
                // Overriding onStart replaces the default unbounded request. Without this call no
                // item would be delivered.
                request(Long.MAX_VALUE)
                // All three lists share this one loading flag. It stays true until every request
                // that showed loading has finished.
                if (showLoading) {
                    loadingHeld = true
                    welfareListLoadingCount++
                    _welfareListLoading.value = true
                }
            }

            override fun onNext(t: T?) {
                // Loading is released before onData, so the flag already reflects this answer when
                // the list value changes.
                releaseLoading()
                log("api $listName success dataNull=${t == null}")
                onData(t)
            }

            override fun onError(t: Throwable) {
                releaseLoading()
                // Prefers the ResponseThrowable message, then any throwable's message, and then a
                // fixed fallback text.
                val msg = (t as? ResponseThrowable)?.message ?: t.message ?: "请求失败"
                log("api $listName error: $msg")
                sendToast(msg)
                // An error still calls onData(null). The list's StateFlow becomes null and its
                // result flag turns true, so a failed reload clears a list that loaded before.
                onData(null)
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        return subscriber
    }

    /**
     * 点击签到功能
     * @param isSingleSign true 单日签到 / false 连签
     */
    fun clickCheckIn(isSingleSign: Boolean, code: String?) {
        // A single-day sign sends "0" and a consecutive sign sends "1". code is passed through
        // unchanged and may be null.
        val flowable = checkInRepository
            .receiveCheckInReward(if (isSingleSign) "0" else "1", code)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CheckInNewResponse>() {

            override fun onStart() {
                request(Long.MAX_VALUE)
                // Uses the general loading state from AppViewModel, which is separate from
                // welfareListLoading.
                setLoading(true)
            }

            override fun onNext(t: CheckInNewResponse) {
                setLoading(false)
                // Only "10000" counts as success. Any other code just clears loading, with no
                // effect and no toast. A null amount is sent as an empty string.
                if (t.code == "10000") {
                    emitEffect(
                        WelfareCenterEffect.CheckInSuccess(
                            isSingleSign = isSingleSign,
                            amount = t.priceAomunt ?: "",
                            couponPlat = t.platformName
                        )
                    )
                    // After a successful sign, check-in state is always reloaded. The calendar is
                    // reloaded only for a single-day sign, because isSingleSign is passed as
                    // isRefreshCalendar.
                    queryInitSignData(isSingleSign)
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "请求失败")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 升级奢华签到
     * @param isUpgradeClick 透传给升级弹窗效果
     */
    fun clickCheckUpgrade(isUpgradeClick: Boolean) {
        val flowable = checkInRepository
            .getCheckInUpgrade()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CheckInUpgradeResponse>() {

            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(t: CheckInUpgradeResponse) {
                setLoading(false)
                // A successful upgrade check emits the dialog effect and passes isUpgradeClick
                // through unchanged.
                if (t.code == "10000") {
                    emitEffect(
                        WelfareCenterEffect.ShowUpgradeLuxuryDialog(
                            isUpgradeClick = isUpgradeClick,
                            remark = t.remark ?: "",
                            depositAmount = t.nowAmount,
                            targetAmount = t.targetAmount
                        )
                    )
                }
            }

            // Upgrade errors and non-10000 codes show nothing; only the loading state is cleared.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun queryInitSignData(isRefreshCalendar: Boolean) {
        val flowable = checkInRepository.checkInit
            .compose(SchedulersTransformer())
        // There is no onStart override, so the default unbounded request applies and the screen
        // loading state is not touched.
        val subscriber = object : DisposableSubscriber<CheckInitResponse>() {

            override fun onNext(t: CheckInitResponse) {
                // Success copies total days, monthly data and consecutive-sign config, and uses an
                // empty judge if it is null.
                if (t.code == "10000") {
                    _checkInState.value = WelfareCheckInUiState(
                        judge = t.judge ?: "",
                        totalSignDays = t.checkInDays,
                        monthSignData = t.receiveDaysList,
                        continuousSignData = t.seriesConfList
                    )
                } else {
                    // 业务码不为 10000 时不弹 Toast，只记录日志
                    _checkInState.value = WelfareCheckInUiState(
                        judge = t.judge ?: "",
                        totalSignDays = 0,
                        monthSignData = null,
                        continuousSignData = null
                    )
                    GLogger.logDebugTag("WelfareCenterViewModel", "check init failure")
                }
            }

            override fun onError(t: Throwable) {
                val errorCode = (t as? ResponseThrowable)?.code
                val errorMessage = (t as? ResponseThrowable)?.message
                // Error code "10001", or a message containing that literal text, is handled as the
                // feature being off. The state shows judge "0" with nothing signed, and no toast
                // appears. Other errors show a toast and leave the state unchanged.
                if (errorCode == "10001" ||
                    (errorMessage?.contains("未开启") == true)
                ) {
                    _checkInState.value = WelfareCheckInUiState(
                        judge = "0",
                        totalSignDays = 0,
                        monthSignData = null,
                        continuousSignData = null
                    )
                } else {
                    sendToast(t.message ?: "")
                }
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
        // The calendar request runs alongside check-in init, not after it, and neither waits on
        // the other.
        if (isRefreshCalendar) {
            val calendarFlowable = checkInRepository.getCheckCalendar()
                .compose(SchedulersTransformer())
            val calendarSubscriber = object : DisposableSubscriber<CheckCalendarResponse>() {

                override fun onNext(t: CheckCalendarResponse) {
                    if (t.code == "10000") {
                        // curDate joins year, month and day with hyphens, exactly as the response
                        // gives them. signDays keeps the one of entries whose two is "1". Example:
                        // entries (5,"1"), (6,"0"), (7,"1") give signDays [5, 7], while
                        // calendarData keeps all three.
                        _calendarCache.value =
                            WelfareCalendarCache(
                                curDate =
                                    "${t.year}-${t.month}-${t.day}",
                                signDays =
                                    t.receiveDaysList
                                        ?.filter { it.two == "1" }
                                        ?.mapTo(ArrayList()) { it.one },
                                calendarData =
                                    t.receiveDaysList
                            )
                    }
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            }
            addDisposable(calendarSubscriber)
            calendarFlowable.subscribe(calendarSubscriber)
        }
    }

    private fun queryRedPacketList() {
        val flowable = depositRedPacketRepository.fetchDepositRedPacketInit()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<DepositRedPacketInitInfo?>() {
            override fun onNext(t: DepositRedPacketInitInfo?) {
                // A null response returns early, leaving the bonus amount untouched and emitting
                // nothing.
                val data = t ?: return
                // A null amount becomes an empty string, so the StateFlow and the shared event
                // always receive the same non-null value.
                val amount = data.amount ?: ""
                _bonusAmount.value = amount
                welfareSharedEvents.emitAmount(amount)
            }

            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun openDeposit() {
        // The repository receives the fixed string "WelfareCenterViewModel" as its argument.
        val flowable = onlinePayUrlRepository
            .fetchOnlinePayUrl("WelfareCenterViewModel")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: OnlinePayUrlOldResponse) {
                setLoading(false)

                // The "app" open type navigates inside the app and never reads the URL list.
                if (response.depositOpenType == "app") {
                    emitEffect(WelfareCenterEffect.NavigateDeposit)
                    return
                }

                // Takes the first entry's openUrl. A null or empty list, or a null openUrl, gives
                // an empty string, and OpenDepositUrl is emitted even then.
                val url = response.onlinePayUrlListV2
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.openUrl
                    .orEmpty()

                emitEffect(
                    WelfareCenterEffect.OpenDepositUrl(
                        openType = response.openType.orEmpty(),
                        url = url
                    )
                )
            }

            // The toast uses the throwable's message, or an empty string if it has none.
            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * These public entry points always raise the shared loading flag, unlike the quiet refresh
     * triggered by coupon events.
     */
    fun requestWelfareClaimedData() {
        loadWelfareClaimed(showLoading = true)
    }

    fun requestWelfareExpiredData() {
        loadWelfareExpired(showLoading = true)
    }

    fun requestWelfareInProgressData() {
        loadWelfareInProgress(showLoading = true)
    }

    /**
     * Builds a fixed list of nine privileges for any level. Level > 0 activates the first seven
     * and level > 1 the last two. Example: at level 1 the first seven show their values, while the
     * birthday and free-chip entries stay inactive with the "V2以上享有" text.
     */
    private fun createVipPrivilege(vipLevel: Int, vipInfo: VipGrade): List<VipPrivilegeModel> {
        val isEnableVipV1AndAbove = vipLevel > 0
        val isEnableVipV2AndAbove = vipLevel > 1

        val sportPrivilege = VipPrivilegeModel(
            subIndex = 1,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "体育返水",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.sportRebate ?: 0.0}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_01,
            activeIcon = R.drawable.vip_rv_icon_active_01
        )

        val slotPrivilege = VipPrivilegeModel(
            subIndex = 1,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "老虎机返水",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.slotRebate}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_00,
            activeIcon = R.drawable.vip_rv_icon_active_00
        )

        val livePrivilege = VipPrivilegeModel(
            subIndex = 1,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "真人返水",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.liveSportRebate}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_14,
            activeIcon = R.drawable.vip_rv_icon_active_14
        )

        val fishPrivilege = VipPrivilegeModel(
            subIndex = 1,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "电竞/棋牌/捕鱼/彩票返水",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.fishChessLotterRebate}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_02,
            activeIcon = R.drawable.vip_rv_icon_active_02
        )

        val secondDepositPrivilege = VipPrivilegeModel(
            subIndex = 0,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "次存优惠",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.secondDepositPrize}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_04,
            activeIcon = R.drawable.vip_rv_icon_active_04
        )

        val reliefPrivilege = VipPrivilegeModel(
            subIndex = 2,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "救援金",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "${vipInfo.helpPrize}%" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_05,
            activeIcon = R.drawable.vip_rv_icon_active_05
        )

        // The sign-in, birthday and free-chip entries show an amount with a ¥ prefix instead of a
        // percent.
        val signInPrivilege = VipPrivilegeModel(
            subIndex = 4,
            isActive = isEnableVipV1AndAbove,
            privilegeTitle = "签到礼金",
            privilegeBonusPercent = if (isEnableVipV1AndAbove) "¥${vipInfo.signPrize}" else "V1以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_06,
            activeIcon = R.drawable.vip_rv_icon_active_06
        )

        val birthdayPrivilege = VipPrivilegeModel(
            subIndex = 7,
            isActive = isEnableVipV2AndAbove,
            privilegeTitle = "生日礼金",
            privilegeBonusPercent = if (isEnableVipV2AndAbove) "¥${vipInfo.birthPrize}" else "V2以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_10,
            activeIcon = R.drawable.vip_rv_icon_active_10
        )

        val bouncePrivilege = VipPrivilegeModel(
            subIndex = 8,
            isActive = isEnableVipV2AndAbove,
            privilegeTitle = "免费筹码",
            privilegeBonusPercent = if (isEnableVipV2AndAbove) "¥${vipInfo.freeChip}" else "V2以上享有",
            normalIcon = R.drawable.vip_rv_icon_normal_11,
            activeIcon = R.drawable.vip_rv_icon_active_11
        )

        // The list order is fixed and does not depend on level; only isActive and the bonus text
        // change.
        return listOf(
            sportPrivilege,
            slotPrivilege,
            livePrivilege,
            fishPrivilege,
            secondDepositPrivilege,
            reliefPrivilege,
            signInPrivilege,
            birthdayPrivilege,
            bouncePrivilege
        )
    }

}
