/*
 * Holds the loading flag and the fetched digital verification code.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

data class VerifyCodeBitmapUiState(
    val isLoading: Boolean = false,
    val code: String? = null,
)
