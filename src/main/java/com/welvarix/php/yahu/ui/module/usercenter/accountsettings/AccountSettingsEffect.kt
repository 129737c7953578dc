/*
 * Declares the one-shot effects the account settings view model sends to its fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings

sealed class AccountSettingsEffect {
    data object LogoutSuccess : AccountSettingsEffect()
}
