/*
 * Screen state for phone registration: the dial prefix, defaulting to "+86", and whether submit is
 * enabled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone

data class RegisterByPhoneUiState(
    val selectedCountryCode: String = "+86",
    val submitEnabled: Boolean = false
)
