package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

/**
 * 提现密码弹框事件。
 */
sealed class WithdrawalPasswordDialogEvent {
    /** 提交成功。 */
    data object SubmitSuccess : WithdrawalPasswordDialogEvent()

    /** 密码错误，携带错误信息。 */
    data class PasswordError(
        val message: String
    ) : WithdrawalPasswordDialogEvent()
}
