/*
 * Drives moving bonus funds out to a selected platform, keeping screen state in a StateFlow and
 * one-shot results in a buffered Channel. Callers load or refresh the balance and pick a platform
 * through onPlatSelected, then transferOut submits through one of two data sources chosen by
 * sourcePage. On success, handleTransferSuccess subtracts the amount locally, clears the
 * selection, notifies other pages through TransferSharedEvents and emits TransferSuccess.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BonusTransferOutViewModel @Inject constructor(
    private val bonusInfoDataSource: BonusInfoDataSource,
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
    private val gamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val welfareSharedEvents: WelfareSharedEvents,
    private val transferSharedEvents: TransferSharedEvents,
) : AppViewModel() {

    companion object {
        private const val TAG = "BonusTransferOutViewModel"
    }

    private val _uiState = MutableStateFlow(BonusTransferOutUiState())
    val uiState: StateFlow<BonusTransferOutUiState> = _uiState.asStateFlow()

    /**
     * BUFFERED keeps effects that are sent while no collector is active, and receiveAsFlow hands
     * each effect to only one collector, so it is handled once.
     */
    private val _effects = Channel<BonusTransferOutEffect>(Channel.BUFFERED)
    val effects: Flow<BonusTransferOutEffect> = _effects.receiveAsFlow()

    init {
        // Copies every amount from welfareSharedEvents into cachedBonusAmount until viewModelScope
        // is cancelled.
        viewModelScope.launch {
            welfareSharedEvents.amount.collect { amount ->
                _uiState.update { it.copy(cachedBonusAmount = amount) }
            }
        }
    }

    fun onPlatSelected(platform: UniversalPlatform) {
        _uiState.update { it.copy(selectedPlat = platform) }
    }

    fun setInitialBalance(balance: String?) {
        // A null or empty value is ignored, so a missing initial value never wipes a balance that
        // was already set.
        if (!balance.isNullOrEmpty()) {
            _uiState.update { it.copy(bonusBalance = balance) }
        }
    }

    fun refreshBonusBalance(isPreferBonus: Boolean) {
        // isPreferBonus only picks the type code for fetchGamePlatBalance; the platform argument
        // is always null.
        val type = if (isPreferBonus) "jjzh" else "tjlj"
        val flowable = gamePlatBalanceDataSource.fetchGamePlatBalance(null, type)
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<GamePlatBalanceResponse>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onNext(response: GamePlatBalanceResponse) {
                // Each response replaces bonusBalance with the server value as-is, overwriting any
                // balance computed locally.
                _uiState.update { it.copy(bonusBalance = response.balance) }
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }
        addDisposable(disposable)
        flowable.subscribe(disposable)
    }

    fun transferOut(amount: String, platform: String, sourcePage: Int) {
        // sourcePage 1 goes through bonusInfoDataSource and 2 through friendGiftBonusDataSource,
        // which takes platform before amount; any other value returns with no request and no
        // loading state.
        val flowable = when (sourcePage) {
            1 -> bonusInfoDataSource.submitBonusInfo(amount, platform, TAG)
            2 -> friendGiftBonusDataSource.submitFriendBonusRequest(platform, amount)
            else -> return
        }
        val disposable = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                // Loading is shown when the subscription starts and hidden on the first NullData
                // or on an error.
                setLoading(true)
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                handleTransferSuccess(amount, sourcePage)
            }
        }
        addDisposable(disposable)
        flowable.compose(SchedulersTransformer()).subscribe(disposable)
    }

    private fun handleTransferSuccess(amount: String, sourcePage: Int) {
        // Without a selected platform the success is dropped: there is no balance change, no
        // shared event and no effect.
        val plat = _uiState.value.selectedPlat ?: return
        val platName = plat.value.orEmpty()
        val sourceTitleRes = when (sourcePage) {
            1 -> R.string.task_bonus
            2 -> R.string.recommend_bonus
            else -> 0
        }

        // Update balance
        var newBalance = _uiState.value.bonusBalance
        // The balance is recomputed locally, so "100.50" minus "20" gives "80.50", and a null
        // balance counts as zero, giving "-20.00". Locale.US keeps the dot separator on any device
        // locale, and if either string fails to parse the previous balance is kept.
        try {
            val currentBalance = newBalance?.toBigDecimal() ?: BigDecimal.ZERO
            val transferAmount = amount.toBigDecimal()
            newBalance = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(currentBalance - transferAmount)
        } catch (e: NumberFormatException) {
            // Ignored
        }

        // Because selectedPlat is cleared here, a later transfer needs a new onPlatSelected call.
        _uiState.update { it.copy(bonusBalance = newBalance, selectedPlat = null) }

        // Notify other pages
        when (sourcePage) {
            // Page 1 reports kind INFO and page 2 reports INVITE, matching the data source that
            // transferOut used.
            1 -> transferSharedEvents.emitBonusTransferOut(amount, TransferSharedEvents.BonusTransferOutKind.INFO)
            2 -> transferSharedEvents.emitBonusTransferOut(amount, TransferSharedEvents.BonusTransferOutKind.INVITE)
        }

        // send is a suspend function, so it is launched in viewModelScope, and the buffered
        // channel holds the effect until it is collected.
        viewModelScope.launch {
            _effects.send(BonusTransferOutEffect.TransferSuccess(amount, platName, sourceTitleRes))
        }
    }

    override fun onCleared() {
        // Clears the platform held in GlobalCache for this transfer flow before the base cleanup
        // runs.
        GlobalCache.getInstance().clearBonusTransferOutPlat()
        super.onCleared()
    }
}
