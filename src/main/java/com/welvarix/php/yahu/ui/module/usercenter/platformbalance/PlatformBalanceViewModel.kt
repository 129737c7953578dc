/*
 * Holds the state for a screen that shows the main account balance and a list of game platform
 * balances. onCreate and onRefresh load user info and wallet categories together into uiState.
 * loadAllPlatBalance then sends one balance request per row, and each result goes out on
 * platBalanceUpdate tagged with its row index. Transfer and deposit actions post one-shot events
 * on effects. Every RxJava subscriber is registered through addDisposable before it subscribes,
 * and all state writes go through _uiState.update.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.platformbalance.mapper.PlatformBalanceMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt builds this ViewModel with the application context and the four data sources listed below.
 */
@HiltViewModel
class PlatformBalanceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userInfoDataSource: UserInfoDataSource,
    private val gamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val gamePlatTransferDataSource: GamePlatTransferDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
) : AppViewModel() {
    /**
     * Long-lived screen state, kept as one immutable value; each change copies it through update
     * so that writes from different callbacks do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(PlatformBalanceUiState())
    val uiState: StateFlow<PlatformBalanceUiState> = _uiState.asStateFlow()

    /**
     * Per-row balance results. The buffered capacity lets send return without suspending until the
     * buffer fills. receiveAsFlow hands each update to one collector only, so updates are not
     * broadcast.
     */
    private val _platBalanceUpdate = Channel<PlatBalanceUpdate>(Channel.BUFFERED)
    internal val platBalanceUpdate: Flow<PlatBalanceUpdate> = _platBalanceUpdate.receiveAsFlow()

    /**
     * One-shot UI events such as navigation and the transfer message; unlike uiState, an event is
     * consumed once and not replayed to a new collector.
     */
    private val _effects = Channel<PlatformBalanceEffect>(Channel.BUFFERED)
    val effects: Flow<PlatformBalanceEffect> = _effects.receiveAsFlow()

    /**
     * RxJava callbacks cannot suspend, so each send runs in its own coroutine in viewModelScope.
     */
    private fun emitEffect(effect: PlatformBalanceEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    private fun emitPlatBalanceUpdate(update: PlatBalanceUpdate) {
        viewModelScope.launch { _platBalanceUpdate.send(update) }
    }

    /**
     * The index is the position in models, and category rows still take up an index without making
     * a request. For example, with [category, platA, bonusB], platA reports index 1 and bonusB
     * reports index 2.
     */
    fun loadAllPlatBalance(models: List<GamePlatBalanceInfo>) {
        models.forEachIndexed { index, gamePlatBalance ->
            when {
                gamePlatBalance.isBonusPlat -> loadBonusPlatBalance(index, gamePlatBalance.platCode)
                gamePlatBalance.isCategory -> Unit
                else -> loadGamePlatBalance(index, gamePlatBalance.platCode)
            }
        }
    }

    /**
     * Bonus platforms use the full balance response and only pass on its balance field. A null
     * balance in the update marks a failure.
     */
    fun loadBonusPlatBalance(index: Int, platCode: String) {
        val subscriber = object : DisposableSubscriber<GamePlatBalanceResponse>() {
            override fun onError(t: Throwable) {
                // The error text is kept only for ResponseThrowable. Any other throwable gives a
                // null message with the null balance.
                emitPlatBalanceUpdate(
                    PlatBalanceUpdate(
                        null,
                        index,
                        platCode,
                        (t as? ResponseThrowable)?.message
                    )
                )
            }

            override fun onNext(gamePlatBalanceReponse: GamePlatBalanceResponse) {
                emitPlatBalanceUpdate(PlatBalanceUpdate(gamePlatBalanceReponse.balance, index, platCode, null))
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)

        // Passes null as the first argument and the row's platCode as the second.
        gamePlatBalanceDataSource
            .fetchGamePlatBalance(null, platCode)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * Regular platforms query a plain amount string; the error handling matches the bonus path.
     */
    fun loadGamePlatBalance(index: Int, platCode: String) {
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onError(t: Throwable) {
                emitPlatBalanceUpdate(
                    PlatBalanceUpdate(
                        null,
                        index,
                        platCode,
                        (t as? ResponseThrowable)?.message
                    )
                )
            }

            override fun onNext(balance: String) {
                emitPlatBalanceUpdate(PlatBalanceUpdate(balance, index, platCode, null))
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)

        gamePlatBalanceDataSource
            .fetchGamePlatBalanceAmount(platCode)
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * The merged Flowable emits two unrelated types, so onNext sorts each value by its runtime
     * type. Errors are ignored, so a failed load leaves the last state on screen.
     */
    fun loadMainAccountBalanceAndAllPlatforms(useUserCache: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onError(t: Throwable) = Unit

            override fun onNext(value: Any) {
                when (value) {
                    is UserInfo -> {
                        _uiState.update { current ->
                            current.copy(mainBalance = value.credit.toString())
                        }
                    }

                    is ArrayList<*> -> {
                        // The unchecked cast assumes the wallet-category source emits an ArrayList
                        // of GameWalletCategory; its elements are not checked at runtime.
                        val platformList = PlatformBalanceMapper.mapCategories(
                            value as ArrayList<GameWalletCategory>,
                            context,
                        )
                        _uiState.update { current ->
                            current.copy(platformList = platformList)
                        }
                    }
                }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)

        // mergeDelayError runs both loads at once and lets one source finish even if the other
        // fails; the error is held until both have ended.
        Flowable
            .mergeDelayError(
                userInfoDataSource.loadUserInfo(useUserCache),
                gamePlatTransferDataSource.fetchGameWalletCategories(),
            )
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * The first load may use cached user info.
     */
    fun onCreate() {
        loadMainAccountBalanceAndAllPlatforms(useUserCache = true)
    }

    /**
     * A pull-to-refresh skips the user cache so that the main balance is fetched again.
     */
    fun onRefresh() {
        loadMainAccountBalanceAndAllPlatforms(useUserCache = false)
    }

    /**
     * Disables the transfer control while the request runs, so that repeated taps do not start
     * more transfers.
     */
    fun oneKeyTransferToMainAccount() {
        val subscriber = object : DisposableSubscriber<MsgResponse>() {
            override fun onStart() {
                super.onStart()
                // onStart runs when subscribe is called, before the request is issued.
                _uiState.update { it.copy(turnoverEnabled = false) }
            }

            // Re-enables the control on failure; no message is shown.
            override fun onError(e: Throwable) {
                _uiState.update { it.copy(turnoverEnabled = true) }
            }

            override fun onNext(response: MsgResponse) {
                emitEffect(PlatformBalanceEffect.TransferSuccess(response.msg))
                // A successful transfer changes balances, so the main balance and the platform
                // list are reloaded without the cache.
                loadMainAccountBalanceAndAllPlatforms(useUserCache = false)
            }

            override fun onComplete() {
                _uiState.update { it.copy(turnoverEnabled = true) }
            }
        }
        addDisposable(subscriber)

        gamePlatTransferDataSource
            .fetchGamePlatMessage()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * Fetches the online payment URL and opens the deposit either in the app or by URL.
     */
    fun openDeposit() {
        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            // A throwable without a message produces an empty toast text.
            override fun onError(t: Throwable) = sendToast(t.message ?: "")

            override fun onNext(response: OnlinePayUrlOldResponse) {
                // When depositOpenType is "app", the deposit opens in the app and the URL list is
                // not read.
                if (response.depositOpenType == "app") {
                    emitEffect(PlatformBalanceEffect.NavigateDeposit)
                    return
                }

                // Uses the first URL entry. A null or empty list gives an empty URL, which is
                // still sent with the response's openType.
                val openUrl = response.onlinePayUrlListV2?.firstOrNull()?.openUrl.orEmpty()
                emitEffect(
                    PlatformBalanceEffect.OpenDepositUrl(
                        openType = response.openType,
                        url = openUrl,
                    ),
                )
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)

        onlinePayUrlRepository
            .fetchOnlinePayUrl("PlatformBalanceViewModel")
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }

    /**
     * Uses the same amount endpoint as the platform rows, with the platCode "self", and shows a
     * loading flag while it runs.
     */
    fun refreshMainAccountBalance() {
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                super.onStart()
                _uiState.update { it.copy(balanceLoading = true) }
            }

            // Clears the loading flag on failure and keeps the old main balance.
            override fun onError(e: Throwable) {
                _uiState.update { it.copy(balanceLoading = false) }
            }

            override fun onNext(balance: String) {
                _uiState.update { it.copy(mainBalance = balance, balanceLoading = false) }
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)

        gamePlatBalanceDataSource
            .fetchGamePlatBalanceAmount("self")
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }
}
