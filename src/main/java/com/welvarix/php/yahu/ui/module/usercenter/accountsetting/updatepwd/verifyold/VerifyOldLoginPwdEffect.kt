package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold

/**
 * Outcomes of checking the current login password: the verified password, or the chances left.
 */
sealed class VerifyOldLoginPwdEffect {
    data class VerifySuccess(val password: String) : VerifyOldLoginPwdEffect()
    data class VerifyFailure(val chanceTimes: Int) : VerifyOldLoginPwdEffect()
}
