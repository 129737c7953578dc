package com.welvarix.php.yahu.ui.module.home

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.app.GetStartupIconResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData
import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.IMServiceResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.remote.MessageRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.repository.redlist.RedListRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val loginRepository: LoginDataSource,
    private val appRepository: AppRepository,
    private val customerServiceRepository: CustomerServiceDataSource,
    private val selfHelpCheckInRepository: SelfHelpCheckInRepository,
    private val authSharedEvents: AuthSharedEvents,
    private val welfareSharedEvents: WelfareSharedEvents,
    private val appNavigationSharedEvents: AppNavigationSharedEvents
) : AppViewModel() {

    private val messageRepository = MessageRepository()

    private val effectsChannel = Channel<HomeEffect>(Channel.BUFFERED)
    val effects: Flow<HomeEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess -> {
                        loadHomePopWindows()
                        Log.i(TAG, "LoginEvent: getHomePopWindows()")
                    }
                    is AuthSharedEvents.Event.RegisterSuccess -> {
                        loadHomePopWindows()
                        Log.i(TAG, "RegisterEvent: getHomePopWindows()")
                    }
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            appNavigationSharedEvents.events.collect { event ->
                when (event) {
                    is AppNavigationSharedEvents.Event.SchemeJump -> {
                        if (event.schemeUrl != null) {
                            emitEffect(HomeEffect.AppJump(event.schemeUrl))
                        }
                    }
                    is AppNavigationSharedEvents.Event.TypedJump ->
                        emitEffect(HomeEffect.AppToJump(event.openType, event.openUrl))
                    is AppNavigationSharedEvents.Event.HomeTitleExpand ->
                        emitEffect(HomeEffect.NotifyTopTitleExpand(event.expanded))
                }
            }
        }
    }

    private fun emitEffect(effect: HomeEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun onStart(context: Context?, loggedIn: Boolean) {
        if (loggedIn) {
            loginByToken()
            loadHomePopWindows()
            loadUnreadNum()
        } else {
            ThirdPartyAuthorizationCodeApiBuilder.fetchTryAuthorizationCode()
        }
        preloadSplashAd(context)
        fetchIpInfoFromApi()
        queryWelfareRemind()
    }

    fun getUnreadNum() {
        if (!AccountRepository.obtain().hasToken()) return
        val subscriber = object : DisposableSubscriber<StationLetterResponse>() {
            override fun onNext(response: StationLetterResponse) {
                emitEffect(HomeEffect.RenderUnreadMessageCount(response.unReadStationletters))
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }

        addDisposable(subscriber)
        messageRepository.fetchStationLetter()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    private fun loadUnreadNum() {
        val subscriber = object : DisposableSubscriber<StationLetterResponse>() {
            override fun onNext(response: StationLetterResponse) {
                emitEffect(HomeEffect.RenderUnreadMessageCount(response.unReadStationletters))
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }

        addDisposable(subscriber)
        messageRepository.fetchStationLetter()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    fun getIMCsUrl() {
        if (AccountRepository.obtain().hasToken()) {
            emitEffect(HomeEffect.ShowDefRightMenu)
            return
        }
        val subscriber = object : DisposableSubscriber<IMServiceResponse>() {
            private var urlStatus: String? = null
            override fun onNext(s: IMServiceResponse) { urlStatus = s.status4Live800 }
            override fun onError(t: Throwable) {}
            override fun onComplete() { emitEffect(HomeEffect.ShowCsDialog(urlStatus)) }
        }

        addDisposable(subscriber)

        customerServiceRepository.fetchImService()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    internal fun loadHomePopWindows() {
        if (!AccountRepository.obtain().hasToken()) return

        val subscriber = object : DisposableSubscriber<HomeCouponAutoData>() {
            override fun onNext(res: HomeCouponAutoData) {
                emitEffect(HomeEffect.RenderPopWindows(res))
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }

        addDisposable(subscriber)
        HomeRepository.getInstance().fetchCouponAutoData(2)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    private fun initRedListUserUpgrade() {
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onNext(data: Any) {}
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }

        addDisposable(subscriber)
        RedListRepository.instance.fetchEmptyResult()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    private fun loginByToken() {
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onNext(o: Any) {
                initRedListUserUpgrade()
                emitEffect(HomeEffect.SyncFyChatAfterTokenLogin)
            }

            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        loginRepository.clearLoginRecord()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    private fun preloadSplashAd(context: Context?) {
        if (context == null) return
        val subscriber = object : DisposableSubscriber<GetStartupIconResponse>() {
            override fun onNext(resp: GetStartupIconResponse) {
                if (!TextUtils.isEmpty(resp.iconUrl)) {
                    Glide.with(context).load(resp.iconUrl).submit(500, 500)
                    KeyValueUtils.getKeyValue().putString("startup_icon_url", resp.iconUrl)
                }
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        appRepository.fetchStartupIcon(ScreenUtils.getScreenWidth().toString())
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    private fun fetchIpInfo(ip: String?) {
        // Falls back to the device's own address only when no IP was passed in
        val targetIp = ip ?: NetworkUtils.getIPAddress(true) ?: NetworkUtils.getIpAddressByWifi()
        if (targetIp.isNullOrEmpty() || !isValidIpAddress(targetIp)) {
            logDebug("Invalid IP address: $targetIp")
            return
        }

        viewModelScope.launch {
            try {
                appRepository.queryIpContainer(targetIp)
                    .compose(SchedulersTransformer())
                    .subscribe(
                        { data ->
                            logDebug("IP info from api: $data")
                            if (data != null && data.isQueryIPSuccess() && data.data.size > 1 && data.data[1].isNotEmpty()) {
                                val region = data.data[1]
                                if (SENSITIVE_PROVINCES_CN.contains(region)) {
                                    emitEffect(HomeEffect.ShowIPChangeDialog(region))
                                    recordDialogShowTime()
                                }
                            } else {
                                logDebug("IP query failed or invalid data: ${data?.msg}")
                            }
                        },
                        { error -> logDebug("IP query error: ${error.message}") }
                    ).also { addDisposable(it) }
            } catch (e: Exception) {
                toast("IP query error: ${e.message}")
            }
        }
    }

    private fun fetchIpInfoFromApi() {
        if (isDialogShownToday()) {
            logDebug("IP change dialog already shown today")
            return
        }

        viewModelScope.launch {
            try {
                appRepository.fetchIpInfo()
                    .compose(SchedulersTransformer())
                    .subscribe(
                        { data ->
                            logDebug("IP info from API: $data")
                            val region = data?.region
                            if (!region.isNullOrEmpty()) {
                                if (SENSITIVE_PROVINCES_EN.contains(region)) {
                                    emitEffect(HomeEffect.ShowIPChangeDialog(region))
                                    recordDialogShowTime()
                                }
                            } else {
                                fetchIpInfo(data?.ip)
                            }
                        },
                        { error ->
                            logDebug("IP info API error: ${error.message}")
                            fetchIpInfo(null)
                        }
                    ).also { addDisposable(it) }
            } catch (e: Exception) {
                logDebug("Unexpected error in fetchIpInfoFromApi: ${e.message}")
            }
        }
    }

    private fun isValidIpAddress(ip: String): Boolean {
        val pattern = Regex("^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\$")
        return pattern.matches(ip)
    }

    private fun isDialogShownToday(): Boolean {
        val key = KeyValueUtils.getKeyValue().getString("DIALOG_VPN_TIME", "")
        val today = DateUtils.getDateYMD(System.currentTimeMillis())
        return !TextUtils.isEmpty(key) && TextUtils.equals(key, today)
    }

    private fun recordDialogShowTime() {
        val timeStr = DateUtils.getDateYMD(System.currentTimeMillis())
        KeyValueUtils.getKeyValue().putString("DIALOG_VPN_TIME", timeStr)
    }

    fun queryWelfareRemind() {
        if (!AccountRepository.obtain().hasToken()) return

        val subscriber = object : DisposableSubscriber<WelfareRedDotResponse>() {
            override fun onNext(t: WelfareRedDotResponse) {
                val hasRedDot = t.isRemind
                welfareSharedEvents.emitRemind(hasRedDot)
                KeyValueUtils.getKeyValue().putBoolean("red_dot", hasRedDot)
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }

        addDisposable(subscriber)
        selfHelpCheckInRepository.getWelfareRedDot()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    companion object {
        private const val TAG = "HomeViewModel"
        private val SENSITIVE_PROVINCES_CN = setOf(
            "江苏", "福建", "上海", "安徽", "河南", "河北", "山东"
        )
        private val SENSITIVE_PROVINCES_EN = setOf(
            "Jiangsu", "Fujian", "Shanghai", "Anhui", "Henan", "Hebei", "Shandong"
        )
    }
}
