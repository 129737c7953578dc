/*
 * Sealed set of two result values, one holding a new password, one a message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd

/**
 * Being sealed, a `when` over it can cover both cases without an `else`.
 */
sealed class UpdatePwdEffect {

    data class ModifySuccess(val newPassword: String) : UpdatePwdEffect()

    data class FindPwdSuccess(val message: String) : UpdatePwdEffect()
}
