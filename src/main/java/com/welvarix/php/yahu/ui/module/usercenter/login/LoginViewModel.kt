/*
 * Drives the login screen. It picks a domestic or international login route from the dial code
 * found for the caller's IP, and tells the fragment when to show its tabs. It also relays shared
 * auth events: a login success starts two background requests and then signals success, and a
 * register success forwards the login name. Every one-shot UI signal goes through a buffered
 * channel exposed with receiveAsFlow, so each value reaches one collector, and a value sent before
 * collection starts waits in the buffer.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData
import com.welvarix.php.yahu.data.source.entity.usercenter.CountryByIpResponse
import com.welvarix.php.yahu.data.source.remote.IpLocationRepository
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.repository.redlist.RedListRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val authSharedEvents: AuthSharedEvents,
    private val mainUiSharedEvents: MainUiSharedEvents,
) : AppViewModel() {

    private val ipLocationRepository = IpLocationRepository()

    /**
     * With receiveAsFlow each route goes to exactly one collector; if two collectors are active,
     * they split the values instead of both seeing them.
     */
    private val _loginRoute = Channel<LoginRoute>(Channel.BUFFERED)
    val loginRoute: Flow<LoginRoute> = _loginRoute.receiveAsFlow()

    private val _showLoginTabs = Channel<Unit>(Channel.BUFFERED)
    val showLoginTabs: Flow<Unit> = _showLoginTabs.receiveAsFlow()

    private val _loginSuccess = Channel<Unit>(Channel.BUFFERED)
    val loginSuccess: Flow<Unit> = _loginSuccess.receiveAsFlow()

    private val _registerSuccess = Channel<String>(Channel.BUFFERED)
    val registerSuccess: Flow<String> = _registerSuccess.receiveAsFlow()

    init {
        viewModelScope.launch {
            // This collection lasts for the whole viewModelScope. The two requests only subscribe
            // and return, so the success signal is sent without waiting for their results.
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess -> {
                        initRedListUserUpgrade()
                        exclusiveDepositRedReceive()
                        _loginSuccess.send(Unit)
                    }

                    is AuthSharedEvents.Event.RegisterSuccess -> {
                        // A null login name is sent as an empty string.
                        _registerSuccess.send(event.loginName.orEmpty())
                    }

                    else -> Unit
                }
            }
        }
    }

    fun onFragmentReady() {
        viewModelScope.launch {
            _showLoginTabs.send(Unit)
        }
    }

    fun queryCountryByIp() {
        val flowable = ipLocationRepository.fetchCountryByIp()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CountryByIpResponse>() {
            override fun onNext(response: CountryByIpResponse) {
                val dialCode = response.dialCodeInfo?.dialCode
                // The cache is overwritten on every response, including with null when the
                // response has no dial code.
                GlobalCache.getInstance().dialCode = dialCode
                // For example, "86" gives "CN" and the Domestic route, "44" gives "OTHER" and the
                // International route, and a null or empty code gives null, which is also
                // International.
                val countryCode = when {
                    dialCode == "86" -> "CN"
                    !dialCode.isNullOrEmpty() -> "OTHER"
                    else -> null
                }
                emitLoginRoute(countryCode)
            }

            // On failure the route falls back to International, so the screen still gets a route.
            override fun onError(t: Throwable) = emitLoginRoute(null)

            override fun onComplete() = Unit
        }
        // The subscriber is registered with addDisposable before the request starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun emitLoginRoute(countryCode: String?) {
        // The match ignores case, and every value other than "CN", including null, maps to
        // International.
        val route = if ("CN".equals(countryCode, ignoreCase = true)) {
            LoginRoute.Domestic
        } else {
            LoginRoute.International
        }
        // A coroutine is needed because send suspends and the Rx callbacks are not suspending.
        viewModelScope.launch {
            _loginRoute.send(route)
        }
    }

    internal fun exclusiveDepositRedReceive() {
        val flowable = homeRepository.fetchCouponAutoData(2)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<HomeCouponAutoData>() {
            override fun onNext(data: HomeCouponAutoData) {
                // Each item received is forwarded to the main UI. Errors are ignored, so a failed
                // request emits nothing.
                mainUiSharedEvents.emitCoupon(data)
            }

            override fun onError(t: Throwable) = Unit

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    internal fun initRedListUserUpgrade() {
        val flowable = RedListRepository.instance
            .fetchEmptyResult()
            .compose(SchedulersTransformer())
        // The result, errors and completion are all discarded; only the request being made matters
        // here.
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onNext(t: Any) = Unit

            override fun onError(t: Throwable) = Unit

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Only delegates to the base class; no extra cleanup happens here.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
