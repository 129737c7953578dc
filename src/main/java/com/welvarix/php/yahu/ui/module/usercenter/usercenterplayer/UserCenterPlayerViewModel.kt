/*
 * Backs the user-center player screen by turning Rx data-source results and shared-event streams
 * into one-shot UI effects, which are sent through a buffered channel and read as the effects
 * flow. Collectors started in init react to bank-card, password, login, profile, player-info and
 * experience events, either updating five private security flags or starting a reload. onCreate,
 * onRefresh and a login event all reach loadInitData, which merges user info, bank list and
 * experience state, then fetches the pending withdrawal order and the serial number tip. onResume
 * redraws the order red dot from GlobalCache and refreshes the balance, unread count and serial
 * tip. Every request uses a DisposableSubscriber passed to addDisposable before it subscribes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.homepage.IntegrationMallWapUrlResponse
import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse
import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.interfaces.AeBabyDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.IntegrationMallDataSource
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalSerialNumberHelper
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.AppUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies all dependencies. The shared-event objects are only collected here, except
 * withdrawalOrderSharedEvents, which loadInitData also posts to.
 */
@HiltViewModel
class UserCenterPlayerViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val integrationMallDataSource: IntegrationMallDataSource,
    private val gamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val selfHelpExperienceDataSource: SelfHelpExperienceDataSource,
    private val momentDataSource: MomentDataSource,
    private val bankCardDataSource: BankCardDataSource,
    private val withdrawalRepository: WithdrawalRepository,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val messageDataSource: MessageDataSource,
    private val aeBabyDataSource: AeBabyDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
    private val withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents,
    private val authSharedEvents: AuthSharedEvents,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents,
    private val experienceSharedEvents: ExperienceSharedEvents
) : AppViewModel() {

    companion object {
        private const val TAG = "UserCenterPlayerViewModel"
        /**
         * openMidnightTheater passes this as the tag, while getIntegrationMallWapUrl passes the
         * class name literal, so the two calls to the same data-source method carry different
         * tags.
         */
        private const val TAG_MIDNIGHT = "tag_midnight"

        // Returns the part of the url from "&tokenForTopic=" on, or "" when it is absent.
        private fun extractTokenSuffix(urlString: String?): String {
            val token = "&tokenForTopic="
            if (urlString.isNullOrEmpty()) return ""
            // Only the first occurrence counts, and everything after it is kept:
            // "p?a=1&tokenForTopic=xy&b=2" yields "&tokenForTopic=xy&b=2".
            val index = urlString.indexOf(token)
            return if (index != -1) {
                urlString.substring(index)
            } else ""
        }
    }

    /**
     * BUFFERED uses the channel's default capacity, so send rarely suspends. receiveAsFlow hands
     * each effect to a single collector, and an effect sent while nobody collects waits in the
     * buffer instead of being dropped.
     */
    private val _effectsChannel = Channel<UserCenterPlayerEffect>(Channel.BUFFERED)
    val effects: Flow<UserCenterPlayerEffect> = _effectsChannel.receiveAsFlow()

    private var isBoundBankCard = false
    private var isSetWithdrawalPassword = false
    private var isSetUserRealName = false
    private var isSetUserPhoneNumber = false
    /**
     * Set by two rules. handleUserInfo needs a card whose bankname contains the literal checked
     * there, while loadInitData only needs a non-empty bank list.
     */
    private var isBindOnlyCard = false

    /**
     * Each collector runs in viewModelScope independently of the others, for as long as that scope
     * lives.
     */
    init {
        viewModelScope.launch {
            experienceSharedEvents.events.collect { event ->
                if (event == ExperienceSharedEvents.Event.GetSuccess
                    || event == ExperienceSharedEvents.Event.GetFail
                    || event == ExperienceSharedEvents.Event.CompleteUserInfo
                ) {
                    // Any of the three listed experience events starts a full reload. Other values
                    // of the event are ignored.
                    onRefresh()
                }
            }
        }

        viewModelScope.launch {
            bankCardSharedEvents.events.collect { event ->
                when (event) {
                    is BankCardSharedEvents.Event.BindSuccess -> {
                        // Set before onRefresh so the flag is already true while the reload runs.
                        // The UserInfo item from that reload then overwrites it from
                        // availableBankList.
                        isBoundBankCard = true
                        onRefresh()
                    }

                    is BankCardSharedEvents.Event.UnbindSuccess -> {
                        // Unbinding only re-reads the user info with useCache false.
                        // handleUserInfo then clears isBoundBankCard if no available card remains.
                        initUserPlayerData(false)
                    }
                }
            }
        }

        viewModelScope.launch {
            withdrawalPasswordSharedEvents.events.collect {
                // Every event on this stream marks the password as set, because the event value is
                // never inspected.
                isSetWithdrawalPassword = true
            }
        }

        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess) {
                    // Login runs the same load as onCreate. Unlike onCreate, it always re-requests
                    // the head image, even when a local head url is stored.
                    loadInitData()
                    requestHeadImageUrl()
                } else if (event is AuthSharedEvents.Event.Logout) {
                    // Logout resets four flags and hides the order red dot. Any other auth event
                    // is ignored.
                    isBoundBankCard = false
                    isSetWithdrawalPassword = false
                    isSetUserRealName = false
                    isSetUserPhoneNumber = false
                    emitEffect(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(false))
                }
            }
        }

        viewModelScope.launch {
            // The red dot follows whether the current order is non-null.
            withdrawalOrderSharedEvents.orderFlow.collect { response ->
                emitEffect(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(response != null))
            }
        }

        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                if (event is UserProfileSharedEvents.Event.PortraitUpdated) {
                    // This and the player-info portrait event feed the same render effect that
                    // requestHeadImageUrl uses.
                    emitEffect(UserCenterPlayerEffect.RenderDynamicPortraitImg(event.portraitUrl))
                }
            }
        }

        viewModelScope.launch {
            playerInfoSharedEvents.events.collect { event ->
                when (event) {
                    is PlayerInfoSharedEvents.Event.UserInfoLoaded -> {
                        // User info loaded elsewhere goes through handleUserInfo, the same path
                        // initUserPlayerData takes.
                        handleUserInfo(event.userInfo)
                    }

                    is PlayerInfoSharedEvents.Event.UpdateUserInfoSuccess -> {
                        // Only a real-name update changes a flag. Other profile updates leave all
                        // flags as they are.
                        if (event.isUpdateRealName) {
                            isSetUserRealName = true
                        }
                    }

                    // A combined security binding marks all four flags as set at once, without
                    // reloading.
                    PlayerInfoSharedEvents.Event.BindSecurityInfoSuccess -> {
                        isBoundBankCard = true
                        isSetWithdrawalPassword = true
                        isSetUserRealName = true
                        isSetUserPhoneNumber = true
                    }

                    is PlayerInfoSharedEvents.Event.PhoneSettingSuccess -> {
                        // Only sub type 0 marks the phone as set. Other sub types change nothing.
                        if (event.phoneSetSubType == 0) isSetUserPhoneNumber = true
                    }

                    is PlayerInfoSharedEvents.Event.DynamicPortraitUrl -> {
                        emitEffect(UserCenterPlayerEffect.RenderDynamicPortraitImg(event.portraitUrl))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Launching a coroutine lets non-suspending Rx callbacks queue an effect. send suspends only
     * when the buffer is full.
     */
    private fun emitEffect(effect: UserCenterPlayerEffect) {
        viewModelScope.launch {
            _effectsChannel.send(effect)
        }
    }

    private fun handleUserInfo(userInfo: UserInfo?) {
        // A null userInfo leaves the real-name and phone flags unchanged. It still clears
        // isBindOnlyCard and isSetWithdrawalPassword; only a non-null one is rendered.
        userInfo?.let {
            isSetUserRealName = !TextUtils.isEmpty(it.accountName)
            isSetUserPhoneNumber = !TextUtils.isEmpty(it.phone)
        }
        // The render effect is queued after the real-name and phone flags are set, but before the
        // bank and password flags are updated.
        userInfo?.let { emitEffect(UserCenterPlayerEffect.RenderUserInfo(it)) }
        val bankList = userInfo?.availableBankList
        // Example: banknames "X银行" and "" give isBoundBankCard true and isBindOnlyCard true. A
        // list whose names all lack the literal gives bound true but isBindOnlyCard false.
        if (!bankList.isNullOrEmpty()) {
            isBoundBankCard = true
            isBindOnlyCard = bankList.any { bankBean ->
                !TextUtils.isEmpty(bankBean.bankname) && bankBean.bankname.contains("银行")
            }
        } else {
            isBindOnlyCard = false
            // Fresh server data with no available card (e.g. the last one was unbound) clears the
            // bound flag. A null userInfo leaves it as it is.
            if (userInfo != null) isBoundBankCard = false
        }
        // For a null userInfo, the comparison is against null, so the flag becomes false. It is
        // true only when the status is exactly the string "0".
        isSetWithdrawalPassword = "0" == userInfo?.withdrawalPasswordSettingStatus
    }

    /**
     * Requests the sport live menu and reports visibility as an effect. A non-blank liveMenu shows
     * the entry along with the response, while an error hides it and passes a null response.
     */
    private fun isLiveSportsOpening() {
        val flowable = integrationMallDataSource.getSportLiveMenu()
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<SportLiveResponse>() {
            override fun onStart() {
                // Because onStart is overridden, this call is the subscriber's only demand, and
                // without it no item would be delivered. The same holds for every subscriber
                // below.
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: SportLiveResponse) {
                val isShow = !response.liveMenu.isNullOrBlank()
                emitEffect(UserCenterPlayerEffect.SetSportsLiveShowOrHide(isShow, response))
            }

            override fun onError(t: Throwable) {
                emitEffect(UserCenterPlayerEffect.SetSportsLiveShowOrHide(false, null))
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * Reads the token from the AccountRepository singleton. It does not use the loggedIn arguments
     * that the public methods take.
     */
    private fun isLoggedIn(): Boolean = AccountRepository.getInstance().hasToken()

    /**
     * Starts four independent requests: the sport live menu, a merged
     * user-info/bank-list/experience load, the pending withdrawal order and the serial number tip.
     * Each call starts fresh subscriptions.
     */
    private fun loadInitData() {
        isLiveSportsOpening()

        val userInfoFlowable = userInfoDataSource.loadUserInfo(false)
        val cardListFlowable = bankCardDataSource.queryBankList()
        val experienceFlowable = selfHelpExperienceDataSource.checkExperienceState()
        // mergeDelayError interleaves the three sources and holds back any error until all have
        // finished. A failing bank list therefore still lets the other items reach onNext. Items
        // may arrive in any order.
        val concatFlowable = Flowable.mergeDelayError(
            userInfoFlowable, cardListFlowable, experienceFlowable
        ).compose(SchedulersTransformer())
        object : DisposableSubscriber<Any>() {
            // Set by any item that is neither a UserInfo nor a BankListResponse, and read once in
            // onComplete.
            var isShowExperienceImg = false

            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
            }

            override fun onComplete() {
                // Runs only when all three sources succeed. After an error, Rx calls onError
                // instead, so no ShowExperienceImg effect is emitted on failure.
                emitEffect(UserCenterPlayerEffect.ShowExperienceImg(isShowExperienceImg))
            }

            override fun onError(t: Throwable) {
                isShowExperienceImg = false
                // An error with code "38000" is silent. A plain IOException is not a
                // ResponseThrowable, so its code reads as null, which differs from "38000". It
                // therefore toasts the fallback text, and so does a ResponseThrowable with a null
                // message.
                if ((t as? ResponseThrowable)?.code != "38000") {
                    val message = (t as? ResponseThrowable)?.message ?: "请求失败"
                    sendToast(message)
                }
            }

            override fun onNext(any: Any) {
                if (any is UserInfo) {
                    // Unlike handleUserInfo, this path counts any non-empty availableBankList as
                    // bound and leaves isBindOnlyCard to the BankListResponse branch. A null list
                    // gives false.
                    isSetWithdrawalPassword = "0" == any.withdrawalPasswordSettingStatus
                    isSetUserRealName = !TextUtils.isEmpty(any.accountName)
                    isSetUserPhoneNumber = !TextUtils.isEmpty(any.phone)
                    isBoundBankCard = any.availableBankList?.isNotEmpty() ?: false
                    emitEffect(UserCenterPlayerEffect.RenderUserInfo(any))
                } else if (any is BankListResponse) {
                    // A null or empty bankList gives false.
                    isBindOnlyCard = any.bankList?.isNotEmpty() ?: false
                } else {
                    isShowExperienceImg = true
                }
            }
        }.also {
            addDisposable(it)
            concatFlowable.subscribe(it)
        }

        val orderFlowable = withdrawalRepository.getEbc2cProposal()
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<WithdrawalEBC2COrderResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            // An emitted order turns the red dot on and is stored in GlobalCache, which onResume
            // later reads to redraw the dot. It is also posted to the shared order stream that
            // init collects.
            override fun onNext(response: WithdrawalEBC2COrderResponse) {
                emitEffect(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(true))
                GlobalCache.getInstance().withdrawalEbc2cOrder = response
                withdrawalOrderSharedEvents.postOrder(response)
            }

            // An error clears the dot, the cache and the shared order alike, so onResume will not
            // show the dot afterwards.
            override fun onError(t: Throwable) {
                emitEffect(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(false))
                GlobalCache.getInstance().withdrawalEbc2cOrder = null
                withdrawalOrderSharedEvents.postOrder(null)
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            orderFlowable.subscribe(it)
        }

        // The login state is read here, not passed in, so a reload while logged out emits a hidden
        // serial tip.
        fetchWithdrawalSerialNumber(isLoggedIn())
    }

    /**
     * Does nothing without a stored login name. On success, the url is rendered and saved with
     * setLocalHeadIconUrl, which onCreate checks first. Errors are swallowed and emit nothing.
     */
    private fun requestHeadImageUrl() {
        val loginName = AccountRepository.getInstance().getLoginName()
        if (!loginName.isNullOrEmpty()) {
            val flowable = momentDataSource.getUserInfo(loginName)
                .compose(SchedulersTransformer())
            object : DisposableSubscriber<MomentUserInfoResponse>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                }

                override fun onNext(response: MomentUserInfoResponse) {
                    val headUrl = response.headUrl
                    emitEffect(UserCenterPlayerEffect.RenderDynamicPortraitImg(headUrl))
                    MomentRepository.getInstance().setLocalHeadIconUrl(headUrl)
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            }.also {
                addDisposable(it)
                flowable.subscribe(it)
            }
        }
    }

    /**
     * A false loggedIn emits a hidden tip without making a request, so onResume can call this on
     * every resume.
     */
    fun fetchWithdrawalSerialNumber(loggedIn: Boolean) {
        if (!loggedIn) {
            emitEffect(UserCenterPlayerEffect.ShowWithdrawalSerialTip(false, null))
            return
        }
        val flowable = WithdrawalSerialNumberHelper.getUserCenterSerialNumber(withdrawalRepository)
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<WithdrawalSerialNumberResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: WithdrawalSerialNumberResponse) {
                // The response is logged before the tip state is parsed. Errors are logged under
                // the same "type=1" key.
                WithdrawalSerialNumberHelper.logResponse("type=1", response)
                // Both the visibility and the response carried by the effect come from
                // toShowState.
                val showState = WithdrawalSerialNumberHelper.toShowState(response)
                emitEffect(
                    UserCenterPlayerEffect.ShowWithdrawalSerialTip(
                        showState.visible,
                        showState.response
                    )
                )
            }

            override fun onError(t: Throwable) {
                WithdrawalSerialNumberHelper.logError("type=1", t)
                emitEffect(UserCenterPlayerEffect.ShowWithdrawalSerialTip(false, null))
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * Opens the url page with the response's own openType and url. Loading is shown in onStart and
     * cleared in onNext and onError.
     */
    fun getAEBaby() {
        val flowable = aeBabyDataSource.fetchAeBabyUrlPage()
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<UrlPageResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: UrlPageResponse) {
                setLoading(false)
                val openType = response.openType
                val url = response.url
                emitEffect(UserCenterPlayerEffect.OpenBrowserUrl(openType, url))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val message = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(message)
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    fun getIntegrationMallWapUrl() {
        // Passes the class name as the tag. openMidnightTheater calls the same method with
        // TAG_MIDNIGHT.
        val flowable = integrationMallDataSource.getIntegrationMallWapUrl("UserCenterPlayerViewModel")
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<IntegrationMallWapUrlResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: IntegrationMallWapUrlResponse) {
                setLoading(false)
                // In debug mode, the response's openType and its url apart from the token suffix
                // are ignored. A webview opens a fixed page, logged first, with the token suffix
                // of pointHallUrl appended: "h?u=1&tokenForTopic=t" appends "&tokenForTopic=t",
                // and a url without the marker appends nothing.
                if (AppUtil.isDebugMode()) {
                    Log.e(
                        "JsTools",
                        "https://web.example/mobile/integral/integral.jsp?openApp=true" + extractTokenSuffix(
                            response.pointHallUrl
                        )
                    )
                    emitEffect(
                        UserCenterPlayerEffect.OpenBrowserUrl(
                            "webview",
                            "https://web.example/mobile/integral/integral.jsp?openApp=true" + extractTokenSuffix(
                                response.pointHallUrl
                            ),
                            "积分商城",
                            true
                        )
                    )
                } else {
                    // Release mode passes the server values, with nulls replaced by empty strings.
                    val openType = response.openType ?: ""
                    val pointHallUrl = response.pointHallUrl ?: ""
                    emitEffect(UserCenterPlayerEffect.OpenBrowserUrl(openType, pointHallUrl, "积分商城", true))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val message = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(message)
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * useCache is forwarded to loadUserInfo. Errors are ignored, so the flags keep their last
     * values.
     */
    fun initUserPlayerData(useCache: Boolean) {
        val flowable = userInfoDataSource.loadUserInfo(useCache)
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(userInfo: UserInfo) {
                handleUserInfo(userInfo)
            }

            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * Does nothing while logged out. A stored head url renders at once without a request, and the
     * head url is fetched only when none is stored. loadInitData runs in both cases.
     */
    fun onCreate(loggedIn: Boolean) {
        if (!loggedIn) return
        val headUrl = MomentRepository.getInstance().getLocalHeadIconUrl()
        if (!headUrl.isNullOrEmpty()) {
            emitEffect(UserCenterPlayerEffect.RenderDynamicPortraitImg(headUrl))
        } else {
            requestHeadImageUrl()
        }
        loadInitData()
    }

    fun onRefresh() {
        loadInitData()
    }

    /**
     * The red dot is redrawn from GlobalCache, which loadInitData fills, so it appears without a
     * new request. Balance and unread count are queried only when pageVisible, but the serial tip
     * is refreshed on every resume.
     */
    fun onResume(loggedIn: Boolean, pageVisible: Boolean) {
        emitEffect(
            UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(
                loggedIn && GlobalCache.getInstance().withdrawalEbc2cOrder != null
            )
        )
        if (pageVisible) {
            queryMainAccBalance()
        }
        fetchWithdrawalSerialNumber(loggedIn)
    }

    /**
     * A depositOpenType of "app" navigates inside the app. Any other value opens the openUrl of
     * the first entry in getOnlinePayUrlListV2; with two entries, only the first is used.
     */
    fun openDeposit() {
        val flowable = onlinePayUrlRepository.fetchOnlinePayUrl("UserCenterPlayerViewModel")
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: OnlinePayUrlOldResponse) {
                if (response.depositOpenType == "app") {
                    emitEffect(UserCenterPlayerEffect.NavigateDeposit)
                } else {
                    // Stays empty when the list is null or empty, or when the first entry or its
                    // openUrl is null.
                    var url = ""
                    if (!response.getOnlinePayUrlListV2().isNullOrEmpty()) {
                        url = response.getOnlinePayUrlListV2()?.get(0)?.openUrl ?: ""
                    }
                    emitEffect(UserCenterPlayerEffect.OpenDepositUrl(response.openType, url))
                }
            }

            override fun onError(t: Throwable) {
                // Unlike the other requests, this toasts the raw throwable message, or an empty
                // string when it has none.
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * Reads the princess fields of the same response type the integral mall uses, with nulls
     * replaced by empty strings. Unlike the mall, it passes no fourth OpenBrowserUrl argument.
     */
    fun openMidnightTheater() {
        val flowable = integrationMallDataSource.getIntegrationMallWapUrl(TAG_MIDNIGHT)
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<IntegrationMallWapUrlResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: IntegrationMallWapUrlResponse) {
                setLoading(false)
                emitEffect(
                    UserCenterPlayerEffect.OpenBrowserUrl(
                        response.princessOpenType ?: "",
                        response.princessUrl ?: "",
                        "深夜剧场"
                    )
                )
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val message = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(message)
            }

            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }
    }

    /**
     * Besides the balance for "self", this fetches the unread station letter count. The two
     * requests are independent, and each emits nothing on error.
     */
    fun queryMainAccBalance() {
        val flowable = gamePlatBalanceDataSource.fetchGamePlatBalanceAmount("self")
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(balanceResponse: String) {
                // The balance string is passed to the effect as received, without parsing.
                emitEffect(UserCenterPlayerEffect.RefreshMainAccBalance(balanceResponse))
            }

            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }.also {
            addDisposable(it)
            flowable.subscribe(it)
        }

        val msgFlowable = messageDataSource.fetchStationLetter()
            .compose(SchedulersTransformer())
        object : DisposableSubscriber<StationLetterResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: StationLetterResponse) {
                emitEffect(UserCenterPlayerEffect.RenderUnreadMessageCount(response.unReadStationletters))
            }

            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }.also {
            addDisposable(it)
            msgFlowable.subscribe(it)
        }
    }
}
