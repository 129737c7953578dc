/*
 * Defines three effects, each a data class holding one enabled flag, so equality between two
 * effects depends on their type and that flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

sealed class SmsServiceEffect {
    data class RevertChangePassword(val enabled: Boolean) : SmsServiceEffect()

    data class RevertApplyWithdrawal(val enabled: Boolean) : SmsServiceEffect()

    data class RevertPromotionalGift(val enabled: Boolean) : SmsServiceEffect()
}
