/*
 * A view model for the experience-fund main screen that sends one-off effects to the UI through a
 * buffered channel. On creation it starts listening to the shared experience events and loads the
 * balance from the experience rule, sending it as ShowBalance. The UI calls checkExperienceClaim
 * to check whether the user can claim, and getUserInfo to learn which profile fields are filled.
 * Each request is an Rx subscriber registered with addDisposable and subscribed through
 * SchedulersTransformer; its result becomes an effect or a toast.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.BankMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ExperienceMainViewModel @Inject constructor(
    private val experienceDataSource: SelfHelpExperienceDataSource,
    private val userDataSource: UserInfoDataSource,
    private val experienceSharedEvents: ExperienceSharedEvents
) : AppViewModel() {

    // MVI: 副作用通道
    private val _effects = Channel<ExperienceMainEffect>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each effect goes to only one collector. The BUFFERED capacity lets sends
     * queue up while no collector is active.
     */
    val effects: Flow<ExperienceMainEffect> = _effects.receiveAsFlow()

    init {
        // 监听共享事件以处理页面关闭逻辑
        viewModelScope.launch {
            // Collection runs in viewModelScope and is launched before the balance load starts.
            // Events this view model emits itself, such as GetFail, also come back through this
            // collector.
            experienceSharedEvents.events.collect {
                handleSharedEvent(it)
            }
        }
        loadExperienceAmount()
    }

    private suspend fun handleSharedEvent(event: ExperienceSharedEvents.Event) {
        when (event) {
            // Only these three events ask the page to close; all other events are ignored.
            ExperienceSharedEvents.Event.GetSuccess,
            ExperienceSharedEvents.Event.GetFail,
            ExperienceSharedEvents.Event.ToSelfHelp -> {
                // 任何关键事件都请求关闭页面
                emitEffect(ExperienceMainEffect.ToFinish)
            }
            else -> {}
        }
    }

    private fun emitEffect(effect: ExperienceMainEffect) {
        // A new coroutine is launched for each send, so the non-suspending Rx callbacks can emit
        // effects.
        viewModelScope.launch { _effects.send(effect) }
    }

    private fun loadExperienceAmount() {
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(data: String) {
                emitEffect(ExperienceMainEffect.ShowBalance(data))
            }

            // On error no ShowBalance effect is sent; the failure is shown as a toast.
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        experienceDataSource.getExperienceRule()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    fun checkExperienceClaim() {
        setLoading(true)
        val subscriber = object : DisposableSubscriber<String>() {
            // The value received is not used; any emission counts as a successful check.
            override fun onNext(info: String?) {
                emitEffect(ExperienceMainEffect.CheckClaimSuccess)
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                val throwable = t as? ResponseThrowable
                // Errors that are not a ResponseThrowable with a message send no effect; they only
                // reach the loading reset below.
                if (throwable != null && throwable.message != null) {
                    // Codes 10007 and 10009 only show a retry-later toast. Any other code emits
                    // GetFail, which the shared-event collector turns into ToFinish, and sends
                    // CheckClaimFail with the code appended. For example, code "20001" gives a
                    // message ending in "(20001)".
                    if (throwable.code == "10007" || throwable.code == "10009") {
                        sendToast("网络繁忙请稍后重试")
                    } else {
                        experienceSharedEvents.emitGetFail()
                        val fallbackMsg = "经系统审核，您不符合活动要求\n无法领取体验金(${throwable.code})"
                        emitEffect(ExperienceMainEffect.CheckClaimFail(fallbackMsg))
                    }
                }
                // The loading state is cleared on every error path, including errors that produce
                // no toast or effect.
                setLoading(false)
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        experienceDataSource.getExperienceTip()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    fun getUserInfo() {
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(user: UserInfo) {
                // Each flag is true only when its field is present. TextUtils.isEmpty treats both
                // null and "" as empty, so either gives false.
                val hasBank = BankMapper.hasBankName(user.availableBankList)
                val name = !TextUtils.isEmpty(user.accountName)
                val phone = !TextUtils.isEmpty(user.phone)
                emitEffect(ExperienceMainEffect.IsCompleteInfo(hasBank, name, phone))
            }

            override fun onError(t: Throwable) {
                sendToast("网络繁忙请稍后重试")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        userDataSource.loadUserInfo(false)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }
}
