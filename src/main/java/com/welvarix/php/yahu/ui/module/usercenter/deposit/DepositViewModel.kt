/*
 * Holds the deposit screen's state and its event channels. loadDepositLists fetches the ezpay
 * config flag (using 0 on error) and stores it. It then fetches the deposit list, keeps items not
 * flagged "N", and publishes them as DepositUiState. checkProgressOrder queries once per instance
 * and turns each returned order into a ShowProgressOrder effect. The effect, method-selection and
 * channel-switch channels are buffered and exposed through receiveAsFlow, so each event is
 * received once, by whichever collector takes it. Rx subscribers are registered with
 * addDisposable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.Data
import com.welvarix.php.yahu.data.source.event.DepositEvent
import com.welvarix.php.yahu.data.source.interfaces.NativeDepositDataSource
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class DepositViewModel @Inject constructor(
    private val nativeDepositRepository: NativeDepositDataSource,
    private val depositRepository: DepositRepository,
) : AppViewModel() {
    /**
     * The flag is set before subscribing, so an error or empty result still counts as checked and
     * the query is not repeated.
     */
    private var progressOrderChecked = false

    private val _uiState = MutableStateFlow(DepositUiState())
    val uiState: StateFlow<DepositUiState> = _uiState.asStateFlow()

    /**
     * Channel.BUFFERED holds pending events while nothing collects. send suspends once the buffer
     * is full instead of dropping events.
     */
    private val _effects = Channel<DepositEffect>(Channel.BUFFERED)
    val effects: Flow<DepositEffect> = _effects.receiveAsFlow()
    private val _virtualMethodSelected = Channel<DepositMethodSelection>(Channel.BUFFERED)
    val virtualMethodSelected: Flow<DepositMethodSelection> = _virtualMethodSelected.receiveAsFlow()
    private val _rmbMethodSelected = Channel<DepositMethodSelection>(Channel.BUFFERED)
    val rmbMethodSelected: Flow<DepositMethodSelection> = _rmbMethodSelected.receiveAsFlow()
    private val _channelSwitched = Channel<DepositEvent>(Channel.BUFFERED)
    val channelSwitched: Flow<DepositEvent> = _channelSwitched.receiveAsFlow()

    private fun emitMethodSelection(
        channel: Channel<DepositMethodSelection>,
        secondLevel: SecondLevel,
        position: Int,
    ) {
        // Launching in viewModelScope lets callers emit without being in a coroutine. The send can
        // wait for buffer space without blocking them.
        viewModelScope.launch {
            channel.send(DepositMethodSelection(secondLevel = secondLevel, position = position))
        }
    }

    fun checkProgressOrder() {
        if (progressOrderChecked) return
        progressOrderChecked = true

        val flowable = depositRepository.getEbc2cDeposit()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<Data>() {
            override fun onNext(data: Data) {
                // Each emitted order becomes one effect, while errors and completion produce
                // nothing.
                viewModelScope.launch { _effects.send(DepositEffect.ShowProgressOrder(data)) }
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun loadDepositLists() {
        // A config failure becomes flag 0, so the list still loads. doOnNext stores the flag
        // before flatMap, so the helper is set before any list state is published.
        val flowable = WithdrawalRepository.getInstance()
            .getEzpayConfig()
            .onErrorReturnItem(0)
            .doOnNext { flag -> EzpayConfigHelper.setFlag(flag) }
            .flatMap { nativeDepositRepository.fetchDepositList() }
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<DepositListModel>>() {
            override fun onNext(list: List<DepositListModel>) {
                // Emptiness is judged after filtering. If every item is flagged "N", isEmpty is
                // true and the fragment shows its empty layout.
                val shown = filterDepositShownList(list)
                _uiState.value = DepositUiState(
                    categories = shown,
                    isEmpty = shown.isEmpty(),
                )
            }
            override fun onError(t: Throwable) {
                // On failure the previous uiState stays, and a null message is shown as an empty
                // string.
                sendToast(t.message.orEmpty())
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun notifyChannelSwitched(event: DepositEvent) {
        viewModelScope.launch {
            _channelSwitched.send(event)
        }
    }
    fun selectVirtualMethod(secondLevel: SecondLevel, position: Int) {
        emitMethodSelection(_virtualMethodSelected, secondLevel, position)
    }

    fun selectRmbMethod(secondLevel: SecondLevel, position: Int) {
        emitMethodSelection(_rmbMethodSelected, secondLevel, position)
    }

    private fun filterDepositShownList(preList: List<DepositListModel>): List<DepositListModel> {
        // Only the exact flag "N" is removed. For example, flags "Y", "N" and "" keep "Y" and "",
        // and the fragment's virtual page then also requires "Y".
        return preList.filterNotNull().filter { item -> item.flag != "N" }
    }
}
