/*
 * Screen state: whether the confirm entry step is shown and whether the mismatch message is shown.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword

data class SetWithdrawalPasswordUiState(
    val isConfirmStep: Boolean = false,
    val showPwdNotTheSame: Boolean = false
)
