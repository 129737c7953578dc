/*
 * Loads rebate data from the data source and turns each response into one XiMaUiState, published
 * through a read-only StateFlow. One-shot results go out through a buffered channel exposed as a
 * Flow. Loading starts in init, and each response also updates two cached totals. submitOneKeyXima
 * later reads those totals to either emit a local failure or request a message from the server. Rx
 * subscriptions are registered with addDisposable before they subscribe.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.OnekeyXimaResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.mapper.SelfHelpXiMaMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import java.text.DecimalFormat

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 洗码 ViewModel。
 *
 * [uiState] 作为 UI 状态 StateFlow，聚合列表、文案与按钮可用状态；[effects] 作为一次性事件流，
 * 通过 [emitEffect] 集中发送。
 */
@HiltViewModel
class SelfHelpXiMaViewModel @Inject constructor(private val mSelfHelpXiMaDataSource: SelfHelpXiMaDataSource) :
    AppViewModel() {

    // 槽位洗码总金额 默认0元
    private var mTotalSlotXimaAmount: Float = 0f

    // 直播洗码总金额
    private var mTotalLiveXimaAmount: Float = 0f

    /**
     * Holds empty defaults until the first response arrives; each onNext then replaces the whole
     * state object.
     */
    private val _uiState = MutableStateFlow(XiMaUiState())
    val uiState: StateFlow<XiMaUiState> = _uiState.asStateFlow()

    /**
     * Buffered, so effects sent while nothing is collecting are held instead of lost;
     * receiveAsFlow hands each effect to just one collector.
     */
    private val effectsChannel = Channel<XiMaEffect>(Channel.BUFFERED)
    val effects: Flow<XiMaEffect> = effectsChannel.receiveAsFlow()

    /**
     * Loading begins as soon as the ViewModel is created.
     */
    init {
        getXimaData()
    }

    /**
     * send suspends, so it is launched in viewModelScope; the Rx callbacks that call this are not
     * coroutines.
     */
    private fun emitEffect(effect: XiMaEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * True when either total is strictly positive, e.g. slot 0.5 and live 0 gives true.
     */
    private fun hasXimaAmount(): Boolean =
        mTotalSlotXimaAmount > 0f || mTotalLiveXimaAmount > 0f

    fun getXimaData() {
        val ximaObservable = mSelfHelpXiMaDataSource.getOnekeyXima().compose(
            SchedulersTransformer()
        )

        val disposable = object : DisposableSubscriber<OnekeyXimaResponse>() {
            override fun onNext(onekeyXimaResponse: OnekeyXimaResponse) {
                // Rates arrive as fractions and are scaled to percent, e.g. 0.008 becomes 0.8 and
                // is formatted as "0.80".
                val ecRate = onekeyXimaResponse.ecRate * 100
                val live = onekeyXimaResponse.liveRate * 100

                // The pattern keeps at least one integer digit and exactly two decimals.
                val df = DecimalFormat("#0.00")

                // Both totals must be stored before hasXimaAmount() is read below.
                mTotalSlotXimaAmount = onekeyXimaResponse.totalXimaAmount
                mTotalLiveXimaAmount = onekeyXimaResponse.totalximaAmountLive


                // The displayed total uses only the slot amount, prefixed with "+".
                _uiState.value = XiMaUiState(
                    ecRate = df.format(ecRate.toDouble()),
                    liveRate = df.format(live.toDouble()),
                    isXimaFlag = onekeyXimaResponse.isXimaFlag,
                    totalXimaAmount = "+${onekeyXimaResponse.totalXimaAmount}",
                    totalBet = "有效投注合计 ${onekeyXimaResponse.totalBet}",
                    lastTime = "上次返水：${onekeyXimaResponse.lastXimaTime}",
                    hasXimaAmount = hasXimaAmount(),
                    slotModels = SelfHelpXiMaMapper.toViewModels(
                        onekeyXimaResponse.tigger,
                        AppUtil.requireContext()
                    ),
                    liveModels = SelfHelpXiMaMapper.toViewModels(
                        onekeyXimaResponse.live,
                        AppUtil.requireContext()
                    )
                )
            }

            override fun onComplete() {}
            // A failed load shows a toast and leaves uiState unchanged.
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }
        }

        // Registered before subscribing.
        this.addDisposable(disposable)
        ximaObservable.subscribe(disposable)
    }

    /**
     * 一键洗码
     */
    fun submitOneKeyXima() {
        // 判断当前是否满足1元返水条件，同时判断是否已有返水功能
        if (mTotalSlotXimaAmount < 1 && mTotalLiveXimaAmount < 1) {
            // Both totals below 1, e.g. slot 0.6 and live 0.3, produce a failure result locally
            // with no network call.
            val msgRes = UiUtils.getStringFromApp(
                R.string.unsatisfied_water_return_failed
            )
            emitEffect(XiMaEffect.OneKeyResult(false, msgRes))
        } else if (hasXimaAmount()) {
            // Success emits OneKeyResult(true) carrying the server message.
            val ximaMessageObservable = mSelfHelpXiMaDataSource.getXimaMessage().compose(
                SchedulersTransformer()
            )
            val disposable = object : DisposableSubscriber<MsgResponse>() {
                override fun onNext(msgResponse: MsgResponse) {
                    emitEffect(XiMaEffect.OneKeyResult(true, msgResponse.msg))
                }

                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    // A failure emits OneKeyResult(false) with the error message, or an empty
                    // string when the message is null.
                    emitEffect(XiMaEffect.OneKeyResult(false, t.message ?: ""))
                }
            }
            addDisposable(disposable)
            ximaMessageObservable.subscribe(disposable)
        }
    }
}
