/*
 * One-off events the view model sends to the screen: success, an error that sends the user back,
 * and an invalid-password dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword

sealed class SetWithdrawalPasswordEffect {
    data object SetSuccessfully : SetWithdrawalPasswordEffect()
    data object OperateErrorBack : SetWithdrawalPasswordEffect()
    data object ShowPasswordInvalidDialog : SetWithdrawalPasswordEffect()
}
