package com.welvarix.php.yahu.ui.module.usercenter.personalwallet

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Transfer events shared between screens: a bonus transferred out from the bonus info (INFO),
 * invite (INVITE) or friend (FRIEND) pages, so the pages showing that balance reload.
 */
class TransferSharedEvents {

    enum class BonusTransferOutKind { INFO, INVITE, FRIEND }

    data class BonusTransferOut(val amount: String, val kind: BonusTransferOutKind)

    /** No replay; one buffer slot so tryEmit returns without suspending. */
    private val mutableBonusTransferOut =
        MutableSharedFlow<BonusTransferOut>(replay = 0, extraBufferCapacity = 1)
    val bonusTransferOutEvents: SharedFlow<BonusTransferOut> = mutableBonusTransferOut.asSharedFlow()

    fun emitBonusTransferOut(amount: String, kind: BonusTransferOutKind) {
        mutableBonusTransferOut.tryEmit(BonusTransferOut(amount, kind))
    }
}
