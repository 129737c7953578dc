/*
 * Fetches the game wallet categories and each platform's balance for the platform-selection
 * screen. Category lists go out through a SharedFlow, and balance results go out through a
 * buffered Channel exposed as a Flow. loadPlatsBalance starts one request for each platform still
 * lacking a balance, and every reply carries its list position and platCode so the screen can
 * match it to a row. Each subscription is handed to addDisposable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TransferPlatformSelectViewModel @Inject constructor(
    private val transferDataSource: GamePlatTransferDataSource,
    private val balanceDataSource: GamePlatBalanceDataSource,
) : AppViewModel() {
    /* ========== SharedFlow（结构化返回）========= */

    private val _categories = MutableSharedFlow<ArrayList<GameWalletCategory>>(extraBufferCapacity = 1)
    /**
     * The SharedFlow has no replay, so a list emitted while nothing collects is not kept for later
     * collectors.
     */
    val categories: SharedFlow<ArrayList<GameWalletCategory>> = _categories.asSharedFlow()

    /* ========== Channel（单次事件，不滞留）========= */

    internal val _balanceUpdates = Channel<PlatBalanceUpdate>(Channel.BUFFERED)
    /**
     * receiveAsFlow shares the channel among collectors: each update reaches only one of them, and
     * updates sent while none is collecting wait in the buffer.
     */
    val balanceUpdates = _balanceUpdates.receiveAsFlow()

    /* ========== 业务方法 ========= */

    /**
     * 查询平台列表
     */
    fun loadTransferPlats() {
        transferDataSource
            .fetchGameWalletCategories()
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<ArrayList<GameWalletCategory>>() {
                    override fun onNext(cats: ArrayList<GameWalletCategory>) {
                        // The extra buffer slot lets tryEmit succeed without suspending; its
                        // result is ignored, so a list that cannot be buffered is dropped.
                        _categories.tryEmit(cats)
                    }

                    override fun onStart() {
                        super.onStart()
                        setLoading(true)
                    }

                    override fun onComplete() {
                        setLoading(false)
                    }

                    // Loading is switched off on both completion and error, so the indicator is
                    // cleared either way; the error itself is not reported.
                    override fun onError(t: Throwable) {
                        setLoading(false)
                    }
                }.also { addDisposable(it) },
            )
    }
    /**
     * 查询具体平台额度（通过RxJava + Channel发送结果，每个平台独立标识）
     */
    fun querySinglePlatBalance(
        platCode: String,
        position: Int,
    ) {
        balanceDataSource
            .fetchGamePlatBalanceAmount(platCode)
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<String>() {
                    override fun onNext(balance: String) {
                        // 发送余额更新结果（包含PlatCode，成功时balance有值，error为null）
                        viewModelScope.launch {
                            _balanceUpdates.send(
                                PlatBalanceUpdate(
                                    balance = balance,
                                    position = position,
                                    platCode = platCode,
                                    error = null,
                                ),
                            )
                        }
                    }

                    // Nothing is done on completion; each result is reported from onNext or
                    // onError.
                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable) {
                        // The error text may end up null; a null balance, not the error field, is
                        // what marks the update as failed.
                        val errorMsg = (t as? ResponseThrowable)?.message ?: t.message
                        viewModelScope.launch {
                            _balanceUpdates.send(
                                PlatBalanceUpdate(
                                    balance = null,
                                    // balance为null表示失败
                                    position = position,
                                    platCode = platCode,
                                    error = errorMsg,
                                ),
                            )
                        }
                    }
                }.also { addDisposable(it) },
            )
    }

    /**
     * 批量查询平台余额
     */
    fun loadPlatsBalance(gamePlats: ArrayList<GamePlatBalanceInfo>) {
        // The index counts category rows too, so positions match the full list. For example, with
        // [category, A loaded with "5", B not loaded], only B is queried, at position 2.
        gamePlats.forEachIndexed { index, record ->
            if (record.isCategory) return@forEachIndexed
            // A platform is queried again if it was never loaded or if its stored balance is
            // empty.
            if (!record.isLoadedBal() || TextUtils.isEmpty(record.balance)) {
                val platCode: String = record.platCode
                querySinglePlatBalance(platCode, index)
            }
        }
    }
}
