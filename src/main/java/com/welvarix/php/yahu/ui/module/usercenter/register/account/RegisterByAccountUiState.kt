/*
 * Holds the screen's persistent state; submit stays disabled until set otherwise.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account

data class RegisterByAccountUiState(
    val submitEnabled: Boolean = false,
)
