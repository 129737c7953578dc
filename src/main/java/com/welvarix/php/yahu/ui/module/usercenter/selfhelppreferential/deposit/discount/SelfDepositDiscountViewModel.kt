/*
 * Drives the self-service deposit discount screen by computing the bonus preview locally,
 * submitting the deposit, calling the game platform transfer source and fetching the main balance.
 * Each remote call runs through SchedulersTransformer, and each subscriber is registered with
 * addDisposable. Failures become toasts through sendToast, and results become one-shot effects
 * sent through a buffered channel that is exposed as a Flow, so each effect goes to a single
 * collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpDepositDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfDepositDiscountViewModel @Inject constructor(
    private val mSelfDepositDataSource: SelfHelpDepositDataSource,
    private val mGamePlatBalanceDatasSource: GamePlatBalanceDataSource,
    private val mGamePlatTransferDataSource: GamePlatTransferDataSource
) : AppViewModel() {

    /**
     * BUFFERED holds effects sent while no collector is active, so they are delivered once
     * collection resumes; send suspends only when the buffer is full.
     */
    private val _effects = Channel<SelfDepositDiscountEffect>(Channel.BUFFERED)
    val effects: Flow<SelfDepositDiscountEffect> = _effects.receiveAsFlow()

    /**
     * send is suspending, so it runs in viewModelScope, and anything still waiting to be sent is
     * dropped when that scope is cancelled.
     */
    private fun emitEffect(effect: SelfDepositDiscountEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun calculateBonusAmount(inputAmount: String, type: DepositResponse.TypeListBean) {
        try {
            val transferAmount = inputAmount.toDouble()
            val actuallyCouponAmount = min(transferAmount * type.percent, type.limitMoney)
            val actuallyReceipt = transferAmount + actuallyCouponAmount
            emitEffect(
                SelfDepositDiscountEffect.RenderBonusAmount(
                    actuallyReceipt,
                    actuallyCouponAmount
                )
            )
        } catch (e: Exception) {
            sendToast("请输入合法的转账金额")
        }
    }

    /**
     * On error only a toast is shown, and the main balance is not refreshed; on success the
     * balance request starts after any message effect has been queued.
     */
    fun click2ReturnOver() {
        val flowable = mGamePlatTransferDataSource.fetchGamePlatMessage()
            .compose(SchedulersTransformer())
        flowable.subscribe(object : DisposableSubscriber<MsgResponse>() {
            override fun onNext(t: MsgResponse) {
                // A non-empty message is shown as a toast. The main balance is refreshed in
                // either case.
                if (!TextUtils.isEmpty(t.msg)) {
                    emitEffect(SelfDepositDiscountEffect.ShowSuccessToast(t.msg))
                }
                requestMainBalance()

            }

            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() {

            }

        }.also { addDisposable(it) })
    }

    /**
     * The success effect carries the amount string exactly as passed in, not the computed total
     * with the bonus.
     */
    fun commitSelfDeposit(
        id: Int,
        platformId: String,
        discountType: String,
        amount: String
    ) {
        val flowable =
            mSelfDepositDataSource.submitDeposit(id, platformId, discountType, amount)
                .compose(SchedulersTransformer())
        flowable.subscribe(object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // 提交成功，显示领取成功页面
                emitEffect(SelfDepositDiscountEffect.RenderReceivedSuccessView(amount))
            }

            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() {

            }

        }.also { addDisposable(it) })
    }

    // 获取主账户余额
    fun requestMainBalance() {
        // The literal "self" is the platform argument, and the returned string is forwarded
        // unchanged for rendering.
        val flowable = mGamePlatBalanceDatasSource.fetchGamePlatBalanceAmount("self")
            .compose(SchedulersTransformer())
        flowable.subscribe(object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                emitEffect(SelfDepositDiscountEffect.RenderMainBalance(t))
            }

            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() {

            }

        }.also { addDisposable(it) })
    }


}
