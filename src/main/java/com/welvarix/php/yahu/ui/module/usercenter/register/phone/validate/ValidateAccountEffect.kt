/*
 * One-off results of account validation: login done, registration done with its login name, or a
 * forbidden account.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

sealed class ValidateAccountEffect {
    data object LoginSuccess : ValidateAccountEffect()
    data class RegisterSuccess(val loginName: String) : ValidateAccountEffect()
    data class ShowAccountForbidden(val account: String) : ValidateAccountEffect()
}
