/*
 * Commands the deposit-type view model emits for the fragment: native deposit, web URL, or delayed
 * close.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype

sealed class DepositTypeEffect {
    data object NavigateNativeDeposit : DepositTypeEffect()
    data class RenderWebUrl(val openType: String?, val openUrl: String) : DepositTypeEffect()
    data object DelayFinish : DepositTypeEffect()
}
