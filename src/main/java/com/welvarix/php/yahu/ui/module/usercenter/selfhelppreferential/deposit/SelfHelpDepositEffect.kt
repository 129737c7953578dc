/*
 * One-shot UI events for the self-help deposit screen: show platform and main-account balances,
 * show a success toast, and signal one-key success.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

sealed class SelfHelpDepositEffect {
    data class RenderGamePlats(val list: List<GamePlatBalanceInfo>) :
        SelfHelpDepositEffect()

    data class RenderMainAccountBalance(val balance: String) : SelfHelpDepositEffect()

    data class ShowSuccessToast(val msg: String) : SelfHelpDepositEffect()

    data object OnKeySuccess : SelfHelpDepositEffect()

    /**
     * Targets one list position for one platform code; balance and error are both nullable, so a
     * receiver must handle either one being absent.
     */
    data class RenderPlatBalance(
        val position: Int,
        val balance: String?,
        val error: String?,
        val platCode: String
    ) : SelfHelpDepositEffect()
}
