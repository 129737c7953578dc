/*
 * Defines the one-shot events for the register-by-account screen: showing a verification type or
 * digital code, an account error, enabling submit, or opening a statement.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account

sealed class RegisterByAccountEffect {
    data class ShowVerificationType(val type: String) : RegisterByAccountEffect()

    data class ShowDigitalVerifyCode(val code: String?) : RegisterByAccountEffect()

    data class ShowAccountError(val message: String?) : RegisterByAccountEffect()

    data object EnableSubmit : RegisterByAccountEffect()

    data class OpenStatement(
        val openType: String?,
        val url: String?,
    ) : RegisterByAccountEffect()
}
