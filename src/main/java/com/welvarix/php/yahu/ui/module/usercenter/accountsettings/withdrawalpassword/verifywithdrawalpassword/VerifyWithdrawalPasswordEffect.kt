/*
 * Sealed, so a when over the two outcomes is exhaustive and needs no else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

/**
 * 验证提现密码页事件：验证通过（带上当前密码），或失败（带上剩余次数）。
 */
sealed class VerifyWithdrawalPasswordEffect {

    data class SuccessfullyVerified(val curPwd: String) : VerifyWithdrawalPasswordEffect()

    data class VerifyFailure(val chanceTimes: Int) : VerifyWithdrawalPasswordEffect()
}
