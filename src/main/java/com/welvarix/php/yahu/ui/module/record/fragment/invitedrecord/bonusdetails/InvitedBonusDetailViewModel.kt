/*
 * Forwards successful bonus transfer-outs of the INVITE or FRIEND kind from the shared
 * TransferSharedEvents stream into balanceRefresh, and lets callers push a bonus-type switch. The
 * collector starts in init and runs for the lifetime of viewModelScope.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 监听 [TransferSharedEvents] 的奖金转出成功事件，回写余额。
 */
@HiltViewModel
class InvitedBonusDetailViewModel @Inject constructor(
    private val transferSharedEvents: TransferSharedEvents,
) : AppViewModel() {

    /**
     * No replay, so amounts emitted before a collector subscribes are lost; the one-slot buffer
     * lets tryEmit hold one pending value without suspending.
     */
    private val _balanceRefresh = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val balanceRefresh: SharedFlow<String> = _balanceRefresh.asSharedFlow()

    private val _bonusTypeSwitch = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val bonusTypeSwitch: SharedFlow<Int> = _bonusTypeSwitch.asSharedFlow()

    init {
        viewModelScope.launch {
            transferSharedEvents.bonusTransferOutEvents.collect { success ->
                if (success.kind == TransferSharedEvents.BonusTransferOutKind.INVITE ||
                    success.kind == TransferSharedEvents.BonusTransferOutKind.FRIEND
                ) {
                    onBonusTransferOutSuccess(
                        transferBal = success.amount,
                    )
                }
            }
        }
    }

    /**
     * 转出成功：更新余额展示。
     */
    fun onBonusTransferOutSuccess(transferBal: String?) {
        // Null or empty amounts emit nothing, so observers never receive a blank balance.
        if (!transferBal.isNullOrEmpty()) {
            _balanceRefresh.tryEmit(transferBal)
        }
    }

    /** 手动切换奖金类型 */
    fun onBonusTypeSwitch(bonusType: Int) {
        // The tryEmit result is ignored; if the buffer still holds an unconsumed switch, this
        // value is dropped.
        _bonusTypeSwitch.tryEmit(bonusType)
    }
}
