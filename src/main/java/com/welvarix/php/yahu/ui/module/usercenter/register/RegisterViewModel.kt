/*
 * Decides how the registration screen proceeds and which one-shot effects it shows. It forwards
 * login and registration results from AuthSharedEvents, a register-tip switch and an IP-based
 * country lookup. Routes and effects go through separate buffered channels exposed as flows, so
 * each value reaches one collector. Each send is launched in viewModelScope, so the Rx callbacks,
 * which cannot suspend, can still deliver. Collection of shared auth events starts in init, before
 * the screen calls onFragmentReady or queryCountryByIp.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.CountryByIpResponse
import com.welvarix.php.yahu.data.source.interfaces.IpLocationDataSource
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val registerRepository: RegisterDataSource,
    private val ipLocationRepository: IpLocationDataSource,
    private val authSharedEvents: AuthSharedEvents,
) : AppViewModel() {

    /**
     * With the default buffered capacity, sends suspend only once the buffer is full.
     * receiveAsFlow hands each route to a single collector.
     */
    private val registerRouteChannel = Channel<RegisterRoute>(Channel.BUFFERED)
    val registerRoute: Flow<RegisterRoute> = registerRouteChannel.receiveAsFlow()
    private val effectsChannel = Channel<RegisterEffect>(Channel.BUFFERED)
    val effects: Flow<RegisterEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled. Other event types are dropped, and a null
            // loginName is passed on as an empty string.
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess -> emitEffect(RegisterEffect.LoginSuccess)
                    is AuthSharedEvents.Event.RegisterSuccess ->
                        emitEffect(RegisterEffect.RegisterSuccess(event.loginName.orEmpty()))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Wraps the suspending send in a coroutine so that non-suspending callers, such as the Rx
     * subscribers below, can emit.
     */
    internal fun emitEffect(effect: RegisterEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun emitRegisterRoute(countryCode: String?) {
        // The nullable equals returns false for null, so "cn" or "CN" gives Domestic, while null
        // or any other code gives International.
        val route = if (countryCode.equals("CN", ignoreCase = true)) {
            RegisterRoute.Domestic
        } else {
            RegisterRoute.International
        }
        viewModelScope.launch { registerRouteChannel.send(route) }
    }

    fun onFragmentReady() {
        registerRepository.fetchRegisterTip()
            .compose(SchedulersTransformer<String>())
            .subscribe(object : DisposableSubscriber<String>() {
                // Starts as true, so a stream that completes without any value still shows the
                // form.
                private var showForm: Boolean = true

                override fun onNext(switchValue: String) {
                    // Only "0" shows the form. Any other value hides it, and if several values
                    // arrive, the last one wins.
                    showForm = "0" == switchValue
                }

                override fun onComplete() {
                    emitEffect(
                        RegisterEffect.ShowRegisterForm(showForm)
                    )
                }

                // A failed tip request falls back to showing the form.
                override fun onError(t: Throwable) {
                    emitEffect(RegisterEffect.ShowRegisterForm(true))
                }
            }.also {
                addDisposable(
                    it
                )
            })
    }

    fun queryCountryByIp() {
        ipLocationRepository.fetchCountryByIp()
            .compose(SchedulersTransformer<CountryByIpResponse>())
            .subscribe(object : DisposableSubscriber<CountryByIpResponse>() {
                override fun onNext(response: CountryByIpResponse) {
                    val dialCode = response.dialCodeInfo?.dialCode
                    // Stored even when null, which overwrites any earlier cached value.
                    GlobalCache.instance.dialCode = dialCode
                    // Dial code 86 maps to the domestic route, any other known code to the international one
                    emitRegisterRoute(
                        when {
                            dialCode == "86" -> "CN"
                            // A null or empty code sends null, which emitRegisterRoute turns into
                            // International.
                            dialCode.isNullOrEmpty() -> null
                            else -> "OTHER"
                        }
                    )
                }

                // A route is emitted only from onNext, so a response-less completion emits none.
                override fun onComplete() {}

                override fun onError(t: Throwable) {
                    // A failed lookup always ends on the International route.
                    emitRegisterRoute(null)
                }
            }
            .also {
                addDisposable(it)
            })
    }
}
