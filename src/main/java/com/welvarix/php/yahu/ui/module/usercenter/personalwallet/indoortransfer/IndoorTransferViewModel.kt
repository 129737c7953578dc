/*
 * Backs the screen for moving balances between the main wallet and game platforms. Each action
 * subscribes to an RxJava Flowable from one of two data sources and registers it with
 * addDisposable. Results either update the persistent IndoorTransferUiState in _uiState or go out
 * as one-shot IndoorTransferEffect values through a channel. onResumeLoad reads the main balance
 * and the auto-transfer status, and platform categories are fetched only while auto-transfer is
 * off. Switching auto-transfer and returning funds to the main wallet both write to the shared
 * transferSwitchOpen, returnButtonEnabled and mainBalance fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class IndoorTransferViewModel @Inject constructor(
    private val transferDataSource: GamePlatTransferDataSource,
    private val balanceDataSource: GamePlatBalanceDataSource
) : AppViewModel() {

    /**
     * Stays null until getTransferPlats receives categories. requestSwitchTransferStatus checks it
     * for null so the categories are not fetched again once cached.
     */
    private var walletCategoryList: ArrayList<GameWalletCategory>? = null

    private val _uiState = MutableStateFlow(IndoorTransferUiState())
    val uiState: StateFlow<IndoorTransferUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel lets sends from viewModelScope go through without waiting for a
     * collector. receiveAsFlow hands each effect to only one collector, so an effect is consumed
     * once.
     */
    private val _effects = Channel<IndoorTransferEffect>(Channel.BUFFERED)
    val effects: Flow<IndoorTransferEffect> = _effects.receiveAsFlow()

    /**
     * Sends the chosen platform straight back as an effect without loading it. isSource tells the
     * collector which side of the transfer to fill.
     */
    fun onSelectPlatformSuccess(selectPlat: GamePlatBalanceInfo, isSource: Boolean) {
        viewModelScope.launch {
            _effects.send(IndoorTransferEffect.SelectPlat(selectPlat, isSource))
        }
    }

    /**
     * 获取主钱包余额
     */
    fun refreshMainAccountBalance(showLoading: Boolean) {
        // The "self" code is the same one requestReturnBalance2Main uses for the main wallet. Both
        // onError and onComplete clear the loading flag, so it is reset whether or not the request
        // succeeds.
        addDisposable(
            balanceDataSource.fetchGamePlatBalanceAmount("self")
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {

                    override fun onStart() {
                        super.onStart()
                        if (showLoading) setLoading(true)
                    }

                    override fun onNext(balance: String) {
                        _uiState.update { it.copy(mainBalance = balance) }
                    }

                    override fun onError(t: Throwable) {
                        if (showLoading) setLoading(false)
                    }

                    override fun onComplete() {
                        if (showLoading) setLoading(false)
                    }
                })
        )
    }

    /**
     * 获取选中平台的余额
     */
    fun refreshSelectPlatBalance(plat: GamePlatBalanceInfo, isSource: Boolean) {
        addDisposable(
            balanceDataSource.fetchGamePlatBalanceAmount(plat.platCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {

                    override fun onNext(balance: String) {
                        plat.balance = balance
                        plat.isLoadedBal = true
                        viewModelScope.launch {
                            _effects.send(IndoorTransferEffect.SelectPlat(plat, isSource))
                        }
                    }

                    override fun onError(t: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * The amount is passed through as a string exactly as given. Balances are not refreshed here,
     * so the collector of TransferSuccess has to update them, for example through
     * updateLocalMainBalance.
     */
    fun commitTransfer(source: GamePlatBalanceInfo, target: GamePlatBalanceInfo, amount: String) {
        addDisposable(
            transferDataSource.transferToGamePlat(source.platCode, target.platCode, amount, null)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onStart() {
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onNext(nullData: NullData) {
                        setLoading(false)
                        viewModelScope.launch {
                            _effects.send(IndoorTransferEffect.TransferSuccess(source, target, amount))
                        }
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Overwrites the shown main balance without a network call.
     */
    fun updateLocalMainBalance(balance: String) {
        _uiState.update { it.copy(mainBalance = balance) }
    }

    /**
     * 返回主钱包 手动点击 自动触发
     */
    fun requestReturnBalance2Main(autoReturn: Boolean) {
        // concatArrayDelayError runs the message request first and then the balance request. An
        // error in the first request is held back until the second one has finished, so the
        // balance is still refreshed. Because the two results have different types, the subscriber
        // takes Any.
        addDisposable(
            Flowable.concatArrayDelayError(
                transferDataSource.fetchGamePlatMessage(),
                balanceDataSource.fetchGamePlatBalanceAmount("self")
            ).compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<Any>() {

                    // Keeps the message from the first request until both requests have ended, so
                    // finishReturn can use it.
                    private var msgResponse: MsgResponse? = null

                    override fun onStart() {
                        super.onStart()
                        // The button stays disabled from the start of the request until
                        // finishReturn turns it back on.
                        _uiState.update { it.copy(returnButtonEnabled = false) }
                        if (!autoReturn) setLoading(true)
                    }

                    override fun onNext(t: Any) {
                        if (t is MsgResponse) {
                            msgResponse = t
                        } else if (t is String) {
                            _uiState.update { it.copy(mainBalance = t) }
                        }
                    }

                    // finishReturn still runs after an error. If the message arrived before a
                    // failed balance request, a manual return still reports success.
                    override fun onError(t: Throwable) {
                        if (!autoReturn) setLoading(false)
                        _uiState.update { it.copy(returnButtonEnabled = true) }
                        finishReturn(autoReturn, msgResponse)
                    }

                    override fun onComplete() {
                        if (!autoReturn) setLoading(false)
                        finishReturn(autoReturn, msgResponse)
                    }
                })
        )
    }

    /**
     * 回复初始值
     * 或者弹窗提示
     */
    private fun finishReturn(autoReturn: Boolean, msg: MsgResponse?) {
        // An automatic return always shows the toast, whatever the result. A manual return sends
        // an effect only when a message arrived, using empty text if the message has no msg.
        if (autoReturn) {
            sendToast("已开启免转")
        } else if (msg != null) {
            viewModelScope.launch {
                _effects.send(IndoorTransferEffect.ReturnToMainSuccess(msg.msg ?: ""))
            }
        }
        _uiState.update { it.copy(returnButtonEnabled = true) }
    }

    /**
     * 自动转账状态切换
     * 打开自动转账 需要提示用户
     */
    fun requestSwitchTransferStatus(status: Boolean) {
        // A switch turned off shows as off at once, so a failed request below turns it back on.
        if (!status) _uiState.update { it.copy(transferSwitchOpen = false) }
        addDisposable(
            transferDataSource.setGamePlatAutoTransfer(status).compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    // Set only in onNext. A request that completes without emitting anything
                    // counts as a failure in finishSwitch.
                    private var success = false

                    override fun onStart() {
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onNext(data: NullData) {
                        success = true
                        // While auto-transfer was on, refreshMainBalAndPlats skipped loading the
                        // categories, so turning it off loads them now if they are not cached.
                        if (!status) {
                            _uiState.update { it.copy(transferSwitchOpen = false) }
                            if (walletCategoryList == null) getTransferPlats()
                        }
                    }

                    // Passes false so finishSwitch puts the switch back where it was.
                    override fun onError(t: Throwable) {
                        setLoading(false)
                        finishSwitch(status, false)
                    }

                    override fun onComplete() {
                        setLoading(false)
                        finishSwitch(status, success)
                    }
                })
        )
    }

    /**
     * If opening succeeds, the switch is shown as on and remaining funds are swept back silently.
     * If closing succeeds, nothing more is done, since the switch was already set off. On failure
     * the switch is restored to !isOpen: a failed open shows off, and a failed close shows on
     * again.
     */
    private fun finishSwitch(isOpen: Boolean, success: Boolean) {
        if (success && isOpen) {
            _uiState.update { it.copy(transferSwitchOpen = true) }
            requestReturnBalance2Main(true)
        } else if (!success) {
            _uiState.update { it.copy(transferSwitchOpen = !isOpen) }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Returns the cached list itself, not a copy. It is null until a category request has
     * succeeded.
     */
    fun getCacheGamePlatList(): ArrayList<GameWalletCategory>? {
        return walletCategoryList
    }

    /**
     * Runs on every resume, so the balance and switch state are reloaded each time the screen
     * returns.
     */
    fun onResumeLoad() {
        refreshMainBalAndPlats()
    }

    /**
     * Starts two independent requests that run side by side and share the same loading flag.
     */
    private fun refreshMainBalAndPlats() {
        refreshMainAccountBalance(true)

        addDisposable(
            transferDataSource.fetchGamePlatTransferStatus()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    private var balanceHidden = false

                    override fun onStart() {
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onNext(hidden: String) {
                        // For example, "1" shows the switch as on and skips the category fetch.
                        // Any other value shows it as off and triggers the fetch.
                        balanceHidden = hidden == "1"
                        _uiState.update { it.copy(transferSwitchOpen = balanceHidden) }
                    }

                    // balanceHidden is still false if no value arrived before the error, so the
                    // categories are loaded anyway.
                    override fun onError(t: Throwable) {
                        setLoading(false)
                        if (!balanceHidden) getTransferPlats()
                    }

                    override fun onComplete() {
                        setLoading(false)
                        if (!balanceHidden) getTransferPlats()
                    }
                })
        )
    }

    /**
     * Errors are ignored and leave the cache unchanged, so a later successful switch-off can retry
     * the fetch while it is still null. A successful call replaces the cached list.
     */
    private fun getTransferPlats() {
        addDisposable(
            transferDataSource.fetchGameWalletCategories()
                .compose(SchedulersTransformer())
                .subscribeWith(object :
                    DisposableSubscriber<ArrayList<GameWalletCategory>>() {
                    override fun onNext(categories: ArrayList<GameWalletCategory>) {
                        walletCategoryList = categories
                    }

                    override fun onError(t: Throwable) {}
                    override fun onComplete() {}
                })
        )
    }
}
