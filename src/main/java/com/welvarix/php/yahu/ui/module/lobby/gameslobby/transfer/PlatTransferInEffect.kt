/*
 * Closed set of one-shot results the transfer-in view model sends to its screen.
 * NavigateAppDeposit is a data object because it carries no values.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer

sealed class PlatTransferInEffect {
    data class RenderBalance(val balance: String, val isMain: Boolean) : PlatTransferInEffect()
    data class OneKeyRecoverSuccess(val message: String?) : PlatTransferInEffect()
    data object NavigateAppDeposit : PlatTransferInEffect()
    /**
     * Both fields may be null; the view model passes the first listed URL, or null.
     */
    data class NavigateBrowserDeposit(val openType: String?, val openUrl: String?) : PlatTransferInEffect()
    data class TransferSuccess(val amount: String) : PlatTransferInEffect()
}
