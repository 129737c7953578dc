/*
 * Holds one account-validation outcome as three flags, all false by default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

data class AccountValidateUi(
    val isSuccess: Boolean = false,
    val isForbidden: Boolean = false,
    val isWrongAccount: Boolean = false,
)
