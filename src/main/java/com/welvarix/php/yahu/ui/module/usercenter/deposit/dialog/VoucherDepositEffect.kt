/*
 * One-shot events that the voucher view model sends to its dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

sealed class VoucherDepositEffect {
    data object UploadSuccess : VoucherDepositEffect()
    data object ShowProofErrorTip : VoucherDepositEffect()
}
