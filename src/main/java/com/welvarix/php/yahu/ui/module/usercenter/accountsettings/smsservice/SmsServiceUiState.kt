/*
 * Holds three SMS notification switch states; each starts off until loaded from user info.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

data class SmsServiceUiState(
    val changePasswordEnabled: Boolean = false,
    val applyWithdrawalEnabled: Boolean = false,
    val promotionalGiftEnabled: Boolean = false
)
