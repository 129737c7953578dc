/*
 * One-off events of the indoor transfer screen: a platform chosen for one side, a return to the
 * main wallet with a message, or a completed transfer.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

/**
 * Because the class is sealed, a when over these effects can cover all three cases without an else
 * branch.
 */
sealed class IndoorTransferEffect {
    data class SelectPlat(
        val platform: GamePlatBalanceInfo,
        val isSource: Boolean,
    ) : IndoorTransferEffect()

    data class ReturnToMainSuccess(
        val msg: String,
    ) : IndoorTransferEffect()

    data class TransferSuccess(
        val source: GamePlatBalanceInfo,
        val target: GamePlatBalanceInfo,
        val amount: String,
    ) : IndoorTransferEffect()
}
