/*
 * Turns email and phone verification-code requests into one-shot navigation effects for a screen.
 * Each request stores the modify flag and subscribes to a data-source Flowable. It switches
 * loading on at start and off on the first result or error. On success, or on a ResponseThrowable
 * whose message contains the already-sent text, it sends a setting-navigation effect. From
 * construction, success events from PlayerInfoSharedEvents are also relayed as success-navigation
 * effects, and all effects share one buffered channel exposed as a Flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 手机或邮箱设置 ViewModel
 *
 * 通过 Channel<PhoneOrEmailSetMainEffect> 发出一次性导航事件。
 */
@HiltViewModel
class PhoneOrEmailSetMainViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents,
) : AppViewModel() {

    /**
     * BUFFERED capacity lets effects queue while no collector is active; once the buffer is full,
     * send suspends the launching coroutine instead of dropping the effect.
     */
    private val _effects = Channel<PhoneOrEmailSetMainEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector, and an effect already received is
     * not replayed to a later collector.
     */
    val effects: Flow<PhoneOrEmailSetMainEffect> = _effects.receiveAsFlow()

    /** 记录最近一次请求的 isModify 标志（用于构造导航效果） */
    private var pendingIsModify: Boolean = false

    init {
        // Collection lives in viewModelScope, so it stops when the ViewModel is cleared; event
        // types other than the two success events are ignored.
        viewModelScope.launch {
            playerInfoSharedEvents.events.collect { event ->
                when (event) {
                    is PlayerInfoSharedEvents.Event.EmailSettingSuccess -> {
                        _effects.send(
                            PhoneOrEmailSetMainEffect.NavigateEmailSuccess(event.emailSetSubType)
                        )
                    }
                    is PlayerInfoSharedEvents.Event.PhoneSettingSuccess -> {
                        _effects.send(
                            PhoneOrEmailSetMainEffect.NavigatePhoneSuccess(event.phoneSetSubType)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * send is a suspend call, so it is launched in viewModelScope because the Rx callbacks that
     * trigger navigation cannot suspend.
     */
    private fun emitNavigateEmailSetting(isModify: Boolean, account: String) {
        viewModelScope.launch {
            _effects.send(PhoneOrEmailSetMainEffect.NavigateEmailSetting(isModify, account))
        }
    }

    private fun emitNavigatePhoneSetting(isModify: Boolean, account: String) {
        viewModelScope.launch {
            _effects.send(PhoneOrEmailSetMainEffect.NavigatePhoneSetting(isModify, account))
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  邮箱
    // ──────────────────────────────────────────────────────────────

    fun requestEmailVerifyCode(emailAddress: String, isModify: Boolean, validateCode: String) {
        // The callbacks read this field rather than the isModify parameter. If a second request
        // starts before the first answers, the first result navigates with the second request's
        // flag.
        pendingIsModify = isModify
        val flowable = securityBindDataSource.verifySecurityPassword(emailAddress, validateCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(data: NullData) {
                setLoading(false)
                emitNavigateEmailSetting(pendingIsModify, emailAddress)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                handleEmailCodeError(t, emailAddress)
            }

            override fun onComplete() {}
        }
        // Registered before subscribing so the base class can dispose of it along with the
        // ViewModel.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun handleEmailCodeError(t: Throwable, emailAddress: String) {
        // Errors that are not ResponseThrowable yield a null message and end here with no effect;
        // loading has already been turned off by onError.
        val msg = (t as? ResponseThrowable)?.message
        if (msg.isNullOrEmpty()) return
        // 验证码已发送过时，仍进入设置页
        if (msg.contains("已经发送")) {
            emitNavigateEmailSetting(pendingIsModify, emailAddress)
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  手机
    // ──────────────────────────────────────────────────────────────

    fun requestPhoneVerifyCode(phoneNumber: String, isModify: Boolean, validateCode: String) {
        pendingIsModify = isModify
        // Unlike email, phone goes through modifySecurityPassword with a SecurityBindRequest built
        // from the number and validation code.
        val flowable = securityBindDataSource.modifySecurityPassword(
            SecurityBindRequest(
                phoneNumber = phoneNumber,
                type = "3",
                validateCode = validateCode,
            )
        )
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(data: NullData) {
                setLoading(false)
                // Passes the number from this request, so navigation carries the account that was
                // submitted.
                emitNavigatePhoneSetting(pendingIsModify, phoneNumber)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                handlePhoneCodeError(t, phoneNumber)
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun handlePhoneCodeError(t: Throwable, phoneNumber: String) {
        // Follows the same rule as the email handler: only a ResponseThrowable whose message
        // contains the already-sent text leads to navigation, and any other error ends silently.
        val msg = (t as? ResponseThrowable)?.message
        if (msg.isNullOrEmpty()) return
        // 验证码已发送过时，仍进入设置页
        if (msg.contains("已经发送")) {
            emitNavigatePhoneSetting(pendingIsModify, phoneNumber)
        }
    }
}
