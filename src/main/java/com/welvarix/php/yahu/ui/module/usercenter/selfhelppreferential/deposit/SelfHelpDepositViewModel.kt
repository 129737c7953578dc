/*
 * Loads self-help deposit data and game platform balances, and reports every result to the UI as a
 * one-shot effect. On creation it fetches the deposit response, keeps it for later discount
 * lookups, turns its platform list into balance rows and emits them, and also fetches the main
 * account balance. Per-platform balances are fetched one request per row through
 * requestPlatBalances. Each reply is tagged with its row position, so replies that arrive in any
 * order land in the right row. Every Rx subscription is registered with addDisposable, and effects
 * pass through a buffered channel that is exposed as a Flow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformListBean
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpDepositDataSource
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

@HiltViewModel
class SelfHelpDepositViewModel @Inject constructor(
    private val mSelfHelpDepositDataSource: SelfHelpDepositDataSource,
    private val mGamePlatBalanceDatasSource: GamePlatBalanceDataSource,
    private val mGamePlatTransferDataSource: GamePlatTransferDataSource
) : AppViewModel() {

    /**
     * The buffer holds effects sent before a collector starts, so they are not lost. receiveAsFlow
     * hands each effect to only one collector.
     */
    private val _effects = Channel<SelfHelpDepositEffect>(Channel.BUFFERED)
    val effects: Flow<SelfHelpDepositEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: SelfHelpDepositEffect) {
        // Each effect is sent from its own coroutine, so Rx callbacks never suspend. Pending sends
        // are cancelled when viewModelScope is cleared.
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * platList holds the rows built from the last successful load. mDepositResponse holds that
     * response for getPlatDiscounts.
     */
    private var platList: ArrayList<GamePlatBalanceInfo>? = null
    private var mDepositResponse: DepositResponse? = null

    init {
        loadInitData()
    }

    /**
     * Each bean becomes one row built with false and its value. platformCode fills both platCode
     * and platform, and code becomes depositCode. For example, a bean with platformCode "A" and
     * code "B" gives platCode = platform = "A" and depositCode = "B".
     */
    private fun transferPlat2BalancePlat(list: List<PlatformListBean>): ArrayList<GamePlatBalanceInfo> {
        return arrayListOf<GamePlatBalanceInfo>().apply {
            list.forEach {
                add(GamePlatBalanceInfo(false, it.value).apply {
                    this.platCode = it.platformCode
                    this.platform = it.platformCode
                    this.depositCode = it.code
                })
            }
        }
    }

    /**
     * Before the first successful load, or when no platformId matches, this returns an empty list,
     * never null.
     */
    fun getPlatDiscounts(code: String): List<DepositResponse.TypeListBean> {
        val list = arrayListOf<DepositResponse.TypeListBean>()
        mDepositResponse?.typeList?.forEach {
            if (it.platformId == code) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * The deposit request and the main balance request start together; the balance request does
     * not wait for the deposit reply. Calling this again reloads both.
     */
    fun loadInitData() {
        mSelfHelpDepositDataSource.getDeposit()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<DepositResponse>() {
                override fun onNext(t: DepositResponse) {
                    mDepositResponse = t
                    platList = transferPlat2BalancePlat(t.platformList)
                    // platList was assigned on the line above, so the non-null assertion holds.
                    emitEffect(SelfHelpDepositEffect.RenderGamePlats(platList!!))
                }

                override fun onError(t: Throwable) {
                    // On failure, the stored response and rows keep their previous values.
                    sendToast("获取游戏平台数据失败")
                }

                override fun onComplete() {}
            }.also { addDisposable(it) })
        refreshMainAccountBalance()
    }

    fun onRefreshData() {
        loadInitData()
    }

    fun oneKeyTransferToMainAccount() {
        mGamePlatTransferDataSource.fetchGamePlatMessage()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MsgResponse>() {
                override fun onNext(t: MsgResponse) {
                    // A non-empty msg is toasted; OnKeySuccess reloads the balances in either case.
                    if (!TextUtils.isEmpty(t.msg)) {
                        emitEffect(SelfHelpDepositEffect.ShowSuccessToast(t.msg))
                    }
                    emitEffect(SelfHelpDepositEffect.OnKeySuccess)
                }
                override fun onError(t: Throwable) {
                    // An error without a message produces an empty toast text.
                    sendToast(t.message ?: "")
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun refreshMainAccountBalance() {
        // The main account balance goes through the same balance source as the platforms, using
        // the fixed code "self".
        val platCode = "self"
        mGamePlatBalanceDatasSource.fetchGamePlatBalanceAmount(platCode)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(t: String) {
                    emitEffect(SelfHelpDepositEffect.RenderMainAccountBalance(t))
                }
                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }

    fun requestPlatBalances(list: List<GamePlatBalanceInfo>) {
        // Rows with a null platCode are skipped, but positions keep their full list index. For
        // example, for [A, null, C] requests go out for positions 0 and 2.
        list.forEachIndexed { pos, item ->
            item.platCode?.let { requestSinglePlatBalance(pos, it) }
        }
    }

    /**
     * A platform reply reports its platCode along with its position. A success carries the balance
     * with a null error, and a failure carries a null balance.
     */
    fun requestSinglePlatBalance(position: Int, platCode: String) {
        mGamePlatBalanceDatasSource.fetchGamePlatBalanceAmount(platCode)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<String>() {
                override fun onNext(t: String) {
                    // position -1 stands for the main account
                    if (position == -1) {
                        emitEffect(SelfHelpDepositEffect.RenderMainAccountBalance(t))
                    } else {
                        emitEffect(SelfHelpDepositEffect.RenderPlatBalance(position, t, error = null, platCode = platCode))
                    }
                }
                override fun onError(t: Throwable) {
                    // Only a ResponseThrowable carries its message here; any other error yields a
                    // null error.
                    emitEffect(SelfHelpDepositEffect.RenderPlatBalance(position, balance = null, error = (t as? ResponseThrowable)?.message, platCode = platCode))
                }
                override fun onComplete() {}
            }.also { addDisposable(it) })
    }
}
