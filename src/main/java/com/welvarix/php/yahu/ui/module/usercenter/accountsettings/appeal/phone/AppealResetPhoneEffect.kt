/*
 * One-time events AppealResetPhoneViewModel emits: start the SMS counter, or carry a submitted
 * appeal's id.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone

sealed class AppealResetPhoneEffect {
    data object ShowSmsVerifyCodeCounter : AppealResetPhoneEffect()
    data class SubmitSuccess(val id: String) : AppealResetPhoneEffect()
}
