/*
 * Sealed set of outcomes for the complete-user-info dialog: bank lookup, claim check, commit and
 * SMS request.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete

sealed class CompleteUserInfoEffect {
    data class RenderBankName(val bankName: String, val icon: String) : CompleteUserInfoEffect()
    /**
     * Only the failure case carries a message.
     */
    data class CheckClaimFail(val msg: String) : CompleteUserInfoEffect()
    data object CheckClaimSuccess : CompleteUserInfoEffect()
    data object OnCommitSuccess : CompleteUserInfoEffect()
    data object GetSmsCodeSuccess : CompleteUserInfoEffect()
}
