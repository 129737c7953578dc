/*
 * Two effect kinds: a tutorial to play, with its video URL and a forceRead flag, and a
 * submitted-verification signal.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

sealed class DepositEmailVoucherEffect {
    data class PlayTutorial(
        val videoUrl: String,
        val forceRead: Boolean,
    ) : DepositEmailVoucherEffect()

    data object VerifySubmitted : DepositEmailVoucherEffect()
}
