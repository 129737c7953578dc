/*
 * Drives a navigator screen: it turns several app-wide event streams and a set of network calls
 * into one portrait state and a stream of one-shot effects. The init block starts one collector
 * per shared event source in viewModelScope, and each collector maps its events onto effects or
 * onto two flags. The public methods each build an RxJava Flowable, attach an anonymous
 * DisposableSubscriber, register it with addDisposable and then subscribe. Most of them toggle
 * loading and show a toast on failure. The flags isInitUserView and isSetWithdrawalPassword are
 * set from user info or withdrawal events and are cleared only by the Logout and LoginExpired auth
 * events.
 */
package com.welvarix.php.yahu.ui.module.navigator

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.homepage.ForumAppDownloadUrlResponse
import com.welvarix.php.yahu.data.source.entity.homepage.VersionCheckResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents
import com.welvarix.php.yahu.ui.module.home.update.UpdateMapper
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NavigatorViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val gamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val logoutDataSource: LogoutDataSource,
    private val appRepository: AppRepository,
    private val forumAppDataSource: ForumAppDataSource,
    private val withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents,
    private val authSharedEvents: AuthSharedEvents,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents,
    private val appUpdateSharedEvents: AppUpdateSharedEvents,
) : AppViewModel() {
    /**
     * Holds the last portrait built by handleUserInfo and stays null until user info first
     * arrives; no code here resets it to null on logout.
     */
    private val _userPortrait = MutableStateFlow<NavigatorUserPortrait?>(null)
    val userPortrait: StateFlow<NavigatorUserPortrait?> = _userPortrait.asStateFlow()

    /**
     * A buffered channel lets trySend return at once from collectors and subscribers, and effects
     * wait in the buffer until the screen collects them; with receiveAsFlow each effect reaches
     * one collector only.
     */
    private val _effects = Channel<NavigatorEffect>(Channel.BUFFERED)
    val effects: Flow<NavigatorEffect> = _effects.receiveAsFlow()

    /**
     * Set by handleUserInfo and cleared on Logout or LoginExpired, so that UserInfoLoaded events
     * build the portrait only once per login.
     */
    private var isInitUserView = false
    /**
     * Readable from outside but written only here, by a withdrawal password event, by a "0"
     * setting status in handleUserInfo, or cleared by the auth events.
     */
    var isSetWithdrawalPassword: Boolean = false
        private set

    /**
     * Each launch below collects for as long as viewModelScope lives, and the five collectors run
     * independently of one another.
     */
    init {
        viewModelScope.launch {
            // Any event from this source marks the password as set; the event's content is not
            // inspected.
            withdrawalPasswordSharedEvents.events.collect {
                isSetWithdrawalPassword = true
            }
        }

        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess,
                    is AuthSharedEvents.Event.RegisterSuccess -> {
                        // Login and registration lead to the same effect; neither touches the
                        // flags, and the next UserInfoLoaded event rebuilds the portrait because
                        // isInitUserView is false by then.
                        _effects.trySend(NavigatorEffect.LoginSuccess)
                    }
                    is AuthSharedEvents.Event.Logout -> {
                        // Clearing isInitUserView here lets the portrait be rebuilt for the next
                        // account that logs in.
                        isSetWithdrawalPassword = false
                        isInitUserView = false
                        _effects.trySend(NavigatorEffect.LogoutSuccess)
                    }
                    // LoginExpired sends the same effect as Logout and clears both flags too.
                    AuthSharedEvents.Event.LoginExpired -> {
                        isSetWithdrawalPassword = false
                        isInitUserView = false
                        _effects.trySend(NavigatorEffect.LogoutSuccess)
                    }
                }
            }
        }

        viewModelScope.launch {
            // The red dot tracks the latest order value: a non-null order shows it and a null
            // order hides it.
            withdrawalOrderSharedEvents.orderFlow.collect { order ->
                _effects.trySend(NavigatorEffect.WithdrawalOrderRedDot(order != null))
            }
        }

        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    is UserProfileSharedEvents.Event.PortraitUpdated -> {
                        // Only portrait updates are forwarded; every other profile event falls
                        // through to the empty branch.
                        _effects.trySend(NavigatorEffect.DynamicPortrait(event.portraitUrl))
                    }
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            playerInfoSharedEvents.events.collect { event ->
                when (event) {
                    is PlayerInfoSharedEvents.Event.UserInfoLoaded -> {
                        // A UserInfoLoaded event fills the portrait only once per session. The
                        // flag is set inside handleUserInfo and cleared only on Logout or LoginExpired.
                        // getAccountInformation calls handleUserInfo directly and so bypasses this
                        // check.
                        if (!isInitUserView) {
                            handleUserInfo(event.userInfo)
                        }
                    }
                    is PlayerInfoSharedEvents.Event.DynamicPortraitUrl -> {
                        // A dynamic portrait URL goes straight to the screen without changing the
                        // stored portrait state.
                        _effects.trySend(NavigatorEffect.DynamicPortrait(event.portraitUrl))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a NavigatorUserPortrait from the user info and publishes it, marking the view as
     * initialised before any field is read.
     */
    private fun handleUserInfo(userInfo: UserInfo) {
        isInitUserView = true

        // The VIP level is rendered with a fixed prefix, for example a viplevel of 3 becomes "V3".
        val viplevel = String.format("V%d", userInfo.viplevel)
        val levelCode = userInfo.levelCode
        val loginname = userInfo.loginname
        val qrcodeBean = userInfo.qrcodeBean
        val credit = userInfo.credit.toString()

        // Profile completeness: each filled-in item adds 20%.
        var percent = 0
        val phone: String? = userInfo.phone
        // TextUtils.isEmpty treats both null and "" as not filled in, so neither adds to the
        // percentage.
        if (!TextUtils.isEmpty(phone)) {
            percent += 20
        }
        val accountName: String? = userInfo.accountName
        if (!TextUtils.isEmpty(accountName)) {
            percent += 20
        }

        val availableBankList = userInfo.availableBankList
        // A null bank list and an empty bank list are both treated as missing.
        if (availableBankList != null && !availableBankList.isEmpty()) {
            percent += 20
        }

        val withdrawalPasswordSettingStatus: String? = userInfo.withdrawalPasswordSettingStatus
        // Only the exact status "0" counts as set; null or any other value adds nothing.
        if ("0" == withdrawalPasswordSettingStatus) {
            percent += 20
        }

        val emailStr: String? = userInfo.emailStr
        if (!TextUtils.isEmpty(emailStr)) {
            percent += 20
        }

        // Five checks of 20 each give a range of 0 to 100. For example, a phone and an email
        // filled in, no banks and status "1" give 40, which is stored as "40%".
        _userPortrait.value = NavigatorUserPortrait(
            viplevel,
            levelCode,
            loginname,
            qrcodeBean,
            credit,
            "$percent%",
        )

        // This only ever sets the flag to true. A status other than "0" does not clear it, and
        // only a Logout or LoginExpired event resets it.
        if ("0" == withdrawalPasswordSettingStatus) {
            isSetWithdrawalPassword = true
        }
    }

    /**
     * Asks the server for version info; an answer with no version info means the app is current.
     */
    fun checkUpdate() {
        val flowable = appRepository.fetchVersionCheck()
            .compose(SchedulersTransformer<VersionCheckResponse>())
        val subscriber = object : DisposableSubscriber<VersionCheckResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(response: VersionCheckResponse) {
                if (response.getVersionInfo() != null) {
                    // The mapped version is sent both to this screen as a NewVersion effect and
                    // app-wide through appUpdateSharedEvents.
                    val version = UpdateMapper.mapVersionCheck(
                        response.getVersionInfo(),
                    )
                    _effects.trySend(NavigatorEffect.NewVersion(version))
                    appUpdateSharedEvents.emitUpdateDownload(
                        version.versionName,
                        version.isForce,
                        version.downloadUrl,
                    )
                } else {
                    // A null version info is reported as up to date rather than as an error.
                    sendToast(R.string.version_is_up_to_date)
                }
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // A throwable without a message still produces a toast, with an empty string.
                sendToast(t.message ?: "")
            }
        }
        // The subscriber is registered through addDisposable before subscribe starts the request,
        // so it is tracked from its first callback.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun commitRefreshMainAccountBal() {
        // Fetches the main account balance, passing "self" unchanged, and sends each emitted
        // string as a Balance effect.
        val flowable = gamePlatBalanceDataSource.fetchGamePlatBalanceAmount("self")
            .compose(SchedulersTransformer<String>())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(balance: String) {
                _effects.trySend(NavigatorEffect.Balance(balance))
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Reloads user info and rebuilds the portrait on every emission, whatever the state of
     * isInitUserView.
     */
    fun getAccountInformation() {
        val flowable = userInfoDataSource.loadUserInfo(false)
            .compose(SchedulersTransformer<UserInfo>())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo) {
                handleUserInfo(userInfo)
            }

            // This request runs silently: no loading indicator and no toast, and errors are
            // swallowed.
            override fun onComplete() = Unit
            override fun onError(t: Throwable) = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun getForumAppDownloadUrl() {
        val flowable = forumAppDataSource.fetchForumAppDownloadUrl()
            .compose(SchedulersTransformer<ForumAppDownloadUrlResponse>())
        val subscriber = object : DisposableSubscriber<ForumAppDownloadUrlResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            // The web target is opened with the server's open type and URL, titled with the
            // official_bbs string.
            override fun onNext(response: ForumAppDownloadUrlResponse) {
                _effects.trySend(
                    NavigatorEffect.OpenWeb(
                        response.openType,
                        response.getUrl(),
                        UiUtils.getStringFromApp(R.string.official_bbs),
                    )
                )
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Calls logout on the server and closes the drawer on success; this method clears no flags
     * itself, because that happens only when the auth collector sees Logout or LoginExpired.
     */
    fun logout() {
        val flowable = logoutDataSource.logoutUser()
            .compose(SchedulersTransformer<Any>())
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            // The payload is ignored; any emission counts as a successful logout.
            override fun onNext(nullData: Any) {
                _effects.trySend(NavigatorEffect.CloseDrawer)
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast(t.message ?: "")
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun onResume() {
        // The red dot needs both a token and a cached order; without a token, && short-circuits
        // and the cache is not read.
        val hasPendingWithdrawalOrder = AccountRepository.obtain().hasToken() &&
                GlobalCache.getInstance().withdrawalEbc2cOrder != null
        // Sent on every resume, so the red dot reflects the cache even if no order event arrived
        // while the screen was paused.
        _effects.trySend(NavigatorEffect.WithdrawalOrderRedDot(hasPendingWithdrawalOrder))
    }
}
