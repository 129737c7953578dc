/*
 * One-shot platform balance events: a transfer success message, going to deposit, or opening a
 * deposit URL.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

sealed class PlatformBalanceEffect {
    data class TransferSuccess(val message: String) : PlatformBalanceEffect()
    data object NavigateDeposit : PlatformBalanceEffect()
    /** 打开充值 URL，openType 指定打开方式。 */
    data class OpenDepositUrl(val openType: String, val url: String) : PlatformBalanceEffect()
}
