/*
 * Login screen state: verification mode, defaulting to "3", plus optional captcha image state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

internal data class LoginByAccountUiState(
    val loginVerifyType: String = "3",
    val verifyCodeBitmap: VerifyCodeBitmapUiState? = null
)
