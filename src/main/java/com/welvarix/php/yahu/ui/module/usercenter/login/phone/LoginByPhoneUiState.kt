/*
 * Screen state holding the selected dial code, which defaults to "+86".
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone

data class LoginByPhoneUiState(
    val selectedCountryCode: String = "+86"
)
