/*
 * Loads the user's SMS notification settings and lets the screen toggle three of them, exposing
 * switch states as a StateFlow and one-time revert events as a buffered channel.
 * getSmsServiceStatus must run first because it stores the server's customization object, and
 * every modify call returns early while that object is null. A toggle updates the UI state at
 * once, then sends all four flags to sendSmsCode with only the toggled one replaced. On success
 * the stored customization copies the switch's current state; on failure the switch is flipped
 * back and a revert effect is emitted.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SmsServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SmsServiceViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val smsServiceDataSource: SmsServiceDataSource
) : AppViewModel() {

    /****** UI State ******/
    private val _uiState = MutableStateFlow(SmsServiceUiState())
    /**
     * Read-only view for the screen to collect; only this view model writes the state.
     */
    val uiState: StateFlow<SmsServiceUiState> = _uiState.asStateFlow()

    /****** One-time Effects ******/
    private val _effects = Channel<SmsServiceEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to a single collector, and the buffer keeps effects sent
     * while nobody collects, up to its capacity.
     */
    val effects: Flow<SmsServiceEffect> = _effects.receiveAsFlow()

    /**
     * send suspends, so it is launched in viewModelScope to allow calls from the Rx callbacks.
     */
    private fun emitEffect(effect: SmsServiceEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /****** on Business Logic Vars ******/
    private var smsCustomizationInit: UserInfo.SmsCustomization? = null

    /****** on business logic ******/
    fun getSmsServiceStatus() {
        val getRequest: Flowable<UserInfo> = userInfoDataSource.getUserInfo().compose(SchedulersTransformer())
        val getSubscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                // Requesting Long.MAX_VALUE at start lifts backpressure so every emitted item
                // reaches onNext.
                request(Long.MAX_VALUE)
            }
            override fun onNext(t: UserInfo?) {
                // A null user info or customization leaves the state untouched and keeps the
                // modify calls as no-ops; a flag is on only for exactly "Y", so "N", "y" or null
                // all give false.
                t?.smsCustomizationInit?.let {
                    smsCustomizationInit = it
                    // The whole state is replaced rather than copied, because all three switches
                    // come from the server value.
                    _uiState.value = SmsServiceUiState(
                        changePasswordEnabled = TextUtils.equals("Y", it.changePassword),
                        applyWithdrawalEnabled = TextUtils.equals("Y", it.withdrawalAppliy),
                        promotionalGiftEnabled = TextUtils.equals("Y", it.selfPromotion)
                    )
                }
            }

            override fun onError(t: Throwable) {
                // Falls back to an empty toast text when the error carries no message.
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(getSubscriber)
        getRequest.subscribe(getSubscriber)
    }

    /// /ApplicationWithdrawal
    fun modifyApplyWithdrawalNotificationStatus(status: Boolean) {
        // Without loaded settings no request is sent and nothing is reverted, so the switch keeps
        // the value onApplyWithdrawalChecked already set.
        val customization = smsCustomizationInit ?: return
        // The other flags come from the stored object, for example stored changePassword "Y" and
        // selfPromotion "N" with status false send "Y", "N", depositExecut, "N".
        val getRequest: Flowable<NullData> = smsServiceDataSource.sendSmsCode(
            customization.changePassword,
            if (status) "Y" else "N",
            customization.depositExecut,
            customization.selfPromotion,
            "Withdrawal"
        ).compose(SchedulersTransformer())
        val getSubscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }
            override fun onNext(t: NullData?) {
                // The stored value follows the switch's state at response time, not the status
                // argument, and later requests for the other switches send it.
                customization.withdrawalAppliy = if (_uiState.value.applyWithdrawalEnabled) "Y" else "N"
            }

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                // Revert UI on error
                val reverted = !_uiState.value.applyWithdrawalEnabled
                _uiState.value = _uiState.value.copy(applyWithdrawalEnabled = reverted)
                // The effect carries the restored value so the view can reset its switch to match.
                emitEffect(SmsServiceEffect.RevertApplyWithdrawal(reverted))
            }

            override fun onComplete() {}
        }
        addDisposable(getSubscriber)
        getRequest.subscribe(getSubscriber)
    }

    ///ChangePassword
    fun modifyChangePasswordNotificationStatus(status: Boolean) {
        // Returns without a request if settings were never loaded; otherwise only the password
        // flag is replaced.
        val customization = smsCustomizationInit ?: return
        val getRequest: Flowable<NullData> = smsServiceDataSource.sendSmsCode(
            if (status) "Y" else "N",
            customization.withdrawalAppliy,
            customization.depositExecut,
            customization.selfPromotion,
            "Password"
        ).compose(SchedulersTransformer())
        val getSubscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }
            override fun onNext(t: NullData?) {
                // Updating the shared object keeps this flag current in the withdrawal and
                // promotional requests.
                customization.changePassword = if (_uiState.value.changePasswordEnabled) "Y" else "N"
            }

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                // Revert UI on error
                val reverted = !_uiState.value.changePasswordEnabled
                _uiState.value = _uiState.value.copy(changePasswordEnabled = reverted)
                // Emitted after the state change, so a collector reading uiState sees the restored
                // value.
                emitEffect(SmsServiceEffect.RevertChangePassword(reverted))
            }

            override fun onComplete() {}
        }
        addDisposable(getSubscriber)
        getRequest.subscribe(getSubscriber)
    }

    ///Promotional
    fun modifyPromotionalGiftNotificationStatus(status: Boolean) {
        // Returns without a request if settings were never loaded; otherwise only the promotion
        // flag is replaced.
        val customization = smsCustomizationInit ?: return
        val getRequest: Flowable<NullData> = smsServiceDataSource.sendSmsCode(
            customization.changePassword,
            customization.withdrawalAppliy,
            customization.depositExecut,
            if (status) "Y" else "N",
            "Promotional"
        ).compose(SchedulersTransformer())
        val getSubscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }
            override fun onNext(t: NullData?) {
                // The stored promotion flag mirrors the switch so the other two requests resend it
                // unchanged.
                customization.selfPromotion = if (_uiState.value.promotionalGiftEnabled) "Y" else "N"
            }

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
                // Revert UI on error
                val reverted = !_uiState.value.promotionalGiftEnabled
                _uiState.value = _uiState.value.copy(promotionalGiftEnabled = reverted)
                // Example: turning the switch on then failing sets the state to false and emits
                // RevertPromotionalGift(false).
                emitEffect(SmsServiceEffect.RevertPromotionalGift(reverted))
            }

            override fun onComplete() {}
        }
        addDisposable(getSubscriber)
        getRequest.subscribe(getSubscriber)
    }

    //=========================================== on UI Interaction =======================================

    fun onChangePasswordChecked(checked: Boolean) {
        // The state is set before the request so the switch reflects the tap immediately, with
        // failures undone in onError.
        _uiState.value = _uiState.value.copy(changePasswordEnabled = checked)
        modifyChangePasswordNotificationStatus(checked)
    }

    fun onApplyWithdrawalChecked(checked: Boolean) {
        _uiState.value = _uiState.value.copy(applyWithdrawalEnabled = checked)
        modifyApplyWithdrawalNotificationStatus(checked)
    }

    fun onPromotionalGiftChecked(checked: Boolean) {
        _uiState.value = _uiState.value.copy(promotionalGiftEnabled = checked)
        modifyPromotionalGiftNotificationStatus(checked)
    }

    //==================================== static =====================================
    companion object {
        private const val PASSWORD = "Password"
        private const val WITHDRAWAL = "Withdrawal"
        private const val PROMOTIONAL = "Promotional"
        private const val Y = "Y"
        private const val N = "N"
    }
}
